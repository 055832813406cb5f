/*
 * Watches a named bus event and switches the pager to its first page.
 */
package com.jalvirex.dance.mime

import com.jalvirex.framework.utils.FlowBus

fun MimeFragment.jumpToCreationList() {
    FlowBus.getEventBus("jump_to_creation_list")
        .observe(this) { binding?.viewPager?.setCurrentItem(0, false) }
}
