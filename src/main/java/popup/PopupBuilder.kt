/*
 * Pieces of an anchored popup. PopupBuilder holds the settings and the PopupWindow, and acts as
 * the window's dismiss listener. PopupAnchorHelper places the window below an anchor view.
 * PopupGlobalLayoutListener, registered on the content's view tree observer, moves the window
 * again after each layout pass while it shows. PopupKeyListener closes the popup on back and
 * PopupTouchInterceptor on a touch outside. onDismiss only undoes dimming on the window stored in
 * dimmedWindow.
 */
package popup

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * A popup's settings and its window. Dismissing undoes the dimming of the host window.
 */
class PopupBuilder(context: Context) : PopupWindow.OnDismissListener {
    var contentView: View? = null
    var focusable = false
    var trackAnchor = true
    var touchable = true
    var outsideTouchable = false
    var dimEnabled = false
    var dimAmount = 0.7f
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var inputMethodMode = -1 // 负数表示不设置
    /**
     * softInputMode follows the same rule as inputMethodMode: a negative value leaves the window's
     * own mode alone.
     */
    var softInputMode = -1
    /**
     * The window whose dimming onDismiss undoes; null means there is nothing to restore.
     */
    var dimmedWindow: Window? = null
    val popupWindow = PopupWindow(context)

    fun dismiss() = popupWindow.dismiss()

    override fun onDismiss() {
        dimmedWindow?.run {
            // Assigning attributes back is what makes the window apply the new alpha; changing the
            // returned object alone would not.
            attributes = attributes.apply { alpha = 1f }
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Cleared so that a later dismiss leaves the window alone.
        dimmedWindow = null
    }
}

/**
 * Shows a popup below its anchor at offset; while tracking, layout passes move it by trackOffset.
 */
class PopupAnchorHelper(
    val anchor: View,
    private val offset: Pair<Int, Int>,
    private val trackOffset: Pair<Int, Int>,
    val trackAnchor: Boolean
) {
    /**
     * offset is in pixels from the anchor's bottom-left corner, as showAsDropDown measures it.
     */
    fun show(popup: PopupWindow) = popup.showAsDropDown(anchor, offset.first, offset.second)

    /**
     * Passing -1 for width and height keeps the popup's current size and moves it only.
     */
    fun update(popup: PopupWindow) = popup.update(anchor, trackOffset.first, trackOffset.second, -1, -1)
}

/**
 * Follows the anchor after layout passes while the popup shows, and unregisters once it is gone.
 */
class PopupGlobalLayoutListener(
    private val content: View,
    private val builder: PopupBuilder,
    private val anchor: PopupAnchorHelper
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!builder.popupWindow.isShowing) {
            // Once the popup is gone, the listener removes itself, so layout passes stop reaching
            // it.
            content.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else if (anchor.trackAnchor) {
            anchor.update(builder.popupWindow)
        }
    }
}

/** Back closes the popup. */
class PopupKeyListener(private val popup: PopupWindow) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Keys other than back return false and pass on to other handlers.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // The back key's down is consumed as well, but only its up dismisses, so one press closes
        // the popup once.
        if (event.action == KeyEvent.ACTION_UP) popup.dismiss()
        return true
    }
}

/** A touch outside the content closes the popup. */
class PopupTouchInterceptor(private val popup: PopupWindow) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Outside means ACTION_OUTSIDE, or a down beyond v's bounds: for a 300×200 view, a down at
        // x=310 or y=-5 counts, while x=299 does not.
        val outside = event.action == MotionEvent.ACTION_OUTSIDE || (event.action == MotionEvent.ACTION_DOWN &&
                (event.x < 0 || event.y < 0 || event.x >= v.width || event.y >= v.height))
        if (outside) popup.dismiss()
        // Only outside touches are consumed; touches inside go on to the content.
        return outside
    }
}
