/*
 * Glide request builder whose fluent methods return VewRequestBuilder, so chained calls keep this
 * type. Most overrides call the superclass and cast its result. transition, addListener and load
 * call the superclass and return this. Two extra names, applyDefaults and withListener, wrap
 * centerCrop and listener.
 */
package com.calsato.vew.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class VewRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    VewRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The cast assumes the superclass returns either this builder or a clone of it, both of this
     * runtime class; the same holds for every cast below.
     */
    @Override
    public VewRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (VewRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public VewRequestBuilder<TranscodeType> optionalCenterInside() {
        return (VewRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public VewRequestBuilder<TranscodeType> optionalFitCenter() {
        return (VewRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public VewRequestBuilder<TranscodeType> useAnimationPool(boolean diskCacheable) {
        return (VewRequestBuilder<TranscodeType>) super.useAnimationPool(diskCacheable);
    }

    /**
     * Named wrapper over centerCrop() of the superclass, returning the narrowed type.
     */
    public VewRequestBuilder<TranscodeType> applyDefaults() {
        return (VewRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Named wrapper over listener(listener), so callers get a VewRequestBuilder back without a cast.
     */
    public VewRequestBuilder<TranscodeType> withListener(RequestListener<TranscodeType> listener) {
        return (VewRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @Override
    public VewRequestBuilder<TranscodeType> clone() {
        // super.clone keeps the runtime class, which is why this cast holds.
        return (VewRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public VewRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Glide expects a fraction of the target size between 0 and 1.
        return (VewRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public VewRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (VewRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public VewRequestBuilder<TranscodeType> priority(Priority priority) {
        return (VewRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public VewRequestBuilder<TranscodeType> error(int errorPlaceHolder) {
        return (VewRequestBuilder<TranscodeType>) super.error(errorPlaceHolder);
    }

    @Override
    public VewRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // Passing true makes this request neither read from nor write to the memory cache.
        return (VewRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public VewRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Fixes the load size in pixels instead of waiting for the target's size.
        return (VewRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public VewRequestBuilder<TranscodeType> signature(Key signature) {
        // The signature becomes part of the cache key, so changing it forces a fresh load for the
        // same model.
        return (VewRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public <Y> VewRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (VewRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public VewRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (VewRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public VewRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (VewRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public VewRequestBuilder<TranscodeType> transform(Transformation<Bitmap> options) {
        return (VewRequestBuilder<TranscodeType>) super.transform(options);
    }

    @Override
    public VewRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> other) {
        return (VewRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    public VewRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The result of super.transition is dropped and this is returned, so the builder is
        // changed in place.
        super.transition(transitionOptions);
        return this;
    }

    @Override
    public VewRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Appends to the listener list, unlike withListener, which goes through listener and
        // replaces the list.
        super.addListener(requestListener);
        return this;
    }

    @Override
    public VewRequestBuilder<TranscodeType> load(Object model) {
        // The model's class picks the loader, so an EncryptedGlideUrl passed here reaches the
        // decrypting loader.
        super.load(model);
        return this;
    }

}
