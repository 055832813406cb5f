/*
 * The four action button kinds. Their ordinals follow this declaration order.
 */
package com.jalvirex.framework.widgets.actionbuttons

enum class ActionButtonId { FAVORITE, DOWNLOAD, SHARE, DELETE }
