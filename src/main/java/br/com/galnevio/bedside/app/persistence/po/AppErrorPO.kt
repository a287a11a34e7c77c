/*
 * Room entity for one row of app_error, and its column set matches the table created by
 * Migration5to6, which Room checks against the schema when opening the database. Every column
 * except id is nullable, and an id of 0 lets Room autogenerate the key on insert.
 */
package br.com.galnevio.bedside.app.persistence.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import br.com.galnevio.bedside.utils.model.ApplicationError

@Entity(tableName = "app_error")
data class AppErrorPO(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "errorMessage") val errorMessage: String? = null,
    @ColumnInfo(name = "stackTrace") val stackTrace: String? = null,
    @ColumnInfo(name = "threadName") val threadName: String? = null,
    @ColumnInfo(name = "username") val username: String? = null,
    @ColumnInfo(name = "errorTimestamp") val errorTimestamp: Long? = null,
    @ColumnInfo(name = "appVersion") val appVersion: String? = null,
    @ColumnInfo(name = "androidVersion") val androidVersion: String? = null
) {


    /**
     * Copies each column except id onto a new ApplicationError, so the result holds no reference
     * back to the stored row.
     */
    fun toApplicationError(): ApplicationError {
        val appError = ApplicationError()
        appError.errorMessage = this.errorMessage
        appError.stackTrace = this.stackTrace
        appError.threadName = this.threadName
        appError.username = this.username
        appError.errorTimestamp = this.errorTimestamp
        appError.appVersion = this.appVersion
        appError.androidVersion = this.androidVersion

        return appError
    }
}
