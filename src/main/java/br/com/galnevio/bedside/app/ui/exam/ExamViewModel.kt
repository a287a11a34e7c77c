/*
 * Holds one exam from the local history for the exam screen, sends it to the server and records
 * the outcome in the database. The constructor picks the exam by id or takes the first pending
 * one, then publishes it with a patient Result; updateExamToSend repeats that selection later.
 * sendToServer converts the current exam and enqueues it, and the Retrofit callback marks that
 * same exam as sent or as error before setting sendResult. The mark and cancel methods change the
 * exam object in place and save it through the DAO, without publishing a new exam value.
 */
package br.com.galnevio.bedside.app.ui.exam

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.R
import br.com.galnevio.bedside.app.api.VitalSignsRestClient
import br.com.galnevio.bedside.app.data.Result
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.data.model.Session
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.persistence.po.PatientPO
import br.com.galnevio.bedside.utils.model.VitalSignExam
import br.com.galnevio.bedside.utils.model.response.VitalSignExamResponse
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamViewModel(examId: Int = -1, private var viewOnly: Boolean = false) : ViewModel() {

    private val TAG = ExamViewModel::class.java.simpleName

    private val _patientResult = MutableLiveData<Result<PatientPO>>()
    val patientResult: LiveData<Result<PatientPO>> = _patientResult

    private val _exam = MutableLiveData<ExamHistoryPO?>()
    val exam: LiveData<ExamHistoryPO?> = _exam

    private val _sendResult = MutableLiveData<Result<VitalSignExam>>()
    val sendResult: LiveData<Result<VitalSignExam>> = _sendResult

    private val vitalSignsRepository: VitalSignsRestClient

    init {
        // A negative examId, such as the default -1, loads the first pending exam; 0 and above
        // load that id.
        val exam: ExamHistoryPO? = if(examId >= 0)
                                       MainApplication.database.examHistoryDao().getExam(examId)
                                   else
                                       MainApplication.database.examHistoryDao().getFirstPendingExam()

        // LiveData setValue must run on the main thread, so this ViewModel has to be created
        // there.
        this._exam.value = exam

        vitalSignsRepository = MainApplication.apiClient
            .createService(VitalSignsRestClient::class.java)

        val patient = exam?.patient
        // Success needs both an exam and its patient; with no exam the Error carries a null
        // message. Unlike updateExamToSend, an exam in ERROR state still gives Success here.
        _patientResult.value = if (exam != null && patient != null) {
            Result.Success(patient)
        } else {
            Result.Error(exam?.errorMessage)
        }
    }

    fun sendToServer(appVersion: String) {

        //Salva o usuário autenticado e envia o exame para o servidor
        _exam.value?.run {
            // Runs only when an exam is loaded; otherwise nothing is sent and sendResult keeps its
            // value. The username is set on the object and reaches the database only when a mark
            // method saves it.
            this.username = Session.username
            Log.i(TAG, toString())
            vitalSignsRepository.sendExam(appVersion, this.toVitalSignExam())
                .enqueue(object : Callback<VitalSignExamResponse> {
                    override fun onFailure(call: Call<VitalSignExamResponse>, t: Throwable) {
                        Log.e(TAG, t.localizedMessage ?: t.toString())
                        // Retrofit on Android runs these callbacks on the main thread, which
                        // allows setting value directly.
                        _sendResult.value = Result.Error(t.message)
                    }

                    override fun onResponse(
                        call: Call<VitalSignExamResponse>,
                        response: Response<VitalSignExamResponse>
                    ) {
                        if (response.isSuccessful) {
                            // A success with no body returns without setting sendResult or
                            // changing the exam.
                            val body = response.body() ?: return
                            // The exam that was sent is marked, even if another exam has become
                            // current while the request ran.
                            if (body.exam != null) {
                                markExamAsSent(this@run)
                                _sendResult.value = Result.Success(body.exam)
                            } else {
                                markExamAsError(body.errorMessage, ExamErrorType.GENERAL_ERROR, this@run)
                                _sendResult.value = Result.Error(body.errorMessage, R.string.error_send_exam_message)
                            }
                        } else {
                            // A non-success HTTP status leaves the exam state unchanged in the
                            // database.
                            _sendResult.value = Result.Error(null, R.string.error_send_exam_request_message)
                        }
                    }
                })
        }
    }

    /**
     * Loads the whole pending list just to count it.
     */
    fun countPendingExams(): Int = MainApplication.database.examHistoryDao().listPendingExam().size

    //Carrega o primeiro exame pendente para poder enviá-lo
    fun updateExamToSend() {
        val exam = MainApplication.database.examHistoryDao().getFirstPendingExam()
        Log.d(TAG, "updateExamToSend: $exam")
        _exam.value = exam
        val patient = exam?.patient
        _patientResult.value = if (exam != null && patient != null) {
                // An exam already marked ERROR is published as Error with its stored message, even
                // though its patient exists.
                if(exam.state == ExamState.ERROR)
                    Result.Error(exam.errorMessage)
                else
                    Result.Success(patient)
            } else {
                Result.Error(exam?.errorMessage)
            }
    }

    //TODO - VERIFICAR MOTIVO DE CANCELAMENTO
    fun cancelExam() {
        _exam.value?.run {
            this.state = ExamState.CANCELED
            this.username = Session.username
            MainApplication
                .database
                .examHistoryDao()
                .updateExamHistory(this)
        }
    }
    /**
     * The default is read at call time, so a call without an argument marks whatever exam is
     * current then.
     */
    fun markExamAsSent(exam: ExamHistoryPO? = _exam.value) {
        exam?.run {
            this.state = ExamState.SENT
            this.username = Session.username
            this.sentDate = Date()
            MainApplication
                .database
                .examHistoryDao()
                .updateExamHistory(this)
        }
    }

    fun markExamAsError(message: String?, error: ExamErrorType, exam: ExamHistoryPO? = _exam.value) {
        exam?.run {
            this.state = ExamState.ERROR
            this.errorType = error
            this.username = Session.username
            this.errorMessage = message
            MainApplication
                .database
                .examHistoryDao()
                .updateExamHistory(this)
        }
    }

    fun dataChanged(painScale: String, respFreq: String, awarenessScale: String) {
        // toIntOrNull turns empty or non-numeric text into null, so "7" sets 7 but "abc" clears
        // the field; the change stays in memory until a mark or cancel method saves the object.
        _exam.value?.exam?.painScale = painScale.toIntOrNull()
        _exam.value?.exam?.respiratoryFrequency = respFreq.toIntOrNull()
        _exam.value?.exam?.awarenessScale = awarenessScale.toIntOrNull()
    }

}
