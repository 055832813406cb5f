/*
 * Room data-access interface for the DownloadModel table: insert returns the new row id, which
 * markAsDownloaded later takes to switch that row's type, while videoId drives lookup and
 * deletion.
 */
package com.jalvirex.dance.download

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface DownloadDao {

    @Insert
    suspend fun insert(downloadModel: DownloadModel): Long

    @Query("DELETE FROM DownloadModel where videoId=:videoId")
    suspend fun deleteByVideoId(videoId: Int)

    /**
     * The type literal is inlined from the constant at compile time, so it always matches what
     * getByType is given.
     */
    @Query("UPDATE DownloadModel SET type = '${DownloadModel.DOWNLOADED_TYPE}' WHERE id = :id")
    suspend fun markAsDownloaded(id: Long)

    @Query("SELECT * FROM DownloadModel WHERE videoId = :videoId")
    fun getByVideoId(videoId: Int): DownloadModel?

    @Query("SELECT * FROM DownloadModel WHERE type = :type ORDER BY id DESC")
    fun getByType(type: String): DataSource.Factory<Int, DownloadModel>

}
