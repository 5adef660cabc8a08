/*
 * Splash screen that shows a remote image through Glide, with the bundled splash drawable as
 * placeholder and error image. A 50-second countdown shows the seconds left on the skip button and
 * then opens MainActivity. Tapping skip cancels the countdown and goes there at once. onDestroy
 * also cancels it, so the timer cannot launch MainActivity after the screen is gone.
 */
package com.bit.mintheinkha.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bit.mintheinkha.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class LandingActivity extends AppCompatActivity {
    public ShapeableImageView iv_landing;
    public MaterialButton btn_skip;
    /**
     * Kept as a field so the click handler and onDestroy can cancel the same countdown.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        btn_skip = findViewById(R.id.btn_skip);
        iv_landing = findViewById(R.id.iv_landing);

        // Keep the skip button below the status bar, on top of its original margin
        int topMargin = ((ViewGroup.MarginLayoutParams) btn_skip.getLayoutParams()).topMargin;
        ViewCompat.setOnApplyWindowInsetsListener(btn_skip, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
                ((ViewGroup.MarginLayoutParams)btn_skip.getLayoutParams()).topMargin =
                       windowInsets.getSystemWindowInsetTop()+topMargin;
                return windowInsets;
            }
        });

        // Runs 50000 ms in total and ticks every 1000 ms. Integer division shows whole seconds, so
        // 49999 ms left reads "Skip 49".
        timer = new CountDownTimer(50000, 1000) {
            public void onTick(long millisUntilFinished) {
                btn_skip.setText("Skip "+millisUntilFinished / 1000);
            }

            public void onFinish() {
                btn_skip.setText("Skip");
                startActivity(new Intent(LandingActivity.this,MainActivity.class));
                finish();
            }
        }.start();

        btn_skip.setOnClickListener(view -> {
            // Cancelling first stops onFinish from opening a second MainActivity after this tap.
            timer.cancel();
            startActivity(new Intent(LandingActivity.this,MainActivity.class));
            finish();
        });

        Glide.with(this)
                .load("https://i.pinimg.com/564x/57/84/fa/5784fadf6e931a2c83598be2659aca35.jpg")
                .placeholder(getResources().getDrawable(R.drawable.splash,null))
                .error(getResources().getDrawable(R.drawable.splash,null))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks leaves Glide's default handling in
                        // place: the error drawable on failure and the loaded image on success.
                        return false;


                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;

                    }
                })
                .into(iv_landing);


    }
}
