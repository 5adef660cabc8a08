/*
 * Hosts the profile-setup steps in one container, starting with ChooseDateFragment and swapping in
 * later fragments through setFragment.
 */
package com.bit.mintheinkha.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.fragments.ChooseDateFragment;

public class FillProfileInfoActivtiy extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillprofileinfoactivity);
        setupEdgeToEdge(null, true);
        // Runs only on first creation, so after recreation the restored fragment stays and no
        // duplicate is added.
        if (savedInstanceState == null) {
            setFragment(ChooseDateFragment.newInstance());
        }

    }

    /**
     * Every fragment, the first included, is replaced into the container and pushed on the back
     * stack, so Back undoes one step at a time.
     */
    public void setFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFillProfileInfoActivity, fragment)
                .addToBackStack("")
                .commit();
    }
}
