/*
 * Profile step that asks for a birth date. It shows the stored user's name and picture and presets
 * the date picker from a saved birthday string or a fixed default. On Next it saves the chosen
 * date and a fixed birth time, then hands the host activity on to the gender step.
 */
package com.bit.mintheinkha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.FillProfileInfoActivtiy;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.DateUtil;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.squareup.picasso.Picasso;

public class ChooseDateFragment extends BaseFragment {
    public ImageView  ivProfile;
    public Button btnNext;
    public LogInObj logInObj;
    public DatePicker datePicker;

    public static ChooseDateFragment newInstance() {
        Bundle bundle=new Bundle();

        ChooseDateFragment chooseDateFragment=new ChooseDateFragment();
        chooseDateFragment.setArguments(bundle);
        return chooseDateFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.activity_dob,container,false);


        // The stored login object must exist, since its name is read straight away.
        logInObj= PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj",LogInObj.class);
        TextView tvName = view.findViewById(R.id.tvNameDob);
        tvName.setText(logInObj.getFbusername());
        btnNext=view.findViewById(R.id.btNextFillDate);
        ivProfile=view.findViewById(R.id.ivProfileChooseDate);
        datePicker=view.findViewById(R.id.pickerBirthday);

        // With no saved birthday the picker starts at 1 March 1995, because DatePicker months run
        // from 0.
        if(PreferenceSingleton.newInstance(getContext()).getString("userbirydayfromfb").equals("")) {
            datePicker.init(1995, 2, 1, null);
        }else{
            // The saved string is read as month/day/year, e.g. "07/04/1990": leading zeros are
            // dropped to give month 7 and day 4, and the picker gets (1990, 6, 4).
            String[] strings =PreferenceSingleton.newInstance(getContext()).getString("userbirydayfromfb").split("/");
            int month;
            int day;
            if(strings[0].charAt(0)=='0'){
                month=Integer.parseInt(String.valueOf(strings[0].charAt(1)));
            }else{
                month=Integer.parseInt(strings[0]);
            }
            if(strings[1].charAt(0)=='0'){
                day=Integer.parseInt(String.valueOf(strings[1].charAt(1)));
            }else{
                day=Integer.parseInt(strings[1]);
            }
            datePicker.init(Integer.parseInt(strings[2]), month-1, day, null);

        }

        String url = logInObj.getFbProfile();

        // A null or empty profile URL falls back to the bundled circle drawable.
        if(url != null && !url.equals("")) {
            Picasso.get().load(url).into(ivProfile);
        } else {
            Picasso.get().load(R.drawable.circle_bg).into(ivProfile);
        }
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day = datePicker.getDayOfMonth();
                // getMonth is zero-based, so 1 is added before formatting; a March pick gives "3".
                int m = datePicker.getMonth()+1;
                int y = datePicker.getYear();
                String str_month = String.valueOf(m);
                String year = String.valueOf(y);
                String d=String.valueOf(day);
                String date= DateUtil.getFormatString(d, str_month, year);
                PreferenceSingleton.newInstance(getActivity()).putString("date",  date);
                Prefs.setDOB(date);
                // The time of birth is stored as the fixed value "12:12" whatever date is picked.
                Prefs.setTOB("12:12");
                // The host must be FillProfileInfoActivtiy, whose setFragment moves on to the
                // gender step.
                FillProfileInfoActivtiy fillProfileInfoActivtiy=(FillProfileInfoActivtiy) getActivity();
                fillProfileInfoActivtiy.setFragment(ChooseGenderFragment.newInstance());
            }
        });
        return view;

    }



}
