/*
 * Loads the link from the yatayar_link extra into a WebView under a toolbar with an up button. An
 * indeterminate progress bar shows from page start until page finish. The nested client reaches
 * the bar and the WebView through the activity, so both fields must be bound in onCreate before
 * loadUrl runs.
 */
package com.bit.mintheinkha.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.util.Util;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebViewClient;

public class YatayarActivity extends BaseActivity {
    public ProgressBar loading;

    public Toolbar toolbar;

    public WebView yatayarWebview;

    public YatayarActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_yatayar);
        setupEdgeToEdge(this.findViewById(R.id.app_bar), true);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.setTitle("");
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just before
        // it.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.yatayarWebview = this.findViewById(R.id.wb_yatayar);
        this.loading = this.findViewById(R.id.loading);
        Util.setTypeFaceToToolBar(this, this.toolbar);
        String detailLink = this.getIntent().getStringExtra("yatayar_link");
        // The client is attached before loadUrl, so the first page's start and finish callbacks
        // reach it.
        this.yatayarWebview.setWebViewClient(new YatayarWebClient(this));
        this.yatayarWebview.loadUrl(detailLink);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the activity but still falls through to super, so other items keep their
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    static final class YatayarWebClient extends WebViewClient {
        final YatayarActivity yatayarActivity;

        YatayarWebClient(YatayarActivity activity) {
            this.yatayarActivity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.yatayarActivity.loading.setVisibility(View.GONE);
            this.yatayarActivity.yatayarWebview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Start only shows the bar. The WebView's visibility is left alone until finish sets
            // it to VISIBLE.
            this.yatayarActivity.loading.setVisibility(View.VISIBLE);
            this.yatayarActivity.loading.setIndeterminate(true);
        }
    }
}
