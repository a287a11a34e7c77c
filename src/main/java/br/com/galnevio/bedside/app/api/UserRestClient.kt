/*
 * Simulates login and registration without a server. Both calls answer enqueue immediately, on the
 * calling thread, with a LOGGED demonstration user that carries the given username.
 */
package br.com.galnevio.bedside.app.api

import br.com.galnevio.bedside.utils.model.User
import br.com.galnevio.bedside.utils.model.response.UserResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRestClient {

    /**
     * The response depends only on username; the password argument is not read. The user's third
     * constructor argument is null.
     */
    fun login(username: String, password: String): Call<UserResponse> = object : FakeAsyncCall<UserResponse>() {
        override fun enqueue(callback: Callback<UserResponse>) {
            val userResponse = UserResponse()
            userResponse.user = User(username, "Usuário demonstração", null)
            userResponse.status = UserResponse.UserStatus.LOGGED
            userResponse.errorMessage = null
            callback.onResponse(this, Response.success(userResponse))
        }
    }

    /**
     * Builds the same response as login, and neither password argument is read.
     */
    fun register(username: String, defaultPassword: String, newPassword: String): Call<UserResponse> = object : FakeAsyncCall<UserResponse>() {
        override fun enqueue(callback: Callback<UserResponse>) {
            val userResponse = UserResponse()
            userResponse.user = User(username, "Usuário demonstração", null)
            userResponse.status = UserResponse.UserStatus.LOGGED
            userResponse.errorMessage = null
            callback.onResponse(this, Response.success(userResponse))
        }
    }

}
