/*
 * Shows an about page in a WebView, with a progress bar in its place while each page loads.
 * onCreateView reads the page's base address from the "pref" SharedPreferences under "about",
 * using a built-in default if none is stored. It picks the WebView cache mode from current
 * connectivity and loads that address with "/589" appended. The WebViewClient hides the WebView
 * and shows the spinner when a page starts, and reverses that when it finishes. Link navigation
 * stays inside the view only for addresses containing "privacy".
 */
package com.bit.mintheinkha.fragments;

import android.graphics.Bitmap;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.util.NetworkListener;

public class AboutFragment extends Fragment {
    private WebView webView;
    private SharedPreferences pref;
    private ProgressBar loading;

    public AboutFragment() {
    }

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_about, container, false);
        setAnimation(rootView);
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        webView = rootView.findViewById(R.id.webViewAboutUs);
        loading = rootView.findViewById(R.id.loading);
         webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // only privacy pages are opened inside the view
                if (url.contains("privacy"))
                    view.loadUrl(url);

                // Returning true marks every link as handled here, so the WebView never follows a
                // link on its own; an address without "privacy" is simply not loaded.
                return true;
            }
        });
        String url =pref.getString("about","https://www.site.example/about");
        // Online, pages load normally; offline, LOAD_CACHE_ELSE_NETWORK lets a previously cached
        // copy of the page be shown.
        if (NetworkListener.isOnline(getActivity()))
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        else
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        final String datauri = url + "/589";
        webView.loadUrl(datauri);
        return rootView;
    }
    /**
     * Plays the fall-down animation once on the whole root view, as it is created.
     */
    public void setAnimation(View viewToAnimate){
        viewToAnimate.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.layout_animation_fall_down));
    }
}
