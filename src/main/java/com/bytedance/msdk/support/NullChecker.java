/*
 * Throws Commons Math's NullArgumentException for a null argument, otherwise does nothing.
 */
package com.bytedance.msdk.support;

import org.apache.commons.math3.exception.NullArgumentException;

public final class NullChecker {
    public static void check(Object o) throws NullArgumentException {
        if (o == null) {
            throw new NullArgumentException();
        }
    }
}
