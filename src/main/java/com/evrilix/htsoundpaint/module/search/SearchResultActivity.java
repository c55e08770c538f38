/*
 * Shows search results for a keyword taken from the launching intent as a pager of six tabs, each
 * tab backed by a fragment that receives the tab's type and the keyword in its arguments. initData
 * stores the keyword and builds the pager through setNavFragment, which uses the creator made in
 * initView and the typeList set just before it. Page changes and SearchFragmentEvent posts keep
 * the page field and the tab styling in step. A search from the keyboard does not rebuild the
 * pager: it saves the word to history and posts a SearchKeyword carrying the current tab's type
 * over EventBus.
 */
package com.evrilix.htsoundpaint.module.search;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivitySearchResultBinding;
import com.evrilix.htsoundpaint.model.bean.SearchKeyword;
import com.evrilix.htsoundpaint.model.event.SearchFragmentEvent;
import com.evrilix.htsoundpaint.ui.activity.book.ScanActivity;
import com.evrilix.htsoundpaint.ui.fragment.SearchRecommFragment;
import com.evrilix.htsoundpaint.ui.fragment.SearchResultRefreshFragment;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.umeng.analytics.MobclickAgent;

import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;
import java.util.List;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding> {
    /**
     * Tab titles in display order; an index here goes through setType to choose both the type in
     * the fragment arguments and the fragment class.
     */
    private String[] types = {"推荐", "课程", "电子书", "丛书", "有声书", "视频"};
    private FragmentPagerItemAdapter adapter;
    private FragmentPagerItems.Creator creator;
    private List<String> typeList;
    private String keyword = "";
    /**
     * Set only on tablets; phones keep 0 and skip the scaled layout.
     */
    private float wScalePad;
    /**
     * Index of the selected tab, updated in onPageSelected; its type is sent with each new search from the
     * editor.
     */
    private int page = 0;

    @Override
    public void initData() {
        super.initData();
        // Replaces the "" default, so the field is null when the intent has no "keyword" extra,
        // and that value reaches every fragment's arguments.
        keyword = getIntent().getStringExtra("keyword");
        vb.etSearch.setText(keyword);

        vb.etSearch.clearFocus();
        hideKeyboard();
        // Fixed-size list view over types, read by setNavFragment and setSelTab.
        typeList = Arrays.asList(types);
        setNavFragment();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        LayoutInflater.from(mContext);
        creator = FragmentPagerItems.with(mContext);
        if (DensityUtil.isTablet(this)) {
            // The toolbar margin and padding below are design pixels times this factor, truncated
            // to int; for example, a factor of 0.5 gives a top margin of (int) 16.5 = 16 px and
            // side padding of 25 px.
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, (int) (33 * wScalePad), 0, 0);
            vb.llToolbar.setLayoutParams(layoutParams);
            vb.llToolbar.setPadding((int) (50 * wScalePad), 0, (int) (50 * wScalePad), 0);
            LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) vb.viewpagerTab.getLayoutParams();
            // Subtracts dp_12 because setNavFragment gives every tab dp_12 of horizontal text
            // padding, so the first tab's text lines up with the toolbar's scaled side padding.
            tabParams.leftMargin = (int) (50 * wScalePad) - getResources().getDimensionPixelSize(R.dimen.dp_12);
        }
    }

    /**
     * Restyles every tab: the one at sel gets the larger font and selected color, and all others
     * get the normal ones. An index outside the tab range leaves every tab unselected. The cast
     * assumes each tab view is a TextView.
     */
    private void setSelTab(int sel) {
        for (int i = 0; i < typeList.size(); i++) {
            TextView tv = (TextView) vb.viewpagerTab.getTabAt(i);
            if (i == sel) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_larger));
                tv.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_large));
                tv.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
            }
            tv.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(vb.tvSearchCancel, v -> {

            hideKeyboard();
            finish();
        });
        // Tapping this area closes the screen as well, without hiding the keyboard first.
        RxView.clicks(vb.rlSearch, v -> {
            finish();
        });
        vb.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the field holds text.
                if (StringUtils.isEmpty(s)) {
                    vb.ivDelete.setVisibility(View.GONE);
                } else {
                    vb.ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        vb.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed. With empty trimmed text the
                // keyboard is still hidden, but nothing is saved or posted.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    keyword = vb.etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        SearchHistoryUtil.savaSearchWord(keyword);
                        // The type follows the tab in view; for example, on the 电子书 tab page is 2,
                        // so setType returns 1.
                        EventBus.getDefault().post(new SearchKeyword(keyword, setType(page)));

                    }
                    return true;
                }
                return false;
            }
        });
        RxView.clicks(vb.ivScan, v -> {
            MobclickAgent.onEventObject(mContext, "scan_click", null);
            Intent intent = new Intent(mContext, ScanActivity.class);
            startActivityForResult(intent, 5);
        });
    }

    @Subscribe
    public void onEventMainThread(SearchFragmentEvent event) {
        // Moves the pager to the event's index and applies the tab styling at once, rather than
        // waiting for onPageSelected.
        vb.viewpager.setCurrentItem(event.getIndex());
        setSelTab(event.getIndex());
    }

    public void setNavFragment() {
        for (int i = 0; i < typeList.size(); i++) {
            int type = setType(i);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("keyword", keyword);
            // Types 1, 3, 4 and 5 get the refreshable result fragment; types 0 and 2, that is tab
            // 0 (推荐) and tab 3 (丛书), get the recommendation fragment.
            if (type == 1 || type == 3 || type == 4 || type == 5) {
                creator.add(typeList.get(i), SearchResultRefreshFragment.class, bundle);
            } else {
                creator.add(typeList.get(i), SearchRecommFragment.class, bundle);
            }
        }
        FragmentPagerItems pages = creator.create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        vb.viewpagerTab.setDistributeEvenly(false);
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_12));
        // A limit equal to the page count keeps all six fragments alive while the user swipes
        // between tabs.
        vb.viewpager.setOffscreenPageLimit(pages.size());
        vb.viewpager.setAdapter(adapter);
        vb.viewpagerTab.setViewPager(vb.viewpager);
        vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the tab so later keyboard searches post the matching type.
                page = position;
                setSelTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the first tab by hand, because the listener is not called for the page shown at
        // start.
        setSelTab(0);
    }

    // Maps a tab index to the type handed to its fragment
    private int setType(int ii) {
        // Index 1 (课程) maps to 5, and 2 to 5 map to 1 to 4; index 0 and any other value map to 0.
        if (ii == 1) {
            return 5;
        } else if (ii == 2) {
            return 1;
        } else if (ii == 3) {
            return 2;
        } else if (ii == 4) {
            return 3;
        } else if (ii == 5) {
            return 4;
        }
        return 0;
    }
}
