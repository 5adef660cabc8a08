/*
 * Shows a dialog that loads booking schedule dates for one astrologer into a list. onCreate closes
 * a re-created instance that has no listener. onCreateDialog builds the list and, only when the
 * device is online, posts astro_id as JSON to a schedule url read from shared preferences. A good
 * response fills the adapter; any other outcome passes a message to onLoadScheduleFailed and
 * dismisses the dialog.
 */
package com.bit.mintheinkha.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.util.PredicateLambda1;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.BookingScheduleParentAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.liveBooking.ScheduleResponse;
import com.bit.mintheinkha.util.NetworkListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBookingScheduleDialog extends DialogFragment {

    public interface OnClickListener {
      /**
       * date is the adapter row's book date, and time the slot tapped in that row.
       */
      void onScheduleClick(String date,String time);
      void onLoadScheduleFailed(String msg);
    }

    public RecyclerView recyclerView;
    private ContentLoadingProgressBar loadingProgressBar;
    private BookingScheduleParentAdapter adapter;
    LinearLayout loadingholder;
    /**
     * Called from the response callbacks, so it must be non-null for them to run; onCreate
     * enforces this by closing the dialog when it is null.
     */
    public final OnClickListener listener;
    private ImageView ivClose;
    SharedPreferences pref;
    /**
     * Sent as astro_id in the request body.
     */
    final String astroId;

    public GetBookingScheduleDialog(String astroId,OnClickListener listener) {
        this.astroId = astroId;
        this.listener = listener;
    }

    /**
     * Used by the framework when the fragment is re-created. The listener is not kept, so the
     * re-created dialog closes at once.
     */
    public GetBookingScheduleDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a listener the failure callbacks could not report, so the fragment is told not
        // to show a dialog and is dismissed at once.
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_schedule_list, null);
        // The preferences file named pref supplies the schedule url.
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);

        recyclerView = view.findViewById(R.id.rv_schedule);
        ivClose = view.findViewById(R.id.iv_close);
        loadingProgressBar = view.findViewById(R.id.loading);
        loadingholder = view.findViewById(R.id.loadingholder);
        adapter = new BookingScheduleParentAdapter(getActivity(), new PredicateLambda1(this, 14));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);



        // When offline, nothing is requested and no message is shown; the dialog opens with its
        // list unfilled.
        if (NetworkListener.isOnline(getActivity())) {
            loadingProgressBar.setVisibility(View.VISIBLE);
            loadingholder.setVisibility(View.VISIBLE);
            // A stored astro_schedule value overrides the default endpoint.
            String scheduleUrl = pref.getString("astro_schedule", "https://api.service.example/booking/schedule_date");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("astro_id",astroId);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<ScheduleResponse> bookingSchedule = NetworkDataProvider.getInstance(getActivity()).getBookingSchedule(scheduleUrl,requestBody);
            bookingSchedule.enqueue(new Callback<ScheduleResponse>() {
                @Override
                public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                    // Success needs status 1 and a non-empty result array. The adapter is cleared
                    // first, so rows from an earlier fill never stack with new ones.
                    if (response != null && response.body() != null && response.body().getStatus() == 1 && response.body().getResultArray() != null && response.body().getResultArray().size()>0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.clearAll();
                        adapter.addAll(response.body().getResultArray());
                        adapter.notifyDataSetChanged();
                    } else if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                        listener.onLoadScheduleFailed(response.body().getMessage());
                        dismiss();
                    } else {
                        listener.onLoadScheduleFailed("Something went wrong!!");
                        dismiss();
                    }
                    // Reached on every branch, including after dismiss, so the loading UI is
                    // hidden whatever the outcome.
                    loadingProgressBar.hide();
                    loadingholder.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                    if (loadingProgressBar!=null) {
                        loadingProgressBar.hide();
                    }
                    // The throwable's message, which can be null, is passed to the listener and
                    // logged, and the dialog then closes.
                    listener.onLoadScheduleFailed(t.getMessage());
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                    dismiss();
                }
            });
        }

        ivClose.setOnClickListener(v->{
            dismiss();
        });

        builder.setView(view);
        return builder.create();
    }


}
