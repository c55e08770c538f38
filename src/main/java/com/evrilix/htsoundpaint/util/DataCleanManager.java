/*
 * Adds up the byte size of files under the given directories and formats the total as a
 * two-decimal KB, MB, GB or TB string for showing the cache size.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计
 */
public class DataCleanManager {

    /**
     * 文件夹（或文件）大小，单位字节
     */
    public static long getFolderSize(File file) {
        // Recurses into subfolders; a missing file, or a directory whose listFiles returns null,
        // counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小：不足1K时为"0K"，否则为 KB/MB/GB/TB，保留两位小数
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB: 1536 bytes gives
        // 1.5 KB and "1.50KB", and 5242880 bytes gives 5 MB and "5.00MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Going through Double.toString keeps binary fraction digits out of the BigDecimal before
        // HALF_UP rounding to two places.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    /**
     * 应用缓存目录加上给定文件夹的总大小
     */
    public static String getTotalCacheSize(Context context, File... folders) {
        // getExternalCacheDir returns null when shared storage is unavailable, so it is checked
        // before use.
        long size = getFolderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        if (folders != null) {
            for (File folder : folders) {
                size += getFolderSize(folder);
            }
        }
        return getFormatSize(size);
    }
}
