/*
 * Turns pages of DownloadModel rows into model objects for the paging library. The base
 * LimitOffsetDataSource runs the bound query with a limit and offset for each page. It invalidates
 * the source when a listed table changes, and convertRows maps each page's cursor to a list.
 */
package com.jalvirex.dance.download;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public final class DownloadPagingSource extends LimitOffsetDataSource<DownloadModel> {
  public DownloadPagingSource(RoomDatabase db, RoomSQLiteQuery query, String... tableNames) {
    // The flags ask for page loads outside a transaction and for the table observer to be
    // registered at construction.
    super(db,query,false,true,tableNames);
  }

  @Override
  @NonNull
  public final List<DownloadModel> convertRows(@NonNull final Cursor cursor) {
    // Column positions are looked up by name once per page and throw if a column is missing from
    // the result.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfDownloadCount = CursorUtil.getColumnIndexOrThrow(cursor, "downloadCount");
    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
    final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
    final int _cursorIndexOfVideoCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "videoCoverUrl");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final List<DownloadModel> _result = new ArrayList<DownloadModel>(cursor.getCount());
    // The cursor starts before the first row, so this visits each row once in query order; an
    // empty page yields an empty list.
    while (cursor.moveToNext()) {
      final DownloadModel _item;
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      final int _tmpDownloadCount;
      _tmpDownloadCount = cursor.getInt(_cursorIndexOfDownloadCount);
      final int _tmpVideoId;
      _tmpVideoId = cursor.getInt(_cursorIndexOfVideoId);
      final String _tmpVideoUrl;
      _tmpVideoUrl = cursor.getString(_cursorIndexOfVideoUrl);
      final String _tmpVideoCoverUrl;
      _tmpVideoCoverUrl = cursor.getString(_cursorIndexOfVideoCoverUrl);
      final String _tmpType;
      _tmpType = cursor.getString(_cursorIndexOfType);
      _item = new DownloadModel(_tmpId,_tmpDownloadCount,_tmpVideoId,_tmpVideoUrl,_tmpVideoCoverUrl,_tmpType);
      _result.add(_item);
    }
    return _result;
  }
}
