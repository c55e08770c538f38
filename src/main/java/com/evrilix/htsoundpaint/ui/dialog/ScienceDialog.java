/*
 * Shows a top-anchored prompt with a background image, a title, two label buttons, a toggle and a
 * close icon. All of them are sized from the screen height so they keep the proportions of the
 * background art. onCreate builds and sizes the view, attaches the handlers, then fills in the
 * text and the toggle image. The handlers report close, next and the toggle state to an optional
 * listener.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogScienceBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 科普知识共建弹框
 */
public class ScienceDialog extends Dialog {
    private int type;
    private OnClickListener mOnClickListener;
    private Context mContext;
    private DialogScienceBinding binding;
    /**
     * The toggle state starts selected, to match the image that initData loads. It is public so
     * the caller can read it.
     */
    public boolean isSel = true;

    public ScienceDialog(Context context, int type, String state) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.type = type;
        this.mContext = context;
    }

    private void initData() {
        binding.tvTitle.setText(AppContext.getContext().getResources().getString(R.string.dialog_upload_title));
        binding.tvLabel1.setText(AppContext.getContext().getResources().getString(R.string.dialog_upload_label1));
        binding.tvLabel2.setText(AppContext.getContext().getResources().getString(R.string.dialog_upload_label2));
        // Loads the selected image because isSel starts true.
        GlideUtil.intoDefault(mContext, R.mipmap.ic_science_sel, binding.ivRadio);
    }

    private void initDialog() {
        binding = DialogScienceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.TOP;
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_science_dialog_bg, binding.ivBg);

        // The width is 82.9% of the screen height, and the height keeps a 209:199 ratio to it; a
        // width of 1990 px gives a height of 2090 px.
        int width = (int) (ScreenUtils.getScreenHeight() * 0.829f);
        int height = (int) (209 * width / 199f);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.ivBg.getLayoutParams();
        layoutParams1.width = height;
        layoutParams1.height = width;

        // x and y give pixels per unit of the 199 and 209 design grid. With the numbers above both
        // are 10, so the title sits 1130 px down, the upload row 1400 px and the buttons 1630 px.
        float x = width / 199f;
        float y = height / 209f;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        layoutParams2.topMargin = (int) (113 * x);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.llUploadRadio.getLayoutParams();
        layoutParams3.topMargin = (int) (140 * x);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) binding.rlBtn.getLayoutParams();
        layoutParams4.topMargin = (int) (163 * x);
        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) binding.tvLabel1.getLayoutParams();
        layoutParams5.width = (int) (70 * y);
        layoutParams5.height = (int) (22 * x);
        // The labels sit 22 and 100 units in from the background's left margin, so they move with
        // it.
        layoutParams5.leftMargin = (int) (layoutParams1.leftMargin + 22 * y);
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) binding.tvLabel2.getLayoutParams();
        layoutParams6.width = (int) (70 * y);
        layoutParams6.height = (int) (22 * x);
        layoutParams6.leftMargin = (int) (layoutParams1.leftMargin + 100 * y);
        RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) binding.ivClose.getLayoutParams();
        layoutParams7.width = (int) (12 * y);
        layoutParams7.height = (int) (12 * x);
        layoutParams7.topMargin = (int) (45 * x);

        BarUtils.setNavBarVisibility(window, false);
        BarUtils.setStatusBarVisibility(window, false);
        // Clearing the decor padding keeps the window content at the sizes computed above.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    /**
     * 用于保持点击回调，操作后可以随时接入事件
     */
    public interface OnClickListener {
        void close();

        void next();

        void radioSel(boolean isSel);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
        // Without a listener, the close icon dismisses the dialog itself; with one, closing is
        // left to the listener's close().
        RxView.clicks(binding.ivClose, v -> {
            if (null != mOnClickListener) {
                mOnClickListener.close();
            } else {
                dismiss();
            }
        });
        // The first label also reports close, but does nothing when no listener is set.
        RxView.clicks(binding.tvLabel1, v -> {
            if (null != mOnClickListener) {
                mOnClickListener.close();
            }
        });
        RxView.clicks(binding.tvLabel2, v -> {
            if (null != mOnClickListener) {
                mOnClickListener.next();
            }
        });
        RxView.clicks(binding.llUploadRadio, v -> {
            // Flips the state, swaps the image to match, and reports the new value.
            isSel = !isSel;
            GlideUtil.intoDefault(mContext, isSel ? R.mipmap.ic_science_sel : R.mipmap.ic_science_nor, binding.ivRadio);
            if (null != mOnClickListener) {
                mOnClickListener.radioSel(isSel);
            }
        });
        // Runs after initDialog because it writes into the binding created there.
        initData();
    }

}
