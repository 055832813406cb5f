package com.jalvirex.framework.widgets.tabs

/**
 * The main screen's tabs, in pager order.
 */
enum class TabId { HOME, EXPLORER, DOWNLOAD, MINE }
