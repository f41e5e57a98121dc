// Stand-in for the Android licensing library (its licence server always refuses): the licence-check callback.
package com.android.vending.licensing;

/** LicenseCheckerCallback, obfuscated. */
public interface i {
	/** allow() */
	void a();

	/** applicationError(ApplicationErrorCode) */
	void a(v reason);

	/** dontAllow() */
	void b();
}
