/*
 * Shows picked media as a grid, with a trailing add cell while fewer than selectMax items are
 * held. The add cell calls openPicture on the click listener. Picture cells show a rounded
 * thumbnail, a video mark, a delete button and an upload mask. setProgress stores upload progress
 * as text in each LocalMedia's custom data, and onBindViewHolder reads it back to drive the pie
 * progress bar. Both cell types share one layout, and the view type decides at bind time which
 * views show.
 */
package com.evrilix.htsoundpaint.module.act.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.PieProgressBar;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    /**
     * The adapter's own list: the constructor copies the given entries in, and getData returns
     * this same list, so changes made through it are not announced to the RecyclerView by the
     * adapter.
     */
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    /**
     * Default cap of 9; once the list reaches this size the add cell disappears.
     */
    private int selectMax = 9;
    /**
     * Corner radius in pixels, fixed at construction.
     */
    private int radius;

    public interface OnItemClickListener {
        void onDeleteItem();

        void openPicture();

        void onItemClick(View v, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
    }

    public GridImageAdapter(Context context, List<LocalMedia> list) {
        this.mInflater = LayoutInflater.from(context);
        this.list.addAll(list);
        if (DensityUtil.isTablet(context)) {
            // Tablets use 1.9% of the phone width and phones 3.2%; a width of 1080 gives 20 px and
            // 34 px after truncation.
            radius = (int) (ViewUtils.getWidthForPhone() * 0.019f);
        } else {
            radius = (int) (ViewUtils.getWidthForPhone() * 0.032f);
        }
    }

    /**
     * 该位置是否为添加按钮
     */
    private boolean isShowAddItem(int position) {
        // The add cell sits just past the last media item: with 3 items, position 3 is the add
        // cell.
        int size = list.size();
        return position == size;
    }

    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                // The range change after the removal makes later rows rebind with their shifted
                // positions; any exception is printed and swallowed.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 8 items give 9 rows with the last as the add cell, and 9 items give 9
        // rows with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public ArrayList<LocalMedia> getData() {
        return list;
    }

    public int getSelectMax() {
        return selectMax;
    }


    /**
     * Unlike delete, this removes without notifying, so the caller must refresh the grid.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setProgress(int index, double progress) {
        if (index != RecyclerView.NO_POSITION
                && list.size() > index) {
            LocalMedia media = list.get(index);
            // Progress is kept as its decimal text, so 45.5 becomes "45.5", and the row is rebound
            // to show it.
            media.setCustomData(progress + "");
            notifyItemChanged(index);
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            GlideUtil.intoCornerForPx( holder.itemView.getContext(), radius, R.mipmap.act_upload, holder.mImg);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            // INVISIBLE hides the delete button on the add cell while keeping its space.
            holder.mIvDel.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(v -> {
               // The position is read at click time because earlier deletions shift rows after
               // this listener was set.
               int position1 = holder.getAbsoluteAdapterPosition();
                if (position1 != RecyclerView.NO_POSITION
                        && list.size() > position1) {
                    list.remove(position1);
                    notifyItemRemoved(position1);
                    notifyItemRangeChanged(position1, list.size());
                    // onDeleteItem runs after the list and the grid are updated, so the listener
                    // sees the shortened list.
                    if (mItemClickListener != null){
                        mItemClickListener.onDeleteItem();
                    }
                }
            });

            final LocalMedia media = list.get(position);
            int chooseModel = media.getChooseModel();
            String path = media.getAvailablePath();

            holder.ivVideoFlag.setVisibility(PictureMimeType.isHasVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);

            GlideUtil.intoCornerForPx(holder.itemView.getContext(), radius, path, holder.mImg);

            // Click and long-click handlers are attached only if a listener was registered before
            // this bind.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                   int position12 = holder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, position12);
                });
            }
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    int position13 = holder.getAbsoluteAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, position13, v);
                    return true;
                });
            }

            // The mask shows only for parsed progress above 0; zero or negative hides it, and text
            // that fails to parse leaves the mask as it was.
            if (!TextUtils.isEmpty(media.getCustomData())) {// 有进度
                try {
                    float uploadProgress = Float.parseFloat(media.getCustomData());
                    if (uploadProgress > 0) {
                        holder.viewMask.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(uploadProgress);
                    } else {
                        holder.viewMask.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {// 无进度
                holder.viewMask.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; binding decides what each cell shows.
        View view = mInflater.inflate( R.layout.recy_grid_image, parent, false );
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg, mIvDel, ivVideoFlag;
        public PieProgressBar progressBar;
        public Layer viewMask;

        public ViewHolder(View itemView) {
            super(itemView);

            mImg = itemView.findViewById( R.id.iv_pic);
            mIvDel = itemView.findViewById( R.id.iv_delete);
            ivVideoFlag = itemView.findViewById( R.id.iv_video_flag );
            viewMask = itemView.findViewById( R.id.upload_mask );
            progressBar = itemView.findViewById( R.id.progress );
        }
    }
}
