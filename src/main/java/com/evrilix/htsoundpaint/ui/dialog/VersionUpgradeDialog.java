/*
 * Upgrade prompt that shows an AppVersion's hint text and reports the user's choice through
 * OnClickListener. initDialog shows the close icon only for a non-forced version and sizes the
 * card at a fixed 280:403 ratio, fitted differently on phones and tablets. onCreate wires the
 * close and upgrade buttons and registers a progress listener on the AppDownloadManager. While a
 * download is between 0 and 99 percent, that listener swaps the upgrade button for a progress bar.
 * Outside touches and the back key are both ignored, so the dialog closes through the close icon
 * or through calling code.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.DialogVersionUpgradeBinding;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.util.AppDownloadManager;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

/**
 * @title: 版本更新弹窗
 */
public class VersionUpgradeDialog extends Dialog
{
    private DialogVersionUpgradeBinding binding;
    public String firstWord;
    public String curWord;
    public String[] words = Constants.words;
    public List<String> list;
    public List<String> arrageWord;
    private VersionUpgradeDialog.OnClickListener mOnClickListener;

    private TextView[] arrangeWordView;

    private AppVersion appVersion;

    private int progressWidth;

    private AppDownloadManager mDownloadManager;
    private RelativeLayout.LayoutParams progressParams;

    public VersionUpgradeDialog(Context context, AppVersion appVersion, AppDownloadManager appDownloadManager)
    {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        this.appVersion = appVersion;
        this.mDownloadManager = appDownloadManager;
    }

    private void initDialog()
    {
        binding = DialogVersionUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        // An isForce of 0 shows the close icon and any other value hides it. With outside touches
        // and back disabled, a forced prompt gives the user no way to close it.
        if (appVersion.getIsForce() == 0){//是否强制更新 0:不强制
            binding.ivClose.setVisibility(View.VISIBLE);
        }else {
            binding.ivClose.setVisibility(View.GONE);
        }
        int width,height;
        // Phones fix the width at 74.6% of the phone width and derive the height: a 1080-pixel
        // width gives 805 wide and 805*403/280 = 1158 high. Tablets fix the height at the 0.7
        // fraction and derive the width with the inverse ratio.
        if (!DensityUtil.isTablet(AppContext.getContext())){
            width = (int) (ViewUtils.getWidthForPhone() * 0.746f);
            height = width * 403 / 280;
        }
        else
        {
            height = ViewUtils.setHeightLandForPad(0.7f);
            width = height * 280 / 403;
            BarUtils.setNavBarVisibility(getWindow(), false);
            ((LinearLayout.LayoutParams)binding.ivClose.getLayoutParams()).topMargin = DensityUtil.dip2px(AppContext.getContext(),10f);
        }
        // The frame and background share the card size. The content's top margin and the text
        // height scale as 140/403 and 108/403 of the card height, so a height of 1158 gives 402
        // and 310 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.framelayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams) binding.ivBg.getLayoutParams();
        bgLayoutParams.width = width;
        bgLayoutParams.height = height;
        ((FrameLayout.LayoutParams)binding.llContent.getLayoutParams()).topMargin = 140 * height / 403;
        ((LinearLayout.LayoutParams)binding.tvContent.getLayoutParams()).height = 108 * height / 403;
        binding.tvContent.setText(appVersion.getHint());
        progressParams = (RelativeLayout.LayoutParams) binding.tvProgress.getLayoutParams();
        progressWidth = width - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_28)
                * 2;
    }

    public VersionUpgradeDialog.OnClickListener getOnClickListener()
    {
        return mOnClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initDialog();
        // Close dismisses the dialog before notifying the listener. Upgrade only calls next() and
        // leaves the dialog open, so download progress can appear in it. Both handlers call the
        // listener without a null check.
        RxView.clicks(binding.ivClose,(aVoid)->{
            dismiss();
            mOnClickListener.close();
        });
        RxView.clicks(binding.tvUpgrade,(aVoid)->{
            mOnClickListener.next();
        });
        // Lets a long hint scroll inside the fixed-height text view.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
            @Override
            public void update(int currSize, int allSize) {
                // Float division truncated to a whole percent: 512 of 2048 gives 25. An allSize of
                // 0 gives infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
                int progress = (int) (((float) currSize / (float) allSize) * 100);
                // A value from 0 to 99 shows the bar and hides the upgrade button. A value of 100
                // or more, or a negative one, restores the button, so after a finished download
                // the user can tap upgrade again.
                if (progress>=0 && progress<100){
                    binding.tvUpgrade.setVisibility(View.GONE);
                    binding.llProgress.setVisibility(View.VISIBLE);
                    binding.barProgress.setProgress(progress);
                    binding.tvProgress.setText(progress+"%");
                }else {
                    binding.tvUpgrade.setVisibility(View.VISIBLE);
                    binding.llProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Back is consumed whether or not the version is forced, so it never closes the
            // dialog.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void setOnClickListener(VersionUpgradeDialog.OnClickListener onClickListener)
    {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener
    {
        void next();
        void close();
    }
}
