// Stand-in for the Android licensing library (its licence server always refuses): the caller-side listener proxy.
package com.android.vending.licensing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends verifyLicense as transaction 1 to the listener's binder, as LicenseResultListenerStub.onTransact reads it. */
class LicenseResultListenerProxy implements ILicenseResultListener {

	private static final String DESCRIPTOR = "com.android.vending.licensing.ILicenseResultListener";

	private final IBinder mRemote;

	LicenseResultListenerProxy(final IBinder remote) {
		this.mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return this.mRemote;
	}

	@Override
	public void verifyLicense(final int responseCode, final String signedData, final String signature) throws RemoteException {
		final Parcel data = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(responseCode);
			data.writeString(signedData);
			data.writeString(signature);
			this.mRemote.transact(1, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}
	}
}
