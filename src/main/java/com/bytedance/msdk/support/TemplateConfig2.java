package com.bytedance.msdk.support;

import freemarker.template.TemplateModelException;

public abstract class TemplateConfig2 {

    public static TemplateModel defaultObjectWrapper = DefaultEngine.DEFAULT;


    public TemplateModel objectWrapper;

    public TemplateConfig2() {
        this(defaultObjectWrapper);
    }

    public TemplateConfig2(TemplateModel wrapper) {
        objectWrapper = wrapper == null ? defaultObjectWrapper : wrapper;
        if (objectWrapper == null) {
            objectWrapper = defaultObjectWrapper = new DefaultEngine();
        }
    }


    /**
     * Gets the object wrapper used to wrap Java model objects.
     *
     * @return the current object wrapper.
     */
    public TemplateModel getObjectWrapper() {
        return objectWrapper;
    }

    /**
     * Sets the object wrapper used to wrap Java model objects.
     */
    public void setObjectWrapper(TemplateModel objectWrapper) {
        this.objectWrapper = objectWrapper;
    }


    public final TemplateValue wrap(Object object) throws TemplateModelException {
        return objectWrapper.wrap(object);
    }

    public static TemplateModel getDefaultObjectWrapper() {
        return defaultObjectWrapper;
    }

    public static void setDefaultObjectWrapper(TemplateModel ww) {
        defaultObjectWrapper = ww;
    }


}
