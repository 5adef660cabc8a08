/*
 * Shows a list of BadinTypeObj entries, each a text label with a checkbox, and lets the user tick
 * a limited number of them. Each tick change updates a running count and a checked list kept by
 * the adapter, then reports both to the OnCheckListener given at construction. Entries arrive
 * through addAll, which replaces the list and redraws every row. Labels switch to the title font
 * from Util when the "FONT_ZAWGYI" preference holds that same value, compared without regard to
 * case.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.BadinTypeObj;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AskTypeAdapters extends RecyclerView.Adapter<AskTypeAdapters.MyViewHolder>
{

    public interface OnCheckListener {
        /**
         * Called after every checkbox change, including a refused fifth tick, with the current
         * count and the adapter's own checked list itself, so later changes to that list show
         * through to the receiver.
         */
        void onCheckChanged(Integer checkCount, List<BadinTypeObj> checkedList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView name;
        public final CheckBox checkBox;

        public MyViewHolder(View view)
        {
            super(view);
            name = view.findViewById(R.id.type);
            checkBox = view.findViewById(R.id.checkbox);

        }
    }

    public final Context context;
    public List<BadinTypeObj> datasets = new ArrayList<>();
    /**
     * Kept equal to the size of checkedTypeList: raised only when an entry is added, lowered only
     * when remove reports that an entry was really removed.
     */
    public Integer checkedCount = 0;
    /**
     * Entries are matched with contains and remove, so which entries count as the same follows
     * BadinTypeObj's equals.
     */
    public final ArrayList<BadinTypeObj> checkedTypeList = new ArrayList<>();
    public final SharedPreferences preferences;
    public final OnCheckListener onCheckListener;

    public  AskTypeAdapters(Context context, OnCheckListener onCheckListener)
    {
        this.context = context;
        this.onCheckListener = onCheckListener;
        preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public void addAll(List<BadinTypeObj> models)
    {
        // Only the list reference is swapped; the count and checked list are left as they were.
        datasets = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        BadinTypeObj typeObj = datasets.get(i);
        holder.name.setText(typeObj.getType());

        if(preferences.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI"))
            holder.name.setTypeface(Util.ChangeTitleFont(context));
        // The listener is cleared first so that restoring a recycled row's checked state does not
        // fire the listener left from an earlier bind and change the count.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedTypeList.contains(typeObj));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // at most four types can be checked at once
                if(isChecked){
                    // Example: with four entries checked, ticking another one skips this branch
                    // and goes to the else.
                    if(checkedCount<4) {
                        checkedCount = checkedCount + 1;
                        checkedTypeList.add(typeObj);
                    }else{
                        // Unticking here fires the listener again with isChecked false; remove
                        // finds nothing for this entry, so the count stays at four, and the
                        // receiver is called twice.
                        holder.checkBox.setChecked(false);
                    }
                }else{
                    if(checkedTypeList.remove(typeObj)) {
                        checkedCount = checkedCount - 1;
                    }
                }

                onCheckListener.onCheckChanged(checkedCount,checkedTypeList);

            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.asktypecardview,parent,false);
        return new MyViewHolder(itemView);
    }
}
