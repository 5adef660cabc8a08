/*
 * Displays payment method images from a list handed to the constructor, one card per PaymentObj.
 * The framework's bind call is cast and forwarded to a typed overload, which either loads the
 * item's image with Picasso or cancels any pending load and sets a placeholder. It then replays
 * the fall-down animation on the row.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.PaymentObj;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GetPaymentAdapters extends RecyclerView.Adapter {

    /**
     * Kept by reference and never replaced, so changes made to it by the caller need a notify call
     * to show.
     */
    public final ArrayList<PaymentObj> datasets;
    public final Context context;

    public GetPaymentAdapters(Context context, ArrayList<PaymentObj> datasets) {
        this.context = context;
        this.datasets = datasets;
    }

    @Override
    public int getItemCount() {

        return datasets.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns MyViewHolder; the call resolves
        // to the typed overload below.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void setAnimation(View viewToAnimate) {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);

        viewToAnimate.startAnimation(animation);
    }

    public void onBindViewHolder(final MyViewHolder holder, int position) {

        PaymentObj data = datasets.get(position);

        // An item with a null or empty image URL loads nothing and shows the placeholder.
        if (!TextUtils.isEmpty(data.getImage()))
            Picasso.get().load(data.getImage()).into(holder.image);
        else {
            // Cancelling first stops an earlier request for this reused ImageView from finishing
            // later and overwriting the placeholder.
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.image_placeholder);
        }

        // Runs on every bind, so a card animates again each time it is rebound, for example when
        // it scrolls back into view.
        setAnimation(holder.itemView);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.paymentcardview, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public MyViewHolder(View view) {

            super(view);

            image = view.findViewById(R.id.iamge);
        }
    }
}
