// Stand-in for the TakePhoto library (org.devio.takephoto), served by no registry: the base of a screen that
// takes or picks photos. The app's subclass asks it for none, so it is a plain Activity base.
package org.devio.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity {
}
