/*
 * Plays one word video at a time from a BookDict list passed in the launching intent, with the
 * system bars hidden. initData reads the list and start index, then setCurrentPage updates the
 * page counter and arrow images and hands the word's video path to playerVideo, which releases any
 * earlier player before starting the new clip. The arrow buttons shift wordPosition by one and
 * call setCurrentPage again, so wordPosition ties the counter, arrows and video together.
 * playerVideo reads hScale and radius, which initView sets from the screen size.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEbookChineseWordsBinding;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import java.util.List;

import cn.jzvd.JZDataSource;

public class EBookChineseWordsActivity extends BaseActivity<ActivityEbookChineseWordsBinding> implements VideoPlayListener {

    private static final String TAG = "EBookChineseWordsActivity";

    private BookDict bookDict;//单词对象

    private int curPos;//当前列表的索引
    private View currentView;


    private int wordPosition;//当前单词的位置
    private List<BookDict> list;

    @InjectPresenter
    public SciencePresenter sciencePresenter;

    private float pagerWScale;
    private float pagerHScale;

    /**
     * Set in initView: hScale comes from ViewUtils.getHeightScale with base 820 on tablets or 374
     * on phones, and wScale is screen height times a fixed ratio.
     */
    private float wScale;
    private float hScale;
    /**
     * Border corner radius in px from initView (52 or 30 times hScale); playerVideo rounds the
     * player to this plus 6 * hScale, e.g. 52 + 6 = 58 on a tablet with hScale 1.
     */
    private int radius;

    /**
     * media is appended to AppContext.picUrl() both for the poster frame URL and for the data
     * source, so both point at the same file.
     */
    private void playerVideo(String media) {

        String videoFirstFrameUrl = VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + media);
        GlideUtil.intoCornerForPxNotPlaceholder(mContext, (int) (15f * hScale), videoFirstFrameUrl, vb.jzvdStd.posterImageView);
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() + media , "");
        // Progress saving is turned off so each word's clip starts at the beginning instead of a
        // stored position, including when a word is revisited.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(videoDataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.setRadius((int) (radius + 6 * hScale));
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setVideoPlayListener(this);


    }


    /**
     * Page text is 1-based, e.g. wordPosition 2 of 5 shows 3 and 5. Arrow images follow three
     * cases: index 0 shows previous disabled, the last index shows next disabled, and any other
     * index shows both enabled; with a single word, index 0 takes the first case.
     */
    private void setCurrentPage() {
        vb.tvPage.setText((wordPosition + 1) + "");
        vb.tvPageTotal.setText(list.size() + "");
        if (wordPosition < list.size()) {
            bookDict = list.get(wordPosition);
            playerVideo(bookDict.getWordVideo());
        }
        if (wordPosition == 0) {
            GlideUtil.intoDefault(this, R.mipmap.read_word_pre_disabled, vb.ivPre);
            GlideUtil.intoDefault(this, R.mipmap.read_word_next, vb.ivNext);
        } else if (wordPosition == list.size() - 1) {
            GlideUtil.intoDefault(this, R.mipmap.read_word_pre, vb.ivPre);
            GlideUtil.intoDefault(this, R.mipmap.read_word_next_disabled, vb.ivNext);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.read_word_pre, vb.ivPre);
            GlideUtil.intoDefault(this, R.mipmap.read_word_next, vb.ivNext);
        }
    }


    /************************************ViewMethods**********************************************/

    @Override
    public void initClick() {

        RxView.clicks(vb.icBack, view -> finish());

        // Previous moves only from index 1 or higher, so wordPosition never drops below 0;
        // setCurrentPage then starts the new word's video.
        RxView.clicks(vb.ivPre, view -> {
            if (wordPosition >= 1) {
                wordPosition = wordPosition - 1;
                setCurrentPage();
            }
        });

        // Next stops at list.size() - 1 and reads list on each click, so it relies on initData
        // having loaded the list.
        RxView.clicks(vb.ivNext, view -> {
            if (wordPosition < list.size() - 1) {
                wordPosition = wordPosition + 1;
                setCurrentPage();
            }
        });

    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            // The list extra is an unchecked cast from the Serializable value, and position
            // defaults to 0 when absent. Nothing plays unless the list is non-empty and the
            // position is below its size.
            list = (List<BookDict>) getIntent().getSerializableExtra("list");
            wordPosition = getIntent().getIntExtra("position", 0);
            if (list != null && list.size() >= 1 && wordPosition < list.size()) {
                bookDict = list.get(wordPosition);
                setCurrentPage();
            }
        }
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // Hiding the bars once does not hold when the system shows them again, so this listener
        // hides the status and navigation bars on every visibility change.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);

        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Each branch computes the pager's intended w x h and side padding, and changes the
        // pager's layout params only when w plus both paddings is wider than the screen.
        if (DensityUtil.isTablet(this)) {
            hScale = ViewUtils.getHeightScale(820);
            wScale = ScreenUtils.getScreenHeight() * 1.4390244F / 1180F;

            // With hScale 1, h = 540 and w = (int)(540 * 1.7777778) = 960.
            int h = (int) (540*hScale);
            int w = (int) (h * 1.7777778F);
            int pagerPadding = (int) (110*wScale);

            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.read_word_page_color, (int) (23*hScale), 0);
            vb.viewPage.setBackground(drawableShape);

            radius=(int) (52*hScale);
            GradientDrawable drawableStrokeShapeForpx1 = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (8 * hScale), R.color.white);
            vb.viewBorder.setBackground(drawableStrokeShapeForpx1);
            GlideUtil.intoDefault(this,R.mipmap.pad_read_word_bg,vb.ivBg);

            // When the pager plus padding is wider than ScreenUtils.getScreenWidth(), the pager shrinks to the real
            // width minus padding, keeping w:h, e.g. real 800 with w 960, h 540 gives 800 x 450.
            if(w+2*pagerPadding > ScreenUtils.getScreenWidth()){
                int real = ViewUtils.getWidthForReal(mContext)- 2*pagerPadding;

                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vb.viewpager.getLayoutParams();
                lp.width = (int) real;
                // Multiplying by 1.0f makes real / w a float division; with ints, 800 / 960 would
                // give 0 and a zero height.
                lp.height = (int)(real/(1.0f*w)*h);
            }

        } else {
            // With hScale 1, h = 350 and w = (int)(350 * 1.7714286) = 620, so the pager is resized
            // only when 620 plus twice pagerPadding exceeds the screen width.
            hScale = ViewUtils.getHeightScale(374);
            wScale = ScreenUtils.getScreenHeight() * 2.1653333F / 812F;

            int h = (int) (350*hScale);
            int w = (int) (h * 1.7714286F);
            int pagerPadding = (int) (96*wScale);

            GradientDrawable drawableShape = ImageUtils.getDrawableShapeTB(R.color.read_word_page_color, (int) (18*hScale), 0,  0, (int) (18*hScale));
            vb.viewPage.setBackground(drawableShape);

            radius=(int) (30*hScale);
            GradientDrawable drawableStrokeShapeForpx1 = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (6 * hScale), R.color.white);
            vb.viewBorder.setBackground(drawableStrokeShapeForpx1);
            GlideUtil.intoDefault(this,R.mipmap.read_word_bg,vb.ivBg);

            // Same shrink as the tablet branch, e.g. real 700 with w 620 and h 350 gives 700 x
            // (int)(700 / 620.0 * 350) = 700 x 395.
            if(w+2*pagerPadding > ScreenUtils.getScreenWidth()){
                int real = ViewUtils.getWidthForReal(mContext)- 2*pagerPadding;

                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vb.viewpager.getLayoutParams();
                lp.width = (int) real;
                lp.height = (int)(real/(1.0f*w)*h);
            }

        }
    }


    @Override
    public void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // goOnPlayOnPause pauses the active player while the activity is in the background, and
        // goOnPlayOnResume in onResume resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
