/*
 * A check is either still verifying, or it succeeded or failed at a recorded date.
 */
package br.com.galnevio.bedside.app.data.model

import java.util.Date

sealed class NetworkStatus {
    class Verifying: NetworkStatus()
    class Success(val date: Date) : NetworkStatus()
    class Failed(val date: Date) : NetworkStatus()
}
