package com.bit.mintheinkha.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bit.mintheinkha.util.DynamicLinkReload;

import java.util.Objects;

/**
 * Switches three views so that only one of the loading spinner, the page or the info layout is
 * visible at a time.
 */
final class WVClient extends WebViewClient {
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
     * Failures of any resource the page loads, not just the main page, end up here and replace the
     * page with the info layout.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Toast.makeText(this.browserActivity, error.getDescription(), Toast.LENGTH_SHORT).show();
        Objects.toString(error.getDescription());
        this.browserActivity.binding.interWeb.setVisibility(View.GONE);
        this.browserActivity.binding.loadingProgress.setVisibility(View.GONE);
        this.browserActivity.binding.lyInfo.setVisibility(View.VISIBLE);

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        errorResponse.getReasonPhrase();
        Objects.toString(request.getUrl());
    }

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
