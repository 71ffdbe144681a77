package com.talnodex.ksdzb.imageloader;

import com.bytedance.msdk.support.wWwwWwwwWWwW;

/**
 * Final and has no body, so all behaviour comes from the superclass.
 */
public final class GlideAPPModule extends wWwwWwwwWWwW {
}
