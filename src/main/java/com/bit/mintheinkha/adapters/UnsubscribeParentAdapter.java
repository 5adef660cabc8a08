/*
 * Shows a vertical list of subscription groups, each row holding a title and its own nested list
 * of days drawn by UnsubscribeChildAdapter. onBindViewHolder gives each row a fresh child adapter
 * whose tap callback pairs the tapped day index with that group's type and passes both to the
 * OnClickListener given at construction. Every nested list shares one RecycledViewPool, so child
 * item views can move between rows. addAll and clearAll both replace the whole list and redraw
 * every row.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.subscription.SubInfoList;

import java.util.ArrayList;
import java.util.List;

public class UnsubscribeParentAdapter extends RecyclerView.Adapter<UnsubscribeParentAdapter.MyViewHolder> {

    public final Context context;
    public final UnsubscribeParentAdapter.OnClickListener onClickListener;
    /**
     * Replaced as a whole by addAll and clearAll, never edited in place; getItemCount reads its
     * size.
     */
    public List<SubInfoList> subInfoList = new ArrayList<>();
    /**
     * Created once per adapter and handed to every row's nested RecyclerView in onBindViewHolder.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;

    public UnsubscribeParentAdapter(Context context, OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    public interface OnClickListener {
        /**
         * Gets the day index reported by the child list along with the type of the group that day
         * belongs to.
         */
        public void onUnsubscribe(Integer dayIdx, String type);
    }

    @Override
    public UnsubscribeParentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.item_unsubscribe_parent, parent, false);
        UnsubscribeParentAdapter.MyViewHolder myViewHolder = new UnsubscribeParentAdapter.MyViewHolder(myView);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final RecyclerView rvDays;

        public MyViewHolder(View view) {
            super(view);
            // Each holder needs its own layout manager, because one LinearLayoutManager can be
            // attached to only one RecyclerView.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            tvTitle = view.findViewById(R.id.tv_title);
            rvDays = view.findViewById(R.id.rv_days);
            rvDays.setHasFixedSize(true);
            // Turned off so the inner day list does not scroll on its own inside the outer list.
            rvDays.setNestedScrollingEnabled(false);
            rvDays.setLayoutManager(layoutManager);
            rvDays.setItemAnimator(new DefaultItemAnimator());
        }
    }

    @Override
    public void onBindViewHolder(UnsubscribeParentAdapter.MyViewHolder holder, int position) {
        // Rows exist only while the list is non-empty, since getItemCount returns its size.
        if (subInfoList.size() > 0) {

            SubInfoList subInfo = subInfoList.get(position);
            holder.tvTitle.setText(subInfo.getType());
            // The callback captures this row's subInfo, so the parent listener learns which group
            // the tapped day came from.
            UnsubscribeChildAdapter.OnClickUnsubscribeListener listener = new UnsubscribeChildAdapter.OnClickUnsubscribeListener() {
                @Override
                public void onUnsubscribe(Integer dayIdx) {
                    String type = subInfo.getType();
                    onClickListener.onUnsubscribe(dayIdx, type);
                }
            };
            UnsubscribeChildAdapter adapter = new UnsubscribeChildAdapter(context, listener);
            holder.rvDays.setAdapter(adapter);
            holder.rvDays.setRecycledViewPool(recycledViewPool);

            adapter.clearAll();
            adapter.addAll(subInfo.getDayList());
        }
    }

    @Override
    public int getItemCount() {
        return subInfoList.size();
    }

    public void addAll(List<SubInfoList> bObj) {
        // Keeps the caller's list itself, not a copy; a null list would make getItemCount throw.
        subInfoList = bObj;
        notifyDataSetChanged();
    }

    public void clearAll() {
        subInfoList = new ArrayList<>();
        notifyDataSetChanged();
    }
}
