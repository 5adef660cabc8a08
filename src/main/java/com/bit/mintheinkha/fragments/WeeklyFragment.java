/*
 * Shows this week's reading for the day of week stored in Prefs, using rows cached in the local
 * database through WeeklyDao. onCreateView works out the current week and looks up the cached row
 * for that week and day. On a miss it fetches the data through NetworkHelper with a body from
 * CreateLoginObj and shows a loading view. The GetWeeklyBayDin callback passes the response to
 * parseData. parseData stores every entry, may change the stored day of week, and then calls
 * setDataForWeekly, which reads the row back from the database.
 */
package com.bit.mintheinkha.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.ViewProvider;
import com.bit.mintheinkha.db.DatabaseManager;
import com.bit.mintheinkha.db.WeeklyDao;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.helpers.NetworkHelper;
import com.bit.mintheinkha.models.LogInObj;
import com.bit.mintheinkha.models.WeeklyObj;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonElement;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeeklyFragment extends BaseFragment {

    public TextView txtDay, txtDesc, tvYata;
    public LinearLayout llEmptyLayout;
    /**
     * obj holds the last entry parsed, and weeklyObj the row found for this week and the stored
     * day.
     */
    public WeeklyObj obj, weeklyObj;
    public GregorianCalendar mCalendar;
    public WeeklyDao dao;

    public ImageView imgDayOfWeekIcon;

    public LogInObj logInObj;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment WeeklyFragment.
     */
    public static WeeklyFragment newInstance() {
        WeeklyFragment fragment = new WeeklyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weekly, container, false);
        setAnimation(view);
        logInObj = PreferenceSingleton.newInstance(getActivity()).getObject("fbloginobj", LogInObj.class);
        imgDayOfWeekIcon = view.findViewById(R.id.imgDayOfWeekIcon);
        txtDay = view.findViewById(R.id.txtDay);
        txtDesc = view.findViewById(R.id.txtDesc);
        tvYata = view.findViewById(R.id.txtYaTaYarDesc);
        llEmptyLayout = view.findViewById(R.id.layoutWeeklyHeader);

        // With Locale.UK, weeks start on Monday and week 1 must hold at least four days of the new
        // year.
        mCalendar = new GregorianCalendar(Locale.UK);

        DatabaseManager dbManager = DatabaseManager.getInstance(getActivity());
        dao = new WeeklyDao(dbManager);
        int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        int currentWeek = mCalendar.get(Calendar.WEEK_OF_YEAR);

        // DAY_OF_WEEK 1 is Sunday, which is the last day of a UK week. Its week number is raised
        // by one, so a Sunday in week 10 looks up week 11.
        if (dayOfWeek == 1) currentWeek = currentWeek + 1;

        // The day comes from Prefs, which the profile screen and parseData both write.
        weeklyObj = dao.getByWeekOfYearAndDay(currentWeek, Prefs.getDayOfWeek());

        // A row with a null description counts as nothing cached, and triggers a fetch.
        if (weeklyObj.getDescription() == null) {
            NetworkHelper.getWeeklyBayDin(getActivity(), new GetWeeklyBayDin(), CreateLoginObj());
            // GetWeeklyBayDin dismisses this through ViewProvider.getProgressDialog on both
            // success and failure.
            ViewProvider.getLoadingView(getActivity(), "Getting weekly data").show();
            // The header stays hidden until a response with a body arrives.
            llEmptyLayout.setVisibility(View.GONE);
        } else {
            setDataForWeekly();
        }
        if (Helpers.isOnline(requireContext())) {
            Util.RecordClickLog(getActivity(), logInObj, "Weekly");
        }
        // The icon follows the stored day. parseData may replace it with the day of the last
        // parsed entry.
        imgDayOfWeekIcon.setImageResource(Helpers.getDayImageResourceID(Prefs.getDayOfWeek()));

        return view;
    }

    public void setAnimation(View view) {
        Animation layoutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.layout_animation_fall_down);
        view.startAnimation(layoutAnimation);
    }

    /**
     * Retrofit callback for the weekly fetch. A response with no body, such as a non-2xx status,
     * only removes the loading view and leaves the header hidden.
     */
    public final class GetWeeklyBayDin implements Callback<JsonElement> {

        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            ViewProvider.getProgressDialog().dismiss();
            if(response.body() != null) {
                llEmptyLayout.setVisibility(View.VISIBLE);
                parseData(response.body());
            }
        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
            llEmptyLayout.setVisibility(View.GONE);
            ViewProvider.getProgressDialog().dismiss();
        }
    }

    /**
     * Builds the request body from the stored login type and the device details. If any step
     * throws, the trace is printed and the object is returned with the fields put so far.
     */
    public JSONObject CreateLoginObj() {
        JSONObject object = new JSONObject();
        try {
            if (Prefs.getPrefs().getString("logintype", "").equalsIgnoreCase("facebook")) {
                object.put("fb_id", Prefs.getPrefs().getString("userid", ""));
                // Replaces the user id put just above with the Facebook id from the stored login
                // object.
                object.put("fb_id", PreferenceSingleton.newInstance(requireContext()).getObject("fbloginobj", LogInObj.class).getFbid());
                object.put("gplus_id", "");
            } else {
                object.put("gplus_id", PreferenceSingleton.newInstance(requireContext()).getObject("fbloginobj", LogInObj.class).getGplus());
                object.put("fb_id", "");
            }
            object.put("platform", "Android");
            object.put("mcc", Util.getMCC(requireContext()));
            object.put("udid", Util.getUdid(requireContext()));
            object.put("mnc", Util.getMNC(requireContext()));
            object.put("version", Util.getCurrentVersionCode(requireContext()));
            object.put("android_version", Util.getAndroidVersion());
            object.put("ph_brand",Util.getPhoneBrand());
            object.put("ph_model",Util.getPhoneModel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Shows the action bar again each time this screen resumes.
        activity.getSupportActionBar().show();
    }

    private void parseData(JsonElement data) {

        if (data != null) {
            String response = data.toString();
            try {
                JSONObject resObj = new JSONObject(response);
                // A missing result_array throws JSONException, which is printed. setDataForWeekly
                // still runs afterwards and shows whatever is cached.
                JSONArray warray = resObj.getJSONArray("result_array");
                for (int i = 0; i < warray.length(); i++) {
                    JSONObject wObj = warray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("idx", wObj.getString("idx"));
                    map.put("description", wObj.getString("description"));
                    map.put("week_of_year", wObj.getString("week_of_year"));
                    map.put("yatayar", wObj.getString("yatayar"));
                    map.put("title", wObj.getString("title"));
                    map.put("day", wObj.getString("day"));

                    // An empty week or day becomes 0, and surrounding spaces are trimmed, so " 12
                    // " becomes 12.
                    int week_of_year = Integer.parseInt((map.get("week_of_year") == null || map.get("week_of_year").equalsIgnoreCase("")) ? "0" : map.get("week_of_year").trim());
                    int day_of_week = Integer.parseInt((map.get("day") == null || map.get("day").equalsIgnoreCase("")) ? "0" : map.get("day").trim());

                    // Every entry with a day overwrites the stored day of week, so the last such
                    // entry decides which day setDataForWeekly looks up. A missing day (0) keeps
                    // the stored 1-7 value, which other screens use as an array index.
                    if (day_of_week != 0) Prefs.setDayOfWeek(day_of_week);

                    obj = new WeeklyObj();
                    obj.setWeekOfYear(week_of_year);
                    obj.setDay(day_of_week);
                    obj.setTitle(map.get("title"));
                    obj.setYatayar(map.get("yatayar"));
                    obj.setDescription(map.get("description"));

                    // Each entry is written to the database before the next one is parsed.
                    dao.CRUD(obj);
                }
                // an empty result array leaves no entry to show
                if (obj != null) {
                    // Shows the last entry of the array. The setDataForWeekly call below may then
                    // replace it with the row for this week and the stored day.
                    txtDay.setText(Html.fromHtml(obj.getTitle()));
                    imgDayOfWeekIcon.setImageResource(Helpers.getDayImageResourceID(obj.getDay()));
                    txtDesc.setText(Html.fromHtml(obj.getDescription()));
                    tvYata.setText(Html.fromHtml(obj.getYatayar()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setDataForWeekly();
        }
    }

    /**
     * Repeats the week and Sunday adjustment from onCreateView, so both look up the same row.
     */
    public final void setDataForWeekly() {

        int dayOfWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        int currentWeek = mCalendar.get(Calendar.WEEK_OF_YEAR);

        if (dayOfWeek == 1) currentWeek = currentWeek + 1;

        weeklyObj = dao.getByWeekOfYearAndDay(currentWeek, Prefs.getDayOfWeek());

        // A day of 0 means no matching row, and the texts already shown are left as they are.
        if (weeklyObj.getDay() != 0) {

            txtDay.setText(Html.fromHtml(weeklyObj.getTitle()));
            txtDesc.setText(Html.fromHtml(weeklyObj.getDescription()));
            tvYata.setText(Html.fromHtml(weeklyObj.getYatayar()));
        }
    }
}
