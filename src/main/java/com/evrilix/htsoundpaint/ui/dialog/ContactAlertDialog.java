/*
 * Shows a contact dialog for a CustomService with its image loaded by Glide from
 * AppContext.picUrl() plus the service's image path. The view is built in the constructor, so vb
 * can be used right after construction. type chooses which content blocks are visible. The close
 * button calls onCancelClick only after setContent has bound it. show() centers the window and
 * sets its width by device class.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.LayoutAlertContactDialogBinding;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ContactAlertDialog extends Dialog {
    private Context mContext;
    private int type = 1;
    private final int NAME_CLICKED = 1;
    private final int ACTION_CLICKED = 2;
    private final int CONTENT_CLICKED = 3;
    private ContactAlertDialog.OnClickListener mOnClickListener;
    /**
     * Inflated in the constructor, so callers can read it before show().
     */
    public LayoutAlertContactDialogBinding vb;
    /**
     * Must not be null; initDialog reads its image path during construction.
     */
    private CustomService service;


    public ContactAlertDialog(Context context, int type, CustomService customService) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        this.type = type;
        service = customService;
        initDialog();
    }

    private void initDialog() {
        vb = LayoutAlertContactDialogBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // Type 1 shows the first two content blocks; any other value shows only the third.
        if (type == 1) {
            vb.alertContent1.setVisibility(View.VISIBLE);
            vb.alertContent2.setVisibility(View.VISIBLE);
            vb.alertContent3.setVisibility(View.GONE);
        } else {
            vb.alertContent1.setVisibility(View.GONE);
            vb.alertContent2.setVisibility(View.GONE);
            vb.alertContent3.setVisibility(View.VISIBLE);
        }
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + service.getWxImg(), vb.ivCode);
        // Outside taps do not close it, so ivClose is the only close path wired here.
        setCanceledOnTouchOutside(false);
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Also binds the close button. setOnClickListener only stores the listener, so without this
     * call ivClose triggers nothing.
     */
    public void setContent(ContactAlertDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        RxView.clicks(vb.ivClose, view -> {
            onClickListener.onCancelClick();
        });
    }

   public void setOnClickListener(ContactAlertDialog.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    @Override
    public void show() {
        // The attributes are applied after super.show(). Phones get the full width; tablets get a
        // third of ScreenUtils.getScreenWidth().
        super.show();

        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
        mLayoutParams.gravity = Gravity.CENTER;
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // For example, a screen 2400 px wide gives a window 800 px wide.
            mLayoutParams.width = ScreenUtils.getScreenWidth() / 3;
        }
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Decor padding is cleared so the content uses the whole window width set above.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mLayoutParams);

    }

    public interface OnClickListener {

        void onCancelClick();

        void onConfirmClick();
    }
}
