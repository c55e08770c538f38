/*
 * Runs file downloads as an Android started service, choosing by the intent's "type" extra between
 * a book's zip archive (0) and a link's file (1). Each start pauses any current DownloadManager
 * and replaces it with a new one, so only the latest download is tracked in the shared manager and
 * bookid fields. A progress listener turns byte counts into a percentage and posts
 * DownloadProgressEvent on the default EventBus. The service passes itself to manager.start as the
 * DownloadListener, so success and failure come back here and are posted as events tagged with
 * bookid.
 */
package com.evrilix.htsoundpaint.service.filedownload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.event.DownloadFailEvent;
import com.evrilix.htsoundpaint.model.event.DownloadProgressEvent;
import com.evrilix.htsoundpaint.service.download.DownloadListener;
import com.evrilix.htsoundpaint.service.download.DownloadListenerDefaults;
import com.evrilix.htsoundpaint.service.filedownload.http.DownloadManager;
import com.evrilix.htsoundpaint.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class DownloadZipService extends Service implements DownloadListener {
    /**
     * -1 means no book download has been started yet; the check in the type 0 branch relies on it.
     */
    public int bookid = -1;
    /**
     * Holds only the most recent download; older managers are paused and dropped when a new start
     * command arrives.
     */
    public DownloadManager manager;

    public DownloadZipService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be driven through start commands.
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing "type" extra defaults to 0 and is handled as a book download.
            int type = intent.getIntExtra("type", 0);
            String bookFolderPath = intent.getStringExtra("bookFolderPath");
            if (type == 0) {
                final EBook book = (EBook) intent.getSerializableExtra("book");
                // a new book download, including the same book again, replaces the running download
                if (bookid != -1) {
                    if (manager != null) {
                        manager.pause();
                    }
                }
                // Set before the listener is created, so every progress event from this download
                // carries this book's id.
                bookid = book.getBookid();
                manager = new DownloadManager();
                manager.setProgressListener(new DownloadManager.ProgressListener() {
                    @Override
                    public void progressChanged(long read, long contentLength, boolean done) {
                        // Integer percentage of bytes read, for example read 512 of contentLength
                        // 2048 gives 51200 / 2048 = 25.
                        int progress = (int) (read * 100 / contentLength);
                        EventBus.getDefault().post(new DownloadProgressEvent(progress, bookid));
                    }
                });
                String albumid = book.getAlbumid() + "";
                String bookidStr = book.getBookid() + "";
                // The zip password is built from the album id, the book id and a fixed suffix, so
                // the same book always yields the same password.
                String pwd = albumid + bookidStr + "ZIP_PASSWORD_SALT";
                String urlString = AppContext.picUrl() + book.getBookresurl();
                // The book id is used as the file name, and the book's zipenc flag travels with
                // the password to the manager.
                manager.start(urlString, bookFolderPath, book.getBookid() + "", book.getZipenc(),pwd, this);
            } else if (type == 1) {
                final Link link = (Link) intent.getSerializableExtra("link");
                String fileName = intent.getStringExtra("fileName");
                String url = intent.getStringExtra("url");

                if (manager != null) {
                    manager.pause();
                }

                manager = new DownloadManager();
                manager.setProgressListener(new DownloadManager.ProgressListener() {
                    @Override
                    public void progressChanged(long read, long contentLength, boolean done) {
                        int progress = (int) (read * 100 / contentLength);
                        // bookid is not set on this path, so events carry the id of the last book
                        // download, or -1 if there was none.
                        EventBus.getDefault().post(new DownloadProgressEvent(progress, bookid));
                        LogUtil.e("", "progressChanged: " + read + "," + contentLength + "," + done);
                    }
                });
                String urlString =url;
                // A URL in the intent wins; the link's zipurl appended to picUrl is used only when
                // that extra is empty and a link is present.
                if (TextUtils.isEmpty(urlString) && link != null) {
                    urlString = AppContext.picUrl() + link.getZipurl();
                }
                // Passes zipenc 0 and an empty password instead of book-derived values.
                manager.start(urlString, bookFolderPath, fileName,0, "", this);
                // setHideFiles(false) is called only for link types 12, 15, 16 and 17, and only
                // after start has already been called.
                if (link!=null&&(link.getType()==12 || link.getType()==15 ||link.getType()==16 || link.getType()==17)){
                    manager.setHideFiles(false);
                }
            }
        }
        // Returns the base Service's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDownloading(int progress) {

    }

    @Override
    public void onDownloadSuccess() {
        // Success is reported with the true flag and the id of the current book.
        EventBus.getDefault().post(new DownloadProgressEvent(true, bookid));
    }

    @Override
    public void onDownloadSuccess(String url, Audio audio) {
        // Audio completions are handed to the shared DownloadListenerDefaults handling.
        DownloadListenerDefaults.onDownloadSuccess(this, url, audio);
    }

    @Override
    public void onDownloadFailed(String fileName) {
        LogUtil.e("TAG", "onDownloadFailed:");
        // The failed file name is included so subscribers can tell which file failed.
        EventBus.getDefault().post(new DownloadFailEvent(false, bookid, fileName));
    }




}
