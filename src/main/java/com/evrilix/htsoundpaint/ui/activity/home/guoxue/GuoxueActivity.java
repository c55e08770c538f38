/*
 * Shows one category's content as two swipeable GuoxueFragment pages: page 0 gets orderType 0
 * under the "hot" header and page 1 gets orderType 1 under the "newest" header, and both get the
 * firstcateid from the launching intent. Header taps and page swipes both go through setSelTab,
 * which restyles the two headers and keeps selTab equal to the pager page. The filter button asks
 * the presenter for the category tree. On success, a FilterDialog opens, seeded with the last
 * confirmed selection. A confirmed selection is stored and posted on EventBus together with the
 * current tab. toolbarBinding is bound in initView, and initClick and initData dereference it.
 */
package com.evrilix.htsoundpaint.ui.activity.home.guoxue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGuoxueBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.event.GuoxueCateEvent;
import com.evrilix.htsoundpaint.presenter.GuoxuePresenter;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.FilterDialog;
import com.evrilix.htsoundpaint.ui.fragment.GuoxueFragment;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.view.GuoxueMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuoxueActivity extends BaseActivity<ActivityGuoxueBinding> implements GuoxueMvpView {

    @InjectPresenter
    public GuoxuePresenter presenter;
    /**
     * Last selection confirmed in the filter dialog, one inner list per group. It stays null until
     * the first confirm and is handed back to the next dialog so that dialog reopens with the
     * earlier choices.
     */
    private List<List<Integer>> thicateids;
    /**
     * Starts at 1 and is replaced in initData by the intent extra, which also defaults to 1. Both
     * fragments and the category-tree query use this value.
     */
    private int firstcateid = 1;

    public IncludeToolbarBinding toolbarBinding;

    @Override
    public void queryCateTreeSuccess(List<CateTree> list) {
        // Closes the loading indicator that the filter click opened before querying.
        dismissLoading();
        // 弹出框筛选标签
        FilterDialog dialog = new FilterDialog(mContext, mContext, list, thicateids);
        dialog.setOnItemClickListener(new FilterDialog.OnItemClickListener() {
            @Override
            public void onConfirmClick(List<List<Integer>> thicates) {
                // Kept so the next dialog shows these choices again.
                thicateids = thicates;
                // Carries selTab, so a receiver learns which tab (0 hot, 1 newest) was showing
                // when the filter was confirmed.
                EventBus.getDefault().post(new GuoxueCateEvent(thicates, true, selTab));
            }

        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_selbaby);
        dialog.show();
    }

    @Override
    public void queryCateResSuccess(List<AlbumInfo> albumInfos) {

    }

    /**
     * 0 selects the hot header and page 0. Any other value selects newest and page 1.
     */
    private int selTab = 0;
    /**
     * Called from the header clicks and from onPageSelected. On a swipe the pager is already on
     * sel, so the setCurrentItem call at the end does not move it again.
     */
    private void setSelTab(int sel){
        selTab = sel;
        if(sel == 0){
            vb.tvHot.setTextColor(getResources().getColor(R.color.home_color));
            GlideUtil.intoDefault(this,R.mipmap.ic_hot_sel,vb.ivHot);
            vb.tvNewest.setTextColor(getResources().getColor(R.color.main_gray));
            GlideUtil.intoDefault(this,R.mipmap.ic_newest_nor,vb.ivNewest);
        }else{
            vb.tvHot.setTextColor(getResources().getColor(R.color.main_gray));
            GlideUtil.intoDefault(this,R.mipmap.ic_hot_nor,vb.ivHot);
            vb.tvNewest.setTextColor(getResources().getColor(R.color.home_color));
            GlideUtil.intoDefault(this,R.mipmap.ic_newest_sel,vb.ivNewest);
        }
        vb.viewpager.setCurrentItem(sel);
    }

    @Override
    public void fail(int code, String msg) {
        // Closes loading so a failed filter query does not leave the spinner up. No message is
        // shown.
        dismissLoading();
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, (v)->{
            finish();
        });

        RxView.clicks(vb.llHot,v->{
            // Skips restyling and paging when the tapped tab is already the current one.
            if(selTab==0)return;
            setSelTab(0);
        });
        RxView.clicks(vb.llNewest,v->{
            if(selTab==1)return;
            setSelTab(1);
        });
        RxView.clicks(vb.rlFilter,v->{
            // Closed again in queryCateTreeSuccess or fail, whichever the presenter calls.
            showLoading();
            presenter.queryCateTree(firstcateid);
        });
    }

    @Override
    public void initData() {
        // Must be read before the fragments are built, because each fragment's arguments copy this
        // value.
        firstcateid = getIntent().getIntExtra("firstcateid",1);
        String name = getIntent().getStringExtra("name");
        toolbarBinding.toolbarTitle.setText(name);

        List<Fragment> fragmentList = new ArrayList<>();
        Fragment fragment01 = new GuoxueFragment();
        Bundle bundle01 = new Bundle();
        bundle01.putInt("orderType",0);
        bundle01.putInt("firstcateid",firstcateid);
        fragment01.setArguments(bundle01);
        Fragment fragment02 = new GuoxueFragment();
        Bundle bundle02 = new Bundle();
        bundle02.putInt("orderType",1);
        bundle02.putInt("firstcateid",firstcateid);
        fragment02.setArguments(bundle02);
        fragmentList.add(fragment01);
        fragmentList.add(fragment02);
        QuizViewpagerAdapter tabAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, fragmentList);

        // Registered before setAdapter, so every later page change restyles the headers through
        // setSelTab.
        vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        vb.viewpager.setAdapter(tabAdapter);
        // selTab starts at 0, which matches this initial page.
        vb.viewpager.setCurrentItem(0);

    }
}
