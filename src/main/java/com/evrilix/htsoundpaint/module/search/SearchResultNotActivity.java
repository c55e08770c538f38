/*
 * Shows a search screen with a grid of hot topics, requested once from SearchPresenter during
 * initData. A loading indicator is shown first and hidden by either presenter callback,
 * queryHotTopicsSuccess or fail. A keyboard search starts another activity and leaves this one on
 * the back stack. Empty trimmed text opens a fresh copy of this screen, and any other text opens
 * SearchResultActivity with the keyword.
 */
package com.evrilix.htsoundpaint.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySearchResultNotBinding;
import com.evrilix.htsoundpaint.model.bean.Theme;
import com.evrilix.htsoundpaint.presenter.SearchPresenter;
import com.evrilix.htsoundpaint.ui.adapter.TopicAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.view.SearchMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchResultNotActivity extends BaseActivity<ActivitySearchResultNotBinding>
        implements SearchMvpView.TopicsMvpView {
    @InjectPresenter
    public SearchPresenter presenter;
    private String keyword;
    /**
     * Never changed here, so only the first page of hot topics is requested.
     */
    private int pageNum = 1;
    /**
     * Refers to this activity; its get() result is what the topic adapter receives.
     */
    private WeakReference<SearchResultNotActivity> mContextWeakRefer;
    private List<String> searchList;

    @Override
    public void initData() {
        super.initData();
        mContextWeakRefer = new WeakReference<>(this);
        keyword = getIntent().getStringExtra("keyword");
        vb.etSearch.setText(keyword);
        showLoading();
        presenter.queryHotTopics(pageNum);
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(vb.tvSearchCancel, v -> {
            hideKeyboard();
            finish();
        });
        vb.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    // This local shadows the field, so the field keeps the keyword from the
                    // intent.
                    String keyword = vb.etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(keyword)) {
                        // Launched without an extra, so the new copy's keyword field is null.
                        startActivity(new Intent(SearchResultNotActivity.this, SearchResultNotActivity.class));
                    } else {
                        startActivity(new Intent(SearchResultNotActivity.this, SearchResultActivity.class)
                                .putExtra("keyword", keyword));
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setImmersionModel(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Immersion mode lets content draw under the status bar, so the toolbar is pushed down by
        // the bar height plus 7dp.
        layoutParams.setMargins(0, StatusBarUtil.getStateBarHeight(this) + DensityUtil.dip2px(this, 7), 0, 0);
        vb.llToolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void queryHotTopicsSuccess(List<Theme> themeList) {
        dismissLoading();
        BaseAdapter topicAdapter = new TopicAdapter<>(mContextWeakRefer.get());
        topicAdapter.setItems(themeList);
        int span;
        // The grid has four columns on tablets and two on phones, and the spacing decoration uses
        // the same count.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            span = 4;
        } else {
            span = 2;
        }
        vb.topicRecyclerview.setLayoutManager(new GridLayoutManager(mContext, span));
        // Adds the 12dp spacing decoration only once, so repeated successful loads do not stack
        // extra gaps.
        if (vb.topicRecyclerview.getItemDecorationCount() == 0) {
            vb.topicRecyclerview.addItemDecoration(new GridSpacingItemDecoration(span,
                    DensityUtil.dip2px(mContext, 12), DensityUtil.dip2px(mContext, 12), false));
        }
        vb.topicRecyclerview.setAdapter(topicAdapter);
    }

    @Override
    public void fail(int code, String failureMsg) {
        // On failure only the loading indicator is hidden; the grid stays as it was and no retry
        // is made.
        dismissLoading();
    }
}
