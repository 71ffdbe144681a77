// Stand-in for Google Play services' Response (com.google.android.gms, not served for the support
// library): a typed wrapper around the Result of an API call.
package com.google.android.gms.common.api;

public class Response<T extends Result> {
    public T result;

    public void setResult(T result) {
        this.result = result;
    }
}
