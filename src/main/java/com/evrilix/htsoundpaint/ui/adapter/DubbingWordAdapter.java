package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhpan.bannerview.BaseViewHolder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookDubbingActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.List;

/**
 * Banner pages for dubbing words, one String per page. The Context must be an
 * EBookDubbingActivity; the click handlers cast it to read play state.
 */
public class DubbingWordAdapter extends BaseBannerAdapter<String> {

    private Context mContext;

    private List<View> viewList;

    private ViewEventChildListener mChildListener;

    public DubbingWordAdapter(Context context) {
        mContext = context;
    }

    public ViewEventChildListener getChildListener() {
        return mChildListener;
    }

    public void setChildListener(ViewEventChildListener childListener) {
        mChildListener = childListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every page uses the same layout, whatever the view type.
        return R.layout.item_dubbing_word;
    }

    @Override
    public void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        TextView mTvWord = (TextView) holder.findViewById(R.id.tv_word);
        ImageView ivPlayStandard = (ImageView) holder.findViewById(R.id.iv_play_standard);
        ImageView ivPlayUser = (ImageView) holder.findViewById(R.id.iv_play_user);
        RelativeLayout layoutProgress =  (RelativeLayout) holder.findViewById(R.id.layout_progress);

        mTvWord.setText(data);
        // Width also comes from ViewUtils.setHeight, so the progress area is square.
        layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.322f);
        layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.322f);

        RxView.clicks(ivPlayStandard, view -> {
            // The listener runs first, so the icon reflects the state it leaves: 0 shows the
            // static icon, anything else the animated drawable.
            if (mChildListener != null) {
                mChildListener.onItemStandardClick();
            }
            if (((EBookDubbingActivity) mContext).playStandard == 0){
                GlideUtil.intoDefault(view.getContext(), R.mipmap.ic_dubbing_voice, ivPlayStandard);
            }else {
                GlideUtil.intoDefault(view.getContext(), R.drawable.anim_dubbing_voice, ivPlayStandard);
            }
        });

        RxView.clicks(ivPlayUser, view -> {
            // Same order here: listener first, then dubbingState picks the icon.
            if (mChildListener != null) {
                mChildListener.onItemDubbingClick();
            }
            if (((EBookDubbingActivity) mContext).dubbingState == 0){
                GlideUtil.intoDefault(view.getContext(), R.mipmap.ic_dubbing, ivPlayUser);
            }else {
                GlideUtil.intoDefault(view.getContext(), R.drawable.anim_dubbing, ivPlayUser);
            }
        });

    }

    public interface ViewEventChildListener {

        void onItemStandardClick();

        void onItemDubbingClick();
    }
}
