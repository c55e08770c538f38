package app.render;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import spherical.CameraMotionListener;
import spherical.FrameRotationQueue;
import spherical.Projection;
import spherical.ProjectionDecoder;

import util.Assertions;
import util.GlUtil;
import util.TimedValueQueue;

import video.VideoFrameMetadataListener;

  /** Renders video frames to the view, according to the orientation object. */
  public final class VideoFrameRenderer implements VideoFrameMetadataListener, CameraMotionListener {

    public final AtomicBoolean frameAvailable;
    public final AtomicBoolean resetPending;
    public final ProjectionRenderer renderer;
    public final FrameRotationQueue orientationTracker;
    public final TimedValueQueue<Long> timestamps;
    public final TimedValueQueue<Projection> projections;
    public final float[] transformMatrix;
    public final float[] mvpMatrix;
    public volatile int defaultStereoMode;
    public int stereoMode;
    public SurfaceTexture surfaceTexture;

    public byte[] projectionData;
    public int textureId;

    public VideoFrameRenderer() {
      frameAvailable = new AtomicBoolean();
      resetPending = new AtomicBoolean(true);
      renderer = new ProjectionRenderer();
      orientationTracker = new FrameRotationQueue();
      timestamps = new TimedValueQueue<>();
      projections = new TimedValueQueue<>();
      transformMatrix = new float[16];
      mvpMatrix = new float[16];
      defaultStereoMode = 0;
      stereoMode = -1;
    }

    /* VideoFrameRenderer methods */

    private void onFrameAvailable(SurfaceTexture st) {
      frameAvailable.set(true);
    }

    /* CameraMotionListener implementation */

    @Override
    public void onCameraMotion(long timestampNs, float[] deviceOrientationMatrix) {
      orientationTracker.setRotation(timestampNs, deviceOrientationMatrix);
    }

    @Override
    public void onCameraMotionReset() {
      timestamps.clear();
      orientationTracker.reset();
      resetPending.set(true);
    }

    /* VideoFrameMetadataListener implementation */

    @Override
    public void onVideoFrameAboutToBeRendered(long timestampNs, long sampleTimeUs, Format format, MediaFormat mediaFormat) {
      timestamps.add(sampleTimeUs, timestampNs);
      updateProjection(format.projectionData, format.stereoMode, sampleTimeUs);
    }

    public void drawFrame(float[] viewMatrix, boolean mono) {
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
      GlUtil.checkGlError();

      // Update the frame texture.
      if (frameAvailable.compareAndSet(true /* expect */, false /* update */)) {
        SurfaceTexture surfaceTexture = Assertions.checkNotNull(this.surfaceTexture);
        surfaceTexture.updateTexImage();
        GlUtil.checkGlError();

        // If this is the first time after a reset then establish a new GL base frame.
        if (resetPending.compareAndSet(true /* expect */, false /* update */)) {
          Matrix.setIdentityM(transformMatrix, 0 /* smOffset */);
        }

        // Read the timestamp of the new frame and use it to look up the corresponding device
        // orientation and update the rotation on GL thread.
        long timestampNs = surfaceTexture.getTimestamp();
        Long sensorTimestamp = timestamps.poll(timestampNs);
        if (sensorTimestamp != null) {
          orientationTracker.pollRotationMatrix(transformMatrix, sensorTimestamp);
        }

        // Look up the current projection data and update the renderer.
        Projection projection = projections.pollFloor(timestampNs);
        if (projection != null) {
          renderer.setProjection(projection);
        }
      }

      // Apply the latest frame transformation.
      Matrix.multiplyMM(mvpMatrix, 0 /* resultOffset */, viewMatrix, 0 /* lhsOffset */, transformMatrix,
          0 /* rhsOffset */);
      renderer.draw(textureId, mvpMatrix, mono);
    }

    public SurfaceTexture init() {
      GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1);
      GlUtil.checkGlError();
      renderer.init();
      GlUtil.checkGlError();
      textureId = GlUtil.createExternalTexture();
      surfaceTexture = new SurfaceTexture(textureId);
      surfaceTexture.setOnFrameAvailableListener(st -> onFrameAvailable(st));
      return surfaceTexture;
    }

    /**
     * Sets the default stereo mode. If the played video doesn't contain a stereo mode, then the
     * default one is used.
     *
     * @param stereoMode The stereo mode to use when the video doesn't set one.
     */
    public void setDefaultStereoMode(int stereoMode) {
      defaultStereoMode = stereoMode;
    }

    public final void updateProjection(byte[] projectionData, int stereoMode, long sampleTimeUs) {
      byte[] oldProjectionData = this.projectionData;
      int oldStereoMode = this.stereoMode;
      this.projectionData = projectionData;
      // -1 means the video has no stereo mode, so the default one is used.
      this.stereoMode = stereoMode == -1 ? defaultStereoMode : stereoMode;
      // Check if we need to update the current projection. We need to do this if
      // - we haven't got projection data so far and now we have some.
      // - we had projection data but now we don't have one anymore.
      // - we have a different projection data that has been set.
      // In any other case we keep using the projection that we had already.
      if (!(oldStereoMode == this.stereoMode
          && Arrays.equals(oldProjectionData, this.projectionData))) {
        Projection projection = null;
        if (this.projectionData != null) {
          projection = ProjectionDecoder.decode(this.projectionData, this.stereoMode);
        }
        if (projection == null || !ProjectionRenderer.isSupported(projection)) {
          projection = Projection.createEquirectangular(this.stereoMode);
        }
        projections.add(sampleTimeUs, projection);
      }
    }
  }
