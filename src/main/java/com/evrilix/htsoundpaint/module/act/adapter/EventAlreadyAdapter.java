/*
 * Binds activity check-in records into list rows. Each row shows an avatar, nickname, optional
 * title, two-line expandable text, a nine-grid of pictures or a single video, a VIP badge, a
 * review or day label, a medal, a date, and like and comment icons. Taps on grid images, the video
 * and the show-all span become numbered events sent to the ViewChildEventListener set by the host
 * screen. The like icon is instead registered as a child click view for the adapter's own click
 * callback. A partial refresh path reloads only the like icon when a payload asks for it.
 */
package com.evrilix.htsoundpaint.module.act.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemEventCommentBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.home.listener.NineGridListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.textview.ShowAllSpan;

import java.util.ArrayList;
import java.util.List;

public class EventAlreadyAdapter extends BaseBindingAdapter<ActivityRecord, RecyItemEventCommentBinding> {
    /**
     * Binding of the row bound most recently; convert reassigns it on every call, so it only
     * refers to the current row while convert runs.
     */
    private RecyItemEventCommentBinding vb;
    /**
     * Multiplier used when building picture ids in convert; it is set by the constructor and never
     * changed.
     */
    private int type;

    public EventAlreadyAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
        addChildClickViewIds(R.id.iv_like);
    }

    /**
     * Receives grid, video and show-all taps; while it is null those taps do nothing.
     */
    private ViewChildEventListener childEventListener;

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemEventCommentBinding> helper, ActivityRecord model) {
        // Binding stops early when the holder or its binding is missing, leaving the row as it was
        // last bound.
        if (helper == null || helper.getViewBinding() == null) return;
        vb = helper.getViewBinding();
        // Index of this record in the adapter's data, used only to build picture ids below.
        int position = getItemPosition(model);
        if (DensityUtil.isTablet(getContext())) {
            vb.layoutContainer.setBackground(null);
        }
        String imgUrl = AppContext.picUrl() + model.getHeadpic();
        GlideUtil.intoDefault(getContext(), imgUrl, vb.ivHead);
        vb.tvNickname.setText(StringUtil.initValue(model.getNickname(), 1));

        // Visibility is reset first because a recycled row may have been hidden by an earlier
        // record with no media.
        vb.nineGrid.setVisibility(View.VISIBLE);
        // Pictures take priority over video: a comma-separated list gives one entry per piece, and
        // the video is shown only when there are no pictures.
        if (!TextUtils.isEmpty(model.getPicUrlList())) {
            String[] split = model.getPicUrlList().split(",");
            List<ImagePreviewBean> imageInfo = new ArrayList<>();
            for (int index = 0; index < split.length; index++) {
                // Example: position 0, type 2, index 3 gives (0+1)*2*1000000+3 = 2000003, and the
                // next row's ids start at 4000000.
                long id = (position + 1L) * type * 1000000 + index;
                imageInfo.add(new ImagePreviewBean(id, split[index]));
            }
            vb.nineGrid.setDataList(imageInfo);
        } else {
            if (!TextUtils.isEmpty(model.getVideoUrl())) {
                List<ImagePreviewBean> videoList = new ArrayList<>();
                // The single video entry always uses id 0.
                videoList.add(new ImagePreviewBean(0L, model.getVideoUrl()));
                vb.nineGrid.setDataList(videoList);
            } else {
                vb.nineGrid.setVisibility(View.GONE);
            }
        }

        // The listener is replaced on each bind; code 1 sends the image list and its views, and
        // code 2 sends only the video url.
        vb.nineGrid.setGridListener(new NineGridListener() {
            @Override
            public void onClickImage(int index, String url, View imageView, List<ImagePreviewBean> mDatas, List<ImageView> imageViews) {
                // 点击图片属于子控件的点击监听
                if (childEventListener != null) {
                    // url 图片URL， mDatas 展示的所有数据，imageViews 图片组件集合
                    childEventListener.onItemViewEvent(1, url, -1, index, imageView, mDatas, imageViews);
                }
            }

            @Override
            public void playVideo(String videoUrl) {
                if (childEventListener != null) {
                    childEventListener.onItemViewEvent(2, videoUrl, -1, -1, null);
                }
            }
        });

        if (TextUtils.isEmpty(model.getTitle())) {
            vb.tvTitle.setVisibility(View.GONE);
        }else{
            vb.tvTitle.setVisibility(View.VISIBLE);
            vb.tvTitle.setText(model.getTitle());
        }

        // Content is capped at two lines; tapping the show-all span sends code 3 with the whole
        // record.
        vb.tvInfo.setMaxShowLines(2);
        vb.tvInfo.setMyText(StringUtil.initValue(model.getContent(), 1));
        vb.tvInfo.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                if (childEventListener != null) {
                    childEventListener.onItemViewEvent(3, model, -1, -1, null);
                }
            }
        });

        // Flags 1 and 2 pick different badge images, each with a tablet variant; any other value
        // hides the badge.
        if (model.getVipFlag() == 1) {
            vb.ivVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), DensityUtil.isTablet( getContext() ) ? R.mipmap.activity_vip_pad : R.mipmap.activity_vip, vb.ivVip);
        } else if (model.getVipFlag() == 2) {
            vb.ivVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), DensityUtil.isTablet( getContext() ) ?R.mipmap.activity_notdate_vip_pad : R.mipmap.activity_notdate_vip, vb.ivVip);
        } else {
            vb.ivVip.setVisibility(View.GONE);
        }

        // Status picks the label: 0 shows the review text in white, 2 and 3 show a Day label
        // unless the day count is 0, and any other status hides both label and medal.
        if (model.getStatus() == 0) {//0 待审核
            vb.tvState.setText("审核中");
            vb.tvState.setBackground(getContext().getResources().getDrawable(DensityUtil.isTablet( getContext() ) ?R.drawable.shape_activity_review_pad:R.drawable.shape_activity_review));
            vb.tvState.setTextColor(getContext().getColor(R.color.white));
            // INVISIBLE rather than GONE keeps the medal's space in the layout.
            vb.ivMedal.setVisibility( View.INVISIBLE);
            vb.tvState.setVisibility(View.VISIBLE);
            //未审核只出现文字 文字样式不一样
        } else if (model.getStatus() == 2||model.getStatus()==3) {
            if (model.getPunchDayV2() == 0) {
                vb.tvState.setVisibility(View.GONE);
            } else {
                vb.tvState.setText("Day " + model.getPunchDayV2());
                vb.tvState.setBackground(getContext().getResources().getDrawable(DensityUtil.isTablet( getContext() )? R.drawable.shape_activity_day_pad:R.drawable.shape_activity_day));
                vb.tvState.setTextColor(getContext().getColor(R.color.home_activity_item_day));
                vb.tvState.setVisibility(View.VISIBLE);
            }
            // 勋章只在状态为3时展示
            vb.ivMedal.setVisibility(model.getStatus()==3? View.VISIBLE: View.INVISIBLE);
        } else {
            vb.tvState.setVisibility(View.GONE);
            vb.ivMedal.setVisibility( View.INVISIBLE);
        }

        vb.tvDate.setText(StringUtil.initValue(model.getPunchWhen(),1));
        // The like icon follows lightStatus 1; the comment icon depends only on whether a punch
        // comment object exists, not on its content.
        GlideUtil.intoDefault( getContext(), model.getLightStatus() == 1? R.mipmap.act_like: R.mipmap.act_unlike, vb.ivLike);
        GlideUtil.intoDefault( getContext(), model.getPunchComment() == null?R.mipmap.act_not_comment:R.mipmap.act_has_comment, vb.ivComment );
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityRecord record, List<?> payloads) {
        // The parent binding runs first, then matching payloads patch single views.
        super.convert(helper, record, payloads);
        // Every payload must be an Integer because the list is cast; codes other than 2007 are
        // ignored.
        for (Integer integer : (List<Integer>)payloads) {
            // 局部刷新点赞状态
            if (integer == 2007) {
                // Looked up from this holder's item view rather than vb, since vb may belong to
                // another row.
                ImageView ivLike =  helper.itemView.findViewById(R.id.iv_like);
                GlideUtil.intoDefault( getContext(), record.getLightStatus() == 1 ? R.mipmap.act_like:R.mipmap.act_unlike, ivLike);
            }
        }
    }
}
