// Stand-in for Agora's io.agora.rtc2.video.VideoEncoderConfiguration: the served Agora SDK needs
// native libraries that cannot load on a JVM. Only the values the app uses.
package io.agora.rtc2.video;

/**
 * The size, frame rate, bitrate and orientation the local video is sent with.
 */
public class VideoEncoderConfiguration {

    public static class VideoDimensions {
        public final int width;
        public final int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_24
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public static final VideoDimensions VD_960x720 = new VideoDimensions(960, 720);

    /**
     * Lets the engine pick the bitrate that suits the size and frame rate.
     */
    public static final int STANDARD_BITRATE = 0;

    public final VideoDimensions dimensions;
    public final FRAME_RATE frameRate;
    public final int bitrate;
    public final ORIENTATION_MODE orientationMode;

    public VideoEncoderConfiguration(VideoDimensions dimensions, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.dimensions = dimensions;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
