/*
 * Binds a DownloadModel to a six-placeholder INSERT OR ABORT, so a constraint conflict fails the
 * statement instead of replacing a row.
 */
package com.jalvirex.dance.download;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvirex.dance.app.AppDatabase;

public final class DownloadModelInsertAdapter extends EntityInsertionAdapter<DownloadModel> {
  public DownloadModelInsertAdapter(@NonNull final AppDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "INSERT OR ABORT INTO `DownloadModel` (`id`,`downloadCount`,`videoId`,`videoUrl`,`videoCoverUrl`,`type`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final DownloadModel entity) {
    // A null id is bound as SQL NULL; placeholders 1 to 6 follow the column order in the query.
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
  }
}
