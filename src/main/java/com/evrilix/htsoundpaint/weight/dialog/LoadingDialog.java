/*
 * A blocking progress dialog with an optional title. It swallows every key and touch event, so the
 * user can neither dismiss it nor interact with views behind it. On Android P and later it lays
 * out under display cutouts. In landscape, show also hides the status and navigation bars while
 * the window is briefly unfocusable.
 */
package com.evrilix.htsoundpaint.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;

public class LoadingDialog extends Dialog {
    private static final String TAG = "LoadingDialog";

    private TextView titleTxt;

    private Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_WaitDialog);
        mContext = context;
        initDialog();
    }


    /**
     * 初始化
     */
    private void initDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_wait_dialog, null);
        setContentView(view);

        Window window = getWindow();
        // The cutout-mode attribute exists only from API 28, so the cutout and full-screen layout
        // flags are applied only on P and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        titleTxt = view.findViewById(R.id.tv_title);
    }


    @Override
    public void setTitle(CharSequence title) {
        // A null title hides the text view instead of showing empty space.
        titleTxt.setVisibility(title != null ? View.VISIBLE : View.GONE);
        titleTxt.setText(title);
    }

    @Override
    public void show() {
        // 因为要隐藏底部导航栏，在show前设置FLAG_NOT_FOCUSABLE,来避免show过程中出现短暂显示底部导航栏的问题
        int ori = mContext.getResources().getConfiguration().orientation;
        // Portrait shows normally; any other orientation takes the bar-hiding path.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            super.show();
        } else {
            // 横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // FLAG_NOT_FOCUSABLE is cleared last, so the window becomes focusable again only after
            // it is shown and the BarUtils calls have run.
            super.show();
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }

    /**
     * A resource id always makes the title visible.
     */
    @Override
    public void setTitle(int resId) {
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setText(resId);
    }

    /**
     * Returning true consumes every key, including Back, so Back does not cancel the dialog; only
     * code calling dismiss closes it.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return true;
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return true;
    }

    /**
     * Consuming events here stops every touch before it reaches any child view or onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return true;
    }

}
