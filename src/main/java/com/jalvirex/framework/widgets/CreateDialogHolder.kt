package com.jalvirex.framework.widgets

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.jalvirex.dance.create.CreateActivity

/**
 * Only a CreateActivity can be passed in, but it is exposed as a plain Context next to the held
 * dialog.
 */
class CreateDialogHolder(context: CreateActivity) {
    val context: Context = context
    var dialog: AlertDialog? = null
    private val loading = context.loadingHelper

    // The loading dialog is the activity's own, apart from the dialog held here.
    fun show() = loading.value.showProgress()
    fun dismiss() = loading.value.dismissProgress()
}
