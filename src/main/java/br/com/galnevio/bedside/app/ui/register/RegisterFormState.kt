package br.com.galnevio.bedside.app.ui.register

/**
 * Data validation state of the register form.
 */
data class RegisterFormState(
    val usernameError: Int? = null,
    val firstPasswordError: Int? = null,
    val secondPasswordError: Int? = null,
    val differentPasswordError: Int? = null,
    val isDataValid: Boolean = false
)
