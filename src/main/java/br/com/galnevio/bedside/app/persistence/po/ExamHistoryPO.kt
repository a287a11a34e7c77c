/*
 * Stores each vital-sign exam as one row of the exam_history table, with the embedded measurement
 * and patient fields flattened into its columns. fromVitalSignMessage creates a row in the
 * RECEIVED state with the current time as receivedDate. The var properties let state, sentDate,
 * username and the error fields change after creation. toVitalSignExam turns a row back into the
 * exam model.
 */
package br.com.galnevio.bedside.app.persistence.po

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.hl7.model.VitalSignMessage
import br.com.galnevio.bedside.utils.model.VitalSignExam
import java.util.Date

/**
 * Under autoGenerate, Room treats the default id of 0 as unset and assigns a new key on insert. A
 * row built without arguments starts as ERROR with errorType NO_INFO.
 */
@Entity(tableName = "exam_history")
data class ExamHistoryPO(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @Embedded
    var exam: VitalSignValuesPO? = VitalSignValuesPO(),

    @Embedded
    var patient: PatientPO? = PatientPO(),

    val cdAtendimento: Long? = null,

    @ColumnInfo(name = "state")
    var state: ExamState = ExamState.ERROR,

    @ColumnInfo(name = "username")
    var username: String? = null,

    @ColumnInfo(name = "cd_vital_sign")
    var cdVitalSign: Long? = null,

    @ColumnInfo(name = "receivedDate")
    val receivedDate: Date? = null,

    @ColumnInfo(name = "sentDate")
    var sentDate: Date? = null,

    @ColumnInfo(name = "errorMessage")
    var errorMessage: String? = null,

    @ColumnInfo(name = "errorType")
    var errorType: ExamErrorType = ExamErrorType.NO_INFO
) {

    companion object {
        /**
         * Builds a RECEIVED row stamped with the current time, deriving the exam and patient
         * columns from the same message. The id stays 0, so inserting the row creates a new
         * record.
         */
        fun fromVitalSignMessage(vitalSignMessage: VitalSignMessage): ExamHistoryPO {
            return ExamHistoryPO(
                exam = VitalSignValuesPO.fromVitalSignMessage(vitalSignMessage),
                patient = PatientPO.fromVitalSignMessage(vitalSignMessage),
                cdAtendimento = vitalSignMessage.patientInfo.patientCode,
                state = ExamState.RECEIVED,
                receivedDate = Date()
            )
        }
    }

    fun toVitalSignExam(): VitalSignExam {
        // Room leaves an embedded property null when all of its columns are null. This fallback
        // keeps the copies below from failing and fills them from an empty value object instead.
        val currentExam = this.exam ?: VitalSignValuesPO()
        return VitalSignExam().apply {
            cdVitalSign = null
            cdAtendimento = this@ExamHistoryPO.cdAtendimento
            userLogin = username
            collectionDate = currentExam.collectionDate
            temperature = currentExam.temperature
            heartFrequency = currentExam.heartFrequency
            respiratoryFrequency = currentExam.respiratoryFrequency
            systolicAP = currentExam.systolicAP
            diastolicAP = currentExam.diastolicAP
            meanAP = currentExam.meanAP
            oximetry = currentExam.oximetry
            painScale = currentExam.painScale
            awarenessScale = currentExam.awarenessScale
        }
    }
}
