/*
 * Shows one vital-sign exam with its patient data and lets the user fill in pain, respiratory
 * frequency and awareness through three dialog fragments. Each dialog returns its choice as a
 * local broadcast, and receivers registered in onCreate write it into the matching field. The view
 * model supplies three LiveData streams: the exam, the patient lookup and the send result. After a
 * successful send, a patient error or a cancel, the pending-exam count decides whether the screen
 * moves to the next exam or closes. View-only mode hides the confirm button and leaves the three
 * fields without dialogs.
 */
package br.com.galnevio.bedside.app.ui.exam

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.data.Result
import br.com.galnevio.bedside.app.databinding.ActivityExamBinding
import br.com.galnevio.bedside.app.persistence.po.VitalSignValuesPO

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rtugeek.android.colorseekbar.ColorSeekBar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The three dialog-driven fields are lateinit and are assigned in onCreate before any receiver is
 * registered, so the receivers can write into them safely.
 */
class ExamActivity : AppCompatActivity() {

    private val TAG = "ExamActivity"
    private lateinit var painScale: TextInputEditText
    private lateinit var respFreq: TextInputEditText
    private lateinit var awareness: TextInputEditText
    private lateinit var examViewModel: ExamViewModel
    /**
     * Read once from the VIEW_ONLY extra. When true, the confirm button is hidden, the field click
     * listeners are never set, back press just finishes, and patient errors show no dialog.
     */
    private var viewOnly: Boolean = false

    /**
     * Receives the pain value on the "sendPain" action. The text is written first, then its colour
     * is looked up in the pain_scale array. The lookup is offset by one because position 0 of that
     * scale means not informed, so "3" uses the colour at index 4.
     */
    private val painReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val value = intent.getStringExtra("painValue")
            painScale.setText(value)

            if (value != null && value != getString(R.string.not_informed_abr)) {

                // Colours are copied into an IntArray so the TypedArray can be recycled right
                // after. Entries without a colour fall back to 0.
                val ta: TypedArray = context.resources.obtainTypedArray(R.array.pain_scale)
                val colors = IntArray(ta.length())

                for (item in 0 until ta.length()) {
                    colors[item] = ta.getColor(item, 0)
                }

                // Only the not-informed label and digit strings reach this point, because the
                // dialog sends one or the other, so toInt gets a number.
                painScale.setTextColor(colors[value.toInt()+1])

                ta.recycle()

            } else {
                // A null value or the not-informed label resets the text to the same grey that
                // toNextExam applies.
                painScale.setTextColor(Color.parseColor("#555555"))
            }
        }
    }

    /**
     * Receives the two-digit string built by RespFreqDialogFragment and shows it unchanged.
     */
    private val respFreqReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val value = intent.getStringExtra("respFreqValue")
            respFreq.setText(value)
        }
    }

    /**
     * Receives the whole awareness label chosen in the dialog, not just its index.
     * showAwarenessDialog and trySendExam later read the leading digits out of this label.
     */
    private val awarenessReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val value = intent.getStringExtra("awarenessValue")
            awareness.setText(value)
        }
    }

    /**
     * The order matters: binding and field references first, then the view model and its
     * observers, then the receivers, and last the click listeners that open the dialogs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The three dialog-driven fields are cached from the binding because receivers, helpers
        // and dialogs use them outside this method.
        val binding = DataBindingUtil.setContentView<ActivityExamBinding>(this, R.layout.activity_exam)

        painScale = binding.painScaleValue
        respFreq = binding.respFreqValue
        awareness = binding.awarenessValue

        // Parâmetros recuperados
        val examId = intent.getIntExtra("EXAM_ID", -1)
        // Without extras, examId is -1 and viewOnly is false.
        viewOnly = intent.getBooleanExtra("VIEW_ONLY", false)
        Log.d(TAG, "ExamActivity created: $examId, $viewOnly")

        // Carrega dados iniciais
        examViewModel = ViewModelProvider(this, ExamViewModelFactory(examId, viewOnly)).get(ExamViewModel::class.java)

        // Data Observer
        examViewModel.exam.observe(this, Observer {
            // A null emission leaves every field untouched. A wrapper whose exam is null fills the
            // fields from a default VitalSignValuesPO instead.
            if (it != null) {

                val exam = it.exam ?: VitalSignValuesPO()

                Log.i(TAG, it.toString())
                binding.treatmentIdValue.editText?.setText(it.cdAtendimento.toString())
                binding.examDateValue.editText?.setTextNullable(exam.collectionDate)
                binding.temperatureValue.editText?.setTextNullable(exam.temperature?.toString())
                binding.pasValue.editText?.setTextNullable(exam.systolicAP?.toString())
                binding.padValue.editText?.setTextNullable(exam.diastolicAP?.toString())
                binding.pamValue.editText?.setTextNullable(exam.meanAP?.toString())
                binding.oximetryValue.editText?.setTextNullable(exam.oximetry?.toString())
                binding.freqOximetryValue.editText?.setTextNullable(exam.heartFrequency?.toString())
                // These fields fall back to the same not-informed label that the show-dialog
                // methods test for, so a missing value opens each dialog at its empty default.
                painScale.setTextNullable(exam.painScale?.toString())
                respFreq.setTextNullable(exam.respiratoryFrequency?.toString())
                awareness.setTextNullable(exam.awarenessScale?.toString())

            }
        })

        // Reacts to the patient lookup. An error moves on or closes the screen, and a success
        // fills the patient name and birthday.
        examViewModel.patientResult.observe(this, Observer {
            if (it != null) {

                Log.d(TAG, "patientResult: $it")

                // Erro nos dados de paciente: prosseguir com o próximo exame se houver
                // Se não mostrar alert dialog
                if (it is Result.Error && !viewOnly) {

                    // The count is read before toNextExam runs. The non-cancellable dialog then
                    // stays on top while the next exam loads behind it.
                    val pendingExams = examViewModel.countPendingExams()

                    if (pendingExams > 0 && !viewOnly) {
                        showAlertDialogSendMoreMessage(
                            getString(R.string.no_patient_error_title),
                            getString(R.string.no_patient_error_message_and_has_more),
                            pendingExams)
                        toNextExam()
                    } else {
                        // With no exam left, the final dialog's OK sends the task to the
                        // background and finishes. The error code, when present, is a string
                        // resource id that is put in front of the message.
                        showAlertDialogOkFinalMessage(
                            getString(R.string.no_patient_error_title),
                            it.errorMessage ?: getString(R.string.unknown_error),
                            it.errorCode
                        )
                    }
                }

                // On success the birthday is formatted with date_pattern in the pt-BR locale. A
                // null birthday leaves the birthday field as it was.
                if (it is Result.Success) {
                    binding.patientValue.editText?.setText(it.data.patientName)
                    it.data.birthday?.let {dt ->
                        val df = SimpleDateFormat(getString(R.string.date_pattern), Locale("pt", "BR"))
                        val birthday = df.format(dt)
                        binding.birthdayValue.editText?.setText(birthday)
                    }
                }
            }
        })

        // Enviar resultados
        examViewModel.sendResult.observe(this, Observer {

            // Each emission of the send result leads to exactly one dialog: retry on error, or
            // continue or close on success.
            if (it != null) {

                Log.d(TAG, "sendResult: $it")

                // Mostra mensagem de erro específica
                if (it is Result.Error) {
                    // An error keeps the current exam on screen. Retry sends the same fields
                    // again, so their values are not reset here.
                    showAlertDialogSendResultError(
                        it.errorMessage ?: getString(R.string.unknown_error),
                        it.errorCode
                    )
                }

                // Sucesso
                if (it is Result.Success) {
                    // Pendências de envio
                    val pendingExams = examViewModel.countPendingExams()

                    // The success flow matches the patient-error flow: show the count with a plain
                    // OK, then load the next exam at once.
                    if (pendingExams > 0) {
                        showAlertDialogSendMoreMessage(
                            getString(R.string.send_exam_success_title),
                            getString(R.string.send_exam_success_and_has_more),
                            pendingExams
                        )
                        toNextExam()
                    } else {
                        // No message code is passed here, so the final message shows without a
                        // prefix.
                        showAlertDialogOkFinalMessage(
                            getString(R.string.send_exam_success_title),
                            getString(R.string.send_exam_success_message)
                        )
                    }
                }
            }
        })

        // Intent listeners
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(painReceiver, IntentFilter("sendPain"))

        // All three receivers use the application-wide LocalBroadcastManager instance. onDestroy
        // must unregister them from that same instance.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(respFreqReceiver, IntentFilter("sendRespFreq"))

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(awarenessReceiver, IntentFilter("sendAwareness"))

        // Esconde o botão confirmar se está no modo "apenas visualização"
        if (viewOnly) {
            // In view-only mode the three fields get no click listeners, so none of the dialogs
            // can be opened and nothing can be sent.
            binding.confirmExam.visibility = View.GONE
        } else {
            // AlertDialog's, listerners...
            painScale.setOnClickListener {
                showPainScaleDialog()
            }

            respFreq.setOnClickListener {
                showRespFreqDialog()
            }

            awareness.setOnClickListener {
                showAwarenessDialog()
            }

            binding.confirmExam.setOnClickListener {
                showAlertDialogSendConfirmation()
            }
        }

        // Calls the Activity extension below, which falls back to a new View when nothing has
        // focus.
        hideKeyboard()
    }

    /**
     * Unregisters the receivers before super.onDestroy. Otherwise the application-wide manager
     * would keep references to this destroyed activity and its fields.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(painReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(respFreqReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(awarenessReceiver)
        super.onDestroy()
    }

    /**
     * In view-only mode back just closes. Otherwise the user must confirm cancelling the exam,
     * which then moves to the next pending exam or closes the screen.
     */
    override fun onBackPressed() {

        if (viewOnly) {
            finish()
        } else {

            val dialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)

            // set title
            dialogBuilder.setTitle(getString(R.string.send_cancel_confirmation_title))

            // set dialog message
            dialogBuilder
                .setMessage(getString(R.string.send_cancel_confirmation_text))
                .setCancelable(true)
                .setPositiveButton(getString(R.string.yes), DialogInterface.OnClickListener {
                        // cancelExam runs before the count, so the count is taken after the
                        // cancel. Then the flow continues the same way as after a successful send.
                        dialog, _ ->

                    examViewModel.cancelExam()

                    val pendingExams = examViewModel.countPendingExams()

                    if (pendingExams > 0) {
                        // Mostra o alerta e segue para o próximo exame
                        showAlertDialogSendMoreMessage(
                            getString(R.string.cancel_exam_success_title),
                            getString(R.string.cancel_exam_success_and_has_more),
                            pendingExams
                        )
                        toNextExam()
                    } else {
                        finish()
                    }
            })
            .setNegativeButton(getString(R.string.no), DialogInterface.OnClickListener {
                    dialog, _ ->

                // nada a fazer
            })

            // create alert dialog
            val alertDialog = dialogBuilder.create()

            // show it
            alertDialog.show()
        }
    }

    /**
     * Asks the view model to switch to the next exam, then clears only the three dialog-driven
     * fields and their pain colour. The other fields are not touched here.
     */
    private fun toNextExam() {
        examViewModel.updateExamToSend()
        awareness.setText(getString(R.string.not_informed_abr))
        respFreq.setText(getString(R.string.not_informed_abr))
        painScale.setText(getString(R.string.not_informed_abr))
        painScale.setTextColor(Color.parseColor("#555555"))
    }

    /** Antes de enviar os dados para a API, remove valores não numéricos **/
    private fun trySendExam() {
        // Pain and respiratory frequency are passed as shown, which may be the not-informed label.
        // Only awareness is cut to its leading digits, so a label "2 - x" gives "2". The values
        // are handed to the view model before the send starts.
        val painValue = painScale.text.toString()
        val respFreqValue = respFreq.text.toString()
        val awarenessValue = awareness.text?.takeWhile { it.isDigit() }

        examViewModel.dataChanged(
            painValue,
            respFreqValue,
            awarenessValue.toString()
        )

        // Versão atual do app
        val appVersion = getString(R.string.app_version)
        // Dispara a atualização
        examViewModel.sendToServer(appVersion)
    }

    /**
     * messageCode is a string resource id. When present, its text is put in front of the message
     * with a colon. The dialog cannot be dismissed except through OK, which sends the task to the
     * background and finishes.
     */
    private fun showAlertDialogOkFinalMessage(alertTitle: String, message: String, messageCode: Int? = null) {
        // Alert dialog
        val builder = AlertDialog.Builder(this@ExamActivity, R.style.AlertDialogTheme)
        builder.setTitle(alertTitle)
        builder.setMessage((if (messageCode != null ) "${getString(messageCode)}: " else "") + message)
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { dialog, which ->
            // Minimiza aplicativo
            moveTaskToBack(true)
            finish()
        }
        builder.create().show()
    }

    /**
     * counter is put into message with String.format, so the resource text must hold one integer
     * placeholder: "%d left" with 2 gives "2 left". A null listener makes OK only dismiss the
     * dialog.
     */
    private fun showAlertDialogSendMoreMessage(alertTitle: String, message: String, counter: Int) {
        // Alert dialog ok
        val builder = AlertDialog.Builder(this@ExamActivity, R.style.AlertDialogTheme)
        builder.setTitle(alertTitle)
        builder.setMessage(String.format(message, counter))
        builder.setCancelable(false)
        builder.setPositiveButton("OK", null)
        builder.create().show()
    }

    /**
     * The message shows the patient name, read from the patient_value layout at the moment the
     * dialog opens. Only the positive button starts the send.
     */
    private fun showAlertDialogSendConfirmation() {
        // alert dialog confirm
        val builder = AlertDialog.Builder(this@ExamActivity, R.style.AlertDialogTheme)

        builder.setMessage(getString(R.string.confirm_send_exam_message, findViewById<TextInputLayout>(R.id.patient_value)
            .editText?.text))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                // User cancelled the dialog
                dialog.dismiss()
            }
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                // User confirmed the dialog
                trySendExam()
                dialog.dismiss()
            }

        builder.setTitle(getString(R.string.confirm_send_exam_title))

        // Create the AlertDialog object and show it
        builder.create().show()

    }

    /**
     * errorCode is a string resource id. Without it, the generic request message is put in front
     * of the server text. Retry calls trySendExam again, which leads to a new sendResult emission
     * and a new dialog.
     */
    private fun showAlertDialogSendResultError(errorMessage: String, errorCode: Int?) {
        // alert dialog error
        val builder = AlertDialog.Builder(this@ExamActivity, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.error_send_exam_title))
        builder.setMessage("${getString(errorCode ?: R.string.error_send_exam_request_message)}: $errorMessage")
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            // User cancelou, fecha o exame e volta pra lista de exames
            finish()
        }
        builder.setPositiveButton(getString(R.string.retry)) { dialog, _ ->
            // User retry
            trySendExam()
        }
        builder.create().show()

    }

    /**
     * The not-informed label maps to -1, and adding one turns the pain value into a seek-bar
     * position: not informed gives 0, "5" gives 6.
     */
    private fun showPainScaleDialog() {
        val painValue = if (painScale.text.toString() == getString(R.string.not_informed_abr)) -1 else painScale.text.toString().toInt()
        val painScaleDialog: PainScaleDialogFragment = PainScaleDialogFragment(painValue+1)
        painScaleDialog.show(supportFragmentManager, "PainScaleDialog")
    }

    /**
     * The not-informed label becomes "0", which puts both digit pickers at 0.
     */
    private fun showRespFreqDialog() {
        val respFreqValue = if (respFreq.text.toString() == getString(R.string.not_informed_abr)) "0" else respFreq.text.toString()
        val respFreqDialog: RespFreqDialogFragment = RespFreqDialogFragment(respFreqValue)
        respFreqDialog.show(supportFragmentManager, "RespFreqDialog")
    }

    /**
     * The not-informed label is replaced by the first awareness label, so the picker opens at
     * index 0.
     */
    private fun showAwarenessDialog() {
        val awarenessValue = if (awareness.text.toString() == getString(R.string.not_informed_abr))
            getString(R.string.awareness_scale_0) else awareness.text.toString()

        val awarenessDialog: AwarenessDialogFragment = AwarenessDialogFragment(awarenessValue)
        awarenessDialog.show(supportFragmentManager, "AwarenessDialog")
    }

    // Each dialog keeps its value in its arguments: the system recreates it with no arguments to
    // its constructor, after a rotation for example.
    class PainScaleDialogFragment(): DialogFragment() {
        /**
         * The argument stores the seek-bar position, which is one more than the pain value.
         */
        constructor(painLevel: Int) : this() { arguments = Bundle().apply { putInt("painLevel", painLevel) } }
        /**
         * Read from the arguments on every access, so the value is still there after the system
         * recreates the fragment.
         */
        private val painLevel get() = requireArguments().getInt("painLevel")

        private val TAG = "PainScaleDialogFragment"

        private lateinit var colorSeekBar: ColorSeekBar
        var color: Int = 0

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val dialog = super.onCreateDialog(savedInstanceState)
            // Removes the window title so only the inflated layout shows. requestFeature only
            // works before content is added, which is why it runs right after the dialog is
            // created.
            dialog.window?.requestFeature(STYLE_NO_TITLE)
            return dialog
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            return inflater.inflate(R.layout.pain_scale_dialog, container)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            colorSeekBar = view.findViewById(R.id.colorSlider)
            val btnCancel = view.findViewById<Button>(R.id.cancel_button)
            val btnConfirm = view.findViewById<Button>(R.id.confirm_button)
            val painView = view.findViewById<TextView>(R.id.pain_value)
            // Filled only by the colour-change listener below, and read by the confirm button.
            lateinit var painSelected: String

            colorSeekBar.maxPosition = 11
            // The same pain_scale colours seed the bar here and colour the field in the activity's
            // receiver, so both show matching colours for a position.
            colorSeekBar.setColorSeeds(resources.getIntArray(R.array.pain_scale))
            colorSeekBar.setShowAlphaBar(false)
            colorSeekBar.setBarHeight(20f)
            colorSeekBar.setThumbHeight(60f)
            colorSeekBar.setBarMargin(10f)
            // Puts the bar at the position passed in, so the dialog opens at the current value.
            colorSeekBar.setColorBarPosition(painLevel)

            // Cancel button
            btnCancel.setOnClickListener {
                dismiss()
            }

            // Confirm button
            btnConfirm.setOnClickListener {

                // The action string must match the filter that painReceiver is registered with in
                // onCreate.
                val sendIntent = Intent("sendPain")

                sendIntent.putExtra("painValue", painSelected)
                sendIntent.putExtra("color", colorSeekBar.alphaValue)

                LocalBroadcastManager.getInstance(view.context).sendBroadcast(sendIntent)
                dismiss()
            }

            colorSeekBar.setOnColorChangeListener(
                object : ColorSeekBar.OnColorChangeListener {

                    override fun onColorChangeListener(position: Int, alpha: Int, color: Int) {
                        this@PainScaleDialogFragment.color = color
                        painView.setTextColor(color)

                        // A position maps to pain by subtracting one: position 4 gives "3".
                        // Position 0 gives -1, which shows the not-informed label in black.
                        val painValue = position - 1

                        if (painValue == -1) {
                            painView.text = getString(R.string.not_informed_abr)
                            painView.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                        } else {
                            painView.text = painValue.toString()
                        }

                        // painSelected always copies the text on screen, so the broadcast value is
                        // exactly what the user saw.
                        painSelected = painView.text.toString()
                    }

                })


        }
    }

    class RespFreqDialogFragment(): DialogFragment() {
        constructor(respFreq: String) : this() { arguments = Bundle().apply { putString("respFreq", respFreq) } }
        /**
         * Throws if the argument is missing, so the fragment must be built through the String
         * constructor.
         */
        private val respFreq get() = requireArguments().getString("respFreq")!!

        private val TAG = "RespFreqDialogFragment"

        private lateinit var leftPicker: NumberPicker
        private lateinit var rightPicker: NumberPicker

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.window?.requestFeature(STYLE_NO_TITLE)
            return dialog
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            return inflater.inflate(R.layout.resp_freq_dialog, container)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            leftPicker = view.findViewById(R.id.picker_left)
            rightPicker = view.findViewById(R.id.picker_right)
            val btnCancel = view.findViewById<Button>(R.id.cancel_button)
            val btnConfirm = view.findViewById<Button>(R.id.confirm_button)


            // One label per digit, "0" to "9", shared by both pickers. Index and shown text are
            // the same.
            val values = Array(10) { _ -> ""}
            for (i in 0 until 10) {
                values[i] = i.toString()
            }

            leftPicker.minValue = 0
            leftPicker.maxValue = 9
            leftPicker.wrapSelectorWheel = false
            leftPicker.displayedValues = values
            // The first character picks the tens digit and the last character picks the units.
            // "18" gives 1 and 8, and "8" is read as "08". The text must consist of digits.
            leftPicker.value = respFreq.padStart(2, '0').take(1).toInt()

            rightPicker.minValue = 0
            rightPicker.maxValue = 9
            rightPicker.wrapSelectorWheel = false
            rightPicker.displayedValues = values
            // The last character sets the units picker. "0" from the not-informed case sets both
            // pickers to 0.
            rightPicker.value = respFreq.takeLast(1).toInt()

            // Cancel button
            btnCancel.setOnClickListener {
                dismiss()
            }

            // Confirm button
            btnConfirm.setOnClickListener {

                val sendIntent = Intent("sendRespFreq")
                // The tens and units digits are joined, so 0 and 7 send "07". The activity shows
                // this text as is, and sends it as is.
                sendIntent.putExtra("respFreqValue", leftPicker.value.toString() + rightPicker.value.toString())
                LocalBroadcastManager.getInstance(view.context).sendBroadcast(sendIntent)
                dismiss()
            }
        }

    }

    class AwarenessDialogFragment(): DialogFragment() {
        constructor(awareness: String) : this() { arguments = Bundle().apply { putString("awareness", awareness) } }
        /**
         * Holds a full awareness label, not its index.
         */
        private val awareness get() = requireArguments().getString("awareness")!!

        private val TAG = "AwarenessDialogFragment"
        private lateinit var picker: NumberPicker

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.window?.requestFeature(STYLE_NO_TITLE)
            return dialog
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            return inflater.inflate(R.layout.awareness_dialog, container)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            picker = view.findViewById(R.id.picker)
            val btnCancel = view.findViewById<Button>(R.id.cancel_button)
            val btnConfirm = view.findViewById<Button>(R.id.confirm_button)

            // The array index equals the picker value, and the chosen label is what the activity
            // shows.
            val awarenessScales = arrayOf(
                getString(R.string.awareness_scale_0),
                getString(R.string.awareness_scale_1),
                getString(R.string.awareness_scale_2),
                getString(R.string.awareness_scale_3)
            )

            picker.minValue = 0
            picker.maxValue = 3
            picker.wrapSelectorWheel = false
            picker.displayedValues = awarenessScales
            // Reads the leading digits of the stored label as the picker index. The round trip
            // only works when each awareness_scale_n label begins with the digit n.
            picker.value = awareness.takeWhile { it.isDigit() }.toInt()

            // Cancel button
            btnCancel.setOnClickListener {
                dismiss()
            }

            // Confirm button
            btnConfirm.setOnClickListener {

                val sendIntent = Intent("sendAwareness")
                // Sends the label rather than the index. trySendExam later cuts it back to its
                // leading digits.
                sendIntent.putExtra("awarenessValue", awarenessScales[picker.value])
                LocalBroadcastManager.getInstance(view.context).sendBroadcast(sendIntent)
                dismiss()
            }
        }

    }

    /**
     * These extensions are declared inside the activity, so they are only visible in this class.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun Activity.hideKeyboard() {
        // When nothing has focus, a new View is created just to provide a window token to the call
        // above.
        hideKeyboard(currentFocus ?: View(this))
    }

    /**
     * Null becomes the not-informed label, which the show-dialog methods and the pain receiver
     * compare against.
     */
    private fun EditText.setTextNullable(text: String?) {
        this.setText(text ?: getString(R.string.not_informed_abr))
    }

    /**
     * Builds a new formatter on each call, using date_time_pattern in the device locale. A null
     * date shows the unknown-date label instead.
     */
    private fun EditText.setTextNullable(date: Date?) {
        val text = date?.let {
            SimpleDateFormat(
            getString(R.string.date_time_pattern),
            Locale.getDefault())
            .format(it) }

        this.setText(text ?: getString(R.string.unknown_exam_date_label_list))

    }

}
