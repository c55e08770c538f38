package com.evrilix.htsoundpaint.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * The host's microphone: Robolectric's recorder, which writes nothing, plus the file that a device's recorder leaves at
 * its output path when it stops. The host hears nothing, so the recording is silence: an MP4 whose header ('mvhd' box)
 * gives the time that the recorder ran, which is how the host's media player knows its length.
 */
@Implements(MediaRecorder.class)
public class HostMediaRecorder extends ShadowMediaRecorder {

    private long startedAt;

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        ByteBuffer file = ByteBuffer.allocate(16 + 8 + 108);
        file.putInt(16).put("ftypM4A ".getBytes()).putInt(0).putInt(8 + 108).put("moov".getBytes());
        file.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000)
                .putInt((int) (SystemClock.elapsedRealtime() - startedAt));
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(file.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
