/*
 * Video player with its own layout whose touch handling only turns short taps into clicks. Swipes
 * change neither playback position, volume nor brightness.
 */
package com.jalvirex.framework.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.jalvirex.dance.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class PlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    private var lastClickTime: Long = 0

    // 重写布局和样式
    override fun getLayoutId(): Int {
        return R.layout.empty_controll_player_view
    }

    // 禁止进度滑动逻辑
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> lastClickTime = System.currentTimeMillis()
            MotionEvent.ACTION_UP -> {
                val currentTimeMillis = System.currentTimeMillis()
                val clickDuration = currentTimeMillis - lastClickTime
                // Example: down at 1000 ms and up at 1300 ms gives 300, so it counts as a click.
                // Up at 1600 ms gives 600, which is consumed without a click.
                if (clickDuration < 500) {
                    performClick()
                    return true
                }
            }
            else -> return false
        }
        // Reached for DOWN and for a slow UP, both consumed. Every other action returns false.
        return true
    }
    /**
     * Lets the parent handle the move first, then clears all three flags so the gesture has no
     * effect.
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 禁止滑动改变进度
        mChangePosition = false
        // 禁止滑动改变声音
        mChangeVolume = false
        //禁止滑动改变亮度
        mBrightness = false
    }
}
