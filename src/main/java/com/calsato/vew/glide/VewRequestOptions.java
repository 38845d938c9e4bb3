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

/**
 * Covariant overrides, so chained calls keep the VewRequestOptions type.
 */
public final class VewRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public VewRequestOptions O() {
        super.O();
        return this;
    }

    @Override
    public VewRequestOptions P() {
        // The casts assume the superclass returns this object or a copy of it.
        return (VewRequestOptions) super.P();
    }

    @Override
    public VewRequestOptions Q() {
        return (VewRequestOptions) super.Q();
    }

    @Override
    public VewRequestOptions R() {
        return (VewRequestOptions) super.R();
    }

    @Override
    public VewRequestOptions b(boolean diskCacheable) {
        return (VewRequestOptions) super.b(diskCacheable);
    }

    @Override
    public VewRequestOptions clone() {
        return (VewRequestOptions) super.clone();
    }

    @Override
    public VewRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (VewRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public VewRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (VewRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public VewRequestOptions priority(Priority priority) {
        return (VewRequestOptions) super.priority(priority);
    }

    @Override
    public VewRequestOptions a(int errorPlaceHolder) {
        return (VewRequestOptions) super.a(errorPlaceHolder);
    }

    @Override
    public VewRequestOptions a(boolean skipMemoryCache) {
        return (VewRequestOptions) super.a(skipMemoryCache);
    }

    @Override
    public VewRequestOptions override(int overrideWidth, int overrideHeight) {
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
    public VewRequestOptions a(Transformation<Bitmap> options) {
        return (VewRequestOptions) super.a(options);
    }

    @Override
    public VewRequestOptions apply(BaseRequestOptions<?> other) {
        return (VewRequestOptions) super.apply(other);
    }

    @Override
    public VewRequestOptions a() {
        return (VewRequestOptions) super.a();
    }

}
