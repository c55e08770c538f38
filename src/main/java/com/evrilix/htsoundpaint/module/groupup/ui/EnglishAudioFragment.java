/*
 * Shows the recommendation group passed in the arguments as a grid with sections. Each level that
 * has content becomes a full-width header followed by its album covers, and tapping a cover opens
 * the audio list for that album. initData reads the group. lazyLoadData turns it into one flat
 * list, builds the adapter, layout manager and decoration on the first call, and only resets the
 * data on later calls.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.FragmentEnglishCourseBinding;
import com.evrilix.htsoundpaint.module.groupup.adapter.EnglishAudioAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.MultiItemZoneDecoration;
import com.evrilix.htsoundpaint.module.groupup.model.PlanAlbum;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendLevel;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendMakePlan;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 音频
 */
public class EnglishAudioFragment extends BaseFragment<FragmentEnglishCourseBinding> {

    /**
     * Flat list of header and cover entries in display order. The span lookup reads this field by
     * adapter position each time it runs.
     */
    private List<ProviderMultiEntity> mList;
    private EnglishAudioAdapter audioAdapter;
    private GridLayoutManager gridLayoutManager;
    private RecommendGroup recommendGroup;

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The group arrives as a Serializable under the "group" argument. Without arguments it
            // stays null and nothing is shown.
            recommendGroup = (RecommendGroup) getArguments().getSerializable("group");
        }
    }

    @Override
    public void lazyLoadData() {
        // With no group or no levels, the method returns before any adapter or listener is set up.
        if (recommendGroup == null || recommendGroup.getLevelRecommends() == null) {
            return;
        }
        List<RecommendLevel> levels = recommendGroup.getLevelRecommends();
        if (levels == null || levels.size() < 0) {
            return;
        }

        mList = new ArrayList<>();
        for (RecommendLevel level : levels) {
            // A level with no contents gets neither a header nor cover items.
            if (level.getRecommendContents() == null || level.getRecommendContents().size() <= 0) {
                continue;
            }
            // level header item, followed by one item per album
            ProviderMultiEntity<RecommendLevel> ito = new ProviderMultiEntity<>(Constants.ItemType.ITEM_TYPE_TITLE, level);
            mList.add(ito);

            for (RecommendMakePlan album : level.getRecommendContents()) {
                // Each cover entry holds the plan's album rather than the plan itself, which the
                // click handler relies on.
                ProviderMultiEntity<PlanAlbum> item = new ProviderMultiEntity<>(Constants.ItemType.R_ITEM_TYPE_COVER, album.getAlbum());
                mList.add(item);
            }

        }

        if (audioAdapter == null) {
            audioAdapter = new EnglishAudioAdapter();
            audioAdapter.setList(mList);
            // The grid has 8 columns: a header spans all 8 and a cover spans 2, giving 4 covers
            // per row. Example: a level with 6 albums fills a header row, a row of 4 and a row of
            // 2.
            audioAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                    // A negative position is clamped to 0 so the list lookup does not throw.
                    if (position < 0) position = 0;
                    if (!DensityUtil.isTablet(mContext)) {
                        return mList.get(position).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE ? 8 : 2;
                    }
                    return mList.get(position).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE ? 8 : 2;
                }
            });
            // The layout manager and decoration are created only when the RecyclerView has none,
            // so a repeat first-build does not replace them.
            if (vb.recyclerview.getLayoutManager() == null) {
                gridLayoutManager = new GridLayoutManager(mContext, 8, GridLayoutManager.VERTICAL, false);
                vb.recyclerview.setLayoutManager(gridLayoutManager);
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    if (DensityUtil.isTablet(mContext)) {
                        // The decoration is given the real screen width and the entry list to
                        // space items by their type.
                        MultiItemZoneDecoration decoration = new MultiItemZoneDecoration(ViewUtils.getWidthForReal(mContext), mList);
                        vb.recyclerview.addItemDecoration(decoration);
                    } else {
                        MultiItemZoneDecoration decoration = new MultiItemZoneDecoration(ViewUtils.getWidthForReal(mContext), mList);
                        vb.recyclerview.addItemDecoration(decoration);
                    }
                }
            }
            vb.recyclerview.setAdapter(audioAdapter);
        } else {
            // Later loads reuse the adapter and only swap in the newly built list.
            audioAdapter.setList(mList);
        }
        // The listener is set again on every load, replacing the previous one.
        audioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int position) {
                ProviderMultiEntity<?> item = (ProviderMultiEntity<?>) baseItemAdapter.getData().get(position);

                Object object = item.getData();
                // Headers hold a RecommendLevel, so only taps on album covers start navigation.
                if (object instanceof PlanAlbum) {
                    PlanAlbum album = (PlanAlbum) object;

                    Intent intent = new Intent(mContext, AudioListActivity.class);
                    intent.putExtra("id", album.getAlbumid());
                    startActivity(intent);
                }
            }
        });
    }
}
