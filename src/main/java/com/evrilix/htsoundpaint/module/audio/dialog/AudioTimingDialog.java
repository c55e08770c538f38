/*
 * Shows a three-column grid of nine sleep-timer choices and reports the tapped one to a listener.
 * The constructor builds the fixed list and picks the current entry by converting AudioHelper's
 * time mode into a list index with TimeMode.getIntValue. onCreate sizes the window, then initData
 * marks that entry selected, sets the title from the stored mode and binds the grid adapter. A tap
 * makes the tapped item mTiming, diffs a re-flagged deep copy of the list into the adapter, calls
 * the listener with the item and its index, and refreshes the title. Callers can also write a
 * countdown into the title through setTimeTile.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogAudioTimingBinding;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.module.audio.adapter.TimingTypeAdapter;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.TimeMode;
import com.evrilix.htsoundpaint.module.audio.model.DiffTimingCallback;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 音频定时切换弹窗
 */
public class AudioTimingDialog extends Dialog {

    private Activity mActivity;
    private DialogAudioTimingBinding vb;

    private int mPosition = 0;
    private List<Timing> list;
    private Timing mTiming;
    private TimingTypeAdapter timingAdapter;
    public AudioTimingDialog(@NonNull Activity context) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = context;
        // setData must run first because the next lines index list. A mode value outside 0 to 8
        // makes list.get throw IndexOutOfBoundsException.
        setData();
        int mode = TimeMode.getIntValue(AudioHelper.getTimeMode());
        mTiming=list.get(mode);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private OnClickListener mOnClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initClick();
        initData();
    }

    private void initData() {
        setTitle();
        if (mTiming==null) {
            list.get(0).setSel(true);
        }else{
            // Selection is matched by getPosition rather than by object identity, and every other
            // entry has its flag cleared.
            for (Timing data : list) {
                if(mTiming.getPosition()==data.getPosition()){
                    data.setSel(true);
                }else{
                    data.setSel(false);
                }
            }
        }

        timingAdapter = new TimingTypeAdapter(R.layout.recy_item_audio_timing);
        timingAdapter.setList(list);
        timingAdapter.setDiffCallback(new DiffTimingCallback());
        timingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // After the first diff the adapter holds the copied list, so this reads the copy
                // while this.list keeps the original items.
                mTiming= (Timing) adapter.getData().get(position);
                List<Timing> updateList = setState();
                // Index 0 and indexes 6 and up set the title from the tap. The setTitle call below
                // then rewrites it from AudioHelper's mode, so the final text depends on what the
                // listener stored. For modes that setTitle does not handle, the text is left as it
                // is.
                if(position==0){
                    vb.tvTitle.setText("定时关闭");
                }else if(position>=6){
                    vb.tvTitle.setText(mTiming.getName());
                }
                // setState returns null when the copy fails; the adapter then stays unchanged and
                // the listener is not called.
                if(updateList!=null){
                    timingAdapter.setDiffNewData(updateList);
                    mOnClickListener.onItemClick(mTiming,position);
                }
                setTitle();
            }
        });


        vb.timingRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Grid spacing is 2.6% of the real width on phones and 1.6% on tablets, for example
        // (int)(1080 * 0.026) = 28 px.
        int spaceSize = 0;
        int spaceCount = 3;
        int width = ViewUtils.getWidthForReal(mActivity);
        if (DensityUtil.isTablet(mActivity)) {
            spaceSize = (int) (width * 0.016f);
        } else {
            spaceSize = (int) (width * 0.026f);
        }

        // The guard keeps a second decoration from stacking extra spacing if initData runs again.
        if (vb.timingRecyclerview.getItemDecorationCount() == 0) {
            vb.timingRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spaceCount, spaceSize, spaceSize, false));
        }
        vb.timingRecyclerview.setAdapter(timingAdapter);
    }

    private void initView() {
        vb = DialogAudioTimingBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        int mScreenHeight = ScreenUtils.getScreenHeight();
        int statusBarHeight = StatusBarUtil.getStateBarHeight(mActivity);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            win.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewUtils.getWidthForReal(mActivity);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.5f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            GradientDrawable radius = ImageUtils.getDrawableShape(R.color.white, mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
            vb.llContainer.setBackground(radius);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = win.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            win.setAttributes(attributes);
            win.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (DensityUtil.isTablet(mActivity)) {
            BarUtils.setNavBarVisibility(win, false);
        }
        win.setAttributes(lp);
    }
    /**
     * The order is fixed: the constructor indexes this list by the time-mode integer, and the tap
     * handler treats index 0 and indexes 6 to 8 differently from the minute entries.
     */
    private void setData() {
        list=new ArrayList<>();
        list.add(new Timing("不开启",0,0,0,0));
        list.add(new Timing("10",1,1,10,0));
        list.add(new Timing("20",2, 1,20, 0));
        list.add(new Timing("30",3,1, 30, 0));
        list.add(new Timing("45",4,1, 45, 0));
        list.add(new Timing("60",5,1, 60, 0));
        list.add(new Timing("播完当前",6,2,0, 1));
        list.add(new Timing("播完2集",7,2,0, 2));
        list.add(new Timing("播完3集",8,2,0, 3));
    }

    private void initClick() {
    }

    /**
     * Returns a copy with only the entry matching mTiming's position flagged, so the diff compares
     * new objects instead of changes made in place to items the adapter already holds. It returns
     * null if the copy throws IOException or ClassNotFoundException.
     */
    public List<Timing> setState(){
        List<Timing> list=null;
        try {
            list = StringUtil.deepCopy(this.list);
            for (int i = 0; i < list.size(); i++) {
                Timing timing= list.get(i);
                if(mTiming.getPosition()==timing.getPosition()){
                    timing.setSel(true);
                }else{
                    timing.setSel(false);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return list;
    }

    public interface OnClickListener {
        void onItemClick(Timing timing,int position);
    }

    /**
     * Maps the stored time mode to the title. The two-episode and three-episode modes colour the
     * episode count with plan_normal, and any other mode leaves the title unchanged.
     */
    private void setTitle(){
        switch (AudioHelper.getTimeMode()){
            case PLAY_DEFAULT:
                vb.tvTitle.setText("定时关闭");
                break;
            case PLAY_ONE:
                vb.tvTitle.setText("播完当前后关闭");
                break;
            case PLAY_TWO:
                SpannableStringBuilder content = new SpannableStringBuilder();
                content.append("播完");
                content.append( "2集", new ForegroundColorSpan(mActivity.getColor(R.color.plan_normal)), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.append("后关闭");
                vb.tvTitle.setText(content);
                break;
            case PLAY_THREE:
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("播完");
                sb.append( "3集", new ForegroundColorSpan(mActivity.getColor(R.color.plan_normal)), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append("后关闭");
                vb.tvTitle.setText(sb);
                break;
            default:
                break;
        }

    }

    /**
     * Returns early when onCreate has not yet built the view. Otherwise the time is shown
     * coloured, followed by "后关闭", so "05:00" becomes "05:00后关闭"; the "" + concatenation turns a
     * null time into the text "null".
     */
    public void setTimeTile(String time) {
        if (vb==null||vb.tvTitle==null)
            return;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("" + time, new ForegroundColorSpan(mActivity.getColor(R.color.plan_normal)), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("后关闭");
        vb.tvTitle.setText(sb);
    }
}
