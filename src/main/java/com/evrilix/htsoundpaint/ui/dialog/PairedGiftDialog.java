/*
 * Shows a popup with a remote image sized to the screen and a small close button scaled to that
 * image. onCreate must set height and then width before initDialog runs, because initDialog and
 * showDialog size the window and the views from those fields, which are zero until then. Clicks go
 * to an optional OnClickListener or, without one, just dismiss the dialog.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogPayFailBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class PairedGiftDialog extends Dialog {

    private Activity mContext;
    private PairedGiftDialog.OnClickListener mOnClickListener;
    private DialogPayFailBinding binding;

    private int width, height;

    private String url;
    public PairedGiftDialog(Activity context, String url) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        this.url = url;
    }

    private void initDialog() {
        binding = DialogPayFailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();

        window.setWindowAnimations(R.style.giftAnimation);
        // This has to come after setContentView so that binding exists.
        showDialog();
        attributes.gravity = Gravity.CENTER;
        attributes.width = width;
        // The window is as wide as the image and as tall as the screen.
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        BarUtils.setStatusBarVisibility(window, false);
        BarUtils.setNavBarVisibility(window, false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }


    private void showDialog() {
        // Only ivClosePop stays visible as a close control. The layout's button row and ivClose
        // are hidden.
        binding.rlBtn.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.GONE);
        binding.ivClosePop.setVisibility(View.VISIBLE);
        GlideUtil.intoDefaultNotPlaceholder(AppContext.getContext(), AppContext.picUrl() + url, binding.ivBg, 1);
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.spell_dialog_close, binding.ivClosePop);



        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivBg.getLayoutParams();

        params.width = width;
        params.height = height;

        // Close button scales with the image height (design size 30 of 261)
        float scale = (float) params.height / 261;
        // For example, height 751 gives scale 751/261 ≈ 2.877 and size (int) 86.32 = 86.
        int size = (int) (scale * 30f);

        binding.ivClosePop.getLayoutParams().width = size;
        binding.ivClosePop.getLayoutParams().height = size;


    }






    public PairedGiftDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Height is a fraction of the shorter of the app screen width and the screen height: 0.636
        // on tablets and 0.696 otherwise. For example, a shorter side of 1080 on a phone gives
        // (int) 751.68 = 751.
        if (DensityUtil.isTablet(mContext)){
            height = (int) (Math.min(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight()) * 0.636f);
        }else {
            height = (int) (Math.min(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight()) * 0.696f);
        }
        // This keeps a 370:261 aspect ratio, so height 751 gives (int) 1064.64 = 1064.
        width = (int) (height * 370f / 261f);

        initDialog();
        // When a listener is set, close() runs instead of dismiss(), and the dialog stays open
        // unless the listener closes it.
        RxView.clicks(binding.ivClose, v -> {
            if (mOnClickListener != null) {
                mOnClickListener.close();
            } else {
                dismiss();
            }
        });

        RxView.clicks(binding.ivClosePop, v -> {
            // The button is hidden at once, and the dialog is dismissed 100 ms later.
            binding.ivClosePop.setVisibility(View.GONE);
            binding.ivClosePop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 100);
        });

        // next() runs before dismiss(), and the dismiss happens whether or not a listener is set.
        RxView.clicks(binding.ivBg, v -> {
            if (mOnClickListener != null) {
                mOnClickListener.next();
            }
            dismiss();
        });

    }

    /**
     * The click handlers read this field when they fire, so setting it after onCreate still takes
     * effect.
     */
    public void setOnClickListener(PairedGiftDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void show() {
        // The window is non-focusable while super.show() and BarUtils.setNavBarVisibility run,
        // then becomes focusable again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        BarUtils.setNavBarVisibility(getWindow(), false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * close() is reached only from ivClose and next() only from tapping the image.
     */
    public interface OnClickListener {
        void close();
        void next();
    }
}
