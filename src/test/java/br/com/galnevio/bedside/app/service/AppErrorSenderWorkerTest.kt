/*
 * Checks that app startup leaves exactly one enqueued unique work named AppErrorSender. It then
 * runs AppErrorSenderWorker directly and expects it to return success and leave no pending error
 * rows.
 */
package br.com.galnevio.bedside.app.service

import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestWorkerBuilder
import br.com.galnevio.bedside.app.AppTestRunner
import br.com.galnevio.bedside.app.MainApplication
import br.com.galnevio.bedside.app.persistence.po.AppErrorPO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(AppTestRunner::class)
class AppErrorSenderWorkerTest {

    @Test
    fun theEnqueuedWorkSendsAndDeletesEachStoredError() {
        val app = RuntimeEnvironment.getApplication()
        val works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AppErrorSender").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), works.map { it.state })

        val dao = MainApplication.database.appErrorDao()
        dao.insertAppError(AppErrorPO(errorMessage = "primeiro", errorTimestamp = 1))
        dao.insertAppError(AppErrorPO(errorMessage = "segundo", errorTimestamp = 2))

        // The worker is built apart from the enqueued work and doWork is called on this thread, so
        // the result and the emptied table can be checked as soon as it returns.
        val worker = TestWorkerBuilder.from(app, AppErrorSenderWorker::class.java, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(emptyList<AppErrorPO>(), dao.listPendingAppError())
    }
}
