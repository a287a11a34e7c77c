/*
 * Uploads stored application error records to a remote service as a background WorkManager job,
 * and deletes each one from the local database once it is sent. doWork reads pending records from
 * the DAO. For each record it builds an ErrorRestClient service and enqueues an asynchronous
 * Retrofit call with the converted error. Since enqueue returns at once, doWork reports success
 * before any reply arrives, and a failed call or a non-success status leaves the record stored.
 */
package br.com.galnevio.bedside.app.service

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.api.ErrorRestClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppErrorSenderWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    private val TAG = "AppErrorSenderWorker"
    private val appErrorDao = MainApplication.database.appErrorDao()

    override fun doWork(): Result {
        val listPendingAppError = appErrorDao.listPendingAppError()
        for(appError in listPendingAppError) {
            // In development builds records are deleted without being sent, so no network call is
            // made.
            if (MainApplication.DEVELOPMENT) {
                Log.d(TAG, "Delete error report " + appError.id)
                appErrorDao.deleteAppError(appError)
                continue
            }
            Log.d(TAG, "Try send " + appError.id)
            val sendError = MainApplication.apiClient.createService(ErrorRestClient::class.java)
                .sendError(appError.toApplicationError())
            // The callbacks capture appError, so each reply deletes exactly the record it was sent
            // for.
            sendError.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    Log.e(TAG, "Failure send Application error", t)
                }
                // Retrofit calls onResponse for any HTTP reply, whatever its status code: only a
                // success deletes the record.
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "Sent Application error " + appError.id)
                        appErrorDao.deleteAppError(appError)
                    }
                }
            })
        }
        return Result.success()
    }
}
