// Stand-in for Google Play services' KeepForSdk annotation (com.google.android.gms, not served for
// the support library): marks API kept for the SDK.
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
