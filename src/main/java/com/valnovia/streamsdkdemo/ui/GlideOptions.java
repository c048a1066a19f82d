/*
 * Extends Glide's RequestOptions so that every setter in a chain still returns GlideOptions. Each
 * static ...Of factory starts from a new instance and calls the matching setter. Each instance
 * setter calls the superclass and casts the result back. Six option sets that take no arguments
 * (four fit and crop transforms, no transformation and no animation) are built on first request,
 * kept in static fields and shared by all callers.
 */
package com.valnovia.streamsdkdemo.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls all return GlideOptions; GlideRequests stores its default
 * options as this type.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
    // The shared transform and animation options are built once and auto-cloned, so a caller that
    // changes them gets a copy instead of changing the shared instance.
    private static GlideOptions fitCenterTransform0;

    private static GlideOptions centerInsideTransform1;

    private static GlideOptions centerCropTransform2;

    private static GlideOptions circleCropTransform3;

    private static GlideOptions noTransformation4;

    private static GlideOptions noAnimation5;

    @CheckResult @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        // Scales the target size before decoding: 0.5 with a 400x300 target loads at 200x150.
        return new GlideOptions().sizeMultiplier(value);
    }

    @CheckResult @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        // The strategy decides what is written to disk; for example, DiskCacheStrategy.NONE stores
        // neither the source data nor the decoded resource.
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @CheckResult @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        // Drawable shown in the target while the load runs; null shows none.
        return new GlideOptions().placeholder(drawable);
    }

    @CheckResult @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int id) {
        return new GlideOptions().placeholder(id);
    }

    @CheckResult @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        // Drawable shown in the target when the load fails.
        return new GlideOptions().error(drawable);
    }

    @CheckResult @NonNull
    public static GlideOptions errorOf(@DrawableRes int id) {
        return new GlideOptions().error(id);
    }

    @CheckResult @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    @CheckResult @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0) int width,
            @IntRange(from = 0) int height) {
        // Target size in pixels, used in place of the view's measured size; overrideOf(100, 200)
        // loads 100 wide and 200 high.
        return new GlideOptions().override(width, height);
    }

    @CheckResult @NonNull
    public static GlideOptions overrideOf(@IntRange(from = 0) int size) {
        // One value for both sides, so overrideOf(150) equals overrideOf(150, 150).
        return new GlideOptions().override(size);
    }

    @CheckResult @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        // The key becomes part of the cache key, so a new key misses entries stored under an old
        // one.
        return new GlideOptions().signature(key);
    }

    @CheckResult @NonNull
    public static GlideOptions fitCenterTransform() {
        if (GlideOptions.fitCenterTransform0 == null) {
            // The null check makes the first call build the instance; every later call returns
            // that same object.
            GlideOptions.fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return GlideOptions.fitCenterTransform0;
    }

    @CheckResult @NonNull
    public static GlideOptions centerInsideTransform() {
        if (GlideOptions.centerInsideTransform1 == null) {
            GlideOptions.centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
        }
        return GlideOptions.centerInsideTransform1;
    }

    @CheckResult @NonNull
    public static GlideOptions centerCropTransform() {
        if (GlideOptions.centerCropTransform2 == null) {
            GlideOptions.centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return GlideOptions.centerCropTransform2;
    }

    @CheckResult @NonNull
    public static GlideOptions circleCropTransform() {
        if (GlideOptions.circleCropTransform3 == null) {
            GlideOptions.circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
        }
        return GlideOptions.circleCropTransform3;
    }

    @CheckResult @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // A single bitmap transformation, applied to bitmap-backed results.
        return new GlideOptions().transform(transformation);
    }

    @CheckResult @NonNull
    public static GlideOptions noTransformation() {
        if (GlideOptions.noTransformation4 == null) {
            // dontTransform clears every transformation, including the one an ImageView's scale
            // type would otherwise add.
            GlideOptions.noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return GlideOptions.noTransformation4;
    }

    @CheckResult @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T t) {
        // Sets one typed option value; T makes the value's type match the option's type.
        return new GlideOptions().set(option, t);
    }

    @CheckResult @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        // The resource class the load must decode to, for example Bitmap.class.
        return new GlideOptions().decode(clazz);
    }

    @CheckResult @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        // For example, DecodeFormat.PREFER_RGB_565 prefers 2 bytes per pixel, where ARGB_8888 uses
        // 4.
        return new GlideOptions().format(format);
    }

    @CheckResult @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long value) {
        // Time of the video frame to decode, in microseconds.
        return new GlideOptions().frame(value);
    }

    @CheckResult @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @CheckResult @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
        // Timeout for the network load, in milliseconds.
        return new GlideOptions().timeout(value);
    }

    @CheckResult @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
        // Quality from 0 to 100 used when bitmaps are re-encoded for the disk cache; lossless
        // formats such as PNG ignore it.
        return new GlideOptions().encodeQuality(value);
    }

    @CheckResult @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    @CheckResult @NonNull
    public static GlideOptions noAnimation() {
        if (GlideOptions.noAnimation5 == null) {
            // Same build-once pattern as the other shared option sets.
            GlideOptions.noAnimation5 = new GlideOptions().dontAnimate().autoClone();
        }
        return GlideOptions.noAnimation5;
    }

    // Every override below only narrows the return type. The cast holds because the superclass
    // returns this same object or a clone of it, and cloning keeps the runtime class.
    @NonNull @CheckResult @Override
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @NonNull @CheckResult @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // With true, source loads run on a pool with no thread limit instead of the size-limited
        // one.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull @CheckResult @Override
    public GlideOptions useAnimationPool(boolean flag) {
        // With true, frames of animated resources are decoded on their own executor.
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @NonNull @CheckResult @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        // With true, the load fails instead of fetching from the source when neither cache holds
        // the resource.
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull @CheckResult @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull @CheckResult @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull @CheckResult @Override
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull @CheckResult @Override
    public GlideOptions placeholder(@DrawableRes int id) {
        return (GlideOptions) super.placeholder(id);
    }

    @NonNull @CheckResult @Override
    public GlideOptions fallback(@Nullable Drawable drawable) {
        // The fallback drawable is shown when the model is null; the error drawable is shown when
        // a load fails.
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull @CheckResult @Override
    public GlideOptions fallback(@DrawableRes int id) {
        return (GlideOptions) super.fallback(id);
    }

    @NonNull @CheckResult @Override
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @NonNull @CheckResult @Override
    public GlideOptions error(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @NonNull @CheckResult @Override
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // Theme used to resolve the placeholder, error and fallback resource ids.
        return (GlideOptions) super.theme(theme);
    }

    @NonNull @CheckResult @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        // With true, the load bypasses the memory cache; the disk cache is not affected.
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @NonNull @CheckResult @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @NonNull @CheckResult @Override
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @NonNull @CheckResult @Override
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @CheckResult @Override
    public GlideOptions clone() {
        // The clone is a separate copy that is unlocked and not auto-cloned, so changing it leaves
        // the source unchanged.
        return (GlideOptions) super.clone();
    }

    @NonNull @CheckResult @Override
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return (GlideOptions) super.set(option, y);
    }

    @NonNull @CheckResult @Override
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @NonNull @CheckResult @Override
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull @CheckResult @Override
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideOptions) super.encodeQuality(value);
    }

    @NonNull @CheckResult @Override
    public GlideOptions frame(@IntRange(from = 0) long value) {
        return (GlideOptions) super.frame(value);
    }

    @NonNull @CheckResult @Override
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @NonNull @CheckResult @Override
    public GlideOptions disallowHardwareConfig() {
        // Keeps bitmaps out of Bitmap.Config.HARDWARE, for code that must read or draw their
        // pixels in software.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull @CheckResult @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull @CheckResult @Override
    public GlideOptions timeout(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @NonNull @CheckResult @Override
    public GlideOptions optionalCenterCrop() {
        // The optional forms skip resource types that have no matching transformation; the plain
        // forms fail the load for those types.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull @CheckResult @Override
    public GlideOptions centerCrop() {
        // Fills the whole target and crops the overflow: 400x200 into 100x100 scales to 200x100,
        // then drops 50 pixels on each side.
        return (GlideOptions) super.centerCrop();
    }

    @NonNull @CheckResult @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull @CheckResult @Override
    public GlideOptions fitCenter() {
        // Scales so that the whole image fits inside the target: 400x200 into 100x100 becomes
        // 100x50.
        return (GlideOptions) super.fitCenter();
    }

    @NonNull @CheckResult @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull @CheckResult @Override
    public GlideOptions centerInside() {
        // Works like fitCenter but never scales up: 50x50 into 100x100 stays 50x50.
        return (GlideOptions) super.centerInside();
    }

    @NonNull @CheckResult @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull @CheckResult @Override
    public GlideOptions circleCrop() {
        // Center-crops to a square, then masks the result to a circle.
        return (GlideOptions) super.circleCrop();
    }

    @NonNull @CheckResult @Override
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SafeVarargs @SuppressWarnings("varargs") @NonNull @CheckResult @Override
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // The transformations run in the given order, each one on the previous one's output.
        return (GlideOptions) super.transform(transformations);
    }

    @SafeVarargs @SuppressWarnings("varargs") @NonNull @CheckResult @Override
    @Deprecated
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Does the same as transform with the same arguments.
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull @CheckResult @Override
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @NonNull @CheckResult @Override
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        // The class form applies only to resources of that class.
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    @NonNull @CheckResult @Override
    public <Y> GlideOptions transform(@NonNull Class<Y> clazz,
            @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }

    @NonNull @CheckResult @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @NonNull @CheckResult @Override
    public GlideOptions dontAnimate() {
        // Turns off the decoders that produce animated results, so a GIF loads as a still image.
        return (GlideOptions) super.dontAnimate();
    }

    @NonNull @CheckResult @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Values set in the given options replace the ones here; values it leaves unset keep this
        // instance's values.
        return (GlideOptions) super.apply(options);
    }

    @NonNull @Override
    public GlideOptions lock() {
        // After lock, any change to this instance throws unless autoClone is on, so a shared set
        // cannot be changed by mistake.
        return (GlideOptions) super.lock();
    }

    @NonNull @Override
    public GlideOptions autoClone() {
        // Locks this instance and makes every later setter work on a clone. Calling it on an
        // instance already locked without autoClone throws.
        return (GlideOptions) super.autoClone();
    }
}
