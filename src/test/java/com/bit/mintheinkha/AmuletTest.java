/*
 * Drives the app through AppHost from its launcher to the amulet tab. It checks that the tab's
 * slider and grouped catalogue are filled from the test server, and that ordering an amulet either
 * records an order carrying the typed phone or is refused. openAmuletTab seeds a Google login type
 * and a birth date, launches, and follows started activities until the main screen appears. order
 * taps an item, fills the phone, orders, confirms, and returns the dialog fragment the reply left.
 * Each test reads the server's recorded orders to see what reached the backend.
 */
package com.bit.mintheinkha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.fragments.ConfirmDialog;
import com.bit.mintheinkha.fragments.TabAmuletFragment;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The amulet tab's slider and catalogue, and an order placed with the typed phone number. */
@RunWith(RobolectricTestRunner.class)
public class AmuletTest {
    @Test
    public void amuletTabShowsCatalogueAndOrdersWithTypedPhone() {
        TabAmuletFragment tab = openAmuletTab();
        // The slider's first child is its ViewPager; the first page's first child is the slide
        // image, which holds a BitmapDrawable only once the image load has finished.
        ViewPager slides = (ViewPager) tab.sliderLayout.getChildAt(0);
        assertTrue(slides.getAdapter().getCount() >= 1);
        ImageView slide = (ImageView) ((ViewGroup) slides.getChildAt(0)).getChildAt(0);
        assertTrue(slide.getDrawable() instanceof BitmapDrawable);
        RecyclerView groups = tab.rvAmulet;
        // At least two groups must be listed, but only the first group's title, first name, price
        // and image are checked.
        assertTrue(groups.getAdapter().getItemCount() >= 2);
        RecyclerView firstGroup = groups.getChildAt(0).findViewById(R.id.rv_amulet);
        assertEquals("Protection", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Silver weekday pendant", text(firstGroup.getChildAt(0), R.id.tv_amulet));
        assertEquals("25000 Ks", text(firstGroup.getChildAt(0), R.id.tv_price));
        assertTrue(((ImageView) firstGroup.getChildAt(0).findViewById(R.id.iv_amulet)).getDrawable() instanceof BitmapDrawable);

        DialogFragment reply = order(tab, firstGroup, "09421234567");
        assertTrue(reply instanceof ConfirmDialog);
        assertTrue(((ConfirmDialog) reply).messagetxt.contains("Silver weekday pendant"));
        assertTrue(text(reply.getDialog().getWindow().getDecorView(), R.id.message).contains("09421234567"));
        // The test takes the last recorded order as the one just placed, so the name and phone
        // must match what the dialog sent.
        List<JsonObject> orders = AppHost.server().amuletOrders();
        JsonObject last = orders.get(orders.size() - 1);
        assertEquals("Silver weekday pendant", last.get("amulet").getAsString());
        assertEquals("09421234567", last.get("phone").getAsString());
    }

    @Test
    public void emptyPhoneIsRefusedWithAMessageAndNoOrder() {
        TabAmuletFragment tab = openAmuletTab();
        RecyclerView firstGroup = tab.rvAmulet.getChildAt(0).findViewById(R.id.rv_amulet);
        // The count taken before ordering lets the final assertion prove that no order reached the
        // server.
        int before = AppHost.server().amuletOrders().size();
        // Two spaces, not an empty string: the app must treat a blank phone as missing.
        DialogFragment reply = order(tab, firstGroup, "  ");
        assertTrue(reply instanceof AlertforUser);
        assertEquals("Choose an amulet and enter your phone number.", text(reply.getDialog().getWindow().getDecorView(), R.id.txt));
        assertEquals(before, AppHost.server().amuletOrders().size());
    }

    /** Taps the group's first amulet, types the phone, orders, confirms; returns the dialog the reply opened. */
    private static DialogFragment order(TabAmuletFragment tab, RecyclerView group, String phone) {
        // Tapping the row opens the order dialog, which ShadowDialog reports as the latest dialog.
        group.getChildAt(0).findViewById(R.id.rl_amulet).performClick();
        Dialog orderDialog = ShadowDialog.getLatestDialog();
        ((EditText) orderDialog.findViewById(R.id.edt_phone)).setText(phone);
        orderDialog.findViewById(R.id.btn_order).performClick();
        // Pressing order must dismiss the order dialog before the confirmation appears.
        assertTrue(!orderDialog.isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation's neutral button is the one that sends the order.
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Two seconds let the network call finish and the reply dialog open on the main looper.
        AppHost.run(2000);
        // The reply, a ConfirmDialog or an AlertforUser, is looked up by the tag under which the
        // app adds it.
        return (DialogFragment) tab.getParentFragmentManager().findFragmentByTag("");
    }

    private static TabAmuletFragment openAmuletTab() {
        Context context = AppHost.pointAppAtServer();
        // The login type and birth date are the settings a finished login and profile setup leave,
        // so the launch goes straight to the main screen, as AppHost.signedIn also arranges.
        PreferenceSingleton.newInstance(context).putString("logintype", "google");
        Prefs.setDOB("01/01/1990");
        AppHost.launch();
        Activity main = null;
        // Up to 30 rounds of one second each; if no activity starts, main stays null and the next
        // click throws.
        for (int wait = 0; main == null && wait < 30; wait++) {
            AppHost.run(1000);
            main = AppHost.followNext();
        }
        AppHost.run(1000);
        ((BottomNavigationView) main.findViewById(R.id.navigation_view)).setSelectedItemId(R.id.action_amulet);
        // Three seconds let the catalogue and its images load before the fragment is read.
        AppHost.run(3000);
        return (TabAmuletFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
