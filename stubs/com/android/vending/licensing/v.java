// Stand-in for the Android licensing library (its licence server always refuses): the application error codes.
package com.android.vending.licensing;

/** LicenseCheckerCallback.ApplicationErrorCode, obfuscated. The stand-in never reports one. */
public enum v {
}
