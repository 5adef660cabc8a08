/*
 * Fills a year spinner from 1900 to fifty years past the current year and a month spinner with
 * English month names, then selects today in both spinners and in the calendar. Both spinners
 * share one listener that moves the calendar to the first day of the chosen month. Tapping a date
 * and the first call with today both go through showDate, which fills the two text views from the
 * same CalendarDay.
 */
package com.bit.mintheinkha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bit.mintheinkha.databinding.FragmentCalendarBinding;
import com.raldevan.mmcalendar.CalendarDay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mmcalendar.MyanmarDateConverter;

import org.threeten.bp.Month;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;

/**
 * Myanmar calendar: the year and month spinners choose the month shown, and the chosen day is
 * written out as a Western and a Myanmar date.
 */
public class CalendarFragment extends BaseFragment {

    public static final int FIRST_YEAR = 1900;
    public FragmentCalendarBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCalendarBinding.inflate(inflater, container, false);
        CalendarDay today = CalendarDay.CREATOR.today();

        List<String> years = new ArrayList<>();
        // Inclusive upper bound: when the current year is Y, the list holds Y + 50 - 1900 + 1
        // entries, and position 0 is 1900.
        for (int year = FIRST_YEAR; year <= today.getYear() + 50; year++) {
            years.add(String.valueOf(year));
        }
        List<String> months = new ArrayList<>();
        for (Month month : Month.values()) {
            // Month.values() runs from January to December, so position p is month p + 1; this
            // matches the 1-based months of CalendarDay.
            months.add(month.getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        }
        binding.spYear.setAdapter(spinnerAdapter(years));
        binding.spMonth.setAdapter(spinnerAdapter(months));
        // Turns today's year into its spinner position, for example 1900 becomes position 0; the
        // month is shifted down by one for the same reason.
        binding.spYear.setSelection(today.getYear() - FIRST_YEAR);
        binding.spMonth.setSelection(today.getMonth() - 1);

        binding.calendarView.setSelectedDate(today);
        binding.calendarView.setOnDateSelectedListener(this::showDate);
        showDate(today);

        // Runs once when the spinners are first laid out too, showing the month selected above.
        AdapterView.OnItemSelectedListener onMonthChosen = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads both spinners whichever one fired: year position 3 with month position 1
                // gives year 1903, month 2, day 1.
                binding.calendarView.setMonth(new CalendarDay(FIRST_YEAR + binding.spYear.getSelectedItemPosition(),
                        binding.spMonth.getSelectedItemPosition() + 1, 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        binding.spYear.setOnItemSelectedListener(onMonthChosen);
        binding.spMonth.setOnItemSelectedListener(onMonthChosen);
        return binding.getRoot();
    }

    public ArrayAdapter<String> spinnerAdapter(List<String> items) {
        // requireActivity throws if the fragment is not attached; this is called only from
        // onCreateView.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    public void showDate(CalendarDay day) {
        // The English locale keeps the day and month names in English whatever the device language
        // is.
        binding.tvEngDate.setText(day.getDate().format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH)));
        // Passes the Western year, the 1-based month and the day to the converter and shows its
        // toString form.
        binding.tvBurmeseDate.setText(MyanmarDateConverter.convert(day.getYear(), day.getMonth(), day.getDay()).toString());
    }
}
