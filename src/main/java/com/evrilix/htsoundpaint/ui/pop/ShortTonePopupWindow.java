/*
 * A full-width popup that lists class levels vertically and marks the one whose id equals levelId
 * as selected. The constructor sizes the list, its container and a small pointer image from fixed
 * base sizes scaled by hScale and wScale, using different bases for phones and tablets. Item taps
 * go to the ClickListener set with setClickListener. The listener is read at tap time, so it may
 * be set after construction. If none is set, taps do nothing.
 */
package com.evrilix.htsoundpaint.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.WordLevelAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ShortTonePopupWindow extends PopupWindow {

    private ClickListener clickListener;
    /**
     * Scale factors that turn the base sizes into pixels. They are set only in the constructor.
     */
    private float hScale;
    private float wScale;

    public interface ClickListener {
        void onItemClick(ClassLevel item, int position);
    }

    public ShortTonePopupWindow(AppCompatActivity activity, List<ClassLevel> tones, int levelId) {
        super(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_short_tone, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());

        RecyclerView shortRecyclerview = (RecyclerView) view.findViewById(R.id.short_recyclerview);
        LinearLayout layoutRcv = view.findViewById(R.id.layout_rcv);
        ImageView ivRect = view.findViewById(R.id.iv_rect);

        ViewBean bean = new ViewBean();
        // Both branches size the same views and differ only in their base sizes and scale factors.
        if (!DensityUtil.isTablet(activity)) {
            hScale = ViewUtils.getHeightScale(375);
            // wScale comes from the screen height, not the width. For example, a screen height of
            // 812 gives wScale 2.1653333, so the list width of 144 becomes 311 (311.8 truncated).
            wScale = (float) ScreenUtils.getScreenHeight() * 2.1653333f / 812;
            bean.setItemHeight((int) (47 * hScale));//设置item高度
            shortRecyclerview.getLayoutParams().width = (int) (144 * wScale);
            layoutRcv.getLayoutParams().width = (int) (170 * wScale);
            LinearLayout.LayoutParams rectParams = (LinearLayout.LayoutParams) ivRect.getLayoutParams();
            rectParams.width = (int) (14 * wScale);
            rectParams.height = (int) (9 * hScale);
            // On phones the pointer's left margin equals the list width, so the pointer starts at
            // the list's right edge.
            rectParams.leftMargin = (int) (144 * wScale);
            // The container gets a filled background shape whose corner size also scales with
            // hScale, 8 × hScale.
            layoutRcv.setBackground(ImageUtils.getDrawableShape(R.color.spell_pop_bg, (int) (8 * hScale), 1));
        } else {
            hScale = ViewUtils.getHeightScale(768);
            // For example, a screen height of 1024 gives wScale 1.3333334, so the list width of
            // 191 becomes 254 (254.7 truncated).
            wScale = (float) ScreenUtils.getScreenHeight() * 1.3333334f / 1024;
            bean.setItemHeight((int) (57 * hScale));//设置item高度
            shortRecyclerview.getLayoutParams().width = (int) (191 * wScale);
            layoutRcv.getLayoutParams().width = (int) (229 * wScale);
            LinearLayout.LayoutParams rectParams = (LinearLayout.LayoutParams) ivRect.getLayoutParams();
            rectParams.width = (int) (22 * wScale);
            rectParams.height = (int) (13 * hScale);
            rectParams.leftMargin = (int) (193 * wScale);
            layoutRcv.setBackground(ImageUtils.getDrawableShape(R.color.spell_pop_bg, (int) (8 * hScale), 1));
        }

        // The selection flag is set on the caller's own ClassLevel objects, so the caller sees the
        // change after the popup is built.
        for (ClassLevel tone : tones) {
            if (levelId == tone.getLevelId()) {
                tone.setSel(true);
            } else {
                tone.setSel(false);
            }
        }
        WordLevelAdapter adapter = new WordLevelAdapter(activity);
        adapter.setItems(tones);
        adapter.setBean(bean);
        adapter.setViewEventListener(new ViewEventListener<ClassLevel>() {
            @Override
            public void onViewEvent(int viewId, ClassLevel item, int position, View view) {
                // The listener is looked up on each tap, so one set after construction still
                // receives taps.
                if (clickListener != null) {
                    clickListener.onItemClick(item, position);
                }
            }
        });
        shortRecyclerview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Adds an elastic bounce when the list is dragged past its top or bottom.
        OverScrollDecoratorHelper.setUpOverScroll(shortRecyclerview, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        if (shortRecyclerview.getItemDecorationCount() == 0) {
            shortRecyclerview.addItemDecoration(new SpaceItemDecoration(0, 1));
        }
        shortRecyclerview.setAdapter(adapter);
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Replaces any earlier listener. Passing null makes item taps do nothing.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
