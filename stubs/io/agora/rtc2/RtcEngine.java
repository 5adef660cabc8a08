// Stand-in for Agora's io.agora.rtc2.RtcEngine: the served Agora SDK needs native libraries that
// cannot load on a JVM. It joins no real channel and sends no media; it calls back the event
// handler as the engine would for a channel that no one else is in, so the app's handlers run.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * One engine at a time: create replaces the previous one, and destroy releases the current one. While joined it reports the call
 * statistics every second; callbacks arrive on the main thread.
 */
public class RtcEngine {

    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable reportStats = new Runnable() {
        @Override
        public void run() {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
            handler.onRtcStats(stats);
            mainHandler.postDelayed(this, 1000);
        }
    };
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (instance != null) {
            instance.leaveChannel();
        }
        instance = new RtcEngine(config.mEventHandler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    public void enableVideo() {
    }

    public void setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
    }

    public void setupLocalVideo(VideoCanvas canvas) {
    }

    public void setupRemoteVideo(VideoCanvas canvas) {
    }

    public void muteLocalAudioStream(boolean muted) {
    }

    public void switchCamera() {
    }

    public void startPreview() {
    }

    /**
     * Reports the join with uid as the local uid (the engine's choice, 1, when uid is 0) and
     * starts the statistics.
     */
    public void joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        int localUid = uid == 0 ? 1 : uid;
        mainHandler.post(() -> {
            joinedAt = SystemClock.elapsedRealtime();
            handler.onJoinChannelSuccess(channelId, localUid, 0);
            mainHandler.postDelayed(reportStats, 1000);
        });
    }

    public void leaveChannel() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
