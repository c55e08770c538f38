/*
 * Shows a landscape detail screen for one e-book. It sizes the layout for a phone or a tablet,
 * loads the book by id on every resume, and fills in the cover, keywords, author, a word or
 * character strip and a row of activity links. Presenter callbacks drive the flow: getBookSuccess
 * stores the book and calls setEnglishBookData, which builds the strips and the link row, while
 * favourites, share info and prize info come back through their own success methods. Link taps
 * that need offline content look for a downloaded status file and otherwise open a download
 * dialog, and one link type also checks the free or VIP state. The fields mBook, rankTypeList,
 * readState and fodlerPath carry state between these callbacks, and the share, favourite and
 * writer taps return early until mBook is loaded.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityBookLandscapeBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.read.adapter.BookChinesePrizeDictAdapter;
import com.evrilix.htsoundpaint.module.read.adapter.BookDictAdapter;
import com.evrilix.htsoundpaint.module.read.adapter.BookRankTypeAdapter;
import com.evrilix.htsoundpaint.module.read.dialog.ReadDownloadDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadOpenVipDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadPrizeDialog;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.module.read.model.BookEndPrize;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.module.read.model.ReadState;
import com.evrilix.htsoundpaint.module.read.mvp.LibraryPresenter;
import com.evrilix.htsoundpaint.module.read.ui.EBookChineseWordsActivity;
import com.evrilix.htsoundpaint.module.read.ui.EBookWordsActivity;
import com.evrilix.htsoundpaint.module.read.ui.MyReadChineseWriterActivity;
import com.evrilix.htsoundpaint.module.read.ui.MyReadWriterActivity;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import androidx.core.content.res.ResourcesCompat;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class EBookDetailLandscapeActivity extends BaseActivity<ActivityBookLandscapeBinding> implements EBookMvpView.BookInfoMpvView, EBookMvpView.CollectMvpView,
        EBookMvpView.BookShareMvpView, BookMvpView.BookPrizeMvpView, SharePortraitDialog.OnItemClickListener {
    private static final String TAG = "BookDetailLandscapeActivity";

    @InjectPresenter
    public EBookPresenter presenter;
    @InjectPresenter
    public LibraryPresenter libraryPresenter;
    private ReadOpenVipDialog openVipDialog;
    /**
     * Remembers which favourites operation was last sent, 0 to add and 1 to remove, so
     * operFavoritesSuccess knows which icon and toast to show when the reply arrives.
     */
    private int oper = 0;
    /**
     * Favourite state of the current book. It is seeded from the server in setEnglishBookData and
     * flipped on tap before the request returns; only a value of 0 counts as not collected.
     */
    private int shelfStatus;
    private EBook mBook;
    /**
     * Book id from the intent, -1 if missing. It is reused for every getBookInfo and prize query,
     * and it is replaced when the prize dialog opens another book.
     */
    private int id;
    /**
     * Passed through unchanged to getBookInfo together with id. It defaults to 1 when the intent
     * has no "type" extra.
     */
    private int type = 1;
    private int resType = 1;
    private UserInfo user;
    /**
     * Weak handle on this activity, used only as the Glide context for the cover image.
     */
    private WeakReference<EBookDetailLandscapeActivity> contextWeakRef;
    private String bookFolderPath = null;
    /**
     * True until the first onResume, so the loading indicator appears only on the first load and
     * not on later refreshes.
     */
    private boolean isInit = true;

    private int imgWidth;
    private int imgHeight;
    /**
     * Book category taken from the loaded book. The value 1 selects the Chinese-character layout,
     * the writer screen and rank type 5 in showWriter; any other value selects the English-word
     * layout and rank type 3.
     */
    private int mBookType = 1;
    private int rlRightWidth;
    /**
     * Scale factors that every pixel size in this screen multiplies by. The phone branch sets
     * both; the tablet branch sets only wScale.
     */
    private float wScale;
    private float hScale;
    private BookDictAdapter bookDictAdapter;
    /**
     * Corner radius in pixels shared by the cover image, the border drawable and the free-status
     * badge.
     */
    private int radius;

    private BookRankTypeAdapter rankTypeAdapter;
    private List<RankType> rankTypeList;
    private String fodlerPath;
    private EBookShare mBookShare;
    private int shareType;

    private ReadPrizeDialog prizeDialog;
    private TimerTask task;
    private Timer gifTimer;
    /**
     * Position and size of the last tapped link whose state was still 0. showLink uses it to place
     * a star image over that link once the link reports state 1.
     */
    private ReadState readState;
    /**
     * Gap between character items, derived from the final content width so it follows any
     * shrinking done in initView.
     */
    private int itemSpace;
    private Drawable shapeTypeDrawable;
    private Drawable bgDrawable;
    /**
     * Text size and item width handed to the character adapter as a two-element array.
     */
    private int cWordSize;
    private int cWordWidth;

    /**
     * Hides the collect animation view once its single loop ends; the pause, repeat and step
     * events are ignored.
     */
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onFinished() {
            vb.ivCollectGif.setVisibility(View.GONE);
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int i, double v) {

        }
    };

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
    }

    @Override
    @SuppressLint("LongLogTag")
    public void initView(Bundle savedInstanceState) {
        // Phones and tablets use different reference sizes, corner radii and ratios. The content
        // box is first sized from the screen height by a fixed aspect ratio, then narrowed to fit
        // the width if it is too wide.
        if (!DensityUtil.isTablet(this)) {
            wScale = ViewUtils.getWidthScaleForPad(812);
            hScale = ViewUtils.getHeightScaleForLand(375);
            radius = (int) (20 * wScale);
            // Cover width is two fifths of the screen width minus two dp_60 margins and two dp_6
            // gaps. The height then comes from that width through the 198 and 234 pair.
            imgWidth = ScreenUtils.getScreenWidth() * 2 / 5 - getResources().getDimensionPixelSize(R.dimen.dp_60) * 2 - getResources().getDimensionPixelSize(R.dimen.dp_6) * 2;
            imgHeight = ViewUtils.getHeightForWidthScale(imgWidth, 198, 234);
            vb.tvIntro.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * wScale);
            // For example, with a real height of 1000 px, contentHeight is 930 and contentWidth is
            // (int)(1.7586207 × 930) = 1635.
            float contentHeight = (int) (0.93 * ViewUtils.getHeightForReal(mContext));
            int contentWidth = (int) (1.7586207f * contentHeight);
            int maxWidth = (int) (100 * wScale);
            // If the box would leave less than maxWidth on each side, it is narrowed instead.
            // Example: a real width of 2000 with maxWidth 200 gives a limit of 1600, so 1635
            // becomes 1600 and the height becomes 1600 / 1635 × 930 ≈ 910, which keeps the aspect
            // ratio.
            if (contentWidth > (ViewUtils.getWidthForReal(mContext) - (maxWidth * 2))) {
                int newWidth = ViewUtils.getWidthForReal(mContext) - (maxWidth * 2);
                int newHeight = (int) (newWidth / (contentWidth * 1.0f) * contentHeight);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.layoutContent.getLayoutParams();
                layoutParams.width = newWidth;
                layoutParams.height = newHeight;
                // Centres the shrunken box vertically in the landscape height, then lifts it by 12
                // scaled pixels.
                layoutParams.topMargin = (int) (((ViewUtils.getHeightForLand() - newHeight) / 2) - (12 * hScale));
                // Later spacing and character widths are based on this narrowed width, not on the
                // original one.
                contentWidth = newWidth;
            }
            // Item spacing and character width are fixed fractions of the content width, so they
            // shrink together with the box.
            float tWidth = contentWidth;
            itemSpace = (int) (0.019f * tWidth);
            cWordSize = (int) (38 * wScale);
            cWordWidth = (int) (tWidth * 0.094f);
            shapeTypeDrawable = ImageUtils.getDrawableShape(R.color.read_eng_type_bg, (int) (13 * wScale), 1);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (4 * wScale), R.color.select_pic_border);
        } else {
            wScale = ViewUtils.getWidthScaleForPad(1180);
            radius = (int) (30 * wScale);
            // On tablets the cover is sized from the height first (57.3 percent of it), and the
            // width follows through the 198 and 234 pair.
            imgHeight = ViewUtils.setHeight(0.573f);
            imgWidth = ViewUtils.getWidthForHeightScale(imgHeight, 198, 234);
            rlRightWidth = (int) (ViewUtils.setWidth(0.427f) * 0.735f);
            vb.tvIntro.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
            float contentHeight = (int) (0.704 * ViewUtils.getHeightForReal(mContext));
            int contentWidth = (int) (1.6401384f * contentHeight);
            int rightPadding = (int) (116 * wScale);
            // Same fit-to-width rule as on phones, but with 116 scaled pixels kept on each side
            // and no top margin change.
            if (contentWidth > (ViewUtils.getWidthForReal(mContext) - (rightPadding * 2))) {
                int newWidth = ViewUtils.getWidthForReal(mContext) - (rightPadding * 2);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.layoutContent.getLayoutParams();
                layoutParams.width = newWidth;
                layoutParams.height = (int) (newWidth / (contentWidth * 1.0f) * contentHeight);
                contentWidth = newWidth;
            }
            GradientDrawable blockDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (52 * wScale), 1);
            vb.viewBlock.setBackground(blockDrawable);
            shapeTypeDrawable = ImageUtils.getDrawableShape(R.color.read_eng_type_bg, (int) (14 * wScale), 1);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (5 * wScale), R.color.select_pic_border);
            float tWidth = contentWidth;
            itemSpace = (int) (0.0274f * tWidth);
            cWordSize = (int) (58 * wScale);
            cWordWidth = (int) (tWidth * 0.0928f);
        }
        // The intro stays hidden until setEnglishBookData or a tab tap decides which panel to
        // show.
        vb.tvIntro.setVisibility(View.INVISIBLE);
        vb.tvIntro.setScrollBarSize((int) (4 * wScale));
        vb.tvIntro.setScrollbarFadingEnabled(false);
        // The intro scrolls inside its own bounds. The scrollbar stays visible because fading is
        // turned off.
        vb.tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Custom scrollbar track and thumb drawables can only be set from API 29 (Q), so older
        // devices keep the default scrollbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.read_bar_process, (int) (2 * wScale), 0);
            GradientDrawable drawableBg = ImageUtils.getDrawableShape(R.color.read_bar_default, (int) (2 * wScale), 0);
            vb.tvIntro.setVerticalScrollbarTrackDrawable(drawableBg);
            vb.tvIntro.setVerticalScrollbarThumbDrawable(drawable);
        }
    }

    @Override
    public void initData() {
        // Result code 2 is set up front, so the caller receives it however this screen is closed.
        setResult(2);
        // Reads the book id and type from the launching intent. The actual book load waits for
        // onResume.
        removeFloat();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
            id = getIntent().getIntExtra("id", -1);
        }
        contextWeakRef = new WeakReference<>(this);
        // The cached user is read here and read again later when a type 5 link is tapped, so VIP
        // changes made since then are picked up.
        user = MMKVUtils.getInstance().getUser();
    }

    @Override
    public void initClick() {
        // RxView.clicks wraps each button. The handlers below read mBook, which stays null until
        // the first getBookSuccess.
        RxView.clicks(vb.ivBackEng, view -> finish());
        RxView.clicks(vb.ivPrize, view -> {
            showLoading();
            // Queries prize info by the screen's id; the reply arrives in queryBookPrizeInfo,
            // which dismisses the loading indicator.
            libraryPresenter.queryBookPrizeInfo(id);
        });
        RxView.clicks(vb.ivShare, view -> {
            if (mBook == null) return;
            showLoading();
            presenter.getBookShareInfo(mBook.getBookid());
        });
        //收藏
        RxView.clicks(vb.ivCollectEng, view -> {
            if (mBook == null) return;
            if (shelfStatus == 0)//不是已经收藏
            {
                oper = 0;//表示收藏
                // Any non-zero value counts as collected; 999 marks it until the success callback
                // sets it to 1.
                shelfStatus = 999;
            } else {
                oper = 1;//表示取消收藏
                shelfStatus = 0;
            }
            if (mBook != null)
                presenter.operFavorites(oper, resType, mBook.getBookid());
        });

        //我的作品
        RxView.clicks(vb.ivWriter, view -> {
            if (mBook == null) return;
            Intent intent = new Intent(this,
                    mBookType == 1 ? MyReadChineseWriterActivity.class : MyReadWriterActivity.class);
            intent.putExtra("id", mBook.getBookid());
            startActivity(intent);
        });
        // Opens the full word list at its first entry. Unlike the item taps in the strips, this
        // always starts at position 0.
        RxView.clicks(vb.ivWordArrow, view -> {
            Intent intent = new Intent(this, EBookWordsActivity.class);
            intent.putExtra("list", (Serializable) mBook.getResBookDicts());//所有数据
            intent.putExtra("position", 0);//选中条目
            startActivity(intent);
        });
        RxView.clicks(vb.ivChineseArrow, view -> {
            Intent intent = new Intent(this, EBookChineseWordsActivity.class);
            intent.putExtra("list", (Serializable) mBook.getResBookDicts());//所有数据
            intent.putExtra("position", 0);//选中条目
            startActivity(intent);
        });
        // The words tab and the intro tab swap a shared background and toggle between the
        // character group and the intro text.
        RxView.clicks(vb.tabWord, view -> {
            vb.viewTabBg.setBackground(getResources().getDrawable(DensityUtil.isTablet(this) ?
                    R.mipmap.pad_ebook_tab_word_bg : R.mipmap.ebook_tab_word_bg));
            vb.groupChineseWord.setVisibility(View.VISIBLE);
            vb.tvIntro.setVisibility(View.INVISIBLE);
        });
        RxView.clicks(vb.tabIntro, view -> {
            vb.viewTabBg.setBackground(getResources().getDrawable(DensityUtil.isTablet(this) ?
                    R.mipmap.pad_ebook_tab_intro_bg : R.mipmap.ebook_tab_intro_bg));
            vb.groupChineseWord.setVisibility(View.INVISIBLE);
            vb.tvIntro.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void fail(int result, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getBookFail(int result, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void getBookShareSuccess(EBookShare bookShare) {
        dismissLoading();
        this.mBookShare = bookShare;
        SharePortraitDialog dialog = new SharePortraitDialog(mContext, mContext, 3, ScreenUtils.getScreenWidth(), 0);
        dialog.setOnItemClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_share);
        dialog.show();
    }

    @Override
    public void getBookSuccess(EBook ebook) {
        dismissLoading();
        if (ebook == null) return;
        mBook = ebook;
        mBookType = mBook.getType();
        // The presenter is told the book type before setEnglishBookData asks it to process the
        // rank list.
        presenter.setType(mBookType);
        rankTypeList = mBook.getRankTypeStates();
        setEnglishBookData();
    }

    /**
     * Rebuilds the whole screen from mBook. It runs on every load, so the keyword chips are
     * cleared first and the adapters and item decorations are guarded against duplicates.
     */
    private void setEnglishBookData() {
        GlideUtil.intoCornerForPx(contextWeakRef.get(), radius, AppContext.picUrl() + mBook.getPicresurl(), vb.ivPicEng);
        vb.ivItemBorder.setBackground(bgDrawable);
        ImageViewUtil.setFreeStatusImage(this, mBook.getFreed(), radius, vb.ivFreeEng);
        vb.tvNameEng.setText(StringUtil.initValue(mBook.getName(), 1));
        shelfStatus = mBook.getShelfStatus();
        if (shelfStatus == 0)//还没有收藏
            vb.ivCollectEng.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.pad_read_collect_not : R.mipmap.read_main_collect_not);
        else
            vb.ivCollectEng.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.pad_read_main_collect : R.mipmap.read_main_collect);
        vb.llTypeEng.removeAllViews();
        String keyword = mBook.getKeywords();

        // Keywords are split on the Chinese enumeration comma; for example "A、B" gives two chips
        // and a keyword without it gives one chip. An empty value hides the chip row.
        if (!TextUtils.isEmpty(keyword)) {
            if (keyword.contains("、")) {
                String[] textArr = keyword.split("、");
                for (String s : textArr) {
                    TextView tv = addEngView(s);
                    vb.llTypeEng.addView(tv);
                }
            } else {
                TextView tv = addEngView(keyword);
                vb.llTypeEng.addView(tv);
            }
            vb.llTypeEng.setVisibility(View.VISIBLE);
        } else {
            vb.llTypeEng.setVisibility(View.GONE);
        }

        if (mBook.getAuthor() != null && !TextUtils.isEmpty(mBook.getAuthor())) {
            vb.groupAuthor.setVisibility(View.VISIBLE);
            vb.tvAuthorEng.setText(StringUtil.initValue(mBook.getAuthor(), 1));
        } else
            vb.groupAuthor.setVisibility(View.GONE);

        // Type 1 shows the Chinese layout with a tab bar between characters and the intro. Any
        // other type shows the English layout with the lansi value and up to three words, and
        // hides the intro.
        if (mBookType == 1) {
            vb.groupLansi.setVisibility(View.GONE);
            vb.groupWord.setVisibility(View.INVISIBLE);
            vb.groupTop.setVisibility(View.GONE);
            vb.groupTopC.setVisibility(View.VISIBLE);
            //设置左上角LEVEL标志
            GlideUtil.intoDefault(this, libraryPresenter.getMainResIdForChinese(mBook.getLevelLabelId()), vb.ivLevel);
            //处理大字底下的内容
            if (mBook.getResBookDicts() != null && mBook.getResBookDicts().size() >= 1) {
                showChineseWord();
                vb.groupTab.setVisibility(View.VISIBLE);
                vb.groupChineseWord.setVisibility(View.VISIBLE);
                vb.tvIntro.setVisibility(View.INVISIBLE);
                vb.viewTabBg.setBackground(getResources().getDrawable(DensityUtil.isTablet(this) ? R.mipmap.pad_ebook_tab_word_bg : R.mipmap.ebook_tab_word_bg));
            } else {
                vb.groupTab.setVisibility(View.GONE);
                vb.groupChineseWord.setVisibility(View.INVISIBLE);
                vb.tvIntro.setVisibility(View.VISIBLE);
                vb.viewTabBg.setBackground(getResources().getDrawable(DensityUtil.isTablet(this) ? R.mipmap.pad_ebook_intro_bg : R.mipmap.ebook_intro_bg));
            }
            vb.tvIntro.setText(StringUtil.initValue(mBook.getDescription().trim(), 1));//content
            // Once the intro runs past three lines, right padding keeps the text clear of the
            // scrollbar.
            if (vb.tvIntro.getLineCount() > 3) {
                vb.tvIntro.setPadding(0, 0, (int) (4 * wScale), 0);
            }
        } else {
            vb.groupChineseWord.setVisibility(View.GONE);
            vb.tvIntro.setVisibility(View.GONE);
            vb.viewTabBg.setVisibility(View.GONE);
            vb.groupTop.setVisibility(View.VISIBLE);
            vb.groupTopC.setVisibility(View.GONE);
            //设置左上角LEVEL标志
            GlideUtil.intoDefault(this, libraryPresenter.getMainResId(mBook.getLevelLabelId()), vb.ivLevel);
            //设置蓝思值
            if (mBook.getLansiValue() != null && !TextUtils.isEmpty(mBook.getLansiValue())) {
                vb.groupLansi.setVisibility(View.VISIBLE);
                vb.tvLansi.setText(StringUtil.initValue(mBook.getLansiValue(), 1));//content
            } else
                vb.groupLansi.setVisibility(View.GONE);
            //处理小单词底下的内容
            if (mBook.getResBookDicts() != null && mBook.getResBookDicts().size() >= 1) {
                showWord();
                vb.groupWord.setVisibility(View.VISIBLE);
            } else {
                vb.groupWord.setVisibility(View.INVISIBLE);
            }
        }
        //设置大奖状态对应的标志
        vb.ivPrize.setVisibility(mBook.getBookPrizeStatus() == 0 ? View.GONE : View.VISIBLE);
        if (mBook.getBookPrizeStatus() == 2) {
            libraryPresenter.queryBookPrizeInfo(id);
        }
        //展示下方的链接图标
        if (rankTypeList != null && rankTypeList.size() >= 1) {//显示链接集合
            showLink();
            vb.rcvLink.setVisibility(View.VISIBLE);
        } else {
            vb.rcvLink.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one keyword chip: wrap-content size, 8 dp right margin, shared rounded background and
     * a custom font. The text size and padding depend on phone or tablet, and phones use a
     * narrower left padding (10) than right padding (12).
     */
    private TextView addEngView(String typeS) {
        TextView tv = new TextView(this);
        LinearLayout.LayoutParams lp = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, DensityUtil.dip2px(this, 8), 0);
        tv.setLayoutParams(lp);//width
        tv.setText(typeS);
        tv.setBackground(shapeTypeDrawable);
        tv.setTextColor(getResources().getColor(R.color.read_eng_type_color));
        tv.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        if (DensityUtil.isTablet(this)) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f * wScale);
            int padding = (int) (18 * wScale);
            int padding_V = (int) (5 * wScale);
            tv.setPadding(padding, padding_V, padding, padding_V);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12f * wScale);
            int padding = (int) (12 * wScale);
            int padding_V = (int) (3 * wScale);
            tv.setPadding((int) (10 * wScale), padding_V, padding, padding_V);
        }
        return tv;
    }

    /**
     * Hides the system UI from API 19 onward with the hide-navigation, fullscreen and sticky
     * immersive flags; the sticky flag was added in API 19. Versions 12 to 18 take a separate
     * branch, and versions 11 and below are left unchanged.
     */
    public void goneSystemUi() {
        int version = Build.VERSION.SDK_INT;
        if (version > 11 && version < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (version >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish share flows that returned through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (prizeDialog != null && prizeDialog.isShowing()) {
            prizeDialog.dismiss();
        }
        if (openVipDialog != null && openVipDialog.isShowing()) {
            openVipDialog.dismiss();
        }
        cancelTask();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            showLoading();
            isInit = false;
        }
        presenter.getBookInfo(id, type);
    }

    @Override
    public void onCancel() {

    }

    /**
     * 获得焦点时隐藏导航栏
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only re-hides the bars when focus is gained, such as after a dialog closes or the app
        // returns to the foreground.
        if (hasFocus) {
            hideNavigationBar();
        }
    }

    /**
     * Sends a web link card to one share platform; the listener receives the start, result, error
     * and cancel events.
     */
    public static void startShare(Activity activity, UMWeb web, SHARE_MEDIA share_media, UMShareListener shareListener) {
        new ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Same as the web variant, but shares a single image.
     */
    public static void startShare(Activity activity, UMImage image, SHARE_MEDIA share_media, UMShareListener shareListener) {
        new ShareAction(activity)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .withMedia(image)
                .share();
    }

    @Override
    public void onSavePicClick() {
        SharePortraitDialog.OnItemClickListener.super.onSavePicClick();
    }

    /**
     * 隐藏导航栏，导航栏重新出现时再次隐藏
     */
    private void hideNavigationBar() {
        // Sets hiding and layout flags together so the content lays out as if the bars were absent
        // and does not jump when they reappear.
        final View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Whenever the fullscreen bit is cleared, for instance when the user swipes the bars in,
        // the same flags are applied again. Each focus gain installs a fresh listener in place of
        // the old one.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        });
    }

    @Override
    public void onFriendClick() {
        UMWeb web = new UMWeb(mBookShare.getH5url());
        Glide.with(this)
                .asBitmap()
                .load(AppContext.picUrl()+mBookShare.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Falls back to the app logo when no bitmap arrives. onLoadFailed reaches
                        // this same method with the decoded logo.
                        Bitmap bitmap = resource != null ? resource : BitmapFactory.decodeResource(getResources(),R.mipmap.ic_logo);
                        String name= MMKVUtils.getInstance().getChild().getChildname();
                        String shareChildName=  ! TextUtils.isEmpty(mBookShare.getChildname())? mBookShare.getChildname(): name;
                        web.setTitle(mBookShare.getTitle());
                        UMImage thumb = new UMImage(EBookDetailLandscapeActivity.this, bitmap);
                        web.setThumb(thumb);
                        web.setDescription(mBookShare.getDescription());
                        // Title and description come from the share payload, and the link is its
                        // H5 url.
                        startShare(EBookDetailLandscapeActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed load still shares, using the logo as the thumbnail.
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    @Override
    public void onWxClick() {
        UMWeb web = new UMWeb(mBookShare.getH5url());
        Glide.with(this)
                .asBitmap()
                .load(AppContext.picUrl()+mBookShare.getPicurl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource != null ? resource : BitmapFactory.decodeResource(getResources(),R.mipmap.ic_logo);
                        String name= MMKVUtils.getInstance().getChild().getChildname();
                        String shareChildName=  ! TextUtils.isEmpty(mBookShare.getChildname())? mBookShare.getChildname(): name;
                        web.setTitle(mBookShare.getTitle());
                        UMImage thumb = new UMImage(EBookDetailLandscapeActivity.this, bitmap);
                        web.setThumb(thumb);
                        web.setDescription(mBookShare.getDescription());
                        startShare(EBookDetailLandscapeActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo), null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Only errors are acted on. When the message contains that code and the platform is either
     * WeChat target, a not-installed toast is shown; start, result and cancel events are ignored.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t.getMessage().contains("2008")) {//没有安装微信
                if (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void operFavoritesSuccess() {
        if (oper == 0) {//表示收藏
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
            vb.ivCollectEng.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.pad_read_main_collect : R.mipmap.read_main_collect);
            showCollectGif();
            shelfStatus = 1;
        } else {
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
            vb.ivCollectEng.setImageResource(DensityUtil.isTablet(this) ? R.mipmap.pad_read_collect_not : R.mipmap.read_main_collect_not);
            shelfStatus = 0;
        }
    }

    /**
     * Plays the bundled collect animation once over the button. The view is made visible first and
     * is hidden again by svgaCallback.onFinished.
     */
    private void showCollectGif() {
        vb.ivCollectGif.setVisibility(View.VISIBLE);
        vb.ivCollectGif.setLoops(1);//数量
        SVGAParser svgaParser = new SVGAParser(mContext);
        // Decoding is asynchronous, so playback from frame 0 starts in onComplete. A decode error
        // leaves the view visible with nothing loaded.
        svgaParser.decodeFromAssets("read_main_collect.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                if (vb.ivCollectGif != null) {
                    vb.ivCollectGif.setVideoItem(videoItem);
                    vb.ivCollectGif.stepToFrame(0, true);//开始播放
                }
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> list) {

            }
        });
        // The finish callback is attached right away, before decoding completes, so it is in place
        // when playback begins.
        vb.ivCollectGif.setCallback(svgaCallback);//设置回调
    }

    //中文大字展示数据
    private void showChineseWord() {
        // A new adapter is made on each call, sized with the character text size and width worked
        // out in initView.
        BaseQuickAdapter<BookDict, BaseViewHolder> chineseDictAdapter = new BookChinesePrizeDictAdapter(R.layout.recy_item_prize_chinese_word,
                new int[]{cWordSize, cWordWidth});
        chineseDictAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(EBookDetailLandscapeActivity.this, EBookChineseWordsActivity.class);
                intent.putExtra("list", (Serializable) mBook.getResBookDicts());//所有数据
                intent.putExtra("position", position);//选中条目
                startActivity(intent);
            }
        });
        chineseDictAdapter.setList(mBook.getResBookDicts());
        vb.rcvChineseWord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The RecyclerView outlives reloads, so the spacing decoration is added only once; without
        // this check every resume would add another gap.
        if (vb.rcvChineseWord.getItemDecorationCount() == 0) {
            vb.rcvChineseWord.addItemDecoration(new SpaceItemDecoration(itemSpace, 0));
        }
        vb.rcvChineseWord.setAdapter(chineseDictAdapter);
    }

    //单词展示数据，最多展示3个
    private void showWord() {
        // The adapter is created once and reused across reloads. Its text size and spacing pair is
        // fixed on the first call.
        if (bookDictAdapter == null) {
            int[] sizes;
            if (DensityUtil.isTablet(this)) {
                sizes = new int[]{(int) (12 * wScale), (int) (8 * wScale)};
            } else {
                sizes = new int[]{(int) (10 * wScale), (int) (6 * wScale)};
            }
            bookDictAdapter = new BookDictAdapter(R.layout.recy_item_read_word, sizes);
            bookDictAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Intent intent = new Intent(EBookDetailLandscapeActivity.this, EBookWordsActivity.class);
                    intent.putExtra("list", (Serializable) mBook.getResBookDicts());//所有数据
                    intent.putExtra("position", position);//选中条目
                    startActivity(intent);
                }
            });
        }
        List<BookDict> resBookDicts = mBook.getResBookDicts();
        // At most three words are shown. With five entries, positions 0 to 2 are shown, and a tap
        // still opens the full list at the tapped index.
        List<BookDict> list = resBookDicts.size() > 3 ? resBookDicts.subList(0, 3) : resBookDicts;
        bookDictAdapter.setList(list);
        vb.rcvWord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (vb.rcvWord.getItemDecorationCount() == 0) {
            vb.rcvWord.addItemDecoration(new SpaceItemDecoration((int) (14 * wScale), 0));
        }
        vb.rcvWord.setAdapter(bookDictAdapter);
    }

    //链接展示数据
    private void showLink() {
        // The click handler is attached once. It reads mBookType when first created and uses the
        // current mBook at tap time.
        if (rankTypeAdapter == null) {
            rankTypeAdapter = new BookRankTypeAdapter(R.layout.recy_item_link_read, mBookType);
            rankTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
                    RankType item = rankTypeAdapter.getData().get(position1);
                    // Remembers where a not-yet-finished link sits, so a later reload can place
                    // the star over it once it reports state 1.
                    if (item.getRankTypeState() == 0) {
                        int[] location = ViewUtils.getLocation(view.findViewById(R.id.iv_link));
                        readState = new ReadState(location, view.getMeasuredWidth(), view.getMeasuredHeight(), position1, 0);
                    }
                    // Rank types 2, 3 and 5 need the downloaded book package. Type 5 also requires
                    // a free book or a VIP flag other than 0 and 2; otherwise the VIP dialog opens
                    // and nothing else happens.
                    if (item.getRankType() == 2 || item.getRankType() == 3 || item.getRankType() == 5) {
                        if (item.getRankType() == 5) {
                            user = MMKVUtils.getInstance().getUser();
                            //免费绘本不需要校验vip，其他需要校验vip
                            if (mBook.getFreed() != 0 || (user.getVipFlag() != 0 && user.getVipFlag() != 2)) {
                            } else {
                                showOpenVipDialog();
                                return;
                            }
                        }
                        if (mBook != null) {
                            fodlerPath = FileUtils.getBookZipsDownloadedFolder(mBook.getBookid() + "", "readbook");
                            // A ".stu" status file in the book folder means the package is already
                            // there, so the link opens directly; otherwise the download dialog
                            // runs and opens it on success.
                            if (FileUtils.checkStatusExist(fodlerPath, mBook.getBookid() + ".stu")) {
                                clickItem(item, position1);
                            } else {
                                showDownLoadDialog(item, position1, fodlerPath, "");
                            }
                        }
                    } else {
                        clickItem(item, position1);
                    }
                }
            });
        }
        // The presenter rewrites the rank list before it is shown. showWriter and the star check
        // below both read the rewritten list.
        rankTypeList = presenter.getRankTypeList(rankTypeList);
        showWriter();
        // Shows the star only if the remembered link now reports state 1. For example, with w =
        // 300, an item 100 wide and an item x of 500, left = 100 and leftMargin = 400, so the
        // star's left edge moves half of the difference between w and the item size to the left of
        // the item.
        if (readState != null && rankTypeList.get(readState.getPosition()).getRankTypeState() == 1) {
            int[] location = readState.getLocation();
            int width = readState.getWidth();
            ConstraintLayout.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) vb.ivGif.getLayoutParams();
            int w = (int) ((DensityUtil.isTablet(this) ? 0.292 : 0.467) * ViewUtils.getHeightForLand());
            int left = (w - width) / 2;
            int topCenter = (w - readState.getHeight()) / 2;
            int left1 = location[0] - left;
            int top = location[1] - topCenter;
            lp.leftMargin = left1;
            lp.topMargin = top;
            GlideUtil.intoDefault(this, R.drawable.spell_star_bg, vb.ivGif);
            vb.ivGif.setVisibility(View.VISIBLE);
            // The star stays for one second, after which the timer hides it and clears readState.
            setGifTimer();
        }
        rankTypeAdapter.setList(rankTypeList);
        vb.rcvLink.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        vb.rcvLink.setAdapter(rankTypeAdapter);
    }

    private void showDownLoadDialog(final RankType item, final int position1, String fodlerPath, String str) {
        // Playback is stopped before the download dialog opens.
        MediaPlayerManager.stop();
        final ReadDownloadDialog scienceDownloadDialogFragment = new ReadDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new ReadDownloadDialog.OnClickListener() {
            // On success the dialog closes and the same link is opened with its original position.
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, position1);
            }

            @Override
            public void dimiss() {
                ReadDownloadDialog.OnClickListener.super.dimiss();
            }
        });
        Bundle args = new Bundle();
        args.putSerializable("book", mBook);
        args.putString("fodlerPath", fodlerPath);
        // Every caller here passes an empty file name.
        args.putString("fileName", str);
        scienceDownloadDialogFragment.setArguments(args);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void showOpenVipDialog() {
        openVipDialog = new ReadOpenVipDialog(this);
        openVipDialog.setOnClickListener(new ReadOpenVipDialog.OnClickListener() {
            @Override
            public void next() {
                vipBuyH5 = mBook.getVipBuyH5();
                if (TextUtils.isEmpty(vipBuyH5)) return;
                Intent intent = new Intent(mContext, PageUtils.intentToH5(vipBuyH5));
                intent.putExtra("type", 4);
                intent.putExtra("url", vipBuyH5);
                intent.putExtra("bookId", id);
                intent.putExtra("albumId", mBook.getAlbumid());
                intent.putExtra("source", 2);
                startActivity(intent);
            }
        });
        // The dialog is shown only if isValidActivity allows it.
        if (isValidActivity()) {
            openVipDialog.show();
        }
    }

    private void clickItem(RankType item, int position1) {
        // The presenter chooses the target screen from the link and the book's show type and
        // orientation; null means the link opens nothing. fodlerPath holds whatever the last
        // download check stored, or null if none has run.
        Class cls = presenter.clickItem(item, mBook.getShowtype(), mBook.getPortait());
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            intent.putExtra("book", mBook);
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", position1);
            startActivity(intent);
        }
    }

    /**
     * 对应类型的链接已完成时展示“我的作品”入口
     */
    private void showWriter() {
        // The writer button appears only when the link tied to the user's own work is finished:
        // rank type 5 for type 1 books and rank type 3 otherwise, with state 1.
        boolean isShow = false;
        if (rankTypeList != null && rankTypeList.size() > 0) {
            int userRankType = mBookType == 1 ? 5 : 3;
            for (RankType type : rankTypeList) {
                if (type.getRankType() == userRankType && type.getRankTypeState() == 1) {
                    isShow = true;
                    break;
                }
            }
        }
        vb.ivWriter.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Schedules a one-shot task one second ahead on a background Timer thread. The task posts back
     * to the UI thread because view changes must happen there.
     */
    private void setGifTimer() {
        gifTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only acts while a star is pending, then cancels its own timer so the
                        // thread ends.
                        if (rankTypeAdapter != null && readState != null) {
                            vb.ivGif.setVisibility(View.INVISIBLE);
                            readState = null;
                            cancelTask();
                        }
                    }
                });
            }
        };
        gifTimer.schedule(task, 1000);
    }

    /**
     * Stops and releases the star timer; any exception from cancelling still leaves gifTimer
     * cleared. Calling it when no timer exists does nothing.
     */
    private void cancelTask() {
        try {
            if (gifTimer != null) {
                gifTimer.cancel();
                gifTimer.purge();
                gifTimer = null;
            }
        } catch (Exception e) {
            gifTimer = null;
        }
    }

    /**
     * Shares from the prize dialog. If the prize data has a work share page, a work card is built
     * from the read count, the work's rank number and the book name; otherwise the book's own
     * share payload is used.
     */
    private void setShare(int position, BookEndPrize bean) {
        if (bean == null) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        if (bean.getBookWork() != null && !TextUtils.isEmpty(bean.getBookWork().getWorkShareH5())) {//显示作品分享
            ShareUtils.setShareUrl(EBookDetailLandscapeActivity.this, position, bean.getBookWork().getWorkShareH5(), AppContext.picUrl() + bean.getPicresurl(), "我在阅读星APP已阅读"
                    + bean.getReadBookNum() + "本,这是第" + bean.getBookWork().getWorkRankNum() + "个作品《" + bean.getName() + "》", "阅读星-独家引进培生英文绘本和中文大奖绘本，让每个孩子都成为自信的双语阅读者", null);
        } else {
            EBookShare mBookShare = bean.getBookShareResult();
            // Without a nested share payload the share is skipped silently, while a null prize
            // bean shows a toast.
            if (mBookShare == null) return;
            ShareUtils.setShareUrl(EBookDetailLandscapeActivity.this, position, mBookShare.getH5url(), AppContext.picUrl() + mBookShare.getPicurl(),
                    mBookShare.getTitle(), mBookShare.getDescription(), null);
        }
    }

    @Override
    public void queryBookPrizeInfo(BookEndPrize bean) {
        dismissLoading();
        if (bean == null) return;
        prizeDialog = new ReadPrizeDialog(this, mBookType, bean);
        prizeDialog.setOnClickListener(new ReadPrizeDialog.OnClickListener() {
            @Override
            public void onNext() {
                prizeDialog.dismiss();
                // "Next" opens the first link with rank type 2, running the same download check as
                // a tap in the link row. If no such link exists, it only closes the dialog.
                if (rankTypeList != null && rankTypeList.size() > 0) {
                    for (RankType data : rankTypeList) {
                        if (data.getRankType() == 2) {
                            if (mBook != null) {
                                int position = rankTypeList.indexOf(data);
                                fodlerPath = FileUtils.getBookZipsDownloadedFolder(mBook.getBookid() + "", "readbook");
                                if (FileUtils.checkStatusExist(fodlerPath, mBook.getBookid() + ".stu")) {
                                    clickItem(data, position);
                                } else {
                                    showDownLoadDialog(data, position, fodlerPath, "");
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onRead(EBook book) {
                prizeDialog.dismiss();
                //获取绘本信息
                id = book.getBookid();
                showLoading();
                presenter.getBookInfo(id, type);
            }

            @Override
            public void onReadAlbum(HomeInfo.Album album) {
                prizeDialog.dismiss();
                Intent intent = new Intent(EBookDetailLandscapeActivity.this, AlbumActivity.class);
                intent.putExtra("id", album.getAlbumid());
                startActivity(intent);
            }

            @Override
            public void onShare(int position) {
                setShare(position, bean);
            }
        });
        // Skips showing when the activity is already finishing, since the reply can arrive after
        // the user has left.
        if (!isFinishing())
            prizeDialog.show();
    }

}
