/*
 * Builds the settings screen and gives each row its action. Feedback opens only when
 * UserConfig.token is non-empty and otherwise goes to login through MimeViewModel. The policy and
 * agreement rows open web pages, about opens its own screen, log-out goes to ActionClickListener,
 * and account deletion first asks for confirmation. The signed-in section's visibility is read
 * once from the token in onCreate and is not updated later, and initFlow is started through
 * launchWhenCreated.
 */
package com.jalvirex.dance.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.jalvirex.dance.R
import com.jalvirex.dance.create.ActionClickListener
import com.jalvirex.dance.databinding.ActivitySettingsBinding
import com.jalvirex.dance.mime.MimeViewModel
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.launchWhenCreated

class SettingsActivity : BaseActivity() {

    /**
     * viewModel holds the Lazy itself rather than delegating to it, so callers read .value, and
     * the provider lookup runs only on first access.
     */
    val viewModel = lazy { ViewModelProvider(this).get(MimeViewModel::class.java) }

    private val binding: ActivitySettingsBinding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        binding.tvFeedback.setOnClickListener {
            // The token is checked on each tap, so a login that finishes after onCreate still
            // opens feedback here.
            if (UserConfig.token.isNotEmpty()) {
                OpenFeedbackListener(this).onClick(it)
            } else {
                viewModel.value.startLoginPage(this)
            }
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                data = ("https://docs.example/privacy-policy").toUri()
                startActivity(this)
            }
        }
        binding.tvUserAgreement.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                data = ("https://docs.example/user-agreement").toUri()
                startActivity(this)
            }
        }
        binding.tvAboutUs.setOnClickListener(OpenAboutListener(this))
        binding.tvLogOut.setOnClickListener(ActionClickListener(this, 1))
        binding.tvLogOutAccount.setOnClickListener {
            // Only the positive button goes on, to a second confirm that runs the deletion.
            AlertDialog.Builder(this).setTitle(R.string.txt_tip_dialog_ti)
                .setMessage(getString(R.string.txt_tips_close_account_hint))
                .setPositiveButton(R.string.tips_ok, DeleteAccountConfirmListener(this))
                .setNegativeButton(R.string.tips_cancel, ConfirmDismissListener()).show()
        }
        // Only shown while a user is signed in
        binding.loginLayout.isVisible = UserConfig.token.isNotEmpty()
        // initFlow starts only after every listener above is in place and the content view is set.
        launchWhenCreated {
            initFlow()
        }
    }

}
