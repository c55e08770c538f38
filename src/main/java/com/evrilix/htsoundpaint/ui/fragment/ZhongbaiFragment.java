/*
 * Shows a horizontal list of one course's classes. The list first comes from the fragment
 * arguments and is later replaced by ZbBrandEvent posts. The type value 7, 8 or 9 picks which of
 * the event's three lists this fragment shows. Tapping a class whose unlock value is 0 opens the
 * course's purchase page; any other class logs an access event and opens LinkActivity. setData is
 * the single path for both sources: it builds the adapter the first time and afterwards only swaps
 * the items.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentZhongbaiBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.event.ZbBrandEvent;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.adapter.ZbBrandAdapter;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ZhongbaiFragment extends BaseFragment<FragmentZhongbaiBinding> {
    private List<Classes> list;
    private ZbBrandAdapter adapter;
    private int type;
    /**
     * Passed on to LinkActivity, and overwritten by each event.
     */
    private int courseType;
    /**
     * Both tap branches read this course, for its name in the analytics call and for its buy URL.
     * A null course throws on tap.
     */
    private Course course;

    private int courseId;

    @Override
    public void initData() {
        // The "list" argument must hold a serializable List of Classes, and "course" a Course;
        // otherwise the casts fail. setData runs here and touches vb, so the binding must already
        // exist.
        list = (List<Classes>) getArguments().getSerializable("list");
        type = getArguments().getInt("type");
        courseType = getArguments().getInt("courseType");
        course = (Course) getArguments().getSerializable("course");
        setData();
    }

    private void setData() {
        // A null or empty list changes nothing, so whatever is already shown stays.
        if (list != null && list.size() >= 1) {
            // Once the adapter is attached, only its items are replaced, and the layout manager,
            // decoration and listener are kept.
            if (adapter != null && vb.recyclerview.getAdapter() != null) {
                adapter.setItems(list);
            } else {
                adapter = new ZbBrandAdapter(mContext);
                adapter.setViewEventListener(new ViewEventListener<Classes>() {
                    @Override
                    public void onViewEvent(int viewId, Classes item, int position, View view) {
                        // An unlock value of 0 sends the user to the purchase page instead of into
                        // the class.
                        if(item.getUnlock() == 0){
                            buyCourse();
                        }else {
                            // The access is logged with the course id, course name and class id
                            // before the class screen opens.
                            MobclickAgentUtils.eventClassAccess(mContext, item.getCourseId(), course.getCourseName(), item.getClassId());

                            Intent intent = new Intent(mContext, LinkActivity.class);
                            intent.putExtra("classId", item.getClassId());
                            intent.putExtra("courseId", item.getCourseId());
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("name", item.getClassName());
                            intent.putExtra("classType", item.getClassType());
                            startActivity(intent);
                        }
                    }
                });
                // These cards are taller than wide: width = 0.791 × h, so h = 300 gives a 237 ×
                // 300 card (237.3 truncated).
                int h = ViewUtils.setHeight(0.314f);
                adapter.setDimens((int) (h * 0.791f), h);
                adapter.setItems(list);
                vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // This guards against stacking a second spacing decoration on the same
                // RecyclerView.
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtils.setWidth(0.01f), 0, 0, 0));
                }
                vb.recyclerview.setAdapter(adapter);
            }
        }
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams recyclerParams = (LinearLayout.LayoutParams) vb.recyclerview.getLayoutParams();
        // The cast requires the RecyclerView's parent to be a LinearLayout.
        recyclerParams.topMargin = ViewUtils.setHeight(0.051f);
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void initClick() {
    }

    @Subscribe
    public void onEventMainThread(ZbBrandEvent event) {
        if (event != null) {
            // Any type other than 7, 8 or 9 keeps the current list, yet still takes courseType and
            // course from the event. setData then ignores a null or empty list.
            if (type == 7) {
                list = event.getFirstList();
            } else if (type == 8) {
                list = event.getSecondList();
            } else if (type == 9) {
                list = event.getThridList();
            }
            courseType = event.getCourseType();
            course = event.getCourse();
            setData();
        }
    }

    /**
     * 购买
     */
    private void buyCourse() {
        // PageUtils picks the target screen from the buy URL. The intent carries that URL, the
        // course id and the fixed values 10 and 6 for type and source.
        Class buyClass = PageUtils.intentToH5(course.getBuyUrl());
        Intent intent = new Intent(mContext, buyClass);
        intent.putExtra("type", 10);
        intent.putExtra("url", course.getBuyUrl());
        intent.putExtra("courseId", course.getCourseId());
        intent.putExtra("source", 6);
        startActivity(intent);
    }
}
