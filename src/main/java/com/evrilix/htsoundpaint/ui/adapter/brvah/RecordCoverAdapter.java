/*
 * Binds each tile of a horizontal cover row from a RecordSection, whose type selects how its
 * object is read: 0 and 1 as an album, 2 as audio, 3 as video, 4 as a course. convert sizes the
 * cover and free-badge views from the section's dimens. The matching branch then loads the cover
 * image and sets the count, unit, freed value and type overlay. After the switch the count label,
 * the free badge and the title are written. The name and freed fields carry values from the switch
 * to those final steps, and binding carries the current row to initItemView. The corner radius is
 * fixed once in the constructor, based on whether the device is a tablet.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollCoverBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.RecordSection;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

public class RecordCoverAdapter extends BaseBindingAdapter<RecordSection, RecyItemScrollCoverBinding> {

    private String name;
    private int freed;
    private int mShowType;
    private int[] mDimens;
    private int position;
    /**
     * Corner radius in pixels, 16dp on tablets and 8dp otherwise; it is used for both the cover
     * corners and the free badge.
     */
    private int radius;// 圆滑度
    private RecyItemScrollCoverBinding binding;

    public RecordCoverAdapter(int layoutResId) {
        super(layoutResId);
        if (DensityUtil.isTablet(AppContext.getContext())) {
            radius = DensityUtil.dip2px(AppContext.getContext(), 16);
        } else {
            radius = DensityUtil.dip2px(AppContext.getContext(), 8);
        }
        // Makes the whole tile a child-click target; RecordSecordPadAdapter relies on this to
        // forward tile taps.
        addChildClickViewIds(R.id.ll_item_recommend);
    }

    /**
     * Width and height come from dimens[0] and dimens[1], so the cover need not be square. The
     * free badge is 25.9% of the width, and its height is 51.1% of the badge width. Example:
     * dimens[0] = 200 gives a badge of 51 x 26.
     */
    private void initItemView(int[] dimens) {
        binding.ivItemCover.getLayoutParams().width = dimens[0];
        binding.ivItemCover.getLayoutParams().height = dimens[1];
        int width = (int) (dimens[0] * 0.259f);
        int height = (int) (width * 0.511f);
        binding.ivFreed.getLayoutParams().width = width;
        binding.ivFreed.getLayoutParams().height = height;
    }

    /**
     * 设置数据
     *
     * @param album
     * @param unit
     */
    private void setAlbumData(HomeInfo.Album album, String unit) {
        // The count label shows only for more than one book, as the count followed by unit. The
        // cover uses intoCorner with a literal 8 rather than the radius field.
        if (album.getBooknum() > 1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(album.getBooknum() + unit);
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }
        binding.tvItemNavName.setVisibility(View.GONE);
        GlideUtil.intoCorner(getContext(), 8, AppContext.picUrl() + album.getPicresurl(), binding.ivItemCover);
        name = album.getName();
        freed = album.getFreed();
    }

    //免费状态 : 0 vip  1 不显示标识  其他 限免
    private void setFreeStatus(int status) {
        // Status 0 shows the VIP text badge, 1 hides it but resets its font, and any other value
        // shows the limited-free badge.
        if (status == 0) {
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            binding.tvPayFlag.setText("VIP");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzdsh125jw);
            binding.tvPayFlag.setTypeface(typeface);
        } else if (status == 1) {
            binding.tvPayFlag.setVisibility(View.GONE);
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        } else {
            binding.tvPayFlag.setVisibility(View.VISIBLE);
            binding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            binding.tvPayFlag.setText("限免");
            Typeface typeface = ResourcesCompat.getFont(AppContext.getContext(), R.font.fzlantyk_db);
            binding.tvPayFlag.setTypeface(typeface);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemScrollCoverBinding> holder, RecordSection entity) {
        // Set first because initItemView reads the binding field.
        binding = holder.getViewBinding();
        // Cleared on each bind so a row whose object does not match its type gets
        // StringUtil.initValue(null, 1) instead of the previous row's title.
        name = null;
        int[] dimens = entity.getDimens();
        Object object = entity.getObject();
        initItemView(dimens);
        // Defaults: with 0 the count label stays hidden. Albums keep the unit "本", while audio,
        // video and course switch it to "集".
        int firstNum = 0;
        String secondName = "本";
        // Types 0 and 1 share the album branch. Each branch is guarded by instanceof, so an object
        // of the wrong class leaves the defaults in place.
        switch (entity.getType()) {
            case 0://album 专辑
            case 1:
                if (object instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) object;
                    String xUrl="";
                    // A null or empty picresurl yields an empty URL instead of the bare picUrl
                    // prefix.
                    if(!TextUtils.isEmpty(album.getPicresurl())) xUrl = AppContext.picUrl() + album.getPicresurl();
                    else xUrl = "";
                    GlideUtil.intoCornerForPx(getContext(), radius, xUrl, binding.ivItemCover);
                    firstNum = album.getBooknum();
                    freed = album.getFreed();
                    name = album.getName();
                    // Albums hide the type overlay, while the other types show it with their own
                    // flag image.
                    binding.ivCover.setVisibility(View.GONE);
                }
                break;
            case 2://audio 声音
                if (object instanceof Audio) {
                    Audio audio = (Audio) object;
                    freed = audio.getFreed();
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + audio.getCover(), binding.ivItemCover);
                    firstNum = audio.getBooknum();
                    secondName = "集";
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, binding.ivCover);
                }
                break;
            case 3://video  视频
                if (object instanceof Video) {
                    Video video = (Video) object;
                    freed = video.getFreed();
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + video.getCover(), binding.ivItemCover);
                    firstNum = video.getBooknum();
                    secondName = "集";
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_video_flag, binding.ivCover);
                }
                break;
            case 4://course  课程
                if (object instanceof Course) {
                    Course course = (Course) object;
                    freed = course.getFreed();
                    // Courses load their square image URL instead of a cover field.
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + course.getSquareUrl(), binding.ivItemCover);
                    firstNum = course.getBooknum();
                    secondName = "集";
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_flag, binding.ivCover);
                }
                break;
            default:
                break;
        }

        // Example: an audio item with firstNum 12 shows "12集"; a count of 0 or 1 hides the label.
        if (firstNum > 1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(firstNum + secondName);
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }

        // The free badge is drawn by ImageViewUtil on ivFreed, using the same pixel radius as the
        // cover, not the tvPayFlag text badge that setFreeStatus styles.
        ImageViewUtil.setFreeStatus(freed, binding.ivFreed, radius);
        // The title is written last, once the switch has filled name, or with name still null when
        // no case matched.
        binding.tvItemNavName.setText(StringUtil.initValue(name, 1));
    }
}
