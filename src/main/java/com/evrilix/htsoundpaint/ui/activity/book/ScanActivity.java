/*
 * Scans a barcode live from the camera or from a gallery image and turns its display value into a
 * book or course screen through the presenter. initData asks for camera permission;
 * permissionSuccess builds the scanner and starts a timeout timer, and decoded values from
 * onScanResultCallback or onActivityResult go through scanResult. Values containing "ScanH5Code"
 * open a web page; every other value is sent to the presenter, whose booksDetail or fail callbacks
 * either navigate after a delay or show a ScanDialog through showRecognized. Status 811026 gets
 * one retry: the value is loaded in a WebView and queried again with the final loaded URL. scanUrl
 * and count are shared by these paths: an empty scanUrl means nothing decoded yet, and count 1
 * means the WebView retry has not run.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityScanBinding;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.presenter.BookPresenter;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.PermissionExplainDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScanDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import com.king.mlkit.vision.camera.BaseCameraScan;
import com.king.mlkit.vision.camera.CameraScan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ScanActivity extends BasePermissionActivity<ActivityScanBinding> implements BookMvpView.BookDetailMvpView, BookMvpView.ConfigMvpView, CameraScan.OnScanResultCallback<List<com.google.mlkit.vision.barcode.common.Barcode>> {
    private static final String TAG = "ScanActivity";
    @InjectPresenter
    public BookPresenter mPresenter;
    /**
     * Set by any successful permission, camera or storage; checked before the camera restarts on
     * return from a web page.
     */
    private boolean isPermission;
    private CameraScan mCameraScan;
    private PermissionExplainDialog explainDialog;

    private boolean isContinuousScan = true;
    private boolean isTorch = false;
    /**
     * Read by the timer task on the Timer thread; stopTimer clears it so a task that has not yet
     * checked it shows no prompt.
     */
    private boolean isRun;
    private ScanDialog scanDialog;

    /**
     * Created once in booksDetail; while non-null, a later book result schedules no second
     * navigation. onDestroy drops its pending runnable.
     */
    private Handler mDelayHandler;

    /**
     * Taken from the launching intent, default 1; value 2 makes the book-detail navigation clear
     * the task.
     */
    private int intentType;
    private ScanActivity.MyHandler myHandler;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Timeout in milliseconds: 10 * 1000 = 10000, so the not-recognized prompt appears 10 s after
     * the timer starts.
     */
    private int scanTime = 10 * 1000;
    /**
     * Last decoded display value. Once it holds any value, later timers fire without prompting,
     * because the task only prompts while it is empty.
     */
    private String scanUrl = "";
    /**
     * 1 until the WebView page has finished loading; fail retries via getUrl only while it is 1.
     */
    private int count = 1;
    private WebView mWebView;

    /**
     * Type of the last book found, default 1; passed to each ScanDialog and used to pick the
     * navigation branch.
     */
    private int resType = 1;

    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        // On phones, the title bar and cancel label are pushed down by the status bar height so
        // they sit below it.
        if (!DensityUtil.isTablet(this)) {
            FrameLayout.LayoutParams parmas = ((FrameLayout.LayoutParams) vb.rlTitle.getLayoutParams());
            parmas.topMargin = BarUtils.getStatusBarHeight();
            FrameLayout.LayoutParams parmas1 = ((FrameLayout.LayoutParams) vb.tvCancel.getLayoutParams());
            parmas1.topMargin = BarUtils.getStatusBarHeight();
        }
    }

    @Override
    public void initData() {
        intentType = getIntent().getIntExtra("intentType", 1);
        // Request code 1 means camera; permissionSuccess and showPermission branch on this code.
        requestPermission(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void initClick() {
        super.initClick();

        RxView.clicks(vb.ivClose, view -> {
            stopTimer();
            finish();
        });

        RxView.clicks(vb.tvPhotoAlbum, view -> {
            // Request code 2 means storage; on success the gallery picker opens instead of the
            // camera.
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        });

        RxView.clicks(vb.ivFlashlight, view -> {
            // Only flips the torch; setVisibleCamera and permissionSuccess also force this flag,
            // keeping it in step with the real torch.
            isTorch = !isTorch;
            if (mCameraScan != null) {
                mCameraScan.enableTorch(isTorch);
            }
        });

        RxView.clicks(vb.tvCancel, view -> {
            // Leaves the multi-code selection and returns to live scanning, which also starts a
            // new timeout.
            setVisibleCamera(1);
        });

    }

    /**
     * 设置扫描状态
     */
    private void setVisibleCamera(int index) {
        // Index 1 shows the scanner overlay, resumes analysis, restarts the camera with the torch
        // on and starts a fresh 10 s timer; any other index hides the overlay and stops the camera
        // and torch.
        if (index == 1) {
            vb.viewfinderView.setVisibility(View.VISIBLE);
            vb.ivClose.setVisibility(View.VISIBLE);
            vb.rlTitle.setVisibility(View.VISIBLE);
            vb.ivFlashlight.setVisibility(View.VISIBLE);
            vb.tvCancel.setVisibility(View.GONE);
            vb.tvToast.setVisibility(View.GONE);
            vb.viewfinderView.showScanner();
            if (mCameraScan != null) {
                mCameraScan.setAnalyzeImage(true);
                mCameraScan.bindFlashlightView(vb.ivFlashlight).startCamera();
                mCameraScan.enableTorch(true);
                isTorch = true;
            }
            setTimer();
        } else {
            vb.viewfinderView.setVisibility(View.GONE);
            vb.ivClose.setVisibility(View.GONE);
            vb.rlTitle.setVisibility(View.GONE);
            vb.ivFlashlight.setVisibility(View.GONE);
            vb.ivFlash.setVisibility(View.GONE);
            if (mCameraScan != null) {
                mCameraScan.bindFlashlightView(null).stopCamera();
                mCameraScan.enableTorch(false);
                isTorch = false;
            }
        }
    }

    @Override
    public void permissionSuccess(int code) {
        isPermission = true;
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
        // Code 1 builds the camera scanner; any other code opens the gallery picker, whose result
        // comes back in onActivityResult under REQUEST_CODE_SCAN.
        if (code == 1) {
            mCameraScan = new BaseCameraScan<>(this, vb.previewView);
            mCameraScan.setOnScanResultCallback(this)
                    .setAnalyzer(new com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer(256, new int[0]))
                    .setVibrate(true)
                    .setPlayBeep(true)
                    .setAnalyzeImage(true)
                    .setDarkLightLux(1000.0F)
                    .setBrightLightLux(400.0F)
                    .bindFlashlightView(vb.ivFlashlight)
                    .startCamera();
            // Torch turned on right after start, and isTorch kept true so the first flashlight
            // click turns it off.
            mCameraScan.enableTorch(true);
            isTorch = true;
            setTimer();
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_SCAN);
        }
    }

    // 超时仍未扫描到结果时弹出未识别提示
    private void setTimer() {
        isRun = true;
        // MyHandler is built here on the calling thread, so the timeout message is handled there
        // and not on the Timer thread.
        myHandler = new ScanActivity.MyHandler(this);
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Example: if a code is decoded at 4 s, scanUrl is set and stopTimer clears isRun,
                // so nothing happens at 10 s.
                if (isRun && TextUtils.isEmpty(scanUrl)) {
                    myHandler.sendEmptyMessage(0);
                    stopTimer();
                }
            }
        };
        // One-shot schedule; the task does not repeat.
        mTimer.schedule(mTimerTask, scanTime);
    }

    private void stopTimer() {
        // Can be called any number of times, also before any timer exists; the nulled references
        // make setTimer build new ones.
        isRun = false;
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            try {
                mTimer.cancel();
                mTimer.purge();
            } catch (Exception e) {
            }
            mTimer = null;
        }
    }

    @Override
    public void permissionFail() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
        // Any denial, camera or storage, shows the same dialog with the camera permission text.
        showSettingDialog();
    }

    private void showSettingDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setContent(getResources().getString(R.string.toast_camera_permission), getResources().getString(R.string.label_cancel), "去开启", new CustomAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                // Opens this app's system details page, built from a "package:" URI with the
                // package name.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void permissionExplain(int code) {
        showPermission(code);
    }

    private void showPermission(int code) {

        explainDialog = new PermissionExplainDialog(mContext);
        String title = getResources().getString(R.string.title_camera_desc);
        String toast = getResources().getString(R.string.toast_permission_camera);

        // Code 2 swaps in the storage texts; every other code keeps the camera texts.
        if (code == 2) {
            title = getResources().getString(R.string.title_stroage_desc);
            toast = getResources().getString(R.string.toast_permission_stroage);
        }

        explainDialog.setContent(title, toast);
        if (!isFinishing())
            explainDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) { // 相册获取的图片
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                // The picked URI is resolved to a file path through its DATA column, and the file
                // is decoded from that path.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    // 最后根据索引值获取图片路径
                    String uriValue = proj[0];
                    String path = cursor.getString(cursor.getColumnIndex(uriValue));
                    cursor.close();
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // A path that cannot be decoded gives a null bitmap and the type 1
                    // not-recognized dialog.
                    if (bitmap == null) {
                        showRecognized(1);
                        return;
                    }
                    Matrix matrix = new Matrix();
                    // Both axes scaled by 0.2 before decoding, e.g. a 4000x3000 photo becomes
                    // 800x600.
                    float SCALE = 0.2f;
                    matrix.setScale(SCALE, SCALE);
                    Bitmap bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    com.king.mlkit.vision.barcode.BarcodeDecoder.process(bitmapNew, new com.king.mlkit.vision.camera.analyze.Analyzer.OnAnalyzeListener<List<com.google.mlkit.vision.barcode.common.Barcode>>() {
                        @Override
                        public void onSuccess(List<com.google.mlkit.vision.barcode.common.Barcode> data) {
                            // Only the first barcode found is used; an empty result shows the type
                            // 1 dialog.
                            if (data == null || data.size() < 1) {
                                showRecognized(1);
                            } else {
                                scanUrl = data.get(0).getDisplayValue();
                                scanResult(scanUrl);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            showRecognized(1);
                        }
                    });
                }
            } else {
                // A cancelled picker or missing data also shows the not-recognized dialog.
                showRecognized(1);
            }
        } else if (requestCode == REQUEST_CODE_WEBVIEW) {
            // Returning from a web page opened with REQUEST_CODE_WEBVIEW resumes live scanning,
            // but only once the scanner exists and a permission was granted.
            if (mCameraScan != null && isPermission) {
                mCameraScan.startCamera();
                setVisibleCamera(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed, the scanner is released, a pending delayed navigation is dropped
        // and the WebView is destroyed before the base class tears down.
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
        if (mCameraScan != null) {
            mCameraScan.release();
        }
        if (mDelayHandler != null) {
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public void fail(int status, String msg) {
        if (scanDialog != null)
            scanDialog.dismiss();
        // Analysis is resumed on every failure before the status decides what to show next.
        if (mCameraScan != null) {
            mCameraScan.setAnalyzeImage(true);
        }
        // Status 811026 gets the WebView retry the first time (count 1); after the retry (count 2)
        // it shows the type 1 dialog. 811036 shows type 3, and any other status shows its message
        // and returns to live scanning.
        if (status == 811026) {
            if (count == 1) {
                getUrl();
            } else {
                showRecognized(1);
            }
        } else if (status == 811036) {
            showRecognized(3);
        } else {
            ToastUtils.showToast(msg);
            setVisibleCamera(1);
        }
    }

    // 加载扫描地址，页面加载完成后用最终地址重新查询
    private void getUrl() {
        // The scanned value is loaded in an offscreen WebView with JavaScript on; a previous
        // WebView is destroyed first so only one is kept.
        if (mWebView != null) {
            mWebView.destroy();
        }
        WebView webView = new WebView(ScanActivity.this);
        mWebView = webView;
        webView.loadUrl(scanUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Setting count to 2 before querying means a second 811026 ends in the dialog
                // instead of another load.
                count = 2;
                if (!TextUtils.isEmpty(scanUrl)) {
                    // The final loaded URL is sent together with the original scanned value.
                    mPresenter.scanBookDetail(url, scanUrl);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    @Override
    public void booksDetail(Book book) {
        // The camera is hidden first, whether or not a book came back.
        setVisibleCamera(0);
        if (mCameraScan != null) {
            mCameraScan.setAnalyzeImage(true);
        }
        if (book != null) {
            // Stored before showRecognized because the dialog is built with resType.
            resType = book.getType();
            showRecognized(2);
            if (mDelayHandler == null) {
                mDelayHandler = new Handler();
                // After 1500 ms: type 3 only closes, type 2 opens the course through clickItem,
                // and any other type opens BookDetailActivity with type 3 and intentType. The
                // activity finishes in every case.
                mDelayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // These flags are set on the intent used only by the book-detail branch.
                        if (intentType == 2) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        switch (resType) {
                            case 3:
                                break;
                            case 2:
                                clickItem(book.getCourseType(), book.getCourseId());
                                break;
                            default:
                                intent.setClass(ScanActivity.this, BookDetailActivity.class);
                                intent.putExtra("book", book);
                                intent.putExtra("type", 3);
                                intent.putExtra("intentType", intentType);
                                startActivityForResult(intent, 5);
                                break;
                        }
                        if (scanDialog != null) {
                            scanDialog.dismiss();
                        }
                        finish();
                    }
                }, 1500);
            }
        }
    }

    /**
     * 点击课程，进入相对应的界面
     */
    private void clickItem(int courseType, int courseId) {
        // The presenter maps courseType to a screen class; with null nothing opens, yet the
        // delayed runnable still finishes this activity.
        Class clazz = mPresenter.getCourseClazz(courseType);
        if (clazz == null) {
            return;
        }

        Intent intent = new Intent(this, clazz);
        intent.putExtra("id", courseId);
        intent.putExtra("courseType", courseType);
        intent.putExtra("sourceType", SourceType.C_SOURCE_SCAN);
        startActivity(intent);
    }

    @Override
    public void getConfigSuccess(List<ConfigBean> configBeanList) {
        // Only entries with id 4 act: their value is opened as a URL in a web page of type 7, and
        // on return live scanning resumes through onActivityResult.
        if (configBeanList == null || configBeanList.size() <= 0) {
            return;
        }
        for (int i = 0; i < configBeanList.size(); i++) {
            ConfigBean configBean = configBeanList.get(i);
            switch (configBean.getId()) {
                case 4:
                    if (scanDialog != null)
                        scanDialog.dismiss();
                    Class currenClazz = PageUtils.intentToH5(configBean.getV());
                    Intent intent3 = new Intent(this, currenClazz);
                    intent3.putExtra("type", 7);
                    intent3.putExtra("url", configBean.getV());
                    startActivityForResult(intent3, REQUEST_CODE_WEBVIEW);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera and timer stop whenever the activity is hidden; onResume does not restart
        // them, only setVisibleCamera(1) does.
        if (mCameraScan != null) {
            mCameraScan.stopCamera();
        }
        stopTimer();
    }

    @Override
    public void onScanResultCallback(com.king.mlkit.vision.camera.AnalyzeResult<List<com.google.mlkit.vision.barcode.common.Barcode>> result) {
        // Analysis stops so no further results arrive while this one is handled, and the preview
        // frame is frozen in ivResult.
        stopTimer();
        mCameraScan.setAnalyzeImage(false);
        vb.ivFlashlight.setVisibility(View.GONE);
        List<com.google.mlkit.vision.barcode.common.Barcode> list = result.getResult();
        vb.ivResult.setVisibility(View.VISIBLE);
        vb.ivResult.setImageBitmap(vb.previewView.getBitmap());
        vb.tvToast.setVisibility(View.VISIBLE);
        ArrayList<Point> lists = new ArrayList<>();
        ArrayList<com.google.mlkit.vision.barcode.common.Barcode> codes = new ArrayList<>();
        int bitmapWidth = result.getImageWidth();
        int bitmapHeight = result.getImageHeight();
        int j = 0;
        // Example with five codes: j reaches 4 on the fourth, so at most three points are drawn.
        for (com.google.mlkit.vision.barcode.common.Barcode scanCode : list) {
            j++;
            if (j > 3) {
                break;
            }
            // Codes without a bounding box are skipped, so a tapped point index matches codes, not
            // the full result list.
            if (null != scanCode.getBoundingBox()){
                // Box centres are mapped from image size to viewfinder size so the points sit over
                // the codes on screen.
                Point point = com.king.mlkit.vision.camera.util.PointUtils.transform(
                        scanCode.getBoundingBox().centerX(),
                        scanCode.getBoundingBox().centerY(),
                        bitmapWidth,
                        bitmapHeight,
                        vb.viewfinderView.getWidth(),
                        vb.viewfinderView.getHeight());
                lists.add(point);
                codes.add(scanCode);
            }
        }

        vb.viewfinderView.setOnItemClickListener(i -> {
            scanUrl = codes.get(i).getDisplayValue();
            scanResult(scanUrl);
        });

        // Exactly one code is used at once, even without a bounding box; otherwise the user picks
        // a point, or taps cancel to resume scanning.
        if (list.size() == 1) {
            scanUrl = result.getResult().get(0).getDisplayValue();
            scanResult(scanUrl);
        } else {
            vb.rlTitle.setVisibility(View.GONE);
            vb.tvCancel.setVisibility(View.VISIBLE);
            vb.viewfinderView.setPointDrawable(R.mipmap.scan_point);
            vb.viewfinderView.showResultPoints(lists);
        }
    }

    @Override
    public void onScanResultFailure() {
    }

    private void scanResult(String scanUrl) {
        // The overlay is reset to its scanning state on every path, including the empty-value
        // return.
        vb.ivResult.setVisibility(View.GONE);
        vb.tvToast.setVisibility(View.GONE);
        vb.rlTitle.setVisibility(View.VISIBLE);
        vb.tvCancel.setVisibility(View.GONE);
        vb.viewfinderView.showScanner();

        LogUtil.e(TAG, "onScanResultCallback: " + scanUrl);
        if (TextUtils.isEmpty(scanUrl)) {//结果为空，继续扫描
            return;
        }

        // Each new value gets its own single WebView retry.
        count = 1;

        if (mCameraScan != null) {
            mCameraScan.setAnalyzeImage(false);
        }

        // Values containing "ScanH5Code" open a web page of type 21 and close this screen; all
        // others go to the presenter with an empty second argument.
        if (scanUrl.contains("ScanH5Code")) {
            Class cls = PageUtils.intentToH5(scanUrl);
            Intent intent = new Intent(ScanActivity.this, cls);
            intent.putExtra("type", 21);
            intent.putExtra("url", scanUrl);
            startActivityForResult(intent, REQUEST_CODE_WEBVIEW);
            finish();
        } else {
            mPresenter.scanBookDetail(scanUrl, "");
        }
    }

    /**
     * 1 is the gallery pick, 2 is a web page whose return resumes scanning.
     */
    private int REQUEST_CODE_SCAN = 1;
    private int REQUEST_CODE_WEBVIEW = 2;

    public static class MyHandler extends Handler {
        /**
         * A weak reference, so a pending timeout message does not keep a destroyed activity alive;
         * every message shows the type 1 dialog.
         */
        private final WeakReference<ScanActivity> mActivity;

        public MyHandler(ScanActivity activity) {
            mActivity = new WeakReference<ScanActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScanActivity activity = mActivity.get();
            super.handleMessage(msg);
            if (activity != null) {
                activity.showRecognized(1);
            }
        }
    }

    private void showRecognized(int type) {
        // A new dialog is built on each call. Type 1 follows timeouts and failed decodes, 2 a
        // found book, 3 status 811036.
        setVisibleCamera(0);
        scanDialog = new ScanDialog(this, type, resType);
        scanDialog.setOnClickListener(new ScanDialog.OnClickListener() {
            @Override
            public void close() {
                // Close resumes live scanning with a new timer; next fetches the config, whose id
                // 4 entry opens a web page.
                stopTimer();
                setVisibleCamera(1);
            }

            @Override
            public void next() {
                stopTimer();
                mPresenter.getConifg();
            }
        });
        if (!isFinishing()) {
            scanDialog.show();
        }
    }

    private void releaseCamera() {
        // Called from onDestroy after the scanner has already been released there.
        if (mCameraScan != null) {
            mCameraScan.release();
        }
    }
}
