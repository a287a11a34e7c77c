/*
 * Implements LoggedUserHistoryDao over the logged_user_history table, whose delete and update
 * statements find a row by username. The constructor builds one adapter each for insert, delete
 * and update. Each write method wraps its adapter call in a transaction that is rolled back if the
 * call throws. lastLogin is a Date in the entity and a Long in the table, and the single
 * DateConverter field converts it both when binding writes and when reading the last user back.
 */
package br.com.galnevio.bedside.app.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.galnevio.bedside.app.persistence.converters.DateConverter;
import br.com.galnevio.bedside.app.persistence.po.LoggedUserHistoryPO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggedUserHistoryDao_Impl implements LoggedUserHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoggedUserHistoryPO> __insertionAdapterOfLoggedUserHistoryPO;

  // The insert and update adapters use this converter for writing and getLastLoggedUser uses it
  // for reading, so both directions of the Date-to-Long mapping come from one object.
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter<LoggedUserHistoryPO> __deletionAdapterOfLoggedUserHistoryPO;

  private final EntityDeletionOrUpdateAdapter<LoggedUserHistoryPO> __updateAdapterOfLoggedUserHistoryPO;

  public LoggedUserHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE deletes any row that clashes with the new one on a unique constraint and writes
    // this one in its place. Where username is the key, saving the same user again therefore
    // replaces their name and lastLogin instead of failing.
    this.__insertionAdapterOfLoggedUserHistoryPO = new EntityInsertionAdapter<LoggedUserHistoryPO>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `logged_user_history` (`username`,`name`,`lastLogin`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoggedUserHistoryPO value) {
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        // A null from fromDate is bound as NULL, since bindLong cannot take a null Long.
        _tmp = __dateConverter.fromDate(value.getLastLogin());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    // Deletes by username only. In SQL, username = NULL is never true, so an entry with a null
    // username deletes no row.
    this.__deletionAdapterOfLoggedUserHistoryPO = new EntityDeletionOrUpdateAdapter<LoggedUserHistoryPO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `logged_user_history` WHERE `username` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoggedUserHistoryPO value) {
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
      }
    };
    // Every column is rewritten, username included, in the row whose username equals the entry's.
    // Position 4 repeats the username for the WHERE clause, so the key is unchanged. As with
    // delete, a null username matches no row.
    this.__updateAdapterOfLoggedUserHistoryPO = new EntityDeletionOrUpdateAdapter<LoggedUserHistoryPO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `logged_user_history` SET `username` = ?,`name` = ?,`lastLogin` = ? WHERE `username` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoggedUserHistoryPO value) {
        if (value.getUsername() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsername());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final Long _tmp;
        _tmp = __dateConverter.fromDate(value.getLastLogin());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
      }
    };
  }

  // Commit happens only if the adapter call returns. Otherwise endTransaction in the finally block
  // rolls the write back and the exception reaches the caller.
  @Override
  public void insertLastLoggedInUser(final LoggedUserHistoryPO loggedUserHistoryPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoggedUserHistoryPO.insert(loggedUserHistoryPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final LoggedUserHistoryPO loggedUserHistoryPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's affected-row count is ignored, so deleting a user who is not stored is not an
      // error.
      __deletionAdapterOfLoggedUserHistoryPO.handle(loggedUserHistoryPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final LoggedUserHistoryPO loggedUserHistoryPO) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updating a username that is not present changes zero rows silently; ABORT only cancels the
      // statement when the new values break a constraint.
      __updateAdapterOfLoggedUserHistoryPO.handle(loggedUserHistoryPO);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The query has no ORDER BY, so usernames come back in whatever order SQLite yields them. An
  // empty table gives an empty list.
  @Override
  public List<String> getAllUsersNames() {
    final String _sql = "SELECT username FROM logged_user_history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the username because the query selects that single column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks the row with the greatest lastLogin. With DESC, SQLite puts NULL lastLogin values last,
  // so such a row is chosen only when no row has a time. Returns null when the table is empty.
  @Override
  public LoggedUserHistoryPO getLastLoggedUser() {
    final String _sql = "SELECT * FROM logged_user_history ORDER BY lastLogin DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final LoggedUserHistoryPO _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Date _tmpLastLogin;
        final Long _tmp;
        // Without this check getLong would read a NULL lastLogin as 0, so toDate would get a zero
        // epoch value instead of null.
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastLogin);
        }
        _tmpLastLogin = __dateConverter.toDate(_tmp);
        _result = new LoggedUserHistoryPO(_tmpUsername,_tmpName,_tmpLastLogin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally, so the cursor and the pooled query are freed on every
      // path, including an empty result or a thrown exception.
      _cursor.close();
      _statement.release();
    }
  }
}
