/*
 * Collects the user's gender and submits registration, then opens the main screen once a reply
 * with a body arrives. onCreateView binds the radio buttons, applies the title font when the font
 * preference asks for it, and shows the stored name and picture. The Next handler saves the
 * checked button's label, checks connectivity, shows a progress dialog and enqueues the request.
 * The callback dismisses that shared progress dialog before anything else.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.ViewProvider;
import com.bit.mintheinkha.data.ApiRequest;
import com.bit.mintheinkha.data.RetrofitClient;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.LogInResponse;
import com.bit.mintheinkha.models.LoginRequest;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.InternetConnection;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import android.content.Intent;
import com.bit.mintheinkha.activities.MainActivity;
import com.google.gson.Gson;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Last profile step. It stores the chosen gender, sends the registration request, and leaves
 * handling of the reply to RegisterCallback.
 */
public class ChooseGenderFragment extends BaseFragment {

    public RadioGroup radGroupGender;
    public RadioButton male,female;
    public Button btnNext;
    public TextView tvName;
    public ImageView ivProfile;
    public SharedPreferences pref;
    public static ChooseGenderFragment newInstance() {
        Bundle bundle=new Bundle();

        ChooseGenderFragment chooseGenderFragment=new ChooseGenderFragment();
        chooseGenderFragment.setArguments(bundle);
        return chooseGenderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_choosegender, container, false);
        FirebaseApp.initializeApp(getActivity());
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
         male= view.findViewById(R.id.radMale);
        female=view.findViewById(R.id.radFemale);
        // Both radio labels get the title font only when the stored FONT_ZAWGYI preference equals
        // that same string, ignoring case.
        String font=pref.getString("FONT_ZAWGYI","");
        if(font.equalsIgnoreCase("FONT_ZAWGYI")){
            male.setTypeface(Util.ChangeTitleFont(getActivity()));
            female.setTypeface(Util.ChangeTitleFont(getActivity()));
        }
        btnNext=view.findViewById(R.id.btNextSelectGender);
        ivProfile=view.findViewById(R.id.ivprofile);
        radGroupGender=view.findViewById(R.id.radGroupGender);
        tvName=view.findViewById(R.id.tvNameChooseGender);
        // A missing login object or profile picture URL throws inside this block and is caught, so
        // the screen still opens without name or picture.
        try {
            LogInObj logInObj= PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj", LogInObj.class);
        tvName.setText(logInObj.getFbusername());
        setProfileImage();
       }catch(Exception e){
          e.printStackTrace();
        }
        btnNext.setOnClickListener(v -> {
                // The gender saved is the checked button's displayed text, not its id.
                int selectedGenderId=   radGroupGender.getCheckedRadioButtonId();
                RadioButton selectedGenderBt= getView().findViewById(selectedGenderId);
                String selectedGenderStr =selectedGenderBt.getText().toString();
                Prefs.setGender(selectedGenderStr);
                if(InternetConnection.checkConnection(getActivity())) {
                    LogInObj fbloginobj= PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj", LogInObj.class);
                    ViewProvider.showProgressDialog(getActivity(), "Loading...");
                    LoginRequest loginRequest = null;
                    // A request is built only when guest status is not 1; for a guest account
                    // loginRequest stays null when passed to normalRegister.
                    if(fbloginobj.getGuest_status()!=1){
                        loginRequest = Helpers.registerRequest(getActivity());
                    }

                    ApiRequest service = RetrofitClient.createService(ApiRequest.class);
                    Call<LogInResponse> call= service.normalRegister(loginRequest);
                    // Inside the lambda, this is the fragment itself, which the callback keeps to
                    // reach its activity.
                    call.enqueue(new RegisterCallback(this));
                } else {
                    Toast.makeText(getActivity(), "Unable To Connect Internet!!!", Toast.LENGTH_SHORT).show();
                }

        });
        return view;
    }

    /**
     * Loads the stored profile picture URL, or the bundled circle drawable when it is empty; a
     * null login object or URL throws here, which onCreateView catches.
     */
    public final void setProfileImage(){
        LogInObj logInObj= PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj", LogInObj.class);
        String fb_profile_pic = logInObj.getFbProfile();
        if(fb_profile_pic.equals("")) {

            Picasso.get().load(R.drawable.circle_bg).into(ivProfile);
        } else {
            Picasso.get().load(fb_profile_pic).into(ivProfile);
        }

    }




    /**
     * Static, so it reaches the fragment only through its field and checks getActivity before
     * using it.
     */
    public static final class RegisterCallback implements Callback<LogInResponse> {
        public final ChooseGenderFragment fragment;

        public RegisterCallback(ChooseGenderFragment chooseGenderFragment) {
            this.fragment = chooseGenderFragment;
        }

        @Override
        public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
            // The progress dialog is dismissed first, so it closes on every reply, including when
            // the fragment is gone.
            ViewProvider.getProgressDialog().dismiss();
            if (this.fragment.getActivity() == null) {
                return;
            }
            // A reply without a body is treated as an error and nothing is saved.
            if (response == null || response.body() == null) {
                Toast.makeText(this.fragment.getActivity(), "Something Wrong !!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The main screen is opened and this activity finished before the response is stored
            // as "pro" and passed as JSON to LoadAndSaveProfileData.
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), MainActivity.class));
            this.fragment.getActivity().finish();
            PreferenceSingleton.newInstance(this.fragment.getActivity()).putObject("pro", response.body());
            Helpers.LoadAndSaveProfileData(this.fragment.getActivity(), new Gson().toJson(response.body()));
        }

        @Override
        public void onFailure(Call<LogInResponse> call, Throwable t) {
            // The dialog is dismissed on failure too; the toast is shown only while the fragment
            // is attached.
            ViewProvider.getProgressDialog().dismiss();
            if (this.fragment.getActivity() != null)
                Toast.makeText(this.fragment.getActivity(), "Something Wrong !!!", Toast.LENGTH_SHORT).show();
        }
    }
}
