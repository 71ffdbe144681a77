package com.talnodex.base.framework;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 数据实体基类
 */
public class BaseEntity implements Serializable {

    @Override
    public String toString() {
        // Serializes every non-transient field as JSON and builds a new Gson on each call.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
