package app.android

import app.suppress.SuppressingStrategy

/**
 * addSuppressed is final in SuppressingStrategy, so this class always uses the base SDK check.
 */
class AndroidSuppressingStrategy : SuppressingStrategy() {
    private object AndroidSdkVersion {
        // Positive SDK_INT read reflectively, or null where it is unavailable.
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val field = versionClass.getField("SDK_INT")
            field.get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
