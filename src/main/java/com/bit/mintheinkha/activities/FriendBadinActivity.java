/*
 * A fragment that fetches and shows a friend's weekly reading, acting as the FriendContract view
 * for ForFriendPresenter. onCreateView builds the presenter with this view and asks it for the
 * reading from the URL stored in preferences. init reads the request object from the arguments and
 * wires the share and retry buttons to the presenter. The contract callbacks switch among loading,
 * error and normal layouts and fill the result. The resource-ready and video-complete flags are
 * kept here only through their setters and getters.
 */
package com.bit.mintheinkha.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.FriendContract;
import com.bit.mintheinkha.fragments.BaseFragment;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.FriendBadinObj;
import com.bit.mintheinkha.models.FriendBadinResopnse;
import com.bit.mintheinkha.presenters.ForFriendPresenter;

public class FriendBadinActivity extends BaseFragment implements FriendContract.FriendView, MediaPlayer.OnCompletionListener {


    public ImageView imgEdu;
    public TextView tvErrorText;
    public Button btnTryAgain, btnShareOnFbMessengre, btnShareOnViber;
    public LinearLayout llNormalLayout, llLoadingView;
    public View progressDialog;
    /**
     * Starts empty and is replaced only when a response carries a non-empty link, so share buttons
     * send the last good link or "".
     */
    public String fblink ="";
    public TextView tvYataYar, tvDec, tvDate;
    public FriendBadinObj friendBadinObj;
    /**
     * Static key. newInstance stores the request under it and init reads the arguments back
     * under this same key.
     */
    public static String requestObj = "requestObj";
    public SharedPreferences pref;
    public VideoView videoView;
    /**
     * Both flags start false and change only through setResourceReadyState and
     * setIsVideoCompltetState.
     */
    public Boolean isResourceReady = false;
    public Boolean isvideoCompete = false;
    public ForFriendPresenter presenter;

    /**
     * Stores the request as a Serializable in the arguments, which init reads back under the same
     * key.
     */
    public static FriendBadinActivity newInstance(FriendBadinObj friendBadinObj){
        Bundle argment = new Bundle();
        requestObj = "requestObj";
        argment.putSerializable(requestObj, friendBadinObj);
        FriendBadinActivity friendBadinActivity = new FriendBadinActivity();
        friendBadinActivity.setArguments(argment);
        return friendBadinActivity;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.activity_friend_badin, container, false);
        // The presenter gets this fragment as its view, so all later UI updates come back through
        // the FriendView methods below.
        presenter = new ForFriendPresenter(this);
        presenter.start(rootView);
         // When "otheruser_link" is unset, the fixed endpoint is used.
         pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);

        presenter.getFriendBadin(pref.getString("otheruser_link", "https://api.example/weekly/friend_profile"), friendBadinObj);

        //facebook share
        Button btnShareFacebook = (Button)rootView. findViewById(R.id.shareOnFacebook);
        btnShareFacebook.setOnClickListener(v -> {

        });
        return rootView;
    }

    @Override
    public Activity getContexts() {
        return getActivity();
    }

    @Override
    public void init(View view) {
        // Depends on arguments set by newInstance; a fragment created any other way has none to
        // read here.
        friendBadinObj = (FriendBadinObj) getArguments().getSerializable(requestObj);
        imgEdu = view.findViewById(R.id.imgDayOfWeekIcon);
        llNormalLayout = view.findViewById(R.id.llNormalViewFriendBadin);
        progressDialog =  view.findViewById(R.id.prDialogLoadingViewFriendBadin);
        tvErrorText =  view.findViewById(R.id.tvLabelInformation);
        btnTryAgain = view. findViewById(R.id.btTryAgainFriend);
        llLoadingView =  view.findViewById(R.id.llloadingView);
        tvYataYar = view.findViewById(R.id.txtYaTaYarDesc);
        tvDate = view.findViewById(R.id.txtDay);
        tvDec = view. findViewById(R.id.txtDesc);
        btnShareOnFbMessengre = view. findViewById(R.id.shareOnMessenger);
        btnShareOnViber = view.findViewById(R.id.shareOnViber);
        videoView = view.findViewById(R.id.VideoView);

        btnShareOnFbMessengre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onShareMessager(fblink);
            }
        });
        btnShareOnViber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onViberShare(fblink);
            }
        });


        // Retry repeats the same request, with the same preference lookup and fallback URL, then
        // switches to the loading layout.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getFriendBadin(pref.getString("otheruser_link", "https://api.example/weekly/friend_profile"), friendBadinObj);
                showLoadingView();
            }
        });

    }
    /**
     * Called because playVideo registers this fragment as the VideoView's completion listener; the
     * finished player is handed to the presenter.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        presenter.OnVideoCompleteListener(mp);
    }

    @Override
    public void shareOnMesseger(String link) {
    }

    @Override
    public void shareOnViber(String link) {
    }

    /**
     * The normal layout's visibility is left unchanged here; only the spinner and loading
     * container are hidden, and the error text and retry button are shown.
     */
    @Override
    public void showErrorView() {
        progressDialog.setVisibility(View.GONE);
        tvErrorText.setText("Error getting friend badin");
        tvErrorText.setVisibility(View.VISIBLE);
        llLoadingView.setVisibility(View.GONE);
        btnTryAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingView() {
        // Only the loading container stays visible. The progressDialog view is hidden here as
        // well.
        llLoadingView.setVisibility(View.VISIBLE);
        llNormalLayout.setVisibility(View.GONE );
        btnTryAgain.setVisibility(View.GONE);
        progressDialog.setVisibility(View.GONE);
        tvErrorText.setVisibility(View.GONE);
    }

    @Override
    public void showNormalView() {
        llLoadingView.setVisibility(View.GONE );
        llNormalLayout.setVisibility(View.VISIBLE );
        btnTryAgain.setVisibility(View.GONE);
        progressDialog.setVisibility(View.GONE);
    }

    /**
     * Switches to the normal layout before filling it, so the views are shown even while the text
     * is being set.
     */
    @Override
    public void bindDataToView(FriendBadinResopnse response) {
        llLoadingView.setVisibility(View.GONE );
        llNormalLayout.setVisibility(View.VISIBLE );
        btnTryAgain.setVisibility(View.GONE);
        progressDialog.setVisibility(View.GONE);
        if (response.getResultArray() != null && !TextUtils.isEmpty(response.getResultArray().getFblink())){
            fblink = response.getResultArray().getFblink();
        }
        // getDay must be a decimal string such as "3"; it is parsed and passed to
        // Helpers.getDayImageResourceID to choose the icon.
        imgEdu.setImageResource(Helpers.getDayImageResourceID((Integer.parseInt(response.getResultArray().getDay()))));
        tvDate.setText(response.getResultArray().getTitle());
        // Description and yatayar arrive as HTML and are rendered as styled text rather than shown
        // as raw tags.
        tvDec.setText(Html.fromHtml(response.getResultArray().getDescription()));
        tvYataYar.setText(Html.fromHtml(response.getResultArray().getYatayar()));

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections are consumed without any action.
        return true;
    }

    @Override
    public void shareOnFb() {

    }

    @Override
    public void playVideoAgain() {
        // Stops the current playback first, then restarts the raw "loadings" clip from the
        // beginning.
        videoView.stopPlayback();
        playVideo(R.raw.loadings);

    }

    @Override
    public void setResourceReadyState(Boolean isResourceReady) {
        this.isResourceReady = isResourceReady;
    }

    @Override
    public void setIsVideoCompltetState(Boolean isvideoCompete) {
        this.isvideoCompete = isvideoCompete;
    }

    @Override
    public Boolean isResoureceReady() {
        return isResourceReady;
    }

    @Override
    public Boolean isVideoCompelete() {
        return isvideoCompete;
    }

    @Override
    public void playVideo(int id) {
        Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" +id);
        videoView.setVideoURI(uri);
        videoView.start();
        // Re-registered on every call, so completion of any replayed clip still reaches
        // onCompletion.
        videoView.setOnCompletionListener(this);
    }

    @Override
    public void stopVideo() {
        videoView.stopPlayback();
    }

}
