/*
 * Supplies string arrays from app resources for day-of-week names and their name titles. The
 * constructor and newInstance keep nothing, so each call reads from the Context passed to it, not
 * one stored at creation.
 */
package com.bit.mintheinkha.data;

import android.content.Context;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.contracts.DataContract;

public class LocalDateProvider implements DataContract.LocalContract {

    public static LocalDateProvider localData;

    public LocalDateProvider(Context activity) {

    }

    public static LocalDateProvider newInstance(Context activity) {
        return new LocalDateProvider(activity);
    }

    @Override
    public String[] getDayString(Context con) {
        return con.getResources().getStringArray(R.array.arrDayOfWeek);
    }

    @Override
    public String[] getNameTitleStrin(Context con) {
        return con.getResources().getStringArray(R.array.arrDayNameTitle);
    }
}
