/*
 * Android helpers shared across the app: a JSON-file DataStore of Preferences reachable from any
 * Context, screen and status-bar size queries, a WebView user-agent lookup, and toast and click
 * shortcuts. Every click alias goes through setOnClick into a ClickListenerAdapter, and every
 * toast variant ends in Context.showToast(duration, msg). dpToPx reads DanceApplication.instance,
 * so that instance must exist before it is called.
 */
package com.jalvirex.framework.extensions

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import androidx.fragment.app.Fragment
import com.jalvirex.dance.DanceApplication
import com.jalvirex.framework.configs.Preferences
import com.jalvirex.framework.configs.PreferencesSerializer

/**
 * As a top-level delegate this yields one DataStore for the file aiDanceJalviRex.json, so
 * UserConfig and getDataStore read and write the same data through PreferencesSerializer.
 */
val Context.dataStore: DataStore<Preferences> by dataStore(
    fileName = "aiDanceJalviRex.json",
    serializer = PreferencesSerializer
)

fun dpToPx(dp: Int): Int {
    val metrics = DanceApplication.instance.resources.displayMetrics
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        metrics
    )
    // toInt truncates rather than rounds, e.g. 3 dp at density 2.625 gives 7.875 and returns 7.
    return px.toInt()
}

fun Context.getScreenHeight(): Int {
    val point = Point()
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // On API 30+ the size is the window bounds minus nav-bar and cutout insets, counted even when
    // hidden, e.g. a 2400 px window with a 90 px cutout and 130 px nav bar gives 2180; older
    // versions use Display.getSize.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = wm.currentWindowMetrics
        val windowInsets = windowMetrics.windowInsets
        val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
        val windowBounds = windowMetrics.bounds
        val insetsWidth = insets.right + insets.left
        val insetsHeight = insets.top + insets.bottom
        point.x = windowBounds.width() - insetsWidth
        point.y = windowBounds.height() - insetsHeight
    } else {
        wm.defaultDisplay.getSize(point)
    }
    return point.y
}

fun Context.getScreenWidth(): Int {
    val point = Point()
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = wm.currentWindowMetrics
        val windowInsets = windowMetrics.windowInsets
        val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
        val windowBounds = windowMetrics.bounds
        val insetsWidth = insets.right + insets.left
        val insetsHeight = insets.top + insets.bottom
        point.x = windowBounds.width() - insetsWidth
        point.y = windowBounds.height() - insetsHeight
    } else {
        wm.defaultDisplay.getSize(point)
    }
    return point.x
}

fun Context.getStatusBarHeight(): Int {
    var result = 0
    // The platform dimen is looked up by name; if it is missing the id is 0 and the method returns
    // 0.
    val resourceId: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = this.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun DanceApplication.getUserAgent(): String {
    try {
        // A throwaway WebView is built only to read its default user agent, and WebView
        // construction needs the UI thread; any failure is printed and yields "".
        val webView = WebView(this)
        val userAgent = webView.settings.userAgentString
        try {
            // Destroy errors are caught on their own so the agent already read is still returned.
            webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userAgent
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun View.setOnClick(onClickFunction: (View) -> Unit) {
    setOnClickListener(ClickListenerAdapter(onClickFunction))
}

/**
 * duration comes first with a default, so callers giving only the text must name msg, as the
 * overloads below do.
 */
fun Context.showToast(duration: Int = Toast.LENGTH_SHORT, msg: String) {
    Toast.makeText(this, msg, duration).show()
}

fun Fragment.showToastFromFragment(msg: String) {
    // requireActivity throws if the fragment is not attached.
    requireActivity().showToast(Toast.LENGTH_SHORT, msg)
}

/**
 * The JVM name avoids a clash with the getter compiled for Context.dataStore, which has the same
 * signature.
 */
@JvmName("dataStoreOf")
fun getDataStore(context: Context) = context.dataStore

/**
 * The JVM name avoids a clash with top-level dpToPx(Int), which compiles to the same signature.
 */
@JvmName("intDpToPx")
fun Int.dpToPx() = dpToPx(this)

/**
 * Each of these aliases just installs the plain adapter through setOnClick and adds no timing
 * logic.
 */
fun View.onClick(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun View.setClickListener(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun View.setOnSingleClickListener(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun View.setOnSafeClickListener(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun View.onSafeClick(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun View.setOnClickHandler(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun View.setThrottledClickListener(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun View.setRetryClick(onClickFunction: (View) -> Unit) = setOnClick(onClickFunction)

fun Context.showToast(message: String) = showToast(msg = message)

fun String.showToast(context: Context) = context.showToast(msg = this)

/**
 * Uses requireContext, whereas showToastFromFragment uses the activity; both throw when detached.
 */
fun Fragment.showToast(msg: String) = requireContext().showToast(msg = msg)

fun showToast(duration: Int = Toast.LENGTH_SHORT, msg: String, context: Context) = context.showToast(duration, msg)

/**
 * The JVM name avoids a clash with the Fragment.showToastFromFragment extension, which compiles to
 * the same signature.
 */
@JvmName("showToastFor")
fun showToastFromFragment(fragment: Fragment, msg: String) = fragment.showToastFromFragment(msg)
