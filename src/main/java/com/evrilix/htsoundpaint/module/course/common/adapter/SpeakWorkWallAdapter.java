/*
 * Binds reading-work records on a wall: avatar, nickname, a nine-grid of pictures or a single
 * video, class and course labels, VIP badge, review status, date and like icon. Grid taps and
 * "show all" taps go to an externally set ViewChildEventListener as event codes 1 for an image, 2
 * for a video and 3 for the full record. The like icon is a registered child click target, and a
 * 2007 payload later redraws just that icon from the record's lightStatus.
 */
package com.evrilix.htsoundpaint.module.course.common.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemSpeakWorkBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.home.listener.NineGridListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.textview.ShowAllSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：朗读作品
 */
public class SpeakWorkWallAdapter extends BaseBindingAdapter<ActivityRecord, RecyItemSpeakWorkBinding> {

    private RecyItemSpeakWorkBinding vb;
    /**
     * Multiplied into the grid item ids, so walls built with different type values produce
     * different ids.
     */
    private int type;
    private int radius;
    /**
     * Optional; while it is null, grid and "show all" taps are dropped.
     */
    private ViewChildEventListener childEventListener;
    private int width;

    public SpeakWorkWallAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
        boolean isPad = DensityUtil.isTablet(AppContext.getContext());
        // Tablets scale 30 from a 1180 design width and phones scale 20 from 812, both through the
        // pad width scale.
        if (isPad) {
            radius = (int) (ViewUtils.getWidthScaleForPad(1180) * 30);
        } else {
            radius = (int) (ViewUtils.getWidthScaleForPad(812) * 20);
        }
        addChildClickViewIds(R.id.iv_like);
    }

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemSpeakWorkBinding> holder, ActivityRecord item) {
        // A row with no holder or binding is skipped rather than bound partially.
        if (holder == null || holder.getViewBinding() == null) return;
        vb = holder.getViewBinding();
        int position = getItemPosition(item);

        // On tablets the container's own background is removed.
        boolean isPad = DensityUtil.isTablet(getContext());
        if (isPad) {
            vb.layoutContainer.setBackground(null);
        }

        // A new white rounded shape is built on every bind using the radius fixed in the
        // constructor.
        GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.white, radius, 1);
        vb.viewBg.setBackground(drawable);
        GlideUtil.intoDefault(getContext(), AppContext.picUrl() + item.getHeadpic(), vb.ivHead);

        vb.tvNickname.setText(StringUtil.initValue(item.getNickname(), 1));
        if (!TextUtils.isEmpty(item.getPicUrlList())) {
            //有图片
            String[] picUrl = item.getPicUrlList().split(",");
            List<ImagePreviewBean> dataList = new ArrayList<>();
            for (int i = 0; i < picUrl.length; i++) {
                // Example: row position 2, type 3 and picture index 1 give (2 + 1) * 3 * 1000000 +
                // 1 = 3000001; the 1L keeps the product in long arithmetic.
                long id = (position + 1L) * type * 1000000 + i;
                dataList.add(new ImagePreviewBean(id, picUrl[i]));
            }
            vb.nineGrid.setVisibility(View.VISIBLE);
            vb.nineGrid.setDataList(dataList);
        } else if (!TextUtils.isEmpty(item.getVideoUrl())) {
            //有视频
            List<ImagePreviewBean> dataList = new ArrayList<>();
            // A video becomes a single grid entry with id 0 and the record's URL as given.
            dataList.add(new ImagePreviewBean(0L, item.getVideoUrl()));
            vb.nineGrid.setVisibility(View.VISIBLE);
            vb.nineGrid.setDataList(dataList);
        } else {
            vb.nineGrid.setVisibility(View.GONE);
        }

        // The listener is reset on every bind, and its callbacks read childEventListener when
        // tapped, so a listener set later still receives events.
        vb.nineGrid.setGridListener(new NineGridListener() {
            @Override
            public void onClickImage(int i, String url, View view, List<ImagePreviewBean> dataList, List<ImageView> viewList) {
                // Event 1 carries the tapped URL, its index, the view and both grid lists.
                if (childEventListener != null)
                    childEventListener.onItemViewEvent(1, url, -1, i, view, dataList, viewList);
            }

            @Override
            public void playVideo(String url) {
                // Event 2 carries only the video URL.
                if (childEventListener != null)
                    childEventListener.onItemViewEvent(2, url, -1, -1, null);
            }
        });

        if (TextUtils.isEmpty(item.getClassName())) {
            vb.tvTitle.setVisibility(View.GONE);
        } else {
            vb.tvTitle.setVisibility(View.VISIBLE);
            vb.tvTitle.setText(item.getClassName());
        }

        vb.tvLabel.setText(StringUtil.initValue(item.getCourseName(), 1));
        vb.tvInfo.setVisibility(View.GONE);
        // Event 3 passes the whole record rather than a URL.
        vb.tvInfo.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                if (childEventListener != null)
                    childEventListener.onItemViewEvent(3, item, -1, -1, null);
            }
        });

        // vipFlag 1 and 2 pick different badge images, each with a pad variant; any other value
        // removes the badge.
        if (item.getVipFlag() == 1) {
            vb.ivVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), DensityUtil.isTablet(getContext()) ? R.mipmap.activity_vip_pad : R.mipmap.activity_vip, vb.ivVip);
        } else if (item.getVipFlag() == 2) {
            vb.ivVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), DensityUtil.isTablet(getContext()) ? R.mipmap.activity_notdate_vip_pad : R.mipmap.activity_notdate_vip, vb.ivVip);
        } else vb.ivVip.setVisibility(View.GONE);

        // Status 0 shows an "in review" label and 1 a "rejected" label in their own styles; 2 and
        // 3 hide the label, only 3 shows the medal, and other values hide both.
        if (item.getStatus() == 0) {
            vb.tvState.setText("审核中");
            vb.tvState.setBackground(getContext().getResources().getDrawable(DensityUtil.isTablet(getContext()) ? R.drawable.shape_activity_review_pad : R.drawable.shape_activity_review));
            vb.tvState.setTextColor(getContext().getColor(R.color.white));
            // The medal uses INVISIBLE so the row keeps its layout space.
            vb.ivMedal.setVisibility(View.INVISIBLE);
            vb.tvState.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {
            vb.tvState.setText("已驳回");
            vb.tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_activity_reject));
            vb.tvState.setTextColor(getContext().getColor(R.color.act_comment_reject));
            vb.ivMedal.setVisibility(View.INVISIBLE);
            vb.tvState.setVisibility(View.VISIBLE);

        } else if (item.getStatus() == 2 || item.getStatus() == 3) {
            vb.tvState.setVisibility(View.GONE);
            vb.ivMedal.setVisibility(item.getStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
        } else {
            vb.tvState.setVisibility(View.GONE);
            vb.ivMedal.setVisibility(View.INVISIBLE);
        }
        vb.tvDate.setText(StringUtil.initValue(item.getPunchWhen(), 1));
        // A lightStatus of 1 draws the liked icon; every other value draws the unliked one.
        GlideUtil.intoDefault(getContext(), item.getLightStatus() == 1 ? R.mipmap.act_like : R.mipmap.act_unlike, vb.ivLike);
        vb.ivComment.setVisibility(View.GONE); //隐藏评论
        // The comment icon image still follows whether punchComment is null, so showing the icon
        // again needs no other change.
        GlideUtil.intoDefault(getContext(), item.getPunchComment() == null ? R.mipmap.act_not_comment : R.mipmap.act_has_comment, vb.ivComment);

    }

    @Override
    public void convert(BaseViewHolder holder, ActivityRecord item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Only payload 2007 is acted on, redrawing the like icon alone after a like toggles; other
        // codes are ignored.
        for (Integer i : (List<Integer>) payloads) {
            if (i == 2007) {
                ImageView ivLike = (ImageView) holder.itemView.findViewById(R.id.iv_like);
                GlideUtil.intoDefault(getContext(), item.getLightStatus() == 1 ? R.mipmap.act_like : R.mipmap.act_unlike, ivLike);
            }
        }
    }

}
