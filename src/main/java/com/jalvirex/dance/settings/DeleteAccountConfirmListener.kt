/*
 * First confirm step of account deletion. It closes the current dialog and opens a second one that
 * cannot be cancelled. In that dialog, the positive button runs DeleteAccountListener and the
 * negative button only dismisses.
 */
package com.jalvirex.dance.settings

import android.app.AlertDialog
import android.content.DialogInterface
import com.jalvirex.dance.R

class DeleteAccountConfirmListener(private val settings: SettingsActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // Not cancelable, so back or an outside tap cannot close it. The user must retry or
        // cancel.
        AlertDialog.Builder(settings).setTitle(R.string.tips_title)
            .setMessage(settings.getString(R.string.tips_error_again))
            .setCancelable(false)
            .setPositiveButton(R.string.tips_ok, DeleteAccountListener(settings))
            .setNegativeButton(R.string.tips_cancel, ConfirmDismissListener())
            .show()
    }

}
