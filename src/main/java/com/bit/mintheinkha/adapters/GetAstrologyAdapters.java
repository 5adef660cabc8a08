/*
 * Shows a list of astrologers as cards with a name, a read-only rating, an optional busy message
 * and a profile photo. addAll supplies the list and redraws. getItemViewType returns the position,
 * so every row has its own view type and RecyclerView reuses a holder only for the same position.
 * The fall-down animation started in onCreateViewHolder therefore plays as each card is first
 * created. The framework's bind call is forwarded to a typed overload that fills MyViewHolder.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.Astrology;
import com.bit.mintheinkha.util.Util;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GetAstrologyAdapters extends RecyclerView.Adapter {

    /**
     * Starts null until addAll runs.
     */
    public List<Astrology> datasets;
    public final Context context;
    /**
     * The same pref file the other adapters read for the font flag.
     */
    public final SharedPreferences pref;

    public GetAstrologyAdapters(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public void addAll(List<Astrology> datasets) {

        this.datasets = datasets;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return datasets.size();
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns MyViewHolder; the call
        // resolves to the typed overload below.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void setAnimation(View viewToAnimate) {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);

        viewToAnimate.startAnimation(animation);
    }

    public void onBindViewHolder(final MyViewHolder holder, int position) {

        Astrology data = datasets.get(position);

        holder.name.setText(data.getName());

        // Set on every bind so the bar only displays the rating and does not accept user input.
        holder.ratingBar.setIsIndicator(true);

        // Only a stored value equal to FONT_ZAWGYI, ignoring case, switches the name to the title
        // font.
        if (pref.getString("FONT_ZAWGYI", "")
                .equalsIgnoreCase("FONT_ZAWGYI")) {
            holder.name.setTypeface(Util.ChangeTitleFont(context));
        }

        // A null rating skips the call; a string such as "4.5" becomes 4.5f stars.
        if (data.getRating() != null)
        holder.ratingBar.setRating(Float.parseFloat(data.getRating()));

        // Only is_busy equal to 1 shows the message; any other value hides it.
        if (data.getIs_busy() == 1) {

            holder.txtBusyMsg.setText(data.getBusy_msg());

            holder.txtBusyMsg.setVisibility(View.VISIBLE);
        } else {

            holder.txtBusyMsg.setVisibility(View.GONE);
        }

        // default_profile is shown until the photo loads.
        Picasso.get()
                .load(data.getProfile())
                .placeholder(R.drawable.default_profile)
                .into(holder.ivProfile);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.getastrologycardview, parent, false);

        // Runs once per created view, not per bind.
        setAnimation(view);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final CustomTextView txtBusyMsg;

        public final RatingBar ratingBar;

        public final CircleImageView ivProfile;

        public MyViewHolder(View view) {

            super(view);

            name = view.findViewById(R.id.name);

            txtBusyMsg = view.findViewById(R.id.txtBusyMsg);

            ratingBar = view.findViewById(R.id.ratingbar);

            ivProfile = view.findViewById(R.id.iv_profile);
        }
    }
}
