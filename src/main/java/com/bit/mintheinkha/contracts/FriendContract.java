/*
 * Splits the friend reading screen into a view that owns widgets, video playback and share
 * actions, and a presenter that receives user actions, the API call and video completion. The
 * presenter's share methods match the view's share methods one to one, and setNormalState takes
 * the same FriendBadinResopnse type that bindDataToView accepts.
 */
package com.bit.mintheinkha.contracts;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.bit.mintheinkha.models.FriendBadinObj;
import com.bit.mintheinkha.models.FriendBadinResopnse;

public interface FriendContract {
    interface FriendView{
        void init(View view);

        //View Management
        void showLoadingView();
        void showNormalView();
        void showErrorView();
        void stopVideo();
        void playVideo(int position);

        //Application Data Management
        Activity getContexts();
        /**
         * The view keeps the resource-ready and video-complete flags as boxed Booleans, each with
         * a getter and setter pair.
         */
        Boolean isResoureceReady();
        void setResourceReadyState(Boolean state);
        void setIsVideoCompltetState(Boolean state);
        Boolean isVideoCompelete();
        void bindDataToView(FriendBadinResopnse response);
        void playVideoAgain();

        //Action
        void shareOnViber(String uri);
        void shareOnMesseger(String uri);
        void shareOnFb();
    }

    interface FreindPeresenter{
        void start(View view);

        //Action
        void onViberShare(String uri);
        void onShareMessager(String uri);
        void shareOnFb();

        //View Management
        void setLoadingState();
        void setNormalState(FriendBadinResopnse response);

        //API Call
        void getFriendBadin(String url, FriendBadinObj friendBadinObj);

        //Video
        void OnVideoCompleteListener(MediaPlayer mp);
    }
}
