/*
 * Room DAO for the app_error table. listPendingAppError returns every stored row with no filter,
 * and single rows are inserted, updated or deleted, with update and delete matching by primary
 * key.
 */
package br.com.galnevio.bedside.app.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import br.com.galnevio.bedside.app.persistence.po.AppErrorPO

@Dao
interface AppErrorDao {

    @Query("SELECT * FROM app_error")
    fun listPendingAppError(): List<AppErrorPO>

    @Insert
    fun insertAppError(appError: AppErrorPO)

    @Update
    fun updateAppError(appError: AppErrorPO)

    @Delete
    fun deleteAppError(appError: AppErrorPO)

}
