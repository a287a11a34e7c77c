/*
 * Keeps the host URL and device IP from shared preferences in memory. Init reads both once, with
 * built-in defaults. When the object is registered as a change listener, each change rereads only
 * the changed key.
 */
package br.com.galnevio.bedside.app.data

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

class PreferenceWrapper(sharedPreferences: SharedPreferences) : OnSharedPreferenceChangeListener {
    var hostUrl: String
    var deviceIp: String

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Keys other than "host_url" and "device_ip" are ignored, so those fields stay as they
        // were.
        when (key) {
            "host_url" -> {
                hostUrl = sharedPreferences?.getString("host_url", "http://192.168.0.111:8080/") as String
            }
            "device_ip" -> {
                deviceIp = sharedPreferences?.getString("device_ip", "192.168.0.102") as String
            }
        }
    }

    init {
        hostUrl = sharedPreferences.getString("host_url", "http://192.168.0.111:8080/") as String
        deviceIp = sharedPreferences.getString("device_ip", "192.168.0.102") as String
    }
}
