/*
 * Loads one article by the id passed in the arguments and shows its title, plain-text body and
 * image. It can also show a redirect button that opens a dialog of service choices. onCreateView
 * binds the views and starts the network request. Its callback fills the field article, which the
 * button's click handler in onViewCreated later reads to tailor the dialog. That handler creates
 * askDialog and points four of its cards at onClick, which navigates through the host activity and
 * closes the dialog. onDestroyView dismisses the dialog and clears the field.
 */
package com.bit.mintheinkha.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.helpers.Helpers;
import com.bit.mintheinkha.models.Article;
import com.bit.mintheinkha.models.ResponseArticle;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.NetworkListener;
import com.bit.mintheinkha.util.Util;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;


import me.myatminsoe.mdetect.MMTextView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleDetailFragment extends Fragment implements View.OnClickListener {

    public MMTextView articleTitleTV, tvDetail;
    public RelativeLayout articleLayout;
    public ImageView articleImageIV;
    public AstrologerInterface anInterface;
    public ProgressBar loading;
    public Article article;
    public SharedPreferences pref;
    public MaterialButton btnRedirect;
    /**
     * Created anew on each redirect-button click, so it is null until the first click and again
     * after onDestroyView.
     */
    public Dialog askDialog;

    @Override
    public void onClick(View v) {
    // Each case opens a different screen through the host activity and then closes the service
    // dialog if it is still showing; ids not listed here are ignored.
    switch(v.getId()) {
        case R.id.cv_choose_good_day:
            anInterface.navigateToScreen(Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);
            if (askDialog.isShowing()) {
                askDialog.dismiss();
            }
            break;
        case R.id.cv_ask:
            anInterface.navigateToScreen(Constant.ScreenID.ASK_SCREEN);
            if (askDialog.isShowing()) {
                askDialog.dismiss();
            }
            break;
        case R.id.cv_baby:
            anInterface.navigateToScreen(Constant.ScreenID.BABY_NAMING_SCREEN);
            if (askDialog.isShowing()) {
                askDialog.dismiss();
            }
            break;
        case R.id.cv_business:
            anInterface.navigateToScreen(Constant.ScreenID.BUSINESS_NAMING_SCREEN);
            if (askDialog.isShowing()) {
                askDialog.dismiss();
            }
            break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        articleTitleTV = view.findViewById(R.id.tv_article_title);
        articleImageIV = view.findViewById(R.id.img_article);
        loading = view.findViewById(R.id.loading);
        tvDetail = view.findViewById(R.id.tv_detail);
        articleLayout = view.findViewById(R.id.article_layout);
        btnRedirect = view.findViewById(R.id.btn_redirect);
        // Hidden until a status-1 response fills it; offline, on failure or on any other status it
        // stays hidden.
        articleLayout.setVisibility(View.GONE);
        // The host activity must implement AstrologerInterface, otherwise this cast throws
        // ClassCastException.
        anInterface = (AstrologerInterface) requireActivity();

        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent; the arguments bundle itself must have been set
        // by whoever created this fragment.
        int idx = bundle.getInt("idx");
        pref = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Offline, nothing is requested and no message is shown, and the article layout stays
        // hidden.
        if (NetworkListener.isOnline(getActivity())) {
            JsonObject jsonObject = new JsonObject();
            loading.setVisibility(View.VISIBLE);
            // The id goes out as a JSON string, e.g. idx 12 gives {"article_id":"12"}.
            jsonObject.addProperty("article_id", String.valueOf(idx));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // The "article_detail" preference can override the endpoint; otherwise the built-in
            // default is used.
            String url = pref.getString("article_detail", "https://api.astro-app.example/articles/article_detail");
            NetworkDataProvider.getInstance(getActivity()).getArticleDetail(url, requestBody).enqueue(new Callback<ResponseArticle>() {
                @Override
                public void onResponse(Call<ResponseArticle> call, Response<ResponseArticle> response) {
                    // The progress bar is hidden for every response, whatever its code or status.
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // Only status 1 is handled, and only the first element of the result array
                        // is used; other statuses leave the screen as it is.
                        if (response.body().getStatus() == 1) {
                            article = response.body().getResult_array().get(0);
                            // Html.fromHtml parses the markup and toString drops the styling, so
                            // the body is shown as plain text.
                            tvDetail.setMMText(Html.fromHtml(article.getDetail()).toString(), null);
                            articleLayout.setVisibility(View.VISIBLE);
                            articleTitleTV.setMMText(article.getTitle(), null);
                            // An empty image string shows the bundled default; otherwise Picasso
                            // loads the URL, showing the same default while loading and if loading
                            // fails.
                            if (article.getImage().equalsIgnoreCase("")) {
                                articleImageIV.setImageResource(R.drawable.mtk_default);
                            } else {
                                Picasso.get().load(article.getImage()).placeholder(R.drawable.mtk_default).error(R.drawable.mtk_default).into(articleImageIV);
                            }
                            // Button visibility follows btn_status: 1 shows it and any other value
                            // hides it, while its text is set either way.
                            if (article.getBtn_status()==1){
                                btnRedirect.setVisibility(View.VISIBLE);
                            }else{
                                btnRedirect.setVisibility(View.GONE);
                            }
                            btnRedirect.setText(article.getBtn_text());
                            // The title font is applied only when the stored FONT_ZAWGYI
                            // preference holds that same string, compared ignoring case.
                            String font=pref.getString("FONT_ZAWGYI","");
                            if(font.equalsIgnoreCase("FONT_ZAWGYI")){
                                btnRedirect.setTypeface(Util.ChangeTitleFont(btnRedirect.getContext()));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseArticle> call, Throwable t) {
                    // getActivity is checked because the reply can arrive after the fragment is
                    // detached, when getString would throw.
                    loading.setVisibility(View.GONE);
                    if (getActivity() != null)
                        Util.ShowToast(getActivity(), getString(R.string.network_error));
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads article, so it relies on the request above having completed; each click first
        // navigates to the asking screen, then builds a fresh dialog.
        btnRedirect.setOnClickListener(v -> {
            anInterface.navigateToScreen(Constant.ScreenID.ASKING_SCREEN);
            askDialog = Helpers.showAskDialog(requireContext());
           LinearLayout  askNowLayout=askDialog.findViewById(R.id.ask_now_layout);
            MMTextView askNowTxt=askDialog.findViewById(R.id.ask_now);
            CardView askView=askDialog.findViewById(R.id.cv_ask);
            ImageView answerIV=askDialog.findViewById(R.id.answer_iv);
            MMTextView answerTxt=askDialog.findViewById(R.id.answer_txt);
            // The dialog is shown before its cards are adjusted: the date and gender cards are
            // hidden while the baby and business cards are forced visible.
            askDialog.show();
            askDialog.findViewById(R.id.cv_choose_date).setVisibility(View.GONE);
            askDialog.findViewById(R.id.cv_choose_baby_gender).setVisibility(View.GONE);
            askDialog.findViewById(R.id.cv_baby).setVisibility(View.VISIBLE);
            askDialog.findViewById(R.id.cv_business).setVisibility(View.VISIBLE);
            // All four cards route to this fragment's onClick, which switches on the view id.
            askDialog.findViewById(R.id.cv_ask).setOnClickListener(ArticleDetailFragment.this);
            askDialog.findViewById(R.id.cv_choose_good_day).setOnClickListener(ArticleDetailFragment.this);
            askDialog.findViewById(R.id.cv_baby).setOnClickListener(ArticleDetailFragment.this);
            askDialog.findViewById(R.id.cv_business).setOnClickListener(ArticleDetailFragment.this);

            // The action name tailors the dialog: "good_day_choose" hides the ask card, and
            // "naming" stacks the ask-now layout vertically, hides its text and the answer image,
            // and sets new texts. Any other name leaves the dialog unchanged.
            if(article.getBtn_action_name().equalsIgnoreCase("good_day_choose")){
                askView.setVisibility(View.GONE);

            }else if(article.getBtn_action_name().equalsIgnoreCase("naming")){
                askNowLayout.setOrientation(LinearLayout.VERTICAL);
                askNowTxt.setVisibility(View.GONE);
                askNowTxt.setMMText("မေးခွန်းမေးရန်", null);
                answerIV.setVisibility(View.GONE);
                answerTxt.setMMText("နာမည်ပေးရန်", null);

            }
        });


    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was opened from, and nulling
        // it drops the reference before super tears the view down.
        if (askDialog != null && askDialog.isShowing()) {
            askDialog.dismiss();
        }
        askDialog = null;
        super.onDestroyView();
    }
}
