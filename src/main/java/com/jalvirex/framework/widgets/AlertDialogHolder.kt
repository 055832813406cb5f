/*
 * Pairs a fragment activity's context with an optional AlertDialog that callers assign.
 */
package com.jalvirex.framework.widgets

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

class AlertDialogHolder(context: FragmentActivity) {
    val context: Context = context
    var dialog: AlertDialog? = null
}
