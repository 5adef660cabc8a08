/*
 * Shows a subscription offer for the mobile operator given to the constructor. When online, it
 * posts the operator, a fixed version code and the stored user id as JSON to a URL held in shared
 * preferences. It then fills the image and HTML message from the reply and saves the reply's phone
 * number in Prefs; an empty, incomplete or failed reply shows an AlertforUser dialog instead. The
 * subscribe button saves an operator-specific payment id and asks the host activity to open the
 * payment screen, while the skip link acts as Back.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.FragmentSubscriptionBinding;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.models.subscription.SubscriptionPopupResponse;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.NetworkListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionFragment extends BaseFragment {
    public AstrologerInterface anInterface;
    public FragmentSubscriptionBinding binding;
    /**
     * Set only by the one-argument constructor; the subscribe click handler compares it by name
     * against "mpt", "telenor" and "u9".
     */
    public String operator;

    public SubscriptionFragment(){}

    public SubscriptionFragment(String operator){
        this.operator = operator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        // The host activity must implement AstrologerInterface, or this cast throws
        // ClassCastException.
        anInterface = (AstrologerInterface) requireActivity();

        Typeface myTypeface = Typeface.createFromAsset(requireActivity().getAssets(), "fonts/Zawgyi-One.ttf");
        binding.btnSubscribe.setTypeface(myTypeface);
        // When offline no request is sent and the loading holder is not made visible, but both
        // click listeners below are still attached.
        if (NetworkListener.isOnline(requireContext())){
            binding.loadingHolder.setVisibility(View.VISIBLE);

            SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("pref",Context.MODE_PRIVATE);
            // The "he_popup" preference lets the endpoint be changed without a new build; the
            // second argument is used only when that key is absent.
            String subscriptionUrl = sharedPreferences.getString("he_popup", "http://apiv2.horoscope-app.example/he_mpt/sub_ads");

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("operator", operator);
            jsonObject.addProperty("version_code", 589);
            // A missing "userid" preference is sent as an empty string, not omitted.
            jsonObject.addProperty("user_id", sharedPreferences.getString("userid", ""));

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            Call<SubscriptionPopupResponse> call = NetworkDataProvider.getInstance(getActivity()).getSubscriptionPopup(subscriptionUrl, body);
            call.enqueue(new Callback<SubscriptionPopupResponse>() {
                @Override
                public void onResponse(Call<SubscriptionPopupResponse> call, Response<SubscriptionPopupResponse> response) {
                    if(response.body() != null) {
                        // Reply content is applied only when status is 1 and the image, message
                        // and operator are all non-empty; any other reply counts as an error.
                        if (response.body().getStatus() == 1 && !(TextUtils.isEmpty(response.body().getImage())) && !(TextUtils.isEmpty(response.body().getMessage())) && !(TextUtils.isEmpty(response.body().getOperator()))) {
                            // The placeholder shows until the image loads, and fit() scales the
                            // download to the ImageView's measured size.
                            Picasso.get().load(response.body().getImage()).placeholder(R.drawable.default_subscription_popup).fit().into(binding.ivSubscription);
                            binding.tvSubscription.setText(Html.fromHtml(response.body().getMessage()));
                            Prefs.setSubscriptionPhone(response.body().getPhone());
                        }
                        else{
                            // getFragmentManager() returns null once the fragment is detached, so
                            // in that case the alert is skipped.
                            if (getFragmentManager() != null)
                            {
                                AlertforUser alert=new AlertforUser("Something went wrong!!");
                                alert.show(getFragmentManager(),"");
                            }
                        }
                    } else{
                        if (getFragmentManager() != null)
                        {
                            AlertforUser alert=new AlertforUser("Something went wrong!!");
                            alert.show(getFragmentManager(),"");
                        }
                    }
                    // Reached after both the success branch and the error branches, so the loading
                    // holder is hidden whenever a response arrives.
                    binding.loadingHolder.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<SubscriptionPopupResponse> call, Throwable t) {
                    binding.loadingHolder.setVisibility(View.GONE);
                    if (getFragmentManager() != null)
                    {
                        AlertforUser alert=new AlertforUser(t.getMessage());
                        alert.show(getFragmentManager(),"");
                    }
                    // The failure message is logged to Crashlytics as well as shown to the user.
                    FirebaseCrashlytics.getInstance().log(t.getMessage());
                }
            });
        }
        // The payment id depends on the mobile operator
        binding.btnSubscribe.setOnClickListener(v -> {
            // An operator other than the three named ones writes no new payment id, so whatever
            // Prefs already holds is kept, and navigation still happens.
            if (operator.equals("mpt"))
                Prefs.setSubscriptionPaymentId("77777");
            else if (operator.equals("telenor"))
                Prefs.setSubscriptionPaymentId("99999");
            else if (operator.equals("u9"))
                Prefs.setSubscriptionPaymentId("98765");
            anInterface.navigateToScreen(Constant.ScreenID.SUBSCRIBE_PAYMENT_SCREEN);
        });

        // OR-ing in the underline flag keeps the paint flags the TextView already has.
        binding.tvSkip.setPaintFlags(binding.tvSkip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvSkip.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

}
