/*
 * Shows the course recommendations of a recommendation group as a vertical list with a
 * screen-scaled gap between rows, and opens the matching course screen when a row is tapped.
 * initData picks the scales and reads the group from the fragment arguments. Both lazyLoadData and
 * refresh events then go through showData, which builds the list the first time and afterwards
 * swaps the data through a diff. Only the first level of the group is ever shown.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentEnglishCourseBinding;
import com.evrilix.htsoundpaint.model.event.EnglishZonRefresh;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.adapter.EnglishCourseAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.DiffRecommCallback;
import com.evrilix.htsoundpaint.module.groupup.model.PlanCourse;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendLevel;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendMakePlan;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 课程主题页面
 */
public class EnglishCourseFragment extends BaseFragment<FragmentEnglishCourseBinding> implements GrowMvpView {
    /**
     * Width scale handed to the adapter; it is set in initData and read when showData first
     * creates the adapter.
     */
    private float wScale;
    private float hScale;
    /**
     * Vertical gap between rows, derived from hScale and used by the spacing decoration.
     */
    private int itemSpace;

    private RecommendGroup recommendGroup;
    /**
     * Contents of the first level, replaced on each showData call.
     */
    private List<RecommendMakePlan> mList;
    private EnglishCourseAdapter courseAdapter;

    @InjectPresenter
    public GrowPresenter mPresenter;


    @Override
    public void initData() {
        // Tablets scale against a 1180x820 landscape reference with a 40-unit gap, phones against
        // 812x374 with 30 units. The gap is truncated to int, so an hScale of 1.25 gives 50 on a
        // tablet.
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForLand(1180);
            hScale = ViewUtils.getHeightScaleForLand(820);
            itemSpace = (int) (hScale * 40);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            hScale = ViewUtils.getHeightScaleForLand(374);
            itemSpace = (int) (hScale * 30);
        }

        // The group arrives serialized under the key "group"; without arguments it stays null and
        // showData draws nothing.
        if (getArguments() != null) {
            recommendGroup = (RecommendGroup) getArguments().getSerializable("group");
        }

    }


    @Override
    public void lazyLoadData() {
        showData();
    }

    /**
     * 显示第一个等级的推荐列表
     */
    private void showData() {
        // Nothing is cleared on this path or when the level list is empty, so the list keeps
        // whatever it showed before.
        if (recommendGroup == null || recommendGroup.getLevelRecommends() == null) {
            return;
        }
        List<RecommendLevel> levelRecommends = recommendGroup.getLevelRecommends();
        if (levelRecommends != null && levelRecommends.size() > 0) {
            RecommendLevel level = levelRecommends.get(0);
            mList = level.getRecommendContents();
            // The first call wires up the layout manager, spacing and adapter. Later calls only
            // pass the new list to setDiffNewData, which compares rows with DiffRecommCallback
            // instead of rebuilding the adapter.
            if (courseAdapter == null) {
                courseAdapter = new EnglishCourseAdapter(R.layout.recy_item_zone_course,wScale);
                courseAdapter.setList(mList);
                courseAdapter.setDiffCallback(new DiffRecommCallback());
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                vb.recyclerview.setLayoutManager(layoutManager);
                // Stops a second spacing decoration from being added if the view already has one,
                // which would double the gaps.
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(itemSpace, LinearLayoutManager.VERTICAL);
                    vb.recyclerview.addItemDecoration(spaceItemDecoration);
                }
                vb.recyclerview.setAdapter(courseAdapter);
            } else {
                courseAdapter.setDiffNewData(mList);
            }
            // The listener is set again on every call, replacing the previous one. It reads the
            // clicked row from the adapter's current data rather than from mList.
            courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Out-of-range positions are ignored instead of being passed to get.
                    if (position < 0 || position >= adapter.getData().size()) {
                        return;
                    }
                    RecommendMakePlan plan = (RecommendMakePlan) adapter.getData().get(position);
                    if(plan == null || plan.getCourse() == null){
                        return;
                    }
                    PlanCourse course = plan.getCourse();
                    // The presenter maps the course type to the activity class to open; a null
                    // class means the tap does nothing.
                    Class clazz = mPresenter.getCourseClazz(course.getCourseType());
                    if (clazz == null) {
                        return;
                    }
                    // The target screen receives the course id and type, plus
                    // SourceType.C_SOURCE_ENG_ZONE as its source.
                    Intent intent = new Intent();
                    intent.putExtra("id", course.getCourseId());
                    intent.putExtra("courseType", course.getCourseType());
                    intent.putExtra("sourceType", SourceType.C_SOURCE_ENG_ZONE);
                    intent.setClass(mContext, clazz);
                    startActivity(intent);
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(EnglishZonRefresh event) {
        // Refreshes are applied only while the fragment is visible. An event that arrives while it
        // is hidden is dropped, and the fragment keeps its old group.
        if (isVisibleToUser) {
            //更新列表
            recommendGroup = event.getRecommendGroup();
            showData();
        }
    }
    
    @Override
    public void fail(int code, String msg) {
        
    }
}
