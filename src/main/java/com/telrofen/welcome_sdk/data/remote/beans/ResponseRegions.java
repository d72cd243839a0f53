/*
 * Parses an HTTP response body into a list of Region objects, which get and toString then expose.
 * fromBody parses the body as JSON and takes an array stored under a key produced by setString.
 * For each element it reads three string fields, whose names also come from setString, and builds
 * a Region from them. An element that throws JSONException or IllegalArgumentException is logged
 * through Timber and skipped, so the list can be shorter than the array. setString turns int
 * arrays into text using BlockCipherState and a key set derived from keySchedule. Its key and
 * round helpers are resolved by reflection and cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.commons.extensions.JSONExtensionsKt;
import com.telrofen.welcome_sdk.data.local.Region;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ResponseRegions {
	private static byte[] nameBytes;
	private static int nameSeed;
	private static int decryptCounter;
	private static int decryptState;
	private static int flowCounter;
	private static int flowState;
	/**
	 * Source key words for setString. Each word is passed through a reflective helper before use.
	 * When there is input, indexes 0 through 17 are read, so the key set needs at least 18
	 * entries.
	 */
	private static int[] keySchedule;
	/**
	 * Set once by the constructor and read by get and toString.
	 */
	private List<Region> regions;

	static {
		initNameBytes();
		decryptCounter = 0;
		decryptState = 1;
		flowCounter = 0;
		flowState = 1;
		keySchedule = new int[]{};
	}

	/**
	 * Private, so instances are created only through fromBody.
	 */
	private ResponseRegions(List<Region> regions) {
		this.regions = regions;
	}

	public static ResponseRegions fromBody(ResponseBody body) throws IOException, JSONException {
		// ResponseBody.string reads the whole body into memory and closes it, so the same body
		// cannot be parsed again.
		String responseStr = body.string();
		JSONObject object = new JSONObject(responseStr);
		int[] is = {};
		int i = 6 - ExpandableListView.getPackedPositionChild(0L);
		Object[] os = new Object[1];
		setString(is, i, os);
		JSONArray jsonArray = JSONExtensionsKt.getJsonArray(object, ((String) os[0]).intern());
		List<Region> list = new ArrayList<>();
		for (int i2 = 0; i2 < jsonArray.length(); i2++) {
			try {
				JSONObject hero = jsonArray.getJSONObject(i2);
				int[] is1 = {};
				int i3 = 4 - ExpandableListView.getPackedPositionChild(0L);
				Object[] os1 = new Object[1];
				setString(is1, i3, os1);
				String callingId = hero.getString(((String) os1[0]).intern());
				int[] is2 = {-1232673272, 1856128636};
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				// The thread CPU time is never below -1, so the comparison gives 1 and the
				// requested length is 4.
				int i4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
				Object[] os2 = new Object[1];
				setString(is2, i4, os2);
				String callingName = hero.getString(((String) os2[0]).intern());
				int[] is3 = {};
				int i5 = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
				Object[] os3 = new Object[1];
				setString(is3, i5, os3);
				String code = hero.getString(((String) os3[0]).intern());
				// Region takes its arguments in the order id, name, code.
				list.add(new Region(callingId, callingName, code));
				flowState = (flowCounter + 105) % 128;
			} catch (IllegalArgumentException | JSONException e) {
				Timber.e(e);
			}
			flowState = (flowCounter + 109) % 128;
		}
		return new ResponseRegions(list);
	}

	// Decodes an obfuscated string with a 16-round Feistel network; key and round helpers are resolved through reflection.
	private static void setString(int[] is, int i, Object[] os) {
		try {
			BlockCipherState state = new BlockCipherState();
			char[] block = new char[4];
			// Each input int yields two chars, so i must not exceed is.length * 2 for the final
			// String to fit.
			char[] result = new char[is.length * 2];
			int[] key = keySchedule;
			Throwable e;
			decode: {
				if (key != null) {
					int length = key.length;
					int[] decodedKey = new int[length];
					for (int i1 = 0; i1 < length; i1++) {
						int value = key[i1];
						int intValue;
						try {
							Object[] args = {value};
							Map methodCache = CommonConfigBuilder.methodCache;
							Object method = methodCache.get(-676345893);
							if (method == null) {
								Class c = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
										>> 16) + 51, (char) (TextUtils.indexOf("", '0') + 1),
										746 - Color.argb(0, 0, 0, 0));
								byte b = (byte) 0;
								byte b1 = (byte) b;
								method = c.getMethod(decodeMethodName(b, b1, (byte) b1), int.class);
								methodCache.put(-676345893, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							e = t;
							break decode;
						}
						decodedKey[i1] = intValue;
					}
					key = decodedKey;
				}
				int length = key.length;
				int[] keys = new int[length];
				// keys is filled by transforming keySchedule again through the same cached helper;
				// the number of words copied comes from key.length above.
				int[] sourceKeys = keySchedule;
				if (sourceKeys != null) {
					int length1 = sourceKeys.length;
					int[] decodedKeys = new int[length1];
					for (int i1 = 0; i1 < length1; i1++) {
						int value = sourceKeys[i1];
						int intValue;
						try {
							Object[] args = {value};
							Map methodCache = CommonConfigBuilder.methodCache;
							Object method = methodCache.get(-676345893);
							if (method == null) {
								long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
								int i3 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 51;
								char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								Class c1 = (Class) CommonConfigBuilder.resolveClass(i3, c,
										(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 747);
								byte b = (byte) 0;
								byte b1 = (byte) b;
								method = c1.getMethod(decodeMethodName(b, b1, (byte) b1), int.class);
								methodCache.put(-676345893, method);
							}
							intValue = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							e = t;
							break decode;
						}
						decodedKeys[i1] = intValue;
					}
					sourceKeys = decodedKeys;
				}
				// permuteKeys is applied to this per-call copy, so keySchedule itself is never
				// passed to it.
				System.arraycopy(sourceKeys, 0, keys, 0, length);
				state.index = 0;
				blocks: while (true) {
					// The block at index n reads is[n] and is[n + 1] and writes result[2n] through
					// result[2n + 3]. For n = 2 it reads is[2] and is[3] and fills result[4..7].
					int index = state.index;
					if (index < is.length) {
						int word = is[index];
						// Each int is split into a high and a low 16-bit char. For example,
						// 0x00120034 gives 0x0012 and then 0x0034.
						char c = block[0] = (char) (word >> 16);
						char c1 = block[1] = (char) word;
						char c2 = block[2] = (char) (is[index + 1] >> 16);
						index++;
						char c3 = block[3] = (char) is[index];
						// The halves are rebuilt from the chars, so left and right equal is[n] and
						// is[n + 1].
						state.left = (c << 16) + c1;
						state.right = (c2 << 16) + c3;
						// The key array is permuted once before the rounds and once after; every
						// block gets both calls, in the same order.
						BlockCipherState.permuteKeys(keys);
						int round = 0;
						while (round < 16) {
							decryptState = (decryptCounter + 25) % 128;
							// Each round XORs left with keys[round], mixes it through
							// roundFunction, and lets the helper combine the result with the state
							// into the new right half, while the old right half becomes left.
							int mixed = BlockCipherState.roundFunction(state.left ^= keys[round]);
							int intValue;
							try {
								Object[] args = new Object[4];
								args[3] = state;
								args[2] = state;
								args[1] = mixed;
								args[0] = state;
								Map methodCache = CommonConfigBuilder.methodCache;
								Object method = methodCache.get(-1309309778);
								if (method == null) {
									int i3 = TextUtils.getTrimmedLength("") + 51;
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									Class c4 = (Class) CommonConfigBuilder.resolveClass(i3,
											(char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
											-16776470 - Color.rgb(0, 0, 0));
									byte b = (byte) 0;
									byte b1 = (byte) b;
									method = c4.getMethod(decodeMethodName(b, b1, (byte) (b1 + 3)), Object.class, int.class, Object.class,
											Object.class);
									methodCache.put(-1309309778, method);
								}
								intValue = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								e = t;
								break blocks;
							}
							state.left = state.right;
							state.right = intValue;
							round++;
							decryptState = (decryptCounter + 79) % 128;
						}
						// The swap from the last round is undone, then the halves are XORed with
						// keys[16] and keys[17]: right becomes old left ^ keys[16], and left
						// becomes old right ^ keys[17].
						int i3 = state.left;
						int i4 = state.left = state.right;
						state.right = i3;
						int i5 = i3 ^ keys[16];
						state.right = i5;
						int i6 = i4 ^ keys[17];
						state.left = i6;
						block[0] = (char) (i6 >>> 16);
						block[1] = (char) i6;
						block[2] = (char) (i5 >>> 16);
						block[3] = (char) i5;
						BlockCipherState.permuteKeys(keys);
						// The output position comes from state.index, which the helper called next
						// is expected to advance before the next block.
						int blockIndex = state.index;
						result[blockIndex * 2] = block[0];
						result[blockIndex * 2 + 1] = block[1];
						result[blockIndex * 2 + 2] = block[2];
						result[blockIndex * 2 + 3] = block[3];
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Map methodCache = CommonConfigBuilder.methodCache;
							Object method = methodCache.get(-1770567972);
							if (method == null) {
								long uptimeMillis = SystemClock.uptimeMillis();
								int i7 = 51 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
								char c4 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								Class c5 = (Class) CommonConfigBuilder.resolveClass(i7, c4,
										(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3216);
								byte b = (byte) 0;
								method = c5.getMethod(decodeMethodName(b, (byte) b, (byte) -nameBytes[2]), Object.class, Object.class);
								methodCache.put(-1770567972, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable t) {
							e = t;
							break;
						}
					}
					// Only the first i chars are kept; any decoded chars past i are dropped.
					os[0] = new String(result, 0, i);
					return;
				}
			}
			// The helper's own exception is rethrown in place of the reflection wrapper.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw cause;
			}
			throw e;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public final List<Region> get() {
		int i = flowState + 17;
		int i1 = i % 128;
		flowCounter = i1;
		if (i % 2 != 0) {
			throw null;
		}
		List<Region> list = this.regions;
		i1 += 31;
		flowState = i1 % 128;
		return list;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		int[] is = {};
		long elapsedRealtime = SystemClock.elapsedRealtime();
		int i = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23;
		Object[] os = new Object[1];
		setString(is, i, os);
		// The text is a decoded caption, then the list's toString, then a closing brace.
		String format = sb.append(((String) os[0]).intern()).append(regions).append('}').toString();
		int i1 = flowCounter + 33;
		flowState = i1 % 128;
		if (i1 % 2 == 0) {
			throw null;
		}
		return format;
	}

	// Builds a reflective method name from the encoded name bytes.
	private static String decodeMethodName(short s, short s1, byte b) {
		int i = 3 - s * 2;
		int i1 = 68 - b;
		byte[] bs = nameBytes;
		int i2 = 1 - s1 * 3;
		byte[] bs1 = new byte[i2];
		int i3;
		// A null table adds the start index to the starting byte.
		if (bs == null) {
			i1 = i + i1;
			i3 = 0;
		} else {
			i3 = 0;
		}
		while (true) {
			bs1[i3] = (byte) i1;
			if (++i3 == i2) {
				return new String(bs1, 0);
			}
			// Later bytes would each add the next table entry, starting at index 4 when s = 0.
			i++;
			i1 += bs[i];
		}
	}

	static void initNameBytes() {
		nameBytes = new byte[]{};
		nameSeed = 17;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets checked throwables leave setString without a throws clause.
		throw (T) thrown;
	}

}
