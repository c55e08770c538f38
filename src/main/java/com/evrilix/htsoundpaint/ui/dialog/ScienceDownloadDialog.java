/*
 * Shows a full-screen progress view that a tap outside cannot close; the caller drives its seek
 * bar through setProgress. The view is built in onCreate, so the null check makes setProgress
 * calls made before then do nothing.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogScienceDownloadBinding;
import com.evrilix.htsoundpaint.util.ViewUtils;

/**
 * 科普知识下载资源弹框
 */
public class ScienceDownloadDialog extends Dialog {
    private DialogScienceDownloadBinding binding;

    public ScienceDownloadDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
    }

    private void initView() {
        binding = DialogScienceDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();

        // setContentView 之后设置全屏
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is set to the full screen height rather than MATCH_PARENT.
        lp.height = ScreenUtils.getScreenHeight();
        // From API 28 the window may extend into the display cutout on the short edges and lay out
        // behind the system bars.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        BarUtils.setNavBarVisibility(window, false);
        BarUtils.setStatusBarVisibility(window, false);

        window.setAttributes(lp);
        // The seek bar width comes from ViewUtils.setWidth with a factor of 0.52.
        binding.seekbar.getLayoutParams().width = ViewUtils.setWidth(0.52f);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * p is passed straight to the seek bar, which clamps it to its own range.
     */
    public void setProgress(int p) {
        if (null != binding) {
            binding.seekbar.setProgress(p);
        }
    }
}
