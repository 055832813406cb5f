/*
 * Gives fragments one shared login dialog guarded by the loginDialogShowing flag. The dialog is
 * shown through the child fragment manager and torn down when the fragment is destroyed.
 */
package com.jalvirex.framework.basic

import androidx.fragment.app.Fragment
import com.jalvirex.framework.utils.ResetLoginStateAction
import com.jalvirex.framework.utils.loginDialog
import com.jalvirex.framework.utils.loginDialogShowing
import com.jalvirex.framework.widgets.LoginDialog

open class BaseFragment : Fragment() {

    fun showLoginDialog() {
        val fragmentManager = childFragmentManager
        // The flag prevents a second dialog while one is showing, so a repeat call only resets the
        // callback.
        if (!loginDialogShowing) {
            loginDialogShowing = true
            loginDialog = LoginDialog()
            loginDialog?.show(fragmentManager, "login")
        }
        // Set on every call, including when the dialog was already showing.
        loginDialog?.dismissCallback = ResetLoginStateAction
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same cleanup as BaseActivity.onDestroy, so the first owner to be destroyed closes the
        // shared dialog.
        if (loginDialogShowing) {
            loginDialog?.dismissAllowingStateLoss()
            loginDialogShowing = false
            loginDialog = null
        }
    }
}
