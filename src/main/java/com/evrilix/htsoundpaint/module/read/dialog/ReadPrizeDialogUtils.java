/*
 * Static utility whose bindPrizeAlbum takes a prize-dialog listener and an album, and runs no
 * statements.
 */
package com.evrilix.htsoundpaint.module.read.dialog;

import com.evrilix.htsoundpaint.model.bean.HomeInfo;

public final class ReadPrizeDialogUtils {

    public static void bindPrizeAlbum(ReadPrizeDialog.OnClickListener listener ,HomeInfo.Album prizeAlbumDatas){

    }
}
