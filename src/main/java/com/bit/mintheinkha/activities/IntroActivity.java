/*
 * Shows an HTML intro message and an image, both passed in by newIntent. Two View-taking handlers
 * lead on: one to the subscription screen inside MainActivity, one to plain MainActivity. Each
 * finishes this screen, and Back does nothing, so those handlers are the only exits.
 */
package com.bit.mintheinkha.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.util.Util;
import com.squareup.picasso.Picasso;

import me.myatminsoe.mdetect.MDetect;

public class IntroActivity extends BaseActivity {

    public Toolbar toolbar;
    public ImageView introIv;
    public TextView introTv, tvSubscriptionFee;
    public Button getSubscriptionBtn, skipBtn;

    /**
     * The "message" and "image" keys must match what onCreate reads. The message is HTML and the
     * image is a URL or path for Picasso.
     */
    public static Intent newIntent(Context context, String message, String image){
        Intent intent = new Intent(context, IntroActivity.class);
        intent.putExtra("message", message);
        intent.putExtra("image", image);
        return intent;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        setupEdgeToEdge(findViewById(R.id.app_bar), true);
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);

        toolbar = findViewById(R.id.toolbar);
        introIv = findViewById(R.id.iv_intro);
        introTv = findViewById(R.id.tv_intro);
        tvSubscriptionFee = findViewById(R.id.tv_subscription_fee);
        getSubscriptionBtn = findViewById(R.id.btn_get_subscription);
        skipBtn = findViewById(R.id.btn_skip);

        // When MDetect reports Unicode, the toolbar title uses the bundled Zawgyi-One font and the
        // other texts use Util.ChangeTitleFont.
        if (MDetect.INSTANCE.isUnicode()) {
            TextView viewById = toolbar.findViewById(R.id.title);
            Typeface tf = Util.getTypeFace("fonts/Zawgyi-One.ttf", this);
            viewById.setTypeface(tf);
            introTv.setTypeface(Util.ChangeTitleFont(this));
            getSubscriptionBtn.setTypeface(Util.ChangeTitleFont(this));
            tvSubscriptionFee.setTypeface(Util.ChangeTitleFont(this));
            // Must follow the line above: it reapplies the fee text's new font in bold, and the
            // reverse order would drop the bold.
            tvSubscriptionFee.setTypeface(tvSubscriptionFee.getTypeface(), Typeface.BOLD);
            skipBtn.setTypeface(Util.ChangeTitleFont(this));
        }
        Intent intent = getIntent();
        String message = intent.getStringExtra("message");
        String image = intent.getStringExtra("image");
        // API 24 and above use the flags-taking Html.fromHtml; older versions only have the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            introTv.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
            introTv.setText(Html.fromHtml(message));
        }
        // alert_logo is shown until the image loads.
        Picasso.get()
                .load(image)
                .placeholder(R.drawable.alert_logo)
                .into(introIv);
    }
    /**
     * Opens MainActivity at guidepath 1, position 9, the same target as the deep link
     * "/subscription" but without NEW_TASK or CLEAR_TOP flags.
     */
    public void gotoMptSubscription(View view) {
        Intent mainIntent = MainActivity.newIntent(this, false);
        mainIntent.putExtra("guidepath", 1);
        mainIntent.putExtra("position", 9);
        startActivity(mainIntent);
        finish();
    }
    /**
     * Opens MainActivity with no extras, so it starts on its default screen.
     */
    public void gotoHomeActivity(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
    @Override
    public void onBackPressed() {
        // Back is disabled on this screen
    }


}
