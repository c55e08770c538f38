/*
 * Shows one activity's comment work in two swipeable tabs, one for pending comments and one for
 * comments already made, and each tab is a fragment that receives the same ActivityComment from
 * the launching intent. initData builds the pager only when that extra is present and opens it at
 * the tabPosition extra. setSelTab keeps the tab labels styled whenever a page is selected. An
 * ExchangeTabEvent from EventBus can switch the page from elsewhere, and the toolbar's back and
 * right icons finish the screen or open customer service.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityExchangeBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.event.ExchangeTabEvent;
import com.evrilix.htsoundpaint.module.act.model.ActivityComment;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.Subscribe;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * @desc 老师评点
 */
public class EventCommentActivity extends BaseActivity<ActivityExchangeBinding> {

    /**
     * Bound in initView over the included toolbar; initData and initClick both use it, so initView
     * has to run first.
     */
    public IncludeToolbarBinding toolbarBinding;
    private FragmentPagerItemAdapter adapter;//tab适配器
    private FragmentPagerItems.Creator creator;//tab初始化
    private float wScale;
    /**
     * Index of the tab to open first, read from the intent; it is 0 when the extra is missing.
     */
    private int tabPosition;
    private ActivityComment activityComment;
    @InjectPresenter
    public OrderPresenter mPresenter;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wScale = ViewUtils.getWidthScaleForPhone(375);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        //间距
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));
        LinearLayout.LayoutParams viewpagerLayoutParams = (LinearLayout.LayoutParams) vb.viewpager.getLayoutParams();
        LinearLayout.LayoutParams tabLayoutParams = (LinearLayout.LayoutParams) vb.viewpagerTab.getLayoutParams();

        int l_r_container = getResources().getDimensionPixelSize(R.dimen.dp_20);
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        ((RelativeLayout.LayoutParams) toolbarBinding.toolbarTitle.getLayoutParams()).width = (int) (wScale * 200);
        toolbarBinding.back.setPadding(l_r_container, 0, l_r_container, 0);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            tabPosition = getIntent().getIntExtra("tabPosition", 0);
            activityComment = (ActivityComment) getIntent().getSerializableExtra("activityComment");
            // Without the activity no tabs are added, which leaves the pager empty and the title
            // unset.
            if (activityComment != null) {
                toolbarBinding.toolbarTitle.setText(StringUtil.initValue(activityComment.getName(), 1));
                creator = FragmentPagerItems.with(mContext);
                Bundle bundle = new Bundle();
                Bundle bundle1 = new Bundle();
                // Both tabs get the same ActivityComment; "type" 0 marks the pending tab and 1
                // marks the commented one.
                bundle1.putInt("type", 0);
                bundle1.putSerializable("activityComment", activityComment);
                creator.add("待点评", EventStayCommentFragment.class, bundle1);
                bundle.putInt("type", 1);
                bundle.putSerializable("activityComment", activityComment);
                creator.add("已点评", EventAlreadyFragment.class, bundle);
                FragmentPagerItems tabData = creator.create();
                adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabData);
                vb.viewpagerTab.setDistributeEvenly(false);
                // A limit equal to the tab count keeps both fragments alive once they are created,
                // so switching tabs does not reload their lists.
                vb.viewpager.setOffscreenPageLimit(tabData.size());
                vb.viewpager.setAdapter(adapter);
                // The tab strip takes its labels and page changes from the pager, so the pager's
                // adapter has to be set first.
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
                vb.viewpager.setCurrentItem(tabPosition);
                // Called directly as well, so the starting tab is styled without waiting for a
                // page-change callback.
                setSelTab(tabPosition);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ExchangeTabEvent event) {
        // EventBus delivers ExchangeTabEvent here while this activity is subscribed, and getIndex
        // must be 0 or 1. Moving the pager goes through the tab strip's page listener, which
        // restyles the tabs.
        vb.viewpager.setCurrentItem(event.getIndex());
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unit -> EventCommentActivity.this.finish());
        RxView.clicks(toolbarBinding.icTitleRight, unit -> {
            Intent intent = new Intent(EventCommentActivity.this, CustomerServiceActivity.class);
            EventCommentActivity.this.startActivity(intent);
        });
    }

    /**
     * 设置选中时tab
     */
    private void setSelTab(int position) {
        Typeface typeFace = ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
        // Styles exactly two tabs, matching the two added in initData; getTabAt must return a
        // TextView or the cast fails.
        for (int n = 0; n < 2; n++) {
            TextView tabTv = (TextView) vb.viewpagerTab.getTabAt(n);
            tabTv.setGravity(Gravity.CENTER);
            if (n == position) {
                // The selected tab uses font_large on tablets and font_normal on phones, so on
                // phones only the colour marks the selection.
                tabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DensityUtil.isTablet(this) ? R.dimen.font_large : R.dimen.font_normal));
                tabTv.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
            } else {
                tabTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
                tabTv.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
            }
            tabTv.setTypeface(typeFace);
        }
    }
}
