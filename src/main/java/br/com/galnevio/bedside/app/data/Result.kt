package br.com.galnevio.bedside.app.data

/**
 * Holds either a successful value or an error.
 * @param <T> type of the successful value
 */
sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()
    /**
     * Both fields are optional, so an Error may carry neither message nor code.
     */
    data class Error(val errorMessage :String? = null, val errorCode: Int? = null) : Result<Nothing>()

    /**
     * errorCode is left out of this string.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$errorMessage]"
        }
    }
}
