/*
 * Shows a word list in a non-looping pager and plays each word's audio through MediaPlayerManager,
 * with the system bars hidden. initData reads the list and start index from the intent, starts the
 * first word's audio and builds the pager in setViewPager. From then on, onPageSelected keeps
 * wordPosition in step with the pager, refreshes the counter and arrows via setCurrentPage,
 * replays audio and updates currentView through setBorder. Arrow clicks and swipes both reach it,
 * while dispatchTouchEvent blocks swipes past either end. onCompletion resets the voice icon on
 * currentView, and onDestroy stops and releases the player.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEbookWordsBinding;
import com.evrilix.htsoundpaint.module.read.adapter.WordPagerAdapter;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class EBookWordsActivity extends BaseActivity<ActivityEbookWordsBinding> implements MediaPlayer.OnCompletionListener {

    private static final String TAG = "EBookWordsActivity";

    private BookDict bookDict;//单词对象

    private int curPos;//当前列表的索引
    /**
     * Page view found by setBorder for wordPosition; onCompletion resets its voice icon, and it
     * stays null until setBorder finds a page.
     */
    private View currentView;


    private int wordPosition;//当前单词的位置
    private List<BookDict> list;

    @InjectPresenter
    public SciencePresenter sciencePresenter;


    private float pagerWScale;
    private float pagerHScale;

    private float wScale;
    private float hScale;

    /**
     * Walks the pager's children: the first must be a ViewPager2, whose first child is taken as
     * its RecyclerView, and the RecyclerView child at index wordPosition becomes currentView. If
     * any level is missing or wordPosition is not below the attached child count, currentView
     * keeps its previous value.
     */
    private void setBorder() {
        if (vb.viewpager != null && vb.viewpager.getChildCount() > 0 && vb.viewpager.getChildAt(0) instanceof ViewPager2) {
            ViewPager2 viewPager2 = (ViewPager2) vb.viewpager.getChildAt(0);
            if (viewPager2 != null && viewPager2.getChildCount() > 0) {
                RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                if(recyclerView != null && recyclerView.getChildCount() > 0 && wordPosition < recyclerView.getChildCount()){
                    currentView = recyclerView.getChildAt(wordPosition);

                }
            }
        }

    }


    /**
     * isNext controls audio: onPageSelected passes true so each newly selected word is spoken,
     * while the first call from setViewPager passes false because initData has already started
     * that word's audio.
     */
    private void setCurrentPage(boolean isNext) {
        vb.tvPage.setText((wordPosition + 1) + "");
        vb.tvPageTotal.setText(list.size() + "");
        if (wordPosition < list.size()) {
            bookDict = list.get(wordPosition);
            if (isNext) {
                MediaPlayerManager.playMusic(AppContext.picUrl() + bookDict.getWordAudio(), this);
            }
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


    /**
     * Item clicks replay bookDict, the word last set by initData or setCurrentPage, not the
     * clicked position.
     */
    private void setViewPager() {
        WordPagerAdapter adapter = new WordPagerAdapter();
        adapter.setDimens(hScale, wScale);
        adapter.setmOnClickListener(new WordPagerAdapter.ClickItemListener() {
            @Override
            public void onItemClick(int position) {
                if (bookDict == null)
                    return;
                MediaPlayerManager.playMusic(AppContext.picUrl() + bookDict.getWordAudio(), EBookWordsActivity.this);
            }
        });
        // An offscreen limit equal to the list size lets every page stay built, and looping is off
        // so the first and last pages are real ends, matching the arrow and touch checks.
        vb.viewpager.setAutoPlay(false)//自动回弹
                .setOffScreenPageLimit(list.size())//item个数
                .setCanLoop(false)//设置该属性,true表示无限滚动
                .setLifecycleRegistry(getLifecycle())//设置后自动处理生命周期
                .setIndicatorVisibility(View.GONE)//预加载
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Arrow clicks and swipes both end here, so wordPosition always follows
                        // the selected page, and the counter, audio and currentView are refreshed
                        // from it.
                        wordPosition = position;
                        setCurrentPage(true);
                        setBorder();
                    }
                });
        vb.viewpager.setAdapter(adapter)
                .create(list);
        // Runs after create(list) so the start page exists; false opens on the start word without
        // a scroll animation.
        vb.viewpager.setCurrentItem(wordPosition, false);
        setCurrentPage(false);
        // setBorder needs attached page views, so it waits for the first global layout; the
        // listener removes itself first so it runs only once.
        vb.viewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vb.viewpager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setBorder();
            }
        });
    }

    private void stopPlayStandard() {
        MediaPlayerManager.pause();
    }

    private float downX;
    private boolean isLeft = false;

    /**
     * Each move is compared with the last down x: a rightward drag on the first word or a leftward
     * drag on the last returns true before super, so the move never reaches the pager. E.g. a down
     * at 300 and a move to 340 on word 0 gives +40 and is consumed; a move with no x change passes
     * through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                if (moveX - downX > 0) {
                    isLeft = false;
                    if(wordPosition == 0)
                        return true;
                } else if (moveX - downX < 0) {
                    isLeft = true;
                    if(wordPosition == list.size() -1)
                        return true;
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /************************************ViewMethods**********************************************/

    @Override
    public void initClick() {

        RxView.clicks(vb.icBack, view -> finish());

        RxView.clicks(vb.ivPre, view -> {
            if (wordPosition >= 1) {
                wordPosition = wordPosition - 1;
                vb.viewpager.setCurrentItem(wordPosition);
            }
        });

        RxView.clicks(vb.ivNext, view -> {
            if (wordPosition < list.size() - 1) {
                wordPosition = wordPosition + 1;
                vb.viewpager.setCurrentItem(wordPosition, true);
            }
        });

    }


    @Override
    public void initData() {
        GlideUtil.intoDefault(this, R.mipmap.read_word_bg, vb.ivBg);

        if (getIntent() != null) {
            // The start word's audio begins before the pager is built; with a missing or empty
            // list, or a position past its end, no pager is created.
            list = (List<BookDict>) getIntent().getSerializableExtra("list");
            wordPosition = getIntent().getIntExtra("position", 0);
            if (list != null && list.size() >= 1 && wordPosition < list.size()) {
                bookDict = list.get(wordPosition);
                MediaPlayerManager.playMusic(AppContext.picUrl() + bookDict.getWordAudio(), this);
                setViewPager();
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
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);

        });
    }


    /**
     * setViewPager hands the hScale and wScale set here to the adapter. Each branch estimates the
     * pager width from getHeightForLand() and shrinks the pager only when that estimate exceeds
     * the screen width.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (DensityUtil.isTablet(this)) {
            hScale = ViewUtils.getHeightScale(820);

            wScale = ScreenUtils.getScreenHeight() * 1.4390244F / 1180F;

            // When the estimated width is wider than ScreenUtils.getScreenWidth(), the pager width becomes 0.707 of the
            // real width with height at 0.469 of that, e.g. 2000 gives 1414 x 663.
            if ((int) (ViewUtils.getHeightForLand()*0.478 *2.13F) + (int) (ViewUtils.getHeightForLand()*0.121* 0.983F) * 2 > ScreenUtils.getScreenWidth()){
                int width = (int) (ViewUtils.getWidthForReal(mContext)* 0.707f);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vb.viewpager.getLayoutParams();
                lp.width = (int) width;
                lp.height = (int)(width*0.469f);
            }
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.intread_word_page_color, (int) (52*hScale), 0);
            vb.viewPage.setBackground(drawableShape);
        } else {
            hScale = ViewUtils.getHeightScale(374);
            wScale = ScreenUtils.getScreenHeight() * 2.1653333F / 812F;
            // For the phone estimate, e.g. getHeightForLand() of 400 gives 564 + 2 * 64 = 692; if
            // that is wider than the screen, a real width of 1000 sets the pager to 605 x 283.
            if ((int) (ViewUtils.getHeightForLand()*0.663* 2.129F) + (int) (ViewUtils.getHeightForLand()*0.165* 0.983F) * 2 > ScreenUtils.getScreenWidth()){
                int width = (int) (ViewUtils.getWidthForReal(mContext)* 0.605f);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) vb.viewpager.getLayoutParams();
                lp.width = (int) width;
                lp.height = (int)(width*0.469f);
            }
            GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.intread_word_page_color, (int) (30*hScale), 0);
            vb.viewPage.setBackground(drawableShape);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        if (currentView != null) {
            GlideUtil.intoDefault(this, R.mipmap.read_word_voice, (ImageView) currentView.findViewById(R.id.iv_voice));

        }
    }

    private void showUserRecord() {

    }

}
