/*
 * Handles the download and share buttons on the home feed behind a login and membership check. A
 * missing token opens login, and a failed check opens the VIP dialog. DOWNLOAD requests the
 * manage-external-storage permission through XXPermissions with a PermissionInterceptor, and
 * HomeDownloadCheckListener receives the result. SHARE sends the current video's URL to
 * WxShareHelper.
 */
package com.jalvirex.dance.home

import com.hjq.permissions.XXPermissions
import com.jalvirex.dance.R
import com.jalvirex.dance.wxapi.WxAuthCallback
import com.jalvirex.dance.wxapi.WxShareHelper
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.widgets.actionbuttons.ActionButtonId
import permission.PermissionInterceptor

class ShareDownloadActionHandler(
    private val fragment: HomeFragment
) : Function1<ActionButtonId, Unit> {
    override fun invoke(it: ActionButtonId) {
        if (UserConfig.token.isEmpty()) {
            fragment.showLoginDialog()
        } else if (!UserConfig.switchOn || (UserConfig.userInfo?.isForeverVip == true) || (UserConfig.userInfo?.memberStatus == 1)) {
            when (it) {
                ActionButtonId.DOWNLOAD -> {
                    val permissionBuilder = XXPermissions.with(fragment.requireActivity())
                    permissionBuilder.permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    permissionBuilder.interceptor(PermissionInterceptor())
                    permissionBuilder.request(HomeDownloadCheckListener(fragment))
                }

                ActionButtonId.SHARE -> {
                    val list = fragment.videoAdapter.videos
                    // Uses page 0 when binding or pager is null.
                    val video = list[fragment.binding?.pager?.currentItem ?: 0]
                    WxShareHelper.shareVideo(
                        fragment.requireActivity(),
                        video.videoUrl,
                        fragment.getString(R.string.app_name),
                        "更多有趣视频尽在 ${fragment.getString(R.string.app_name)}",
                        ShareCallback()
                    )
                }

                else -> {
                }
            }
        } else {
            HomeFragment.showVipDialog(fragment)
        }
    }

    /**
     * All three bodies are empty, so share success, cancel and failure are ignored.
     */
    class ShareCallback : WxAuthCallback {
        override fun onSuccess(data: String?) {

        }

        override fun onCancel() {
        }

        override fun onFailure() {
        }
    }
}
