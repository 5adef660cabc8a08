package com.bit.mintheinkha;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: a signed-in user with a profile starts into the main shell, whose tabs switch screens. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Test
    public void signedInUserReachesMainAndSwitchesTabs() {
        Context context = AppHost.pointAppAtServer();
        PreferenceSingleton.newInstance(context).putString("logintype", "google");
        Prefs.setDOB("01/01/1990");
        AppHost.launch();
        AppHost.run(9000);
        Activity main = AppHost.followNext();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        AppHost.run(2000);
        BottomNavigationView tabs = main.findViewById(R.id.navigation_view);
        assertNotNull(tabs);
        for (int id : new int[]{R.id.action_forecast, R.id.action_amulet, R.id.action_others, R.id.action_home}) {
            tabs.setSelectedItemId(id);
            AppHost.run(1000);
        }
    }
}
