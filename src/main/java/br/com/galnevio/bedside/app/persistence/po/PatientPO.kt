/*
 * Holds the patient fields that ExamHistoryPO embeds as columns of its own table rather than as a
 * separate entity. It offers factories from a Patient or from an incoming message.
 */
package br.com.galnevio.bedside.app.persistence.po

import br.com.galnevio.bedside.hl7.model.VitalSignMessage
import br.com.galnevio.bedside.utils.model.Patient
import java.util.Date

data class PatientPO(
    var patientName: String? = null,
    var patientId: Long? = null,
    var birthday: Date? = null,
) {

    companion object {
        fun fromPatient(patient: Patient): PatientPO {
            return PatientPO(
                patient.patientName,
                patient.patientId,
                patient.birthday,
            )
        }

        /**
         * The message supplies no patient id here, so patientId stays null. Name and birthday are
         * null when patientInfo is null.
         */
        fun fromVitalSignMessage(vitalSignMessage: VitalSignMessage): PatientPO {
            return PatientPO(
                patientName = vitalSignMessage.patientInfo?.patientName,
                patientId = null,
                birthday = vitalSignMessage.patientInfo?.patientBirthDay
            )
        }

    }
}
