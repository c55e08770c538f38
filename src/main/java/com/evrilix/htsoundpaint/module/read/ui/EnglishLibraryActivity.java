/*
 * Shows two pages in a ViewPager, a level page and a listening page, both built from the "levelId"
 * extra of the launching Intent, and opens on the page given by the "position" extra. initData
 * reads the Intent and builds the pages. initView hides the status and navigation bars and hides
 * them again whenever the system UI becomes visible. A ReadTabSwitch event received through
 * EventBus jumps the pager to the page index it carries.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityEnglishLibraryBinding;
import com.evrilix.htsoundpaint.module.read.model.ReadTabSwitch;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class EnglishLibraryActivity extends BaseActivity<ActivityEnglishLibraryBinding> {

    /**
     * Level id from the "levelId" extra, default 0, passed unchanged to both child fragments.
     */
    private int currentLevelId;
    /**
     * Page index to show first, from the "position" extra, default 0.
     */
    private int position;

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // List order sets the page index: 0 is the level fragment and 1 the listen fragment,
        // matching the "position" argument each receives and the index carried by ReadTabSwitch
        // events.
        List<Fragment> fragmentList = new ArrayList<>();
        Fragment levelFrag = new EnglishLibraryLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putInt("levelId", currentLevelId);
        levelFrag.setArguments(bundle);
        fragmentList.add(levelFrag);
        Fragment listenFrag = new EnglishListenFragment();
        Bundle listenBundle = new Bundle();
        listenBundle.putInt("position", 1);
        listenBundle.putInt("levelId", currentLevelId);
        listenFrag.setArguments(listenBundle);
        fragmentList.add(listenFrag);
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, pages kept by the pager get setUserVisibleHint
        // calls rather than having their lifecycle capped at STARTED when off screen.
        QuizViewpagerAdapter guoxueViewpagerAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList);
        vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置缓存的页面数量
        vb.viewpager.setOffscreenPageLimit(1);
        // The adapter is set before setCurrentItem so the requested index can be applied to
        // existing pages.
        vb.viewpager.setAdapter(guoxueViewpagerAdapter);
        // False jumps without animation. ViewPager clamps the index to the page range, so a
        // "position" of 5 shows page 1.
        vb.viewpager.setCurrentItem(position,false);
    }

    /**
     * 调整切换动画
     */
    private void setViewPagerScroller() {
        // Swaps ViewPager's private mScroller for a Scroller that reuses ViewPager's own static
        // interpolator. If a field lookup or access throws, the exception is printed and the
        // default scroller stays.
        try {
            //属性可见性编辑
            Field fieldInterpolator =
                    ViewPager.class.getDeclaredField("sInterpolator");
            fieldInterpolator.setAccessible(true);
            Interpolator sInterpolator = (Interpolator) fieldInterpolator.get(vb.viewpager);
            Scroller scroller = new Scroller(this, sInterpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // The requested duration is ignored, so every page scroll takes 800 ms.
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };
            Field fieldScroller =
                    ViewPager.class.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);
            fieldScroller.set(vb.viewpager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, o -> finish());
    }

    @Override
    public void initData() {
        // Pages are only built when an Intent is present; without one the pager stays empty.
        if (getIntent() != null) {
            currentLevelId = getIntent().getIntExtra("levelId", 0);
            position = getIntent().getIntExtra("position", 0);
            initFragment();
        }

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置内容布局延伸到状态栏
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(EnglishLibraryActivity.this, false);
        BarUtils.setNavBarVisibility(EnglishLibraryActivity.this, false);
        setIsAnimator(false);
        //监听系统ui变化，在系统ui显示时隐藏它
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    //==============================================EventBus事件监听==============================================
    @Subscribe
    public void onEventMainThread(ReadTabSwitch rts) {
        // The event's index is passed through as is, and ViewPager clamps it to the available
        // pages.
        vb.viewpager.setCurrentItem(rts.getPosition(), false);
    }
}
