/*
 * Acts as one adapter for many callback interfaces. Each override casts target to the type it
 * needs, then either forwards to it or runs screen logic on that object's public fields. Only test
 * and execute read classId. Every other method relies on target alone, so a mismatched callback
 * throws ClassCastException. The callbacks handle input-method content commits, list clicks and
 * refreshes, OTP entry, payment choice, social login results, persistence critical sections and
 * player metadata events. No state is kept beyond the two constructor values.
 */
package androidx.core.util

import android.app.Activity
import android.app.SharedElementCallback
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bit.mintheinkha.R
import com.bit.mintheinkha.activities.AstrologerDetailActivity
import com.bit.mintheinkha.activities.AstrologerReviewsActivity
import com.bit.mintheinkha.activities.LiveBookingListActivity
import com.bit.mintheinkha.activities.MptOtpWaitingActivity
import com.bit.mintheinkha.activities.TarotCardChoosingActivity
import com.bit.mintheinkha.adapters.BookingScheduleParentAdapter
import com.bit.mintheinkha.adapters.LiveBookingAdapter
import com.bit.mintheinkha.adapters.NotificationAdapter
import com.bit.mintheinkha.adapters.TarotCardAdapter
import com.bit.mintheinkha.adapters.UnsubscribeParentAdapter
import com.bit.mintheinkha.customview.CustomTextView
import com.bit.mintheinkha.delegates.OTPReceiveListener
import com.bit.mintheinkha.delegates.OnClickAstrologerListener
import com.bit.mintheinkha.fragments.GetBookingScheduleDialog
import com.bit.mintheinkha.fragments.NotificationFragment
import com.bit.mintheinkha.fragments.SubscriptionChoosePaymentFragment
import com.bit.mintheinkha.fragments.SubscriptionPaymentDialog
import com.bit.mintheinkha.fragments.TabHomeFragment
import com.bit.mintheinkha.fragments.UnsubscribeFragment
import com.bit.mintheinkha.models.LogInObj
import com.bit.mintheinkha.models.PostContent
import com.bit.mintheinkha.models.liveBooking.BookingInfo
import com.bit.mintheinkha.models.subscription.ResultArray
import com.bit.mintheinkha.models.tarot.Card
import com.bit.mintheinkha.preferences.Prefs
import com.bit.mintheinkha.presenters.LogInPresenter
import com.bit.mintheinkha.util.Constant
import com.bit.mintheinkha.util.PreferenceSingleton
import com.bit.mintheinkha.util.Util
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.encoders.EncodingException
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One class serves many callbacks; classId and target decide what each of them does.
open class PredicateLambda1 constructor(
    private val target: Any,
    private val classId: Int
) : androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener, Predicate<Any?>, InputConnectionCompat.OnCommitContentListener, OnSuccessListener<Any?>, SwipeRefreshLayout.OnRefreshListener, LiveBookingAdapter.OnJoinListener, OTPReceiveListener, TarotCardAdapter.OnClickTarotListener, BookingScheduleParentAdapter.OnClickListener, NotificationAdapter.OnClickListener, SubscriptionPaymentDialog.OnClickPaymentListener, OnClickAstrologerListener, UnsubscribeParentAdapter.OnClickListener, GraphRequest.GraphJSONObjectCallback, LoginClient.OnCompletedListener, ActivityResultCallback<Any?>, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?> {
    override fun test(t: Any?): Boolean {
        // classId 0 tests target.equals(t), and 2 negates target used as a Predicate. Any other id
        // treats target as a java.util.function.Predicate of ClipData.Item and casts t, so input
        // that is not an Item throws.
        when (classId) {
            0 -> return target == t
            2 -> return !(target as Predicate<Any?>).test(t)
            else -> return (target as java.util.function.Predicate<ClipData.Item?>).test(t as ClipData.Item?)
        }
    }

    /**
     * Bridges the androidx listener to the framework listener held in target.
     */
    override fun onSharedElementsReady() {
        (target as SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    /**
     * Turns an input-method commit into a ContentInfoCompat payload and offers it to the target
     * View. It returns true only when performReceiveContent returns null, meaning nothing was left
     * unconsumed.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val ld = target as View
        var resultOpts = opts
        // The permission request and the extras entry happen only on API 25 or later, and only
        // when the grant-read flag bit is set. Otherwise opts passes through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (e: Exception) {
                    // A failed permission request reports the commit as not accepted and builds no
                    // payload.
                    return false
                }
                // The copy keeps the caller's Bundle untouched, and a null opts gets a fresh
                // Bundle.
                val inputContentInfoFmk = inputContentInfo.unwrap() as Parcelable?
                resultOpts = if (opts == null) {
                    Bundle()
                } else {
                    Bundle(opts)
                }
                // Stores the framework content info in the extras so receivers can fetch it from
                // the payload.
                resultOpts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    inputContentInfoFmk
                )
            }
        }
        // Wraps the single content URI in a ClipData that carries the commit's description.
        val clip = ClipData(
            inputContentInfo.description, ClipData.Item(
                inputContentInfo.contentUri
            )
        )
        val payload = ContentInfoCompat.Builder(
            clip, ContentInfoCompat.SOURCE_INPUT_METHOD
        ).setLinkUri(inputContentInfo.linkUri).setExtras(resultOpts).build()
        return ViewCompat.performReceiveContent(ld, payload) == null
    }

    /**
     * Forwards the success value unchanged to the Kotlin function in target and discards its
     * return value.
     */
    override fun onSuccess(t: Any?) {
        (target as Function1<Any?, Any?>).invoke(t)
    }

    /**
     * Resets page, end flag and scroll state before clearing the list and notifying the adapter,
     * then requests page 1. Each !! throws if the activity has not yet set that field.
     */
    override fun onRefresh() {
        val act = target as AstrologerReviewsActivity
        act.page = 1
        act.isShowNoMoreData = false
        act.scrollListener!!.resetState()
        act.reviewList!!.clear()
        act.adapter!!.notifyDataSetChanged()
        act.presenter!!.getReviews(act.url, act.astrologerId, act.page)
    }

    /**
     * Shows the loading dialog, then sends the stored user id with the booking's id and date. The
     * endpoint comes from the client_token preference, with a built-in fallback.
     */
    override fun onJoin(b: BookingInfo) {
        val act = target as LiveBookingListActivity
        act.loading!!.show(act.supportFragmentManager, "")
        val obj = JsonObject()
        obj.addProperty("user_id", act.pref!!.getString("userid", ""))
        obj.addProperty("booking_id", b.bookingId)
        obj.addProperty("booking_date", b.bookingDate)
        // This overload sends the string as the body with the parsed application/json media type.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), obj.toString())
        act.presenter!!.getChannelAndToken(
            act.pref!!.getString(
                "client_token",
                "https://api.example/booking/client_join_call"
            ), requestBody
        )
    }

    override fun onOTPReceived(messagebody: String) {
        val act = target as MptOtpWaitingActivity
        // Uses the length of act.otpMessage as an offset, keeps the next 6 characters and strips
        // non-digits. For example, an offset of 10 keeps characters 10 to 15, and a slice "12 345"
        // becomes "12345".
        val otp = messagebody.substring(act.otpMessage.length, act.otpMessage.length + 6)
            .replace("[^0-9]".toRegex(), "")
        act.otpnumber!!.setText(otp)
        val content = PostContent()
        content.fbId = act.logInObj!!.fbid
        content.gplusId = act.logInObj!!.gplus
        // The code is read back from the text field, so it holds whatever the field contains after
        // setText.
        content.otpCode = act.otpnumber!!.text.toString()
        content.type = "Question_OTP"
        content.phone = act.phonenumber
        Util.logOTPRetrieveEvent(act, content)
    }

    override fun onClickTarot(card: Card) {
        val act = target as TarotCardChoosingActivity
        // The placeholder shows until the card image loads.
        Picasso.get().load(card.image).placeholder(R.drawable.amulet182x183)
            .into(act.binding.ivTarot)
        act.binding.ivTarot.visibility = View.VISIBLE
        act.binding.ivTarot.animation = act.flipAnim
        // Only one listener can sit on the shared flipAnim, so this replaces any earlier one. The
        // grid is hidden and the card's name and behavior shown only when the animation ends.
        act.flipAnim.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    act.binding.layoutCards.visibility = View.GONE
                    act.binding.tvTitle.text = card.name
                    act.binding.tvDescription.text = card.behavior
                    act.binding.layoutResult.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
    }

    override fun onClick(startTime: String, endTime: String) {
        val topFragment = target as GetBookingScheduleDialog
        // Passes the chosen slot to the dialog's listener before dismissing the dialog.
        topFragment.listener.onScheduleClick(startTime, endTime)
        topFragment.dismiss()
    }

    override fun onClick(idx: Int?) {
        val fragment = target as NotificationFragment
        // Adds notificationId to the host activity's own Intent rather than a new one, so the
        // extra stays on that Intent.
        val nIntent = fragment.mActivity!!.intent
        nIntent.putExtra("notificationId", idx)
        fragment.anInterface!!.navigateToScreen(
            Constant.ScreenID.NOTIFICATION_DETAIL_SCREEN,
            nIntent
        )
    }

    /**
     * Builds a confirmation dialog. The unsubscribe API call runs only on OK, using the provider
     * preference (default "mpt"), 1, type and dayIdx.
     */
    override fun onUnsubscribe(dayIdx: Int?, type: String?) {
        val fragment = target as UnsubscribeFragment
        val aBuilder = AlertDialog.Builder(fragment.mActivity!!)
        val aView: View =
            LayoutInflater.from(fragment.mActivity).inflate(R.layout.dialog_daily_fortune_unsubscribe_sure, null)
        val title = aView.findViewById<CustomTextView>(R.id.tv_title)
        val btnOk = aView.findViewById<Button>(R.id.btn_ok)
        val btnCancel = aView.findViewById<Button>(R.id.btn_cancel)
        // Title and buttons switch font only when the stored font preference equals FONT_ZAWGYI,
        // ignoring case.
        if (fragment.pref!!.getString("FONT_ZAWGYI", "").equals("FONT_ZAWGYI", ignoreCase = true)) {
            title.typeface = Util.ChangeTitleFont(fragment.mActivity)
            btnOk.typeface = Util.ChangeTitleFont(fragment.mActivity)
            btnCancel.typeface = Util.ChangeTitleFont(fragment.mActivity)
        }
        // With cancel disabled, only the two buttons close the dialog.
        aBuilder.setCancelable(false)
        aBuilder.setView(aView)
        val aDialog = aBuilder.create()
        aDialog.show()
        btnOk.setOnClickListener {
            fragment.presenter!!.callAPI(fragment.pref!!.getString("provider", "mpt"), 1, type, dayIdx)
            aDialog.dismiss()
        }
        btnCancel.setOnClickListener { aDialog.dismiss() }
    }

    override fun onClickAstrologer(id: String) {
        val topFragment = target as TabHomeFragment
        // The detail screen receives the astrologer id and a mainpage marker in its extras.
        val intent = Intent(topFragment.mActivity, AstrologerDetailActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("mainpage", "astrologer_detail")
        topFragment.mActivity!!.startActivity(intent)
    }

    override fun onClickPayment(item: ResultArray) {
        val fragment = target as SubscriptionChoosePaymentFragment
        // The label shows item.msg in the title font whatever branch follows.
        fragment.binding!!.tvPayment.text = item.msg
        fragment.binding!!.tvPayment.typeface = Util.ChangeTitleFont(fragment.mActivity)
        // For this special idx, paymentId is picked by a substring of the name. If neither
        // substring matches, paymentId keeps its previous value. Any other idx is used directly.
        if (item.idx == "282828") {
            if (item.name.contains("ooredoo")) {
                fragment.paymentId = "88888"
            } else if (item.name.contains("Mytel")) {
                fragment.paymentId = "44444"
            }
        } else {
            fragment.paymentId = item.idx
        }
    }

    /**
     * Builds a LogInObj from the Graph user object and the raw response and persists it along with
     * flat preference fields. It then reports success and only afterwards parses the birthday, so
     * a missing birthday still completes login.
     */
    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        val loginView = (target as LogInPresenter).loginview!!
        val settings = loginView.contexts!!.getSharedPreferences("pref", Context.MODE_PRIVATE)
        val logInObj = LogInObj()
        var userId = ""
        var userName = ""
        var gender: String? = ""
        // Each field is read in its own try, so a missing key or a null object leaves that one
        // field at its default instead of aborting.
        try {
            userId = `object`!!.getString("id")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        try {
            userName = `object`!!.getString("name")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        try {
            gender = response!!.jsonObject!!.getString("gender")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        // Address fields are set from a parsed location object, and a missing location key clears
        // them. A location that is present but unparseable leaves them unset.
        if (response!!.jsonObject != null && response.jsonObject!!.has("location")) {
            var location: JSONObject? = null
            try {
                location = response.jsonObject!!.getJSONObject("location")
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            if (location != null) {
                try {
                    val address = location.getString("name")
                    val facebookAddressId = location.getString("id")
                    logInObj.address = address
                    logInObj.facebookAddressId = facebookAddressId
                } catch (e: Exception) {
                    logInObj.address = ""
                    logInObj.facebookAddressId = ""
                }
            }
        } else {
            logInObj.address = ""
            logInObj.facebookAddressId = ""
        }
        // Reads name and id from the user object a second time, this time for the stored LogInObj.
        try {
            logInObj.fbusername = `object`!!.getString("name")
        } catch (e: Exception) {
            logInObj.fbusername = ""
        }
        try {
            logInObj.fbid = `object`!!.getString("id")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logInObj.gplus = ""
        try {
            logInObj.email = `object`!!.getString("email")
        } catch (e: Exception) {
            logInObj.email = ""
        }
        var imageURL = ""
        try {
            // The picture URL is built from userId as read above.
            imageURL = "https://graph.facebook.com/$userId/picture?type=large"
        } catch (ignored: Exception) {
        }
        logInObj.fbProfile = imageURL
        // The object and login type go to PreferenceSingleton, while the flat fields below go to
        // the "pref" SharedPreferences file.
        PreferenceSingleton.newInstance(loginView.contexts)!!
            .putObject("fbloginobj", logInObj)
        PreferenceSingleton.newInstance(loginView.contexts)!!
            .putString("logintype", "facebook")
        // Each key gets its own editor, and apply writes it asynchronously.
        settings.edit().putString("userid", userId).apply()
        settings.edit().putBoolean("islogin", true).apply()
        settings.edit().putString("username", userName).apply()
        settings.edit().putString("email", "").apply()
        settings.edit().putString("logintype", "facebook").apply()
        settings.edit().putString("profilepic", imageURL).apply()
        settings.edit().putString("gender", gender).apply()
        loginView.onLogInSuccess()
        // Stores the raw birthday, then parses it as MM/dd/yyyy and saves it through Prefs as
        // dd/MM/yyyy, reordering month and day. Only JSONException is caught here.
        try {
            response.jsonObject!!.getString("birthday")
            val strDate = response.jsonObject!!.getString("birthday")
            PreferenceSingleton.newInstance(loginView.contexts)!!.putString("date", strDate)
            val date = Util.toDate(strDate, "MM/dd/yyyy")
            Prefs.setDOB(Util.fromDate(date, "dd/MM/yyyy"))
            PreferenceSingleton.newInstance(loginView.contexts)!!
                .putString("userbirydayfromfb", strDate)
        } catch (e: JSONException) {
            e.printStackTrace()
            // Sends the parse error message to Crashlytics as a log line.
            FirebaseCrashlytics.getInstance().log(e.message!!)
        }
    }

    override fun invoke(p: Any) {
        // As a ListenerSet event, this delivers target's metadata to each listener it is invoked
        // with.
        val metadata = target as MediaMetadata
        val listener = p as Player.Listener
        listener.onMediaMetadataChanged(metadata)
    }

    /**
     * classId 23 returns the loaded metrics, and any other id the cleanUp result.
     */
    override fun execute(): Any? {
        // Runs as the guard's critical section, and the value returned goes back to the guard's
        // caller.
        when(classId) {
            23 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
            else -> return (target as EventStore).cleanUp()
        }
    }

    /**
     * Forwards the result to the Kotlin function in target. A value that is not an ActivityResult
     * throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        (target as Function1<Any?, Any?>).invoke(result as ActivityResult?)
    }

    override fun onCompleted(result: LoginClient.Result) {
        val fragment = target as LoginFragment
        // Only CANCEL maps to RESULT_CANCELED. Every other code, errors included, maps to
        // RESULT_OK, and the full Result travels in the extras.
        val resultCode = if (result.code === LoginClient.Result.Code.CANCEL) Activity.RESULT_CANCELED else Activity.RESULT_OK
        val bundle = Bundle()
        bundle.putParcelable("com.facebook.LoginFragment:Result", result)
        val resultIntent = Intent()
        resultIntent.putExtras(bundle)
        val activity = fragment.activity
        // The result is set and the activity finished only while the fragment is attached to a
        // live activity. Otherwise the result is dropped.
        if (fragment.isAdded && activity != null) {
            activity.setResult(resultCode, resultIntent)
            activity.finish()
        }
    }
}
