/*
 * Binds course cards: each card gets a fixed size scaled from a tablet reference width, a cover
 * image, name, price and an embedded video player set up from the course's video URL. View types
 * come from TimelineView using only the card's position, and a payload bind with code 2004 updates
 * only the player volume from the course. The latest bound binding and position are kept in
 * fields, and playerVideo reads the vb and videoUrl fields, so it is called only right after
 * convert has set them.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.vipulasri.timelineview.TimelineView;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemHomeCourseBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.module.home.ui.HomeCourseJzvdStd;
import com.evrilix.htsoundpaint.module.home.util.AutoPlayUtils;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;

import java.util.List;

import cn.jzvd.JZDataSource;

public class HomeCourseAdapter extends BaseBindingAdapter<ProviderMultiEntity, RecyItemHomeCourseBinding> {

    private static final String TAG = HomeCourseProvider.class.getSimpleName();
    /**
     * convert replaces this before every playerVideo call.
     */
    private String videoUrl = "https://media.example/course/38/3600/04read/010403.mp4";

    /**
     * Scale factor from ViewUtils.getWidthScaleForPad for a 1180 reference; the sizes below
     * multiply design values by it.
     */
    private float wScalePad = ViewUtils.getWidthScaleForPad(1180);
    private int radius = (int) (10f * wScalePad);
    private int videoRadius = (int) (20f * wScalePad);
    private RecyItemHomeCourseBinding vb;
    private Drawable bgDrawable = ImageUtils.getDrawableShape(R.color.white, videoRadius, 1);

    private int width=(int)(450f*wScalePad);
    /**
     * Height keeps a 0.817 ratio to width; with a scale of 1, width is 450 and height is (int)
     * 367.65 = 367.
     */
    private int height = (int) (width * 0.817f);
    private int leftPadd = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.main_padding);
    private int bottomPadd = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_24);
    private int position;


     /**
      * The type depends only on position and item count, so inserting or removing items can change
      * the type of other rows.
      */
     @Override
    public int getItemViewType(int position) {


        return TimelineView.getTimeLineViewType(position, getItemCount());
    }
    public HomeCourseAdapter(int layoutResId) {
         super(layoutResId);


         // These child views report clicks through the adapter's child click listener.
         addChildClickViewIds(R.id.iv_buy, R.id.iv_voice, R.id.layout_item);

     }

    private void playerVideo() {
        // setVideoImageDisplayType and SAVE_PROGRESS are static Jzvd settings, so they apply to
        // every player, not only this card.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(videoUrl, "");
        Jzvd.SAVE_PROGRESS = true;
        vb.jzvdStd.setUp(videoDataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        vb.jzvdStd.setRadius(videoRadius);
        String videoFirstFrameUrl = VideoUtils.getVideoFirstFrameUrl(videoUrl);
        // The poster gets radius for the first two corner values and 0 for the other two;
        // VideoUtils derives its frame URL from the video URL.
        GlideUtil.intoCornerForPx(getContext(), new int[]{radius, radius, 0, 0}, videoFirstFrameUrl, vb.jzvdStd.posterImageView);

    }


    @Override
    public void convert(BaseBindingHolder<RecyItemHomeCourseBinding> baseBindingHolder, ProviderMultiEntity iMultiEntity) {


        vb = baseBindingHolder.getViewBinding();
        position = baseBindingHolder.getBindingAdapterPosition()  ;

        // Padding is reset to zero on every bind so these cards have no inset.
        vb.layoutItem.setPadding(0, 0, 0, 0);


        if (baseBindingHolder.getViewBinding() == null) {
            return;
        }
        vb = baseBindingHolder.getViewBinding();

        vb.viewBg.setBackground(bgDrawable);


        // The fixed card size from the fields above is written into the layout params on every
        // bind.
        vb.layoutItem.getLayoutParams().height = height;
        vb.layoutItem.getLayoutParams().width = width;




        Object model = iMultiEntity.getData();
        if(model instanceof Course){
            Course mModel = (Course) model;
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() +
                    mModel.getPcoverUrl(), vb.ivPic);

            vb.tvName.setText(StringUtil.initValue(mModel.getPname(),1));
            vb.tvPrice.setText(""+mModel.getPrice());

            // A static field shared through AutoPlayUtils; each bind overwrites it, so it holds
            // the position of the last card bound.
            AutoPlayUtils.positionInList = position ;
            // Must be set before playerVideo, which reads this field.
            videoUrl = AppContext.picUrl() + mModel.getVideoUrl();
            playerVideo();

            vb.jzvdStd.setCourse(mModel);

        }

    }

    /**
     * Partial bind: each payload must be an Integer or the cast throws, and codes other than 2004
     * are ignored.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder,
                        ProviderMultiEntity iMultiEntity, List<?> payloads) {
        super.convert(baseViewHolder, iMultiEntity, payloads);
        for (Object it :
                payloads) {

            int type = (int) it;

            switch (type) {
                // partial refresh of the player volume
                case 2004:
                    Object model = iMultiEntity.getData();
                    if(model instanceof Course){
                        Course mModel = (Course) model;

                        View itemView = baseViewHolder.itemView;
                        // Found through this holder's item view so the volume goes to this row's
                        // player, not to the last-bound vb.
                        HomeCourseJzvdStd courseJzvdStd = itemView.findViewById(R.id.jzvdStd);
                        if(courseJzvdStd!=null){
                            courseJzvdStd.setVolume(mModel.getVolume());
                        }


                    }


                    break;
            }

        }
    }


}
