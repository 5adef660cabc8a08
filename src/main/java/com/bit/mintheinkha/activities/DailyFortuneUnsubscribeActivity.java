/*
 * Lists the user's current subscriptions, fetched from a server, and lets the user cancel one of
 * them or all of them at once. onCreate binds the views, loads the stored login object, attaches
 * an empty adapter and, when online, sends a check request whose successful response fills
 * checkSubscriptionList and the adapter. A row tap arrives through the adapter's delegate as a
 * position. After a confirmation dialog, that position selects the service type sent in the
 * unsubscribe request. The unsubscribe-all button follows the same confirm, post and announce
 * path, and the OK on each success alert relaunches the activity so the list is fetched again.
 */
package com.bit.mintheinkha.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.DailyFortuneUnsubscribeRecyclerAdapter;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.delegates.DailyFortuneUnsubscribeDelegate;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.CheckSubscription;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.ResponseDailyFortuneUnsubscribeAll;
import com.bit.mintheinkha.models.ResponseGetCheckSubscriptionOrNot;
import com.bit.mintheinkha.models.ResponseGetDailyFortuneUnsubscribe;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyFortuneUnsubscribeActivity extends BaseActivity {

    /**
     * Holds this same instance so the anonymous listeners and callbacks below can pass it as the
     * Context for dialogs, toasts, utility calls and the network provider.
     */
    public DailyFortuneUnsubscribeActivity mActivity;
    public TextView tvToolbar;
    public Toolbar toolbar;
    /**
     * Opened in onCreate from the private "pref" file. It supplies the font flag and the three
     * endpoint URLs read below.
     */
    public SharedPreferences pref;
    public RecyclerView rv;
    public Button btnUnsubscribeAll;
    public DailyFortuneUnsubscribeRecyclerAdapter dailyFortuneUnsubscribeRecyclerAdapter;
    /**
     * Read once in onCreate. Its fbid and gplus values go into the body of every request this
     * screen sends, so it must be loaded before any request is built.
     */
    public LogInObj logInObj;
    /**
     * Starts empty and is replaced, not appended to, by the list from a successful check response.
     * The per-row unsubscribe handler reads service types from it by position.
     */
    public ArrayList<CheckSubscription> checkSubscriptionList = new ArrayList<CheckSubscription>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, otherwise they find no
        // views.
        setContentView(R.layout.activity_daily_fortune_unsubscribe);

        toolbar = findViewById(R.id.toolbar);
        (tvToolbar) = findViewById(R.id.tv_toolbar);
        rv = findViewById(R.id.rv);
        btnUnsubscribeAll = findViewById(R.id.btn_unsubscribe_all);

        setupEdgeToEdge(toolbar, true);

        pref = getSharedPreferences("pref", MODE_PRIVATE);
        // Loads the login object stored under the key "fbloginobj", converted to LogInObj.
        logInObj = PreferenceSingleton.newInstance(this).getObject("fbloginobj", LogInObj.class);
        mActivity = DailyFortuneUnsubscribeActivity.this;

        // The toolbar's own title is blanked so only the text in tvToolbar shows. Making it the
        // support action bar with home-as-up lets the arrow reach onSupportNavigateUp.
        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.daily_fortune_unsubscribe));
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The alternate title typeface is applied only when the stored value equals "FONT_ZAWGYI",
        // ignoring case. A missing key falls back to the default, so the layout's own typefaces
        // stay.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            tvToolbar.setTypeface(Util.ChangeTitleFont(mActivity));
            btnUnsubscribeAll.setTypeface(Util.ChangeTitleFont(mActivity));
        }

        // The adapter is attached with no rows. Rows appear only after the check request below
        // succeeds with status "1".
        dailyFortuneUnsubscribeRecyclerAdapter = new DailyFortuneUnsubscribeRecyclerAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(dailyFortuneUnsubscribeRecyclerAdapter);

        // When offline, only a toast is shown and the list stays empty, but the delegate and
        // button listeners further down are still registered.
        if (Helpers.isOnline(mActivity)) {
            // This loading dialog is dismissed on each path of the check callback: a body, no
            // body, or a failure.
            final AlertDialog loadingDialog = Util.getLoadingDialog(mActivity);
            loadingDialog.show();

            PostContent content = new PostContent();

            content.setUdid(Util.getUdid(mActivity));
            content.setFbId(logInObj.getFbid());
            content.setGplusId(logInObj.getGplus());
            content.setVersionCode(Util.getCurrentVersionCode(mActivity));
            content.setVersionName(Util.getVersionName(mActivity));

            // The endpoint is read from preferences under "check_subscription", with a built-in
            // default URL when the key is absent. enqueue runs the call asynchronously, and
            // Retrofit on Android delivers the callbacks on the main thread, so they can touch
            // views.
            Call<ResponseGetCheckSubscriptionOrNot> checkSubscriptionOrNot = NetworkDataProvider.getInstance(mActivity).
                    getCheckSubscriptionOrNot(pref.getString("check_subscription", "https://api.example/mpt_subscription/check_subscription"), content);
            checkSubscriptionOrNot.enqueue(new Callback<ResponseGetCheckSubscriptionOrNot>() {
                @Override
                public void onResponse(Call<ResponseGetCheckSubscriptionOrNot> call, Response<ResponseGetCheckSubscriptionOrNot> response) {
                    // A null body, such as from a non-success HTTP status, falls to the else
                    // branch and only shows a generic toast.
                    if(response != null && response.body() != null){
                        loadingDialog.dismiss();
                        // Here the status is compared as the string "1". Any other value shows the
                        // server's message in an AlertforUser dialog and adds no rows.
                        if(response.body().getStatus().equalsIgnoreCase("1")){
                            // The list reference is swapped for the response's list, and the
                            // adapter receives that same list. Row positions reported later are
                            // used as indexes into it.
                            checkSubscriptionList = response.body().getCheckSubscriptionList();
                            dailyFortuneUnsubscribeRecyclerAdapter.addItems(checkSubscriptionList);
                        }
                        else {
                            new AlertforUser(response.body().getMessage()).show(getSupportFragmentManager(), "");
                        }
                    }
                    else{
                        loadingDialog.dismiss();
                        Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                    }
                }
                // Covers transport errors such as no connection or a timeout. The dialog is closed
                // and the list is left empty.
                @Override
                public void onFailure(Call<ResponseGetCheckSubscriptionOrNot> call, Throwable t) {
                    loadingDialog.dismiss();
                    Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Util.ShowToast(mActivity, "No Internet");
        }

        // The delegate reports the tapped row's position, which must match the order of the list
        // handed to addItems, because the OK handler indexes checkSubscriptionList with it.
        dailyFortuneUnsubscribeRecyclerAdapter.setDailyFortuneUnsubscribeDelegate(new DailyFortuneUnsubscribeDelegate() {
            @Override
            public void onClickUnsubscribe(final int position) {
                if (Helpers.isOnline(mActivity)) {

                    // The confirmation dialog is built from the shared "sure" layout and made
                    // non-cancelable, so it closes only through its OK or Cancel button.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    LayoutInflater inflater = LayoutInflater.from(mActivity);
                    View view = inflater.inflate(R.layout.dialog_daily_fortune_unsubscribe_sure, null);

                    // The title view is cast to CustomTextView but used only through the TextView
                    // API.
                    TextView tvTitle = (CustomTextView) view.findViewById(R.id.tv_title);
                    Button btnOk = view.findViewById(R.id.btn_ok);
                    Button btnCancel = view.findViewById(R.id.btn_cancel);

                    if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                        tvTitle.setTypeface(Util.ChangeTitleFont(mActivity));
                        btnOk.setTypeface(Util.ChangeTitleFont(mActivity));
                        btnCancel.setTypeface(Util.ChangeTitleFont(mActivity));
                    }

                    builder.setCancelable(false);
                    builder.setView(view);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The confirmation is closed before the loading dialog opens, so the
                            // two never show together.
                            dialog.dismiss();

                            final AlertDialog loadingDialog = Util.getLoadingDialog(mActivity);
                            loadingDialog.show();

                            PostContent content = new PostContent();

                            content.setUdid(Util.getUdid(mActivity));
                            content.setFbId(logInObj.getFbid());
                            content.setGplusId(logInObj.getGplus());
                            content.setVersionCode(Util.getCurrentVersionCode(mActivity));
                            content.setVersionName(Util.getVersionName(mActivity));
                            // The day value is the tapped row's service type. For example, tapping
                            // the third row (position 2) sends
                            // checkSubscriptionList.get(2).getServiceType().
                            content.setDay(checkSubscriptionList.get(position).getServiceType());

                            // The endpoint comes from the "unsubscribe" preference key, with a
                            // built-in default.
                            Call<ResponseGetDailyFortuneUnsubscribe> dailyFortuneUnsubscribe = NetworkDataProvider.getInstance(mActivity).
                                    getDailyFortuneUnsubscribe(pref.getString("unsubscribe", "https://api.example/mpt_subscription/unsubscribe"), content);
                            dailyFortuneUnsubscribe.enqueue(new Callback<ResponseGetDailyFortuneUnsubscribe>() {
                                @Override
                                public void onResponse(Call<ResponseGetDailyFortuneUnsubscribe> call, Response<ResponseGetDailyFortuneUnsubscribe> response) {
                                    // The loading dialog is dismissed first, whatever the body
                                    // holds.
                                    loadingDialog.dismiss();
                                    if(response != null && response.body() != null){
                                        // Unlike the check response, this status is compared as an
                                        // integer equal to 1.
                                        if(response.body().getStatus() == 1) {

                                            // On success, a non-cancelable alert built from the
                                            // fill_announce layout shows the server's message, and
                                            // its OK button is the only way out.
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                                            View view = getLayoutInflater().inflate(R.layout.fill_announce, null);

                                            TextView txt = view.findViewById(R.id.txt);
                                            Button btnOk = view.findViewById(R.id.btn_ok);

                                            if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                                                txt.setTypeface(Util.ChangeTitleFont(mActivity));
                                            }

                                            txt.setText(response.body().getMessage());

                                            builder.setView(view);
                                            builder.setCancelable(false);
                                            final AlertDialog successAlert = builder.create();
                                            successAlert.show();

                                            btnOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    // OK is honoured only while online, because the
                                                    // relaunch immediately repeats the check request.
                                                    // When offline, the alert stays open and a toast
                                                    // appears.
                                                    if (Helpers.isOnline(mActivity)) {
                                                        successAlert.dismiss();
                                                        // Calling finish and then startActivity with the
                                                        // same intent creates a fresh instance, whose
                                                        // onCreate reloads the list so the cancelled
                                                        // subscription disappears.
                                                        finish();
                                                        startActivity(getIntent());
                                                    } else {
                                                        Util.ShowToast(mActivity, "No Internet");
                                                    }
                                                }
                                            });
                                        }
                                        else {
                                            // A status other than 1 shows the server's message and
                                            // leaves the list unchanged.
                                            new AlertforUser(response.body().getMessage()).show(getSupportFragmentManager(), "");
                                        }
                                    }
                                    else{
                                        Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onFailure(Call<ResponseGetDailyFortuneUnsubscribe> call, Throwable t) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Util.ShowToast(mActivity, "No Internet");
                }
            }
        });

        // Cancels every subscription in one request. The flow mirrors the per-row handler but does
        // not depend on checkSubscriptionList or any position.
        btnUnsubscribeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Helpers.isOnline(mActivity)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    LayoutInflater inflater = LayoutInflater.from(mActivity);
                    View view1 = inflater.inflate(R.layout.dialog_daily_fortune_unsubscribe_sure, null);

                    TextView tvTitle = (CustomTextView) view1.findViewById(R.id.tv_title);
                    Button btnOk = view1.findViewById(R.id.btn_ok);
                    Button btnCancel = view1.findViewById(R.id.btn_cancel);

                    if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                        tvTitle.setTypeface(Util.ChangeTitleFont(mActivity));
                        btnOk.setTypeface(Util.ChangeTitleFont(mActivity));
                        btnCancel.setTypeface(Util.ChangeTitleFont(mActivity));
                    }

                    // The dialog is non-cancelable, so only OK or Cancel closes it.
                    builder.setCancelable(false);
                    builder.setView(view1);
                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    btnOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                            final AlertDialog loadingDialog = Util.getLoadingDialog(mActivity);
                            loadingDialog.show();

                            // The body carries the same identity and version fields as the check
                            // request, with no day value.
                            PostContent content = new PostContent();

                            content.setUdid(Util.getUdid(mActivity));
                            content.setFbId(logInObj.getFbid());
                            content.setGplusId(logInObj.getGplus());
                            content.setVersionCode(Util.getCurrentVersionCode(mActivity));
                            content.setVersionName(Util.getVersionName(mActivity));

                            // The endpoint comes from the "unsubscribe_all" preference key, with a
                            // built-in default.
                            Call<ResponseDailyFortuneUnsubscribeAll> dailyFortuneUnsubscribeAll = NetworkDataProvider.getInstance(mActivity).
                                    getDailyFortuneUnsubscribeAll(pref.getString("unsubscribe_all", "https://api.example/unsubscribe_all/app_unsubscribe_all"), content);
                            dailyFortuneUnsubscribeAll.enqueue(new Callback<ResponseDailyFortuneUnsubscribeAll>() {
                                @Override
                                public void onResponse(Call<ResponseDailyFortuneUnsubscribeAll> call, Response<ResponseDailyFortuneUnsubscribeAll> response) {
                                    loadingDialog.dismiss();
                                    // No status field is checked here. Any non-null body has its
                                    // message shown, and OK relaunches the activity the same way
                                    // as after a single unsubscribe.
                                    if(response != null && response.body() != null){
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                                        View view = getLayoutInflater().inflate(R.layout.fill_announce, null);

                                        TextView txt = view.findViewById(R.id.txt);
                                        Button btnOk = view.findViewById(R.id.btn_ok);

                                        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                                            txt.setTypeface(Util.ChangeTitleFont(mActivity));
                                        }

                                        txt.setText(response.body().getMessage());

                                        builder.setView(view);
                                        builder.setCancelable(false);
                                        final AlertDialog successAlert = builder.create();
                                        successAlert.show();

                                        btnOk.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // As in the single-unsubscribe alert, the relaunch
                                                // is allowed only while online.
                                                if (Helpers.isOnline(mActivity)) {
                                                    successAlert.dismiss();
                                                    finish();
                                                    startActivity(getIntent());
                                                } else {
                                                    Util.ShowToast(mActivity, "No Internet");
                                                }
                                            }
                                        });
                                    }
                                    else{
                                        // A response without a body gets only a toast, and the
                                        // screen is not relaunched.
                                        Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onFailure(Call<ResponseDailyFortuneUnsubscribeAll> call, Throwable t) {
                                    loadingDialog.dismiss();
                                    Toast.makeText(mActivity, "Something Wrong", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Util.ShowToast(mActivity, "No Internet");
                }
            }
        });
    }

    /**
     * The toolbar's up arrow behaves like the back button. Returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
