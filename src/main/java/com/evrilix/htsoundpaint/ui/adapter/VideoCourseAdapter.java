/*
 * Shows course Link entries in one of two layouts, chosen once by the constructor's showType. A
 * showType of 2 uses the video layout with VideoCourseHolder; any other value uses the picture
 * layout with VideoCoursePicHolder. Dimensions given to setDimen are handed to holders as they are
 * created, so setDimen must be called before the list lays out its first rows. Binding checks each
 * holder's class rather than showType, so every row is bound by the holder built for it.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseVideoBinding;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseVideoPicBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.ui.adapter.holder.VideoCourseHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.VideoCoursePicHolder;

public class VideoCourseAdapter extends BaseAdapter<Link> {

    private Context mContext;
    private int showType;//1-大纲图二样式2-视频样式
    private int[]  mDimens;

    public VideoCourseAdapter(Context context,int showType) {
        mContext = context;
        this.showType=showType;
    }
    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        // Only 2 selects the video layout; 1, 0 or any other value falls to the picture layout.
        // The video holder takes only mDimens[0], so a null array there throws
        // NullPointerException and an empty one throws ArrayIndexOutOfBoundsException. The picture
        // holder takes the whole array, including null.
        if (showType==2){
            RecyItemCourseVideoBinding binding = RecyItemCourseVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new VideoCourseHolder(mContext, binding, binding.getRoot(), mDimens[0]);
        }else {
            RecyItemCourseVideoPicBinding binding = RecyItemCourseVideoPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new VideoCoursePicHolder(mContext, binding, binding.getRoot(), mDimens);
        }

    }

    /**
     * The caller's array is kept as is, so later writes to it by the caller show up in holders
     * created afterwards.
     */
    public void setDimen(int[] dimens) {
        mDimens=dimens;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Link link, int position) {
        if (holder instanceof  VideoCourseHolder) {
            VideoCourseHolder videoHolder = (VideoCourseHolder) holder;
            videoHolder.bind(link, position);
        } else  if (holder instanceof VideoCoursePicHolder) {
            VideoCoursePicHolder videoHolder = (VideoCoursePicHolder) holder;
            videoHolder.bind(link, position);
        }
    }
}
