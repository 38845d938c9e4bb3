/*
 * Keeps an image as a Base64 string, together with a title and creation time, and turns it back
 * into a Bitmap on request.
 */
package com.calsato.vew.persistence.room.entities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Thumbnail {
    private long createdAt;
    private String encodedImage;
    private String title;

    /**
     * Decodes afresh on every call, with no caching. Returns null when encodedImage is null or
     * when BitmapFactory cannot decode the bytes; Base64.decode throws IllegalArgumentException on
     * malformed input.
     */
    public Bitmap decodeBitmap() {
        Bitmap bitmap = null;
        if (encodedImage != null) {
            byte[] decoded = Base64.decode(encodedImage, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        }

        return bitmap;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public String getEncodedImage() {
        return encodedImage;
    }

    public void setEncodedImage(String encodedImage) {
        this.encodedImage = encodedImage;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
