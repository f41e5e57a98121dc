// Stand-in for the Android licensing library (its licence server always refuses): the result listener interface.
package com.android.vending.licensing;

import android.os.IInterface;
import android.os.RemoteException;

/** The licence server answers through this (transaction 1: int responseCode, String signedData, String signature). */
public interface ILicenseResultListener extends IInterface {
	void verifyLicense(int responseCode, String signedData, String signature) throws RemoteException;
}
