package br.com.galnevio.bedside.app.service

import java.io.IOException
import java.net.InetAddress
import java.net.URL

/**
 * Blocking network checks; callers run them off the main thread.
 */
object NetworkService {

    private const val PING_TIMEOUT_MS = 2000

    /**
     * Takes a URL ("http://host:port/") or a bare host and gives the host's IP address as text,
     * or "" when it does not resolve.
     */
    fun getIpAddress(address: String): String {
        return try {
            val host = if (address.contains("://")) URL(address).host else address.trim()
            // getByName("") would answer the loopback address.
            if (host.isEmpty()) "" else InetAddress.getByName(host).hostAddress ?: ""
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * True when the address answers within the timeout.
     */
    fun ping(ip: String): Boolean {
        return try {
            InetAddress.getByName(ip).isReachable(PING_TIMEOUT_MS)
        } catch (e: IOException) {
            false
        }
    }
}
