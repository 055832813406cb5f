/*
 * Adapts the permission callback so that onGranted is routed to onDownloadChecked, and
 * implementers only have to write that one method.
 */
package callbacks

import com.hjq.permissions.OnPermissionCallback

/**
 * Permission callback of an action: onDownloadChecked gets the granted permissions and whether all
 * of them were granted.
 */
interface ActionCheckListener : OnPermissionCallback {
    fun onDownloadChecked(list: List<String>, isChecked: Boolean)

    override fun onGranted(permissions: List<String>, allGranted: Boolean) = onDownloadChecked(permissions, allGranted)
}
