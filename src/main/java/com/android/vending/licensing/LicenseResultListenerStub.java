/*
 * Receives license-check results over Binder and passes each one to verifyLicense. asInterface
 * turns an IBinder into a listener: it returns the local object when the binder is in the same
 * process and wraps it in a proxy otherwise.
 */
package com.android.vending.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub that dispatches incoming license results to {@link ILicenseResultListener#verifyLicense}. */
public abstract class LicenseResultListenerStub extends Binder implements ILicenseResultListener {
    public LicenseResultListenerStub() {
        // Registering the descriptor lets queryLocalInterface in asInterface find this object when
        // the caller shares its process.
        this.attachInterface(this, "com.android.vending.licensing.ILicenseResultListener");
    }
    public static ILicenseResultListener asInterface(IBinder binder) {
        ILicenseResultListener listener;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.android.vending.licensing.ILicenseResultListener");
            // A null or non-listener local interface means the binder is remote, so calls must go
            // through the proxy.
            if ((localInterface == null) || !(localInterface instanceof ILicenseResultListener)) {
                listener = new LicenseResultListenerProxy(binder);
            } else {
                listener = ((ILicenseResultListener) localInterface);
            }
        } else {
            // A null binder gives null rather than a proxy.
            listener = null;
        }
        return listener;
    }
    @Override
    public IBinder asBinder() {
        return this;
    }
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                // Descriptor queries get the same string registered in the constructor.
                reply.writeString("com.android.vending.licensing.ILicenseResultListener");
                handled = true;
                break;
            case 1:
                // Transaction 1 carries an int and then two strings, read in that order;
                // enforceInterface rejects a parcel written for another descriptor. Nothing is
                // written to reply.
                data.enforceInterface("com.android.vending.licensing.ILicenseResultListener");
                this.verifyLicense(data.readInt(), data.readString(), data.readString());
                handled = true;
                break;
            default:
                // Unknown codes fall back to Binder's default handling.
                handled = super.onTransact(code, data, reply, flags);
        }
        return handled;
    }
}
