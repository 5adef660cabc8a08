/*
 * Lists reviews, each with the reviewer's name, feedback text and a formatted date, from the
 * ResultArray list handed to addItem. addItem swaps in the new list reference and redraws every
 * row. Name and feedback always get the title font from Util, with no preference check.
 */
package com.bit.mintheinkha.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.astrologerReview.ResultArray;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AstrologerReviewAdapter extends RecyclerView.Adapter<AstrologerReviewAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public final CustomTextView tvName;
        public final CustomTextView tvReview;
        public final CustomTextView tvDate;
        public MyViewHolder(View view)
        {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvReview = view.findViewById(R.id.tv_review);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }

    public final Context context;
    /**
     * Starts empty so getItemCount returns 0 before addItem runs; addItem needs a non-null list,
     * since getItemCount calls size on it.
     */
    public List<ResultArray> list = new ArrayList<>();


    public  AstrologerReviewAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * The list is held by reference, not copied, so later changes by the caller appear after the
     * next redraw.
     */
    public void addItem(List<ResultArray> models)
    {
        list = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        ResultArray resultArray = list.get(i);

        // The font is set on every bind, so recycled rows keep it whatever they showed before.
        holder.tvName.setTypeface(Util.ChangeTitleFont(context));
        holder.tvReview.setTypeface(Util.ChangeTitleFont(context));

        holder.tvName.setText(resultArray.getName());
        holder.tvReview.setText(resultArray.getFeedback());
        // The date is parsed as yyyy-MM-dd and shown in brackets as "(MMM dd, yyyy)". When the
        // date is null the text view is cleared.
        if (resultArray.getDate() != null) {
            holder.tvDate.setText("(" + Util.fromDate(Util.toDate(resultArray.getDate(),"yyyy-MM-dd"), "MMM dd, yyyy") + ")");
        } else {
            holder.tvDate.setText("");
        }
    }

    /**
     * Inflating with the parent but without attaching lets the item's layout parameters come from
     * the RecyclerView.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View itemView = layoutInflater.inflate(R.layout.item_review,parent,false);
        return new MyViewHolder(itemView);
    }
}
