/*
 * Coordinates a looping loading clip with the friend reading request, so the reading appears only
 * after the clip has played through at least once. The shared state is two flags kept by the view,
 * resource-ready and clip-complete. getFriendBadin clears the ready flag and sets it again when a
 * usable reply arrives. OnVideoCompleteListener sets the complete flag each time the clip ends.
 * start initialises the view and starts the clip.
 */
package com.bit.mintheinkha.presenters;

import android.media.MediaPlayer;
import android.view.View;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.FriendContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.FriendBadinObj;
import com.bit.mintheinkha.models.FriendBadinResopnse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Friend reading: the loading clip plays until both the clip has ended once and the reading has
 * arrived, and only then is the reading shown.
 */
public class ForFriendPresenter implements FriendContract.FreindPeresenter {
    public final FriendContract.FriendView view;
    /**
     * The last reading received, kept until the clip ends.
     */
    public FriendBadinResopnse response;

    public ForFriendPresenter(FriendContract.FriendView view) {
        this.view = view;
    }

    @Override
    public void start(View rootView) {
        view.init(rootView);
        setLoadingState();
        view.playVideo(R.raw.loadings);
    }

    @Override
    public void onViberShare(String uri) {
        view.shareOnViber(uri);
    }

    @Override
    public void onShareMessager(String uri) {
        view.shareOnMesseger(uri);
    }

    @Override
    public void shareOnFb() {
        view.shareOnFb();
    }

    @Override
    public void setLoadingState() {
        view.showLoadingView();
    }

    @Override
    public void setNormalState(FriendBadinResopnse response) {
        view.stopVideo();
        view.bindDataToView(response);
    }

    @Override
    public void getFriendBadin(String url, FriendBadinObj friendBadinObj) {
        view.setResourceReadyState(false);
        NetworkDataProvider.getInstance(view.getContexts()).getFriendBaydin(url, friendBadinObj).enqueue(new Callback<FriendBadinResopnse>() {
            @Override
            public void onResponse(Call<FriendBadinResopnse> call, Response<FriendBadinResopnse> result) {
                // The view reads result_array at once, so a reply without it is an error.
                if (result.body() != null && result.body().getResultArray() != null) {
                    response = result.body();
                    view.setResourceReadyState(true);
                    // If the reply arrives before the clip has ended, the complete flag is still
                    // false and nothing is shown yet; the next clip end shows the reading instead.
                    if (view.isVideoCompelete()) {
                        setNormalState(response);
                    }
                } else {
                    // The error view is shown and the ready flag stays false.
                    view.showErrorView();
                }
            }

            @Override
            public void onFailure(Call<FriendBadinResopnse> call, Throwable t) {
                view.showErrorView();
            }
        });
    }

    @Override
    public void OnVideoCompleteListener(MediaPlayer mp) {
        // For example, the clip ends at 3s with no reply, so it replays. The reply arrives at 4s,
        // and because the complete flag is already true, onResponse shows the reading at once.
        view.setIsVideoCompltetState(true);
        if (view.isResoureceReady()) {
            setNormalState(response);
        } else {
            view.playVideoAgain();
        }
    }
}
