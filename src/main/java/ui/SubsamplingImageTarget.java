/*
 * Glide view target that shows a loaded Bitmap in a SubsamplingScaleImageView. On API 17 or later
 * it also sets a blurred copy as the view's background. Clearing and failure do nothing, so the
 * view keeps whatever it last showed.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import dalvezo.alex.bibleforchildren.view.fragments.ZoomImageFragment;

public final class SubsamplingImageTarget extends CustomViewTarget {
   private final SubsamplingScaleImageView imageView;

   public SubsamplingImageTarget(SubsamplingScaleImageView imageView) {
      super(imageView);
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      this.imageView = imageView;
   }

   @Override
   protected void onResourceCleared(Drawable placeholder) {
   }

   @Override
   public void onResourceReady(Object resource, Transition transition) {
      // The request must decode to a Bitmap; any other resource type fails this cast with
      // ClassCastException.
      showResource((Bitmap) resource, transition);
   }

   @Override
   public void onLoadFailed(Drawable errorDrawable) {
   }

   private final void showBitmap(Bitmap resource) {
      this.imageView.setImage(ImageSource.bitmap(resource));
      // Below API 17, only the sharp image is set and the background is left as it was.
      if (Build.VERSION.SDK_INT >= 17) {
         Bitmap blurred = ZoomImageFragment.BlurHelper.INSTANCE.blurBitmap(this.imageView.getContext(), resource);
         Drawable drawable = new BitmapDrawable(this.imageView.getResources(), blurred);
         this.imageView.setBackground(drawable);
      }

   }

   public void showResource(Bitmap resource, Transition transition) {
      Intrinsics.checkNotNullParameter(resource, "resource");
      this.showBitmap(resource);
   }
}
