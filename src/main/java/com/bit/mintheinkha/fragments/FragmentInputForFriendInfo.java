/*
 * Collects a friend's details for a reading, either by date and time of birth or by age and
 * weekday. It also takes name, title, gender and a weekly or yearly type. onCreateView creates
 * FriendInputPresenter, whose start() calls back into init() to bind views and listeners, then
 * fills both spinners. The shared currentSelettState mode decides which fields the OK button
 * checks and which fields getFriendInformation copies into the FriendBadinObj. Validation goes
 * through the presenter, which reports each result back through setValidatoin into isValidate; the
 * OK handler reads that flag after every single check.
 */
package com.bit.mintheinkha.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.text.Editable;
import android.text.TextWatcher;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.FriendInfromationContract;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.FriendBadinObj;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;


import me.myatminsoe.mdetect.MDetect;

public class FragmentInputForFriendInfo
        extends BaseFragment implements FriendInfromationContract.FriendInformationView {


    /**
     * Created in onCreateView before anything else touches the views, because its start() is what
     * binds them through init().
     */
    public FriendInputPresenter presenter;

    public static FragmentInputForFriendInfo newInstance() {
        Bundle bundle = new Bundle();


        FragmentInputForFriendInfo fragment = new FragmentInputForFriendInfo();
        fragment.setArguments(bundle);
        return fragment;
    }


    //Views
    public LinearLayout llAgeInputView, llDobInputView;
    public EditText edaName, edTime, edAge, edDateOfBirhtday;
    public Spinner spNametitle, spDay;
    public RadioButton radMale, radFemale, radWeekly, radYearly;
    public Button btnOk;
    public ArrayAdapter daySpinnerAdapter;
    public ArrayAdapter titleNameSpinnerAdapter;

    /**
     * Holds either "SELECTED_DOB" or "SELECTED_AGE". It is written only by showDobInputView and
     * showAgeInputView, and read when validating and building the result object.
     */
    public String currentSelettState = "SELECTED_DOB";

    /**
     * Holds only the outcome of the most recent checkValidation or showErrorview call, not of the
     * whole form. Callers must read it right after each check.
     */
    public Boolean isValidate = false;
    public LogInObj logInObj;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frientbadininput, container, false);

        setAnimation(rootView);

        presenter = new FriendInputPresenter(this);
        presenter.start(rootView);

        // The stored login object is read under the key "fbloginobj". The click is logged only
        // when the device is online, so an offline visit records nothing.
        logInObj = PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj", LogInObj.class);
        if (Helpers.isOnline(getActivity())) {
            Util.RecordClickLog(getActivity(), logInObj, "Friend");
        }


        // On a Unicode device the radio buttons and OK button get the title font and the Unicode
        // hint; otherwise only the other hint string is set.
        if (MDetect.INSTANCE.isUnicode()) {
            radFemale.setTypeface(Util.ChangeTitleFont(getActivity()));
            radMale.setTypeface(Util.ChangeTitleFont(getActivity()));
            radWeekly.setTypeface(Util.ChangeTitleFont(getActivity()));
            radYearly.setTypeface(Util.ChangeTitleFont(getActivity()));
            btnOk.setTypeface(Util.ChangeTitleFont(getActivity()));
            edaName.setHint(R.string.enter_name_mm_uni);
        } else {
            edaName.setHint(R.string.enter_name_mm);

        }

        return rootView;
    }

    /**
     * Plays the fall-down animation on the whole inflated layout once, each time the view is
     * created.
     */
    public void setAnimation(View rootView) {



        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.layout_animation_fall_down);
        rootView.startAnimation(animation);
    }

    @Override
    public void init(View view) {
        spNametitle = view.findViewById(R.id.spNameTitle);
        edaName = view.findViewById(R.id.edName);
        edTime = view.findViewById(R.id.edTime);
        edAge = view.findViewById(R.id.edAge);
        spDay = view.findViewById(R.id.spinnerDay);
        radMale = view.findViewById(R.id.radMale);
        llDobInputView = view.findViewById(R.id.llinputDateofBirthday);
        llAgeInputView = view.findViewById(R.id.llAgeinput);
        radFemale = view.findViewById(R.id.radFemale);
        radWeekly = view.findViewById(R.id.radWeekly);
        radYearly = view.findViewById(R.id.radYearly);
        edDateOfBirhtday = view.findViewById(R.id.edTimeOfBirthday);
        btnOk = view.findViewById(R.id.btOk);
        // Date-of-birth mode is the starting mode. This call must follow the findViewById lines
        // above, since it sets backgrounds on both layouts.
        showDobInputView();
        llAgeInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgeInputView();
            }
        });
        llDobInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDobInputView();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked first, then the field that belongs to the current mode. Each
                // empty field gets its own error message, and the form passes only if both pass.
                presenter.checkValidation(edaName, "Name Cannot Empty");
                // Saved now because the next checkValidation call overwrites the shared isValidate
                // flag. For example, an empty name followed by a filled date would otherwise read
                // as valid.
                boolean isNameValid = isViewValidate();
                if (currentSelettState.equals("SELECTED_DOB")) {
                    presenter.checkValidation(edDateOfBirhtday, "Date Of Birth Cannot Empty");
                } else if (currentSelettState.equals("SELECTED_AGE")) {
                    presenter.checkValidation(edAge, "Year Cannot Empty");
                }
                if (isNameValid && isViewValidate()) {
                    presenter.showGetFrindBadinView(getFriendInformation(), getActivity().getSupportFragmentManager());
                }

            }
        });


        // Any day selection after the initial one switches the form to age mode.
        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinners report their first selection when the adapter is attached, without any user
            // action. Skipping that one call keeps the form in date-of-birth mode at start.
            private boolean initialSelection = true;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialSelection) {
                    initialSelection = false;
                    return;
                }

                showAgeInputView();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showAgeInputView();
            }
        });

        edAge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAgeInputView();
            }
        });
        // Each of the three callbacks switches to age mode, so typing, deleting or pasting an age
        // selects age mode immediately.
        edAge.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                showAgeInputView();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                showAgeInputView();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showAgeInputView();
            }
        });
        // Tapping the time field opens the time picker and also selects date-of-birth mode, since
        // birth time belongs to that mode.
        edTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onTimeSelect();

                showDobInputView();
            }
        });

        // Same pattern for the date field: it opens the date picker and selects date-of-birth
        // mode.
        edDateOfBirhtday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDateSelect();
                showDobInputView();

            }
        });
    }

    @Override
    public FriendBadinObj getFriendInformation() {
        FriendBadinObj friendBadinObj = new FriendBadinObj(getActivity());
        //Login Tyep
        if (Prefs.getPrefs().getString("logintype", "").equalsIgnoreCase("facebook")) {
            friendBadinObj.setFbId(Prefs.getPrefs().getString("userid", ""));
            friendBadinObj.setGplusId("");
            // This second setFbId replaces the value set two lines above, so the Facebook id comes
            // from the stored login object.
            friendBadinObj.setFbId(PreferenceSingleton.newInstance(getActivity())
                    .getObject("fbloginobj", LogInObj.class).getFbid());
            friendBadinObj.setGplusId("");
        } else {
            LogInObj savedLogInObj = PreferenceSingleton.newInstance(getActivity())
                    .getObject("fbloginobj", LogInObj.class);

            friendBadinObj.setFbId("");
            friendBadinObj.setGplusId(savedLogInObj.getGplus());
            // This replaces the id taken from the login object, so the Google id ends up as the
            // "userid" preference.
            friendBadinObj.setGplusId(Prefs.getPrefs().getString("userid", ""));
        }

        // If neither gender button is checked, no gender is set on the object.
        if (radFemale.isChecked()) {
            friendBadinObj.setGender("female");
        } else if (radMale.isChecked()) {
            friendBadinObj.setGender("male");
        }
        // The inactive mode's fields are sent as empty strings, so only one of the two input sets
        // reaches the result.
        if (currentSelettState == "SELECTED_DOB") {
            friendBadinObj.setDob(edDateOfBirhtday.getText().toString());
            friendBadinObj.setTob(edTime.getText().toString());
            friendBadinObj.setName(edaName.getText().toString());
            friendBadinObj.setNametitle((String) spNametitle.getSelectedItem());
            friendBadinObj.setAge("");
            friendBadinObj.setDay("");

        } else {
            friendBadinObj.setDob("");
            friendBadinObj.setTob("");
            friendBadinObj.setName(edaName.getText().toString());
            friendBadinObj.setNametitle((String) spNametitle.getSelectedItem());
            friendBadinObj.setAge(edAge.getText().toString());
            // The day is sent as a 1-based position: the first spinner item becomes "1" and the
            // third becomes "3".
            friendBadinObj.setDay(String.valueOf(spDay.getSelectedItemPosition() + 1));
        }
        // The type is "weekly" or "year"; with neither button checked it stays unset.
        if (radWeekly.isChecked()) {
            friendBadinObj.setType("weekly");
        } else if (radYearly.isChecked()) {
            friendBadinObj.setType("year");

        }
        return friendBadinObj;
    }

    @Override
    public void setValidatoin(Boolean isValidate) {
        this.isValidate = isValidate;
    }

    @Override
    public void showSelectDateDialog() {
        // Opens at 1 June 1995, because picker months count from zero and 5 therefore means June.
        // The picker does not start from the date already in the field.
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        presenter.onDateSelectDate(year, monthOfYear, dayOfMonth);
                    }
                }, 1995, 5, 1);

        dpd.show();
    }

    @Override
    public void showTimeSelectDialog() {
        // Reads "H:m" text, as written by onTimeSet below. For example, "07:30" opens the picker
        // at 7 and 30; an empty field opens it at 0:00.
        String[] hour_min = edTime.getText().toString().split(":");
        String hour = null;
        String mintue = null;
        int pHour=0;
        int pMinute = 0;

        // Text written by onTimeSet always has exactly one colon, which gives two parts. Any other
        // shape leaves the picker at the 0:00 defaults.
        if(hour_min.length == 2){
            hour = hour_min[0];
            hour = hour.trim();
            pHour = Integer.parseInt(hour);

            mintue = hour_min[1];
            mintue = mintue.trim();
            pMinute = Integer.parseInt(mintue);


        }

        TimePickerDialog.OnTimeSetListener mTimeSetListener =
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                        String valueHour = "" + hourOfDay;
                        String valueMinute = "" + minuteOfHour;

                        // Pads each part to two digits. For example, 7 and 5 become "07:05", while
                        // 14 and 30 stay "14:30".
                        if (valueHour.length() <= 1) {
                            valueHour = "0" + valueHour;
                        }

                        if (valueMinute.length() <= 1) {
                            valueMinute = "0" + valueMinute;
                        }

                        String time = valueHour + ":" + valueMinute;

                        presenter.onTimeSelected(time);
                    }
                };
        // The final true asks for a 24-hour picker, which matches the 0–23 hours stored in the
        // text.
        TimePickerDialog tpd = new TimePickerDialog(getActivity(), R.style.DatePickerDialogTheme, mTimeSetListener, pHour, pMinute, true);
        tpd.show();
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void showAgeInputView() {
        // Marks the age block as selected and greys the date block. The mode string is the state
        // that validation and getFriendInformation read.
        currentSelettState = "SELECTED_AGE";
        llAgeInputView.setBackgroundResource(R.drawable.bg_greyround_select);
        llDobInputView.setBackgroundResource(R.drawable.bg_greyround);

    }

    @Override
    public void showSelectDate(String date) {
        edDateOfBirhtday.setText(date);

    }

    @Override
    public void showDobInputView() {
        currentSelettState = "SELECTED_DOB";
        llAgeInputView.setBackgroundResource(R.drawable.bg_greyround);
        llDobInputView.setBackgroundResource(R.drawable.bg_greyround_select);
    }

    @Override
    public void showSelectTime(String time) {
        edTime.setText(time);
    }

    @Override
    public void initNameTitleSpinner(String[] list) {
        // The dropdown rows are built by the superclass and then, on Unicode devices, switched to
        // the title font. The closed spinner keeps the item_spinertext layout.
        titleNameSpinnerAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.item_spinertext, list) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (MDetect.INSTANCE.isUnicode()) {
                    tv.setTypeface(Util.ChangeTitleFont(getActivity()));
                }
                return tv;
            }
        };

        // Only the open list uses the platform dropdown row; the closed spinner still uses
        // item_spinertext.
        titleNameSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spNametitle.setAdapter(titleNameSpinnerAdapter);

    }

    @Override
    public void initDayTitleSpinner(String[] list) {
        // Same setup as the title spinner. The position chosen here later becomes the 1-based day
        // number in getFriendInformation.
        daySpinnerAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.item_spinertext, list) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (MDetect.INSTANCE.isUnicode()) {
                    tv.setTypeface(Util.ChangeTitleFont(getActivity()));
                }
                return tv;
            }
        };

        daySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDay.setAdapter(daySpinnerAdapter);
    }

    @Override
    public boolean isViewValidate() {
        return isValidate;
    }

    @Override
    public void showErrorview(View view, String errorMsg) {
        ((EditText) view).setError(errorMsg);
        setValidatoin(false);
    }
}
