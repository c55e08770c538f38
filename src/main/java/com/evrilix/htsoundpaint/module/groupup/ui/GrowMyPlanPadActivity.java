/*
 * Shows the tablet layout of the user's plans: a vertical tab list on one side and a two-page
 * ViewPager of GrowupMyPlanFragment instances on the other. initData reads the category id and the
 * starting tab from the intent, then builds the tab list and the pager. Tab clicks and page swipes
 * both go through setTabPosition, which keeps the tab highlight and the visible page in step.
 * initView sizes the margins and padding from a width-based scale factor, and binds the toolbar
 * that initClick later uses for the back and right-icon actions.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityGrowMyPlanPadBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowTabAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * pad适配我的计划
 */
public class GrowMyPlanPadActivity extends BaseActivity<ActivityGrowMyPlanPadBinding> {
    /**
     * Scale factor for a 1180-wide design; initView multiplies design pixel sizes by it.
     */
    private float wScalePad;
    public IncludeToolbarBinding toolbarBinding;
    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;
    private List<CateTree> tabList;
    private GrowTabAdapter tabAdapter;
    /**
     * Index of the selected tab and page; the tab labelIds 0 and 1 also serve as the page indices.
     */
    private int tabPosition;
    /**
     * Category id taken from the intent and passed on to EnglishZoneActivity.
     */
    private int cateId;

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, v -> {
            finish();
        });
        // The right toolbar icon opens EnglishZoneActivity with the same cateId this screen
        // received.
        RxView.clicks(toolbarBinding.icTitleRight, v -> {
            Intent it = new Intent(mContext, EnglishZoneActivity.class);
            it.putExtra("cateId", cateId);
            startActivity(it);
        });
    }

    @Override
    public void initData() {
        // All tab and pager setup depends on this check; setTab must run before setTabPosition
        // because it creates tabList and tabAdapter.
        if (getIntent() != null) {
            cateId = getIntent().getIntExtra("cateId", 0);
            tabPosition = getIntent().getIntExtra("tabPosition", 0);
            setTab();
            creator = FragmentPagerItems.with(mContext);
            Bundle b = new Bundle();
            // Both pages use the same fragment class and differ only in the "type" argument: page
            // 0 gets type 0 and page 1 gets type 1.
            b.putInt("type", 0);
            creator.add(getResources().getString(R.string.tab_grow_afoot), GrowupMyPlanFragment.class, b);
            Bundle b1 = new Bundle();
            b1.putInt("type", 1);
            creator.add(getResources().getString(R.string.tab_grow_mine), GrowupMyPlanFragment.class, b1);
            FragmentPagerItems build = creator.create();
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), build);
            // The limit equals the page count (2), so both fragments stay alive while switching.
            vb.viewpager.setOffscreenPageLimit(build.size());
            vb.viewpager.setAdapter(adapter);
            vb.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // A swipe updates the tab highlight the same way a tab click does.
                    setTabPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Applies the starting tab from the intent, which defaults to 0.
            setTabPosition(tabPosition);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_my_plan));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        // Phones get a fixed 24dp back icon; tablets keep the layout's height.
        if (!DensityUtil.isTablet(this))
            toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.icTitleRight.setVisibility(View.VISIBLE);
        toolbarBinding.icTitleRight.setImageResource(R.mipmap.grow_plan);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        // The int cast truncates; for example, a scale of 0.8 gives 58 × 0.8 = 46.4, so the margin
        // is 46 px.
        params.leftMargin = (int) (wScalePad * 58);
        params.rightMargin = (int) (wScalePad * 58);
        toolbarBinding.back.setPadding((int) (wScalePad * 50), 0, (int) (wScalePad * 50), 0);
    }

    /**
     * 设置标签
     */
    private void setTab() {
        tabList = new ArrayList<>();
        tabList.add(new CateTree(0, "正在进行", true));
        tabList.add(new CateTree(1, "已结束", false));

        tabAdapter = new GrowTabAdapter(R.layout.recy_item_grow_tab);
        tabAdapter.setList(tabList);
        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                setTabPosition(position);
            }
        });
        vb.rcvTab.setLayoutManager(new LinearLayoutManager(this));
        // Guards against adding a second decoration if setTab runs again, which would double the
        // spacing.
        if (vb.rcvTab.getItemDecorationCount() == 0) {
            vb.rcvTab.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_15)));
        }
        vb.rcvTab.setAdapter(tabAdapter);
    }

    /**
     * Single path for tab clicks and page swipes; it marks the CateTree whose labelId equals
     * position, so an out-of-range position selects none.
     */
    private void setTabPosition(int position) {
        tabPosition = position;
        for (CateTree cateTree : tabList) {
            cateTree.setSelected(position == cateTree.getLabelId());
        }
        // The payload lets the adapter do a partial rebind of the selection state instead of a
        // full rebind.
        tabAdapter.notifyItemRangeChanged(0, tabAdapter.getItemCount(), Constants.ClickType.PLAN_CATE_STAGE_SEL);
        // Passing false switches pages without the scroll animation.
        vb.viewpager.setCurrentItem(position, false);
    }
}
