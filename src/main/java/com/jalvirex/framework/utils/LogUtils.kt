/*
 * Writes debug logs prefixed with the current thread and the first stack frame outside Thread and
 * LogUtils. Tags come from a string, a class's simple name or the class of any other object. Only
 * logDebug checks enabled, while buildTag and buildMessage always compute.
 */
package com.jalvirex.framework.utils

import android.util.Log

object LogUtils {

    var enabled = true

    fun logDebug(msg: Any, tag: Any?) {
        if (enabled) {
            val tag = tag.resolveTag()
            val formatMsg = msg.toString().formatCallerInfo()
            // formatCallerInfo always returns a non-null string, so the !! does not throw.
            Log.d(tag, formatMsg!!)
        }
    }

    fun buildTag(tag: Any?): String = tag.resolveTag()

    fun buildMessage(msg: Any): String? = msg.toString().formatCallerInfo()

    private fun String?.formatCallerInfo(): String? {
        var caller: String? = null
        try {
            val stackTraces = Thread.currentThread().stackTrace
            for (frame in stackTraces) {
                // Skipping native frames and the Thread and LogUtils frames leaves the code that
                // called into LogUtils as the first match.
                if (!frame.isNativeMethod
                    && frame.className != Thread::class.java.name
                    && frame.className != LogUtils::class.java.name
                ) {
                    caller = "Thread:${Thread.currentThread().name}," + "${frame.className}.${frame.methodName}(${frame.fileName}:${frame.lineNumber})"
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If no frame qualifies, caller stays null and the prefix prints as "null".
        return "$caller\uD83D\uDC47\n$this"
    }

    private fun Any?.resolveTag(): String = when (this) {
        null -> "DEF_LOG_TAG"
        is String -> this
        is Class<*> -> this.simpleName
        else -> this::class.java.simpleName
    }

}
