/*
 * Room database holding three tables: a history of logged users, exam records and app errors.
 * createOpenHelper hands Room a delegate that creates, drops, opens and checks the schema at
 * version 6. createInvalidationTracker watches the same three tables. Each DAO getter builds its
 * DAO on first use and then hands back that same instance.
 */
package br.com.galnevio.bedside.app.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.galnevio.bedside.app.persistence.dao.AppErrorDao;
import br.com.galnevio.bedside.app.persistence.dao.AppErrorDao_Impl;
import br.com.galnevio.bedside.app.persistence.dao.ExamHistoryDao;
import br.com.galnevio.bedside.app.persistence.dao.ExamHistoryDao_Impl;
import br.com.galnevio.bedside.app.persistence.dao.LoggedUserHistoryDao;
import br.com.galnevio.bedside.app.persistence.dao.LoggedUserHistoryDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The version-6 schema: exam_history and app_error as Migration5to6 leaves them, and
 * logged_user_history as LoggedUserHistoryDao_Impl reads and writes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile so that the unlocked null check in the getters below sees a DAO
  // only after its construction is complete on another thread.
  private volatile LoggedUserHistoryDao _loggedUserHistoryDao;

  private volatile ExamHistoryDao _examHistoryDao;

  private volatile AppErrorDao _appErrorDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 6 is what Room compares with the stored database version to decide between creating,
    // migrating or keeping the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already has some of the tables without
        // failing. The column lists must match onValidateSchema below, column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS logged_user_history (username TEXT NOT NULL, name TEXT, lastLogin INTEGER, PRIMARY KEY(username))");
        db.execSQL("CREATE TABLE IF NOT EXISTS exam_history (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, cdAtendimento INTEGER, state TEXT NOT NULL DEFAULT 'ERROR', username TEXT, cdVitalSign INTEGER, receivedDate INTEGER, sentDate INTEGER, errorMessage TEXT, errorType TEXT NOT NULL DEFAULT 'NO_INFO', collectionDate INTEGER, temperature REAL, heartFrequency INTEGER, systolicAP INTEGER, diastolicAP INTEGER, meanAP INTEGER, oximetry INTEGER, respiratoryFrequency INTEGER, painScale INTEGER, awarenessScale INTEGER, patientName TEXT, patientId INTEGER, birthday INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS app_error (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, errorMessage TEXT, stackTrace TEXT, threadName TEXT, username TEXT, errorTimestamp INTEGER, appVersion TEXT, androidVersion TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the master table so a later open can tell whether the file
        // still matches this schema; INSERT OR REPLACE on a fixed id keeps a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the three entity tables, leaving room_master_table in place; each registered
        // callback is then told of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `logged_user_history`");
        db.execSQL("DROP TABLE IF EXISTS `exam_history`");
        db.execSQL("DROP TABLE IF EXISTS `app_error`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialised, and both happen before
        // user callbacks see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before migrations run; the empty shadow-table map below
        // shows this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table is checked in turn and the first mismatch is returned at once, so a broken
        // logged_user_history hides problems in the later tables.
        final HashMap<String, TableInfo.Column> _columnsLoggedUserHistory = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, declared type, NOT NULL, position in the primary key (0 when not
        // part of it), and the default as SQL text.
        column(_columnsLoggedUserHistory, "username", "TEXT", true, 1, null);
        column(_columnsLoggedUserHistory, "name", "TEXT", false, 0, null);
        column(_columnsLoggedUserHistory, "lastLogin", "INTEGER", false, 0, null);
        final RoomOpenHelper.ValidationResult _resultLoggedUserHistory = validate(db, "logged_user_history", _columnsLoggedUserHistory);
        if (!_resultLoggedUserHistory.isValid) {
          return _resultLoggedUserHistory;
        }
        final HashMap<String, TableInfo.Column> _columnsExamHistory = new HashMap<String, TableInfo.Column>(22);
        column(_columnsExamHistory, "id", "INTEGER", true, 1, null);
        column(_columnsExamHistory, "cdAtendimento", "INTEGER", false, 0, null);
        // The default is written with its quotes, 'ERROR', exactly as in the CREATE statement,
        // because it is compared as text with what the database reports.
        column(_columnsExamHistory, "state", "TEXT", true, 0, "'ERROR'");
        column(_columnsExamHistory, "username", "TEXT", false, 0, null);
        column(_columnsExamHistory, "cdVitalSign", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "receivedDate", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "sentDate", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "errorMessage", "TEXT", false, 0, null);
        column(_columnsExamHistory, "errorType", "TEXT", true, 0, "'NO_INFO'");
        column(_columnsExamHistory, "collectionDate", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "temperature", "REAL", false, 0, null);
        column(_columnsExamHistory, "heartFrequency", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "systolicAP", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "diastolicAP", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "meanAP", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "oximetry", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "respiratoryFrequency", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "painScale", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "awarenessScale", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "patientName", "TEXT", false, 0, null);
        column(_columnsExamHistory, "patientId", "INTEGER", false, 0, null);
        column(_columnsExamHistory, "birthday", "INTEGER", false, 0, null);
        final RoomOpenHelper.ValidationResult _resultExamHistory = validate(db, "exam_history", _columnsExamHistory);
        if (!_resultExamHistory.isValid) {
          return _resultExamHistory;
        }
        final HashMap<String, TableInfo.Column> _columnsAppError = new HashMap<String, TableInfo.Column>(8);
        column(_columnsAppError, "id", "INTEGER", true, 1, null);
        column(_columnsAppError, "errorMessage", "TEXT", false, 0, null);
        column(_columnsAppError, "stackTrace", "TEXT", false, 0, null);
        column(_columnsAppError, "threadName", "TEXT", false, 0, null);
        column(_columnsAppError, "username", "TEXT", false, 0, null);
        column(_columnsAppError, "errorTimestamp", "INTEGER", false, 0, null);
        column(_columnsAppError, "appVersion", "TEXT", false, 0, null);
        column(_columnsAppError, "androidVersion", "TEXT", false, 0, null);
        // The last table's result is returned as is, valid or not.
        return validate(db, "app_error", _columnsAppError);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper is built from the caller's configuration: its context, file name and factory,
    // with the RoomOpenHelper above as callback. The same hash is passed as both the identity and
    // the legacy hash.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Written into room_master_table on create and compared with the stored value on open; a file
  // holding another value fails to open with this schema.
  private static final String IDENTITY_HASH = "9f3c2b1e6a7d4c58b0e1f2a3d4c5b6a7";

  private static void column(final Map<String, TableInfo.Column> columns, final String name,
      final String type, final boolean notNull, final int primaryKeyPosition, final String defaultValue) {
    // Keys the map by column name, so a repeated name would replace the earlier column.
    columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, TableInfo.CREATED_FROM_ENTITY));
  }

  /**
   * Compares the table in the database with the expected columns; this schema has no foreign
   * keys and no indices.
   */
  private static RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db,
      final String tableName, final Map<String, TableInfo.Column> columns) {
    // The empty foreign-key and index sets mean that a table in the file carrying either would not
    // equal the expected info.
    final TableInfo _info = new TableInfo(tableName, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(db, tableName);
    if (!_info.equals(_existing)) {
      // The failure message names the table and prints the expected and found table info, for
      // example "exam_history.\n Expected: ... Found: ...".
      return new RoomOpenHelper.ValidationResult(false, tableName + ".\n"
              + " Expected:\n" + _info + "\n"
              + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables and no views: only the three entity tables are observed, so queries over
    // them can be re-run when they change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "logged_user_history","exam_history","app_error");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `logged_user_history`");
      _db.execSQL("DELETE FROM `exam_history`");
      _db.execSQL("DELETE FROM `app_error`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete throws. The checkpoint folds the write-ahead log into the main
      // file, and VACUUM then shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAOs create their converters themselves, so none has to be provided.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoggedUserHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExamHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AppErrorDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both the spec set here and the migration list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LoggedUserHistoryDao loggedUserHistoryDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside synchronized keeps two threads from each building a DAO.
    if (_loggedUserHistoryDao != null) {
      return _loggedUserHistoryDao;
    } else {
      synchronized(this) {
        if(_loggedUserHistoryDao == null) {
          _loggedUserHistoryDao = new LoggedUserHistoryDao_Impl(this);
        }
        return _loggedUserHistoryDao;
      }
    }
  }

  @Override
  public ExamHistoryDao examHistoryDao() {
    // Same lazy, once-only construction as loggedUserHistoryDao.
    if (_examHistoryDao != null) {
      return _examHistoryDao;
    } else {
      synchronized(this) {
        if(_examHistoryDao == null) {
          _examHistoryDao = new ExamHistoryDao_Impl(this);
        }
        return _examHistoryDao;
      }
    }
  }

  @Override
  public AppErrorDao appErrorDao() {
    // Same lazy, once-only construction as loggedUserHistoryDao.
    if (_appErrorDao != null) {
      return _appErrorDao;
    } else {
      synchronized(this) {
        if(_appErrorDao == null) {
          _appErrorDao = new AppErrorDao_Impl(this);
        }
        return _appErrorDao;
      }
    }
  }
}
