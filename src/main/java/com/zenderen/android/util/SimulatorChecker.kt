/*
 * Gathers device hardware traits into one JSONObject: the sensor count from SensorManager, the raw
 * output of reading /proc/cpuinfo through a shell command, and four system properties.
 * getCheckerJson runs each check once and stores the results under short keys.
 */
package com.zenderen.android.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import chat.rocket.android.directory.util.CommandUtil
import org.json.JSONObject

class SimulatorChecker(private val context: Context) {

    private fun getProperty(propName: String): String{
       // A missing property becomes an empty string, so the JSON values are never null.
       return CommandUtil.getSingleInstance().getProperty(propName)?:""
    }

    // Number of sensors on the device, or -1 if they can't be queried.
    fun checkSensor(): Int {
        // Any failure, such as a null service failing the cast, returns -1 instead of throwing.
        return try {
            val sm = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val deviceSensors = sm.getSensorList(Sensor.TYPE_ALL)
            deviceSensors.size
        } catch (e: Exception) {
            -1
        }
    }

    fun checkCpuInfo():String?{
       // May return null; getCheckerJson maps that to an empty string.
       return  CommandUtil.getSingleInstance().exec(("cat  /proc/cpuinfo"))
    }

    // Collects sensor count, CPU info and hardware-related system properties.
    fun getCheckerJson(): JSONObject {
        return JSONObject().apply {
            // The count is stored as a string, so 12 becomes "12" and a failure becomes "-1".
            put("sm", checkSensor().toString())
            put("ci", checkCpuInfo()?:"")
            put("vb", getProperty("gsm.version.baseband"))
            put("bf", getProperty("ro.build.flavor"))
            put("pb", getProperty("ro.product.board"))
            put("hw", getProperty("ro.hardware"))
        }
    }
}
