/*
 * Holds one set of nullable vital-sign readings and builds one from a parsed HL7 vital-sign
 * message. The factory fills only the first seven fields; respiratory frequency, pain scale and
 * awareness scale stay null and, being var, can be set afterwards.
 */
package br.com.galnevio.bedside.app.persistence.po

import br.com.galnevio.bedside.hl7.model.ObservationInfo
import br.com.galnevio.bedside.hl7.model.VitalSignMessage
import java.util.Date

data class VitalSignValuesPO(
    val collectionDate: Date? = null,
    val temperature: Float? = null,
    val heartFrequency: Int? = null,
    val systolicAP: Int? = null,
    val diastolicAP: Int? = null,
    val meanAP: Int? = null,
    val oximetry: Int? = null,
    var respiratoryFrequency: Int? = null,
    var painScale: Int? = null,
    var awarenessScale: Int? = null
){
    companion object {
        fun fromVitalSignMessage(vitalSignMessage: VitalSignMessage): VitalSignValuesPO {
            val observationInfo: ObservationInfo = vitalSignMessage.observationInfo
            // Arguments are positional, so their order must match the constructor: pulseRate goes
            // to heartFrequency, the three blood pressures to systolic, diastolic and mean, and
            // saturation to oximetry.
            return VitalSignValuesPO(
                observationInfo.observationDate,
                observationInfo.temperature,
                observationInfo.pulseRate,
                observationInfo.pressBldSys,
                observationInfo.pressBldDia,
                observationInfo.pressBldMean,
                observationInfo.pulseOximetrySatO2
            )
        }
    }
}
