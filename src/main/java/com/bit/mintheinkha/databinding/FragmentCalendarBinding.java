/*
 * Exposes the calendar layout's views as final fields that callers reach directly, and supplies
 * static inflate and bind entry points. The plain overloads pass a null component to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or bind with the fragment_calendar
 * layout id. The concrete subclass locates the views and passes them to the constructor; the
 * layout declares no variables.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.raldevan.mmcalendar.view.SingleMonthView;

public abstract class FragmentCalendarBinding extends ViewDataBinding {

    @NonNull
    public final SingleMonthView calendarView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final Spinner spMonth;
    @NonNull
    public final Spinner spYear;
    @NonNull
    public final TextView tvBurmeseDate;
    @NonNull
    public final TextView tvEngDate;
    @NonNull
    public final CustomTextView tvToolbar;

    public FragmentCalendarBinding(DataBindingComponent component, View view
        , SingleMonthView calendarView
        , ImageView ivBack
        , RelativeLayout rlToolbar
        , Spinner spMonth
        , Spinner spYear
        , TextView tvBurmeseDate
        , TextView tvEngDate
        , CustomTextView tvToolbar
    ) {
        // The 0 tells ViewDataBinding that this layout tracks no observable fields, so nothing
        // here can trigger a rebind on its own.
        super(component, view, 0);
        this.calendarView = calendarView;
        this.ivBack = ivBack;
        this.rlToolbar = rlToolbar;
        this.spMonth = spMonth;
        this.spYear = spYear;
        this.tvBurmeseDate = tvBurmeseDate;
        this.tvEngDate = tvEngDate;
        this.tvToolbar = tvToolbar;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
    }
    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view from fragment_calendar, because the layout id decides
        // which binding class is built.
        return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
    }
}
