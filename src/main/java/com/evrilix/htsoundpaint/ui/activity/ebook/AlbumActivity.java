/*
 * Shows the detail screen of one picture-book album, with different layouts for phones and
 * tablets. The presenter loads the album on every resume and fills the cover, tags, description,
 * book grid or strip, plan button and collect icon. The collect, share and plan buttons start
 * presenter calls or other screens. The collect toggle stores its intended operation in shared
 * fields until operFavoritesSuccess or fail settles it. Sharing is a two-step flow: the toolbar
 * share tap fetches share info, and only then does the dialog open, whose WEIXIN items build a
 * UMeng web share from that stored info.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityAlbum2Binding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.ui.adapter.CoverAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumActivity extends BaseActivity<ActivityAlbum2Binding> implements AlbumMvpView, ShareDialog.OnItemClickListener {

    /**
     * Album id read from the "id" intent extra in initData, or -1 when absent; it is sent with
     * every album, share and favorites request.
     */
    private int mAlbumId;
    /**
     * Number of books in the loaded album; showVip uses it to choose between the single and the
     * grouped open-VIP buttons.
     */
    private  int albumCount;
    /**
     * Corner radius in pixels for the cover image and the free-status badge; it is set in initView
     * from a dimension on phones or from wScale on tablets.
     */
    private  int radius;
    private  float hScale;
    private   float wScale;

    @InjectPresenter
    public AlbumPresenter albumPresenter;
    private WeakReference<AlbumActivity> mContextWeakRefer;
    private AlbumInfo mAlbum ;
    private List<AlbumInfo.Book> bookList;
    public IncludeToolbarBinding toolbarBinding;
    /**
     * Zero means not collected; any other value is treated as collected by the toggle and the icon
     * choice.
     */
    private int shelfStatus = 0;//收藏状态
    private int oper = 0; //0添加 1取消
    /**
     * True between a collect tap and the presenter's answer, so that fail can tell a favorites
     * failure from other failures.
     */
    private boolean collectPending = false;
    private int resType = 0;//资源类型 收藏用
    private EBookShare shareInfo;
    /**
     * Always 1 here and passed unchanged to getAlbumInfo.
     */
    private int pageNum = 1;

    /**
     * Builds one keyword tag as a pill-shaped TextView with an 8dp right margin and 13dp/3dp
     * padding. The text size is applied in raw pixels because getDimensionPixelSize already
     * converts the dimen.
     */
    private TextView addView(String s) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, DensityUtil.dip2px(this, 8), 0);
        textView.setLayoutParams(param);
        textView.setText(s);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_type_bg));
        textView.setTextColor(getResources().getColor(R.color.search_indicator_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
        textView.setPadding(DensityUtil.dip2px(this, 13), DensityUtil.dip2px(this, 3),
                DensityUtil.dip2px(this, 13), DensityUtil.dip2px(this, 3));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    private void clickPlan(){
        // Nothing happens until getAlbumSuccess has stored an album.
        if(mAlbum == null){
            return;
        }

        // Both targets get belongId = album id and belongType = 0; only the new-plan branch also
        // passes a PlanAlbum.
        if(mAlbum.getHasPlaned() == 1){
            //已定制成长计划 跳转到查看成长计划界面
            Intent intent = new Intent(AlbumActivity.this, GrowupLookPlanActivity.class);
            intent.putExtra("belongId",mAlbum.getAlbumid());
            intent.putExtra("belongType",0);
            startActivity(intent);
        }else{
            //未定制成长计划 跳转到定制成长计划界面
            Intent intent = new Intent(AlbumActivity.this, GrowupFormulateActivity.class);
            intent.putExtra("belongId",mAlbum.getAlbumid());
            intent.putExtra("belongType",0);
            // Seed for a new plan: the album's book count, zero finished books, its id and cover
            // path, passed under the "album" extra.
            PlanAlbum planAlbum = new PlanAlbum();
            planAlbum.setBooknum(mAlbum.getBooknum());
            planAlbum.setFinishNum(0);
            planAlbum.setAlbumid(mAlbum.getAlbumid());
            planAlbum.setPicresurl(mAlbum.getPicresurl());
            intent.putExtra("album",planAlbum);
            startActivity(intent);
        }
    }

    /**
     * 控制vip按钮的显示隐藏
     */
    private void showVip(UserInfo userInfo) {
        // A null user leaves the buttons as they are. A user is locked out when the album is not
        // on their shelf, is not free, and their VIP flag is 0 or 2; then the start button hides
        // and an open-VIP button shows instead.
        if (userInfo != null) {
            if (mAlbum.getAddBookSelf() == 0 &&
                    mAlbum.getFreed() == 0 && (userInfo.getVipFlag() == 0 ||
                    userInfo.getVipFlag() == 2)) {
                // More than one book shows the grouped open-VIP layout; a single book shows the
                // single wide button.
                if (albumCount > 1) {
                    vb.ivStart.setVisibility(View.GONE);
                    vb.ivOpenVipSingle.setVisibility(View.GONE);
                    vb.rlOpenVip.setVisibility(View.VISIBLE);
                } else {
                    vb.ivStart.setVisibility(View.GONE);
                    vb.ivOpenVipSingle.setVisibility(View.VISIBLE);
                    vb.rlOpenVip.setVisibility(View.GONE);
                }
            } else {
                vb.ivStart.setVisibility(View.VISIBLE);
                vb.ivOpenVipSingle.setVisibility(View.GONE);
                vb.rlOpenVip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the included toolbar from the same root, so the toolbar views are reached through
        // toolbarBinding and not vb.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.llAudioTitle.setVisibility(View.VISIBLE);
        // Phone sizes are derived from screen width. topContainerSize is two fifths of the width
        // minus both side paddings; for example, 984 px of usable width gives 393. The cover then
        // keeps a 122:142 aspect, so a 244 px size gives a height of 284.
        if (!DensityUtil.isTablet(this)) {
            hScale = ViewUtils.getHeightScaleForPhone(812);
            int topContainerSize = (ViewUtils.getWidthForDiff(this) - getResources().getDimensionPixelSize(R.dimen.main_padding) * 2) * 2 / 5;
            int size = topContainerSize - DensityUtil.dip2px(AppContext.getContext(), 12);
            vb.ivAlbum.getLayoutParams().height = (int) (size * 142 / 122f);
            radius = getResources().getDimensionPixelSize(R.dimen.dp_8);
            // The free badge is about 36% of the cover size and keeps a height of 0.526 of its
            // width; for example, 244 gives 88 by 46.
            int freeWidth = (int) (size * 0.361);
            vb.ivFreed.getLayoutParams().width = freeWidth;
            vb.ivFreed.getLayoutParams().height = (int) (freeWidth * 0.526f);
            int effWidth = ViewUtils.getWidthForDiff(this) - getResources().getDimensionPixelSize(R.dimen.main_padding) * 2;
            vb.ivVip.getLayoutParams().width = effWidth;
            vb.ivVip.getLayoutParams().height = (int) (effWidth * 0.182f);
            // The bottom bar height scales with the phone design height of 812.
            vb.layoutBottom.getLayoutParams().height = (int) (hScale * 70);
            vb.ivOpenVipSingle.getLayoutParams().width = effWidth;
            vb.ivOpenVipSingle.getLayoutParams().height = (int) (effWidth * 0.121f);

            vb.ivOpenVipMore.getLayoutParams().width = effWidth;
            vb.ivOpenVipMore.getLayoutParams().height = (int) (effWidth * 0.121f);
            int addtureWidth = (int) ((effWidth - getResources().getDimensionPixelSize(R.dimen.dp_15)) * 0.301f);
            vb.ivAdventure.getLayoutParams().width = addtureWidth;
            vb.ivAdventure.getLayoutParams().height = (int) (addtureWidth * 0.415f);

            // The lower row shares effWidth minus a 15dp gap, about 30% for the adventure image
            // and about 70% for the open-more button. This overrides the width set for
            // ivOpenVipMore a few lines above, and its height follows the adventure image height.
            int openMorewidth = (int) ((effWidth - getResources().getDimensionPixelSize(R.dimen.dp_15)) * 0.698f);
            vb.ivOpenVipMore.getLayoutParams().width = openMorewidth;
            vb.ivOpenVipMore.getLayoutParams().height = (int) (addtureWidth * 0.415f);
        } else {
            // Tablets size from the screen's short and long sides, so the result is the same in
            // either orientation.
            int shortSide = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            int longSiding = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            wScale = ViewUtils.getWidthScaleForPad(1180);
            hScale = ViewUtils.getHeightScaleForPad(820);
            //根据设计图 才有的像素 去转换所需大小
            radius = (int) (wScale * 30);

            //详情页支持收藏
            toolbarBinding.icCollect.setVisibility(View.VISIBLE);
            toolbarBinding.icCollect.setImageResource(R.mipmap.ic_book_collect_not_pad);
            toolbarBinding.icShare.setImageResource(R.mipmap.ic_book_share_pad);

            toolbarBinding.back.setPadding((int) (wScale * 50f),
                    0, (int) (wScale * 50f), 0);
            vb.llTopContainer.getLayoutParams().width = (int) (longSiding * 0.72f);
            // The cover height is 0.653 × 0.694 of the short side and the width keeps 122:142. For
            // example, a 1600 px short side gives 725 high and 622 wide.
            int size = (int) (shortSide * 0.653 * (0.694));
            vb.ivAlbum.getLayoutParams().width = (int) (size * 122 / 142f);
            vb.ivAlbum.getLayoutParams().height = size;
            // rlTemp is null-checked, so a layout variant may omit it.
            if (vb.rlTemp != null) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) vb.rlTemp.getLayoutParams();
                param.leftMargin = (int) (wScale * 50f);
            }
            // The free badge height is about 9.7% of the cover size and its width 2.125 times
            // that; for example, 725 gives 70 high and 148 wide.
            int width = (int) (size * 0.097);
            vb.ivFreed.getLayoutParams().width = (int) (width * 2.125f);
            vb.ivFreed.getLayoutParams().height = width;
        }
    }


    @Override
    public void initData() {
        // Kept so the cover adapter gets the activity through a weak reference.
        mContextWeakRefer = new WeakReference<AlbumActivity>(this);
        // Sets result code 2 up front, so whichever way the screen closes, the caller receives it.
        setResult(2);
        mAlbumId = getIntent().getIntExtra("id", -1);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, view -> finish());

        // Share shows a loading state and fetches share info first; the dialog opens only in
        // AlbumShareSuccess, which is what sets shareInfo for the dialog callbacks.
        RxView.clicks(toolbarBinding.icShare, view -> {
            showLoading();
            albumPresenter.getAlbumShareInfo(mAlbumId);
        });

        RxView.clicks(toolbarBinding.icCollect, view -> {
            // Flips the local state before the request. An add sets shelfStatus to a non-zero
            // placeholder, so a second tap before the answer sends a cancel. operFavoritesSuccess
            // then sets the final 0 or 1, and fail restores it.
            if (shelfStatus == 0) {
                oper = 0;
                shelfStatus = 999;
            } else {
                oper = 1;
                shelfStatus = 0;
            }
            collectPending = true;
            albumPresenter.operFavorites(oper, resType, mAlbumId);
        });

        // Both the adventure image and the start button open the first book of the album in the
        // landscape reader.
        RxView.clicks(vb.ivAdventure, view -> {
            if (bookList != null && bookList.size() >= 1) {
                AlbumInfo.Book book = bookList.get(0);
                Intent intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                intent.putExtra("id", book.getBookid());
                intent.putExtra("type", 0);
                startActivityForResult(intent, 0);
            }
        });

        RxView.clicks(vb.ivStart, view -> {
            if (bookList != null && bookList.size() >= 1) {
                AlbumInfo.Book book = bookList.get(0);
                Intent intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                intent.putExtra("id", book.getBookid());
                intent.putExtra("type", 0);
                startActivityForResult(intent, 0);
            }
        });

        // Both open-VIP buttons open the same VIP dialog for this album.
        RxView.clicks(vb.ivOpenVipSingle, view -> {
            showOpenVipDialog(2, mAlbumId, 0);
        });

        RxView.clicks(vb.ivOpenVipMore, view -> {
            showOpenVipDialog(2, mAlbumId, 0);
        });

        // ivVip is null-checked, so a layout variant may omit it. A tap follows the album's banner
        // using the Intent built by the presenter, and does nothing if the presenter returns null.
        if (vb.ivVip != null) {
            RxView.clicks(vb.ivVip, view -> {
                if(mAlbum != null && mAlbum.getBanner() != null) {
                    Intent intent = albumPresenter.clickIntentTo(this,mAlbum.getBanner());
                    if(intent != null) {
                        startActivityForResult(intent, 0);
                    }
                }
            });
        }

        // Only the phone layout has the in-page plan button; the toolbar plan button is wired on
        // both layouts.
        if(!DensityUtil.isTablet(AlbumActivity.this)){
            RxView.clicks(vb.tvAddPlan,view -> {
                clickPlan();
            });
        }

        RxView.clicks(toolbarBinding.ivAddPlan, view -> {
            clickPlan();
        });
    }

    /**
     * 获取专辑信息
     *
     * @param albumInfo
     */
    @Override
    public void getAlbumSuccess(AlbumInfo albumInfo) {
        dismissLoading();
        mAlbum = albumInfo;
        // vipBuyH5 is not declared here, so it is a field of the BaseActivity superclass.
        vipBuyH5=mAlbum.getVipBuyH5();
        shelfStatus = albumInfo.getShelfStatus();
        ImageViewUtil.setFreeStatusImage(this, albumInfo.getFreed(), radius, vb.ivFreed);

        // 用是否平板标识是否为手机端 不同视图风格
        if (!DensityUtil.isTablet(this)) {
            // On phones the banner image appears only when the album has a banner; tablets skip
            // the banner entirely.
            if (albumInfo.getBanner() != null) {
                vb.ivVip.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(this, AppContext.picUrl() + albumInfo.getBanner().getPicresurl(),
                        vb.ivVip);
            } else {
                vb.ivVip.setVisibility(View.GONE);
            }
        }

        // The icon follows the server's shelf status on every reload, with separate drawables for
        // tablet and phone.
        if (shelfStatus == 0) {
            toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_not_pad : R.mipmap.ic_collect_not);
        } else {
            toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_pad : R.mipmap.ic_collect_already);
        }

        //专辑图片
        GlideUtil.intoCornerForPx(this,radius, AppContext.picUrl() + albumInfo.getPicresurl(), vb.ivAlbum);
        vb.tvAlbumName.setText(albumInfo.getName());
        vb.tvAuthor.setText(StringUtil.initValue(albumInfo.getAuthor(), 2));
        String type = albumInfo.getKeywords();
        if (!TextUtils.isEmpty(type)) {
            // The album is reloaded on each onResume, so old tags are cleared first to avoid
            // duplicates.
            if (vb.llAlbumType.getChildCount() > 0) {
                vb.llAlbumType.removeAllViews();
            }
            // Keywords are split on the Chinese enumeration comma "、"; a string without one
            // becomes a single tag.
            if (type.contains("、")) {
                String typeList[] = type.split("、");
                for (String s : typeList) {
                    TextView textView = addView(s);
                    vb.llAlbumType.addView(textView);
                }
            } else {
                TextView textView = addView(type);
                vb.llAlbumType.addView(textView);
            }
        }

        // Phones prefix the description with a label and pass 3 to initValue, while tablets pass 7
        // and show no label.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            vb.tvAlbumSubscribe.setText("专辑简介："+StringUtil.initValue(albumInfo.getDescription(), 3));
        } else {
            vb.tvAlbumSubscribe.setText(StringUtil.initValue(albumInfo.getDescription(), 7));
        }

        // Everything below, including the VIP buttons, the adapter, the plan button and the
        // EventBus post, runs only when the album has at least one book.
        if (albumInfo.getBooks() != null && albumInfo.getBooks().size() >= 1) {
            bookList = albumInfo.getBooks();
            albumCount = albumInfo.getBooks().size();
            showVip(MMKVUtils.getUser());
            CoverAdapter adapter = new CoverAdapter<AlbumInfo.Book>(mContextWeakRefer.get(), 7);
            if (!DensityUtil.isTablet(AppContext.getContext())) {
                // Phone covers are sized by ViewUtils.setWidth with 105 and 375 and laid out in a
                // three-column scrolling grid.
                int coverSize = ViewUtils.setWidth(105, 375);
                adapter.setWidth(coverSize);
                CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(mContext, 3);
                gridLayoutManager.setScrollEnable(true);
                vb.partRecycleview.setLayoutManager(gridLayoutManager);

                // The plan button image follows hasPlaned, matching the target that clickPlan
                // chooses.
                if(mAlbum.getHasPlaned() == 1){
                    vb.tvAddPlan.setImageResource(R.mipmap.album_look_plan);
                }else{
                    vb.tvAddPlan.setImageResource(R.mipmap.album_add_plan);
                }

                vb.tvAddPlan.setVisibility(View.VISIBLE);
            } else {
                // Tablet covers use a height from ViewUtils.setHeight with 0.221 and a 94:110
                // width, in a horizontal list.
                int height = ViewUtils.setHeight(0.221f);
                int width = (int) (height * 94 / 110f);
                int[] dimension = new int[]{width, height};
                adapter.setDimension(dimension);
                LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                vb.partRecycleview.setLayoutManager(mlinearLayoutManager);

                // Only one spacing decoration is added, because repeated reloads would otherwise
                // stack the spacing.
                if(vb.partRecycleview.getItemDecorationCount() == 0){
                    vb.partRecycleview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(AppContext.getContext(),
                            3), 0));
                }

                if(mAlbum.getHasPlaned() == 1){
                    toolbarBinding.ivAddPlan.setImageResource(R.mipmap.album_pad_look_plan);
                }else{
                    toolbarBinding.ivAddPlan.setImageResource(R.mipmap.album_pad_add_plan);
                }

                toolbarBinding.ivAddPlan.setVisibility(View.VISIBLE);
            }
            adapter.setItems(albumInfo.getBooks());
            // Any event from a cover opens that book in the landscape reader; the event code and
            // position are ignored.
            adapter.setViewEventListener(new ViewEventListener<AlbumInfo.Book>() {
                @Override
                public void onViewEvent(int event, AlbumInfo.Book data, int position, View view) {
                    Intent intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                    intent.putExtra("id", data.getBookid());
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 0);
                }
            });
            vb.partRecycleview.setAdapter(adapter);
            //发送一个事件通知
            EventBus.getDefault().post(albumInfo);
        }
    }



    @Override
    public void fail(int code, String message) {
        dismissLoading();
        // If a favorites call was pending, shelfStatus is restored: 0 after a failed add, 1 after
        // a failed cancel. The icon is not touched, since it changes only on success.
        if (collectPending) {
            collectPending = false;
            shelfStatus = oper == 0 ? 0 : 1;
        }
        ToastUtils.showToast(message);
    }

    /**
     * 专辑分享信息获取成功
     * @param shareInfo
     */
    @Override
    public void AlbumShareSuccess(EBookShare shareInfo) {
        dismissLoading();
        this.shareInfo = shareInfo;

        // The dialog reports taps back through the OnItemClickListener methods of this activity.
        ShareDialog dialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_selbaby);
        dialog.show();
    }

    /**
     * Re-evaluates the VIP buttons whenever a UserInfo is posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo userInfo) {
        //vip修改
        showVip(userInfo);
    }

    @Override
    public void onResume() {
        // Reloads the album on each resume, so changes made in the reader, plan or VIP screens
        // show on return.
        super.onResume();
        showLoading();
        albumPresenter.getAlbumInfo(mAlbumId,pageNum,null);
    }

    @Override
    public void onFriendClick() {
        // Loads the share picture as a Bitmap with Glide, then fills the UMeng web card and shares
        // it to WEIXIN_CIRCLE.
        UMWeb web = new UMWeb(shareInfo.getH5url());
        Glide.with(this).asBitmap().load(AppContext.picUrl() + shareInfo.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A null bitmap is replaced with the app logo so the card always has a
                        // thumbnail.
                        if (resource == null) {
                            resource = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_logo);
                        }
                        MMKVUtils.getInstance();
                        String child = MMKVUtils.getChild().getChildname();
                        if (!TextUtils.isEmpty(shareInfo.getChildname())) {
                            child = shareInfo.getChildname();
                        }
                        web.setTitle(shareInfo.getTitle());
                        UMImage thumb = new UMImage(AlbumActivity.this, resource);
                        web.setThumb(thumb);
                        web.setDescription(shareInfo.getDescription());
                        startShare(AlbumActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load reuses the success path with the logo bitmap, so the share
                        // still goes out without the remote picture.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onWxClick() {
        // Same flow as onFriendClick, but shares to the WEIXIN platform.
        UMWeb web = new UMWeb(shareInfo.getH5url());
        Glide.with(this).asBitmap().load(AppContext.picUrl() + shareInfo.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource == null) {
                            resource = BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.ic_logo);
                        }

                        MMKVUtils.getInstance();
                        String child = MMKVUtils.getChild().getChildname();
                        if(!TextUtils.isEmpty(shareInfo.getChildname())){
                            child = shareInfo.getChildname();
                        }

                        web.setTitle(shareInfo.getTitle());
                        UMImage thumb = new UMImage(AlbumActivity.this,resource);
                        web.setThumb(thumb);
                        web.setDescription(shareInfo.getDescription());
                        startShare(AlbumActivity.this, web, SHARE_MEDIA.WEIXIN,umShareListener);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On a failed load the logo stands in as the thumbnail, as in
                        // onFriendClick.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    /**
     * Builds and fires a UMeng ShareAction for one platform, with the given web card and callback.
     */
    public static void startShare(Activity activity, UMWeb web, SHARE_MEDIA shareMedia, UMShareListener listener) {
        new ShareAction(activity).setPlatform(shareMedia).setCallback(listener)
                .withMedia(web)
                .share();
    }


    /**
     * Only onError reacts. onStart, onResult and onCancel do nothing.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            // When the error message contains "2008" and the platform is WEIXIN or WEIXIN_CIRCLE,
            // the not-installed toast is shown. Other errors stay silent.
            if(t.getMessage().contains("2008") &&
                    (media == SHARE_MEDIA.WEIXIN_CIRCLE || media == SHARE_MEDIA.WEIXIN)){
                ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void operFavoritesSuccess() {
        // Clears the pending flag, then applies the outcome that matches oper: the collected icon
        // with an animation and shelfStatus 1, or the not-collected icon and shelfStatus 0.
        collectPending = false;
        if (oper == 0) {
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
            toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_pad : R.mipmap.ic_book_collect);
            AnimationUtil.collectAni(toolbarBinding.icCollect);
            shelfStatus = 1;
        } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
            toolbarBinding.icCollect.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_not_pad : R.mipmap.ic_collect_not);
            shelfStatus = 0;
        }

        // Posts a CollectEvent after either outcome so other screens can refresh their favorites.
        EventBus.getDefault().post(new CollectEvent());
    }
}
