/*
 * Shows a full-screen, non-cancelable progress dialog while DownloadZipService fetches a resource,
 * and starts that download itself from initData using its arguments. Links of type 6 or 8 send
 * their EBook to the service; any other link, or no link, sends the url, file name and link with
 * type 1. Results arrive through the EventBus handlers on the main thread. Progress moves a
 * seekbar the user cannot drag. Success either calls the listener or dismisses. A failure opens
 * BookDownloadFailDialog, which either reports the error or repeats the same download.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BaseDialogFragment;
import com.evrilix.htsoundpaint.databinding.DialogScienceDownloadBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.event.DownloadFailEvent;
import com.evrilix.htsoundpaint.model.event.DownloadProgressEvent;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScienceDownloadDialogFragment extends BaseDialogFragment<DialogScienceDownloadBinding> implements DialogInterface.OnKeyListener {

    private static final String TAG = "ScienceDownloadDialogFragment";
    private String url;
    /**
     * Link read from the arguments. Its type picks the book route or the url route, both on the
     * first attempt and on retry.
     */
    private Link item;
    /**
     * Null until setOnClickListener is called.
     */
    private OnClickListener mOnClickListener;
    private String zipName;
    /**
     * Read from the "fodlerPath" argument and passed to the service as "bookFolderPath" on both
     * download routes.
     */
    private String fodlerPath;

    /**
     * Sends type 1 with the link, url and zip name. Retrying a url download from the failure
     * dialog calls this again with the same fields.
     */
    private void download() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.putExtra("bookFolderPath", fodlerPath);
        intent.putExtra("link", item);
        intent.putExtra("url", url);
        intent.putExtra("fileName", zipName);
        intent.setClass(getActivity(), DownloadZipService.class);
        getActivity().startService(intent);
    }


    /**
     * Starts the service with only the book and folder path, with no type extra. A null book
     * starts nothing.
     */
    private void downloadBook(EBook item) {
        if (item != null) {
            Intent intent = new Intent();
            intent.putExtra("book", item);
            intent.putExtra("bookFolderPath", fodlerPath);
            intent.setClass(getActivity(), DownloadZipService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * Builds a new failure dialog for each failure event. The cancel button sends the error to
     * Bugly and closes both dialogs. The confirm button closes only the failure dialog and starts
     * the download again, leaving this progress dialog open.
     */
    private void downloadFail(String error) {
        BookDownloadFailDialog dialogFail = new BookDownloadFailDialog(mContext);
        dialogFail.setContent("下载失败", "哎呀，资源没有下载成功，请再试试吧~", "一键上报", "重新下载", new BookDownloadFailDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                //崩溃日志上传
                CrashReport.postCatchedException(new BuglyException(error));
                dialogFail.dismiss();
                ScienceDownloadDialogFragment.this.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialogFail.dismiss();
                // Same branch as in initData, so a retry takes the same route as the first
                // attempt.
                if (item != null && ((item.getType() == 6) || (item.getType() == 8))) {
                    downloadBook(item.getBook());
                } else {
                    download();
                }
            }
        });
        dialogFail.show();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public int getTheme() {
        return R.style.dialogTranslucent;
    }

    /**
     * With no arguments nothing is downloaded. Item and url then stay null, so both event handlers
     * return early on every event.
     */
    @Override
    public void initData() {

        //设置进度条宽度
        viewBinding.seekbar.getLayoutParams().width = ViewUtils.setWidth(0.52f);
        //进度条禁止滑动
        viewBinding.seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the seekbar display-only, so progress changes only
                // through events.
                return true;
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            fodlerPath = arguments.getString("fodlerPath");
            item = (Link) arguments.getSerializable("link");
            zipName = arguments.getString("fileName");
            url = arguments.getString("url");
            if (item != null && ((item.getType() == 6) || (item.getType() == 8))) {
                downloadBook(item.getBook());
            } else {
                download();
            }
        }
    }

    @Override
    public void initView() {
        Dialog dialog = getDialog();
        //隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击外面不能dismiss
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the DialogFragment builds its dialog, which is why it is
        // called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Widget_LazyOrder_AlertDialog);
    }

    //接受EventBus 中的消息 MAIN 主线程
    @SuppressLint("LongLogTag")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadProgressEvent downloadEvent) {
        // Events are ignored when this dialog has neither a link nor a url to download.
        if (item == null && TextUtils.isEmpty(url)) {
            return;
        }
        if (downloadEvent.isSuccess()) {
            // A dialog recreated without its listener only closes.
            if (mOnClickListener != null) {
                mOnClickListener.downLoadSuccess();
            } else {
                dismiss();
            }
        } else {
            // Events that are not a success carry the current progress value.
            viewBinding.seekbar.setProgress(downloadEvent.getProgress());
        }
    }

    //接受EventBus 中的消息 MAIN 主线程
    @SuppressLint("LongLogTag")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadFailEvent downloadFailEvent) {
        if (item == null && TextUtils.isEmpty(url)) {
            return;
        }
        // Only events whose flag is false open the failure dialog; flagged events are dropped.
        if (!downloadFailEvent.isFlag()) {
            downloadFail(downloadFailEvent.getError());
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Swallowing back, together with setCancelable(false), keeps the dialog up until
            // success or until the failure dialog closes it.
            return true;
        } else {
            return false; // 默认返回 false
        }
    }

    @Override
    public void onStart() {
        // Set before super.onStart shows the dialog, so the window is full-screen from the start.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
            dialog.setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // From API 28 the window may draw into a short-edge display cutout, and the layout
                // flags let content extend behind the system bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(lp);
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    window.getDecorView().setSystemUiVisibility(flags);
                }
                BarUtils.setNavBarVisibility(window, false);
                BarUtils.setStatusBarVisibility(window, false);
            }
        }
    }


    /**
     * Should be set before the success event arrives. Otherwise success only dismisses the dialog.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    public interface OnClickListener {
        void downLoadSuccess();
    }
}
