package com.evrilix.htsoundpaint.host;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.evrilix.htsoundpaint.backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Robolectric as the app's host, with the backend stand-in up: it starts the one backend of this JVM before any
 * Application is created (so the app's base URL setting points at it) and keeps the backend's classes outside
 * Robolectric's sandbox, so that tests and the app share that one server. Like Android, it creates the content
 * providers that the manifest declares when the app starts (the libraries initialise themselves there), its
 * device has free storage, and its display's frames come as time passes, as a device's do.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            Backend.shared();
        } catch (IOException e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.evrilix.htsoundpaint.backend")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return HostLifecycle.class;
    }

    public static class HostLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            // Native graphics build their JNI class table (java.nio's buffer classes) on the first thread that needs
            // it, and abort the JVM ("JniConstants: Class not found") when that is one of the app's image-loading
            // threads: that first use is made here, on the test's own thread, before the app shows anything (the
            // Application that Robolectric has just created loads no image).
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(Color.WHITE);
                bitmap.copyPixelsToBuffer(ByteBuffer.allocateDirect(bitmap.getByteCount()));
                bitmap.copyPixelsToBuffer(ByteBuffer.allocate(bitmap.getByteCount()));
            }
            // The display: a frame that the app asks for comes once the clock reaches the next vsync, as on a device
            // (Robolectric's unpaused Choreographer moves the clock on itself for each frame, so an animation of minutes
            // runs to its end at once, and whatever waits for its end with it).
            ShadowChoreographer.setPaused(true);
            // The device's storage: 4 GB with 2 GB free, for every path.
            ShadowStatFs.registerStats("/", 1 << 20, 1 << 19, 1 << 19);
            Context app = RuntimeEnvironment.getApplication();
            try {
                ProviderInfo[] providers = app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
                for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                            .create(provider);
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
