/*
 * A dialog button handler that only closes the dialog, and ignores a null dialog.
 */
package com.jalvirex.dance.settings

import android.content.DialogInterface

class ConfirmDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
