/*
 * Renders one day's bookable time slots as outlined cards and routes taps by each slot's status
 * string. The parent schedule adapter builds one instance per day and passes a listener that
 * already knows the date, so this adapter reports only the tapped time. Each bind reads the Time
 * at its position, hides the card when the time text is empty, then picks stroke color, text color
 * and click behavior from the status. Only status "1" forwards the time to the listener, while "0"
 * and "2" show a toast instead.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.liveBooking.Time;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class BookingScheduleChildAdapter extends RecyclerView.Adapter<BookingScheduleChildAdapter.MyViewHolder> {
    public final Context context;
    /**
     * Held by reference and never modified here; getItemCount reads its size directly.
     */
    public final List<Time> timeList;
    /**
     * Receives only the book time; the caller that created this adapter supplies the matching
     * date.
     */
    public final OnClickListener onClickListener;

    public BookingScheduleChildAdapter(Context context, OnClickListener onClickListener, List<Time> timeList) {

        this.context = context;

        this.onClickListener = onClickListener;

        this.timeList = timeList;
    }

    @Override
    public int getItemCount() {
        return timeList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // An empty or null time hides the whole card with GONE so the slot takes no grid space;
        // visibility is set in both branches because holders are reused.
        if (!TextUtils.isEmpty(timeList.get(position).getBookTime())) {

            holder.tvTime.setText(timeList.get(position).getBookTime());
            holder.cvTime.setVisibility(View.VISIBLE);

        } else {

            holder.cvTime.setVisibility(View.GONE);
        }

        // An empty status, or one other than "0", "1" or "2", matches no case, so the colors and
        // click handler set by this holder's previous bind stay in place.
        if (!TextUtils.isEmpty(timeList.get(position).getBookStatus())) {

            switch (timeList.get(position).getBookStatus()) {

                // Status "0" marks a locked slot: grey outline, grey text and a toast instead of a
                // callback.
                case "0":

                    //grey
                    holder.cvTime.setStrokeColor(context.getResources().getColor(R.color.grey));
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.secondary_text_color_grey));
                    holder.cvTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "This schedule is locked.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;

                // Status "1" is the only case that calls the listener.
                case "1":

                    //green
                    holder.cvTime.setStrokeColor(context.getResources().getColor(R.color.green));
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.green));
                    holder.cvTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is captured at bind time and the list is read again
                            // when the tap happens.
                            onClickListener.onClick(timeList.get(position).getBookTime());
                        }
                    });
                    break;

                // Status "2" marks a slot that is already taken: primary-color outline and text
                // plus a toast.
                case "2":

                    holder.cvTime.setStrokeColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.tvTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.cvTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "This schedule is already has an appointment.", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public BookingScheduleChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's context rather than from the parent view.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_schedule_child, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnClickListener {

        void onClick(String bookTime);
    }

    /**
     * Static, so it keeps no reference to the adapter; it only caches the two views looked up once
     * per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final CustomTextView tvTime;
        public final MaterialCardView cvTime;

        public MyViewHolder(View view) {

            super(view);

            tvTime = view.findViewById(R.id.tv_time);

            cvTime = view.findViewById(R.id.cv_time);
        }
    }
}
