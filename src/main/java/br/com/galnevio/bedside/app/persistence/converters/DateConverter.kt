/*
 * Converts between Date and an epoch-millisecond Long for Room columns, mapping null to null in
 * both directions.
 */
package br.com.galnevio.bedside.app.persistence.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(dateLong: Long?): Date? {
        return if (dateLong == null) null else Date(dateLong)
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? {
        return if (date != null) date.time else null
    }
}
