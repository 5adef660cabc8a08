/*
 * A tab that lists amulets loaded through a presenter, shows an image slider fetched directly from
 * the network, and lets the user order an amulet after confirming. onCreateView binds the views
 * and builds the adapter, whose order callback opens a confirmation AlertDialog. It then shows the
 * loading view and hides the slider card and the list while the amulet list loads. The presenter
 * reports back through onLoadAmuletsSuccess, onLoadAmuletOrderSuccess or onLoadFailed, and each of
 * these hides the loading view and shows the card and the list again. Endpoints are read from the
 * "pref" shared preferences, each with a built-in default.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.TabAmuletParentAdapter;
import com.bit.mintheinkha.contracts.AmuletContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.ResponseSlider;
import com.bit.mintheinkha.models.SliderObj;
import com.bit.mintheinkha.models.amulet.ResultArray;
import com.bit.mintheinkha.presenters.AmuletPresenter;
import com.bit.mintheinkha.util.NetworkListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.DefaultSliderView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import me.myatminsoe.mdetect.MDetect;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabAmuletFragment extends Fragment
        implements AmuletContract.AmuletView {

    public SharedPreferences pref;


    public AmuletPresenter amuletPresenter;
    /**
     * Raw list holding the last slider response; it is only assigned and passed on to setSlider.
     */
    public ArrayList sliders;
    public SliderLayout sliderLayout;
    public CardView cvSlider;
    public LinearLayout loading;
    public RecyclerView rvAmulet;
    public TabAmuletParentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tab_amulet, container, false);

        pref = (getActivity()).getSharedPreferences("pref", Context.MODE_PRIVATE);
        sliderLayout = v.findViewById(R.id.slider);
        cvSlider = v.findViewById(R.id.cv_slider);
        loading = v.findViewById(R.id.ll_loading);
        rvAmulet = v.findViewById(R.id.rv_parent_amulet);

        String txt;
        // Chooses between two fixed strings for the confirmation prompt, depending on MDetect's
        // Unicode check.
        if (MDetect.INSTANCE.isUnicode()) {
            txt = "\u1024\u1021\u1006\u1031\u102c\u1004\u103a\u1021\u102c\u1038\u101d\u101a\u103a\u101a\u1030\u101b\u1014\u103a \u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038";
        } else {
            txt = "\u1024\u1021\u1031\u1006\u102c\u1004\u1039\u1021\u102c\u1038\u101d\u101a\u1039\u101a\u1030\u101b\u1014\u1039 \u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038";
        }

        // The adapter passes the amulet id and phone for the order action on a row; the lambda
        // captures txt, which the single if/else assignment above keeps effectively final.
        adapter = new TabAmuletParentAdapter(getActivity(), (amuletId, phone) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(txt);
            builder.setNeutralButton("OK",
                    (dialog, id) -> {
                        // On OK, the same loading state as the first load is shown and the order
                        // is sent; amuletPresenter is read when the button is clicked, so it is
                        // already set even though it is assigned further down.
                        loading.setVisibility(View.VISIBLE);
                        cvSlider.setVisibility(View.GONE);
                        rvAmulet.setVisibility(View.GONE);

                        amuletPresenter.orderAmulet(pref.getString("amulet_order", "https://api.example/answer/amulet_order_form"), pref.getString("userid", ""), amuletId, phone);
                    });
            // Cancel has an empty handler; the dialog closes by itself after any of its buttons is
            // pressed.
            builder.setNegativeButton("Cancel",
                    (dialog, id) -> {

                    });

            AlertDialog dialog = builder.create();
            dialog.show();

        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvAmulet.setLayoutManager(linearLayoutManager);
        rvAmulet.setAdapter(adapter);

        // Loading starts visible, with the card and the list hidden, until a presenter callback
        // reverses this.
        loading.setVisibility(View.VISIBLE);
        cvSlider.setVisibility(View.GONE);
        rvAmulet.setVisibility(View.GONE);

        amuletPresenter = new AmuletPresenter(this, getActivity());
        amuletPresenter.getAmuletList(pref.getString("amulet_list", "https://api.example/type/amulet_by_category"));

        // The slider is fetched only when online; offline, the slider card is later shown with no
        // slides.
        if (NetworkListener.isOnline(getActivity())) {

            NetworkDataProvider.getInstance(getActivity())
                    .getSlider(pref.getString("slider_amulet", "https://api.example/slider/asaung"))
                    .enqueue(new Callback<ResponseSlider>() {
                        // A failed slider request leaves the slider empty and does not affect the
                        // list.
                        @Override
                        public void onFailure(@NonNull Call<ResponseSlider> call, @NonNull Throwable t) {

                        }

                        @Override
                        public void onResponse(@NonNull Call<ResponseSlider> call, @NonNull Response<ResponseSlider> response) {
                            if (response.isSuccessful()) {

                                // Each successful response adds its slides to the existing
                                // SliderLayout.
                                ArrayList<SliderObj> dataList = response.body().getSlider();
                                sliders = dataList;
                                setSlider(sliders);
                            }
                        }
                    });
        }

        return v;
    }

    /**
     * Creates one DefaultSliderView per entry, each loading its image with center crop, no disk
     * cache, and the default slider drawable as both placeholder and error image; afterwards the
     * layout cycles every 4000 ms.
     */
    private void setSlider(final ArrayList<SliderObj> list) {

        final RequestOptions requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestOptions.placeholder(R.drawable.default_slider);
        requestOptions.error(R.drawable.default_slider);

        for (int i = 0; i < list.size(); i++) {

            DefaultSliderView sliderView = new DefaultSliderView(getActivity());
            sliderView.image(list.get(i).getImage())
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(true);

            sliderLayout.addSlider(sliderView);
        }

        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
        sliderLayout.startAutoCycle();

    }

    /**
     * Auto-cycling stops when the fragment stops, and only setSlider starts it again.
     */
    @Override
    public void onStop() {
        sliderLayout.stopAutoCycle();
        super.onStop();
    }

    @Override
    public void onLoadAmuletsSuccess(List<ResultArray> response) {
        // Clearing first means a repeated load replaces the rows instead of adding duplicates.
        adapter.clearAll();

        adapter.addAll(response);

        loading.setVisibility(View.GONE);
        cvSlider.setVisibility(View.VISIBLE);
        rvAmulet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadAmuletOrderSuccess(String message) {
        loading.setVisibility(View.GONE);
        cvSlider.setVisibility(View.VISIBLE);
        rvAmulet.setVisibility(View.VISIBLE);

        // Throws a NullPointerException here if the fragment is detached, before the dialog is
        // created.
        Objects.requireNonNull(getFragmentManager());
        ConfirmDialog dialog = new ConfirmDialog(message);
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void onLoadFailed(String message) {
        // On failure the card and the list are shown again with whatever they held before.
        loading.setVisibility(View.GONE);
        cvSlider.setVisibility(View.VISIBLE);
        rvAmulet.setVisibility(View.VISIBLE);

        AlertforUser dialog = new AlertforUser(message);
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), "");
        }
    }
}
