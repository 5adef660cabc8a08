/*
 * Presenter for the friend input form; it holds the view and the local list data. start() drives
 * the view's setup in order: bind views, select date-of-birth mode, then fill spinners. It turns
 * picker results into display text and checks fields for emptiness, reporting the result through
 * setValidatoin. On success it replaces the content frame with the result screen.
 */
package com.bit.mintheinkha.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.FriendBadinActivity;
import com.bit.mintheinkha.contracts.FriendInfromationContract.FriendInformationPresenter;
import com.bit.mintheinkha.contracts.FriendInfromationContract.FriendInformationView;
import com.bit.mintheinkha.data.LocalDateProvider;
import com.bit.mintheinkha.models.FriendBadinObj;

public class FriendInputPresenter implements FriendInformationPresenter {
    public final LocalDateProvider localData;
    public final FriendInformationView informationView;

    public FriendInputPresenter(FriendInformationView informationView) {
        this.informationView = informationView;
        // The view's context is read at construction, so the view must already be attached to an
        // activity when the presenter is created.
        localData = LocalDateProvider.newInstance(informationView.getViewContext());
    }

    @Override
    public void start(View rootView) {

        informationView.init(rootView);
        informationView.showDobInputView();
        //load Data

        informationView.initNameTitleSpinner(localData.getNameTitleStrin(informationView.getViewContext()));
        informationView.initDayTitleSpinner(localData.getDayString(informationView.getViewContext()));

    }

    @Override
    public void onChangeInputView(String type) {
        // Only "dob" and "age" are recognised; any other string changes nothing.
        if (type.equals("dob")) {
            informationView.showDobInputView();
        } else if (type.equals("age")) {
            informationView.showAgeInputView();

        }

    }

    @Override
    public void showGetFrindBadinView(FriendBadinObj objFriend, FragmentManager fragmentManager) {
        // Replaces whatever fills R.id.contentFrame with the result screen. The form is not added
        // to the back stack.
        fragmentManager.beginTransaction().replace(R.id.contentFrame, FriendBadinActivity.newInstance((objFriend))).commit();

    }

    @Override
    public void onDateSelect() {
        informationView.showSelectDateDialog();
    }

    @Override
    public void onTimeSelect() {
        informationView.showTimeSelectDialog();
    }

    @Override
    public void onDateSelectDate(int year, int monthOfYear, int dayOfMonth) {
        String month, day;
        // the picker's month is zero-based
        month = (monthOfYear + 1) + "";
        if (month.length() <= 1) {
            // Only the month is zero-padded. For example, 1 June 1995 becomes "1/06/1995", and the
            // day stays unpadded.
            month = 0 + month;
        }
        day = dayOfMonth + "";
        String date = day + "/" + month + "/" + year;
        informationView.showSelectDate(date);

    }

    @Override
    public void onTimeSelected(String time) {
        informationView.showSelectTime(time);
    }

    @Override
    public void checkValidation(View view, String errorMsg) {
        // The text is trimmed first, so a field holding only spaces counts as empty and fails the
        // check.
        String editTextValue = ((EditText) view).getText().toString().trim();
        if (editTextValue.length() < 1) {
            informationView.showErrorview(view, errorMsg);
            informationView.setValidatoin(false);
        } else
            informationView.setValidatoin(true);
    }
}
