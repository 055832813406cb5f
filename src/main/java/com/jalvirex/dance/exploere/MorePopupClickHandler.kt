/*
 * Opens a popup below the tab bar that lists the explorer tabs in a wrapping flex grid. A choice
 * in it is handled by a PopupDismissOnCheckAction built from the popup host and a
 * TabSelectListener that moves the pager. The handler first fills a PopupBuilder, then copies its
 * settings onto the builder's popup window, sizes it and dims the hosting activity. Finally it
 * stores the builder on the fragment's popup host and shows it anchored to the tab layout.
 */
package com.jalvirex.dance.exploere

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalvirex.dance.R
import com.jalvirex.dance.databinding.LayoutExplorerFragmentBinding
import com.jalvirex.dance.exploere.more.MorePopupMenuAdapter
import com.jalvirex.dance.exploere.more.PopupDismissOnCheckAction
import com.jalvirex.framework.extensions.getScreenHeight
import com.jalvirex.framework.extensions.getScreenWidth
import kotlin.math.min
import popup.PopupAnchorHelper
import popup.PopupBuilder
import popup.PopupGlobalLayoutListener
import popup.PopupKeyListener
import popup.PopupTouchInterceptor

/**
 * The fragment supplies the popup host and the tab list; the binding supplies the tab layout used
 * as anchor and the pager.
 */
class MorePopupClickHandler(private val fragment: ExplorerFragment, private val binding: LayoutExplorerFragmentBinding) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val more = fragment.morePopupHost
        val tabLayout = binding.tabLayout
        val tabItems = fragment.adapter.tabs
        val onTabSelect = TabSelectListener(binding)
        val activity = more.activity
        // A var because the dimming step below replaces it with base contexts while it searches
        // for the activity; sizing reads it before that happens.
        var context: Context = activity
        val inflater = LayoutInflater.from(context)
        // Stays null unless an activity window is found, and is handed to the builder either way.
        var dimmedWindow: Window? = null
        // Inflated without a parent, so the root's XML layout params are dropped and the popup
        // window sets the size instead.
        val rootView = inflater.inflate(R.layout.more_popup_menu, null, false)
            ?: throw NullPointerException("rootView")
        val list = rootView as RecyclerView
        val manager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        manager.justifyContent = JustifyContent.FLEX_START
        list.layoutManager = manager
        list.adapter = MorePopupMenuAdapter(tabItems, PopupDismissOnCheckAction(more, onTabSelect))

        val builder = PopupBuilder(activity)
        // A view can have only one parent, so it is detached first before becoming popup content.
        if (list.parent != null) {
            (list.parent as ViewGroup).removeView(list)
        }
        builder.contentView = list
        builder.focusable = true
        builder.trackAnchor = false
        builder.touchable = true
        builder.outsideTouchable = true
        builder.dimEnabled = true
        builder.dimAmount = 0.5f
        builder.width = ViewGroup.LayoutParams.MATCH_PARENT
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val popupWindow = builder.popupWindow
        popupWindow.contentView = list
        // Measure the content only when no fixed size was given
        val measuredWidth: Int
        val measuredHeight: Int
        val content = builder.contentView
        // MATCH_PARENT and WRAP_CONTENT are both negative, so with the sizes set above the content
        // is measured AT_MOST the screen size, and each result is capped at the screen.
        if ((builder.width <= 0 || builder.height <= 0) && content != null) {
            content.measure(
                View.MeasureSpec.makeMeasureSpec(context.getScreenWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(context.getScreenHeight(), View.MeasureSpec.AT_MOST)
            )
            measuredWidth = min(content.measuredWidth, context.getScreenWidth())
            measuredHeight = min(content.measuredHeight, context.getScreenHeight())
        } else {
            measuredHeight = 0
            measuredWidth = 0
        }
        // A negative builder width is passed through unchanged, so MATCH_PARENT stays. Otherwise a
        // measured width that reaches the screen width becomes MATCH_PARENT, for example 1080 on a
        // 1080 screen, and a smaller one is used in pixels.
        popupWindow.width = when {
            builder.width < 0 -> builder.width
            measuredWidth >= context.getScreenWidth() -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> measuredWidth
        }
        // The height set above is WRAP_CONTENT, so the first branch applies. A measured height
        // below the screen height is used in pixels, and a full-screen one becomes MATCH_PARENT.
        popupWindow.height = when {
            builder.height < 0 -> builder.height
            measuredHeight < context.getScreenHeight() -> measuredHeight
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }
        popupWindow.isTouchable = builder.touchable
        popupWindow.isFocusable = builder.focusable
        popupWindow.isClippingEnabled = true
        // The builder itself is the dismiss listener.
        popupWindow.setOnDismissListener(builder)
        // Negative modes leave the window's own input settings in place.
        if (builder.inputMethodMode >= 0) {
            popupWindow.inputMethodMode = builder.inputMethodMode
        }
        if (builder.softInputMode >= 0) {
            popupWindow.softInputMode = builder.softInputMode
        }
        // When outside touches are allowed, a transparent background is set along with
        // outsideTouchable. Otherwise the window is forced focusable, and a key listener on the
        // content and a touch interceptor take over input.
        if (builder.outsideTouchable) {
            popupWindow.isFocusable = builder.focusable
            popupWindow.setBackgroundDrawable(ColorDrawable(0))
            popupWindow.isOutsideTouchable = builder.outsideTouchable
        } else {
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = builder.outsideTouchable
            popupWindow.setBackgroundDrawable(null)
            popupWindow.contentView.isFocusable = true
            popupWindow.contentView.isFocusableInTouchMode = true
            popupWindow.contentView.setOnKeyListener(PopupKeyListener(popupWindow))
            popupWindow.setTouchInterceptor(PopupTouchInterceptor(popupWindow))
        }
        if (builder.dimEnabled) {
            var alpha = builder.dimAmount
            // Written as negated comparisons so NaN also falls back. Any alpha not strictly
            // between 0 and 1 becomes 0.7, while the 0.5 set above is kept.
            if (!(alpha > 0f) || !(alpha < 1f)) {
                alpha = 0.7f
            }
            // Walk up the context wrappers to find the hosting activity
            var hostActivity: Activity?
            while (true) {
                // The loop stops at the first Activity. A ContextWrapper with a non-null base
                // moves one level down, and anything else ends the search with no activity, which
                // means no dimming.
                if (context is Activity) {
                    hostActivity = context
                    break
                }
                val wrapper = context as? ContextWrapper
                if (wrapper != null) {
                    val base: Context? = wrapper.baseContext
                    if (base != null) {
                        context = base
                        continue
                    }
                }
                hostActivity = null
                break
            }
            if (hostActivity != null) {
                val activityWindow: Window? = hostActivity.window
                if (activityWindow != null) {
                    // Alpha goes on the activity window's attributes together with
                    // FLAG_DIM_BEHIND, and the attributes are assigned back so the window takes
                    // them.
                    val attributes = activityWindow.attributes
                    attributes.alpha = alpha
                    activityWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    activityWindow.attributes = attributes
                    dimmedWindow = activityWindow
                }
            }
            // This can be null when no activity or window was found.
            builder.dimmedWindow = dimmedWindow
        }
        popupWindow.update()
        // The host gets the builder before the popup shows; the dismiss action above was built
        // with the same host.
        more.popup = builder

        // Anchored to the tab layout with zero offsets, and without tracking, because trackAnchor
        // was set to false.
        val anchorHelper = PopupAnchorHelper(tabLayout, Pair(0, 0), Pair(0, 0), builder.trackAnchor)
        val contentView: View? = popupWindow.contentView
        // Registered before show, with the content view, builder and anchor helper, so the
        // listener is in place for the content's first layout.
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(
            PopupGlobalLayoutListener(
                contentView,
                builder,
                anchorHelper
            )
        )
        anchorHelper.show(popupWindow)
    }
}
