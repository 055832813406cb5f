/*
 * Tap handler that calls the fragment's loadList with false on each tap.
 */
package com.jalvirex.dance.mime.listpage

import android.view.View

class RetryClick(private val fragment: MimeListFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.loadList(false)
    }

}
