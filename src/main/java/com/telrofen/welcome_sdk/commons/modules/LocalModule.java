/*
 * Provides application-wide singletons built from the Application: two Room databases, a private
 * SharedPreferences file and a Play services BarcodeDetector. The database and preference names
 * are not literals: each provider calls decodeString, reads the String it leaves in result[0] and
 * interns it. decodeString maps a static char table through reflectively resolved static methods
 * and optionally chains each char to the previous one. It then rotates, reverses and shifts the
 * chars. Resolved Method objects are kept in CommonConfigBuilder.reflectionCache, so each is
 * looked up once per key.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import dagger.Provides;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Singleton;

@dagger.Module
public class LocalModule {

    @Provides
    @Singleton
    DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        int[] keys = {};
        Object[] result = new Object[1];
        decodeString("", keys, false, result);
        // The callback is added before build(), so Room invokes it when this database is created
        // or opened.
        DelayedOnboardingDatabase database = (DelayedOnboardingDatabase) Room.databaseBuilder(application,
                DelayedOnboardingDatabase.class, ((String) result[0]).intern())
                .addCallback(new DelayedOnboardingDatabaseCallback()).build();
        providerCounter = (providerState + 63) % 128;
        return database;
    }

    @Provides
    @Singleton
    SharedPreferences providesUserSharedPreferences(Application application) {
        // providerState only takes odd values: it starts at 1, and each write adds 123 to
        // providerCounter. providerCounter is always even, because each of its writes adds an odd
        // constant to providerState. So flow is even here and the else branch supplies the name.
        int flow = providerState + 5;
        providerCounter = flow % 128;
        Object name;
        if (flow % 2 != 0) {
            int[] keys = {};
            Object[] result = new Object[1];
            decodeString("", keys, false, result);
            name = result[0];
        } else {
            int[] keys = {};
            Object[] result = new Object[1];
            decodeString("", keys, false, result);
            name = result[0];
        }
        // MODE_PRIVATE keeps the file to the calling app. Asking again with the same name returns
        // the same SharedPreferences instance within the process.
        return application.getSharedPreferences(((String) name).intern(), Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public BarcodeDetector createBarcodeDetector(Application application) {
        BarcodeDetector detector = new BarcodeDetector.Builder(application).build();
        providerState = (providerCounter + 123) % 128;
        return detector;
    }

    @Provides
    @Singleton
    WelcomeDatabase providesWelcomeDatabase(Application application){
        // providerState is odd here as well, so flow = providerState + 55 is even and the else
        // branch builds the database.
        int flow = providerState + 55;
        providerCounter = flow % 128;
        RoomDatabase.Builder builder;
        if (flow % 2 != 0) {
            int[] keys = {};
            Object[] result = new Object[1];
            decodeString("", keys, false, result);
            RoomDatabase.Builder baseBuilder = Room.databaseBuilder(application, WelcomeDatabase.class, ((String) result[0]).intern());
            Migration[] migrations = new Migration[0];
            migrations[0] = WelcomeDatabase.FIRST_MIGRATION;
            builder = baseBuilder.addMigrations(migrations).addMigrations(WelcomeDatabase.SECOND_MIGRATION);
        } else {
            int[] keys = {};
            Object[] result = new Object[1];
            decodeString("", keys, false, result);
            // Chained addMigrations calls add to the set rather than replace it. Room runs the
            // registered migrations when it opens a database whose stored version is older than
            // the current one.
            builder = Room.databaseBuilder(application, WelcomeDatabase.class, ((String) result[0]).intern())
                    .addMigrations(WelcomeDatabase.FIRST_MIGRATION).addMigrations(WelcomeDatabase.SECOND_MIGRATION);
        }
        return (WelcomeDatabase) builder.build();
    }

    private static byte[] encodedBytes = null;
    private static int decodeSalt;

    // Rebuilds a method name from encodedBytes, starting at offset * 3 + 4.
    private static String decodeText(byte skip, int offset, byte caesarShift) {
        // The output length is 1 - skip * 4. skip 0 gives one byte and skip -1 gives five. Any
        // positive skip gives a negative size, and the allocation throws
        // NegativeArraySizeException.
        int skipByteCount = skip * 4;
        byte[] buffer = encodedBytes;
        // The first byte is 111 - caesarShift. Each later byte is the previous one minus the next
        // byte read from encodedBytes, so the output is a running difference.
        int current = 111 - caesarShift;
        int position = offset * 3 + 4;
        byte[] desired = new byte[1 - skipByteCount];
        int lastIndex = 0 - skipByteCount;
        int delta;
        int idx;
        // When encodedBytes is null, no byte is read: delta takes lastIndex and the loop fills
        // from index 0. Otherwise index 0 gets the start value, and a one-byte request (lastIndex
        // 0) returns at once.
        if (buffer == null) {
            delta = lastIndex;
            idx = 0;
        } else {
            desired[0] = (byte) current;
            idx = 1;
            if (lastIndex == 0) {
                return new String(desired, 0);
            }
            delta = buffer[position];
        }
        // Trace for skip -1: indices 1 to 4 each subtract one delta, read in turn from offset * 3
        // + 4 through offset * 3 + 7. The loop stops right after it writes index lastIndex.
        while (true) {
            position++;
            current -= delta;
            desired[idx] = (byte) current;
            if (idx++ == lastIndex) {
                break;
            }
            delta = buffer[position];
        }
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the char b
        // & 0xff, whatever the platform charset is.
        return new String(desired, 0);
    }

    static {
        initStatics();
    }

    /**
     * Runs from the static block. That block comes after encodedBytes's own null initializer, so
     * the array set here is kept. Fields declared below the block, slotA through charTable, are
     * initialized after it, in textual order.
     */
    static void initStatics() {
        encodedBytes = new byte[]{};
        decodeSalt = 7;
    }

    private static int slotA = 0;

    private static int slotB = 1;

    private static int providerCounter = 0;

    private static int providerState = 1;

    private static char[] charTable = new char[]{};

    // Decodes an obfuscated string into result[0]; keys hold start, length, shift flag, rotation and shift amount.
    private static void decodeString(String str, int[] keys, boolean invert, Object[] result) {
        try {
            // slotA starts even, and every slotB write (slotA + 107) is odd. Every slotA write
            // adds 69 or 17 to slotB, so slotA stays even. Flow is therefore odd here and decoding
            // proceeds.
            int flow = slotA + 107;
            slotB = flow % 128;
            if (flow % 2 == 0) {
                throw null;
            }
            // A null str leaves byteArray null, which skips the chaining step below. An unknown
            // charset name makes getBytes throw, and the catch block rethrows that exception.
            byte[] byteArray = (str != null) ? str.getBytes("") : null;
            IndexHolder generator = new IndexHolder();
            int start = keys[0];
            int length = keys[1];
            int descramblingFactor = keys[2];
            int useDelta = keys[3];
            char[] charMapping = charTable;
            if (charMapping != null) {
                // Mapped chars go into a new array, so charTable itself is never changed.
                char[] tmpMapping = new char[charMapping.length];
                for (int i = 0; i < charMapping.length; i++) {
                    Object[] args = {(int) charMapping[i]};
                    Map cache = CommonConfigBuilder.reflectionCache;
                    // Only a cache miss resolves the class and method, then stores the method.
                    // Later chars and later calls reuse the stored Method.
                    Object method = cache.get(-988135443);
                    if (method == null) {
                        int classKey = 78 - TextUtils.indexOf("", '0');
                        char classSeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 11005);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The three resolveClass arguments come from run-time platform calls. The
                        // returned class must expose a public static method that takes one int,
                        // since invoke passes a null target.
                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classKey, classSeed,
                                1578 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        method = decoderClass.getMethod(decodeText((byte) 0, (byte) 0, (byte) 0), int.class);
                        cache.put(-988135443, method);
                    }
                    tmpMapping[i] = (Character) ((Method) method).invoke(null, args);
                }
                charMapping = tmpMapping;
            }
            char[] inputShort = new char[length];
            // Takes length chars starting at start. start + length must fit within the table, or
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(charMapping, start, inputShort, 0, length);
            if (byteArray != null) {
                char[] descrShort = new char[length];
                generator.index = 0;
                // last starts as the zero char and then holds the previous decoded char. Each
                // output therefore depends on the one before it, so positions must be handled in
                // ascending order.
                char last = '\0';

                while (generator.index < length) {
                    int position = generator.index;
                    // A byte of 1 picks one two-int decoder and any other value picks the second.
                    // Both receive the current char and the previous decoded char, and byteArray
                    // must be at least length long.
                    if (byteArray[position] == 1) {
                        Object[] args = new Object[2];
                        args[1] = (int) last;
                        args[0] = (int) inputShort[position];
                        Map cache = CommonConfigBuilder.reflectionCache;
                        Object method = cache.get(-1513621233);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int classKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 74;
                            char classSeed = (char) (30965 - (android.os.Process.myPid() >> 22));
                            float minVolume = AudioTrack.getMinVolume();
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classKey, classSeed,
                                    371 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            method = decoderClass.getMethod("", int.class, int.class);
                            cache.put(-1513621233, method);
                        }
                        descrShort[position] = (Character) ((Method) method).invoke(null, args);
                    } else {
                        Object[] args = new Object[2];
                        args[1] = (int) last;
                        args[0] = (int) inputShort[position];
                        Map cache = CommonConfigBuilder.reflectionCache;
                        Object method = cache.get(-152933715);
                        if (method == null) {
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 39,
                                    (char) (17520 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    1993 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            String methodName = decodeText((byte) 0, (byte) 0, (byte) encodedBytes.length);
                            method = decoderClass.getMethod(methodName, int.class, int.class);
                            cache.put(-152933715, method);
                        }
                        descrShort[position] = (Character) ((Method) method).invoke(null, args);
                    }
                    // The previous char comes from the decoded output, not the input, which is
                    // what chains the characters together.
                    last = descrShort[generator.index];

                    // advances generator.index
                    Object[] advanceArgs = new Object[2];
                    // The same IndexHolder is passed as both arguments. Nothing else in this loop
                    // changes generator.index, so the loop ends only if the reflected method moves
                    // it forward.
                    advanceArgs[1] = generator;
                    advanceArgs[0] = generator;
                    Map cache = CommonConfigBuilder.reflectionCache;
                    Object advance = cache.get(656832001);
                    if (advance == null) {
                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.getCapsMode("", 0, 0) + 43,
                                (char) (48504 - View.MeasureSpec.getSize(0)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 2072);
                        advance = decoderClass.getMethod(decodeText((byte) 0, (byte) 0, (byte) 1), Object.class, Object.class);
                        cache.put(656832001, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                }

                inputShort = descrShort;
            }
            if (useDelta > 0) {
                // Rotates left by useDelta. For length 5 and useDelta 2, abcde becomes cdeab: the
                // first two chars move to the end and the rest shift to the front. useDelta must
                // not exceed length.
                char[] descrShort = new char[length];

                System.arraycopy(inputShort, 0, descrShort, 0, length);

                System.arraycopy(descrShort, 0, inputShort, length - useDelta, useDelta);

                System.arraycopy(descrShort, useDelta, inputShort, 0, length - useDelta);
            }
            if (invert) {
                char[] descrShort = new char[length];

                for (generator.index = 0; generator.index < length; ++generator.index) {

                    descrShort[generator.index] = inputShort[length - generator.index - 1];

                    slotA = (slotB + 69) % 128;
                }

                inputShort = descrShort;
            }
            if (descramblingFactor > 0) {
                int position = 0;
                while (true) {
                    generator.index = position;
                    if (position >= length) {
                        break;
                    }
                    // slotB is odd, so step is even and the subtracting branch runs at every
                    // position. Each char drops by keys[2], the same value as descramblingFactor;
                    // for example, 100 with a factor of 3 becomes 97.
                    int step = slotB + 17;
                    slotA = step % 128;
                    if (step % 2 != 0) {
                        inputShort[position] =

                                (char) ((int) inputShort[position] >>> keys[4]);

                        position--;
                        continue;
                    }
                    inputShort[position] =

                            (char) ((int) inputShort[position] - keys[2]);
                    position++;
                }
            }

            result[0] = new String(inputShort);
        } catch (Throwable throwable) {
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException,
            // so one level of cause is unwrapped to rethrow the original. Any other throwable that
            // has a cause is unwrapped the same way.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw rethrowUnchecked(cause);
            }
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable propagates unchanged even
        // when it is a checked exception. The RuntimeException return type lets callers write
        // throw before the call, so the compiler sees the path end.
        throw (T) thrown;
    }
}
