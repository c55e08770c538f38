/*
 * Shows a portrait screen of three tabs bound to one ViewPager, each page a CollectFragment whose
 * "type" argument (1, 2 or 3) picks the collected kind it lists. initView binds the toolbar and
 * pads the tab strip, and initClick then reads toolbarBinding, so initView has to run before
 * initClick. initData builds the pages and hooks page changes to setSelTab, which restyles every
 * tab so only the selected one uses the highlight color and bold font.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityGrowMyPlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.groupup.ui.CollectFragment;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CollectActivity extends BaseActivity<ActivityGrowMyPlanBinding> {
    public IncludeToolbarBinding toolbarBinding;
    private FragmentPagerItems.Creator creator;

    private FragmentPagerItemAdapter adapter;


    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, object -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void initData() {
        // Tab order here fixes the positions that setSelTab styles: 0 is e-books (type 1), 1 is
        // audiobooks (type 2), 2 is video (type 3).
        creator = FragmentPagerItems.with(mContext);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",1);
        creator.add("电子书",CollectFragment.class, bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",2);
        creator.add("有声书",CollectFragment.class,bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type",3);
        creator.add("视频",CollectFragment.class,bundle3);

        final FragmentPagerItems tabPagerData = creator.create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabPagerData);
        vb.viewpagerTab.setDistributeEvenly(false);
        // A limit equal to the page count (3) keeps every fragment alive, so switching tabs never
        // recreates a page or reloads its list.
        vb.viewpager.setOffscreenPageLimit(tabPagerData.size());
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
        // The first tab is styled by calling setSelTab(0) directly rather than through the
        // page-change listener.
        vb.viewpager.setCurrentItem(0);
        setSelTab(0);
    }
    /**
     * Loops over a fixed count of 3, which must match the number of pages added in initData or
     * getTabAt returns fewer tabs than expected. Both states use the same font_large size and
     * differ only in color and typeface.
     */
    private void setSelTab(int position){
        for (int i = 0; i < 3;i++){
            TextView tab = (TextView) vb.viewpagerTab.getTabAt(i);
            tab.setGravity(Gravity.CENTER);
            if(i == position){
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.font_large));
                tab.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
                tab.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
            }else{
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.font_large));
                tab.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
                tab.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
            }
        }
    }
    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        // Locks this screen to portrait.
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle bundle) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_collect));
        int pading =getResources().getDimensionPixelSize(R.dimen.dp_9);
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, pading);
        // On tablets both sides get 50 scaled units minus the tab text padding, e.g. a scale of
        // 1.0 with a 9px pading gives 41px on each side.
        if(DensityUtil.isTablet(this)){
            float scale = ViewUtils.getWidthScaleForPad(1180);
            int padd = (int)(50*scale - pading);
            vb.viewpagerTab.setPadding(padd,0,padd,0);
        }else {
            // On phones only the left side is padded, scaled from a 375-unit-wide design, e.g. a
            // 750px real width gives scale 2 and a left padding of 32px.
            float scale = ViewUtils.getWidthForReal(mContext) / 375f;
            int left = (int) (16 * scale);
            vb.viewpagerTab.setPadding(left, 0, 0, 0);
        }
        vb.layoutContainer.setBackgroundColor(getColor(R.color.white));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
