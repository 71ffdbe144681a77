package com.bytedance.msdk.support;

/**
 * MVP contract of the cached-ad presenter CachedAdLoader (view: CachedAdView); it declares nothing
 * itself.
 */
public interface CachedAdContract {
}
