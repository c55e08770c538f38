/*
 * Shows a pager of course pages, one per second-level category fetched by the presenter for a
 * fixed type, with a custom strip of icon tabs above it. initData reads the starting tab and
 * initView computes pixel sizes for the screen class. lazyLoadData then starts the query, and
 * querySecondCatesByType builds the pages and tabs and enlarges the starting tab. After that, each
 * page change runs setSelTab, which grows the new tab's icon, shrinks the previous one and swaps
 * their cover images. The tab sizes from initView must exist before the tabs are built, and
 * lastPosition carries the previous selection between calls.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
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
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAiCourseBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupAdviserActivity;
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

public class HomeAICourseFragment extends BaseFragment<ActivityAiCourseBinding> implements AICourseMvpView {

    @InjectPresenter
    public AICoursePresenter mPresenter;

    public IncludeToolbarBinding toolbarBinding;
    /**
     * Passed unchanged to the presenter's category query in lazyLoadData.
     */
    private int type = 6;

    private List<CateTree> mCateList;
    private FragmentPagerItemAdapter adapter;
    private FragmentPagerItems.Creator creator;
    private float wScale;
    /**
     * Index of the tab most recently enlarged; starts at 0 and is updated at the end of each
     * setSelTab call.
     */
    private int lastPosition;
    /**
     * Icon edge lengths in pixels for unselected and selected tabs, computed in initView before
     * any tab view is created.
     */
    private int tabSmallWidth;
    private int tabBigWidth;
    /**
     * Tab to open first, read from the arguments in initData; stays 0 when no arguments are given.
     */
    private int tabPosition;

    /**
     * Scales the icon up by tabBigWidth/tabSmallWidth and shifts it, over 200 ms. With wScale 1 on
     * a phone, the sizes are 55 and 66, so the scale is 1.2.
     */
    private void scaleBigAnim(ImageView imgView, LinearLayout.LayoutParams layoutParams, FrameLayout frameLayout) {
        int tabWidth = tabBigWidth;
            int tabSmallWidth = this.tabSmallWidth;
            // The half-difference is integer division, so an odd gap rounds down: (66 - 55) / 2 =
            // 5, giving left + 5 and top - 5.
            float translationX = imgView.getLeft() + (this.tabBigWidth - this.tabSmallWidth) / 2;
            float translationY = imgView.getTop() - (this.tabBigWidth - this.tabSmallWidth) / 2;
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imgView,
                    PropertyValuesHolder.ofFloat("scaleX", tabWidth * 1f/ tabSmallWidth),
                    PropertyValuesHolder.ofFloat("scaleY", tabWidth * 1f / tabSmallWidth),
                    PropertyValuesHolder.ofFloat("translationX", translationX),
                    PropertyValuesHolder.ofFloat("translationY", translationY)
            );

        animator.setDuration(200);
        animator.start();
    }

    /**
     * Returns the icon to scale 1 and no translation, starting from whatever scale it currently
     * has.
     */
    private void scaleSmallAnim(ImageView imgView, LinearLayout.LayoutParams layoutParams, FrameLayout frameLayout) {
        float scale = this.tabSmallWidth * 1f/ this.tabBigWidth;
        float translationX = imgView.getLeft();
        float translationY = imgView.getTop();
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imgView,
                PropertyValuesHolder.ofFloat("scaleX", 1),
                PropertyValuesHolder.ofFloat("scaleY", 1),
                PropertyValuesHolder.ofFloat("translationX", 0),
                PropertyValuesHolder.ofFloat("translationY", 0)
        );

        // shrink the icon container along with the scale animation
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With several property holders, getAnimatedValue returns the first holder's
                // value, here scaleX. Going from 1.2 to 1 with a small width of 55, the container
                // shrinks from 66 to 55.
                float currScale = (float) animation.getAnimatedValue();
                int width = (int) (tabSmallWidth *currScale);
                layoutParams.width = width;
                layoutParams.height = width;
                imgView.setMinimumWidth(width);
                // The fields of the layout params were changed in place, so a layout pass must be
                // requested explicitly or the new size would not show.
                frameLayout.requestLayout();
            }
        });
        animator.setDuration(200);
        animator.start();
    }



    /**
     * Expects mCateList to be non-null and to have one tab view per entry, since getTabAt(i) is
     * read for every index. Tabs other than the new and previous selection are left alone.
     */
    private void setSelTab(int position) {
        for (int i = 0; i < mCateList.size(); i++) {
            CateTree item = mCateList.get(i);
            View tabView = vb.viewpagerTab.getTabAt(i);
            ImageView imgView = tabView.findViewById(R.id.img_icon);
            FrameLayout frameLayout = tabView.findViewById(R.id.layout_img);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            // When position equals lastPosition, this branch wins, so the same tab is enlarged
            // again rather than shrunk.
            if (i == position) {
                // The container takes the big size at once, before the icon animation runs, so the
                // scaled icon has room.
                layoutParams.width = tabBigWidth;
                layoutParams.height = tabBigWidth;
                GlideUtil.intoDefaultNotHolder(AppContext.picUrl() + item.getSelectedCover(), imgView);
                scaleBigAnim(imgView, layoutParams, frameLayout);
            } else if (i == lastPosition) {
                scaleSmallAnim(imgView, layoutParams, frameLayout);
                GlideUtil.intoDefaultNotHolder(AppContext.picUrl() + item.getCover(), imgView);

            }

        }
        // Recorded so that the next call knows which tab to shrink.
        lastPosition = position;
    }
    /**
     * Grows one icon and resets another at the same time, using the same scale and offset math as
     * scaleBigAnim.
     */
    private void startAnim(ImageView imgSelect,ImageView imgOld) {
        int tabWidth = tabBigWidth;
        int tabSmallWidth = this.tabSmallWidth;
        float translationX = imgSelect.getLeft() + (this.tabBigWidth - this.tabSmallWidth) / 2;
        float translationY = imgSelect.getTop() - (this.tabBigWidth - this.tabSmallWidth) / 2;
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imgSelect,
                PropertyValuesHolder.ofFloat("scaleX", tabWidth * 1f/ tabSmallWidth),
                PropertyValuesHolder.ofFloat("scaleY", tabWidth * 1f / tabSmallWidth),
                PropertyValuesHolder.ofFloat("translationX", translationX),
                PropertyValuesHolder.ofFloat("translationY", translationY)
        );

        ObjectAnimator animatorOld = ObjectAnimator.ofPropertyValuesHolder(imgOld,
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f),
                PropertyValuesHolder.ofFloat("translationX", 0),
                PropertyValuesHolder.ofFloat("translationY", 0)
        );

        AnimatorSet animatorSet=new AnimatorSet();
        // play().with() starts both animators together, and the set's duration overrides their
        // individual durations.
        animatorSet.play(animator).with(animatorOld);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    @Override
    public void fail(int code, String error) {
        // Closes the loading indicator opened in lazyLoadData before showing the error text.
        dismissLoading();
        ToastUtils.showToast(error);
    }

    @Override
    public void initClick() {
        // The adviser button opens GrowupAdviserActivity.
        RxView.clicks(vb.ivGrowupAdviser, aVoid -> {
            startActivity(new Intent(mContext, GrowupAdviserActivity.class));
        });
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            tabPosition = getArguments().getInt("tabPosition", 0);
        }
    }

    @Override
    public void initView() {
        // The toolbar is configured even though it is hidden just below.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setVisibility(View.GONE);
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_ai_course));
        GlideUtil.intoDefault(mContext, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) vb.viewpagerTab.getLayoutParams();
        RelativeLayout.LayoutParams growupAdviserParams = (RelativeLayout.LayoutParams) vb.ivGrowupAdviser.getLayoutParams();
        // Tablets and phones use different design sizes. Each is multiplied by the scale that
        // ViewUtils returns for the given base, so with wScale 1 a tablet gets 75/90-pixel icons.
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            tabSmallWidth = (int) (75 * wScale);
            tabBigWidth = (int) (90 * wScale);
            tabParams.leftMargin = (int) (50 * wScale);
            tabParams.height = (int) (90 * wScale);
            growupAdviserParams.width = (int) (158 * wScale);
            growupAdviserParams.height = (int) (54 * wScale);
            growupAdviserParams.rightMargin = (int) (50 * wScale);
            growupAdviserParams.bottomMargin = (int) (50 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(374);
            tabSmallWidth = (int) (55 * wScale);
            tabBigWidth = (int) (66 * wScale);
            tabParams.leftMargin = (int) (20 * wScale);
            tabParams.height = (int) (66 * wScale);
            growupAdviserParams.width = (int) (100 * wScale);
            growupAdviserParams.height = (int) (34 * wScale);
            growupAdviserParams.rightMargin = (int) (20 * wScale);
            growupAdviserParams.bottomMargin = (int) (70 * wScale);
        }

    }

    @Override
    public void lazyLoadData() {
        // The loading indicator is closed by either querySecondCatesByType or fail.
        showLoading();
        mPresenter.querySecondCatesByType(type);
    }


    @Override
    public void querySecondCatesByType(List<CateTree> cateList) {
        dismissLoading();
        // The list is stored before the empty check, so a null or empty result leaves mCateList
        // empty and the pager without an adapter.
        mCateList = cateList;
        if (cateList == null || cateList.size() < 1) return;
        creator = FragmentPagerItems.with(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // One AICourseFragment page is created per category, and each page receives that
        // category's id under "cateid".
        for (CateTree item : cateList) {
            Bundle args = new Bundle();
            args.putInt("cateid", item.getCateid());
            creator.add(item.getName(), AICourseFragment.class, args);
        }
        // Set before setViewPager, which builds the tab views through this provider.
        vb.viewpagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.layout_ai_bottom_item, container, false);
                ImageView imgView = view.findViewById(R.id.img_icon);
                FrameLayout frameLayout = view.findViewById(R.id.layout_img);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgView.getLayoutParams();
                LinearLayout.LayoutParams frameLayoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                if (DensityUtil.isTablet(mContext)) {
                    // The first tab gets no left margin and later tabs are spaced by a scaled gap.
                    frameLayoutParams.leftMargin = position == 0 ? 0 : (int) (wScale * 46);
                } else {
                    frameLayoutParams.leftMargin = position == 0 ? 0 : (int) (wScale * 12);
                }

                // Every tab is created at the small size; setSelTab enlarges the selected one
                // afterwards.
                layoutParams.width = tabSmallWidth;
                layoutParams.height = tabSmallWidth;
                // Guards against the pager asking for more tabs than there are categories.
                if (position < cateList.size()) {

                    GlideUtil.intoDefaultNotHolder(AppContext.picUrl() + cateList.get(position).getCover(), imgView);
                }

                return view;
            }
        });

        FragmentPagerItems tpData = creator.create();
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), tpData);
        vb.viewpagerTab.setDistributeEvenly(false);
        // A limit equal to the page count keeps every category page alive when swiping.
        vb.viewpager.setOffscreenPageLimit(tpData.size());
        vb.viewpager.setAdapter(adapter);
        vb.viewpagerTab.setViewPager(vb.viewpager);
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
        // On a fresh pager, setCurrentItem(0) fires no selection event, so the direct call below
        // makes sure the starting tab is enlarged.
        vb.viewpager.setCurrentItem(tabPosition);
        setSelTab(tabPosition);

    }

    @Override
    public void queryAiProductsByCate(List products) {
        // Course list updates are handled by AiCourseMvpUtils, with this fragment as the target.
        AiCourseMvpUtils.updateCourseList(this, products);
    }
}
