/*
 * Property delegates that throw on read until a non-null value has been stored.
 */
package com.jalvirex.framework.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class NotNullDelegate<T> : ReadOnlyProperty<Any?, T> {


    /**
     * Public, so code holding the delegate can set it directly.
     */
    var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Null means not set, so even an explicit null assignment makes the next read throw.
        return value
            ?: throw IllegalStateException(
                "this object not initialized"
            )
    }
}

/**
 * A NotNullDelegate that the owner can set; each set replaces the value.
 */
class NotNullSingleVar<T> : NotNullDelegate<T>(), ReadWriteProperty<Any?, T> {
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
