/*
 * Maps this app's data-binding layouts to their binding classes and back again. A static table
 * turns each R.layout resource id into a local number from 1 to 20. getDataBinder switches on that
 * number, checks the root view's tag against the expected "layout/<name>_0" string and constructs
 * the matching binding. getLayoutId does the reverse lookup from a tag string to a resource id,
 * and convertBrIdToString turns a numeric binding variable id into its name. All tables are filled
 * in static initializers when their class loads, so lookups need no setup call first.
 */
package com.bit.mintheinkha;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.databinding.ActivityAstrologerReviewBindingImpl;
import com.bit.mintheinkha.databinding.ActivityBaganPayBindingImpl;
import com.bit.mintheinkha.databinding.ActivityCreateBookingBindingImpl;
import com.bit.mintheinkha.databinding.ActivityLiveBookingListBindingImpl;
import com.bit.mintheinkha.databinding.ActivityRepayQuestionBindingImpl;
import com.bit.mintheinkha.databinding.ActivitySplashBindingImpl;
import com.bit.mintheinkha.databinding.ActivityTarotCardChoosingBindingImpl;
import com.bit.mintheinkha.databinding.ActivityWebBrowserBindingImpl;
import com.bit.mintheinkha.databinding.DialogSubscriptionPaymentBindingImpl;
import com.bit.mintheinkha.databinding.FragmentAskQuestionsBindingImpl;
import com.bit.mintheinkha.databinding.FragmentCalendarBindingImpl;
import com.bit.mintheinkha.databinding.FragmentNotificationDetailBindingImpl;
import com.bit.mintheinkha.databinding.FragmentOtherSubscriptionBindingImpl;
import com.bit.mintheinkha.databinding.FragmentProfileBindingImpl;
import com.bit.mintheinkha.databinding.FragmentSmsSubscriptionBindingImpl;
import com.bit.mintheinkha.databinding.FragmentSubscriptionBindingImpl;
import com.bit.mintheinkha.databinding.FragmentSubscriptionPaymentBindingImpl;
import com.bit.mintheinkha.databinding.FragmentWebBrowserBindingImpl;
import com.bit.mintheinkha.databinding.LayoutEditProfileBindingImpl;
import com.bit.mintheinkha.databinding.TabHomeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every method answers from the static tables below, so results do
 * not depend on which instance is called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
     * stay free to mean "not one of these layouts". Each number must be unique and must match its
     * case label in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYASTROLOGERREVIEW = 1;
    private static final int LAYOUT_ACTIVITYBAGANPAY = 2;
    private static final int LAYOUT_ACTIVITYCREATEBOOKING = 3;
    private static final int LAYOUT_ACTIVITYLIVEBOOKINGLIST = 4;
    private static final int LAYOUT_ACTIVITYREPAYQUESTION = 5;
    private static final int LAYOUT_ACTIVITYSPLASH = 6;
    private static final int LAYOUT_ACTIVITYTAROTCARDCHOOSING = 7;
    private static final int LAYOUT_ACTIVITYWEBBROWSER = 8;
    private static final int LAYOUT_DIALOGSUBSCRIPTIONPAYMENT = 9;
    private static final int LAYOUT_FRAGMENTASKQUESTIONS = 10;
    private static final int LAYOUT_FRAGMENTCALENDAR = 11;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAIL = 12;
    private static final int LAYOUT_FRAGMENTOTHERSUBSCRIPTION = 13;
    private static final int LAYOUT_FRAGMENTPROFILE = 14;
    private static final int LAYOUT_FRAGMENTSMSSUBSCRIPTION = 15;
    private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 16;
    private static final int LAYOUT_FRAGMENTSUBSCRIPTIONPAYMENT = 17;
    private static final int LAYOUT_FRAGMENTWEBBROWSER = 18;
    private static final int LAYOUT_LAYOUTEDITPROFILE = 19;
    private static final int LAYOUT_TABHOMEFRAGMENT = 20;

    /**
     * Keyed by R.layout resource id and valued by the local numbers above. The capacity of 20
     * equals the number of entries put in the static block. Adding a layout takes a constant, an
     * entry here, a switch case and an InnerLayoutIdLookup entry, all kept in step.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Example: R.layout.fragment_profile is stored with value 14, which getDataBinder's switch
        // turns into a FragmentProfileBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_astrologer_review, LAYOUT_ACTIVITYASTROLOGERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bagan_pay, LAYOUT_ACTIVITYBAGANPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_booking, LAYOUT_ACTIVITYCREATEBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_booking_list, LAYOUT_ACTIVITYLIVEBOOKINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repay_question, LAYOUT_ACTIVITYREPAYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tarot_card_choosing, LAYOUT_ACTIVITYTAROTCARDCHOOSING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_browser, LAYOUT_ACTIVITYWEBBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_payment, LAYOUT_DIALOGSUBSCRIPTIONPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_questions, LAYOUT_FRAGMENTASKQUESTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_detail, LAYOUT_FRAGMENTNOTIFICATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_subscription, LAYOUT_FRAGMENTOTHERSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_subscription, LAYOUT_FRAGMENTSMSSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_payment, LAYOUT_FRAGMENTSUBSCRIPTIONPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_browser, LAYOUT_FRAGMENTWEBBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_profile, LAYOUT_LAYOUTEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_home_fragment, LAYOUT_TABHOMEFRAGMENT);
    }

    /**
     * Returns a new list on each call, holding one freshly made mapper from the androidx data
     * binding base adapters package. The capacity of 1 matches that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single inflated layout root. It translates layoutId to the local
     * number, requires a non-null tag on the view, and then, in the matching case, requires the
     * tag to equal that layout's "layout/<name>_0" string before passing the component and view to
     * the binding's constructor. A layoutId that is not in the table gives null rather than an
     * exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown resource id comes back as 0 from SparseIntArray.get, which the next test
        // treats as not handled here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts. A null tag there throws RuntimeException
            // instead of returning null, so a root view without its tag fails at once.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local number from 1 to 20 has a case, and every case either returns or throws.
            // Control therefore reaches the final return null only when layoutId was unknown.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYASTROLOGERREVIEW: {
                    // equals is called on the literal, so a non-String tag simply compares unequal
                    // instead of failing differently. Example: a view tagged
                    // "layout/activity_splash_0" passed with R.layout.activity_astrologer_review
                    // fails this test and throws below.
                    if ("layout/activity_astrologer_review_0".equals(tag)) {
                        return new ActivityAstrologerReviewBindingImpl(component, view);
                    }
                    // The message carries the tag actually received, which makes a mismatch
                    // between layoutId and the view visible. The other cases follow the same
                    // check-then-throw shape with their own literal.
                    throw new IllegalArgumentException("The tag for activity_astrologer_review is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBAGANPAY: {
                    if ("layout/activity_bagan_pay_0".equals(tag)) {
                        return new ActivityBaganPayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bagan_pay is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATEBOOKING: {
                    if ("layout/activity_create_booking_0".equals(tag)) {
                        return new ActivityCreateBookingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_booking is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVEBOOKINGLIST: {
                    if ("layout/activity_live_booking_list_0".equals(tag)) {
                        return new ActivityLiveBookingListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_booking_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREPAYQUESTION: {
                    if ("layout/activity_repay_question_0".equals(tag)) {
                        return new ActivityRepayQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_repay_question is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTAROTCARDCHOOSING: {
                    if ("layout/activity_tarot_card_choosing_0".equals(tag)) {
                        return new ActivityTarotCardChoosingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tarot_card_choosing is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBBROWSER: {
                    if ("layout/activity_web_browser_0".equals(tag)) {
                        return new ActivityWebBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSUBSCRIPTIONPAYMENT: {
                    if ("layout/dialog_subscription_payment_0".equals(tag)) {
                        return new DialogSubscriptionPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_subscription_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTASKQUESTIONS: {
                    if ("layout/fragment_ask_questions_0".equals(tag)) {
                        return new FragmentAskQuestionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ask_questions is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALENDAR: {
                    if ("layout/fragment_calendar_0".equals(tag)) {
                        return new FragmentCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNOTIFICATIONDETAIL: {
                    if ("layout/fragment_notification_detail_0".equals(tag)) {
                        return new FragmentNotificationDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOTHERSUBSCRIPTION: {
                    if ("layout/fragment_other_subscription_0".equals(tag)) {
                        return new FragmentOtherSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_other_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMSSUBSCRIPTION: {
                    if ("layout/fragment_sms_subscription_0".equals(tag)) {
                        return new FragmentSmsSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sms_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBSCRIPTION: {
                    if ("layout/fragment_subscription_0".equals(tag)) {
                        return new FragmentSubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSUBSCRIPTIONPAYMENT: {
                    if ("layout/fragment_subscription_payment_0".equals(tag)) {
                        return new FragmentSubscriptionPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subscription_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWEBBROWSER: {
                    if ("layout/fragment_web_browser_0".equals(tag)) {
                        return new FragmentWebBrowserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_browser is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEDITPROFILE: {
                    if ("layout/layout_edit_profile_0".equals(tag)) {
                        return new LayoutEditProfileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_edit_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_TABHOMEFRAGMENT: {
                    if ("layout/tab_home_fragment_0".equals(tag)) {
                        return new TabHomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_home_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Multi-root variant of getDataBinder. For a known layout it checks only that the first view
     * has a tag, throwing RuntimeException if not, and then returns null anyway, because no layout
     * in this table has a case here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as in the single-view method; an unknown layout skips the tag check
        // entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: it turns a root tag string into its R.layout id.
     * Example: "layout/fragment_calendar_0" gives R.layout.fragment_calendar, while any string
     * absent from InnerLayoutIdLookup, such as one without the "_0" suffix, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is answered with 0 up front, the same not-found value returned below.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only after the null test, because HashMap.get returns null for a missing key and
        // unboxing that null would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up the name of a binding variable id. Ids 0 to 4 give a name, and any other id gives
     * null because SparseArray.get returns null for absent keys. Example: 3 gives "question" and 7
     * gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Static table from binding variable ids to their names, read by convertBrIdToString in this
     * file. The private constructor blocks instances, so the table is reached through the class.
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 5 matches the five entries added in the static block.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Id 0 holds the entry named "_all"; the remaining names use ids 1 to 4.
            sKeys.put(0, "_all");
            sKeys.put(1, "enabled");
            sKeys.put(2, "handlers");
            sKeys.put(3, "question");
            sKeys.put(4, "user");
        }

        /**
         * Prevents instantiation from outside; only the static map is used.
         */
        private InnerBrLookup() {}
    }

    /**
     * String-keyed counterpart of INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact literal that
     * getDataBinder compares against, so this map, that table and the switch must change together
     * when a layout is added or renamed.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Holds one entry per layout, twenty in all, each valued by the same R.layout id used as a
         * key in INTERNAL_LAYOUT_ID_LOOKUP.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // Keys follow the pattern "layout/" plus the layout name plus "_0", the same form
            // getDataBinder requires on a root view's tag.
            sKeys.put("layout/activity_astrologer_review_0", com.bit.mintheinkha.R.layout.activity_astrologer_review);
            sKeys.put("layout/activity_bagan_pay_0", com.bit.mintheinkha.R.layout.activity_bagan_pay);
            sKeys.put("layout/activity_create_booking_0", com.bit.mintheinkha.R.layout.activity_create_booking);
            sKeys.put("layout/activity_live_booking_list_0", com.bit.mintheinkha.R.layout.activity_live_booking_list);
            sKeys.put("layout/activity_repay_question_0", com.bit.mintheinkha.R.layout.activity_repay_question);
            sKeys.put("layout/activity_splash_0", com.bit.mintheinkha.R.layout.activity_splash);
            sKeys.put("layout/activity_tarot_card_choosing_0", com.bit.mintheinkha.R.layout.activity_tarot_card_choosing);
            sKeys.put("layout/activity_web_browser_0", com.bit.mintheinkha.R.layout.activity_web_browser);
            sKeys.put("layout/dialog_subscription_payment_0", com.bit.mintheinkha.R.layout.dialog_subscription_payment);
            sKeys.put("layout/fragment_ask_questions_0", com.bit.mintheinkha.R.layout.fragment_ask_questions);
            sKeys.put("layout/fragment_calendar_0", com.bit.mintheinkha.R.layout.fragment_calendar);
            sKeys.put("layout/fragment_notification_detail_0", com.bit.mintheinkha.R.layout.fragment_notification_detail);
            sKeys.put("layout/fragment_other_subscription_0", com.bit.mintheinkha.R.layout.fragment_other_subscription);
            sKeys.put("layout/fragment_profile_0", com.bit.mintheinkha.R.layout.fragment_profile);
            sKeys.put("layout/fragment_sms_subscription_0", com.bit.mintheinkha.R.layout.fragment_sms_subscription);
            sKeys.put("layout/fragment_subscription_0", com.bit.mintheinkha.R.layout.fragment_subscription);
            sKeys.put("layout/fragment_subscription_payment_0", com.bit.mintheinkha.R.layout.fragment_subscription_payment);
            sKeys.put("layout/fragment_web_browser_0", com.bit.mintheinkha.R.layout.fragment_web_browser);
            sKeys.put("layout/layout_edit_profile_0", com.bit.mintheinkha.R.layout.layout_edit_profile);
            sKeys.put("layout/tab_home_fragment_0", com.bit.mintheinkha.R.layout.tab_home_fragment);
        }

        /**
         * No instance can be created from outside; callers reach sKeys through the class itself.
         */
        private InnerLayoutIdLookup() {}
    }
}
