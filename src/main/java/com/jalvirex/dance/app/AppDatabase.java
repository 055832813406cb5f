/*
 * Declares the Room database with DownloadModel as its only entity at schema version 1;
 * AppDatabase_Impl implements it and supplies the DownloadDao.
 */
package com.jalvirex.dance.app;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.jalvirex.dance.download.DownloadDao;
import com.jalvirex.dance.download.DownloadModel;

@Database(entities = {DownloadModel.class}, version = 1, exportSchema = true)
public abstract class AppDatabase extends RoomDatabase {

    public abstract DownloadDao downloadDao();

}
