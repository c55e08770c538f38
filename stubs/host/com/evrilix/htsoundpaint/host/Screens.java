package com.evrilix.htsoundpaint.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of Android's activity manager that Robolectric leaves out (it creates and resumes each screen it
 * is given, leaves the earlier ones resumed and destroys none): the screens the app opened, kept through their
 * lifecycle as Android keeps them. A screen opened over another: the one behind is paused, the new one created,
 * started, resumed and shown, the main looper runs its first tasks (a bounded number: a handler that sends itself
 * again at once, such as a finishing reader's ticker, runs between them as on Android), then the one behind is
 * stopped. A screen that finishes is paused, stopped and destroyed, and the one it returns to is restarted and
 * resumed. The app's own screens are opaque (its manifest makes only two library screens translucent), so the one
 * behind a new screen is stopped.
 */
public final class Screens {

    /** Every screen the app asked to open since the last one shown, in order. */
    public final List<Intent> opened = new ArrayList<>();
    /** What the host does after each of the app's steps (a screen's lifecycle, a main-looper task). */
    private final Runnable afterEach;
    /** The screens shown and not destroyed, the top one last. */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private final Set<Activity> paused = new HashSet<>();
    private final Set<Activity> stopped = new HashSet<>();

    public Screens() {
        this(() -> { });
    }

    /** The host hands on, after each of the app's steps, what afterEach does (the tests' served services' starts). */
    public Screens(Runnable afterEach) {
        this.afterEach = afterEach;
    }

    /** The screen on top, or null. */
    public Activity top() {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1).get();
    }

    /**
     * The windows that the display shows: each one that the window manager holds and that shows (a screen's, a dialog's),
     * less those of the screens stopped behind the top one, which Android hides.
     */
    public List<View> windows() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        windows.removeIf(window -> !window.isShown() || stopped.stream().anyMatch(
                screen -> ((WindowManager.LayoutParams) window.getLayoutParams()).token == screen.getActivityToken()));
        return windows;
    }

    /** Shows a screen over the one on top, which is paused before it comes and stopped after. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        opened.clear();
        if (!shown.isEmpty()) {
            pause(shown.get(shown.size() - 1));
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        shown.add(controller);
        // setup(), less its wait for an empty main looper: the window is added and shown, its first frame runs below
        controller.create().start().postCreate(null).resume();
        T activity = controller.get();
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(Activity.class, activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "makeVisible");
        controller.topActivityResumed(true);
        afterEach.run();
        run(1000);
        for (ActivityController<? extends Activity> behind : new ArrayList<>(shown.subList(0, shown.size() - 1))) {
            stop(behind);
            if (behind.get().isFinishing()) {
                destroy(behind);
            }
        }
        return controller.get();
    }

    /** Runs the main looper's due tasks, at most this many (a handler that sends itself again at once can't hold it). */
    public void run(int tasks) {
        for (int n = 0; n < tasks && !shadowOf(Looper.getMainLooper()).isIdle(); n++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            afterEach.run();
        }
    }

    /**
     * What the system does after the app ran for a while: it takes the screens the app asked to open; a finished
     * screen is destroyed, and unless the app asks for another screen to come over, the one it returns to resumes.
     */
    public void settle() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            opened.add(next);
        }
        for (int i = shown.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = shown.get(i);
            if (screen.get().isFinishing()) {
                pause(screen);
                // a screen that finishes as it opens another stays until that one shows
                if (i < shown.size() - 1 || opened.isEmpty()) {
                    destroy(screen);
                }
            }
        }
        Activity top = top();
        if (top != null && paused.contains(top) && !top.isFinishing() && opened.isEmpty()) {
            ActivityController<? extends Activity> returned = shown.get(shown.size() - 1);
            if (stopped.remove(top)) {
                returned.restart();
            }
            returned.resume();
            paused.remove(top);
        }
    }

    /** Closes every screen, the top one first. */
    public void close() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            try {
                destroy(shown.get(i));
            } catch (RuntimeException e) {
                // the app's own teardown failed; the screens below still close
            }
        }
        shown.clear();
    }

    private void pause(ActivityController<? extends Activity> screen) {
        if (paused.add(screen.get())) {
            screen.pause();
        }
    }

    private void stop(ActivityController<? extends Activity> screen) {
        pause(screen);
        if (stopped.add(screen.get())) {
            screen.stop();
        }
    }

    private void destroy(ActivityController<? extends Activity> screen) {
        shown.remove(screen);
        stop(screen);
        paused.remove(screen.get());
        stopped.remove(screen.get());
        screen.destroy();
    }
}
