// Stand-in for Agora's io.agora.rtc2.video.VideoCanvas: the served Agora SDK needs native
// libraries that cannot load on a JVM.
package io.agora.rtc2.video;

import android.view.View;

/**
 * The view that shows one user's video, with its render mode; uid 0 is the local user.
 */
public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public final View view;
    public final int renderMode;
    public final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
