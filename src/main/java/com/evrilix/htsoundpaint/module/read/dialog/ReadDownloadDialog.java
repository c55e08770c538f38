/*
 * Runs an e-book download in a full-screen progress dialog fragment that cannot be cancelled. The
 * work is done by DownloadZipService, and progress comes back as EventBus events. initData starts
 * a book download from the fragment arguments, while start() sets the fields and starts a
 * link-style download with url and file name. Progress events move the seekbar and percentage
 * text, a success event calls downLoadSuccess, and a failure event opens BookDownloadFailDialog,
 * which can retry or report the error. The back key is swallowed, and every dismissal notifies the
 * listener through dimiss.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BaseDialogFragment;
import com.evrilix.htsoundpaint.databinding.DialogCommonDownloadBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.event.DownloadFailEvent;
import com.evrilix.htsoundpaint.model.event.DownloadProgressEvent;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.ui.dialog.BookDownloadFailDialog;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadDownloadDialog extends BaseDialogFragment<DialogCommonDownloadBinding> implements DialogInterface.OnKeyListener {
    private static final String TAG = "ScienceDownloadDialogFragment";
    private OnClickListener mOnClickListener;
    /**
     * dismiss fills the bar to 100% only when this equals 2.
     */
    private int type = 1;
    /**
     * Events are handled only while item is set or url is not empty.
     */
    private EBook item;
    private String fodlerPath;
    private String zipName;
    private String url;

    @Override
    public int getTheme() {
        return com.evrilix.htsoundpaint.R.style.dialogTranslucent;
    }


    private void downloadBook(EBook book) {
        // A null book starts nothing. Otherwise the service gets the book object and the target
        // folder.
        if (book != null) {
            Intent intent = new Intent();
            intent.putExtra("book", book);
            intent.putExtra("bookFolderPath", fodlerPath);
            intent.setClass(getActivity(), DownloadZipService.class);
            getActivity().startService(intent);
        }
    }

    private void download() {
        // Sends different extras from downloadBook: type 1 plus link (the same item), url and
        // fileName. Both start() and the retry button use this path.
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.putExtra("bookFolderPath", fodlerPath);
        intent.putExtra("link", item);
        intent.putExtra("url", url);
        intent.putExtra("fileName", zipName);
        intent.setClass(getActivity(), DownloadZipService.class);
        getActivity().startService(intent);
    }

    private void downloadFail(String error) {
        // Confirm closes both dialogs and restarts through download(), not downloadBook. Cancel
        // first reports the error string to Bugly as a BuglyException, then closes both dialogs.
        BookDownloadFailDialog dialogFail = new BookDownloadFailDialog(mContext);
        dialogFail.setContent("下载失败", "哎呀，资源没有下载成功，请再试试吧~", "一键上报", "重新下载", new BookDownloadFailDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                dialogFail.dismiss();
                dismiss();
                download();
            }

            @Override
            public void onCancelClick() {
                CrashReport.postCatchedException(new BuglyException(error));
                if (dialogFail != null && dialogFail.isShowing()) {
                    dialogFail.dismiss();
                }
                dismiss();
            }
        });
        dialogFail.show();
    }

    @Override
    public void dismiss() {
        if (type == 2) {

            // When type is 2, the bar and label are set to full just before closing.
            viewBinding.seekbar.setProgress(100);
            viewBinding.tvProgress.setText("100%");
        }
        // The listener's dimiss runs before super.dismiss; its default implementation passes the
        // listener to ReadDownloadDialogUtils.bindListener.
        if (mOnClickListener != null) {
            mOnClickListener.dimiss();
        }
        super.dismiss();
    }

    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    public void initData() {
        // initView also sets the seekbar width, so whichever of the two runs later decides it.
        viewBinding.seekbar.getLayoutParams().width = ViewUtils.setWidth(0.52f);


        Bundle bundle = getArguments();
        // Without arguments nothing starts. With them, url is read from the book and the download
        // begins through downloadBook.
        if (bundle != null) {
            fodlerPath = bundle.getString("fodlerPath");
            item = (EBook) bundle.getSerializable("book");
            zipName = bundle.getString("fileName");
            url = item.getBookresurl();
            downloadBook(item);
        }


    }

    @Override
    public void initView() {
        getDialog().requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        this.setCancelable(false);

        // Every size scales from an 812 design width. Example: a factor of 2 gives content 466
        // wide and (int)(466*0.15)=69 high, 14 px side padding, and a seekbar 440 wide and
        // 69−26=43 high.
        float widthDp = ViewUtils.getWidthScaleForLand(812);

        int lWidth = (int) (233 * widthDp);
        int sWidth = (int) (220 * widthDp);
        RelativeLayout.LayoutParams contetParams = (RelativeLayout.LayoutParams) viewBinding.layoutContent.getLayoutParams();
        contetParams.width = lWidth;
        contetParams.height = (int) (lWidth * 0.15f);
        viewBinding.layoutContent.setPadding((int) (7 * widthDp), 0, (int) (7 * widthDp), 0);

        RelativeLayout.LayoutParams progressParams = (RelativeLayout.LayoutParams) viewBinding.seekbar.getLayoutParams();
        progressParams.width = sWidth;
        progressParams.height = contetParams.height - (int) (13 * widthDp);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, using the alert style; getTheme separately returns the translucent style.
        setStyle(STYLE_NO_FRAME, com.evrilix.htsoundpaint.R.style.Widget_LazyOrder_AlertDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("LongLogTag")
    public void onEventMainThread(DownloadProgressEvent event) {
        if (item != null || !TextUtils.isEmpty(url)) {
            if (event.isSuccess()) {
                mOnClickListener.downLoadSuccess();
            } else {
                viewBinding.seekbar.setMax(100);
                viewBinding.seekbar.setProgress(event.getProgress());
                viewBinding.tvProgress.setText(event.getProgress() + "%");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("LongLogTag")
    public void onEventMainThread(DownloadFailEvent event) {
        if (item != null || !TextUtils.isEmpty(url)) {
            if (!event.isFlag()) {
                downloadFail(event.getError());
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        this.setCancelable(false);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (Build.VERSION.SDK_INT >= 28) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = 1;
                    window.setAttributes(lp);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                BarUtils.setNavBarVisibility(window, false);
                BarUtils.setStatusBarVisibility(window, false);
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onStart, so the window stays unfocusable until onStart has
        // hidden the bars and clears the flag.
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Only downLoadSuccess has to be implemented; dimiss has a default body.
     */
    public interface OnClickListener {
        void downLoadSuccess();

        default void dimiss() {
            ReadDownloadDialogUtils.bindListener(this);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Replaces all four fields and starts the link-style download() rather than downloadBook.
     */
    public void start(String fodlerPath, EBook item, String zipName, String url) {
        this.fodlerPath = fodlerPath;
        this.item = item;
        this.zipName = zipName;
        this.url = url;

        download();
    }
}
