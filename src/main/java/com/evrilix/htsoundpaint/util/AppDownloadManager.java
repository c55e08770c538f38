/*
 * Downloads an update APK with the system DownloadManager into the app's external Downloads folder
 * under a fixed name, reports progress, and installs the file when the system signals completion.
 * downloadApk enqueues the request and remembers its id. resume registers a content observer on
 * the downloads provider and a completion receiver, and onPause removes both, so progress arrives
 * only between these calls. The observer and the receiver both go through updateProgress, which
 * queries the stored id, and the receiver then hands the file to installApk. The activity is held
 * weakly, so the public entry points return quietly once it has been collected.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 新版本安装包下载：系统 DownloadManager 下载，进度通过 OnUpdateListener 回调，下载完成后安装
 * 页面 onResume 调 resume，onPause 调 onPause
 */
public class AppDownloadManager {

    /**
     * Fixed name shared by downloadApk and installApk, which both resolve it under the same
     * external Downloads directory.
     */
    private static final String APK_NAME = "htsound.apk";
    /**
     * Must match the authority of a FileProvider declared in the manifest, or getUriForFile
     * throws.
     */
    private static final String FILE_PROVIDER = "com.evrilix.htsoundpaint.fileprovider";

    private final WeakReference<Activity> weakReference;
    private final DownloadManager mDownloadManager;
    private final DownloadChangeObserver mDownloadChangeObserver;
    private final DownloadReceiver mDownloadReceiver;
    /**
     * Id of the enqueued download; -1 means nothing has been enqueued yet, and updateProgress
     * skips the query in that case.
     */
    private long mReqId = -1;
    private OnUpdateListener mUpdateListener;

    public AppDownloadManager(Activity activity) {
        weakReference = new WeakReference<>(activity);
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        mDownloadChangeObserver = new DownloadChangeObserver(new Handler(Looper.getMainLooper()));
        mDownloadReceiver = new DownloadReceiver();
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        mUpdateListener = updateListener;
    }

    /**
     * 开始下载，旧的安装包先删除
     */
    public void downloadApk(String apkUrl, String title, String desc) {
        Activity activity = weakReference.get();
        if (activity == null || TextUtils.isEmpty(apkUrl)) {
            return;
        }
        // The old file is removed first because the new download targets the same name, and
        // installApk opens whatever file has that name.
        File apkFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(desc);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        request.setMimeType("application/vnd.android.package-archive");
        // Progress and the install depend on resume having registered the observer and the
        // receiver.
        mReqId = mDownloadManager.enqueue(request);
    }

    /**
     * 注册下载进度和下载完成的监听
     */
    public void resume() {
        Activity activity = weakReference.get();
        if (activity == null) {
            return;
        }
        // notifyForDescendants is true, so a change to any single download row under this URI
        // triggers onChange.
        activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadChangeObserver);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 33 a receiver registered at runtime takes an export flag; exported lets the
        // system download service deliver its completion broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(mDownloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(mDownloadReceiver, filter);
        }
    }

    /**
     * 取消监听
     */
    public void onPause() {
        Activity activity = weakReference.get();
        if (activity == null) {
            return;
        }
        activity.getContentResolver().unregisterContentObserver(mDownloadChangeObserver);
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example when onPause runs without an earlier resume; that exception is ignored here.
        try {
            activity.unregisterReceiver(mDownloadReceiver);
        } catch (IllegalArgumentException e) {
            //未注册
        }
    }

    /**
     * Reports bytes so far and the total for the stored id, for example (1048576, 10485760) after
     * 1 MB of a 10 MB file; the total column stays -1 until the size is known.
     */
    private void updateProgress() {
        if (mReqId == -1 || mUpdateListener == null) {
            return;
        }
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mReqId));
        if (cursor == null) {
            return;
        }
        try {
            // An unknown or removed id gives an empty cursor, and no update is sent.
            if (cursor.moveToFirst()) {
                int curr = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                mUpdateListener.update(curr, total);
            }
        } finally {
            cursor.close();
        }
    }

    private void installApk(Context context) {
        File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (!apkFile.exists()) {
            return;
        }
        // From Android 8.0 the user must allow this app to install packages; without that
        // permission the settings page opens and nothing is installed in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            //需要先允许安装未知来源应用
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()));
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settings);
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri apkUri = FileProvider.getUriForFile(context, FILE_PROVIDER, apkFile);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // The observer uses a main-looper handler, so the listener is called on the main
            // thread.
            updateProgress();
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Only the completion of the stored id triggers the final progress update and the
            // install; broadcasts for other downloads are ignored.
            if (completeId == mReqId) {
                updateProgress();
                installApk(context);
            }
        }
    }

    public interface OnUpdateListener {
        void update(int currSize, int allSize);
    }
}
