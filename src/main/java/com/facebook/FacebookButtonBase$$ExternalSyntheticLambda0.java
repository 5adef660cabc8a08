package com.facebook;

import android.view.View;

import com.bit.mintheinkha.activities.AstrologerListActivity;
import com.bit.mintheinkha.activities.AstrologerReviewsActivity;
import com.bit.mintheinkha.activities.BaganPayActivity;

/**
 * Click listener shared by several screens; classId picks what a click does to target.
 */
public final class FacebookButtonBase$$ExternalSyntheticLambda0 implements View.OnClickListener {

    public final Object target;
    public final int classId;

    public FacebookButtonBase$$ExternalSyntheticLambda0(Object target, int classId) {
        this.target = target;
        this.classId = classId;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            // The back arrows go back as the back key does.
            case 1:
                ((AstrologerListActivity) target).onBackPressed();
                return;
            case 2:
                ((AstrologerReviewsActivity) target).onBackPressed();
                return;
            // OK on "No applications can perform this action!" closes the payment page.
            default:
                ((BaganPayActivity) target).finish();
        }
    }
}
