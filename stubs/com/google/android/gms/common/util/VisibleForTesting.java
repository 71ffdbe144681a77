// Stand-in for Google Play services' VisibleForTesting annotation (com.google.android.gms, not served
// for the support library): marks code visible for tests.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
