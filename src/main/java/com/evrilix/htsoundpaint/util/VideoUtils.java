/*
 * Gives a preview image for a video, either as a remote frame URL built by string concatenation or
 * as a Bitmap decoded from a local file, returning null when the file cannot be opened or read.
 */
package com.evrilix.htsoundpaint.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 视频截图
 */
public class VideoUtils {

    //获取视频帧从0开始的第1帧
    public static String getVideoFirstFrameUrl(String videoUrl) {
        // The URL is not encoded or checked for an existing query, so the suffix is appended to it
        // exactly as given.
        return videoUrl + "?vframe/jpg/offset/0";
    }

    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(videoPath).getAbsolutePath());
            mmr.setDataSource(fis.getFD());
            // With no time given, the retriever chooses the frame itself; any open or read failure
            // goes through cleanup to the null return below.
            return mmr.getFrameAtTime();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
