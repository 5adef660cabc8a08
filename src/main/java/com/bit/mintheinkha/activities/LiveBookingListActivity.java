/*
 * Shows the signed-in user's live bookings. onCreate builds the list, the presenter and a loading
 * dialog, then requests the list. The presenter's answers arrive through the LiveBookingView
 * callbacks, and each of them dismisses the dialog first. The request body carries the user id
 * from the "pref" SharedPreferences, and the endpoint URL is read from the same store. Refresh
 * simply sends the same request again.
 */
package com.bit.mintheinkha.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.PredicateLambda1;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.LiveBookingAdapter;
import com.bit.mintheinkha.contracts.LiveBookingListContract;
import com.bit.mintheinkha.databinding.ActivityLiveBookingListBinding;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.fragments.SuccessDialog;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.liveBooking.BookingListResponse;
import com.bit.mintheinkha.models.liveBooking.GetTokenResponse;
import com.bit.mintheinkha.presenters.LiveBookingPresenter;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The user's live bookings. A booking with status 3 can be joined, which fetches the call token
 * and opens the video screen; the ask-live card opens a new booking.
 */
public class LiveBookingListActivity extends BaseActivity implements LiveBookingListContract.LiveBookingView {

    public ActivityLiveBookingListBinding binding;
    public LiveBookingPresenter presenter;
    public LiveBookingAdapter adapter;
    public SharedPreferences pref;
    public SuccessDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_booking_list);
        setupEdgeToEdge(binding.rlToolbar, true);
        binding.setHandlers(this);
        pref = getSharedPreferences("pref", MODE_PRIVATE);
        presenter = new LiveBookingPresenter(this, this);
        loading = new SuccessDialog();
        // Not cancelable, so the dialog stays until a callback dismisses it; every callback below
        // does, including onLoadFailed.
        loading.setCancelable(false);

        // Joining a booking is handled by the shared listener, which reads loading, pref and
        // presenter from this activity.
        adapter = new LiveBookingAdapter(this, new PredicateLambda1(this, 11));
        binding.rvBooking.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBooking.setAdapter(adapter);
        getBookingList();
    }

    public void getBookingList() {
        // Shown before each request, so every refresh shows it again.
        loading.show(getSupportFragmentManager(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", pref.getString("userid", ""));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The URL is stored under "book_list"; the fixed address is used only when that key is
        // absent.
        presenter.getLiveBookingList(pref.getString("book_list", "https://api.example/booking/booking_list"), requestBody);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * The booking screen opens a new list when it is done, so this one is closed.
     */
    public void onBook(View view) {
        startActivity(new Intent(this, CreateBookingActivity.class));
        finish();
    }

    public void onRefresh(View view) {
        getBookingList();
    }

    @Override
    public void onLoadBookingListSuccess(BookingListResponse response) {
        loading.dismiss();
        // A null list and an empty list are treated the same: both show the no-booking text and
        // hide the list.
        boolean isEmpty = response.getBookingInfo() == null || response.getBookingInfo().isEmpty();
        binding.tvNoBooking.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.rvBooking.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            // The server message replaces the no-booking text only when it is present; otherwise
            // the layout's own text stays.
            if (response.getMessage() != null) {
                binding.tvNoBooking.setText(response.getMessage());
            }
        } else {
            adapter.addAll(response.getBookingInfo());
        }
    }

    @Override
    public void onGetChannelAndTokenSuccess(GetTokenResponse response) {
        loading.dismiss();
        Intent i = new Intent(this, VideoChatViewActivity.class);
        // The video screen gets the app id, channel name and token under these extra keys. This
        // activity is not finished, so it stays beneath the call.
        i.putExtra("app_id", response.getAppId());
        i.putExtra("channel_name", response.getChannelName());
        i.putExtra("token", response.getToken());
        startActivity(i);
    }

    @Override
    public void onEndInviteCallSuccess(ResponseCommon response) {
        // Ending an invite call changes nothing on this screen beyond hiding the loading dialog.
        loading.dismiss();
    }

    @Override
    public void onLoadFailed(String message) {
        loading.dismiss();
        // The failure message is shown in an AlertforUser dialog, and the list on screen is left
        // as it was.
        new AlertforUser(message).show(getSupportFragmentManager(), "");
    }
}
