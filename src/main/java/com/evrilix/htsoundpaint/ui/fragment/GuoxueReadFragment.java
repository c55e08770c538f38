/*
 * Shows two GuoxueFragment pages in a ViewPager. Page 0 is built with orderType 0 (hot) and page 1
 * with orderType 1 (newest), and both get the top-level category id that initData reads from the
 * "firstcateid" argument. Header taps and swipes share setSelTab, which tracks the active tab in
 * selTab, recolours the headers and moves the pager. The filter button asks the presenter for the
 * category tree of firstcateid. The tree arrives in queryCateTreeSuccess, which opens a
 * FilterDialog. On confirm, the dialog's nested id lists are stored and posted with the current
 * tab as a GuoxueCateEvent. queryCateResSuccess is part of the view contract but does nothing
 * here.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentGuoxueBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.event.GuoxueCateEvent;
import com.evrilix.htsoundpaint.presenter.GuoxuePresenter;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.FilterDialog;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.view.GuoxueMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuoxueReadFragment extends BaseFragment<FragmentGuoxueBinding> implements GuoxueMvpView {

    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public GuoxuePresenter presenter;

    /**
     * Top-level category used for both pages and the tree query. initData replaces it with the
     * argument, or -1 when "firstcateid" is absent.
     */
    private int firstcateid = 1;

    /**
     * 0 for the hot tab, 1 for the newest tab. It equals the pager page index and is attached to
     * every filter event.
     */
    private int selTab = 0;

    /**
     * Nested id lists from the last confirmed filter. This is null before any confirm and is fed
     * back into the next dialog.
     */
    private List<List<Integer>> thicateids;

    public GuoxueReadFragment() {
    }

    @Override
    public void fail(int result, String msg) {
        // Dismisses the loading indicator started by the filter click. The result code and message
        // are ignored.
        dismissLoading();
    }

    @Override
    public void queryCateTreeSuccess(List<CateTree> category) {
        dismissLoading();

        // thicateids gives the dialog the earlier selection, or null if nothing has been confirmed
        // yet.
        FilterDialog dialog = new FilterDialog(mContext, mContext, category, thicateids);

        dialog.setOnItemClickListener(new FilterDialog.OnItemClickListener() {
            @Override
            public void onConfirmClick(List<List<Integer>> thicate) {
                GuoxueReadFragment.this.thicateids = thicate;
                // The stored lists, a true flag and selTab go out on the default EventBus. A
                // confirm made while the hot page is shown therefore carries tab 0.
                EventBus.getDefault().post(new GuoxueCateEvent(thicate, true, selTab));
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
     * Position 0 gets the hot styling and every other value gets the newest styling. Ending with
     * setCurrentItem lets header taps drive the pager too.
     */
    private void setSelTab(int postion) {
        selTab = postion;
        if (postion == 0) {  //最热
            vb.tvHot.setTextColor(getResources().getColor(R.color.home_color));
            GlideUtil.intoDefault(mContext, R.mipmap.ic_hot_sel, vb.ivHot);
            vb.tvNewest.setTextColor(getResources().getColor(R.color.main_gray));
            GlideUtil.intoDefault(mContext, R.mipmap.ic_newest_nor, vb.ivNewest);
        } else { //最新
            vb.tvHot.setTextColor(getResources().getColor(R.color.main_gray));
            GlideUtil.intoDefault(mContext, R.mipmap.ic_hot_nor, vb.ivHot);
            vb.tvNewest.setTextColor(getResources().getColor(R.color.home_color));
            GlideUtil.intoDefault(mContext, R.mipmap.ic_newest_sel, vb.ivNewest);
        }

        vb.viewpager.setCurrentItem(postion);
    }

    @Override
    public void initClick() {

        RxView.clicks(vb.llHot, view -> {
            // A repeat tap on the active tab is ignored, so no redundant restyle or page jump
            // happens.
            if (selTab == 0) {
                return;
            }
            setSelTab(0);
        });

        RxView.clicks(vb.llNewest, view -> {
            if (selTab == 1) {
                return;
            }
            setSelTab(1);
        });

        RxView.clicks(vb.rlFilter, view -> {
            // The indicator shown here is closed by queryCateTreeSuccess or fail.
            showLoading();
            presenter.queryCateTree(firstcateid);
        });
    }

    @Override
    public void initData() {

        firstcateid = getArguments().getInt("firstcateid", -1);
    }

    @Override
    public void initView() {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();

        List<Fragment> fragmentList = new ArrayList<>();

        GuoxueFragment hotFragment = new GuoxueFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", 0);
        args.putInt("firstcateid", firstcateid);
        hotFragment.setArguments(args);

        GuoxueFragment newestFragment = new GuoxueFragment();
        Bundle newestArgs = new Bundle();
        newestArgs.putInt("orderType", 1);
        newestArgs.putInt("firstcateid", firstcateid);
        newestFragment.setArguments(newestArgs);

        // Adding hot before newest ties page index to orderType and selTab, so index 0 means hot
        // and 1 means newest.
        fragmentList.add(hotFragment);
        fragmentList.add(newestFragment);

        QuizViewpagerAdapter adapter = new QuizViewpagerAdapter(getChildFragmentManager(), 0, fragmentList);

        // Registering the listener ahead of setAdapter makes swipes update selTab and the header
        // colours for each page change.
        vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        vb.viewpager.setAdapter(adapter);

        // Starts on the hot page, which matches the initial selTab of 0.
        vb.viewpager.setCurrentItem(0);
    }

}
