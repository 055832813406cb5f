/*
 * Moves the pager to the given tab index; the tab popup uses it as its selection callback.
 */
package com.jalvirex.dance.exploere

import com.jalvirex.dance.databinding.LayoutExplorerFragmentBinding

class TabSelectListener(private val binding: LayoutExplorerFragmentBinding) : (Int) -> Unit {
    override fun invoke(index: Int) {
        binding.pager.currentItem = index
    }
}
