/*
 * A dialog fragment that shows a message in the fill_announce layout with an OK button and an
 * optional Cancel button. The constructors fix the message, the two click listeners and the finish
 * and hasCancel flags. onCreateDialog reads these to wire and show the buttons, and show adds the
 * fragment through a commit that tolerates state loss.
 */
package com.bit.mintheinkha.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bit.mintheinkha.R;

public class AlertforUser extends DialogFragment {

    private final String message;
    private final View.OnClickListener onOkListener;
    private final View.OnClickListener onCancelListener;
    private TextView txt;
    private Button btnOk, btnCancel;
    /**
     * Both flags stay false unless a constructor sets them: finish only through the two-argument
     * constructor, and hasCancel only through the four-argument one.
     */
    private Boolean finish = false, hasCancel = false;

    /**
     * Used by the framework when the fragment is re-created. OK only dismisses, and Cancel is hidden.
     */
    public AlertforUser() {
        this(null);
    }

    public AlertforUser(String message) {
        onOkListener = null;
        onCancelListener = null;
        this.message = message;
    }

    /**
     * When finishOnOk is true, OK also finishes the host activity. Cancel stays hidden.
     */
    public AlertforUser(String message, boolean finishOnOk) {
        onOkListener = null;
        onCancelListener = null;
        this.message = message;
        finish = finishOnOk;
    }

    /**
     * Cancel is visible only when isCancel is true, so the cancel listener can only run in that
     * case.
     */
    public AlertforUser(String message, View.OnClickListener ok, boolean isCancel, View.OnClickListener cancel) {
        this.message = message;
        onOkListener = ok;
        onCancelListener = cancel;
        hasCancel = isCancel;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fill_announce, null);
        txt = view.findViewById(R.id.txt);
        btnOk = view.findViewById(R.id.btn_ok);
        btnCancel = view.findViewById(R.id.btn_cancel);

        txt.setText(message);
        // A given OK listener takes precedence, and the finish flag is then ignored. The listener
        // receives the inflated dialog view rather than the button, and the dialog is dismissed in
        // every case.
        btnOk.setOnClickListener(v -> {
            if (onOkListener != null) {
                if (onOkListener != null)
                    onOkListener.onClick(view);
            } else {
                if (finish != null)
                    if (finish && getActivity() != null)
                        getActivity().finish();
            }
            dismiss();
            return;
        });

        // Cancel always dismisses, after running its listener if one was given.
        btnCancel.setOnClickListener(v -> {
            if (onCancelListener != null) {
                if (onCancelListener != null) onCancelListener.onClick(view);
                dismiss();
            } else
                dismiss();
        });

        if (hasCancel)
            btnCancel.setVisibility(View.VISIBLE);
        else
            btnCancel.setVisibility(View.GONE);


        builder.setView(view);
        return builder.create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state. An IllegalStateException from the transaction is caught and dropped, so nothing
        // is shown and the caller is not told.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
        }

    }
}
