/*
 * Listens to accelerometer and magnetometer events, turns the latest readings into orientation
 * angles and appends them as MotionData to the buffer of each registered appId. Every access to
 * the shared arrays and to motionDataByAppId goes through mutex, which AppIdRegistrar and
 * SensorBufferFlush also take. startSensors must run before events arrive. Samples land only in
 * buffers that AppIdRegistrar created, and SensorBufferFlush drains them.
 */
package com.evreren.mobile_sdk.detections.device

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.evreren.mobile_sdk.session.PXSessionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.W_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

internal object SensorCollector : SensorEventListener {
    private val accelerometerValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    private var sensorManager: SensorManager? = null

    val mutex = Mutex()
    var motionDataByAppId = HashMap<String, ArrayList<MotionData>>()

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // no-op
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensorType = event.sensor.type
        // The values are copied because the work runs later in a coroutine, after onSensorChanged
        // has returned.
        val values = event.values.copyOf()
        CoroutineScope(W_2.a()).launch {
            mutex.withLock {
                try {
                    // Each event updates only its own sensor's vector, and the orientation is then
                    // recomputed from both latest vectors. Until both sensors have reported, one
                    // of the two vectors is still zeros.
                    when {
                        sensorType == Sensor.TYPE_ACCELEROMETER -> {
                            System.arraycopy(values, 0, accelerometerValues, 0, 3)
                        }
                        sensorType == Sensor.TYPE_MAGNETIC_FIELD ->{
                            System.arraycopy(values, 0, magneticValues, 0, 3)
                        }

                    }

                    SensorManager.getRotationMatrix(
                        rotationMatrix,
                        null,
                        accelerometerValues, // gravity
                        magneticValues       // geomagnetic
                    )
                    SensorManager.getOrientation(rotationMatrix, orientationAngles)

                    recordMotionSamples()
                } catch (_: Exception) {

                }
            }
        }
    }

    fun startSensors(application: Application) {
        // A later call does nothing once a manager exists, so the listeners are not registered
        // twice.
        if (sensorManager != null) {
            return
        }

        sensorManager = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // Either sensor may be absent, and registration is skipped for a missing one.
        sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.also { accelerometer ->
            // last argument is the max report latency in microseconds
            sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, 2)
        }

        sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.also { magnetic ->
            sensorManager!!.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_NORMAL, 2)
        }

    }

    private fun recordMotionSamples() {
        // Convert radians → whole degrees once
        val pitch   = (orientationAngles[1] * 180f / Math.PI).toInt()
        val roll    = (orientationAngles[2] * 180f / Math.PI).toInt()
        val azimuth = (orientationAngles[0] * 180f / Math.PI).toInt()


        for (key in motionDataByAppId.keys) {
            val deviceMotionData = motionDataByAppId[key]!!
            // A sample that matches the buffer's last entry in all three whole-degree angles is
            // skipped, so a still device adds nothing.
            if (deviceMotionData.isNotEmpty()) {
                val last = deviceMotionData[deviceMotionData.size - 1]
                if (last.pitch == pitch && last.roll == roll && last.azimuth == azimuth) continue
            }
            // The timestamp is the number of milliseconds since PXSessionsManager.loadTime.
            deviceMotionData.add(
                MotionData(
                    (Date().time - PXSessionsManager.loadTime.time).toInt(),
                    pitch,
                    roll,
                    azimuth
                )
            )
            // Each buffer is capped at 50 by dropping its oldest entries, so with 51 entries the
            // loop runs once.
            if (deviceMotionData.size > 50) {
                for (i in 1..maxOf(deviceMotionData.size - 50, 0)) {
                    deviceMotionData.removeFirst()
                }
            }
            motionDataByAppId[key] = deviceMotionData
        }

    }
}
