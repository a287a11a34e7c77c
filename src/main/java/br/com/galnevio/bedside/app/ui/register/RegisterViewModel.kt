/*
 * Validates the register form and submits registration through the REST API. registerDataChanged
 * turns the three inputs into a RegisterFormState. register sends the request asynchronously and
 * later posts a LoginResult holding either the user's view or an error. The screen learns of both
 * only by observing the two LiveData.
 */
package br.com.galnevio.bedside.app.ui.register

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.api.UserRestClient
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.ui.LoggedInUserView
import br.com.galnevio.bedside.app.ui.LoginResult
import br.com.galnevio.bedside.utils.model.response.UserResponse
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Register screen state: the form state and the register result, as read-only LiveData.
 */
class RegisterViewModel : ViewModel() {

    private val TAG = "RegisterViewModel"

    /**
     * The mutable holders stay private so only this class posts values; the screen sees them
     * through the read-only properties.
     */
    private val _registerForm = MutableLiveData<RegisterFormState>()
    val registerFormState: LiveData<RegisterFormState> = _registerForm

    private val _registerResult = MutableLiveData<LoginResult>()
    val registerResult: LiveData<LoginResult> = _registerResult

    /**
     * The outcome arrives only through registerResult.
     */
    fun register(username: String, defaultPassword: String, newPassword: String) {

        Log.d(TAG, "Try register: $username")

        val service = MainApplication.apiClient.createService(UserRestClient::class.java)
        // enqueue returns at once, and exactly one of the two callbacks below runs later with the
        // outcome.
        service.register(username, defaultPassword, newPassword).enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                // An IOException marks a network failure and maps to the network-error text; any
                // other throwable maps to the critical-error text.
                val errorCode = when (t) {
                    is IOException
                    -> {
                        Log.e(TAG, "Network connection errorCode: ${t.localizedMessage}")
                        R.string.login_network_error
                    }
                    else
                    -> {
                        Log.e(TAG, "Critical register errorCode: ${t.localizedMessage}")
                        R.string.login_critial_error
                    }
                }
                _registerResult.value = LoginResult(errorCode = errorCode)
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {

                // A missing body, as Retrofit gives for an unsuccessful HTTP status, is replaced
                // by a default UserResponse, so the status check below still decides the result.
                val registerResult = response.body() ?: UserResponse()

                Log.i(TAG, registerResult.toString())

                if (registerResult.status == UserResponse.UserStatus.LOGGED) {
                    // The session is validated with the new password before the result is posted.
                    Session.validate(registerResult.user, newPassword)
                    _registerResult.value = LoginResult(
                        success = LoggedInUserView(registerResult.user.name, registerResult.user.username)
                    )
                } else {
                    // Any status other than LOGGED is reported with the server's error message
                    // rather than a string resource id.
                    _registerResult.value = LoginResult(errorMessage = registerResult.errorMessage)
                }
            }
        })
    }

    /**
     * Only the first failing check is reported; the passwords are compared last.
     */
    fun registerDataChanged(username: String, firstPassword: String, secondPassword: String) {
        // Example: ("user", "1234", "1235") passes the user-name check and both length checks, so
        // the result carries only differentPasswordError.
        if (!isUserNameValid(username)) {
            _registerForm.value = RegisterFormState(usernameError = R.string.invalid_username)
        } else if (!isPasswordValid(firstPassword)) {
            _registerForm.value = RegisterFormState(firstPasswordError = R.string.invalid_password)
        } else if (!isPasswordValid(secondPassword)) {
            _registerForm.value = RegisterFormState(secondPasswordError = R.string.invalid_password)
        } else if (firstPassword != secondPassword) {
            _registerForm.value = RegisterFormState(differentPasswordError = R.string.different_passwords)
        } else {
            _registerForm.value = RegisterFormState(isDataValid = true)
        }
    }

    private fun isUserNameValid(username: String): Boolean {
        // Needs at least four characters that are not all whitespace. Four spaces have length 4
        // but are blank, so they fail.
        return username.isNotBlank() && username.length > 3
    }

    private fun isPasswordValid(password: String): Boolean {
        // Exactly four characters of any kind are required: "123" and "12345" both fail.
        return password.length == 4
    }
}
