/*
 * Shows a web page in a WebView under a toolbar with a fixed title, using the URL passed in the
 * "url" extra. The WebViewClient shows a progress spinner when a page starts loading and hides it,
 * revealing the WebView, when the page finishes. The toolbar's up button closes the activity.
 */
package com.bit.mintheinkha.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.util.Util;

public class SliderActivity extends BaseActivity {

    public WebView webView;
    public ProgressBar loading;

    /**
     * Callers should build the intent here so the URL lands under the "url" key that onCreate
     * reads.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, SliderActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        View appBar = findViewById(R.id.app_bar);
        setupEdgeToEdge(appBar, true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webview);
        loading = findViewById(R.id.loading);
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = toolbar.findViewById(R.id.title);
        title.setText(R.string.to_buy_amulet_mm);
        title.setTypeface(Util.getTypeFace("fonts/Zawgyi-One.ttf", this));
        String url = getIntent().getStringExtra("url");

        // Each new page, including links followed inside the WebView, shows the spinner again
        // until that page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The WebView is made visible only once a page finishes, so its first appearance
                // waits for the load.
                loading.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.setVisibility(View.VISIBLE);
                loading.setIndeterminate(true);
            }
        });
        webView.loadUrl(url);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The up arrow closes this screen instead of navigating to a parent activity.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
