/*
 * Stores ExamState by enum name. An empty stored string reads back as RECEIVED, and an
 * unrecognized name throws IllegalArgumentException from valueOf.
 */
package br.com.galnevio.bedside.app.persistence.converters

import androidx.room.TypeConverter
import br.com.galnevio.bedside.app.data.model.ExamState

class ExamStateConverter {

    @TypeConverter
    fun fromStringToExamState(state: String): ExamState {
        return if (state.isEmpty()) ExamState.RECEIVED else ExamState.valueOf(state)
    }

    @TypeConverter
    fun fromExamStateToString(state: ExamState): String {
        return state.name
    }

}
