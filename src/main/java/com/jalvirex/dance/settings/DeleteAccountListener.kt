/*
 * Final step of account deletion. It launches DeleteAccountTask in the settings view model's
 * scope, so the work outlives the dialog until the view model is cleared.
 */
package com.jalvirex.dance.settings

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.mime.DeleteAccountTask
import com.jalvirex.framework.configs.UserConfig
import kotlinx.coroutines.launch

class DeleteAccountListener(private val settings: SettingsActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = settings.viewModel.value
        // Runs DeleteAccountTask only with a non-empty token. The dialog is dismissed either way.
        if (UserConfig.token.isNotEmpty()) {
            viewModel.viewModelScope.launch(block = DeleteAccountTask(viewModel, null))
        }
        // The dialog closes right after the launch, without waiting for the task.
        dialog?.dismiss()
    }

}
