package com.jalvirex.framework.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class NotNullDelegate<T> : ReadOnlyProperty<Any?, T> {


    var value: T? = null

    /**
     * Reads throw until value is set, and throw again if it is set back to null.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException(
                "this object not initialized"
            )
    }
}
