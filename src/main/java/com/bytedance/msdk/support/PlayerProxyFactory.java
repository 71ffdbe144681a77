/*
 * Wraps an object as a CollectionEngine; object must be a Collection and tm a CollectionModel, or
 * the casts throw ClassCastException.
 */
package com.bytedance.msdk.support;

import java.util.Collection;

public final class PlayerProxyFactory implements ObjectProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public DefaultEngine process(Object object, TemplateModel tm) {
        return new CollectionEngine((Collection) object, (CollectionModel) tm);
    }
}
