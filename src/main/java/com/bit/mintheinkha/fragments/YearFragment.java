/*
 * Posts the stored user id, the stored weekday and the age computed from the stored birth date as
 * a JSON body to the yearly link. It then turns at most the first three entries of result_array
 * into LifeObj pages for the pager. The loading bar is hidden when the call ends, whether it
 * succeeds or fails. onResume makes sure the action bar is visible.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.YearPagerAdater;
import com.bit.mintheinkha.helpers.ApiInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.LifeObj;
import com.bit.mintheinkha.network.RetrofitServiceFactory;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Yearly reading for the stored weekday of birth: pages for last year's, this year's and next
 * year's age, opened on this year.
 */
public class YearFragment extends BaseFragment {

    public ViewPager viewPager;
    public ProgressBar loading;
    /**
     * Filled only from the network reply in onResponse and then handed to the pager adapter.
     */
    public final ArrayList<LifeObj> lifeObjs = new ArrayList<>();

    public static YearFragment newInstance() {
        return new YearFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        loading = view.findViewById(R.id.loading);

        // The "pref" file holds both the user id and the yearly link; a missing user id is sent as
        // an empty string.
        SharedPreferences pref = requireActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", pref.getString("userid", ""));
        jsonObject.addProperty("day", Prefs.getDayOfWeek());
        jsonObject.addProperty("age", Helpers.getAgeFromDOB(Prefs.getDOB()));
        // The JSON is built by hand; a RequestBody is sent exactly as written, with this media
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The fixed address is used only when no yearly_link pref is stored; enqueue returns at
        // once, and the callbacks arrive later.
        RetrofitServiceFactory.createService(requireActivity(), ApiInterface.class)
                .getWeeklyData(pref.getString("yearly_link", "https://api.example/weekly/yearly"), body)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        loading.setVisibility(View.GONE);
                        if (response.body() == null || !isAdded()) {
                            return;
                        }
                        // getAsJsonArray gives null when result_array is missing; the loop's null
                        // check then adds nothing, and the pager gets an empty list.
                        JsonArray array = response.body().getAsJsonObject().getAsJsonArray("result_array");
                        // The pager has titles for three pages only.
                        for (int i = 0; array != null && i < array.size() && i < 3; i++) {
                            // Each entry is expected to be an object with description and yatayar
                            // as strings.
                            JsonObject item = array.get(i).getAsJsonObject();
                            LifeObj lifeObj = new LifeObj();
                            lifeObj.setDescription(item.get("description").getAsString());
                            lifeObj.setYatayar(item.get("yatayar").getAsString());
                            lifeObjs.add(lifeObj);
                        }
                        viewPager.setAdapter(new YearPagerAdater(lifeObjs, requireActivity()));
                        // Page 1 is the middle page, this year's reading, so the pager opens
                        // between last year and next year.
                        viewPager.setCurrentItem(1);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        // The toast is shown only while the fragment is attached, because
                        // requireActivity and getString need it to be.
                        if (isAdded()) {
                            Util.ShowToast(requireActivity(), getString(R.string.network_error));
                        }
                    }
                });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be an AppCompatActivity.
        ((AppCompatActivity) requireActivity()).getSupportActionBar().show();
    }
}
