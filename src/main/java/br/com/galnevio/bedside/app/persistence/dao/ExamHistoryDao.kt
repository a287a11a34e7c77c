/*
 * Room DAO over exam_history that offers one-shot queries alongside LiveData variants, which
 * re-emit whenever the table changes. A pending exam is one with state 'RECEIVED' and no username.
 * These string literals must match the enum names ExamStateConverter writes.
 */
package br.com.galnevio.bedside.app.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO

@Dao
interface ExamHistoryDao {

    @Query("SELECT * FROM exam_history")
    fun listExamsObservable(): LiveData<List<ExamHistoryPO>>

    /**
     * Matches patientId 0 exactly. Rows with a NULL patientId are left out, because NULL = 0 is
     * not true in SQL.
     */
    @Query("SELECT * FROM exam_history WHERE patientId = 0 AND state != 'SENT'")
    fun getAllPatientUnknownObservable(): LiveData<List<ExamHistoryPO>>

    @Query("SELECT * FROM exam_history WHERE state = 'RECEIVED' AND username is NULL")
    fun listPendingExamObservable(): LiveData<List<ExamHistoryPO>>

    @Query("SELECT * FROM exam_history")
    fun listExams(): List<ExamHistoryPO>

    /**
     * Returns the ten newest rows by collectionDate. SQLite sorts NULL lowest, so rows without a
     * collectionDate come last in DESC order.
     */
    @Query("SELECT * FROM exam_history ORDER BY collectionDate DESC LIMIT 10")
    fun listExamsRecent(): List<ExamHistoryPO>

    @Query("SELECT * FROM exam_history ORDER BY collectionDate DESC LIMIT 10")
    fun listExamsRecentObservable(): LiveData<List<ExamHistoryPO>>

    @Query("SELECT * FROM exam_history WHERE state = 'RECEIVED' AND username IS NULL")
    fun listPendingExam(): List<ExamHistoryPO>

    /**
     * Looks rows up by cdVitalSign, not by the id primary key. If several rows share a
     * cdVitalSign, LIMIT 1 returns an unspecified one.
     */
    @Query("SELECT * FROM exam_history WHERE cdVitalSign = :id LIMIT 1")
    fun getExam(id: Int): ExamHistoryPO?

    @Query("SELECT * FROM exam_history WHERE cdVitalSign = :id LIMIT 1")
    fun getExamObservable(id: Int): LiveData<ExamHistoryPO?>

    /**
     * Returns the oldest pending exam by collectionDate, while getLastPendingExam below returns
     * the newest. Both return null when nothing is pending.
     */
    @Query("SELECT * FROM exam_history WHERE state = 'RECEIVED' AND username is NULL ORDER BY collectionDate LIMIT 1")
    fun getFirstPendingExam(): ExamHistoryPO?

    @Query("SELECT * FROM exam_history WHERE state = 'RECEIVED' AND username is NULL ORDER BY collectionDate DESC LIMIT 1")
    fun getLastPendingExam(): ExamHistoryPO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllExamHistory(examHistoryList: List<ExamHistoryPO>)

    /**
     * With REPLACE, a row whose primary key already exists is deleted and re-inserted instead of
     * causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExamHistory(examHistory: ExamHistoryPO)

    @Update
    fun updateExamHistory(examHistory: ExamHistoryPO)

    @Delete
    fun deleteExamHistory(examHistory: ExamHistoryPO)

}
