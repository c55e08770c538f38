package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.FragmentEnglishCourseBinding;
import com.evrilix.htsoundpaint.module.groupup.adapter.EnglishBookAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendLevel;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendMakePlan;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Shows the books of the first level in a recommendation group as a two-column grid. initData
 * computes scale and spacing for tablet or phone and reads the group from the arguments.
 * lazyLoadData binds the first level's contents, creating the adapter, layout and decoration only
 * once. Tapping a book that has a non-empty buy URL opens a web page for it.
 */
public class EnglishBookFragment extends BaseFragment<FragmentEnglishCourseBinding> {

    private List<RecommendMakePlan> mList;
    private EnglishBookAdapter bookAdapter;

    /**
     * Scale factors against a landscape design size, set in initData before any load.
     */
    private float wScale;
    private float hScale;
    private int horSpace;
    private int verticalSpace;

    private RecommendGroup recommendGroup;

    @Override
    public void initData() {
        // Tablets use a 1180×820 design with 42/36-unit spacing; phones use 812×374 with 32/30.
        // Example: a phone wScale of 1.5 gives horSpace 48 px and verticalSpace 45 px.
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            hScale = ViewUtils.getHeightScaleForLand(820);
            horSpace = (int) (42 * wScale);
            verticalSpace = (int) (36 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            hScale = ViewUtils.getHeightScaleForLand(374);
            horSpace = (int) (32 * wScale);
            verticalSpace = (int) (30 * wScale);
        }
        if (getArguments() != null) {
            // The group is read from the "group" argument. Without it, lazyLoadData returns early
            // and shows nothing.
            recommendGroup = (RecommendGroup) getArguments().getSerializable("group");
        }
    }

    @Override
    public void lazyLoadData() {
        if (recommendGroup == null || recommendGroup.getLevelRecommends() == null) {
            return;
        }

        List<RecommendLevel> levels = recommendGroup.getLevelRecommends();
        if (levels == null || levels.size() <= 0) {
            return;
        }

        // Only the first level's contents are shown; any further levels are left out.
        mList = levels.get(0).getRecommendContents();


        if (bookAdapter == null) {
            // The adapter gets wScale so it can size items to the same design scale.
            bookAdapter = new EnglishBookAdapter(R.layout.recy_item_zone_book, wScale);
            bookAdapter.setList(mList);

            vb.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Spacing is added once, so repeated loads do not stack decorations.
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, horSpace, verticalSpace, false));
            }
            vb.recyclerview.setAdapter(bookAdapter);
        } else {
            bookAdapter.setList(mList);
        }


        bookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
                // Positions outside the current data are ignored.
                if (position < 0 || position >= baseItemAdapter.getData().size()) {
                    return;
                }
                RecommendMakePlan plan = (RecommendMakePlan) baseItemAdapter.getData().get(position);
                // Books with no goods, or with an empty buy URL, do nothing when tapped.
                if (plan.getGoods() == null) {
                    return;
                }
                String buyUrl = plan.getGoods().getBuyUrl();
                if (TextUtils.isEmpty(buyUrl)) {
                    return;
                }
                // PageUtils picks the web page class for the URL. The extras pass the URL, type 24
                // and source 6.
                Intent intent = new Intent(mContext, PageUtils.intentToH5(buyUrl));
                intent.putExtra("type", 24);
                intent.putExtra("url", buyUrl);
                intent.putExtra("source", 6);
                startActivity(intent);
            }
        });
    }
}
