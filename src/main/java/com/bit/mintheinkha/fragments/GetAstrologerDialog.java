/*
 * Shows a dialog that fetches astrologers from a given url and lets the user pick one who is free.
 * The fragment is built with the url, an optional version code and a listener; onCreate closes it
 * at once when no listener is present, and onCreateDialog inflates the layout, wires the list and
 * starts one asynchronous request. When versionCode is empty the request carries no body,
 * otherwise a JSON body with it is posted. The response fills astrologerList, which resolves taps,
 * and the adapter, and may also hand a phone number to the listener through onCheckMPTPhNo.
 */
package com.bit.mintheinkha.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.GetAstrologyAdapters;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.Astrology;
import com.bit.mintheinkha.models.AstrologyResponse;
import com.bit.mintheinkha.util.RecycleTouchListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAstrologerDialog extends DialogFragment {
    /**
     * Callbacks to the host: onClick receives the picked astrologer just before the dialog closes,
     * and onCheckMPTPhNo receives the msisdn from a response whose operator field matches the
     * string checked in onResponse.
     */
    public interface OnclickListener {
      void onClick(Astrology astrology);
      void onCheckMPTPhNo(String phoneNo);
    }

    private final String url;
    public RecyclerView recyclerView;
    private  final String versionCode;
    /**
     * Holds every astrologer from the response, not only the rows shown. Tap positions index into
     * it, which lines up because the adapter gets a prefix of the same results in the same order.
     */
    private final ArrayList<Astrology> astrologerList = new ArrayList<>();
    private final OnclickListener onclickListener;
    private ContentLoadingProgressBar loadingProgressBar;
    TextView tvSeeAll;
    private GetAstrologyAdapters adapters;
     LinearLayout loadingholder;

    /**
     * Leaves versionCode empty, which makes onCreateDialog send the request without a body.
     */
    public GetAstrologerDialog(String url,OnclickListener onclickListener) {
        this.versionCode = "";
        this.url = url;
        this.onclickListener = onclickListener;
    }
    /**
     * A non-empty versionCode makes onCreateDialog post it as version_code in a JSON body. An
     * empty or null one behaves like the two-argument constructor, since TextUtils.isEmpty treats
     * both as empty.
     */
    public GetAstrologerDialog(String url,String versionCode,OnclickListener onclickListener) {
        this.url = url;
        this.onclickListener = onclickListener;
        this.versionCode = versionCode;
    }

    /**
     * Used by the framework when the fragment is re-created. The listener is not kept, so the
     * re-created dialog closes at once.
     */
    public GetAstrologerDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is called from the tap handler and the response callbacks, so without it
        // the fragment is told not to show a dialog and is dismissed straight away.
        if (onclickListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view to the
        // dialog later.
        View view = inflater.inflate(R.layout.dialog_get_astrologers, null);
        tvSeeAll = view.findViewById(R.id.tv_see_all);
        recyclerView = view.findViewById(R.id.astrology);
        loadingProgressBar = view.findViewById(R.id.loading);
        loadingholder = view.findViewById(R.id.loadingholder);
        // The adapter starts empty and receives rows only from a successful response.
        adapters = new GetAstrologyAdapters(getActivity());

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapters);
        // Closes the dialog only; the listener is not called.
        tvSeeAll.setOnClickListener(v->{
            dismiss();
        });
        // Row taps are resolved by position against astrologerList. A tap on a busy astrologer is
        // ignored and the dialog stays open.
        recyclerView.addOnItemTouchListener(new RecycleTouchListener(getActivity(), recyclerView, new RecycleTouchListener.ClickListener() {
            @Override
            public void onListClick(View view, int position) {
            // only astrologers who are not busy can be picked
            if (astrologerList.get(position).getIs_busy() ==0){
                onclickListener.onClick(astrologerList.get(position));
                dismiss();
            }
            }
            @Override
            public void onListLongClick(View view, int position) {

            }
        }));
        // The spinner and its holder stay visible until one of the callbacks runs.
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadingholder.setVisibility(View.VISIBLE);
        // Picks the request form: an empty or null versionCode sends a plain request to url,
        // anything else posts a JSON body.
        if (TextUtils.isEmpty(versionCode)){
            NetworkDataProvider.getInstance(getActivity())
                    .getAstrologer(url)
                    .enqueue(new Callback<AstrologyResponse>() {
                        @Override
                        public void onResponse(Call<AstrologyResponse> call, Response<AstrologyResponse> response) {
                            // The loading UI is hidden and the see-all text shown on every
                            // response, including error statuses and null bodies.
                            loadingProgressBar.hide();
                            loadingholder.setVisibility(View.GONE);
                            tvSeeAll.setVisibility(View.VISIBLE);
                            if (response != null) {
                                if (response.body() != null){
                                    // Rows are added only for status 1 with a non-empty result
                                    // array. Any other answer leaves the list empty and shows no
                                    // message.
                                    if (response.body().getStatus()==1 && response.body().getResultArray()!=null && response.body().getResultArray().size()>0){
                                        astrologerList.addAll(response.body().getResultArray());
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // the list shows at most the first 8 astrologers
                                        ArrayList<Astrology> astro = new ArrayList<>();
                                        // Example: 12 results put all 12 in astrologerList but
                                        // only indexes 0 to 7 in the adapter. 5 results go into
                                        // the adapter whole and also change the see-all text.
                                        if (response.body().getResultArray().size() >= 8) {
                                            for (int i = 0; i < 8; i++) {
                                                astro.add(response.body().getResultArray().get(i));
                                            }
                                        } else {
                                            // The text is replaced only when fewer than 8 results
                                            // came back, so the label differs between a capped
                                            // list and a complete one.
                                            tvSeeAll.setText("\u1031\u1017\u1012\u1004\u1039\u1006\u101b\u102c\u1019\u103a\u102c\u1038");
                                            astro.addAll(response.body().getResultArray());
                                        }
                                        adapters.addAll(astro);
                                    }


                                }
                            }
                            // Runs separately from the status check above, so a phone number is
                            // passed on even when status is not 1 or the list is empty, as long as
                            // the msisdn is present and the operator equals the checked string.
                            if (response != null) {
                                if (response.body() != null){
                                   if (response.body().getHe_msisdn()!=null) {
                                       if (response.body().getOperator()!=null && response.body().getOperator().equals("MPT")){
                                           onclickListener.onCheckMPTPhNo(response.body().getHe_msisdn());
                                       }
                                   }

                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<AstrologyResponse> call, Throwable t) {
                            // On failure the spinner and the loading holder are hidden and the
                            // error message is logged. The caller is not notified.
                            loadingProgressBar.hide();
                            loadingholder.setVisibility(View.GONE);
                            FirebaseCrashlytics.getInstance().log(t.getMessage());
                        }
                    });
        }else{
            // The version code is sent as a string property named version_code.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("version_code",versionCode);
            // Uses the okhttp3 RequestBody.create(MediaType, String) form with an application/json
            // type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

            NetworkDataProvider.getInstance(getActivity())
                    .getAstrologer(url,requestBody)
                    .enqueue(new Callback<AstrologyResponse>() {
                        @Override
                        public void onResponse(Call<AstrologyResponse> call, Response<AstrologyResponse> response) {
                            // Same handling as the plain request: hide the loading UI, cap the
                            // adapter at 8 rows, then check the operator for the phone callback.
                            loadingProgressBar.hide();
                            loadingholder.setVisibility(View.GONE);
                            tvSeeAll.setVisibility(View.VISIBLE);
                            if (response != null) {
                                if (response.body() != null){
                                    if (response.body().getStatus()==1 && response.body().getResultArray()!=null && response.body().getResultArray().size()>0){
                                        astrologerList.addAll(response.body().getResultArray());
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // the list shows at most the first 8 astrologers
                                        ArrayList<Astrology> astro = new ArrayList<>();
                                        if (response.body().getResultArray().size() >= 8) {
                                            for (int i = 0; i < 8; i++) {
                                                astro.add(response.body().getResultArray().get(i));
                                            }
                                        } else {
                                            tvSeeAll.setText("\u1031\u1017\u1012\u1004\u1039\u1006\u101b\u102c\u1019\u103a\u102c\u1038");
                                            astro.addAll(response.body().getResultArray());
                                        }
                                        adapters.addAll(astro);
                                    }


                                }
                            }
                            if (response != null) {
                                if (response.body() != null){
                                    if (response.body().getHe_msisdn()!=null) {
                                        if (response.body().getOperator()!=null && response.body().getOperator().equals("MPT")){
                                            onclickListener.onCheckMPTPhNo(response.body().getHe_msisdn());
                                        }
                                    }

                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<AstrologyResponse> call, Throwable t) {
                            // Same failure handling as the plain request: loading UI hidden,
                            // message logged, listener not called.
                            loadingProgressBar.hide();
                            loadingholder.setVisibility(View.GONE);
                            FirebaseCrashlytics.getInstance().log(t.getMessage());
                        }
                    });
        }

        // The dialog is returned before any response arrives; the callbacks later update the views
        // it already holds.
        builder.setView(view);
        return builder.create();
    }
}
