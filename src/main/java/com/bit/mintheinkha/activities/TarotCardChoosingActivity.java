/*
 * Loads a tarot card list through TarotPresenter from a URL stored in preferences, shows the cards
 * in a four-column grid, and returns the chosen card's id and image URL to the calling activity as
 * its result. Of the TarotContract.TarotView callbacks, only the load success and failure ones do
 * any work; the OTP and question callbacks are empty. When the response carries a message, the
 * cards are shown only from the click callback of a non-cancelable AlertforUser. Picking a card
 * plays a flip animation, waits three seconds and then finishes with RESULT_OK.
 */
package com.bit.mintheinkha.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.TarotCardAdapter;
import com.bit.mintheinkha.contracts.TarotContract;
import com.bit.mintheinkha.databinding.ActivityTarotCardChoosingBinding;
import com.bit.mintheinkha.fragments.AlertforUser;
import com.bit.mintheinkha.models.AskQuestionResponse;
import com.bit.mintheinkha.models.RequestOtpResponse;
import com.bit.mintheinkha.models.ResponseCommon;
import com.bit.mintheinkha.models.tarot.Card;
import com.bit.mintheinkha.models.tarot.TarotCardResponse;
import com.bit.mintheinkha.presenters.TarotPresenter;

import java.util.List;

public class TarotCardChoosingActivity extends BaseActivity implements TarotContract.TarotView {
    public ActivityTarotCardChoosingBinding binding;
    public Animation flipAnim;
    public TarotCardAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tarot_card_choosing);
        // The null check only guards the edge-to-edge call; the lines below still dereference
        // binding.
        setupEdgeToEdge(binding!=null? binding.rlToolbar: null,true);

        // Unlike the other screens, the Zawgyi font is always loaded from assets here, whatever
        // the font preference holds.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");

        binding.toolbarTitle.setTypeface(font);

        flipAnim = AnimationUtils.loadAnimation(this, R.anim.anim_flip);

        // The spinner stays visible until one of the presenter callbacks hides it.
        binding.loading.setVisibility(View.VISIBLE);

        TarotPresenter presenter = new TarotPresenter(this);
        SharedPreferences pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Falls back to the fixed card list URL when no "tarot_list" value is stored.
        String baseUrl = pref.getString("tarot_list", "https://api.example/tarot_baydin/tarot_card_list");
        presenter.getTarotCards(this,baseUrl);

        binding.ivBack.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public void onLoadTarotCardSuccess(TarotCardResponse cardResponse) {
        binding.loading.setVisibility(View.GONE);
        // A null or empty message skips the dialog and shows the cards at once.
        if(cardResponse.getTarortMessage()!=null&&!cardResponse.getTarortMessage().equals("")){
            FragmentManager fragmentManager = getSupportFragmentManager();
            AlertforUser alertforUser = new AlertforUser(cardResponse.getTarortMessage(), v->{
                showCards(cardResponse.getCards());
            }, false, null);
            alertforUser.setCancelable(false);
            alertforUser.show(fragmentManager,"");
        }
        else{
            showCards(cardResponse.getCards());
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        binding.loading.setVisibility(View.GONE);
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestOtpSuccess(RequestOtpResponse response) {

    }

    @Override
    public void onVerifyOtpSuccess(ResponseCommon responseCommon) {

    }

    @Override
    public void onAskQuestionSuccess(AskQuestionResponse askQuestionResponse) {

    }

    /**
     * The adapter's click callback passes the whole RecyclerView to onCardSelected, so the flip
     * animation runs on the grid and not on the single tapped card.
     */
    public final void showCards(List<Card> cardList){
        adapter = new TarotCardAdapter(this,card -> onCardSelected(card, binding.rvCardList), cardList);
        // Four columns per row; for example, 22 cards fill five full rows and leave two cards in a
        // sixth row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this.getApplicationContext(), 4);
        binding.rvCardList.setLayoutManager(mLayoutManager);
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this,
                        R.anim.layout_animation_from_left_right);

        // The left-to-right layout animation runs when the adapter is attached on the next line
        // and the items are first laid out.
        binding.rvCardList.setLayoutAnimation(controller);
        binding.rvCardList.setAdapter(adapter);
    }

    public void onCardSelected(Card card,View view){
        // flipAnim is shared, so each selection replaces the listener left by the previous one.
        flipAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Wait before returning the chosen card to the caller
                new CountDownTimer(3000, 10) {
                    public void onTick(long millisUntilFinished) {

                    }
                    public void onFinish() {
                        Intent intent = new Intent();
                        // The caller reads the chosen card back under the "id" and "imgUrl" keys.
                        intent.putExtra("id",card.getId());
                        intent.putExtra("imgUrl",card.getImage());
                        setResult(Activity.RESULT_OK,intent);
                        finish();
                    }
                }.start();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(flipAnim);
    }
}
