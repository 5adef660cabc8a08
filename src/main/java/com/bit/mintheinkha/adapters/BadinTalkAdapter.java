/*
 * Shows the user's questions as cards whose visible controls depend on string status flags on each
 * Question: is_anaswer chooses between an answer button and a payment panel, is_payment picks
 * which one payment button shows, and is_delete toggles a delete area. Taps on the answer,
 * payment, wrong-code and delete controls are passed with the row's Question to the onClickevent
 * set through SetButtonClick. The listeners call it without a null check, so SetButtonClick must
 * run before the user can tap. Each card plays a fall-down animation when created and again
 * whenever it is bound.
 */
package com.bit.mintheinkha.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.models.Question;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;

import me.myatminsoe.mdetect.MDetect;

public class BadinTalkAdapter extends RecyclerView.Adapter<BadinTalkAdapter.MyViewHolder> {

    public interface onClickevent {
        /**
         * onpaymentclick serves both the payment and the wrong-code buttons; the receiver tells
         * them apart by the view it gets.
         */
        void onbuttonclick(View view, Question question);
        void onpaymentclick(View view, Question type);
        void onDeleteclick(View view, Question listmodel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;
        public final TextView time;
        public final Button answer;
        public final Button paymentclick;
        public final TextView name,phonenumber,paymenttype,astrogier,badinprices,dob,day;
        public final Button wrongcode;
        public final RelativeLayout paymentholder;
        public final LinearLayout deleteanswer;
        public final Button codefinished,checkandreply;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.date);
            answer = view.findViewById(R.id.answer);
            time = view.findViewById(R.id.time);
            paymentclick = view.findViewById(R.id.payclick);
            paymentholder = view.findViewById(R.id.paymentholder);
            wrongcode = view.findViewById(R.id.wrongcode);
            codefinished = view.findViewById(R.id.codefinished);
            checkandreply = view.findViewById(R.id.checkandreply);
            name = view.findViewById(R.id.name);
            phonenumber = view.findViewById(R.id.phone);
            deleteanswer = view.findViewById(R.id.deleteanswer);
            paymenttype = view.findViewById(R.id.paymenttype);
            astrogier = view.findViewById(R.id.astrologers);
            badinprices = view.findViewById(R.id.price);
            dob = view.findViewById(R.id.dob);
            day = view.findViewById(R.id.day);
        }
    }

    public final Context context;
    /**
     * The caller's list, held by reference.
     */
    public final ArrayList<Question> datasets;
    public onClickevent onClickevent;
    /**
     * Scratch field shared by every bind; after a bind it holds the split date parts of the last
     * bound question.
     */
    public String[] list;

    /**
     * The list is final and the adapter has no method that notifies changes, so the caller must
     * change its own list and call the notify methods itself.
     */
    public  BadinTalkAdapter(Context context, ArrayList<Question> models)
    {
        this.context = context;
        datasets = models;
    }

    public void SetButtonClick(onClickevent onButtonClick){
        onClickevent = onButtonClick;
    }

    @Override
    public int getItemCount() {
        return datasets.size();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        Question question = datasets.get(i);
        // Flags are compared as strings without regard to case; an is_anaswer value other than "0"
        // or "1" leaves both views as the recycled holder last had them.
        if(question.is_anaswer.equalsIgnoreCase("0")){
            holder.answer.setVisibility(View.GONE);
            holder.paymentholder.setVisibility(View.VISIBLE);
            // Exactly one of four buttons is shown: "0" the pay button, "1" codefinished, "2"
            // wrongcode, "3" checkandreply; any other value leaves all four unchanged.
            if(question.is_payment.equalsIgnoreCase("0")){
                holder.codefinished.setVisibility(View.GONE);
                holder.paymentclick.setVisibility(View.VISIBLE);
                holder.wrongcode.setVisibility(View.GONE);
                holder.checkandreply.setVisibility(View.GONE);
            }else{
                if(question.is_payment.equalsIgnoreCase("1")){
                    holder.codefinished.setVisibility(View.VISIBLE);
                    holder.paymentclick.setVisibility(View.GONE);
                    holder.wrongcode.setVisibility(View.GONE);
                    holder.checkandreply.setVisibility(View.GONE);
                }else{
                    if(question.is_payment.equalsIgnoreCase("2")){
                        holder.codefinished.setVisibility(View.GONE);
                        holder.paymentclick.setVisibility(View.GONE);
                        holder.wrongcode.setVisibility(View.VISIBLE);
                        holder.checkandreply.setVisibility(View.GONE);
                    }
                    else{
                        if(question.is_payment.equalsIgnoreCase("3")){
                            holder.codefinished.setVisibility(View.GONE);
                            holder.paymentclick.setVisibility(View.GONE);
                            holder.wrongcode.setVisibility(View.GONE);
                            holder.checkandreply.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

        }else{
            if(question.is_anaswer.equalsIgnoreCase("1")){
            holder.paymentholder.setVisibility(View.GONE);
            holder.answer.setVisibility(View.VISIBLE);
        }
        }


        // questionDate holds "date/time"
        list  = question.questionDate.split("/", -1);
        if(list.length > 1 && !list[1].equalsIgnoreCase("")){
            holder.time.setText(list[1]);
        }
        // Empty parts are skipped, so the date and time views then keep whatever text they showed
        // before.
        if(!list[0].equalsIgnoreCase("")){
            holder.date.setText(list[0]);
        }



        // As with the other flags, a value other than "0" or "1" leaves the delete area unchanged.
        if(question.is_delete.equalsIgnoreCase("0")){
            holder.deleteanswer.setVisibility(View.GONE);
        }else if(question.is_delete.equalsIgnoreCase("1")){
            holder.deleteanswer.setVisibility(View.VISIBLE);
        }

        // String.valueOf prints "null" for a null field instead of throwing.
        holder.astrogier.setText(String.valueOf(question.astroName));

        holder.title.setText(String.valueOf(question.questionType));
        holder.name.setText(String.valueOf(question.name));
        holder.phonenumber.setText(String.valueOf(question.phone));
        holder.paymenttype.setText(String.valueOf(question.payment_id));
        holder.dob.setText(String.valueOf(question.dob));
        // The amount is shown with a fixed suffix appended to it.
        holder.badinprices.setText(question.amount + "Ks \u1000\u102d\u102f\u102f ");
        holder.day.setText(question.day);
        // Only these eight views get the title font, and only when MDetect reports Unicode
        // rendering; the name, date of birth, day, date, time and checkandreply views keep their
        // font.
        if (MDetect.INSTANCE.isUnicode()) {
            holder.phonenumber.setTypeface(Util.ChangeTitleFont(context));
            holder.astrogier.setTypeface(Util.ChangeTitleFont(context));
            holder.title.setTypeface(Util.ChangeTitleFont(context));
            holder.badinprices.setTypeface(Util.ChangeTitleFont(context));
            holder.answer.setTypeface(Util.ChangeTitleFont(context));
            holder.paymentclick.setTypeface(Util.ChangeTitleFont(context));
            holder.wrongcode.setTypeface(Util.ChangeTitleFont(context));
            holder.codefinished.setTypeface(Util.ChangeTitleFont(context));
        }
        // Listeners are set again on every bind so each tap reports the question this row is
        // currently showing.
        holder.answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onClickevent.onbuttonclick(v, question);
            }
        });
        holder.paymentclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickevent.onpaymentclick(v, question);
            }
        });
        // The wrong-code button reports through the same callback as the pay button.
        holder.wrongcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickevent.onpaymentclick(v, question);
            }
        });
        holder.deleteanswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickevent.onDeleteclick(v, question);
            }
        });
        // Runs on every bind, so rows animate again when they scroll back into view.
        setAnimation(holder.itemView);
    }

    public void setAnimation(View viewToAnimate)
    {
        // The animation is loaded fresh for each call, so each view gets its own instance.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
        viewToAnimate.startAnimation(animation);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View itemView = layoutInflater.inflate(R.layout.badintalkcardview,parent,false);
        // The new view is animated here and then again by its first bind.
        setAnimation(itemView);
        return new MyViewHolder(itemView);
    }
}
