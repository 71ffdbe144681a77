/*
 * Overrides postValue and setValue only to make them public, so holders can write the value; both
 * methods delegate to LiveData.
 */
package com.bytedance.msdk.support;

import android.arch.lifecycle.LiveData;

/**
 * 这样子暴露父类，那么数据可以变得可写提供出去
 */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
