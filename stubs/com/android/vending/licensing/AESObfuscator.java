// Stand-in for the Android licensing library (its licence server always refuses): AESObfuscator.
package com.android.vending.licensing;

/** Only constructed: the stand-in policy stores nothing, so nothing is obfuscated. */
public class AESObfuscator {

	public AESObfuscator(final byte[] salt, final String applicationId, final String deviceId) {
	}
}
