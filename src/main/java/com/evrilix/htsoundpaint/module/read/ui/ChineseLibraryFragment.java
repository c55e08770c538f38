/*
 * Shows a Chinese reading library split into level tabs, each backed by a
 * ChineseLibraryLevelFragment page in a ViewPager. initData reads the starting level and creates
 * an empty filter selection, and initView computes all scaled sizes. lazyLoadData then asks the
 * presenter for books, and the presenter answers through searchBookByLabels, which rebuilds the
 * banners, tabs and pages and selects a tab. The filter icon loads labels for FilterBookDialog,
 * whose confirmed selection is stored in thicateids and posted as a ReadFilterSwitch event.
 * ReadRightBanner events slide the side banner in or out.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentChineseLibraryLevelBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.TabTag;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryAdapter;
import com.evrilix.htsoundpaint.module.read.dialog.FilterBookDialog;
import com.evrilix.htsoundpaint.module.read.model.LevelBook;
import com.evrilix.htsoundpaint.module.read.model.LevelLabel;
import com.evrilix.htsoundpaint.module.read.model.LibraryBook;
import com.evrilix.htsoundpaint.module.read.model.ReadFilterSwitch;
import com.evrilix.htsoundpaint.module.read.model.ReadRightBanner;
import com.evrilix.htsoundpaint.module.read.model.ReadTabSwitch;
import com.evrilix.htsoundpaint.module.read.model.TypeLabel;
import com.evrilix.htsoundpaint.module.read.mvp.LibraryPresenter;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the library view callbacks, so each presenter request started here ends in fail,
 * querySearchLabels or searchBookByLabels, and each of these first dismisses the loading
 * indicator.
 */
public class ChineseLibraryFragment extends BaseFragment<FragmentChineseLibraryLevelBinding> implements BookMvpView.LibraryMvpView {

    /**
     * Level to select after the next rebuild. It comes from the "levelId" argument, is reset to 0
     * once the first rebuild has selected it, and is overwritten by each tab click.
     */
    private int currentLevelId;
    private int itemSpace;
    private int tabSpace;

    @InjectPresenter
    public LibraryPresenter presenter;
    /**
     * Index of the tab last clicked. It is sent with ReadFilterSwitch so the matching page applies
     * the confirmed filter.
     */
    private int selTabPosition = 0;
    private int state = 1;
    private GridLayoutManager gridLayoutManager;
    private List<ProviderMultiEntity> entityList;
    private LibraryAdapter libraryAdapter;
    private int levelLabelId = 10001;
    private FilterBookDialog filterDialog;
    /**
     * Side banner slide state. It is stored as the opposite of the state carried by the last
     * ReadRightBanner event.
     */
    private int rightBannnerState = 1;
    /**
     * Scale factors set in initView. Every pixel size in this class is a design value multiplied
     * by one of them.
     */
    private float wScale;
    private float hScale;
    /**
     * translationX in pixels that moves the side banner partly out of view.
     */
    private int distance;
    private HomeInfo.Banner bothBanner;
    private HomeInfo.Banner topBanner;
    private int topBannerRadius;
    private float tabTitleSize;
    private float tabDescSize;
    /**
     * Tab pixel sizes from initView. tabMaxWidth is the wider image shown for the selected tab.
     */
    private int tabWidth, tabMaxWidth, tabHeight;
    private Drawable searchDrawable;
    /**
     * Current filter selection as groups of label ids. It is passed to the presenter and to the
     * dialog, replaced on confirm, and cleared when a tab is clicked.
     */
    private List<List<Integer>> thicateids;
    /**
     * Selection that last produced books. It is put back into thicateids when a search returns no
     * books.
     */
    private List<List<Integer>> lastThicateids;
    /**
     * Level labels from the last successful search. They are used to map level ids to tab
     * positions.
     */
    private List<LevelLabel> levelList;

    public ChineseLibraryFragment() {
    }

    /**
     * 打开该级别的计划：已制定则查看，否则去制定
     *
     * @param topic
     */
    private void clickPlan(LevelBook topic) {
        if (topic.getHasPlaned() == 1) {//查看计划
            Intent intent = new Intent(mContext, GrowupLookPlanActivity.class);
            LevelLabel label = topic.getLevelLabel();
            intent.putExtra("belongId", label.getLabelId());
            intent.putExtra("belongType", 15);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, GrowupFormulateActivity.class);
            LevelLabel label = topic.getLevelLabel();
            intent.putExtra("belongId", label.getLabelId());
            intent.putExtra("belongType", 15);
            startActivity(intent);
        }
    }

    /**
     * Attached to each tab's parent view. The tag's index picks the tab and the page, and its
     * level id becomes currentLevelId even when the tab lookup fails.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TabTag tag = (TabTag) v.getTag();
            TabLayout.Tab tab = vb.tabLayout.getTabAt(tag.getTag());
            currentLevelId = tag.getLevelId();
            if (tab != null) {
                selTabPosition = tag.getTag();
                tab.select();
                //重置所选的id
                if (thicateids != null && thicateids.size() > 0) {
                    thicateids.clear();
                }
                // Switches pages without smooth scrolling, so intermediate pages are skipped.
                vb.viewpager.setCurrentItem(selTabPosition, false);
            }
        }
    };

    /**
     * Builds the custom tab view. It relies on the sizes from initView, so initView must run
     * first. Right padding of tabSpace forms the gap between tabs, and the height follows the
     * TabLayout's measured height.
     */
    private View makeTabView(String title, String desc) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_level_read_item, null);
        view.setPadding(0, 0, tabSpace, 0);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, vb.tabLayout.getMeasuredHeight()));
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTitleSize);
        tv_name.setText(title);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabDescSize);
        tv_desc.setText(desc);
        RelativeLayout layout_nor = (RelativeLayout) view.findViewById(R.id.layout_nor);
        layout_nor.getLayoutParams().width = tabWidth;
        layout_nor.getLayoutParams().height = tabHeight;
        // Tablets and phones get different background artwork for the unselected tab.
        layout_nor.setBackground(getResources().getDrawable(DensityUtil.isTablet(mContext) ? R.mipmap.pad_top_level_bg_c : R.mipmap.read_top_level_bg_c));
        return view;
    }

    /**
     * Shows or hides the two banners from the last search. The search box constraints follow the
     * top banner: with it, the box is pinned to the parent's top and right; without it, the top
     * constraint is unset and the right edge goes to guide_right.
     */
    private void showBanner() {
        if (bothBanner != null) {
            GlideUtil.intoDefault(mContext, AppContext.picUrl() + bothBanner.getPicresurl(), vb.ivOpenVip, new int[0]);
            vb.ivOpenVip.setVisibility(View.VISIBLE);
        } else {
            vb.ivOpenVip.setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.viewSearchBg.getLayoutParams();
        if (topBanner != null) {
            // Only the last of the four corner radii is set, so a single corner of the top banner
            // is rounded.
            GlideUtil.intoCornerForPx(mContext, new int[]{0, 0, 0, topBannerRadius}, AppContext.picUrl() + topBanner.getPicresurl(), vb.ivLibrary);
            vb.ivLibrary.setVisibility(View.VISIBLE);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            // INVISIBLE rather than GONE keeps the banner's space in the layout.
            vb.ivLibrary.setVisibility(View.INVISIBLE);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToRight = R.id.guide_right;
        }
        vb.viewSearchBg.setLayoutParams(layoutParams);
    }

    /**
     * Creates a new dialog on each call and passes in the current selection so it opens with that
     * selection. On confirm the selection replaces thicateids and is broadcast with the clicked
     * tab index.
     */
    private void showFilterDialog(List<TypeLabel> bean) {
        filterDialog = new FilterBookDialog(mContext, bean, thicateids);
        filterDialog.setType(2);
        filterDialog.setOnItemClickListener(new FilterBookDialog.OnItemClickListener() {
            @Override
            public void onConfirmClick(List<List<Integer>> selMethodIds) {
                thicateids = selMethodIds;
                EventBus.getDefault().post(new ReadFilterSwitch(selTabPosition, selMethodIds, false));
            }
        });
        // The dialog is not shown while the host activity is finishing.
        if (!mContext.isFinishing()) {
            filterDialog.show();
        }
    }

    @Override
    public void fail(int tag, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initClick() {
        // Read and listen switches are only broadcast, as ReadTabSwitch 1 and 2 respectively.
        RxView.clicks(vb.tvTabRead, v -> EventBus.getDefault().post(new ReadTabSwitch(1)));
        RxView.clicks(vb.tvTabListen, v -> EventBus.getDefault().post(new ReadTabSwitch(2)));

        RxView.clicks(vb.viewSearchBg, v -> {
            startActivity(new Intent(mContext, SearchActivity.class));
        });

        // The label list arrives in querySearchLabels, which opens the filter dialog.
        RxView.clicks(vb.ivFliter, v -> {
            showLoading();
            presenter.querySearchLabelsForChinese();
        });

        // The presenter maps a banner to an Intent. A null Intent means the click does nothing.
        RxView.clicks(vb.ivLibrary, v -> {
            if (topBanner == null) return;
            Intent intent = presenter.clickIntentTo(mContext, topBanner);
            if (intent != null) {
                startActivityForResult(intent, 0);
            }
        });

        RxView.clicks(vb.ivOpenVip, v -> {
            if (bothBanner == null) return;
            Intent intent = presenter.clickIntentTo(mContext, bothBanner);
            if (intent != null) {
                startActivityForResult(intent, 0);
            }
        });

        // Swaps the selected tab's normal layout for a wider picture, chosen by the level id in
        // the TabTag on the custom view's parent. Reselect repeats the same swap, and unselect
        // restores the normal layout.
        vb.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof RelativeLayout) {
                    RelativeLayout parent = (RelativeLayout) tab.getCustomView();
                    RelativeLayout layout_nor = parent.findViewById(R.id.layout_nor);
                    layout_nor.setVisibility(View.GONE);
                    ImageView iv_pic = parent.findViewById(R.id.iv_pic);
                    iv_pic.getLayoutParams().width = tabMaxWidth;
                    iv_pic.setVisibility(View.VISIBLE);
                    View view = (View) tab.getCustomView().getParent();
                    if (view != null && view.getTag() != null) {
                        TabTag tag = (TabTag) view.getTag();
                        iv_pic.setImageResource(DensityUtil.isTablet(mContext) ? presenter.getResIdForChinesePad(tag.getLevelId()) : presenter.getResIdForChinese(tag.getLevelId()));
                    }
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof RelativeLayout) {
                    RelativeLayout parent = (RelativeLayout) tab.getCustomView();
                    RelativeLayout layout_nor = parent.findViewById(R.id.layout_nor);
                    layout_nor.setVisibility(View.VISIBLE);
                    ImageView iv_pic = parent.findViewById(R.id.iv_pic);
                    iv_pic.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null && tab.getCustomView() instanceof RelativeLayout) {
                    RelativeLayout parent = (RelativeLayout) tab.getCustomView();
                    RelativeLayout layout_nor = parent.findViewById(R.id.layout_nor);
                    layout_nor.setVisibility(View.GONE);
                    ImageView iv_pic = parent.findViewById(R.id.iv_pic);
                    iv_pic.getLayoutParams().width = tabMaxWidth;
                    iv_pic.setVisibility(View.VISIBLE);
                    View view = (View) tab.getCustomView().getParent();
                    if (view != null && view.getTag() != null) {
                        TabTag tag = (TabTag) view.getTag();
                        iv_pic.setImageResource(DensityUtil.isTablet(mContext) ? presenter.getResIdForChinesePad(tag.getLevelId()) : presenter.getResIdForChinese(tag.getLevelId()));
                    }
                }
            }
        });

        // Runs after layout, so the measured height is real. Fixing it as the minimum height keeps
        // later content changes from shrinking this area.
        vb.layoutFix.post(new Runnable() {
            @Override
            public void run() {
                int height = vb.layoutFix.getMeasuredHeight();
                vb.layoutFix.setMinHeight(height);
            }
        });

    }

    @Override
    public void initData() {
        Bundle bundle;
        // A missing "levelId" argument leaves 0, so the first rebuild selects the level of the
        // first returned book.
        if ((bundle = getArguments()) != null) {
            currentLevelId = bundle.getInt("levelId", 0);
        }
        // Starting with an empty list means the first search is unfiltered.
        thicateids = new ArrayList<>();
    }

    @Override
    public void initView() {
        // Design widths are 1180 on tablets and 812 on phones. For example, with a phone wScale of
        // 1.5: tabWidth is 111, tabMaxWidth is 126, tabHeight is (int)(1.5*74*0.591) = 65,
        // tabSpace is 15 and distance is (int)85.5 = 85.
        LinearLayout.LayoutParams fixParams = (LinearLayout.LayoutParams) vb.layoutFix.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            // The tablet height scale takes 0.69491524 of the real width and divides it by 820.
            hScale = ViewUtils.getWidthForReal(mContext) * 0.69491524f / 820.0f;
            tabTitleSize = 22 * wScale;
            tabDescSize = 16 * wScale;
            itemSpace = (int) (20 * wScale);
            fixParams.height = (int) (hScale * 100);

            tabWidth = (int) (98 * wScale);
            tabMaxWidth = (int) (110 * wScale);
            tabHeight = (int) (98 * wScale * 0.591f);
            tabSpace = (int) (20 * wScale);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (20 * wScale), 1);

            vb.tvTabLibrary.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * wScale);
            vb.tvTabRead.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * wScale);
            vb.tvTabListen.setTextSize(TypedValue.COMPLEX_UNIT_PX, 27 * wScale);

            vb.tvSearchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * wScale);
            distance = (int) (106 * wScale);
            topBannerRadius = (int) (30 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            hScale = ViewUtils.getHeightScaleForLand(374);
            tabTitleSize = 18 * wScale;
            tabDescSize = 13 * wScale;
            itemSpace = (int) (20 * wScale);
            fixParams.height = (int) (hScale * 68);

            tabHeight = (int) (wScale * 74 * 0.591f);
            tabWidth = (int) (74 * wScale);
            tabMaxWidth = (int) (84 * wScale);
            tabSpace = (int) (10 * wScale);
            distance = (int) (57 * wScale);
            topBannerRadius = (int) (16 * wScale);
            searchDrawable = ImageUtils.getDrawableShape(R.color.search_bg, (int) (15 * wScale), 1);
        }
        vb.viewSearchBg.setBackground(searchDrawable);

    }

    /**
     * Loads books for the starting level and current filter. The result arrives in
     * searchBookByLabels.
     */
    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        showLoading();
        presenter.searchBookByLabelsForChineseLibray(currentLevelId, thicateids);
    }

    @Override
    public void onDestroyView() {
        // The filter dialog is closed before the view it belongs to is destroyed.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(ReadRightBanner banner) {
        rightBannnerState = banner.getRightBannnerState();
        if (rightBannnerState == 0) {
            rightBannnerState = 1;
            startMoveAnimation(vb.ivOpenVip, 0);
        } else {
            rightBannnerState = 0;
            startMoveAnimation(vb.ivOpenVip, distance);
        }
    }

    @Override
    public void querySearchLabels(TypeLabel data) {
        dismissLoading();
        // With no labels, only the loading indicator is dismissed and no dialog opens.
        if (data != null && data.getLabelList() != null && data.getLabelList().size() >= 1) {
            showFilterDialog(data.getLabelList());
        }
    }

    @Override
    public void searchBookByLabels(LibraryBook data) {
        dismissLoading();
        // When no level labels are returned, nothing changes. When labels are returned but no
        // books, a toast is shown, the previous filter is restored, and the current tabs and pages
        // stay in place.
        if (data != null && data.getLevelLabels() != null && data.getLevelLabels().size() >= 1) {
            levelList = data.getLevelLabels();
            final List<LevelBook> levelBooks = data.getLevelBooksList();
            if (levelBooks == null || levelBooks.size() < 1) {
                ToastUtils.showToast(getResources().getString(R.string.toast_library_notdata));
                thicateids = lastThicateids;// 恢复
                return;
            }
            bothBanner = data.getBothBanner();
            topBanner = data.getChinesesTopBanner();
            showBanner();
            // Records the filter that produced books, for the empty-result restore above.
            lastThicateids = thicateids;//记录上次的筛选
            entityList = new ArrayList<>();
            vb.viewpager.setVisibility(View.VISIBLE);
            List<Fragment> fragmentList = new ArrayList<>();
            // Tabs and pages are rebuilt from scratch on each successful search, so old tabs are
            // removed first.
            vb.tabLayout.removeAllTabs();
            for (int i = 0; i < levelList.size(); i++) {
                LevelLabel label = levelList.get(i);
                TabLayout.Tab tab = vb.tabLayout.newTab().setCustomView(makeTabView(label.getName(), label.getLabelDesc()));
                int levelId = label.getLabelId();
                Fragment librariesFragment = new ChineseLibraryLevelFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putInt("levelId", levelId);
                // Only the first page receives the full search result. The other pages get just
                // their position and level id.
                if (i == 0) {
                    bundle.putSerializable("libraryBook", data);
                }
                librariesFragment.setArguments(bundle);
                fragmentList.add(librariesFragment);
                vb.tabLayout.addTab(tab);
                // The tag and click listener go on the custom view's parent, which is where the
                // tab click listener and the selection listener read the TabTag.
                if (tab.getCustomView() != null) {
                    View view = (View) tab.getCustomView().getParent();
                    view.setTag(new TabTag(i, 0, levelId));
                    view.setOnClickListener(mTabOnClickListener);
                }
            }
            // This pager behavior keeps setUserVisibleHint calls for the child pages.
            QuizViewpagerAdapter adapter = new QuizViewpagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList);
            vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // A limit equal to the level count keeps every page alive once created.
            vb.viewpager.setOffscreenPageLimit(levelList.size());
            vb.viewpager.setAdapter(adapter);

            int currentPos = presenter.getPosForLevelId(levelList, currentLevelId);
            vb.viewpager.setCurrentItem(currentPos, false);
            // Posted so selection happens after the new tabs are laid out. A non-zero
            // currentLevelId, from the arguments or from a tab click, selects that level once and
            // then resets to 0; otherwise the level of the first returned book is selected.
            vb.tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (currentLevelId > 0) {//首次进入
                        int labelId = currentLevelId;
                        currentLevelId = 0;
                        int currentPos = presenter.getPosForLevelId(levelList, labelId);
                        vb.tabLayout.getTabAt(currentPos).select();
                    } else {
                        int labelId = levelBooks.get(0).getLevelLabel().getLabelId();
                        int currentPos = presenter.getPosForLevelId(levelList, labelId);
                        vb.tabLayout.getTabAt(currentPos).select();
                    }
                }
            });
        }
    }

    //滑动动画
    private void startMoveAnimation(View view, int result) {
        // Moves the view to an absolute translationX over 500 ms, once. A target of 0 restores
        // full opacity, and any other target dims the view to 0.45.
        view.setAlpha(result == 0 ? 1 : 0.45f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", result);
        animator.setRepeatCount(0);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }
}
