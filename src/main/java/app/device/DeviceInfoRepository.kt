/*
 * Takes the device and OS version from Build and returns a fixed app version constant. The device
 * string is the manufacturer and model joined by a space.
 */
package app.device

import android.os.Build

/**
 * What the backend is told about the device and the app.
 */
class DeviceInfoRepository {
    fun device(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun appVersion(): String = APP_VERSION

    fun osVersion(): String = Build.VERSION.RELEASE

    companion object {
        const val APP_VERSION = "1.0"
    }
}
