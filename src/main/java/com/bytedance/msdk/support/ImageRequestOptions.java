/*
 * Narrows the return type of the BaseRequestOptions builder methods, so chained calls keep the
 * ImageRequestOptions type without casts at call sites. Every override only delegates to the
 * superclass and casts its result. The cast holds as long as the base returns this object or a
 * copy of it, which for this final class is an ImageRequestOptions. Methods marked CheckResult
 * signal that the returned object must be used rather than assuming the receiver itself changed.
 */
package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * 图片请求的参数 Options
 */
public final class ImageRequestOptions extends BaseRequestOptions implements Cloneable {

    @NonNull
    @Override
    public ImageRequestOptions lock() {
        // Returns this after the base call, so lock can end a chain and still yield the subclass
        // type.
        super.lock();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions autoClone() {
        // Whatever instance the base hands back is cast, so it must be an ImageRequestOptions or
        // this throws ClassCastException.
        return (ImageRequestOptions) super.autoClone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions autoCloneOnce() {
        return (ImageRequestOptions) super.autoCloneOnce();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions dontAnimate() {
        return (ImageRequestOptions) super.dontAnimate();
    }


    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        // Takes a drawable resource id, checked by the DrawableRes annotation, rather than a
        // Drawable.
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    @Override
    public ImageRequestOptions clone() {
        // The Cloneable marker on this class allows a field copy, and the cast needs that copy to
        // keep this runtime class.
        return (ImageRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions override(int size) {
        // Single-size variant; overrideSize below takes width and height separately.
        return (ImageRequestOptions) super.override(size);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }


    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The FloatRange annotation documents the accepted range as 0 to 1 inclusive for lint
        // checks, and nothing here enforces it at runtime.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }


    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions priority(@NonNull Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions fallback(@Nullable Drawable drawable) {
        // Takes a Drawable, whereas error below takes a resource id.
        return (ImageRequestOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions error(@DrawableRes int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions onlyRetrieveFromCache(boolean flag) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions overrideSize(int width, int height) {
        return (ImageRequestOptions) super.overrideSize(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions signature(@NonNull Key signature) {
        return (ImageRequestOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> ImageRequestOptions setOption(@NonNull Option<Y> option, @NonNull Y value) {
        // The type parameter Y ties the value's type to the option's type at compile time, so a
        // mismatched pair does not compile.
        return (ImageRequestOptions) super.setOption(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (ImageRequestOptions) super.resourceClass(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions format(@NonNull DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }


    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions transform(@NonNull BitmapTransformation<Bitmap> transformation) {
        // Overload for a BitmapTransformation of Bitmap. Java picks it at compile time when the
        // argument's static type matches; otherwise the Transformation overload below is used.
        return (ImageRequestOptions) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestOptions transform(@NonNull Transformation<?> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    public ImageRequestOptions optionalCenterCrop() {
        // Unlike the neighbouring overrides, this one carries no CheckResult mark, though it still
        // returns the base result cast to this type.
        return (ImageRequestOptions) super.optionalCenterCrop();
    }
}
