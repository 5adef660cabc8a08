/*
 * Shows one answered question and its audio, and lets the user download that audio, order the
 * linked product and send feedback. onCreate reads the question id from the intent and calls
 * loadAnswer, which fetches the detail. loadAnswer replaces question with the first entry of the
 * response, fills the views through showAnswer, and checks whether the audio already exists at
 * Downloads/MinTheinKha/MTK_audio_<idx>.mp3. Playback is created lazily by initializePlayer on the
 * first play and is released in onDestroy. Downloads go through DownloadManager, and
 * onCompleteReceiver records the finished file in the shared downloadedFile and isAudioDownloaded
 * fields. Play, download and feedback all read question, so they depend on it having been set
 * first, either from the intent extra or from a successful load.
 */
package com.bit.mintheinkha.activities;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.AnswerDetailResponse;
import com.bit.mintheinkha.models.AnswerVotingObj;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.Question;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.SendData;
import com.bit.mintheinkha.util.NetworkListener;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.File;

import me.myatminsoe.mdetect.MDetect;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@code BaydinAnswerDetailActivity} displays the detailed view of an answer to a specific question.
 * It is responsible for:
 * <ul>
 *     <li>Loading question and answer details from a remote server.</li>
 *     <li>Playing the audio answer using an {@link ExoPlayer}, supporting both streaming and local playback of downloaded files.</li>
 *     <li>Handling audio downloads and completion notifications via {@link DownloadManager}.</li>
 *     <li>Providing a UI for playback controls (play, pause, seek forward/backward) and displaying related information like the name, question type, and birth date.</li>
 *     <li>Displaying information about an associated product (Yatayar/Amulet) and providing a button to buy it.</li>
 *     <li>Allowing users to give feedback on the answer through a rating bar and a suggestion field.</li>
 * </ul>
 *
 * <p><b>Functionality Details:</b>
 * <ul>
 *     <li><b>Audio Playback:</b> Manages an {@link ExoPlayer} instance to stream audio from URLs or play locally downloaded files. It handles playback state changes and updates the UI accordingly.</li>
 *     <li><b>Audio Download:</b> Enqueues audio file downloads using {@link DownloadManager} and listens for completion via a {@link BroadcastReceiver}. It uses {@link FileProvider} for access to downloaded files.</li>
 *     <li><b>Dynamic UI:</b> Populates UI elements such as text views, buttons, and a rating bar with data from the API response.</li>
 *     <li><b>Permissions:</b> Requests and handles the storage permission required for downloading audio files.</li>
 *     <li><b>Feedback System:</b> Collects user feedback (rating and suggestions) and sends it to the server.</li>
 * </ul>
 *
 * @see ExoPlayer
 * @see DownloadManager
 * @see NetworkDataProvider
 * @see LogInObj
 * @see Question
 * @see AnswerVotingObj
 * @see androidx.core.content.FileProvider
 */
@SuppressWarnings("deprecation")
public class BaydinAnswerDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by showAnswer from fields of question; the yatayar ones are only meaningful when the
     * yatayar card is shown.
     */
    private TextView nameTV, dobTV, questionTV, questionTypeTV, answer, yatayarTV, yatayarPriceTV, yatayarTitleTV, yatayarDeliveryPriceTV, feedtitleone, feedtitletwo;
    EditText suggestion;
    /**
     * Question id taken from the intent's "idx" extra and sent as question_id; when it is null,
     * onCreate never calls loadAnswer.
     */
    String questionIdx;
    ProgressBar loading;
    TextView errorTV;
    RelativeLayout rootview;

    ImageView retryIV;
    LinearLayout answerLayout;
    /**
     * votingholder is the rating/suggestion card; showAnswer makes it visible only when
     * votingon_off is "0".
     */
    MaterialCardView yatayarCard, votingholder;
    /**
     * Null until the first play; initializePlayer releases any previous instance before building a
     * new one, and onDestroy releases it and sets it back to null.
     */
    ExoPlayer player;
    // Declare player controls
    private StyledPlayerView styledPlayerView;
    /**
     * playBtn and pauseBtn are the activity's own buttons; the player listener and onPause keep
     * their visibility in step with the player's state, so only one of them shows at a time.
     */
    private Button buyYatayarBtn, playBtn, pauseBtn, downloadBtn, sendBtn;
    /**
     * The four controller buttons below are looked up inside the player view's controller layout;
     * every use checks them for null.
     */
    private ImageButton rew;
    private ImageButton pause;
    private ImageButton play;
    private ImageButton ffwd;
    private TextView tvAnswerText;
    private MaterialCardView cvAnswerText;
    /**
     * Preferences named "pref" that supply the user id and the endpoint URLs, each read with a
     * built-in default when the key is absent.
     */
    private SharedPreferences pref;
    private NetworkDataProvider dataProvider;
    private RatingBar giveratingbar;
    /**
     * Last rating as String.valueOf(float), e.g. four stars becomes "4.0"; the empty string means
     * no rating chosen yet and is what the send check looks for.
     */
    private String ratingcount = "";

    /**
     * Starts as the intent's "detail" extra and is replaced by the first question of a successful
     * loadAnswer response.
     */
    private Question question;
    /**
     * Loaded lazily from PreferenceSingleton under "fbloginobj", the first time showAnswer or a
     * feedback send needs it.
     */
    private LogInObj logInObj;
    private ImageView back_btn;

    private ImageView yatayarIV;

    /**
     * Wraps the current drawable with DrawableCompat so that the tint list applies on all API
     * levels, then sets the wrapped drawable back; it does nothing for a null view or a view
     * without a drawable.
     */
    private void applyTint(ImageView imageView, ColorStateList tintList) {
        if (imageView == null || imageView.getDrawable() == null) {
            return;
        }
        Drawable drawable = DrawableCompat.wrap(imageView.getDrawable());
        DrawableCompat.setTintList(drawable, tintList);
        imageView.setImageDrawable(drawable);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baydin_answer_detail);
        dataProvider = new NetworkDataProvider(BaydinAnswerDetailActivity.this);
        nameTV = findViewById(R.id.tv_name);
        styledPlayerView = findViewById(R.id.playerview);
        dobTV = findViewById(R.id.tv_dob);
        back_btn = findViewById(R.id.back_btn);
        playBtn = findViewById(R.id.btn_play);
        pauseBtn = findViewById(R.id.btn_pause);
        downloadBtn = findViewById(R.id.btn_download);
        rootview = findViewById(R.id.rootview);
        questionTypeTV = findViewById(R.id.tv_question_type);
        questionTV = findViewById(R.id.tv_question);
        giveratingbar = findViewById(R.id.ratingbar);
        buyYatayarBtn = findViewById(R.id.btn_buy_yatayar);
        sendBtn = findViewById(R.id.send);
        pref = getSharedPreferences("pref", MODE_PRIVATE);
        loading = findViewById(R.id.loading);
        answerLayout = findViewById(R.id.answer_layout);
        yatayarCard = findViewById(R.id.yatayar_card);
        yatayarIV = findViewById(R.id.img_yatayar);
        yatayarTV = findViewById(R.id.tv_yatayar);
        yatayarTitleTV = findViewById(R.id.tv_yatayar_title);
        yatayarPriceTV = findViewById(R.id.tv_yatayar_price);
        yatayarDeliveryPriceTV = findViewById(R.id.tv_yatayar_delivery_fee);
        errorTV = findViewById(R.id.tv_error);
        retryIV = findViewById(R.id.img_retry);
        answer = findViewById(R.id.tv_answer);
        feedtitleone = findViewById(R.id.feedtitleone);
        feedtitletwo = findViewById(R.id.feedtitletwo);
        votingholder = findViewById(R.id.voting_card);
        suggestion = findViewById(R.id.suggestion);
        // These ids belong to the controller inside styledPlayerView, so they are searched there
        // rather than in the activity layout.
        rew = styledPlayerView.findViewById(R.id.exo_rew);
        pause = styledPlayerView.findViewById(R.id.exo_pause);
        play = styledPlayerView.findViewById(R.id.exo_play);
        ffwd = styledPlayerView.findViewById(R.id.exo_ffwd);
        DefaultTimeBar progress = styledPlayerView.findViewById(R.id.exo_progress);
        View toolbar = findViewById(R.id.toolbar);
        setupEdgeToEdge(toolbar, true);
        tvAnswerText = findViewById(R.id.tv_answer_text);
        cvAnswerText = findViewById(R.id.cv_answer_text);
        // Keeps the keyboard closed when the screen opens, even though the suggestion field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The selector is applied to the four controller buttons only when the color resource
        // resolves to a non-null list.
        ColorStateList playerTintList = ContextCompat.getColorStateList(this, R.color.player_bg_selector);
        if (playerTintList != null) {
            applyTint(rew, playerTintList);
            applyTint(pause, playerTintList);
            applyTint(play, playerTintList);
            applyTint(ffwd, playerTintList);
        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All of these route to onClick, which dispatches on the view id.
        playBtn.setOnClickListener(this);
        downloadBtn.setOnClickListener(this);
        pauseBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        retryIV.setOnClickListener(this);
        // Records every rating change, including programmatic ones, so the reset after a
        // successful send must clear ratingcount after setRating.
        giveratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                ratingcount = String.valueOf(rating);
            }

        });
        // Registered before the answer loads so that a completed download is always caught; from
        // API 33 the receiver is registered as not exported, and a registration failure is
        // swallowed here as the matching unregister is in onDestroy.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(onCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(onCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        } catch (Exception e) {
            // Registration failure is ignored
        }
        Intent i = getIntent();
        // Null when the caller passed no "detail" extra; in that case question stays null until
        // loadAnswer succeeds.
        question = (Question) i.getSerializableExtra("detail");
        questionIdx = i.getStringExtra("idx");
        // Without an id nothing is fetched, and the layout stays in the state declared in XML.
        if (questionIdx != null) {
            loadAnswer();
        }
    }

    /**
     * Switches from the loading state to the answer layout with a fall-down animation, then binds
     * every text, card and button from question.
     */
    private void showAnswer() {
        loading.setVisibility(View.GONE);
        errorTV.setVisibility(View.GONE);
        retryIV.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        answerLayout.startAnimation(AnimationUtils.loadAnimation(BaydinAnswerDetailActivity.this, R.anim.layout_animation_fall_down));
        // Requires question to be non-null; every field is read from it directly.
        questionTypeTV.setText(question.questionType);
        questionTV.setText(Html.fromHtml(question.question));
        // The tv_answer view shows astro_audio rendered as HTML, not the plain answer_text, which
        // goes to its own card below.
        answer.setText(Html.fromHtml(question.astro_audio));
        // String.valueOf turns a null name or dob into the text "null" rather than failing.
        nameTV.setText(String.valueOf(question.name));
        dobTV.setText(String.valueOf(question.dob));
        // The product card is shown only for a non-empty image URL; in that case its text is HTML
        // reduced to a plain string, and its image is loaded by Picasso.
        if (question.yatayar_img != null && !question.yatayar_img.equalsIgnoreCase("")) {
            yatayarCard.setVisibility(View.VISIBLE);
            String yatayarText;
            // The flagged fromHtml overload exists from API 24 on, and the single-argument form is
            // used below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                yatayarText = Html.fromHtml(question.yatayar_text, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                yatayarText = Html.fromHtml(question.yatayar_text).toString();
            }
            Picasso.get().load(question.yatayar_img).into(yatayarIV);
            yatayarTV.setText(yatayarText);
            yatayarTitleTV.setText(question.amulet_name);
            yatayarPriceTV.setText(question.amulet_price);
            yatayarDeliveryPriceTV.setText(question.delivery_price);
        } else {
            yatayarCard.setVisibility(View.GONE);
        }
        /// voting
        if (question.vote_title != null) {
            String vote_title = String.valueOf(Html.fromHtml(question.vote_title));
            feedtitleone.setText(vote_title);
        }
        if (question.feed_title != null) {
            String feedback_title = String.valueOf(Html.fromHtml(question.feed_title));
            feedtitletwo.setText(feedback_title);
        }
        // Only the value "0" shows the feedback card; null or any other value hides it.
        if (question.votingon_off != null && question.votingon_off.equalsIgnoreCase("0")) {
            votingholder.setVisibility(View.VISIBLE);
        } else {
            votingholder.setVisibility(View.GONE);
        }
        // The title font is applied to these three buttons only when MDetect reports Unicode text
        // rendering.
        if (MDetect.INSTANCE.isUnicode()) {

            sendBtn.setTypeface(Util.ChangeTitleFont(BaydinAnswerDetailActivity.this));
            downloadBtn.setTypeface(Util.ChangeTitleFont(BaydinAnswerDetailActivity.this));
            buyYatayarBtn.setTypeface(Util.ChangeTitleFont(BaydinAnswerDetailActivity.this));
        }

        // Show answer if exists else hide the whole card
        if (question.answer_text != null && !question.answer_text.isEmpty()) {
            cvAnswerText.setVisibility(View.VISIBLE);
            tvAnswerText.setText(question.answer_text);
        } else {
            cvAnswerText.setVisibility(View.GONE);
        }
        // Ensures a login object is at hand for the "answer_detail" event logged next, which is
        // sent with the question's idx.
        if (logInObj == null) {
            logInObj = PreferenceSingleton.newInstance(BaydinAnswerDetailActivity.this).getObject("fbloginobj", LogInObj.class);
        }
        Util.answerDetailLog(getApplicationContext(), logInObj, "answer_detail", question.idx);
    }

    /**
     * When online, shows a blocking loading dialog and posts the question id, platform "android",
     * stored user id and device udid to the "yatayar_order" endpoint; when offline it returns
     * without any feedback.
     */
    public void buyYatayar(View view) {
        if (NetworkListener.isOnline(getApplicationContext())) {
            AlertDialog dialog = Util.getLoadingDialog(this);
            dialog.show();
            NetworkDataProvider provider = NetworkDataProvider.getInstance(BaydinAnswerDetailActivity.this);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("question_id", question.idx);
            jsonObject.addProperty("type", "android");
            jsonObject.addProperty("user_id", pref.getString("userid", ""));
            jsonObject.addProperty("udid", Util.getUdid(this));
            // The endpoint URL comes from preferences, with a built-in default; a failure only
            // dismisses the loading dialog.
            provider.buyYatayar(pref.getString("yatayar_order", "https://api.app.example/answer/question_yatayar_order"), jsonObject).enqueue(new Callback<ResponseCommon>() {
                @Override
                public void onFailure(Call<ResponseCommon> call, Throwable t) {
                    dialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseCommon> call, Response<ResponseCommon> response) {
                    dialog.dismiss();
                    if (response.isSuccessful()) {
                        // This dialog shadows the loading dialog of the outer scope; it carries
                        // the server's message rendered as HTML and an OK button that only closes
                        // it.
                        Activity activity = BaydinAnswerDetailActivity.this;
                        AlertDialog dialog = new AlertDialog.Builder(BaydinAnswerDetailActivity.this).setPositiveButton("OK", (dialog1, which) -> {

                        }).create();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            dialog.setMessage(Html.fromHtml(response.body().getMessage(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            dialog.setMessage(Html.fromHtml(response.body().getMessage()));
                        }
                        // Showing a dialog on a finishing activity would fail, so both the show
                        // and the font change are skipped in that case.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                        if (!activity.isFinishing() && MDetect.INSTANCE.isUnicode()) {
                            // The message view exists only after the dialog has been shown, which
                            // is why this lookup follows show().
                            TextView messageView = dialog.findViewById(android.R.id.message);
                            messageView.setTypeface(Util.ChangeTitleFont(activity));
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the loading state, posts user_id and question_id as JSON to the "answer_detail"
     * endpoint, and on status 1 binds the answer; any other outcome shows an error text with the
     * retry icon.
     */
    private void loadAnswer() {
        if (NetworkListener.isOnline(this)) {
            loading.setVisibility(View.VISIBLE);
            loading.setIndeterminate(true);
            errorTV.setVisibility(View.VISIBLE);
            errorTV.setText(getString(R.string.loading_answer));
            retryIV.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", pref.getString("userid", ""));
            jsonObject.addProperty("question_id", questionIdx);

            // The JSON is sent as a raw application/json body rather than as form fields.
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json"),
                    jsonObject.toString()
            );

            String url = pref.getString("answer_detail", "https://api.app.example/question/answer_detail");

            NetworkDataProvider provider = NetworkDataProvider.getInstance(this);

            Call<AnswerDetailResponse> call = provider.getAnswerDetail(url, body);
            call.enqueue(new Callback<AnswerDetailResponse>() {
                @Override
                public void onResponse(Call<AnswerDetailResponse> call, Response<AnswerDetailResponse> response) {
                    loading.setVisibility(View.GONE);
                    // A response counts only when it is HTTP-successful, has a body and reports
                    // status 1; the first question in the list becomes the shown one.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                        question = response.body().getQuestion().get(0);
                        showAnswer();
                        // Check if file exists locally
                        File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/MinTheinKha/");
                        downloadedFile = new File(downloadDir, "MTK_audio_" + question.idx + ".mp3");
                        isAudioDownloaded = downloadedFile.exists();
                        if (isAudioDownloaded) {
                            downloadBtn.setText(R.string.open_file);
                        } else {
                            downloadBtn.setText(R.string.download);
                        }
                    } else {
                        loading.setVisibility(View.GONE);
                        errorTV.setVisibility(View.VISIBLE);
                        errorTV.setText("Failed to load answer");
                        retryIV.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<AnswerDetailResponse> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    String error = "Network error: " + t.getMessage();
                    loading.setVisibility(View.GONE);
                    errorTV.setVisibility(View.VISIBLE);
                    errorTV.setText(error);
                    retryIV.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // When offline, the retry icon and a no-connection message are shown together with a
            // toast; tapping retry calls loadAnswer again.
            loading.setVisibility(View.GONE);
            retryIV.setVisibility(View.VISIBLE);
            errorTV.setText(getString(R.string.no_internet_connection));
            Util.ShowToast(this, "No Internet Connection");
        }
    }

    /**
     * Set when a download is enqueued, and queried by onCompleteReceiver to read the status of the
     * finished download.
     */
    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue; completion broadcasts with any other id are ignored.
     */
    private long downloadRefId;
    /**
     * True once the audio file is known to exist on disk; it decides between "open file" and
     * "download" and between local playback and streaming.
     */
    private boolean isAudioDownloaded = false;
    private File downloadedFile;
    /**
     * Blocks a second download tap while one is queued, and is cleared when the matching
     * completion broadcast arrives.
     */
    private boolean isDownloading = false;
    /**
     * Request code that onRequestPermissionsResult matches to know that the storage prompt came
     * from the download button.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;

    /**
     * Handles the completion broadcast of this screen's own download, reads its status from
     * DownloadManager and, on success, points downloadedFile at the saved file.
     */
    private final BroadcastReceiver onCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an id yields -1, which does not match an id returned by enqueue.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadRefId == id) {
                isDownloading = false;
                // The label is switched first and reset to "download" below when the status is not
                // successful or the query throws.
                downloadBtn.setText(R.string.open_file);

                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                // try-with-resources closes the cursor on every path, including the exception
                // path.
                try (android.database.Cursor cursor = downloadManager.query(query)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (statusIndex >= 0 && cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                            int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                            if (uriIndex >= 0) {
                                String uriString = cursor.getString(uriIndex);
                                if (uriString != null) {
                                    // Handle file:// URIs properly
                                    if (uriString.startsWith("file://")) {
                                        downloadedFile = new File(Uri.parse(uriString).getPath());
                                    } else {
                                        downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/MinTheinKha/MTK_audio_" + question.idx + ".mp3");
                                    }
                                    isAudioDownloaded = downloadedFile.exists();
                                    Util.answerDetailLog(getApplicationContext(), logInObj, "download", question.idx);
                                    Snackbar.make(rootview, getString(R.string.download_success), Snackbar.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Snackbar.make(rootview, getString(R.string.download_failed), Snackbar.LENGTH_LONG).show();
                            downloadBtn.setText(R.string.download);
                        }
                    }
                } catch (Exception e) {
                    Snackbar.make(rootview, getString(R.string.download_failed), Snackbar.LENGTH_LONG).show();
                    downloadBtn.setText(R.string.download);
                }
            }
        }
    };

    /**
     * Enqueues the answer's audio URL with DownloadManager into the app's Downloads subfolder; it
     * returns early with a toast when there is no audio URL or no network.
     */
    private void startDownloadService() {

        if (question == null || question.audio == null || question.audio.equalsIgnoreCase("")) {
            Util.ShowToast(getApplicationContext(), "Please Contact Customer Service");
            return;
        }

        // Check network before starting service

        if (!NetworkListener.isOnline(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/MinTheinKha/");
        downloadedFile.getAbsolutePath();
        // Creates the MinTheinKha folder so that DownloadManager can write into it.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        Uri uri = Uri.parse(question.audio);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download may use Wi-Fi or mobile data but not roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(question.astroName);
        request.setDescription("Downloading " + question.questionType);
        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Set destination with proper file naming
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both branches use the same destination, so the saved path matches the one loadAnswer
            // and onCompleteReceiver look for.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/MinTheinKha/" + "MTK_audio_" + question.idx + ".mp3");
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/MinTheinKha/" + "MTK_audio_" + question.idx + ".mp3");
        }
        // Add mime type detection
        String extension = MimeTypeMap.getFileExtensionFromUrl(question.audio);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType != null) {
            request.setMimeType(mimeType);
        }
        try {
            // Storing the id before the broadcast can arrive lets the receiver match it; if
            // enqueue throws, the button label is left unchanged and isDownloading stays false.
            downloadRefId = downloadManager.enqueue(request);
            isDownloading = true;
            downloadBtn.setText(R.string.downloading);
        } catch (Exception e) {
            Toast.makeText(this, "Download failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            isDownloading = false;
        }
    }

    /**
     * Builds a fresh player, binds it to the view with the controller kept visible, loads either
     * the local file or the stream URL and prepares it without starting playback; callers call
     * play() themselves.
     */
    private void initializePlayer() {
        if (player != null) { // Ensure old player is released
            player.release();
            player = null;
        }
        player = new ExoPlayer.Builder(this).build();
        styledPlayerView.setPlayer(player);

        // Integer.MAX_VALUE as timeout keeps the controller on screen instead of hiding it after
        // inactivity.
        styledPlayerView.setControllerShowTimeoutMs(Integer.MAX_VALUE);
        styledPlayerView.showController();
        // Check if player already has items (to avoid re-setting on re-init if not needed)
        if (player.getMediaItemCount() == 0) {
            // A local file is preferred when it is marked downloaded and still exists; from API 24
            // it is passed as a FileProvider content URI with authority "<package>.provider",
            // below that as a plain file URI.
            if (isAudioDownloaded && downloadedFile.exists()) {
                Uri audioUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    audioUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", downloadedFile);
                } else {
                    audioUri = Uri.fromFile(downloadedFile);
                }
                player.setMediaItem(MediaItem.fromUri(audioUri));
            } else if (question != null && question.audio != null) {
                // Stream from network
                player.setMediaItem(MediaItem.fromUri(question.audio));
            }
            player.prepare();
        }
        // Wire the player's control buttons
        if (ffwd != null) {
            ffwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player != null) {
                        player.seekForward();
                    }
                }
            });
        }
        if (rew != null) {
            rew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player != null) {
                        player.seekBack();
                    }
                }
            });
        }
        if (play != null) {
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player != null) {
                        if (!player.isPlaying()) {
                            player.play();
                            play.setVisibility(View.GONE);
                            pause.setVisibility(View.VISIBLE);
                            // Playback from the controller's play button is logged as a "play"
                            // event for this question, as the activity's own play button is.
                            Util.answerDetailLog(getApplicationContext(), logInObj, "play", question.idx);
                        }
                    }
                }
            });
        }
        if (pause != null) {
            pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                            pause.setVisibility(View.GONE);
                            play.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        // Add listener for player state changes
        if (player != null) {
            // The listener rewinds to the start on STATE_ENDED so that the next play starts from
            // the beginning, and keeps both sets of play/pause buttons in step with isPlaying.
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    switch (state) {
                        case Player.STATE_ENDED:
                            if (player != null) {
                                player.seekTo(0);
                                player.pause(); // This will trigger onIsPlayingChanged with isPlaying = false
                            }
                            if (play != null && pause != null) {
                                play.setVisibility(View.VISIBLE);
                                pause.setVisibility(View.GONE);
                            }
                            // Ensure player UI is reset if custom buttons are used
                            playBtn.setVisibility(View.VISIBLE);
                            pauseBtn.setVisibility(View.GONE);
                            break;
                    }
                }
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (isPlaying) {
                        if (play != null && pause != null) {
                            play.setVisibility(View.GONE);
                            pause.setVisibility(View.VISIBLE);
                        }
                        // Update custom buttons if used
                        playBtn.setVisibility(View.GONE);
                        pauseBtn.setVisibility(View.VISIBLE);
                    } else {
                        // Player is paused or stopped (but not ended, that's handled above)
                        if (play != null && pause != null) {
                            play.setVisibility(View.VISIBLE);
                            pause.setVisibility(View.GONE);
                        }
                        // Update custom buttons if used
                        if (player != null && player.getPlaybackState() != Player.STATE_ENDED) {
                            playBtn.setVisibility(View.VISIBLE);
                            pauseBtn.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // If a player exists it is resumed, after rewinding when playback has ended; otherwise a
        // local file is played when present, else the stream, and the player view becomes visible
        // in every case.
        if (id == R.id.btn_play) {
            Util.answerDetailLog(getApplicationContext(), logInObj, "play", question.idx);
            boolean hasLocalFile = isAudioDownloaded;
            if (player != null) {
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }
                player.play();
            } else {

                // initializePlayer already loads this same file; the media item is then set and
                // prepared again here before play() starts it.
                if (hasLocalFile && downloadedFile != null && downloadedFile.exists()) {
                    if (player == null) { // Initialize only if player is null
                        initializePlayer();
                    }

                    Uri audioUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        audioUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", downloadedFile);
                    } else {
                        audioUri = Uri.fromFile(downloadedFile);
                    }
                    player.setMediaItem(MediaItem.fromUri(audioUri));
                    player.prepare();
                    player.play();
                } else {
                    // With no usable local file the flag is cleared, so initializePlayer, when it
                    // is called from playStreamingAudio, picks the stream URL.
                    isAudioDownloaded = false;
                    playStreamingAudio();
                }
            }
            styledPlayerView.setVisibility(View.VISIBLE);
            playBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_download) {
            // While a download is queued, further taps only show a toast.
            if (isDownloading) {
                Toast.makeText(this, "Download in progress...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Opens the saved file in another app with ACTION_VIEW and type audio/mp3; the
            // read-URI grant lets that app read the FileProvider content URI.
            if (isAudioDownloaded && downloadedFile.exists()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", downloadedFile);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(downloadedFile);
                    }
                    intent.setDataAndType(uri, "audio/mp3");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "Error opening file: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The permission result comes back in onRequestPermissionsResult under
                // STORAGE_PERMISSION_CODE, which then starts the download. From Android 10 on, the
                // download manager writes to the public Downloads folder without it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
                } else {
                    startDownloadService();
                }
            }
        } else if (id == R.id.btn_pause) {
            // Pauses only when audio is playing, so a tap in any other state changes nothing.
            if (player != null && player.isPlaying()) {
                player.pause();
                pauseBtn.setVisibility(View.GONE);
                playBtn.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.send) {
            // Feedback is sent only when both a rating and a suggestion are present; otherwise one
            // alert is shown for each missing part, so both alerts can appear together.
            boolean isNetworkAvailable = Helpers.isOnline(this);
            if (isNetworkAvailable) {
                if (!ratingcount.equalsIgnoreCase("") && !suggestion.getText().toString().equalsIgnoreCase("")) {
                    if (logInObj == null) {
                        logInObj = PreferenceSingleton.newInstance(BaydinAnswerDetailActivity.this).getObject("fbloginobj", LogInObj.class);
                    }
                    // The dialog cannot be cancelled, so it stays until the callback dismisses it
                    // on success or failure.
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setMessage(getString(R.string.sending_feedback));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // The feedback carries the stored login ids, the rating string, the suggestion
                    // text and the question's idx, astro id, astro name and phone.
                    AnswerVotingObj answerVotingObj = new AnswerVotingObj();
                    answerVotingObj.setFb_id(logInObj.getFbid());
                    answerVotingObj.setGplus_id(logInObj.getGplus());
                    answerVotingObj.setAstro_id(question.astro_id);
                    answerVotingObj.setRating_count(ratingcount);
                    answerVotingObj.setSuggestion(suggestion.getText().toString());
                    answerVotingObj.setQuestion_id(question.idx);
                    answerVotingObj.setAstro_name(question.astroName);
                    answerVotingObj.setPhone(question.phone);
                    Call<SendData> call = dataProvider.answerGiveVoting(pref.getString("feedback", "https://api.app.example/feedback/user_feedback"), answerVotingObj);
                    call.enqueue(new Callback<SendData>() {
                        @Override
                        public void onResponse(Call<SendData> call, Response<SendData> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful() && response.body() != null) {
                                // Only status 1 counts as sent; any other status shows the
                                // server's message as a toast and keeps the form as it is.
                                if (response.body().getStatus() == 1) {
                                    suggestion.setText("");
                                    giveratingbar.setRating(0f);
                                    // setRating(0f) just fired the rating listener and set
                                    // ratingcount to "0.0", so it is cleared afterwards to make
                                    // the next send require a new rating.
                                    ratingcount = "";
                                    new AlertDialog.Builder(BaydinAnswerDetailActivity.this).setTitle(getString(R.string.success)).setMessage(getString(R.string.feedback_sent)).setPositiveButton(getString(R.string.ok), (dialog, which) -> {

                                    }).show();
                                } else {
                                    Toast.makeText(BaydinAnswerDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(BaydinAnswerDetailActivity.this, getString(R.string.feedback_send_failed), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<SendData> call, Throwable t) {
                            progressDialog.dismiss();
                            Toast.makeText(BaydinAnswerDetailActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (ratingcount.equalsIgnoreCase("")) {
                        // Show error - no ratingcount
                        AlertforUser alert = new AlertforUser("Rating Star \u1031\u1015\u1038\u1015\u102b\u104b");
                        alert.show(getSupportFragmentManager(), "");
                    }
                    if (suggestion.getText().toString().equalsIgnoreCase("")) {
                        // Show error - no suggestion
                        AlertforUser alert = new AlertforUser("\u1021\u107e\u1000\u1036\u103b\u1015\u102f\u102f\u1001\u103a\u1000\u1039 \u1031\u101b\u1038\u1015\u102b\u104b");
                        alert.show(getSupportFragmentManager(), "");
                    }
                }
            } else {
                Toast.makeText(BaydinAnswerDetailActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
                return;
            }

        } else if (id == R.id.img_retry) {
            // Retry runs the whole load again, including the online check and the loading state.
            loadAnswer();
        }
    }
    /**
     * Starts the network stream, creating the player when needed; an existing player keeps its
     * position unless it holds a different media item.
     */
    private void playStreamingAudio() {
        if (question != null && question.audio != null && !question.audio.isEmpty()) {
            if (player == null) { // Initialize only if player is null
                initializePlayer(); // Initialize first
                // initializePlayer sets the media item if not already set.
            } else {
                // Player exists, check if current media item is the same
                MediaItem currentMediaItem = player.getCurrentMediaItem();
                // The current item's URI is compared as a string with question.audio; no current
                // item gives an empty string, which never matches a non-empty URL, so the stream
                // is set and prepared again.
                String currentUriString = currentMediaItem != null ? currentMediaItem.localConfiguration.uri.toString() : "";
                if (!question.audio.equals(currentUriString)) {
                    player.setMediaItem(MediaItem.fromUri(question.audio));
                    player.prepare();
                }
            }
            player.play();
        } else {
            Toast.makeText(this, "Audio URL not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownloadService();
            } else {
                // Show dialog explaining why permission is needed
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_required))
                        .setMessage(getString(R.string.storage_permission_explanation))
                        .setPositiveButton(getString(R.string.settings), (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        try {
            unregisterReceiver(onCompleteReceiver);
        } catch (Exception e) {
            // Receiver not registered
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
            // Update UI for Pause
            playBtn.setVisibility(View.VISIBLE);
            pauseBtn.setVisibility(View.GONE);
        }
    }
}
