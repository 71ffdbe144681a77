/*
 * Mutable pair of two nullable values of one type, compared by value, where null equals only null.
 */
package com.bytedance.msdk.support;

import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SafePair<T> {
    @Nullable
    public T first;
    @Nullable
    public T second;

    public SafePair() {
        
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Example: (null, null) gives true and (null, "a") gives false; otherwise a.equals(b)
        // decides.
        return a == b || a != null && a.equals(b);
    }

    @Override
    public boolean equals(Object other) {
        if(!(other instanceof SafePair)) {
            return false;
        } else {
            SafePair<?> pair = (SafePair<?>)other;
            // Any SafePair can match whatever its type argument, since generics are erased at
            // runtime.
            return objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second);
        }
    }

    @Override
    public int hashCode() {
        // Because of the XOR, swapped pairs such as (a, b) and (b, a) hash alike, and a pair whose
        // halves have equal hashes hashes to 0.
        return (this.first == null?0:this.first.hashCode()) ^ (this.second == null?0:this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + String.valueOf(this.first) + " " + String.valueOf(this.second) + "}";
    }

    public void setValues(@Nullable T first, @Nullable T second) {
        this.first = first;
        this.second = second;
    }
    
}
