/*
 * Builds home section rows whose holder and layout are fixed by the type given at construction
 * rather than by each item's view type, so one adapter instance always produces one kind of row.
 * Sizes come from setDimens and setH, which are read only when holders are created, so both must
 * be called before rows are first laid out. bindViewHolder casts each item to what the chosen
 * holder expects, and onViewRecycled clears image loads on recycled rows.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePart1Binding;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePart1ItemBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePart3Binding;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePartBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.holder.CourseListHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomePartBrandHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomePartHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomePartHolder1;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomePartHolder1Item;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomePartHolder2;
import com.evrilix.htsoundpaint.ui.adapter.holder.HomePartThemeHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;

import java.util.List;

public class HomePartAdapter<T> extends BaseAdapter<T> {
    private static final String TAG = "HomePartAdapter";
    private Context mContext;
    /**
     * Row height passed to several holder kinds; it is 0 until setH is called.
     */
    private int height;

    /**
     * type selects the layout and holder, while showType is used only by the default holder.
     */
    public HomePartAdapter(Context mContext, int type, int showType) {
        this.mContext = mContext;
        this.type = type;
        this.showType = showType;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T downItem, int position) {
        // Branches match on holder class, so each item must fit the holder built for this
        // adapter's type: a list of albums for type 8, an album for type 9, a picture resource for
        // types 5 and 6, and the item as it is for the default and course holders. A mismatched
        // item throws ClassCastException.
        if (holder instanceof HomePartHolder) {
            ((HomePartHolder) holder).bind(downItem, position);
        } else if (holder instanceof HomePartHolder1) {
            ((HomePartHolder1) holder).bind((List<HomeInfo.Album>) downItem, position);
        } else if (holder instanceof HomePartHolder1Item) {
            ((HomePartHolder1Item) holder).bind((HomeInfo.Album) downItem, position);
        } else if (holder instanceof HomePartHolder2) {
            ((HomePartHolder2) holder).bind((HomeInfo.Album) downItem, position);
        } else if (holder instanceof HomePartBrandHolder) {
            ((HomePartBrandHolder) holder).bind((HomeInfo.ResPic) downItem, position);
        } else if (holder instanceof HomePartThemeHolder) {
            ((HomePartThemeHolder) holder).bind((HomeInfo.ResPic) downItem, position);
        }else if(holder instanceof CourseListHolder){
            ((CourseListHolder) holder).bind(downItem, position);
        }
    }

    private int type;
    private int showType;

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Type 8 gives HomePartHolder1 on the part-1 layout, 9 the part-1 item layout, 5 the brand
        // holder on the part-3 layout, 6 the theme holder on the shared part layout, and 11 the
        // course layout; any other type, such as 1, falls through to HomePartHolder with showType
        // and dimens.
        if (type == 8) {
            RecyItemHomePart1Binding binding = RecyItemHomePart1Binding.inflate(from, parent, false);
            return new HomePartHolder1(mContext, binding, binding.getRoot(), type, height);
        } else if (type == 9) {
            RecyItemHomePart1ItemBinding binding = RecyItemHomePart1ItemBinding.inflate(from, parent, false);
            return new HomePartHolder1Item(binding, binding.getRoot(), type, height);
        } else if (type == 5) {
            RecyItemHomePart3Binding binding = RecyItemHomePart3Binding.inflate(from, parent, false);
            return new HomePartBrandHolder(binding, binding.getRoot(), type, height);
        } else if (type == 6) {
            RecyItemHomePartBinding binding = RecyItemHomePartBinding.inflate(from, parent, false);
            return new HomePartThemeHolder(mContext, binding, binding.getRoot(), type, height);
        }else if(type == 11){
            RecyItemCourseBinding binding = RecyItemCourseBinding.inflate(from, parent, false);
            // The course holder gets dimens rather than the height, plus a fixed final argument of
            // 0.
            return new CourseListHolder<>(mContext, binding, binding.getRoot(), dimens,0);
        } else {
            RecyItemHomePartBinding binding = RecyItemHomePartBinding.inflate(from, parent, false);
            return new HomePartHolder<>(mContext, binding, binding.getRoot(), showType, dimens);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Each branch hands the row's cover image to GlideUtil.clearView when the row is recycled,
        // so the next bind starts from a cleared view.
        if (holder instanceof HomePartHolder) {
            ImageView imageView = ((HomePartHolder) holder).mBinding.ivItemRecommNav;
            GlideUtil.getInstance().clearView(mContext, imageView);
        } else if (holder instanceof HomePartHolder1) {
            ImageView imageView = ((HomePartHolder1) holder).mBinding.ivItemRecommNav;
            GlideUtil.getInstance().clearView(mContext, imageView);
        } else if (holder instanceof HomePartHolder1Item) {
            ImageView imageView = ((HomePartHolder1Item) holder).mBinding.ivItemRecommNav;
            GlideUtil.getInstance().clearView(mContext, imageView);
        } else if (holder instanceof HomePartHolder2) {
            ImageView imageView = ((HomePartHolder2) holder).mBinding.ivItemRecommNav;
            GlideUtil.getInstance().clearView(mContext, imageView);
        } else if (holder instanceof HomePartBrandHolder) {
            ImageView imageView = ((HomePartBrandHolder) holder).mBinding.ivItemRecommNav;
            GlideUtil.getInstance().clearView(mContext, imageView);
        } else if (holder instanceof HomePartThemeHolder) {
            ImageView imageView = ((HomePartThemeHolder) holder).mBinding.ivItemRecommNav;
            GlideUtil.getInstance().clearView(mContext, imageView);
        }
    }

    /**
     * Size array for the default and course holders; it is null until setDimens is called and is
     * read at holder creation.
     */
    private int[] dimens;

    public void setDimens(int[] dimens) {
        this.dimens = dimens;
    }

    /**
     * Must be called before rows are created, because existing holders keep the height they were
     * given.
     */
    public void setH(int height) {
        this.height = height;
    }
}
