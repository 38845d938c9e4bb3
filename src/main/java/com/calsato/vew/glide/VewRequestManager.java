/*
 * Request manager that makes each builder it creates a VewRequestBuilder and each stored option
 * set a VewRequestOptions. as() constructs the subclass builder directly, and the narrowed
 * asBitmap, asDrawable and asFile depend on that. setRequestOptions copies plain options onto a
 * fresh VewRequestOptions before storing them.
 */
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

public class VewRequestManager extends RequestManager {
    public VewRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public VewRequestBuilder<Bitmap> asBitmap() {
        // The casts depend on the superclass creating its builders through as(Class) below.
        return (com.calsato.vew.glide.VewRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public VewRequestBuilder<Drawable> asDrawable() {
        return (com.calsato.vew.glide.VewRequestBuilder<Drawable>) super.asDrawable();
    }

    public VewRequestBuilder<File> asFile() {
        return (com.calsato.vew.glide.VewRequestBuilder<File>) super.asFile();
    }

    public VewRequestBuilder<Drawable> loadModel(Object model) {
        // super.load builds through asDrawable, so the result is a VewRequestBuilder<Drawable>.
        return (com.calsato.vew.glide.VewRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options already of this type are stored as given.
        if (options instanceof VewRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // apply copies the settings of the given options into the new instance.
            super.setRequestOptions(new VewRequestOptions().apply(options));
        }
    }

    @Override
    public <ResourceType> VewRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new VewRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }
}
