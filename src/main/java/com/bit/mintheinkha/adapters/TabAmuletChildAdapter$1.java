package com.bit.mintheinkha.adapters;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.amulet.Amulet;
import com.squareup.picasso.Picasso;

import me.myatminsoe.mdetect.MDetect;

/**
 * Builds and shows the order dialog for one amulet, replacing any dialog the adapter held before.
 */
public final class TabAmuletChildAdapter$1 implements View.OnClickListener {
                public final TabAmuletChildAdapter this$0;
                public final Amulet val$amulet;

                public TabAmuletChildAdapter$1(TabAmuletChildAdapter adapter, Amulet amulet) {
                    this.this$0 = adapter;
                    this.val$amulet = amulet;
                }

                @Override
                public void onClick(View view) {
                    TabAmuletChildAdapter adapter = this$0;
                    // The dialog is stored on the adapter because the close and order handlers
                    // dismiss it through the adapter.
                    adapter.dialog = new Dialog(adapter.context);
                    adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    adapter.dialog.setContentView(R.layout.dialog_amulet);
                    // Centred at the content's own size. The transparent background below lets the
                    // layout's own card shape show instead of the default window frame.
                    WindowManager.LayoutParams layoutParams = adapter.dialog.getWindow().getAttributes();
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    adapter.dialog.getWindow().setAttributes(layoutParams);
                    adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Back press and taps outside also close the dialog without placing an order.
                    adapter.dialog.setCancelable(true);
                    adapter.dialog.setCanceledOnTouchOutside(true);
                    adapter.dialog.show();

                    ImageView ivAmulet = adapter.dialog.findViewById(R.id.iv_amulet);
                    CustomTextView tvAmulet = adapter.dialog.findViewById(R.id.tv_amulet);
                    CustomTextView tvDesc = adapter.dialog.findViewById(R.id.tv_desc);
                    ImageView ivClose = adapter.dialog.findViewById(R.id.iv_close);
                    CardView btnOrder = adapter.dialog.findViewById(R.id.btn_order);
                    EditText edtPhone = adapter.dialog.findViewById(R.id.edt_phone);
                    Amulet amulet = val$amulet;
                    // An empty image URL shows the bundled image. getImg must not be null.
                    if(amulet.getImg().isEmpty()){
                        ivAmulet.setImageResource(R.drawable.amulet182x183);

                    }else{
                        Picasso.get()
                                .load(amulet.getImg())
                                .placeholder(R.drawable.amulet182x183)
                                .fit()
                                .into(ivAmulet);
                    }
                    tvAmulet.setText(amulet.getName());
                    tvDesc.setText(amulet.getSummary());
                    ivClose.setOnClickListener(new TabAmuletChildAdapter$2(this$0));

                    // Passes the EditText itself rather than its text, so the phone is read only
                    // when Order is tapped.
                    btnOrder.setOnClickListener(new TabAmuletChildAdapter$3(this$0, val$amulet, edtPhone));

                    // MDetect decides which of the two hint strings matches how the device renders
                    // text.
                    if (MDetect.INSTANCE.isUnicode()) {
                        edtPhone.setHint("\u1024\u1014\u1031\u101b\u102c\u1010\u103d\u1004\u103a \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u101b\u102d\u102f\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u102b");
                    } else {
                        edtPhone.setHint("\u1024\u1031\u1014\u101b\u102c\u1010\u103c\u1004\u1039 \u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039 \u1090\u102d\u102f\u1000\u1039\u1011\u100a\u1037\u1039\u1015\u102b");
                    }
                }
            }
