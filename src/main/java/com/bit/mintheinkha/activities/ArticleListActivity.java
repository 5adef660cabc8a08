/*
 * Shows a paged, scrollable list of articles for one category, taking the category id and title
 * from the launching intent. Pages are fetched with getArticles, which appends each non-empty page
 * to the shared articles list and hands that list to the adapter. Pull-to-refresh and a result
 * from the detail screen both reset paging, clear the list and fetch again. Scrolling near the end
 * asks for the next page unless a refresh is still running. Tapping an article saves the ids of
 * all loaded articles, then opens the detail screen for a result.
 */
package com.bit.mintheinkha.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bit.mintheinkha.Application;
import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.ArticleAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.EndlessRecyclerViewScrollListener;
import com.bit.mintheinkha.models.Article;
import com.bit.mintheinkha.models.ResponseArticle;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.NetworkListener;
import com.bit.mintheinkha.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleListActivity extends BaseActivity implements ArticleAdapter.ItemClickListener {

    RecyclerView articleRecycler;
    EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    Toolbar toolbar;
    ArticleAdapter articleAdapter;
    /**
     * Holds every article loaded so far. It is only cleared by a refresh and grows with each page,
     * so list positions match the adapter's positions.
     */
    final ArrayList<Article> articles = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar loadMoreProgressBar;
    /**
     * The page used for the first load and for reloads. Scroll loads pass their own page number to
     * getArticles instead of updating this field.
     */
    int pageNumber;
    SharedPreferences pref;
    /**
     * Lets an empty page show the "No More Data" toast. Scroll loads set it, and a refresh or a
     * detail-screen result resets it.
     */
    boolean isShowNoMoreData = false;
    ActivityResultLauncher activityResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);

        pref = getSharedPreferences("pref", MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        articleRecycler = findViewById(R.id.article_list);
        loadMoreProgressBar = findViewById(R.id.progressbar);
        swipeRefreshLayout = findViewById(R.id.srl);

        setupEdgeToEdge(toolbar, true);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setTitle(getIntent().getStringExtra("category_name"));
        Util.setTypeFaceToToolBar(this, toolbar);

        pageNumber = 1;
        articleAdapter = new ArticleAdapter(getApplicationContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        articleRecycler.setLayoutManager(linearLayoutManager);
        articleRecycler.setAdapter(articleAdapter);
        articleAdapter.setClickListener(this);

        // When offline at start nothing is requested, so the list stays empty until the user pulls
        // to refresh.
        if (NetworkListener.isOnline(getApplicationContext())) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            getArticles(pageNumber);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                isShowNoMoreData = false;

                // This field is assigned further down, but the callback only runs on a user swipe
                // after onCreate has finished, so it is set by then. Resetting it keeps the scroll
                // listener's page count in step with the cleared list.
                endlessRecyclerViewScrollListener.resetState();
                articles.clear();
                articleAdapter.notifyDataSetChanged();
                getArticles(pageNumber);
            }
        });

        endlessRecyclerViewScrollListener=new EndlessRecyclerViewScrollListener(linearLayoutManager){
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if(!swipeRefreshLayout.isRefreshing()){
                    // If the listener reports page 1, the request is for page 2 and the flag stays
                    // as it was. From a reported page 2 onward (a request for page 3), an empty
                    // reply shows the toast.
                    if(page != 1){
                        isShowNoMoreData = true;
                    }
                    loadMoreProgressBar.setVisibility(View.VISIBLE);
                    getArticles(page + 1);
                }
                else
                    endlessRecyclerViewScrollListener.resetState();
            }
        };

        articleRecycler.addOnScrollListener(endlessRecyclerViewScrollListener);

        // Reloads the list when the detail screen asks for a refresh
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> {
                    // The detail screen may also send the page to reload from (default 1) and
                    // whether an empty page should show the toast.
                    if (result.getResultCode() == RESULT_OK) {
                        boolean isRefresh = result.getData().getBooleanExtra("isRefresh", false);
                        if (isRefresh) {
                            pageNumber = result.getData().getIntExtra("page_number", 1);
                            isShowNoMoreData = result.getData().getBooleanExtra("show_no_more_data", false);
                            endlessRecyclerViewScrollListener.resetState();
                            articles.clear();
                            articleAdapter.notifyDataSetChanged();
                            getArticles(pageNumber);
                        }
                    }
                }
        );
    }

    public final void getArticles(int pageNumber){
        // The request path is the stored base address, or the default here when none is stored,
        // plus "/" and the page number. For example, page 3 gives ".../3". The category id is sent
        // as a separate argument.
        String category=pref.getString("article_category","https://mtkapi.baganit.com/articles/article_bycate_id");

        NetworkDataProvider.getInstance(this).getArticlesByCategory(category+"/"+pageNumber, getIntent().getStringExtra("category_id")).enqueue(new Callback<ResponseArticle>() {
            @Override
            public void onResponse(Call<ResponseArticle> call, Response<ResponseArticle> response) {
                // The spinner stops on any HTTP response, including unsuccessful ones and status
                // 0. A page that answers a refresh replaces the list.
                boolean isRefreshing = swipeRefreshLayout.isRefreshing();
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        if (response.body().getResult_array().size() > 0) {

                            if (isRefreshing){
                                articles.clear();
                            }
                            articles.addAll(response.body().getResult_array());
                            // The adapter always receives the whole accumulated list, not just the
                            // new page.
                            articleAdapter.addItem(articles);

                        } else {
                            if (isShowNoMoreData){
                                Toast.makeText(Application.getContext(), "No More Data...",Toast.LENGTH_SHORT).show();
                            }
                        }

                        loadMoreProgressBar.setVisibility(View.GONE);
                    } else if (response.body().getStatus() == 0) {
                        loadMoreProgressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseArticle> call, Throwable t) {
                // On a failed request both progress indicators stop and no list state changes, so
                // the user can retry by swiping or scrolling.
                swipeRefreshLayout.setRefreshing(false);
                loadMoreProgressBar.setVisibility(View.GONE);
                Toast.makeText(Application.getContext(), "Unable to load articles...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        String pageName = getIntent().getStringExtra("mainpage");

        boolean goHome = getIntent().getBooleanExtra("goHome", false);

        // goHome is never set by newIntent, so only callers that build their own intent reach this
        // branch.
        if(goHome){
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        else if(pageName.equals("article_list")){
            Intent resultIntent = new Intent();
            resultIntent.putExtra("mainpage", "home");
            setResult(RESULT_OK, resultIntent);
        }

        super.onBackPressed();
    }


    /**
     * Builds the launch intent with the "mainpage" source tag and the category id and name that
     * onCreate and getArticles read.
     */
    public static Intent newIntent(Context context, String from, String categoryId, String menuTitle){
        Intent intent = new Intent(context, ArticleListActivity.class);

        intent.putExtra("mainpage", from);
        intent.putExtra("category_id", categoryId); // Article category id
        intent.putExtra("category_name", menuTitle); // Article category name

        return intent;
    }

    @Override
    public void onItemClick(int position, ArticleAdapter.ArticleViewHolder holder) {
        String color = getResources().getString(R.string.baydin_good_number_color);
        // The detail screen receives only the tapped position, so the full id list is stored in
        // Prefs first. The position indexes into that list.
        ArrayList<Integer> list = new ArrayList<>();
        for(Article a:articles){
            list.add(a.getIdx());
        }
        Prefs.setArticleIdList(list);

        Intent intent = ArticleDetailActivity.newIntent(this, "9",
                color, position, 0, false,"article_list");
        // Launching through activityResultLauncher is what lets the detail screen trigger the
        // reload handled in onCreate.
        activityResultLauncher.launch(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:

                boolean goHome = getIntent().getBooleanExtra("goHome", false);

                if(goHome){
                    Intent intent = new Intent(this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task,
                    // leaving MainActivity as the only screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
                else {
                    String pageName = getIntent().getStringExtra("mainpage");

                    if (pageName.equals("article_list")) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("mainpage", "home");
                        setResult(RESULT_OK, resultIntent);
                    }
                }

                // finish runs in both branches, after any result has been set, so the caller
                // receives the "home" extra.
                finish();

                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
