/*
 * Logs the two X5 web core init callbacks: core ready, and whether the X5 view loaded.
 */
package com.jalvirex.dance

import android.util.Log
import com.tencent.smtt.sdk.QbSdk

class QbInitCallback : QbSdk.PreInitCallback {
    override fun onCoreInitFinished() {
        Log.i("DanceApplication", " onCoreInitFinished")
    }

    override fun onViewInitFinished(isX5: Boolean) {
        Log.i("DanceApplication", " 内核加载 $isX5")
    }
}
