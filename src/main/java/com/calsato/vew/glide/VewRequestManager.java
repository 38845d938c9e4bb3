package com.calsato.vew.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager that hands out VewRequestBuilder and VewRequestOptions, so the casts in
 * GlideHelper and in the builder accessors hold.
 */
public class VewRequestManager extends RequestManager {
    public VewRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public VewRequestBuilder<Bitmap> d() {
        // The casts depend on the superclass creating its builders through a(Class) below.
        return (com.calsato.vew.glide.VewRequestBuilder<Bitmap>) super.d();
    }

    @Override
    public VewRequestBuilder<Drawable> e() {
        return (com.calsato.vew.glide.VewRequestBuilder<Drawable>) super.e();
    }

    public VewRequestBuilder<File> asFile() {
        return (com.calsato.vew.glide.VewRequestBuilder<File>) super.f();
    }

    public VewRequestBuilder<Drawable> loadModel(Object model) {
        return (com.calsato.vew.glide.VewRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void a(RequestOptions options) {
        if (options instanceof VewRequestOptions) {
            super.a(options);
        } else {
            super.a(new VewRequestOptions().apply(options));
        }
    }

    @Override
    public <ResourceType> VewRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        return new VewRequestBuilder<>(this.d, this, resourceClass, this.e);
    }
}
