/*
 * Lists daily fortune subscriptions, one row per CheckSubscription, with its day number and an
 * unsubscribe button. addItems swaps in a new list and redraws. A tap on a row's button passes
 * that row's adapter position to the delegate, so the delegate must be set before any tap. When
 * the stored font preference equals FONT_ZAWGYI, each newly created row gets the title typeface on
 * both views.
 */
package com.bit.mintheinkha.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.delegates.DailyFortuneUnsubscribeDelegate;
import com.bit.mintheinkha.models.CheckSubscription;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;

public class DailyFortuneUnsubscribeRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so the count is zero before addItems; addItems then keeps the caller's list by
     * reference.
     */
    public ArrayList<CheckSubscription> checkSubscriptionList = new ArrayList<>();

    /**
     * Assigned only in onCreateViewHolder and used there to apply the font to the row being
     * created.
     */
    public TextView tvDay;

    public Button btnUnsubscribe;

    public DailyFortuneUnsubscribeDelegate dailyFortuneUnsubscribeDelegate;

    /**
     * Opened once per adapter from the application-wide context; it holds the FONT_ZAWGYI flag
     * read below.
     */
    public final SharedPreferences pref = Application.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);

    public void addItems(ArrayList<CheckSubscription> checkSubscriptionList){

        this.checkSubscriptionList = checkSubscriptionList;

        notifyDataSetChanged();
    }

    public void setDailyFortuneUnsubscribeDelegate(DailyFortuneUnsubscribeDelegate dailyFortuneUnsubscribeDelegate){

        this.dailyFortuneUnsubscribeDelegate = dailyFortuneUnsubscribeDelegate;
    }

    @Override
    public int getItemCount() {

        return checkSubscriptionList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_daily_fortune_unsubscribe, parent, false);

        DailyFortuneUnsubscribeViewHolder dailyFortuneUnsubscribeViewHolder = new DailyFortuneUnsubscribeViewHolder(view);

        tvDay = view.findViewById(R.id.tv_day);

        btnUnsubscribe = view.findViewById(R.id.btn_unsubscribe);

        // Only a stored value equal to FONT_ZAWGYI, ignoring case, switches fonts, and the empty
        // default keeps the layout's typeface. Because this runs at creation rather than bind, the
        // font stays for the holder's lifetime.
        if (pref.getString("FONT_ZAWGYI", "").equalsIgnoreCase("FONT_ZAWGYI")) {

            tvDay.setTypeface(Util.ChangeTitleFont(Application.getContext()));

            btnUnsubscribe.setTypeface(Util.ChangeTitleFont(Application.getContext()));
        }

        return dailyFortuneUnsubscribeViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

       // Views of the holder being bound, not the last one created
       TextView tvDay = holder.itemView.findViewById(R.id.tv_day);

       Button btnUnsubscribe = holder.itemView.findViewById(R.id.btn_unsubscribe);

       tvDay.setText(String.valueOf(checkSubscriptionList.get(position).getDay())) ;

       btnUnsubscribe.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View view) {

               // Sends the position captured at bind, which indexes checkSubscriptionList as it
               // was at that time.
               dailyFortuneUnsubscribeDelegate.onClickUnsubscribe(position);
           }
       });
    }

    /**
     * Holds no view references; the adapter looks views up through itemView instead.
     */
    public static final class DailyFortuneUnsubscribeViewHolder extends RecyclerView.ViewHolder {

        public DailyFortuneUnsubscribeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
