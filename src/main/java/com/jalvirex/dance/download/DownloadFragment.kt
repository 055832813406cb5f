/*
 * Hosts a ViewPager2 whose single page is a DownloadListFragment showing finished downloads.
 * onCreateView inflates and keeps the binding, and onViewCreated reads it to give the pager an
 * adapter tied to the child fragment manager and the view lifecycle.
 */
package com.jalvirex.dance.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalvirex.dance.databinding.LayoutDownloadFragmentBinding
import com.jalvirex.framework.basic.BaseFragment

class DownloadFragment : BaseFragment() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private var binding: LayoutDownloadFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutDownloadFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            viewPager.run {
                // Using childFragmentManager and the view lifecycle makes the page fragments
                // children of this fragment and bounds them to its view's lifetime.
                adapter = DownloadFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
                // With one page, keeping one offscreen page changes nothing yet; it matters once
                // more pages are added.
                offscreenPageLimit = 1
            }
        }
    }

    class DownloadFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

        /**
         * The list is built once per adapter, so createFragment hands back the same instance for a
         * position; position must stay below the list size, which getItemCount reports as 1.
         */
        private val fragments = listOf(
            DownloadListFragment().apply {
                arguments = Bundle().also {
                    // This value becomes the DAO type filter in DownloadListFragment.
                    it.putString("page_type", DownloadModel.DOWNLOADED_TYPE)
                }
            }
        )

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

    }
}
