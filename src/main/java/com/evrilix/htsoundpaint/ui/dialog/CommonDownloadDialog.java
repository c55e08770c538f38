/*
 * Runs a file download in DownloadZipService and shows its progress, which arrives as EventBus
 * events on the main thread. initData reads type 1 arguments and starts the download at once,
 * either as a link download or as an e-book download. start() sets the same fields directly and
 * calls download(). A failure event opens BookDownloadFailDialog, which offers to report the error
 * or retry. Back presses and outside taps cannot close the dialog; it closes through dismiss(),
 * which also notifies the listener.
 */
package com.evrilix.htsoundpaint.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BaseDialogFragment;
import com.evrilix.htsoundpaint.databinding.DialogCommonDownloadBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.event.DownloadFailEvent;
import com.evrilix.htsoundpaint.model.event.DownloadProgressEvent;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonDownloadDialog extends BaseDialogFragment<DialogCommonDownloadBinding> implements DialogInterface.OnKeyListener {
    private static final String TAG = "ScienceDownloadDialogFragment";
    /**
     * Must be set before a successful progress event arrives, because that handler calls
     * downLoadSuccess on it directly.
     */
    private OnClickListener mOnClickListener;
    /**
     * Together with item, zipName and url, this comes from the arguments or from start() and is
     * passed to the service as intent extras.
     */
    private String fodlerPath;
    private Link item;
    private String zipName;
    private String url;
    /**
     * Stays 1 unless the arguments say otherwise. With 1, initData starts a download; with 2,
     * dismiss() first fills the progress to 100%.
     */
    private int type = 1;

    /**
     * Starts DownloadZipService with type 1 and the folder, link, url and file name. The fragment
     * must be attached, because getActivity() is used without a check.
     */
    private void download() {
        Intent mService = new Intent();
        mService.putExtra("type", 1);
        mService.putExtra("bookFolderPath", fodlerPath);
        mService.putExtra("link", item);
        mService.putExtra("url", url);
        mService.putExtra("fileName", zipName);
        mService.setClass(getActivity(), DownloadZipService.class);
        getActivity().startService(mService);
    }

    /**
     * Sends only the book and the folder path; a null book starts nothing.
     */
    private void downloadBook(EBook book) {
        if (book != null) {
            Intent mService = new Intent();
            mService.putExtra("book", book);
            mService.putExtra("bookFolderPath", fodlerPath);
            mService.setClass(getActivity(), DownloadZipService.class);
            getActivity().startService(mService);
        }
    }

    /**
     * Report posts the error to Bugly and closes both dialogs. Retry closes both and restarts
     * the download that the dialog began with: the e-book for the link types that initData sends
     * to downloadBook, download() otherwise.
     */
    private void downloadFail(String error) {
        BookDownloadFailDialog dialogFail = new BookDownloadFailDialog(mContext);
        dialogFail.setContent("下载失败",
                "哎呀，资源没有下载成功，请再试试吧~",
                "一键上报",
                "重新下载",
                new BookDownloadFailDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {
                        // The error string from the failure event is wrapped in a BuglyException.
                        CrashReport.postCatchedException(new BuglyException(error));
                        if (dialogFail != null && dialogFail.isShowing()) {
                            dialogFail.dismiss();
                        }
                        dismiss();
                    }

                    @Override
                    public void onConfirmClick() {
                        // Both dialogs close before the retry; dismiss() also runs the listener's
                        // dimiss.
                        dialogFail.dismiss();
                        dismiss();
                        if (type == 1 && item != null && (item.getType() == 6 || item.getType() == 8 || item.getType() == 21)) {
                            downloadBook(item.getBook());
                        } else {
                            download();
                        }
                    }
                });
        dialogFail.show();
    }

    /**
     * Called on every close, including from both buttons of the failure dialog, so dimiss runs
     * each time.
     */
    @Override
    public void dismiss() {
        if (type == 2) {
            viewBinding.seekbar.setProgress(100);
            viewBinding.tvProgress.setText("100%");
        }
        if (mOnClickListener != null) {
            mOnClickListener.dimiss();
        }
        super.dismiss();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public int getTheme() {
        return R.style.dialogTranslucent;
    }

    /**
     * Without arguments, or with a type other than 1, nothing is started here, and the download
     * depends on start().
     */
    @Override
    public void initData() {
        viewBinding.seekbar.getLayoutParams().width = ViewUtils.setWidth(0.52f);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type", 1);
            if (type == 1) {
                fodlerPath = arguments.getString("fodlerPath");
                item = (Link) arguments.getSerializable("link");
                zipName = arguments.getString("fileName");
                url = arguments.getString("url");
                if (item != null && (item.getType() == 6 || item.getType() == 8 || item.getType() == 21)) {
                    // these link types download their e-book
                    downloadBook(item.getBook());
                } else {
                    download();
                }
            }
        }
    }

    /**
     * For example, with wScale 1.5: dialogWidth = (int) 349.5 = 349, height = (int) (349 × 0.15) =
     * 52, padding = (int) 10.5 = 10, seekbar width = 330 and seekbar height = 52 − (int) 19.5 =
     * 33.
     */
    @Override
    public void initView() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        float wScale = ViewUtils.getWidthScaleForLand(812);
        int dialogWidth = (int) (wScale * (233f));
        int seekBarWidth = (int) (wScale * (220f));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewBinding.layoutContent.getLayoutParams();
        lp.width = dialogWidth;
        lp.height = (int) (dialogWidth * 0.15f);
        viewBinding.layoutContent.setPadding((int) (wScale * 7), 0, (int) (wScale * 7), 0);
        new StringBuilder().append("initView: ").append(dialogWidth).append("=>").append(seekBarWidth);
        RelativeLayout.LayoutParams lpSeekbar = (RelativeLayout.LayoutParams) viewBinding.seekbar.getLayoutParams();
        lpSeekbar.width = seekBarWidth;
        lpSeekbar.height = lp.height - (int) (wScale * 13);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_FRAME;
        setStyle(style, R.style.Widget_LazyOrder_AlertDialog);
    }

    /**
     * Any progress event is accepted once a link or url is set. On success only the listener is
     * called; otherwise the seekbar, with max 100, and the percentage text show msg.getProgress().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("LongLogTag")
    public void onEventMainThread(DownloadProgressEvent msg) {
        if (item != null || !TextUtils.isEmpty(url)) {
            if (msg.isSuccess()) {
                // 下载成功
                mOnClickListener.downLoadSuccess();
            } else {
                viewBinding.seekbar.setMax(100);
                viewBinding.seekbar.setProgress(msg.getProgress());
                viewBinding.tvProgress.setText(msg.getProgress() + "%");
            }
        }
    }

    /**
     * Consumes every back-key event, both down and up, so back cannot close the dialog; all other
     * keys pass through.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Runs each time the dialog starts. It re-applies the non-cancelable settings, full-screen
     * layout and hidden bars, then clears the unfocusable flag added in onViewCreated.
     */
    @Override
    public void onStart() {
        setCancelable(false);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 点击遮罩，外部不消失
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Routes key events to onKey, which swallows back.
            dialog.setOnKeyListener(this);
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT, so the dialog covers the full screen in both dimensions.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(attributes);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                // The bars are hidden while the window is still unfocusable; focus is allowed only
                // after that, on the next line.
                BarUtils.setNavBarVisibility(window, false);
                BarUtils.setStatusBarVisibility(window, false);
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onStart clears this flag again once the dialog shows.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Always uses download(), even for the link types that initData sends to downloadBook.
     */
    public void start(String fodlerPath, Link item, String zipName, String url) {
        this.fodlerPath = fodlerPath;
        this.item = item;
        this.zipName = zipName;
        this.url = url;
        download();
    }


    /**
     * Uses the same link-or-url gate as progress events. Events whose isFlag() is true are
     * ignored; the others open the failure dialog with their error text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("LongLogTag")
    public void onEventMainThread(DownloadFailEvent event) {
        if (item != null || !TextUtils.isEmpty(url)) {
            if (!event.isFlag()) {
                downloadFail(event.getError());
            }
        }
    }

    /**
     * downLoadSuccess is called on the main thread when a progress event reports success. dimiss
     * is called from every dismiss(), and implementers who don't override it get the default
     * below.
     */
    public interface OnClickListener {

        void downLoadSuccess();

        default void dimiss() {
            CommonDownloadListeners.bindClickListener(this);
        }
    }
}
