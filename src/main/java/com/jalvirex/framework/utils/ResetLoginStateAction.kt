/*
 * Clears the shared login dialog reference and its showing flag when called as a function.
 */
package com.jalvirex.framework.utils

object ResetLoginStateAction : () -> Unit {

    override fun invoke() {
        loginDialogShowing = false
        loginDialog = null
    }
}
