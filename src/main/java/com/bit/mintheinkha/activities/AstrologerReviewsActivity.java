/*
 * Lists one astrologer's reviews in a vertical list, loaded page by page through
 * AstrologerReviewPresenter. onCreate reads the astrologer id from the intent and requests page 1
 * when the device is online. It then attaches an endless-scroll listener that asks for the next
 * page as the list nears its end. Each successful response is appended to reviewList, and the
 * whole list is handed to the adapter. The pull-to-refresh spinner and the bottom progress bar are
 * hidden after success or failure, and isShowNoMoreData decides whether an empty page produces a
 * "No More Data..." toast.
 */
package com.bit.mintheinkha.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Predicate$$ExternalSyntheticLambda1;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.AstrologerReviewAdapter;
import com.bit.mintheinkha.contracts.AstrolgerReviewContract;
import com.bit.mintheinkha.databinding.ActivityAstrologerReviewBinding;
import com.bit.mintheinkha.helpers.EndlessRecyclerViewScrollListener;
import com.bit.mintheinkha.models.astrologerReview.AstrologerReviewResponse;
import com.bit.mintheinkha.presenters.AstrologerReviewPresenter;
import com.bit.mintheinkha.util.NetworkListener;
import com.facebook.FacebookButtonBase$$ExternalSyntheticLambda0;

import java.util.ArrayList;

public class AstrologerReviewsActivity extends BaseActivity implements AstrolgerReviewContract.AstroReviewView {
    public AstrologerReviewAdapter adapter;
    public ActivityAstrologerReviewBinding binding;
    public String astrologerId = "";
    public boolean isShowNoMoreData = false;
    /**
     * Stays at 1. Later page numbers come from the scroll listener's own counter.
     */
    public Integer page = 1;
    public AstrologerReviewPresenter presenter;
    public EndlessRecyclerViewScrollListener scrollListener;
    public String url;
    /**
     * Accumulates reviews across all loaded pages. The adapter receives this whole list on every
     * load.
     */
    public final ArrayList reviewList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_astrologer_review);
        setupEdgeToEdge(findViewById(R.id.rl_toolbar), true);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Zawgyi-One.ttf");
        this.binding.toolbarTitle.setTypeface(typeface);
        // The endpoint comes from the "pref" preferences key "astro_review", with a built-in
        // default.
        this.url = getSharedPreferences("pref", MODE_PRIVATE).getString("astro_review", "https://api.example/feedback/astro_review");
        this.presenter = new AstrologerReviewPresenter(this, this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, no adapter, first request or scroll listener is set up; only the back
        // button is wired.
        if (bundle != null) {
            this.astrologerId = bundle.getString("id");
            this.adapter = new AstrologerReviewAdapter(this);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            this.binding.rvReviews.setLayoutManager(linearLayoutManager);
            this.binding.rvReviews.setAdapter(this.adapter);
            // When offline, page 1 is not requested and the refresh spinner stays off.
            if (NetworkListener.isOnline(getApplicationContext())) {
                this.binding.srl.setRefreshing(true);
                this.binding.srl.setVisibility(View.VISIBLE);
                this.presenter.getReviews(this.url, this.astrologerId, this.page);
            }
            this.binding.srl.setOnRefreshListener(new Predicate$$ExternalSyntheticLambda1(this, 10));
            this.scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                @Override // com.bit.mintheinkha.helpers.EndlessRecyclerViewScrollListener
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // During a pull-to-refresh the load is skipped, and resetState lets the
                    // listener fire again on a later scroll.
                    if (!AstrologerReviewsActivity.this.binding.srl.isRefreshing()) {
                        // The listener's page 1 requests page 2 and leaves the flag alone. Its
                        // page 2 requests page 3 and sets the flag, so an empty page 3 shows the
                        // toast.
                        if (page != 1) {
                            AstrologerReviewsActivity.this.isShowNoMoreData = true;
                        }
                        AstrologerReviewsActivity.this.binding.progressBar.setVisibility(View.VISIBLE);
                        AstrologerReviewsActivity.this.presenter.getReviews(AstrologerReviewsActivity.this.url, AstrologerReviewsActivity.this.astrologerId, page + 1);
                        return;
                    }
                    AstrologerReviewsActivity.this.scrollListener.resetState();
                }
            };
            this.binding.rvReviews.addOnScrollListener(this.scrollListener);
        }
        this.binding.ivBack.setOnClickListener(new FacebookButtonBase$$ExternalSyntheticLambda0(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // com.bit.mintheinkha.contracts.AstrolgerReviewContract.AstroReviewView
    public void onLoadReviewSuccess(AstrologerReviewResponse reviews) {
        // The refresh spinner stops first, whatever the status turns out to be.
        this.binding.srl.setRefreshing(false);
        // Status 1 carries data. Status 0 only hides the progress bar. Any other status leaves the
        // progress bar as it is.
        if (reviews.getStatus().intValue() == 1) {
            if (reviews.getResultArray().size() > 0) {
                if (this.binding.srl.isRefreshing()) {
                    this.reviewList.clear();
                }
                this.reviewList.addAll(reviews.getResultArray());
                // addItem receives the accumulated list, not just the newest page.
                this.adapter.addItem(this.reviewList);
            } else if (this.isShowNoMoreData) {
                Toast.makeText(Application.getContext(), "No More Data...", Toast.LENGTH_SHORT).show();
            }
            this.binding.progressBar.setVisibility(View.GONE);
        } else if (reviews.getStatus().intValue() == 0) {
            this.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override // com.bit.mintheinkha.contracts.AstrolgerReviewContract.AstroReviewView
    public void onLoadFailed() {
        this.binding.srl.setRefreshing(false);
        this.binding.progressBar.setVisibility(View.GONE);
    }

}
