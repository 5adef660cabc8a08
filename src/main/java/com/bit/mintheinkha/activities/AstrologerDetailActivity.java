/*
 * Shows an astrologer's profile screen. It reads the astrologer id and origin tag from the
 * launching intent, then sends three separate requests through presenters: profile detail, other
 * astrologers and reviews. The bio and image sections stay hidden behind a loading view until all
 * three success callbacks have set their flags, or until any failure callback reveals them. The
 * detail response also supplies the question types listed in the ask dialog, whose choices forward
 * to MainActivity with a screen id, astrologer id and name, or open the live booking list. Voting
 * posts the chosen rating and then locks the rating bar.
 */
package com.bit.mintheinkha.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.AstroDetailQuestionTypesAdapter;
import com.bit.mintheinkha.adapters.AstrologerReviewAdapter;
import com.bit.mintheinkha.adapters.TabHomeAstrologyAdapter;
import com.bit.mintheinkha.contracts.AstrolgerDetailContract;
import com.bit.mintheinkha.contracts.AstrolgerReviewContract;
import com.bit.mintheinkha.contracts.TabHomeContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.delegates.AstroQuestionTypesDelegate;
import com.bit.mintheinkha.delegates.OnClickAstrologerListener;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.HomePageSlider;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.astrologer.ResultArray;
import com.bit.mintheinkha.models.astrologerDetail.AstroQuestionType;
import com.bit.mintheinkha.models.astrologerDetail.AstrologerDetailResponse;
import com.bit.mintheinkha.models.astrologerReview.AstrologerReviewResponse;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.presenters.AstrologerDetailPresenter;
import com.bit.mintheinkha.presenters.AstrologerReviewPresenter;
import com.bit.mintheinkha.presenters.TabHomePresenter;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the view for three presenters at once, so success and failure callbacks from the detail,
 * astrologer-list and review requests all land on this activity in whatever order they finish.
 */
public class AstrologerDetailActivity extends BaseActivity
        implements AstrolgerDetailContract.AstroDetailView,
        TabHomeContract.TabView,
        AstrolgerReviewContract.AstroReviewView, View.OnClickListener {


    //view
    public CircleImageView ivProfile;
    /**
     * tvSeeAll gets an underlined label in onCreate, and tvToolbarTitle and btnAsk get the Zawgyi
     * font loaded from assets.
     */
    public CustomTextView astroName, tvBio, tvAstroRating, tvToolbarTitle, tvSeeAll;
    public RatingBar userRating;
    public Button btnVote, btnAsk;
    public LinearLayout loading, llAll, llReview;
    //model
    public String astrologerId = "", astrologerName = "", mainpage = "";
    //presenter
    public AstrologerDetailPresenter presenter;
    /**
     * Used here only to fetch the strip of other astrologers; its other view callbacks are left
     * empty below.
     */
    public TabHomePresenter homePresenter;
    public AstrologerReviewPresenter astrologerReviewPresenter;
    public RecyclerView rvAstrologer, rvReview;
    public TabHomeAstrologyAdapter adapter;
    public AstrologerReviewAdapter reviewAdapter;
    public ImageView ivBack;

    /**
     * Null until the ask button is pressed; each press builds a new dialog and overwrites this
     * reference.
     */
    public Dialog askDialog;
    public AstroDetailQuestionTypesAdapter questionTypesAdapter;
    public CardView cvBio;
    public LinearLayout imageholder;

    /**
     * Each flag is set by exactly one success callback, and showDetails reveals the content only
     * once all three are true, whatever order the responses arrive in.
     */
    public boolean astroDetailFinish = false,
            otherAstroFinish = false,
            reviewFinish = false;
    /**
     * Starts empty, so a dialog opened before the detail response arrives is handed an empty list
     * of question types.
     */
    public List<AstroQuestionType> astroQuestionTypeList = new ArrayList<>();

    public List<AstroQuestionType> getAstroQuestionTypeList() {
        return astroQuestionTypeList;
    }

    /**
     * Replaces the reference rather than copying items, so an adapter built earlier keeps pointing
     * at the list it was given.
     */
    public void setAstroQuestionTypeList(List<AstroQuestionType> astroQuestionTypeList) {
        this.astroQuestionTypeList = astroQuestionTypeList;
    }

    /**
     * Maps the origin tag into the result extra: "astrologer_detail" becomes "home",
     * "astrologer_list" stays "astrologer_list", and anything else, including the default "",
     * becomes "". The result is set before super.onBackPressed finishes the activity, so the
     * caller receives it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("mainpage", mainpage.equals("astrologer_detail") ? "home" :
                mainpage.equals("astrologer_list") ? "astrologer_list" : "");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    /**
     * Each case dismisses the ask dialog before leaving. The live case opens the booking list only
     * when online and otherwise shows a toast. Every other case forwards to MainActivity with a
     * screen id plus the astrologer id and name.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AstrologerDetailActivity.this, MainActivity.class);
        intent.putExtra("mainpage", mainpage);
        switch (v.getId()) {
            case R.id.cv_ask_live:
                if (askDialog.isShowing()) {
                    askDialog.dismiss();
                }
                if (Helpers.isOnline(AstrologerDetailActivity.this)) {
                    startActivity(new Intent(AstrologerDetailActivity.this, LiveBookingListActivity.class));
                } else {
                    Util.ShowToast(AstrologerDetailActivity.this, "No Internet");
                }
                break;
            case R.id.cv_baby:
                if (askDialog.isShowing()) {
                    askDialog.dismiss();
                }
                intent.putExtra("screenId", Constant.ScreenID.BABY_NAMING_SCREEN);
                intent.putExtra("astrologerId", astrologerId);
                intent.putExtra("astrologerName", astrologerName);
                startActivity(intent);
                break;
            case R.id.cv_business:
                if (askDialog.isShowing()) {
                    askDialog.dismiss();
                }
                intent.putExtra("screenId", Constant.ScreenID.BUSINESS_NAMING_SCREEN);
                intent.putExtra("astrologerId", astrologerId);
                intent.putExtra("astrologerName", astrologerName);
                startActivity(intent);
                break;
            case R.id.cv_answer_paid:
                if (askDialog.isShowing()) {
                    askDialog.dismiss();
                }
                intent.putExtra("screenId", Constant.ScreenID.ANSWER_SCREEN);
                intent.putExtra("astrologerId", astrologerId);
                intent.putExtra("astrologerName", astrologerName);
                startActivity(intent);
                break;
            case R.id.cv_choose_good_day:
                if (askDialog.isShowing()) {
                    askDialog.dismiss();
                }
                intent.putExtra("screenId", Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);
                intent.putExtra("astrologerId", astrologerId);
                intent.putExtra("astrologerName", astrologerName);
                startActivity(intent);
                break;
            case R.id.cv_ask:
                if (askDialog.isShowing()) {
                    askDialog.dismiss();
                }
                intent.putExtra("screenId", Constant.ScreenID.ASK_SCREEN);
                intent.putExtra("astrologerId", astrologerId);
                intent.putExtra("astrologerName", astrologerName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Binds the views, then starts all three requests only when the intent has extras. The
     * listeners are wired either way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_astrologer);

        //findviewbyid
        ivProfile = findViewById(R.id.iv_profile);
        astroName = findViewById(R.id.astro_name);
        userRating = findViewById(R.id.user_rating);
        tvBio = findViewById(R.id.tv_bio);
        btnVote = findViewById(R.id.btn_vote);
        btnAsk = findViewById(R.id.btn_ask);
        rvAstrologer = findViewById(R.id.rv_astrologer);
        rvReview = findViewById(R.id.rv_reviews);
        loading = findViewById(R.id.ll_loading);
        cvBio = findViewById(R.id.cv_bio);
        imageholder = findViewById(R.id.imageholder);
        llAll = findViewById(R.id.ll_all_astrologer);
        llReview = findViewById(R.id.ll_review);
        ivBack = findViewById(R.id.iv_back);
        tvAstroRating = findViewById(R.id.tv_astro_rating);
        tvToolbarTitle = findViewById(R.id.toolbar_title);
        tvSeeAll = findViewById(R.id.tv_see_all);

        setupEdgeToEdge(findViewById(R.id.rl_toolbar), true);

        // The same Zawgyi asset is loaded for the ask button here and for the toolbar title a few
        // lines below.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");
        btnAsk.setTypeface(font);
        // The underline span runs from 0 to the full length, so the whole "See all reviews" label
        // is underlined.
        SpannableString content = new SpannableString("See all reviews");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvSeeAll.setText(content);
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");
        tvToolbarTitle.setTypeface(font2);
        //Get Intent

        Bundle extras = getIntent().getExtras();
        // Adapters and presenters are created only inside this block, so the rest of the screen
        // relies on the launching intent carrying extras.
        if (extras != null) {
            //The key argument here must match that used in the other activity
            astrologerId = extras.getString("id");
            // mainpage is overwritten only when the extra exists, so it otherwise keeps "", which
            // onBackPressed maps to "".
            if (extras.getString("mainpage") != null) {
                mainpage = extras.getString("mainpage");
            }
            // The detail request body carries the astrologer id and the stored user id, which
            // falls back to "" when none is saved.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("astro_id", astrologerId);
            jsonObject.addProperty("user_id", Prefs.getPrefs().getString("userid", ""));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

            // Content is hidden and the loading view shown until showDetails or either
            // onLoadFailed reverses this.
            cvBio.setVisibility(View.GONE);
            imageholder.setVisibility(View.GONE);
            loading.setVisibility(View.VISIBLE);
            // Tapping another astrologer opens a new instance of this activity on top, passing
            // only "id", so that instance starts with mainpage "".
            adapter = new TabHomeAstrologyAdapter(this, new OnClickAstrologerListener() {
                @Override
                public void onClickAstrologer(String id) {
                    AstrologerDetailActivity.this.startActivity(new Intent(AstrologerDetailActivity.this, AstrologerDetailActivity.class).putExtra("id", id));
                }
            });
            // Other astrologers scroll as a horizontal strip; reviews below use a vertical list.
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvAstrologer.setLayoutManager(manager);
            rvAstrologer.setAdapter(adapter);

            reviewAdapter = new AstrologerReviewAdapter(this);
            LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvReview.setLayoutManager(manager1);
            rvReview.setAdapter(reviewAdapter);

            presenter = new AstrologerDetailPresenter(this);
            //astrologer list
            homePresenter = new TabHomePresenter(this, this);
            astrologerReviewPresenter = new AstrologerReviewPresenter(this, this);
            // Each endpoint URL is looked up in the "pref" preferences by key, with a built-in
            // default when no value is stored.
            SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
            presenter.getAstrologerDetail(this, preferences.getString("astrologer_detail",
                    "https://api.example/astrologer_profile/astrologer_detail"), body);
            // Passes the literal type "other" together with the current astrologer id to the list
            // request.
            homePresenter.getAstrologers(this, preferences.getString("astrologer_by_type",
                    "https://api.example/astrologer_profile/astrologer_list_by_type"), "other", astrologerId);
            // Requests the first page of reviews; onLoadReviewSuccess shows at most three of them.
            astrologerReviewPresenter.getReviews(preferences.getString("astro_review",
                    "https://api.example/feedback/astro_review"), astrologerId, 1);
        }

        llAll.setOnClickListener(v -> startActivity(new Intent(AstrologerDetailActivity.this, AstrologerListActivity.class)));

        // A fresh Dialog is built on every press, so the adapter below is recreated from whatever
        // question-type list is current at that moment.
        btnAsk.setOnClickListener(v -> {

            askDialog = new Dialog(AstrologerDetailActivity.this);

            // The no-title feature must be requested before setContentView, or Android rejects it.
            askDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            askDialog.setContentView(R.layout.dialog_ask_baydin_question_type);

            // Widens the dialog window to the screen width, centres it, and sizes its height to
            // the content.
            WindowManager.LayoutParams lp = askDialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            askDialog.getWindow().setAttributes(lp);

            askDialog.setCancelable(true);
            askDialog.setCanceledOnTouchOutside(true);

            askDialog.show();

            // The adapter takes the current list reference, so a detail response arriving later
            // replaces the field but does not feed this adapter.
            questionTypesAdapter = new AstroDetailQuestionTypesAdapter(this, getAstroQuestionTypeList(), new AstroQuestionTypesDelegate() {
                @Override
                public void onClickAstroQuestionTypes(AstroQuestionType astroQuestionType) {

                    Intent intent = new Intent(AstrologerDetailActivity.this, MainActivity.class);
                    intent.putExtra("mainpage", mainpage);
                    // Dispatches on the type's link string. A link matching none of the cases does
                    // nothing and leaves the dialog open. TAROT_SCREEN is reachable only through
                    // this path, not through onClick.
                    switch (astroQuestionType.getqTypeLink()) {
                        case "BUSINESS_NAMING_SCREEN":
                            if (askDialog.isShowing()) {
                                askDialog.dismiss();
                            }
                            intent.putExtra("screenId", Constant.ScreenID.BUSINESS_NAMING_SCREEN);
                            intent.putExtra("astrologerId", astrologerId);
                            intent.putExtra("astrologerName", astrologerName);
                            startActivity(intent);
                            break;
                        case "BABY_NAMING_SCREEN":
                            if (askDialog.isShowing()) {
                                askDialog.dismiss();
                            }
                            intent.putExtra("screenId", Constant.ScreenID.BABY_NAMING_SCREEN);
                            intent.putExtra("astrologerId", astrologerId);
                            intent.putExtra("astrologerName", astrologerName);
                            startActivity(intent);
                            break;
                        case "CHOOSE_GOOD_DAY_SCREEN":
                            if (askDialog.isShowing()) {
                                askDialog.dismiss();
                            }
                            intent.putExtra("screenId", Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);
                            intent.putExtra("astrologerId", astrologerId);
                            intent.putExtra("astrologerName", astrologerName);
                            startActivity(intent);
                            break;
                        case "ASK_LIVE_SCREEN":
                            if (askDialog.isShowing()) {
                                askDialog.dismiss();
                            }
                            if (Helpers.isOnline(AstrologerDetailActivity.this)) {
                                startActivity(new Intent(AstrologerDetailActivity.this, LiveBookingListActivity.class));
                            } else {
                                Util.ShowToast(AstrologerDetailActivity.this, "No Internet");
                            }
                            break;
                        case "TAROT_SCREEN":
                            if (askDialog.isShowing()) {
                                askDialog.dismiss();
                            }
                            intent.putExtra("screenId", Constant.ScreenID.TAROT_SCREEN);
                            intent.putExtra("astrologerId", astrologerId);
                            intent.putExtra("astrologerName", astrologerName);
                            startActivity(intent);
                            break;
                        case "DIRECT_ASK":
                            if (askDialog.isShowing()) {
                                askDialog.dismiss();
                            }
                            intent.putExtra("screenId", Constant.ScreenID.ASK_SCREEN);
                            intent.putExtra("astrologerId", astrologerId);
                            intent.putExtra("astrologerName", astrologerName);
                            startActivity(intent);
                            break;
                    }
                }
            });

            // The list view is looked up on the dialog, not the activity, because it lives in the
            // dialog's own layout.
            RecyclerView rvQuestionType = askDialog.findViewById(R.id.rv_astro_question_types);
            rvQuestionType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvQuestionType.setAdapter(questionTypesAdapter);

            //Dialog warning messages
            CustomTextView tvDialogWarningMsg = askDialog.findViewById(R.id.tv_dialog_warning_msg);
            // The warning text comes from the "pref" preferences and falls back to the built-in
            // string when none is stored.
            SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
            String question_type_popup_message = preferences.getString("question_type_popup_message", "\u1031\u1017 \u1012\u1004\u1039\u1031\u1019\u1038 \u103b\u1019 \u1014\u1039\u1038 \u107f\u1015\u102e\u1038 \u1009\u102c \u100f\u1039\u1015\u1030\u1031\u1007\u102c\u1039 \u1001 \u1031\u1015\u1038 \u1031\u1001\u103a \u107f\u1015\u102e\u1038 \u1015\u102b \u1000 (\u1044\u1048)\u1014\u102c \u101b\u102e\u1021\u1010\u103c\u1004\u1039\u1038 \u1021\u1031\u103b\u1016 \u1021\u101e\u1036\u1016\u102d\u102f\u1004\u1039 \u103b\u1015 \u1014\u1039\u101b\u1019\u100a\u1039\u103b\u1016 \u1005\u1039\u101e\u100a\u1039\u104b");
            tvDialogWarningMsg.setText(question_type_popup_message);
        });

        // The toolbar back icon goes through onBackPressed, so it returns the same mapped result
        // as the system back button.
        ivBack.setOnClickListener(v -> onBackPressed());
        btnVote.setOnClickListener(v -> {
            // A rating of 0 means nothing was picked, so the user gets a toast and no request is
            // sent.
            if (userRating.getRating() != 0) {
                JsonObject jsonObject = new JsonObject();
                // The float rating is sent as text; a 4-star pick becomes "4.0". astrologerName
                // stays "" until the detail response has filled it.
                jsonObject.addProperty("rating_count", String.valueOf(userRating.getRating()));
                jsonObject.addProperty("astro_id", astrologerId);
                jsonObject.addProperty("astro_name", astrologerName);
                jsonObject.addProperty("user_id", Prefs.getPrefs().getString("userid", ""));
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
                // On success the presenter calls onGiveVotingSuccess, which locks the bar and
                // button so the vote cannot be sent again.
                presenter.giveVoting(this, preferences.getString("rating",
                        "https://api.example/astrologer_profile/get_rating"), body);
            } else {
                Toast.makeText(this, "Please select rating first", Toast.LENGTH_SHORT).show();
            }

        });

        // Hands the astrologer id to the full reviews screen under the same "id" key this activity
        // reads.
        tvSeeAll.setOnClickListener(v -> {
            Intent intent = new Intent(AstrologerDetailActivity.this, AstrologerReviewsActivity.class);
            intent.putExtra("id", astrologerId);
            startActivity(intent);
        });
    }

    /**
     * Fills the header from the profile, decides whether voting is still allowed, stores the
     * question types and name, then marks the detail request done.
     */
    @Override
    public void onLoadDetailSuccess(AstrologerDetailResponse response) {

        // Clearing works in place, so any dialog adapter still holding the old list is emptied as
        // well before the field is swapped for the response's list.
        if (!getAstroQuestionTypeList().isEmpty()) {
            getAstroQuestionTypeList().clear();
        }

        setAstroQuestionTypeList(response.getAstroQuestionType());

        Picasso.get().load(response.getProfile().getProfileImage())
                .placeholder(R.drawable.default_profile).into(ivProfile);
        astroName.setText(response.getProfile().getName());

        // intValue drops any fraction, so a total of 4.7 is shown as "4/5".
        String totalRating = response.getProfile().getTotalRating().intValue() + "/5";
        tvAstroRating.setText(totalRating);

        // A user rating of 0 means this user has not voted: the bar stays editable and the button
        // enabled. Otherwise the user's rating is shown read-only and the button is greyed out and
        // disabled.
        if (response.getProfile().getUserRating().intValue() == 0) {
            userRating.setIsIndicator(false);
            btnVote.setEnabled(true);
            btnVote.setBackground(getResources().getDrawable(R.drawable.btn_bg));
        } else {
            userRating.setIsIndicator(true);
            userRating.setRating(response.getProfile().getUserRating().floatValue());
            btnVote.setEnabled(false);
            btnVote.setBackground(getResources().getDrawable(R.drawable.bg_grey));
        }
        // API 24 and later take the flag-based fromHtml overload; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvBio.setText(Html.fromHtml(response.getProfile().getBio(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvBio.setText(Html.fromHtml(response.getProfile().getBio()));
        }
        // Later intents and the vote body read this name, so it stays "" until this callback runs.
        astrologerName = response.getProfile().getName();

        //finish
        astroDetailFinish = true;
        showDetails();
    }

    /**
     * Mirrors the already-voted state from onLoadDetailSuccess and shows the server's message as a
     * toast.
     */
    @Override
    public void onGiveVotingSuccess(ResponseCommon response) {
        userRating.setIsIndicator(true);
        btnVote.setEnabled(false);
        btnVote.setBackground(getResources().getDrawable(R.drawable.bg_grey));
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reveals the content without checking the three flags, so a failed request leaves a partly
     * filled screen visible instead of a permanent loading view.
     */
    @Override
    public void onLoadFailed() {
        cvBio.setVisibility(View.VISIBLE);
        imageholder.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    /**
     * Required by TabHomeContract. This screen only calls getAstrologers, so nothing is done here.
     */
    @Override
    public void onLoadHeLoginSuccess(ResponseGetPhoneLogin response, String value) {

    }

    /**
     * Clearing before adding makes a repeated load replace the strip instead of appending to it.
     */
    @Override
    public void onLoadAstrologersSuccess(List<ResultArray> data) {
        adapter.clearAll();
        adapter.addAll(data);
        otherAstroFinish = true;
        showDetails();
    }

    /**
     * Required by TabHomeContract; this screen never asks for the weekly summary.
     */
    @Override
    public void onLoadWeeklySummarySuccess(WeeklySummaryResponse response) {

    }

    /**
     * Required by TabHomeContract; this screen never asks for the slider.
     */
    @Override
    public void onLoadHomePageSliderSuccess(List<HomePageSlider> response) {

    }

    /**
     * A null or empty result hides the review section. Otherwise only the first three reviews are
     * passed on: 5 results give indices 0 to 2, while 2 results are passed unchanged.
     */
    @Override
    public void onLoadReviewSuccess(AstrologerReviewResponse response) {
        if (response.getResultArray() != null && response.getResultArray().size() > 0) {
            llReview.setVisibility(View.VISIBLE);
            if (response.getResultArray().size() > 3) {
                List<com.bit.mintheinkha.models.astrologerReview.ResultArray> resultList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    resultList.add(response.getResultArray().get(i));
                }
                reviewAdapter.addItem(resultList);
            } else {
                reviewAdapter.addItem(response.getResultArray());
            }
        } else {
            llReview.setVisibility(View.GONE);
        }
        reviewFinish = true;
        showDetails();
    }

    /**
     * Called by each of the three success handlers; only the call that finds every flag set
     * reveals the content, so the last response to arrive triggers it.
     */
    public final void showDetails() {
        if (reviewFinish && otherAstroFinish && astroDetailFinish) {
            cvBio.setVisibility(View.VISIBLE);
            imageholder.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Behaves like the no-argument failure callback; the message is ignored.
     */
    @Override
    public void onLoadFailed(String message) {
        cvBio.setVisibility(View.VISIBLE);
        imageholder.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    /**
     * Dismissing a still-open dialog before the activity is destroyed prevents a leaked window,
     * and nulling drops the reference to it.
     */
    @Override
    protected void onDestroy() {
        if (askDialog != null && askDialog.isShowing()) {
            askDialog.dismiss();
        }
        askDialog = null;
        super.onDestroy();
    }
}
