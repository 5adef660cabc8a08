/*
 * Collects a phone number and asks the server whether it qualifies, before the OTP login
 * continues. The input must be nine characters long and start with "9". It is sent with "95" in
 * front to a URL taken from preferences. PhoneLoginCheckCallback gets the reply together with this
 * activity and its loading dialog, and handles navigation or errors.
 */
package com.bit.mintheinkha.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.util.Util;
import com.bit.mintheinkha.util.Constant;

public class PhoneLoginActivity extends BaseActivity {


    public SharedPreferences pref;
    public Toolbar toolbar;
    public TextView tvToolbar;
    public TextView tvPhoneZeroNine;
    public EditText etPhone;
    public Button btnNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);

        toolbar = findViewById(R.id.toolbar);
        tvToolbar = findViewById(R.id.tv_toolbar);
        tvPhoneZeroNine = findViewById(R.id.tv_phone_zero_nine);
        etPhone = findViewById(R.id.et_phone);
        btnNext = findViewById(R.id.btn_next);

        setupEdgeToEdge(findViewById(R.id.app_bar), true);


        pref = getSharedPreferences("pref", MODE_PRIVATE);

        toolbar.setTitle("");
        tvToolbar.setText(getResources().getString(R.string.phone_login));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The title font is used only when the "FONT_ZAWGYI" preference holds that same text.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {

            tvToolbar.setTypeface(Util.ChangeTitleFont(this));
            tvPhoneZeroNine.setTypeface(Util.ChangeTitleFont(this));
            etPhone.setTypeface(Util.ChangeTitleFont(this));
            btnNext.setTypeface(Util.ChangeTitleFont(this));
        }


        btnNext.setOnClickListener(v -> {

            // For example, "912345678" passes (nine characters, leading 9) and is sent as
            // "95912345678", while "0912345678" fails on both rules. Only length and the first
            // character are checked, not whether every character is a digit.
            if (etPhone.getText().toString().length() == 9
                    && etPhone.getText().toString().startsWith("9")) {
                // show loading
                final AlertDialog loadingDialog = Util.getLoadingDialog(PhoneLoginActivity.this);
                loadingDialog.show();

                // The preference under Constant.IS_MPT_PHONE_OR_NOT_URL overrides the default URL
                // from Constant.
                String url = pref.getString(Constant.IS_MPT_PHONE_OR_NOT_URL, Constant.IS_MPT_PHONE_OR_NOT_DEFAULT_URL);

                // The dialog is passed to the callback, because only the callback knows when to
                // dismiss it.
                NetworkDataProvider.getInstance(PhoneLoginActivity.this).getCheckMPTAccOrNot(url, "95" + etPhone.getText().toString())
                        .enqueue(new PhoneLoginCheckCallback(PhoneLoginActivity.this, loadingDialog));

            } else {
                Toast.makeText(PhoneLoginActivity.this, "Invalid Phone !!!", Toast.LENGTH_SHORT).show();

            }

        });
    }


    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
