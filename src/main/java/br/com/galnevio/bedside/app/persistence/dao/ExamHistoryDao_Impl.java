/*
 * Reads and writes exam history records in the exam_history table of a Room database, flattening
 * each ExamHistoryPO and its nested vital-sign and patient objects into one row. Writes use three
 * statement adapters built in the constructor, and each write runs inside its own transaction, so
 * a failed write leaves the table as it was. Reads run a fixed SELECT, find columns by name and
 * rebuild objects field by field. The LiveData variants hand that same mapping to Room's
 * invalidation tracker, which reruns it whenever exam_history changes. Dates, states and error
 * types pass through the shared converter fields in both directions.
 */
package br.com.galnevio.bedside.app.persistence.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.galnevio.bedside.app.data.model.ExamErrorType;
import br.com.galnevio.bedside.app.data.model.ExamState;
import br.com.galnevio.bedside.app.persistence.converters.DateConverter;
import br.com.galnevio.bedside.app.persistence.converters.ExamErrorTypeConverter;
import br.com.galnevio.bedside.app.persistence.converters.ExamStateConverter;
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO;
import br.com.galnevio.bedside.app.persistence.po.PatientPO;
import br.com.galnevio.bedside.app.persistence.po.VitalSignValuesPO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ExamHistoryDao over one RoomDatabase. Every write method wraps a single adapter call
 * in begin, set-successful and end, so an exception rolls the change back. Every read method maps
 * rows through the same column-by-column code. A change to the exam_history columns therefore has
 * to be mirrored in the insert SQL, the update SQL, both bind methods and every read block,
 * because each of them lists the columns on its own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamHistoryDao_Impl implements ExamHistoryDao {
  // Database handle shared by every method. The adapters compile their SQL against it, the
  // blocking reads query it directly, and the LiveData reads capture it inside their callables and
  // use its invalidation tracker to learn when exam_history has been written.
  private final RoomDatabase __db;

  // Insert-or-replace adapter shared by insertExamHistory and insertAllExamHistory. Its bind
  // method fixes the 22-position order that the column list in its createQuery string expects, so
  // the two must change together.
  private final EntityInsertionAdapter<ExamHistoryPO> __insertionAdapterOfExamHistoryPO;

  // Maps ExamState to and from the text stored in the state column. The queries that filter on
  // 'WAITING' and 'RECEIVED' compare against whatever text this converter writes, so changing its
  // output changes which rows those queries find without any compile error.
  private final ExamStateConverter __examStateConverter = new ExamStateConverter();

  // Converts the four date columns (receivedDate, sentDate, collectionDate, birthday) between Date
  // and Long. Every ORDER BY collectionDate in this class sorts by the Long this converter
  // produces, so the results come out in date order only if that mapping keeps earlier dates
  // smaller.
  private final DateConverter __dateConverter = new DateConverter();

  // One converter instance serves the bind methods of both the insert and update adapters and
  // every read block, so a row written by either adapter is read back through the same mapping.
  private final ExamErrorTypeConverter __examErrorTypeConverter = new ExamErrorTypeConverter();

  // Delete adapter keyed by id alone; only deleteExamHistory uses it.
  private final EntityDeletionOrUpdateAdapter<ExamHistoryPO> __deletionAdapterOfExamHistoryPO;

  // Update adapter that rewrites every column of the row with a matching id; only
  // updateExamHistory uses it.
  private final EntityDeletionOrUpdateAdapter<ExamHistoryPO> __updateAdapterOfExamHistoryPO;

  // Only builds the three adapters; nothing touches the database until a write method runs one.
  // The adapters read the converter fields at bind time, and those fields are already set because
  // field initializers run before this body.
  public ExamHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT below with a bind method that fills all 22 placeholders from one
    // ExamHistoryPO; the adapter runs that pair once for each entity handed to it.
    this.__insertionAdapterOfExamHistoryPO = new EntityInsertionAdapter<ExamHistoryPO>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which for an integer primary key makes SQLite
        // choose a fresh rowid, so an object still holding a 0 id is stored as a new row. OR
        // REPLACE resolves a key or unique conflict by deleting the conflicting row first:
        // inserting id 7 while row 7 exists replaces row 7 instead of throwing.
        return "INSERT OR REPLACE INTO `exam_history` (`id`,`cdAtendimento`,`state`,`username`,`cdVitalSign`,`receivedDate`,`sentDate`,`errorMessage`,`errorType`,`collectionDate`,`temperature`,`heartFrequency`,`systolicAP`,`diastolicAP`,`meanAP`,`oximetry`,`respiratoryFrequency`,`painScale`,`awarenessScale`,`patientName`,`patientId`,`birthday`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds values in the column order of the INSERT list, positions 1 to 22. Each nullable
      // field is checked and bound as NULL when absent, because bindLong and bindDouble take
      // primitives (unboxing a null would throw) and Android's bindString rejects null. Every
      // position gets a value or NULL on each call, so nothing relies on an earlier binding.
      @Override
      public void bind(SupportSQLiteStatement stmt, ExamHistoryPO value) {
        // id is bound without a null check; turning 0 into NULL is done by the SQL, not here.
        stmt.bindLong(1, value.getId());
        // cdAtendimento is a nullable Long; a missing value becomes NULL and is read back as a
        // null Long.
        if (value.getCdAtendimento() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCdAtendimento());
        }
        // The state is stored as the converter's text, not as an enum ordinal. A null result from
        // the converter, whatever its cause, is stored as NULL, and such a row matches neither the
        // 'WAITING' nor the 'RECEIVED' filter.
        final String _tmp = __examStateConverter.fromExamStateToString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // username and errorMessage are plain Strings bound with bindString, which is why each has
        // its own null branch.
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        // cdVitalSign, like cdAtendimento, is a nullable Long widened into the statement with
        // bindLong.
        if (value.getCdVitalSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCdVitalSign());
        }
        // Dates go through DateConverter first, and the null check is on the converted Long, so
        // whenever the converter yields null for a Date the column is NULL as well.
        final Long _tmp_1 = __dateConverter.fromDate(value.getReceivedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.fromDate(value.getSentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorMessage());
        }
        // The error type is stored as the string from ExamErrorTypeConverter and read back with
        // fromStringToExamErrorType on the same converter. The two methods must stay inverse for the
        // value to round-trip.
        final String _tmp_3 = __examErrorTypeConverter.fromExamErrorTypeToString(value.getErrorType());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // Positions 10 to 19 hold the embedded vital-sign values. When the exam object exists each
        // field is bound on its own, so an exam with only a temperature of 36.5 stores 36.5 at
        // position 11 and NULL in the other nine.
        final VitalSignValuesPO _tmpExam = value.getExam();
        if (_tmpExam != null) {
          final Long _tmp_4 = __dateConverter.fromDate(_tmpExam.getCollectionDate());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_4);
          }
          // Temperature is a Float bound through bindDouble. Widening float to double is exact,
          // and the read side narrows it back with getFloat, so 36.6f is returned as the same
          // 36.6f.
          if (_tmpExam.getTemperature() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpExam.getTemperature());
          }
          // The remaining vital signs are Integer values widened to long for bindLong and read
          // back with getInt, so any int value round-trips unchanged.
          if (_tmpExam.getHeartFrequency() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpExam.getHeartFrequency());
          }
          if (_tmpExam.getSystolicAP() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpExam.getSystolicAP());
          }
          if (_tmpExam.getDiastolicAP() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpExam.getDiastolicAP());
          }
          if (_tmpExam.getMeanAP() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpExam.getMeanAP());
          }
          if (_tmpExam.getOximetry() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpExam.getOximetry());
          }
          if (_tmpExam.getRespiratoryFrequency() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpExam.getRespiratoryFrequency());
          }
          if (_tmpExam.getPainScale() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpExam.getPainScale());
          }
          if (_tmpExam.getAwarenessScale() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpExam.getAwarenessScale());
          }
        } else {
          // A missing exam object stores NULL in all ten vital-sign columns. The read side
          // rebuilds a VitalSignValuesPO only when at least one of those ten is non-NULL, so this
          // case reads back as a null exam, and so does an exam object whose fields were all null.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Positions 20 to 22 hold the embedded patient name, id and birthday, bound with the same
        // present-or-NULL pattern as the exam block.
        final PatientPO _tmpPatient = value.getPatient();
        if (_tmpPatient != null) {
          if (_tmpPatient.getPatientName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPatient.getPatientName());
          }
          // patientId is a nullable Long; the read side tests isNull before getLong so a missing
          // id stays null rather than 0.
          if (_tmpPatient.getPatientId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpPatient.getPatientId());
          }
          // Birthday uses the same DateConverter as the other three date columns.
          final Long _tmp_5 = __dateConverter.fromDate(_tmpPatient.getBirthday());
          if (_tmp_5 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_5);
          }
        } else {
          // No patient stores three NULLs, which the read side turns back into a null PatientPO; a
          // patient whose three fields are all null also reads back as null.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // The delete adapter binds only the id, so any ExamHistoryPO carrying the right id deletes the
    // row, whatever its other fields hold.
    this.__deletionAdapterOfExamHistoryPO = new EntityDeletionOrUpdateAdapter<ExamHistoryPO>(__db) {
      @Override
      public String createQuery() {
        // Deleting an object with id 12 removes the row with id 12. If no such row exists the
        // statement affects zero rows and raises no error.
        return "DELETE FROM `exam_history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamHistoryPO value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The update adapter writes all 22 columns and matches the row by id, so a partial object
    // overwrites stored values with its nulls: an update whose patient is null clears patientName,
    // patientId and birthday on the stored row.
    this.__updateAdapterOfExamHistoryPO = new EntityDeletionOrUpdateAdapter<ExamHistoryPO>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation makes SQLite revert this statement and raise an
        // error, which updateExamHistory lets propagate after its transaction rolls back. The 23
        // placeholders are the 22 SET values followed by the WHERE id.
        return "UPDATE OR ABORT `exam_history` SET `id` = ?,`cdAtendimento` = ?,`state` = ?,`username` = ?,`cdVitalSign` = ?,`receivedDate` = ?,`sentDate` = ?,`errorMessage` = ?,`errorType` = ?,`collectionDate` = ?,`temperature` = ?,`heartFrequency` = ?,`systolicAP` = ?,`diastolicAP` = ?,`meanAP` = ?,`oximetry` = ?,`respiratoryFrequency` = ?,`painScale` = ?,`awarenessScale` = ?,`patientName` = ?,`patientId` = ?,`birthday` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamHistoryPO value) {
        // Position 1 sets id to the same value used in the WHERE clause at position 23, so an
        // update never moves a row to a different id; changing a record's id takes a delete and an
        // insert.
        stmt.bindLong(1, value.getId());
        if (value.getCdAtendimento() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCdAtendimento());
        }
        // The same converter as the insert path, so an updated row still matches the 'WAITING' and
        // 'RECEIVED' filters exactly when an inserted one would.
        final String _tmp = __examStateConverter.fromExamStateToString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getCdVitalSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCdVitalSign());
        }
        // receivedDate and sentDate are converted and null-checked just as in the insert bind.
        final Long _tmp_1 = __dateConverter.fromDate(value.getReceivedDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = __dateConverter.fromDate(value.getSentDate());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getErrorMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorMessage());
        }
        // Inserted and updated rows store the error type through the same converter, so both kinds
        // read back identically.
        final String _tmp_3 = __examErrorTypeConverter.fromExamErrorTypeToString(value.getErrorType());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // The exam and patient blocks repeat the insert bind position for position. Both must stay
        // in step with the column order in each createQuery string, or values land in the wrong
        // columns without any error.
        final VitalSignValuesPO _tmpExam = value.getExam();
        if (_tmpExam != null) {
          final Long _tmp_4 = __dateConverter.fromDate(_tmpExam.getCollectionDate());
          if (_tmp_4 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_4);
          }
          if (_tmpExam.getTemperature() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpExam.getTemperature());
          }
          if (_tmpExam.getHeartFrequency() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmpExam.getHeartFrequency());
          }
          if (_tmpExam.getSystolicAP() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpExam.getSystolicAP());
          }
          if (_tmpExam.getDiastolicAP() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpExam.getDiastolicAP());
          }
          if (_tmpExam.getMeanAP() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpExam.getMeanAP());
          }
          if (_tmpExam.getOximetry() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpExam.getOximetry());
          }
          if (_tmpExam.getRespiratoryFrequency() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpExam.getRespiratoryFrequency());
          }
          if (_tmpExam.getPainScale() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpExam.getPainScale());
          }
          if (_tmpExam.getAwarenessScale() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpExam.getAwarenessScale());
          }
        } else {
          // As on insert, a null exam clears all ten vital-sign columns of the row being updated
          // rather than leaving the stored values in place.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Positions 20 to 22 are bound the same way on update as on insert.
        final PatientPO _tmpPatient = value.getPatient();
        if (_tmpPatient != null) {
          if (_tmpPatient.getPatientName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpPatient.getPatientName());
          }
          if (_tmpPatient.getPatientId() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindLong(21, _tmpPatient.getPatientId());
          }
          final Long _tmp_5 = __dateConverter.fromDate(_tmpPatient.getBirthday());
          if (_tmp_5 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmp_5);
          }
        } else {
          // A null patient clears the three patient columns of the stored row.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Binds the WHERE id. Updating an object with id 5 changes only row 5; when no row has id
        // 5 nothing is written and no row is created, unlike insertExamHistory.
        stmt.bindLong(23, value.getId());
      }
    };
  }

  // Inserts or replaces one record inside its own transaction; the adapter SQL decides how an id
  // of 0 and an existing id are treated.
  @Override
  public void insertExamHistory(final ExamHistoryPO examHistory) {
    // Throws if the calling thread is inside a suspending transaction, so this blocking method is
    // used only outside coroutine transactions.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, endTransaction in the finally
    // block rolls the change back, and the exception then reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfExamHistoryPO.insert(examHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so it is all or nothing: with three items where the
  // second makes the insert throw, setTransactionSuccessful is skipped and none of the three
  // remain. An empty list commits a transaction that changes nothing.
  @Override
  public void insertAllExamHistory(final List<ExamHistoryPO> listExams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its statement once per element, in list order, so when two
      // elements conflict on id the later one replaces the earlier one from the same call.
      __insertionAdapterOfExamHistoryPO.insert(listExams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching examHistory's id inside its own transaction; a thrown error rolls it
  // back.
  @Override
  public void deleteExamHistory(final ExamHistoryPO examHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and this method discards it, so callers cannot
      // tell a deleted row from a missing one.
      __deletionAdapterOfExamHistoryPO.handle(examHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row with the same id inside a transaction; unlike insert it never creates
  // a row.
  @Override
  public void updateExamHistory(final ExamHistoryPO exam) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so an id with no row passes silently while
      // a constraint violation still throws.
      __updateAdapterOfExamHistoryPO.handle(exam);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row as a list in ascending collectionDate order; an empty table gives an empty
  // list, never null.
  @Override
  public List<ExamHistoryPO> listExams() {
    // SQLite sorts NULL before any value in ascending order, so rows with no collectionDate come
    // first: stored dates null, 1000 and 2000 are returned in that order. Rows with equal dates
    // have no defined order among themselves.
    final String _sql = "SELECT * FROM exam_history ORDER BY collectionDate";
    // Takes a pooled statement with zero arguments; the finally block releases it back to the pool
    // after the cursor is closed, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly, with no cursor copy (false) and no cancellation signal (null); the
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are found by name once, before the loop. getColumnIndexOrThrow throws if a
      // column is missing, so a table lacking any of these 22 columns fails here rather than
      // partway through a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
      final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
      final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
      final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
      final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
      final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
      final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
      final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      // Presizes the result list to the cursor's row count so that adding rows does not grow it.
      final List<ExamHistoryPO> _result = new ArrayList<ExamHistoryPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamHistoryPO _item;
        final int _tmpId;
        // id is read as an int with no null test; the other nullable columns are tested with
        // isNull first, because getInt, getLong and getFloat return primitives, which cannot carry
        // NULL.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final VitalSignValuesPO _tmpExam;
        // The exam is rebuilt only when at least one of its ten columns is non-NULL. A row with
        // only oximetry = 97 gives a VitalSignValuesPO with oximetry 97 and nine nulls; a row with
        // all ten NULL gives a null exam.
        if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
          final Date _tmpCollectionDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
          }
          // A NULL collectionDate reaches toDate as a null Long, so the converter decides what
          // Date, if any, an absent date becomes.
          _tmpCollectionDate = __dateConverter.toDate(_tmp);
          final Float _tmpTemperature;
          if (_cursor.isNull(_cursorIndexOfTemperature)) {
            _tmpTemperature = null;
          } else {
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
          }
          final Integer _tmpHeartFrequency;
          if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
            _tmpHeartFrequency = null;
          } else {
            _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
          }
          final Integer _tmpSystolicAP;
          if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
            _tmpSystolicAP = null;
          } else {
            _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
          }
          final Integer _tmpDiastolicAP;
          if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
            _tmpDiastolicAP = null;
          } else {
            _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
          }
          final Integer _tmpMeanAP;
          if (_cursor.isNull(_cursorIndexOfMeanAP)) {
            _tmpMeanAP = null;
          } else {
            _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
          }
          final Integer _tmpOximetry;
          if (_cursor.isNull(_cursorIndexOfOximetry)) {
            _tmpOximetry = null;
          } else {
            _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
          }
          final Integer _tmpRespiratoryFrequency;
          if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
            _tmpRespiratoryFrequency = null;
          } else {
            _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
          }
          final Integer _tmpPainScale;
          if (_cursor.isNull(_cursorIndexOfPainScale)) {
            _tmpPainScale = null;
          } else {
            _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
          }
          final Integer _tmpAwarenessScale;
          if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
            _tmpAwarenessScale = null;
          } else {
            _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
          }
          // Positional arguments must follow VitalSignValuesPO's constructor: collection date,
          // temperature, heart frequency, systolic, diastolic and mean pressure, oximetry,
          // respiratory frequency, pain scale, awareness scale. Swapping two Integer arguments
          // would still compile and silently mix the values.
          _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
        }  else  {
          _tmpExam = null;
        }
        final PatientPO _tmpPatient;
        // The patient is rebuilt only when at least one of name, id or birthday is non-NULL; a row
        // with only patientId = 42 gives a PatientPO with a null name and birthday.
        if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
          final String _tmpPatientName;
          // The name needs no isNull test, since Android's SQLite cursor returns null from
          // getString for a NULL column.
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
          final Long _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          }
          final Date _tmpBirthday;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = __dateConverter.toDate(_tmp_1);
          _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
        }  else  {
          _tmpPatient = null;
        }
        final Long _tmpCdAtendimento;
        if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
          _tmpCdAtendimento = null;
        } else {
          // cdAtendimento is a top-level column, so its null test does not depend on either
          // embedded block.
          _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
        }
        final ExamState _tmpState;
        final String _tmp_2;
        // state is read as text and passed to the converter, which receives null when the column
        // is NULL; what that yields is decided by ExamStateConverter.
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final Long _tmpCdVitalSign;
        if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
          _tmpCdVitalSign = null;
        } else {
          _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
        }
        final Date _tmpReceivedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        // receivedDate and sentDate follow the same NULL-to-null-Long path into toDate as the
        // embedded dates.
        _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
        final Date _tmpSentDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _tmpSentDate = __dateConverter.toDate(_tmp_4);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        final ExamErrorType _tmpErrorType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
        _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
        // Positional constructor arguments: id, exam, patient, cdAtendimento, state, username,
        // cdVitalSign, receivedDate, sentDate, errorMessage, errorType. Several share a type
        // (Long, Date, String), so a wrong order would still compile.
        _item = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and mapping as listExams, returned as LiveData. Room reruns the callable whenever
  // exam_history is written while the LiveData is observed, and each run builds a new list.
  @Override
  public LiveData<List<ExamHistoryPO>> listExamsObservable() {
    final String _sql = "SELECT * FROM exam_history ORDER BY collectionDate";
    // The statement is acquired once here and reused by every run of call(), so it is not released
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the exam_history table; the false flag means the callable does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"exam_history"}, false, new Callable<List<ExamHistoryPO>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ExamHistoryPO> call() throws Exception {
        // Each recomputation opens a new cursor over the shared statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
          final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
          final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
          final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
          final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
          final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
          final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
          final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          // From here on the mapping matches listExams line for line; a column change must reach
          // every copy of this block.
          final List<ExamHistoryPO> _result = new ArrayList<ExamHistoryPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamHistoryPO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final VitalSignValuesPO _tmpExam;
            if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
              final Date _tmpCollectionDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
              }
              _tmpCollectionDate = __dateConverter.toDate(_tmp);
              final Float _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
              }
              final Integer _tmpHeartFrequency;
              if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
                _tmpHeartFrequency = null;
              } else {
                _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
              }
              final Integer _tmpSystolicAP;
              if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
                _tmpSystolicAP = null;
              } else {
                _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
              }
              final Integer _tmpDiastolicAP;
              if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
                _tmpDiastolicAP = null;
              } else {
                _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
              }
              final Integer _tmpMeanAP;
              if (_cursor.isNull(_cursorIndexOfMeanAP)) {
                _tmpMeanAP = null;
              } else {
                _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
              }
              final Integer _tmpOximetry;
              if (_cursor.isNull(_cursorIndexOfOximetry)) {
                _tmpOximetry = null;
              } else {
                _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
              }
              final Integer _tmpRespiratoryFrequency;
              if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
                _tmpRespiratoryFrequency = null;
              } else {
                _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
              }
              final Integer _tmpPainScale;
              if (_cursor.isNull(_cursorIndexOfPainScale)) {
                _tmpPainScale = null;
              } else {
                _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
              }
              final Integer _tmpAwarenessScale;
              if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
                _tmpAwarenessScale = null;
              } else {
                _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
              }
              _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
            }  else  {
              _tmpExam = null;
            }
            final PatientPO _tmpPatient;
            if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
              final String _tmpPatientName;
              _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
              final Long _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
              }
              final Date _tmpBirthday;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
              }
              _tmpBirthday = __dateConverter.toDate(_tmp_1);
              _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
            }  else  {
              _tmpPatient = null;
            }
            final Long _tmpCdAtendimento;
            if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
              _tmpCdAtendimento = null;
            } else {
              _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
            }
            final ExamState _tmpState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final Long _tmpCdVitalSign;
            if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
              _tmpCdVitalSign = null;
            } else {
              _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
            }
            final Date _tmpReceivedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
            }
            _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
            final Date _tmpSentDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSentDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
            }
            _tmpSentDate = __dateConverter.toDate(_tmp_4);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            final ExamErrorType _tmpErrorType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
            _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
            _item = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement stays acquired for the next invalidation.
          _cursor.close();
        }
      }
    });
  }

  // Returns every row with the latest collectionDate first; an empty table gives an empty list.
  @Override
  public List<ExamHistoryPO> listExamsRecent() {
    // In descending order SQLite puts NULL last, so dates null, 1000 and 2000 come back as 2000,
    // 1000, null, the exact reverse of listExams, including where undated rows land.
    final String _sql = "SELECT * FROM exam_history ORDER BY collectionDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
      final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
      final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
      final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
      final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
      final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
      final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
      final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      // Rows are mapped one per pass in cursor order, so the list keeps the ordering from the SQL.
      final List<ExamHistoryPO> _result = new ArrayList<ExamHistoryPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamHistoryPO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final VitalSignValuesPO _tmpExam;
        // The same ten-column test as the other reads: the exam is null only when all ten
        // vital-sign columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
          final Date _tmpCollectionDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
          }
          _tmpCollectionDate = __dateConverter.toDate(_tmp);
          final Float _tmpTemperature;
          if (_cursor.isNull(_cursorIndexOfTemperature)) {
            _tmpTemperature = null;
          } else {
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
          }
          final Integer _tmpHeartFrequency;
          if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
            _tmpHeartFrequency = null;
          } else {
            _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
          }
          final Integer _tmpSystolicAP;
          if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
            _tmpSystolicAP = null;
          } else {
            _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
          }
          final Integer _tmpDiastolicAP;
          if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
            _tmpDiastolicAP = null;
          } else {
            _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
          }
          final Integer _tmpMeanAP;
          if (_cursor.isNull(_cursorIndexOfMeanAP)) {
            _tmpMeanAP = null;
          } else {
            _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
          }
          final Integer _tmpOximetry;
          if (_cursor.isNull(_cursorIndexOfOximetry)) {
            _tmpOximetry = null;
          } else {
            _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
          }
          final Integer _tmpRespiratoryFrequency;
          if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
            _tmpRespiratoryFrequency = null;
          } else {
            _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
          }
          final Integer _tmpPainScale;
          if (_cursor.isNull(_cursorIndexOfPainScale)) {
            _tmpPainScale = null;
          } else {
            _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
          }
          final Integer _tmpAwarenessScale;
          if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
            _tmpAwarenessScale = null;
          } else {
            _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
          }
          _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
        }  else  {
          _tmpExam = null;
        }
        final PatientPO _tmpPatient;
        // The patient is null only when its three columns are all NULL.
        if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
          final String _tmpPatientName;
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
          final Long _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          }
          final Date _tmpBirthday;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = __dateConverter.toDate(_tmp_1);
          _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
        }  else  {
          _tmpPatient = null;
        }
        final Long _tmpCdAtendimento;
        if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
          _tmpCdAtendimento = null;
        } else {
          _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
        }
        final ExamState _tmpState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final Long _tmpCdVitalSign;
        if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
          _tmpCdVitalSign = null;
        } else {
          _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
        }
        final Date _tmpReceivedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
        final Date _tmpSentDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _tmpSentDate = __dateConverter.toDate(_tmp_4);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        final ExamErrorType _tmpErrorType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
        _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
        _item = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps the pooled statement from leaking when a converter
      // throws while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of listExamsRecent: descending collectionDate, recomputed after each write to
  // exam_history while observed.
  @Override
  public LiveData<List<ExamHistoryPO>> listExamsRecentObservable() {
    final String _sql = "SELECT * FROM exam_history ORDER BY collectionDate DESC";
    // Acquired once and kept by this LiveData's callable for the callable's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"exam_history"}, false, new Callable<List<ExamHistoryPO>>() {
      @Override
      protected void finalize() {
        // Released only when the callable is finalized, as in listExamsObservable.
        _statement.release();
      }

      @Override
      public List<ExamHistoryPO> call() throws Exception {
        // Every recomputation opens and closes its own cursor but reuses the one statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
          final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
          final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
          final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
          final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
          final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
          final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
          final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          // An empty result produces an empty list, so observers see an empty list rather than
          // null once the table is emptied.
          final List<ExamHistoryPO> _result = new ArrayList<ExamHistoryPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamHistoryPO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final VitalSignValuesPO _tmpExam;
            if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
              final Date _tmpCollectionDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
              }
              _tmpCollectionDate = __dateConverter.toDate(_tmp);
              final Float _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
              }
              final Integer _tmpHeartFrequency;
              if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
                _tmpHeartFrequency = null;
              } else {
                _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
              }
              final Integer _tmpSystolicAP;
              if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
                _tmpSystolicAP = null;
              } else {
                _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
              }
              final Integer _tmpDiastolicAP;
              if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
                _tmpDiastolicAP = null;
              } else {
                _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
              }
              final Integer _tmpMeanAP;
              if (_cursor.isNull(_cursorIndexOfMeanAP)) {
                _tmpMeanAP = null;
              } else {
                _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
              }
              final Integer _tmpOximetry;
              if (_cursor.isNull(_cursorIndexOfOximetry)) {
                _tmpOximetry = null;
              } else {
                _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
              }
              final Integer _tmpRespiratoryFrequency;
              if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
                _tmpRespiratoryFrequency = null;
              } else {
                _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
              }
              final Integer _tmpPainScale;
              if (_cursor.isNull(_cursorIndexOfPainScale)) {
                _tmpPainScale = null;
              } else {
                _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
              }
              final Integer _tmpAwarenessScale;
              if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
                _tmpAwarenessScale = null;
              } else {
                _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
              }
              _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
            }  else  {
              _tmpExam = null;
            }
            final PatientPO _tmpPatient;
            if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
              final String _tmpPatientName;
              _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
              final Long _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
              }
              final Date _tmpBirthday;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
              }
              _tmpBirthday = __dateConverter.toDate(_tmp_1);
              _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
            }  else  {
              _tmpPatient = null;
            }
            final Long _tmpCdAtendimento;
            if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
              _tmpCdAtendimento = null;
            } else {
              _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
            }
            final ExamState _tmpState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final Long _tmpCdVitalSign;
            if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
              _tmpCdVitalSign = null;
            } else {
              _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
            }
            final Date _tmpReceivedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
            }
            _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
            final Date _tmpSentDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSentDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
            }
            _tmpSentDate = __dateConverter.toDate(_tmp_4);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            final ExamErrorType _tmpErrorType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
            _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
            _item = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor only; the statement remains for later recomputations.
          _cursor.close();
        }
      }
    });
  }

  // Returns rows whose state text is 'WAITING', oldest collectionDate first, with undated rows
  // ahead of dated ones.
  @Override
  public List<ExamHistoryPO> listPendingExam() {
    // The filter compares against the literal text 'WAITING', so it matches only rows whose state
    // ExamStateConverter wrote as exactly that string; if the converter's output changes, this
    // query returns an empty list.
    final String _sql = "SELECT * FROM exam_history WHERE state = 'WAITING' ORDER BY collectionDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
      final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
      final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
      final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
      final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
      final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
      final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
      final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      // Presized from the count of WAITING rows only.
      final List<ExamHistoryPO> _result = new ArrayList<ExamHistoryPO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamHistoryPO _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final VitalSignValuesPO _tmpExam;
        if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
          final Date _tmpCollectionDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
          }
          // The filter does not touch the embedded columns, so a WAITING row may still come back
          // with a null exam or null patient.
          _tmpCollectionDate = __dateConverter.toDate(_tmp);
          final Float _tmpTemperature;
          if (_cursor.isNull(_cursorIndexOfTemperature)) {
            _tmpTemperature = null;
          } else {
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
          }
          final Integer _tmpHeartFrequency;
          if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
            _tmpHeartFrequency = null;
          } else {
            _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
          }
          final Integer _tmpSystolicAP;
          if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
            _tmpSystolicAP = null;
          } else {
            _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
          }
          final Integer _tmpDiastolicAP;
          if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
            _tmpDiastolicAP = null;
          } else {
            _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
          }
          final Integer _tmpMeanAP;
          if (_cursor.isNull(_cursorIndexOfMeanAP)) {
            _tmpMeanAP = null;
          } else {
            _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
          }
          final Integer _tmpOximetry;
          if (_cursor.isNull(_cursorIndexOfOximetry)) {
            _tmpOximetry = null;
          } else {
            _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
          }
          final Integer _tmpRespiratoryFrequency;
          if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
            _tmpRespiratoryFrequency = null;
          } else {
            _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
          }
          final Integer _tmpPainScale;
          if (_cursor.isNull(_cursorIndexOfPainScale)) {
            _tmpPainScale = null;
          } else {
            _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
          }
          final Integer _tmpAwarenessScale;
          if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
            _tmpAwarenessScale = null;
          } else {
            _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
          }
          _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
        }  else  {
          _tmpExam = null;
        }
        final PatientPO _tmpPatient;
        if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
          final String _tmpPatientName;
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
          final Long _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          }
          final Date _tmpBirthday;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          // Birthday is converted the same way here as in every other read.
          _tmpBirthday = __dateConverter.toDate(_tmp_1);
          _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
        }  else  {
          _tmpPatient = null;
        }
        final Long _tmpCdAtendimento;
        if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
          _tmpCdAtendimento = null;
        } else {
          _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
        }
        final ExamState _tmpState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        // The state is still converted for each row even though the WHERE clause fixed its text,
        // so every returned object carries whatever ExamState the converter maps 'WAITING' to.
        _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final Long _tmpCdVitalSign;
        if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
          _tmpCdVitalSign = null;
        } else {
          _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
        }
        final Date _tmpReceivedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        // Sent and received dates are returned as stored; the WAITING filter places no condition
        // on them.
        _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
        final Date _tmpSentDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _tmpSentDate = __dateConverter.toDate(_tmp_4);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        final ExamErrorType _tmpErrorType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
        _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
        _item = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of WAITING rows in ascending collectionDate. A row drops out of the list at the next
  // recomputation once an update changes its state text away from 'WAITING'.
  @Override
  public LiveData<List<ExamHistoryPO>> listPendingExamObservable() {
    final String _sql = "SELECT * FROM exam_history WHERE state = 'WAITING' ORDER BY collectionDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation is per table, not per row or filter, so writes to rows in any state rerun this
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"exam_history"}, false, new Callable<List<ExamHistoryPO>>() {
      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage collected.
        _statement.release();
      }

      @Override
      public List<ExamHistoryPO> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
          final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
          final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
          final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
          final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
          final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
          final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
          final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final List<ExamHistoryPO> _result = new ArrayList<ExamHistoryPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamHistoryPO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final VitalSignValuesPO _tmpExam;
            if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
              final Date _tmpCollectionDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
              }
              _tmpCollectionDate = __dateConverter.toDate(_tmp);
              final Float _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
              }
              final Integer _tmpHeartFrequency;
              if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
                _tmpHeartFrequency = null;
              } else {
                _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
              }
              final Integer _tmpSystolicAP;
              if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
                _tmpSystolicAP = null;
              } else {
                _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
              }
              final Integer _tmpDiastolicAP;
              if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
                _tmpDiastolicAP = null;
              } else {
                _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
              }
              final Integer _tmpMeanAP;
              if (_cursor.isNull(_cursorIndexOfMeanAP)) {
                _tmpMeanAP = null;
              } else {
                _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
              }
              final Integer _tmpOximetry;
              if (_cursor.isNull(_cursorIndexOfOximetry)) {
                _tmpOximetry = null;
              } else {
                _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
              }
              final Integer _tmpRespiratoryFrequency;
              if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
                _tmpRespiratoryFrequency = null;
              } else {
                _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
              }
              final Integer _tmpPainScale;
              if (_cursor.isNull(_cursorIndexOfPainScale)) {
                _tmpPainScale = null;
              } else {
                _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
              }
              final Integer _tmpAwarenessScale;
              if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
                _tmpAwarenessScale = null;
              } else {
                _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
              }
              _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
            }  else  {
              _tmpExam = null;
            }
            final PatientPO _tmpPatient;
            if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
              final String _tmpPatientName;
              _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
              final Long _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
              }
              final Date _tmpBirthday;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
              }
              _tmpBirthday = __dateConverter.toDate(_tmp_1);
              _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
            }  else  {
              _tmpPatient = null;
            }
            final Long _tmpCdAtendimento;
            if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
              _tmpCdAtendimento = null;
            } else {
              _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
            }
            final ExamState _tmpState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final Long _tmpCdVitalSign;
            if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
              _tmpCdVitalSign = null;
            } else {
              _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
            }
            final Date _tmpReceivedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
            }
            _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
            final Date _tmpSentDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSentDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
            }
            _tmpSentDate = __dateConverter.toDate(_tmp_4);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            final ExamErrorType _tmpErrorType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
            _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
            _item = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Returns the WAITING row with the latest collectionDate, or null when there is none.
  @Override
  public ExamHistoryPO getLastPendingExam() {
    // DESC with LIMIT 1 picks the newest date. Because NULL sorts last in descending order, an
    // undated WAITING row is returned only when every WAITING row is undated: rows dated 1000,
    // 3000 and null give the row dated 3000.
    final String _sql = "SELECT * FROM exam_history WHERE state = 'WAITING' ORDER BY collectionDate DESC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
      final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
      final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
      final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
      final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
      final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
      final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
      final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final ExamHistoryPO _result;
      // moveToFirst is false on an empty result, which makes the method return null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final VitalSignValuesPO _tmpExam;
        if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
          final Date _tmpCollectionDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
          }
          _tmpCollectionDate = __dateConverter.toDate(_tmp);
          final Float _tmpTemperature;
          if (_cursor.isNull(_cursorIndexOfTemperature)) {
            _tmpTemperature = null;
          } else {
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
          }
          final Integer _tmpHeartFrequency;
          if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
            _tmpHeartFrequency = null;
          } else {
            _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
          }
          final Integer _tmpSystolicAP;
          if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
            _tmpSystolicAP = null;
          } else {
            _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
          }
          final Integer _tmpDiastolicAP;
          if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
            _tmpDiastolicAP = null;
          } else {
            _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
          }
          final Integer _tmpMeanAP;
          if (_cursor.isNull(_cursorIndexOfMeanAP)) {
            _tmpMeanAP = null;
          } else {
            _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
          }
          final Integer _tmpOximetry;
          if (_cursor.isNull(_cursorIndexOfOximetry)) {
            _tmpOximetry = null;
          } else {
            _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
          }
          final Integer _tmpRespiratoryFrequency;
          if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
            _tmpRespiratoryFrequency = null;
          } else {
            _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
          }
          final Integer _tmpPainScale;
          if (_cursor.isNull(_cursorIndexOfPainScale)) {
            _tmpPainScale = null;
          } else {
            _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
          }
          final Integer _tmpAwarenessScale;
          if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
            _tmpAwarenessScale = null;
          } else {
            _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
          }
          _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
        }  else  {
          _tmpExam = null;
        }
        final PatientPO _tmpPatient;
        if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
          final String _tmpPatientName;
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
          final Long _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          }
          final Date _tmpBirthday;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = __dateConverter.toDate(_tmp_1);
          _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
        }  else  {
          _tmpPatient = null;
        }
        final Long _tmpCdAtendimento;
        if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
          _tmpCdAtendimento = null;
        } else {
          _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
        }
        final ExamState _tmpState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final Long _tmpCdVitalSign;
        if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
          _tmpCdVitalSign = null;
        } else {
          _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
        }
        final Date _tmpReceivedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
        final Date _tmpSentDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _tmpSentDate = __dateConverter.toDate(_tmp_4);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        final ExamErrorType _tmpErrorType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
        _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
        // The single row becomes the result directly instead of going into a list.
        _result = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the WAITING row with the earliest collectionDate, or null when there is none.
  @Override
  public ExamHistoryPO getFirstPendingExam() {
    // Ascending order puts NULL first, so an undated WAITING row is chosen over any dated one:
    // WAITING rows dated null, 1000 and 3000 give the undated row, while 1000 and 3000 alone give
    // the row dated 1000.
    final String _sql = "SELECT * FROM exam_history WHERE state = 'WAITING' ORDER BY collectionDate ASC Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
      final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
      final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
      final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
      final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
      final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
      final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
      final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final ExamHistoryPO _result;
      // With no WAITING rows the cursor is empty and the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final VitalSignValuesPO _tmpExam;
        if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
          final Date _tmpCollectionDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
          }
          _tmpCollectionDate = __dateConverter.toDate(_tmp);
          final Float _tmpTemperature;
          if (_cursor.isNull(_cursorIndexOfTemperature)) {
            _tmpTemperature = null;
          } else {
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
          }
          final Integer _tmpHeartFrequency;
          if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
            _tmpHeartFrequency = null;
          } else {
            _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
          }
          final Integer _tmpSystolicAP;
          if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
            _tmpSystolicAP = null;
          } else {
            _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
          }
          final Integer _tmpDiastolicAP;
          if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
            _tmpDiastolicAP = null;
          } else {
            _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
          }
          final Integer _tmpMeanAP;
          if (_cursor.isNull(_cursorIndexOfMeanAP)) {
            _tmpMeanAP = null;
          } else {
            _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
          }
          final Integer _tmpOximetry;
          if (_cursor.isNull(_cursorIndexOfOximetry)) {
            _tmpOximetry = null;
          } else {
            _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
          }
          final Integer _tmpRespiratoryFrequency;
          if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
            _tmpRespiratoryFrequency = null;
          } else {
            _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
          }
          final Integer _tmpPainScale;
          if (_cursor.isNull(_cursorIndexOfPainScale)) {
            _tmpPainScale = null;
          } else {
            _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
          }
          final Integer _tmpAwarenessScale;
          if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
            _tmpAwarenessScale = null;
          } else {
            _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
          }
          _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
        }  else  {
          _tmpExam = null;
        }
        final PatientPO _tmpPatient;
        if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
          final String _tmpPatientName;
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
          final Long _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          }
          final Date _tmpBirthday;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = __dateConverter.toDate(_tmp_1);
          _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
        }  else  {
          _tmpPatient = null;
        }
        final Long _tmpCdAtendimento;
        if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
          _tmpCdAtendimento = null;
        } else {
          _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
        }
        final ExamState _tmpState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final Long _tmpCdVitalSign;
        if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
          _tmpCdVitalSign = null;
        } else {
          _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
        }
        final Date _tmpReceivedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
        final Date _tmpSentDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _tmpSentDate = __dateConverter.toDate(_tmp_4);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        final ExamErrorType _tmpErrorType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
        _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
        _result = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id; returns null when no row has that id.
  @Override
  public ExamHistoryPO getExam(final int id) {
    final String _sql = "SELECT * FROM exam_history WHERE id = ?";
    // One argument slot, matching the single ? in the SQL; the id is bound at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int id. Any value is accepted; an id with no row just yields an empty
    // cursor.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
      final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
      final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
      final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
      final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
      final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
      final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
      final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
      final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
      final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
      final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
      final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final ExamHistoryPO _result;
      // Only the first row is mapped, so if several rows shared this id the rest would be ignored;
      // with no row the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final VitalSignValuesPO _tmpExam;
        if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
          final Date _tmpCollectionDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
          }
          // The collection date and the other embedded values are mapped exactly as in the list
          // queries.
          _tmpCollectionDate = __dateConverter.toDate(_tmp);
          final Float _tmpTemperature;
          if (_cursor.isNull(_cursorIndexOfTemperature)) {
            _tmpTemperature = null;
          } else {
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
          }
          final Integer _tmpHeartFrequency;
          if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
            _tmpHeartFrequency = null;
          } else {
            _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
          }
          final Integer _tmpSystolicAP;
          if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
            _tmpSystolicAP = null;
          } else {
            _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
          }
          final Integer _tmpDiastolicAP;
          if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
            _tmpDiastolicAP = null;
          } else {
            _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
          }
          final Integer _tmpMeanAP;
          if (_cursor.isNull(_cursorIndexOfMeanAP)) {
            _tmpMeanAP = null;
          } else {
            _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
          }
          final Integer _tmpOximetry;
          if (_cursor.isNull(_cursorIndexOfOximetry)) {
            _tmpOximetry = null;
          } else {
            _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
          }
          final Integer _tmpRespiratoryFrequency;
          if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
            _tmpRespiratoryFrequency = null;
          } else {
            _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
          }
          final Integer _tmpPainScale;
          if (_cursor.isNull(_cursorIndexOfPainScale)) {
            _tmpPainScale = null;
          } else {
            _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
          }
          final Integer _tmpAwarenessScale;
          if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
            _tmpAwarenessScale = null;
          } else {
            _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
          }
          _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
        }  else  {
          _tmpExam = null;
        }
        final PatientPO _tmpPatient;
        if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
          final String _tmpPatientName;
          _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
          final Long _tmpPatientId;
          if (_cursor.isNull(_cursorIndexOfPatientId)) {
            _tmpPatientId = null;
          } else {
            _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
          }
          final Date _tmpBirthday;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBirthday)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
          }
          _tmpBirthday = __dateConverter.toDate(_tmp_1);
          _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
        }  else  {
          _tmpPatient = null;
        }
        final Long _tmpCdAtendimento;
        if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
          _tmpCdAtendimento = null;
        } else {
          _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
        }
        final ExamState _tmpState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        final Long _tmpCdVitalSign;
        if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
          _tmpCdVitalSign = null;
        } else {
          _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
        }
        final Date _tmpReceivedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
        }
        _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
        final Date _tmpSentDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSentDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
        }
        _tmpSentDate = __dateConverter.toDate(_tmp_4);
        final String _tmpErrorMessage;
        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        // A NULL errorType column reaches the converter as null.
        final ExamErrorType _tmpErrorType;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
        _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
        _result = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
      } else {
        // Reached when the id matches nothing, including right after deleteExamHistory removed
        // that row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of the row with the given id, recomputed after writes to exam_history; it emits null
  // while no such row exists, including after the row is deleted.
  @Override
  public LiveData<ExamHistoryPO> getExamObservable(final int id) {
    final String _sql = "SELECT * FROM exam_history WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once when the LiveData is created, and every later recomputation queries
    // that same id.
    _statement.bindLong(_argIndex, id);
    // Because tracking is per table, inserting, updating or deleting any other row also reruns
    // this lookup and hands observers a newly built object for the same row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"exam_history"}, false, new Callable<ExamHistoryPO>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ExamHistoryPO call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
          final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
          final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
          final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
          final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
          final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
          final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
          final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final ExamHistoryPO _result;
          // An empty cursor yields null, which observers receive as the LiveData value.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final VitalSignValuesPO _tmpExam;
            if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
              final Date _tmpCollectionDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
              }
              _tmpCollectionDate = __dateConverter.toDate(_tmp);
              final Float _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
              }
              final Integer _tmpHeartFrequency;
              if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
                _tmpHeartFrequency = null;
              } else {
                _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
              }
              final Integer _tmpSystolicAP;
              if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
                _tmpSystolicAP = null;
              } else {
                _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
              }
              final Integer _tmpDiastolicAP;
              if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
                _tmpDiastolicAP = null;
              } else {
                _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
              }
              final Integer _tmpMeanAP;
              if (_cursor.isNull(_cursorIndexOfMeanAP)) {
                _tmpMeanAP = null;
              } else {
                _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
              }
              final Integer _tmpOximetry;
              if (_cursor.isNull(_cursorIndexOfOximetry)) {
                _tmpOximetry = null;
              } else {
                _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
              }
              final Integer _tmpRespiratoryFrequency;
              if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
                _tmpRespiratoryFrequency = null;
              } else {
                _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
              }
              final Integer _tmpPainScale;
              if (_cursor.isNull(_cursorIndexOfPainScale)) {
                _tmpPainScale = null;
              } else {
                _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
              }
              final Integer _tmpAwarenessScale;
              if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
                _tmpAwarenessScale = null;
              } else {
                _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
              }
              _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
            }  else  {
              _tmpExam = null;
            }
            final PatientPO _tmpPatient;
            if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
              final String _tmpPatientName;
              _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
              final Long _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
              }
              final Date _tmpBirthday;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
              }
              // Birthday goes through the same null-aware conversion as the other dates.
              _tmpBirthday = __dateConverter.toDate(_tmp_1);
              _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
            }  else  {
              _tmpPatient = null;
            }
            final Long _tmpCdAtendimento;
            if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
              _tmpCdAtendimento = null;
            } else {
              _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
            }
            final ExamState _tmpState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final Long _tmpCdVitalSign;
            if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
              _tmpCdVitalSign = null;
            } else {
              _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
            }
            final Date _tmpReceivedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
            }
            _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
            final Date _tmpSentDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSentDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
            }
            _tmpSentDate = __dateConverter.toDate(_tmp_4);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            final ExamErrorType _tmpErrorType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
            _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
            _result = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the bound statement is reused on the next run.
          _cursor.close();
        }
      }
    });
  }

  // LiveData of rows whose state text is 'RECEIVED', in ascending collectionDate order with
  // undated rows first.
  @Override
  public LiveData<List<ExamHistoryPO>> getAllPatientUnknownObservable() {
    // As with the WAITING queries, the literal 'RECEIVED' must equal the text ExamStateConverter
    // writes for the matching state, or the list stays empty.
    final String _sql = "SELECT * FROM exam_history WHERE state = 'RECEIVED' ORDER BY collectionDate";
    // Pooled statement with no arguments, kept for the life of the callable and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"exam_history"}, false, new Callable<List<ExamHistoryPO>>() {
      @Override
      protected void finalize() {
        // Called on garbage collection of the callable; until then every recomputation reuses the
        // statement.
        _statement.release();
      }

      @Override
      public List<ExamHistoryPO> call() throws Exception {
        // Recomputed on every write to exam_history, whatever state the written row has.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCdAtendimento = CursorUtil.getColumnIndexOrThrow(_cursor, "cdAtendimento");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfCdVitalSign = CursorUtil.getColumnIndexOrThrow(_cursor, "cdVitalSign");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          final int _cursorIndexOfSentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sentDate");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "errorType");
          final int _cursorIndexOfCollectionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "collectionDate");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
          final int _cursorIndexOfHeartFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "heartFrequency");
          final int _cursorIndexOfSystolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicAP");
          final int _cursorIndexOfDiastolicAP = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicAP");
          final int _cursorIndexOfMeanAP = CursorUtil.getColumnIndexOrThrow(_cursor, "meanAP");
          final int _cursorIndexOfOximetry = CursorUtil.getColumnIndexOrThrow(_cursor, "oximetry");
          final int _cursorIndexOfRespiratoryFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "respiratoryFrequency");
          final int _cursorIndexOfPainScale = CursorUtil.getColumnIndexOrThrow(_cursor, "painScale");
          final int _cursorIndexOfAwarenessScale = CursorUtil.getColumnIndexOrThrow(_cursor, "awarenessScale");
          final int _cursorIndexOfPatientName = CursorUtil.getColumnIndexOrThrow(_cursor, "patientName");
          final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          // Presized from the count of RECEIVED rows; an empty cursor gives an empty list.
          final List<ExamHistoryPO> _result = new ArrayList<ExamHistoryPO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExamHistoryPO _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final VitalSignValuesPO _tmpExam;
            // The exam is null only when all ten vital-sign columns are NULL, as in every other
            // read.
            if (!(_cursor.isNull(_cursorIndexOfCollectionDate) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfHeartFrequency) && _cursor.isNull(_cursorIndexOfSystolicAP) && _cursor.isNull(_cursorIndexOfDiastolicAP) && _cursor.isNull(_cursorIndexOfMeanAP) && _cursor.isNull(_cursorIndexOfOximetry) && _cursor.isNull(_cursorIndexOfRespiratoryFrequency) && _cursor.isNull(_cursorIndexOfPainScale) && _cursor.isNull(_cursorIndexOfAwarenessScale))) {
              final Date _tmpCollectionDate;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCollectionDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCollectionDate);
              }
              _tmpCollectionDate = __dateConverter.toDate(_tmp);
              final Float _tmpTemperature;
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
              }
              final Integer _tmpHeartFrequency;
              if (_cursor.isNull(_cursorIndexOfHeartFrequency)) {
                _tmpHeartFrequency = null;
              } else {
                _tmpHeartFrequency = _cursor.getInt(_cursorIndexOfHeartFrequency);
              }
              final Integer _tmpSystolicAP;
              if (_cursor.isNull(_cursorIndexOfSystolicAP)) {
                _tmpSystolicAP = null;
              } else {
                _tmpSystolicAP = _cursor.getInt(_cursorIndexOfSystolicAP);
              }
              final Integer _tmpDiastolicAP;
              if (_cursor.isNull(_cursorIndexOfDiastolicAP)) {
                _tmpDiastolicAP = null;
              } else {
                _tmpDiastolicAP = _cursor.getInt(_cursorIndexOfDiastolicAP);
              }
              final Integer _tmpMeanAP;
              if (_cursor.isNull(_cursorIndexOfMeanAP)) {
                _tmpMeanAP = null;
              } else {
                _tmpMeanAP = _cursor.getInt(_cursorIndexOfMeanAP);
              }
              final Integer _tmpOximetry;
              if (_cursor.isNull(_cursorIndexOfOximetry)) {
                _tmpOximetry = null;
              } else {
                _tmpOximetry = _cursor.getInt(_cursorIndexOfOximetry);
              }
              final Integer _tmpRespiratoryFrequency;
              if (_cursor.isNull(_cursorIndexOfRespiratoryFrequency)) {
                _tmpRespiratoryFrequency = null;
              } else {
                _tmpRespiratoryFrequency = _cursor.getInt(_cursorIndexOfRespiratoryFrequency);
              }
              final Integer _tmpPainScale;
              if (_cursor.isNull(_cursorIndexOfPainScale)) {
                _tmpPainScale = null;
              } else {
                _tmpPainScale = _cursor.getInt(_cursorIndexOfPainScale);
              }
              final Integer _tmpAwarenessScale;
              if (_cursor.isNull(_cursorIndexOfAwarenessScale)) {
                _tmpAwarenessScale = null;
              } else {
                _tmpAwarenessScale = _cursor.getInt(_cursorIndexOfAwarenessScale);
              }
              _tmpExam = new VitalSignValuesPO(_tmpCollectionDate,_tmpTemperature,_tmpHeartFrequency,_tmpSystolicAP,_tmpDiastolicAP,_tmpMeanAP,_tmpOximetry,_tmpRespiratoryFrequency,_tmpPainScale,_tmpAwarenessScale);
            }  else  {
              _tmpExam = null;
            }
            final PatientPO _tmpPatient;
            // The patient is null only when name, id and birthday are all NULL, so a RECEIVED row
            // may come back with no patient.
            if (!(_cursor.isNull(_cursorIndexOfPatientName) && _cursor.isNull(_cursorIndexOfPatientId) && _cursor.isNull(_cursorIndexOfBirthday))) {
              final String _tmpPatientName;
              _tmpPatientName = _cursor.getString(_cursorIndexOfPatientName);
              final Long _tmpPatientId;
              if (_cursor.isNull(_cursorIndexOfPatientId)) {
                _tmpPatientId = null;
              } else {
                _tmpPatientId = _cursor.getLong(_cursorIndexOfPatientId);
              }
              final Date _tmpBirthday;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBirthday)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfBirthday);
              }
              _tmpBirthday = __dateConverter.toDate(_tmp_1);
              _tmpPatient = new PatientPO(_tmpPatientName,_tmpPatientId,_tmpBirthday);
            }  else  {
              _tmpPatient = null;
            }
            final Long _tmpCdAtendimento;
            if (_cursor.isNull(_cursorIndexOfCdAtendimento)) {
              _tmpCdAtendimento = null;
            } else {
              _tmpCdAtendimento = _cursor.getLong(_cursorIndexOfCdAtendimento);
            }
            final ExamState _tmpState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __examStateConverter.fromStringToExamState(_tmp_2);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final Long _tmpCdVitalSign;
            if (_cursor.isNull(_cursorIndexOfCdVitalSign)) {
              _tmpCdVitalSign = null;
            } else {
              _tmpCdVitalSign = _cursor.getLong(_cursorIndexOfCdVitalSign);
            }
            final Date _tmpReceivedDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfReceivedDate);
            }
            _tmpReceivedDate = __dateConverter.toDate(_tmp_3);
            final Date _tmpSentDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSentDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSentDate);
            }
            _tmpSentDate = __dateConverter.toDate(_tmp_4);
            final String _tmpErrorMessage;
            _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            final ExamErrorType _tmpErrorType;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfErrorType);
            _tmpErrorType = __examErrorTypeConverter.fromStringToExamErrorType(_tmp_5);
            // The same positional constructor order as every other read; the state passed here
            // comes from the converter, not from the 'RECEIVED' literal.
            _item = new ExamHistoryPO(_tmpId,_tmpExam,_tmpPatient,_tmpCdAtendimento,_tmpState,_tmpUsername,_tmpCdVitalSign,_tmpReceivedDate,_tmpSentDate,_tmpErrorMessage,_tmpErrorType);
            _result.add(_item);
          }
          // The list returned here becomes the new LiveData value; the finally block closes the
          // cursor but keeps the statement.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
