/*
 * Reusable shared DELETE statement that removes every DownloadModel row whose videoId equals the
 * value the caller binds at placeholder 1.
 */
package com.jalvirex.dance.download;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.jalvirex.dance.app.AppDatabase;

public final class DeleteByVideoIdStatement extends SharedSQLiteStatement {
  public DeleteByVideoIdStatement(@NonNull final AppDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM DownloadModel where videoId=?";
    return _query;
  }
}
