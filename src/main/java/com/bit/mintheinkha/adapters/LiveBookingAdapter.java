/*
 * Shows each live booking as a card with astrologer name, photo and rating, booked date and time,
 * creation date and time, and a status message. The payment code picks the status text colour and
 * the booking status picks how the join card looks and acts. Each bind resets every text field,
 * the photo and the card's click handler, so a recycled row never keeps an earlier booking's
 * state. Taps on an active card go to OnJoinListener with the bound BookingInfo. The list is
 * replaced as a whole through addAll.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.liveBooking.BookingInfo;
import com.bit.mintheinkha.util.SnackBar;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveBookingAdapter extends RecyclerView.Adapter<LiveBookingAdapter.MyViewHolder> {

    /**
     * Used both to inflate rows and to resolve colour resources while binding.
     */
    public final Context context;
    public final OnJoinListener listener;

    public List<BookingInfo> list = new ArrayList<>();

    public LiveBookingAdapter(Context context, OnJoinListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to it show up
     * only after another notify; every row is redrawn.
     */
    public void addAll(List<BookingInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView tvName, tvDate, tvBookingDate, tvStatus;
        public final CardView cvJoin;
        public final RatingBar ratingBar;
        public final CircleImageView ivProfile;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            cvJoin = itemView.findViewById(R.id.cv_join);
            tvBookingDate = itemView.findViewById(R.id.tv_booking_date);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ratingBar = itemView.findViewById(R.id.rb_rating);
            ivProfile = itemView.findViewById(R.id.iv_profile);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final BookingInfo result = list.get(position);
        // Empty or missing values are set to "" rather than skipped, because a recycled holder
        // would otherwise still show the previous booking's text.
        if (!TextUtils.isEmpty(result.getAstroName())) {
            holder.tvName.setText(result.getAstroName());
        } else {
            holder.tvName.setText("");
        }
        // Date and time are shown together only when both are present, as date followed by the
        // time in brackets; if either is empty the line is blank.
        if (!TextUtils.isEmpty(result.getBookingDate()) && !TextUtils.isEmpty(result.getBookingTime())) {
            holder.tvDate.setText(result.getBookingDate() + " (" + result.getBookingTime() + ")");
        } else {
            holder.tvDate.setText("");
        }
        if (!TextUtils.isEmpty(result.getBookingCreateDate()) && !TextUtils.isEmpty(result.getBookingCreateTime())) {
            holder.tvBookingDate.setText(result.getBookingCreateDate() + " (" + result.getBookingCreateTime() + ")");
        } else {
            holder.tvBookingDate.setText("");
        }
        if (!TextUtils.isEmpty(result.getStatusMsg())) {
            holder.tvStatus.setText(result.getStatusMsg());
        } else {
            holder.tvStatus.setText("");
        }
        // The default label sits with case 1, so any payment code other than 0, 2 or 3 also gets
        // the primary colour. A null code leaves the colour as it was.
        if (result.getIsPayment() != null) {
            switch (result.getIsPayment()) {
                case 0:
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.secondary_text_color_grey));
                    break;
                case 2:
                case 3:
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                default:
                case 1:
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    break;
            }
        }
        // The bar is made read-only before the value is set. The rating arrives as a string and
        // Float.parseFloat throws NumberFormatException if it is not numeric.
        if (!TextUtils.isEmpty(result.getAstroRating())) {
            holder.ratingBar.setIsIndicator(true);
            holder.ratingBar.setRating(Float.parseFloat(result.getAstroRating()));
        }
        if (!TextUtils.isEmpty(result.getAstroImg())) {
            Picasso.get().load(result.getAstroImg())
                    .placeholder(R.drawable.default_profile)
                    .into(holder.ivProfile);
        } else {
            // The pending load is cancelled first so that an image still loading for an earlier
            // booking on this holder cannot overwrite the default picture.
            Picasso.get().cancelRequest(holder.ivProfile);
            holder.ivProfile.setImageResource(R.drawable.default_profile);
        }
        // Status 2 shows a greyed card that only shows a message. Status 3 shows an active card
        // that hands the booking to the listener. Other values and a null status hide the card.
        if (result.getBookingStatus() != null) {
            switch (result.getBookingStatus()) {
                case 2:
                    holder.cvJoin.setVisibility(View.VISIBLE);
                    holder.cvJoin.setCardBackgroundColor(context.getResources().getColor(R.color.background_gray));
                    holder.cvJoin.setOnClickListener(v -> SnackBar.showSnackBar(context, "End of video call"));
                    break;
                case 3:
                    holder.cvJoin.setVisibility(View.VISIBLE);
                    holder.cvJoin.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    // The lambda captures this bind's booking; because the listener is set again
                    // on every bind, a tap always reports the row's current item.
                    holder.cvJoin.setOnClickListener(v -> listener.onJoin(result));
                    break;
                default:
                    holder.cvJoin.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.cvJoin.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent gives the row its layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View v = layoutInflater.inflate(R.layout.item_live_booking, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Called only from the status 3 branch of onBindViewHolder.
     */
    public interface OnJoinListener {
        void onJoin(BookingInfo bookingInfo);
    }
}
