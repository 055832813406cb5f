/*
 * Converts collections to arrays even when the reported size differs from what the iterator
 * yields, and blends ARGB colors in linear light using the sRGB transfer curves. A step-alignment
 * helper finds the last value a stepped range reaches. The two top-level login dialog variables
 * hold shared state that ResetLoginStateAction clears.
 */
package com.jalvirex.framework.utils

import com.jalvirex.framework.widgets.LoginDialog
import kotlin.math.pow
import kotlin.math.roundToInt

var loginDialog: LoginDialog? = null

var loginDialogShowing = false

val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * The collection's size is only a starting capacity: if the iterator yields more elements the
 * array grows, and if it yields fewer the array is trimmed to the count actually read. An empty
 * collection returns the shared zero-length EMPTY_ARRAY.
 */
fun toObjectArray(collection: Collection<*>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var objectArray = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        objectArray[index++] = iterator.next()
        if (index >= objectArray.size) {
            if (!iterator.hasNext()) return objectArray
            // Grow by half, capped just below the maximum array size
            var newSize = index * 3 + 1 ushr 1
            // Catches overflow of index * 3 + 1 near the Int limit.
            if (newSize <= index) {
                newSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            objectArray = objectArray.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return objectArray.copyOf(index)
        }
    }
}

/**
 * Follows the toArray(T[]) contract: elements go into the given array if they fit, otherwise into
 * a new array of the same component type.
 */
fun toTypedArray(
    collection: Collection<*>,
    array: Array<Any?>
): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        // A null in slot 0 marks the end of zero elements for callers reading the array they
        // passed in.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // Reflection keeps the runtime element type, so a String array passed in yields a String
    // array.
    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType,
        size
    ) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by half, capped just below the maximum array size
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                newSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result !== array) return result.copyOf(index)
            // When the caller's array had spare room, a null right after the last element marks
            // the end, e.g. 3 elements in a 5-slot array set slot 3 to null.
            array[index] = null
            return array
        }
    }
}

fun srgbToLinear(value: Float): Float {
    // Input is a channel in 0..1. For example, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
    return if (value <= 0.04045f) value / 12.92f else ((value + 0.055f) / 1.055f).toDouble()
        .pow(2.4f.toDouble()).toFloat()
}

fun linearToSrgb(value: Float): Float {
    // Inverse of srgbToLinear, so 0.214 maps back to about 0.5.
    return if (value <= 0.0031308f) value * 12.92f else (1.055f * value.toDouble()
        .pow((1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
}

fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {

    if (startColor == endColor) {
        return startColor
    }

    val startAlpha = (startColor shr 24 and 0xFF) / 255f
    val startRed = srgbToLinear((startColor shr 16 and 0xFF) / 255f)
    val startGreen = srgbToLinear((startColor shr 8 and 0xFF) / 255f)
    val startBlue = srgbToLinear((startColor and 0xFF) / 255f)

    val endAlpha = (endColor shr 24 and 0xFF) / 255f
    val endRed = srgbToLinear((endColor shr 16 and 0xFF) / 255f)
    val endGreen = srgbToLinear((endColor shr 8 and 0xFF) / 255f)
    val endBlue = srgbToLinear((endColor and 0xFF) / 255f)

    // Alpha is interpolated directly, the color channels in linear space
    val a = startAlpha + fraction * (endAlpha - startAlpha)
    // Blending in linear space brightens midpoints: halfway from black to white gives linear 0.5,
    // which converts to about 0.735, or 188 after scaling, not 128.
    val r = linearToSrgb(startRed + fraction * (endRed - startRed))
    val g = linearToSrgb(startGreen + fraction * (endGreen - startGreen))
    val b = linearToSrgb(startBlue + fraction * (endBlue - startBlue))

    // Each channel is scaled back to 0..255 and packed as ARGB, with alpha in the top byte.
    return (a * 255).roundToInt() shl 24 or
            ((r * 255).roundToInt() shl 16) or
            ((g * 255).roundToInt() shl 8) or
            ((b * 255).roundToInt())
}

// Last value reached when stepping from min towards max with the given step
@Suppress("NAME_SHADOWING", "SameParameterValue")
fun alignToStep(min: Int, max: Int, step: Int): Int {
    // Kotlin's % keeps the dividend's sign, so -1 % 3 is -1; adding the divisor maps it to 2.
    fun positiveMod(value: Int, divisor: Int): Int {
        val remainder = value % divisor
        return if (remainder < 0) remainder + divisor else remainder
    }
    return when {
        // For example, min 0, max 10, step 3: (10 mod 3 − 0 mod 3) mod 3 = 1, so the result is 9,
        // the last of 0, 3, 6, 9.
        step > 0 -> if (min >= max) max else max - positiveMod(positiveMod(max, step) - positiveMod(min, step), step)
        // For example, min 10, max 0, step −3: (10 mod 3 − 0 mod 3) mod 3 = 1, giving 1, the last
        // of 10, 7, 4, 1.
        step < 0 -> if (min <= max) max else max + positiveMod(positiveMod(min, -step) - positiveMod(max, -step), -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
