package com.jalvirex.dance.download;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvirex.dance.app.AppDatabase;

/**
 * Binds one DownloadModel into a six-column insert. Placeholder positions follow the column order
 * in createQuery.
 */
public final class DownloadModelInsertAdapter extends EntityInsertionAdapter<DownloadModel> {
  public DownloadModelInsertAdapter(@NonNull final AppDatabase __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // OR ABORT makes a constraint conflict fail this statement rather than replace the existing
    // row.
    return "INSERT OR ABORT INTO `DownloadModel` (`id`,`downloadCount`,`videoId`,`videoUrl`,`videoCoverUrl`,`type`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final DownloadModel entity) {
    if (entity.id == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.id);
    }
    statement.bindLong(2, entity.downloadCount);
    statement.bindLong(3, entity.videoId);
    // These three strings are bound with no null check, so each must be non-null.
    statement.bindString(4, entity.videoUrl);
    statement.bindString(5, entity.videoCoverUrl);
    statement.bindString(6, entity.type);
  }
}
