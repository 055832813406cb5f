/*
 * A progress view drawn as one filled rectangle whose width is currentProgress percent of the
 * view's width. Page reports only move it forward. startAnim animates towards 90 while the page
 * loads, or to 100 when it finishes, and then hides the view.
 */
package com.jalvirex.framework.widgets.webview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.animation.doOnEnd
import com.jalvirex.dance.R

/**
 * A thin bar across the top of a page: creeps towards 90 while loading, fills to 100 and hides
 * when the page is done.
 */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var isShow = false
    /**
     * Every write redraws the view, so each animation tick repaints the bar.
     */
    var currentProgress = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val paint = Paint().apply { color = context.getColor(R.color.color_accent) }
    private var animator: ValueAnimator? = null

    fun setProgress(progress: Int) = setWebProgress(progress)

    fun setWebProgress(progress: Int) {
        // A report of 100 or more starts the finishing animation. Smaller reports below the
        // current value are ignored, so the bar never shrinks.
        if (progress >= 100) startAnim(true) else if (progress > currentProgress) currentProgress = progress.toFloat()
    }

    fun startAnim(finished: Boolean) {
        // Stops any running animation so that two animators never drive the value at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentProgress, if (finished) 100f else 90f).apply {
            duration = if (finished) 300L else 3000L
            // If a page report sets 70 while the 90-bound animation is at 40, ticks below 70 leave
            // the bar at 70.
            addUpdateListener { currentProgress = maxOf(currentProgress, it.animatedValue as Float) }
            // doOnEnd also fires when the animation is cancelled, so a finish cut short by a new
            // startAnim still hides the view.
            if (finished) doOnEnd {
                isShow = false
                visibility = GONE
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // At progress 45 on a view 400 px wide, the bar is 180 px long.
        canvas.drawRect(0f, 0f, width * currentProgress / 100f, height.toFloat(), paint)
    }
}
