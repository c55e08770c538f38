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
 * its output path when it stops, in the format that the recorder set. The host hears nothing, so the recording is silence
 * for the time that the recorder ran: an AMR-NB file ("#!AMR\n", then a 20 ms frame of 12.2 kbit/s for each 20 ms, its
 * header byte and 31 zero bytes), or else an MP4 whose header ('mvhd' box) gives that time; the host's media player
 * knows the length from the frames or the header.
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
        int ran = (int) (SystemClock.elapsedRealtime() - startedAt);
        ByteBuffer file = ByteBuffer.allocate(getOutputFormat() == MediaRecorder.OutputFormat.AMR_NB ? 6 + ran / 20 * 32 : 16 + 8 + 108);
        if (getOutputFormat() == MediaRecorder.OutputFormat.AMR_NB) {
            file.put("#!AMR\n".getBytes());
            for (int frame = 0; frame < ran / 20; frame++) {
                file.put(frame * 32 + 6, (byte) 0x3c);
            }
        } else {
            file.putInt(16).put("ftypM4A ".getBytes()).putInt(0).putInt(8 + 108).put("moov".getBytes());
            file.putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(ran);
        }
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(file.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
