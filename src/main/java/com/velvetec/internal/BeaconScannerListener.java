/*
 * Keeps a bounded history of float-array sensor readings and renders it as text. add passes the
 * instance and reading through dispatchBuildConfig to addReading. addReading runs the values
 * through adjust, then keeps the reading only if isSignificantChange reports a change from the
 * last kept reading, and trims the oldest entry once the history exceeds maxSize. serialize and
 * getStopList format each stored value with a DecimalFormat whose pattern comes from decodeString,
 * then append each reading's tag. The static counters tick, tock, seedState and cursor are shared
 * by all instances and are rewritten by several methods.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BeaconScannerListener
  
{
  
  // Minimum summed absolute difference between readings that counts as a change.
  private float threshold = 0.0f;
  /**
   * Newest kept reading, which later readings are compared against; rejected readings never
   * replace it.
   */
  private Reading lastReading = null;
  /**
   * While nonzero, serialize returns an empty string and getStopList builds no list.
   */
  public int state = 0;
  /**
   * Capacity of the history: when a kept reading pushes the size above this, one oldest entry is
   * removed, so maxSize 3 holds at most 3 readings after any trimmed add.
   */
  private final int maxSize;
  private final ArrayList<Reading> readings = new ArrayList<>();
   public long timestamp;
   public int type;

   
   public String name;
  /**
   * When null, adjust passes readings through unchanged.
   */
  private Adjuster adjuster = null;
  /**
   * When set, replaces the summed-difference test against threshold.
   */
  private ChangeDetector changeDetector = null;
  
  /**
   * Static and shared by every instance; kept in the range 0 to 127 by the modulo steps.
   */
  private static int seedState = 1;
  private static byte[] encoded = {22, 113, 113, 113, 113, 113, -124, 122, 31, 31, 85, 17, -1, 7, -23, 84, 124, -79, -70, 95, -67, -109, -106, 64, 8, -77, -72, 79, -2, 3, 73, -26, 13, 95, -95, 79, -10, 28, -79, 78, -73, -69, 64, -31, 11, 75, -73, 71, -80, -65, 93, -70, 77, -66, -15, 0, -69, 79, 67, -27, 0, 77, -76, 71, -74, -71, -80, 89, -95, -9, 0, -65, -13, 31, -72, -5, 9, 65, -65, 79, -90};
  private static short[] encodedShorts;
  private static int keyOffset = 899834974;
  private static int cursor = 0;
  private static int charBase = 1301066120;
  private static int tock = 0;
  private static int keyMask = 1210012386;
  private static int tick = 1;

  // Decodes an obfuscated string from the encoded tables into out[0].
  private static void decodeString(byte mask, int charOffset, short shift, int startIndex, int lengthSeed, Object[] out) {
    DecodeState idxHolder = new DecodeState();
    StringBuilder charHolder = new StringBuilder();
    // The table length is read in only when len comes out as -1; otherwise len is used directly as
    // the character count.
    int len = lengthSeed + (int) (keyMask ^ 0xa9735e0f481f52acL);
    int readLength;
    if (len == -1) {
      readLength = 1;
    } else {
      readLength = 0;
    }

    if (readLength != 0) {
      byte[] maskedBytes = encoded;
      if (maskedBytes != null) {
        int size = maskedBytes.length;
        byte[] content = new byte[size];
        for (int v = 0; v < size; v++) {
          content[v] = (byte) (int) (maskedBytes[v] ^ 0xa9735e0f481f52acL);
        }
        cursor = (seedState + 47) % 128;
        maskedBytes = content;
      }

      if (maskedBytes != null) {
        // Reads the string's length from one entry of encoded, located from startIndex.
        len = (byte) ((byte) (int) (encoded[startIndex + (int) (keyOffset ^ 0xa9735e0f481f52acL)] ^ 0xa9735e0f481f52acL) + (int) (keyMask ^ 0xa9735e0f481f52acL));
      } else {
        len = (short) ((short) (int) (encodedShorts[startIndex + (int) (keyOffset ^ 0xa9735e0f481f52acL)] ^ 0xa9735e0f481f52acL) + (int) (keyMask ^ 0xa9735e0f481f52acL));
      }
    }

    if (len > 0) {
      // Characters are read from this index downward, so a string's entries sit in reverse order
      // in the table.
      idxHolder.index = startIndex + len - 2 + (int) (keyOffset ^ 0xa9735e0f481f52acL) + readLength;
      // The first character comes straight from charOffset, not from the table.
      charHolder.append(idxHolder.current = (char) ((int) (charBase ^ 0xa9735e0f481f52acL) + charOffset));
      idxHolder.previous = idxHolder.current;
      byte[] decodedBytes = encoded;
      if (decodedBytes != null) {
        int next = seedState + 25;
        cursor = next % 128;
        int size;
        byte[] content;
        if (next % 2 != 0) {
          size = decodedBytes.length;
          content = new byte[size];
        } else {
          size = decodedBytes.length;
          content = new byte[size];
        }
        for (int v = 0; v < size; v++) {
          content[v] = (byte) (int) (decodedBytes[v] ^ 0xa9735e0f481f52acL);
        }
        decodedBytes = content;
      }

      int externalMask;
      if (decodedBytes != null) {
        seedState = (cursor + 21) % 128;
        externalMask = 1;
      } else {
        externalMask = 0;
      }

      idxHolder.count = 1;
      // Each further character is the previous character plus the masked table entry, so every
      // character depends on all entries before it.
      while (idxHolder.count < len) {
        if ((externalMask ^ 1) != 1) {
          int temp = cursor + 23;
          seedState = temp % 128;
          char decodedChar;
          if (temp % 2 == 0) {
            byte value = (byte) (int) (encoded[idxHolder.index = idxHolder.index] & 0xa9735e0f481f52acL);
            decodedChar = (char) (idxHolder.previous << ((byte) (value + shift) ^ mask));
          } else {
            byte value = (byte) (int) (encoded[idxHolder.index--] ^ 0xa9735e0f481f52acL);
            decodedChar = (char) (idxHolder.previous + ((byte) (value + shift) ^ mask));
          }
          idxHolder.current = decodedChar;
        } else {
          short value = (short) (int) (encodedShorts[idxHolder.index--] ^ 0xa9735e0f481f52acL);
          idxHolder.current = (char) (idxHolder.previous + ((short) (value + shift) ^ mask));
        }

        charHolder.append(idxHolder.current);
        idxHolder.previous = idxHolder.current;
        idxHolder.count++;
      }
    }

    // Always written; the result is an empty string when len is zero or negative.
    out[0] = charHolder.toString();
  }



  /**
   * Only args is used: args[0] is the listener and args[1] the reading to add.
   */
  public static Object dispatchBuildConfig(Object[] args, int unusedA, int unusedB, int identity) {
    return addReading(args);
  }

  private static Object addReading(Object[] args) {
    BeaconScannerListener listener = (BeaconScannerListener) args[0];
    Reading reading = (Reading) args[1];
    // Stores the adjusted array back into the reading, so the history and later comparisons both
    // see adjusted values.
    float[] adjusted = reading.values = listener.adjust(reading.values);
    Reading last = listener.lastReading;
    // The first reading is always kept, with no change test and no trimming.
    if (last == null) {
      int next = tick + 71;
      tock = next % 128;
      if (next % 2 != 0) {
        listener.readings.add(reading);
        listener.lastReading = reading;
        throw null;
      }
      listener.readings.add(reading);
      listener.lastReading = reading;
      return null;
    }

    // A rejected reading is dropped, and lastReading stays put, so slow drift adds up: with
    // threshold 1.0 and last {0}, {0.6} is rejected but a later {1.2} is kept because 1.2 >= 1.0.
    if (listener.isSignificantChange(last.values, adjusted)) {
      int next = tock + 117;
      tick = next % 128;
      if (next % 2 == 0) {
        listener.readings.add(reading);
        listener.lastReading = reading;
        int limit = listener.maxSize;
        int size = listener.readings.size();
        int unused = 89 / 0;
        if (limit >= size) {
          return null;
        }
      } else {
        listener.readings.add(reading);
        listener.lastReading = reading;
        if (listener.maxSize >= listener.readings.size()) {
          return null;
        }
      }
      // Drop the oldest reading once the history exceeds its capacity.
      listener.readings.remove(0);
    }

    return null;
  }

  /**
   * Returns the input array when there is no adjuster or the values are null; otherwise returns
   * whatever the adjuster produces.
   */
  private float[] adjust(float[] values) {
    int counter = tock;
    int next = counter + 91;
    tick = next % 128;
    if (next % 2 == 0) {
      Adjuster current = this.adjuster;
      int unused = 18 / 0;
      if (current == null) {
        counter += 65;
        tick = counter % 128;
        return values;
      }
    } else if (this.adjuster == null) {
      counter += 65;
      tick = counter % 128;
      return values;
    }

    if (values != null) {
      return this.adjuster.adjust(values);
    }

    counter += 65;
    tick = counter % 128;
    return values;
  }

  /**
   * A null array on either side counts as a change. Without a detector, the distance is the sum of
   * absolute differences over previous.length elements, so current must be at least that long. For
   * example, previous {1, 2} and current {1.5, 1} give 0.5 + 1 = 1.5, which counts as a change for
   * any threshold up to 1.5.
   */
  private boolean isSignificantChange(float[] previous, float[] current) {
    tick = (tock + 85) % 128;
    boolean changed = true;
    if (previous != null) {
      if (current != null) {
        if (this.changeDetector == null) {
          float distance = 0.0f;
          for (int i = 0; i < previous.length; ++i) {
            distance += Math.abs(previous[i] - current[i]);
          }

          // Uses >=, so with a threshold of 0 every reading counts as a change, including an
          // identical one.
          if (distance >= this.threshold) {
            tock = (tick + 67) % 128;
          } else {
            changed = false;
          }
        } else {
          changed = this.changeDetector.hasChanged(previous, current);
        }
      }
    }

    return changed;
  }

  /**
   * The array it returns becomes the reading's stored values.
   */
  public static interface Adjuster {
    public abstract float[] adjust(float[] values);
  }

  /**
   * Returning true keeps the new reading.
   */
  public static interface ChangeDetector {

    public abstract boolean hasChanged(float[] previous, float[] current);
  }

  /**
   * Readings are accepted by the summed-difference test against threshold, since no adjuster or
   * detector is set.
   */
  public BeaconScannerListener(int type, String name, float threshold, long timestamp, int maxSize) {
    this.type = type;
    this.name = name;
    this.timestamp = timestamp;
    this.maxSize = maxSize;
    this.threshold = threshold;
  }

  // The type argument is ignored; this constructor always uses type 6.
  public BeaconScannerListener(int type, String name, long timestamp, int maxSize, Adjuster adjuster, ChangeDetector changeDetector) {
    // threshold keeps its default of 0 here, so if changeDetector is null every reading is kept.
    this.type = 6;
    this.name = name;
    this.timestamp = timestamp;
    this.maxSize = maxSize;
    this.adjuster = adjuster;
    this.changeDetector = changeDetector;
  }

  /**
   * Each value is followed by one decoded separator, each reading ends with its tag, and a second
   * decoded separator goes between readings but not after the last.
   */
  public final String serialize() {
    int next = tick + 63;
    tock = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    if (this.state != 0) {
      return "";
    }

    StringBuilder builder = new StringBuilder();
    Locale locale = LocaleHolder.locale;
    // The decimal symbols come from LocaleHolder.locale, so the same readings can format
    // differently under different locales.
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
    byte mask = (byte) (-36 - ImageFormat.getBitsPerPixel(0));
    int charOffset = -93577985 - View.combineMeasuredStates(0, 0);
    short shift = (short) TextUtils.getCapsMode("", 0, 0);
    int startIndex = -2109552370 - KeyEvent.getDeadChar(0, 0);
    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int lengthSeed = -78 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
    Object[] patternHolder = new Object[1];
    decodeString(mask, charOffset, shift, startIndex, lengthSeed, patternHolder);
    String pattern = ((String) patternHolder[0]).intern();
    // One formatter is built per call and reused for every value.
    NumberFormat format = new DecimalFormat(pattern, symbols);
    for (int index = 0; index < this.readings.size(); index++) {
      int step = tock + 47;
      tick = step % 128;
      Reading reading;
      float[] values;
      int length;
      int position;
      if (step % 2 == 0) {
        reading = this.readings.get(index);
        values = reading.values;
        length = values.length;
        position = 1;
      } else {
        reading = this.readings.get(index);
        values = reading.values;
        length = values.length;
        position = 0;
      }

      for (; position < length; position++) {
        builder.append(format.format(values[position]));
        byte separatorMask = (byte) (-120 - Color.green(0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int separatorOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 93577977;
        short separatorShift = (short) View.MeasureSpec.getSize(0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int separatorStart = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 2109552362;
        int separatorLength = (ViewConfiguration.getScrollBarSize() >> 8) - 79;
        Object[] separatorHolder = new Object[1];
        decodeString(separatorMask, separatorOffset, separatorShift, separatorStart, separatorLength, separatorHolder);
        builder.append(((String) separatorHolder[0]).intern());
      }

      builder.append(reading.tag);
      if (index < this.readings.size() - 1) {
        byte separatorMask = (byte) (48 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int separatorOffset = TextUtils.indexOf("", '0', 0) - 93577961;
        short separatorShift = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int separatorStart = -2109552360 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
        int separatorLength = -16777295 - Color.rgb(0, 0, 0);
        Object[] separatorHolder = new Object[1];
        decodeString(separatorMask, separatorOffset, separatorShift, separatorStart, separatorLength, separatorHolder);
        builder.append(((String) separatorHolder[0]).intern());
      }
    }

    return builder.toString();
  }

  /**
   * Produces one string per stored reading, made of the formatted values, each followed by a
   * separator, and then the tag. Unlike serialize, it adds no separator between readings.
   */
  public final List<String> getStopList() {
    try {
      if (this.state != 0) {
        int next = tick + 9;
        tock = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return null;
      }

      List<String> list;
      try {
        list = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        Locale locale = LocaleHolder.locale;
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        byte mask = (byte) (-35 - (ViewConfiguration.getScrollBarSize() >> 8));
        int charOffset = -93577985 + (KeyEvent.getMaxKeyCode() >> 16);
        short shift = (short) View.getDefaultSize(0, 0);
        int startIndex = -2109552370 + TextUtils.indexOf("", "", 0);
        float maxVolume = AudioTrack.getMaxVolume();
        int lengthSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 80;
        Object[] patternHolder = new Object[1];
        decodeString(mask, charOffset, shift, startIndex, lengthSeed, patternHolder);
        String pattern = ((String) patternHolder[0]).intern();
        NumberFormat format = new DecimalFormat(pattern, symbols);
        for (int index = 0; index < this.readings.size(); index++) {
          // The builder is reused, so it is cleared before each reading.
          builder.setLength(0);
          Reading reading = this.readings.get(index);
          float[] values = reading.values;
          for (float value : values) {
            builder.append(format.format(value));
            byte separatorMask = (byte) (-120 - TextUtils.getCapsMode("", 0, 0));
            int separatorOffset = View.resolveSize(0, 0) - 93577976;
            short separatorShift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int separatorStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 2109552363;
            int separatorLength = -80 - TextUtils.indexOf("", '0');
            Object[] separatorHolder = new Object[1];
            decodeString(separatorMask, separatorOffset, separatorShift, separatorStart, separatorLength, separatorHolder);
            builder.append(((String) separatorHolder[0]).intern());
          }
          builder.append(reading.tag);
          list.add(builder.toString());
        }
      } catch (Exception e) {
        // Builds a message from a decoded prefix plus the exception's message, then hands the
        // exception, that message and an empty argument array to a static method.
        StringBuilder sb = new StringBuilder();
        byte b = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30);
        int offset = Gravity.getAbsoluteGravity(0, 0) - 93577936;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        short shift = (short) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int startIndex = Gravity.getAbsoluteGravity(0, 0) - 2109552360;
        int lengthSeed = -80 - TextUtils.indexOf("", '0', 0);
        Object[] objArr = new Object[1];
        decodeString(b, offset, shift, startIndex, lengthSeed, objArr);
        String message = sb.append(((String) objArr[0]).intern()).append(e.getMessage()).toString();
        Object[] formatArgs = new Object[0];
        // Reports the failure through a reflectively resolved method.
        try {
          Object[] invokeArgs = new Object[3];
          invokeArgs[2] = formatArgs;
          invokeArgs[1] = message;
          invokeArgs[0] = e;
          // The method is looked up in MethodCache by its key and resolved only when no cached
          // entry is present.
          Object localObject = MethodCache.get(1704912201);
          ((Method) (localObject == null
                  ? MethodCache.resolve(12879 - ExpandableListView.getPackedPositionChild(0L),
                  51 - (android.os.Process.myTid() >> 22), (char) (14215 - TextUtils.indexOf("", "", 0)),
                  -784477427, false, "BuildConfig",
                  new Class[]{Throwable.class, String.class, Object[].class}) : localObject)).invoke(null, invokeArgs);
          // After the failure is reported, the caller gets null instead of a list.
          return null;
        } catch (Throwable invocationError) {
          // Reflective calls wrap what the target throws, so the cause is rethrown to surface the
          // target's own exception.
          Throwable cause = invocationError.getCause();
          if (cause != null) {
            throw cause;
          }
          throw invocationError;
        }
      }

      tick = (tock + 49) % 128;
      return list;
    } catch (Throwable thrown) {
      // Rethrows any Throwable, checked ones included, without declaring it.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * All additions go through dispatchBuildConfig; the identity hash and the two constants are
   * passed along but not read.
   */
  public final void add(Reading reading) {

    Object[] objArr = new Object[2];
    objArr[0] = this;
    objArr[1] = reading;
    dispatchBuildConfig(objArr, -1378963726, 1378963726, System.identityHashCode(this));
  }

  public final int size() {
    tick = (tock + 55) % 128;
    // Counts only kept readings, never rejected ones.
    int size = this.readings.size();
    int next = tock + 7;
    tick = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return size;
  }

  // Converts a pressure reading into {pressure, altitude}.
  public static Adjuster altitudeAdjuster() {
    Adjuster altitude = new Adjuster() {
      @Override
      public final float[] adjust(float[] values) {
        // An empty array is returned as is; any elements after the first are dropped from the
        // result.
        if (values.length > 0) {
          float pressure = values[0];
          // 1013.25 hPa is standard sea-level pressure, so a reading of exactly 1013.25 gives
          // altitude 0 and higher pressures give negative altitudes in metres.
          return new float[]{pressure, SensorManager.getAltitude(1013.25F, pressure)};
        }
        return values;
      }
    };
    int next = tick + 71;
    tock = next % 128;
    if (next % 2 != 0) {
      int unused = 84 / 0;
    }
    return altitude;
  }

  // Treats two-element readings as changed when either component moves by its own threshold.
  public static ChangeDetector axisChangeDetector(float firstThreshold, float secondThreshold) {
    ChangeDetector detector = new ChangeDetector() {
      private float firstLimit;
      private float secondLimit;

      {
        firstLimit = firstThreshold;
        secondLimit = secondThreshold;
      }

      @Override
      public final boolean hasChanged(float[] previous, float[] current) {
        // Arrays of any other length always count as changed. With limits 0.5 and 2, previous {10,
        // 100} and current {10.3, 101} give deltas 0.3 and 1, both below their limits, so the
        // result is false.
        if (previous.length == 2 && current.length == 2) {
          float firstDelta = Math.abs(previous[0] - current[0]);
          float secondDelta = Math.abs(previous[1] - current[1]);
          if (!(firstDelta >= firstLimit) && !(secondDelta >= secondLimit)) {
            return false;
          }
        }
        return true;
      }
    };
    tick = (tock + 81) % 128;
    return detector;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
