/*
 * Hosts the bottom navigation bar that switches the host activity between four tab screens. The
 * activity must implement AstrologerInterface, and each tab change is reported to it as a
 * Constant.ScreenID through setTabsAndToolbar. The starting tab comes from the "position"
 * argument, or from the static position when there are no arguments. The view also pads the bar
 * for system insets and opens a Messenger chat from a button. On each resume it fires an in-app
 * messaging event.
 */
package com.bit.mintheinkha.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.util.Constant;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public class MainFragment extends Fragment {

    public BottomNavigationView navigation;
    public AstrologerInterface anInterface;
    public static int position;
    public MaterialButton btn_direct_msg;
    public SharedPreferences share_pref;

    /**
     * Creates the fragment for a tab index from 0 to 3. Index 0 is home, 1 forecast, 2 amulet and
     * 3 others, as the switch in onCreateView maps them.
     */
    public static MainFragment newInstance(int pos) {
        // The position goes into a static field as well as the arguments. onCreateView reads the
        // arguments and uses the static field only when no arguments are set.
        position = pos;
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle(1);
        args.putInt("position", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        share_pref = requireActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The host activity is cast to AstrologerInterface, so an activity that does not implement
        // it makes this line throw a ClassCastException.
        anInterface = (AstrologerInterface) getActivity();
        btn_direct_msg = rootView.findViewById(R.id.btn_direct_msg);
        navigation = rootView.findViewById(R.id.navigation_view);

        // The padding is read once, before any insets arrive, so each inset pass adds to the same
        // base instead of growing. For example, a base of 8 with a bottom bar of 48 gives 56 on
        // every pass, never 104.
        final int initialPadding = navigation.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener( navigation, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets sysBars =
                        insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), initialPadding + sysBars.bottom);
                return insets;
            }
        });
        // The listener field is set when the fragment is constructed, so it exists here. It is
        // attached before the switch below, and setSelectedItemId then behaves like a tap and runs
        // it too.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The "position" argument wins, and position is used only when it is missing or there are
        // no arguments. A value outside 0 to 3 matches no case, so no tab is selected and the
        // activity is not told about any screen.
        switch (getArguments() != null ? getArguments().getInt("position", position) : position) {
            case 0:
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_HOME_SCREEN);
                navigation.setSelectedItemId(R.id.action_home);
                break;
            case 1:
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_FORECAST_SCREEN);
                navigation.setSelectedItemId(R.id.action_forecast);
                break;
            case 2:
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_AMULET_SCREEN);
                navigation.setSelectedItemId(R.id.action_amulet);
                break;
            case 3 :
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_OTHERS_SCREEN);
                navigation.setSelectedItemId(R.id.action_others);
                break;
        }

        btn_direct_msg.setOnClickListener(view -> openMessenger("samplepage/"));

        // The stored value is compared without case, and the empty default never matches. Without
        // the "FONT_ZAWGYI" setting, the menu items keep their normal font.
        if (share_pref.getString("FONT_ZAWGYI","").equalsIgnoreCase("FONT_ZAWGYI")){
            Menu menuNav=navigation.getMenu();
            MenuItem menuItemHome=menuNav.findItem(R.id.action_home);
            MenuItem menuItemFor=menuNav.findItem(R.id.action_forecast);
            MenuItem menuItemAm=menuNav.findItem(R.id.action_amulet);
            MenuItem menuItemOther=menuNav.findItem(R.id.action_others);

            Helpers.applyFontToMenuItem(menuItemHome,requireActivity());
            Helpers.applyFontToMenuItem(menuItemFor,requireActivity());
            Helpers.applyFontToMenuItem(menuItemAm,requireActivity());
            Helpers.applyFontToMenuItem(menuItemOther,requireActivity());
        }

        return rootView;
    }

    public final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.action_home:
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_HOME_SCREEN);
                return true;
            case R.id.action_forecast:
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_FORECAST_SCREEN);
                return true;
            case R.id.action_amulet:
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_AMULET_SCREEN);
                return true;
            case R.id.action_others:
                anInterface.setTabsAndToolbar(Constant.ScreenID.TAB_OTHERS_SCREEN);
                return true;
        }
        // Returning false for an id outside the four tabs tells the bar not to show that item as
        // selected.
        return false;
    };

    @Override
    public void onResume() {
        super.onResume();

        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();

        // triggers a campaign using a regular event trigger
        inAppMessaging.triggerEvent("tarot");
    }

    /**
     * Tries the Messenger app's URI scheme first. If no activity can handle it, the same page id
     * is opened as an m.me web link instead.
     */
    public void openMessenger(String pageId) {
        Uri uri = Uri.parse("fb-messenger://user/" + pageId);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/" + pageId)));
        }
    }
}
