/*
 * Holds the output path and callback for a recording; construction also touches the file system.
 */
package com.evrilix.htsoundpaint.module.act.util;

import java.io.File;

/**
 * 录音文件的输出位置与结果回调
 */
public class AudioUtil {

    private final String mAudioPath;
    private final RecordAudioCallBack mCallBack;

    /**
     * audioPath 为录音文件路径，所在文件夹不存在时创建
     */
    public AudioUtil(String audioPath, RecordAudioCallBack callBack) {
        mAudioPath = audioPath;
        mCallBack = callBack;
        File parent = new File(audioPath).getParentFile();
        // getParentFile is null for a bare file name, which skips folder creation; mkdirs also
        // creates any missing ancestor folders.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
