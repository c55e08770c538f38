/*
 * Extracts every entry of a zip archive into a folder using zip4j, and applies the password only
 * when the archive is encrypted.
 */
package com.evrilix.htsoundpaint.util;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

/**
 * 解压（支持加密的zip）
 */
public class CompressUtil {

    /**
     * 把 zipPath 解压到 destDir，压缩包加密时使用 password
     */
    public static void unzip(String zipPath, String destDir, String password) throws ZipException {
        ZipFile zipFile = new ZipFile(zipPath);
        // Fails early with a ZipException naming the path when the file is missing or is not a
        // readable zip.
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏: " + zipPath);
        }
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // A password given for an unencrypted archive is ignored.
        if (zipFile.isEncrypted() && password != null) {
            zipFile.setPassword(password.toCharArray());
        }
        zipFile.extractAll(destDir);
    }
}
