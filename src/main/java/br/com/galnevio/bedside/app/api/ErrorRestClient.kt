/*
 * sendError ignores its argument, and each enqueue immediately answers with a success whose body
 * is the fixed string "NEVER HERE".
 */
package br.com.galnevio.bedside.app.api

import br.com.galnevio.bedside.utils.model.ApplicationError

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ErrorRestClient {

    fun sendError(applicationError: ApplicationError): Call<String> = object : FakeAsyncCall<String>() {
        override fun enqueue(callback: Callback<String>) {
            callback.onResponse(this, Response.success("NEVER HERE"))
        }
    }

}
