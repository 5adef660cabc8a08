/*
 * Shows a booking schedule as a list of days, each holding a nested three-column grid of time
 * slots built by BookingScheduleChildAdapter. addAll or clearAll replaces the whole list and
 * redraws. getItemCount reads list directly, so one of them must run before the RecyclerView asks
 * for a count. Each bind creates a new child adapter with a listener that pairs the day's raw date
 * string with the tapped time and forwards both to this adapter's listener, and all inner grids
 * share one recycled view pool.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.liveBooking.ResultArray;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BookingScheduleParentAdapter extends RecyclerView.Adapter<BookingScheduleParentAdapter.MyViewHolder> {
    public final Context context;
    public final OnClickListener onClickListener;

    /**
     * Null until clearAll or addAll runs; addAll keeps the caller's list by reference.
     */
    public List<ResultArray> list;

    /**
     * Shared by every nested time grid so slot views can be reused across days.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;

    public BookingScheduleParentAdapter(Context context, OnClickListener onClickListener) {

        this.context = context;

        this.onClickListener = onClickListener;

        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    public void clearAll() {

        // Assigns a fresh empty list instead of clearing the old one, which may be the caller's
        // list kept by addAll.
        list = new ArrayList<>();

        notifyDataSetChanged();
    }

    public void addAll(List<ResultArray> list) {

        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (!TextUtils.isEmpty(list.get(position).getBookDate())) {

            // Parses the stored text with pattern yyyy-MM-dd and reformats it as day, short month
            // name and four-digit year.
            String dateStr = Util.fromDate(Util.toDate(list.get(position).getBookDate(), "yyyy-MM-dd"), "dd MMM yyyy");

            holder.tvDay.setText(dateStr);
        } else {

            // Cleared explicitly so a reused holder does not keep the previous day's text.
            holder.tvDay.setText("");
        }

        if (list.get(position).getTime() != null && list.get(position).getTime().size() > 0) {

            // The lambda reads list at tap time using the position captured here, and it passes
            // the unformatted date string, not the displayed one.
            BookingScheduleChildAdapter.OnClickListener onClickListener = (bookTime) -> this.onClickListener.onClick(list.get(position).getBookDate(), bookTime);

            BookingScheduleChildAdapter adapter = new BookingScheduleChildAdapter(context, onClickListener, list.get(position).getTime());

            holder.rvTime.setAdapter(adapter);

            holder.rvTime.setRecycledViewPool(recycledViewPool);
        } else {

            // Detaching the adapter keeps a reused holder from showing another day's slots when
            // this day has none.
            holder.rvTime.setAdapter(null);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_schedule_parent, parent, false);
        return new MyViewHolder(view);
    }

    public interface OnClickListener {

        void onClick(String day, String time);
    }

    /**
     * Not static, because the constructor needs the adapter's context for the grid layout manager.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final CustomTextView tvDay;

        public final RecyclerView rvTime;

        public MyViewHolder(View view) {

            super(view);

            tvDay = view.findViewById(R.id.tv_day);

            rvTime = view.findViewById(R.id.rv_time);
            rvTime.setHasFixedSize(true);
            // Nested scrolling is turned off so the outer list handles scrolling rather than each
            // inner grid.
            rvTime.setNestedScrollingEnabled(false);
            // Three slots per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rvTime.setLayoutManager(gridLayoutManager);
            rvTime.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
