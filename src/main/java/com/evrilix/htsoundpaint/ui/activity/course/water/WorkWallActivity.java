/*
 * Hosts two WorkWallFragment pages in a ViewPager. The first page gets "type" 1 and the second
 * gets 2, and both receive the classId and courseId from the intent. The tvAllWork and tvMyWork
 * labels switch pages without a swipe animation and slide the ivThumb image across the tab bar to
 * mark the selected tab. The bar and thumb sizes set in initView must match the ones used in
 * translateThumb.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityWorkWallBinding;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.fragment.WorkWallFragment;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

public class WorkWallActivity extends BaseActivity<ActivityWorkWallBinding> {
    private int titleMargin;
    private int classId;
    private int courseId;


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        //隐藏虚拟按键，并且设置成全屏
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the bars again each time system UI visibility changes, which keeps the activity
        // full-screen after the user reveals them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

        titleMargin = ViewUtils.setWidth(0.114f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        layoutParams.leftMargin = titleMargin;
        layoutParams.rightMargin = titleMargin;
        layoutParams.topMargin = ViewUtils.setHeight(0.055f);

        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) vb.rlTab.getLayoutParams();
        tabLayoutParams.width = ViewUtils.setWidth(0.287f);
        tabLayoutParams.height = ViewUtils.setHeight(0.094f);

        // The thumb uses the same factors that translateThumb recomputes; changing one without the
        // other would make the thumb stop short of, or overshoot, the tab edge.
        RelativeLayout.LayoutParams thumbLayoutParams = (RelativeLayout.LayoutParams) vb.ivThumb.getLayoutParams();
        thumbLayoutParams.width = ViewUtils.setWidth(0.132f);
        thumbLayoutParams.height = ViewUtils.setHeight(0.094f);

        RelativeLayout.LayoutParams viewpagerLayoutParams = (RelativeLayout.LayoutParams) vb.viewpager.getLayoutParams();
        viewpagerLayoutParams.topMargin = ViewUtils.setHeight(0.2f);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra defaults to 0, which is passed on to both fragments unchanged.
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);

            List<Fragment> fragmentList = new ArrayList<>();
            Fragment allWorkFragment = new WorkWallFragment();
            Bundle bundle1 = new Bundle();
            // The first page's fragment receives type 1, and the second page's fragment receives
            // type 2; the tab clicks assume this order.
            bundle1.putInt("type", 1);
            bundle1.putInt("classId", classId);
            bundle1.putInt("courseId", courseId);
            allWorkFragment.setArguments(bundle1);

            Fragment myWorkFragment = new WorkWallFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 2);
            bundle2.putInt("classId", classId);
            bundle2.putInt("courseId", courseId);
            myWorkFragment.setArguments(bundle2);

            fragmentList.add(allWorkFragment);
            fragmentList.add(myWorkFragment);
            QuizViewpagerAdapter homeFragmentAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, fragmentList);
            // 给ViewPager设置监听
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
            //设置适配器
            vb.viewpager.setAdapter(homeFragmentAdapter);
            // Page 0 matches the thumb's starting translationX of 0, so the tab bar and the page
            // agree before any tap.
            vb.viewpager.setCurrentItem(0, false);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, o -> finish());

        RxView.clicks(vb.tvAllWork, o -> {
            // translateThumb(1) slides the thumb from the right end back to 0 while page 0 is
            // shown.
            translateThumb(1);
            vb.viewpager.setCurrentItem(0, false);
        });

        RxView.clicks(vb.tvMyWork, o -> {
            // translateThumb(0) slides the thumb from 0 to the right end while page 1 is shown.
            translateThumb(0);
            vb.viewpager.setCurrentItem(1, false);
        });
    }


    /**
     * Slides the thumb over 300 ms through the gap left by the thumb inside the tab bar. If
     * setWidth returns 287 for the bar and 132 for the thumb, the distance is 155. Each call
     * animates from a fixed start value, not from the thumb's current position, so tapping the
     * same tab again replays the slide from the opposite edge.
     */
    private void translateThumb(int num) {
        int widthOfTab = ViewUtils.setWidth(0.287f);
        int widthOfThumb = ViewUtils.setWidth(0.132f);
        int distance = widthOfTab - widthOfThumb;
        ObjectAnimator animator;
        if (num == 0) {
            animator = ObjectAnimator.ofFloat(vb.ivThumb, "translationX",
                    0, distance);
        } else {
            animator = ObjectAnimator.ofFloat(vb.ivThumb, "translationX",
                    distance, 0);
        }
        animator.setDuration(300);
        animator.start();
    }
}
