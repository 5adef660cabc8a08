/*
 * Displays user-guide entries as rows showing a subtitle and an image, which Picasso loads in the
 * background from the entry's image value. The adapter reads the list passed to its constructor
 * directly, so the caller owns that list and must notify the adapter after changing it. A
 * fall-down animation plays on a row each time it is bound.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.GuildeEnterData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UserguideListAdapter extends RecyclerView.Adapter<UserguideListAdapter.MyViewHolder> {

    public final Context context;
    /**
     * The caller's list, held by reference.
     */
    public final ArrayList<GuildeEnterData> datasets;

    public UserguideListAdapter(Context context, ArrayList<GuildeEnterData> datasets) {
        this.context = context;
        this.datasets = datasets;
    }

    @Override
    public UserguideListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.userguide_list, parent, false);
        UserguideListAdapter.MyViewHolder myViewHolder = new UserguideListAdapter.MyViewHolder(myView);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView imagelogo;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            imagelogo = view.findViewById(R.id.imagelogo);
        }
    }

    @Override
    public void onBindViewHolder(UserguideListAdapter.MyViewHolder holder, int position) {

        // position comes from RecyclerView and stays below getItemCount, which is datasets.size().
        GuildeEnterData guide = this.datasets.get(position);
        holder.title.setText(guide.getSub_title());
        // Picasso tracks requests per target view, so binding a recycled holder replaces any load
        // still pending for its ImageView.
        Picasso.get().load(guide.getImage())
                .into(holder.imagelogo);
        // Runs on every bind, so a row animates again whenever it scrolls back into view, not only
        // the first time it is shown.
        setAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }

    /**
     * Loads the animation resource anew on each call and starts it on the given view at once.
     */
    public void setAnimation(View container) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
        container.startAnimation(animation);
    }
}
