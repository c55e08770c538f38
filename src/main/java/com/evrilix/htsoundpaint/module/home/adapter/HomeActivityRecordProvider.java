/*
 * Binds one activity record row in the home list from an ActivityRecord held by a
 * ProviderMultiEntity. It fills the avatar, nickname, a nine-grid of pictures or a single video,
 * the title, two-line expandable content, the VIP badge, the status tag, the date and the like
 * icon. Taps on grid images, the video and the content's show-all span are not handled here: each
 * goes to the owning HomeActivityAdapter's child event listener with a numeric event code. A
 * payload bind with code 2007 redraws only the like icon, from the record's current like state,
 * without rebinding the rest of the row.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.RecyItemActivityNineBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.home.listener.NineGridListener;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.textview.ShowAllSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * The provider must be registered in a HomeActivityAdapter, because every click callback casts
 * getAdapter() to that type to reach its listener.
 */
public class HomeActivityRecordProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemActivityNineBinding> {
    private static final String TAG = "HomeActivityProvider";

    /**
     * Computed once per provider as a fraction of the width from ViewUtils.getWidthForDiff; if
     * that returns 1000, this is (int) 16.0 = 16.
     */
    private int radius = (int) (0.016f * ViewUtils.getWidthForDiff(AppContext.getContext()));

    /**
     * Holds the binding of the row bound most recently and is overwritten on every convert, so it
     * only describes the row in the current convert call.
     */
    private RecyItemActivityNineBinding vb;

    public HomeActivityRecordProvider() {
        // Registers the like icon with the adapter's child click handling; the click itself is
        // handled outside this provider.
        addChildClickViewIds(R.id.iv_like);
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemActivityNineBinding> baseBindingHolder, ProviderMultiEntity iMultiEntity) {

        // Returning early leaves a recycled row showing whatever it was last bound to.
        if (baseBindingHolder == null || baseBindingHolder.getViewBinding() == null) {
            return;
        }
        vb = baseBindingHolder.getViewBinding();
        int position = baseBindingHolder.getBindingAdapterPosition()  ;

        Object model = iMultiEntity.getData();
        // Any other data type leaves the row's views untouched.
        if (model instanceof ActivityRecord) {
            ActivityRecord record = (ActivityRecord) model;

            GlideUtil.intoDefault(getContext(), AppContext.picUrl() +
                    record.getHeadpic(), vb.ivHead);
            vb.tvNickname.setText(StringUtil.initValue(record.getNickname(), 1));

            // Pictures take precedence: a record with both a picture list and a video shows only
            // the pictures.
            if (!TextUtils.isEmpty(record.getPicUrlList())) {
                // The comma-separated string becomes one grid cell per piece, so "a,,b" gives
                // three cells with an empty middle URL, while trailing empty pieces are dropped by
                // split.
                String[] picList = record.getPicUrlList()
                        .split(",");
                List<ImagePreviewBean> ninePicList = new ArrayList<>();
                // Each picture's id is (position + 1) * 3000000 + i; at position 2 the second
                // picture (i = 1) gets 9000001.
                for (int i = 0; i < picList.length; i++) {
                    // id unique per item position and picture index
                    Long index = (long) ((position + 1) * 3000000 + i);
                    ninePicList.add(new ImagePreviewBean(index, picList[i]));
                }
                vb.nineGrid.setDataList(ninePicList);
            } else if (!TextUtils.isEmpty(record.getVideoUrl())) {
                List<ImagePreviewBean> ninePicList = new ArrayList<>();
                // A video record becomes a one-cell grid whose id is fixed at 0, whatever the row
                // position.
                Long index = (long) 0 ;
                ninePicList.add(new ImagePreviewBean(index, record.getVideoUrl()));
                vb.nineGrid.setDataList(ninePicList);

            } else {
                // An empty list clears cells left from the record this recycled row showed before.
                vb.nineGrid.setDataList(new ArrayList<>());
            }


            // Set anew on every bind; the callbacks look up the adapter's listener at tap time, so
            // a listener attached to the adapter after binding is still reached.
            vb.nineGrid.setGridListener(new NineGridListener() {
                @Override
                public void onClickImage(int index, String url, View view,
                                         List<ImagePreviewBean> imageViews,
                                         List<ImageView> views
                ) {
                    // A null listener makes the tap a no-op; event code 1 carries the tapped URL,
                    // its index and both lists from the grid.
                    ViewChildEventListener view2BindEventListener = ((HomeActivityAdapter) getAdapter()).getChildEventListener();
                    if (view2BindEventListener != null) {

                        view2BindEventListener.onItemViewEvent(
                                1,
                                url,
                                -1,
                                index,
                                view,
                                imageViews,
                                views
                        );
                    }
                }


                @Override
                public void playVideo(String videoUrl) {
                    ViewChildEventListener view2BindEventListener = ((HomeActivityAdapter) getAdapter()).getChildEventListener();
                    if (view2BindEventListener != null) {
                        // Event code 2 carries only the video URL, with position and index passed
                        // as -1.
                        view2BindEventListener.onItemViewEvent(
                                2,
                                videoUrl,
                                -1,
                                -1,
                                null
                        );
                    }
                }
            });


            // A null or empty title collapses the view entirely so it takes no space.
            if (TextUtils.isEmpty(record.getTitle())) {
                vb.tvTitle.setVisibility(View.GONE);
            } else {
                vb.tvTitle.setVisibility(View.VISIBLE);
                vb.tvTitle.setText(record.getTitle());
            }

            vb.tvInfo.setMaxShowLines(2);
            vb.tvInfo.setMyText(StringUtil.initValue(record.getContent(), 1));
            vb.tvInfo.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
                @Override
                public void onClick(View view) {
                    ViewChildEventListener view2BindEventListener = ((HomeActivityAdapter) getAdapter()).getChildEventListener();
                    if (view2BindEventListener != null) {

                        // Event code 3 passes the record captured at bind time as its payload.
                        view2BindEventListener.onItemViewEvent(
                                3,
                                model,
                                -1,
                                -1,
                                null
                        );
                    }
                }

            });


            // VIP flag 1 and 2 each show a different badge image; any other value hides the badge.
            if (record.getVipFlag() == 1) {
                vb.ivVip.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.activity_vip, vb.ivVip);
            } else if (record.getVipFlag() == 2) {
                vb.ivVip.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.activity_notdate_vip, vb.ivVip);
            } else {
                vb.ivVip.setVisibility(View.GONE);
            }


            // Status 0 shows a fixed text label in white and hides the medal.
            if (record.getStatus() == 0) {
                vb.tvState.setText("审核中");
                vb.tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_activity_review));
                vb.tvState.setTextColor(getContext().getColor(R.color.white));
                vb.ivMedal.setVisibility(View.GONE);
            } else if (record.getStatus() == 2 || record.getStatus() == 3) {
                vb.tvState.setText("Day " + record.getPunchDayV2());
                vb.tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_activity_day));
                vb.tvState.setTextColor(getContext().getColor(R.color.home_activity_item_day));
                vb.ivMedal.setVisibility(record.getStatus() == 3 ? View.VISIBLE : View.GONE);
            } else {
                // Any other status blanks the tag and removes its background.
                vb.tvState.setText("");
                vb.tvState.setBackground(null);
                vb.ivMedal.setVisibility(View.GONE);
            }


            vb.tvDate.setText(StringUtil.initValue(record.getPunchWhen(), 1));
            // The liked image is used only when getLightStatus() is exactly 1; every other value
            // shows the unliked image.
            GlideUtil.intoDefault(getContext(),
                    record.getLightStatus() == 1 ? R.mipmap.act_like : R.mipmap.act_unlike
                    , vb.ivLike);

        }
    }

    /**
     * Partial bind for updates that carry payloads: each payload must be an Integer or the cast
     * throws ClassCastException, and codes other than 2007 are ignored.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder,
                        ProviderMultiEntity iMultiEntity,
                        List<?> payLayouts) {
        super.convert(baseViewHolder, iMultiEntity, payLayouts);
        for (Object it :
                payLayouts) {

            int type = (int) it;
            switch (type) {
                // partial refresh of the like icon
                case 2007:
                    Object model = iMultiEntity.getData();
                    if (model instanceof ActivityRecord) {
                        ActivityRecord record = (ActivityRecord) model;

                        View itemView = baseViewHolder.itemView;
                        // The icon is found through this holder's item view rather than the vb
                        // field, which may belong to another row.
                        ImageView imageView = itemView.findViewById(R.id.iv_like);

                        GlideUtil.intoDefault(getContext(),
                                record.getLightStatus() == 1 ? R.mipmap.act_like : R.mipmap.act_unlike
                                , imageView);

                    }

                    break;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_activity_nine;
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_ACTIVITY_SHOW;
    }
}
