/*
 * Plays a two-stage medal award in a full-height dialog. The constructor inflates and sizes the
 * views. When a Medal is given, it also fills in the name and congratulation text, loads the medal
 * animation and the light and star GIFs, and schedules a Runnable for 3300 ms later. That Runnable
 * hides llContainer, loads the medal resource into ivMedalAnim, shows llMedal1 and runs
 * startAnimation on it. The pending Runnable is state shared between methods: dismiss() and a tap
 * on tvShare both remove it, so after either one the second stage never runs. setContent wires the
 * buttons to its own listener argument, separately from setOnClickListener.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.DialogMedalBinding;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.lang.ref.WeakReference;

/**
 * 勋章弹窗
 */
public class MedalDialog extends Dialog {
    /**
     * This field is set by setContent or setOnClickListener, and only getOnClickListener reads it.
     * The button handlers call the listener captured in setContent.
     */
    private MedalDialog.OnClickListener mOnClickListener;
    public DialogMedalBinding vb;
    private Context mContext;
    private Medal medal;
    /**
     * handler is created only when a medal is given, so otherwise it stays null. dismiss() checks
     * for null, but removeHandler() does not.
     */
    public Handler handler;
    public Runnable mRunnable;

    /**
     * The dialog is held through a WeakReference, so a queued message does not keep it strongly
     * reachable. Any message hides llContainer through dealHandler.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mDialog;

        public MyHandler(Looper looper, MedalDialog dialog) {
            super(looper);
            mDialog = new WeakReference(dialog);
        }

        @Override
        public void handleMessage(Message message) {
            ((MedalDialog) mDialog.get()).dealHandler(message);
        }
    }

    /**
     * The message content is ignored, and every message gives the same result.
     */
    private void dealHandler(Message message) {
        vb.llContainer.setVisibility(View.GONE);
    }

    private void fullScreenImmersive(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            view.setSystemUiVisibility(5894);
        }
    }

    /**
     * medal may be null. In that case only the view sizing runs, no timer is scheduled and the
     * texts stay as inflated.
     */
    public MedalDialog(Context context, Medal medal) {
        super(context, R.style.Widget_LazyOrder_AlertDialog);
        mContext = context;
        this.medal = medal;
        initDialog();
    }

    private void initDialog() {
        vb = DialogMedalBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
        // On tablets the sizes come from half of ScreenUtils.getScreenHeight(), and on phones from the real screen
        // width, each less dp_22. With a 1080px width and a 66px dp_22, a phone gets ivLight
        // 1014px tall and ivMedal 474px square.
        if (DensityUtil.isTablet(AppContext.getContext())) {
            vb.ivLight.getLayoutParams().height = ScreenUtils.getScreenHeight() / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
            vb.ivMedal.getLayoutParams().width = ScreenUtils.getScreenHeight() / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
            vb.ivMedal.getLayoutParams().height = ScreenUtils.getScreenHeight() / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
            ((LinearLayout.LayoutParams) vb.layoutContent.getLayoutParams()).topMargin = DensityUtil.dip2px(AppContext.getContext(), 10);
        } else {
            vb.ivLight.getLayoutParams().height = ViewUtils.getWidthForReal(mContext) - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
            vb.ivMedal.getLayoutParams().width = ViewUtils.getWidthForReal(mContext) / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
            vb.ivMedal.getLayoutParams().height = ViewUtils.getWidthForReal(mContext) / 2 - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_22);
        }
        if (medal != null) {
            vb.tvMedalName.setText(StringUtil.initValue(medal.getName(), 1));
            vb.tvMedalDes.setText(StringUtil.initValue(medal.getCongratulation(), 1));
            GlideUtil.loadGifImage(mContext, vb.ivMedal, AppContext.picUrl() + medal.getAnimation());
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivLight, R.drawable.hz_light, DiskCacheStrategy.NONE);
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar, R.drawable.hz_star, DiskCacheStrategy.NONE);
            // This call is inside the medal check, so with a null medal outside taps keep their
            // default behavior.
            setCanceledOnTouchOutside(false);
            // new Handler() binds to the Looper of the calling thread, so the dialog has to be
            // constructed on a thread that has one, normally the main thread.
            handler = new Handler();
            mRunnable = new Runnable() {
                public void run() {
                    vb.llContainer.setVisibility(View.GONE);
                    // The first stage in llContainer is replaced by llMedal1, which shows the
                    // resurl image, before the shrink animation starts.
                    GlideUtil.intoDefault(AppContext.picUrl() + medal.getResurl(), vb.ivMedalAnim);
                    vb.llMedal1.setVisibility(View.VISIBLE);
                    MedalDialog.startAnimation(vb.ivMedalAnim);
                }
            };
            // The 3300 ms delay starts at construction, not at show(), so a dialog that is shown
            // later shows less of the first stage.
            handler.postDelayed(mRunnable, 3300L);
        }
    }

    /**
     * Over 1300ms, moves the view down by half of ScreenUtils.getAppScreenHeight() minus 37dp and shrinks it through scale
     * 0.3 to 0, with all four animators running together. translationX stays at 0.
     */
    public static void startAnimation(View ivMedalAnim) {
        // For example, an app screen height of 2340px and 37dp at 3x density (111px) give a drop
        // of 1170 - 111 = 1059px.
        ObjectAnimator animator01 = ObjectAnimator.ofFloat(ivMedalAnim, "translationY", new float[]{0.0f, (float) (ScreenUtils.getAppScreenHeight() / 2 - DensityUtil.dip2px(AppContext.getContext(), 37.0f))});
        animator01.setDuration(1300);
        ObjectAnimator animator02 = ObjectAnimator.ofFloat(ivMedalAnim, "translationX", new float[]{0.0f, 0.0f});
        animator02.setDuration(1300);
        ObjectAnimator animator03 = ObjectAnimator.ofFloat(ivMedalAnim, "scaleX", new float[]{1.0f, 0.3f, 0.0f});
        animator03.setDuration(1300);
        ObjectAnimator animator04 = ObjectAnimator.ofFloat(ivMedalAnim, "scaleY", new float[]{1.0f, 0.3f, 0.0f});
        animator04.setDuration(1300);
        AnimatorSet animatorSet = new AnimatorSet();
        // Each with() ties its animator to animator01, so all four start together whatever order
        // they are chained in.
        animatorSet.play(animator01).with(animator02).with(animator04).with(animator03);
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        // Clearing ivLight and ivStar releases the GIF drawables. removeCallbacksAndMessages(null)
        // also clears any other queued work, so nothing touches the views after dismissal.
        super.dismiss();
        vb.ivLight.setImageDrawable(null);
        vb.ivStar.setImageDrawable(null);
        if (handler != null) {
            handler.removeCallbacks(mRunnable);
            handler.removeCallbacksAndMessages(null);
        }
    }

    public MedalDialog.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * This only cancels the delayed second stage and hides no views. It needs handler to be
     * non-null, which means a medal was given.
     */
    public void removeHandler() {
        handler.removeCallbacks(mRunnable);
    }

    /**
     * ivClose only notifies the listener and never dismisses the dialog. tvShare first cancels the
     * pending second stage and then passes medal.getBadgeid(), so a medal must be present.
     */
    public void setContent(MedalDialog.OnClickListener listener) {
        mOnClickListener = listener;
        RxView.clicks(vb.ivClose, v -> {
            listener.onCancelClick();
        });
        RxView.clicks(vb.tvShare, v -> {
            removeHandler();
            listener.onConfirmClick(medal.getBadgeid());
        });
    }

    public void setOnClickListener(MedalDialog.OnClickListener clickListener) {
        mOnClickListener = clickListener;
    }

    @Override
    public void show() {
        super.show();
        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        p.gravity = Gravity.CENTER;
        // Phones use the full width. Tablets use a third of ScreenUtils.getScreenWidth().
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            p.width = ScreenUtils.getScreenWidth() / 3;
        }
        // The height fills the screen on both phones and tablets.
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        win.setAttributes(p);
    }


    public interface OnClickListener {
        void onCancelClick();

        /**
         * medalId receives medal.getBadgeid().
         */
        void onConfirmClick(int medalId);
    }
}
