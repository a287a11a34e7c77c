/*
 * Keeps the login screen's state in LiveData: form validity, login outcome, past usernames and the
 * last user who logged in. On creation it reads the user history DAO directly, blocking the
 * calling thread, and invalidates the session. login sends the credentials asynchronously through
 * a Retrofit service, and the callback turns each outcome into a LoginResult that observers tell
 * apart by which field is set. loginDataChanged checks the fields as they are typed and publishes
 * a LoginFormState.
 */
package br.com.galnevio.bedside.app.ui.login

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.api.UserRestClient
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.persistence.po.LoggedUserHistoryPO
import br.com.galnevio.bedside.app.ui.LoggedInUserView
import br.com.galnevio.bedside.app.ui.LoginResult
import br.com.galnevio.bedside.utils.model.response.UserResponse
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel : ViewModel() {

    private val TAG = "LoginViewModel"

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    private val _knownUsers = MutableLiveData<List<String>>()
    val knownUsers: LiveData<List<String>> = _knownUsers

    private val _lastUserLoggedIn = MutableLiveData<String>()
    val lastUserLoggedIn: LiveData<String> = _lastUserLoggedIn

    // Inicializa
    init {
        // Both DAO calls return plain values rather than observable ones, so the suggestions and
        // prefill reflect the history only as it was when this ViewModel was built.
        _knownUsers.value = MainApplication.database.loggedUserHistoryDao().getAllUsersNames()
        val lastUser: LoggedUserHistoryPO? = MainApplication.database.loggedUserHistoryDao().getLastLoggedUser()
        // Stays null when the history is empty.
        _lastUserLoggedIn.value = lastUser?.username

        // Invalida os dados da sessão
        Session.invalidate()
    }

    fun login(username: String, password: String) {

        Log.d(TAG, "Try login: $username")

        // A new service proxy is created on every login attempt.
        val service = MainApplication.apiClient.createService(UserRestClient::class.java)
        // enqueue runs the request in the background, and Retrofit on Android delivers both
        // callbacks on the main thread, which is why LiveData.value can be assigned directly
        // below.
        service.login(username, password).enqueue(object : Callback<UserResponse> {
            override fun onFailure(call: Call<UserResponse>, t: Throwable) {
                // IOException covers network problems such as no connection or a timeout; any
                // other Throwable is reported with the critical message.
                val errorCode = when (t) {
                    is IOException
                    -> {
                        Log.e(TAG, "Network connection errorCode: ${t.localizedMessage}")
                        R.string.login_network_error
                    }
                    else
                    -> {
                        Log.e(TAG, "Critical login errorCode: ${t.localizedMessage}")
                        R.string.login_critial_error
                    }
                }
                // Only errorCode is set, and it is a string resource id that the screen resolves.
                _loginResult.value = LoginResult(
                    success  = null,
                    needRegister = null,
                    errorMessage = null,
                    errorCode = errorCode
                )
            }

            override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {

                // When there is no body, for example on a non-2xx HTTP reply, a default
                // UserResponse is used instead, so the status switch below still runs rather than
                // throwing.
                val loginResult = response.body() ?: UserResponse()

                Log.i(TAG, loginResult.toString())

                when (loginResult.status) {
                    UserResponse.UserStatus.LOGGED -> {
                        // The session gets the returned user and the typed password before success
                        // is published, so observers that react to success already find it filled.
                        Session.validate(loginResult.user, password)
                        _loginResult.value = LoginResult(
                            success = LoggedInUserView(loginResult.user.name, loginResult.user.username),
                            needRegister = null,
                            errorMessage = null,
                            errorCode = null
                        )
                    }
                    // The server's message is passed along and may be null.
                    UserResponse.UserStatus.NEED_REGISTER -> {
                        _loginResult.value = LoginResult(
                            success = null,
                            needRegister = true,
                            errorMessage = loginResult.errorMessage,
                            errorCode = null
                        )
                    }
                    else -> {
                        // Any other status gets the server's message or, failing that, a fixed
                        // fallback text.
                        _loginResult.value = LoginResult(
                            success = null,
                            needRegister = null,
                            errorMessage = loginResult.errorMessage ?: "Falha no login",
                            errorCode = null
                        )
                    }
                }
            }
        })
    }
    /**
     * Checks stop at the first failing field, so an invalid username hides any password error. For
     * example, "ana" yields invalid_username whatever the password is.
     */
    fun loginDataChanged(username: String, password: String) {
        if (!isUserNameValid(username)) {
            _loginForm.value = LoginFormState(usernameError = R.string.invalid_username)
        } else if (!isPasswordValid(password)) {
            _loginForm.value = LoginFormState(passwordError = R.string.invalid_password)
        } else {
            _loginForm.value = LoginFormState(isDataValid = true)
        }
    }

    private fun isUserNameValid(username: String): Boolean {
        // Needs at least 4 characters, and isNotBlank rejects an all-space input such as "    ".
        return username.isNotBlank() && username.length > 3
    }

    private fun isPasswordValid(password: String): Boolean {
        // Exactly 4 characters: "123" and "12345" both fail.
        return password.length == 4
    }
}
