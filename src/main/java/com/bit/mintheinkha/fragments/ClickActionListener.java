/*
 * Routes a click to one of several actions chosen by an integer code fixed at construction, so one
 * listener class can serve different buttons. Action 0 closes a dialog and sends an unsubscribe
 * request through an UnsubscribeFragment's presenter. It builds the same request body that
 * UnsubscribeFragment.unSubcribe builds. Every other code returns without acting.
 */
package com.bit.mintheinkha.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.util.Util;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.common.collect.ImmutableList;

/**
 * Click listener shared by several actions; {@code actionType} selects which one runs
 * and the other fields carry that action's arguments.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * A value of 0 runs the unsubscribe action; every other value falls to the default branch and
     * does nothing.
     */
    public final int actionType;
    public final Object owner;
    public final Object handle;
    public final Object selection;
    public final Object detail;

    /**
     * Nothing is checked here; a wrong type in any Object field only surfaces as a
     * ClassCastException when the listener fires.
     */
    public ClickActionListener(int actionType, Object owner, Object handle, Object selection, Object detail) {
        this.actionType = actionType;
        this.owner = owner;
        this.handle = handle;
        this.selection = selection;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // For action 0, owner must be an UnsubscribeFragment, handle the AlertDialog to
                // close, selection the operator type String and detail the Integer day count.
                UnsubscribeFragment unsubscribeFragment = (UnsubscribeFragment) owner;
                ((AlertDialog) handle).dismiss();
                unsubscribeFragment.loading.show();
                String url;
                // The type picks the endpoint with the same three-way match as
                // UnsubscribeFragment, and a preference stored under the key overrides the
                // built-in default URL.
                if (((String) selection).equalsIgnoreCase("telenor") || ((String) selection).equalsIgnoreCase("Atom") || ((String) selection).equalsIgnoreCase("u9")) {
                    url = unsubscribeFragment.pref.getString("kbz_unsub", "https://api.vendor.example/kbz_subscription/unsubscribe");
                } else {
                    url = unsubscribeFragment.pref.getString("unsubscribe", "https://api.vendor.example/mpt_subscription/unsubscribe");
                }
                PostContent content = new PostContent();
                content.setUdid(Util.getUdid(unsubscribeFragment.mActivity));
                // Only one of the two id fields carries the stored user id, chosen by login type;
                // the other is sent as an empty string.
                if (unsubscribeFragment.pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
                    content.setFbId(unsubscribeFragment.pref.getString("userid", ""));
                    content.setGplusId("");
                } else {
                    content.setFbId("");
                    content.setGplusId(unsubscribeFragment.pref.getString("userid", ""));
                }
                content.setVersionCode(589);
                content.setVersionName("5.8.9");
                content.setDay((Integer) detail);
                unsubscribeFragment.presenter.unSubscribe(url, content);
                return;
            default:
                // The player track selection (owner a TrackSelectionAdapter, handle the Player,
                // selection the TrackGroup, detail the TrackInformation) reaches ExoPlayer UI's
                // package-private and private members, so it is left to ExoPlayer's own listener.
                return;
        }
    }
}
