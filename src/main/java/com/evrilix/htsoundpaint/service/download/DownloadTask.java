/*
 * Downloads a zip over HTTP on a background thread, saves it under a local folder and extracts it
 * there, then reports the outcome to a DownloadListener on the UI thread. Callers construct the
 * task, call downPath to set the URL, folder and version, and only then execute it. doInBackground
 * runs the download and then the extraction, stopping at the first failure. onPostExecute writes a
 * version status file and reports success, or reports failure with a null path. Cancellation is
 * polled throughout both steps, and a cancelled extraction deletes the whole save folder.
 */
package com.evrilix.htsoundpaint.service.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.blankj.utilcode.util.ZipUtils;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.NetWorkUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * 功能:下载具体逻辑
 */
@SuppressLint("StaticFieldLeak")
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

    private String zipUrl; //下载路径
    private String savePath; //本地保存路径
    public int progress = 0; //进度
    private DownloadListener onListener;
    private Context context;
    private String zipName; //压缩文件名
    /**
     * Not set by downPath; unzip fills it in from savePath and zipName before using it for
     * deletion.
     */
    private String zipPath; //压缩文件路径 savePath+zipName
    private String version;
    private Map<String, BookPage> maps;
    /**
     * Top-level folder names of the archive, in entry order; rebuilt by every unzip call.
     */
    public ArrayList<String> pageList;

    /**
     * The context is only used for network availability checks during the download.
     */
    public DownloadTask(Context context, DownloadListener onListener) {
        this.context = context;
        this.onListener = onListener;
    }

    /**
     * 下载压缩包
     */
    private boolean initDownload() {
        // The result is true only if the whole body was read without exception or cancellation.
        // The finally block can still force false: a close failure or a lost network at the end
        // overrides any earlier return.
        InputStream is = null;
        RandomAccessFile savedFile = null;
        File file;
        HttpURLConnection connection = null;
        boolean isSuccess;
        // An empty URL or no network fails before any connection is opened.
        if (StringUtil.isEmpty(zipUrl))
            return false;
        if (!NetWorkUtils.checkNetwork(context))
            return false;
        try {
            URL url = new URL(zipUrl); //下载链接

            String filePath = savePath + File.separator + zipName;
            file = new File(filePath);//本地保存zip路径

            connection = (HttpURLConnection) url.openConnection();
            connection.setAllowUserInteraction(true);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            connection.connect();

            int responseCode = connection.getResponseCode();
            // Only 200 and 206 go on to read the body; any other status fails the download.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                if (connection.getResponseCode() == 416) { //Requested Range Not Satisfiable
                    isSuccess = !isCancelled(); //如果没有取消 直接视为已下载完成
                    return isSuccess;
                }
            } else {
                // A 404 empties the save folder and then removes the folder itself.
                if (404 == responseCode) { //删除文件夹
                    try {
                        File folder = new File(savePath);
                        FileUtils.clearDirorFile(folder);
                        folder.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }

            if (isCancelled())
                return false;

            int contentLength = connection.getContentLength();
            is = connection.getInputStream();
            try {
                // If opening fails, the file is created and opened once more; a second failure
                // reaches the outer catch and returns false.
                savedFile = new RandomAccessFile(file, "rw");
            } catch (FileNotFoundException e) {
                try {
                    if (!file.exists())
                        file.createNewFile();
                } catch (Exception ce) {
                    LogUtil.e("downloadException", ce);
                }
                savedFile = new RandomAccessFile(file, "rw");
            }
            // The file is pre-sized to the reported length, which also truncates a longer leftover
            // file. An unknown length (-1) becomes 0. Writes always start at offset 0.
            savedFile.setLength(Math.max(contentLength, 0));

            byte[] buffer = new byte[4096];

            int total = 0;
            int len;
            try {
                while ((len = is.read(buffer)) != -1) {
                    if (isCancelled())
                        break;
                    total += len;
                    if (isCancelled())
                        break;
                    // Percent is total over length, e.g. 2048 of 8192 bytes gives 25. With a
                    // length of 0 the ratio is infinite and casts to Integer.MAX_VALUE, which
                    // onProgressUpdate drops.
                    publishProgress((int) ((total / (float) contentLength) * 100.0f));
                    // A cancel breaks out before this write, leaving a partial file behind.
                    savedFile.write(buffer, 0, len);
                }
            } catch (SocketException npe) {
                npe.printStackTrace();
                return false;
            }
            return !isCancelled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (savedFile != null)
                    savedFile.close();
                if (is != null)
                    is.close();
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // 网络不可用时视为下载失败
            if (!NetWorkUtils.checkNetwork(context)) {
                return false;
            }
        }
    }

    /**
     * Extracts savePath/zipName into savePath. Returns true only if every entry was written
     * without an IOException and the task was never cancelled. Success deletes the zip;
     * cancellation deletes the whole folder.
     */
    private boolean unzip() {
        ZipInputStream zin = null;
        FileOutputStream out = null;
        boolean isFinish = false;
        // Also stores the zip path in the field used later for deleting the archive.
        String fileName = zipPath = savePath + File.separator + zipName;
        ZipEntry entry;
        File file;
        File parentDir;
        byte[] buff = new byte[10240];
        try {
            //创建下载目录
            parentDir = new File(savePath);
            parentDir.mkdirs();
            FileInputStream fin = new FileInputStream(fileName);
            zin = new ZipInputStream(new BufferedInputStream(fin));
            entry = zin.getNextEntry();
            pageList = new ArrayList<>();
            // Tracks the previous entry's top-level folder so consecutive entries of one folder
            // add a single page.
            String last_page = "";
            while (entry != null && !isCancelled()) {
                String entry_name = entry.getName();
                if (TextUtils.isEmpty(entry_name)) {
                    entry = zin.getNextEntry();
                    continue;
                }

                if (isCancelled())
                    break;

                // Backslashes are normalised so archives built with Windows separators still yield
                // folder names.
                String file_name = entry_name.replace("\\", "/");
                //每个顶层目录记为一页
                if (file_name.contains("/")) {
                    String this_page = file_name.substring(0, file_name.indexOf("/"));
                    // This adds a page whenever the folder differs from the previous one. For
                    // example, a/1, a/2, b/1, a/3 yields [a, b, a].
                    if ("".equals(last_page) || !last_page.equals(this_page) || "".equals(last_page))
                        pageList.add(this_page);
                    last_page = this_page;
                }
                file = new File(parentDir, file_name);
                // Entries such as ../x that resolve outside savePath throw. This ends extraction
                // with isFinish still false, so the call fails.
                if (!isInsideDir(parentDir, file)) {
                    throw new IOException("Zip entry outside of target directory: " + entry_name);
                }
                int len;
                if (!entry.isDirectory()) {
                    String str = file.getAbsolutePath();
                    // Creates the entry's parent folders first, since archives may omit explicit
                    // directory entries.
                    int lastIndex = str.lastIndexOf("/");
                    if (lastIndex > 0) {
                        str = str.substring(0, lastIndex);
                        File temp = new File(str);
                        temp.mkdirs();
                    }
                    out = new FileOutputStream(file);
                    while ((len = zin.read(buff, 0, buff.length)) > 0) {
                        // Cancelling mid-entry leaves a truncated file; the outer loop then stops
                        // on its own cancel check.
                        if (isCancelled())
                            break;
                        out.write(buff, 0, len);
                    }
                    out.close();
                } else {
                    file.mkdirs();
                }
                zin.closeEntry();
                entry = zin.getNextEntry();
            }
            LogUtil.e("mpassss", maps);
            isFinish = true;
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            try {
                if (zin != null) {
                    zin.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // Cancellation at any point wipes savePath, the downloaded zip included.
        if (isCancelled()) {
            File folder = new File(savePath);
            FileUtils.clearDirorFile(folder);
            folder.delete();
        }
        // The zip is kept unless extraction finished and the task was not cancelled.
        if (!isCancelled() & isFinish) {  //解压完成后删除压缩包
            try {
                File zipFile = new File(zipPath);
                if (zipFile.exists())
                    zipFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return !isCancelled() & isFinish;
    }

    /**
     * Canonical paths resolve .. and symbolic links before comparing. The trailing separator keeps
     * /data/book from matching /data/book2/x, while the folder itself still counts as inside.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    private void upZip() {
        String fileName = zipPath = savePath + File.separator + zipName;
        try {
            List<File> list = ZipUtils.unzipFile(fileName, savePath);
            if (list != null) {
                File zipFile = new File(zipPath);
                if (zipFile.exists())
                    zipFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.saveFileStatus(savePath, version + ".stu");
            onListener.onDownloadSuccess();
        }
    }

    /**
     * Must be called before execute, since doInBackground reads only these fields. The zip name is
     * derived from the URL.
     */
    public void downPath(String zipUrl, String savePath, String version) {
        this.zipUrl = zipUrl;
        this.savePath = savePath;
        zipName = FileUtils.getZipNameByZipUrl(zipUrl);
        this.version = version;
        LogUtil.e("DownloadTask :m_spartdownloadurl： " + " initDownload  "
                + this.zipUrl + "   m_szipsavedpath: " + savePath);
    }

    // 下载开始前在ui线程中调用
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        LogUtil.e("开始下载....." + progress);
    }

    // 在ui线程中回调下载进度
    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the percent from publishProgress; anything above 100 is not forwarded.
        int percent = values[0];
        if (percent <= 100)
            onListener.onDownloading(percent);
    }

    @Override
    public Boolean doInBackground(String... params) {

        if (!initDownload()) { //下载
            return false;
        }

        if (!unzip()) {   //解压
            return false;
        }
        return true;
    }

    @Override // 在ui线程中调用 result为doInBackground的返回值
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // On success, a status file named version + ".stu" is written into savePath before the
        // listener is told.
        if (result) {
            LogUtil.e("下载完成:" + zipUrl);
            FileUtils.saveFileStatus(savePath, version + ".stu");
            onListener.onDownloadSuccess();
        } else {
            onListener.onDownloadFailed(null);
        }
    }
}
