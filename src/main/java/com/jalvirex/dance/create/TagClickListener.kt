/*
 * Click handler for one tag view that keeps at most one choice selected in its group and tells the
 * adapter about each change.
 */
package com.jalvirex.dance.create

import android.view.View
import android.widget.TextView
import com.jalvirex.dance.create.entity.Choice

class TagClickListener constructor(
    private val choices: ArrayList<Choice>,
    private val tag: Choice,
    private val textView: TextView,
    private val adapter: VideoTagsAdapter,
    private val position: Int,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // The entry at position is skipped, so only the other selected choices are cleared, and
        // each cleared row is redrawn.
        choices.forEachIndexed { index, choice ->
            if (index != position && choice.isSelect) {
                choice.isSelect = false
                adapter.notifyItemChanged(index)
            }
        }
        // Clicking an already-selected tag does not deselect it and does not call onChecked again.
        if (tag.isSelect) return
        tag.isSelect = true
        textView.isSelected = true
        adapter.onChecked(tag)
    }

}
