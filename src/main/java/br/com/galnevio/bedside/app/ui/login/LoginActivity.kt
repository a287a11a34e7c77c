/*
 * Presents a login screen that sends typed credentials to LoginViewModel and reacts to the
 * LiveData it exposes. Each edit to either field calls loginDataChanged, and the resulting
 * loginFormState enables the button or shows field errors. Submitting by the button or the
 * keyboard's Done action shows the progress bar, disables the button and calls login. The
 * loginResult observer then opens an error dialog, the register screen or the exam screen. The
 * examId read from the launching intent is passed on to whichever screen opens next.
 */
package br.com.galnevio.bedside.app.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.databinding.ActivityLoginBinding
import br.com.galnevio.bedside.app.ui.LoginResult
import br.com.galnevio.bedside.app.ui.exam.ExamActivity
import br.com.galnevio.bedside.app.ui.register.RegisterActivity
import br.com.galnevio.bedside.app.ui.settings.SettingsActivity
import com.google.android.material.button.MaterialButton

class LoginActivity : AppCompatActivity() {

    private lateinit var loginViewModel: LoginViewModel
    private val TAG: String = "LoginActivity"

    /**
     * Stays -1 when the launching intent has no "EXAM_ID" extra, and is forwarded unchanged to
     * ExamActivity or RegisterActivity.
     */
    private var examId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        val login: MaterialButton = binding.login
        val username: AutoCompleteTextView = binding.username
        val password: EditText = binding.password

        val loading: ProgressBar = binding.loading

        this.examId = intent.getIntExtra("EXAM_ID", -1)
        Log.d(TAG, "LoginActivity Called: ${this.examId}")

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // A null emission is skipped, so the button and field errors keep whatever they last
        // showed.
        loginViewModel.loginFormState.observe(this, Observer { loginFormState ->
            if (loginFormState == null) {
                return@Observer
            }
            login.isEnabled = loginFormState.isDataValid

            // A valid form state only enables the button: the login starts when the user submits.
            // Errors are cleared so that no stale messages remain.
            if(login.isEnabled) {
                username.error = null
                password.error = null
            } else {
                // Only non-null errors are written, so a field whose error became null keeps the
                // message it already shows until the form becomes valid.
                if (loginFormState.usernameError != null) {
                    username.error = getString(loginFormState.usernameError)
                }
                if (loginFormState.passwordError != null) {
                    password.error = getString(loginFormState.passwordError)
                }
            }
        })

        loginViewModel.loginResult.observe(this, Observer {
            val loginResult = it ?: return@Observer

            // Undoes the disable and spinner set at submit time before the result is examined,
            // whatever the outcome.
            login.isEnabled = true

            loading.visibility = View.GONE

            // Branch order decides overlapping results. With errorCode R.string.x and errorMessage
            // "timeout", only the first branch runs and shows the text of x, a newline, then
            // "timeout". A result with both needRegister and success goes to registration. A
            // result with no fields set only clears the password.
            when {

                loginResult.errorCode != null && loginResult.errorMessage != null -> {
                    loginFailed(loginResult.errorCode, loginResult.errorMessage)
                }
                loginResult.errorCode != null -> {
                    loginFailed(loginResult.errorCode)
                }
                loginResult.needRegister == true -> {
                    // The typed username and password are read here, before the password is
                    // cleared below, so the register screen receives the real values.
                    startRegisterActivity(username.text.toString(), password.text.toString())
                }
                loginResult.errorMessage != null -> {
                    loginFailed(loginResult.errorMessage)
                }
                loginResult.success != null -> {
                    startExamActivity()
                }
            }
            // Runs after every non-null result. Clearing the text fires the password watcher,
            // which revalidates the form with an empty password.
            password.setText("")
        })

        loginViewModel.knownUsers.observe(
            this,
            Observer {
                val knownUsers = it ?: return@Observer

                // A new adapter replaces the old one on every emission, so suggestions always
                // match the latest list.
                val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, knownUsers)
                username.setAdapter(adapter)
            })

        loginViewModel.lastUserLoggedIn.observe(
            this,
            Observer {
                    lastUserLoggedIn ->
                lastUserLoggedIn ?: return@Observer
                // Setting the text fires the username watcher, so the form is revalidated with the
                // prefilled name.
                username.setText(lastUserLoggedIn)

                // The keyboard is forced open only when the password field actually takes focus.
                if (password.requestFocus()) {
                    window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                }
            })

        // Both watchers read the current text of both fields, so validation always sees the full
        // pair whichever field changed.
        username.afterTextChanged {
            loginViewModel.loginDataChanged(
                username.text.toString(),
                password.text.toString()
            )
        }



        password.afterTextChanged {
            loginViewModel.loginDataChanged(
                username.text.toString(),
                password.text.toString()
            )
        }

        // Only IME_ACTION_DONE submits; other actions do nothing. Returning false leaves the event
        // unconsumed.
        password.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    loading.visibility = View.VISIBLE
                    login.isEnabled = false
                    loginViewModel.login(username.text.toString(), password.text.toString())
                }

            }
            false
        }

        login.setOnClickListener {
            loading.visibility = View.VISIBLE
            login.isEnabled = false
            loginViewModel.login(username.text.toString(), password.text.toString())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.options_login, menu)
        return true
    }

    /**
     * Returns true for every item, including ones other than settings, so none is passed on to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.action_settings) {
            val intent = Intent(applicationContext, SettingsActivity::class.java)
            startActivity(intent)
        }

        return true
    }

    /**
     * NO_HISTORY keeps the exam screen out of the back stack once it is left, and finish removes
     * the login screen, so Back does not return here.
     */
    private fun startExamActivity() {
        val intent = Intent(applicationContext, ExamActivity::class.java)
        intent.putExtra("EXAM_ID", examId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
        finish()
    }

    /**
     * Used when the result carries only an error resource id. The id is resolved to text for both
     * the log and the dialog.
     */
    private fun loginFailed(errorStringRes: Int) {
        Log.d(TAG, "loginFailed - errorString: ${getString(errorStringRes)}")
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.login_failed))
        builder.setMessage(getString(errorStringRes))
        builder.setPositiveButton("OK", null)
        builder.create().show()
    }

    /**
     * Joins the resource text and the free-form message on two lines of a single dialog.
     */
    private fun loginFailed(errorMessageCod: Int, errorString: String) {
        Log.d(TAG, "loginFailed - errorMessageCod: ${getString(errorMessageCod)} errorString: $errorString")
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.login_failed))
        builder.setMessage("${getString(errorMessageCod)}\n${errorString}")
        builder.setPositiveButton("OK", null)
        builder.create().show()
    }

    /**
     * Leading and trailing whitespace is trimmed before display, but the log keeps the untrimmed
     * string.
     */
    private fun loginFailed(errorString: String) {
        Log.d(TAG, "loginFailed - errorString: $errorString")
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.login_failed))
        builder.setMessage(errorString.trim())
        builder.setPositiveButton("OK", null)
        builder.create().show()
    }

    /**
     * Passes the credentials the user just typed as "username" and "default_password", together
     * with examId, and uses the same flags and finish as startExamActivity.
     */
    private fun startRegisterActivity(username: String, defaultPassword: String) {
        val intent = Intent(applicationContext, RegisterActivity::class.java)
        intent.putExtra("username", username)
        intent.putExtra("default_password", defaultPassword)
        intent.putExtra("EXAM_ID", examId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(intent)
        finish()
    }
}

/**
 * Extension function to simplify setting an afterTextChanged action to EditText components.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Only afterTextChanged forwards the text. For a null Editable, Kotlin's toString yields the
    // string "null". The callers here ignore the argument and read the fields directly.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    })
}
