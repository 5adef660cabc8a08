/*
 * Hosts a payment or subscription page in a WebView, loading the "url" extra and watching
 * navigation, page loads and main-frame errors. Web links stay inside the WebView, while other
 * schemes are routed to outside apps. A failed main-frame load hides the WebView and offers a
 * retry button that reloads the same url. Back, the back icon and the done button all open a
 * confirmation dialog; its texts are chosen in onCreate from the "type" extra and can change in
 * onPageFinished as a subscription page moves between steps. The isError flag is shared by
 * onReceivedError, onPageFinished and onRetry.
 */
package com.bit.mintheinkha.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.databinding.ActivityBaganPayBinding;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.facebook.FacebookButtonBase$$ExternalSyntheticLambda0;
import com.facebook.login.DeviceAuthDialog$$ExternalSyntheticLambda6;

import java.net.URISyntaxException;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public class BaganPayActivity extends BaseActivity {
    public ActivityBaganPayBinding binding;
    /**
     * The three dialog texts start empty. Every branch of onCreate's type check assigns them.
     */
    public String backCancel = "";
    public String backMessage = "";
    public String backOK = "";
    /**
     * Set by a main-frame load error and read when that page finishes. onRetry clears it before
     * reloading.
     */
    public boolean isError = false;
    /**
     * When true, the back icon is hidden, the done button is shown, and the WebView's optional
     * settings stay at their defaults.
     */
    public boolean isMptSubscription = false;
    public String type = "";
    public String url = "";

    /**
     * Both layout handlers route to onBackPressed, so every exit passes through the confirmation
     * dialog.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    public void onFinish(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly: the positive button runs the listener passed
        // here. The negative button only dismisses, and the dialog is cancelable, so tapping
        // outside it also just closes it.
        new AlertDialog.Builder(this).setPositiveButton(this.backOK, new DeviceAuthDialog$$ExternalSyntheticLambda6(this, 1)).setCancelable(true).setNegativeButton(this.backCancel, new DismissDialogListener(0)).setMessage(this.backMessage).create().show();
    }

    public void onRetry(View view) {
        // An empty url cannot be retried, so a toast is shown instead.
        if (!TextUtils.isEmpty(this.url)) {
            // isError is cleared before loadUrl so that the next onPageFinished judges only the
            // new attempt.
            this.isError = false;
            this.binding.webview.loadUrl(this.url);
            this.binding.ivRetry.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(this, "Something went wrong.Please try again later.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_bagan_pay);
        setupEdgeToEdge(findViewById(R.id.rl_toolbar), true);
        this.binding.setHandlers(this);
        this.binding.tvToolbar.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf"));
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave url empty, which leads to the retry-only branch below.
        if (bundle != null) {
            this.url = bundle.getString("url");
            this.type = bundle.getString("type");
            this.isMptSubscription = bundle.getBoolean("isMptSubscription");
        }
        // With no url the WebView is never configured or loaded. The spinner hides and the retry
        // button shows, and onRetry will keep showing its toast.
        if (TextUtils.isEmpty(this.url)) {
            this.binding.loading.setVisibility(View.GONE);
            this.binding.ivRetry.setVisibility(View.VISIBLE);
        } else {
            WebView webView = this.binding.webview;
            webView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load the url itself. That happens for empty
                    // urls and for http and https links.
                    if (TextUtils.isEmpty(url)) {
                        return false;
                    }
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return false;
                    }
                    // Non-web schemes are handed to an activity instead of the WebView.
                    PackageManager packageManager = BaganPayActivity.this.getPackageManager();
                    // intent: URIs are parsed, then their component and selector are cleared and
                    // BROWSABLE is added. The intent therefore resolves by its action and data
                    // among browsable activities, not to a component named in the URI.
                    if (url.startsWith("intent:")) {
                        try {
                            Intent deepIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            deepIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                            deepIntent.setComponent(null);
                            deepIntent.setSelector(null);
                            deepIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (packageManager.resolveActivity(deepIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                BaganPayActivity.this.startActivity(deepIntent);
                                return true;
                            }
                            // When no activity matches, the WebView loads the URI's
                            // browser_fallback_url extra instead.
                            view.loadUrl(deepIntent.getStringExtra("browser_fallback_url"));
                            return true;
                        } catch (URISyntaxException e) {
                            // A malformed intent: URI is logged and returned as false, so the
                            // WebView handles it.
                            e.printStackTrace();
                            return false;
                        }
                    } else {
                        try {
                            // Every other scheme becomes an ACTION_VIEW intent. If no app can
                            // handle it, an AlertforUser dialog that cannot be cancelled says so.
                            Intent intentForBagan = new Intent(Intent.ACTION_VIEW);
                            intentForBagan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentForBagan.setData(Uri.parse(url));
                            BaganPayActivity.this.startActivity(intentForBagan);
                        } catch (ActivityNotFoundException e2) {
                            AlertforUser errorAlertUser = new AlertforUser("No applications can perform this action!", new FacebookButtonBase$$ExternalSyntheticLambda0(BaganPayActivity.this, 3), false, null);
                            errorAlertUser.setCancelable(false);
                            errorAlertUser.show(BaganPayActivity.this.getSupportFragmentManager(), "");
                        }
                    }
                    // Reached after either startActivity or the alert, so the WebView never loads
                    // these urls itself.
                    return true;
                }

                public void onPageStarted(WebView view, String url, Bitmap favion) {
                    super.onPageStarted(view, url, favion);
                    // The spinner shows at every page start, including redirects.
                    BaganPayActivity.this.binding.loading.setVisibility(View.VISIBLE);
                }

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    BaganPayActivity.this.binding.loading.setVisibility(View.GONE);
                    // isError decides whether the finished page or the retry button is shown.
                    if (BaganPayActivity.this.isError) {
                        BaganPayActivity.this.binding.ivRetry.setVisibility(View.VISIBLE);
                        view.setVisibility(View.GONE);
                    } else {
                        BaganPayActivity.this.binding.ivRetry.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                    }
                    // For the subscription type, the back-dialog message follows the page reached:
                    // the first text at the forward step and the second after the request is
                    // submitted. Other urls keep the current message. When MDetect reports no
                    // Unicode rendering, the text is converted with Rabbit.uni2zg.
                    if (BaganPayActivity.this.type.equals("mptSubscription")) {
                        if (MDetect.INSTANCE.isUnicode()) {
                            if (url.contains("http://macnt.mpt.com.mm/API/#forward")) {
                                backMessage = getResources().getString(R.string.mpt_close_text_first);
                            } else if (url.contains("http://macnt.mpt.com.mm/API/SubmitMFilRequest")) {
                                backMessage = getResources().getString(R.string.mpt_close_text_second);
                            }
                        } else if (url.contains("http://macnt.mpt.com.mm/API/#forward")) {
                            backMessage = Rabbit.uni2zg(getResources().getString(R.string.mpt_close_text_first));
                        } else if (url.contains("http://macnt.mpt.com.mm/API/SubmitMFilRequest")) {
                            backMessage = Rabbit.uni2zg(getResources().getString(R.string.mpt_close_text_second));
                        }
                    }
                }

                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Errors for sub-resources are ignored. Only a failure of the main page hides
                    // the WebView.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    view.setVisibility(View.GONE);
                    // The retry button appears later, when onPageFinished reads this flag.
                    BaganPayActivity.this.isError = true;
                    Toast.makeText(BaganPayActivity.this, "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            });
            WebSettings settings = webView.getSettings();
            // Subscription pages keep the default settings. Other pages turn off caching, form
            // saving, geolocation and initial focus, turn on DOM storage, and fit the page to the
            // screen width.
            if (!this.isMptSubscription) {
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setLoadsImagesAutomatically(true);
                settings.setGeolocationEnabled(false);
                settings.setNeedInitialFocus(false);
                settings.setSaveFormData(false);
                settings.setDomStorageEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
            }
            // JavaScript is enabled for every page.
            settings.setJavaScriptEnabled(true);
            webView.loadUrl(this.url);
        }
        // The done button replaces the back icon for subscriptions; both of them lead to
        // onBackPressed.
        if (this.isMptSubscription) {
            this.binding.ivBack.setVisibility(View.GONE);
            this.binding.tvDone.setVisibility(View.VISIBLE);
        } else {
            this.binding.ivBack.setVisibility(View.VISIBLE);
            this.binding.tvDone.setVisibility(View.GONE);
        }
        // The two subscription types read their labels from string resources and convert them with
        // Rabbit.uni2zg when MDetect reports no Unicode rendering. The early returns skip that
        // conversion. Any other type gets fixed English texts.
        if (this.type.equals("mptSubscription")) {
            if (MDetect.INSTANCE.isUnicode()) {
                this.backMessage = getResources().getString(R.string.mpt_close_text_first);
                this.backOK = getResources().getString(R.string.mpt_close_ok);
                this.backCancel = getResources().getString(R.string.mpt_close_cancel);
                return;
            }
            this.backMessage = Rabbit.uni2zg(getResources().getString(R.string.mpt_close_text_first));
            this.backOK = Rabbit.uni2zg(getResources().getString(R.string.mpt_close_ok));
            this.backCancel = Rabbit.uni2zg(getResources().getString(R.string.mpt_close_cancel));
        } else if (this.type.equals("subscriptionOthers")) {
            if (MDetect.INSTANCE.isUnicode()) {
                this.backMessage = getResources().getString(R.string.subscription_close_text);
                this.backOK = getResources().getString(R.string.mpt_close_ok);
                this.backCancel = getResources().getString(R.string.mpt_close_cancel);
                return;
            }
            this.backMessage = Rabbit.uni2zg(getResources().getString(R.string.subscription_close_text));
            this.backOK = Rabbit.uni2zg(getResources().getString(R.string.mpt_close_ok));
            this.backCancel = Rabbit.uni2zg(getResources().getString(R.string.mpt_close_cancel));
        } else {
            this.backMessage = "Are you sure to cancel payment?";
            this.backOK = "OK";
            this.backCancel = "Cancel";
        }
    }
}
