/*
 * Lists amulets with name, price and image, and opens an order dialog when a row is tapped.
 * OrderDialogOpener builds the dialog, stores it in the adapter's dialog field and wires its close
 * and order buttons to CloseOrderDialogListener and PlaceOrderListener. Both of those dismiss
 * whatever dialog the field holds when they run. PlaceOrderListener then passes the amulet id and
 * the trimmed phone text to OnClickAmuletListener. The list is replaced wholesale through addAll
 * or clearAll.
 */
package com.bit.mintheinkha.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.amulet.Amulet;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import me.myatminsoe.mdetect.MDetect;

public class TabAmuletChildAdapter extends RecyclerView.Adapter<TabAmuletChildAdapter.MyViewHolder> {

    public final Context context;
    public final OnClickAmuletListener onClickAmuletListener;
    public List<Amulet> datasets = new ArrayList<>();
    /**
     * Shared by the three nested listeners; each tap replaces it with a new dialog, and the close
     * and order buttons dismiss the one stored last.
     */
    public Dialog dialog;

    public TabAmuletChildAdapter(Context context, OnClickAmuletListener onClickAmuletListener) {
        this.context = context;
        this.onClickAmuletListener = onClickAmuletListener;
    }

    public void addAll(List<Amulet> datasets) {
        this.datasets = datasets;
        notifyDataSetChanged();
    }

    /**
     * Assigns a new empty list rather than clearing the current one, so a list passed to addAll is
     * left untouched.
     */
    public void clearAll() {
        this.datasets = new ArrayList<>();
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivAmulet;
        public final CustomTextView tvAmulet, tvPrice;
        public final RelativeLayout rlAmulet;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAmulet = itemView.findViewById(R.id.iv_amulet);
            tvAmulet = itemView.findViewById(R.id.tv_amulet);
            tvPrice = itemView.findViewById(R.id.tv_price);
            rlAmulet = itemView.findViewById(R.id.rl_amulet);
        }
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (datasets.size() > 0) {
            Amulet amulet = datasets.get(position);
            holder.tvAmulet.setText(amulet.getName());
            holder.tvPrice.setText(amulet.getPrice());
            // An empty image path shows the bundled drawable directly; otherwise Picasso loads the
            // path with that drawable as placeholder.
            if(amulet.getImg().isEmpty()){
                holder.ivAmulet.setImageResource(R.drawable.amulet182x183);
            }else{
                Picasso.get()
                        .load(amulet.getImg())
                        .placeholder(R.drawable.amulet182x183)
                        .into(holder.ivAmulet);
            }
            // A new opener per bind captures this row's amulet, so the dialog always shows the
            // item tapped.
            holder.rlAmulet.setOnClickListener(new OrderDialogOpener(this, amulet));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.item_amulet, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Holds the adapter explicitly so it can read its context and listener and store the dialog it
     * creates.
     */
    public static final class OrderDialogOpener implements View.OnClickListener {
        public final TabAmuletChildAdapter adapter;
        public final Amulet amulet;

        public OrderDialogOpener(TabAmuletChildAdapter adapter, Amulet amulet) {
            this.adapter = adapter;
            this.amulet = amulet;
        }

        @Override
        public void onClick(View view) {
            adapter.dialog = new Dialog(adapter.context);
            adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adapter.dialog.setContentView(R.layout.dialog_amulet);
            // Centres the dialog and sizes it to its content; the transparent background leaves
            // only the layout's own drawing visible.
            WindowManager.LayoutParams layoutParams = adapter.dialog.getWindow().getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            adapter.dialog.getWindow().setAttributes(layoutParams);
            adapter.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            adapter.dialog.setCancelable(true);
            adapter.dialog.setCanceledOnTouchOutside(true);
            adapter.dialog.show();

            ImageView ivAmulet = adapter.dialog.findViewById(R.id.iv_amulet);
            CustomTextView tvAmulet = adapter.dialog.findViewById(R.id.tv_amulet);
            CustomTextView tvDesc = adapter.dialog.findViewById(R.id.tv_desc);
            ImageView ivClose = adapter.dialog.findViewById(R.id.iv_close);
            CardView btnOrder = adapter.dialog.findViewById(R.id.btn_order);
            EditText edtPhone = adapter.dialog.findViewById(R.id.edt_phone);
            if(amulet.getImg().isEmpty()){
                ivAmulet.setImageResource(R.drawable.amulet182x183);

            }else{
                // fit() makes Picasso wait until the view is measured and scales the image to the
                // view's bounds.
                Picasso.get()
                        .load(amulet.getImg())
                        .placeholder(R.drawable.amulet182x183)
                        .fit()
                        .into(ivAmulet);
            }
            tvAmulet.setText(amulet.getName());
            tvDesc.setText(amulet.getSummary());
            ivClose.setOnClickListener(new CloseOrderDialogListener(adapter));

            btnOrder.setOnClickListener(new PlaceOrderListener(adapter, amulet, edtPhone));

            // Chooses between two built-in hint strings according to MDetect's Unicode check.
            if (MDetect.INSTANCE.isUnicode()) {
                edtPhone.setHint("\u1024\u1014\u1031\u101b\u102c\u1010\u103d\u1004\u103a \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u101b\u102d\u102f\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u102b");
            } else {
                edtPhone.setHint("\u1024\u1031\u1014\u101b\u102c\u1010\u103c\u1004\u1039 \u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039 \u1090\u102d\u102f\u1000\u1039\u1011\u100a\u1037\u1039\u1015\u102b");
            }
        }
    }

    public static final class CloseOrderDialogListener implements View.OnClickListener {
        public final TabAmuletChildAdapter adapter;
        public CloseOrderDialogListener(TabAmuletChildAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Dismisses the dialog currently stored on the adapter.
            adapter.dialog.dismiss();
        }
    }

    public static final class PlaceOrderListener implements View.OnClickListener {
        public final TabAmuletChildAdapter adapter;
        public final Amulet amulet;
        public final EditText edtPhone;
        public PlaceOrderListener(TabAmuletChildAdapter adapter, Amulet amulet, EditText edtPhone) {
            this.adapter = adapter;
            this.amulet = amulet;
            this.edtPhone = edtPhone;
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed before the callback runs. The phone text is only trimmed, so
            // an empty field reaches the listener as an empty string.
            adapter.dialog.dismiss();
            adapter.onClickAmuletListener.onClick(amulet.getIdx(), edtPhone.getText().toString().trim());
        }
    }

    /**
     * amuletId is the value of the amulet's getIdx, and phone is the trimmed text from the
     * dialog's phone field.
     */
    public interface OnClickAmuletListener {
        void onClick(String amuletId, String phone);
    }
}
