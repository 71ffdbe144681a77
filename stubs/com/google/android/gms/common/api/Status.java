// Stand-in for Google Play services' Status (com.google.android.gms, not served for the support
// library): the status of an API call.
package com.google.android.gms.common.api;

public final class Status {
}
