/*
 * Holds a recognition result made of three double weights, a string label and an enabled flag, and
 * renders them as text in toString. For each field caption, toString calls decryptString.
 * decryptString passes the input chars through CharDecoder.decode with a key derived from
 * cipherKey. It then rewrites each char through two static helpers that are found by reflection
 * and cached in CommonConfigBuilder.methodCache. The static counters decryptCounter, decryptState,
 * flowCounter and flowState are shared by all instances and updated modulo 128. The static
 * initializer runs initNameBytes first, so decodeMethodName always has its table before a helper
 * is looked up.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.CommonConfigBuilder;

import java.lang.reflect.Method;
import java.util.Map;

public class ResponseRecognizeFace {
	/**
	 * Table read by decodeMethodName when it builds the helper method names used in decryptString.
	 */
	private static byte[] nameBytes;
	private static int nameSeed;
	private static int decryptCounter;
	private static int decryptState;
	private static int flowCounter;
	private static int flowState;
	/**
	 * Used twice in decryptString: XORed with a constant as the key for CharDecoder.decode, and
	 * passed unchanged as the third argument to the per-char helper.
	 */
	private static long cipherKey;

	private double weightA;

	private String label;

	private double weightB;

	private double weightC;

	private boolean enabled;

	static {
		initNameBytes();
		decryptCounter = 0;
		decryptState = 1;
		flowCounter = 0;
		flowState = 1;
		cipherKey = -46878804861592064L;
	}

	// Decodes an obfuscated string; each character step is done by helpers resolved through reflection.
	private static void decryptString(String s, int i, Object[] os) {
		try {
			int i1 = decryptCounter + 57;
			decryptState = i1 % 128;
			Object o;
			if (i1 % 2 == 0) {
				int i2 = 28 / 0;
				if (s == null) {
					o = s;
				} else {
					o = s.toCharArray();
				}
			} else if (s == null) {
				o = s;
			} else {
				o = s.toCharArray();
			}
			char[] cs = (char[]) o;
			CharDecoder decoder = new CharDecoder();
			char[] decoded = CharDecoder.decode(ResponseRecognizeFace.cipherKey ^ 0x8e22084c0e7873e5L,
					cs, i);
			// The first four decoded chars act as a header. The loop starts at position 4, XORs
			// each char with header char position % 4, and the final String skips them. For
			// example, position 6 uses decoded[2] and gets offset 2.
			decoder.position = 4;
			decryptCounter = (decryptState + 31) % 128;
			while (true) {
				int position = decoder.position;
				if (position >= decoded.length) {
					break;
				}
				decryptCounter = (decryptState + 79) % 128;
				int offset = decoder.offset = position - 4;
				long l = decoded[position] ^ decoded[position % 4];
				long l1 = offset;
				long key = ResponseRecognizeFace.cipherKey;
				Throwable e;
				step: {
					Map methodCache;
					char charValue;
					try {
						Object[] args = new Object[3];
						args[2] = key;
						args[1] = l1;
						args[0] = l;
						methodCache = CommonConfigBuilder.methodCache;
						// The first lookup that misses stores the Method under the same integer
						// key, so later chars and later calls skip resolveClass and getMethod.
						Object method = methodCache.get(-1815179041);
						if (method == null) {
							long uptimeMillis = SystemClock.uptimeMillis();
							Class c = (Class) CommonConfigBuilder.resolveClass(80
									- (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
									(char) (48234 - (ViewConfiguration.getScrollBarSize() >> 8)),
									KeyEvent.getDeadChar(0, 0) + 445);
							Class[] parameterTypes = new Class[3];
							Class<Long> longType = long.class;
							parameterTypes[0] = longType;
							parameterTypes[1] = longType;
							parameterTypes[2] = longType;
							method = c.getMethod("", parameterTypes);
							methodCache.put(-1815179041, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable t) {
						e = t;
						break step;
					}
					// Positions below 4 are never written, so the header XOR on later positions
					// still reads the original header chars.
					decoded[position] = charValue;
					try {
						Object[] args = new Object[2];
						args[1] = decoder;
						args[0] = decoder;
						Object method = methodCache.get(-510646515);
						if (method == null) {
							Class c = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getJumpTapTimeout()
									>> 16) + 87, (char) Color.argb(0, 0, 0, 0),
									(ViewConfiguration.getScrollBarSize() >> 8) + 955);
							byte b = (byte) 0;
							byte b1 = (byte) b;
							method = c.getMethod(decodeMethodName(b, b1, (byte) b1), Object.class, Object.class);
							methodCache.put(-510646515, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable t) {
						e = t;
					}
				}
				// Method.invoke wraps a helper's exception in an InvocationTargetException;
				// rethrowing the cause surfaces the helper's own exception.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			os[0] = new String(decoded, 4, decoded.length - 4);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		int i = KeyEvent.keyCodeFromString("") + 1;
		Object[] os = new Object[1];
		decryptString("",
				i, os);
		// The text is built as caption plus value, in the order weightC, weightB, enabled, label
		// (closed by a quote), weightA, then a closing brace.
		StringBuilder sb1 = sb.append(((String) os[0]).intern()).append(weightC);
		int i1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
		Object[] os1 = new Object[1];
		decryptString("", i1,
				os1);
		StringBuilder sb2 = sb1.append(((String) os1[0]).intern()).append(weightB);
		int i2 = -ExpandableListView.getPackedPositionChild(0L);
		Object[] os2 = new Object[1];
		decryptString("",
				i2, os2);
		StringBuilder sb3 = sb2.append(((String) os2[0]).intern()).append(enabled);
		int i3 = (KeyEvent.getMaxKeyCode() >> 16) + 1;
		Object[] os3 = new Object[1];
		decryptString("",
				i3, os3);
		StringBuilder sb4 = sb3.append(((String) os3[0]).intern()).append(label).append('\'');
		int i4 = View.MeasureSpec.getMode(0) + 1;
		Object[] os4 = new Object[1];
		decryptString("", i4, os4);
		String obj = sb4.append(((String) os4[0]).intern()).append(weightA).append('}').toString();
		int i5 = flowCounter + 97;
		flowState = i5 % 128;
		if (i5 % 2 == 0) {
			throw null;
		}
		return obj;
	}

	// Builds a reflective method name from the encoded name bytes.
	private static String decodeMethodName(short s, short s1, byte b) {
		byte[] bs = nameBytes;
		int i = s1 * 2 + 4;
		int i1 = 1 - b * 4;
		int i2 = 116 - s * 4;
		byte[] bs1 = new byte[i1];
		int i3;
		// A null table shifts the starting byte down by the start index and skips one entry.
		if (bs == null) {
			i2 += -i;
			i++;
			i3 = 0;
		} else {
			i3 = 0;
		}
		while (true) {
			int i4 = i3 + 1;
			bs1[i3] = (byte) i2;
			if (i4 == i1) {
				return new String(bs1, 0);
			}
			i2 += -bs[i];
			i++;
			i3 = i4;
		}
	}

	static void initNameBytes() {
		nameBytes = new byte[]{};
		nameSeed = 65;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The declared RuntimeException return type lets callers write throw rethrow(...), so the
		// compiler treats that path as ending.
		throw (T) thrown;
	}

}
