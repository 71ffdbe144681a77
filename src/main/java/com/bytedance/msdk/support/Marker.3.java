package com.bytedance.msdk.support;

public interface Marker {
}
