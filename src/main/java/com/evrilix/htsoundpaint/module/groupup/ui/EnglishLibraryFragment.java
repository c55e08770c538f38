/*
 * Shows the picture books of a recommendation group as an 8-span grid. Each non-empty level gets a
 * full-width title row followed by its book covers, four to a row. initData reads the group from
 * the fragment arguments. lazyLoadData flattens all levels into one list of typed entries, builds
 * the adapter, grid and decoration on first use, and otherwise replaces the adapter's list.
 * Tapping a cover opens that book's detail screen, and clicking a child view of a title row opens
 * the library screen for that level.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.FragmentEnglishCourseBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.groupup.adapter.EnglishLibraryAdapter;
import com.evrilix.htsoundpaint.module.groupup.adapter.MultiItemZoneDecoration;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendLevel;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendMakePlan;
import com.evrilix.htsoundpaint.module.read.ui.EnglishLibraryActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 英语绘本
 */
public class EnglishLibraryFragment extends BaseFragment<FragmentEnglishCourseBinding> {
    /**
     * Flat rows for the adapter: each entry is either a title wrapping a RecommendLevel or a cover
     * wrapping a book. The list is rebuilt on every load.
     */
    private List<ProviderMultiEntity> entityList;
    private GridLayoutManager gridLayoutManager;
    private float hScale;
    private RecommendGroup recommendGroup;
    private EnglishLibraryAdapter libraryAdapter;

    @Override
    public void initData() {
        // Tablets and phones scale against different landscape reference heights, 820 and 374.
        if (DensityUtil.isTablet(mContext)) {
            hScale = ViewUtils.getHeightScaleForLand(820);
        } else {
            hScale = ViewUtils.getHeightScaleForLand(374);
        }

        // The group comes serialized under "group"; without it lazyLoadData returns at once.
        if (getArguments() != null) {
            recommendGroup = (RecommendGroup) getArguments().getSerializable("group");
        }

    }


    @Override
    public void lazyLoadData() {
        if (recommendGroup == null || recommendGroup.getLevelRecommends() == null) {
            return;
        }
        List<RecommendLevel> levelRecommends = recommendGroup.getLevelRecommends();
        if (levelRecommends != null && levelRecommends.size() >= 0) {
            // Levels with null or empty contents add no rows at all, not even a title, so a group
            // made only of empty levels yields an empty grid.
            entityList = new ArrayList<>();
            for (RecommendLevel l : levelRecommends) {
                if (l.getRecommendContents() != null && l.getRecommendContents().size() > 0) {
                    entityList.add(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_TITLE, l));
                    for (RecommendMakePlan plan : l.getRecommendContents()) {
                        // Each cover row holds the plan's book rather than the plan, and the item
                        // click checks for exactly that type.
                        entityList.add(new ProviderMultiEntity(Constants.ItemType.R_ITEM_TYPE_COVER, plan.getBook()));
                    }
                }
            }

            // On later loads the new list replaces the old one wholesale through setList, with no
            // diffing.
            if (libraryAdapter == null) {
                libraryAdapter = new EnglishLibraryAdapter();
                libraryAdapter.setList(entityList);
                libraryAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {


                    @Override
                    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
                        // A negative position is read as the first row instead of being used as a
                        // list index.
                        if (position < 0) {
                            position = 0;
                        }
                        if (!DensityUtil.isTablet(mContext)) {
                            return entityList.get(position).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE ? 8 : 2;

                        }
                        return entityList.get(position).getItemType() == Constants.ItemType.ITEM_TYPE_TITLE ? 8 : 2;

                    }
                });

                // The layout manager and decoration are installed only when absent, so reloading
                // never stacks a second grid setup.
                if (vb.recyclerview.getLayoutManager() == null) {
                    gridLayoutManager = new GridLayoutManager(mContext, 8, RecyclerView.VERTICAL, false);
                    vb.recyclerview.setLayoutManager(gridLayoutManager);
                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        if (DensityUtil.isTablet(mContext)) {
                            // The decoration is built from the real screen width and the entity
                            // list of this first load.
                            vb.recyclerview.addItemDecoration(new MultiItemZoneDecoration(ViewUtils.getWidthForReal(mContext), entityList));
                        } else {
                            vb.recyclerview.addItemDecoration(new MultiItemZoneDecoration(ViewUtils.getWidthForReal(mContext), entityList));
                        }
                    }
                }
                vb.recyclerview.setAdapter(libraryAdapter);
            } else {
                libraryAdapter.setList(entityList);
            }
            // Both listeners are replaced on every load. Only cover rows react to item clicks;
            // title rows carry a RecommendLevel and fall through without doing anything.
            libraryAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ProviderMultiEntity entity = (ProviderMultiEntity) adapter.getData().get(position);
                    Object extra = entity.getData();
                    if (extra instanceof EBook) {
                        EBook ebook = (EBook) extra;
                        // The detail screen receives the book id and a type of 0.
                        Intent intent = new Intent(mContext, EBookDetailLandscapeActivity.class);
                        intent.putExtra("id", ebook.getBookid());
                        intent.putExtra("type", 0);
                        startActivity(intent);

                    }
                }
            });
            // Child-view clicks matter only on title rows, where they open the library screen for
            // that level.
            libraryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ProviderMultiEntity entity = (ProviderMultiEntity) adapter.getData().get(position);
                    Object extra = entity.getData();
                    if (extra instanceof RecommendLevel) {
                        RecommendLevel recommendLevel = (RecommendLevel) extra;
                        Intent intent = new Intent(mContext, EnglishLibraryActivity.class);
                        // If the level has no label, the screen opens without a levelId extra.
                        if(recommendLevel.getLevelLabel()!=null) {
                            intent.putExtra("levelId", recommendLevel.getLevelLabel().getLabelId());
                        }
                        startActivity(intent);
                    }

                }
            });
        }
    }
}
