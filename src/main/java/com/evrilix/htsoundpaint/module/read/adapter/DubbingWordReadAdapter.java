/*
 * Banner adapter in which each page shows one word with a standard-pronunciation button and a
 * record button. Each click first notifies the child listener. It then reads playStandard or
 * dubbingState from the host activity to pick a still icon (state 0) or an animated drawable.
 * Calling the listener first lets the host change that state before it is read here.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhpan.bannerview.BaseViewHolder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.module.read.ui.ReadingAloudActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookDubbingActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.List;

public class DubbingWordReadAdapter extends BaseBannerAdapter<String> {
    private Context mContext;
    private List<View> viewList;
    /**
     * Set by the host to react to the two buttons; clicks still update the icons when it is null.
     */
    private ViewEventChildListener mChildListener;
    /**
     * The context is the EBookDubbingActivity or ReadingAloudActivity that made the adapter: both
     * click handlers read its state fields.
     */
    public DubbingWordReadAdapter(Context context) {
        mContext = context;
    }

    public ViewEventChildListener getChildListener() {
        return mChildListener;
    }

    public void setChildListener(ViewEventChildListener childEventListener) {
        mChildListener = childEventListener;
    }

    @Override
    public void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        TextView tvWord = (TextView) holder.findViewById(R.id.tv_word);
        ImageView ivPlayStandard = (ImageView) holder.findViewById(R.id.iv_play_standard);
        ImageView ivPlayUser = (ImageView) holder.findViewById(R.id.iv_play_user);
        RelativeLayout layoutProgress = (RelativeLayout) holder.findViewById(R.id.layout_progress);
        tvWord.setText(data);
        // Width and height take the same value, so the progress area is square.
        layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.322f);
        layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.322f);
        //试听标准发音
        RxView.clicks(ivPlayStandard, v -> {
            if (mChildListener != null) {
                mChildListener.onItemStandardClick();
            }
            // The host must be a ReadingAloudActivity or an EBookDubbingActivity; any other
            // context throws on the cast.
            if ((mContext instanceof ReadingAloudActivity ? ((ReadingAloudActivity) mContext).playStandard : ((EBookDubbingActivity) mContext).playStandard) == 0) {
                GlideUtil.intoDefault(v.getContext(), R.mipmap.ic_dubbing_voice, ivPlayStandard);
            } else {
                GlideUtil.intoDefault(v.getContext(), R.drawable.anim_dubbing_voice, ivPlayStandard);
            }
        });
        //开始配音
        RxView.clicks(ivPlayUser, v -> {
            if (mChildListener != null) {
                mChildListener.onItemDubbingClick();
            }
            // The same rule applies to recording: state 0 shows the still icon, and any other
            // value shows the animation.
            if ((mContext instanceof ReadingAloudActivity ? ((ReadingAloudActivity) mContext).dubbingState : ((EBookDubbingActivity) mContext).dubbingState) == 0) {
                GlideUtil.intoDefault(v.getContext(), R.mipmap.ic_dubbing, ivPlayUser);
            } else {
                GlideUtil.intoDefault(v.getContext(), R.drawable.anim_dubbing, ivPlayUser);
            }
        });
    }

    /**
     * Host hooks, called before the icon is chosen from the host's state.
     */
    public interface ViewEventChildListener {
        void onItemStandardClick();
        void onItemDubbingClick();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout, whatever the view type.
        return R.layout.item_dubbing_read_word;
    }
}
