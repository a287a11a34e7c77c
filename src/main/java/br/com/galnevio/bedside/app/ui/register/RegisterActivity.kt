/*
 * Registration screen that reads the username, a default password and an exam id from its Intent
 * extras. Every edit to any of the three fields sends all current values to
 * RegisterViewModel.registerDataChanged. The registerFormState observer enables the button and
 * shows errors. Submitting calls register with the username, the default password as the current
 * one and the first password field as the new one. The registerResult observer then opens
 * ExamActivity with the same exam id or shows an alert.
 */
package br.com.galnevio.bedside.app.ui.register

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.databinding.ActivityRegisterBinding
import br.com.galnevio.bedside.app.ui.exam.ExamActivity
import br.com.galnevio.bedside.app.ui.login.afterTextChanged

class RegisterActivity : AppCompatActivity() {

    private lateinit var registerViewModel: RegisterViewModel
    /**
     * -1 is kept when the extra is missing and is forwarded unchanged to ExamActivity.
     */
    private var examId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityRegisterBinding>(
            this,
            R.layout.activity_register
        )
        val username = binding.username
        val firstPassword = binding.firstPassword
        val secondPassword = binding.secondPassword
        val register = binding.register
        val loading = binding.loading

        // Recupera o usuario, a senha padrao e o examId
        val usernameIn: String? = intent.getStringExtra("username")
        // Used as the current password in register. When this extra is absent, neither the button
        // nor the Done key sends anything.
        val defaultPassword: String? = intent.getStringExtra("default_password")
        // Read with the same "EXAM_ID" key that registerSuccess puts on the next Intent.
        examId = intent.getIntExtra("EXAM_ID", -1)

        // Se tem o usuario, bloqueia o campo de usuario para edicao
        if (usernameIn != null) {
            // Seta o valor
            username.editText?.setText(usernameIn)

            // Desativa a edicao
            username.isEnabled = false
        }

        // ViewModel
        registerViewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)

        // Observers
        registerViewModel.registerFormState.observe(this@RegisterActivity, Observer {
            // Null emissions are ignored.
            val registerState = it ?: return@Observer

            // Desabilita o botao se os dados forem invalidos
            register.isEnabled = registerState.isDataValid

            // Reads the enabled flag set just above, so this is the same as testing isDataValid.
            if (register.isEnabled) {
                // Limpa os erros
                username.error = null
                firstPassword.error = null
                secondPassword.error = null
            } else {
                // Each non-null resource id replaces that field's error text.
                if (registerState.usernameError != null) {
                    username.error = getString(registerState.usernameError)
                }
                if (registerState.firstPasswordError != null) {
                    firstPassword.error = getString(registerState.firstPasswordError)
                }
                if (registerState.secondPasswordError != null) {
                    secondPassword.error = getString(registerState.secondPasswordError)
                }
                // Checked last, so a mismatch message overwrites any individual error on both
                // password fields.
                if (registerState.differentPasswordError != null) {
                    firstPassword.error = getString(registerState.differentPasswordError)
                    secondPassword.error = getString(registerState.differentPasswordError)
                }

            }
        })

        registerViewModel.registerResult.observe(this@RegisterActivity, Observer {
            // Order matters: errorCode wins, then success, and otherwise the server message or the
            // generic register_error text is shown.
            val loginResult = it ?: return@Observer

            // Hides the progress indicator that the button click shows.
            loading.visibility = View.GONE
            if (loginResult.errorCode != null) {
                registerFailed(loginResult.errorCode)
            } else if (loginResult.success != null) {
                registerSuccess()
            } else {
                registerFailed(loginResult.errorMessage ?: getString(R.string.register_error))
            }
        })

        // All three watchers send the full set of current values, so validation always sees the
        // whole form, whichever field changed.
        username.editText?.afterTextChanged {
            registerViewModel.registerDataChanged(
                username.editText?.text.toString(),
                firstPassword.editText?.text.toString(),
                secondPassword.editText?.text.toString()
            )
        }

        firstPassword.editText?.apply {
            afterTextChanged {
                registerViewModel.registerDataChanged(
                    username.editText?.text.toString(),
                    firstPassword.editText?.text.toString(),
                    secondPassword.editText?.text.toString()
                )
            }
        }

        secondPassword.editText?.apply {
            afterTextChanged {
                registerViewModel.registerDataChanged(
                    username.editText?.text.toString(),
                    firstPassword.editText?.text.toString(),
                    secondPassword.editText?.text.toString()
                )
            }

            // The Done key on the second password field registers the same way as the button, but
            // it does not show the loading indicator.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (defaultPassword != null) {
                            registerViewModel.register(
                                username.editText?.text.toString(),
                                defaultPassword,
                                firstPassword.editText?.text.toString()
                            )
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of it still runs.
                false
            }

            // Sits inside the apply on secondPassword's EditText, so the click listener is
            // attached only when that EditText exists.
            register.setOnClickListener {
                if (defaultPassword != null) {
                    loading.visibility = View.VISIBLE
                    // The second password is not sent; the two fields can only match here because
                    // the button stays disabled until the form state is valid.
                    registerViewModel.register(
                        username.editText?.text.toString(),
                        defaultPassword,
                        firstPassword.editText?.text.toString()
                    )
                }
            }
        }
    }

    // Registro ok
    private fun registerSuccess() {
        val exam = Intent(applicationContext, ExamActivity::class.java)
        exam.putExtra("EXAM_ID", examId)
        exam.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(exam)
        // finish removes this screen, so pressing Back from the exam does not return to
        // registration.
        finish()
    }

    // Registro falhou
    private fun registerFailed(errorString: Int) {
        // Overload for string resource ids such as errorCode; the dialog's OK button simply
        // dismisses it.
        val adb = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        adb.setTitle(getString(R.string.register_failed))
        adb.setMessage(getString(errorString))
        adb.setPositiveButton("OK", null)
        val alert = adb.create()
        alert.show()
    }

    /**
     * Overload for text that is shown as is, either the server message or the resolved fallback.
     */
    private fun registerFailed(errorString: String) {
        val adb = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        adb.setTitle(getString(R.string.register_failed))
        adb.setMessage(errorString)
        adb.setPositiveButton("OK", null)
        val alert = adb.create()
        alert.show()
    }

}
