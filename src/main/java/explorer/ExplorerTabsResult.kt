/*
 * Sealed results of loading the top tabs; a failure carries its message.
 */
package explorer

sealed class ExplorerTabsResult{
    /** 获取顶部Tab 失败 */
    data class ExplorerTabsFailed(val msg: String): ExplorerTabsResult() {
        override fun toString(): String = "GetTabsFailed(msg=$msg)"
    }
}
