package br.com.galnevio.bedside.app.api

import kotlin.NotImplementedError

import okhttp3.Request

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fake call whose enqueue answers the callback directly,
 * in place of an HTTP-REST client.
 */
abstract class FakeAsyncCall<T> : Call<T> {

    /**
     * Only enqueue works: execute, clone, cancel and request throw NotImplementedError, and
     * isExecuted is true even before enqueue.
     */
    override fun isExecuted(): Boolean = true

    override fun execute(): Response<T> {
        throw NotImplementedError()
    }

    override fun clone(): Call<T> {
        throw NotImplementedError()
    }

    override fun cancel() {
        throw NotImplementedError()
    }

    override fun isCanceled(): Boolean {
        return false
    }

    override fun request(): Request {
        throw NotImplementedError()
    }

}
