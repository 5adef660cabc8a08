/*
 * Lists a subscription's day services as rows with a weekday icon, a title, an optional expiry
 * line, and an unsubscribe button that shows only for subscribed days. addAll and clearAll replace
 * the whole list and redraw it. Pressing the button hands that day's idx to
 * OnClickUnsubscribeListener, which the hosting screen provides. Each bind sets every view again,
 * including text, visibility and the click handler, so recycled rows keep nothing from the item
 * they showed before.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.subscription.DayList;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UnsubscribeChildAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Holds whatever list addAll received, not a copy; clearAll swaps in a new empty list.
     */
    public List<DayList> dayList;
    public final OnClickUnsubscribeListener onClickUnsubscribeListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivDay;
        public final CustomTextView tvChild, tvDate;
        public final Button btnUnsubscribe;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            ivDay = itemView.findViewById(R.id.iv_day);
            tvChild = itemView.findViewById(R.id.tv_child);
            tvDate = itemView.findViewById(R.id.tv_date);
            btnUnsubscribe = itemView.findViewById(R.id.btn_unsubscribe);
        }
    }

    public UnsubscribeChildAdapter(Context context, OnClickUnsubscribeListener onClickUnsubscribeListener) {
        this.dayList = new ArrayList<>();
        this.context = context;
        this.onClickUnsubscribeListener = onClickUnsubscribeListener;
    }

    /**
     * Redraws every row instead of diffing against the old list.
     */
    public void addAll(List<DayList> dayList) {
        this.dayList = dayList;
        notifyDataSetChanged();
    }

    public void clearAll() {
        this.dayList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The framework calls this generic overload; the cast holds because onCreateViewHolder
        // only creates MyViewHolder.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder holder, int listPosition) {

        // With an empty list nothing is bound.
        if (dayList.size() > 0) {

            DayList day = dayList.get(listPosition);

            // Set Data
            // 1 = Monday ... 7 = Sunday
            switch (day.getDayServiceType()) {
                case 1:
                    holder.ivDay.setImageResource(R.drawable.monday);
                    break;
                case 2:
                    holder.ivDay.setImageResource(R.drawable.tuesday);
                    break;
                case 3:
                    holder.ivDay.setImageResource(R.drawable.wednesday);
                    break;
                case 4:
                    holder.ivDay.setImageResource(R.drawable.thursday);
                    break;
                case 5:
                    holder.ivDay.setImageResource(R.drawable.friday);
                    break;
                case 6:
                    holder.ivDay.setImageResource(R.drawable.saturday);
                    break;
                case 7:
                    holder.ivDay.setImageResource(R.drawable.sunday);
                    break;

                // Any value outside 1 to 7, for example 0 or 8, falls back to the launcher icon.
                default:
                    holder.ivDay.setImageResource(R.mipmap.ic_launcher);
                    break;
            }

            // An empty title clears the text, so a recycled row never keeps its earlier item's
            // title.
            if (!TextUtils.isEmpty(day.getTitle()))
                holder.tvChild.setText(day.getTitle());
            else
                holder.tvChild.setText("");

            // The button font is set on every bind, with no check of a stored preference.
            holder.btnUnsubscribe.setTypeface(Util.ChangeTitleFont(context));
            // The lambda captures this bind's day, so a recycled row reports the idx of the item
            // it now shows.
            holder.btnUnsubscribe.setOnClickListener(view -> onClickUnsubscribeListener.onUnsubscribe(day.getIdx()));

            // Only a value of exactly 1 shows the button; any other value, such as 0 or 2, hides
            // it with GONE so it takes no space.
            if (day.getIsSub() == 1) {
                holder.btnUnsubscribe.setVisibility(View.VISIBLE);
            } else {
                holder.btnUnsubscribe.setVisibility(View.GONE);
            }

            // The stored text is parsed with the pattern yyyy-MM-dd and shown as dd MMM yyyy, that
            // is day, short month name and year, after the "Expiry : " prefix.
            if (!TextUtils.isEmpty(day.getToDate())) {
                Date expiry = Util.toDate(day.getToDate(), "yyyy-MM-dd");
                String dateString = Util.fromDate(expiry, "dd MMM yyyy");
                holder.tvDate.setText("Expiry : " + dateString);
                holder.tvDate.setVisibility(View.VISIBLE);
            } else {
                // Hiding the line when there is no date keeps a recycled row from showing an
                // earlier item's expiry.
                holder.tvDate.setVisibility(View.GONE);
            }


        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listItem = inflater.inflate(R.layout.item_unsubscribe_child, parent, false);
        return new MyViewHolder(listItem);
    }

    public interface OnClickUnsubscribeListener {
        /**
         * Receives the boxed idx exactly as the day model returns it.
         */
        void onUnsubscribe(Integer idx);
    }
}
