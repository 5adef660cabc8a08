/*
 * Shows notifications from a list that addAll and clearAll replace as a whole. Binding blanks any
 * missing text so recycled rows don't keep old values. The date is parsed from a year-month-day
 * string and shown in a day, short month, year form after a "Date - " prefix. Each card's click
 * handler is rebuilt on every bind so it reports that row's id.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.notification.Datum;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists notifications with title, body and a reformatted date. Taps report the item's notification
 * id to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    public final Context context;
    public final OnClickListener onClickListener;
    public List<Datum> notiList = new ArrayList<>();

    public NotificationAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public void addAll(List<Datum> list) {
        this.notiList = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list instead of clearing the current one, because addAll keeps the
     * caller's list and clearing it in place would empty the caller's data too.
     */
    public void clearAll() {
        this.notiList = new ArrayList<>();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView tvTitle, tvBody, tvDate;
        public final CardView cvNotification;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvBody = itemView.findViewById(R.id.tv_body);
            tvDate = itemView.findViewById(R.id.tv_date);
            cvNotification = itemView.findViewById(R.id.cv_notification);
        }
    }

    @Override
    public int getItemCount() {
        return notiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Datum result = notiList.get(position);
        if (!TextUtils.isEmpty(result.getTitle())) {
            holder.tvTitle.setText(result.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(result.getBody())) {
            holder.tvBody.setText(result.getBody());
        } else {
            holder.tvBody.setText("");
        }
        if (!TextUtils.isEmpty(result.getNotificationDate())) {
            // Input must match the year-month-day pattern; Util turns it into a Date, and Util
            // formats that as two-digit day, abbreviated month name and four-digit year.
            Date date = Util.toDate(result.getNotificationDate(), "yyyy-MM-dd");
            String strDate = Util.fromDate(date, "dd MMM yyyy");
            holder.tvDate.setText("Date - " + strDate);
        } else {
            holder.tvDate.setText("");
        }
        // The captured item is this bind's row, so a tap reports its own id even after the holder
        // is reused.
        holder.cvNotification.setOnClickListener(v -> onClickListener.onClick(result.getNotificationId()));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.item_notification, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Receives the clicked item's notification id.
     */
    public interface OnClickListener {
        void onClick(Integer notificationId);
    }
}
