/*
 * Links the astrologer grid to the detail screen. A grid click launches AstrologerDetailActivity
 * with the astrologer id and the current mainpage. An OK result from that screen writes its
 * "mainpage" extra back into the activity.
 */
package com.bit.mintheinkha.activities;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bit.mintheinkha.delegates.OnClickAstrologerListener;

public final class AstrologerResultListener implements ActivityResultCallback<ActivityResult>, OnClickAstrologerListener {
    public final AstrologerListActivity activity;

    public AstrologerResultListener(AstrologerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final ActivityResult result) {
        // A cancelled return leaves mainpage unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A missing result intent leaves mainpage untouched, even when the result is OK.
            if (result.getData() != null) {
                this.activity.mainpage = result.getData().getStringExtra("mainpage");
            }
        }
    }

    @Override
    public void onClickAstrologer(final String id) {
        Intent i = new Intent(this.activity, AstrologerDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("mainpage", this.activity.mainpage);
        // The launch goes through the activity's launcher, so the detail result comes back to
        // onActivityResult above.
        this.activity.activityResultLauncher.launch(i);
    }
}
