/*
 * Shows a four-column grid of astrologers fetched through TabHomePresenter, with a loading panel
 * shown until the presenter reports back. onCreate builds the presenter, the adapter and the
 * result launcher, then starts the request. The presenter answers through onLoadAstrologersSuccess
 * or onLoadFailed, and both of them hide the loading panel and reveal the grid. The mainpage
 * string is shared with AstrologerResultListener: it goes to each detail screen, is replaced by
 * what that screen returns, and decides in onBackPressed whether a result is handed back to the
 * caller.
 */
package com.bit.mintheinkha.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.TabHomeAstrologyAdapter;
import com.bit.mintheinkha.contracts.TabHomeContract;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.HomePageSlider;
import com.bit.mintheinkha.models.ResponseGetPhoneLogin;
import com.bit.mintheinkha.models.WeeklySummaryResponse;
import com.bit.mintheinkha.models.astrologer.ResultArray;
import com.bit.mintheinkha.presenters.TabHomePresenter;
import com.facebook.FacebookButtonBase$$ExternalSyntheticLambda0;

import java.util.List;

public class AstrologerListActivity extends BaseActivity implements TabHomeContract.TabView {
    /**
     * Starts empty. It is replaced by the launching intent's "mainpage" extra and by the
     * "mainpage" extra of each OK result from a detail screen.
     */
    public String mainpage = "";
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public TabHomeAstrologyAdapter adapter;
    public LinearLayout loading;
    public TabHomePresenter presenter;
    public RecyclerView rvAstrologer;
    public CustomTextView tvToolbar;

    @Override
    public void onBackPressed() {
        // Only the value "astrologer_list" makes the caller receive RESULT_OK with mainpage set to
        // "home". Any other value sets no result before the default back handling runs.
        if (mainpage.equals("astrologer_list")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("mainpage", "home");
            setResult(Activity.RESULT_OK, returnIntent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astrologer_list);
        setupEdgeToEdge(findViewById(R.id.rl_toolbar), true);
        this.presenter = new TabHomePresenter(this, this);
        this.rvAstrologer = findViewById(R.id.rv_astrologer);
        this.loading = findViewById(R.id.ll_loading);
        this.tvToolbar = findViewById(R.id.tv_toolbar);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new FacebookButtonBase$$ExternalSyntheticLambda0(this, 1));
        this.tvToolbar.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf"));
        Bundle bundle = getIntent().getExtras();
        // The extra is copied only when both the bundle and the string exist, so a missing extra
        // keeps the empty default.
        if (!(bundle == null || bundle.getString("mainpage") == null)) {
            this.mainpage = bundle.getString("mainpage");
        }
        // The launcher is registered in onCreate, before the activity starts, as the result API
        // requires. One listener class serves both the detail results and the grid clicks.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AstrologerResultListener(this));
        this.adapter = new TabHomeAstrologyAdapter(this, new AstrologerResultListener(this));
        // Four columns per row.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 4);
        this.rvAstrologer.setLayoutManager(manager);
        this.rvAstrologer.setAdapter(this.adapter);
        // The spinner shows and the grid hides until one of the presenter callbacks swaps them
        // back.
        this.loading.setVisibility(View.VISIBLE);
        this.rvAstrologer.setVisibility(View.GONE);
        // The endpoint comes from the "pref" preferences under "astrologer_by_type" and falls back
        // to a built-in default URL. "all" and an empty string are passed as the remaining
        // arguments.
        this.presenter.getAstrologers(this, getSharedPreferences("pref", MODE_PRIVATE).getString("astrologer_by_type", "https://api.example/astrologer_profile/astrologer_list_by_type"), "all", "");
    }

    /**
     * Home-screen callbacks from the shared TabView contract; this screen ignores them.
     */
    @Override // com.bit.mintheinkha.contracts.TabHomeContract.TabView
    public void onLoadHomePageSliderSuccess(List<HomePageSlider> data) {
    }

    @Override // com.bit.mintheinkha.contracts.TabHomeContract.TabView
    public void onLoadHeLoginSuccess(ResponseGetPhoneLogin data, String message) {
    }

    @Override // com.bit.mintheinkha.contracts.TabHomeContract.TabView
    public void onLoadWeeklySummarySuccess(WeeklySummaryResponse data) {
    }

    @Override // com.bit.mintheinkha.contracts.TabHomeContract.TabView
    public void onLoadAstrologersSuccess(List<ResultArray> list) {
        // Clearing before adding replaces the grid contents, so a repeated load does not duplicate
        // entries.
        this.adapter.clearAll();
        this.adapter.addAll(list);
        this.loading.setVisibility(View.GONE);
        this.rvAstrologer.setVisibility(View.VISIBLE);
    }

    @Override // com.bit.mintheinkha.contracts.TabHomeContract.TabView
    public void onLoadFailed(String errorMesage) {
        // On failure the grid is still revealed with whatever it already held, which is nothing on
        // the first load.
        this.loading.setVisibility(View.GONE);
        this.rvAstrologer.setVisibility(View.VISIBLE);
    }
}
