/*
 * Keeps at most one progress dialog on screen for a context. Showing closes any earlier dialog
 * first.
 */
package com.jalvirex.framework.widgets

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.jalvirex.dance.R

class ProgressDialogHelper(private val context: Context) {
    private var progressDialog: AlertDialog? = null

    fun showProgress() {
        // Skips a finishing activity, since its window can no longer host a dialog.
        if (context is Activity && context.isFinishing) {
            return
        }
        dismissProgress()
        progressDialog = AlertDialog.Builder(context).setView(
            LayoutInflater.from(context).inflate(R.layout.dialog_progress_anim, null, false)
        ).show()
    }

    fun dismissProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        progressDialog = null
    }
}
