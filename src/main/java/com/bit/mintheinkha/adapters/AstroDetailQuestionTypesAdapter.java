/*
 * Renders question types as cards with a name and an icon loaded by Picasso, and passes the tapped
 * item to an AstroQuestionTypesDelegate. The list comes from the constructor and can later be
 * replaced by addAll or emptied by clearAll, each of which redraws every row. onBindViewHolder
 * hands the shared preferences to the view holder's bindData, which sets the text, switches to the
 * title font when the "FONT_ZAWGYI" preference holds that value, loads the image and sets the
 * click listener.
 */
package com.bit.mintheinkha.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.delegates.AstroQuestionTypesDelegate;
import com.bit.mintheinkha.models.astrologerDetail.AstroQuestionType;
import com.bit.mintheinkha.util.Util;
import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AstroDetailQuestionTypesAdapter extends RecyclerView.Adapter<AstroDetailQuestionTypesAdapter.ViewHolder> {

    public final Context context;
    public List<AstroQuestionType> astroQuestionTypeList = new ArrayList<>();
    public final AstroQuestionTypesDelegate astroQuestionTypesDelegate;
    public final SharedPreferences pref;

    /**
     * models may be null; getItemCount then reports zero rows until addAll supplies a list.
     */
    public AstroDetailQuestionTypesAdapter(Context context, List<AstroQuestionType> models, AstroQuestionTypesDelegate astroQuestionTypesDelegate) {
        this.context = context;
        astroQuestionTypeList = models;
        this.astroQuestionTypesDelegate = astroQuestionTypesDelegate;
        pref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public void addAll(List<AstroQuestionType> models) {
        astroQuestionTypeList = models;
        notifyDataSetChanged();
    }

    public void clearAll() {
        // A fresh empty list is assigned instead of clearing the held one, so the list the caller
        // passed in is left untouched.
        this.astroQuestionTypeList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 0, so onBindViewHolder is never reached with nothing to read.
        return astroQuestionTypeList == null ? 0 : astroQuestionTypeList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        AstroQuestionType astroQuestionType = astroQuestionTypeList.get(i);
        holder.bindData(pref, astroQuestionType);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.item_astro_question_type_card, parent, false);
        return new ViewHolder(itemView);
    }


    /**
     * An inner class, so bindData reads the adapter's context and delegate directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView mcQuestionType;
        public final ImageView ivQuestionType;
        public final CustomTextView tvQuestionType;

        public ViewHolder(View singleItemView) {
            super(singleItemView);
            mcQuestionType = singleItemView.findViewById(R.id.cv_astro_question_types);
            ivQuestionType = singleItemView.findViewById(R.id.iv_ask_question_type);
            tvQuestionType = singleItemView.findViewById(R.id.tv_ask_question_type);
        }

        /**
         * Every bind sets the text, image and listener again, so nothing from an item bound
         * earlier to this recycled holder stays visible except the font.
         */
        public void bindData(SharedPreferences pref, AstroQuestionType item) {
            String text = item.getqTypeName();
            tvQuestionType.setText(text);
            if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {
                tvQuestionType.setTypeface(Util.ChangeTitleFont(context));
            }

            // The placeholder drawable shows while the icon loads, or stays if loading fails.
            Picasso.get()
                    .load(item.getqTypeIcon())
                    .placeholder(R.drawable.bg_circle_item)
                    .into(ivQuestionType);

            // The lambda captures this bind's item, so a tap on a recycled card reports the item
            // it currently shows.
            mcQuestionType.setOnClickListener(v -> astroQuestionTypesDelegate.onClickAstroQuestionTypeItem(item));
        }
    }
}
