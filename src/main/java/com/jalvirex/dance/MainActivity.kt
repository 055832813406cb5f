/*
 * Builds the main screen: a ViewPager2 holding four fragments and a custom bottom tab bar filled
 * from tabList, with an add button placed among the tabs. Tab clicks carry their index to the
 * pager as its page position, so tabList and the adapter's fragments must stay in the same order.
 * Clicking a tab switches the bars between a dark style for HOME and a light style for the rest.
 * An event on FlowBus jumps straight to the last page.
 */
package com.jalvirex.dance

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalvirex.dance.databinding.ActivityMainBinding
import com.jalvirex.dance.download.DownloadFragment
import com.jalvirex.dance.exploere.ExplorerFragment
import com.jalvirex.dance.home.HomeFragment
import com.jalvirex.dance.mime.MimeFragment
import com.jalvirex.framework.basic.BaseActivity
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.onClick
import com.jalvirex.framework.utils.FlowBus
import com.jalvirex.framework.widgets.tabs.AddClickHandler
import com.jalvirex.framework.widgets.tabs.BottomTabViewData
import com.jalvirex.framework.widgets.tabs.TabClickHandler
import com.jalvirex.framework.widgets.tabs.TabId
import com.jalvirex.framework.widgets.tabs.TabPageChangeCallback
import com.jalvirex.framework.widgets.tabs.TabView
import systemui.SystemUiConfigurator

class MainActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Order must match MainPagerAdapter.fragments, since each tab's list index is used as its
     * ViewPager position.
     */
    private val tabList by lazy {
        listOf(
            BottomTabViewData(
                TabId.HOME,
                getString(R.string.home),
                R.drawable.ic_home_tab_light_mode,
                R.drawable.ic_home_tab_dark_mode,
                R.drawable.ic_home_tab_checked,
                isDarkMode = true
            ),
            BottomTabViewData(
                TabId.EXPLORER,
                getString(R.string.explore),
                R.drawable.ic_exploere_tab_light_mode,
                R.drawable.ic_exploere_tab_dark_mode,
                R.drawable.ic_exploere_tab_checked
            ),
            BottomTabViewData(
                TabId.DOWNLOAD,
                getString(R.string.download),
                R.drawable.ic_download_tab_light_mode,
                R.drawable.ic_download_tab_dark_mode,
                R.drawable.ic_download_tab_checked
            ),
            BottomTabViewData(
                TabId.MINE,
                getString(R.string.mine),
                R.drawable.ic_mime_tab_light_mode,
                R.drawable.ic_mime_tab_dark_mode,
                R.drawable.ic_mime_tab_checked
            )
        )
    }

    /**
     * Registered during construction, before the activity starts, as the result API requires; the
     * result callback does nothing.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    /**
     * Each adapter holds one instance of each fragment, and createFragment returns those same
     * instances by position.
     */
    class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        val fragments : List<BaseFragment> = listOf(
            HomeFragment(),
            ExplorerFragment(),
            DownloadFragment(),
            MimeFragment()
        )

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        SystemUiConfigurator.setStatusBarStyle(this, false)
        SystemUiConfigurator.setStatusBarColor(this, Color.TRANSPARENT)
        val adapter = MainPagerAdapter(this@MainActivity)
        binding.viewPager.adapter = adapter
        // With 4 pages and a limit of 4, every other page is in range, so all four fragments are
        // created and kept.
        binding.viewPager.offscreenPageLimit = adapter.fragments.size
        // Swiping is off, so pages change only through tab clicks or setCurrentItem.
        binding.viewPager.isUserInputEnabled = false
        val bottomTabBar = binding.bottomTab
        val tabDataList = tabList
        val viewPager = binding.viewPager
        bottomTabBar.removeAllViews()
        if (tabDataList.isNotEmpty()) {
            viewPager.registerOnPageChangeCallback(TabPageChangeCallback(bottomTabBar))
            bottomTabBar.setBackgroundColor(bottomTabBar.context.getColor(R.color.color_primary_dark))
            // Position of the add button among the tabs
            bottomTabBar.selectedIndex = if (tabDataList.size % 2 == 0) tabDataList.size / 2 else 0
            val tabViews = bottomTabBar.tabViews
            if (tabViews.isEmpty()) {
                // The add button is inserted before the tab at selectedIndex but is never put in
                // tabViews. This keeps each tabViews index equal to its tabDataList index and
                // ViewPager position.
                tabDataList.forEachIndexed { index, tabData ->
                    if (index == bottomTabBar.selectedIndex) {
                        val button = FloatingActionButton(bottomTabBar.context)
                        button.setImageResource(R.drawable.round_add_24_dark_mode)
                        button.size = FloatingActionButton.SIZE_MINI
                        button.backgroundTintList = button.context.getColorStateList(R.color.color_accent)
                        button.onClick(AddClickHandler(bottomTabBar))
                        bottomTabBar.addButton = button
                        bottomTabBar.addView(button)
                    }
                    val tabView = TabView(bottomTabBar.context)
                    // Forced to the dark style here because HOME, the first page, starts with the
                    // dark bars set above.
                    tabData.isDarkMode = true
                    tabView.bindData(tabData)
                    // index is the tab's position in tabDataList, which the handler uses as the
                    // ViewPager page.
                    tabView.onClick(TabClickHandler(bottomTabBar, tabData, viewPager, index))
                    // Hidden tabs are still added to tabViews, only marked GONE, so indexes stay
                    // aligned with the pages.
                    if (!tabData.isVisible) {
                        tabView.visibility = View.GONE
                    }
                    tabViews.add(tabView)
                    bottomTabBar.addView(tabView)
                }
            } else {
                // Reuses the existing views by index, so tabViews must hold at least as many views
                // as tabDataList; hidden tabs are not rebound.
                tabDataList.forEachIndexed { index, tabData ->
                    if (!tabData.isVisible) {
                        tabViews[index].visibility = View.GONE
                    } else {
                        tabViews[index].bindData(tabData)
                    }
                }
            }
            bottomTabBar.requestLayout()
        }

        window.setNavigationBarColor(getColor(R.color.color_primary_dark))
        // HOME gets dark bars: the primary_dark navigation bar and a transparent status bar, the
        // same as the initial setup. Every other tab gets color_primary bars and the light status
        // bar style.
        binding.bottomTab.onTabClick = { tabId ->
            when(tabId) {
                TabId.HOME -> {
                    binding.bottomTab.setDarkMode(true)
                    window.setNavigationBarColor(getColor(R.color.color_primary_dark))
                    SystemUiConfigurator.setStatusBarStyle(this, false)
                    SystemUiConfigurator.setStatusBarColor(this, Color.TRANSPARENT)
                }
                else -> {
                    binding.bottomTab.setDarkMode(false)
                    window.setNavigationBarColor(getColor(R.color.color_primary))
                    SystemUiConfigurator.setStatusBarStyle(this, true)
                    SystemUiConfigurator.setStatusBarColor(this, getColor(R.color.color_primary))
                }
            }
        }
        binding.bottomTab.onAddClick = CreateGateAction(this)
        launchWhenCreated {
            // Position 3 is MimeFragment, the MINE tab; false makes the page switch without a
            // scroll animation.
            FlowBus.getEventBus("jump_to_creation_list").observe(this@MainActivity) {
                binding.viewPager.setCurrentItem(3, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
