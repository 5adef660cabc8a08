/*
 * Lists the user's subscriptions and lets them cancel one after confirming. It talks to the server
 * through UnsubscribePresenter and gets results back through the
 * UnsubscribeContract.UnsubscribeView callbacks. onCreateView shows a loading dialog, builds the
 * adapter whose row callback opens the confirmation, and requests subscription info, which
 * onLoadSubInfoSuccess adds to the adapter or reports as a problem. A confirmed row posts an
 * unsubscribe request whose result reaches onUnSubscribeSuccess. Each callback first dismisses the
 * loading dialog, and every alert it raises leads back to the main screen through goToBack.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.UnsubscribeParentAdapter;
import com.bit.mintheinkha.contracts.UnsubscribeContract;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.models.CheckSubscriptionRequest;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetDailyFortuneUnsubscribe;
import com.bit.mintheinkha.models.subscription.UnsubscribeResponse;
import com.bit.mintheinkha.presenters.UnsubscribePresenter;
import com.bit.mintheinkha.util.Util;

/**
 * ClickActionListener's action 0 reads loading, pref, mActivity and presenter directly from these
 * public fields.
 */
public class UnsubscribeFragment extends BaseFragment implements UnsubscribeContract.UnsubscribeView {

    public RecyclerView rvUsubscribe;
    public UnsubscribeParentAdapter adapter;
    public AstrologerInterface anInterface;
    public FragmentActivity mActivity;
    public UnsubscribePresenter presenter;
    public SharedPreferences pref;
    /**
     * One dialog is reused for both requests: it is shown in onCreateView and again before each
     * unsubscribe, and dismissed by every view callback.
     */
    public AlertDialog loading;

    /**
     * Replaces whatever is in R.id.contentFrame with MainFragment for index 3 and does not add to
     * the back stack, so Back does not return to this screen.
     */
    public final void goToBack() {
        MainFragment mainFragment = MainFragment.newInstance(3);
        getFragmentManager().beginTransaction().replace(R.id.contentFrame, mainFragment).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_unsubscribe, container, false);
        rvUsubscribe = v.findViewById(R.id.rv_unsubscribe);

        loading = Util.getLoadingDialog(getActivity());
        loading.show();
        // Captured once, so dialogs and requests made later from click and response callbacks all
        // use the same activity.
        mActivity = getActivity();
        anInterface = (AstrologerInterface) getActivity();
        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // The adapter reports (day, type); the lambda swaps them into unSubcribe's (type, day)
        // order.
        adapter = new UnsubscribeParentAdapter(mActivity, (day, type) -> unSubcribe(type, day));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        rvUsubscribe.setLayoutManager(layoutManager);
        rvUsubscribe.setAdapter(adapter);

        presenter = new UnsubscribePresenter(this, mActivity);
        // The identity body is the device UDID plus the stored user id, placed in FbId or GplusId
        // by login type, with the other field left empty.
        CheckSubscriptionRequest postContent = new CheckSubscriptionRequest();
        postContent.setUdid(Util.getUdid(mActivity));
        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            postContent.setFbId(pref.getString("userid", ""));
            postContent.setGplusId("");
        } else {
            postContent.setFbId("");
            postContent.setGplusId(pref.getString("userid", ""));
        }
        postContent.setVersionCode(589);
        // Sub info always goes to the "kbz_sub_info" endpoint (or its default), whatever the
        // operator; only the unsubscribe step picks an endpoint by type.
        presenter.getSubInfo(pref.getString("kbz_sub_info", "https://api.vendor.example/kbz_subscription/sub_info"), postContent);

        return v;
    }

    @Override
    public void onLoadFailed(String error) {
        loading.dismiss();
        AlertforUser alertforUser =  new AlertforUser(error, view -> goToBack(), false, null);
        // Without a fragment manager the alert is skipped, and the user stays on this screen with
        // the loading dialog already gone.
        if (getFragmentManager() != null) {
            alertforUser.show(getFragmentManager(), "");
        }
    }

    @Override
    public void onLoadSubInfoSuccess(UnsubscribeResponse infoRes) {
        loading.dismiss();
        // Status "1" fills the list. Status "0" shows the server message, or a generic text when
        // that message is null or empty. Any other value, including null, shows the generic text.
        if (infoRes.getStatus() != null && infoRes.getStatus().equals("1")) {
            adapter.addAll(infoRes.getSubInfoList());
        } else if ("0".equals(infoRes.getStatus())) {
            if (!TextUtils.isEmpty(infoRes.getMessage())) {
                AlertforUser alertforUser =  new AlertforUser(infoRes.getMessage(),view -> goToBack(), false, null);
                if(getFragmentManager() != null){
                    alertforUser.show(getFragmentManager(), "");
                }
            }else {
                AlertforUser alertforUser =  new AlertforUser("Something went wrong!",view -> goToBack(), false, null);
                if(getFragmentManager() != null){
                    alertforUser.show(getFragmentManager(), "");
                }
            }
        } else {
            AlertforUser alertforUser =  new AlertforUser("Something went wrong!",view -> goToBack(), false, null);
            if(getFragmentManager() != null){
                alertforUser.show(getFragmentManager(), "");
            }
        }
    }

    @Override
    public void onUnSubscribeSuccess(ResponseGetDailyFortuneUnsubscribe responseGetDailyFortuneUnsubscribe) {
        loading.dismiss();
        // Here the status is numeric. A value of 1 opens a non-cancelable custom dialog with the
        // server message; anything else shows that message through AlertforUser.
        if (responseGetDailyFortuneUnsubscribe.getStatus() == 1) {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(mActivity);
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with a null parent because the dialog supplies its own window, so layout
            // params on the layout's root are ignored.
            View dialogView = inflater.inflate(R.layout.fill_announce, null);
            TextView txt = dialogView.findViewById(R.id.txt);
            Button btnOk = dialogView.findViewById(R.id.btn_ok);
            if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                txt.setTypeface(Util.ChangeTitleFont(mActivity));
            }
            txt.setText(responseGetDailyFortuneUnsubscribe.getMessage());
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            // The OK listener is attached after show(); this works because btnOk already belongs
            // to dialogView, which the dialog displays.
            dialog.show();
            btnOk.setOnClickListener(view -> {
                dialog.dismiss();
                goToBack();
            });
        } else {
            AlertforUser alertforUser =  new AlertforUser(responseGetDailyFortuneUnsubscribe.getMessage(), view -> goToBack(), false, null);
            if(getFragmentManager() != null){
                alertforUser.show(getFragmentManager(), "");
            }
        }
    }



    /**
     * A type of "telenor", "Atom" or "u9", ignoring case, selects the "kbz_unsub" endpoint; any
     * other type uses "unsubscribe". A null type throws when the button is pressed.
     */
    public void unSubcribe(String type, Integer day) {
        // Only opens a confirmation; nothing is sent until the positive button is pressed. Both
        // branches build an identical request and differ only in dialog text, which is Zawgyi
        // labels when "FONT_ZAWGYI" matches and English otherwise. For a day of 30, the English
        // message reads "Are you sure to unsubscribe for 30 days?".
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mActivity);
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            builder.setTitle(changeFont("ဖယ္႐ွားရန္"))
                    .setMessage(changeFont("ရက္ေပါင္း  " + day + "  ရက္အတ္ြက္ သတ္မွတ္ခ်က္ဖယ္႐ွားလိုပါသလာား။"))
                    .setPositiveButton(changeFont("ယံု"), (dialog, which) -> {
                        dialog.dismiss();
                        // The loading dialog from onCreateView is shown again and stays up until
                        // the view callback that answers this request dismisses it.
                        loading.show();
                        String url;
                        if (type.equalsIgnoreCase("telenor") || type.equalsIgnoreCase("Atom") || type.equalsIgnoreCase("u9")) {
                            url = pref.getString("kbz_unsub", "https://api.vendor.example/kbz_subscription/unsubscribe");
                        } else {
                            url = pref.getString("unsubscribe", "https://api.vendor.example/mpt_subscription/unsubscribe");
                        }
                        // The body matches the sub-info request plus the version name and the
                        // number of days being cancelled; ClickActionListener builds the same
                        // body.
                        PostContent content = new PostContent();
                        content.setUdid(Util.getUdid(mActivity));
                        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
                            content.setFbId(pref.getString("userid", ""));
                            content.setGplusId("");
                        } else {
                            content.setFbId("");
                            content.setGplusId(pref.getString("userid", ""));
                        }
                        content.setVersionCode(589);
                        content.setVersionName("5.8.9");
                        content.setDay(day);
                        // The result comes back through onUnSubscribeSuccess, which dismisses the
                        // loading dialog and decides by its numeric status.
                        presenter.unSubscribe(url, content);

                    })
                    .setNegativeButton(changeFont("ျငင္း"), (dialog, which) -> dialog.dismiss())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        } else {
            // changeFont wraps every label here too, the English ones included.
            builder.setTitle(changeFont("Unsubscribe"))
                    .setMessage(changeFont("Are you sure to unsubscribe for " + day + " days?"))
                    .setPositiveButton(changeFont("yes"), (dialog, which) -> {
                        dialog.dismiss();
                        loading.show();
                        String url;
                        if (type.equalsIgnoreCase("telenor") || type.equalsIgnoreCase("Atom") || type.equalsIgnoreCase("u9")) {
                            url = pref.getString("kbz_unsub", "https://api.vendor.example/kbz_subscription/unsubscribe");
                        } else {
                            url = pref.getString("unsubscribe", "https://api.vendor.example/mpt_subscription/unsubscribe");
                        }
                        PostContent content = new PostContent();
                        content.setUdid(Util.getUdid(mActivity));
                        if (pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
                            content.setFbId(pref.getString("userid", ""));
                            content.setGplusId("");
                        } else {
                            content.setFbId("");
                            content.setGplusId(pref.getString("userid", ""));
                        }
                        content.setVersionCode(589);
                        content.setVersionName("5.8.9");
                        content.setDay(day);
                        presenter.unSubscribe(url, content);

                    })
                    .setNegativeButton(changeFont("no"), (dialog, which) -> dialog.dismiss())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }
}
