/*
 * On each click, opens the VIP screen from the fragment's activity and passes the fragment's
 * activityResultLauncher.
 */
package com.jalvirex.dance.home

import android.view.View
import com.jalvirex.dance.vip.VipActivity

internal class VipClickListener(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VipActivity.ActivityLauncher.start(fragment.requireActivity(), fragment.activityResultLauncher)
    }
}
