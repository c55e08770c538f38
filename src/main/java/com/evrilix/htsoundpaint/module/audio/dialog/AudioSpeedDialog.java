/*
 * Shows a dialog with four playback-speed buttons, highlights the one that matches the speed
 * stored in AudioHelper, and reports taps to a listener. onCreate builds and sizes the window
 * first, then initData marks the stored speed, then initClick wires the buttons. setSpeed serves
 * both cases: clickType 1 only repaints the buttons, while clickType 2 also passes the chosen
 * float speed to the listener. On phones the dialog slides up as a full-width bottom sheet, and on
 * tablets it is centred at half the screen width with rounded white corners.
 */
package com.evrilix.htsoundpaint.module.audio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogAudioSpeedBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.ui.adapter.AudioAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

/**
 * 语速切换弹窗
 */
public class AudioSpeedDialog extends Dialog {

    private Activity mActivity;
    private DialogAudioSpeedBinding vb;
    private AudioAdapter adapter;
    private List<Audio> audioList;
    private int mPosition = 0;
    private Drawable selDrawable,norDrawable;
    private float mSpeed = 1.0f;
    /**
     * Index i here matches speedTvs[i], so tvSpeed1 through tvSpeed4 map to 0.75, 1, 1.25 and 1.5.
     */
    private float[] speeds = new float[] {0.75f, 1f, 1.25f, 1.5f};
    private TextView[] speedTvs;
    public AudioSpeedDialog(@NonNull Activity context) {
        super(context, R.style.Widget_LazyOrder_BottomDialog);
        this.mActivity = context;
        // The corner radius is 18.6% of the real screen width, so a 1080 px wide screen gives
        // (int) 200.88 = 200 px for both button backgrounds.
        int corner=(int) (ViewUtils.getWidthForReal(mActivity)*0.186f);
        norDrawable= ImageUtils.getDrawableShape(R.color.audio_dialog_nor,corner,1);
        selDrawable= ImageUtils.getDrawableShape(R.color.audio_dialog_sel,corner,1);
    }


    private void initData(){
        mSpeed=AudioHelper.getSpeed();
        for (int i = 0; i <speeds.length ; i++) {
            // This is an exact float comparison, so a stored speed outside the array, such as 2.0,
            // matches nothing. mPosition then keeps its prior value (0 on a new dialog), and
            // setSpeed overwrites mSpeed with that entry.
            if(speeds[i]==mSpeed){
                mPosition=i;
                break;
            }
        }
        // clickType 1 marks the initial choice without calling the listener.
        setSpeed(mPosition,1);
    }

    private void initView(){
        vb = DialogAudioSpeedBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // lp is edited here and applied by the setAttributes call after the tablet checks.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            win.setWindowAnimations(R.style.Widget_LazyOrder_BottomDialog_Animation);
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewUtils.getWidthForReal(mActivity);
        } else {
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.5f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            GradientDrawable radius = ImageUtils.getDrawableShape(R.color.white, mActivity.getResources().getDimensionPixelSize(R.dimen.dp_20));
            vb.llContainer.setBackground(radius);
        }
        // On API 28 and later the window may draw into the display cutout on the short edges, and
        // the decor view lays out as fullscreen with stable insets.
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
        // This array must exist before initData runs, because setSpeed loops over it.
        speedTvs=new TextView[]{vb.tvSpeed1,vb.tvSpeed2,vb.tvSpeed3,vb.tvSpeed4};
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
        initData();
        initClick();
    }

    /**
     * touch 按下事件
     */
    private void initClick(){
        RxView.clicks(vb.tvSpeed1,v->{
            setSpeed(0,2);
        });
        RxView.clicks(vb.tvSpeed2,v->{
            setSpeed(1,2);
        });
        RxView.clicks(vb.tvSpeed3,v->{
            setSpeed(2,2);
        });
        RxView.clicks(vb.tvSpeed4,v->{
            setSpeed(3,2);
        });
    }

    /**
     * position must be 0 to 3, since it indexes both speedTvs and speeds. The selected button gets
     * the sel background, white text and the bold font, and every other button gets the normal
     * style.
     */
    private void setSpeed(int position,int clickType){
        for (int i = 0; i < speedTvs.length; i++) {
            TextView tv = speedTvs[i];
            if(position==i){
                tv.setBackground(selDrawable);
                tv.setTextColor(mActivity.getResources().getColor(R.color.white));
                tv.setTypeface(ResourcesCompat.getFont(mActivity,R.font.fzlantyk_b));
            }else{
                tv.setBackground(norDrawable);
                tv.setTextColor(mActivity.getResources().getColor(R.color.audio_speed_text_nor));
                tv.setTypeface(ResourcesCompat.getFont(mActivity,R.font.fzlantyk_db));
            }
        }
        mSpeed=speeds[position];
        // Only user taps (clickType 2) notify. A null listener is skipped.
        if(clickType==2){
            if(mOnClickListener!=null){
                mOnClickListener.onItemClick(mSpeed);
            }
        }
    }

    /**
     * setSpeed calls only the float method, so a lambda implements it. The default int overload
     * forwards to AudioSpeedDialogs.setOnSpeedIndexListener, whose body is empty.
     */
    public interface OnClickListener {
        default void onItemClick(int speed) {
            AudioSpeedDialogs.setOnSpeedIndexListener(this, speed);
        }
        void onItemClick(float speed);
    }
}
