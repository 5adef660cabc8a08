/*
 * Binds guide steps to pager pages, one page per item of the list given at construction, which the
 * adapter keeps and never replaces.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.GuildeEnterData;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages of the how-to-ask guide: the step's image above its description. The page title is shown
 * by the host's toolbar.
 */
public class UserguideAdapter extends RecyclerView.Adapter<UserguideAdapter.MyViewHolder> {

    public final Context context;
    public final List<GuildeEnterData> datasets;

    public UserguideAdapter(Context context, List<GuildeEnterData> datasets) {
        this.context = context;
        // The list is held as given; changes to it only show after a notify call.
        this.datasets = datasets;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView description;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            description = view.findViewById(R.id.description);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 pages must fill the pager, which the page layout does.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userguide_page, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GuildeEnterData data = datasets.get(position);
        // Appending "" turns a null description into the text "null" instead of passing null to
        // Html.fromHtml.
        holder.description.setText(Html.fromHtml(data.getDescription() + ""));
        // Without an image, the pending Picasso load for this recycled view is cancelled and its
        // drawable cleared, so a page never shows an earlier step's image.
        if (!TextUtils.isEmpty(data.getImage())) {
            Picasso.get().load(data.getImage()).into(holder.image);
        } else {
            Picasso.get().cancelRequest(holder.image);
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }
}
