/*
 * Serves one demonstration patient: getPatient answers enqueue at once, on the calling thread,
 * with a success response.
 */
package br.com.galnevio.bedside.app.api

import br.com.galnevio.bedside.utils.model.Patient
import br.com.galnevio.bedside.utils.model.response.PatientResponse

import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PatientRestClient {

    fun getPatient(patientId: Long): Call<PatientResponse> = object : FakeAsyncCall<PatientResponse>() {
        override fun enqueue(callback: Callback<PatientResponse>) {
            val patientResponse = PatientResponse()
            // The requested id is echoed back, and the date is the current time at each enqueue.
            // errorMessage is set to null.
            patientResponse.patient = Patient("Paciente Demonstração", patientId, Date())
            patientResponse.errorMessage = null
            callback.onResponse(this, Response.success(patientResponse))
        }
    }
}
