// Stand-in for Google Play services' Result (com.google.android.gms, not served for the support
// library): the outcome of an API call, with its status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
