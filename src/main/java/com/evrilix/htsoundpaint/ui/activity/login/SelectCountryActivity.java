/*
 * Shows the country list that the presenter loads and returns the chosen dialing code to the
 * caller with result code 102. getCountryList builds the adapter and layout manager. Typing in the
 * search field sends the full list to the presenter, which returns a subset through getFilterList
 * along with a flag that hides or shows the letter bar. The letter bar, the floating letter and
 * the scroll lookups all use the first character of each country's pinyin, looked up by index in
 * the full list.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivitySelectCountryBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.Country;
import com.evrilix.htsoundpaint.presenter.SelectCountryPresenter;
import com.evrilix.htsoundpaint.ui.adapter.SelectCountryAdapter;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.SelectCountryMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SideLetterBar;

import java.util.List;

public class SelectCountryActivity extends BaseActivity<ActivitySelectCountryBinding> implements SelectCountryMvpView {

    private static final String TAG = "SelectCountryActivity";

    @InjectPresenter
    public SelectCountryPresenter mPresenter;

    /**
     * Holds the full list from the presenter; it is the source for every search. It stays null
     * until getCountryList runs.
     */
    private List<Country> countryList;


    /**
     * The dialing code of the tapped country, sent back under the extra "statesCode".
     */
    private String statesCode = "86";

    public IncludeToolbarBinding includeToolbarBinding;

    private SelectCountryAdapter adapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * 1 shows the letter bar and the floating letter, 0 hides both. getFilterList updates it, and
     * the scroll listener reads it.
     */
    private int showBar = 1;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this,true);
        includeToolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        includeToolbarBinding.toolbarTitle.setText(getString(R.string.title_country));
        //设置SideBar的高度
        vb.sideletterbar.getLayoutParams().height = ViewUtils.setHeight(0.48f);

    }

    @Override
    public void initData() {
        // The list arrives asynchronously through getCountryList.
        mPresenter.getCountryList();
    }

    @Override
    public void initClick() {
        RxView.clicks(includeToolbarBinding.back, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        vb.sideletterbar.setOnTouchLetterListener(new SideLetterBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // Scans the list in order for the first country whose pinyin starts with the
                // touched letter, then scrolls it to the top. The match is case-sensitive.
                // Example: for [Albania, Brazil, China], touching "C" scrolls to index 2. If no
                // country matches, nothing moves.
                for (int i = 0; countryList != null && i < countryList.size(); i++) {
                    if (letter.equals(countryList.get(i).getPinyin().charAt(0) + "")) {
                        scrollItemToTop(i);
                        break;
                    }

                }
            }
        });

        vb.rcvCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (showBar == 1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //获取第一个可见view的位置
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                        // findFirstVisibleItemPosition returns -1 when nothing is visible, so that
                        // case hides the floating letter, as an empty or unloaded list does.
                        // Otherwise the letter shows the pinyin initial of the top row.
                        if (countryList != null && countryList.size() > 0 && firstItemPosition >= 0) {
                            String alphabet = countryList.get(firstItemPosition).getPinyin().charAt(0) + "";

                            vb.tvFirstAlphabet.setText(alphabet);
                            vb.tvFirstAlphabet.setVisibility(View.VISIBLE);
                        } else {
                            vb.tvFirstAlphabet.setVisibility(View.GONE);
                        }

                    }
                }else
                    vb.tvFirstAlphabet.setVisibility(View.GONE );
            }
        });

        vb.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs on every keystroke with the full list; the presenter's result comes back
                // through getFilterList.
                mPresenter.getFilterSearch(charSequence.toString(),countryList);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void getCountryList(List<Country> countryList) {
        this.countryList = countryList;
        // The adapter and layout manager are built only for a non-empty list. Tapping any row sets
        // result 102 with that country's code and closes the screen; PhoneVerifyActivity reads
        // "statesCode" when it gets that result.
        if (countryList != null && countryList.size() > 0) {

            adapter = new SelectCountryAdapter(this);
            adapter.setViewEventListener(new ViewEventListener<Country>() {
                @Override
                public void onViewEvent(int position, Country item, int eventId, View view) {
                    statesCode = item.getCode();
                    Intent intent=new Intent();
                    intent.putExtra("statesCode",statesCode);
                    setResult(102,intent);
                    finish();
                }
            });

            adapter.setItems(countryList);

            mLayoutManager = new LinearLayoutManager(mContext);
            vb.rcvCountry.setLayoutManager(mLayoutManager);

            vb.rcvCountry.setAdapter(adapter);

        }

    }

    @Override
    public void getFilterList(List<Country> countryList,int showBar) {
        this.showBar = showBar;

        // When the flag is 0, the side bar and the floating letter are hidden; when it is 1, both
        // are shown.
        if (showBar == 0){
            vb.sideletterbar.setVisibility(View.GONE);
            vb.tvFirstAlphabet.setVisibility(View.GONE);
        }else {
            vb.sideletterbar.setVisibility(View.VISIBLE);
            vb.tvFirstAlphabet.setVisibility(View.VISIBLE);
        }

        // Results are dropped if no adapter exists yet, which happens when the loaded list was
        // null or empty.
        if (adapter != null)
            adapter.setItems(countryList);
    }



    //RecyclerView移动到当前位置，
    public void scrollItemToTop(int topPosition) {

        // An offset of 0 puts the item at the top edge of the list, not just anywhere on screen.
        mLayoutManager.scrollToPositionWithOffset(topPosition, 0);

    }
}
