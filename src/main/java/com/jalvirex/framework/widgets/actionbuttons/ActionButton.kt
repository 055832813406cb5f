/*
 * Wraps one inflated vertical action-button layout in a FrameLayout and shows an ActionButtonData
 * in it. bindData keeps a reference to the data, sets the label, and picks the checked or normal
 * icon from isChecked. buttonId and the bar's setters read that stored object.
 */
package com.jalvirex.framework.widgets.actionbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.ItemVerticalActionButtonBinding

class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private val binding: ItemVerticalActionButtonBinding

    var buttonData: ActionButtonData? = null
    
    fun bindData(data: ActionButtonData) {
        buttonData = data
        binding.label.text = data.title
        if (data.isChecked) binding.icon.setImageResource(data.iconResIdByChecked)
        else binding.icon.setImageResource(data.iconResId)
    }
    
    val buttonId get() = buttonData?.id

    init {
        // The layout is inflated without attaching and then added by hand, so it becomes this
        // view's child; binding is bound to that inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.item_vertical_action_button, this, false)
        addView(view)
        binding = ItemVerticalActionButtonBinding.bind(view)
    }
}
