/*
 * Shows a two-tab bookshelf screen, holding BookShelfFragment and BookListFragment, under a
 * toolbar with a back button and a scan button. initView binds the toolbar and sizes it for phone
 * or tablet. initData reads the launch extras, builds the pager and selects the starting tab.
 * initClick uses toolbarBinding, which is only set in initView, so it must run after initView.
 * setSelTab restyles the tab titles: it runs once for the starting tab and again on every page
 * selection.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityGrowMyPlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.groupup.ui.BookListFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.BookShelfFragment;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 书架页，包含两个标签页
 */
public class BookshelfActivity extends BaseActivity<ActivityGrowMyPlanBinding> {

    /**
     * Bound onto the activity root in initView, and null until then.
     */
    public IncludeToolbarBinding toolbarBinding;
    /**
     * intentType defaults to 1, and only the value 2 changes what back does. tabPosition defaults
     * to 0 and indexes the tab order built in initData.
     */
    private int intentType, tabPosition;
    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;

    /**
     * Fetches each tab's view by index and casts it to TextView. The loop bound of 2 matches the
     * two pages added in initData, so adding a page without raising it leaves the new tab
     * unstyled.
     */
    private void setSelTab(int position) {

        Typeface font = ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
        for (int i = 0; i < 2; i++) {
            TextView view = (TextView) vb.viewpagerTab.getTabAt(i);
            view.setGravity(Gravity.CENTER);
            if (i == position) {
                // The selected tab is 20sp on tablets but 18sp on phones, the same size as
                // unselected tabs, so on phones only the colour marks the selection.
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityUtil.isTablet(this) ? 20 : 18);
                view.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
            }
            view.setTypeface(font);
        }
    }

    @Override
    public void initClick() {
        // With intentType 2, this launches MainActivity with NEW_TASK and CLEAR_TASK before
        // finishing, so the main screen becomes the new task root instead of returning to the
        // previous screen.
        RxView.clicks(toolbarBinding.back, v -> {
            if (intentType == 2) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        });

        RxView.clicks(toolbarBinding.icTitleRight, v ->
                startActivityForResult(new Intent(mContext, ScanActivity.class), 5)
        );
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            intentType = getIntent().getIntExtra("intentType", 1);
            tabPosition = getIntent().getIntExtra("tabPosition", 0);
            creator = FragmentPagerItems.with(mContext);
            // Index 0 is BookShelfFragment and index 1 is BookListFragment, the indices that
            // tabPosition and setSelTab refer to.
            creator.add(getResources().getString(R.string.tab_bookshelf1), BookShelfFragment.class);
            creator.add(getResources().getString(R.string.tab_bookshelf2), BookListFragment.class);
            FragmentPagerItems pagerData = creator.create();
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerData);
            vb.viewpagerTab.setDistributeEvenly(false);
            // The limit equals the page count (2), which keeps both fragments alive so swiping
            // between tabs never recreates them.
            vb.viewpager.setOffscreenPageLimit(pagerData.size());
            vb.viewpager.setAdapter(adapter);
            vb.viewpagerTab.setViewPager(vb.viewpager);
            // The listener goes on the tab strip rather than the pager, and only onPageSelected
            // does any work.
            vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    setSelTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Setting page 0 when 0 is already current fires no selection event, so setSelTab is
            // called directly to style the starting tab in every case.
            vb.viewpager.setCurrentItem(tabPosition);
            setSelTab(tabPosition);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarVisibility(this, true);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_bookshelf));
        toolbarBinding.icTitleRight.setVisibility(View.VISIBLE);
        int rightIconWH = (int) getResources().getDimensionPixelSize(R.dimen.dp_20);
        int itemPad = (int) getResources().getDimensionPixelSize(R.dimen.dp_9);
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, itemPad);
        if (DensityUtil.isTablet(this)) {
            // The strip's side padding is ratio*50 minus itemPad because each tab already adds
            // itemPad. This puts the first tab's text at ratio*50, the same inset as the back
            // button: for example, ratio 1.0 with itemPad 9px gives 41px of strip padding.
            float ratio = ViewUtils.getWidthScaleForPad(1180);
            vb.viewpagerTab.setPadding(
                    (int) (ratio * 50 - itemPad), 0,
                    (int) (ratio * 50 - itemPad), 0);
            toolbarBinding.back.setPadding((int) (ratio * 50), 0, (int) (ratio * 50), 0);
        } else {
            // Only phones force the scan icon to a dp_20 square; tablets keep the layout's size.
            toolbarBinding.icTitleRight.getLayoutParams().width = rightIconWH;
            toolbarBinding.icTitleRight.getLayoutParams().height = rightIconWH;
        }
        vb.layoutContainer.setBackgroundColor(getColor(R.color.white));
        GlideUtil.intoDefault(this, R.mipmap.book_scan, toolbarBinding.icTitleRight);
    }
}
