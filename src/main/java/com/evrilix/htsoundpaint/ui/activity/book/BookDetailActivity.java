/*
 * Shows the detail page for one book and routes the user from it to related audio, video,
 * picture-book, course and exchange screens. initData either takes a Book from the intent or asks
 * BookPresenter for it. The presenter answers through booksDetail or fail, and booksDetail feeds
 * setDetailData, which fills the text fields, cover, resource-type row, recommended product and
 * two recommendation grids. Sharing is a chain: the toolbar share tap requests share info,
 * getBookShareSuccess stores it and opens ShareDialog, and the dialog's callbacks build a web
 * share that startShare sends. mBook and mBookShare are the shared state these callbacks fill
 * before their readers run.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityBookDetailBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.model.bean.BookShare;
import com.evrilix.htsoundpaint.model.bean.BookType;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.book.adapter.ListenRecommAdapter;
import com.evrilix.htsoundpaint.module.book.adapter.ReadRecommAdapter;
import com.evrilix.htsoundpaint.module.book.model.BookProduct;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.order.ui.ExchangeActivity;
import com.evrilix.htsoundpaint.presenter.BookPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.BookTypeAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 书籍详情
 */

public class BookDetailActivity extends BaseActivity<ActivityBookDetailBinding> implements BookMvpView.BookDetailMvpView, BookMvpView.BookShareMvpView, ShareDialog.OnItemClickListener {


    /**
     * Bound to the same root as vb in initView, so the toolbar views can be reached directly;
     * initClick reads it, so initView must run first.
     */
    public IncludeToolbarBinding toolbarBinding;
    /**
     * Id read from the "id" extra (0 when absent); it is only used to request the detail when the
     * book is not passed in.
     */
    private int sbookId;
    /**
     * Set either from the intent's "book" extra (type 3) or by booksDetail; stays null until one
     * of those runs, which the share tap and setDetailData both guard against.
     */
    private Book mBook;
    @InjectPresenter
    public BookPresenter mPresenter;
    /**
     * Taken from the "type" extra, defaulting to -1; only the value 3 changes behaviour, choosing
     * the passed-in Book over a network request.
     */
    private int type;
    /**
     * Pixel sizes computed once in initView and read later by setDetailData and the recommendation
     * grids, so initView must have run before any detail data is shown.
     */
    private int typeWidth;
    private int typeHeight;
    private int typePadding;
    private float wScalePad;
    private int intentType;  //1:首页跳转过来  2：书架跳转过来

    /**
     * First recommended product from the current book; the buy-button click does nothing while it
     * is null.
     */
    private BookProduct mProduct;

    private ReadRecommAdapter readAdapter;
    private ListenRecommAdapter listenAdapter;

    /**
     * Share payload stored by getBookShareSuccess; the share dialog is only opened when it is
     * non-null, which is what onFriendClick and onWxClick rely on.
     */
    private BookShare mBookShare;

    @Override
    public void initView(Bundle savedInstanceState) {

        // Scale factor for tablets, relative to a 1024 reference width; only the tablet branches
        // below and the tablet item spacing use it.
        wScalePad = ViewUtils.getWidthScaleForPad(1024);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.llAudioTitle.setVisibility(View.VISIBLE);
        // Phones get a white toolbar; on tablets the toolbar keeps its layout background.
        if (!DensityUtil.isTablet(this)) {
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        toolbarBinding.icBack.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_26);
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_26);
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        GlideUtil.intoDefault(this, R.mipmap.detail_goods_share, toolbarBinding.icShare);
        toolbarBinding.icCollect.setVisibility(View.GONE);
        if (!DensityUtil.isTablet(this)) {
            // Phone sizes are fractions of the real screen width: at 1080 px wide, the icon is 126
            // px square (0.117 × 1080 = 126.36, truncated) and the padding is 34 px (0.032 × 1080
            // = 34.56).
            typeWidth = (int) (ViewUtils.getWidthForReal(this) * 0.117f);
            typeHeight = typeWidth;
            typePadding = (int) (ViewUtils.getWidthForReal(this) * 0.032f);
        } else {
            // Tablet sizes are fixed reference values scaled by wScalePad; for example, a scale of
            // 1.5 would give a 72 px icon and 22 px padding.
            typeWidth = (int) (48 * wScalePad);
            typeHeight = typeWidth;
            typePadding = (int) (15 * wScalePad);
        }
    }

    @Override
    public void initClick() {
        // Back handling depends on where the page was opened from.
        RxView.clicks(toolbarBinding.back, v -> {
            // When opened from the bookshelf (intentType 2), any BookshelfActivity held by
            // ActivityStack is closed and a new one is started with the same intentType. This page
            // then finishes on both paths.
            if (intentType == 2) {
                ActivityStack.create().finish(BookshelfActivity.class);
                Intent in = new Intent(this, BookshelfActivity.class);
                in.putExtra("intentType", intentType);
                startActivity(in);
            }

            finish();
        });

        RxView.clicks(toolbarBinding.icShare, v -> {
            // The loading indicator is dismissed in getBookShareSuccess or fail. Nothing happens
            // until initData or booksDetail has set mBook.
            if (mBook == null) {
                return;
            }
            showLoading();
            mPresenter.getBookShareInfo(mBook.getSbookId());
        });


        // The buy area opens the product's buy URL in whichever page class PageUtils picks for it,
        // passing type 3 and the URL as extras.
        RxView.clicks(vb.ivLook, v -> {
            if(mProduct != null){
                Class clazzTo = PageUtils.intentToH5(mProduct.getBuyUrl());
                Intent it = new Intent(mContext, clazzTo);
                it.putExtra("type", 3);
                it.putExtra("url", mProduct.getBuyUrl());
                startActivity(it);
            }
        });
    }

    /**
     * Maps a recommended album to its screen by album type. Type 0 opens the single-book landscape
     * reader when booknum is exactly 1 and the album list otherwise, type 1 opens video and type 2
     * opens audio. Any other type leaves clazz null and returns before logging anything.
     */
    private void clickToIntent(HomeInfo.Album itemData) {
        Intent in = new Intent();
        Class clazz = null;
        switch (itemData.getType()) {
            case 0:  //绘本
                if (itemData.getBooknum() == 1) {
                    clazz = EBookDetailLandscapeActivity.class;
                } else {
                    clazz = AlbumActivity.class;
                }
                break;
            case 1: //视频
                clazz = VideoActivity.class;
                break;
            case 2: //音频
                clazz = AudioListActivity.class;
                break;
        }

        if (clazz == null) {
            return;
        }
        // The click event is logged with the album's own type value as its resource type, and with
        // 3 as the last argument in every call in this page.
        MobclickAgentUtils.eventResClick(this, itemData.getType(), itemData.getAlbumid(), 3);
        in.putExtra("id", itemData.getAlbumid());
        in.setClass(mContext, clazz);
        startActivity(in);

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }


    @Override
    public void initData() {

        // The intent extras decide whether data is already at hand or must be fetched.
        if (getIntent() != null) {
            sbookId = getIntent().getIntExtra("id", 0);
            type = getIntent().getIntExtra("type", -1);
            intentType = getIntent().getIntExtra("intentType", 1);
            // With type 3 the Book comes serialized in the "book" extra and is shown immediately
            // without a request; otherwise a loading indicator is shown and booksDetail or fail
            // will dismiss it.
            if (type == 3) {
                mBook = (Book) getIntent().getSerializableExtra("book");
                setDetailData();
            } else {
                showLoading();
                mPresenter.booksDetail(sbookId);
            }
        }

    }


    /**
     * Fills every detail view from mBook and does nothing when it is null. Each optional text
     * field hides its view when the value is null or empty instead of showing a blank label. Runs
     * from initData or booksDetail, so it may run more than once per instance; the
     * decoration-count checks below keep spacing from stacking.
     */
    private void setDetailData() {
        if (mBook != null) {
            if (TextUtils.isEmpty(mBook.getName())) {
                vb.tvBookName.setVisibility(View.GONE);
            } else {
                vb.tvBookName.setText(mBook.getName());
            }

            if (TextUtils.isEmpty(mBook.getAuthor())) {
                vb.rlAuthor.setVisibility(View.GONE);
            } else {
                vb.tvAuthor.setText(mBook.getAuthor());
            }

            if (TextUtils.isEmpty(mBook.getTranslator())) {
                vb.rlTranslator.setVisibility(View.GONE);
            } else {
                vb.tvTranslator.setText(mBook.getTranslator());
            }

            if (TextUtils.isEmpty(mBook.getDraw())) {
                vb.rlDraw.setVisibility(View.GONE);
            } else {
                if (vb.tvDraw != null) {
                    vb.tvDraw.setText(mBook.getDraw());
                }
            }

            if (TextUtils.isEmpty(mBook.getDescription())) {
                vb.tvIntro.setVisibility(View.GONE);
            } else {
                vb.tvIntro.setText("简介：" + StringUtil.initValue(mBook.getDescription(), 1));
            }

            // Age range is shown as start and end joined by a tilde; for example, ages 3 and 6
            // give "3~6".
            vb.tvAge.setText(mBook.getSage() + "~" + mBook.getEage());
            vb.tvWordNum.setText(StringUtil.initValue(mBook.getSize(), 2));
            // Cover path is relative and is prefixed with AppContext.picUrl() before loading with
            // 10-unit rounded corners.
            GlideUtil.intoCornerFitCenter(this, 10, AppContext.picUrl() + mBook.getPicresurl(), vb.ivBook);
            // The resource-type row is only built when the book has at least one entry; with an
            // empty or null list the recycler is left untouched.
            if (mBook.getList() != null && mBook.getList().size() > 0) {

                // Each entry gets its icon id from the presenter before the adapter sees the list,
                // so the adapter can draw icons straight from the items.
                for (BookType type : mBook.getList()) {
                    int drawableId = mPresenter.getDrawableId(type.getType());
                    type.setIconId(drawableId);
                }
                BookTypeAdapter adapter = new BookTypeAdapter(this);
                adapter.setHeight(typeWidth, typeHeight);
                adapter.setViewEventListener(new ViewEventListener<BookType>() {
                    @Override
                    public void onViewEvent(int position, BookType itemData, int viewId, View view) {

                        Intent it = new Intent();
                        // BookType numbering differs from album numbering: type 1 here is audio
                        // and is logged as resource type 2, while type 2 is video and is logged as
                        // 1, matching the values clickToIntent passes for the same screens.
                        switch (itemData.getType()) {
                            case 1:
                                //点击埋元
                                MobclickAgentUtils.eventResClick(BookDetailActivity.this, 2, itemData.getAlbumId(), 3);
                                it.putExtra("id", itemData.getAlbumId());
                                it.putExtra("sbookId", mBook.getSbookId());
                                it.setClass(BookDetailActivity.this, AudioListActivity.class);
                                startActivity(it);
                                break;
                            case 2:   //视频
                                //点击埋元
                                MobclickAgentUtils.eventResClick(BookDetailActivity.this, 1, itemData.getAlbumId(), 3);
                                it.putExtra("id", itemData.getAlbumId());
                                it.putExtra("sbookId", mBook.getSbookId());
                                it.setClass(BookDetailActivity.this, VideoActivity.class);
                                startActivity(it);
                                break;
                            // Types 3 and 7 start their screens without logging a click event, and
                            // type 7 also sends no extras.
                            case 3:
                                it.putExtra("id", itemData.getAlbumId());
                                it.putExtra("sbookId", mBook.getSbookId());
                                it.setClass(BookDetailActivity.this, BrainChallengeActivity.class);
                                startActivity(it);
                                break;

                            case 6: //牛津互动
                                //点击埋元
                                MobclickAgentUtils.eventResClick(BookDetailActivity.this, 3, itemData.getAlbumId(), 3);
                                it.putExtra("id", itemData.getAlbumId());
                                it.putExtra("sbookId", mBook.getSbookId());
                                it.setClass(BookDetailActivity.this, NiujinAlbumActivity.class);
                                startActivity(it);
                                break;
                            case 7:
                                it.setClass(BookDetailActivity.this, ExchangeActivity.class);
                                startActivity(it);
                                break;
                            // For courses the presenter picks the screen class from the course
                            // type; an unknown course type gives null and the tap is ignored
                            // before logging. The intent carries course id, type, product id and a
                            // scan-result source marker.
                            case 8:
                                Class courseClz =mPresenter.getCourseClazz(itemData.getCourseType());
                                if (courseClz == null) {
                                    return;
                                }
                                MobclickAgentUtils.eventResClick(BookDetailActivity.this, 4, itemData.getCourseId(), 3);
                                Intent intent = new Intent();
                                intent.putExtra("id",itemData.getCourseId());
                                intent.putExtra("courseType", itemData.getCourseType());
                                intent.putExtra("productId", itemData.getProductId());
                                intent.putExtra("sourceType", SourceType.C_SOURCE_SCAN_RESULT);
                                intent.setClass(mContext,courseClz);
                                startActivity(intent);
                                break;
                        }
                    }

                });
                adapter.setItems(mBook.getList());

                int size = mBook.getList().size();

                vb.recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
                // The guard stops a second setDetailData call from adding another decoration on
                // top of the first.
                if (vb.recyclerView.getItemDecorationCount() == 0) {
                    if (DensityUtil.isTablet(this)) {
                        vb.recyclerView.addItemDecoration(new SpaceItemDecoration((int) (21 * wScalePad), 0, 0, 0));
                    } else {
                        // Phone spacing is a fraction of screen width: at 1080 px the four values
                        // are 79, 0, 62 and 62 px.
                        vb.recyclerView.addItemDecoration(new SpaceItemDecoration((int) (ViewUtils.getWidthForReal(this) * 0.074), 0, (int) (ViewUtils.getWidthForReal(this) * 0.058), (int) (ViewUtils.getWidthForReal(this) * 0.058)));
                    }
                }

                vb.recyclerView.setAdapter(adapter);
            }
            // These three always run when mBook is non-null, whether or not the type row was
            // built.
            setProduct();
            setReadList();
            setListenList();
        }
    }

    /**
     * Usable height scaled by rate. If ScreenUtils.getScreenHeight() returned 2000 and the navigation bar were 120 px,
     * rate 0.5 would give 940.
     */
    private int setHeightForNav(float rate) {
        int height = ScreenUtils.getScreenHeight() - StatusBarUtil.getCurrentNavigationBarHeight(this);
        return (int) (height * rate);
    }

    /**
     * 听读推荐
     */
    private void setListenList() {
        // The listen section is hidden when there are no recommended listen albums and is shown
        // again otherwise, so a refreshed book can switch it back on.
        if (mBook.getRecommendListenAlbums() == null || mBook.getRecommendListenAlbums().size() < 1) {
            vb.layoutListenRecomm.setVisibility(View.GONE);
            return;
        }
        vb.layoutListenRecomm.setVisibility(View.VISIBLE);
        List<HomeInfo.Album> albumList = mBook.getRecommendListenAlbums();
        listenAdapter = new ListenRecommAdapter(R.layout.recy_item_detail_audio);
        listenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read back from the adapter's data and passed to clickToIntent only
                // if it is an album.
                Object object = adapter.getData().get(position);
                if (object instanceof HomeInfo.Album) {
                    HomeInfo.Album itemData = (HomeInfo.Album) object;
                    clickToIntent(itemData);
                }
            }
        });
        List<HomeInfo.Album> tempList = null;
        // At most four albums are shown, matching the 4-column grid, so the section is a single
        // row; a list of 7 shows its first 4. subList is a view onto the book's list, not a copy.
        if (albumList.size() > 4) {
            tempList = albumList.subList(0, 4);
        } else {
            tempList = albumList;
        }
        listenAdapter.setList(tempList);

        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), 4);
        customGridLayoutManager.setScrollEnable(true);
        vb.listenRecyclerview.setLayoutManager(customGridLayoutManager);
        if (vb.listenRecyclerview.getItemDecorationCount() == 0) {
            vb.listenRecyclerview.addItemDecoration(new GridSpacingItemDecoration(4, typePadding, 0, false));
        }
        vb.listenRecyclerview.setAdapter(listenAdapter);
    }

    private void setProduct(){
        // Only the first recommended product is displayed; an empty or null list hides the product
        // section.
        if (mBook.getRecommendProducts() == null || mBook.getRecommendProducts().size() <= 0) {
            vb.layoutGoodRecomm.setVisibility(View.GONE);
        }else{
            vb.layoutGoodRecomm.setVisibility(View.VISIBLE);
            mProduct = mBook.getRecommendProducts().get(0);
            GlideUtil.intoCorner(this, 6, AppContext.picUrl() + mProduct.getPcoverUrl(),
                    vb.ivGoodsCover);

            vb.tvGoodName.setText(StringUtil.initValue(mProduct.getPname(), 1));
            // The learners row is shown only for products tied to a course, meaning a course id
            // above 0.
            vb.layerStudyCount.setVisibility(mProduct.getCourseId() > 0 ? View.VISIBLE : View.GONE);
            vb.tvStudyCount.setText(mProduct.getLearningNum() + "人在学");
            vb.tvPrice.setText(mProduct.getPrice() + "");
        }
    }
    /**
     * 读听推荐
     */
    private void setReadList() {
        // Same structure as setListenList, but for recommended book albums, with its own adapter,
        // layout and grid, and the same four-item cap and decoration guard.
        if (mBook.getRecommendBookAlbums() == null || mBook.getRecommendBookAlbums().size() < 1) {
            vb.layoutReadRecomm.setVisibility(View.GONE);
            return;
        }
        vb.layoutReadRecomm.setVisibility(View.VISIBLE);
        List<HomeInfo.Album> albumList = mBook.getRecommendBookAlbums();
        readAdapter = new ReadRecommAdapter(R.layout.recy_item_detail_book);
        readAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Object object = adapter.getData().get(position);
                if (object instanceof HomeInfo.Album) {
                    HomeInfo.Album itemData = (HomeInfo.Album) object;
                    clickToIntent(itemData);
                }
            }
        });
        List<HomeInfo.Album> tempList = null;
        if (albumList.size() > 4) {
            tempList = albumList.subList(0, 4);
        } else {
            tempList = albumList;
        }
        readAdapter.setList(tempList);

        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), 4);
        customGridLayoutManager.setScrollEnable(true);
        vb.readRecyclerview.setLayoutManager(customGridLayoutManager);
        if (vb.readRecyclerview.getItemDecorationCount() == 0) {
            vb.readRecyclerview.addItemDecoration(new GridSpacingItemDecoration(4, typePadding, 0, false));
        }
        vb.readRecyclerview.setAdapter(readAdapter);
    }




    /**
     * Share callback passed to every startShare call from this page; only errors produce feedback.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A not-installed toast is shown only when the error message contains this specific
            // code and the target is one of the two WEIXIN platforms; all other errors are silent.
            if(t.getMessage().contains("2008")){
                if(platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN){
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA spl_med) {
        }
    };
    /**
     * Opens the share dialog with this activity as its item listener, so the dialog's choices come
     * back to onFriendClick, onWxClick, onQQClick, onSavePicClick and onCancel.
     */
    private void showShareDialog() {
        if (mBook != null) {
            ShareDialog shareDialog = new ShareDialog(this, this, 1,
                    ViewUtils.getWidthForReal(this));
            shareDialog.setOnItemClickListener(this);
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setContentView(R.layout.dialog_share);
            shareDialog.show();
        }
    }

    /**
     * Sends one web share to a single platform through the share library, reporting progress to
     * shareListener.
     */
    public static void startShare(Activity activity, UMWeb shareUrl, SHARE_MEDIA platform, UMShareListener shareListener) {
        new ShareAction(activity).setPlatform(platform)//传入平台
                .setCallback(shareListener)//回调监听器
                .withMedia(shareUrl)
                .share();
    }

    /**
     * Saving a picture and QQ sharing are handed to ShareListeners with this activity instead of
     * being built here.
     */
    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    /**
     * Shares to the WEIXIN_CIRCLE platform. The link, title and description come from mBookShare,
     * and the thumbnail is the cover loaded with Glide.
     */
    @Override
    public void onFriendClick() {
        // An empty share URL falls back to a fixed address so the web share always has a link.
        String url = TextUtils.isEmpty(mBookShare.getShareUrl()) ? "http://www.baidu.com" : mBookShare.getShareUrl();
        UMWeb web = new UMWeb(url);

        // The share is sent from inside the Glide callback, so it only starts once the cover has
        // loaded or failed.
        Glide.with(this)
                .asBitmap()
                .load(AppContext.picUrl() + mBookShare.getBookUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap thumb = resource;
                        if (resource == null) {
                            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        }
                        web.setTitle(mBookShare.getName());
                        UMImage image = new UMImage(BookDetailActivity.this, thumb);
                        web.setThumb(image);
                        web.setDescription(mBookShare.getTitle());
                        startShare(BookDetailActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                    }

                    // On failure this reuses onResourceReady with the bundled logo, so the share
                    // still goes out with a fallback thumbnail.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }

    @Override
    public void onWxClick() {
        // A failed cover load still shares, using the logo as the thumbnail.
        String url = TextUtils.isEmpty(mBookShare.getShareUrl()) ? "http://www.baidu.com" : mBookShare.getShareUrl();
        UMWeb web = new UMWeb(url);
        Glide.with(this)
                .asBitmap()
                .load(AppContext.picUrl() + mBookShare.getBookUrl())
                .into(new CustomTarget<Bitmap>() {
                    // Builds the same share as onResourceReady but with the bundled logo as the
                    // thumbnail, sent to the WEIXIN platform.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        web.setTitle(mBookShare.getName());
                        UMImage image = new UMImage(BookDetailActivity.this, thumb);
                        web.setThumb(image);
                        web.setDescription(mBookShare.getTitle());
                        startShare(BookDetailActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
                    }
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap thumb = resource;
                        if (resource == null) {
                            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        }
                        web.setTitle(mBookShare.getName());
                        UMImage image = new UMImage(BookDetailActivity.this, thumb);
                        web.setThumb(image);
                        web.setDescription(mBookShare.getTitle());
                        startShare(BookDetailActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }

    @Override
    public void onCancel() {

    }



    /**
     * Presenter callback for the detail request started in initData: clears the loading state,
     * replaces mBook and redraws the whole page.
     */
    @Override
    public void booksDetail(Book list) {
        dismissLoading();
        mBook = list;
        setDetailData();
    }

    /**
     * Shared failure callback for both the detail and share requests: clears the loading state and
     * shows the message. The type argument is not used to tell the two apart.
     */
    @Override
    public void fail(int type, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Ends the share request started from the toolbar. A null payload just clears the loading
     * indicator and no dialog appears, so the share callbacks never see a null mBookShare through
     * this path.
     */
    @Override
    public void getBookShareSuccess(BookShare data) {
        dismissLoading();
        mBookShare = data;
        if(data != null){
            showShareDialog();
        }
    }
}
