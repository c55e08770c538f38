/*
 * Lays out ranking cards, each listing up to three entries from a ProviderMultiEntity list. The
 * constructor sizes every card once from the screen width, using a smaller fraction and a flatter
 * ratio on tablets, and registers the click targets. convert stores the binding in vb and calls
 * setData to copy up to three list items into the firstItem, secondItem and thirdItem slots and
 * show the matching groups. It then picks the background and the expected item type by adapter
 * position. Position 0 shows Course entries, and positions 1 and 2 show HomeInfo.Album entries
 * with different count suffixes. setData must run before the switch because the switch reads the
 * slots it fills.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemRankBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class HomeRankAdapter<T> extends BaseBindingAdapter<T, RecyItemRankBinding> {
    /**
     * width, height and radius are in pixels and computed once, so every card in this adapter
     * shares them.
     */
    private int width;
    private int height;
    private int radius;
    /**
     * The three slots are overwritten on each convert call and only describe the card currently
     * being bound.
     */
    private Object firstItem;
    private Object secondItem;
    private Object thirdItem;
    /**
     * Set at the start of convert and read by setData, so setData is only valid after convert has
     * assigned it.
     */
    private RecyItemRankBinding vb;
    private int position;

    public HomeRankAdapter(int layoutResId) {
        super(layoutResId);
        if (DensityUtil.isTablet(AppContext.getContext())) {
            // On a tablet where getWidthForDiff returns 1000, width is 293, radius is 8 (8.4
            // truncated) and height is 310 (310.58 truncated).
            width = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.293f);
            radius = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.0084);
            height = (int) (width * 1.06);
        } else {
            // On a phone with the same 1000 width, width is 725, radius is 18 and height is 876
            // (876.5 truncated).
            width = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.725f);
            radius = (int) (ViewUtils.getWidthForDiff(AppContext.getContext()) * 0.018);
            height = (int) (width * 1.209);
        }

        // Taps on the arrow and on each of the three groups are reported through the base
        // adapter's child-click mechanism instead of being handled here.
        addChildClickViewIds(R.id.iv_arrow);
        addChildClickViewIds(R.id.group1);
        addChildClickViewIds(R.id.group2);
        addChildClickViewIds(R.id.group3);
    }


    /**
     * Only lists of size 1 to 3 are handled. The fields and groups are cleared first, so null,
     * empty or longer lists show no entries, and a shorter list hides the later groups.
     */
    private void setData(ProviderMultiEntity providerMultiEntity) {
        firstItem = null;
        secondItem = null;
        thirdItem = null;
        vb.group1.setVisibility(View.GONE);
        vb.group2.setVisibility(View.GONE);
        vb.group3.setVisibility(View.GONE);
        List list = providerMultiEntity.getList();
        if (list != null) {
            if (list.size() == 1) {
                firstItem = list.get(0);
                vb.group1.setVisibility(View.VISIBLE);
            } else if (list.size() == 2) {
                firstItem = list.get(0);
                secondItem = list.get(1);
                vb.group1.setVisibility(View.VISIBLE);
                vb.group2.setVisibility(View.VISIBLE);
            } else if (list.size() == 3) {
                firstItem = list.get(0);
                secondItem = list.get(1);
                thirdItem = list.get(2);
                vb.group1.setVisibility(View.VISIBLE);
                vb.group2.setVisibility(View.VISIBLE);
                vb.group3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemRankBinding> holder, T item) {
        vb = holder.getViewBinding();
        // The existing LayoutParams object is changed in place on every bind, so recycled views
        // are resized to the precomputed card size.
        vb.layoutContainer.getLayoutParams().width = width;
        vb.layoutContainer.getLayoutParams().height = height;
        ProviderMultiEntity data = (ProviderMultiEntity) item;
        // The position is looked up from the item itself, not from the holder, and it decides
        // which ranking style the card uses.
        position = getItemPosition(item);
        setData(data);
        // Positions other than 0, 1 and 2 get only the sizing and group visibility from setData,
        // with no background or entry content.
        switch (position) {
            case 0:
                //第一个榜单
                GlideUtil.intoDefaultNotAnimate(getContext(), DensityUtil.isTablet(getContext()) ? com.evrilix.htsoundpaint.R.mipmap.rank_bg1_pad : com.evrilix.htsoundpaint.R.mipmap.rank_bg1, vb.ivBg);

                // An entry of a different type is skipped and its views are not touched, although
                // setData may already have made its group visible.
                if (firstItem != null && firstItem instanceof Course) {
                    Course course = (Course) firstItem;
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + course.getSquareUrl(), vb.ivPic1);
                    vb.tvTitle1.setText(StringUtil.initValue(course.getCourseName(),1));
                    // The count text is the learning number followed by a fixed suffix, so 120
                    // becomes "120" plus that suffix.
                    vb.tvStudyPeople1.setText(course.getLearningNum() + "人在学");
                }

                if (secondItem != null && secondItem instanceof Course) {
                    Course course = (Course) secondItem;
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + course.getSquareUrl(), vb.ivPic2);
                    vb.tvTitle2.setText(StringUtil.initValue(course.getCourseName(),1));
                    vb.tvStudyPeople2.setText(course.getLearningNum() + "人在学");
                }


                if (thirdItem != null && thirdItem instanceof Course) {
                    Course course = (Course) thirdItem;
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + course.getSquareUrl(), vb.ivPic3);
                    vb.tvTitle3.setText(StringUtil.initValue(course.getCourseName(),1));
                    vb.tvStudyPeople3.setText(course.getLearningNum() + "人在学");
                }
                break;
            case 1:
                //第二个榜单
                GlideUtil.intoDefaultNotAnimate(getContext(), DensityUtil.isTablet(getContext()) ? com.evrilix.htsoundpaint.R.mipmap.rank_bg2_pad : com.evrilix.htsoundpaint.R.mipmap.rank_bg2, vb.ivBg);

                if (firstItem != null && firstItem instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) firstItem;
                    // Albums in the second ranking use the fit-center corner loader, while the
                    // third ranking uses intoCornerForPx for the same picture path.
                    GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivPic1);
                    vb.tvTitle1.setText(StringUtil.initValue(album.getName(),1));
                    // The second ranking appends its own suffix to getPlayVolume; the third
                    // ranking reads the same field with a different suffix.
                    vb.tvStudyPeople1.setText(album.getPlayVolume() + "人在读");
                }

                if (secondItem != null && secondItem instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) secondItem;
                    GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivPic2);
                    vb.tvTitle2.setText(StringUtil.initValue(album.getName(),1));
                    vb.tvStudyPeople2.setText(album.getPlayVolume() + "人在读");
                }


                if (thirdItem != null && thirdItem instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) thirdItem;
                    GlideUtil.intoCornerFitCenterForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivPic3);
                    vb.tvTitle3.setText(StringUtil.initValue(album.getName(),1));
                    vb.tvStudyPeople3.setText(album.getPlayVolume() + "人在读");
                }
                break;
            case 2:
                //第三个榜单
                GlideUtil.intoDefaultNotAnimate(getContext(), DensityUtil.isTablet(getContext()) ? com.evrilix.htsoundpaint.R.mipmap.rank_bg3_pad : com.evrilix.htsoundpaint.R.mipmap.rank_bg3, vb.ivBg);
                // The third ranking expects HomeInfo.Album entries, like the second, but uses its
                // own background and count suffix.
                if (firstItem != null && firstItem instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) firstItem;
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivPic1);
                    vb.tvTitle1.setText(StringUtil.initValue(album.getName(),1));
                    vb.tvStudyPeople1.setText(album.getPlayVolume() + "人在听");
                }

                if (secondItem != null && secondItem instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) secondItem;
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivPic2);
                    vb.tvTitle2.setText(StringUtil.initValue(album.getName(),1));
                    vb.tvStudyPeople2.setText(album.getPlayVolume() + "人在听");
                }


                if (thirdItem != null && thirdItem instanceof HomeInfo.Album) {
                    HomeInfo.Album album = (HomeInfo.Album) thirdItem;
                    GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + album.getPicresurl(), vb.ivPic3);
                    vb.tvTitle3.setText(StringUtil.initValue(album.getName(),1));
                    vb.tvStudyPeople3.setText(album.getPlayVolume() + "人在听");
                }
                break;
        }
    }
}
