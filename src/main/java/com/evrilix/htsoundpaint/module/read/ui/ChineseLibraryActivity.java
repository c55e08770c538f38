/*
 * Hosts three swipeable library fragments in a landscape, full-screen ViewPager. initData reads a
 * level id and a starting tab from the intent, then builds the fragments, each given the level id
 * in its arguments. initView keeps the status and navigation bars hidden, re-hiding them whenever
 * system UI visibility changes. Another component can switch tabs by posting a ReadTabSwitch
 * event.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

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

import java.util.ArrayList;
import java.util.List;

public class ChineseLibraryActivity extends BaseActivity<ActivityEnglishLibraryBinding> {

    /**
     * Level id from the intent, passed to every fragment; 0 when the extra is missing.
     */
    private int currentLevelId;

    /**
     * Tab to show first, from the intent; 0 (the first fragment) by default.
     */
    private int position;

    /**
     * Builds the fragments in tab order 0, 1 and 2, so intent and event positions index into this
     * list.
     */
    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        Fragment guoxueLibraryFragment = new ChineseLibraryFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putInt("position", 0);
        bundle0.putInt("levelId", currentLevelId);
        guoxueLibraryFragment.setArguments(bundle0);
        fragments.add(guoxueLibraryFragment);
        Fragment guoxueReadFragment = new ChineseReadFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("position", 1);
        bundle1.putInt("levelId", currentLevelId);
        guoxueReadFragment.setArguments(bundle1);
        fragments.add(guoxueReadFragment);

        Fragment guoxueListenReadFragment = new ChineseListenFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("position", 1);
        bundle2.putInt("levelId", currentLevelId);
        guoxueListenReadFragment.setArguments(bundle2);
        fragments.add(guoxueListenReadFragment);

        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the adapter report visibility to fragments through
        // setUserVisibleHint.
        QuizViewpagerAdapter viewpagerAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragments);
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
        // A limit of 3 covers the two neighbours of any of the three pages, so every fragment
        // stays alive once created.
        vb.viewpager.setOffscreenPageLimit(3);
        vb.viewpager.setAdapter(viewpagerAdapter);
        // This runs after setAdapter because selecting an item needs the adapter's pages. Passing
        // false jumps without a scroll animation.
        vb.viewpager.setCurrentItem(position, false);
    }

    @Override
    public void initClick() {
        //返回按钮
        RxView.clicks(vb.ivBack, view -> {
            finish();
        });
    }

    @Override
    public void initData() {
        // Without an intent no fragments are created and the pager stays empty.
        if (getIntent() == null) return;
        currentLevelId = getIntent().getIntExtra("levelId", 0);

        position = getIntent().getIntExtra("position", 0);
        initFragment();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        setIsAnimator(false);
        // The system can show the bars again on user interaction, so this listener hides both bars
        // again whenever the visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int systemUIVisibility) {
                BarUtils.setStatusBarVisibility(getWindow(),false);
                BarUtils.setNavBarVisibility(getWindow(),false);
            }
        });
    }

    /**
     * EventBus calls this when a ReadTabSwitch is posted, and it jumps straight to that tab
     * without animation.
     */
    @Subscribe
    public void onEventMainThread(ReadTabSwitch tabSwitch) {
        vb.viewpager.setCurrentItem(tabSwitch.getPosition(), false);
    }
}
