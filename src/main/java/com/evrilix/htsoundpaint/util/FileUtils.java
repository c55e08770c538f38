/*
 * Builds and checks the app's storage folders under a "htsound/" root, then reads unpacked
 * picture-book and course bundles into page models. Every folder getter goes through
 * getireadckcsdcardpath, which resolves the storage root through getsdcardpath, checks free space
 * and creates the root; a createXxxPath method then adds its subfolder and a ".nomedia" marker.
 * The readers scan a bundle folder by file name: readZipFile and readZipFile2 group files by the
 * page number in their names into a TreeMap sorted by page, and readCardZipFile parses follow-read
 * JSON. The static primarySdcardPath is shared by all of them and is filled on the first call that
 * finds storage mounted.
 */
package com.evrilix.htsoundpaint.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.Card;
import com.evrilix.htsoundpaint.model.bean.FollowWord;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.WordAliBean;
import com.evrilix.htsoundpaint.model.bean.WordBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.devio.takephoto.uitl.TConstant;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

public class FileUtils {
    /**
     * Cached app-specific external files directory; stays null until a call to getsdcardpath sees
     * storage mounted, so every lookup before that checks again.
     */
    private static String primarySdcardPath;
    /**
     * Returns false both when the path does not exist and when building or checking the File
     * throws, so false does not tell the two apart.
     */
    public static boolean checkFileExist(String filePath) {
        boolean flag = false;
        try {
            File file = new File(filePath);
            flag = file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Checks for the marker file that saveFileStatus creates, joined as dir + separator + name, so
     * a download's state can be kept as a plain empty file.
     */
    public static boolean checkStatusExist(String fileDirPath, String fileName) {
        boolean flag = false;
        try {
            File file = new File(fileDirPath + File.separator + fileName);
            flag = file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Delegates to clearDirorFile(File), which empties the folder but leaves the folder itself in
     * place; any exception is printed and swallowed.
     */
    public static boolean clearDirorFile(String path) {
        boolean isClearSucc = true;
        try {
            clearDirorFile(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isClearSucc;
    }

    /**
     * Resolves "<root>/htsound/audios", creates it if missing and drops a .nomedia file in it;
     * throws the low-space exception from getireadckcsdcardpath when 50 MB or less is free.
     */
    public static String createAudioPath(boolean sdcard) throws Exception {
        String folderPath = getireadckcsdcardpath(sdcard) + AUDIO_DIR;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        setNomediaPath(folderPath);


        return folderPath;
    }

    /**
     * Same as createAudioPath but one level deeper, e.g. "<root>/htsound/audios/temp", with its
     * own .nomedia marker.
     */
    public static String createAudioTempPath(boolean sdcard) throws Exception {
        String folderPath = getireadckcsdcardpath(sdcard) + AUDIO_DIR + File.separator + "temp";
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        setNomediaPath(folderPath);


        return folderPath;
    }

    public static String createCoursePath(boolean sdcard) throws Exception {
        String folderPath = getireadckcsdcardpath(sdcard) + COURSEDIR;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        setNomediaPath(folderPath);

        return folderPath;
    }
    /**
     * Generic form of the createXxxPath methods: dirName is appended straight after "htsound/"
     * with no separator added, so callers pass a bare name such as "books".
     */
    public static String createFolderPath(boolean sdcard, String dirName) throws Exception {
        String folderPath = getireadckcsdcardpath(sdcard) + dirName;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        setNomediaPath(folderPath);

        return folderPath;
    }
    public static String createFreeFolderPath(boolean sdcard) throws Exception {
        String folderPath = getireadckcsdcardpath(sdcard) + Free_LOCALBOOKDATA;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        setNomediaPath(folderPath);

        return folderPath;
    }

    public static String createWorksFolderPath(boolean sdcard) throws Exception {
        String folderPath = getireadckcsdcardpath(sdcard) + FREE_LOCAL_WORKS;
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        setNomediaPath(folderPath);

        return folderPath;
    }

    /**
     * Reads the whole file into one buffer and encodes it with Base64.DEFAULT, which wraps output
     * lines; any failure yields an empty string, never null.
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read; only the count
            // that read returns is encoded.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64 == null ? "" : base64;
    }

    /**
     * Turns the checked exception of createAudioPath (for example low free space) into a null
     * return, so callers must check for null.
     */
    public static String getAudioDownloadedFolder() {
        String folderPath = null;

        try {
            folderPath = createAudioPath(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(folderPath)) {
            return null;
        }

        return folderPath;
    }

    public static String getAudioTempFolder() {
        String folderPath = null;

        try {
            folderPath = createAudioTempPath(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(folderPath)) {
            return null;
        }

        return folderPath;
    }

    /**
     * 获取 绘本所对应的路径 path
     * @param linkMark 有则在绘本路径下创建对应文件夹  没有该参数  也保证已经创建绘本路径
     */
    public static String getBookZipsDownloadedFolder(String sbookid,String linkMark) {
        LogUtils.e("getBookZipsDownloadedFolder sbookid: " + sbookid+"  linkMark:"+linkMark);
        String folderPath = null;

        try {
            folderPath = createFolderPath(true, LOCALBOOKDATA);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(sbookid)) {
            return null;
        }

        // Joins with a separator only if the base lacks one, e.g. ".../htsound/books" and "42"
        // become ".../htsound/books/42".
        String bookfolder = folderPath + (folderPath.endsWith(File.separator) ? "" : File.separator)
                + sbookid;
        File bookfolderfile = new File(bookfolder);
        if (!bookfolderfile.exists()) {
            try {
                bookfolderfile.mkdirs();
            } catch (Exception e) {
                LogUtil.e("TAG", "getBookZipsDownloadedFolder: " + e.getMessage());
            }
        }

        // When StringUtils.isEmpty(linkMark) is false, a linkMark subfolder inside the book folder is created
        // and returned. Otherwise the book folder itself is returned.
        if (!StringUtils.isEmpty(linkMark)){
            String linkStr=bookfolder+File.separator+linkMark;
            File file = new File(linkStr);
            if (!file.exists()) {
                file.mkdirs();
            }
            return linkStr;
        }

        return bookfolder;
    }

    /**
     * Returns the "courses" folder as a File, or null when root resolution threw; creating it also
     * adds the .nomedia marker.
     */
    public static File getCourseFolder() {
        String folderPath = null;

        try {
            folderPath = createFolderPath(true, COURSEDIR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return folderPath == null ? null : new File(folderPath);
    }

    /**
     * Returns "<root>/htsound/courses/<courseName>", creating it if needed; null when the courses
     * folder could not be made or courseName is empty.
     */
    public static String getCourseZipsDownloadedFolder(String courseName) {
        LogUtils.e("getCourseZipsDownloadedFolder courseName: " + courseName);
        String folderPath = null;

        try {
            folderPath = createCoursePath(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(courseName)) {
            return null;
        }

        String coursefolder = folderPath + (folderPath.endsWith(File.separator) ? "" : File.separator)
                + courseName;
        File coursefolderfile = new File(coursefolder);
        if (!coursefolderfile.exists()) {
            try {
                coursefolderfile.mkdirs();
            } catch (Exception e) {
                LogUtil.e("TAG", "getCourseZipsDownloadedFolder: " + e.getMessage());
            }
        }
        return coursefolder;
    }

    public static File getFileWithUri(Uri uri, Activity context) {
        String filePath = null;
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            // Some providers return no DATA column; only Uris from the TakePhoto file provider are
            // then mapped back to a path through parseOwnUri, others stay null.
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            } else {
                if (TextUtils.equals(uri.getAuthority(), TConstant.getFileProviderName(context))) {
                    filePath = parseOwnUri(context, uri);
                }
            }

            cursor.close();
        } else if ("file".equals(scheme)) {
            filePath = uri.getPath();
        }

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File img = new File(filePath);

        return img;
    }

    /**
     * Like getBookZipsDownloadedFolder but under "htsound/free", with no linkMark subfolder and a
     * plain mkdirs without try.
     */
    public static String getFreeBookZipsDownloadedFolder(String sbookid) {
        String folderPath = null;

        try {
            folderPath = createFreeFolderPath(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(sbookid)) {
            return null;
        }

        String bookfolder = folderPath + (folderPath.endsWith(File.separator) ? "" : File.separator)
                + sbookid;
        File bookfolderfile = new File(bookfolder);
        if (!bookfolderfile.exists()) {
            bookfolderfile.mkdirs();
        }
        return bookfolder;
    }

    /**
     * Returns the "books" root folder that holds per-book subfolders, or null when root resolution
     * threw.
     */
    public static File getSdFolder() {
        String folderPath = null;

        try {
            folderPath = createFolderPath(true, LOCALBOOKDATA);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return folderPath == null ? null : new File(folderPath);
    }

    public static Uri getUriForFile(Context context, String providerName, File file) {
        Uri uri = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file);

        } else {
            uri = FileProvider.getUriForFile(context, providerName, file);
        }

        return uri;
    }

    /**
     * Takes the last path segment and drops its last extension, e.g. "dl/book.v1.zip" gives
     * "book.v1"; no slash, no dot or a name that starts with its only dot gives "".
     */
    public static String getZipNameByUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("/")) {
            return "";
        }
        String zipName = url.substring(url.lastIndexOf("/") + 1, url.length());//取出带后缀的压缩包名称

        int index_prefix = zipName.lastIndexOf(".");
        // index_prefix of 0 means a dot-file name such as ".zip", treated as having no name.
        if (index_prefix > 0) {
            zipName = zipName.substring(0, index_prefix);//取出压缩包文件名
        } else {
            zipName = "";
        }
        return zipName;
    }

    /**
     * Returns the last segment with its extension kept, e.g. "dl/book.zip" gives "book.zip"; a url
     * without "/" is returned whole, and a null url throws.
     */
    public static String getZipNameByZipUrl(String url) {
        String zipName = url.substring(url.lastIndexOf("/") + 1, url.length());//取出带后缀的压缩包名称
        return zipName;
    }


    /**
     * Subfolder names under the "htsound/" app root; each is appended without a leading separator.
     */
    private static final String COURSEDIR = "courses";
    private static final String LOCALBOOKDATA = "books";
    private static final String AUDIO_DIR = "audios";
    private static final String Free_LOCALBOOKDATA = "free";
    private static final String FREE_LOCAL_WORKS = "works";



    /**
     * Builds "<storage root>/htsound/" and creates it; callers pass true for the app-specific
     * external files dir, false to prefer a secondary storage volume.
     */
    public static String getireadckcsdcardpath(boolean issdcard) throws Exception {
        String sdcardPath = getsdcardpath(issdcard);
        sdcardPath += "/";
        String appPath = sdcardPath + IREADCKCSLASH;

        // 剩余空间按存储根目录计算
        long spaceunitmb = getsdcardFreeSpaceUnitMB(sdcardPath);
        // With 50 MB or less free on the storage root a toast is shown and the exception is thrown
        // before any folder is made; the getter methods catch it and return null.
        if (spaceunitmb <= 50) {
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.toast_lack_space), Toast.LENGTH_LONG).show();

            throw new Exception("lackoffreespace");

        }

        File workpath = new File(appPath);
        // Only when the path does not exist does mkdirs run; an existing path is returned as is.
        if (!(workpath.exists()) && !(workpath.isDirectory())) {
            System.out.println("有没有执行..................................");
            workpath.mkdirs();
        }
        return appPath;
    }

    static private final String IREADCKCSLASH = "htsound/";
    /**
     * Slot 0 holds EXTERNAL_STORAGE as given; slot 1 holds the first entry of the colon-separated
     * SECONDARY_STORAGE list that is a readable and writable directory, else null.
     */
    private static String[] getpossibleexternalsdcardpath() {
        String[] ret = new String[]{null, null};

        if (System.getenv("EXTERNAL_STORAGE") != null) {
            ret[0] = System.getenv("EXTERNAL_STORAGE");
        }

        String strpaths = System.getenv(("SECONDARY_STORAGE"));
        if (!TextUtils.isEmpty(strpaths)) {
            String[] paths = strpaths.split(":");
            if (paths != null) {
                for (String path : paths) {
                    File file = new File(path);
                    if (file.isDirectory() && file.canWrite() && file.canRead()) {
                        ret[1] = path;
                        break;
                    }
                }
            }
        }

        return ret;
    }
    /**
     * Returns free space on the volume holding sdcardDir in whole megabytes, or 0 when the path is
     * empty or StatFs throws, which makes the caller report low space.
     */
    private static long getsdcardFreeSpaceUnitMB(String sdcardDir) {
        long freespace_unit_b = 0;
        if (!TextUtils.isEmpty(sdcardDir)) {
            try {
                StatFs statfs = new StatFs(sdcardDir);
                long block_size = statfs.getBlockSize();
                long available_block_count = statfs.getAvailableBlocks();

                // Example: block size 4096 and 25600 available blocks give 104857600 bytes,
                // divided twice by 1024 to 100 MB.
                freespace_unit_b = block_size * available_block_count;

                freespace_unit_b = freespace_unit_b / 1024 / 1024;

            } catch (Exception e) {
                freespace_unit_b = 0;
            }
        }

        return freespace_unit_b;
    }

    /**
     * With issdcard true returns the cached primary path, which can be null if storage is not
     * mounted; otherwise a usable secondary volume wins and the primary path is the fallback.
     */
    private static String getsdcardpath(boolean issdcard) {
        if (primarySdcardPath == null) {
            boolean sdcardexsit = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);
            LogUtil.e("testversion", "sdCardExist＝＝" + sdcardexsit);

            if (sdcardexsit) {
                primarySdcardPath = AppContext.getContext().getExternalFilesDir(null).getAbsolutePath();
            }
        }

        LogUtil.e("testversion", "m_ssprimarysdcardpath＝＝" + primarySdcardPath);

        if (issdcard) {
            return primarySdcardPath;
        }
        String secondarysdcardpath = null;
        String[] paths = getpossibleexternalsdcardpath();
        if (!TextUtils.isEmpty(primarySdcardPath)) {
            // A mismatch between EXTERNAL_STORAGE and the primary path is only logged; it does not
            // change the result.
            if (TextUtils.isEmpty(paths[0]) || !paths[0].contentEquals(primarySdcardPath)) {
                LogUtil.e("utils : getsdcardpath : " + paths[0] + " != " + primarySdcardPath);
            }
        }

        secondarysdcardpath = TextUtils.isEmpty(paths[1]) ? primarySdcardPath : paths[1];
        return secondarysdcardpath;
    }

    /**
     * Linear search for the first card whose page equals page; returns its list index or -1, which
     * readZipFile2 uses to choose between updating and adding a card.
     */
    private static int pageInCard(List<Card> cardList, int page) {
        for (Card card : cardList) {
            if (page == card.getPage()) {
                int index = cardList.indexOf(card);
                return index;
            }
        }
        return -1;

    }

    /**
     * For the TakePhoto provider authority the "camera_photos/" part is cut out of the Uri path,
     * e.g. "/camera_photos/sdcard/a.jpg" becomes "/sdcard/a.jpg"; for other Uris the raw path is
     * kept, and any "opensdk_root/" part is removed in both cases.
     */
    public static String parseOwnUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        if (TextUtils.equals(uri.getAuthority(), TConstant.getFileProviderName(context))) {
            path = new File(uri.getPath().replace("camera_photos/", "")).getAbsolutePath();
        } else {
            path = uri.getPath();
        }
        if (path.contains("opensdk_root")) {
            path = path.replace("opensdk_root/", "");
        }
        return path;
    }

    /**
     * Returns null if the folder is missing and an empty list if it is not a directory or empty;
     * otherwise each "*.follow.json" file becomes one BookPage with only its word list set, in
     * listFiles order, not page order.
     */
    public static List<BookPage> readCardZipFile(String filePath) {
        BookPage pagetmp;
        List<BookPage> pageMap  =new ArrayList<>();
        File file = new File(filePath);
        if (!file.exists()) return null;
        if (!file.isDirectory() || file.listFiles() == null || file.listFiles().length<=0) {
            return pageMap;
        }
        File[] files = file.listFiles();
        for (File f : files) {
            String fileName = f.getName();
            if (fileName.toLowerCase().contains(".follow.json") ) {
                // 12 is the length of ".follow.json", so "3.follow.json" gives "3"; the name is
                // only logged, not stored as the page.
                String name = fileName.substring(0, fileName.length()- 12);

                String json = readText(file.getPath() + "/" +fileName);
                LogUtils.eTag("TAG", "readZipFile: " + json);
                try {
                    List<FollowWord> bookPage = ( List<FollowWord>)new Gson().fromJson(
                            json,
                            new TypeToken<List<FollowWord>>() {
                            }.getType());
                    if (bookPage!=null && bookPage.size()>0){
                        for (FollowWord word : bookPage) {
                            // Media paths in the JSON are made absolute by prefixing the folder
                            // path plus "/."; an empty picUrl stays "" so callers can tell there
                            // is no picture.
                            word.setMp3(filePath+"/."+word.getMp3());
                            word.setPicUrl(TextUtils.isEmpty(word.getPicUrl())?"":filePath+"/."+word.getPicUrl());
                        }
                    }
                    pagetmp = new BookPage();
                    pagetmp.setWordList(bookPage);
                    pageMap.add(pagetmp);
                    LogUtil.e("TAG", "readZipFile1: " +  name);
                } catch (JsonSyntaxException e) {
                    LogUtils.eTag("FileUtils", "readZipFile: json解析出错");
                }
            }
        }
        return pageMap;
    }

    /**
     * Concatenates lines with the line breaks dropped, using the platform default charset; a
     * directory or any read failure yields "" or what was read so far.
     */
    private static String readText(String path) {
        String text = "";
        File file = new File(path);
        if(file.isDirectory())return "";
        InputStream instream = null;
        try {
            instream = new FileInputStream(file);
            InputStreamReader inputreader
                    = new InputStreamReader(instream);
            BufferedReader buffreader = new BufferedReader(inputreader);

            String line = "";

            while ((line = buffreader.readLine()) != null) {
                text += line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        } finally {
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return text;
    }




    /**
     * Builds a page-sorted map from a bundle folder; top-level files give each page's background,
     * voice and word timings, and subfolders give follow-read words. Passing no order skips all
     * timing JSON; order[0]==1 selects the WordBean format, any other value the WordAliBean
     * format.
     */
    public static TreeMap<Integer, BookPage> readZipFile(String filePath, int... order) {
        BookPage pagetmp;
        TreeMap<Integer, BookPage> treeMap = new TreeMap<>();
        File file = new File(filePath);
        if (!file.exists() || file.listFiles() == null || file.listFiles().length <1) return null;

        File[] files = file.listFiles();
        for (File f : files) {
            if (f.isFile()) {
                //文件数据
                String fileName = f.getName();
                // jpg, png and mp3 match in any letter case, but txt and json only in lower case;
                // a matched txt file creates an empty page entry and nothing else.
                if (  fileName.toLowerCase().contains(".jpg")
                        || fileName.toLowerCase().contains(".png")
                        || fileName.toLowerCase().contains(".mp3")
                        || fileName.contains(".txt")
                        || fileName.contains(".json")) {
                    String[] name = fileName.split("\\.");
                    //如果它是数字
                    if (name.length > 1 && !TextUtils.isEmpty(name[name.length - 2]) && StringUtil.isNumeric(name[name.length - 2])) {
                        Integer page = Integer.parseInt(name[name.length - 2]);
                        // Reusing the existing entry lets the image, mp3 and json of one page,
                        // seen in any order, fill a single BookPage.
                        if (treeMap.size() > 0 && treeMap.containsKey(page)) {
                            pagetmp = treeMap.get(page);
                        } else {
                            pagetmp = new BookPage();
                            pagetmp.setPage(page);
                        }
                        if (("jpg".equals(name[name.length - 1].toLowerCase())) || ("png".equals(name[name.length - 1].toLowerCase()))) {
                            //bg
                            pagetmp.setBg("/" + fileName);
                        }
                        if ("mp3".equals(name[name.length - 1].toLowerCase())) {
                            //音频
                            pagetmp.setVoice("/" + fileName);
                        }
                        if (null != order && order.length > 0 && "json".equals(name[name.length - 1].toLowerCase())) {
                            String json = readText(filePath + "/" +fileName);
                            try {
                                List<PointInfo> pointInfoList = new ArrayList<>();
                                // WordBean words from all utterances are flattened, and each
                                // word's start and end times are passed twice to PointInfo.
                                if (order[0]==1){
                                    WordBean wordBean = (WordBean) new Gson()
                                            .fromJson(
                                                    json,
                                                    new TypeToken<WordBean>() {
                                                    }.getType());
                                    List<WordBean.Word> wordList = new ArrayList<>();
                                    if (wordBean!=null && wordBean.getUtterances()!=null && wordBean.getUtterances().size() > 0){
                                        for (WordBean.Bean bean : wordBean.getUtterances()) {
                                            wordList.addAll(bean.getWords());
                                        }
                                        // When utterances exist but hold no words, continue moves
                                        // on to the next file without storing this page from this
                                        // file; an entry already in the map is unchanged.
                                        if (wordList.size() < 1) continue;

                                        for (WordBean.Word word : wordList) {
                                            pointInfoList.add(new PointInfo(word.getText(),word.getStart_time(),word.getEnd_time(),word.getStart_time(),word.getEnd_time()));
                                        }
                                    }

                                }else {
                                    WordAliBean aliBean = (WordAliBean) new Gson()
                                            .fromJson(
                                                    json,
                                                    new TypeToken<WordAliBean>() {
                                                    }.getType());
                                    // For the other format, the result's word list is used
                                    // directly as the point list; a missing or empty list leaves
                                    // an empty one.
                                    if (aliBean!=null && aliBean.getResult() != null && aliBean.getResult().getWords() != null && aliBean.getResult().getWords().size() > 0) {
                                        pointInfoList  = aliBean.getResult().getWords();
                                    }
                                }
                                pagetmp.setPointList(pointInfoList);
                            } catch (JsonSyntaxException e) {
                                LogUtil.e("FileUtils", "readZipFile: json解析出错");
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        treeMap.put(page, pagetmp);
                    }
                }
            } else if (f.isDirectory()) {

                // Subfolders are searched one level deep for "N.follow.json" files whose N is
                // numeric; deeper folders are not visited.
                if (f.listFiles() == null || f.listFiles().length <= 0) continue;
                LogUtils.eTag("TAG", "readZipFile: " + f.getName() + "=>" + f.getPath()+"=>"+f.listFiles().length);
                File[] files2 = f.listFiles();
                for (File f2 : files2) {
                    String fileName = f2.getName();
                    if (fileName.toLowerCase().contains(".follow.json")) {
                        String name = fileName.substring(0, fileName.length()- 12);
                        if (StringUtil.isNumeric(name)) {

                            String json = readText(f.getPath() + "/" +fileName);
                            LogUtil.e("TAG", "readZipFile: " + json);
                            try {
                                List<FollowWord> bookPage = ( List<FollowWord>)new Gson().fromJson(
                                        json,
                                        new TypeToken<List<FollowWord>>() {
                                        }.getType());
                                // An empty or null word list skips the file, so it adds no page
                                // and does not clear words a page already has.
                                if (bookPage==null || bookPage.size()  <=0) continue;
                                Integer page = Integer.parseInt(name);
                                if (treeMap.size() > 0 && treeMap.containsKey(page)) {
                                    pagetmp = treeMap.get(page);
                                } else {
                                    pagetmp = new BookPage();
                                    pagetmp.setPage(page);
                                }
                                for (FollowWord word : bookPage) {
                                    // Unlike readCardZipFile, the mp3 path is joined with a plain
                                    // "/" to the subfolder path, not the root folder.
                                    word.setMp3(f.getPath()+"/"+word.getMp3());
                                }
                                pagetmp.setWordList(bookPage);

                                treeMap.put(page, pagetmp);
                                LogUtils.eTag("TAG", "readZipFile1: " + name);
                            } catch (JsonSyntaxException e) {
                                LogUtil.e("FileUtils", "readZipFile: json解析出错");
                            }catch (Exception e) {
                                // 其他异常直接跳过该文件
                            }
                        }
                    }

                }
            }
        }
        return treeMap;
    }

    /**
     * Groups card files into two-per-entry pages by the integer before the first dot; a
     * non-numeric prefix throws NumberFormatException out of this method, and extension checks
     * here are case sensitive.
     */
    public static TreeMap<Integer, BookPage> readZipFile2(String filePath) {
        TreeMap<Integer, BookPage> treeMap = new TreeMap<>();
        File file = new File(filePath);
        if (!file.exists()) return null;
        for (int i = 0; i < file.listFiles().length; i++) {
            String name = file.listFiles()[i].getName();
            if (name.contains(".jpg") || name.contains(".png") || name.contains(".mp3")) {
                String[] name2 = name.split("\\.");
                LogUtil.e("mapssss","unzip: "+name2.length);
                if (name2.length>1){
                    Integer page = Integer.parseInt(name2[0]);
                    BookPage pagetmp;
                    // Integer division pairs files, e.g. "1.jpg" and "2.jpg" give key 0, "5.jpg"
                    // and "6.mp3" give key 2.
                    page = new Double((page-1)/2).intValue();
                    if (treeMap.size() > 0 && treeMap.containsKey(page)) {
                        pagetmp = treeMap.get(page);
                        List<Card> cardList = pagetmp.getCardList();
                        int pagenumber = pageInCard(cardList,Integer.parseInt(name2[0]) );
                        LogUtil.e("TAG", "readZipFile2: "+pagenumber );
                        Card card;
                        // A card already holding this file number gets the new bg or voice set on
                        // it; otherwise a new card for that number is appended to the page.
                        if (pagenumber>=0){
                            card = cardList.get(pagenumber);
                            if (("jpg".equals(name2[1])) || ("png".equals(name2[1]))) {
                                //背景图片
                                card.setBg("/" + name);
                            }
                            if ("mp3".equals(name2[1])) {
                                //音频
                                card.setVoice("/" + name);
                            }
                            cardList.set(pagenumber,card);
                        }else{
                            card  =new Card();
                            card.setPage(Integer.parseInt(name2[0]));
                            if (("jpg".equals(name2[1])) || ("png".equals(name2[1]))) {
                                //背景图片
                                card.setBg("/" + name);
                            }
                            if ("mp3".equals(name2[1])) {
                                //音频
                                card.setVoice("/" + name);
                            }
                            cardList.add(card);
                        }
                        pagetmp.setCardList(cardList);
                    }else{
                        pagetmp = new BookPage();
                        List<Card> cardList = new ArrayList<>();
                        Card card  =new Card();
                        card.setPage(Integer.parseInt(name2[0]));
                        if (("jpg".equals(name2[1])) || ("png".equals(name2[1]))) {
                            //背景图片
                            card.setBg("/" + name);
                        }
                        if ("mp3".equals(name2[1])) {
                            //音频
                            card.setVoice("/" + name);
                        }
                        cardList.add(card);
                        pagetmp.setCardList(cardList);
                        pagetmp.setPage(page);
                    }
                    treeMap.put(page, pagetmp);
                }
            }
        }
        System.out.println("treeMap2=" + treeMap);
        return treeMap;
    }


    /**
     * Reads a UTF-8 file with line breaks dropped; a missing file is created first so the read
     * returns "" instead of failing, and an IOException returns null.
     */
    public static String readjasonfile(String path) {
        LogUtils.e("查看文件是否存在......download..." + path);

        BufferedReader bufferedreader = null;
        String jsonString = null;

        try {
            StringBuilder builder = new StringBuilder();
            File file = new File(path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bufferedreader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), StandardCharsets.UTF_8));

            String str = null;
            while ((str = bufferedreader.readLine()) != null) {
                builder.append(str);
            }

            jsonString = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            jsonString = null;
        } finally {
            if (bufferedreader != null) {
                try {
                    bufferedreader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return jsonString;
    }

    /**
     * 保存bitmap到本地
     */
    public static File saveBitmap(Bitmap bitmap, File saveFile, String strFileName) {

        // Any file with the same name is deleted first; the File is returned even if compressing
        // or writing failed, so callers cannot rely on it existing.
        File file = new File(saveFile, strFileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90; out is closed here and again in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Creates an empty marker file that checkStatusExist later tests; returns false only when
     * creation throws, true when the file already existed.
     */
    public static boolean saveFileStatus(String fileDirPath, String fileName) {
        boolean flag = true;

        try {
            File file = new File(fileDirPath + File.separator + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    //保存图片到相册的方法
    public static boolean savePictureToAlbum(Context context, Bitmap bitmap) {
        // Writes a timestamp-named JPEG at quality 100 into the app's "BitmapSave_im" files dir,
        // copies it into the MediaStore image gallery and asks the media scanner to index the
        // file; IO failures return false.
        File appDir = context.getExternalFilesDir("BitmapSave_im");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //把图片插入到相册
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file
                    .getAbsolutePath(), fileName, null);
            //发送广播通知更新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(intent);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The ".nomedia" file is the Android convention that keeps the media scanner out of this
     * folder, so downloaded images and audio do not show in gallery apps.
     */
    private static void setNomediaPath(String folderPath) {
        String path = folderPath + "/.nomedia";
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Recursively deletes everything under dir but keeps dir itself; a File that is not a
     * directory has no listing, so the call only changes its permission flags.
     */
    public static void clearDirorFile(File dir) {
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        clearDirorFile(file);
                        try {
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (file.exists()) {
                            // Called on a plain file, the recursion finds no listing and only sets
                            // its flags before the delete below.
                            clearDirorFile(file);
                            try {
                                file.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after an exception, leaving dir readable and writable for the next download
        // into it.
        dir.setWritable(true);
        dir.setReadable(true);
    }

}
