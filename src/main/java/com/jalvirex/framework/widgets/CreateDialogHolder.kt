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
}
