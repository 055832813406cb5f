/*
 * Handles taps on the player's action button bar. Every tap first passes a login check and then a
 * VIP check, and only after both is it dispatched by button id. A missing token opens the login
 * dialog, and a non-VIP user is sent to VipActivity through the fragment's launcher. DELETE
 * removes the current video and closes the screen. DOWNLOAD runs a storage permission request
 * whose result goes to DownloadCheckListener. SHARE sends the video URL to WxShareHelper.
 */
package com.jalvirex.dance.player

import android.Manifest
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutPlayerFragmentBinding
import com.jalvirex.dance.vip.VipActivity
import com.jalvirex.dance.wxapi.WxAuthCallback
import com.jalvirex.dance.wxapi.WxShareHelper
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import com.hjq.permissions.XXPermissions
import permission.PermissionInterceptor

internal class ActionButtonListener(
    private val fragment: PlayerFragment,
    private val binding: LayoutPlayerFragmentBinding,
) : (ActionButtonId) -> Unit {

    override fun invoke(actionId: ActionButtonId) {
        if (UserConfig.token.isEmpty()) {
            fragment.showLoginDialog()
            return
        }
        // The user counts as VIP when the switch is off, which lets everyone through, or when
        // userInfo marks a forever VIP or memberStatus is 1. A null userInfo fails both field
        // checks.
        val isVip = !UserConfig.switchOn
                || UserConfig.userInfo?.isForeverVip == true
                || UserConfig.userInfo?.memberStatus == 1
        if (!isVip) {
            VipActivity.ActivityLauncher.start(
                fragment.requireActivity(),
                fragment.launcher
            )
            return
        }

        when (actionId) {
            ActionButtonId.DELETE -> {
                // With a null video the let block is skipped and the when simply ends, so nothing
                // happens. The database row is deleted before the activity is finished.
                fragment.video?.let {
                    fragment.downloadViewModel.deleteFromDb(it.videoId)
                    fragment.requireActivity().finish()
                    return
                }
            }

            ActionButtonId.DOWNLOAD -> {
                XXPermissions.with(fragment.requireActivity()).apply {
                    // Ask for storage access before the download starts
                    permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    interceptor(PermissionInterceptor())
                    // The interceptor is assigned before request is called, and DownloadCheckListener
                    // gets the outcome of this request.
                    request(DownloadCheckListener(fragment, binding))
                }
                return
            }

            ActionButtonId.SHARE -> {
                // A null video also skips sharing silently.
                fragment.video?.let {
                    WxShareHelper.shareVideo(
                        fragment.requireActivity(),
                        it.videoUrl,
                        fragment.getString(R.string.app_name),
                        "更多有趣视频尽在 " + fragment.getString(R.string.app_name),
                        NoOpShareCallback()
                    )
                    return
                }
            }

            else -> {}
        }



    }

    /**
     * Ignores success, cancel and failure alike, so the share outcome never changes the screen.
     */
    class NoOpShareCallback : WxAuthCallback {
        override fun onSuccess(code: String?) {}
        override fun onCancel() {}
        override fun onFailure() {}
    }

}
