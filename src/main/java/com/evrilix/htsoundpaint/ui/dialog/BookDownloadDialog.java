/*
 * Shows the same two-button alert as AddressDialog, at a fixed 40% of the screen width, and
 * ignores outside taps. It leaves the protocol icon, the toast text and the content gravity as the
 * layout defines them, so the radio indicator stays visible. Callers call setContent with a
 * listener, may call setType, and then call show. Each tap on the radio row flips isSel, and when
 * it becomes checked, today's date is saved through MMKVUtils.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.LayoutBookDownloadDialogBinding;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.Date;

public class BookDownloadDialog extends Dialog {
    public LayoutBookDownloadDialogBinding vb;
    private OnClickListener mOnClickListener;
    private int type = 1;
    private final int NAME_CLICKED = 1;
    private final int ACTION_CLICKED = 2;
    private final int CONTENT_CLICKED = 3;
    private Context mContext;
    private boolean isSel=false;

    public BookDownloadDialog(Context context) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        vb = LayoutBookDownloadDialogBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // Outside taps are ignored. The back key still cancels, since dialogs are cancelable by
        // default.
        setCanceledOnTouchOutside(false);

        vb.alertContent.setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
        vb.alertContent.setTextColor(ColorUtils.getColor(R.color.main_text_color));


    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The listener must be non-null, because the lambdas call it directly. Neither button
     * dismisses the dialog, so the listener decides what happens next.
     */
    public void setContent(String title, String content, String cancel, String confirm, OnClickListener listener) {
        this.mOnClickListener = listener;
        vb.alertTitle.setText(title);
        vb.alertContent.setText(content);
        vb.alertCancel.setText(cancel);
        vb.alertConfirm.setText(confirm);
        RxView.clicks(vb.alertCancel, view-> {
            listener.onCancelClick();
        });
        RxView.clicks(vb.alertConfirm, view->{
            listener.onConfirmClick();
        });
        // The date is formatted on every tap but saved only when the row becomes checked.
        // Unchecking leaves the earlier saved date in place.
        RxView.clicks(vb.llRadioShow, v -> {
            String formatData = "yyyy-MM-dd";
            String localTime = DateUtil.getTime(new Date(System.currentTimeMillis()), formatData);
            isSel=!isSel;
            int sel= isSel? R.mipmap.ic_radio_sel: R.mipmap.ic_radio_nor;

            if (sel==R.mipmap.ic_radio_sel){
                MMKVUtils.getInstance();
                MMKVUtils.setDialogDate(localTime);
            }
            // The chosen mipmap is loaded into ivProtocol, which this variant keeps visible.
            GlideUtil.intoDefault(mContext,sel,vb.ivProtocol);

        });
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Only 1 recolors the buttons; other values change nothing.
     */
    public void setType(int type) {
        if (type == 1) {
            vb.alertConfirm.setTextColor(ColorUtils.getColor(R.color.main_gray));
            vb.alertCancel.setTextColor(ColorUtils.getColor(R.color.dialog_confirm_btn));
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // No tablet check here: a 1920 px screen always gives 768 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.4);
        params.height= WindowManager.LayoutParams.WRAP_CONTENT;

        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(params);
    }

    public interface OnClickListener {
        void onCancelClick();

        void onConfirmClick();
    }
}
