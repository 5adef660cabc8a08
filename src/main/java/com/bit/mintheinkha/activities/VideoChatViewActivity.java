/*
 * Runs a video call through the Agora RTC engine. onCreate reads the app id, channel name and
 * token from the intent extras. Once camera and microphone permissions are both held, it creates
 * the engine, configures the encoder and joins the channel. A missing permission requests both
 * with request code 22, and the result re-enters initEngineAndJoinChannel. The nested event
 * handler posts every view change through runOnUiThread. mCallEnd is shared by the call button,
 * the alerts and onDestroy to decide whether the channel still has to be left.
 */
package com.bit.mintheinkha.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.fragments.AlertforUser;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * Activity showing a video call, implemented with the Agora RTC SDK.
 */
public class VideoChatViewActivity extends BaseActivity {
    /**
     * Filled from the intent extras in onCreate. Without extras they stay empty, and a missing key
     * sets them to null.
     */
    public String appId = "";
    public String channelName = "";
    /**
     * joinChannel replaces an empty or placeholder token with null before joining.
     */
    public String token = "";

    public FrameLayout mLocalContainer;
    public RelativeLayout mRemoteContainer;
    public SurfaceView mLocalView;

    public ImageView mCallBtn;
    public ImageView mMuteBtn;
    public ImageView mSwitchCameraBtn;
    public CustomTextView tvRemainingTime;
    public RtcEngine mRtcEngine;
    /**
     * Set to true when a hang-up completes. onCallClicked then rejoins instead of asking, and
     * onDestroy skips leaveChannel.
     */
    public boolean mCallEnd;
    /**
     * Starts false, so the first mute click mutes the microphone.
     */
    public boolean mMuted;

    /**
     * Indexes 0 and 1 are checked one by one everywhere. onRequestPermissionsResult expects the
     * grant results in this same order.
     */
    public static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Built with the activity itself, before mRtcEngine exists, so it can be handed to
     * RtcEngineConfig when the engine is created.
     */
    public final IRtcEngineEventHandler mRtcEventHandler = new VideoChatEventHandler(this);

    /**
     * Creates the engine with the intent's app id and this activity's event handler. It sets a
     * 960x720, 24 fps, standard-bitrate encoder locked to portrait, then joins the channel.
     */
    public final void initEngineAndJoinChannel() {
        // Initiate the engine and join a channel
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            config.mAppId = appId;
            config.mEventHandler = mRtcEventHandler;
            mRtcEngine = RtcEngine.create(config);
            mRtcEngine.enableVideo();
        } catch (Exception e) {
            e.getMessage();
            // Finishing and returning keeps the lines below from running when engine creation
            // threw.
            finish();
            return;
        }

        // Append the engine configuration and join the channel
        mRtcEngine.enableVideo();
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_960x720,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);

        mRtcEngine.setVideoEncoderConfiguration(configuration);
        joinChannel();
    }

    /**
     * Builds a new SurfaceView on each call and adds it to the local container. It must run after
     * the engine exists; joinChannel calls it before starting the preview.
     */
    public final void setupLocalVideo() {
        SurfaceView surfaceView = new SurfaceView(getBaseContext());
        mLocalView = surfaceView;
        // Media-overlay ordering draws this surface above the remote surface in the same window,
        // so the local preview stays visible.
        mLocalView.setZOrderMediaOverlay(true);
        mLocalContainer.addView(mLocalView);
        // Initializes the local video view.
        // RENDER_MODE_HIDDEN: Uniformly scale the video until it fills the visible boundaries. One dimension of the video may have clipped contents.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
    }

    /**
     * onUserJoined and onFirstRemoteVideoDecoded both call this for the same uid. For example, uid
     * 1234 joins and a surface tagged 1234 is added; the decode callback then finds that tag and
     * returns.
     */
    public void setupRemoteVideo(int uid) {
        // Skip if a surface view tagged with this uid already exists.
        int count = mRemoteContainer.getChildCount();
        View view = null;
        for (int i = 0; i < count; i++) {
            View v = mRemoteContainer.getChildAt(i);
            // The instanceof test skips children whose tag is missing or not an Integer before
            // unboxing.
            if (v.getTag() instanceof Integer && ((int) v.getTag()) == uid) {
                view = v;
            }
        }

        if (view != null) {
            return;
        }

        SurfaceView surfaceView = new SurfaceView(getBaseContext());
        mRemoteContainer.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Initializes the video view of a remote user.
        // RENDER_MODE_HIDDEN: Uniformly scale the video until it fills the visible boundaries. One dimension of the video may have clipped contents.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The tag is what the scan above matches on later calls.
        surfaceView.setTag(uid);
    }

    /**
     * Flips mMuted, the engine's local audio mute and the icon together. false becomes true, the
     * stream is muted, and btn_mute is shown.
     */
    public void onLocalAudioMuteClicked(View view) {
        mMuted = !mMuted;
        mRtcEngine.muteLocalAudioStream(mMuted);
        int res = mMuted ? R.drawable.btn_mute : R.drawable.btn_unmute;
        mMuteBtn.setImageResource(res);
    }

    public void onSwitchCameraClicked(View view) {
        mRtcEngine.switchCamera();
    }

    /**
     * After a hang-up, this rejoins at once and restores the end-call icon. During a call it only
     * shows a non-cancelable confirmation. The hang-up, the flag change and finish run in that
     * dialog's click callback.
     */
    public void onCallClicked(View view){
        if (mCallEnd) {
            joinChannel();
            mCallEnd = false;
            mCallBtn.setImageResource(R.drawable.btn_endcall);
        } else {
            AlertforUser  cutCallAlert = new AlertforUser("\u1031\u1001\u105a\u1006\u102d\u102f\u1019\u1088 \u107f\u1015\u102e\u1038\u1006\u102f\u1036\u1038\u101b\u1014\u1039 \u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038\u104b",
                    view1 -> {
                        endCall();
                        mCallEnd = true;
                        mCallBtn.setImageResource(R.drawable.btn_startcall);
                        finish();
                    }, true, null);
            cutCallAlert.setCancelable(false);
            cutCallAlert.show(getSupportFragmentManager(),"");
        }

        // Runs right after the branch. While the confirmation is pending, mCallEnd is still false,
        // so only the rejoin path changes the buttons here.
        int visibility = mCallEnd ? View.GONE : View.VISIBLE;
        mMuteBtn.setVisibility(visibility);
        mSwitchCameraBtn.setVisibility(visibility);
    }

    /**
     * Removes the local preview and leaves the channel but keeps the engine. The null checks let
     * it run before initialization, and RtcEngine.destroy is left to onDestroy.
     */
    public final void endCall() {
        if (mLocalView != null) {
            mLocalContainer.removeView(mLocalView);
        }
        mLocalView = null;
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat_view);
        setupEdgeToEdge(null, true);
        // Read the call parameters passed by the caller
        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            appId = bundle.getString("app_id");
            channelName = bundle.getString("channel_name");
            token = bundle.getString("token");
        }

        // Keeps the screen on for the call. FLAG_SECURE blocks screenshots and display on
        // non-secure outputs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        mLocalContainer = findViewById(R.id.local_video_view_container);
        mRemoteContainer = findViewById(R.id.remote_video_view_container);
        mCallBtn = findViewById(R.id.btn_call);
        mMuteBtn = findViewById(R.id.btn_mute);
        mSwitchCameraBtn = findViewById(R.id.btn_switch_camera);
        tvRemainingTime =findViewById(R.id.tv_remaining);
        // Checks whether the permissions required by Agora are granted
        if (checkPermissionGranted(REQUESTED_PERMISSIONS[0]) && checkPermissionGranted(REQUESTED_PERMISSIONS[1])) {
            initEngineAndJoinChannel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A completed hang-up has already left the channel through endCall, so only a live call is
        // left here.
        if(!mCallEnd){
            if (mRtcEngine != null) {
                mRtcEngine.leaveChannel();
            }
        }
        (new Thread(() -> {
            RtcEngine.destroy();
            mRtcEngine = null;
        })).start();
    }

    /**
     * Returns true only when the permission is granted. Otherwise, as a side effect, it requests
     * every entry of REQUESTED_PERMISSIONS with code 22 and returns false.
     */
    public final boolean checkPermissionGranted(String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, 22);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 22 matches checkPermissionGranted. Both results must be granted. Fewer than two
        // results or any denial shows a toast and closes the activity.
        if (requestCode == 22) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                initEngineAndJoinChannel();
            }else {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Need permissions " + REQUESTED_PERMISSIONS[0] + "/" + REQUESTED_PERMISSIONS[1], Toast.LENGTH_LONG).show());
                finish();
            }
        }
    }

    public void joinChannel() {
        // A null token stays null, and the engine then joins without a token.
        if (TextUtils.isEmpty(token) || TextUtils.equals(token, "#YOUR ACCESS TOKEN#")) {
            token = null; // default, no token
        }
        // Check permission
        if (checkPermissionGranted(REQUESTED_PERMISSIONS[0]) && checkPermissionGranted(REQUESTED_PERMISSIONS[1])) {
            ChannelMediaOptions options = new ChannelMediaOptions();

            // Communication profile with the broadcaster role, so this client sends its own audio
            // and video into the channel.
            options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
            options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
            // The preview is set up and started before joining, so the camera shows while the join
            // is in progress. Uid 0 lets the engine assign one.
            setupLocalVideo();
            mLocalView.setVisibility(View.VISIBLE);
            mRtcEngine.startPreview();
            mRtcEngine.joinChannel(token, channelName, 0, options);
        }else{
            Toast.makeText(getApplicationContext(),"Permissions was not granted",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A static nested class that holds the activity explicitly. Every callback that touches views
     * goes through runOnUiThread.
     */
    static final class VideoChatEventHandler extends IRtcEngineEventHandler {
        final VideoChatViewActivity activity;

        public VideoChatEventHandler(VideoChatViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRtcStats(RtcStats stats) {
            super.onRtcStats(stats);
            // The stats' totalDuration is written to the label as a plain number, with no
            // formatting.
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
                    // Only error 109 shows a non-cancelable alert whose button ends the call and
                    // closes the activity. Other errors change nothing on screen.
                    if (err == 109) {
                        AlertforUser alertforUser = new AlertforUser("\u1031\u1001\u105a\u1006\u102d\u102f\u1001\u103a\u102d\u1014\u1039\u103b\u1015\u100a\u1037\u1039\u101e\u103c\u102c\u1038\u1015\u102b\u107f\u1015\u102e", new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // The qualified this reaches the handler's activity field from
                                // inside the anonymous listener.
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

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // The tag check in setupRemoteVideo stops this and onUserJoined from giving one uid
            // two surfaces.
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
                    // Only reason 0 shows the alert. For other reasons the remote surface stays
                    // and the call continues.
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
}
