/*
 * Builds a profile screen with the user's name, avatar, VIP status, a VIP banner and a two-tab
 * pager of list pages. onCreateView inflates the layout and assembles the view binding by hand.
 * onViewCreated then wires the pager, tabs, click listeners and five launchWhenCreated collectors,
 * and paints the screen with refreshUserUi. The binding is the shared state: it is cleared in
 * onDestroyView, so every UI step reaches views through binding?. getUserInfo is requested from
 * onViewCreated and again on every onResume.
 */
package com.jalvirex.dance.mime

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutMimeFragmentBinding
import com.jalvirex.dance.mime.listpage.MimeListFragment
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.configs.UserConfig
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.onClick
import java.text.SimpleDateFormat
import java.util.Date

class MimeFragment : BaseFragment() {
    /**
     * Scoped to this fragment and created on first access, which is either onViewCreated or
     * onResume.
     */
    val viewModel by lazy { ViewModelProvider(this)[MimeViewModel::class.java] }

    /**
     * Non-null only from a successful onCreateView until onDestroyView.
     */
    var binding: LayoutMimeFragmentBinding? = null

    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * constructed, as the Activity Result API requires. Results are passed to onActivityResult.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResult
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_mime_fragment, container, false)
        // Views are looked up one by one so that a missing one is reported by its id name.
        var id = R.id.appBarLayout
        // A null lookup leaves only this labelled block and falls through to the throw. When every
        // lookup succeeds, the block returns root from onCreateView itself.
        run bind@{
            // The app bar and myVipText (at 65) are only checked for presence. Neither is passed
            // to the binding constructor.
            ViewBindings.findChildViewById<AppBarLayout>(view, id) ?: return@bind
            id = R.id.avatarView
            val avatarView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.buyVipBtn
            val buyVipBtn = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.myVipText
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.nameLayout
            val nameLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.nameText
            val nameText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.serviceBtn
            val serviceBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.settingsBtn
            val settingsBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.tabLayout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@bind
            id = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@bind
            id = R.id.vipAdView
            val vipAdView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.vipBanner
            val vipBanner = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.vipDescriptionText
            val vipDescriptionText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.vipFlagView
            val vipFlagView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            // Assumes the layout's root is a CoordinatorLayout. Any other root type throws
            // ClassCastException here.
            val root = view as CoordinatorLayout
            binding = LayoutMimeFragmentBinding(
                root, avatarView, buyVipBtn,
                nameLayout, nameText, serviceBtn, settingsBtn, tabLayout, viewPager,
                vipAdView, vipBanner, vipDescriptionText, vipFlagView
            )
            return root
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // package:type/name form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on, so the reference is dropped to
        // avoid holding stale views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume. On the first display this runs together with the call in
        // onViewCreated, so two requests go out.
        viewModel.getUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using childFragmentManager and the view's lifecycle ties the pages to this fragment's
        // view rather than to the fragment itself.
        binding?.run {
            val adapter = MimeFragmentAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )
            viewPager.adapter = adapter
            // With only two pages, a limit of 2 keeps both pages alive while switching tabs.
            viewPager.offscreenPageLimit = 2
            // Attached after the adapter is set, because the mediator reads the adapter's item
            // count to build the tabs.
            TabLayoutMediator(tabLayout, viewPager, ::onTabConfigurationStrategy).attach()
        }
        viewModel.getUserInfo()
        binding?.run {
            serviceBtn.onClick(EmptyViewClickListener)
            settingsBtn.onClick(SettingsClickListener(this@MimeFragment))
            avatarView.onClick(LoginGateClickListener(this@MimeFragment))
            nameLayout.onClick(LoginGateSecondaryClickListener(this@MimeFragment))
            buyVipBtn.onClick(VipClickListener(this@MimeFragment))
        }
        launchWhenCreated { collectUserInfoResults() }
        launchWhenCreated { jumpToCreationList() }
        launchWhenCreated { observeOpenVipSuccess() }
        launchWhenCreated(LoginSuccessCollector(this, null))
        launchWhenCreated(SignOutSuccessCollector(this, null))
        // Paints immediately from the cached UserConfig, before any result from getUserInfo
        // arrives.
        refreshUserUi()
    }

    /**
     * Returns null once the view is gone. A non-empty token counts as logged in. If the token is
     * set but userInfo is null, only vipBanner's visibility changes.
     */
    fun refreshUserUi(): LayoutMimeFragmentBinding? = binding?.apply {
        if (UserConfig.token.isNotEmpty()) {
            UserConfig.userInfo?.let {
                nameText.text = it.nickname
                Glide.with(requireActivity())
                    .load(it.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(avatarView)
                // Shown when switchOn is false, when the user is a forever VIP, or when
                // memberStatus is 1. For example, switchOn true, not forever and memberStatus 0
                // gives GONE.
                vipFlagView.visibility =
                    if (
                        !UserConfig.switchOn
                        || it.isForeverVip
                        || it.memberStatus == 1
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                vipDescriptionText.visibility = View.VISIBLE
                // The branch order matters: forever VIP wins even if memberStatus is 1. Otherwise
                // memberExpireTime is read as epoch milliseconds and formatted as yyyy-MM-dd in
                // the default time zone.
                vipDescriptionText.text = when {
                    it.isForeverVip -> getString(R.string.forever_vip)
                    it.memberStatus == 1 -> getString(
                        R.string.vip_expire,
                        SimpleDateFormat("yyyy-MM-dd").format(Date(it.memberExpireTime))
                    )
                    else -> getString(R.string.normal_user)
                }
                buyVipBtn.visibility =
                    if (it.isForeverVip) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // Any memberStatus other than 1 offers opening, not renewing. For a forever VIP
                // the text is still set, although the button is hidden.
                buyVipBtn.text = getString(
                    if (it.memberStatus != 1) {
                        R.string.open_vip_now
                    } else {
                        R.string.renew_vip_now
                    }
                )
                // Follows the same order as the description text: forever VIP first, then
                // non-member, then active member.
                vipAdView.text = when {
                    it.isForeverVip -> getString(R.string.forever_vip_ad)
                    it.memberStatus != 1 -> getString(R.string.open_vip_hint)
                    else -> getString(R.string.vip_banner_ad)
                }
            }
        } else {
            // Resets every field the logged-in branch may have set, so a sign-out leaves no trace
            // of the previous user.
            nameText.text = getString(R.string.not_login)
            avatarView.setImageResource(R.drawable.default_avatar)
            vipFlagView.visibility = View.GONE
            vipDescriptionText.visibility = View.GONE
            vipAdView.text = getString(R.string.open_vip_hint)
            buyVipBtn.text = getString(R.string.open_vip_now)
            buyVipBtn.visibility = View.VISIBLE
        }
        // Depends only on switchOn, whether or not the user is logged in.
        vipBanner.visibility = if (UserConfig.switchOn) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onTabConfigurationStrategy(tab: TabLayout.Tab, position: Int) {
        // Position 0 gets the creation title, and any other position gets the favorite title.
        tab.text = getString(if (position == 0) R.string.my_creation else R.string.my_favorite)
    }

    fun onActivityResult(result: ActivityResult) {
    }

    class MimeFragmentAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(manager, lifecycle) {
        /**
         * Both pages are built once per adapter and handed out again on each createFragment call.
         * The same argument key carries creation or favorite, matching tab positions 0 and 1.
         */
        val fragments =
            listOf(
                MimeListFragment().apply {
                    arguments = Bundle().apply {
                        putString("mime_list_page_type", "creation")
                    }
                },
                MimeListFragment().apply {
                    arguments = Bundle().apply {
                        putString("mime_list_page_type", "favorite")
                    }
                }
            )

        override fun createFragment(position: Int): Fragment {
            // ViewPager2 asks only for positions below getItemCount, so index 0 or 1 is requested
            // here.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    companion object {
        /**
         * Position 0, which the tab strategy titles as the creation tab.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
