/*
 * Builds the membership purchase screen: a looping Lottie header, a three-column grid for price
 * plans and a two-column grid of benefit cards. Product data is requested on the VipViewModel's
 * scope, and three observers started at creation are handed the ViewModel or the activity. The
 * WeChat buy button shows a progress dialog and starts the purchase coroutine, and onDestroy
 * dismisses that dialog and stops the animation.
 */
package com.jalvirex.dance.vip

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.VipActivityLayoutBinding
import com.jalvirex.dance.vip.entity.AdItem
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.onClick
import kotlinx.coroutines.launch
import systemui.SystemUiConfigurator

class VipActivity : BaseActivity() {
    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        VipActivityLayoutBinding.inflate(layoutInflater)
    }

    val viewModel by lazy {
        ViewModelProvider(this)[VipViewModel::class.java]
    }

    /**
     * Built lazily because getString needs the activity's resources, which are not available while
     * fields are initialised.
     */
    private val adItems by lazy {
        arrayListOf(
            AdItem(R.drawable.rounded_all_inclusive_24, getString(R.string.infinity_count), getString(R.string.infinity_count_desc)),
            AdItem(R.drawable.round_brightness_2_24, getString(R.string.eveyday_update), getString(R.string.eveyday_update_desc)),
            AdItem(R.drawable.baseline_collections_24, getString(R.string.more_resource), getString(R.string.more_resource_desc)),
            AdItem(R.drawable.round_bolt_24, getString(R.string.quick_create), getString(R.string.quick_create_desc)),
            AdItem(R.drawable.baseline_auto_fix_high_24, getString(R.string.no_water_mark), getString(R.string.no_water_mark_desc)),
            AdItem(R.drawable.round_ad_24, getString(R.string.no_ad), getString(R.string.no_ad_desc))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        SystemUiConfigurator.hideStatusBar(this, false)
        SystemUiConfigurator.statusBarColor(this, Color.TRANSPARENT)

        // The animation JSON looks up its images under the member/ assets folder, so the folder
        // must be set before the animation is loaded.
        binding.animationView.setImageAssetsFolder("member/")
        binding.animationView.setAnimation("memberlottie.json")
        binding.animationView.setSpeed(0.3f)
        binding.animationView.playAnimation()
        binding.animationView.setRepeatCount(ValueAnimator.INFINITE)

        // Runs on the ViewModel's scope, so the request outlives configuration changes and is
        // cancelled only when the ViewModel is cleared.
        viewModel.viewModelScope.launch(block = GetProductInfoCoroutine(viewModel))

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@VipActivity, 3)
        }

        binding.adRecyclerView.run {
            layoutManager = GridLayoutManager(this@VipActivity, 2)
            adapter = AdListAdapter(adItems)
        }

        launchWhenCreated { PriceListObserver(viewModel, this@VipActivity).run() }
        launchWhenCreated { PayResultFlowCollector(viewModel, this@VipActivity).run() }
        launchWhenCreated { WechatPayObserver(this@VipActivity).run() }

        // The progress dialog shown here is closed in onDestroy, and the purchase runs on the
        // ViewModel's scope, so leaving the screen does not cancel it.
        binding.buyByWechatBtn.onClick {
            loadingHelper.value.showProgress()

            viewModel.viewModelScope.launch(block = BuyByWechatCoroutine(viewModel))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingHelper.value.dismissProgress()
        binding.animationView.cancelAnimation()
    }

    object ActivityLauncher {
        fun start(activity: FragmentActivity, activityResultLauncher: ActivityResultLauncher<Intent>) {
            activityResultLauncher.launch(Intent(activity, VipActivity::class.java))
        }
    }

    companion object {
        const val NONE_FLAG = 0

        /**
         * Delegates to ActivityLauncher, and the caller's launcher receives whatever result this
         * activity sets when it finishes.
         */
        fun start(activity: FragmentActivity, activityResultLauncher: ActivityResultLauncher<Intent>) =
            ActivityLauncher.start(activity, activityResultLauncher)
    }
}
