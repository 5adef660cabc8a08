/*
 * Sends the amulet tab's two requests through NetworkDataProvider and reports each outcome to the
 * view. Both calls run asynchronously with enqueue, so the view callbacks arrive later, and every
 * path ends in either a success method or onLoadFailed with a text to show. Network errors give a
 * fixed connection message. A missing or incomplete reply gives "Something Wrong" or the server's
 * own message.
 */
package com.bit.mintheinkha.presenters;

import android.content.Context;

import com.bit.mintheinkha.contracts.AmuletContract;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.models.AmuletOrderResponse;
import com.bit.mintheinkha.models.amulet.AmuletResponse;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the amulet tab: loads the catalogue and sends an amulet order.
 */
public class AmuletPresenter implements AmuletContract.AmuletPresenter {
    public final AmuletContract.AmuletView view;
    public final Context context;

    public AmuletPresenter(AmuletContract.AmuletView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getAmuletList(String url) {
        // Retrofit delivers these callbacks on Android's main thread, so the view can update
        // widgets directly.
        NetworkDataProvider.getInstance(context).getAmuletList(url).enqueue(new Callback<AmuletResponse>() {
            @Override
            public void onResponse(Call<AmuletResponse> call, Response<AmuletResponse> response) {
                // The view adds the list directly, so a body without result_array counts as a failure.
                if (response.body() != null && response.body().getResultArray() != null) {
                    view.onLoadAmuletsSuccess(response.body().getResultArray());
                } else {
                    // Also reached on non-2xx HTTP codes, because Retrofit leaves body() null for
                    // those.
                    view.onLoadFailed("Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<AmuletResponse> call, Throwable t) {
                // Covers I/O failures and replies the converter cannot parse.
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }

    /**
     * The order carries the user, the amulet and the phone number typed for the delivery.
     */
    @Override
    public void orderAmulet(String url, String userId, String amuletId, String phone) {
        JsonObject object = new JsonObject();
        object.addProperty("user_id", userId);
        object.addProperty("amulet_id", amuletId);
        object.addProperty("phone", phone);
        // The body is the JSON text, for example {"user_id":"7","amulet_id":"3","phone":"p"}, sent
        // with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        NetworkDataProvider.getInstance(context).orderAmulet(url, body).enqueue(new Callback<AmuletOrderResponse>() {
            @Override
            public void onResponse(Call<AmuletOrderResponse> call, Response<AmuletOrderResponse> response) {
                // Only status 1 counts as an order placed. Any other status shows the server's
                // message, and a missing body falls back to "Something Wrong".
                if (response.body() != null && response.body().getStatus() == 1) {
                    view.onLoadAmuletOrderSuccess(response.body().getMessage());
                } else {
                    view.onLoadFailed(response.body() != null ? response.body().getMessage() : "Something Wrong");
                }
            }

            @Override
            public void onFailure(Call<AmuletOrderResponse> call, Throwable t) {
                view.onLoadFailed("Please check your internet connection and try again!");
            }
        });
    }
}
