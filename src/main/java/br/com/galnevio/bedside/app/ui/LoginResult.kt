package br.com.galnevio.bedside.app.ui

/**
 * Authentication result : success (user details) or error message.
 */
data class LoginResult(
        val success: LoggedInUserView? = null,
        val needRegister: Boolean? = null,
        val errorMessage: String? = null,
        val errorCode: Int? = null
)
