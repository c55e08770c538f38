/*
 * Shows a course's resources as swipeable tabs, one page per resource group. initData reads the
 * course id from the launching intent, logs an analytics event, shows a loading indicator and asks
 * the presenter for the course's albums. The presenter answers through queryCourseAlbums or fail,
 * and both hide the loading indicator. queryCourseAlbums builds one CourseResourceFragment page
 * per recognised map key and attaches the pager to the tab strip. setSelTab then restyles the tab
 * titles whenever the page changes.
 */
package com.evrilix.htsoundpaint.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGrowMyPlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.presenter.CourseResourcePresenter;
import com.evrilix.htsoundpaint.ui.fragment.CourseResourceFragment;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CourseResourceActivity extends BaseActivity<ActivityGrowMyPlanBinding> implements CourseMvpView.CourseResourceMvpView {
    /**
     * Page builder for the latest album result; queryCourseAlbums replaces it on each non-empty
     * response.
     */
    private FragmentPagerItems.Creator creator;
    /**
     * Taken from the intent extra "courseId", and 0 when that extra is absent.
     */
    private int courseId;
    private FragmentPagerItemAdapter adapter;
    /**
     * Size of the last non-empty album map; setSelTab restyles this many tab positions.
     */
    private int tabCount;
    @InjectPresenter
    public CourseResourcePresenter mPresenter;
    /**
     * Bound over the activity root in initView; initClick reads its back view, so it is null until
     * initView has run.
     */
    public IncludeToolbarBinding toolbarBinding;

    /**
     * 设置选中的tab样式
     */
    private void setSelTab(int selectIndex) {
        // Every tab gets the same font_large size, so only the color and the font weight mark the
        // selection. The size is passed as COMPLEX_UNIT_PX because getDimensionPixelSize already
        // returns pixels.
        for (int i = 0; i < tabCount; i++) {
            // The cast requires each tab view in the strip to be a TextView.
            TextView textView = (TextView) vb.viewpagerTab.getTabAt(i);
            textView.setGravity(Gravity.CENTER);
            if (i == selectIndex) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_large));
                textView.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
                textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_large));
                textView.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
                textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
            }
        }
    }

    @Override
    public void fail(int type, String msg) {
        // Hides the indicator shown in initData; the type argument is not used here.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, o -> {
            // The caller receives RESULT_CANCELED when the user leaves with the back button.
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void initData() {
        if (null != getIntent()) {
            // When the extra is missing, the request still goes out with id 0.
            courseId = getIntent().getIntExtra("courseId", 0);
            MobclickAgentUtils.eventResourceClick(this, courseId);
            showLoading();
            mPresenter.queryCourseAlbums(courseId);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle bundle) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_resource));
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));
        // Scales from a 375-unit-wide design, e.g. a 750 px screen gives scale 2 and a 32 px left
        // padding.
        float scale = ViewUtils.getWidthForReal(mContext) / 375F;
        vb.viewpagerTab.setPadding((int) (16 * scale), 0, 0, 0);
        vb.layoutContainer.setBackgroundColor(getColor(R.color.white));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void queryCourseAlbums(Map<String, List<HomeInfo.Album>> pairs) {
        dismissLoading();
        // A null or empty map leaves the screen without pages, though loading has already been
        // dismissed.
        if (pairs != null && pairs.size() >= 1) {
            tabCount = pairs.size();
            // The tab strip is hidden when the map has a single entry.
            vb.viewpagerTab.setVisibility(tabCount == 1 ? View.GONE : View.VISIBLE);
            creator = FragmentPagerItems.with(mContext);
            // Pages are added in the fixed key order "2", "1", "0", "3", whatever the map's
            // iteration order. Each fragment receives its type int and its album list under
            // "list". The cast requires the list implementation to be Serializable.
            if (pairs.containsKey("2")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putSerializable("list", (Serializable) pairs.get("2"));
                creator.add("有声书", CourseResourceFragment.class, bundle);
            }
            if (pairs.containsKey("1")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("list", (Serializable) pairs.get("1"));
                creator.add("视频", CourseResourceFragment.class, bundle);
            }
            if (pairs.containsKey("0")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putSerializable("list", (Serializable) pairs.get("0"));
                creator.add("电子书", CourseResourceFragment.class, bundle);
            }
            if (pairs.containsKey("3")) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putSerializable("list", (Serializable) pairs.get("3"));
                creator.add("文档资料", CourseResourceFragment.class, bundle);
            }
            FragmentPagerItems tabPagerData = creator.create();
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabPagerData);
            vb.viewpagerTab.setDistributeEvenly(false);
            // The limit equals the page count, so every page stays created while the user swipes.
            vb.viewpager.setOffscreenPageLimit(tabPagerData.size());
            vb.viewpager.setAdapter(adapter);
            vb.viewpagerTab.setViewPager(vb.viewpager);
            // The listener goes on the tab strip, which is already attached to the pager, so page
            // selections from swipes or tab taps reach setSelTab.
            vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    setSelTab(arg0);
                }
            });
            // ViewPager does not call onPageSelected when the page is already current, so the
            // first tab is styled directly.
            vb.viewpager.setCurrentItem(0);
            setSelTab(0);
        }

    }
}
