/*
 * Centred dialog for entering a new nickname, with clear, close and confirm controls. onCreate
 * sizes the window and its children in initDialog and then wires the controls. Confirm closes the
 * dialog, trims the field and passes a non-empty result to OnItemClickListener.onConfirm; an empty
 * result shows a hint toast instead. Text changes and the clear icon keep the nickname field in
 * step with the input. onTouchEvent hides the soft keyboard when a press lands outside the focused
 * EditText, and touching outside the dialog does not cancel it.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.databinding.DialogUpdateNickBinding;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * @title: 修改昵称弹窗
 */
public class UpdateNickDialog extends Dialog
{

    private static final String TAG = "UpdateNickDialog";
    private Context mContext;
    private Activity mActivity;
    private DialogUpdateNickBinding vb;

    /**
     * Holds the untrimmed text from text changes, the trimmed value from confirm, or an empty
     * string after clearing.
     */
    private String nickname;

    public UpdateNickDialog(Context context, Activity activity)
    {
        super(context, R.style.Widget_LazyOrder_BottomSheetDialog);
        mContext = context;
        mActivity = activity;
    }

    private void initDialog()
    {
        vb = DialogUpdateNickBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        setCanceledOnTouchOutside(false);
        // The window size comes from the ViewUtils fractions 0.629 and 0.354. Every child size
        // below is scaled from these two pixel values rather than set in dp.
        int height = ViewUtils.setHeight(0.629f);
        int width = ViewUtils.setWidth(0.354f);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.Widget_LazyOrder_AlertDialog);
        attributes.gravity = Gravity.CENTER;
        attributes.width = width;
        attributes.height = height;
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The navigation bar is hidden on every API level, unlike the cutout settings above, which
        // apply only from API 28.
        BarUtils.setNavBarVisibility(window, false);
        window.setAttributes(attributes);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) vb.ivClose.getLayoutParams();
        // With a window height of 600 px, the close icon is 31 px square, 38 px from the top and
        // 37 px from the right; each product is truncated toward zero.
        closeParams.width = closeParams.height = (int) (height * 0.052f);
        closeParams.topMargin = (int) (height * 0.064f);
        closeParams.rightMargin = (int) (height * 0.063f);
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        titleParams.bottomMargin = (int) (height * 0.147f);
        LinearLayout.LayoutParams nickParams = (LinearLayout.LayoutParams) vb.layoutEt.getLayoutParams();
        nickParams.height = (int) (height * 0.152f);
        nickParams.width = (int) (width * 0.801f);
        // The input row gets the same bottom gap as the title above it.
        nickParams.bottomMargin = titleParams.bottomMargin;
        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) vb.tvConfirm.getLayoutParams();
        btnParams.width = (int) (width * 0.383f);
        btnParams.height = (int) (height * 0.107f);
    }

/**
 * 焦点在EditText上且点击位置在其范围外时返回true，用于隐藏键盘
 */
private boolean isShouldHideInput(View v, MotionEvent event) {
        // Bounds come from the view's location in the window plus its size. The comparisons are
        // strict, so a press exactly on an edge counts as outside: for left 100 and width 200,
        // only x strictly between 100 and 300 is inside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击范围在EditText内
                return false;
            } else {
                return true;
            }
        }else{
            // 焦点不在EditText上
            return false;
        }

    }

    public OnItemClickListener getOnItemClickListener()
    {
        return mOnItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initDialog();
        RxView.clicks(vb.tvConfirm,(aVoid)->{
            // The dialog closes before validation, so an empty entry still dismisses it and only
            // the toast remains. A non-empty entry calls the listener without a null check, so a
            // listener must be set before confirming.
            dismiss();
            nickname = vb.etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickname))
            {
                ToastUtils.showToast(mContext.getResources().getString(R.string.hint_user_nickname));
                return;
            }
            mOnItemClickListener.onConfirm(nickname);
        });
        RxView.textChanges(vb.etNickname, new RxView.OnEditListener() {
            @Override
            public void onEdit(String str)
            {
                // This stores untrimmed text. Confirm re-reads and trims the field, so this value
                // is not what gets sent.
                nickname = str;
                if (TextUtils.isEmpty(str))
                {
                    vb.ivDelete.setVisibility(View.GONE);
                }
                else
                {
                    vb.ivDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clears the field and the stored nickname together.
        RxView.clicks(vb.ivDelete,(aVoid)->{
            vb.etNickname.setText("");
            nickname = "";
        });
        RxView.clicks(vb.ivClose,(aVoid)->{
            dismiss();
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only ACTION_DOWN is checked, and every event still reaches super, so hiding the keyboard
        // never consumes the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                if (isShouldHideInput(view, event)) {
                        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Re-reads the focused view and its window token, so the hide call has a
                        // token to target.
                        if (im.isActive() && getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null) {
                                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
            }
        return super.onTouchEvent(event);
            
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener)
    {
        mOnItemClickListener = onClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener
    {
        void onConfirm(String nickname);
    }
}
