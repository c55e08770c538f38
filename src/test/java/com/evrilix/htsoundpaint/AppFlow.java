package com.evrilix.htsoundpaint;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.Device;
import com.evrilix.htsoundpaint.host.Screens;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.module.home.adapter.HomeFoundAdapter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.SelectorProviders;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import cn.jzvd.JZMediaInterface;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays a user of the app on the host, as a test rule: each test starts on a fresh install; a test starts a screen,
 * lets the app run while it talks to the backend stand-in, follows the screens the app opens, taps views (as far
 * apart as the app's click throttle asks) and types; the dialogs and screens it showed are closed after the test.
 */
public final class AppFlow extends ExternalResource {

    private final Screens screens = new Screens(this::serveStarted);
    /** Every screen the app asked to open since the last one shown, in order. */
    public final List<Intent> opened = screens.opened;
    /**
     * Each served service's instance: created (onCreate) unless it is in destroyed, where the next start creates it (its
     * calls here run no main-looper task: the controller's would wait for an empty looper).
     */
    private final Map<String, ServiceController<? extends Service>> served = new HashMap<>();
    private final Set<String> destroyed = new HashSet<>();
    /** The served services started and not stopped since, which the host reports as running. */
    private final Map<String, ActivityManager.RunningServiceInfo> running = new HashMap<>();
    /** The served services stopped and not yet destroyed (a screen is bound to them). */
    private final Set<String> stopped = new HashSet<>();

    @Override
    protected void before() throws Exception {
        // a fresh install in a fresh process: the app's key-value store and request header, and the video player's
        // surface, are kept in statics that outlive one test's app
        Field store = MMKVUtils.class.getDeclaredField("userInstance");
        store.setAccessible(true);
        store.set(null, null);
        MMKVUtils.getInstance();
        ApiUtil.ua = "";
        JZMediaInterface.SAVED_SURFACE = null;
        // the event bus outlives it too: its main thread poster, which waited for a message that the last test's looper
        // dropped, hands on what other threads post again
        Object poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        synchronized (poster) {
            ReflectionHelpers.setField(poster, "handlerActive", false);
        }
        Device.playMedia();
    }

    @Override
    protected void after() {
        // the dialogs left showing close first, and the timers they keep with them, so that none acts in the next test on a
        // window whose frame was due in this one
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // the app's own teardown failed; the others still close
            }
        }
        screens.close();
    }

    /** Signs a phone number in through the app's own API and stores the session as the login screens do. */
    public User signIn(String phone, String childName) throws IOException {
        AppService api = ApiUtil.getInstance().getApiService();
        User user = api.login(phone, Backend.shared().store.issueCode(phone), "86").blockingFirst().data;
        MMKVUtils.getInstance();
        MMKVUtils.setToken(user.getToken());
        MMKVUtils.setUser(user.getUserinfo());
        ApiUtil.setUa();
        if (childName != null) {
            MMKVUtils.setChild(api.addChildV2(new Child("2019-01-01", childName, 1, "", "学龄前")).blockingFirst().data);
            MMKVUtils.getInstance().setHasChild(true);
        }
        return user;
    }

    public <T extends Activity> T start(Class<T> screen) {
        return start(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    /** Shows a screen over the one on top, as Android does (the host's screens keep their lifecycle). */
    public <T extends Activity> T start(Intent intent, Class<T> screen) {
        T shown = screens.open(screen, intent);
        idle(200);
        return shown;
    }

    /**
     * From now on the services of this class that the app starts run (Robolectric runs none), in an instance created now;
     * one started and not stopped since runs, as the host's activity manager reports. A screen that binds it gets its
     * binder. Once stopped and unbound it is destroyed, and the next start creates it again.
     */
    public AppFlow serve(Class<? extends Service> service) {
        served.put(service.getName(), instance(service).create());
        return this;
    }

    /** A served service's instance, whose binder a screen that binds it gets (the next start creates it). */
    private static ServiceController<? extends Service> instance(Class<? extends Service> service) {
        ServiceController<? extends Service> instance = Robolectric.buildService(service);
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), service);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), instance.get().onBind(bind));
        return instance;
    }

    /** Runs the app until the condition holds (the main looper, the backend's answers, the device's frames). */
    public AppFlow until(BooleanSupplier condition) {
        // at least 300 steps and 20 s of real time, so a slow machine's background threads get theirs
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; i < 300 || System.currentTimeMillis() < end; i++) {
            step();
            if (condition.getAsBoolean()) {
                return this;
            }
        }
        fail("the app never got there");
        return this;
    }

    /** Lets the app run for a while (app time; background threads get the real time they need). */
    public AppFlow idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            step();
        }
        return this;
    }

    private void step() {
        // idleFor(100 ms), but a message that a handler sends itself again at once (the book readers' ticker) cannot
        // hold the looper for ever; a start that a tap or a task asked for is handed on before the tasks after it; the
        // clock moves a display frame (20 ms) at a time, so a frame that a task asks for runs within the step
        serveStarted();
        for (int frame = 0; frame < 5; frame++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            screens.run(200);
        }
        for (View window : screens.windows()) {
            Device.frame(window);
        }
        // the screens the app opens and finishes
        screens.settle();
        serveStarted();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Hands the served services the starts that the app asked for, in the order it asked (creating a destroyed one again),
     * destroys those stopped and unbound, and tells the host which run. Robolectric lists a bind among the starts: the
     * intent just started, bound at once (as the course readers do), is no second start.
     */
    private void serveStarted() {
        if (served.isEmpty()) {
            return;
        }
        Intent next, last = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            if (served.containsKey(name) && next != last) {
                if (destroyed.remove(name)) {
                    served.get(name).get().onCreate();
                }
                served.get(name).get().onStartCommand(next, 0, 1);
                ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
                info.service = next.getComponent();
                info.started = true;
                running.put(name, info);
                stopped.remove(name);
            }
            last = next;
        }
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            if (next.getComponent() != null && running.remove(next.getComponent().getClassName()) != null) {
                stopped.add(next.getComponent().getClassName());
            }
        }
        for (String name : new ArrayList<>(running.keySet())) {
            if (shadowOf(served.get(name).get()).isStoppedBySelf()) {
                running.remove(name);
                stopped.add(name);
            }
        }
        for (String name : new ArrayList<>(stopped)) {
            if (!bound(name)) {
                served.get(name).get().onDestroy();
                served.put(name, instance(served.get(name).get().getClass()));
                destroyed.add(name);
                stopped.remove(name);
            }
        }
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(new ArrayList<>(running.values()));
    }

    /** Whether a screen is bound to this served service (Robolectric keeps the binder that each connection got). */
    private static boolean bound(String name) {
        Map<ServiceConnection, Object> connected = ReflectionHelpers.getField(
                Shadow.extract(ShadowInstrumentation.getInstrumentation()), "serviceConnectionDataForServiceConnection");
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            Object data = connected.get(connection);
            if (data != null && name.equals(ReflectionHelpers.<ComponentName>getField(data, "componentNameForBindService").getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The screen of this class that the app asked to open, or null. */
    public Intent opening(Class<? extends Activity> screen) {
        for (Intent intent : opened) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits until the app opens this screen, and shows it. */
    public <T extends Activity> T follow(Class<T> screen) {
        until(() -> opening(screen) != null);
        return start(opening(screen), screen);
    }

    /** The system's part when a screen opened for a result finishes: the caller gets the result. */
    public AppFlow handBack(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return idle(200);
    }

    /**
     * A tap, after the pause that the app's click throttle (OneClick, wall clock) needs between taps; a view that the
     * app made unclickable or hid takes none.
     */
    public AppFlow tap(View view) {
        try {
            Thread.sleep(1250);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (view.isClickable() && view.isShown()) {
            view.performClick();
        }
        return idle(200);
    }

    /** The album (PictureSelector) hands back the file that the user picked to the screen that asked for it. */
    public AppFlow pick(Activity screen, File file, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        screen.runOnUiThread(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked));
        return idle(300);
    }

    public AppFlow type(EditText field, String text) {
        field.setText(text);
        return idle(100);
    }

    /**
     * The parent buys a course (an order that the payment provider confirms) and the user opens it from the main screen:
     * the growth tab's "my courses", then the course's row.
     */
    public <T extends Activity> T boughtCourse(int courseId, Class<T> screen) throws IOException {
        int userid = MMKVUtils.getInstance().getUser().getUserid();
        Backend.shared().store.payOrder(ApiUtil.getInstance().getApiService()
                .wxOrderTrade(6000 + courseId, userid, 6, "", 0, "", 0, null).blockingFirst().data.getOrderNo());
        MainActivity main = start(MainActivity.class);
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(2);
        TextView greeting = main.findViewById(R.id.tv_name);
        until(() -> greeting.getText().toString().startsWith("Hi~"));
        tap(main.findViewById(R.id.layer_course));
        MyCourseActivity mine = follow(MyCourseActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerview);
        until(() -> rows.getChildCount() == 1);
        // no empty state ("返回") under the courses
        assertFalse(mine.findViewById(R.id.layout_not_data).getGlobalVisibleRect(new Rect()));
        tap(rows.getChildAt(0));
        return follow(screen);
    }

    /** The home tab's found page's header (its banners and little navs), once the page has loaded. */
    public View foundHeader(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        until(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView found = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        until(() -> found.getAdapter() != null && ((HomeFoundAdapter) found.getAdapter()).getHeaderLayout() != null);
        return ((HomeFoundAdapter) found.getAdapter()).getHeaderLayout();
    }

    /** The mine tab's function entry at this position, once its grid holds this many entries, scrolled into view. */
    public View mineFunction(MainActivity main, int entries, int position) {
        RecyclerView grid = main.findViewById(R.id.function_recyclerview);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == entries);
        grid.scrollToPosition(position);
        until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a list under this view shows at least this many items. */
    public static boolean listShowing(View view, int items) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= items;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listShowing(((ViewGroup) view).getChildAt(i), items)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        return dialog(Dialog.class);
    }

    /** The last dialog of this type that is showing, or null. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Where a view is on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether a picture view shows on the screen, at a width, with its picture. */
    public static boolean showsPicture(ImageView view) {
        return view.isShown() && view.getWidth() > 0 && view.getDrawable() != null;
    }

    /** The colour that a view draws (or its background alone draws); fails where its opaque pixels are not all one colour (a word on it, say). */
    public static int oneColour(View view, boolean backgroundOnly) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (backgroundOnly) {
            view.getBackground().draw(new Canvas(drawn));
        } else {
            view.draw(new Canvas(drawn));
        }
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        int colour = pixels[drawn.getHeight() / 2 * drawn.getWidth() + drawn.getWidth() / 2];
        for (int pixel : pixels) {
            assertTrue(Integer.toHexString(pixel) + " beside " + Integer.toHexString(colour), Color.alpha(pixel) < 255 || pixel == colour);
        }
        return colour;
    }

    /** What the view draws. */
    public static Bitmap drawn(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }

    /**
     * Fails unless this part of a drawing (all of it where null) shows a word that reads on its fill: a fiftieth or more of its
     * opaque pixels at 4.5:1 or more against the colour that most of them show. That fill.
     */
    public static int showsAWord(Bitmap drawn, Rect box) {
        box = box == null ? new Rect(0, 0, drawn.getWidth(), drawn.getHeight()) : box;
        int[] pixels = new int[box.width() * box.height()];
        drawn.getPixels(pixels, 0, box.width(), box.left, box.top, box.width(), box.height());
        Map<Integer, Integer> counts = new HashMap<>();
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 255) {
                counts.merge(pixel, 1, Integer::sum);
            }
        }
        int fill = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        int word = 0;
        for (int pixel : pixels) {
            word += Color.alpha(pixel) == 255 && ColorUtils.calculateContrast(pixel, fill) >= 4.5 ? 1 : 0;
        }
        int opaque = counts.values().stream().mapToInt(Integer::intValue).sum();
        assertTrue(word + " of " + opaque + " pixels read on " + Integer.toHexString(fill), word * 50 >= opaque);
        return fill;
    }

    /**
     * Fails unless this tap area, laid over this picture, shows one face there, once the picture has loaded: the colour that
     * most of the area's opaque pixels show, the picture's fill just above the area aside, whose pixels all lie within the
     * area, with a word on it. That face's colour.
     */
    public int showsAFace(ImageView picture, View area) {
        until(() -> picture.isShown() && picture.getDrawable() instanceof BitmapDrawable && !picture.isLayoutRequested());
        Bitmap drawn = drawn(picture);
        Rect at = onScreen(area);
        at.offset(-onScreen(picture).left, -onScreen(picture).top);
        int width = drawn.getWidth();
        int[] pixels = new int[width * drawn.getHeight()];
        drawn.getPixels(pixels, 0, width, 0, 0, width, drawn.getHeight());
        int panel = pixels[(at.top - 1) * width + at.centerX()];
        Map<Integer, Integer> counts = new HashMap<>();
        for (int y = at.top; y < at.bottom; y++) {
            for (int x = at.left; x < at.right; x++) {
                if (Color.alpha(pixels[y * width + x]) == 255 && pixels[y * width + x] != panel) {
                    counts.merge(pixels[y * width + x], 1, Integer::sum);
                }
            }
        }
        assertFalse("the area " + at + " shows the panel " + Integer.toHexString(panel) + " alone", counts.isEmpty());
        int face = Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
        Rect shown = new Rect(width, pixels.length, 0, 0);
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == face) {
                shown.union(new Rect(i % width, i / width, i % width + 1, i / width + 1));
            }
        }
        assertTrue("the face " + Integer.toHexString(face) + " at " + shown + ", the area at " + at, at.contains(shown));
        assertEquals(face, showsAWord(drawn, shown));
        return face;
    }

    /**
     * Fails unless each of these texts shows its words in colours that read on what the screen draws under them (contrast
     * at least 4.5, as WCAG counts it): its own colour on what lies under the pixels it colours (the window drawn with that
     * colour clear: its fill over what lies under it, or an outline that the view draws under its words), and each colour
     * span likewise on what lies under the pixels it colours (the window drawn with that span clear); only the part of the
     * box that the window shows counts.
     */
    public static void readable(TextView... texts) {
        for (TextView text : texts) {
            Rect box = new Rect();
            assertTrue(text.getText() + " hidden", text.isShown() && text.length() > 0 && text.getGlobalVisibleRect(box));
            int colour = text.getCurrentTextColor();
            ColorStateList colours = text.getTextColors();
            int[] drawn = pixels(text.getRootView(), box);
            text.setTextColor(Color.TRANSPARENT);
            int[] under = pixels(text.getRootView(), box);
            text.setTextColor(colours);
            reads(text, colour, under, i -> drawn[i] != under[i]);
            CharSequence shown = text.getText();
            if (shown instanceof Spanned) {
                for (ForegroundColorSpan span : ((Spanned) shown).getSpans(0, text.length(), ForegroundColorSpan.class)) {
                    SpannableString clear = new SpannableString(shown);
                    clear.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), clear.getSpanStart(span), clear.getSpanEnd(span), clear.getSpanFlags(span));
                    clear.removeSpan(span);
                    text.setText(clear);
                    int[] spanUnder = pixels(text.getRootView(), box);
                    text.setText(shown);
                    reads(text, span.getForegroundColor(), spanUnder, i -> drawn[i] != spanUnder[i]);
                }
            }
        }
    }

    /** The pixels of this part of a window as it draws them. */
    private static int[] pixels(View window, Rect box) {
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] pixels = new int[box.width() * box.height()];
        drawn.getPixels(pixels, 0, box.width(), box.left, box.top, box.width(), box.height());
        return pixels;
    }

    /** Fails unless a text's colour shows and reads on the colour that most of these chosen pixels show. */
    private static void reads(TextView text, int colour, int[] pixels, IntPredicate chosen) {
        Map<Integer, Integer> counts = new HashMap<>();
        int behind = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (chosen.test(i) && counts.merge(pixels[i], 1, Integer::sum) > counts.getOrDefault(behind, 0)) {
                behind = pixels[i];
            }
        }
        String shown = text.getText() + ": " + Integer.toHexString(colour);
        assertFalse(shown + " shows nowhere", counts.isEmpty());
        assertTrue(shown + " lies on no fill", Color.alpha(behind) == 255);
        double contrast = ColorUtils.calculateContrast(colour, behind);
        assertTrue(shown + " on " + Integer.toHexString(behind) + ", contrast " + contrast, contrast >= 4.5);
    }

    /** Fails if any two of these views lie over each other on the screen. */
    public static void apart(View... views) {
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                assertFalse(onScreen(views[i]) + " over " + onScreen(views[j]), Rect.intersects(onScreen(views[i]), onScreen(views[j])));
            }
        }
    }

    /** A finger's tap on this view of a dialog, where its window shows it, after the pause that the app's click throttle needs between taps. */
    public static void finger(Dialog dialog, View view) throws InterruptedException {
        Thread.sleep(1250);
        View window = dialog.getWindow().getDecorView();
        Rect at = onScreen(view);
        at.offset(-onScreen(window).left, -onScreen(window).top);
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
    }

    /** A finger put down on the screen at (x, fromY), moved slowly to (x, toY), held and lifted: a tap where the two are equal. */
    public void drag(Activity screen, float x, float fromY, float toY) {
        drag(screen, x, fromY, x, toY);
    }

    /** A finger put down on the screen at (fromX, fromY), moved slowly to (toX, toY), held (the app draws a frame) and lifted. */
    public void drag(Activity screen, float fromX, float fromY, float toX, float toY) {
        View window = screen.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, toX, toY, 0));
        idle(100);
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 850, MotionEvent.ACTION_UP, toX, toY, 0));
        idle(300);
    }

    /**
     * A finger scrolls the list to its end and pulls it up past it; once the page that this asks for has come back and the
     * list is back in its place, the app has not ended (an error that reached the main thread ends it), the screen still
     * runs and the list still shows its rows, the last one whole.
     */
    public void pullPastEnd(Activity screen, RecyclerView list) {
        List<Throwable> ended = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, error) -> ended.add(error));
        try {
            int rows = list.getAdapter().getItemCount();
            idle(1000);
            Rect shown = onScreen(list);
            while (list.canScrollVertically(1)) {
                drag(screen, shown.centerX(), shown.bottom - 10, shown.top + 10);
            }
            drag(screen, shown.centerX(), shown.bottom - 10, shown.top + 10);
            until(() -> !ended.isEmpty() || onScreen(list).equals(shown)).idle(1000);
            if (!ended.isEmpty()) {
                Throwable cause = ended.get(0);
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                throw new AssertionError("the app ended: " + cause, ended.get(0));
            }
            assertFalse(screen.isFinishing());
            assertEquals(rows, list.getAdapter().getItemCount());
            View last = list.findViewHolderForAdapterPosition(rows - 1).itemView;
            Rect lastShown = new Rect();
            assertTrue(last.getGlobalVisibleRect(lastShown) && lastShown.height() == last.getHeight());
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
    }
}
