/*
 * Welcome screen that plays a looping Lottie animation and then shows one of two paths. A
 * first-time user is asked to accept the terms, while a returning user waits briefly. Both paths
 * start the initial data coroutine in the view model's scope. Navigation is handled apart from
 * this: a second coroutine collects the view model's event flow, and each value opens MainActivity
 * and finishes this screen. The first-open flag in the DataStore is cleared only on acceptance.
 */
package com.jalvirex.dance.welcome

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.LottieDrawable
import com.jalvirex.dance.DanceApplication
import com.jalvirex.dance.MainActivity
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ActivityWelcomeBinding
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.extensions.getDataStore
import com.jalvirex.framework.extensions.launchWhenCreated
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import systemui.SystemUiConfigurator

class WelcomeActivity : BaseActivity() {

    /**
     * Obtained through ViewModelProvider so the same instance, with its channel, survives activity
     * recreation.
     */
    private val viewModel: WelcomeViewModel by lazy { ViewModelProvider(this)[WelcomeViewModel::class.java] }
    private val binding: ActivityWelcomeBinding by lazy { ActivityWelcomeBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        SystemUiConfigurator.setLightStatusBar(this, false)
        SystemUiConfigurator.setStatusBarColor(this, Color.TRANSPARENT)
        launchWhenCreated {
            binding.animationView.imageAssetsFolder = "member/"
            binding.animationView.setAnimation("memberlottie.json")
            // A speed of 0.3 plays the animation at 30% of its normal rate, and it loops
            // indefinitely.
            binding.animationView.speed = 0.3f
            binding.animationView.playAnimation()
            binding.animationView.repeatCount = LottieDrawable.INFINITE
            // first() takes a single snapshot of the stored preferences and suspends until the
            // DataStore has emitted one.
            val preferences = getDataStore(this@WelcomeActivity).data.first()
            if (preferences.isFirstOpen) {
                // The span offsets below are char indices into this exact text with an exclusive
                // end, so any wording change before or inside the titles must update both ranges.
                val message = SpannableStringBuilder(
                    "在您使用之前请认真阅读：【用户协议】和【隐私政策】\n" +
                            "为了给您提供更好的服务，我们将会向您申请以下权限和信息：\n" +
                            "1.申请系统设备权限，用于手机设备信息，日志信息，用户信息的安全风控。\n" +
                            "2.我们可能会申请存储权限，用于视频文件下载及缓存。\n" +
                            "上述权限以及相册、存储空间等敏感权限均不会默认或强制开启收集信息，您可以随时在系统中关闭授权，或进入应用内设置、取消。"
                ).apply {
                    // The ranges cover the two bracketed document titles in the first line
                    setSpan(UserAgreementSpan(this@WelcomeActivity), 13, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(PrivacyPolicySpan(this@WelcomeActivity), 20, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The dialog is not cancelable, so the user must pick a button. The message
                // TextView exists only after show(), so the movement method that makes the spans
                // tappable is set last and null-checked.
                AlertDialog
                    .Builder(this@WelcomeActivity)
                    .setTitle(R.string.tips_title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.tips_check_and_ok) { dialog, _ ->
                        dialog.dismiss()
                        // The flag write and SDK init run in their own coroutine, separate from
                        // the data fetch launched next, so no order between them is imposed here.
                        launchWhenCreated {
                            getDataStore(this@WelcomeActivity).updateData { it.copy(isFirstOpen = false) }
                            DanceApplication.instance.initThirdSdk()
                        }
                        viewModel.viewModelScope.launch {
                            // Navigation follows the fetch, whether it succeeds or fails.
                            AppInitialDataCoroutine(viewModel)()
                        }
                    }
                    .setNegativeButton(R.string.tips_cancel) { dialog, _ ->
                        dialog.dismiss()
                        // Declining closes the screen without touching the flag, so the dialog
                        // appears again on the next launch.
                        finish()
                    }
                    .show()
                    .findViewById<TextView>(android.R.id.message)
                    ?.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Returning users see the animation for at least one second before the fetch
                // starts.
                delay(1000)
                // viewModelScope is not cancelled by activity recreation, so the fetch keeps
                // running across configuration changes.
                viewModel.viewModelScope.launch {
                    AppInitialDataCoroutine(viewModel)()
                }
            }
        }
        launchWhenCreated {
            // The channel is a rendezvous channel, so a send waits until a collector is active
            // instead of being dropped.
            viewModel.eventFlow.collect {
                startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
                finish()
            }
        }
    }
}
