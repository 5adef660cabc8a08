/*
 * Turns an incoming deep-link URI into a screen launch, then finishes itself so it never stays on
 * the back stack. If no login type is stored, the link path goes to LogInActivity. Otherwise
 * astrologer-detail links are matched by substring, and every other path is matched exactly in a
 * switch. Most cases reopen MainActivity with "guidepath" 1 and a path-specific "position",
 * sharing the launch code in gotoAskBaydinScreens for positions 11 to 15. A NullPointerException
 * or NumberFormatException raised while routing sends the user to MainActivity instead.
 */
package com.bit.mintheinkha.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bit.mintheinkha.preferences.Prefs;
import com.bit.mintheinkha.util.PreferenceSingleton;

public class DynamicLinkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupEdgeToEdge(null, true);
        setTitle("Article");
        Uri data = getIntent().getData();
        // getPath drops the query string, so "/article_detail?article_id=7" is matched as
        // "/article_detail" and its parameters are read later from data.
        String url = data.getPath();

        // Not logged in yet: pass the link path on to the login screen
        if (PreferenceSingleton.newInstance(this).getString("logintype").equals("")) {
            // LogInActivity gets only the path under the "path" extra; query parameters are not
            // forwarded.
            startActivity(new Intent(getBaseContext(), LogInActivity.class).putExtra("path", url));
            finish();
            return;
        }

            try {
                // This is checked before the switch because the path ends in an id segment that no
                // exact case could match. For example, "/astrologer/detail/42" gives id "42",
                // which is passed on as a string.
                if (url.contains("/astrologer/detail")) {
                    String id = data.getLastPathSegment();
                    Intent intent = new Intent(this, AstrologerDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Matching is exact and case-sensitive, so "/article/" or "/Article" falls to the
                // default case and opens MainActivity.
                switch (url) {
                    case "/article_detail":
                        gotoArticleDetail(data);
                        break;
                    case "/articles_by_category":
                        // Category id and name come straight from the query string, and "goHome"
                        // is always true for this route.
                        Intent intent = ArticleListActivity.newIntent(this, "mainpage", data.getQueryParameter("category_id"),
                                data.getQueryParameter("category_name"));
                        intent.putExtra("goHome", true);
                        startActivity(intent);
                        finish();
                        break;
                    case "/mtk_booking":
                        startActivity(new Intent(this, LiveBookingListActivity.class));
                        finish();
                        break;
                    case "/subscription":
                        // The four MainActivity routes differ only in "position": subscription 9,
                        // yearly 4, weekly_baydin 5 and article 10. NEW_TASK together with
                        // CLEAR_TOP lets an existing MainActivity be reused instead of stacking a
                        // copy.
                        Intent mainIntent = MainActivity.newIntent(this, false);
                        mainIntent.putExtra("guidepath", 1);
                        mainIntent.putExtra("position", 9);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainIntent);
                        finish();
                        break;
                    case "/yearly":
                        Intent yearlyIntent = MainActivity.newIntent(this, false);
                        yearlyIntent.putExtra("guidepath", 1);
                        yearlyIntent.putExtra("position", 4);
                        yearlyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        yearlyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(yearlyIntent);
                        finish();
                        break;
                    case "/weekly_baydin":
                        Intent weeklyIntent = MainActivity.newIntent(this, false);
                        weeklyIntent.putExtra("guidepath", 1);
                        weeklyIntent.putExtra("position", 5);
                        weeklyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        weeklyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(weeklyIntent);
                        finish();
                        break;
                    case "/article":
                        Intent articleIntent = MainActivity.newIntent(this, false);
                        articleIntent.putExtra("guidepath", 1);
                        articleIntent.putExtra("position", 10);
                        articleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        articleIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(articleIntent);
                        finish();
                        break;
                    // The five question paths map to positions 11 to 15 in order: general, child,
                    // business, gooday, tarot.
                    case "/mtk_question/general":
                        gotoAskBaydinScreens(11);
                        break;
                    case "/mtk_question/child":
                        gotoAskBaydinScreens(12);
                        break;
                    case "/mtk_question/business":
                        gotoAskBaydinScreens(13);
                        break;
                    case "/mtk_question/gooday":
                        gotoAskBaydinScreens(14);
                        break;
                    case "/mtk_question/tarot":
                        gotoAskBaydinScreens(15);
                        break;
                    case "/astrologer":
                        startActivity(new Intent(this, AstrologerListActivity.class));
                        finish();
                        break;
                    default:
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                        break;
                }
            }catch (NullPointerException | NumberFormatException e){
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

    }
     /**
      * Builds the same MainActivity intent and flags as the subscription-style cases, with the
      * caller's position, then finishes this activity.
      */
     public final void gotoAskBaydinScreens(Integer position){
         Intent mainIntent = MainActivity.newIntent(this, false);
         mainIntent.putExtra("guidepath", 1);
         mainIntent.putExtra("position", position);
         mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(mainIntent);
         finish();
    }
    public final void gotoArticleDetail(Uri data){
        // Defaults to true only when the launching intent has no extras at all. If extras exist
        // but lack "goHome", getBoolean returns false.
        boolean goHome = true;
        if(getIntent().getExtras() != null) {
            goHome = getIntent().getExtras().getBoolean("goHome");
        }
        Prefs.setArticleIdList(null);
            // article_id must be a decimal integer. Integer.parseInt throws NumberFormatException
            // for a missing or non-numeric value, and the handler in onCreate catches that and
            // opens MainActivity.
            Intent intent = ArticleDetailActivity.newIntent(this, "", "", 0,
                    Integer.parseInt(data.getQueryParameter("article_id")) , goHome,"mainpage");
            startActivity(intent);
            finish();
    }
}
