/*
 * Closed set of exactly two tab kinds, Creation and Favorite, each a singleton object.
 */
package com.jalvirex.dance.mime.listpage

sealed class MimeListTab {
    data object Creation : MimeListTab()

    data object Favorite : MimeListTab()

}
