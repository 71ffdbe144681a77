/*
 * PrivilegedAction whose run returns the named system property, or null when that property is
 * unset.
 */
package com.bytedance.msdk.support;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {
    public final String propertyName;

    public SystemPropertyAction(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public Object run() {
        return System.getProperty(propertyName, (String) null);
    }
}
