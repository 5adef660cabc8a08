/*
 * Checks under Robolectric that launching the app opens SplashActivity, that its skip view turns
 * visible with text starting "Skip" within 20000 ms of stepped running, and that a non-empty
 * "congobj" preference is stored by then.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bit.mintheinkha.activities.SplashActivity;
import com.bit.mintheinkha.util.PreferenceSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher entry opens the splash screen, which fetches the config and shows the ad with its skip countdown. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensSplashWithSkipButtonAndStoresConfig() {
        Context context = AppHost.pointAppAtServer();
        Activity activity = AppHost.launch();
        assertTrue(activity instanceof SplashActivity);
        TextView skip = activity.findViewById(R.id.btn_skip_view);
        // Steps the app 500 ms at a time until the skip view shows, giving up after 40 steps; a
        // timeout then fails on the visibility assertion below instead of looping forever.
        for (int waited = 0; skip.getVisibility() != View.VISIBLE && waited < 20000; waited += 500) {
            AppHost.run(500);
        }
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().startsWith("Skip"));
        assertFalse(PreferenceSingleton.newInstance(context).getString("congobj").isEmpty());
    }
}
