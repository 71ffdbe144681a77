package com.bytedance.msdk.support;

/**
 * A cut-out material; home materials of type 0 refer to it by id.
 */
public class MaterialItem {

    public String id;

    public String getId() {
        return id;
    }
}
