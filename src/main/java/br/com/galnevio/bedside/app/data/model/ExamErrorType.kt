/*
 * Lists exam error kinds, each tied to the string resource id of its text.
 */
package br.com.galnevio.bedside.app.data.model

import br.com.galnevio.bedside.app.R

enum class ExamErrorType(val resourceId: Int){
    NO_ERROR(R.string.no_error),
    GENERAL_ERROR(R.string.general_error),
    CONNECTION_ERROR(R.string.connection_error),
    PATIENT_NOT_FOUND(R.string.patient_not_found_error),
    NO_INFO(R.string.no_info_error)
}
