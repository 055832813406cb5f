/*
 * Stacks ActionButtons in a vertical column and routes their clicks. A button whose data has a
 * checked icon reports the requested state through onChecked, and any other reports through
 * onBtnClick. updateButtons builds the buttons once, then re-adds and rebinds the same views by
 * position. The setButton methods find buttons by id, mutate the bound data and rebind; the last
 * four methods only forward to them.
 */
package com.jalvirex.framework.widgets.actionbuttons

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jalvirex.dance.R
import com.jalvirex.framework.extensions.dpToPx
import com.jalvirex.framework.extensions.setClickListener

class EdgeActionButtonBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    
    var onBtnClick: ((ActionButtonId) -> Unit)? = null
    var onChecked: ((ActionButtonId, Boolean) -> Unit)? = null
    
    /**
     * Keeps the created buttons across updateButtons calls. It is only appended to, so its size is
     * fixed by the first non-empty list.
     */
    private val buttons = ArrayList<ActionButton>()
    
    init {
        orientation = VERTICAL
    }

    /**
     * Buttons are created only on the first non-empty call; later calls add them back and rebind
     * them by position, so a list longer than the first throws IndexOutOfBoundsException.
     */
    fun updateButtons(datas: List<ActionButtonData>, isBackground: Boolean) {
        if (isBackground) {
            this.setBackgroundResource(R.drawable.bg_edge_action_bars)
            this.setPadding(10.dpToPx(), 0, 10.dpToPx(), 16.dpToPx())
        } else {
            this.setPadding(0, 0, 0, 16.dpToPx())
        }
        // Every child is detached first so reused buttons can be added again, since adding a view
        // that still has a parent throws.
        this.removeAllViews()
        // An empty list leaves the bar with no children, while the cached buttons stay in the
        // list.
        if (datas.isEmpty()) return
        if (buttons.isEmpty()) datas.forEach { data ->
            ActionButton(context).apply {
                bindData(data)
                setClickListener { 
                    // The bar never flips isChecked here; onChecked gets the requested state, and
                    // the icon changes only once setButtonChecked runs. It reads the data bound last.
                    val current = buttonData ?: data
                    if (current.iconResIdByChecked != 0) onChecked?.invoke(current.id, !current.isChecked)
                    else onBtnClick?.invoke(current.id)
                }
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply { setMargins(0, 16.dpToPx(), 0, 0) }
                buttons.add(this)
                this@EdgeActionButtonBar.addView(this)
            }
        } else datas.forEachIndexed { index, data ->
            addView(buttons[index])
            if (!data.isVisible) buttons[index].visibility = GONE
            else buttons[index].apply { visibility = VISIBLE }.bindData(data)
        }
        requestLayout()
    }

    /**
     * Searches only cached buttons, including ones detached by the last updateButtons, and changes
     * every button whose id matches.
     */
    fun setButtonVisible(id: ActionButtonId, visible: Boolean) {
        buttons.forEach { 
            if (it.buttonId == id) {
                it.visibility = if (visible) VISIBLE else GONE
            }
        }
    }
    
    /**
     * Writes checked into the bound data object, the same instance the caller passed to
     * updateButtons, then rebinds so the icon switches.
     */
    fun setButtonChecked(id: ActionButtonId, checked: Boolean) {
        buttons.forEach {
            if (it.buttonId == id) {
                it.buttonData?.isChecked = checked
                it.buttonData?.let { data ->
                    it.bindData(data)
                }
            }
        }
    }
    
    fun setButtonTitle(id: ActionButtonId, title: String) {
        buttons.forEach {
            if (it.buttonId == id) {
                it.buttonData?.title = title
                it.buttonData?.let { data ->
                    it.bindData(data)
                }
            }
        }
    }

    /**
     * Each of these four forwards its arguments unchanged to setButtonTitle or setButtonChecked.
     */
    fun setButtonText(id: ActionButtonId, title: String) = setButtonTitle(id, title)

    fun updateItemTitle(id: ActionButtonId, title: String) = setButtonTitle(id, title)

    fun setChecked(id: ActionButtonId, checked: Boolean) = setButtonChecked(id, checked)

    fun updateItemSelectedState(id: ActionButtonId, checked: Boolean) = setButtonChecked(id, checked)
}
