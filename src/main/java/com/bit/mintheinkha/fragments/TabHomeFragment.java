/*
 * Builds and runs the home tab. It inflates the view binding, refreshes stored remote config when
 * its interval has passed, and wires the cards and the horizontal astrologer carousel to screen
 * changes through the host activity. Data loads go through TabHomePresenter, which calls back into
 * the TabView methods here. The slider loads on every view creation; the weekly summary,
 * astrologer list and header login load only on a new day or when the cached list is empty. Three
 * shared success flags decide when the loading panel gives way to content, while any failure
 * reveals content at once. Results saved in Prefs are read back in onResume to toggle the toolbar
 * and summary card.
 */
package com.bit.mintheinkha.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.util.Predicate$$ExternalSyntheticLambda1;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.LiveBookingListActivity;
import com.bit.mintheinkha.adapters.TabHomeAstrologyAdapter;
import com.bit.mintheinkha.contracts.TabHomeContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.databinding.TabHomeFragmentBinding;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.ConfigResponse;
import com.bit.mintheinkha.models.HomePageSlider;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.astrologer.ResultArray;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.TabHomePresenter;
import com.bit.mintheinkha.util.ApiConstants;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabHomeFragment extends BaseFragment implements TabHomeContract.TabView, View.OnClickListener {

    /**
     * Set in onCreateView, and every other method reads views through it, so all of them rely on
     * that method having run first.
     */
    public TabHomeFragmentBinding binding;

    /**
     * Host activity captured in onCreateView, and also cast to AstrologerInterface and
     * AppCompatActivity below, so the host must be both.
     */
    public FragmentActivity mActivity;

    /**
     * Built with this fragment as its view; its load results arrive through the onLoad callbacks
     * below.
     */
    public TabHomePresenter presenter;

    public TabHomeAstrologyAdapter adapter;

    /**
     * Same object as mActivity, cast once; every screen change in this class goes through it.
     */
    public AstrologerInterface anInterface;

    /**
     * Each of the three loads sets its own flag, and the loading panel is hidden only once all
     * three are true. The weekly and astrologer flags are never set back to false here;
     * heLoginSuccessFlag is cleared when the first carrier step fails and is about to retry.
     */
    public boolean weeklySummarySuccessFlag = false;
    public boolean heLoginSuccessFlag = false;
    public boolean astrologerSuccessFlag = false;

    /**
     * Created by showAskBaydinDialog, which overwrites it on each call; it is null before the
     * first dialog and again after onDestroyView.
     */
    public Dialog askDialog;

    public SharedPreferences pref;

    /**
     * Once set, blocks any further subscription navigation from onLoadHeLoginSuccess, so at most
     * one of the two carrier branches opens that screen per fragment instance.
     */
    public boolean isAlreadyCalled = false;

    /**
     * True only when the host already holds the named runtime permission; it never asks for one.
     */
    public boolean hadPermission(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = TabHomeFragmentBinding.inflate(inflater, container, false);
        mActivity = getActivity();
        // The presenter exists before any request below is made, so its callbacks always have a
        // view to land on.
        presenter = new TabHomePresenter(this, mActivity);

        // Throws ClassCastException if the host activity does not implement AstrologerInterface.
        anInterface = (AstrologerInterface) mActivity;

        setAnimation(binding.getRoot());

        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // Refresh the remote config once the configured interval (in seconds) has passed
        if (Helpers.isOnline(mActivity)) {
            boolean configExpired;
            try {
                // lastconfigtime is written in milliseconds after a successful config fetch and
                // defaults to 0, so a device with no stored time sees a very large gap and
                // normally counts as expired.
                long editTime = PreferenceSingleton.newInstance(mActivity).getLong("lastconfigtime", 0);
                double configInterval = pref.getInt("config_interval", ApiConstants.CONFIG_INTERVAL_DEFAULT);
                // Elapsed seconds since the last fetch: stored and current times 7,200,000 ms
                // apart give 7200.0, which exceeds an interval of 3600 and triggers a fetch.
                double difference = (Util.getSystemCurrentTime() - editTime) / 1000.0;

                configExpired = difference > configInterval;
            } catch (Exception e) {
                // Any failure while reading the stored values skips the refresh instead of
                // breaking view creation.
                configExpired = false;
            }

            if (configExpired) {
                NetworkDataProvider.getInstance(mActivity).getConfig().enqueue(new Callback<ConfigResponse>() {
                    @Override
                    public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                        try {
                            // The timestamp is written last, so if storing the body or reading its
                            // weekly link throws, the time is not saved and the next view creation
                            // tries again.
                            PreferenceSingleton.newInstance(mActivity).putObject("congobj", response.body());
                            Prefs.setWeeklyLink(Prefs.getPrefs(), response.body().getWeeklyLink());
                            PreferenceSingleton.newInstance(mActivity).putLong("lastconfigtime", Util.getSystemCurrentTime());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ConfigResponse> call, Throwable t) {
                        // Only logs; lastconfigtime is left as it was, so the next view creation
                        // retries.
                        FirebaseCrashlytics.getInstance().log(t.getMessage());
                    }
                });
            }
        }


        // A tap on an astrologer opens that astrologer's detail screen.
        adapter = new TabHomeAstrologyAdapter(mActivity, new Predicate$$ExternalSyntheticLambda1(this, 9));
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvAstrologer.setLayoutManager(horizontalLayoutManager);
        binding.rvAstrologer.setAdapter(adapter);

        pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // The stored value must equal the key name itself, ignoring case; an absent value reads as
        // empty and leaves the layout fonts in place.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
            Typeface zawgyi = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Zawgyi-One.ttf");
            binding.forceDownload.setTypeface(zawgyi);
            binding.tvAnswer.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvAsk.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvDaily.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvTitleAstrologer.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvTitleService.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvUserName.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvWeeklySummary.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvTarot.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvAskLive.setTypeface(Util.ChangeTitleFont(mActivity));
            binding.tvScrollingHeader.setTypeface(Util.ChangeTitleFont(mActivity));
        }

        // Same dialog as the forced update, but cancelable, since false is passed.
        binding.forceDownload.setOnClickListener(v -> showDownloadChooserDialog(false));
        binding.cvDirectAsk.setOnClickListener(this);
        binding.cvAnswer.setOnClickListener(this);
        binding.cvDaily.setOnClickListener(this);
        binding.llAllAstrologer.setOnClickListener(this);
        binding.llMore.setOnClickListener(this);
        binding.cvTarot.setOnClickListener(this);
        binding.cvAskLive.setOnClickListener(this);

        // A TextView marquee only scrolls while the view is selected, so this starts the scrolling
        // header.
        binding.tvScrollingHeader.setSelected(true);

        FirebaseApp.initializeApp(mActivity);


        // Forced update needs force_upate equal to "1", a non-empty version and an installed
        // version code below it; stored "42" against installed 40 opens a non-cancelable dialog.
        // parseInt throws NumberFormatException on a non-numeric version.
        if (pref.getString("force_upate", "0").equals("1") && !pref.getString("version", "0").equalsIgnoreCase("")
                && Util.getCurrentVersionCode(mActivity) < Integer.parseInt(pref.getString("version", "0"))) {
            showDownloadChooserDialog(true);
        } else {
            // Without a forced update, a newer stored version only shows the optional download
            // button; an empty version leaves the button as the layout set it.
            if (!pref.getString("version", "0").equalsIgnoreCase("")) {
                if (Integer.parseInt(pref.getString("version", "0")) > Util.getCurrentVersionCode(mActivity)) {
                    binding.forceDownload.setVisibility(View.VISIBLE);
                } else {
                    binding.forceDownload.setVisibility(View.GONE);
                }
            }
        }


        // Day-of-year values repeat every year, so the same date one year later matches the stored
        // day and counts as already fetched.
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        //Home page slider
        String homePageSlider = pref.getString("slider_homepage", "https://api.service.example/slider/homepage");
        // Runs on every view creation, independent of the daily check below.
        presenter.getHomePageSlider(mActivity, homePageSlider);

        // Network fetch runs when the stored day differs from today or the cached astrologer
        // list is empty. The day is saved before the requests, so a failed fetch is not retried
        // that day unless the cache is still empty.
        if (Prefs.getDayOfYear() != dayOfYear || Prefs.getHomepageAstrologers(pref).size() == 0) {
            Prefs.setDayOfYear(dayOfYear);
            // The content panel is hidden here and returns only when all three flags are true or a
            // load fails.
            binding.llLoading.setVisibility(View.VISIBLE);
            binding.upper.setVisibility(View.GONE);

            String weeklyUrl = pref.getString("user_info", "https://backend.example/weekly/summary");
            presenter.getWeeklySummary(mActivity, weeklyUrl);

            String astrologersUrl = pref.getString("astrologer_by_type", "https://backend.example/astrologer_profile/astrologer_list_by_type");
            presenter.getAstrologers(mActivity, astrologersUrl, "home", "");

            String url = pref.getString("mpthe_login", "http://apiv2.service.example/he_mpt/mpt_msisdn");
            // Starts the header login chain with carrier tag 77777; onLoadHeLoginSuccess may
            // follow it with a second request tagged 99999.
            presenter.getHeLogin(url, "77777");
        } else {
            // Cached path: no request is made and no success flag changes; the carousel is
            // refilled from the list that onLoadAstrologersSuccess saved.
            adapter.clearAll();
            adapter.addAll(Prefs.getHomepageAstrologers(pref));
        }

        // requireContext throws IllegalStateException if the fragment is not attached at this
        // point.
        OtherFragment.checkAppSignature(requireContext());
        return binding.getRoot();
    }

    /**
     * Replaces the carousel contents and caches a copy of the list in pref, so views created later
     * on the same day skip the request. The panel swap still waits for the other two flags.
     */
    @Override
    public void onLoadAstrologersSuccess(List<ResultArray> astrologers) {
        astrologerSuccessFlag = true;
        adapter.clearAll();
        adapter.addAll(astrologers);
        Prefs.setHomepageAstrologer(pref, new ArrayList<>(astrologers));
        if (astrologerSuccessFlag && weeklySummarySuccessFlag && heLoginSuccessFlag) {
            binding.llLoading.setVisibility(View.GONE);
            binding.upper.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        // Any single failure reveals the content panel regardless of the flags, so the page can
        // appear with some sections still unfilled.
        binding.llLoading.setVisibility(View.GONE);
        binding.upper.setVisibility(View.VISIBLE);
    }

    /**
     * Two-step chain keyed by the carrier tag passed back. Status 1 on 77777 marks success and may
     * open the subscription screen; any other status retries against telhe_login with 99999. A
     * 99999 reply always marks success and either opens subscription or blanks the stored
     * subscription phone and payment id. Any other tag is ignored.
     */
    @Override
    public void onLoadHeLoginSuccess(ResponseGetPhoneLogin data, String carrier) {
        if (carrier.equals("77777")) {
            if (data.getStatus() == 1) {
                heLoginSuccessFlag = true;
                if (astrologerSuccessFlag && weeklySummarySuccessFlag) {
                    binding.llLoading.setVisibility(View.GONE);
                    binding.upper.setVisibility(View.VISIBLE);
                }
                if (getActivity() != null && !isAlreadyCalled) {
                    isAlreadyCalled = true;
                    // This is the host's own intent object, so the operator extra stays on it for
                    // anything that reads that intent later.
                    Intent intent = mActivity.getIntent();
                    intent.putExtra("operator", "mpt");
                    anInterface.navigateToScreen(Constant.ScreenID.SUBSCRIPTION_SCREEN, intent);
                }
            } else {
                heLoginSuccessFlag = false;
                String url = pref.getString("telhe_login", "http://hecheck.operator.example/msisdn_check/json");
                presenter.getHeLogin(url, "99999");
            }

        } else if (carrier.equals("99999")) {
            // Set before the status check because a 99999 reply ends the chain either way, so the
            // loading panel must not wait on it further.
            heLoginSuccessFlag = true;
            if (astrologerSuccessFlag && weeklySummarySuccessFlag) {
                binding.llLoading.setVisibility(View.GONE);
                binding.upper.setVisibility(View.VISIBLE);
            }
            if (data.getStatus() == 1) {
                if (getActivity() != null && !isAlreadyCalled) {
                    isAlreadyCalled = true;
                    Intent intent = mActivity.getIntent();
                    intent.putExtra("operator", "telenor");
                    anInterface.navigateToScreen(Constant.ScreenID.SUBSCRIPTION_SCREEN, intent);
                }
            } else {
                Prefs.setSubscriptionPhone("");
                Prefs.setSubscriptionPaymentId("");
            }

        }
    }

    /**
     * Adds one slide per item without clearing earlier slides, then configures cycling and the
     * indicator once after the loop.
     */
    @Override
    public void onLoadHomePageSliderSuccess(List<HomePageSlider> homePageSliders) {
        //process images

        RequestOptions requestOptions = new RequestOptions();
        // Images are not cached on disk, so each load fetches them again; default_slider is shown
        // both while loading and when a load fails.
        requestOptions = requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_slider).error(R.drawable.default_slider);

        for (int i = 0; i < homePageSliders.size(); i++) {
            BaseSliderView sliderView = new DefaultSliderView(getActivity());
            String url = homePageSliders.get(i).getImage();

            sliderView.image(url)
                    .description(homePageSliders.get(i).getType())
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(true)
                    .setOnImageLoadListener(new BaseSliderView.ImageLoadListener() {
                        @Override
                        public void onStart(BaseSliderView target) {
                        }

                        @Override
                        public void onEnd(boolean result, BaseSliderView target) {
                        }

                        @Override
                        public void onDrawableLoaded(Drawable drawable) {
                        }
                    });

            // A final copy of the index is needed for the lambda, so each slide's click opens the
            // link at its own position through presenter.openLink.
            final int position = i;
            sliderView.setOnSliderClickListener(slider -> presenter.openLink(mActivity, homePageSliders, position));

            binding.slider.addSlider(sliderView);
        }
        binding.slider.setPresetTransformer(SliderLayout.Transformer.Default);
        binding.slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        binding.slider.setCustomAnimation(new DescriptionAnimation());
        // Each slide shows for 4000 ms, and because false is passed below, touching the slider
        // does not stop the cycling.
        binding.slider.setDuration(4000);
        binding.slider.startAutoCycle();
        binding.slider.stopCyclingWhenTouch(false);
        binding.slider.setCustomIndicator(binding.sliderIndicator);
    }

    /**
     * Status 0 means there is no summary, so the toolbar is shown. Any other status saves name and
     * text in Prefs for onResume and fills the card views at once.
     */
    @Override
    public void onLoadWeeklySummarySuccess(WeeklySummaryResponse data) {
        weeklySummarySuccessFlag = true;
        if (data.getStatus() == 0) {
            Prefs.setToolbarShouldShow(true);
        } else {
            Prefs.setToolbarShouldShow(false);
            Prefs.setUserName(data.getName());
            Prefs.setWeeklySummary(data.getText());
            binding.tvUserName.setText(data.getName());
            binding.tvWeeklySummary.setText(data.getText());
        }
        if (astrologerSuccessFlag && weeklySummarySuccessFlag && heLoginSuccessFlag) {
            binding.llLoading.setVisibility(View.GONE);
            binding.upper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared listener for the home cards and the ask dialog's four cards; the dialog cards dismiss
     * the dialog after navigating. Daily, all-astrologers and live booking first check
     * connectivity and show a toast when offline.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cv_ask) {
            anInterface.navigateToScreen(Constant.ScreenID.ASK_SCREEN);
            if (askDialog.isShowing())
                askDialog.dismiss();
        } else if (v.getId() == R.id.cv_answer) {
            anInterface.navigateToScreen(Constant.ScreenID.ANSWER_SCREEN);
        } else if (v.getId() == R.id.cv_daily) {
            if (Helpers.isOnline(mActivity))
                anInterface.navigateToScreen(Constant.ScreenID.DAILY_SCREEN);
            else Util.ShowToast(mActivity, "No Internet");
        } else if (v.getId() == R.id.ll_all_astrologer) {
            if (Helpers.isOnline(mActivity))
                anInterface.navigateToScreen(Constant.ScreenID.ALL_ASTROLOGERS_SCREEN);
            else Util.ShowToast(mActivity, "No Internet");
        } else if (v.getId() == R.id.ll_more) {
            anInterface.navigateToScreen(Constant.ScreenID.WEEKLY_SCREEN);
        } else if (v.getId() == R.id.cv_baby) {
            anInterface.navigateToScreen(Constant.ScreenID.BABY_NAMING_SCREEN);
            if (askDialog.isShowing())
                askDialog.dismiss();
        } else if (v.getId() == R.id.cv_business) {
            anInterface.navigateToScreen(Constant.ScreenID.BUSINESS_NAMING_SCREEN);
            if (askDialog.isShowing())
                askDialog.dismiss();
        } else if (v.getId() == R.id.cv_choose_good_day) {
            anInterface.navigateToScreen(Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);
            if (askDialog.isShowing())
                askDialog.dismiss();
        } else if (v.getId() == R.id.cv_tarot) {
            anInterface.navigateToScreen(Constant.ScreenID.TAROT_SCREEN);
        } else if (v.getId() == R.id.cv_ask_live) {
            if (Helpers.isOnline(mActivity))
                startActivity(new Intent(mActivity, LiveBookingListActivity.class));
            else
                Util.ShowToast(mActivity, "No Internet");
        } else if (v.getId() == R.id.cv_direct_ask) {
            showAskBaydinDialog();
        }

    }

    /**
     * Reapplies the toolbar choice saved by onLoadWeeklySummarySuccess. A shown toolbar hides the
     * summary card; a hidden one fills the card from Prefs, so the cached text appears even when
     * no request ran in this session. An in-app messaging event named tarot is triggered on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Prefs.isToolbarShouldShow()) {
            ((AppCompatActivity) mActivity).getSupportActionBar().show();
            binding.cvSummary.setVisibility(View.GONE);
        } else {
            ((AppCompatActivity) mActivity).getSupportActionBar().hide();

            binding.tvUserName.setText(Prefs.getUserName());
            binding.tvWeeklySummary.setText(Prefs.getWeeklySummary());
            binding.cvSummary.setVisibility(View.VISIBLE);
        }
        FirebaseInAppMessaging.getInstance().triggerEvent("tarot");
    }

    @Override
    public void onStop() {
        // Shows the action bar again so the screen that follows does not inherit the one onResume
        // may have hidden.
        super.onStop();
        ((AppCompatActivity) mActivity).getSupportActionBar().show();
    }

    @Override
    public void onDestroyView() {
        // Dismissing before the view goes away avoids leaking a dialog window that still belongs
        // to the activity.
        if (askDialog != null && askDialog.isShowing()) {
            askDialog.dismiss();
        }
        askDialog = null;
        super.onDestroyView();
    }

    /**
     * Plays the fall-down animation on the root view once, at creation time.
     */
    public void setAnimation(View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.layout_animation_fall_down);
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Builds a fresh dialog on each call and stores it in askDialog so onClick and onDestroyView
     * can dismiss it. The prompt text comes from pref, with the built-in text as fallback, and the
     * four cards are routed through this fragment's onClick.
     */
    public final void showAskBaydinDialog() {
        askDialog = new Dialog(mActivity);
        askDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        askDialog.setContentView(R.layout.dialog_ask_baydin);
        WindowManager.LayoutParams lp = askDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog spans the full screen width and sizes its height to its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        askDialog.getWindow().setAttributes(lp);
        askDialog.setCancelable(true);
        askDialog.setCanceledOnTouchOutside(true);
        askDialog.show();

        CardView cvAsk = askDialog.findViewById(R.id.cv_ask);
        CardView cvBaby = askDialog.findViewById(R.id.cv_baby);
        CardView cvBusiness = askDialog.findViewById(R.id.cv_business);
        CardView cvChooseGoodDay = askDialog.findViewById(R.id.cv_choose_good_day);
        CustomTextView tvMsg = askDialog.findViewById(R.id.tv_dialog_warning_msg);
        tvMsg.setText(pref.getString("question_type_popup_message",
                "\u1031\u1017 \u1012\u1004\u1039\u1031\u1019\u1038 \u103b\u1019 \u1014\u1039\u1038 \u107f\u1015\u102e\u1038 \u1009\u102c \u100f\u1039\u1015\u1030\u1031\u1007\u102c\u1039 \u1001 \u1031\u1015\u1038 \u1031\u1001\u103a \u107f\u1015\u102e\u1038 \u1015\u102b \u1000 (\u1044\u1048)\u1014\u102c \u101b\u102e\u1021\u1010\u103c\u1004\u1039\u1038 \u1021\u1031\u103b\u1016 \u1021\u101e\u1036\u1016\u102d\u102f\u1004\u1039 \u103b\u1015 \u1014\u1039\u101b\u1019\u100a\u1039\u103b\u1016 \u1005\u1039\u101e\u100a\u1039\u104b"));
        cvAsk.setOnClickListener(this);
        cvBaby.setOnClickListener(this);
        cvBusiness.setOnClickListener(this);
        cvChooseGoodDay.setOnClickListener(this);

    }

    /**
     * With force true, neither back nor an outside touch closes the dialog, which leaves the store
     * icon as its only action. The title shows new_version from pref, or "0" when absent, and the
     * icon hands off to presenter.playstoreDownload.
     */
    public final void showDownloadChooserDialog(boolean force) {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_choosedownload);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();

        ImageView playstore = dialog.findViewById(R.id.playstore);
        TextView tvTitleVersion = dialog.findViewById(R.id.tvTitleVersion);
        tvTitleVersion.setText("Download Latest Version \n Version  " + pref.getString("new_version", "0"));

        playstore.setOnClickListener(v -> presenter.playstoreDownload());
    }

}
