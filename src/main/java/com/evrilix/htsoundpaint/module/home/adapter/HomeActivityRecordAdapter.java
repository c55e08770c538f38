/*
 * Lists activity records from the ActivityRecord inside each ProviderMultiEntity: a user's post
 * with avatar, nickname, image grid or video, title, folding description, VIP badge, review or day
 * state, and a like icon. A payload of 2007 in the payload convert redraws only the like icon.
 * Grid image taps, video play and the full-text span go to the ViewChildEventListener given at
 * construction, with event codes 1, 2 and 3. iv_like taps go through the child click ids
 * registered in the constructor.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.textview.ShowAllSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-活动-作品 Adapter
 */
public class HomeActivityRecordAdapter extends BaseBindingAdapter<ProviderMultiEntity, RecyItemActivityNineBinding> {
    private static final String TAG = "HomeActivityProvider";
    /**
     * Binding of the row bound most recently. Convert overwrites it and initView reads it, so
     * initView acts on that row.
     */
    private RecyItemActivityNineBinding vb;
    private ViewChildEventListener mListener;
    private int radius;

    public HomeActivityRecordAdapter(int layoutResId,ViewChildEventListener listener) {
        super(layoutResId);
        mListener=listener;
        radius=(int)(ViewUtils.getWidthForDiff(AppContext.getContext())*0.016f);
        addChildClickViewIds(R.id.iv_like);
    }

    /**
     * Moves the left guideline to 0% and the right guideline to 100% of the parent, so views
     * constrained to them span the full row width.
     */
    private void initView() {
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) vb.guideLeft1.getLayoutParams();
        params1.guidePercent = 0;
        vb.guideLeft1.setLayoutParams(params1);

        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) vb.guideRight.getLayoutParams();
        params2.guidePercent = 1.0f;
        vb.guideRight.setLayoutParams(params2);
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemActivityNineBinding> helper, ProviderMultiEntity item) {
        if (helper!=null&&helper.getViewBinding()!=null){
            vb=helper.getViewBinding();
            int itemPos=helper.getBindingAdapterPosition();
            Object data= item.getData();

            if (data instanceof  ActivityRecord){
                ActivityRecord model=(ActivityRecord)data;

                GlideUtil.intoDefault(getContext(),AppContext.picUrl()+model.getHeadpic(),vb.ivHead);
                vb.tvNickname.setText(StringUtil.initValue(model.getNickname(),1));
                if (!TextUtils.isEmpty(model.getPicUrlList())){
                    // Images take precedence over video. With neither, the grid is cleared.
                    String[] picUrlList=model.getPicUrlList().split(",");

                    List<ImagePreviewBean> picList=new ArrayList<>();
                    for (int i = 0; i < picUrlList.length; i++) {
                        // Ids are (position + 1) × 3000000 plus the image index: row 0 gives
                        // 3000000, 3000001 and so on, and row 1 starts at 6000000. The comma split
                        // keeps the URL order, so "a,b" yields indexes 0 and 1.
                        Long id=(long)((itemPos+1)*3000000+i);
                        String pic=picUrlList[i];
                        picList.add(new ImagePreviewBean(id,pic));
                    }
                    vb.nineGrid.setDataList(picList);

                }else if (!TextUtils.isEmpty(model.getVideoUrl())){
                    // A video becomes a single grid entry with id 0 that holds the video address.
                    List<ImagePreviewBean> picList=new ArrayList<>();
                    Long id=0l;
                    String video=model.getVideoUrl();
                    picList.add(new ImagePreviewBean(id,video));
                    vb.nineGrid.setDataList(picList);
                }else {
                    vb.nineGrid.setDataList(new ArrayList<ImagePreviewBean>());
                }

                // The listener is replaced on every bind. Both callbacks pass -1 as the position,
                // and the video callback also passes -1 as the child position and a null view.
                vb.nineGrid.setGridListener(new NineGridListener() {
                    @Override
                    public void onClickImage(int childPosition, String url, View view, List<ImagePreviewBean> picList, List<ImageView> imageViewList) {
                        if (mListener!=null){
                            mListener.onItemViewEvent(1,url,-1,childPosition,view,picList,imageViewList);
                        }
                    }

                    @Override
                    public void playVideo(String url) {
                        if (mListener!=null){
                            mListener.onItemViewEvent(2,url,-1,-1,null);
                        }
                    }
                });

                // A null or empty title hides the text view; otherwise the view is made visible
                // again, since a recycled row may have hidden it.
                if (TextUtils.isEmpty(model.getTitle())){
                    vb.tvTitle.setVisibility(View.GONE);
                }else {
                    vb.tvTitle.setVisibility(View.VISIBLE);
                    vb.tvTitle.setText(model.getTitle());
                }

                //作品描述，超出两行，显示"全文"
                vb.tvInfo.setMaxShowLines(2);
                vb.tvInfo.setMyText(StringUtil.initValue(model.getContent(),1));
                // A tap on the full-text span reports event 3 with the whole ActivityRecord, not a
                // URL.
                vb.tvInfo.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener!=null){
                            mListener.onItemViewEvent(3,model,-1,-1,null);
                        }
                    }
                });

                // VIP flags 1 and 2 each show their own badge, with a separate image for tablets.
                // Any other value hides the badge.
                if (model.getVipFlag()==1){
                    vb.ivVip.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(AppContext.getContext(),DensityUtil.isTablet(getContext())?R.mipmap.activity_vip_pad:R.mipmap.activity_vip,vb.ivVip);
                }else if (model.getVipFlag()==2) {
                    vb.ivVip.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(AppContext.getContext(),DensityUtil.isTablet(getContext())?R.mipmap.activity_notdate_vip_pad: R.mipmap.activity_notdate_vip,vb.ivVip);
                }else {
                    vb.ivVip.setVisibility(View.GONE);
                }


                //状态：0-审核中
                if (model.getStatus()==0){
                    vb.tvState.setText("审核中");
                    vb.tvState.setBackground(getContext().getResources().getDrawable(DensityUtil.isTablet(getContext())?R.drawable.shape_activity_review_pad:R.drawable.shape_activity_review));
                    vb.tvState.setTextColor(getContext().getColor(R.color.white));
                    vb.ivMedal.setVisibility(View.GONE);
                }else if (model.getStatus()==2||model.getStatus()==3){
                    vb.tvState.setText("Day "+model.getPunchDayV2());
                    vb.tvState.setBackground(getContext().getResources().getDrawable(DensityUtil.isTablet(getContext())?R.drawable.shape_activity_day_pad:R.drawable.shape_activity_day));
                    vb.tvState.setTextColor(getContext().getColor(R.color.home_activity_item_day));
                    vb.ivMedal.setVisibility(model.getStatus()==3?View.VISIBLE:View.GONE);
                }else {
                    vb.tvState.setText("");
                    vb.tvState.setBackground(null);
                    vb.ivMedal.setVisibility(View.GONE);
                }

                vb.tvDate.setText(StringUtil.initValue(model.getPunchWhen(),1));

                // A light status of 1 shows act_like and any other value shows act_unlike. The
                // payload path below uses the same rule.
                GlideUtil.intoDefault(getContext(),model.getLightStatus()==1?R.mipmap.act_like:R.mipmap.act_unlike, vb.ivLike);
            }

        }
    }

    @Override
    public void convert(BaseViewHolder holder, ProviderMultiEntity item, List<?> payloads) {
        // The base call runs first, then each payload is read as an Integer, so only Integer
        // payloads may reach this method. Only 2007 is handled: it finds iv_like in the item view
        // and redraws it from the record's light status, leaving the rest of the row untouched.
        super.convert(holder, item, payloads);

        for (Integer payload : (List<Integer>) payloads) { //更新局部ui
            if (payload == 2007) {
                Object data = item.getData();
                if (data instanceof ActivityRecord) {
                    ActivityRecord lastAt = (ActivityRecord) data;
                    ImageView ivLike=(ImageView)holder.itemView.findViewById(R.id.iv_like);
                    GlideUtil.intoDefault(getContext(),lastAt.getLightStatus()==1?R.mipmap.act_like:R.mipmap.act_unlike,ivLike);
                }
            }
        }
    }

}
