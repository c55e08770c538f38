/*
 * Shows the first pop-up in a list in a MainPopDialog and ignores the rest of the list. Closing
 * dismisses the dialog, while a tap on the image is passed to BasePresenter.dialogClick with the
 * pop and the value 1.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;

import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.ui.dialog.MainPopDialog;

import java.util.List;

/**
 * 运营弹窗
 */
public final class PopListUtil {

    /**
     * 显示第一个弹窗，点击图片按弹窗配置跳转
     */
    public static void showPopList(Activity activity, List<SelectPop> list) {
        // Skips null or empty lists and activities that are finishing, where showing a dialog
        // window can fail.
        if (list == null || list.size() < 1 || activity.isFinishing()) {
            return;
        }
        SelectPop pop = list.get(0);
        MainPopDialog dialog = new MainPopDialog(activity, pop);
        dialog.setOnClickListener(new MainPopDialog.OnClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
            }

            @Override
            public void next() {
                // The dialog is not dismissed in this callback.
                new BasePresenter<>().dialogClick(activity, pop, 1);
            }
        });
        dialog.show();
    }
}
