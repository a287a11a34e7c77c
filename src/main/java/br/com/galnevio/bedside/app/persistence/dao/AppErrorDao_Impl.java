/*
 * Implements AppErrorDao on a Room database by turning an AppErrorPO into SQL and back. Three
 * statement adapters are built once in the constructor: an insert, a delete by id and a full-row
 * update. Each write method runs its adapter inside its own transaction. Reading goes the other
 * way and maps each app_error row back into an AppErrorPO by column name. The only shared state is
 * the database handle and the adapters, and bind receives the entry anew on every call.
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

import br.com.galnevio.bedside.app.persistence.po.AppErrorPO;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppErrorDao_Impl implements AppErrorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppErrorPO> __insertionAdapterOfAppErrorPO;

  private final EntityDeletionOrUpdateAdapter<AppErrorPO> __deletionAdapterOfAppErrorPO;

  private final EntityDeletionOrUpdateAdapter<AppErrorPO> __updateAdapterOfAppErrorPO;

  public AppErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppErrorPO = new EntityInsertionAdapter<AppErrorPO>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entry still holding the default id is given a
        // key by the table instead of being stored under 0. Any other id that already exists
        // aborts the insert, as the DAO's default conflict strategy says.
        return "INSERT OR ABORT INTO `app_error` (`id`,`errorMessage`,`stackTrace`,`threadName`,`username`,`errorTimestamp`,`appVersion`,`androidVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 8 follow the column list in createQuery. Each nullable field is
      // bound as NULL when its getter returns null, so a missing message or stack trace is stored
      // as NULL rather than as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, AppErrorPO value) {
        stmt.bindLong(1, value.getId());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorMessage());
        }
        if (value.getStackTrace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStackTrace());
        }
        if (value.getThreadName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThreadName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        // errorTimestamp is a boxed Long, so it is checked for null first; passing a null to
        // bindLong would fail on unboxing.
        if (value.getErrorTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getErrorTimestamp());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getAndroidVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAndroidVersion());
        }
      }
    };
    // Deletes match on id alone and never read the entry's other fields, so an entry whose id is
    // not in the table removes nothing.
    this.__deletionAdapterOfAppErrorPO = new EntityDeletionOrUpdateAdapter<AppErrorPO>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_error` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppErrorPO value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update rewrites every column, id included, of the row whose id equals the entry's id.
    // The id is bound twice from the same getter, at position 1 and at the WHERE position 9, so
    // the key itself never changes: an entry with id 7 runs SET id = 7 ... WHERE id = 7.
    this.__updateAdapterOfAppErrorPO = new EntityDeletionOrUpdateAdapter<AppErrorPO>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `app_error` SET `id` = ?,`errorMessage` = ?,`stackTrace` = ?,`threadName` = ?,`username` = ?,`errorTimestamp` = ?,`appVersion` = ?,`androidVersion` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppErrorPO value) {
        stmt.bindLong(1, value.getId());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getErrorMessage());
        }
        if (value.getStackTrace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStackTrace());
        }
        if (value.getThreadName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThreadName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        if (value.getErrorTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getErrorTimestamp());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getAndroidVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAndroidVersion());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  // Commit happens only if the adapter call returns normally. If it throws, for example on an
  // INSERT OR ABORT key clash, endTransaction in the finally block rolls the change back and the
  // exception reaches the caller.
  @Override
  public void insertAppError(final AppErrorPO appError) {
    // Throws if the calling thread is already inside a suspending transaction, where this blocking
    // call may not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppErrorPO.insert(appError);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAppError(final AppErrorPO appError) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an entry
      // that is not stored finishes quietly.
      __deletionAdapterOfAppErrorPO.handle(appError);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAppError(final AppErrorPO appError) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update that matches no id changes nothing and raises no error; ABORT only takes effect
      // when the new values break a constraint.
      __updateAdapterOfAppErrorPO.handle(appError);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored error, not a filtered subset, with the oldest timestamp first. SQLite
  // puts NULL timestamps ahead of all others in ascending order. An empty table gives an empty
  // list, never null.
  @Override
  public List<AppErrorPO> listPendingAppError() {
    final String _sql = "SELECT * FROM app_error ORDER BY errorTimestamp";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfStackTrace = CursorUtil.getColumnIndexOrThrow(_cursor, "stackTrace");
      final int _cursorIndexOfThreadName = CursorUtil.getColumnIndexOrThrow(_cursor, "threadName");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfErrorTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "errorTimestamp");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "androidVersion");
      // Presizing the list to the row count avoids growing it while rows are copied.
      final List<AppErrorPO> _result = new ArrayList<AppErrorPO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppErrorPO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        final String _tmpStackTrace;
        _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
        final String _tmpThreadName;
        _tmpThreadName = _cursor.getString(_cursorIndexOfThreadName);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final Long _tmpErrorTimestamp;
        // getLong returns 0 for a NULL cell, so this check is what keeps a missing timestamp null
        // instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfErrorTimestamp)) {
          _tmpErrorTimestamp = null;
        } else {
          _tmpErrorTimestamp = _cursor.getLong(_cursorIndexOfErrorTimestamp);
        }
        final String _tmpAppVersion;
        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        final String _tmpAndroidVersion;
        _tmpAndroidVersion = _cursor.getString(_cursorIndexOfAndroidVersion);
        _item = new AppErrorPO(_tmpId,_tmpErrorMessage,_tmpStackTrace,_tmpThreadName,_tmpUsername,_tmpErrorTimestamp,_tmpAppVersion,_tmpAndroidVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query handed back to RoomSQLiteQuery's shared pool even when
      // reading throws, so _stmt must not be touched after release.
      _cursor.close();
      _stmt.release();
    }
  }
}
