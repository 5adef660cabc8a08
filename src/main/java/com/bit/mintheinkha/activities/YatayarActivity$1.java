package com.bit.mintheinkha.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an indeterminate spinner while a page loads and reveals the WebView when loading finishes.
 */
final class YatayarWebClient extends WebViewClient {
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
        // The WebView is not hidden here, so a page being replaced stays visible under the
        // spinner.
        this.yatayarActivity.loading.setVisibility(View.VISIBLE);
        this.yatayarActivity.loading.setIndeterminate(true);
    }
}
