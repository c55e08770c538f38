/*
 * Hosts two swipeable pages built with SmartTabLayout's FragmentPagerItems: a listening page
 * (GuoxueListenFragment with cateid 126) and a picture-book reading page (GuoxueReadFragment with
 * firstcateid 93). The tab strip is attached to the pager. Swipes reach setSelTab through the
 * strip's page listener, and taps on title1 or title2 move the pager and call setSelTab directly.
 * setSelTab recolours the strip's tab views so that only the selected one uses home_color.
 */
package com.evrilix.htsoundpaint.ui.activity.home.guoxue;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityGuoxueEnglishBinding;
import com.evrilix.htsoundpaint.ui.fragment.GuoxueListenFragment;
import com.evrilix.htsoundpaint.ui.fragment.GuoxueReadFragment;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class GuoxueEnglishActivity extends BaseActivity<ActivityGuoxueEnglishBinding> {

    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;
    private void setSelTab(int sel){
        selTab = sel;
        // The bound 2 matches the two pages added in initData. Adding a page means changing this
        // loop too.
        for (int i = 0; i < 2; i++) {
            // The cast assumes each tab view in the strip is a TextView.
            TextView customView = (TextView) vb.viewpagerTab.getTabAt(i);
            if(i==sel){
                customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                customView.setTextColor(getResources().getColor(R.color.home_color));
            }else{
                // Both branches use 20 sp, so only the colour marks the selected tab.
                customView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                customView.setTextColor(getResources().getColor(R.color.main_text_color));
            }
            customView.setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_m));
        }
    }

    private int selTab = 0;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.back,v -> finish());
        RxView.clicks(vb.title1,v->{
            if(selTab==0)return;
            // Moving the pager also fires onPageSelected, so setSelTab may run twice here with the
            // same result.
            vb.viewpager.setCurrentItem(0);
            setSelTab(0);
        });
        RxView.clicks(vb.title2,v->{
            if(selTab==1)return;
            vb.viewpager.setCurrentItem(1);
            setSelTab(1);
        });
    }

    @Override
    public void initData() {
        creator = FragmentPagerItems.with(mContext);
        Bundle bundle = new Bundle();
        bundle.putInt("cateid", 126);
        creator.add("磨耳朵", GuoxueListenFragment.class, bundle);
        Bundle bundleRead = new Bundle();
        bundleRead.putInt("firstcateid", 93);
        creator.add("读绘本", GuoxueReadFragment.class, bundleRead);
        FragmentPagerItems data = creator.create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), data);
        // With the limit equal to the page count (2), both fragments stay alive when switching
        // tabs.
        vb.viewpager.setOffscreenPageLimit(data.size());
        vb.viewpager.setAdapter(adapter);
        vb.viewpagerTab.setViewPager(vb.viewpager);
        // Set on the tab strip, which is already attached to the pager on the line above.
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


        // Styles the tabs directly at start instead of relying on the page listener. The pager
        // then jumps to page 0 without animation.
        setSelTab(0);
        vb.viewpager.setCurrentItem(0,false);
    }


}
