/*
 * Simulates sending a vital-sign exam: enqueue immediately answers with a success that echoes back
 * the same exam object passed in. errorMessage is null, and appVersion is not used.
 */
package br.com.galnevio.bedside.app.api

import br.com.galnevio.bedside.utils.model.VitalSignExam
import br.com.galnevio.bedside.utils.model.response.VitalSignExamResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VitalSignsRestClient {

    fun sendExam(appVersion: String, vitalSigns: VitalSignExam): Call<VitalSignExamResponse>  = object : FakeAsyncCall<VitalSignExamResponse>() {
        override fun enqueue(callback: Callback<VitalSignExamResponse>) {
            val response = VitalSignExamResponse()
            response.exam = vitalSigns
            response.errorMessage = null
            callback.onResponse(this, Response.success(response))
        }
    }

}
