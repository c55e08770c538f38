package com.evrilix.htsoundpaint.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The host's part of a device that Robolectric leaves out: the display draws each window frame by frame (Robolectric
 * draws none, and views that animate while drawing, such as MotionLayout, wait for it), a laid-out TextureView gets
 * its surface, and the media player plays an MP4 for the length written in its own header ('mvhd' box), an MP3 for
 * the length of its frames, a WAV for its data at its byte rate, and an AMR-NB recording for its 20 ms frames, reading it
 * from the file descriptor, path or address the app hands in.
 */
public final class Device {

    private static Bitmap screen;
    private static final Set<TextureView> SURFACED = Collections.newSetFromMap(new WeakHashMap<>());

    private Device() {
    }

    /** Lets the media player know the length of the MP4 files opened by descriptor; call once per test. */
    public static void playMedia() {
        Map<DataSource, Integer> lengths = new HashMap<>();
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            String key = fd + "@" + offset;
            int ms = mp4Millis(fd, offset);
            if (ms <= 0) {
                ms = mp3Millis(fd, offset);
            }
            if (ms <= 0) {
                ms = wavMillis(fd, offset);
            }
            if (ms <= 0) {
                ms = amrMillis(fd, offset);
            }
            if (ms > 0) {
                lengths.put(DataSource.toDataSource(key), ms);
            }
            return key;
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            Integer ms = lengths.get(source);
            if (ms == null) {
                ms = streamMillis(source);
            }
            return ms == null ? null : new ShadowMediaPlayer.MediaInfo(ms, 0);
        });
    }

    /** A file by its path, or a stream from a server (the backend stand-in): the length of the media that it holds. */
    private static Integer streamMillis(DataSource source) {
        try {
            Field address = DataSource.class.getDeclaredField("dataSource");
            address.setAccessible(true);
            String uri = (String) address.get(source);
            File copy = new File(uri);
            if (uri.startsWith("http")) {
                copy = File.createTempFile("stream", null);
                copy.deleteOnExit();
                try (InputStream in = new URL(uri).openStream()) {
                    Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } else if (!copy.isFile()) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(copy)) {
                int ms = mp4Millis(in.getFD(), 0);
                if (ms <= 0) {
                    ms = mp3Millis(in.getFD(), 0);
                }
                if (ms <= 0) {
                    ms = wavMillis(in.getFD(), 0);
                }
                if (ms <= 0) {
                    ms = amrMillis(in.getFD(), 0);
                }
                return ms > 0 ? ms : null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** One frame of a window: its new TextureViews get their surfaces, then the window is drawn. */
    public static void frame(View root) {
        giveSurfaces(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            // one screen for every window (a dialog's is no larger)
            if (screen == null || screen.getWidth() < root.getWidth() || screen.getHeight() < root.getHeight()) {
                screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(screen));
        }
    }

    private static void giveSurfaces(View root) {
        if (root instanceof TextureView) {
            TextureView view = (TextureView) root;
            if (view.getWidth() > 0 && view.getSurfaceTextureListener() != null && SURFACED.add(view)) {
                view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                giveSurfaces(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    private static int mp4Millis(FileDescriptor fd, long offset) {
        try {
            // not closed: the descriptor stays the player's
            FileChannel channel = new FileInputStream(fd).getChannel();
            ByteBuffer head = ByteBuffer.allocate(64 * 1024);
            channel.read(head, offset);
            byte[] b = head.array();
            // an MP4 opens with its 'ftyp' box; an asset's descriptor goes on into the package's next files
            boolean mp4 = head.position() > 8 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p';
            for (int p = 0; mp4 && p + 32 < head.position(); p++) {
                if (b[p] == 'm' && b[p + 1] == 'v' && b[p + 2] == 'h' && b[p + 3] == 'd') {
                    boolean wide = b[p + 4] == 1;
                    long scale = head.getInt(p + (wide ? 24 : 16)) & 0xffffffffL;
                    long length = wide ? head.getLong(p + 28) : head.getInt(p + 20) & 0xffffffffL;
                    return scale == 0 ? 0 : (int) (length * 1000 / scale);
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /** A WAV recording with the plain 44-byte header: its data chunk's bytes at the header's byte rate. */
    private static int wavMillis(FileDescriptor fd, long offset) {
        try {
            ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            new FileInputStream(fd).getChannel().read(head, offset);
            boolean wav = head.position() == 44 && head.getInt(0) == 0x46464952 && head.getInt(8) == 0x45564157 && head.getInt(36) == 0x61746164;
            return wav && head.getInt(28) > 0 ? (int) ((head.getInt(40) & 0xffffffffL) * 1000 / head.getInt(28)) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** An AMR-NB recording ("#!AMR\n"): 20 ms for each of its frames, whose header byte gives its mode and so its size. */
    private static int amrMillis(FileDescriptor fd, long offset) {
        int[] sizes = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
        try {
            FileChannel channel = new FileInputStream(fd).getChannel();
            ByteBuffer head = ByteBuffer.allocate(6);
            channel.read(head, offset);
            if (!new String(head.array(), StandardCharsets.US_ASCII).equals("#!AMR\n")) {
                return 0;
            }
            int frames = 0;
            ByteBuffer frame = ByteBuffer.allocate(1);
            for (long at = offset + 6; channel.read((ByteBuffer) frame.clear(), at) == 1 && (frame.get(0) & 0x83) == 0; at += 1 + sizes[frame.get(0) >> 3 & 15]) {
                frames++;
            }
            return frames * 20;
        } catch (Exception e) {
            return 0;
        }
    }

    /** An MP3 (after its ID3 tag): the samples of its frames at their rate (MPEG-1, -2 or -2.5 layer III). */
    private static int mp3Millis(FileDescriptor fd, long offset) {
        int[] v1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] v2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        try {
            FileChannel channel = new FileInputStream(fd).getChannel();
            ByteBuffer head = ByteBuffer.allocate(64 * 1024);
            channel.read(head, offset);
            byte[] b = head.array();
            int p = 0;
            if (b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
                p = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
            }
            for (; p + 4 < head.position(); p++) {
                if ((b[p] & 0xff) == 0xff && (b[p + 1] & 0xe6) == 0xe2) {
                    // frame by frame: an asset's descriptor may be its package's, which goes on past the MP3
                    long at = offset + p;
                    long samples = 0;
                    int rate = 0;
                    ByteBuffer frame = ByteBuffer.allocate(4);
                    while (channel.read((ByteBuffer) frame.clear(), at) == 4 && (frame.get(0) & 0xff) == 0xff && (frame.get(1) & 0xe6) == 0xe2) {
                        boolean mpeg1 = (frame.get(1) & 0x08) != 0;
                        int index = (frame.get(2) & 0xf0) >> 4;
                        int kbps = index < 15 ? (mpeg1 ? v1 : v2)[index] : 0;
                        int hz = new int[]{44100, 48000, 32000, 0}[(frame.get(2) >> 2) & 3] >> (mpeg1 ? 0 : (frame.get(1) & 0x10) != 0 ? 1 : 2);
                        if (kbps == 0 || hz == 0) {
                            break;
                        }
                        rate = hz;
                        at += (mpeg1 ? 144 : 72) * kbps * 1000 / rate + ((frame.get(2) >> 1) & 1);
                        samples += mpeg1 ? 1152 : 576;
                    }
                    return rate == 0 ? 0 : (int) (samples * 1000 / rate);
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }
}
