// Stand-in for the Android licensing library (its licence server always refuses): LicenseChecker.
package com.android.vending.licensing;

import android.content.Context;
import android.os.RemoteException;

/**
 * checkAccess contacts no service and does not decode the key: the stand-in licence server's answer is
 * always NOT_LICENSED. It arrives the way the library receives it, as a verifyLicense transaction on a
 * LicenseResultListenerStub; the listener tells the policy and calls the callback's dontAllow (b()).
 */
public class LicenseChecker {

	/** Server response code for "not licensed". */
	static final int NOT_LICENSED = 1;

	private final ServerManagedPolicy mPolicy;

	public LicenseChecker(final Context context, final ServerManagedPolicy policy, final String encodedPublicKey) {
		this.mPolicy = policy;
	}

	public synchronized void checkAccess(final i callback) {
		final ResultListener listener = new ResultListener(callback);
		try {
			// The server side: a proxy on the listener's binder, answering NOT_LICENSED.
			new LicenseResultListenerProxy(listener.asBinder()).verifyLicense(NOT_LICENSED, null, null);
		} catch (final RemoteException e) {
			callback.b();
		}
	}

	/** Nothing to unbind: no licensing service is ever bound. */
	public synchronized void onDestroy() {
	}

	private class ResultListener extends LicenseResultListenerStub {

		private final i mCallback;

		ResultListener(final i callback) {
			this.mCallback = callback;
		}

		@Override
		public void verifyLicense(final int responseCode, final String signedData, final String signature) {
			LicenseChecker.this.mPolicy.processServerResponse(responseCode);
			if (!LicenseChecker.this.mPolicy.allowAccess()) {
				this.mCallback.b();
			}
		}
	}
}
