package com.bit.mintheinkha.adapters;

import android.view.View;
import android.widget.EditText;

import com.bit.mintheinkha.models.amulet.Amulet;

/**
 * Places an order with the phone typed in the dialog.
 */
public final class TabAmuletChildAdapter$3 implements View.OnClickListener {
                    public final TabAmuletChildAdapter this$0;
                    public final Amulet val$amulet;
                    public final EditText val$edtPhone;
                    public TabAmuletChildAdapter$3(TabAmuletChildAdapter adapter, Amulet amulet, EditText text) {
                        this.this$0 = adapter;
                        this.val$amulet = amulet;
                        this.val$edtPhone = text;
                    }

                    @Override
                    public void onClick(View view12) {
                        // The dialog is dismissed before the listener runs. The phone is trimmed
                        // but not checked, so it may be an empty string.
                        this$0.dialog.dismiss();
                        this$0.onClickAmuletListener.onClick(val$amulet.getIdx(), val$edtPhone.getText().toString().trim());
                    }
                }
