/*
 * Routes taps on the create button by login and VIP state, starting either target screen through
 * the fragment's result launcher so the outcome comes back to the fragment.
 */
package com.jalvirex.dance.home

import android.content.Intent
import android.view.View
import com.jalvirex.dance.create.CreateActivity
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.framework.configs.UserConfig

internal class CreateButtonClickListener(
    private val fragment: HomeFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (UserConfig.token.isNotEmpty()) {
            // VIP access holds when the check is switched off, the user is a forever VIP, or
            // memberStatus equals 1; HomeFragment and HomeViewModel repeat this test.
            if (!UserConfig.vipRequired ||
                UserConfig.userInfo?.isForeverVip == true ||
                UserConfig.userInfo?.memberStatus == 1
            ) {
                fragment.activityResultLauncher.launch(
                    Intent(fragment.requireActivity(), CreateActivity::class.java)
                )
            } else {
                VipActivity.ActivityLauncher.start(
                    fragment.requireActivity(),
                    fragment.activityResultLauncher,
                )
            }
        } else {
            fragment.showLoginDialog()
        }
    }
}
