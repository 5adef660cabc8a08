package com.bit.mintheinkha.activities;

import android.view.View;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.fragments.AlertforUser;

import io.agora.rtc2.IRtcEngineEventHandler;

/**
 * Engine callbacks arrive off the UI thread, so every handler that touches views posts its work
 * with runOnUiThread.
 */
final class VideoChatEventHandler extends IRtcEngineEventHandler {
    final VideoChatViewActivity activity;

    public VideoChatEventHandler(VideoChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        super.onRtcStats(stats);
        // Shows totalDuration as a bare number in tvRemainingTime.
        activity.runOnUiThread(() -> activity.tvRemainingTime.setText(String.valueOf(stats.totalDuration)));
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
    }

    @Override
    public void onError(int err) {
        super.onError(err);
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Only error 109 produces a dialog, and all other errors are ignored here.
                if (err == 109) {
                    // A non-cancellable dialog whose single action ends the call and closes the
                    // activity.
                    AlertforUser alertforUser = new AlertforUser("\u1031\u1001\u105a\u1006\u102d\u102f\u1001\u103a\u102d\u1014\u1039\u103b\u1015\u100a\u1037\u1039\u101e\u103c\u102c\u1038\u1015\u102b\u107f\u1015\u102e", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            VideoChatViewActivity activity = VideoChatEventHandler.this.activity;
                            activity.endCall();
                            activity.mCallEnd = true;
                            activity.mCallBtn.setImageResource(R.drawable.btn_startcall);
                            activity.finish();
                        }
                    }, false, null);
                    alertforUser.setCancelable(false);
                    alertforUser.show(activity.getSupportFragmentManager(), "");
                }
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        this.activity.runOnUiThread(() -> { });
    }

    /**
     * Both this and onUserJoined set up the remote view. setupRemoteVideo skips a uid that already
     * has one, so whichever arrives second does nothing.
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.setupRemoteVideo(uid);
            }
        });
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.setupRemoteVideo(uid);
            }
        });
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Only reason 0 shows the end-of-call dialog. For other reasons the remote view
                // stays in place.
                if (reason == 0) {
                    AlertforUser alertforUser = new AlertforUser("\u1031\u1001\u105a\u1006\u102d\u102f\u1019\u1088\u107f\u1015\u102e\u1038\u1006\u102f\u1036\u1038\u1015\u102b\u107f\u1015\u102e", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            VideoChatViewActivity activity = VideoChatEventHandler.this.activity;
                            activity.endCall();
                            activity.mCallEnd = true;
                            activity.mCallBtn.setImageResource(R.drawable.btn_startcall);
                            activity.finish();
                        }
                    }, false, null);
                    alertforUser.setCancelable(false);
                    alertforUser.show(activity.getSupportFragmentManager(), "");
                }
            }
        });
    }
}
