/*
 * Keeps an activity and the popup being shown, so it can later be dismissed.
 */
package com.jalvirex.dance.exploere.more

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import popup.PopupBuilder

class MorePopupMenuHost(
    activity: FragmentActivity,
) {
    val activity: Activity = activity

    var popup: PopupBuilder? = null
}
