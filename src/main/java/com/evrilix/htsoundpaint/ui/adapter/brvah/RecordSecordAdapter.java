/*
 * Binds a sectioned list in which header rows show a section title and item rows show one cover
 * tile from a RecordSection. For item rows, convert sizes the views from the section's dimens and
 * reads the object by type: 0 and 1 as an album, 2 audio, 3 video, 4 course. It then loads the
 * cover and reports an exposure event through MobclickAgentUtils with a per-type code and id.
 * Finally it writes the count label, the free badge and the title. Header rows go through
 * convertHeader, which sets the title text, hides the "more" view and pads the title bar. The
 * name, freed and binding fields carry the current row's values from the switch to those final
 * steps.
 */
package com.evrilix.htsoundpaint.ui.adapter.brvah;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemScrollCoverBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingSectionAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.RecordSection;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class RecordSecordAdapter extends BaseBindingSectionAdapter<RecordSection, RecyItemScrollCoverBinding> {

    private String name;
    private int freed;
    /**
     * 16dp converted to pixels on every device, unlike RecordCoverAdapter, which picks its radius
     * by device class.
     */
    private int radius;// 圆滑度
    private RecyItemScrollCoverBinding binding;

    /**
     * layoutResId inflates item rows and sectionHeadResId inflates header rows.
     */
    public RecordSecordAdapter(int layoutResId, int sectionHeadResId) {
        super(layoutResId, sectionHeadResId);
        radius = DensityUtil.dip2px(AppContext.getContext(), 16);
    }

    /**
     * The cover takes dimens[0] x dimens[1]. The free badge is 30% of the width, and its height is
     * 52.6% of the badge width. Example: dimens[0] = 200 gives a badge of 60 x 31.
     */
    private void initItemView(int[] dimens) {
        binding.ivItemCover.getLayoutParams().width = dimens[0];
        binding.ivItemCover.getLayoutParams().height = dimens[1];
        int width = (int) (dimens[0] * 0.3f);
        int height = (int) (width * 0.526f);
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
        // The count shows only above one book. The cover goes through intoCorner with the literal
        // 16.
        if (album.getBooknum() > 1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(album.getBooknum() + unit);
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }
        binding.tvItemNavName.setVisibility(View.GONE);
        GlideUtil.intoCorner(getContext(), 16, AppContext.picUrl() + album.getPicresurl(), binding.ivItemCover);
        name = album.getName();
        freed = album.getFreed();
    }

    //免费状态 : 0 vip  1 不显示标识  其他 限免
    private void setFreeStatus(int status) {
        // 0 shows the VIP badge, 1 hides it but still sets its font, and any other value shows the
        // limited-free badge.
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
        // Stored first because initItemView reads the binding field.
        binding = holder.getViewBinding();
        int[] dimens = entity.getDimens();
        Object object = entity.getObject();
        initItemView(dimens);
        int firstNum = 0;
        // Cleared per row so a row with a mismatched object gets StringUtil.initValue(null, 1)
        // rather than the last row's title.
        name = null;
        // Albums keep the unit "本", while audio, video and course switch it to "集". firstNum 0
        // keeps the count label hidden.
        String secondName = "本";
        switch (entity.getType()) {
            case 0://album 专辑
            case 1:
                if (object instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) object;
                    String xUrl = "";
                    if (!TextUtils.isEmpty(album.getPicresurl())) xUrl = AppContext.picUrl() + album.getPicresurl();
                    else xUrl = "";
                    // Passes the literal 16 to intoCorner, not the pixel radius field.
                    GlideUtil.intoCorner(getContext(), 16, xUrl, binding.ivItemCover);
                    firstNum = album.getBooknum();
                    freed = album.getFreed();
                    name = album.getName();
                    binding.ivCover.setVisibility(View.GONE);
                    // An exposure event is sent on every bind, so a tile scrolled back into view
                    // reports again. The type codes differ from the switch values: album 0, video
                    // 1, audio 2, course 4.
                    MobclickAgentUtils.eventResExposure(getContext(), 0, album.getAlbumid());
                }
                break;
            case 2://audio 声音
                if (object instanceof Audio) {
                    Audio audio = (Audio) object;
                    freed = audio.getFreed();
                    GlideUtil.intoCorner(getContext(), 16, AppContext.picUrl() + audio.getCover(), binding.ivItemCover);
                    firstNum = audio.getBooknum();
                    secondName = "集";
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_audio_flag, binding.ivCover);
                    /**友盟统计使用**/
                    MobclickAgentUtils.eventResExposure(getContext(), 2, audio.getAlbumid());
                }
                break;
            case 3://video  视频
                if (object instanceof Video) {
                    Video video = (Video) object;
                    freed = video.getFreed();
                    GlideUtil.intoCorner(getContext(), 16, AppContext.picUrl() + video.getCover(), binding.ivItemCover);
                    firstNum = video.getBooknum();
                    secondName = "集";
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_video_flag, binding.ivCover);
                    /**友盟统计使用**/
                    MobclickAgentUtils.eventResExposure(getContext(), 1, video.getAlbumid());
                }
                break;
            case 4://course  课程
                if (object instanceof Course) {
                    Course course = (Course) object;
                    freed = course.getFreed();
                    GlideUtil.intoCorner(getContext(), 16, AppContext.picUrl() + course.getSquareUrl(), binding.ivItemCover);
                    firstNum = course.getBooknum();
                    secondName = "集";
                    binding.ivCover.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(getContext(), R.mipmap.ic_course_flag, binding.ivCover);
                    /**友盟统计使用**/
                    MobclickAgentUtils.eventResExposure(getContext(), 4, course.getCourseId());
                }
                break;
            default:
                break;
        }

        // Example: a video item with firstNum 24 shows "24集"; 0 or 1 hides the label.
        if (firstNum > 1) {
            binding.tvItemBooknum.setVisibility(View.VISIBLE);
            binding.tvItemBooknum.setText(firstNum + secondName);
        } else {
            binding.tvItemBooknum.setVisibility(View.GONE);
        }

        // Recomputes 16dp in pixels for the badge corners, the same value held in the radius
        // field.
        ImageViewUtil.setFreeStatus(freed, binding.ivFreed, DensityUtil.dip2px(getContext(), 16));
        // The title is set after the switch, so it reflects this row's name, or null when no case
        // matched.
        binding.tvItemNavName.setText(StringUtil.initValue(name, 1));
    }

    /**
     * Only a String object sets the title text; any other object leaves tv_nav_part unchanged.
     * Every header hides tv_more and gets left and right padding from
     * ViewUtils.setWidthForReal(0.042f), with zero top and bottom padding.
     */
    @Override
    public void convertHeader(BaseViewHolder holder, RecordSection item) {
        if (item.getObject() instanceof String) {
            holder.setText(R.id.tv_nav_part, (String) item.getObject());
        }
        holder.setVisible(R.id.tv_more, false);
        RelativeLayout rlTitle = holder.itemView.findViewById(R.id.rl_title);
        rlTitle.setPadding(ViewUtils.setWidthForReal(AppContext.getContext(), 0.042f), 0, ViewUtils.setWidthForReal(AppContext.getContext(), 0.042f), 0);
    }
}
