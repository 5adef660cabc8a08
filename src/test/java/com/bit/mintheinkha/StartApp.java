package com.bit.mintheinkha;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test suite): starts the app from its launcher entry
 * against the backend stand-in, follows each activity that opens, and saves a PNG of each screen
 * under target/screens while printing their names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHost.pointAppAtServer();
        Activity activity = AppHost.launch();
        System.out.println("backend stand-in at " + AppHost.server().baseUrl());
        for (int step = 0; activity != null && step < 10; step++) {
            String name = activity.getClass().getSimpleName();
            AppHost.run(3500);
            System.out.println("screen " + step + ": " + name + " -> " + AppHost.screenshot(activity, step + "-" + name));
            AppHost.run(Long.getLong("start.wait", 8000));
            Activity next = AppHost.followNext();
            if (next == null && activity.isFinishing()) break;
            if (next != null) activity = next;
            else break;
        }
    }
}
