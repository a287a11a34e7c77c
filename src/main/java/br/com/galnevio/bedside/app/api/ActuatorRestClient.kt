/*
 * Stands in for a health endpoint: health() returns a call whose enqueue immediately reports
 * success with status "UP", on the caller's thread.
 */
package br.com.galnevio.bedside.app.api

import br.com.galnevio.bedside.utils.model.response.ActuatorHealth

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActuatorRestClient {

    fun health(): Call<ActuatorHealth> = object : FakeAsyncCall<ActuatorHealth>() {
        override fun enqueue(callback: Callback<ActuatorHealth>) {
            val health = ActuatorHealth()
            health.status = "UP"
            callback.onResponse(this, Response.success(health))
        }
    }


}
