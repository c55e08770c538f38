// Stand-in for the cocos2d-x engine's Activity (org.cocos2dx.lib), shipped with the engine and served by no
// registry. The engine (its GL surface and native game code) is not rebuilt: this is a plain Activity base whose
// content is an empty frame where the engine would draw, so the app's overrides run as on a device. Work the app
// queues for the engine's GL thread runs in order on a thread of that name.
package org.cocos2dx.lib;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Cocos2dxActivity extends AppCompatActivity {
    private HandlerThread glThread;
    private Handler glHandler;
    // Set by the game screen when it leaves for the next screen; the engine is not rebuilt, so nothing reads it here.
    public boolean isCloseCososView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        glThread = new HandlerThread("GLThread");
        glThread.start();
        glHandler = new Handler(glThread.getLooper());
        setContentView(new FrameLayout(this));
    }

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        glThread.quitSafely();
    }
}
