package com.bit.mintheinkha.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bit.mintheinkha.databinding.ActivityWebBrowserBinding;
import com.bit.mintheinkha.helpers.Helpers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebBrowserActivity extends BaseActivity {
    public ActivityWebBrowserBinding binding;
    public String web_url = "";

    public WebBrowserActivity() {
    }

    public static boolean isDeepLink(String url) {
        Matcher matcher = Pattern.compile("(?i)mintheinkha://.*").matcher(url);
        return matcher.matches();
    }

    /**
     * onCreate reads the url back under the same "web_url" key.
     */
    public static Intent newIntent(Context context, @NonNull String url) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra("web_url", url);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityWebBrowserBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        ActivityWebBrowserBinding currentBinding = this.binding;
        this.setupEdgeToEdge(currentBinding != null ? currentBinding.rlToolbar : null, true);
        this.web_url = this.getIntent().getStringExtra("web_url");
        this.binding.interWeb.getSettings().setJavaScriptEnabled(true);
        this.binding.interWeb.getSettings().setCacheMode(1);
        this.binding.interWeb.setWebViewClient(new WVClient(this));
        // When offline, nothing is loaded and the WebView stays hidden.
        if (Helpers.isOnline(this)) {
            this.binding.interWeb.loadUrl(this.web_url);
        } else {
            this.binding.interWeb.setVisibility(View.GONE);
        }

        this.binding.ivBack.setOnClickListener((view) -> {
            this.onBackPressed();
        });
    }

    @Override
    public final void onDestroy() {
        // Drops the binding reference before the activity is torn down.
        this.binding = null;
        super.onDestroy();
    }
}
