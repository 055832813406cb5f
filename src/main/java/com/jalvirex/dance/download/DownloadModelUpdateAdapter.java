/*
 * Binds a DownloadModel to an UPDATE OR ABORT that rewrites all six columns of the row whose id
 * matches, failing on a constraint conflict.
 */
package com.jalvirex.dance.download;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvirex.dance.app.AppDatabase;

public final class DownloadModelUpdateAdapter extends EntityDeletionOrUpdateAdapter<DownloadModel> {
  public DownloadModelUpdateAdapter(@NonNull final AppDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `DownloadModel` SET `id` = ?,`downloadCount` = ?,`videoId` = ?,`videoUrl` = ?,`videoCoverUrl` = ?,`type` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final DownloadModel entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
    statement.bindLong(2, entity.getDownloadCount());
    statement.bindLong(3, entity.getVideoId());
    statement.bindString(4, entity.getVideoUrl());
    statement.bindString(5, entity.getVideoCoverUrl());
    statement.bindString(6, entity.getType());
    // Placeholder 7 is the WHERE id and gets the same value as placeholder 1, so the row keeps its
    // id. A null id makes the WHERE compare with NULL, which matches no row.
    if (entity.getId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, entity.getId());
    }
  }
}
