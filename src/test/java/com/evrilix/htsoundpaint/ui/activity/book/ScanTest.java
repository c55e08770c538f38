package com.evrilix.htsoundpaint.ui.activity.book;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.URLConstant;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.Book;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewBridgeTest;
import com.evrilix.htsoundpaint.ui.dialog.ScanDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A picture picked from the album that holds a book's code opens that book; one without a code, or with a code no book
 * has, is reported, and the report's 帮助 opens the scan-help page, back from which the camera shows again.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /** The gallery: one picture, at the path the app reads from its DATA column. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedPictureWithABookCodeOpensTheBook() throws Exception {
        app.signIn("13600002001", "Mia");
        pick(code("9787500000011"));
        app.until(() -> app.opening(BookDetailActivity.class) != null);
        assertEquals(801, ((Book) app.opening(BookDetailActivity.class).getSerializableExtra("book")).getSbookId());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void aPickedPictureWithoutACodeIsReportedAsNotRecognised() throws Exception {
        app.signIn("13600002002", "Mia");
        Bitmap blank = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        ScanActivity scan = pick(blank);
        app.until(() -> AppFlow.dialog(ScanDialog.class) != null);
        assertNull(app.opening(BookDetailActivity.class));
        helpShowsTheScanHelpPage(scan);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void aPickedPictureWithACodeNoBookHasIsReportedAsNotRecognised() throws Exception {
        app.signIn("13600002003", "Mia");
        ScanActivity scan = pick(code("9787599999999"));
        app.until(() -> AppFlow.dialog(ScanDialog.class) != null);
        assertNull(app.opening(BookDetailActivity.class));
        helpShowsTheScanHelpPage(scan);
    }

    @Test
    public void aPickedPictureWithoutAFilePathIsReportedAsNotRecognised() throws Exception {
        app.signIn("13600002004", "Mia");
        pick(null);
        app.until(() -> AppFlow.dialog(ScanDialog.class) != null);
        assertNull(app.opening(BookDetailActivity.class));
    }

    /**
     * The report's words read on its card and its 帮助 is a button with its word; 帮助, by finger, opens the scan-help page that
     * the backend serves, and back from it the camera shows again.
     */
    private void helpShowsTheScanHelpPage(ScanActivity scan) throws Exception {
        ScanDialog dialog = AppFlow.dialog(ScanDialog.class);
        TextView help = dialog.findViewById(R.id.tv_help);
        AppFlow.readable(dialog.findViewById(R.id.tv_msg1), dialog.findViewById(R.id.tv_msg2), help);
        int button = AppFlow.oneColour(help, true);
        assertNotEquals(AppFlow.oneColour(dialog.findViewById(R.id.framelayout), true), button);
        assertEquals(button, AppFlow.showsAWord(AppFlow.drawn(help), null));

        AppFlow.finger(dialog, help);
        WebViewActivity page = app.follow(WebViewActivity.class);
        assertFalse(dialog.isShowing());
        String url = URLConstant.BASE_URL + "h5/scan_help.html";
        assertEquals(url, page.getIntent().getStringExtra("url"));
        assertEquals(url, shadowOf(WebViewBridgeTest.webView(page.getWindow().getDecorView())).getLastLoadedUrl());

        page.onBackPressed();
        app.handBack(page, scan);
        assertTrue(scan.findViewById(R.id.viewfinderView).isShown() && scan.findViewById(R.id.ivFlashlight).isShown());
        assertTrue(scan.findViewById(R.id.rl_title).isShown());
    }

    /** A picture of this QR code. */
    private static Bitmap code(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 1200, 1200);
        Bitmap picture = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1200; x++) {
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return picture;
    }

    /**
     * Opens the scan screen from the home tab's scan button (its torch shows its own word) and picks this picture from the album
     * (null: one that the gallery has no file path for).
     */
    private ScanActivity pick(Bitmap picture) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.png");
        if (picture != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Gallery.path = picture == null ? null : file.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = app.start(MainActivity.class);
        app.tap(main.findViewById(R.id.iv_scan));
        ScanActivity scan = app.follow(ScanActivity.class);
        // the torch shows its own word, not the scan button's face
        ImageView torch = scan.findViewById(R.id.ivFlashlight);
        assertThrows(AssertionError.class, () -> AppFlow.oneColour(torch, false));
        Bitmap scanFace = ((BitmapDrawable) main.<ImageView>findViewById(R.id.iv_scan).getDrawable()).getBitmap();
        assertFalse(((BitmapDrawable) torch.getDrawable()).getBitmap().sameAs(scanFace));
        app.tap(scan.findViewById(R.id.tv_photo_album));
        // the album covers the scan screen, which stops its scanning (and its fallback timer)
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(scan);
        shadowOf(scan).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        return scan;
    }
}
