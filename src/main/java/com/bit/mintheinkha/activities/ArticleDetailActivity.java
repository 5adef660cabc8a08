/*
 * Pages through articles in a ViewPager backed by ArticlePagerAdapter and picks its source from
 * the IDX extra. A non-zero IDX fetches the article detail list from the server and builds the
 * adapter from each returned article's idx. Zero builds the adapter from the id list kept in Prefs
 * and jumps to POSITION. Back and up either start MainActivity (GO_HOME) or return RESULT_OK with
 * a "mainpage" extra that steps one level out. As an AstrologerInterface, it forwards screen
 * requests to MainActivity along with its own launch extras.
 */
package com.bit.mintheinkha.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.adapters.ArticlePagerAdapter;
import com.bit.mintheinkha.data.NetworkDataProvider;
import com.bit.mintheinkha.helpers.AstrologerInterface;
import com.bit.mintheinkha.models.Article;
import com.bit.mintheinkha.models.ResponseArticle;
import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.Constant;
import com.bit.mintheinkha.util.NetworkListener;
import com.bit.mintheinkha.util.Util;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleDetailActivity extends BaseActivity implements AstrologerInterface {

    private ViewPager viewPager;
    /**
     * Index of the page to show first in stored-list mode, read from POSITION.
     */
    private int position;
    /**
     * Raw list taken from Prefs; its elements are whatever Prefs stored, passed straight to the
     * adapter.
     */
    private ArrayList articleList;
    private Toolbar toolbar;
    private TextView titleTV;
    private ProgressBar loading;
    private ArticlePagerAdapter articlePagerAdapter;
    SharedPreferences pref;

    /**
     * An articleIdx of 0 selects the stored-list mode. "mainpage" must be non-null, because the back and
     * up handlers call equals on it.
     */
    public static Intent newIntent(Context context , String category_id,String category_name, int position, int articleIdx, boolean goToHome , String mainNavigation) {

        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("POSITION", position);
        intent.putExtra("IDX", articleIdx);
        intent.putExtra("GO_HOME", goToHome);
        intent.putExtra("mainpage", mainNavigation);
        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_name);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
        this.toolbar = findViewById(R.id.toolbar);
        this.viewPager = findViewById(R.id.viewpager);
        this.loading = findViewById(R.id.loading);
        this.titleTV = findViewById(R.id.txt_title);
        setupEdgeToEdge(toolbar, true);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // This typeface is set on every launch, without checking the font preference.
        this.titleTV.setTypeface(Util.getTypeFace("fonts/Zawgyi-One.ttf", this));
        Intent intent = getIntent();

        // A non-zero IDX means a single article is opened by id and its list is loaded from the server
        if(intent.getIntExtra("IDX", 0) != 0) {
            loading.setVisibility(View.VISIBLE);
            if(NetworkListener.isOnline(this)) {
                final JsonObject article_id = new JsonObject();
                // The id is sent as a string; for example, IDX 42 produces the body
                // {"article_id":"42"}.
                article_id.addProperty("article_id", String.valueOf(intent.getIntExtra("IDX", 0)));
                RequestBody additionalJsonString = RequestBody.create(MediaType.parse("application/json"), article_id.toString());
                // The endpoint can be overridden by the "article_detail" preference; otherwise the
                // default URL is used.
                String articleDetailUrl = pref.getString("article_detail","https://api.example/articles/article_detail");
                NetworkDataProvider.getInstance(this).getArticleDetail(articleDetailUrl, additionalJsonString).enqueue(
                        new Callback<ResponseArticle>() {
                            @Override
                            public void onResponse(Call<ResponseArticle> call, Response<ResponseArticle> resource) {
                                loading.setVisibility(View.GONE);
                                // A non-successful reply leaves the pager without an adapter and
                                // shows no message, only hiding the spinner.
                                if (resource.isSuccessful()) {
                                    ArrayList idxList = new ArrayList();
                                    // Only the idx of each article is kept, so the adapter is
                                    // built the same way as in stored-list mode; this mode never
                                    // calls setCurrentItem, so it opens on the first page.
                                    for (Article article : resource.body().getResult_array()) {
                                        idxList.add(article.getIdx());
                                    }
                                    articlePagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), idxList);
                                    viewPager.setAdapter(articlePagerAdapter);
                                }
                            }
                            @Override
                            public void onFailure(Call<ResponseArticle> call, Throwable t) {
                                loading.setVisibility(View.GONE);
                                Toast.makeText(ArticleDetailActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                );
            } else {
                loading.setVisibility(View.GONE);
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } else {
            loading.setVisibility(View.GONE);
            // Without a POSITION extra the pager opens on index 1, the second page.
            position = intent.getIntExtra("POSITION",1);
            articleList = Prefs.getArticleIdList();

            articlePagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), articleList);
            viewPager.setAdapter(articlePagerAdapter);
            viewPager.setCurrentItem(position);
        }

        // The Activity Result API requires registration before the activity is started, which is
        // why this runs in onCreate. On RESULT_OK the pager jumps to Prefs.getPosition() only when
        // it is positive, so position 0 is never restored this way.
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if(Prefs.getPosition() > 0){
                            viewPager.setCurrentItem(Prefs.getPosition());
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:

                // With GO_HOME, the task is cleared and a fresh MainActivity becomes its only
                // screen.
                if (getIntent().getBooleanExtra("GO_HOME", false)) {
                    Intent returnIntent = new Intent(ArticleDetailActivity.this, MainActivity.class);
                    returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(returnIntent);
                    ArticleDetailActivity.this.finish();
                } else {
                    Intent returnIntent = new Intent();
                    // Maps the caller's level one step back: article_list gives home,
                    // article_detail gives article_list, and any other value sends an empty
                    // string.
                    String mainpage = "";
                    if(getIntent().getStringExtra("mainpage").equals("article_list")){
                        mainpage = "home";
                    }else if(getIntent().getStringExtra("mainpage").equals("article_detail")){
                        mainpage = "article_list";
                    }
                    returnIntent.putExtra("mainpage", mainpage);
                    // setResult must run before finish below, or the caller would not receive the
                    // mainpage extra.
                    setResult(RESULT_OK, returnIntent);
                }
                this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Unlike the up button, this branch starts MainActivity without clearing the task.
        if(getIntent().getBooleanExtra("GO_HOME", false)){
            startActivity(new Intent(this, MainActivity.class));
            ArticleDetailActivity.this.finish();
        } else {
            Intent returnIntent = new Intent();
            String mainpage = "";
            if(getIntent().getStringExtra("mainpage").equals("article_list")){
                mainpage = "home";
            }else if(getIntent().getStringExtra("mainpage").equals("article_detail")){
                mainpage = "article_list";
            }
            returnIntent.putExtra("mainpage", mainpage);
            setResult(RESULT_OK, returnIntent);
        }
        // The result is set first because super.onBackPressed finishes the activity and delivers
        // it.
        super.onBackPressed();
    }

    /**
     * Left empty; this screen has no tabs to change.
     */
    @Override
    public void setTabsAndToolbar(Constant.ScreenID screenId) {

    }

    /**
     * Left empty; this screen does nothing when success data is reported.
     */
    @Override
    public void sendSuccessData() {

    }

    /**
     * Opens MainActivity with category 9 and mainpage "article_detail", copying POSITION, IDX and
     * GO_HOME from this activity's own intent. Only the eight ids in the switch start
     * MainActivity; any other screen id builds the intent and then drops it.
     */
    @Override
    public void navigateToScreen(Constant.ScreenID screenId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("mainpage", "article_detail");
        intent.putExtra("category_id", "9");
        intent.putExtra("category_name", getResources().getString(R.string.baydin_good_number_color));
        intent.putExtra("POSITION", getIntent().getIntExtra("POSITION", 1));
        intent.putExtra("IDX", getIntent().getIntExtra("IDX", 0));
        intent.putExtra("GO_HOME", getIntent().getBooleanExtra("GO_HOME", false));

        switch (screenId){
            case ASK_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.ASK_SCREEN);
                startActivity(intent);
                break;
            case BABY_NAMING_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.BABY_NAMING_SCREEN);
                startActivity(intent);
                break;
            case BUSINESS_NAMING_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.BUSINESS_NAMING_SCREEN);
                startActivity(intent);
                break;
            case CHOOSE_GOOD_DAY_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.CHOOSE_GOOD_DAY_SCREEN);
                startActivity(intent);
                break;
            case DAILY_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.DAILY_SCREEN);
                startActivity(intent);
                break;
            case ANSWER_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.ANSWER_SCREEN);
                startActivity(intent);
                break;
            case TAROT_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.TAROT_SCREEN);
                startActivity(intent);
                break;
            case ALL_ASTROLOGERS_SCREEN:
                intent.putExtra("screenId", Constant.ScreenID.ALL_ASTROLOGERS_SCREEN);
                startActivity(intent);
                break;
        }
    }

    /**
     * This overload is a no-op; the passed intent is ignored.
     */
    @Override
    public void navigateToScreen(Constant.ScreenID screenId, Intent intent) {

    }
}
