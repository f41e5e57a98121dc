// Stand-in for the Android licensing library (its licence server always refuses): ServerManagedPolicy.
package com.android.vending.licensing;

import android.content.Context;

/** Never allows access: the stand-in server never licenses, so no answer is kept. */
public class ServerManagedPolicy {

	public ServerManagedPolicy(final Context context, final AESObfuscator obfuscator) {
	}

	void processServerResponse(final int responseCode) {
	}

	boolean allowAccess() {
		return false;
	}
}
