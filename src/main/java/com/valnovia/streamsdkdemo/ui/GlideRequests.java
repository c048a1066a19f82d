/*
 * Lifecycle-bound Glide request manager that hands out GlideRequest builders instead of plain
 * RequestBuilders. The as method is the factory behind the typed entry points, so asBitmap, asGif,
 * asDrawable, the load calls and the download calls can cast what the superclass returns to
 * GlideRequest. setRequestOptions upgrades incoming defaults to GlideOptions, so every default set
 * through this manager is stored as that type.
 */
package com.valnovia.streamsdkdemo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out GlideRequest builders and GlideOptions defaults
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds the request from this manager and its inherited Glide and context fields;
     * as(Bitmap.class) gives a GlideRequest<Bitmap>.
     */
    @NonNull @Override public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Merges the options into the current defaults, while setDefaultRequestOptions below replaces
     * them; both lock like the superclass so defaults change under this manager's lock.
     */
    @NonNull @Override public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull @Override public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The listener is attached to each request this manager starts, besides any per-request
     * listener.
     */
    @NonNull @Override public GlideRequests addDefaultRequestListener(
            @Nullable RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * The cast holds because the superclass builds the request through the overridden as.
     */
    @NonNull @CheckResult @Override public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull @CheckResult @Override public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload starts a Drawable request and then sets the model on it.
     */
    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(
            @RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation") @NonNull @CheckResult @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull @CheckResult @Override public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Gives a File request using Glide's download-only options; download below also sets the model
     * on it.
     */
    @NonNull @CheckResult @Override public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull @CheckResult @Override public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull @CheckResult @Override public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Called by the superclass when defaults are set or applied. For example,
     * setDefaultRequestOptions(new RequestOptions().centerCrop()) stores a GlideOptions that
     * carries centerCrop.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Already the right type, so it is stored without copying.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Copies the plain options onto a fresh GlideOptions so the stored defaults keep the
            // subtype.
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

}
