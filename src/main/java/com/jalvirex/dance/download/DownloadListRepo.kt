/*
 * Exposes the download DAO from the application-wide database instance.
 */
package com.jalvirex.dance.download

import com.jalvirex.dance.DanceApplication
import com.jalvirex.framework.basic.BaseApiHolder

class DownloadListRepo : BaseApiHolder() {
    val dao = DanceApplication.instance.database.downloadDao()
}
