/*
 * Shows two ListenEnglishSortFragment pages in a ViewPager. Page 0 is built with orderType 0 (hot)
 * and page 1 with orderType 1 (newest), and both get the category id that initData reads from the
 * "cateid" argument. Header taps and page swipes both go through setSelTab, which recolours the
 * two headers, records the tab in selTab and moves the pager. The filter button asks the presenter
 * for the labels of cateId. The reply reaches queryCateTreeSuccess, which opens a
 * FilterListenDialog and, on confirm, keeps the chosen label ids and broadcasts them with the
 * current tab over EventBus. The pages are built with whatever cateId holds when lazyLoadData
 * runs.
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
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.event.ListenCateEvent;
import com.evrilix.htsoundpaint.presenter.ListenerPresenter;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.FilterListenDialog;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuoxueListenFragment extends BaseFragment<FragmentGuoxueBinding> implements ListenerMvpView.ListenEnglishSortMvpView{

    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public ListenerPresenter presenter;

    /**
     * Category id sent to both pages and to the label query. initData overwrites it, setting -1
     * when the arguments lack "cateid".
     */
    private int cateId = 1;

    /**
     * Index of the highlighted tab, 0 for hot and 1 for newest. It doubles as the pager page index
     * and is sent along with filter events.
     */
    private int selTab = 0;

    /**
     * Label ids confirmed in the last filter dialog. This is null until the first confirm and is
     * passed into every new dialog.
     */
    private List<Integer> labelIds;

    public GuoxueListenFragment() {
    }

    @Override
    public void fail(int result, String msg) {
        // Only closes the loading indicator opened by the filter click, so a failed label query
        // leaves the screen unchanged.
        dismissLoading();
    }

    /**
     * Any position other than 0 is styled as the newest tab. When called from onPageSelected, the
     * setCurrentItem at the end targets the page the pager is already showing.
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
            // Tapping the tab that is already selected returns early, which skips a repeated
            // recolour and page change.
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
            // The loading indicator stays up until queryCateTreeSuccess or fail dismisses it.
            showLoading();
            presenter.selectLabelByCateId(cateId);
        });
    }

    @Override
    public void initData() {
        cateId = getArguments().getInt("cateid", -1);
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

        ListenEnglishSortFragment hotFragment = new ListenEnglishSortFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", 0);
        args.putInt("cateId", cateId);
        hotFragment.setArguments(args);

        ListenEnglishSortFragment newestFragment = new ListenEnglishSortFragment();
        Bundle newestArgs = new Bundle();
        newestArgs.putInt("orderType", 1);
        newestArgs.putInt("cateId", cateId);

        newestFragment.setArguments(newestArgs);

        fragmentList.add(hotFragment);
        fragmentList.add(newestFragment);

        // The page order in fragmentList is what makes page index 0 the hot list and 1 the newest
        // list, matching selTab.
        QuizViewpagerAdapter adapter = new QuizViewpagerAdapter(getChildFragmentManager(), 0, fragmentList);

        // The listener is registered before the adapter is set, so swiping keeps selTab and the
        // header colours in step with the visible page.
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

        vb.viewpager.setCurrentItem(0);
    }

    @Override
    public void queryCateTreeSuccess(List<CateTree> category) {
        dismissLoading();

        // Passing labelIds hands the dialog the previously confirmed selection, which is null on
        // the first open.
        FilterListenDialog dialog = new FilterListenDialog(mContext, mContext, category, labelIds);

        dialog.setOnItemClickListener(new FilterListenDialog.OnItemClickListener() {
            @Override
            public void onConfirmClick(List<Integer> labelIds) {
                GuoxueListenFragment.this.labelIds = labelIds;
                // The event carries the chosen ids, a true flag and selTab. For example, it
                // carries 1 when the newest page is showing, telling subscribers which tab was
                // current when the filter was confirmed.
                EventBus.getDefault().post(new ListenCateEvent(labelIds, true, selTab));
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_selbaby);
        dialog.show();
    }


}
