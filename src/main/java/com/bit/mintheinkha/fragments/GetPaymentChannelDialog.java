/*
 * Shows a dialog listing payment channels fetched from an endpoint chosen by a payment type, and
 * posts the user's pick on the default EventBus as a PaymentSelect. The type and an optional
 * question type come from the fragment arguments set by newInstance, and onCreateDialog reads them
 * before building the url from shared preferences and the app's version code. Type 5 posts a JSON
 * body and every other type sends a plain request. Results are appended to the list handed to the
 * adapter, and error responses and network failures surface as a toast.
 */
package com.bit.mintheinkha.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.GetPaymentAdapters;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.PayChannelObjects;
import com.bit.mintheinkha.models.PaymentObj;
import com.bit.mintheinkha.models.PaymentSelect;
import com.bit.mintheinkha.util.NetworkListener;
import com.bit.mintheinkha.util.RecycleTouchListener;
import com.bit.mintheinkha.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPaymentChannelDialog extends DialogFragment {

    private ContentLoadingProgressBar loadingProgressBar;
    private GetPaymentAdapters adapters;
    SharedPreferences pref;
    private RecyclerView recyclerView;
    private LinearLayout loadingholder;
    /**
     * Read from the argument key position: 3, 4 and 5 pick dedicated endpoints, and any other
     * value picks the general one.
     */
    private int paymenttype = 0;
    private String payment_url = "";
    private TextView seeAllAstro;
    private String questionType;
    /**
     * Passed to the adapter when it is created and filled later from the response; taps read their
     * PaymentObj from it by position.
     */
    private final ArrayList<PaymentObj> list = new ArrayList<>();

    /**
     * Stores the type under the key position. The question type is left out, so getString for it
     * reads back null.
     */
    public GetPaymentChannelDialog newInstance(int paymentType) {
        GetPaymentChannelDialog dialog = new GetPaymentChannelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("position", paymentType);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The question type is used only by type 4, where it becomes the last url segment.
     */
    public GetPaymentChannelDialog newInstance(int paymentType,String questionType) {
        GetPaymentChannelDialog dialog = new GetPaymentChannelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("position", paymentType);
        bundle.putString("questionType", questionType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.getpaymentlist, null);
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        recyclerView = view.findViewById(R.id.astrology);
        loadingProgressBar = view.findViewById(R.id.loading);
        loadingholder = view.findViewById(R.id.loadingholder);
        seeAllAstro = view.findViewById(R.id.seeAllAstro);
        adapters = new GetPaymentAdapters(getActivity(), list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapters);

        recyclerView.addOnItemTouchListener(new RecycleTouchListener(getActivity(), recyclerView, new RecycleTouchListener.ClickListener() {
            @Override
            public void onListClick(View view, int position) {
                // The tapped channel's id, message, name and operator are copied into a
                // PaymentSelect, which is posted on the default EventBus before the dialog closes.
                PaymentSelect paymentSelect = new PaymentSelect();
                paymentSelect.setId(list.get(position).getIdx());
                paymentSelect.setMessage(list.get(position).getMessage());
                paymentSelect.setPaymentname(list.get(position).getName());
                paymentSelect.setOperator(list.get(position).getOperator());
                EventBus.getDefault().post(paymentSelect);
                dismiss();
            }

            @Override
            public void onListLongClick(View view, int position) {
            }
        }));
        // Arguments must have been set, as newInstance does; getArguments returns null otherwise.
        Bundle data = getArguments();
        paymenttype = data.getInt("position");
        questionType = data.getString("questionType");
        if (NetworkListener.isOnline(getActivity())) {
            loadingProgressBar.setVisibility(View.VISIBLE);
            loadingholder.setVisibility(View.VISIBLE);
            // Stays 0 when the package lookup fails, so the url then carries 0 as its version
            // segment.
            int code = 0;
            try {
                code = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // the payment type picks the endpoint for the channel list
            if (paymenttype==3){
                payment_url = pref.getString("payment", "")+"/";
                // Example: a payment preference of P and version 12 give P/12/tarot.
                payment_url = payment_url + code + "/tarot";
            }else if (paymenttype==4){
                payment_url = pref.getString("repay_payment", "https://api.service.example/payment/get_repayment")+"/";
                // Example: version 12 and question type Q give the stored or default repayment
                // base followed by /12/Q.
                payment_url = payment_url + code + "/"+questionType;
            }else if (paymenttype==5){
                // Type 5 uses the stored or default url as is, without the version code.
                payment_url = pref.getString("book_payment", "https://api.service.example/booking/get_payment_method");
            }
            else {
                payment_url = pref.getString("payment", "");
                // Example: base P and version 12 give P/12.
                payment_url = payment_url + "/" + code;
            }

            Call<PayChannelObjects> paymentList;
            // Only type 5 posts a body, with question_type fixed to book; the other types use the
            // no-body call.
            if (paymenttype==5){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("question_type","book");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                paymentList = NetworkDataProvider.getInstance(getActivity()).getPaymentList(payment_url,requestBody);
            }else{
                paymentList = NetworkDataProvider.getInstance(getActivity()).getPaymentList(payment_url);
            }
            paymentList.enqueue(new Callback<PayChannelObjects>() {
                @Override
                public void onResponse(Call<PayChannelObjects> call, Response<PayChannelObjects> response) {
                    // A null response, a null body or a status other than 1 shows the connection
                    // toast. Status 1 with an empty array shows nothing and leaves the list as it
                    // was.
                    if (response != null) {
                        if (response.body() != null) {
                            if (response.body().getStatus() == 1) {
                                if (response.body().getResultArray().size() != 0) {
                                    seeAllAstro.setVisibility(View.VISIBLE);
                                    List<PaymentObj> paymentObjs = response.body().getResultArray();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        // Appended to whatever the list already holds, then the
                                        // adapter is told its data changed.
                                        list.addAll(paymentObjs);
                                        adapters.notifyDataSetChanged();

                                }
                            } else {
                                Util.ShowToast(getActivity(), "Connection Error! Try Again");
                            }
                        } else {
                            Util.ShowToast(getActivity(), "Connection Error! Try Again");
                        }
                    } else {
                        Util.ShowToast(getActivity(), "Connection Error! Try Again");
                    }
                    // The loading UI is hidden after every response, success or not.
                    loadingProgressBar.hide();
                    loadingholder.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<PayChannelObjects> call, Throwable t) {
                    // On failure the spinner and the loading holder are hidden and a toast is
                    // shown.
                    if (loadingProgressBar!=null) {
                        loadingProgressBar.hide();
                    }
                    loadingholder.setVisibility(View.GONE);
                    Util.ShowToast(getActivity(), "Connection Error! Try Again");
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            });
        }
        // The dialog is returned right away; the callback fills its list later.
        builder.setView(view);
        return builder.create();
    }

}
