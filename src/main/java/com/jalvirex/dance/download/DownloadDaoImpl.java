/*
 * Reads and writes DownloadModel rows through one Room database. Insert, delete by video id and
 * mark-as-downloaded are suspending calls. Each wraps its work in a Callable that
 * CoroutinesRoom.execute runs with the continuation, inside an explicit transaction. Delete and
 * mark reuse pooled shared statements that must be acquired, bound and released around each call.
 * getByVideoId is a blocking single-row read on the caller's thread. getByType only binds a query
 * and hands it to a paging factory that runs it later.
 */
package com.jalvirex.dance.download;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvirex.dance.app.AppDatabase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class DownloadDaoImpl implements DownloadDao {
  /**
   * Every method here uses this database, and DownloadDataSourceFactory reads it directly to build
   * each paging source.
   */
  public final RoomDatabase __db;

  public final DownloadModelInsertAdapter __insertAdapterOfDownloadModel;

  public final DeleteByVideoIdStatement __deleteByVideoIdStatement;

  public final MarkDownloadedStatement __markDownloadedStatement;

  public DownloadDaoImpl(@NonNull final AppDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDownloadModel = new DownloadModelInsertAdapter(__db);
    // The update adapter is created but never kept.
    new DownloadModelUpdateAdapter(__db);
    this.__deleteByVideoIdStatement = new DeleteByVideoIdStatement(__db);
    this.__markDownloadedStatement = new MarkDownloadedStatement(__db);
  }

  @Override
  public Object insert(final DownloadModel entity,
      final Continuation<? super Long> continuation) {
    // The result is the new row id from insertAndReturnId. Because the insert uses OR ABORT, a
    // conflict throws before setTransactionSuccessful, so endTransaction rolls back and the
    // exception reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertAdapterOfDownloadModel.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByVideoId(final int videoId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction and released in the outer
        // finally, so it goes back to the pool even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __deleteByVideoIdStatement.acquire();
        _stmt.bindLong(1, videoId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deleteByVideoIdStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Takes the row id, not the video id; the shared statement sets that row's type to 'downloaded'
   * and changes nothing if no row has this id.
   */
  @Override
  public Object markAsDownloaded(final long id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __markDownloadedStatement.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __markDownloadedStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Blocking read that returns only the first row with this videoId, or null when none matches.
   * With no ORDER BY, which row comes first among duplicates is not fixed.
   */
  @Override
  public DownloadModel getByVideoId(final int videoId) {
    final String _sql = "SELECT * FROM DownloadModel WHERE videoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, videoId);
    // Guards against running this blocking query from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCount");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoCoverUrl");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final DownloadModel _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        // id is the only column checked for NULL and becomes a null Long; the other columns are
        // read directly.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpDownloadCount;
        _tmpDownloadCount = _cursor.getInt(_cursorIndexOfDownloadCount);
        final int _tmpVideoId;
        _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpVideoCoverUrl;
        _tmpVideoCoverUrl = _cursor.getString(_cursorIndexOfVideoCoverUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result = new DownloadModel(_tmpId,_tmpDownloadCount,_tmpVideoId,_tmpVideoUrl,_tmpVideoCoverUrl,_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on the found path, the not-found path
      // and when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadDataSourceFactory getByType(final String type) {
    // Returns newest rows first by id. The query is only bound here and runs when a paging source
    // from the returned factory loads pages. The factory keeps the bound statement, so it is not
    // released here.
    final String _sql = "SELECT * FROM DownloadModel WHERE type = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    return new DownloadDataSourceFactory(this, _statement);
  }
}
