/*
 * Builds one ViewPager page per LifeObj from the fragment_life layout. Each page shows the stored
 * weekday's icon, a heading made of the weekday name, a title string and an age, and the entry's
 * description and yatayar text. Pages 0, 1 and 2 shift the age from Helpers.getAgeFromDOB by minus
 * one, zero and plus one. getItemPosition returns POSITION_NONE for any page, so
 * notifyDataSetChanged rebuilds all pages rather than keeping the existing ones.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LifeObj;
import com.bit.mintheinkha.preferences.Prefs;

import java.util.ArrayList;

import org.joda.time.LocalDate;
import org.joda.time.Years;

public class YearPagerAdater extends PagerAdapter {

    public final Context context;
    public final ArrayList<LifeObj> lifeObjs;
    /**
     * Three entries, one for each of the page positions 0 to 2, which getPageTitle indexes
     * directly.
     */
    public final String[] title = {"\u103b\u1015\u102e\u1038\u1001\u1032\u1037\u101e\u100a\u1039\u1037\u1014\u103d\u1005\u1039",
            "\u101a\u1001\u102f\u1014\u103d\u1005\u1039", "\u1031\u1014\u102c\u1000\u1039\u1014\u103d\u1005\u1039"};

    /**
     * These hold the views of the page most recently built by instantiateItem; each call
     * overwrites them.
     */
    public TextView txtDesc, txtYaTaYarDesc;
    public ImageView imgDayOfWeekIcon;
    public TextView txtDay;

    public YearPagerAdater(ArrayList<LifeObj> lifeObjs, Context context) {
        this.lifeObjs = lifeObjs;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return title[position];
    }

    @Override
    public int getCount() {
        return lifeObjs.size();
    }

    /**
     * Splits the stored date of birth on '/' as day/month/year and returns the number of whole
     * years from then to today plus one, so a birth 34 full years ago gives 35; returns 0 when no
     * date is stored.
     */
    public int getAge() {
        if (TextUtils.isEmpty(Prefs.getDOB()))
            return 0;
        String DOB = Prefs.getDOB();

        String[] dobArray = DOB.split("/");
        int month = 0, day = 0, year = 0;

        // A leading '0' is handled by reading only the second character, so "03" gives 3.
        if (dobArray[1].charAt(0) == '0') {
            month = Integer.parseInt(String.valueOf(dobArray[1].charAt(1)));
        } else {
            try {
                month = Integer.parseInt(dobArray[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (dobArray[0].charAt(0) == '0')
                day = Integer.parseInt(String.valueOf(dobArray[0].charAt(1)));
            else
                day = Integer.parseInt(dobArray[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            year = Integer.parseInt(dobArray[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A "month" above 12 means day and month were swapped in the stored date
        if (month > 12) {
            int swappedDay = month;
            try {
                month = Integer.parseInt(String.valueOf(dobArray[0].charAt(1)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            day = swappedDay;

        }

        // Joda's LocalDate constructor throws on an out-of-range month or day, and getAge does not
        // catch it.
        LocalDate dob = new LocalDate(year, month, day);
        LocalDate curDate = LocalDate.now();

        Years age = Years.yearsBetween(dob, curDate);
        // yearsBetween counts only whole years; the +1 is added to that count.
        return age.getYears() + 1;
    }

    @Override
    public int getItemPosition(final Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself, so the key compared here is that same
        // view.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is added to the container by hand below and removed
        // again in destroyItem.
        View view = inflater.inflate(R.layout.fragment_life, null);
        imgDayOfWeekIcon = view.findViewById(R.id.imgDayOfWeekIcon);
        txtDay = view.findViewById(R.id.txtDay);
        txtDesc = view.findViewById(R.id.txtDesc);
        txtYaTaYarDesc = view.findViewById(R.id.txtYaTaYarDesc);

        // The stored weekday is 1-based: it picks the icon directly and, minus one, indexes
        // arrDayOfWeek.
        int dayOfWeek = Prefs.getDayOfWeek();
        int drawableid = Helpers.getDayImageResourceID(dayOfWeek);
        imgDayOfWeekIcon.setImageResource(drawableid);
        Resources res = context.getResources();
        String[] arrDayOfWeek = res.getStringArray(R.array.arrDayOfWeek);

        // An age of 30 from getAgeFromDOB shows 29 on page 0, 30 on page 1 and 31 on page 2; any
        // other position leaves txtDay as inflated.
        switch (position) {
            case 0:
                txtDay.setText(arrDayOfWeek[Prefs.getDayOfWeek() - 1] + " " + context.getResources().getString(R.string.LifeTitle) + " ( " + ((Helpers.getAgeFromDOB(Prefs.getDOB()) - 1)) + "\u1014\u103d\u1005\u1039 )");
                break;
            case 1:
                txtDay.setText(arrDayOfWeek[Prefs.getDayOfWeek() - 1] + " " + context.getResources().getString(R.string.LifeTitle) + " ( " + Helpers.getAgeFromDOB(Prefs.getDOB()) + "\u1014\u103d\u1005\u1039 )");
                break;
            case 2:
                txtDay.setText(arrDayOfWeek[Prefs.getDayOfWeek() - 1] + " " + context.getResources().getString(R.string.LifeTitle) + " ( " + ((Helpers.getAgeFromDOB(Prefs.getDOB()) + 1)) + "\u1014\u103d\u1005\u1039 )");
                break;
        }

        txtDesc.setText(lifeObjs.get(position).getDescription());
        txtYaTaYarDesc.setText(lifeObjs.get(position).getYatayar());


        // PagerAdapter expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(view);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
