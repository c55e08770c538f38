/*
 * Binds one course card in a multi-type list using the same binding type as HomeCourseAdapter.
 * Padding depends on whether the item is last, then it sets the cover, name, price and an embedded
 * video player from the course's video URL. Fields hold the latest bound binding, position and
 * video URL, and playerVideo depends on convert having set them first. A payload bind with code
 * 2004 updates only the player volume, and child clicks on the buy, voice and item views show the
 * clicked position as a toast. A static helper pulls a frame from a video URL with
 * MediaMetadataRetriever.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.View;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemHomeCourseBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.module.home.ui.HomeCourseJzvdStd;
import com.evrilix.htsoundpaint.module.home.util.AutoPlayUtils;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import cn.jzvd.JZDataSource;

public class HomeCourseProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemHomeCourseBinding> {


    private static final String TAG = HomeCourseProvider.class.getSimpleName();
    private String videoUrl = "https://media.example/course/38/3600/04read/010403.mp4";


    /**
     * Both radii are fractions of ViewUtils.getWidthForDiff; for a width of 1000, radius is 18 and
     * videoRadius is 42.
     */
    private int radius = (int) (0.018f * ViewUtils.getWidthForDiff(AppContext.getContext()));
    private int videoRadius = (int) (0.042f * ViewUtils.getWidthForDiff(AppContext.getContext()));
    private RecyItemHomeCourseBinding vb;
    /**
     * Built once with videoRadius corners and shared by every card this provider binds.
     */
    private Drawable bgDrawable = ImageUtils.getDrawableShape(R.color.white, videoRadius, 1);

    /**
     * Width minus left and right main padding, times 0.817; for width 1000 and padding 40, (int)
     * 751.64 = 751.
     */
    private int height = (int) ((ViewUtils.getWidthForDiff(AppContext.getContext())
            - AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.main_padding) * 2
            ) * 0.817f);
    private int leftPadd = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.main_padding);
    private int bottomPadd = AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_24);
    private int position;


    /**
     * Reads from the URL synchronously and blocks until a frame is fetched or reading fails. It
     * returns null when setDataSource rejects the source with IllegalArgumentException or when
     * getFrameAtTime finds no frame, and release runs in every case.
     */
    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // The empty map sends the request with no extra headers.
            media.setDataSource(url, new HashMap<>());
            bitmap = media.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // release can declare IOException, hence the nested try inside finally.
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
    public HomeCourseProvider() {
        addChildClickViewIds(R.id.iv_buy, R.id.iv_voice, R.id.layout_item);

    }

    private void playerVideo() {
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(videoUrl, "");
        Jzvd.SAVE_PROGRESS = true;
        vb.jzvdStd.setUp(videoDataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        vb.jzvdStd.setRadius(videoRadius);
        String videoFirstFrameUrl = VideoUtils.getVideoFirstFrameUrl(videoUrl);
        GlideUtil.intoCornerForPx(getContext(), new int[]{radius, radius, 0, 0}, videoFirstFrameUrl, vb.jzvdStd.posterImageView);

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (getAdapter() instanceof HomeFoundAdapter) {

        }
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, ProviderMultiEntity data, int position) {
        super.onChildClick(holder, view, data, position);
        // The toast text is the adapter position as a string, e.g. "3", shown after the base
        // handling.
        ToastUtils.showToast("" + position);
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemHomeCourseBinding> baseBindingHolder, ProviderMultiEntity iMultiEntity) {

        // Read before the null check; it is only used for AutoPlayUtils below.
        position = baseBindingHolder.getBindingAdapterPosition()  ;

        if (baseBindingHolder.getViewBinding() == null) {
            return;
        }
        vb = baseBindingHolder.getViewBinding();

        // The last item drops the bottom padding; every card keeps main_padding on the left and
        // right.
        if (iMultiEntity.isBottom()) {
            vb.layoutItem.setPadding(leftPadd, 0, leftPadd, 0);

        } else {
            vb.layoutItem.setPadding(leftPadd, 0, leftPadd, bottomPadd);
        }
        vb.viewBg.setBackground(bgDrawable);

        Object model = iMultiEntity.getData();

        if(model instanceof Course){
            Course mModel = (Course) model;
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() +
                    mModel.getPcoverUrl(), vb.ivPic);
            vb.tvName.setText(StringUtil.initValue(mModel.getPname(),1));
            vb.tvPrice.setText(""+mModel.getPrice());

            // A static field shared through AutoPlayUtils; each bind overwrites it with the
            // position of the card bound last.
            AutoPlayUtils.positionInList = position ;
            // Must be set before playerVideo, which reads this field.
            videoUrl = AppContext.picUrl() +
                    mModel.getVideoUrl();
            playerVideo();

            vb.jzvdStd.setCourse(mModel);

        }




    }

    /**
     * Partial bind: each payload must be an Integer or the cast throws ClassCastException, and
     * codes other than 2004 are ignored.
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

    @Override
    public int getItemViewType() {
        return Constants.ItemType.H_ITEM_TYPE_COURSE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_home_course;
    }


}
