/*
 * Shows explorer tabs as ViewPager2 pages, one ExplorerListFragment per tab, each given its tab id
 * under the "tabId" argument. The adapter's tabs list sets the page count and which fragment each
 * position gets, and a page-change callback flags only the shown tab with isSelect. Once the view
 * exists, tab loading starts in the view model's scope, initFlow and collectEvents start through
 * launchWhenCreated, and the more button gets a MorePopupClickHandler holding the fragment and
 * binding.
 */
package com.jalvirex.dance.exploere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jalvirex.dance.databinding.LayoutExplorerFragmentBinding
import com.jalvirex.dance.exploere.entity.ExplorerTab
import com.jalvirex.dance.exploere.more.MorePopupMenuHost
import com.jalvirex.framework.basic.BaseFragment
import com.jalvirex.framework.extensions.launchWhenCreated
import com.jalvirex.framework.extensions.setOnClickHandler
import kotlinx.coroutines.launch

class ExplorerFragment : BaseFragment() {

    class ExplorerFragmentAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * A plain property with no setter, so assigning a new list does not by itself refresh the
         * pager.
         */
        var tabs: List<ExplorerTab> = mutableListOf()
        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            val tabId = tabs[position].tabId
            val fragment = ExplorerListFragment()
            fragment.arguments = Bundle().apply {
                putInt("tabId", tabId)
            }
            return fragment
        }
    }

    var binding: LayoutExplorerFragmentBinding? = null

    val viewModel: ExplorerViewModel by lazy {
        ViewModelProvider(this)[ExplorerViewModel::class.java]
    }

    val adapter: ExplorerFragment.ExplorerFragmentAdapter by lazy {
        ExplorerFragmentAdapter(childFragmentManager, lifecycle)
    }

    val morePopupHost: MorePopupMenuHost by lazy {
        MorePopupMenuHost(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return LayoutExplorerFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewPager.adapter = adapter
            moreBtn.setOnClickHandler(MorePopupClickHandler(this@ExplorerFragment, this))

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Clears every flag first so only the tab at position stays selected; e.g.
                    // moving from page 0 to page 2 leaves just tabs[2] flagged.
                    adapter.tabs.forEach { tab -> tab.isSelect = false }
                    adapter.tabs[position].isSelect = true
                }
            })
        }

        // Runs in the view model's scope, so the load is tied to the view model rather than to
        // this view.
        viewModel.viewModelScope.launch {
            viewModel.loadTabs()
        }

        launchWhenCreated {
            initFlow()
        }

        launchWhenCreated {
            collectEvents()
        }
    }
}
