/*
 * Plays a short haptic pattern of 10 ms pulses: one right away, then one or two more scheduled on
 * RxJava timers, so the call returns without waiting for them. Both public entry points hand off
 * to the same private routine. That routine uses VibrationEffect on API 26 and later, and the
 * older duration-only vibrate call below that.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HapticFeedbackUtils {
    companion object {
        @JvmStatic
        fun performHapticFeedback(
            vibrator: Vibrator,
            longDelay: Boolean
        ) {
            executeHapticFeedback(vibrator, longDelay)
        }

        @JvmStatic
        fun performHapticFeedbackAlt(
            vibrator: Vibrator,
            longDelay: Boolean
        ) {
            executeHapticFeedback(vibrator, longDelay)
        }

        // Vibrates once now, then either once more after 150 ms or twice more 110 ms apart.
        private fun executeHapticFeedback(
            vibrator: Vibrator,
            longDelay: Boolean
        ) {
            // In the short case this gap is used twice, giving pulses at 0, 110 and 220 ms.
            val delay = if (longDelay) 150L else 110L
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrateOnce()
                if (longDelay) {
                    // The empty error handler keeps a failing vibrate call from going to RxJava's
                    // global error handler.
                    Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .subscribe({
                            vibrator.vibrateOnce()
                        },
                        {})
                    return
                }

                // The timer emits once after the delay and the first map pulses. The delay
                // operator then holds that same item another delay before the second pulse, so the
                // pulses land at delay and twice the delay.
                Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .map {
                        vibrator.vibrateOnce()
                        return@map it
                    }
                    .delay(delay, TimeUnit.MILLISECONDS)
                    .map {
                        vibrator.vibrateOnce()
                        return@map it
                    }
                    .subscribe({}, {})
            } else {
                // Below API 26 only the deprecated vibrate(long) exists. This local function keeps
                // the same 10 ms default as vibrateOnce.
                @Suppress("DEPRECATION")
                fun performVibration(duration: Long = 10) {
                    vibrator.vibrate(duration)
                }
                performVibration()
                if (longDelay) {
                    Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .subscribe({
                            performVibration()
                        }, {})
                    return
                }

                Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .map {
                        performVibration()
                        return@map it
                    }
                    .delay(delay, TimeUnit.MILLISECONDS)
                    .map {
                        performVibration()
                        return@map it
                    }
                    .subscribe({}, {})
            }
        }

        /**
         * Only called inside the SDK_INT check, since VibrationEffect needs API 26.
         */
        private fun Vibrator.vibrateOnce(duration: Long = 10) {
            vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
