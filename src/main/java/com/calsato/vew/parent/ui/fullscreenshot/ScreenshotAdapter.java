/*
 * RecyclerView adapter that shows one full-size screenshot per page, loading each sample through
 * Glide as a File and displaying it in a SubsamplingScaleImageView. The fragment supplies the
 * private key and then the samples; setSamples diffs the new list against the old one, so only
 * changed pages rebind. Each bind builds the load model from the sample and the key, reports the
 * bound view through SampleReadyListener and attaches the shared click listener, and recycled
 * holders release their image.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.device.Logger;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.calsato.vew.R;
import com.calsato.vew.glide.EncryptedUrlFactory;
import com.calsato.vew.glide.GlideHelper;
import com.calsato.vew.ui.history.TimelineDiffCallback;
import com.calsato.vew.ui.history.TimelineItem;

import java.io.File;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.SampleViewHolder> {

  /**
   * The EncryptedUrlFactory we'll use to build the load models for sample images.
   */
  private EncryptedUrlFactory mImageLoader;

  /**
   * The context used to load the images.
   */
  private Context mContext;

  /**
   * Passed to the URL factory on every bind; it must be set before setSamples so the first binds
   * use it.
   */
  private PrivateKey mPrivateKey;

  /**
   * The click listener we're notified about every time the view containing the image is clicked.
   */
  private View.OnClickListener mClickListener;

  /**
   * The timeline samples we're displaying.
   */
  private List<TimelineItem> mSamples = new ArrayList<>(0);

  /**
   * Called on each bind while it is set; the fragment uses it to start its shared-element
   * transition and then clears it.
   */
  private SampleReadyListener mSampleClickListener;

  /**
   * Create a new adapter to keep track of screenshots and their views.
   *
   * @param context The context we'll use to load the images.
   * @param listener The listener that will be notified about click interactions.
   * @param factory The factory that builds the load models for sample images.
   */
  public ScreenshotAdapter(Context context,  //
      View.OnClickListener listener,  //
      EncryptedUrlFactory factory) {

    mContext = context;
    mClickListener = listener;
    mImageLoader = factory;
  }

  void setSampleClickListener(SampleReadyListener sampleClickListener) {
    mSampleClickListener = sampleClickListener;
  }

  TimelineItem getSample(int index) {
    return mSamples.get(index);
  }

  void setPrivateKey(PrivateKey privateKey) {
    mPrivateKey = privateKey;
  }

  void setSamples(List<TimelineItem> samples) {

    if (samples == null) {
      return;
    }

    // The old list is diffed before the field is replaced, and the new list is kept by reference,
    // so the next diff compares against this same object.
    DiffUtil.calculateDiff(new TimelineDiffCallback(mSamples, samples)) //
        .dispatchUpdatesTo(this);

    mSamples = samples;
  }

  @Override public ScreenshotAdapter.SampleViewHolder onCreateViewHolder(ViewGroup group, int viewType) {

    View view = LayoutInflater.from(group.getContext()).inflate(R.layout.list_fullscreen, group, false);

    return new SampleViewHolder(view);
  }

  @Override public void onViewRecycled(SampleViewHolder holder) {
    // Frees the image held by the SubsamplingScaleImageView when a page is recycled.
    holder.recycleImage();
  }

  @Override public void onBindViewHolder(SampleViewHolder holder, int index) {

    if (index > mSamples.size()) {
      return;
    }

    holder.bind(mSamples.get(index));
  }

  @Override public int getItemCount() {
    return mSamples.size();
  }

  /**
   * Glide target that hands the downloaded file to SubsamplingScaleImageView as a file URI, so the
   * view can decode the image in tiles instead of receiving one full bitmap.
   */
  static class ImageTarget extends com.bumptech.glide.request.target.CustomViewTarget<SubsamplingScaleImageView, File> {

    ImageTarget(SubsamplingScaleImageView view) {
      super(view);
    }

    @Override public void onLoadFailed(Drawable errorDrawable) {}

    @Override public void onResourceReady(File resource,
        Transition<? super File> transition) {

      getView().setImage(ImageSource.uri(Uri.fromFile(resource)));
    }

    @Override protected void onResourceLoading(Drawable placeholder) {

      // Only bitmap placeholders can be shown as a cached bitmap; any other drawable is logged and
      // the view is left as it is.
      if (!(placeholder instanceof BitmapDrawable)) {
        Logger.warn("received placeholder that was not a BitmapDrawable");
        return;
      }

      getView().setImage(ImageSource.cachedBitmap(((BitmapDrawable) placeholder).getBitmap()));
    }

    @Override protected void onResourceCleared(Drawable placeholder) {}
  }

  class SampleViewHolder extends RecyclerView.ViewHolder {

    private SubsamplingScaleImageView mImageView;

    SampleViewHolder(View itemView) {

      super(itemView);

      mImageView = (SubsamplingScaleImageView) itemView.findViewById(R.id.iv_sample);
    }

    void recycleImage() {
      mImageView.recycle();
    }

    /**
     * Display the supplied timeline sample.
     *
     * @param item The timeline item to display.
     */
    void bind(final TimelineItem item) {

      GlideUrl url = mImageLoader.loadSample(item, mPrivateKey);

      String sampleId = item.getRecord().getToken();
      int screenIndex = item.getPosition();

      // DATA caches the downloaded source on disk and the memory cache is skipped, so revisiting a
      // page reads the file back from disk.
      GlideHelper.getRequestManager(mContext)
          .asFile()
          .placeholder(R.drawable.ic_logo)
          .load((Object) url)
          .diskCacheStrategy(DiskCacheStrategy.DATA)
          .skipMemoryCache(true)
          .into(new ImageTarget(mImageView));

      if (mSampleClickListener != null) {
        // Reported right after the load is started, not when the image arrives, with the ids the
        // fragment compares against its arguments.
        mSampleClickListener.onSampleReady(sampleId, screenIndex, mImageView);
      }

      mImageView.setOnClickListener(mClickListener);
    }
  }

  interface SampleReadyListener {
    void onSampleReady(String sampleId, int screenIndex, View sampleView);
  }
}
