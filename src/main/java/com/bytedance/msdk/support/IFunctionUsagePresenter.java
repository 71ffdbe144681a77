package com.bytedance.msdk.support;

/**
 * Records which app functions the user has opened.
 */
public interface IFunctionUsagePresenter {

    /**
     * functionId is a bit flag of the function.
     */
    void setFunctionUsed(int functionId);
}
