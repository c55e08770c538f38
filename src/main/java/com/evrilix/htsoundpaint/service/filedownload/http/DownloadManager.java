/*
 * Downloads a file over HTTP with Retrofit and RxJava into a memory-mapped file, resuming from a
 * byte offset, then unpacks it and reports the outcome to a DownloadListener. start() fills the
 * shared DownloadInfo and builds the service, downLoad() requests the remaining byte range, and
 * writeCache() streams the body into the file. Counts arrive in progress(), the callback handed to
 * DownloadInterceptor, which makes them absolute, forwards them on the main thread and, at the end
 * of the body, stops the subscription and unpacks. start() must run before downLoad() or
 * reStart(), because onListener and service are set there.
 */
package com.evrilix.htsoundpaint.service.filedownload.http;

import android.os.Build;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.service.download.DownloadListener;
import com.evrilix.htsoundpaint.util.CompressUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.SSLException;

import net.lingala.zip4j.exception.ZipException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;


/**
 * Passes itself to DownloadInterceptor in start(), so byte counts for the response come back to
 * progress() on this same instance.
 */
public class DownloadManager implements DownloadProgressListener {

    /**
     * Optional UI observer; progress() skips it when null.
     */
    private ProgressListener progressObserver;

    private DownLoadService service;

    /**
     * Set by start() and called without a null check in every failure and success path, so start()
     * has to run first.
     */
    private DownloadListener onListener;

    /**
     * Used as the base name for the ".stu" status file and the ".srt" path reported in
     * unZipSuccess().
     */
    private String version;

    /**
     * Replaced on each downLoad() call, including timeout retries, so pause() always unsubscribes
     * the most recent request.
     */
    private Subscription subscribe;

    /**
     * Shared download state: URL, paths, read offset and total length. progress() updates it and
     * unZipSuccess() swaps in a fresh instance after a finished download.
     */
    private DownloadInfo info;

    private File outFile;

    /**
     * When true, unzip() writes each entry under a name prefixed with ".", so the unpacked tree is
     * hidden.
     */
    private boolean isHideFiles = true;//是否隐藏文件

    private long currentRead;

    /**
     * Applies only to SocketTimeoutException thrown inside the map step of downLoad().
     */
    private int maxConnectCount = 3;// 正在下载如果网络异常，最大重试次数
    private int currentRetryCount = 0;// 当前已重试次数

    /**
     * Block size for encrypt1(): the file is mapped and processed 32 KB at a time.
     */
    private static final int CIPHER_BUFFER_LENGHT = 32 * 1024;

    private final int REVERSE_LENGTH = 56;

    public DownloadManager() {
        info = new DownloadInfo();
    }

    /**
     * Unsubscribing ends the current request; info keeps the last offset reported to progress(),
     * so reStart() can continue from there.
     */
    public void pause() {
        if (subscribe != null) {
            subscribe.unsubscribe();
        }

    }


    /**
     * Starts a request for the bytes from info's read length onward and writes them into the save
     * file on an IO thread.
     */
    private void downLoad() {
        LogUtil.e("下载：", info.toString() + "," + info.getReadLength());
        // The Range header asks only for what is missing: with 400 bytes already read it sends
        // "bytes=400-", and on a fresh download "bytes=0-".
        Observable<DownloadInfo> observable = service.download("bytes=" + info.getReadLength() + "-", info.getUrl())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenNetworkException())
                .map(new Func1<ResponseBody, DownloadInfo>() {

                    // writeCache() runs here on the IO thread, and its exceptions are handled here
                    // rather than reaching onError.
                    @Override
                    public DownloadInfo call(ResponseBody responseBody) {
                        try {
                            LogUtil.e("下载", "写入");
                            writeCache(responseBody, new File(info.getSavePath()), info);
                        } catch (Exception e) {
                            e.printStackTrace();

                            postBugly(e.getMessage());
                            LogUtil.e("下载", "call: " + "Exception:" + e.getMessage());
                            // A read timeout restarts the request from the current offset, up to
                            // maxConnectCount times; after that it reports failure.
                            if (e instanceof SocketTimeoutException) {
                                if (currentRetryCount < maxConnectCount) {
                                    currentRetryCount++;
                                    // The recursive call builds a new chain from the updated read
                                    // length and overwrites subscribe.
                                    downLoad();
                                } else {
                                    onListener.onDownloadFailed(getErrorStr(e.getMessage()));
                                }

                            } else if (e instanceof SocketException) {
                                // A socket closed by unsubscribing, as in pause(), is not reported
                                // as a failure.
                                if (!("Socket closed".equals(e.getMessage()))) {
                                    onListener.onDownloadFailed(getErrorStr(e.getMessage()));
                                }
                            } else if (e instanceof SSLException) {
                                onListener.onDownloadFailed(getErrorStr(e.getMessage()));
                            } else {
                                onListener.onDownloadFailed(getErrorStr(e.getMessage()));
                            }
                        }
                        // info is emitted even after a failure, so onNext only logs and never
                        // signals success.
                        return info;
                    }
                });
        // Results and errors are delivered on the Android main thread.
        subscribe = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DownloadInfo>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e("下载", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised outside the map step are logged to Bugly and passed to the
                        // listener.
                        postBugly(e != null ? e.getMessage() : "");

                        onListener.onDownloadFailed(getErrorStr(e != null ? e.getMessage() : ""));
                        LogUtil.e("下载", "onError" + e.toString());
                    }

                    @Override
                    public void onNext(DownloadInfo info) {
                        LogUtil.e("下载：", DownloadManager.this.info.toString());

                    }
                });

    }

    /**
     * XORs every byte of the file in place with the low 8 bits of its position inside its 32 KB
     * block. Applying it twice restores the original. Returns false on any exception.
     */
    public static boolean encrypt1(String path) {
        try {
            long startTime = System.currentTimeMillis();
            File file = new File(path);
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            long length = raf.length();
            FileChannel fc = raf.getChannel();
            // For a 70000-byte file: count = 2 full blocks, and the tail is yu = 70000 - 65536 =
            // 4464 bytes.
            long count = length / CIPHER_BUFFER_LENGHT;
            long yu = length % CIPHER_BUFFER_LENGHT;
            int sss = 0;
            for (sss = 0; sss < count; sss++) {
                MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_WRITE, (long) sss * CIPHER_BUFFER_LENGHT, CIPHER_BUFFER_LENGHT);
                for (int i = 0; i < CIPHER_BUFFER_LENGHT; i++) {
                    // The cast keeps only the low byte of i, so the key repeats every 256 bytes
                    // within a block.
                    mbb.put(i, (byte) (mbb.get(i) ^ i));// 将对应位置内容修改
                }
                mbb.force();// 将缓冲区数据写入文件
                mbb.clear();
            }
            // Handles the remainder after the last full block. For a file whose length is a
            // multiple of 32 KB this maps zero bytes.
            MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_WRITE, count * CIPHER_BUFFER_LENGHT, yu);
            for (int i = 0; i < yu; i++) {
                mbb.put(i, (byte) (mbb.get(i) ^ i));// 将对应位置内容修改
            }
            mbb.force();// 将缓冲区数据写入文件
            mbb.clear();
            fc.close();
            raf.close();
            new StringBuilder().append((System.currentTimeMillis() - startTime) / 1000).append("s");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setProgressListener(ProgressListener progressObserver) {
        this.progressObserver = progressObserver;
    }

    public void setHideFiles(boolean hideFiles) {
        isHideFiles = hideFiles;
    }

    /**
     * Writes the response into file starting at info's read offset through a memory-mapped region.
     * The parent directory is created first.
     */
    public void writeCache(ResponseBody responseBody, File file, DownloadInfo info) throws Exception {
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        long allLength;
        // A zero content length means nothing is known yet, so the response length is used.
        // Otherwise the full length stored by progress() is used.
        if (info.getContentLength() == 0) {
            allLength = responseBody.contentLength();
        } else {
            allLength = info.getContentLength();
        }
        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Exception e1) {
                LogUtil.e("downloadException", e1);
            }
            randomAccessFile = new RandomAccessFile(file, "rw");
        }
        FileChannel fileChannel = randomAccessFile.getChannel();
        try {
            // The mapping covers exactly the missing bytes. With a 1000-byte file and 400 already
            // read, it maps offset 400 with size 600.
            MappedByteBuffer mappedBuffer = fileChannel.map(FileChannel.MapMode.READ_WRITE, info.getReadLength(), allLength - info.getReadLength());
            byte[] buffer = new byte[1024 * 20];
            int len;
            // Copies 20 KB at a time. put() advances the buffer position, so the chunks land one
            // after another.
            while ((len = responseBody.byteStream().read(buffer)) != -1) {
                mappedBuffer.put(buffer, 0, len);
            }
        } finally {
            try {
                responseBody.byteStream().close();
            } finally {
                try {
                    fileChannel.close();
                } finally {
                    randomAccessFile.close();
                }
            }
        }
    }


    /**
     * Receives counts relative to the current response and converts them to positions in the whole
     * file before storing them in info.
     */
    @Override
    public void progress(long writeReadLength, long total, final boolean done) {
        // On a resumed request the response is shorter than the file. For a 1000-byte file resumed
        // at 400, total is 600, and a count of 100 becomes 100 + (1000 - 600) = 500.
        if (info.getContentLength() > total) {
            writeReadLength += (info.getContentLength() - total);
        } else {
            info.setContentLength(total);
        }
        info.setReadLength(writeReadLength);

        // Progress is reported on the main thread, and only if an observer is set.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                if (progressObserver != null)
                    progressObserver.progressChanged(info.getReadLength(), info.getContentLength(), done);

            }
        });
        // At the end of the body the subscription is stopped and the file is unpacked on the
        // calling thread.
        if (done) {
            pause();
            // zipenc 1 means a password-protected archive handled by CompressUtil; its ZipException errors
            // go to unZipFail.
            if (info.getZipenc() == 1) {
                try {
                    CompressUtil.unzip(info.getSavePath(), info.getDirPath(), info.getPwd());
                    unZipSuccess();
                } catch (ZipException e) {
                    e.printStackTrace();
                    unZipFail(e);
                }
            } else {
                // Below API 24 the user only sees a toast, and neither success nor failure reaches
                // onListener.
                if (Build.VERSION.SDK_INT >= 24) {
                    // ".srt" downloads are used as they are. Other files count as successful only
                    // if unzip() returns true; on failure unzip() has already reported.
                    if (info.getUrl().contains(".srt") || unzip()) {
                        unZipSuccess();
                    }
                } else {
                    ToastUtils.showToast("请升级系统版本");
                }

            }


        }
    }


    /**
     * Extracts the downloaded archive into the directory path. On success it deletes the archive
     * and returns true; on any exception it reports failure and returns false.
     */
    private boolean unzip() {
        String zipFilePath = info.getSavePath();
        String filePath = info.getDirPath();
        boolean succsess = false;
        ZipEntry entry = null;
        ZipInputStream inZip = null;
        FileOutputStream out = null;
        try {
            File file = new File(filePath);
            file.mkdirs();
            FileInputStream in = new FileInputStream(zipFilePath);
            // Entry names are decoded as GBK rather than the ZipInputStream default of UTF-8.
            inZip = new ZipInputStream(new BufferedInputStream(in), Charset.forName("GBK"));
            String szName = "";
            entry = inZip.getNextEntry();
            String srtPath = "";
            String pre = "";
            List<String> strLists = new ArrayList<>();
            while (entry != null) {
                szName = entry.getName();
                LogUtil.e("unzip sname = " + szName);

                if (!TextUtils.isEmpty(szName)) {
                    // Backslash separators are normalised so that the folder split and the path
                    // checks below also work for entries stored with Windows separators.
                    szName = szName.replace("\\", "/");


                    // Records the first path segment each time it differs from the previous
                    // entry's, so the entries "a/x", "a/y", "b/z" give ["a", "b"].
                    if (szName.contains("/")) {
                        String temp = szName.substring(0, szName.indexOf("/"));
                        if ((!"".equals(pre) && !pre.equals(temp)) || "".equals(pre)) {
                            pre = temp;
                            strLists.add(temp);
                        }
                    }

                    // With hiding on, "a/b.srt" becomes ".a/b.srt", so the top-level folder or
                    // file is hidden.
                    File temp = new File(filePath, "." + szName);
                    if (!isHideFiles) {
                        temp = new File(filePath, szName);
                    }

                    // 路径越出解压目录的条目不写入
                    if (!temp.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                        inZip.closeEntry();
                        entry = inZip.getNextEntry();
                        continue;
                    }

                    // Directory entries only create folders. File entries also need their parent
                    // folders, because entries can come before their directory entry or without
                    // one.
                    if (entry.isDirectory()) {
                        temp.mkdirs();
                    } else {
                        String filepath = temp.getAbsolutePath();
                        int lSrtIndex = filepath.lastIndexOf("/");
                        if (lSrtIndex > 0) {
                            srtPath = filepath.substring(0, lSrtIndex);
                            File srtFile = new File(srtPath);
                            srtFile.mkdirs();
                        }

                        out = new FileOutputStream(temp);
                        byte[] bByffer = new byte[10240];
                        int len = -1;
                        // Copies the current entry until read() returns -1 at the end of the
                        // entry.
                        while ((len = inZip.read(bByffer, 0, bByffer.length)) > 0) {
                            out.write(bByffer, 0, len);
                        }
                        out.close();
                    }
                }
                inZip.closeEntry();
                entry = inZip.getNextEntry();
            }
            succsess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            postBugly(e.getMessage());
            onListener.onDownloadFailed(getErrorStr(e.getMessage()));
        } catch (IOException e) {
            e.printStackTrace();
            postBugly(e.getMessage());
            onListener.onDownloadFailed(getErrorStr(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            postBugly(e.getMessage());
            onListener.onDownloadFailed(getErrorStr(e.getMessage()));
            new StringBuilder().append("unzip: ").append(e.getMessage());
        } finally {
            if (null != inZip) {
                try {
                    inZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The archive is removed only after a complete extraction, so a failed run leaves it in
        // place.
        if (succsess) {//删除zip源文件
            try {
                File ff = new File(info.getSavePath());
                if (ff.exists()) {
                    ff.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return succsess;
    }

    /**
     * Reports a failure from password-protected extraction on the main thread, logging it to Bugly
     * first.
     */
    private void unZipFail(final ZipException e) {
        Observable.just(e).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ZipException>() {
            @Override
            public void call(ZipException unzipException) {
                LogUtil.e("TAG", "call: ");
                postBugly(e != null ? e.getMessage() : "");
                onListener.onDownloadFailed(getErrorStr(e != null ? e.getMessage() : ""));
            }
        });
    }

    /**
     * Runs on the main thread: it records the status file, reports success to the listener, and
     * resets the download state.
     */
    private void unZipSuccess() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {

                // Marks the unpacked directory with "<version>.stu", for example "3.stu" for
                // version "3".
                FileUtils.saveFileStatus(info.getDirPath(), version + ".stu");

                // Reports the expected subtitle path, for example "<dir>/3.srt", together with the
                // audio stored by start().
                onListener.onDownloadSuccess(info.getDirPath() + "/" + version + ".srt", info.getAudio());

                // A fresh DownloadInfo has a read offset of zero, so the next start() downloads
                // from the beginning instead of resuming.
                info = new DownloadInfo();

                //文件下载完成
                onListener.onDownloadSuccess();
            }
        });
    }

    /**
     * Stores the request in info and builds the HTTP client, then starts the download. The archive
     * is saved inside savePath, which is also the extraction target.
     */
    public void start(String url, String savePath, String v, int zipenc, String pwd, DownloadListener listener) {
        version = v;
        this.onListener = listener;
        info.setUrl(url);
        info.setDirPath(savePath);
        // The file name is taken from the URL by FileUtils.getZipNameByZipUrl().
        info.setSavePath(savePath + File.separator + FileUtils.getZipNameByZipUrl(url));
        info.setZipenc(zipenc);
        info.setPwd(pwd);
        DownloadInterceptor interceptor = new DownloadInterceptor(this);
        // Connect and read timeouts of 10 s. A read timeout drives the retry in downLoad().
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.dns(new xDns(2));
        builder.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppContext.picUrl())
                .build();
        // The service is created only on the first start() of this manager. Later calls reuse it,
        // so their newly built clients are not the ones requests go through; the first client's
        // interceptor still reports to this instance.
        if (service == null) {
            service = retrofit.create(DownLoadService.class);
            info.setService(service);
        } else {
            info.setService(service);
        }

        downLoad();


    }

    /**
     * Same as the other start(), but also stores the Audio that is passed back in
     * onDownloadSuccess.
     */
    public void start(String url, String savePath, String v, int zipenc, String pwd, Audio audio, DownloadListener listener) {
        version = v;
        this.onListener = listener;
        info.setUrl(url);
        info.setDirPath(savePath);
        info.setSavePath(savePath + File.separator + FileUtils.getZipNameByZipUrl(url));
        info.setZipenc(zipenc);
        info.setPwd(pwd);
        info.setAudio(audio);
        DownloadInterceptor interceptor = new DownloadInterceptor(this);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.dns(new xDns(2));
        builder.addInterceptor(interceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(AppContext.picUrl())
                .build();
        if (service == null) {
            service = retrofit.create(DownLoadService.class);
            info.setService(service);
        } else {
            info.setService(service);
        }

        downLoad();


    }

    /**
     * Requests again from the offset last recorded in info, for example after pause(). It needs a
     * prior start().
     */
    public void reStart() {
        downLoad();
    }

    /**
     * Receives absolute byte positions, the full length, and whether the download body has ended.
     */
    public interface ProgressListener {
        void progressChanged(long progress, long size, boolean done);
    }


    /**
     * 脱敏处理
     */
    private static final int OFFSET = 0;
    /**
     * Number of leading bytes that encrypt() processes.
     */
    private static final int NUM = 56;

    /**
     * XORs the first min(file length, 56) bytes in place with their index. Running it twice
     * restores them. Returns false on any exception.
     */
    private boolean encrypt(String path) {
        try {
            File file = new File(path);
            RandomAccessFile oldFile = new RandomAccessFile(file, "rw");
            long fL = oldFile.length();
            long maxLength = NUM;
            // A file shorter than 56 bytes limits the loop to its own length, for example 20 bytes
            // for a 20-byte file.
            if (fL < NUM) {
                maxLength = fL;
            }
            FileChannel fc = oldFile.getChannel();
            MappedByteBuffer mbb = fc.map(FileChannel.MapMode.READ_WRITE, OFFSET, NUM);
            for (int i = 0; i < maxLength; i++) {
                byte aByte = mbb.get(i);
                byte bte = (byte) (aByte ^ i);
                mbb.put(i, bte);// 将对应位置内容修改
            }
            mbb.force();// 将缓冲区数据写入文件
            mbb.clear();
            fc.close();
            oldFile.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the failure message for the listener from the download URL (empty if info is null),
     * the error text and the user agent.
     */
    private String getErrorStr(String error) {
        String url = info != null ? info.getUrl() : "";
        return "--error log::" + "url:" + url + "\nerror:" + error + "\nua:" + ApiUtil.ua;
    }

    /**
     * Sends the same formatted message to Bugly as a caught exception, without interrupting the
     * caller.
     */
    private void postBugly(String error) {
        String url = info != null ? info.getUrl() : "";

        CrashReport.postCatchedException(new BuglyException("--error log::" + "url:" + url + "\nerror:" + error + "\nua:" + ApiUtil.ua));
    }

}
