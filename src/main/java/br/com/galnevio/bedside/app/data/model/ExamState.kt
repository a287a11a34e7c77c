/*
 * Lists the states an exam can be in, each paired with the string resource id that labels it.
 */
package br.com.galnevio.bedside.app.data.model

import br.com.galnevio.bedside.app.R

enum class ExamState(val resourceId: Int) {
    RECEIVED(R.string.exam_status_received),
    WAITING(R.string.exam_status_waiting),
    SENT(R.string.exam_status_sent),
    CANCELED(R.string.exam_status_canceled),
    ERROR(R.string.exam_status_error),
    CANCELED_WITH_ERROR(R.string.exam_status_canceled_with_error)
}
