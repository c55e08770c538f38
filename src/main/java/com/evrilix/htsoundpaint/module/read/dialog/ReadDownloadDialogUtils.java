/*
 * Static utility whose bindListener takes a download-dialog listener and runs no statements.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

public final class ReadDownloadDialogUtils {

    public static void bindListener(ReadDownloadDialog.OnClickListener listener){

    }
}
