package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import java.nio.ByteBuffer;

/**
 * Provides services to make network requests.
 */
public class RemoteDataSource {
    private final SmileToOnboardService smileService;
    private final VideoConferenceService conferenceService;
    private final SmileToOnboardService backupSmileService;
    private final VideoConferenceService backupConferenceService;
    private final boolean usesBackup;

	static {
		try {
			initDecodeTables();
			dispatchStateA = 0;
			dispatchStateB = 1;
			decodeIndex = 0;
			decodeStep = 1;
			// Load the encoded character table used to decode the class's strings.
			char[] decodeChars = new char[3409];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(decodeChars, 0, 3409);
			decodeBuffer = decodeChars;
			decodeKey = -2406747218517369771L;
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	private static int dispatchStateA;
	private static int dispatchStateB;
	private static int decodeIndex;
	private static int decodeStep;
	private static char[] decodeBuffer;
	private static long decodeKey;
	private static final byte[] emptyBytes = null;
	private static final int keyOffset = 0;

}
