/*
 * Loads avatar images into ImageViews through Glide, using a schedule's decoded bitmap when there
 * is one and the default avatar drawable otherwise. Every load is center-cropped, given rounded
 * corners and cross-faded in. Results skip the disk cache, and the signature key decides which
 * memory-cached result a request may reuse.
 */
package com.calsato.vew.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.device.Logger;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.calsato.vew.R;
import com.calsato.vew.glide.GlideHelper;
import com.calsato.vew.repository.ListItemHolder;

public class ImageLoader {

	public static void loadAvatar(ListItemHolder item, ImageView imageView, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerTransform) {
		if(item.getSchedule() == null) {
			Logger.debug("loading default image");
			loadDefaultAvatar(imageView, cornerTransform);
		} else {
			Logger.debug("loading image: " + item.getSchedule().getCreatedAt() + " -> " + imageView);
			Bitmap bmp = item.getSchedule().decodeBitmap();
			// The creation timestamp is the cache key, so requests with equal createdAt values
			// match the same memory cache entry.
			long imageKey = item.getSchedule().getCreatedAt();
			loadInto(bmp, imageView, cornerTransform, new com.bumptech.glide.signature.ObjectKey(imageKey));
		}
	}

	public static void loadDefaultAvatar(ImageView imageView, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerTransform) {
		loadInto(null, imageView, cornerTransform,
				new com.bumptech.glide.signature.ObjectKey(R.drawable.ic_default_avatar));
	}

	public static void loadBitmap(Bitmap bitmap, ImageView imageView, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerTransform) {
		loadInto(bitmap, imageView, cornerTransform,
				new com.bumptech.glide.signature.ObjectKey(bitmap));
	}

	private static void loadInto(Bitmap bmp, ImageView into, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerTransform, Key cacheOptions) {
		// getDimension returns pixels as a float and the cast truncates it, so 12.75px becomes a
		// 12px radius.
		int radius = getCornerRadius(into.getContext());
		// A null bitmap falls back to the default drawable. CenterCrop runs before the corner
		// rounding, so the corners are cut on the final frame. A margin of 0 means no inset, and
		// the caller's cornerType picks which corners are rounded.
		GlideHelper.getRequestManagerFor(into)
				.load(bmp != null ? bmp : R.drawable.ic_default_avatar)
				.centerCrop()
				.transform(new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0, cornerTransform)))
				.signature(cacheOptions) // cache/memory key
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
				.into(into);
	}

    public static void cancelLoad(ImageView imageView) {
		// Cancels this view's request and clears the image it currently shows.
		GlideHelper.getRequestManagerFor(imageView).clear(imageView);
    }

	private static int getCornerRadius(Context context) {
		return (int) context.getResources().getDimension(R.dimen.card_corner_radius);
	}
}
