/*
 * Base for the app's activities. On creation it gives the status bar a light style and the primary
 * colour. On destruction it dismisses the loading dialog and closes the shared login dialog.
 */
package com.jalvirex.framework.basic

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalvirex.dance.R
import com.jalvirex.framework.utils.loginDialogShowing
import com.jalvirex.framework.widgets.LoginDialog
import com.jalvirex.framework.widgets.ProgressDialogHelper
import systemui.SystemUiConfigurator

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the Lazy itself rather than delegating to it, so callers go through value. Reading
     * value in onDestroy creates the helper if it was never used.
     */
    val loadingHelper = lazy { ProgressDialogHelper(this) }

    /**
     * A separate instance, not the shared dialog managed through loginDialogShowing.
     */
    val loginDialog by lazy { LoginDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUiConfigurator.setLightStatusBar(this, true)
        SystemUiConfigurator.setStatusBarColor( this, getColor(R.color.color_primary))
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingHelper.value.dismissProgress()
        // 关闭共享的登录弹窗
        if (loginDialogShowing) {
            com.jalvirex.framework.utils.loginDialog?.dismissAllowingStateLoss()
            loginDialogShowing = false
            com.jalvirex.framework.utils.loginDialog = null
        }
    }
}
