/*
 * Marks the app's Glide module so Glide's annotation processor picks it up.
 */
package com.talnodex.ksdzb.imageloader;

import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.annotation.GlideModule;

@GlideModule
public final class GlideAPPModule extends AppGlideModule {
}
