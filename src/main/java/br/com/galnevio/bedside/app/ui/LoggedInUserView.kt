package br.com.galnevio.bedside.app.ui

/**
 * User details post authentication that is exposed to the UI
 */
data class LoggedInUserView(
        val displayName: String,
        val username: String
)
