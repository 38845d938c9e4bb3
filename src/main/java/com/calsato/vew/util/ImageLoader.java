package com.calsato.vew.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.device.Logger;

import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.g_2;
import com.calsato.vew.R;
import com.calsato.vew.glide.GlideHelper;
import com.calsato.vew.repository.ListItemHolder;

public class ImageLoader {

	public static void loadAvatar(ListItemHolder item, ImageView imageView, g.a.a.a.c_2.a_2 cornerTransform) {
		// With no schedule the default avatar is shown.
		if(item.getSchedule() == null) {
			Logger.debug("loading default image");
			loadDefaultAvatar(imageView, cornerTransform);
		} else {
			Logger.debug("loading image: " + item.getSchedule().getImageKey() + " -> " + imageView);
			Bitmap bmp = item.getSchedule().getBitmap();
			// The image key is the cache key, so a new key forces a fresh load instead of a cached
			// image.
			long imageKey = item.getSchedule().getImageKey();
			loadInto(bmp, imageView, cornerTransform, new com.bumptech.glide.g.b_2(imageKey));
		}
	}

	public static void loadDefaultAvatar(ImageView imageView, g.a.a.a.c_2.a_2 cornerTransform) {
		// Keyed by the drawable id, so every default avatar shares one cache entry.
		loadInto(null, imageView, cornerTransform,
				new com.bumptech.glide.g.b_2(R.drawable.ic_default_avatar));
	}

	public static void loadBitmap(Bitmap bitmap, ImageView imageView, g.a.a.a.c_2.a_2 cornerTransform) {
		// Keyed by the bitmap itself, so a different bitmap object gets its own cache entry.
		loadInto(bitmap, imageView, cornerTransform,
				new com.bumptech.glide.g.b_2(bitmap));
	}

	/**
	 * A null bitmap falls back to the default avatar drawable.
	 */
	private static void loadInto(Bitmap bmp, ImageView into, g.a.a.a.c_2.a_2 cornerTransform, f_2 cacheOptions) {
		int radius = getCornerRadius(into.getContext());
		GlideHelper.getRequestManagerFor(into)
				.a_6(bmp != null ? bmp : R.drawable.ic_default_avatar)
				.b_5()
				.a(new g_2(new com.bumptech.glide.load.c.a.g_2(), new g.a.a.a.c_2(radius, 0, cornerTransform)))
				.a(cacheOptions) // cache/memory key
				.a(s.b)
				.a_6(com.bumptech.glide.load.c.c.c_2.c())
				.a(into);
	}

    public static void cancelLoad(ImageView imageView) {
		GlideHelper.getRequestManagerFor(imageView).a(imageView);
    }

	private static int getCornerRadius(Context context) {
		// The dimension is in pixels and truncated, e.g. 12.6 becomes 12.
		return (int) context.getResources().getDimension(R.dimen.card_corner_radius);
	}
}
