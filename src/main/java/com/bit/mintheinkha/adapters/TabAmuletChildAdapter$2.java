package com.bit.mintheinkha.adapters;

import android.view.View;

/**
 * Closes the amulet dialog without placing an order.
 */
public final class TabAmuletChildAdapter$2 implements View.OnClickListener {
                    public final TabAmuletChildAdapter this$0;
                    public TabAmuletChildAdapter$2(TabAmuletChildAdapter adapter) {
                        this.this$0 = adapter;
                    }

                    @Override
                    public void onClick(View v) {
                        this$0.dialog.dismiss();
                    }
                }
