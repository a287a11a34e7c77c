/*
 * Looks up the patient on the server for each exam row delivered by the DAO observable that
 * PatientService registers it on, then records the result on that row. onChanged sends one
 * asynchronous getPatient request per exam that has a cdAtendimento. Each callback either stores
 * the patient and moves the exam to WAITING, or hands it to the service's markExamAsErrorAndNotify
 * with an error type. The service supplies the tag, the DAO and the error path, so the observer
 * keeps no state of its own.
 */
package br.com.galnevio.bedside.app.service

import android.util.Log

import androidx.lifecycle.Observer

import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.api.PatientRestClient
import br.com.galnevio.bedside.app.data.model.ExamErrorType
import br.com.galnevio.bedside.app.data.model.ExamState
import br.com.galnevio.bedside.app.persistence.po.ExamHistoryPO
import br.com.galnevio.bedside.app.persistence.po.PatientPO

import br.com.galnevio.bedside.utils.model.response.PatientResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PatientObserver(private val service: PatientService) :
    Observer<List<ExamHistoryPO>?> {

    /**
     * A null list is ignored. Each call walks the whole list, so an exam that is still listed on a
     * later change is requested again.
     */
    override fun onChanged(list: List<ExamHistoryPO>?) {
        list?.let {
            Log.d(service.TAG, "getAllPatientUnknownObservable: $it")

            // Exams without a cdAtendimento are skipped, since there is no key to look them up by.
            it.forEach { po ->
                po.cdAtendimento?.let { cdAtendimento ->
                    Log.d(service.TAG, "New exam to find patient in server: ${po.cdAtendimento}")

                    MainApplication.apiClient.createService(PatientRestClient::class.java).getPatient(cdAtendimento)
                        .enqueue(object : Callback<PatientResponse> {

                            override fun onResponse(
                                call: Call<PatientResponse>,
                                response: Response<PatientResponse>
                            ) {
                                Log.i(service.TAG, "Patient response of server: $response")

                                // There are three outcomes: a 2xx with a patient, a 2xx without
                                // one (PATIENT_NOT_FOUND with the server's errorMessage), and a
                                // non-2xx (GENERAL_ERROR). A 2xx whose body is null changes
                                // nothing.
                                if (response.isSuccessful) {
                                    response.body()?.let { received ->
                                        //updating patient in database
                                        if (received.patient != null) {
                                            po.patient = PatientPO.fromPatient(received.patient!!)
                                            // The patient and the WAITING state are written to the
                                            // row in a single update call.
                                            po.state = ExamState.WAITING

                                            service.examHistoryDao.updateExamHistory(po)

                                        } else {
                                            Log.e(service.TAG, "Patient not found ${received.errorMessage}")

                                            service.markExamAsErrorAndNotify(po, received.errorMessage, ExamErrorType.PATIENT_NOT_FOUND)
                                        }
                                    }
                                } else {
                                    Log.e(service.TAG, "Request not successful")

                                    service.markExamAsErrorAndNotify(
                                        po,
                                        response.body()?.errorMessage,
                                        ExamErrorType.GENERAL_ERROR
                                    )
                                }
                            }

                            // onFailure covers requests that never got an HTTP response, so these
                            // become CONNECTION_ERROR with the throwable's message.
                            override fun onFailure(call: Call<PatientResponse>, t: Throwable) {
                                Log.e(service.TAG, "Failure to connect in server to get patient: ${t.localizedMessage}")

                                service.markExamAsErrorAndNotify(po, t.message, ExamErrorType.CONNECTION_ERROR)
                            }

                        })
                }
            }
        }
    }

}
