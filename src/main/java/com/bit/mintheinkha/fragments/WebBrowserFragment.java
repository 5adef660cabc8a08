/*
 * Shows a web page in a WebView and sends links with the app's own scheme to DynamicLinkReload
 * instead. The URL is passed to the constructor, kept in the fragment arguments, and read back in
 * onCreate. onViewCreated enables JavaScript and cache-first loading. It installs a client that
 * switches between the spinner, the page and the info layout as loads start, finish or fail. When
 * the device is offline the page is not loaded and the WebView is hidden.
 */
package com.bit.mintheinkha.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.bit.mintheinkha.databinding.FragmentWebBrowserBinding;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.util.DynamicLinkReload;

import java.util.regex.Pattern;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WebBrowserFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WebBrowserFragment extends BaseFragment {

    /**
     * Set at construction and kept in the arguments for a re-created fragment. The no-argument
     * constructor, which newInstance uses, leaves it empty.
     */
    public String web_url;

    public FragmentWebBrowserBinding binding;

    public WebBrowserFragment() {
        this.web_url = "";
    }
    public WebBrowserFragment(String web_url) {
        this.web_url = web_url;
        // Storing the URL in the arguments lets onCreate restore it when the system re-creates the
        // fragment.
        Bundle arguments = new Bundle();
        arguments.putString("web_url", web_url);
        setArguments(arguments);
    }

    public static boolean isDeepLink(String url) {
        final String deepLinkPattern = "(?i)mintheinkha://.*";
        Pattern pat = Pattern.compile(deepLinkPattern);
        return pat.matcher(url).matches();
    }


    public static WebBrowserFragment newInstance() {
        // Uses the no-argument constructor, so the URL is empty and no arguments are set.
        WebBrowserFragment fragment = new WebBrowserFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, web_url keeps the value set by the constructor.
        if (getArguments() != null) {
            web_url = getArguments().getString("web_url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebBrowserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.interWeb.getSettings().setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, even an expired one, and the network is used
        // only on a cache miss.
        binding.interWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        binding.interWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The page stays hidden while it loads and appears again in onPageFinished.
                binding.interWeb.setVisibility(View.GONE);
                binding.lyInfo.setVisibility(View.GONE);
                binding.loadingProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.loadingProgress.setVisibility(View.GONE);
                binding.lyInfo.setVisibility(View.GONE);
                binding.interWeb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Called for each resource the page requests. A deep link goes to
                // DynamicLinkReload with its path and full URI, and the default handling is
                // skipped.
                if(isDeepLink(url))
                {
                    DynamicLinkReload reload = new DynamicLinkReload(requireActivity());
                    reload.gotoPage(Uri.parse(url).getPath(),Uri.parse(url));
                }
                else
                    super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for images, scripts and other subresources are ignored, so a partly
                // broken page still shows.
                if (!request.isForMainFrame()) {
                    return;
                }
                // A main-page load error hides the WebView and the spinner and shows the info
                // layout. HTTP errors below change no views.
                Toast.makeText(getActivity(),error.getDescription(),Toast.LENGTH_SHORT).show();
                binding.interWeb.setVisibility(View.GONE);
                binding.loadingProgress.setVisibility(View.GONE);
                binding.lyInfo.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

        // Connectivity is checked once, when the view is created.
        if (Helpers.isOnline(requireActivity())) {
            binding.interWeb.loadUrl(web_url);
        }else{
            binding.interWeb.setVisibility(View.GONE);
        }
    }

}
