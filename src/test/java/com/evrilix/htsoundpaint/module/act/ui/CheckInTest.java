/*
 * Robolectric tests post a campaign check-in with photos and then read the backend's "punch"
 * records to count the photos stored. The first test goes from the home tab's campaign list,
 * through the campaign's web page, to the form, fills it, drags it and publishes. The second opens
 * the form directly and makes the first upload fail before publishing again. Both tests add photos
 * through addPhoto and check the result with distinctPhotos, and TeacherReviewTest also calls
 * addPhoto.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.ActivityBean;
import com.evrilix.htsoundpaint.module.home.adapter.HomeActivityAdapter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewBridgeTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.qiniu.android.storage.UploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A check-in with three photos, from a campaign of the home tab, goes up through the upload stand-in and shows in the campaign's records. */
@RunWith(AppRunner.class)
public class CheckInTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * The narrow, short window is chosen so that three photos wrap onto two rows and push the
     * publish button down, which the drag later in this test has to undo.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aCheckInWithThreePhotosIsPostedFromASmallPhoneAndTheCampaignOpensOnItsRecords() throws Exception {
        app.signIn("13600000361", "Leo");
        MainActivity main = app.start(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        // The home fragment's child fragments are looked up by index, so the test waits until all
        // three exist before it reads index 1.
        app.until(() -> home.getChildFragmentManager().getFragments().size() == 3);
        home.getView().<ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        RecyclerView campaigns = home.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        app.until(() -> AppFlow.listShowing(campaigns, 2));
        HomeActivityAdapter rows = (HomeActivityAdapter) campaigns.getAdapter();
        int first = 0;
        // Rows that do not carry an ActivityBean are skipped. For example, if rows 0 and 1 hold
        // other data, first ends at 2. If no row carries one, get throws and the test fails.
        while (!(rows.getData().get(first).getData() instanceof ActivityBean)) {
            first++;
        }
        // Adapter positions count the header views too. With one header and first at 2, the
        // campaign sits at position 3.
        int campaign = rows.getHeaderLayoutCount() + first;
        app.until(() -> campaigns.findViewHolderForAdapterPosition(campaign) != null);
        app.tap(campaigns.findViewHolderForAdapterPosition(campaign).itemView);
        // the campaign's page: its check-in button
        WebViewBridgeTest.send(app.follow(WebViewActivity.class), "jumpPage", "{\"type\":13,\"activityId\":1}");

        // The jumpPage message with type 13 is what opens the check-in form, and follow hands back
        // that new activity.
        ActivityCheckInActivity checkIn = app.follow(ActivityCheckInActivity.class);
        // the form as it shows: a title over the content, each with its hint, and the publish button with its word
        EditText title = checkIn.findViewById(R.id.et_title);
        EditText content = checkIn.findViewById(R.id.et_content);
        TextView publish = checkIn.findViewById(R.id.tvAdd);
        // The title is above the content when its bottom edge is at or above the content's top
        // edge.
        assertTrue(title.getBottom() <= content.getTop() && title.getHint().length() > 0 && content.getHint().length() > 0);
        assertEquals("发布", publish.getText().toString());
        // The button must be at least partly visible and wider than its own word, so the word is
        // not clipped.
        assertTrue(publish.getGlobalVisibleRect(new Rect()) && publish.getWidth() > publish.getPaint().measureText("发布"));
        app.type(checkIn.findViewById(R.id.et_title), "第一天");
        app.type(checkIn.findViewById(R.id.et_content), "读了小熊的一天");
        addPhoto(app, checkIn, 0, 0xFFFF0000);
        addPhoto(app, checkIn, 1, 0xFF0000FF);
        addPhoto(app, checkIn, 2, 0xFF00FF00);
        // two rows of photos on a small phone: a finger drawn up the form brings 发布 whole into the window
        View window = checkIn.getWindow().getDecorView();
        // The drag runs from 70% to 30% of the window height, so the finger moves up by 40% of the
        // screen and scrolls the form upward.
        float x = window.getWidth() / 2f, from = window.getHeight() * 0.7f, to = window.getHeight() * 0.3f;
        app.drag(checkIn, x, from, to);
        // If the check fails, its message gives the button's screen rectangle.
        assertTrue(AppFlow.onScreen(publish).toShortString(), new Rect(0, 0, window.getWidth(), window.getHeight()).contains(AppFlow.onScreen(publish)));
        app.tap(checkIn.findViewById(R.id.tvAdd));
        app.follow(ActivityShowActivity.class);
        // The three photos have different colours, so three distinct keys are expected.
        assertEquals(3, distinctPhotos(r -> r.get("title").getAsString().equals("第一天")));
    }

    /** An upload that fails (no network) leaves the form to the user: the next tap on 发布 posts the photos. */
    @Test
    public void aCheckInWhoseUploadFailedIsPostedOnTheNextTap() throws Exception {
        app.signIn("13600000362", "Mia");
        // the gallery's double-tap guard keeps the time it was last opened (the host's clock starts again with each test)
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ActivityCheckInActivity checkIn = app.start(new Intent(RuntimeEnvironment.getApplication(), ActivityCheckInActivity.class)
                .putExtra("activityId", 1), ActivityCheckInActivity.class);
        app.type(checkIn.findViewById(R.id.et_title), "第二天");
        app.type(checkIn.findViewById(R.id.et_content), "读了小兔的一天");
        addPhoto(app, checkIn, 0, 0xFFFF0000);
        addPhoto(app, checkIn, 1, 0xFF0000FF);
        // The previous upload address is kept here so that the finally block can put it back for
        // later tests.
        String upload = System.getProperty(UploadManager.URL_PROPERTY);
        // Nothing listens on this loopback port, so the upload fails as it would with no network.
        System.setProperty(UploadManager.URL_PROPERTY, "http://127.0.0.1:9/upload");
        try {
            // The extra 2000 ms idle lets the failure handling finish before the address is
            // restored.
            app.tap(checkIn.findViewById(R.id.tvAdd)).until(() -> checkIn.getString(R.string.toast_error_network).equals(AppFlow.toast())).idle(2000);
        } finally {
            System.setProperty(UploadManager.URL_PROPERTY, upload);
        }
        // No dialog may be left open, so the form stays usable for the second tap.
        assertNull(AppFlow.dialog());
        app.tap(checkIn.findViewById(R.id.tvAdd));
        app.follow(ActivityShowActivity.class);
        // Only two photos were added in this test, so two distinct keys are expected.
        assertEquals(2, distinctPhotos(r -> r.get("title").getAsString().equals("第二天")));
    }

    /** The gallery, opened from this slot of the screen's photo grid: it gives back the photos chosen before and one of this colour. */
    static void addPhoto(AppFlow app, Activity screen, int slot, int color) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.grid_recyclerview);
        // The short idle lets the grid rebind after the previous photo was added, before the
        // slot's view holder is awaited.
        app.idle(500).until(() -> grid.findViewHolderForAdapterPosition(slot) != null);
        // Tapping the slot's picture opens a chooser dialog, and tv_photo in that dialog opens the
        // gallery.
        app.tap(grid.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.iv_pic));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_photo));
        // The file name includes the slot number, so each slot writes its own file.
        File photo = new File(screen.getCacheDir(), "photo" + slot + ".jpg");
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        SelectorConfig gallery = SelectorProviders.getInstance().getSelectorConfig();
        // The earlier selection is copied into a new list, so appending here leaves the selector's
        // own list unchanged until the callback runs.
        ArrayList<LocalMedia> picked = new ArrayList<>(gallery.getSelectedResult());
        picked.add(media);
        // The callback updates views, so it runs on the UI thread, and the idle that follows lets
        // the grid show the result.
        screen.runOnUiThread(() -> gallery.onResultCallListener.onResult(picked));
        app.idle(300);
    }

    /** How many different photo keys the backend stored for the campaign record that this picks. */
    static long distinctPhotos(Predicate<JsonObject> record) throws Exception {
        // The store's records are turned into text and parsed again with Gson, so they can be read
        // as JsonObjects.
        for (JsonElement e : JsonParser.parseString(Backend.shared().store.shared("punch").toString()).getAsJsonArray()) {
            if (record.test(e.getAsJsonObject())) {
                // picUrlList is one comma-separated string. For example, "a.jpg,b.jpg,a.jpg" gives
                // 2. Only the first record that matches is counted.
                return Arrays.stream(e.getAsJsonObject().get("picUrlList").getAsString().split(",")).distinct().count();
            }
        }
        // When no record matches, 0 is returned, which fails the count checks in both tests.
        return 0;
    }
}
