/*
 * Combines a predicate that is true only for null with an easing interpolator chosen by classId. A
 * companion of static helpers reads Configuration color mode, Insets edges and PackageInfo signing
 * info, and casts untyped objects to framework types. test and getInterpolation are independent of
 * each other, and only interpolation reads classId.
 */
package androidx.core.util

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.Person
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.SigningInfo
import android.content.res.Configuration
import android.graphics.Insets
import android.os.LocaleList
import android.text.PrecomputedText
import android.view.ContentInfo
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.window.OnBackInvokedDispatcher
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.VelocityTrackerCompat
import androidx.core.view.ViewConfigurationCompat
import java.util.Objects

// test() checks for null; classId picks the easing curve of getInterpolation().
class PredicateLambda0 constructor(
    private val classId: Int
) : Predicate<Any?>, Interpolator {
    /**
     * For example, test(null) is true and test(0) is false.
     */
    override fun test(t: Any?): Boolean {
        return Objects.isNull(t)
    }

    /**
     * The input is widened to double for Easing and narrowed back to float.
     */
    override fun getInterpolation(v: Float): Float {
        // Ids 9 to 14 select named curves. Every other id, 0 and negatives included, falls through
        // to the spline curve.
        when(classId) {
            9  -> return Easing.getInterpolator("standard").get(v.toDouble()).toFloat()
            10 -> return Easing.getInterpolator("accelerate").get(v.toDouble()).toFloat()
            11 -> return Easing.getInterpolator("decelerate").get(v.toDouble()).toFloat()
            12 -> return Easing.getInterpolator("linear").get(v.toDouble()).toFloat()
            13 -> return Easing.getInterpolator("anticipate").get(v.toDouble()).toFloat()
            14 -> return Easing.getInterpolator("overshoot").get(v.toDouble()).toFloat()
            else -> return Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(v.toDouble()).toFloat()
        }
    }

    companion object {
        @JvmStatic
        fun getColorMode(configuration: Configuration): Int {
            return configuration.colorMode
        }

        @JvmStatic
        fun setColorMode(configuration: Configuration, colorMode: Int) {
            configuration.colorMode = colorMode
        }

        @JvmStatic
        fun getInsetsTop(insets: Insets): Int {
            return insets.top
        }

        @JvmStatic
        fun getInsetsRight(insets: Insets): Int {
            return insets.right
        }

        @JvmStatic
        fun getInsetsBottom(insets: Insets): Int {
            return insets.bottom
        }

        @JvmStatic
        fun getInsetsLeft(insets: Insets): Int {
            return insets.left
        }

        /**
         * These are nullable casts. A null argument returns null, and an object of another type
         * throws ClassCastException.
         */
        @JvmStatic
        fun castToNotificationChannel(o: Any?): NotificationChannel? {
            return o as NotificationChannel?
        }

        @JvmStatic
        fun castToNotificationChannelGroup(o: Any?): NotificationChannelGroup? {
            return o as NotificationChannelGroup?
        }

        @JvmStatic
        fun castToPerson(o: Any?): Person? {
            return o as Person?
        }

        @JvmStatic
        fun getSigningInfo(i: PackageInfo): SigningInfo? {
            return i.signingInfo
        }

        @JvmStatic
        fun castToLocaleList(o: Any?): LocaleList? {
            return o as LocaleList?
        }

        @JvmStatic
        fun castToContentInfo(o: Any?): ContentInfo? {
            return o as ContentInfo?
        }

        @JvmStatic
        fun castToOnBackInvokedDispatcher(obj: Any?): OnBackInvokedDispatcher? {
            return obj as OnBackInvokedDispatcher?
        }

        /**
         * Unlike the cast helpers, this is-check never throws, and null yields false.
         */
        @JvmStatic
        fun isPrecomputedText(`object`: Any?): Boolean {
            return `object` is PrecomputedText
        }
    }
}
