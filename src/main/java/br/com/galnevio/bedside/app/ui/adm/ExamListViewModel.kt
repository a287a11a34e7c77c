/*
 * Keeps the exam history list and the reachability of the server and of the bm1 device for the
 * admin screen. Exam rows come straight from the DAO, either as an observable query or as a
 * one-off list, and the mark methods write state changes back through the same DAO.
 * verifyConnections drives the network check: on a worker thread it resolves both addresses,
 * republishes the last known statuses, starts the asynchronous health call for the server and
 * pings the device. Every NetworkResult posted during a check keeps the other side's latest
 * status, read back through the overridden getValue.
 */
package br.com.galnevio.bedside.app.ui.adm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.api.ActuatorRestClient
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.data.model.NetworkResult
import br.com.galnevio.bedside.app.data.model.NetworkStatus
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.service.NetworkService
import br.com.galnevio.bedside.utils.model.response.ActuatorHealth
import java.util.Date
import kotlin.concurrent.thread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamListViewModel : ViewModel() {

    private val TAG = ExamListViewModel::class.java.simpleName

    val historyDao = MainApplication.database.examHistoryDao()

    /**
     * Observable form of the recent exams query; listExams returns the same kind of rows once,
     * without later updates.
     */
    val exams = historyDao
        .listExamsRecentObservable()

    fun listExams(): List<ExamHistoryPO> = historyDao.listExamsRecent()

    // postValue reaches value only later, on the main thread: value answers the last result
    // posted, so the server status is not lost when the device status is posted right after it.
    private val _networkResult = object : MutableLiveData<NetworkResult>() {
        @Volatile private var posted: NetworkResult? = null
        override fun postValue(value: NetworkResult?) { posted = value; super.postValue(value) }
        override fun getValue(): NetworkResult? = posted ?: super.getValue()
    }
    val networkResult: LiveData<NetworkResult> = _networkResult

    fun verifyConnections() {
        // Before the first check both sides show Verifying; later checks start from the last
        // statuses, so the screen keeps them while checking again.
        val server: NetworkStatus = _networkResult.value?.server ?: NetworkStatus.Verifying()
        val bm1: NetworkStatus = _networkResult.value?.bm1 ?: NetworkStatus.Verifying()

        // Address lookups and the device ping run here, off the calling thread.
        thread(start = true) {
            val serverIp = NetworkService.getIpAddress(
                MainApplication.preferenceWrapper.hostUrl
            )
            val bm1Ip = NetworkService.getIpAddress(
                MainApplication.preferenceWrapper.deviceIp
            )

            _networkResult.postValue(NetworkResult(server, bm1))

            // verifyServer only enqueues the request and returns, so the device ping usually runs
            // while the health call is pending; either result may be posted first.
            verifyServer(serverIp)
            verifyDevice(bm1Ip)
        }
    }

    var patientObserving: LiveData<ExamHistoryPO?>? = null
    fun markExamAsNoErrorAndObserve(examHistory: ExamHistoryPO) {
        // A missing or empty patient name gives RECEIVED; any other name gives WAITING.
        examHistory.state = if (examHistory.patient?.patientName.isNullOrEmpty()) ExamState.RECEIVED else ExamState.WAITING
        examHistory.errorType = ExamErrorType.NO_ERROR
        examHistory.errorMessage = null
        historyDao.updateExamHistory(examHistory)
        // Each call replaces patientObserving with a query on this exam id; observers of the
        // previous LiveData stay attached to it.
        patientObserving = historyDao.getExamObservable(examHistory.id)
    }

    fun markExamAsCanceledWithError(examHistory: ExamHistoryPO) {
        examHistory.state = ExamState.CANCELED_WITH_ERROR
        historyDao.updateExamHistory(examHistory)
    }

    private fun verifyServer(serverIp: String) {
        Log.d(TAG, "Verificando conexão para servidor - IP: $serverIp")

        MainApplication.apiClient.createService(ActuatorRestClient::class.java)
            .health()
            .enqueue(object : Callback<ActuatorHealth> {
                override fun onFailure(call: Call<ActuatorHealth>, t: Throwable) {
                    _networkResult.postValue(
                        NetworkResult(
                            NetworkStatus.Failed(Date()),
                            _networkResult.value?.bm1 ?: NetworkStatus.Verifying()
                        )
                    )
                }

                override fun onResponse(call: Call<ActuatorHealth>, response: Response<ActuatorHealth>) {
                    _networkResult.postValue(
                        NetworkResult(
                            server = if (response.isSuccessful && response.body()?.status == "UP")
                                NetworkStatus.Success(Date())
                            else
                                NetworkStatus.Failed(Date()),
                            bm1 = _networkResult.value?.bm1 ?: NetworkStatus.Verifying()
                        )
                    )
                }

            })
    }

    private fun verifyDevice(deviceIp: String) {
        Log.d(TAG, "Verificando conexão para o equipamento: $deviceIp")
        // An empty address fails without pinging.
        val success = deviceIp.isNotEmpty() && NetworkService.ping(deviceIp)

        _networkResult.postValue(
            NetworkResult(
                _networkResult.value?.server ?: NetworkStatus.Verifying(),
                if (success) NetworkStatus.Success(Date()) else NetworkStatus.Failed(Date())
            )
        )
    }

}
