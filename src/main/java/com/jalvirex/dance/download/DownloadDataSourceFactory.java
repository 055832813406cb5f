/*
 * Holds the DAO and the type query it bound. Each create call builds a fresh DownloadPagingSource
 * on the DAO's database watching the DownloadModel table, so paging can replace a source once it
 * is invalidated.
 */
package com.jalvirex.dance.download;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DownloadDataSourceFactory extends DataSource.Factory<Integer, DownloadModel> {
  public final DownloadDaoImpl dao;

  public final RoomSQLiteQuery query;

  public DownloadDataSourceFactory(DownloadDaoImpl downloadDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = downloadDaoImpl;
    this.query = roomSQLiteQuery;
  }

  @Override
  @NonNull
  public final DataSource create() {
    RoomDatabase db = this.dao.__db;
    return new DownloadPagingSource(db, this.query, "DownloadModel");
  }
}
