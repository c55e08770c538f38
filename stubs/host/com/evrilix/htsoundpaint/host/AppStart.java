package com.evrilix.htsoundpaint.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host, as Robolectric plays it: not a test of the app but its start. With the backend stand-in up
 * (AppRunner), Robolectric creates the Application named in the manifest; this starts the manifest's launcher
 * activity (and each activity the app then opens, keeping their lifecycle as Android does: Screens), lets the main
 * looper run for a few seconds, saves a PNG of the window to target/start.png and prints the texts on screen. Run it
 * with the README's start command.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Screens screens = new Screens();
        Activity activity;
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
            if (launchers.isEmpty()) {
                System.out.println("START: the manifest names no launcher activity");
                return;
            }
            String name = launchers.get(0).activityInfo.name;
            Device.playMedia();
            System.out.println("START: launching " + name);
            Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
            activity = screens.open(launcher, main.setClassName(context, name));
        } catch (Throwable e) {
            System.out.println("START: could not start the app: " + e);
            return;
        }
        long seconds = Long.getLong("start.seconds", 5);
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (View window : screens.windows()) {
                Device.frame(window);
            }
            // The host shows what the app asks it to open, and closes what the app finishes.
            screens.settle();
            for (Intent next : new ArrayList<>(screens.opened)) {
                if (next.getComponent() != null) {
                    System.out.println("START: the app opens " + next.getComponent().getClassName());
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screens.open(cls, next);
                }
            }
            screens.opened.clear();
            activity = screens.top() != null ? screens.top() : activity;
        }
        Activity shown = activity;
        View root = shown.getWindow().getDecorView().getRootView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // the dialogs the app shows over it, centred as their windows are
        List<View> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                canvas.save();
                canvas.translate((w - decor.getWidth()) / 2f, (h - decor.getHeight()) / 2f);
                decor.draw(canvas);
                canvas.restore();
                dialogs.add(decor);
            }
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: " + shown.getClass().getName() + " is showing; window saved to " + png.getAbsolutePath());
        printTexts(root);
        for (View dialog : dialogs) {
            System.out.println("START: a dialog shows over it");
            printTexts(dialog);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
