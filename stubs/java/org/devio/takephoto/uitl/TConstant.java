// Stand-in for the TakePhoto library (org.devio.takephoto; "uitl" is its package's own spelling), served by no
// registry: the authority of the app's FileProvider, "<package>.fileprovider".
package org.devio.takephoto.uitl;

import android.content.Context;

public class TConstant {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
