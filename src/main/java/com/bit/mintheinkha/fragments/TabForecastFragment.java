/*
 * A tab of forecast cards, each of which leads to another screen when tapped. onCreateView plays a
 * fall-down animation on the inflated view, binds the cards and titles, applies the title font
 * when the "FONT_ZAWGYI" preference holds that value, and registers the fragment as the click
 * listener for all six cards. onClick maps five of the cards to screen ids, which it passes to the
 * host activity through AstrologerInterface, and opens ArticleListActivity directly for the sixth.
 * The host activity must implement AstrologerInterface, because it is cast to that type when the
 * view is created.
 */
package com.bit.mintheinkha.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.ArticleListActivity;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.Util;

public class TabForecastFragment extends BaseFragment implements View.OnClickListener {

    public TextView  matpatyinpattxt, tvFriend, tvWeekly, tvYear, tvBaydinForLife;
    public CardView cardFriend, cardWeekly, cardYear, cvMatephat, cvBaydinForLife, cvGoodNumberColor;

    /**
     * Attaches an empty argument Bundle; nothing in this class reads from it.
     */
    public static TabForecastFragment newInstance() {
        Bundle args = new Bundle();
        TabForecastFragment fragment = new TabForecastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity, cast in onCreateView; a host that does not implement AstrologerInterface
     * causes a ClassCastException there.
     */
    public AstrologerInterface anInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by BaseFragment is not used; this class inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_tab_forecast, container, false);
        setAnimation(view);

        anInterface = (AstrologerInterface) getActivity();

        tvWeekly = view.findViewById(R.id.tvWeekly);
        tvYear = view.findViewById(R.id.tvYear);
        tvFriend = view.findViewById(R.id.tvFriend);
        cardFriend = view.findViewById(R.id.cardForFriend);
        cardWeekly = view.findViewById(R.id.cardWeeklyBaydin);
        cardYear = view.findViewById(R.id.cardYearBadin);
        cvBaydinForLife = view.findViewById(R.id.cv_baydin_for_life);
        cvGoodNumberColor = view.findViewById(R.id.cv_good_number_color);
        cvMatephat = view.findViewById(R.id.cv_matephat);

        matpatyinpattxt = view.findViewById(R.id.matpatyinpat);
        tvBaydinForLife = view.findViewById(R.id.tv_baydin_for_life);

        SharedPreferences pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String fontname = pref.getString("FONT_ZAWGYI", "");

        // The font is applied only when the stored value matches the key name, ignoring case; the
        // good-number-color card has no title view bound here, so it keeps its font.
        if (fontname.equalsIgnoreCase("FONT_ZAWGYI")) {
            matpatyinpattxt.setTypeface(Util.ChangeTitleFont(getActivity()));

            tvFriend.setTypeface(Util.ChangeTitleFont(getActivity()));
            tvWeekly.setTypeface(Util.ChangeTitleFont(getActivity()));
            tvYear.setTypeface(Util.ChangeTitleFont(getActivity()));
            tvBaydinForLife.setTypeface(Util.ChangeTitleFont(getActivity()));
        }

        cardFriend.setOnClickListener(this);

        cardWeekly.setOnClickListener(this);
        cardYear.setOnClickListener(this);
        cvMatephat.setOnClickListener(this);
        cvBaydinForLife.setOnClickListener(this);
        cvGoodNumberColor.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // A view id that matches none of the six cards does nothing.
        switch (v.getId()) {
            case R.id.cardForFriend:
                anInterface.navigateToScreen(Constant.ScreenID.FOR_FRIEND_SCREEN);
                break;
            case R.id.cardWeeklyBaydin:
                anInterface.navigateToScreen(Constant.ScreenID.WEEKLY_SCREEN);
                break;
            case R.id.cardYearBadin:
                anInterface.navigateToScreen(Constant.ScreenID.YEARLY_SCREEN);
                break;
            case R.id.cv_matephat:
                anInterface.navigateToScreen(Constant.ScreenID.MATPHAT_YANPHAT_SCREEN);
                break;
            case R.id.cv_baydin_for_life:
                anInterface.navigateToScreen(Constant.ScreenID.BAYDIN_FOR_LIFE_SCREEN);
                break;
            case R.id.cv_good_number_color:
                // Opens the article list with the fixed arguments "article_list" and "9" and a
                // title from resources, instead of routing through the host.
                startActivity(ArticleListActivity.newIntent(requireContext(),
                        "article_list",
                        "9"
                        , getResources().getString(R.string.baydin_good_number_color)));
                break;
        }
    }


    /**
     * Runs the fall-down animation once on the root view each time the view is created.
     */
    public void setAnimation(View v) {
        Animation myAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.layout_animation_fall_down);

        v.startAnimation(myAnimation);

    }

}
