// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which no registry serves at a version this
// build can use. It is a plain frame: there is no camera on this host, so no preview frame ever arrives and
// getBitmap answers null, as the real view does before its first frame.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        return null;
    }
}
