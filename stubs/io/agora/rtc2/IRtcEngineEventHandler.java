// Stand-in for Agora's io.agora.rtc2.IRtcEngineEventHandler: the served Agora SDK needs native
// libraries that cannot load on a JVM. Only the callbacks the app overrides.
package io.agora.rtc2;

/**
 * Engine events; each callback does nothing unless overridden.
 */
public abstract class IRtcEngineEventHandler {

    /**
     * Statistics of the current call; totalDuration is in seconds since joining.
     */
    public static class RtcStats {
        public int totalDuration;
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
