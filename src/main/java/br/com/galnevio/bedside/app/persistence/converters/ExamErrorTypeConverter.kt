/*
 * Stores ExamErrorType as its enum name. An empty stored string reads back as NO_ERROR, and any
 * unrecognized name makes valueOf throw IllegalArgumentException.
 */
package br.com.galnevio.bedside.app.persistence.converters

import androidx.room.TypeConverter
import br.com.galnevio.bedside.app.data.model.ExamErrorType

class ExamErrorTypeConverter {

    @TypeConverter
    fun fromStringToExamErrorType(errorType: String): ExamErrorType {
        return if (errorType.isEmpty()) ExamErrorType.NO_ERROR else ExamErrorType.valueOf(errorType)
    }

    @TypeConverter
    fun fromExamErrorTypeToString(errorType: ExamErrorType): String {
        return errorType.name
    }

}
