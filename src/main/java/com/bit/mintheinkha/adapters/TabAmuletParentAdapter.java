/*
 * Shows a vertical list of titled groups, each holding a nested three-column grid of amulets drawn
 * by TabAmuletChildAdapter. addAll and clearAll replace the whole group list and redraw every row.
 * Each bind builds a fresh child adapter for that row's grid and fills it with the group's
 * amulets. Taps on any amulet come back through the child's callback and are passed on unchanged
 * to OnClickAmuletListener as an amulet id and a phone string. Every nested grid shares one
 * RecycledViewPool, so child item views can move between rows.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.amulet.ResultArray;

import java.util.ArrayList;
import java.util.List;

public class TabAmuletParentAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<ResultArray> datasets;
    public final OnClickAmuletListener onClickAmuletListener;
    /**
     * One pool shared by every row's nested RecyclerView, attached during binding, so amulet views
     * that scroll out of one grid can be reused by another instead of being inflated again.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Each bind overwrites this, so it only refers to the adapter made for the most recently bound
     * row; earlier rows keep theirs through their own RecyclerView.
     */
    public TabAmuletChildAdapter childAdapter;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvTitle;
        public final RecyclerView rvAmulet;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each holder needs its own layout manager, because one LayoutManager can serve only
            // one RecyclerView; with 3 spans, 7 amulets lay out as rows of 3, 3 and 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);

            tvTitle = itemView.findViewById(R.id.tv_title);
            rvAmulet = itemView.findViewById(R.id.rv_amulet);
            // Fixed size tells the grid that changes to its adapter do not change its own size;
            // disabling nested scrolling leaves vertical scrolling to the outer list.
            rvAmulet.setHasFixedSize(true);
            rvAmulet.setNestedScrollingEnabled(false);
            rvAmulet.setLayoutManager(gridLayoutManager);
            rvAmulet.setItemAnimator(new DefaultItemAnimator());
        }
    }

    public TabAmuletParentAdapter(Context context, OnClickAmuletListener onClickAmuletListener) {
        this.datasets = new ArrayList<>();
        this.context = context;
        this.onClickAmuletListener = onClickAmuletListener;
        this.recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Keeps the caller's list object rather than a copy and redraws every row.
     */
    public void addAll(List<ResultArray> amuletList) {
        this.datasets = amuletList;
        notifyDataSetChanged();
    }

    public void clearAll() {
        this.datasets = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The framework calls this generic overload; the cast holds because onCreateViewHolder
        // only creates MyViewHolder.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder holder, int listPosition) {

        if (datasets.size() > 0) {

            ResultArray resultArray = datasets.get(listPosition);

            // Set Data
            holder.tvTitle.setText(resultArray.getName());
            // A new child adapter on each bind, so a recycled row never shows the amulets of the
            // group it held before.
            childAdapter = new TabAmuletChildAdapter(context, (amuletId, phone) -> {
                onClickAmuletListener.onClick(amuletId, phone);
            });

            holder.rvAmulet.setAdapter(childAdapter);
            // The shared pool is set on every bind, including binds of recycled rows that already
            // have it.
            holder.rvAmulet.setRecycledViewPool(recycledViewPool);
            // Clearing before adding leaves the child with exactly this group's amulet list.
            childAdapter.clearAll();
            childAdapter.addAll(resultArray.getAmulet());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listItem = inflater.inflate(R.layout.item_amulet_parent, parent, false);
        return new MyViewHolder(listItem);
    }

    public interface OnClickAmuletListener {
        void onClick(String amuletId, String phone);
    }
}
