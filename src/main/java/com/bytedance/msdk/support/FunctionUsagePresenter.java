/*
 * Presenter that logs a used function id and records it as a flag in the shared FlagTracker
 * instance.
 */
package com.bytedance.msdk.support;

import android.content.Context;

public class FunctionUsagePresenter extends BasePresenter<Object> implements IFunctionUsagePresenter {
    public FunctionUsagePresenter(Context context) {
        super(context);
    }

    public void setFunctionUsed(int functionId) {
        AppLog.debug("IFunctionUsagePresenter", "setFunctionUsed: " + functionId);
        // The function id is passed straight through as the flag value to add.
        FlagTracker.getInstance().addFlags(functionId);
    }
}
