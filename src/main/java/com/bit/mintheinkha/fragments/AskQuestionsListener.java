/*
 * Listens for two things on behalf of AskQuestionsFragment. Changes to the checked question types
 * set its hint, type list and price. An incoming OTP SMS fills its code box and logs the event.
 * Both methods write straight into the fragment's public fields and read its cached price table
 * and preferences.
 */
package com.bit.mintheinkha.fragments;

import com.bit.mintheinkha.adapters.AskTypeAdapters;
import com.bit.mintheinkha.delegates.OTPReceiveListener;
import com.bit.mintheinkha.models.BadinTypeObj;
import com.bit.mintheinkha.models.PostContent;
import com.bit.mintheinkha.models.PricesObj;
import com.bit.mintheinkha.util.Util;

import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import me.myatminsoe.mdetect.Rabbit;

public final class AskQuestionsListener implements OTPReceiveListener, AskTypeAdapters.OnCheckListener {

    /**
     * Live fragment whose fields both callbacks read and overwrite.
     */
    private final AskQuestionsFragment fragment;

    public AskQuestionsListener(AskQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Joins the checked types with U+104A and drops the trailing one, so types A and B become A,
     * U+104A, B. The non-empty descriptions, one per line and converted for display, become the
     * question hint. The price is the cached row at index count minus one. Example: two checked
     * types take row 1. Five or more checked types leave the previous price in place.
     */
    @Override
    public void onCheckChanged(Integer checkCount, List<BadinTypeObj> checkedTypes) {
        fragment.priceadapter.setQuestionCount(checkCount);
        StringBuilder descriptions = new StringBuilder();
        StringBuilder typeNames = new StringBuilder();
        for (int i = 0; i < checkedTypes.size(); i++) {
            if (!checkedTypes.get(i).getDescription().equals("")) {
                descriptions.append(checkedTypes.get(i).getDescription()).append("\n");
            }
            typeNames.append(checkedTypes.get(i).getType()).append("\u104a");
        }
        fragment.binding.edtAbout.setHint(MDetect.INSTANCE.getText(Rabbit.zg2uni(descriptions.toString())));
        fragment.generalQuestionTypes = typeNames.toString();
        // Drop the trailing separator
        if (fragment.generalQuestionTypes.length() > 0 && fragment.generalQuestionTypes.charAt(fragment.generalQuestionTypes.length() - 1) == '\u104a') {
            fragment.generalQuestionTypes = fragment.generalQuestionTypes.substring(0, fragment.generalQuestionTypes.length() - 1);
        }

        // The table must hold at least as many rows as checked types, up to four, or get throws.
        List<PricesObj> list = fragment.db.getAllPrices();
        switch (checkedTypes.size()) {
            case 0:
                fragment.priceForGeneralQuestions = "0";
                break;
            case 1:
                fragment.priceForGeneralQuestions = list.get(0).getAmount();
                break;
            case 2:
                fragment.priceForGeneralQuestions = list.get(1).getAmount();
                break;
            case 3:
                fragment.priceForGeneralQuestions = list.get(2).getAmount();
                break;
            case 4:
                fragment.priceForGeneralQuestions = list.get(3).getAmount();
                break;
        }
    }

    /**
     * Reads the code as the six characters that follow the stored response message. Example: with
     * a 20-character message, characters 20 to 25 form the code. The SMS must be at least that
     * long, or substring throws. The code is typed into the OTP box if the dialog exists, then a
     * log event is sent with the phone prefixed "959".
     */
    @Override
    public void onOTPReceived(String otpMessage) {
        // The 6-digit code follows the known message prefix
        int prefixLength = fragment.otpMessageValue.length();
        String otp = otpMessage.substring(prefixLength, prefixLength + 6);
        if (fragment.edtOTP != null) {
            fragment.edtOTP.setText(otp);
        }

        PostContent postContent = new PostContent();

        if (fragment.pref.getString("logintype", "").equalsIgnoreCase("facebook")) {
            postContent.setFbId(fragment.pref.getString("userid", ""));
            postContent.setGplusId("");
        } else {
            postContent.setFbId("");
            postContent.setGplusId(fragment.pref.getString("userid", ""));
        }

        if (fragment.edtOTP != null) {
            postContent.setOtpCode(fragment.edtOTP.getText().toString());
        }

        postContent.setPhone("959" + fragment.phone);
        postContent.setType("Question_OTP");

        Util.logOTPRetrieveEvent(fragment.mActivity, postContent);
    }
}
