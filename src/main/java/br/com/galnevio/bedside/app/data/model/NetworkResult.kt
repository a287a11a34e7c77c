/*
 * Holds one network status for the server and one for bm1.
 */
package br.com.galnevio.bedside.app.data.model

data class NetworkResult(
    val server: NetworkStatus,
    val bm1: NetworkStatus
)
