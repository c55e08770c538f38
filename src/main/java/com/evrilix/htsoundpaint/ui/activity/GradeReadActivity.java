/*
 * Browses the albums of one category, given by the Intent extra "cateid", through
 * GradePresenter.getCateRes, whose mode argument tells getCateResSuccess how much to rebuild.
 * Modes 1 (first load) and 3 (refreshData, which also closes the popup) rebuild the filter rows
 * from the matching category's children. Mode 2 is used after a filter change and leaves the rows
 * in place. Filter state lives in two places: orderType for row 0, and selCateidMap, which maps
 * other row positions to the chosen child. A CateClickEvent picks a child in a row, a click on a
 * row header clears that row, and each change queries again with the current filters.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityGradeReadBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.CateRes;
import com.evrilix.htsoundpaint.model.event.CateClickEvent;
import com.evrilix.htsoundpaint.presenter.GradePresenter;
import com.evrilix.htsoundpaint.ui.adapter.CateAdapter;
import com.evrilix.htsoundpaint.ui.adapter.GradeAdapter;
import com.evrilix.htsoundpaint.ui.pop.CateTypePopupWindow;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.view.GradeMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GradeReadActivity extends BaseActivity<ActivityGradeReadBinding> implements GradeMvpView {

    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public GradePresenter gradePresenter;

    private int mCateid;
    /**
     * -1 means no ordering is chosen. A CateClickEvent in row 0 sets it to 0 or 1, and clearing
     * row 0 or calling refreshData sets it back to -1.
     */
    private int orderType = -1;


    private CateAdapter adapter;

    public CateTypePopupWindow popupWindow;
    /**
     * The key is a filter row position, from 1 upward, because row 0 is tracked by orderType. The
     * value is the child chosen in that row.
     */
    private Map<Integer, CateRes.Category> selCateidMap = null;
    private List<CateRes.Category> curList = null;
    private List<CateRes.Category> categoryList = null;

    @Override
    public void getCateResSuccess(CateRes info, int mode) {
        dismissLoading();
        // categoryList is kept so the popup opened from icAll can list the top-level categories.
        categoryList = info.getCategoryList();
        if (mode == 1 || mode == 3) {
            if (mode == 3) {
                popupWindow.dismiss();
            }
            // This loop finds the top-level category whose id equals mCateid. Its children become
            // the filter rows and its name becomes the title. If none matches, curList keeps its
            // previous value, which is null on the first load.
            for (CateRes.Category c : categoryList) {
                if (c.getCateid() == mCateid) {
                    curList = c.getChilds();
                    toolbarBinding.toolbarTitle.setText(c.getName());
                    break;
                }
            }

            if (curList != null) {
                vb.cateRecyclerview.setVisibility(View.VISIBLE);
                // Each row starts with its header selected, meaning no child is chosen, and with
                // pos -1. Every child records its row index i, so a CateClickEvent can find its
                // row; for example, a child in the third row gets pos 2.
                for (int i = 0; i < curList.size(); i++) {
                    CateRes.Category category = curList.get(i);
                    category.setSel(true);
                    category.setPos(-1);
                    for (CateRes.Category child : category.getChilds()) {
                        child.setPos(i);
                    }
                }
                adapter = new CateAdapter(1);
                adapter.setItems(curList);
                vb.cateRecyclerview.setLayoutManager(new LinearLayoutManager(GradeReadActivity.this));
                if (vb.cateRecyclerview.getItemDecorationCount() == 0) {
                    vb.cateRecyclerview.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 18)));
                }
                vb.cateRecyclerview.setAdapter(adapter);
                adapter.setViewEventListener(new ViewEventListener<CateRes.Category>() {
                    @Override
                    public void onViewEvent(int action, CateRes.Category info, int pos, View view) {
                        // A selected header means the row already has no filter, so clicking it
                        // changes nothing.
                        if (info.isSel()) {
                            return;
                        }

                        info.setSel(true);
                        for (CateRes.Category category : info.getChilds()) {
                            category.setSel(false);
                        }
                        // Row 0 holds the ordering choice, so clearing it resets orderType.
                        // Clearing any other row removes that row's entry from selCateidMap.
                        if (pos == 0) {
                            orderType = -1;
                        } else {
                            if (selCateidMap.size() > 0) {
                                if (selCateidMap.containsKey(pos)) {
                                    selCateidMap.remove(pos);
                                }
                            }
                        }
                        adapter.notifyItemChanged(pos);
                        showLoading();
                        // Mode 2 keeps the existing filter rows and adapter and only replaces the
                        // album grid.
                        gradePresenter.getCateRes(mCateid, orderType, selCateidMap, 2);
                    }
                });
            } else {
                vb.cateRecyclerview.setVisibility(View.GONE);
            }
        }

        // This runs for every mode, so each result installs a new GradeAdapter holding the
        // returned albums.
        BaseAdapter adapter = new GradeAdapter<>(this);
        adapter.setItems(info.getAlbums());
        vb.albumRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (vb.albumRecycleView.getItemDecorationCount() == 0) {
            vb.albumRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(mContext, 0), 0, false));
        }
        vb.albumRecycleView.setAdapter(adapter);
    }

    @Override
    public void getCateResFail() {
        dismissLoading();
    }


    @Override
    public void initClick() {
        toolbarBinding.icAll.setVisibility(View.VISIBLE);
        RxView.clicks(toolbarBinding.back, v -> {
            finish();
        });

        RxView.clicks(toolbarBinding.icAll, v -> {
            // The popup is built on each click from the categoryList of the last successful load
            // and the current mCateid.
            popupWindow = new CateTypePopupWindow(this, categoryList, mCateid);
            // 设置PopupWindow 显示在toolbar下方
            popupWindow.showAsDropDown(toolbarBinding.toolbar);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                    // 退出时背景为不透明状态
                    DensityUtil.setBackgroundAlpha(GradeReadActivity.this, 1f);
                }
            });
        });
    }

    @Override
    public void initData() {
        // mCateid is -1 when the extra is missing.
        mCateid = getIntent().getIntExtra("cateid", -1);
        new ArrayList<>();
        new LinkedList<>();
        selCateidMap = new HashMap<>();

        showLoading();
        // The first load uses mode 1 with no filter map, so the filter rows get built.
        gradePresenter.getCateRes(mCateid, orderType, null, 1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CateClickEvent event) {
        CateRes.Category info = event.getCategory();
        // Row 0 sets the ordering: a child with cateid 18 gives orderType 0, and any other child
        // gives 1. Other rows store the child under its row position, replacing any earlier choice
        // for that row.
        if (info.getPos() == 0) {
            orderType = info.getCateid() == 18 ? 0 : 1;
        } else {
            selCateidMap.put(info.getPos(), info);
        }

        // The row header is deselected and only the clicked child is marked selected, then just
        // that row is redrawn.
        CateRes.Category category = curList.get(info.getPos());
        category.setSel(false);
        for (CateRes.Category child : category.getChilds()) {
            if (child.getCateid() == info.getCateid()) {
                child.setSel(true);
            } else {
                child.setSel(false);
            }
        }
        adapter.notifyItemChanged(info.getPos());

        showLoading();
        gradePresenter.getCateRes(mCateid, orderType, selCateidMap, 2);
    }

    /**
     * Switches to another category. All filters are cleared and mode 3 is requested, so a
     * successful result rebuilds the filter rows and dismisses the popup.
     */
    public void refreshData(int cateid) {
        showLoading();
        orderType = -1;
        mCateid = cateid;
        selCateidMap.clear();
        gradePresenter.getCateRes(mCateid, orderType, selCateidMap, 3);
    }
}
