/*
 * Shows a dialog that asks a presenter for a list of subscription payment methods and, once they
 * arrive, splits them into two grids for the user to pick from. onCreateDialog inflates the layout
 * with the loading holder visible, builds a JSON body from the stored user id, the platform and a
 * fixed version code, and starts the request. The presenter then answers through
 * onLoadPaymentsSuccess or onLoadFailed. A tap on an item in either grid hands the chosen
 * ResultArray to the OnClickPaymentListener given at construction and closes the dialog. The
 * activity and listener come only through the constructor, so an instance re-created by the
 * framework dismisses itself in onCreate before any dialog is built.
 */
package com.bit.mintheinkha.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.SubscriptionPaymentAdapter;
import com.bit.mintheinkha.contracts.SubscribeChoosePaymentContract;
import com.bit.mintheinkha.databinding.DialogSubscriptionPaymentBinding;
import com.bit.mintheinkha.models.subscription.CheckSubscriptionResponse;
import com.bit.mintheinkha.models.subscription.ResultArray;
import com.bit.mintheinkha.models.subscription.SubscriptionPaymentResponse;
import com.bit.mintheinkha.presenters.SubsrciptionChoosePaymentPresenter;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubscriptionPaymentDialog extends DialogFragment implements SubscribeChoosePaymentContract.SubscriptionPaymentView {

    /**
     * Used for shared preferences, the presenter and the grid layout managers; it is null in a
     * re-created instance, which onCreate closes before onCreateDialog would read it.
     */
    public final Activity mActivity;
    /**
     * Set in onCreateDialog; the presenter callbacks write to it, so they depend on the dialog
     * having been created first.
     */
    public DialogSubscriptionPaymentBinding binding;
    public final OnClickPaymentListener listener;

    /**
     * Receives the payment entry the user tapped in either grid.
     */
    public interface OnClickPaymentListener {
        void onClickPayment(ResultArray resultArray);
    }

    public SubscriptionPaymentDialog(Activity mActivity, OnClickPaymentListener listener) {
        this.mActivity = mActivity;
        this.listener = listener;
    }

    /**
     * Used by the framework when the fragment is re-created. The listener is not kept, so the
     * re-created dialog closes at once.
     */
    public SubscriptionPaymentDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listener marks the framework-re-created instance; calling setShowsDialog(false)
        // before dismiss keeps the fragment from building a dialog whose mActivity is null.
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because the view is handed to the AlertDialog builder below
        // instead of being attached here.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_subscription_payment, null, false);
        // The loading holder stays visible until one of the presenter callbacks hides it.
        binding.loadingholder.setVisibility(View.VISIBLE);

        SharedPreferences pref = mActivity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SubsrciptionChoosePaymentPresenter presenter = new SubsrciptionChoosePaymentPresenter(this, mActivity);

        JsonObject jsonObj = new JsonObject();
        // An empty string is sent when no user id is stored.
        jsonObj.addProperty("user_id", pref.getString("userid", ""));
        jsonObj.addProperty("platform", "Android");
        jsonObj.addProperty("version_code", 589);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString());
        // The endpoint comes from the "sub_payment" preference, with a built-in default when it is
        // unset; the request starts before the dialog is shown, and its result arrives through the
        // view callbacks.
        presenter.getPaymentList(pref.getString("sub_payment", "https://api.example/kbz_subscription/payment_list"), body);

        builder.setView(binding.getRoot());

        return builder.create();
    }

    @Override
    public void onLoadPaymentsSuccess(SubscriptionPaymentResponse response) {
        binding.loadingholder.setVisibility(View.GONE);
        binding.paymentHolder.setVisibility(View.VISIBLE);

        // An empty or null heading hides its title view instead of showing blank text.
        if (!TextUtils.isEmpty(response.getText1())) {
            binding.tvTitleOperator.setText(response.getText1());
        } else {
            binding.tvTitleOperator.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(response.getText2())) {
            binding.tvTitleOthers.setText(response.getText2());
        } else {
            binding.tvTitleOthers.setVisibility(View.GONE);
        }

        // Entries are sorted by type: type 1 goes to the operator grid, type 2 to the others grid,
        // and any other type is dropped. For example, types [1, 2, 3, 1] give two operator entries
        // and one other entry, and the 3 appears nowhere.
        ArrayList<ResultArray> resultArrayOperator = new ArrayList<>();
        ArrayList<ResultArray> resultArrayOthers = new ArrayList<>();
        // When the list is null or empty, neither grid gets a layout manager or an adapter, and
        // only the titles and the payment holder change.
        if (response.getResultArray() != null && response.getResultArray().size() > 0) {
            for (ResultArray resultArray: response.getResultArray()) {
                if (resultArray.getType() == 1) {
                    resultArrayOperator.add(resultArray);
                } else if (resultArray.getType() == 2) {
                    resultArrayOthers.add(resultArray);
                }
            }

            // Both grids use two columns.
            GridLayoutManager operatorLayoutManager = new GridLayoutManager(mActivity, 2);
            binding.rvOperator.setLayoutManager(operatorLayoutManager);
            GridLayoutManager othersLayoutManager = new GridLayoutManager(mActivity, 2);
            binding.rvOthers.setLayoutManager(othersLayoutManager);

            // A group with no entries hides its grid; its title's visibility depends only on the
            // response text above.
            if (resultArrayOperator.size()> 0) {
                SubscriptionPaymentAdapter operatorAdapter = new SubscriptionPaymentAdapter(mActivity, new SubscriptionPaymentAdapter.OnClickPaymentListener() {
                    @Override
                    public void onClickPayment(ResultArray item) {
                        // The choice goes to the constructor's listener before the dialog closes;
                        // the others grid behaves the same way.
                        listener.onClickPayment(item);
                        dismiss();
                    }
                });
                operatorAdapter.addAll(resultArrayOperator);
                binding.rvOperator.setAdapter(operatorAdapter);
            } else {
                binding.rvOperator.setVisibility(View.GONE);
            }

            if (resultArrayOthers.size() > 0) {
                SubscriptionPaymentAdapter othersAdapter = new SubscriptionPaymentAdapter(mActivity, new SubscriptionPaymentAdapter.OnClickPaymentListener() {
                    @Override
                    public void onClickPayment(ResultArray item) {
                        listener.onClickPayment(item);
                        dismiss();
                    }
                });
                othersAdapter.addAll(resultArrayOthers);
                binding.rvOthers.setAdapter(othersAdapter);
            } else {
                binding.rvOthers.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onLoadFailed(String message) {
        // Only the spinner is hidden; the error appears in a separate AlertforUser dialog.
        binding.loadingholder.setVisibility(View.GONE);

        AlertforUser dialog = new AlertforUser(message);
        // The alert is skipped when the fragment is no longer tied to a fragment manager.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), "");
        }
    }

    /**
     * Required by the shared view contract; this dialog only loads payment lists, so it does
     * nothing with a check result.
     */
    @Override
    public void onCheckSubscriptionSuccess(CheckSubscriptionResponse response) {
        // do nothing
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw; an IllegalStateException from the transaction is caught, and the
     * dialog is then not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }
    }
}
