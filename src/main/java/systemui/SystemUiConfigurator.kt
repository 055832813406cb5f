/*
 * Stateless helpers that act on the activity's current window. Each call builds a fresh
 * WindowInsetsControllerCompat or writes window flags directly, so the calls can come in any order
 * and affect only that window.
 */
package systemui

import android.app.Activity
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar look of an activity: its colour, light (dark icons) or dark style, shown or hidden.
 */
object SystemUiConfigurator {

    fun setStatusBarStyle(activity: Activity, light: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /**
     * Same as setStatusBarStyle under another name.
     */
    fun setLightStatusBar(activity: Activity, light: Boolean) = setStatusBarStyle(activity, light)

    fun setStatusBarColor(activity: Activity, color: Int) {
        // statusBarColor only takes effect while the window draws the system bar backgrounds, so
        // that flag is added first.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    fun statusBarColor(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    fun hideStatusBar(activity: Activity, hide: Boolean) {
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // Hide and show act on the status bars alone; the navigation bar is not touched.
        if (hide) controller.hide(WindowInsetsCompat.Type.statusBars()) else controller.show(WindowInsetsCompat.Type.statusBars())
    }
}
