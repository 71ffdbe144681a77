/*
 * A ModelListener that also takes ModelEvent objects through onModelEvent.
 */
package com.bytedance.msdk.support;

public interface ModelListenerWrapper extends ModelListener {
    void onModelEvent(ModelEvent event);
}
