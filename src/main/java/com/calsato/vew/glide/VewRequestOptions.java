/*
 * Glide request options whose chained setters return VewRequestOptions, so option chains keep this
 * type. Each override calls the superclass and narrows the result with a cast, except lock, which
 * returns this directly. A locked instance takes no further changes unless auto-clone is on.
 */
package com.calsato.vew.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class VewRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public VewRequestOptions lock() {
        // After lock, setters on this instance throw unless auto-clone is on; call clone first to
        // get a mutable copy.
        super.lock();
        return this;
    }

    @Override
    public VewRequestOptions optionalCenterCrop() {
        return (VewRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public VewRequestOptions optionalCenterInside() {
        return (VewRequestOptions) super.optionalCenterInside();
    }

    @Override
    public VewRequestOptions optionalFitCenter() {
        return (VewRequestOptions) super.optionalFitCenter();
    }

    @Override
    public VewRequestOptions useAnimationPool(boolean diskCacheable) {
        return (VewRequestOptions) super.useAnimationPool(diskCacheable);
    }

    @Override
    public VewRequestOptions clone() {
        // super.clone keeps the runtime class, which makes this cast hold.
        return (VewRequestOptions) super.clone();
    }

    @Override
    public VewRequestOptions sizeMultiplier(float sizeMultiplier) {
        // A fraction of the target size, expected between 0 and 1.
        return (VewRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public VewRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        // Chooses which data, source or transformed, Glide writes to disk and reads back.
        return (VewRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public VewRequestOptions priority(Priority priority) {
        return (VewRequestOptions) super.priority(priority);
    }

    @Override
    public VewRequestOptions error(int errorPlaceHolder) {
        return (VewRequestOptions) super.error(errorPlaceHolder);
    }

    @Override
    public VewRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (VewRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public VewRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height in pixels to load at, instead of the target's size.
        return (VewRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public VewRequestOptions signature(Key signature) {
        return (VewRequestOptions) super.signature(signature);
    }

    @Override
    public <Y> VewRequestOptions set(Option<Y> option, Y value) {
        return (VewRequestOptions) super.set(option, value);
    }

    @Override
    public VewRequestOptions decode(Class<?> resourceClass) {
        return (VewRequestOptions) super.decode(resourceClass);
    }

    @Override
    public VewRequestOptions downsample(DownsampleStrategy strategy) {
        return (VewRequestOptions) super.downsample(strategy);
    }

    @Override
    public VewRequestOptions transform(Transformation<Bitmap> options) {
        return (VewRequestOptions) super.transform(options);
    }

    @Override
    public VewRequestOptions apply(BaseRequestOptions<?> other) {
        // Copies the settings of other onto this instance; VewRequestManager uses this to convert
        // plain options.
        return (VewRequestOptions) super.apply(other);
    }

    @Override
    public VewRequestOptions autoClone() {
        // With auto-clone on, a later setter on a locked instance works on a clone and returns
        // that clone; the cast holds because the clone keeps this class.
        return (VewRequestOptions) super.autoClone();
    }

}
