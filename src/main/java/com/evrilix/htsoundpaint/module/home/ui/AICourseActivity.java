/*
 * Shows the AI course screen: a white toolbar, a row of picture tabs and a pager with one
 * AICourseFragment per category. After the layout is sized, initData asks the presenter for the
 * categories of this screen's type, and the answer comes back in querySecondCatesByType, which
 * builds the pages and tab views. Selecting a page runs setSelTab, which enlarges the chosen tab's
 * icon and shrinks the one chosen before, using lastPosition as the memory between calls. Nothing
 * can be selected before the categories arrive, because mCateList and the tab views exist only
 * after that callback.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAiCourseBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupAdviserActivity;
import com.evrilix.htsoundpaint.module.home.model.ProductsForCateVO;
import com.evrilix.htsoundpaint.module.home.mvp.AICourseMvpView;
import com.evrilix.htsoundpaint.module.home.mvp.AICoursePresenter;
import com.evrilix.htsoundpaint.module.home.mvp.AiCourseMvpUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class AICourseActivity extends BaseActivity<ActivityAiCourseBinding> implements AICourseMvpView {

    /**
     * Category type sent to querySecondCatesByType; the category tree shown depends on it.
     */
    private int type = 6;

    @InjectPresenter
    public AICoursePresenter mPresenter;
    public IncludeToolbarBinding toolbarBinding;
    /**
     * Page to open first, read from the "tabPosition" extra; 0 when the extra is absent.
     */
    private int tabPosition;
    /**
     * Icon sizes in pixels for an unselected and a selected tab, fixed in initView before any tab
     * view is built.
     */
    private int tabSmallWidth, tabBigWidth;
    /**
     * Width scale from ViewUtils that turns every layout number below into pixels; the tab
     * provider also uses it for gaps between tabs.
     */
    private float wScale;

    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;
    private List<CateTree> mCateList;

    @Override
    public void initInvoke(Bundle bundle) {
        this.setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The toolbar is an included layout, so it is bound from the activity's root view rather
        // than inflated separately.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_ai_course));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));


        LinearLayout.LayoutParams tablayoutlp = (LinearLayout.LayoutParams) vb.viewpagerTab.getLayoutParams();
        RelativeLayout.LayoutParams ivLp = (RelativeLayout.LayoutParams) vb.ivGrowupAdviser.getLayoutParams();
        // Tablets and phones use different base widths and sizes, but both scale them the same
        // way. For example, with a phone wScale of 2.0 the small tab is 110 px and the big one 132
        // px; the int casts drop any fraction.
        if (DensityUtil.isTablet(this)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);

            tabSmallWidth = (int) (75 * wScale);
            tabBigWidth = (int) (90 * wScale);
            tablayoutlp.leftMargin = (int) (50 * wScale);
            tablayoutlp.height = (int) (90 * wScale);

            ivLp.width = (int) (158 * wScale);
            ivLp.height = (int) (54 * wScale);
            ivLp.rightMargin = (int) (50 * wScale);
            ivLp.bottomMargin = (int) (50 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(374);

            tabSmallWidth = (int) (55 * wScale);
            tabBigWidth = (int) (66 * wScale);
            tablayoutlp.leftMargin = (int) (20 * wScale);
            tablayoutlp.height = (int) (66 * wScale);

            ivLp.width = (int) (100 * wScale);
            ivLp.height = (int) (34 * wScale);
            ivLp.rightMargin = (int) (20 * wScale);
            ivLp.bottomMargin = (int) (70 * wScale);
        }

    }

    @Override
    public void initData() {
        // Loading starts only when an intent is present; otherwise no categories are requested and
        // the pager stays empty.
        if (getIntent() != null) {
            tabPosition = getIntent().getIntExtra("tabPosition", 0);
            showLoading();
            mPresenter.querySecondCatesByType(type);
        }
    }


    /**
     * Index of the tab highlighted by the previous setSelTab call; it starts at 0, the default
     * tab.
     */
    private int lastPosition;

    /**
     * Only two tabs change per call: the selected one is enlarged and gets its selected cover, and
     * the previously selected one is shrunk back to its normal cover. Other tabs are left alone,
     * which works because at most one tab is ever enlarged. When position equals lastPosition the
     * first branch wins, so the tab just stays big. Needs mCateList and the tab views to exist.
     */
    private void setSelTab(int position) {
        for (int i = 0; i < mCateList.size(); i++) {
            CateTree aiCateVO = mCateList.get(i);

            View tabView = vb.viewpagerTab.getTabAt(i);
            ImageView icon = (ImageView) tabView.findViewById(R.id.img_icon);
            FrameLayout layout = tabView.findViewById(R.id.layout_img);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();

            if (i == position) {
                // The frame around the icon grows at once, so the icon has room to scale up into.
                lp.width = tabBigWidth;
                lp.height = tabBigWidth;
                GlideUtil.intoDefaultNotHolder(AppContext.picUrl() + aiCateVO.getSelectedCover(), icon);

                scaleBigAnim(icon);
            } else if (i == lastPosition) {

                // The frame stays big until the shrink animation ends; scaleSmallAnim resets its
                // size afterwards.
                scaleSmallAnim(icon, lp);
                GlideUtil.intoDefaultNotHolder(AppContext.picUrl() + aiCateVO.getCover(), icon);
            }
        }
        lastPosition = position;
    }


    /**
     * Over 200 ms, scales the icon by big/small and shifts it by half the size difference. With
     * sizes 66 and 55, the scale is 1.2 and the shift is (66 − 55) / 2 = 5 px, because integer
     * division drops the half pixel.
     */
    private void scaleBigAnim(ImageView icon) {
        int width = tabBigWidth;
        int s_width = tabSmallWidth;
        float x = icon.getLeft() + (tabBigWidth - tabSmallWidth) / 2;
        float y = icon.getTop() - (tabBigWidth - tabSmallWidth) / 2;
        // 放大
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.f * width / s_width);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.f * width / s_width);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationX", x);
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("translationY", y);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(icon, holder1, holder2, holder3, holder4);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Over 200 ms, brings scale and translation back to their neutral values. It then returns the
     * frame that setSelTab enlarged to the small size. The relayout is requested from the icon so
     * that it reaches the parent frame.
     */
    private void scaleSmallAnim(ImageView icon, LinearLayout.LayoutParams lp) {
        float x = icon.getLeft();
        float y = icon.getTop();

        // 缩小
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", 1.0f);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("translationX", 0);
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("translationY", 0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(icon, holder1, holder2, holder3, holder4);
        animator.setDuration(200);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lp.width = tabSmallWidth;
                lp.height = tabSmallWidth;
                icon.requestLayout();
            }
        });
    }

    @Override
    public void initClick() {
        // Back closes the screen, and the adviser button opens GrowupAdviserActivity; both go
        // through RxView.clicks.
        RxView.clicks(toolbarBinding.back, o -> {
            finish();
        });
        RxView.clicks(vb.ivGrowupAdviser, o -> {
            Intent intent = new Intent(this, GrowupAdviserActivity.class);
            startActivity(intent);
        });
    }


    /**
     * Presenter callback with the category list. It clears the loading shown by initData and
     * stores the list, even when it is null. With no categories it stops before any pager or tabs
     * are built.
     */
    @Override
    public void querySecondCatesByType(List<CateTree> data) {
        dismissLoading();

        mCateList = data;

        if (data == null || data.size() < 1)
            return;

        creator = FragmentPagerItems.with(mContext);
        LayoutInflater inflater = LayoutInflater.from(this);
        // One page per category; each fragment gets its "cateid" through the arguments bundle,
        // which AICourseFragment reads in initData.
        for (CateTree aiCateVO : mCateList) {
            Bundle bundle = new Bundle();
            bundle.putInt("cateid", aiCateVO.getCateid());
            creator.add(aiCateVO.getName(), AICourseFragment.class, bundle);
        }
        // Each tab is a custom view: the first has no left margin, the rest get a scaled gap, and
        // every icon starts at the small size with its normal cover. setSelTab later finds these
        // views through getTabAt.
        vb.viewpagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, final int position, PagerAdapter item) {
                View tabView = inflater.inflate(R.layout.layout_ai_bottom_item, container, false);
                ImageView icon = (ImageView) tabView.findViewById(R.id.img_icon);
                FrameLayout layout = (FrameLayout) tabView.findViewById(R.id.layout_img);

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) icon.getLayoutParams();
                LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) layout.getLayoutParams();

                if (DensityUtil.isTablet(AICourseActivity.this)) {
                    llparams.leftMargin = position == 0 ? 0 : (int) (46 * wScale);
                } else {
                    llparams.leftMargin = position == 0 ? 0 : (int) (12 * wScale);
                }

                lp.width = tabSmallWidth;
                lp.height = tabSmallWidth;

                if (position < data.size())
                    GlideUtil.intoDefaultNotHolder(AppContext.picUrl() + data.get(position).getCover(), icon);
                return tabView;
            }
        });

        FragmentPagerItems pagerData = creator.create();
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerData);

        vb.viewpagerTab.setDistributeEvenly(false);
        // Keeps every page alive, so a fragment loads its products once rather than again each
        // time it is swiped back into view.
        vb.viewpager.setOffscreenPageLimit(pagerData.size());
        vb.viewpager.setAdapter(pagerAdapter);
        vb.viewpagerTab.setViewPager(vb.viewpager);


        // Set after setViewPager, so selection changes reach setSelTab through the tab layout.
        vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setSelTab is also called directly, because ViewPager reports onPageSelected only when
        // the page actually changes, for example not for a start page of 0. If the event does
        // fire, the second call finds position equal to lastPosition and just keeps the tab big.
        vb.viewpager.setCurrentItem(tabPosition);
        setSelTab(tabPosition);
    }


    /**
     * Product results belong to the shared view interface; this screen hands them to
     * AiCourseMvpUtils instead of drawing them itself.
     */
    @Override
    public void queryAiProductsByCate(List<ProductsForCateVO> data) {
        AiCourseMvpUtils.updateCourseList(this, data);
    }



    /**
     * The error code is ignored; the loading indicator is hidden and only the message is shown.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }


}
