/*
 * Binds ActivityRecord entries into rows showing author, images or a video, title, collapsible
 * text, VIP badge, review status and like and comment icons. Taps inside a row are not handled
 * here: the nine-grid and the show-all span forward them to the ViewChildEventListener set through
 * setChildEventListener, tagged with an event code (1 image, 2 video, 3 expand). The like icon
 * instead goes through the adapter's own child-click callback. A partial rebind with payload 2007
 * redraws only the like icon, so a like toggle needs no full rebind.
 */
package com.evrilix.htsoundpaint.module.act.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemActivityNineBinding;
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

public class ActivityShowAdapter
        extends BaseBindingAdapter<ActivityRecord, RecyItemActivityNineBinding> {

    /**
     * Receives row events; it may stay null, and then those taps are dropped.
     */
    private ViewChildEventListener childEventListener;
    /**
     * Multiplier in the preview id formula in convert, set once by the constructor.
     */
    private int type;

    public ActivityShowAdapter(int layoutId, int type) {
        super(layoutId);
        this.type = type;
        // Registers the like icon for the base adapter's child-click callback, so like taps reach
        // the adapter's click listener, not childEventListener.
        addChildClickViewIds(R.id.iv_like);//点赞
    }

    public ViewChildEventListener getChildEventListener() {
        return childEventListener;
    }

    public void setChildEventListener(ViewChildEventListener childEventListener) {
        this.childEventListener = childEventListener;
    }

    /**
     * Holds the binding of whichever row was bound last; each convert overwrites it before use.
     */
    private RecyItemActivityNineBinding vb;

    @Override
    public void convert(BaseBindingHolder<RecyItemActivityNineBinding> holder,
            ActivityRecord item) {
        // A missing holder or binding leaves the row untouched.
        if (holder == null || holder.getViewBinding() == null) {
            return;
        }
        vb = holder.getViewBinding();
        // Looks the item up in the adapter data; the result feeds only the preview ids below.
        int position = getItemPosition(item);
        if (DensityUtil.isTablet(getContext())) {
            vb.layoutContainer.setBackground(null);
        }
        //头像
        GlideUtil.intoDefault(getContext(), AppContext.picUrl() + item.getHeadpic(), vb.ivHead);
        vb.tvNickname.setText(StringUtil.initValue(item.getNickname(), 1));
        //图片
        vb.nineGrid.setVisibility(View.VISIBLE);
        // Images win over video: a non-empty comma-separated picUrlList fills the grid, videoUrl
        // is used only when there are no images, and with neither the grid is hidden.
        if (!TextUtils.isEmpty(item.getPicUrlList())) {
            String[] images = item.getPicUrlList().split(",");
            List<ImagePreviewBean> list = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                // Spreads ids by row and type, keeping rows apart while each has fewer than a
                // million images: position 2, type 1, third image (i = 2) gives 3 * 1 * 1000000 +
                // 2 = 3000002. With type 0 every id reduces to i.
                long id = (position + 1L) * type * 1000000L + i;
                list.add(new ImagePreviewBean(id, images[i]));
            }
            vb.nineGrid.setDataList(list);
        } else if (!TextUtils.isEmpty(item.getVideoUrl())) {
            List<ImagePreviewBean> list = new ArrayList<>();
            // The single video entry always gets id 0, whatever the position and type.
            list.add(new ImagePreviewBean(0L, item.getVideoUrl()));
            vb.nineGrid.setDataList(list);
        } else {
            vb.nineGrid.setVisibility(View.GONE);
        }
        // Set on every bind, replacing the listener left by the holder's previous item.
        vb.nineGrid.setGridListener(new NineGridListener() {
            @Override
            public void onClickImage(int index, String url, View view,
                    List<ImagePreviewBean> dataList, List<ImageView> imageViewList) {
                if (childEventListener != null) {
                    //1: 点击图片
                    childEventListener.onItemViewEvent(1, url, -1, index, view, dataList, imageViewList);
                }
            }

            @Override
            public void playVideo(String url) {
                if (childEventListener != null) {
                    //2: 播放视频
                    childEventListener.onItemViewEvent(2, url, -1, -1, null);
                }
            }
        });
        //标题
        if (TextUtils.isEmpty(item.getTitle())) {
            vb.tvTitle.setVisibility(View.GONE);
        } else {
            vb.tvTitle.setVisibility(View.VISIBLE);
            vb.tvTitle.setText(item.getTitle());
        }
        //内容
        vb.tvInfo.setMaxShowLines(2);//最大2行
        vb.tvInfo.setMyText(StringUtil.initValue(item.getContent(), 1));
        // The listener captures this row's item, so code 3 hands the whole ActivityRecord to the
        // receiver, not a url.
        vb.tvInfo.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                if (childEventListener != null) {
                    //3: 展开全文
                    childEventListener.onItemViewEvent(3, item, -1, -1, null);
                }
            }
        });
        //会员状态 1:有会员 2:会员到期 其他:没会员
        if (item.getVipFlag() == 1) {//会员
            vb.ivVip.setVisibility(View.VISIBLE);
            // Flags 1 and 2 differ only in the image, each with a tablet variant picked by
            // DensityUtil.isTablet; any other flag hides the badge.
            GlideUtil.intoDefault(AppContext.getContext(), DensityUtil.isTablet(getContext()) ? R.mipmap.activity_vip_pad : R.mipmap.activity_vip, vb.ivVip);
        } else if (item.getVipFlag() == 2) {
            vb.ivVip.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), DensityUtil.isTablet(getContext()) ? R.mipmap.activity_notdate_vip_pad : R.mipmap.activity_notdate_vip, vb.ivVip);
        } else {
            vb.ivVip.setVisibility(View.GONE);
        }
        // Reset to visible first, because a recycled row may carry GONE from an earlier item; the
        // branches below hide it again where needed.
        vb.tvState.setVisibility(View.VISIBLE);
        if (item.getStatus() == 0) {//审核中
            vb.tvState.setText("审核中");
            vb.tvState.setBackground(getContext().getResources().getDrawable(DensityUtil.isTablet(getContext()) ? R.drawable.shape_activity_review_pad : R.drawable.shape_activity_review));
            vb.tvState.setTextColor(getContext().getColor(R.color.white));
            // INVISIBLE, unlike GONE, keeps the medal's space in the layout.
            vb.ivMedal.setVisibility(View.INVISIBLE);
            vb.tvState.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {//已驳回
            vb.tvState.setText("已驳回");
            // Unlike the other states, the rejected tag has no tablet-specific background.
            vb.tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_activity_reject));
            vb.tvState.setTextColor(getContext().getColor(R.color.act_comment_reject));
            vb.ivMedal.setVisibility(View.INVISIBLE);
        } else if (item.getStatus() == 2 || item.getStatus() == 3) {//审核通过 已获奖
            //天数
            if (item.getPunchDayV2() == 0) {
                // Statuses 2 and 3 share the day tag: a punch day of 0 hides it, otherwise 5, for
                // example, shows "Day 5".
                vb.tvState.setVisibility(View.GONE);
            } else {
                vb.tvState.setText("Day " + item.getPunchDayV2());
                vb.tvState.setBackground(getContext().getResources().getDrawable(DensityUtil.isTablet(getContext()) ? R.drawable.shape_activity_day_pad : R.drawable.shape_activity_day));
                vb.tvState.setTextColor(getContext().getColor(R.color.home_activity_item_day));
            }
            // Only status 3 shows the medal.
            vb.ivMedal.setVisibility(item.getStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
        } else {
            vb.tvState.setVisibility(View.GONE);
            vb.ivMedal.setVisibility(View.INVISIBLE);
        }
        vb.tvDate.setText(StringUtil.initValue(item.getPunchWhen(), 1));
        // lightStatus 1 means liked, and any other value shows the unliked icon; the payload path
        // below repeats this rule, so both must change together.
        GlideUtil.intoDefault(getContext(), item.getLightStatus() == 1 ? R.mipmap.act_like : R.mipmap.act_unlike, vb.ivLike);
        // Only a null punchComment selects the no-comment icon; any non-null object shows the
        // has-comment icon.
        GlideUtil.intoDefault(getContext(), item.getPunchComment() == null ? R.mipmap.act_not_comment : R.mipmap.act_has_comment, vb.ivComment);
    }

    @Override
    public void convert(BaseViewHolder helper, ActivityRecord item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // Inside this loop, type is the payload code and shadows the type field. Each payload is
        // read as an Integer, so notifyItemChanged callers must pass Integer payloads; 2007
        // redraws the like icon found by findViewById and leaves the rest of the row as it is.
        for (Integer type : (List<Integer>) payloads) {
            //2007: 刷新点赞状态
            if (type == 2007) {
                ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.iv_like);
                GlideUtil.intoDefault(getContext(), item.getLightStatus() == 1 ? R.mipmap.act_like : R.mipmap.act_unlike, imageView);
            }
        }
    }

}
