package app.suppress

import exception.ExceptionSuppressor

open class SuppressingStrategy : ExceptionSuppressor() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null sdkInt (not running on Android, or unreadable) counts as new enough, so
        // Throwable.addSuppressed, which exists from API 19, is called directly.
        if (AndroidSdkVersion.sdkInt?.let { it < 19 } == true) {
            // Android versions below 19 fall back to the base implementation.
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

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
