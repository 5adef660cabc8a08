package com.bit.mintheinkha.fragments;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.customview.CustomTypefaceSpan;

/**
 * Empty base type that ChooseDateFragment and ChooseGenderFragment extend.
 */
public class BaseFragment extends Fragment {

    /** The text drawn in the app's Myanmar font, for dialogs that take no typeface of their own. */
    public CharSequence changeFont(String text) {
        Typeface font = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Zawgyi-One.ttf");
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new CustomTypefaceSpan("", font), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
