// Stand-in for Google Play services' PendingResultUtil (com.google.android.gms, not served for the
// support library): only its ResultConverter, which turns an API call's Result into a value.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public class PendingResultUtil {
    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }
}
