/*
 * Shows an incoming-call screen for a booking: it plays a looping ringtone, shows the astrologer's
 * name and picture, and waits up to 60 seconds for the user to accept or end the call. Accept and
 * End each stop the ringing, show a loading dialog the user cannot dismiss, and send a JSON body
 * through the presenter to an endpoint read from preferences. The presenter replies through the
 * view callbacks. A token response opens the video chat screen, an end response with status 1
 * closes this screen, and a failure shows an alert. The player and the timer are shared state, and
 * stopRinging tears both down from the buttons, the timeout and onDestroy.
 */
package com.bit.mintheinkha.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatImageView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.LiveBookingListContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.fragments.SuccessDialog;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.liveBooking.BookingListResponse;
import com.bit.mintheinkha.models.liveBooking.GetTokenResponse;
import com.bit.mintheinkha.presenters.LiveBookingPresenter;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CallActivity extends BaseActivity implements LiveBookingListContract.LiveBookingView {

    AppCompatImageView btnEnd, btnAccept;
    CustomTextView tvAstrologer;
    CircleImageView ivAstrologer;
    LiveBookingPresenter presenter;
    SharedPreferences pref;
    SuccessDialog loading;
    /**
     * Kept so stopRinging can stop and release the ringtone.
     */
    private MediaPlayer mPlayer;
    /**
     * Read from the launch intent's extras, where each missing extra becomes an empty string.
     */
    String bookingId, bookingDate, astroName, astroImage;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        setupEdgeToEdge(null,true);

        btnEnd = findViewById(R.id.btn_end);
        btnAccept = findViewById(R.id.btn_accept);
        tvAstrologer = findViewById(R.id.tv_astrologer);
        ivAstrologer = findViewById(R.id.iv_astrologer);

        // The tone loops until stopRinging stops it, so it keeps sounding for the whole 60-second
        // window unless the user acts.
        MediaPlayer mp = MediaPlayer.create(this, R.raw.basic_tones);
        mp.setLooping(true);
        mp.start();
        mPlayer = mp;

        presenter = new LiveBookingPresenter(CallActivity.this, this);
        pref = getSharedPreferences("pref", MODE_PRIVATE);

        loading = new SuccessDialog();
        // The user cannot dismiss the loading dialog. It closes only in
        // onGetChannelAndTokenSuccess, onEndInviteCallSuccess or onLoadFailed.
        loading.setCancelable(false);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            bookingId = bundle.getString("booking_id", "");
            bookingDate = bundle.getString("booking_date", "");
            astroName = bundle.getString("astro_name", "");
            astroImage = bundle.getString("astro_image", "");
        }

        // Stopping the ring first also cancels the timeout, so onFinish cannot close the screen
        // while the request is pending. The reply arrives in onGetChannelAndTokenSuccess or
        // onLoadFailed.
        btnAccept.setOnClickListener(view -> {
            stopRinging();
            loading.show(getSupportFragmentManager(),"");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", pref.getString("userid", ""));
            jsonObject.addProperty("booking_id", bookingId);
            jsonObject.addProperty("booking_date", bookingDate);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    jsonObject.toString());
            // The endpoint comes from the "client_token" preference and falls back to the built-in
            // address when that key is unset.
            presenter.getChannelAndToken(pref.getString("client_token", "https://booking-one.example/booking/client_join_call"), requestBody);
        });

        // Only the booking id is sent here. The reply arrives in onEndInviteCallSuccess or
        // onLoadFailed.
        btnEnd.setOnClickListener(view -> {
            stopRinging();
            loading.show(getSupportFragmentManager(), "");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("booking_id", bookingId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                    jsonObject.toString());

            presenter.endInviteCall(pref.getString("end_invite_call", "https://booking-two.example/booking/end_invite_call"), requestBody);
        });

        // Ticks come every 1000 ms and do nothing. Only onFinish matters.
        timer = new CountDownTimer(60000, 1000) { // 60000 ms = 60 seconds
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Stop ringing and close the screen once the call times out
                stopRinging();
                finish();
            }
        };

        timer.start(); // Start the countdown timer

        if(!astroName.isEmpty()){
            tvAstrologer.setText(astroName);
        }

        if(!astroImage.isEmpty()){
            Picasso.get().load(astroImage).placeholder(R.drawable.default_profile).into(ivAstrologer);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Without this, the tone would keep looping and the timer could still call finish after
        // the screen is gone.
        stopRinging();
    }

    /**
     * This screen does not use the booking list, so the contract method is left empty.
     */
    @Override
    public void onLoadBookingListSuccess(BookingListResponse response) {

    }

    @Override
    public void onEndInviteCallSuccess(ResponseCommon response) {
        // Presenter replies can arrive after the activity is destroyed, and returning early keeps
        // them from touching the dialog or the fragment manager.
        if (isDestroyed()) {
            return;
        }
        loading.dismissAllowingStateLoss();
        // For any status other than 1, the dialog closes but the screen stays open. The ringing
        // has already stopped, so the user can press a button again.
        if(response.getStatus() == 1){
            finish();
        }
    }

    @Override
    public void onGetChannelAndTokenSuccess(GetTokenResponse response) {
        if (isDestroyed()) {
            return;
        }
        loading.dismissAllowingStateLoss();
        // The app id, channel name and token from the response are passed on unchanged. Calling
        // finish afterwards keeps Back from returning to this ringing screen.
        Intent i = new Intent(CallActivity.this, VideoChatViewActivity.class);
        i.putExtra("app_id", response.getAppId());
        i.putExtra("channel_name", response.getChannelName());
        i.putExtra("token", response.getToken());
        startActivity(i);
        finish();
    }

    @Override
    public void onLoadFailed(String message) {
        if (isDestroyed()) {
            return;
        }
        loading.dismissAllowingStateLoss();
        // The screen stays open after the alert, so the user can retry either button.
        new AlertforUser(message,true).show(getSupportFragmentManager(),"");
    }

    /**
     * Called from several exit paths. It also cancels the 60-second timeout. Once mPlayer is null,
     * later calls stop nothing more.
     */
    public final void stopRinging() {
        // The timer is cancelled even when the player has already been released, so a later call
        // still stops the timeout.
        if(timer != null){
            timer.cancel();
        }
        if(mPlayer != null && mPlayer.isPlaying()){
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }
}
