package com.google.android.gms.internal.clearcut;

import com.google.android.gms.internal.clearcut.zzbt;

public final class ExtensionRegistryHelper {

    /**
     * The extension registry class being used, or {@code null} if extension registry is not
     * available.
     */
    public static final Class<?> registryClass = findRegistryClass();

    /**
     * Returns the empty registry of the full runtime, or {@code zzbt.zzgo} if it can't be obtained.
     */
    public static zzbt loadEmptyRegistry() {
        // registryClass is resolved once at class load; null sends the call straight to the
        // fallback.
        if (registryClass != null) {
            // Any reflection failure, including a bad cast, is swallowed and the fallback
            // returned.
            try {
                return (zzbt) registryClass
                        .getDeclaredMethod("getEmptyRegistry").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return zzbt.zzgo;
    }

    /**
     * Finds the full ExtensionRegistry on the classpath, or returns null.
     */
    public static Class<?> findRegistryClass() {
        // Only ClassNotFoundException is caught; other errors escape during class initialization.
        try {
            return  Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
