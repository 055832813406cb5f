package com.jalvirex.dance.settings

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ActivitySettingsBinding
import com.jalvirex.dance.mime.MimeViewModel
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.launchWhenCreated

class SettingsActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the view model survives configuration changes of this screen
     * only.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MimeViewModel::class.java) }

    private val binding: ActivitySettingsBinding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.tvFeedback.setOnClickListener {
            // A non-empty token means signed in; without one, feedback opens the login page
            // instead of the form.
            if (UserConfig.token.isNotEmpty()) {
                Intent(Intent.ACTION_VIEW).apply {
                    data = ("https://forms.example/feedback").toUri()
                    startActivity(this)
                }
            } else {
                viewModel.startLoginPage(this)
            }
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            // startActivity throws ActivityNotFoundException if no app can view this URI.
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
        binding.tvAboutUs.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.tvLogOut.setOnClickListener {
            // Log out uses the same login-page entry point as an unsigned feedback tap.
            viewModel.startLoginPage(this)
        }
        binding.tvLogOutAccount.setOnClickListener {
            // Only the positive button runs logout() and then closes this screen.
            alertDialog {
                title = getString(R.string.txt_tip_dialog_ti)
                content = getString(R.string.txt_tips_close_account_hint)
                positive {
                    logout()
                    finish()
                }
                negative()
            }.show()
        }
        // Only shown while a user is signed in
        binding.loginLayout.isVisible = UserConfig.token.isNotEmpty()
        // The loginLayout visibility above is read once in onCreate, so a later sign-in shows only
        // after recreation.
        launchWhenCreated {
        }
    }

}
