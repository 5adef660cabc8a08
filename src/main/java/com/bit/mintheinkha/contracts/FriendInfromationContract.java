/*
 * Splits a friend information form into a view that holds inputs, spinners, pickers and validation
 * state, and a presenter that handles date and time picks, input changes and validation. The view
 * builds a FriendBadinObj, and showGetFrindBadinView takes such an object together with a
 * FragmentManager.
 */
package com.bit.mintheinkha.contracts;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bit.mintheinkha.models.FriendBadinObj;

public interface FriendInfromationContract {
    interface FriendInformationView{
        //Init
        void init(View view);
        Activity getViewContext();

        //Validation
        boolean isViewValidate();
        void setValidatoin(Boolean state);

        //View Management
        void showAgeInputView();
        void showDobInputView();
        /**
         * Spinner contents arrive as String arrays, the same type DataContract.LocalContract
         * returns for day and name-title strings.
         */
        void initDayTitleSpinner(String[] list);
        void initNameTitleSpinner(String[] list);
        void showSelectDate(String date);
        void showSelectTime(String time);
        void showTimeSelectDialog();
        void showSelectDateDialog();

        //Error View
        void showErrorview(View view, String message);

        //Data
        FriendBadinObj getFriendInformation();

    }

    interface FriendInformationPresenter{
        //From Activity
        void start(View view);

        //From Action
        void onDateSelect();
        void onTimeSelect();

        //From Dialog
        void onDateSelectDate(int year, int month, int day);
        void onTimeSelected(String time);

        //Validate and Get Data
        void checkValidation(View view, String message);

        //Update Data
        void onChangeInputView(String inputString);

        //Show
        void showGetFrindBadinView(FriendBadinObj friendBadinObj, FragmentManager fragmentManager);

    }
}
