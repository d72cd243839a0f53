/*
 * Gathers the device's RAM, core count and highest CPU frequency, grades the device into a
 * performance tier, and flattens the result into a map for Datadog context. collectDeviceInfo
 * reads memory from ActivityManager and cores from the runtime, then calls getCpuMaxFrequency to
 * scan sysfs and classifyDevice to grade the specs. Each step has its own fallback, and an outer
 * catch returns DeviceInfo(2, 4, null, "unknown"), so any Exception yields defaults instead of
 * propagating. getDeviceInfoAsMap is called separately with a collected DeviceInfo. The object
 * holds no fields, so calls share no state.
 */
package com.cylanix.sportsbook.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import java.io.RandomAccessFile
import kotlin.math.ceil
import kotlin.math.pow

/**
 * Utility class to collect device information for Datadog context
 */
object DeviceInfoCollector {
    
    /**
     * Classify device performance based on specs
     */
    private fun classifyDevice(
        cpuCores: Int,
        cpuMaxFrequencyMHz: Long?,
        totalMemoryGB: Long
    ): String {
        // The first matching branch wins, and both tiers need at least 8 cores. A null frequency
        // counts as 0, which always gives "low". For example, 8 cores, 2400 MHz and 8 GB fail
        // "high" because 2400 < 2500 but pass "medium". 6 cores is "low" whatever the other specs
        // are.
        return when {
            cpuCores >= 8 && (cpuMaxFrequencyMHz ?: 0) >= 2500 && totalMemoryGB >= 6 -> "high"
            cpuCores >= 8 && (cpuMaxFrequencyMHz ?: 0) >= 2000 && totalMemoryGB >= 4 -> "medium"
            else -> "low"
        }
    }
    
    /**
     * Get CPU maximum frequency in MHz
     */
    private fun getCpuMaxFrequency(): Long? {
        // Tries four sysfs paths for each core index and keeps the largest valid reading across
        // all of them. Files that are missing, unreadable, non-numeric or zero are skipped. The
        // result is null when no path gives a positive value.
        return try {
            val cpuCores = Runtime.getRuntime().availableProcessors()
            var maxFreq: Long? = null
            
            for (core in 0 until cpuCores) {
                val freqPaths = listOf(
                    "/sys/devices/system/cpu/cpu$core/cpufreq/cpuinfo_max_freq",
                    "/sys/devices/system/cpu/cpu$core/cpufreq/scaling_max_freq",
                    "/sys/devices/system/cpu/cpufreq/policy$core/cpuinfo_max_freq",
                    "/sys/devices/system/cpu/cpufreq/policy$core/scaling_max_freq"
                )
                
                for (freqPath in freqPaths) {
                    try {
                        val file = RandomAccessFile(freqPath, "r")
                        val line = file.readLine()
                        file.close()
                        if (line != null) {
                            val freqKHz = line.trim().toLongOrNull()
                            if (freqKHz != null && freqKHz > 0) {
                                // sysfs reports kHz, and integer division truncates, so 2841600
                                // kHz becomes 2841 MHz.
                                val freqMHz = freqKHz / 1000
                                if (maxFreq == null || freqMHz > maxFreq) {
                                    maxFreq = freqMHz
                                }
                            }
                        }
                    } catch (e: Exception) {
                        continue
                    }
                }
            }
            maxFreq
        } catch (e: Exception) {
            android.util.Log.w("DeviceInfoCollector", "Could not read CPU max frequency: ${e.message}")
            null
        }
    }
    
    /**
     * Collect comprehensive device information
     */
    fun collectDeviceInfo(context: Context): DeviceInfo {
        // Any Exception in here, including a missing ActivityManager, drops to the hard-coded
        // fallback DeviceInfo below.
        val deviceInfo = try {
            // Get Activity Manager and memory info
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: throw IllegalStateException("ActivityManager service not available")
            
            val totalRamMemoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(totalRamMemoryInfo)
            
            // Get CPU information
            val cpuCores = try {
                Runtime.getRuntime().availableProcessors()
            } catch (e: Exception) {
                android.util.Log.w("DeviceInfoCollector", "Could not get CPU cores, using default: ${e.message}")
                4 // Default fallback
            }
            
            val cpuMaxFrequencyMHz = getCpuMaxFrequency()
            
            // Calculate total memory in GB
            val totalMemoryGB = try {
                // The two branches round differently. On Android 14+, advertisedMem is divided by
                // 1000³ and rounded, with a floor of 1, so 8,000,000,000 bytes gives 8. Older
                // versions divide totalMem by 1024³ and round up, so 7,800,000,000 bytes (about
                // 7.26) gives 8.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Android 14+ API
                    val bytes = totalRamMemoryInfo.advertisedMem
                    kotlin.math.round(bytes.toDouble() / 1000.0.pow(3)).toLong().coerceAtLeast(1)
                } else {
                    // Legacy API
                    ceil(totalRamMemoryInfo.totalMem.toDouble() / 1024.0.pow(3)).toLong()
                }
            } catch (e: Exception) {
                android.util.Log.w("DeviceInfoCollector", "Could not calculate total memory GB, using default: ${e.message}")
                2 // Default fallback
            }
            
            val classification = try {
                classifyDevice(cpuCores, cpuMaxFrequencyMHz, totalMemoryGB)
            } catch (e: Exception) {
                android.util.Log.w("DeviceInfoCollector", "Could not classify device: ${e.message}")
                "unknown" // Default fallback
            }
            
            val collected = DeviceInfo(
                totalMemoryGB = totalMemoryGB,
                cpuCores = cpuCores,
                cpuMaxFrequencyMHz = cpuMaxFrequencyMHz,
                classification = classification
            )
            android.util.Log.d("DeviceInfoCollector", "Collected device info: $collected")
            collected
        } catch (e: Exception) {
            android.util.Log.e("DeviceInfoCollector", "Failed to collect device info: ${e.message}", e)
            // Return fallback device info
            DeviceInfo(
                totalMemoryGB = 2,
                cpuCores = 4,
                cpuMaxFrequencyMHz = null,
                classification = "unknown"
            )
        }
        
        return deviceInfo
    }
    
    /**
     * Convert DeviceInfo to map for Datadog context
     */
    fun getDeviceInfoAsMap(deviceInfo: DeviceInfo): Map<String, Any> {
        val contextMap = mutableMapOf<String, Any>(
            "total_memory_gb" to deviceInfo.totalMemoryGB,
            "cpu_cores" to deviceInfo.cpuCores,
            "classification" to deviceInfo.classification
        )
        
        // The frequency key is added only when a frequency was read, so the map never holds a null
        // value.
        deviceInfo.cpuMaxFrequencyMHz?.let { freq ->
            contextMap["cpu_max_frequency_mhz"] = freq
        }
        
        android.util.Log.d("DeviceInfoCollector", "Device info map for Datadog: $contextMap")
        return contextMap
    }
}
