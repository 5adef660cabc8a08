/*
 * Lists the question prices and highlights the one that matches how many questions are chosen.
 * addAll replaces the price list and setQuestionCount changes the highlighted entry; each call
 * redraws every row.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.PricesObj;

import java.util.ArrayList;
import java.util.List;

/**
 * The price of one to four questions, one entry per count. The entry for the number of checked
 * questions is highlighted.
 */
public class AskPriceAdapters extends RecyclerView.Adapter<AskPriceAdapters.MyViewHolder> {

    public final Context context;
    public List<PricesObj> datasets = new ArrayList<>();
    /**
     * Starts at 0, which matches no entry, so nothing is highlighted until setQuestionCount is
     * called.
     */
    public Integer questionCount = 0;

    public AskPriceAdapters(Context context) {
        this.context = context;
    }

    public void addAll(List<PricesObj> models) {
        // Keeps the caller's list itself rather than a copy.
        datasets = models;
        notifyDataSetChanged();
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvPrice;

        public MyViewHolder(View view) {
            super(view);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ask_price, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Entry n is the price of n + 1 questions.
        holder.tvPrice.setText((position + 1) + " \u1001\u102f : " + datasets.get(position).getAmount());
        // A null count highlights nothing. With a count of 2, only position 1 gets the primary
        // colour and every other entry is grey.
        boolean selected = questionCount != null && questionCount == position + 1;
        holder.tvPrice.setTextColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.secondary_text_color_grey));
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }
}
