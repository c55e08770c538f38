/*
 * Fills each banner page with a word and two play buttons, one for the standard recording and one
 * for the user's dubbing. A click first notifies the optional ViewEventChildListener, then reads
 * playStandard or dubbingState from the hosting screen and swaps the button image. A value of 0
 * loads the still icon, and any other value loads the animated drawable. The page's progress area
 * is resized in bindData on every bind.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhpan.bannerview.BaseViewHolder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadEBookDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadEBookDubbingBasicActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadEBookDubbingBasicActivity1;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookDubbingActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellEBookDubbingActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.List;

/**
 * Banner pages for dubbing words, one String per page. The Context is the screen that made the
 * adapter (EBookDubbingActivity, SpellEBookDubbingActivity or an IntReadEBookDubbing screen); the
 * click handlers read its play state.
 */
public class DubbingWordAdapter extends BaseBannerAdapter<String> {

    /**
     * Must be one of the five screen types the click handlers test for, since the final branch
     * casts to EBookDubbingActivity.
     */
    private Context mContext;

    private List<View> viewList;

    /**
     * May stay null; clicks then only update the button images.
     */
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
        // Every page uses item_dubbing_word, whatever the viewType.
        return R.layout.item_dubbing_word;
    }

    @Override
    public void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        TextView mTvWord = (TextView) holder.findViewById(R.id.tv_word);
        ImageView ivPlayStandard = (ImageView) holder.findViewById(R.id.iv_play_standard);
        ImageView ivPlayUser = (ImageView) holder.findViewById(R.id.iv_play_user);
        RelativeLayout layoutProgress =  (RelativeLayout) holder.findViewById(R.id.layout_progress);

        mTvWord.setText(data);
        // Width and height take the same ViewUtils.setHeight(0.322f) value, so the progress area
        // is square.
        layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.322f);
        layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.322f);

        // The listener runs before the state is read, so the icon reflects playStandard as it
        // stands after the listener returns.
        RxView.clicks(ivPlayStandard, view -> {
            if (mChildListener != null) {
                mChildListener.onItemStandardClick();
            }
            // The first matching instanceof wins; a context of none of the first four types is
            // cast to EBookDubbingActivity.
            if ((mContext instanceof SpellEBookDubbingActivity ? ((SpellEBookDubbingActivity) mContext).playStandard
                    : mContext instanceof IntReadEBookDubbingBasicActivity1 ? ((IntReadEBookDubbingBasicActivity1) mContext).playStandard
                    : mContext instanceof IntReadEBookDubbingActivity ? ((IntReadEBookDubbingActivity) mContext).playStandard
                    : mContext instanceof IntReadEBookDubbingBasicActivity ? ((IntReadEBookDubbingBasicActivity) mContext).playStandard
                    : ((EBookDubbingActivity) mContext).playStandard) == 0){
                GlideUtil.intoDefault(view.getContext(), R.mipmap.ic_dubbing_voice, ivPlayStandard);
            }else {
                GlideUtil.intoDefault(view.getContext(), R.drawable.anim_dubbing_voice, ivPlayStandard);
            }
        });

        // Same pattern for the user's recording, keyed on dubbingState: 0 shows ic_dubbing, and
        // any other value shows the anim_dubbing drawable.
        RxView.clicks(ivPlayUser, view -> {
            if (mChildListener != null) {
                mChildListener.onItemDubbingClick();
            }
            if ((mContext instanceof SpellEBookDubbingActivity ? ((SpellEBookDubbingActivity) mContext).dubbingState
                    : mContext instanceof IntReadEBookDubbingBasicActivity1 ? ((IntReadEBookDubbingBasicActivity1) mContext).dubbingState
                    : mContext instanceof IntReadEBookDubbingActivity ? ((IntReadEBookDubbingActivity) mContext).dubbingState
                    : mContext instanceof IntReadEBookDubbingBasicActivity ? ((IntReadEBookDubbingBasicActivity) mContext).dubbingState
                    : ((EBookDubbingActivity) mContext).dubbingState) == 0){
                GlideUtil.intoDefault(view.getContext(), R.mipmap.ic_dubbing, ivPlayUser);
            }else {
                GlideUtil.intoDefault(view.getContext(), R.drawable.anim_dubbing, ivPlayUser);
            }
        });

    }

    /**
     * Lets the hosting screen act on the two button clicks: onItemStandardClick fires for the
     * standard button and onItemDubbingClick for the user button.
     */
    public interface ViewEventChildListener {

        void onItemStandardClick();

        void onItemDubbingClick();
    }
}
