/*
 * Lists article categories, showing each one's name and article count. The holder stores the bound
 * category in mItem, and the row's click handler reads it from there to notify the listener. When
 * MDetect reports Unicode text, the name view gets the title font from Util once, when the holder
 * is created.
 */
package com.bit.mintheinkha.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.fragments.ArticleCategoryFragment;
import com.bit.mintheinkha.models.ArticleCategory;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;

import me.myatminsoe.mdetect.MDetect;

/**
 * {@link RecyclerView.Adapter} that can display a {@link ArticleCategory} and makes a call to the
 * specified {@link ArticleCategoryFragment.OnListFragmentInteractionListener}.
 */
public class MyArticleCategoryRecyclerViewAdapter extends RecyclerView.Adapter<MyArticleCategoryRecyclerViewAdapter.ViewHolder> {

    /**
     * Held as given, not copied; the adapter never changes it itself.
     */
    public final ArrayList<ArticleCategory> categories;
    public final ArticleCategoryFragment.OnListFragmentInteractionListener mListener;

    public MyArticleCategoryRecyclerViewAdapter(ArrayList<ArticleCategory> items,
                                                ArticleCategoryFragment.OnListFragmentInteractionListener listener) {
        categories = items;
        mListener = listener;
    }

    @NonNull
    @Override
    public MyArticleCategoryRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull
                                                                                      ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_articlecategory, parent, false);
        return new MyArticleCategoryRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyArticleCategoryRecyclerViewAdapter.ViewHolder holder, final int position) {
        // Stored on the holder so the click lambda reads whatever category this holder currently
        // shows, not a captured position.
        holder.mItem = categories.get(position);
        holder.mContentView.setText(categories.get(position).getName());
        holder.tvCount.setText(categories.get(position).getArticleCount());

        holder.itemView.setOnClickListener(v -> {
            // The listener may be null; then taps do nothing.
            if (null != mListener) {
                // Notify the active callbacks interface (the activity, if the
                // fragment is attached to one) that an item has been selected.
                mListener.onListFragmentInteraction(holder.mItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mContentView;
        public final CustomTextView tvCount;
        public ArticleCategory mItem;

        public ViewHolder(View view) {
            super(view);
            mContentView = view.findViewById(R.id.tv_category_name);
            tvCount = view.findViewById(R.id.tv_count);
            // Applied only at creation time, so every holder built while the check is true keeps
            // this font for its whole life.
            if (MDetect.INSTANCE.isUnicode()) {
                mContentView.setTypeface(Util.ChangeTitleFont(Application.getContext()));
            }
        }

        @NonNull
        @Override
        public String toString() {
            // Adds the displayed name to the default description, which helps when holders are
            // logged.
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
