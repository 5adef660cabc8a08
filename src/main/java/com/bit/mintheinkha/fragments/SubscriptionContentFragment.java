/*
 * Shows the signed-in user's subscription content in an expandable list and offers buttons to
 * subscribe again or unsubscribe. It loads the content once in onCreateView behind a loading
 * dialog, sending the udid, the ids from the stored login object and the app version. On success
 * the groups go to the adapter and the first group is expanded. A group-expand listener keeps at
 * most one group open.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.DailyFortuneUnsubscribeActivity;
import com.bit.mintheinkha.adapters.TodayFortuneSubscriContentExpAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseGetSubscriptionContent;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionContentFragment extends BaseFragment {
    public FragmentActivity mActivity;
    public AstrologerInterface anInterface;
    public SharedPreferences pref;
    public Button btnSubscriptionAgain, btnUnsubscribe;
    public ExpandableListView elv;

    public TodayFortuneSubscriContentExpAdapter expAdapter;

    public LogInObj logInObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_subscription_content, container, false);
        mActivity = getActivity();
        anInterface = (AstrologerInterface) getActivity();


        // Ids for the request come from this stored login object, not from the pref login type
        // used on the payment screen. The request below reads it directly, so one must already be
        // stored under fbloginobj.
        logInObj = PreferenceSingleton.newInstance(mActivity).getObject("fbloginobj", LogInObj.class);


        btnSubscriptionAgain = view.findViewById(R.id.btn_subscription_again);
        btnUnsubscribe = view.findViewById(R.id.btn_unsubscribe);
        elv = view.findViewById(R.id.elv);

        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            btnSubscriptionAgain.setTypeface(Util.ChangeTitleFont(mActivity));
            btnUnsubscribe.setTypeface(Util.ChangeTitleFont(mActivity));
        }


        expAdapter = new TodayFortuneSubscriContentExpAdapter();
        elv.setAdapter(expAdapter);

        // keep only one group expanded at a time
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet.
            private int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding a different group collapses the previous one: expanding 0 and then 2
                // collapses 0 and records 2, while re-expanding the same group collapses nothing.
                if (groupPosition != previousGroup)
                    elv.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });
        AlertDialog loading_sub_content = Util.getLoadingDialog(mActivity);
        loading_sub_content.show();
        PostContent sub_content_request = new PostContent();
        sub_content_request.setUdid(Util.getUdid(mActivity));
        sub_content_request.setFbId(logInObj.getFbid());
        sub_content_request.setGplusId(logInObj.getGplus());
        sub_content_request.setVersionCode(Util.getCurrentVersionCode(mActivity));
        sub_content_request.setVersionName(Util.getVersionName(mActivity));
        // The kbz_sub_content pref can override the endpoint URL.
        NetworkDataProvider.getInstance(mActivity).getSubscriptionContent(pref.getString("kbz_sub_content", "https://sub-api.example/kbz_subscription/sub_user_content"), sub_content_request).enqueue(new Callback<ResponseGetSubscriptionContent>() {
            @Override
            public void onFailure(Call<ResponseGetSubscriptionContent> call, Throwable t) {
                loading_sub_content.dismiss();
                Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseGetSubscriptionContent> call, Response<ResponseGetSubscriptionContent> response) {
                loading_sub_content.dismiss();
                // A null body, which Retrofit also gives for an error HTTP status, only shows a
                // toast.
                if (response != null && response.body() != null) {

                    expAdapter.setScriptionContentData(response.body().getSubscriptionContentGroupList());
                    // Expanding group 0 runs the listener above, which records it as the open
                    // group.
                    elv.expandGroup(0);


                } else {
                    Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Navigates through the host activity to the subscription payment screen.
        btnSubscriptionAgain.setOnClickListener(v -> anInterface.navigateToScreen(Constant.ScreenID.SUBSCRIBE_PAYMENT_SCREEN));
        // Unsubscribing is handled in its own activity, started directly rather than through the
        // host's navigation.
        btnUnsubscribe.setOnClickListener(v -> startActivity(new Intent(mActivity, DailyFortuneUnsubscribeActivity.class)));

        return view;
    }

}
