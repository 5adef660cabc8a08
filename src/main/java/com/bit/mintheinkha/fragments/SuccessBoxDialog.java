/*
 * Shows a message dialog with an OK button and a cancel button, rendering the message as HTML.
 * onCreateDialog inflates the layout, fills in the message and applies the title font to both
 * buttons when the "FONT_ZAWGYI" preference holds that same value. onActivityCreated, which runs
 * afterwards, uses the stored button fields to set any custom labels and the click handlers.
 * Cancel only dismisses; OK first posts an AlermSelect with an empty id on the default EventBus,
 * so subscribers to that event type can react to the confirmation.
 */
package com.bit.mintheinkha.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.AlermSelect;
import com.bit.mintheinkha.util.Util;

import org.greenrobot.eventbus.EventBus;

public class SuccessBoxDialog extends DialogFragment {
    /**
     * Assigned in onCreateDialog and read in onActivityCreated, so that method must run after the
     * dialog is created.
     */
    public Button close, cancel;

    public final String okText;
    public final String cancelText;
    public final String message;

    /**
     * With this form both labels are empty, so the buttons keep the text from the layout.
     */
    public SuccessBoxDialog(String message) {
        this.okText = "";
        this.cancelText = "";
        this.message = message;
    }

    public SuccessBoxDialog(String message, String okText, String cancelText) {
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    /**
     * Used by the framework when the fragment is re-created. The message is not kept, so it shows
     * empty.
     */
    public SuccessBoxDialog() {
        this("");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_success_box, null);
        close = v.findViewById(R.id.close);
        TextView tvMessage = v.findViewById(R.id.showmessage);
        // Appending "" turns a null message into the text "null" instead of passing null; the
        // message is parsed as HTML, so any tags in it are rendered rather than shown.
        tvMessage.setText(Html.fromHtml(message + ""));

        cancel = v.findViewById(R.id.cancel);

        SharedPreferences pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String fontname = pref.getString("FONT_ZAWGYI", "");

        // The font is applied only when the stored value equals the key name itself, ignoring
        // case; an unset preference reads as "" and leaves the default font.
        if (fontname.equalsIgnoreCase("FONT_ZAWGYI")) {
            close.setTypeface(Util.ChangeTitleFont(getActivity()));

            cancel.setTypeface(Util.ChangeTitleFont(getActivity()));
        }

        builder.setView(v);

        return builder.create();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty label leaves the layout's text in place.
        if (!TextUtils.isEmpty(okText)) {
            close.setText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers to AlermSelect receive this event, with an empty id, as the OK
                // signal.
                AlermSelect selectObj = new AlermSelect();
                selectObj.setId("");
                EventBus.getDefault().post(selectObj);

                dismiss();
            }
        });
    }
}
