/*
 * A value key of three Class references compared by identity, for looking something up by a
 * combination of types; set lets one instance be refilled in place.
 */
package com.bytedance.msdk.support;

/**
 * A key made of three classes.
 */
public class CacheKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public CacheKey() {
    }

    public CacheKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) o;
        // Class objects are compared with ==, a null slot matches only null, and order matters, so
        // (A, B, C) differs from (B, A, C).
        return first == other.first && second == other.second && third == other.third;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls and hashes the same three slots equals compares, so equal
        // keys hash alike.
        return java.util.Objects.hash(first, second, third);
    }
}
