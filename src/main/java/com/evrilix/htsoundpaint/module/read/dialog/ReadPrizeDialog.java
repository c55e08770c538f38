/*
 * Builds a full-screen reading-reward dialog from a BookEndPrize, choosing one of two layouts by
 * book type. The constructor precomputes pixel sizes and drawables from tablet or phone design
 * scales. onCreate then runs initView, initData and initClick in order, because the later two use
 * the binding that initView inflates. Type 1 goes through setChinesePrize and showChineseWord, and
 * every other type goes through setEnglishPrize and showWord. Button taps are handed to the caller
 * through OnClickListener. show and dismiss hide the system bars and swap the word-count badge
 * background.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogReadPrizeBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.read.adapter.BookChinesePrizeDictAdapter;
import com.evrilix.htsoundpaint.module.read.adapter.BookPrizeDictAdapter;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.module.read.model.BookEndPrize;
import com.evrilix.htsoundpaint.module.read.model.BookWork;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

/**
 * Used once per reward screen. The prize and book type are fixed at construction and are read
 * again by the click handlers after onCreate.
 */
public class ReadPrizeDialog extends Dialog {
    private static final String TAG = "ReadPrizeDialog";
    private Context mContext;
    private BookEndPrize mPrize;
    /**
     * A value of 1 selects the layout built by setChinesePrize and lets the second recommendation
     * slot open an album. Any other value uses setEnglishPrize.
     */
    private int mBookType;
    private RelativeLayout.LayoutParams contentParams;
    private DialogReadPrizeBinding vb;
    private ReadPrizeDialog.OnClickListener mOnClickListener;
    /**
     * Scale factors for the current screen, taken from a reference design size. Each size field
     * below is a design value times one of these, truncated by the int cast.
     */
    private float wScale, hScale;
    private int numSize;
    private int wordTextSize, bgRadius, horSpace, verticalSpace;

    private int wordBgRadius;
    private int tvBooknumSize;
    private int minWidth;
    private int padding;
    private int cWordSize, cHorSpace, cVerticalSpace;
    private Drawable wordCountBg;
    private Drawable bgDrawable;
    /**
     * Column count of the grid in showChineseWord: 4 on tablets and 3 on phones.
     */
    private int spaceCount;
    private int scrollPadding;
    private int introSize;
    private int rcvPadding;

    /**
     * Tablets scale from a 1180 by 820 design and phones from 812 by 374, and every metric is
     * derived once here. For example, with wScale 0.75 the tablet padding is (int)(9 * 0.75) =
     * (int)6.75 = 6 px. On phones numSize is scaled by hScale rather than wScale.
     */
    public ReadPrizeDialog(Context context, int bookType, BookEndPrize prize) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        mPrize = prize;
        mBookType = bookType;
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForPad(1180);
            hScale = ViewUtils.getHeightScaleForLand(820);

            numSize = (int) (44 * wScale);
            wordTextSize = (int) (20 * wScale);
            bgRadius = (int) (20 * wScale);
            horSpace = (int) (22 * hScale);
            verticalSpace = (int) (20 * hScale);

            wordBgRadius = (int) (22 * wScale);

            tvBooknumSize = (int) (14 * wScale);
            minWidth = (int) (40 * wScale);
            padding = (int) (9 * wScale);
            int transValue = 1;
            cWordSize = (int) (45 * wScale);
            cHorSpace = (int) (22 * wScale);
            cVerticalSpace = (int) (20 * wScale);
            // The corner radius follows hScale, while the stroked border drawable below follows
            // wScale for both radius and stroke width.
            wordCountBg = ImageUtils.getDrawableShape(R.color.book_bg, (int) (25 * hScale), transValue);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, (int) (26 * wScale), (int) (4 * wScale), R.color.select_pic_border);
            spaceCount = 4;
            scrollPadding = (int) (16 * wScale);
            introSize = (int) (12 * wScale);
            rcvPadding = (int) (13 * wScale);

        } else {
            wScale = ViewUtils.getWidthScaleForPad(812);
            hScale = ViewUtils.getHeightScaleForLand(374);

            numSize = (int) (26 * hScale);
            wordTextSize = (int) (14 * wScale);
            bgRadius = (int) (6 * wScale);
            horSpace = (int) (10 * wScale);
            verticalSpace = (int) (8 * wScale);

            wordBgRadius = (int) (15 * wScale);

            tvBooknumSize = (int) (10 * wScale);
            minWidth = (int) (28 * wScale);
            padding = (int) (6 * wScale);

            int transValue = 1;
            cWordSize = (int) (38 * wScale);
            cHorSpace = (int) (20 * wScale);
            cVerticalSpace = (int) (12 * wScale);
            wordCountBg = ImageUtils.getDrawableShape(R.color.book_bg, (int) (18 * hScale), transValue);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, (int) (16 * wScale), (int) (5 * wScale), R.color.select_pic_border);

            spaceCount = 3;
            scrollPadding = (int) (16 * wScale);
            rcvPadding = (int) (17 * wScale);
        }
    }

    /**
     * Lays the dialog out over the whole screen and styles the scroll areas. It has to run before
     * initData, because it creates vb.
     */
    private void initView() {
        vb = DialogReadPrizeBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // On API 28 and above, the window may also draw into the short-edge display cutout and lay
        // out behind the status bar. Height is MATCH_PARENT on both branches.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // Zero decor padding lets the inflated root reach the window edges instead of keeping the
        // dialog theme's inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);

        Drawable drawable = ImageUtils.getDrawableShape(R.color.read_prize_word_bg, wordBgRadius, 1);
        vb.viewWordBg.setBackground(drawable);
        vb.ivItemBorder.setBackground(bgDrawable);

        // A 4 * wScale scrollbar that never fades tells the user that the intro text and the
        // character grid can scroll.
        vb.tvIntro.setScrollBarSize((int) (4 * wScale));
        vb.tvIntro.setScrollbarFadingEnabled(false);
        vb.tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        vb.wordChineseRecyclerview.setScrollBarSize((int) (4 * wScale));
        vb.wordChineseRecyclerview.setScrollbarFadingEnabled(false);
        // The custom track and thumb drawables need API 29. Older devices keep the default
        // scrollbar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Drawable trackDrawable = ImageUtils.getDrawableShape(R.color.prize_bar_process, (int) (2 * wScale), 0);
            Drawable thumbDrawable = ImageUtils.getDrawableShape(R.color.read_bar_default, (int) (2 * wScale), 0);
            vb.tvIntro.setVerticalScrollbarTrackDrawable(trackDrawable);
            vb.tvIntro.setVerticalScrollbarThumbDrawable(thumbDrawable);
            vb.wordChineseRecyclerview.setVerticalScrollbarTrackDrawable(trackDrawable);
            vb.wordChineseRecyclerview.setVerticalScrollbarThumbDrawable(thumbDrawable);
        }

    }

    /**
     * Fills the shared header, which is the read-book count and the cover, and then branches on
     * book type. mPrize must be non-null by now, since it is dereferenced without a check.
     */
    private void initData() {
        vb.tvReadNum.setText(mPrize.getReadBookNum() + "");
        vb.tvReadNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize);
        GlideUtil.intoCornerForPx(mContext, (int) (16 * wScale), AppContext.picUrl() + mPrize.getPicresurl(), vb.ivPic);
        if (mBookType == 1) {
            setChinesePrize();
        } else {
            setEnglishPrize();
        }

    }

    /**
     * Fills the type-1 layout. The lower area shows the dictionary grid, or the description if
     * there are no entries, or neither if both are empty.
     */
    private void setChinesePrize() {
        //中文
        vb.tvChineseWordnum.setText("阅读量：" + mPrize.getWordnum() + "个字");
        vb.tvChineseWordnum.setBackground(wordCountBg);
        vb.tvLansi.setVisibility(View.INVISIBLE);
        vb.tvWordnum.setVisibility(View.INVISIBLE);
        vb.tvChineseWordnum.setVisibility(View.VISIBLE);

        vb.tvLabel1.setText("完成了作品秀");
        vb.groupFirstLabel.setVisibility(View.INVISIBLE);
        // The finished flag is treated as a boolean where 0 means unfinished, and it sets the
        // label colour and the radio icon.
        if (mPrize.getChineseBookFinishedStroy() == 0) {
            //未完成
            vb.tvLabel1.setTextColor(mContext.getColor(R.color.read_prize_unfinish));
            GlideUtil.intoDefault(mContext, R.mipmap.read_prize_radio_nor, vb.ivFlag1);
        } else {
            //完成
            vb.tvLabel1.setTextColor(mContext.getColor(R.color.text_color_new));
            GlideUtil.intoDefault(mContext, R.mipmap.pad_read_prize_radio, vb.ivFlag1);
        }

        // When there are no quizzes, label 4 is reworded and the count and its trailing label are
        // hidden, so no "0" count is shown.
        if (mPrize.getQuizNum() > 0) {
            vb.tvQuizNum.setText(mPrize.getQuizNum() + "");
            vb.tvLabel5.setText("道练习，提升了中文阅读能力");
        } else {
            vb.tvLabel4.setText("完成了整本书阅读");
            vb.tvQuizNum.setVisibility(View.INVISIBLE);
            vb.tvLabel5.setVisibility(View.INVISIBLE);
        }
        vb.tvLabel7.setText("个重点字词");


        int wordNum = 0;
        // A non-empty dictionary list takes priority over the description. The count shown is
        // simply the list size.
        if (mPrize.getResBookDicts() != null && mPrize.getResBookDicts().size() > 0) {
            vb.groupLabel3.setVisibility(View.VISIBLE);
            wordNum = mPrize.getResBookDicts().size();
            vb.tvWordNum.setText(wordNum + "");
            showChineseWord(mPrize.getResBookDicts());
            vb.tvIntro.setVisibility(View.INVISIBLE);
        } else if (!TextUtils.isEmpty(mPrize.getDescription())) {
            vb.groupLabel3.setVisibility(View.GONE);
            vb.tvIntro.setVisibility(View.VISIBLE);
            vb.tvIntro.setText(StringUtil.initValue(mPrize.getDescription(), 1));
            // The line count is only valid once the TextView has been laid out, so the check is
            // posted to run after layout.
            vb.tvIntro.post(new Runnable() {
                @Override
                public void run() {//超过4行时为滚动条留出空间
                    if (vb.tvIntro.getLineCount() > 4) {
                        vb.tvIntro.setPadding(0, 0, scrollPadding, 0);
                    }
                }
            });
            vb.layoutRcv.setVisibility(View.INVISIBLE);
        }
        List<EBook> mRecomBooks = mPrize.getRecomBooks();
        // size stays 0 when there are no recommendations, so the else-if below never indexes a
        // null or short list.
        int size = 0;
        if (mRecomBooks != null && mRecomBooks.size() > 0) {
            GlideUtil.intoCornerForPx(mContext, (int) (10 * wScale), AppContext.picUrl() + mRecomBooks.get(0).getPicresurl(), vb.ivPic1);
            vb.readLayout1.setVisibility(View.VISIBLE);
            size = mRecomBooks.size();
        }

        //系列书籍
        HomeInfo.Album album = mPrize.getAlbumDTO();
        // The album takes the second slot ahead of a second recommended book. For example, with no
        // album and three books, slot 2 shows book index 1 with the plain book icon.
        if (album != null) {
            GlideUtil.intoCornerForPx(mContext, (int) (10 * wScale), AppContext.picUrl() + album.getPicresurl(), vb.ivPic2);
            vb.readLayout2.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.read_prize_book_series, vb.ivRead2);
            // The book-count badge only appears for a positive count. Its padding and minimum
            // width come from the constructor's device-specific values.
            if (album.getBooknum() > 0) {
                vb.tvItemBooknum.setMinimumWidth(minWidth);
                vb.tvItemBooknum.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvBooknumSize);
                vb.tvItemBooknum.setPadding(padding, (int) (1 * hScale), padding, (int) (1 * hScale));
                vb.tvItemBooknum.setText(album.getBooknum() + "本");
                vb.tvItemBooknum.setVisibility(View.VISIBLE);
            }
        } else if (size > 1) {
            GlideUtil.intoCornerForPx(mContext, (int) (10 * wScale), AppContext.picUrl() + mRecomBooks.get(1).getPicresurl(), vb.ivPic2);
            vb.readLayout2.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.read_prize_book, vb.ivRead2);
        }
    }

    /**
     * Fills the other-type layout. There is no album slot, and the two recommendation slots show
     * books 0 and 1 when they exist.
     */
    private void setEnglishPrize() {
        vb.tvLansi.setText("蓝思值：" + mPrize.getLansiValue());
        vb.tvWordnum.setText("阅读量：" + mPrize.getWordnum() + "个单词");

        vb.tvLansi.setVisibility(View.VISIBLE);
        vb.tvWordnum.setVisibility(View.VISIBLE);
        vb.tvChineseWordnum.setVisibility(View.GONE);
        // Without a BookWork, the speaking count and best score keep whatever the layout defines.
        if (mPrize.getBookWork() != null) {
            BookWork work = mPrize.getBookWork();
            vb.tvSpeakNum.setText(work.getThisSpeakNum() + "");
            vb.tvBestScore.setText(work.getThisSpeakTopScore() + "");
        }
        // Unlike the type-1 path, the quiz count is always written, even when it is 0.
        vb.tvQuizNum.setText(mPrize.getQuizNum() + "");
        int wordNum = 0;
        if (mPrize.getResBookDicts() != null && mPrize.getResBookDicts().size() > 0) {
            wordNum = mPrize.getResBookDicts().size();
            vb.tvWordNum.setText(wordNum + "");
            showWord(mPrize.getResBookDicts());
        }
        List<EBook> mRecomBooks = mPrize.getRecomBooks();
        if (mRecomBooks != null && mRecomBooks.size() > 0) {
            GlideUtil.intoCornerForPx(mContext, (int) (10 * wScale), AppContext.picUrl() + mRecomBooks.get(0).getPicresurl(), vb.ivPic1);
            vb.readLayout1.setVisibility(View.VISIBLE);
            if (mRecomBooks.size() > 1) {
                GlideUtil.intoCornerForPx(mContext, (int) (10 * wScale), AppContext.picUrl() + mRecomBooks.get(1).getPicresurl(), vb.ivPic2);
                vb.readLayout2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows dictionary entries as a grid with spaceCount columns in the type-1 container, and
     * hides the other-type container.
     */
    private void showChineseWord(List<BookDict> list) {
        vb.layoutRcv.setVisibility(View.GONE);
        vb.layoutRcvChinese.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams rcvParams = (RelativeLayout.LayoutParams) vb.wordChineseRecyclerview.getLayoutParams();
        rcvParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Up to 3 entries wrap their content and are centred by CENTER_IN_PARENT. More entries
        // fill the width from the left, with rcvPadding on the right for the scrollbar. On phones
        // rcvPadding is 17 * wScale.
        if (list.size() > 3) {
            //从左侧开始排列
            rcvParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vb.wordChineseRecyclerview.setPadding(0, 0, rcvPadding, 0);
        } else {
            //居中显示
            rcvParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // A new adapter and layout manager are created on every call, and the list replaces any
        // earlier data.
        BookChinesePrizeDictAdapter adapter = new BookChinesePrizeDictAdapter(R.layout.recy_item_prize_chinese_word, new int[]{cWordSize});
        adapter.setList(list);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, spaceCount);
        vb.wordChineseRecyclerview.setLayoutManager(layoutManager);
        // The spacing decoration is added only when none exists yet, so a repeated call does not
        // stack spacing.
        if (vb.wordChineseRecyclerview.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(spaceCount, cHorSpace, cVerticalSpace, false);
            vb.wordChineseRecyclerview.addItemDecoration(itemDecoration);
        }
        vb.wordChineseRecyclerview.setAdapter(adapter);
    }

    /**
     * Other-type counterpart of showWord: a fixed two-column grid whose sizes come from bgRadius,
     * wordTextSize, horSpace and verticalSpace.
     */
    private void showWord(List<BookDict> list) {
        vb.layoutRcv.setVisibility(View.VISIBLE);
        vb.layoutRcvChinese.setVisibility(View.INVISIBLE);
        BookPrizeDictAdapter adapter = new BookPrizeDictAdapter(R.layout.recy_item_prize_word, new int[]{bgRadius, bgRadius, wordTextSize});
        adapter.setList(list);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        vb.wordRecyclerview.setLayoutManager(layoutManager);
        if (vb.wordRecyclerview.getItemDecorationCount() == 0) {
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, horSpace, verticalSpace, false);
            vb.wordRecyclerview.addItemDecoration(itemDecoration);
        }
        vb.wordRecyclerview.setAdapter(adapter);
    }

    /**
     * Binds taps through RxView. Every callback checks mOnClickListener for null first, so a
     * dialog without a listener only closes or reveals the share group.
     */
    private void initClick() {
        RxView.clicks(vb.ivClose, view -> {
            dismiss();
        });

        RxView.clicks(vb.ivShare, view -> {
            vb.groupShare.setVisibility(View.VISIBLE);
        });

        RxView.clicks(vb.ivAgain, view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onNext();
            }
        });
        RxView.clicks(vb.tvWx, view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onShare(ShareUtils.WX);
            }
        });
        RxView.clicks(vb.tvFriend, view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onShare(ShareUtils.WXCIRCLE);
            }
        });
        // Reloads the first cover and passes the first recommended book to onRead. Nothing happens
        // when the list is null or empty.
        RxView.clicks(vb.readLayout1, view -> {
            if (mPrize == null) {
                return;
            }
            if (mPrize.getRecomBooks() != null && mPrize.getRecomBooks().size() > 0) {
                List<EBook> mRecomBooks = mPrize.getRecomBooks();
                GlideUtil.intoCornerForPx(mContext, (int) (10 * wScale), AppContext.picUrl() + mRecomBooks.get(0).getPicresurl(), vb.ivPic1);
                if (mOnClickListener != null) {
                    mOnClickListener.onRead(mRecomBooks.get(0));
                }
            }


        });
        // Follows the same priority as setChinesePrize. A type-1 prize with an album calls
        // onReadAlbum. Otherwise the second book is used, but only if at least two exist.
        RxView.clicks(vb.readLayout2, view -> {
            if (mPrize == null) {
                return;
            }
            if (mBookType == 1 && mPrize.getAlbumDTO() != null) {
                HomeInfo.Album album = mPrize.getAlbumDTO();
                if (mOnClickListener != null) {
                    mOnClickListener.onReadAlbum(album);
                }
            } else if (mPrize.getRecomBooks() != null && mPrize.getRecomBooks().size() > 0) {
                List<EBook> mRecomBooks = mPrize.getRecomBooks();
                if (mRecomBooks.size() > 1) {
                    GlideUtil.intoCornerForPx(mContext, (int) (10 * wScale), AppContext.picUrl() + mRecomBooks.get(1).getPicresurl(), vb.ivPic2);
                    if (mOnClickListener != null) {
                        mOnClickListener.onRead(mRecomBooks.get(1));
                    }
                }
            }


        });
    }

    @Override
    public void show() {
        // The window is not focusable while it first appears. Focus is restored only after the BarUtils
        // calls, so the window cannot take focus before they run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // The bar-hiding calls come after super.show, once the window's decor view exists.
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        BarUtils.setStatusBarVisibility(getWindow(), false);
        // This puts back the badge background that dismiss cleared. vb is still null if onCreate
        // has not run.
        if (mBookType == 1 && vb != null) {
            vb.tvChineseWordnum.setBackground(wordCountBg);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void dismiss() {
        // Media playback is released before the dialog closes, whichever control triggered the
        // dismissal.
        MediaPlayerManager.release();
        // The badge background is cleared here and applied again in show, so a dialog that is
        // shown again keeps it.
        if (vb != null) {
            vb.tvChineseWordnum.setBackground(null);
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    public ReadPrizeDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(ReadPrizeDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Callbacks for the dialog's actions. shareType receives ShareUtils.WX or ShareUtils.WXCIRCLE
     * from the two share buttons.
     */
    public interface OnClickListener {

        void onNext();

        void onShare(int shareType);

        void onRead(EBook book);

        void onReadAlbum(HomeInfo.Album album);
    }


}
