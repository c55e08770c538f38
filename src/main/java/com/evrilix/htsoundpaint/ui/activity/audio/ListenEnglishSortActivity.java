/*
 * Lists the audio of one category on two pages, one ordered by popularity and one by upload time,
 * with a filter dialog. initData reads the category id and name from the intent and builds one
 * fragment per order. Tab taps and swipes both go through setSelTab, which keeps selTab, the tab
 * colours and the pager page in step. The filter button asks the presenter for the category's
 * label tree; the confirmed labels are kept for the next dialog and posted on the EventBus
 * together with the current tab index.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGuoxueBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CateTree;
import com.evrilix.htsoundpaint.model.event.ListenCateEvent;
import com.evrilix.htsoundpaint.presenter.ListenerPresenter;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.FilterListenDialog;
import com.evrilix.htsoundpaint.ui.fragment.ListenEnglishSortFragment;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ListenEnglishSortActivity extends BaseActivity<ActivityGuoxueBinding> implements ListenerMvpView.ListenEnglishSortMvpView {
    public IncludeToolbarBinding toolbarBinding;

    /**
     * Starts at 1, but initData overwrites it from the "cateid" extra, with -1 when the extra is
     * absent. The filter query and both fragments use that value.
     */
    private int cateId = 1;
    /**
     * Index of the shown order: 0 for hot and 1 for newest, matching the fragment order in the
     * pager.
     */
    private int selTab = 0;
    /**
     * Labels confirmed in the last filter. It is null until the first confirm and is passed into
     * each new dialog.
     */
    private List<Integer> labelIds;

    @InjectPresenter
    public ListenerPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        // Light mode gives dark status bar icons on a light bar.
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        //设置竖向
        setOriention(1);
    }

    /**
     * Both the tab clicks and onPageSelected come here. When a tab click moves the pager,
     * onPageSelected calls this again with the same index, which repaints and finds that page
     * already current.
     */
    private void setSelTab(int index) {
        selTab = index;
        if (index == 0) {
            vb.tvHot.setTextColor(getResources().getColor(R.color.home_color));
            GlideUtil.intoDefault(this, R.mipmap.ic_hot_sel, vb.ivHot);
            vb.tvNewest.setTextColor(getResources().getColor(R.color.main_gray));
            GlideUtil.intoDefault(this, R.mipmap.ic_newest_nor, vb.ivNewest);
        } else {
            vb.tvHot.setTextColor(getResources().getColor(R.color.main_gray));
            GlideUtil.intoDefault(this, R.mipmap.ic_hot_nor, vb.ivHot);
            vb.tvNewest.setTextColor(getResources().getColor(R.color.home_color));
            GlideUtil.intoDefault(this, R.mipmap.ic_newest_sel, vb.ivNewest);
        }
        vb.viewpager.setCurrentItem(index);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, view -> {
            finish();
        });
        RxView.clicks(vb.llHot, view -> {
            // Tapping the tab that is already shown does nothing, which saves a repaint and the
            // image reloads.
            if (selTab == 0) return;
            setSelTab(0);
        });
        RxView.clicks(vb.llNewest, view -> {
            if (selTab == 1) return;
            setSelTab(1);
        });

        RxView.clicks(vb.rlFilter, view -> {
            // Loading is closed by queryCateTreeSuccess or fail; the dialog opens only once the
            // label tree arrives.
            showLoading();
            presenter.selectLabelByCateId(cateId);
        });
    }

    @Override
    public void initData() {
        cateId = getIntent().getIntExtra("cateid", -1);
        String cateName = getIntent().getStringExtra("name");
        toolbarBinding.toolbarTitle.setText(cateName);
        //两种排列方式 热度排列 与 新上传
        List<Fragment> listFragments = new ArrayList<>();
        Fragment hotAudioFragment = new ListenEnglishSortFragment();
        Bundle bundle = new Bundle();
        // orderType: orderType:0是按热度，1按发布排列
        bundle.putInt("orderType", 0);
        bundle.putInt("cateId", cateId);
        hotAudioFragment.setArguments(bundle);

        Fragment newestAudioFragment = new ListenEnglishSortFragment();
        Bundle bundle1 = new Bundle();
        // orderType: orderType:0是按热度，1按发布排列
        bundle1.putInt("orderType", 1);
        bundle1.putInt("cateId", cateId);
        newestAudioFragment.setArguments(bundle1);

        // The list order fixes the page index: page 0 is hot and page 1 is newest, the same values
        // that selTab and the tab headers use.
        listFragments.add(hotAudioFragment);
        listFragments.add(newestAudioFragment);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older user-visible-hint callbacks on the
        // fragments instead of capping non-current pages below RESUMED.
        QuizViewpagerAdapter guoxueViewpagerAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, listFragments);
        vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {

            }
        });
        vb.viewpager.setAdapter(guoxueViewpagerAdapter);
        vb.viewpager.setCurrentItem(0);
    }


    @Override
    public void queryCateTreeSuccess(List<CateTree> cateTreeList) {
        dismissLoading();
        // The previous labelIds go in with the tree; on the first open they are null.
        FilterListenDialog listenDialog = new FilterListenDialog(mContext, mContext, cateTreeList, labelIds);
        listenDialog.setOnItemClickListener(new FilterListenDialog.OnItemClickListener() {
            @Override
            public void onConfirmClick(List<Integer> labelIds) {
                // Saved so the next dialog gets this choice. The event carries selTab so its
                // receiver knows which order was showing.
                ListenEnglishSortActivity.this.labelIds = labelIds;
                //刷新音频列表
                EventBus.getDefault().post(new ListenCateEvent(labelIds, true, selTab));
            }
        });
        listenDialog.setCanceledOnTouchOutside(true);
        listenDialog.setContentView(R.layout.dialog_selbaby);
        listenDialog.show();
    }

    @Override
    public void fail(int code, String msg) {
        // Only the loading indicator closes; no dialog opens and no message is shown.
        dismissLoading();
    }
}
