/*
 * Keeps app-wide login state in a singleton whose setters are all private, so only invalidate and
 * the two validate overloads change it. The getters hand out a token or a basic-auth value only
 * while logged in, and invalidate clears all of it.
 */
package br.com.galnevio.bedside.app.data.model

import android.util.Log

import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.persistence.po.LoggedUserHistoryPO
import br.com.galnevio.bedside.utils.model.User

import okhttp3.Credentials

object Session {

    var username: String? = null
        private set
    var password: String? = null
        private set

    var token: String? = null
        private set

    var isLoggedIn = false
        private set
    private var TAG: String = "Session"

    fun getValidToken(): String? = token.takeIf { isLoggedIn && token != null }
    fun getValidCredential(): String? {
        return (if (isLoggedIn && username != null && password != null) {
            // Credentials.basic builds an HTTP Basic Authorization value from the stored user name
            // and password.
            Credentials.basic(username as String, password as String)
        } else {
            null
        })
    }

    fun invalidate() {
        Log.i(TAG, "invalidate token and credentials")
        isLoggedIn = false
        token = null
        username = null
        password = null
    }

    fun validate(user: User, password: String) {
        Log.i(TAG, "User valid: $user")
        this.username = user.username
        this.password = password
        isLoggedIn = true
        // A fresh password login drops any earlier token, so hasToken stays false until
        // validate(token) runs.
        token = null
        MainApplication.database.loggedUserHistoryDao()
            .insertLastLoggedInUser(LoggedUserHistoryPO(user))
    }

    fun validate(token: String) {
        Log.e("TAG", "NEW TOKEN received")
        this.token = token
        isLoggedIn = true
    }

    /**
     * Checks only the token, so a session holding credentials but no token still counts as
     * no-auth.
     */
    fun isNoAuth(): Boolean = getValidToken()== null
    fun hasToken(): Boolean = getValidToken() != null
    fun hasCredential(): Boolean = getValidCredential() != null
}
