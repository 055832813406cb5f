/*
 * Records a suppressed exception on a Throwable through reflection. The addSuppressed(Throwable)
 * Method is looked up once, when AddSuppressedLookup's companion loads, and the cached result is
 * reused on each call.
 */
package exception

import java.lang.reflect.Method

open class ExceptionSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found nothing, the null Method turns this into a no-op and the exception
        // is not recorded.
        AddSuppressedLookup.addSuppressedMethod?.invoke(cause, exception)
    }

    class AddSuppressedLookup {
        companion object {
            @JvmField
            val addSuppressedMethod: Method? = run {
                val throwableMethods = Throwable::class.java.methods

                var addSuppressed: Method? = null

                for (index in throwableMethods.indices) {
                    if (throwableMethods[index].name != "addSuppressed") continue
                    val parameters = throwableMethods[index].parameterTypes
                    // Requires exactly one Throwable parameter, so other methods named
                    // addSuppressed are passed over, and the first match wins.
                    if (parameters.size == 1 && parameters[0] == Throwable::class.java) {
                        addSuppressed = throwableMethods[index]
                        break
                    }
                }

                // Also scans for getSuppressed; the result is not used
                for (index in throwableMethods.indices) {
                    if (throwableMethods[index].name == "getSuppressed") break
                }

                addSuppressed
            }
        }
    }
}
