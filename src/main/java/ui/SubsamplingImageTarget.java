package ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import dalvezo.alex.bibleforchildren.view.fragments.PageFragment;

import w0.d_2;

public final class SubsamplingImageTarget extends d_2 {
   private final SubsamplingScaleImageView imageView;

   public SubsamplingImageTarget(SubsamplingScaleImageView imageView) {
      super(imageView);
      Intrinsics.f(imageView, "imageView");
      this.imageView = imageView;
   }

   @Override
   protected void o(Drawable placeholder) {
   }

   @Override
   public void b(Object resource, x0.b_2 transition) {
      // Glide must deliver a Bitmap here, or the cast throws.
      showResource((Bitmap) resource, transition);
   }

   @Override
   public void e(Drawable errorDrawable) {
   }

   private final void showBitmap(Bitmap resource) {
      this.imageView.setImage(ImageSource.bitmap(resource));
      // Below API 17 no blurred background is set and the old one stays. The same bitmap feeds
      // both the image and the blur.
      if (Build.VERSION.SDK_INT >= 17) {
         Bitmap blurred = PageFragment.BlurHelper.INSTANCE.blurBitmap(this.imageView.getContext(), resource);
         Drawable drawable = new BitmapDrawable(this.imageView.getResources(), blurred);
         this.imageView.setBackground(drawable);
      }

   }

   public void showResource(Bitmap resource, x0.b_2 transition) {
      Intrinsics.f(resource, "resource");
      this.showBitmap(resource);
   }
}
