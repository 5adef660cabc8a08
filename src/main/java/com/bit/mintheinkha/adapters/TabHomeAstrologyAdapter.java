/*
 * Lists astrologers as rows showing a name, a circular profile picture fetched by Picasso, and a
 * star rating. addAll and clearAll replace the whole list and redraw it. Tapping a row's layout
 * reports that astrologer's idx through OnClickAstrologerListener, which the hosting screen
 * provides. Rows are inflated from item_astrologer, and the views they hold are looked up once per
 * holder and then refilled on each bind.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.delegates.OnClickAstrologerListener;
import com.bit.mintheinkha.models.astrologer.ResultArray;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TabHomeAstrologyAdapter extends RecyclerView.Adapter {

    public final Context context;
    public List<ResultArray> datasets;
    public final OnClickAstrologerListener onClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvName;
        public final RatingBar rbAstrology;
        public final CircleImageView ivProfile;
        public final LinearLayout llAstrologer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            rbAstrology = itemView.findViewById(R.id.rb_astrology);
            ivProfile = itemView.findViewById(R.id.iv_profile);
            llAstrologer = itemView.findViewById(R.id.ll_astrologer);
        }
    }

    public TabHomeAstrologyAdapter(Context context, OnClickAstrologerListener onClickListener) {
        this.datasets = new ArrayList<>();
        this.context = context;
        this.onClickListener = onClickListener;

    }

    /**
     * Keeps the caller's list object rather than a copy, and redraws every row instead of diffing.
     */
    public void addAll(List<ResultArray> astrologyList) {
        this.datasets = astrologyList;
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

        // With an empty list nothing is bound.
        if (datasets.size() > 0) {

            ResultArray resultArray = datasets.get(listPosition);


            // Set Data
            holder.tvName.setText(resultArray.getName());
            // While the image loads, or if it fails, the default_profile drawable fills the
            // circle.
            Picasso.get().load(resultArray.getProfileImg()).placeholder(R.drawable.default_profile).into(holder.ivProfile);
            // The rating object is unboxed with floatValue, so this needs a non-null rating from
            // the model.
            holder.rbAstrology.setRating(resultArray.getRating().floatValue());

            // The listener is replaced on every bind and captures this row's resultArray, so a
            // recycled row reports the astrologer it now shows, not an earlier one.
            holder.llAstrologer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClickAstrologer(resultArray.getIdx());
                }
            });

        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with the parent but without attaching gives the row its layout params from the
        // parent; RecyclerView attaches the row itself.
        View listItem = inflater.inflate(R.layout.item_astrologer, parent, false);
        return new MyViewHolder(listItem);
    }


}
