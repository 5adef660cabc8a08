/*
 * Shows one image per subscription payment option and reports taps on it. addAll replaces the list
 * wholesale and redraws all rows. Each bind sets a click handler that captures that row's item,
 * then either loads the image with Picasso or shows the bundled placeholder.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.subscription.ResultArray;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPaymentAdapter extends RecyclerView.Adapter<SubscriptionPaymentAdapter.MyViewHolder> {

    public final Context context;
    public final OnClickPaymentListener onClickListener;
    /**
     * Replaced by addAll without copying.
     */
    public List<ResultArray> list = new ArrayList<>();

    public SubscriptionPaymentAdapter(Context context, OnClickPaymentListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    public void addAll(List<ResultArray> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Static, because it only holds the one image view and needs nothing from the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatImageView ivPayment;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPayment = itemView.findViewById(R.id.iv_payment);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ResultArray result = list.get(position);
        // Set on every bind so the handler always passes the item now shown in this row.
        holder.ivPayment.setOnClickListener(view -> onClickListener.onClickPayment(result));
        // An empty image URL loads nothing and shows the placeholder.
        if(!TextUtils.isEmpty(result.getImage())){
            Picasso.get().load(result.getImage()).placeholder(R.drawable.image_placeholder).into(holder.ivPayment);
        } else {
            // Cancelling first keeps a load that is still pending from an earlier bind from
            // replacing the placeholder.
            Picasso.get().cancelRequest(holder.ivPayment);
            holder.ivPayment.setImageResource(R.drawable.image_placeholder);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.item_subscription_payment, parent, false);
        return new MyViewHolder(v);
    }

    public interface OnClickPaymentListener {
        void onClickPayment(ResultArray resultArray);
    }
}
