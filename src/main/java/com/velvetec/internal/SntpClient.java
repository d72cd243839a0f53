/*
 * Performs one SNTP exchange over UDP and records the outcome in the single TimeResult held in
 * binder. requestTime stores host and tag, checks the host through a method loaded by MethodCache,
 * then sends a 48-byte client packet to port 123 and reads the reply into the same buffer. From
 * the echoed originate stamp, the server's receive and transmit stamps and a response time derived
 * from the monotonic clock, it works out clock offset and round-trip delay. Exceptions from that
 * work are caught and stored on binder with error code 204 for bad arguments or unknown host, 203
 * otherwise, and the method then returns false.
 */
package com.velvetec.internal;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class SntpClient {

    // Reads a 32-bit big-endian unsigned value.
    private static long readUnsigned(byte[] b, int index) {
        byte bt1 = b[index];
        byte bt2 = b[index + 1];
        byte bt3 = b[index + 2];
        byte bt4 = b[index + 3];
        return ((long) ((bt1 & 0x80) == 0x80 ? (bt1 & 0x7f) + 0x80 : bt1) << 24)
                + ((long) ((bt2 & 0x80) == 0x80 ? (bt2 & 0x7f) + 0x80 : bt2) << 16)
                + ((long) ((bt3 & 0x80) == 0x80 ? (bt3 & 0x7f) + 0x80 : bt3) << 8)
                + ((bt4 & 0x80) == 0x80 ? (bt4 & 0x7f) + 0x80 : bt4);
    }

    // Converts an NTP timestamp (seconds since 1900 plus fraction) to Unix milliseconds.
    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned(buffer, offset);
        long fraction = readUnsigned(buffer, offset + 4);
        return (seconds - 2208988800L) * 1000 + (fraction * 1000) / 0x100000000L;
    }

    /**
     * One object serves every call and is handed out to callers, so each request overwrites the
     * previous outcome.
     */
    public final TimeResult binder = new TimeResult();

    public boolean requestTime(String host, int timeOut, String tag) {
        Object[] resetArgs = new Object[1];
        TimeResult.dispatch(resetArgs, 7420266, -7420266, System.identityHashCode(resetArgs[0] = binder));
        binder.setHost(host);
        binder.setTag(tag);
        Exception error = null;
        DatagramSocket socket = null;
        try {
            boolean isValid;
            try {
                Object method0 = MethodCache.get(-1237218615);
                if (method0 == null) {
                    method0 = MethodCache.load((ViewConfiguration.getWindowTouchSlop() >> 8) + 13552, 61 - View.resolveSize(0, 0), (char) View.combineMeasuredStates(0, 0), 48413837, false, "Error", new Class[] { String.class });
                }
                // The boolean returned by the looked-up method decides whether any network work
                // happens; false leads to an IllegalArgumentException and error code 204.
                isValid = (Boolean) ((Method) method0).invoke(null, host);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(t);
            }
            if (isValid) {
                socket = new DatagramSocket();
                // The timeout in milliseconds bounds receive; an expired wait throws
                // SocketTimeoutException, which ends up as error code 203.
                socket.setSoTimeout(timeOut);
                InetAddress address = InetAddress.getByName(host);
                byte[] b = new byte[48];
                // NTP request on port 123
                DatagramPacket requestPacket = new DatagramPacket(b, b.length, address, 123);
                // LI=0 (no warning), VN=3, Mode=3 (client) -> 00011011B -> 0x1B
                b[0] = 0x1B;
                // Wall-clock time fills the transmit stamp, while elapsedRealtime measures the
                // round trip so wall-clock changes during the wait don't skew it.
                long requestTime = System.currentTimeMillis();
                long requestTicks = SystemClock.elapsedRealtime();
                long seconds = requestTime / 1000;
                // The millisecond remainder is scaled to units of 1/2^32 s; a 250 ms remainder
                // gives 0x40000000.
                long fraction = ((requestTime - seconds * 1000) << 32) / 1000;
                // Seconds since the NTP epoch (1900-01-01)
                long seconds_hi = seconds + 2208988800L;
                b[40] = (byte) (seconds_hi >> 24);
                b[41] = (byte) (seconds_hi >> 16);
                b[42] = (byte) (seconds_hi >> 8);
                b[43] = (byte) seconds_hi;
                b[44] = (byte) (fraction >> 24);
                b[45] = (byte) (fraction >> 16);
                b[46] = (byte) (fraction >> 8);
                // The lowest fraction byte is filled with a random value instead of the computed
                // one; the server echoes the whole stamp back as the originate time.
                b[47] = (byte) (Math.random() * 255.0);
                socket.send(requestPacket);
                // The reply is received into the request buffer b, so the timestamps read below
                // come from the server's packet.
                DatagramPacket responsePacket = new DatagramPacket(b, b.length);
                socket.receive(responsePacket);
                long responseTicks = SystemClock.elapsedRealtime();
                long elapse = responseTicks - requestTicks;
                // The response time T4 is the request wall-clock time plus the monotonic elapsed
                // time, not a second wall-clock read.
                long responseTime = requestTime + elapse;
                long originateTime = readTimestamp(b, 24);
                long receiveTime = readTimestamp(b, 32);
                long transmitTime = readTimestamp(b, 40);
                // Clock offset = ((T2 - T1) + (T3 - T4)) / 2
                long offset = (receiveTime - originateTime + (transmitTime - responseTime)) / 2L;
                binder.setRequestTicks(requestTicks);
                TimeResult.dispatch(new Object[]{binder, Long.valueOf(offset)}, -703981026, 703981028, System.identityHashCode(binder));
                // The stored NTP time is the local response moment corrected by the offset.
                binder.setNtpTime(responseTime + offset);
                binder.setResponseTicks(responseTicks);
                // Delay is the total elapsed time minus the server's hold time; with the figures
                // above, 20 − 10 = 10 ms.
                binder.setRoundTripDelay(elapse - (transmitTime - receiveTime));
                return true;
            } else {
                throw new IllegalArgumentException("SntpClient - Invalid NTP host");
            }
        } catch (Exception e) {
            error = e;
        } finally {
            // Runs on both the success return and the failure path, so the socket is always
            // released when it was opened.
            if (socket != null) {
                socket.close();
            }
        }

        if (error instanceof IllegalArgumentException || error instanceof UnknownHostException) {
            binder.setErrorCode(204);
        } else {
            binder.setErrorCode(203);
        }
        binder.setError(error);

        return false;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
