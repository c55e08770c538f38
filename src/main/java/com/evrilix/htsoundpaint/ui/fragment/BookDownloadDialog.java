/*
 * Shows a full-screen, non-cancelable dialog that downloads one resource and reports its progress.
 * initView reads the url, savePath and version arguments, creates a DownloadManager and starts it
 * with the dialog itself as DownloadListener, so progress, failure and success come back through
 * the callbacks below. Progress reaches the seek bar and percentage text both from the manager's
 * progress listener and from onDownloading. Success and failure each notify the optional
 * DialogListener and then dismiss, and every dismissal runs onDismiss, which tells the listener to
 * cancel and drops the manager.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseDialogFragment;
import com.evrilix.htsoundpaint.databinding.DialogBookDownloadBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.service.download.DialogListener;
import com.evrilix.htsoundpaint.service.download.DownloadListener;
import com.evrilix.htsoundpaint.service.filedownload.http.DownloadManager;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import com.evrilix.htsoundpaint.util.LogUtil;

public class BookDownloadDialog extends BaseDialogFragment<DialogBookDownloadBinding> implements DownloadListener {
    private String TAG = "BookDownloadDialog";
    private DownloadManager downloadManager;
    private Activity context;
    private DialogListener dialogListener;
    private SeekBar progressBar;
    private TextView tvPorcess;
    private ImageView downloadGif;

    @Override
    public int getTheme() {
        return R.style.dialogTranslucent;
    }

    @Override
    public void onDownloadSuccess(String url, Audio audio) {
        DownloadListener.super.onDownloadSuccess(url, audio);
    }

    /**
     * Needed so the framework can re-create the fragment; context and dialogListener are then left
     * null, which is why each use of the listener is null-checked.
     */
    public BookDownloadDialog() {

    }

    public BookDownloadDialog(Activity context, DialogListener dialogListener) {
        this.context = context;
        this.dialogListener = dialogListener;

    }

    /**
     * 停止下载
     */
    public void cancelDownload() {
        if (downloadManager != null) {
            downloadManager.pause();
            downloadManager = null;
        }
    }

    @Override
    public void initView() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog can't be closed by back press or outside touch, so the back icon below is the
        // only user exit.
        setCancelable(false);
        String url = getArguments().getString("url");
        String savePath = getArguments().getString("savePath");
        String version = getArguments().getString("version");
        LogUtil.e(TAG, TAG + "url...." + url + " savePath: " + savePath);
        progressBar = viewBinding.downloadSeekbar;
        tvPorcess = viewBinding.tvDownProcess;
        downloadGif = viewBinding.ivDownloadGif;
        downloadManager = new DownloadManager();
        downloadManager.setProgressListener(new DownloadManager.ProgressListener() {

            @Override
            public void progressChanged(long current, long total, boolean done) {
                // Computed in long before the cast so current*100 can't overflow int; e.g. current
                // 512 and total 2048 give 51200 / 2048 = 25.
                int process = (int) ((current * 100) / total);
                tvPorcess.setText(process + "%");
                progressBar.setProgress(process);
            }
        });
        // Must come after the view lookups above, since the progress listener writes to tvPorcess
        // and progressBar.
        downloadManager.start(url, savePath, version, 0, "", this);
        startGif();

        // With a listener, the back icon only reports onFailedView and leaves dismissal to it;
        // without one the dialog dismisses itself.
        RxView.clicks(viewBinding.ivBack, view -> {
            if (dialogListener != null) {
                dialogListener.onFailedView();
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Theme_AppCompat_Dialog);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtil.e(TAG, "  关闭对话框........");
        // Runs on every dismissal, including the one after success, so the listener's
        // cancelDownload is also called right after openBook.
        if (dialogListener != null) {
            dialogListener.cancelDownload();
        }
        cancelDownload();
    }

    @Override
    public void onDownloadFailed(String url) {
        ToastUtils.showToast("资源下载失败！");
        if (dialogListener != null) {
            dialogListener.onDownFailed();
        }
        // Cancelling twice is harmless: the manager is cleared on the first call and the null check
        // skips the second.
        cancelDownload();
        dismiss();

    }

    @Override
    public void onDownloading(int process) {
        tvPorcess.setText(process + "%");
        progressBar.setProgress(process);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDownloadSuccess() {
        if (dialogListener != null) {
            dialogListener.openBook();
        }
        dismiss();
    }

    @Override
    public void onStart() {
        // The flag is added before super.onStart shows the dialog; the window is then stretched to
        // fill the screen.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * 回收资源,清除未完成的下载任务
     */
    public void recycle() {
        // Same effect as cancelDownload; whichever runs second finds the manager null and does
        // nothing.
        if (downloadManager != null) {
            downloadManager.pause();
            downloadManager = null;
        }
    }

    public void startGif() {
        downloadGif.setImageResource(R.drawable.load_download_gif);
        // The cast requires load_download_gif to be a frame animation, and startGif must run only
        // after initView has bound downloadGif.
        AnimationDrawable animationDrawable = (AnimationDrawable) downloadGif.getDrawable();
        animationDrawable.start();
    }
}
