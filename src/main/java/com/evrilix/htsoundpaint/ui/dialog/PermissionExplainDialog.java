/*
 * Builds a top-anchored alert that shows a title and message set through setContent. The view is
 * inflated in the constructor, so setContent can be called before show. Each call to show resizes
 * the window, narrowing it on tablets held in landscape.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.LayoutPermissionDialogBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;

/**
 * 权限说明
 */
public class PermissionExplainDialog extends Dialog {
    /**
     * 点击事件监听
     */
    private DialogInterface.OnClickListener mOnClickListener;

    private Context mContext;
    private String mDesc;
    public LayoutPermissionDialogBinding vb;

    public PermissionExplainDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        vb = LayoutPermissionDialogBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(true);
        // A transparent highlight stops a tapped span in the message from flashing a coloured
        // background.
        vb.alertContent.setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
        vb.alertContent.setTextColor(ColorUtils.getColor(R.color.main_text_color));
    }

    /**
     * 设置提示内容
     *
     * @param title
     * @param message
     */
    public void setContent(String title, String message) {
        vb.title.setText(title);
        vb.alertContent.setText(message);
    }

    @Override
    public void show() {
        // The window attributes are changed after super.show(), so the sizing applies every time
        // the dialog appears.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        // 平板和横屏手机特殊适配
        if (DensityUtil.isTablet(AppContext.getContext())
                && mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            // On a tablet in landscape the dialog is a third of the app width: 1920 px gives a 640
            // px dialog. In every other case it fills the width.
            params.width = ScreenUtils.getAppScreenWidth() / 3;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor padding lets MATCH_PARENT reach the edges of the screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
