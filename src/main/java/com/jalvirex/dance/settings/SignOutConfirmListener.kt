/*
 * Handles the sign-out confirm button. If a token is present, it starts SignOutAccountAction on
 * the settings view model, then closes the dialog without waiting for the result.
 */
package com.jalvirex.dance.settings

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.jalvirex.dance.mime.SignOutAccountAction
import com.jalvirex.framework.configs.UserConfig
import kotlinx.coroutines.launch

class SignOutConfirmListener(private val settings: SettingsActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = settings.viewModel.value
        // Only a non-empty token launches the action. Otherwise the click just closes the dialog.
        if (UserConfig.token.isNotEmpty()) {
            // viewModelScope keeps the coroutine running after the dialog closes, until the view
            // model is cleared.
            viewModel.viewModelScope.launch(block = SignOutAccountAction(viewModel, null))
        }
        // Runs as soon as launch returns, before the action has finished.
        dialog?.dismiss()
    }

}
