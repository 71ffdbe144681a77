// Stand-in for Google Play services' Task (com.google.android.gms, not served for the support
// library): an asynchronous operation giving a TResult.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
