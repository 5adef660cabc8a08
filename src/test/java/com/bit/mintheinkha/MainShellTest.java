/*
 * Checks that a signed-in user with a stored birth date starts straight into the main screen and
 * that each bottom tab puts its own fragment into the frame container. The login type and birth
 * date are written before launch, so the start-up screen has what it needs to skip login and
 * profile setup.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.fragments.TabAmuletFragment;
import com.bit.mintheinkha.fragments.TabForecastFragment;
import com.bit.mintheinkha.fragments.TabHomeFragment;
import com.bit.mintheinkha.fragments.TabOthersFragment;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in user with a profile starts into the main shell, whose tabs switch screens. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Test
    public void signedInUserReachesMainAndSwitchesTabs() {
        Context context = AppHost.pointAppAtServer();
        // Both values must be set before launch; without them the start-up is expected to lead
        // elsewhere than the main screen.
        PreferenceSingleton.newInstance(context).putString("logintype", "google");
        Prefs.setDOB("01/01/1990");
        AppHost.launch();
        Activity main = AppHost.awaitNext(30000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppHost.run(2000);
        BottomNavigationView tabs = main.findViewById(R.id.navigation_view);
        assertNotNull(tabs);
        // The two arrays are paired by index: each tab id goes with the fragment class it should
        // show.
        int[] ids = {R.id.action_forecast, R.id.action_amulet, R.id.action_others, R.id.action_home};
        Class<?>[] shown = {TabForecastFragment.class, TabAmuletFragment.class, TabOthersFragment.class, TabHomeFragment.class};
        // Home comes last, so it is selected after leaving it, not only as the starting tab.
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            AppHost.run(1000);
            // The fragment in the frame container is looked up after each switch, so a stale
            // fragment left in place would fail.
            assertTrue(shown[i].isInstance(((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container)));
        }
    }
}
