/*
 * Room entity for one tracked download. The type column holds one of the two constants below, and
 * the list adapter treats any other value as a failed download offering a retry.
 */
package com.jalvirex.dance.download

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DownloadModel")
class DownloadModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long?, // autoId
    @ColumnInfo(name = "downloadCount") val downloadCount: Int,
    @ColumnInfo(name = "videoId") val videoId: Int,
    @ColumnInfo(name = "videoUrl") val videoUrl: String,
    @ColumnInfo(name = "videoCoverUrl") val videoCoverUrl: String,
    @ColumnInfo(name = "type") val type: String
) {
    companion object {
        const val DOWNLOADING_TYPE = "downloading"
        const val DOWNLOADED_TYPE = "downloaded"
    }
}
