/*
 * Shows articles as rows with an image and a title, loading the image with Picasso. addItem sets
 * the whole row list at once, and taps go through the ItemClickListener given to setClickListener.
 * With no listener set, taps do nothing.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.Article;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Article rows with image and title. A tap reports the row's position to the click listener.
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position, ArticleViewHolder holder);
    }

    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 until addItem is called.
     */
    public ArrayList<Article> articles = new ArrayList<>();
    public ItemClickListener clickListener;

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list itself, so clearing it and notifying empties the rows too.
     */
    public void addItem(ArrayList<Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivArticle;
        public final TextView tvTitle;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ivArticle = itemView.findViewById(R.id.iv_article);
            tvTitle = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(v -> {
                // A row whose position is NO_POSITION, such as one being removed after a data
                // change, is not reported.
                if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(getAdapterPosition(), this);
                }
            });
        }
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        Article article = articles.get(position);
        holder.tvTitle.setText(article.getTitle());
        // A null or empty image URL shows the default drawable without starting a load.
        if (article.getImage() != null && !article.getImage().isEmpty()) {
            // The default drawable is shown while the image loads.
            Picasso.get().load(article.getImage()).placeholder(R.drawable.mtk_default).into(holder.ivArticle);
        } else {
            holder.ivArticle.setImageResource(R.drawable.mtk_default);
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
