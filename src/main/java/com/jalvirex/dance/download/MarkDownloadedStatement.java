/*
 * Reusable shared UPDATE statement that sets type to 'downloaded' on the row whose id the caller
 * binds at placeholder 1.
 */
package com.jalvirex.dance.download;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.jalvirex.dance.app.AppDatabase;

public final class MarkDownloadedStatement extends SharedSQLiteStatement {
  public MarkDownloadedStatement(@NonNull final AppDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "UPDATE DownloadModel SET type = 'downloaded' WHERE id = ?";
    return _query;
  }
}
