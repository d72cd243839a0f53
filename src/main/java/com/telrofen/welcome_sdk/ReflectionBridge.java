package com.telrofen.welcome_sdk;

// Calls methods on a delegate object through reflection. The class and method names
// are decoded from encodedData and the class is loaded with the stored class loader.
public class ReflectionBridge {
    private static final byte[] encodedData = null;
    private static int decodeCounter;
    private static int decodeResult;
    private static int seedValue;
    private static int stepCounter;
    private static int stepResult;
    private static Object classLoader;
    private static Object delegate;

    public static int invokeInt(Object argument) {
        try {
            int counter = stepCounter;
            // Equals counter + 29, because (a | b) * 2 - (a ^ b) is a + b; a counter of 3 gives
            // 32.
            int next = ((counter | 0x1d) << 1) - (counter ^ 0x1d);
            stepResult = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            Object target = delegate;
            int result;
            try {
                Object[] arguments = {argument};
                byte[] data = encodedData;
                byte classKey = (byte) data[683];
                // The short offset equals classKey | 0x24a, the same value invokeInt(int) passes.
                // Class.forName with true runs static initialisation through the stored loader.
                Class<?> type = Class.forName(decodeString(classKey, (short) (classKey ^ 0x24a | classKey & 0x24a), (byte) data[869]), true,
                        (ClassLoader) classLoader);
                byte methodKey = (byte) data[10];
                // The delegate method must take one Object and return an Integer; a null return
                // fails when unboxed.
                result = (Integer) type.getMethod(decodeString(methodKey, (short) (methodKey ^ 0x488 | methodKey & 0x488), (byte) data[18]),
                        Object.class).invoke(target, arguments);
            } catch (Throwable e) {
                // Unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int afterCounter = stepCounter;
            // Equals afterCounter + 17; 10 gives 27.
            int afterNext = (afterCounter ^ 0x11) + ((afterCounter & 0x11) << 1);
            stepResult = afterNext % 128;
            if (afterNext % 2 == 0) {
                throw null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static int invokeInt(int argument) {
        try {
            int counter = stepResult;
            int next = counter + 103;
            stepCounter = next % 128;
            Object target;
            if (next % 2 != 0) {
                target = delegate;
                int unused = 25 / 0;
            } else {
                target = delegate;
            }
            counter += 29;
            stepCounter = counter % 128;
            try {
                Object[] arguments = {argument};
                byte[] data = encodedData;
                byte classKey = (byte) data[683];
                // The int result is unboxed from the reflective return, so a null return fails
                // here too.
                return (Integer) Class.forName(decodeString(classKey, (short) (classKey | 0x24a), (byte) data[869]), true,
                        (ClassLoader) classLoader)
                        .getMethod(decodeString((byte) data[915], (short) 651, (byte) data[5]), int.class)
                        .invoke(target, arguments);
            } catch (Throwable e) {
                // Reflective calls wrap the callee's exception, so its cause is rethrown and
                // callers see the original. Without a cause, the reflection error itself
                // propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void stepCounters(int first, int second) {
        int counter = stepCounter;
        // AND plus OR equals counter + 71. Both parameters are ignored.
        stepResult = ((counter & 0x47) + (counter | 0x47)) % 128;
    }

    public static Object invokeObject(int first, int second, char character) {
        try {
            int counter = stepCounter = (stepResult + 9) % 128;
            Object target = delegate;
            int next = (counter + 81) % 128;
            stepResult = next;
            // Equals next + 65, reduced below 128.
            stepCounter = (((next | 0x41) << 1) - (next ^ 0x41)) % 128;
            Object result;
            try {
                // Filled back to front, but the slots must still match parameterTypes: int, int,
                // char.
                Object[] arguments = new Object[3];
                arguments[2] = character;
                arguments[1] = second;
                arguments[0] = first;
                byte[] data = encodedData;
                byte classKey = (byte) data[683];
                Class<?> type = Class.forName(decodeString(classKey, (short) (classKey ^ 0x24a | classKey & 0x24a), (byte) data[869]), true,
                        (ClassLoader) classLoader);
                byte methodKey = (byte) data[0];
                String methodName = decodeString(methodKey, (short) (methodKey | 0x4a0), (byte) data[21]);
                Class[] parameterTypes = new Class[3];
                parameterTypes[1] = parameterTypes[0] = int.class;
                parameterTypes[2] = char.class;
                result = type.getMethod(methodName, parameterTypes).invoke(target, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = stepResult + 107;
            stepCounter = after % 128;
            if (after % 2 != 0) {
                int unused = 95 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from encodedData, starting at offset, with last + 1 characters
    private static String decodeString(byte seed, int offset, int last) {
        int step = decodeCounter + 51;
        decodeResult = step % 128;
        int value;
        int index;
        byte[] data;
        byte[] output;
        int position;
        if (step % 2 == 0) {
            value = seed * 71;
            index = offset + 85;
            data = encodedData;
            output = new byte[last + 69];
            last += 155;
            if (data != null) {
                position = 0;
            } else {
                index++;
                value = -value + last;
                position = 0;
            }
        } else {
            // The odd branch allocates last + 1 bytes, and the loop fills positions 0 through
            // last.
            value = 119 - seed;
            index = offset + 4;
            data = encodedData;
            output = new byte[last + 1];
            if (data != null) {
                position = 0;
            } else {
                index++;
                value = -value + last;
                position = 0;
            }
        }
        // Each byte is the previous one minus the next table byte. A seed of 5 gives 114 first,
        // and a following 10 gives 104.
        while (true) {
            output[position] = (byte) value;
            if (position == last) {
                // This constructor makes each char b & 0xff, so every char is in 0 to 255.
                return new String(output, 0);
            }
            position++;
            byte delta = data[index];
            decodeResult = (decodeCounter + 79) % 128;
            index++;
            value = -delta + value;
        }
    }

    private ReflectionBridge() {}
}
