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
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import com.bit.mintheinkha.util.DynamicLinkReload;

public class WebBrowserActivity extends BaseActivity {
    public ActivityWebBrowserBinding binding;
    public String web_url = "";

    public WebBrowserActivity() {
    }

    public static boolean isDeepLink(String url) {
        Matcher matcher = Pattern.compile("(?i)mintheinkha://.*").matcher(url);
        return matcher.matches();
    }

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
        this.setupEdgeToEdge(this.binding.rlToolbar, true);
        this.web_url = this.getIntent().getStringExtra("web_url");
        this.binding.interWeb.getSettings().setJavaScriptEnabled(true);
        // Uses cached resources even when stale and goes to the network only on a cache miss.
        this.binding.interWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.binding.interWeb.setWebViewClient(new WVClient(this));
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
        // The custom client is detached before stopping and destroying, so its callbacks cannot
        // reach the binding after it is set to null.
        if (this.binding != null) {
            this.binding.interWeb.setWebViewClient(new WebViewClient());
            this.binding.interWeb.stopLoading();
            this.binding.interWeb.destroy();
        }
        this.binding = null;
        super.onDestroy();
    }

    /**
     * Holds the activity to reach its binding. Each callback sets the visibility of all three
     * views, so exactly one is shown at a time.
     */
    static final class WVClient extends WebViewClient {
        final WebBrowserActivity browserActivity;

        WVClient(WebBrowserActivity activity) {
            this.browserActivity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.browserActivity.binding.loadingProgress.setVisibility(View.GONE);
            this.browserActivity.binding.lyInfo.setVisibility(View.GONE);
            this.browserActivity.binding.interWeb.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.browserActivity.binding.interWeb.setVisibility(View.GONE);
            this.browserActivity.binding.lyInfo.setVisibility(View.GONE);
            this.browserActivity.binding.loadingProgress.setVisibility(View.VISIBLE);
        }

        /**
         * Only a failure of the main page replaces the page with the info layout; failures of other
         * resources the page loads are ignored.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Sub-resource failures return before any toast or view change.
            if (!request.isForMainFrame()) {
                return;
            }
            Toast.makeText(this.browserActivity, error.getDescription(), Toast.LENGTH_SHORT).show();
            this.browserActivity.binding.interWeb.setVisibility(View.GONE);
            this.browserActivity.binding.loadingProgress.setVisibility(View.GONE);
            this.browserActivity.binding.lyInfo.setVisibility(View.VISIBLE);

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        /**
         * Called for each resource the page requests. A deep link is passed to DynamicLinkReload
         * with its path and full URI, and the superclass is skipped for it.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            if (WebBrowserActivity.isDeepLink(url)) {
                DynamicLinkReload linkReload = new DynamicLinkReload(this.browserActivity);
                Uri uri = Uri.parse(url);
                String path = uri.getPath();
                linkReload.gotoPage(path, Uri.parse(url));
            } else {
                super.onLoadResource(view, url);
            }
        }
    }
}
