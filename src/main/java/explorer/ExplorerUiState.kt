/*
 * Explore page UI state holding its top tabs, empty by default.
 */
package explorer

import com.jalvirex.dance.exploere.entity.ExplorerTab

data class ExplorerUiState(
    val tabs : List<ExplorerTab> = mutableListOf()
)
