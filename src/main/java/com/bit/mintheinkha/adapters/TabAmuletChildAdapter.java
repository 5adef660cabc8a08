package com.bit.mintheinkha.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.amulet.Amulet;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists amulets. Tapping a row opens an order dialog, and submitting it reports the amulet id and
 * phone.
 */
public class TabAmuletChildAdapter extends RecyclerView.Adapter<TabAmuletChildAdapter.MyViewHolder> {

    public final Context context;
    public final TabAmuletChildAdapter$OnClickAmuletListener onClickAmuletListener;
    public List<Amulet> datasets = new ArrayList<>();
    /**
     * Holds the dialog that is open now, so the close and order handlers can dismiss it. Each row
     * tap replaces it.
     */
    public Dialog dialog;

    public TabAmuletChildAdapter(Context context, TabAmuletChildAdapter$OnClickAmuletListener onClickAmuletListener) {
        this.context = context;
        this.onClickAmuletListener = onClickAmuletListener;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void addAll(List<Amulet> datasets) {
        this.datasets = datasets;
        notifyDataSetChanged();
    }

    public void clearAll() {
        this.datasets = new ArrayList<>();
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivAmulet;
        public final CustomTextView tvAmulet, tvPrice;
        public final RelativeLayout rlAmulet;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAmulet = itemView.findViewById(R.id.iv_amulet);
            tvAmulet = itemView.findViewById(R.id.tv_amulet);
            tvPrice = itemView.findViewById(R.id.tv_price);
            CardView btnOrder = itemView.findViewById(R.id.btn_order);
            rlAmulet = itemView.findViewById(R.id.rl_amulet);
        }
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Guards against binding while the list is empty, which would make get(position) throw.
        if (datasets.size() > 0) {
            Amulet amulet = datasets.get(position);
            holder.tvAmulet.setText(amulet.getName());
            holder.tvPrice.setText(amulet.getPrice());
            // getImg must not be null. An empty string shows the bundled image and skips the
            // network load.
            if(amulet.getImg().isEmpty()){
                holder.ivAmulet.setImageResource(R.drawable.amulet182x183);
            }else{
                Picasso.get()
                        .load(amulet.getImg())
                        .placeholder(R.drawable.amulet182x183)
                        .into(holder.ivAmulet);
            }
            // The handler receives this row's amulet, so the dialog shows that item.
            holder.rlAmulet.setOnClickListener(new TabAmuletChildAdapter$1(this, amulet));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.item_amulet, parent, false);
        return new MyViewHolder(v);
    }
}
