/*
 * Shows a full-screen, two-tab work wall for a course. initData builds two SpeakWorkWallFragment
 * pages in a ViewPager: one gets type 1 and the other type 2, and both get the courseId from the
 * launching intent. initView hides the system bars, hides them again whenever the system UI
 * visibility changes, and sizes the tab background's rounded corners by a tablet or phone scale.
 * Each tab label switches pages without animation and calls translateThumb, which slides the thumb
 * between the two ends of the tab background and swaps the two label colours.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivitySpeakWorkWallBinding;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import com.github.iielse.imageviewer.utils.Config;

public class SpeakWorkWallActivity extends BaseActivity<ActivitySpeakWorkWallBinding> {
    private static final String TAG = "SpeakWorkWallActivity";

    private int distance;
    private int classId;
    private int courseId;
    private float wScale;
    private float hScale;
    private int titleMargin;

    //设置首tab 选中位置
    private void translateThumb(int pos) {
        // This is recomputed on every call from measured widths, so it only has meaning after
        // layout. With a 200px tab background and a 90px thumb, the thumb travels 110px.
        distance = vb.viewTabBg.getMeasuredWidth() - vb.ivThumb.getMeasuredWidth();
        ObjectAnimator animator = null;
        // pos is not the page index. The all-works label passes 1, which slides the thumb back to
        // 0 and shows page 0; the my-works label passes 0, which slides it out to distance and
        // shows page 1. The label of the page being shown turns white and the other takes
        // speak_tab_sel, matching the colour initView gives the my-works label while page 0 is
        // first shown.
        if (pos == 0) {
            animator = ObjectAnimator.ofFloat(vb.ivThumb, "translationX", 0, distance);
            vb.tvAllWork.setTextColor(getResources().getColor(R.color.speak_tab_sel));
            vb.tvMyWork.setTextColor(getResources().getColor(R.color.white));
        } else {
            animator = ObjectAnimator.ofFloat(vb.ivThumb, "translationX", distance, 0);
            vb.tvAllWork.setTextColor(getResources().getColor(R.color.white));
            vb.tvMyWork.setTextColor(getResources().getColor(R.color.speak_tab_sel));
        }
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, arg -> {
            //退出
            finish();
        });

        // A smoothScroll of false jumps straight to the page, so only the thumb animation is seen.
        RxView.clicks(vb.tvAllWork, arg -> {
            translateThumb(1);
            vb.viewpager.setCurrentItem(0, false);
        });
        RxView.clicks(vb.tvMyWork, arg -> {
            translateThumb(0);
            vb.viewpager.setCurrentItem(1, false);
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            // The two fragments differ only by their arguments, type 1 and type 2, with the same
            // courseId. A new Bundle is made for the second, so the two never share one.
            List<Fragment> fragments = new ArrayList<>();

            Fragment all_fragment = new SpeakWorkWallFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putInt("courseId", courseId);
            all_fragment.setArguments(bundle);

            Fragment my_fragment = new SpeakWorkWallFragment();
            bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putInt("courseId", courseId);
            my_fragment.setArguments(bundle);
            fragments.add(all_fragment);
            fragments.add(my_fragment);

            QuizViewpagerAdapter viewpagerAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, fragments);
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
            vb.viewpager.setAdapter(viewpagerAdapter);
            vb.viewpager.setCurrentItem(0, false);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // The image viewer library's Config is a singleton. On notch screens it gets transition
        // offsets equal to the status bar height on both axes, and these values stay set after
        // this activity closes.
        if (StatusBarUtil.isNotch(mContext)) {
            Config.INSTANCE.setTRANSITION_OFFSET_X(BarUtils.getStatusBarHeight());
            Config.INSTANCE.setTRANSITION_OFFSET_Y(BarUtils.getStatusBarHeight());
        }
        // Both bars are hidden again on every visibility change, so bars brought back by the
        // system do not stay visible.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        BarUtils.setStatusBarVisibility(getWindow(), false);
                        BarUtils.setNavBarVisibility(getWindow(), false);
                    }
                });
        // The corner radius is a design value times the width scale, truncated. With a tablet
        // scale of 1.5, 23 × 1.5 = 34.5 gives 34px; phones use 17 with the 812 scale instead of
        // 1180.
        int radius = 0;
        if (DensityUtil.isTablet(this)) {
            wScale = ViewUtils.getWidthScaleForPad(1180);
            radius = (int) (23 * wScale);
            //背景
            GlideUtil.intoDefault(this, R.mipmap.pad_common_link_bg, vb.ivBg);
        } else {
            wScale = ViewUtils.getWidthScaleForPad(812);
            radius = (int) (17 * wScale);
            //背景
            GlideUtil.intoDefault(this, R.mipmap.common_link_bg, vb.ivBg);
        }
        //背景圆角
        GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.speak_tab_bg, radius);
        vb.viewTabBg.setBackground(drawable);
        vb.tvMyWork.setTextColor(getResources().getColor(R.color.speak_tab_sel));
    }
}
