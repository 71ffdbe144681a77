// Stand-in for the maker's ad library support config SAC (com.ui, not published): keeps the
// first-page flag the app sets; no ad SDK reads it here.
package com.ui.support;

public final class SAC {

    private static volatile boolean firstPageFlag = true;

    private SAC() {
    }

    public static void sFPB(boolean value) {
        firstPageFlag = value;
    }
}
