/*
 * Turns a deep-link path into a screen launch and then finishes the hosting activity so the target
 * replaces it. Paths containing "/astrologer/detail" are matched by substring, and all others by
 * an exact switch. Several paths open MainActivity with guidepath 1 and a numeric position.
 * Unknown paths, and a null path, data or missing article id, open a plain MainActivity.
 */
package com.bit.mintheinkha.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bit.mintheinkha.activities.ArticleDetailActivity;
import com.bit.mintheinkha.activities.ArticleListActivity;
import com.bit.mintheinkha.activities.AstrologerDetailActivity;
import com.bit.mintheinkha.activities.AstrologerListActivity;
import com.bit.mintheinkha.activities.LiveBookingListActivity;
import com.bit.mintheinkha.activities.MainActivity;
import com.bit.mintheinkha.preferences.Prefs;

public class DynamicLinkReload {

    /**
     * Both launches the next screen and is finished after each navigation.
     */
    public final Activity activity;

    public DynamicLinkReload(Activity activity) {
        this.activity = activity;
    }

    /**
     * Callers in this class pass positions 11 to 15.
     */
    public final void gotoAskBaydinScreens(Integer position) {
        Intent intent = MainActivity.newIntent(activity, false);
        intent.putExtra("guidepath", 1);
        //use position to case swicth
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task before it
        // receives these extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Finishing the link activity keeps Back from returning to it.
        activity.finish();
    }


    /**
     * path is compared with whole paths that start with "/". Any path containing
     * "/astrologer/detail" opens the detail screen with the last segment of data as its id.
     */
    public void gotoPage(String path, Uri data) {
        try {

            // Because this is a substring match, "/x/astrologer/detail/42" also matches, and the
            // id comes from data, so a link ending in "/42" passes the String "42".
            if (path.contains("/astrologer/detail")){
                String id = data.getLastPathSegment();
                Intent intent = new Intent(activity, AstrologerDetailActivity.class);
                intent.putExtra("id", id);
                activity.startActivity(intent);
                activity.finish();
            }
            else {
                // A null path never reaches this switch, because path.contains above throws first
                // and the catch below handles it.
                switch (path) {

                    case "/mtk_booking":
                        Intent intent = new Intent(activity, LiveBookingListActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case "/mtk_question/child":
                    case "/mtk_question/general":
                    case "/mtk_question/business":
                    case "/mtk_question/gooday":
                    case "/mtk_question/tarot":
                        int position;
                        // The five paths share one case; for example "/mtk_question/gooday" gives
                        // 14, and "/mtk_question/tarot" matches none of the checks and gets 15.
                        if (path.contains("/child"))
                            position = 12;
                        else if (path.contains("/business"))
                            position = 13;
                        else if (path.contains("/gooday"))
                            position = 14;
                        else if (path.contains("/general"))
                            position = 11;
                        else
                            position = 15;
                        gotoAskBaydinScreens(position);
                        break;
                    case "/articles_by_category":
                        // Either query parameter may be null and is passed on unchanged.
                        Intent articlesIntent = ArticleListActivity.newIntent(activity, "mainpage",
                                data.getQueryParameter("category_id"), data.getQueryParameter("category_name"));
                        articlesIntent.putExtra("goHome", true);
                        activity.startActivity(articlesIntent);
                        activity.finish();
                        break;
                    case "/astrologer":
                        activity.startActivity(new Intent(activity, AstrologerListActivity.class));
                        activity.finish();
                        break;
                    case "/article_detail":
                        // The list is cleared before article_id is parsed, so a bad id still
                        // leaves it null before the fallback runs.
                        Prefs.setArticleIdList(null);
                        activity.startActivity(ArticleDetailActivity.newIntent(activity, "", "",
                                0, Integer.parseInt(data.getQueryParameter("article_id")), true, "mainpage"));
                        activity.finish();
                        break;
                    case "/article": // run 10
                        // This reuses the variable declared in the "/mtk_booking" case, whose
                        // scope covers the whole switch; it must be assigned here because that
                        // earlier assignment does not run on this path.
                        intent = MainActivity.newIntent(activity, false);
                        intent.putExtra("guidepath", 1);
                        intent.putExtra("position", 10);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case "/subscription": // run 9
                        intent = MainActivity.newIntent(activity, false);
                        intent.putExtra("guidepath", 1);
                        intent.putExtra("position", 9);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case "/yearly": // run 4
                        intent = MainActivity.newIntent(activity, false);
                        intent.putExtra("guidepath", 1);
                        intent.putExtra("position", 4);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case "/weekly_baydin": // run 5
                        intent = MainActivity.newIntent(activity, false);
                        intent.putExtra("guidepath", 1);
                        intent.putExtra("position", 5);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    // Any other exact path, including "/" and "", opens MainActivity with no
                    // extras.
                    default:
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        activity.finish();
                        break;
                }
            }

        } catch (NullPointerException | NumberFormatException e) {
            // A NullPointerException anywhere above, such as from a null path or data, or a
            // missing or non-numeric article_id falls back to a plain MainActivity.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
