/*
 * Runs a compatibility form for a man and a woman. The user enters a name and a birth date for
 * each, then the data is posted to a configurable URL. While the request runs, the form is hidden
 * and a bundled video plays on loop: onCompletion restarts it until a Retrofit callback stops it.
 * On success the result panel shows the returned detail HTML, two images and two result texts. On
 * failure the form comes back. Both date pickers use the single mCalendar field.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.MatPhatResponse;
import com.bit.mintheinkha.models.ResponseMatpat;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.GregorianCalendar;

import me.myatminsoe.mdetect.MDetect;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatphatYanphatFragment extends Fragment implements MediaPlayer.OnCompletionListener
{


    public VideoView videoView;
    public Button lookfind;
    public LinearLayout maledob;
    public TextView txtdow;
    public TextView femaletxtdob;
    public TextView femaletxtdow;
    public LinearLayout formview;
    public String url;
    public TextView malenatkhat,femalenatkhat,showbadin;
    public ImageView maleprofile,femlaeprofile;
    public TextView tvMaleNameResult,tvFemaleNameResult;
    public EditText malename,femalename;
    public LinearLayout badinform,femaledob;
    public GregorianCalendar mCalendar;
    public TextView txtdob;
    public NetworkDataProvider provider;
    public SharedPreferences pref;
    public LogInObj logInObj;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_matphat_yanphat, container, false);

        tvMaleNameResult=rootView.findViewById(R.id.boyname);
        femalename=rootView.findViewById(R.id.femalename);
        lookfind=rootView.findViewById(R.id.lookdata);
        txtdob=rootView.findViewById(R.id.txtdob);
        txtdow=rootView.findViewById(R.id.txtdow);
        femaletxtdob=rootView.findViewById(R.id.femaletxtdob);
        femaletxtdow=rootView.findViewById(R.id.femaletxtdow);
        formview=rootView.findViewById(R.id.formview);
        videoView=rootView.findViewById(R.id.VideoView);
        maleprofile=rootView.findViewById(R.id.maleprofile);
        femlaeprofile=rootView.findViewById(R.id.femaleprofile);
        malenatkhat=rootView.findViewById(R.id.malenatkhat);
        femalenatkhat=rootView.findViewById(R.id.femalenatkhat);
        showbadin=rootView.findViewById(R.id.showbadin);
        badinform=rootView.findViewById(R.id.badinform);
        malename=rootView.findViewById(R.id.malename);
        tvFemaleNameResult=rootView.findViewById(R.id.girlname);
        maledob=rootView.findViewById(R.id.maledob);
        femaledob=rootView.findViewById(R.id.femaledob);
        provider=new NetworkDataProvider(getActivity());
        pref=requireActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The service URL is read from preferences, and the built-in address is used when none is
        // stored.
        url=pref.getString("matephat","https://service.example/matephat/matephat_baydin");
        // The saved login object supplies the user and Facebook ids that are sent with each
        // request.
        logInObj=PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj",LogInObj.class);
        mCalendar = new GregorianCalendar();
        // With this fragment as the completion listener, the loading video loops until a response
        // or failure stops it.
        videoView.setOnCompletionListener(this);

        if (pref.getString("FONT_ZAWGYI","").equalsIgnoreCase("FONT_ZAWGYI")){
            lookfind.setTypeface(Util.ChangeTitleFont(requireActivity()));
            showbadin.setTypeface(Util.ChangeTitleFont(requireActivity()));
            malenatkhat.setTypeface(Util.ChangeTitleFont(requireActivity()));
            femalenatkhat.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvMaleNameResult.setTypeface(Util.ChangeTitleFont(requireActivity()));
            tvFemaleNameResult.setTypeface(Util.ChangeTitleFont(requireActivity()));

        }
        // MDetect picks the hint text that matches the device's Myanmar text encoding. Each branch
        // gives both name fields the same hint.
        if (MDetect.INSTANCE.isUnicode()){
            malename.setHint("\u1014\u102c\u1019\u100a\u103a\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u102b");
            femalename.setHint("\u1014\u102c\u1019\u100a\u103a\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u102b");
        }else {
            malename.setHint("\u1014\u102c\u1019\u100a\u1039\u101b\u102d\u102f\u102f\u1000\u1039\u1011\u100a\u1039\u1037\u1015\u102b");
            femalename.setHint("\u1014\u102c\u1019\u100a\u1039\u101b\u102d\u102f\u102f\u1000\u1039\u1011\u100a\u1039\u1037\u1015\u102b");
        }

        // The click is logged only when Helpers reports the device online. Offline opens are not
        // recorded.
        if (Helpers.isOnline(requireActivity())){
            Util.RecordClickLog(requireActivity(),logInObj,"MatePhat");
        }

        maledob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both birth-date rows give Helpers the same mCalendar, each with its own pair of
                // date and weekday text views.
                Helpers.ShowuserBirthday(getActivity(), mCalendar, txtdob, txtdow);
            }
        });

        femaledob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helpers.ShowuserBirthday(getActivity(), mCalendar, femaletxtdob, femaletxtdow);
            }
        });



        // The android.resource URI joins the package name with the raw resource id, so the video
        // plays from the APK without a file path.
        Uri video = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/" + R.raw.yantphatmtk);
        videoView.setVideoURI(video);
        lookfind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names are captured as final locals so the callback can show the exact text
                // that was submitted, even if the fields change later.
                final String mname = malename.getText().toString();
                final String fname = femalename.getText().toString();
                String mdob = txtdob.getText().toString();
                String fdob = femaletxtdob.getText().toString();

                // The four fields are checked in order: male name, female name, male date, female
                // date. The first empty one shows the same toast, and no request is sent.
                if (mname.equalsIgnoreCase("")) {
                    Util.ShowToast(getActivity(), "Please Fill Data");
                } else if (fname.equalsIgnoreCase("")) {
                    Util.ShowToast(getActivity(), "Please Fill Data");
                } else if (mdob.equalsIgnoreCase("")) {

                    Util.ShowToast(getActivity(), "Please Fill Data");
                } else if (fdob.equalsIgnoreCase("")) {

                    Util.ShowToast(getActivity(), "Please Fill Data");
                } else {

                    // Only the dates pass through Util.ChangeDate before sending. The names go
                    // exactly as typed.
                    final MatPhatResponse mPhatResponse = new MatPhatResponse();
                    mPhatResponse.setUser_id(logInObj.getGplus());
                    mPhatResponse.setFb_id(logInObj.getFbid());
                    mPhatResponse.setMale_name(mname);
                    mPhatResponse.setMale_dob(Util.ChangeDate(mdob));
                    mPhatResponse.setFemale_name(fname);
                    mPhatResponse.setFemale_dob(Util.ChangeDate(fdob));
                    mPhatResponse.setPlatform("android");



                    // The form is hidden before the call starts, and only the callbacks show a
                    // panel again.
                    formview.setVisibility(View.GONE);
                    videoView.start();
                    videoView.setVisibility(View.VISIBLE);


                    Call<ResponseMatpat> call=provider.checkMatePhat(url,mPhatResponse);

                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers both callbacks back on the main thread, so views can be changed in
                    // them directly.
                    call.enqueue(new Callback<ResponseMatpat>() {
                        @Override
                        public void onResponse(Call<ResponseMatpat> call, Response<ResponseMatpat> response) {

                            // For any HTTP response, the video is stopped and the result panel
                            // shown before the body is checked. A null body or status leaves that
                            // panel showing without new content.
                            videoView.stopPlayback();
                            videoView.setVisibility(View.GONE);
                            badinform.setVisibility(View.VISIBLE);

                            if (response.body()==null){
                                return;
                            }
                            if (response.body().getStatus()==null){
                                return;
                            }
                            // Only status 1 fills the panel, and every value comes from the first
                            // element of the returned list.
                            if (response.body().getStatus()==1){
                                showbadin.setText(Html.fromHtml(response.body().getGetmatpatobjs().get(0).getDetail()));
                                Picasso.get().load(response.body().getGetmatpatobjs().get(0).getMale_image()).into(maleprofile);
                                Picasso.get().load(response.body().getGetmatpatobjs().get(0).getFemale_image()).into(femlaeprofile);
                                malenatkhat.setText(response.body().getGetmatpatobjs().get(0).getMale_result());
                                femalenatkhat.setText(response.body().getGetmatpatobjs().get(0).getFemale_result());
                                tvMaleNameResult.setText(mname);
                                tvFemaleNameResult.setText(fname);
                            }


                        }

                        @Override
                        public void onFailure(Call<ResponseMatpat> call, Throwable t) {

                            // A failure logs the message, ends the video and brings the form
                            // back, so the user can try again.
                            FirebaseCrashlytics.getInstance().log(t.getLocalizedMessage());
                            // If the fragment is no longer attached, the message is still logged
                            // but the views are left as they are.
                            if (getActivity() == null) return;
                            videoView.stopPlayback();
                            videoView.setVisibility(View.GONE);
                            formview.setVisibility(View.VISIBLE);
                            Util.ShowToast(getActivity(), getString(R.string.network_error));
                        }
                    });


                }
            }
        });


        return rootView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Restarting on completion is what keeps the loading video looping.
        videoView.start();
    }
}
