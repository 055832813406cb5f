/*
 * Wraps a payload with code and message; isSuccess means code 0.
 */
package com.jalvirex.framework.basic.entity

data class BaseData<T>(val code: Int, val msg: String, val data: T) {
    /** Code 0 is success. */
    val isSuccess: Boolean get() = code == 0
}
