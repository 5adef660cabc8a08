/*
 * Non-cancelable message dialog that renders its text as HTML and closes only from its OK button.
 */
package com.bit.mintheinkha.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bit.mintheinkha.R;

public class ConfirmDialog extends DialogFragment {

    /**
     * HTML markup shown in the message view, set once at construction.
     */
    public final String messagetxt;

    public ConfirmDialog(String message) {
        messagetxt = message;
    }

    /**
     * Used by the framework when the fragment is re-created. The message is not kept, so it shows
     * empty.
     */
    public ConfirmDialog() {
        this("");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        // A null parent is passed since the view is handed to the builder rather than attached to
        // a container.
        View view = inflater.inflate(R.layout.dialog_confrim, null);

        // With cancelable off, back presses and outside taps do not close it, leaving OK as the
        // only way out.
        setCancelable(false);
        TextView message = view.findViewById(R.id.message);

        // From API 24 the flag-taking fromHtml is used in legacy mode; older devices get the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            message.setText(Html.fromHtml(messagetxt, Html.FROM_HTML_MODE_LEGACY));

        } else {
            message.setText(Html.fromHtml(messagetxt));
        }
        Button ok = view.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        builder.setView(view);

        return builder.create();

    }

}
