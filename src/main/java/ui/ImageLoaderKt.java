/*
 * Two Glide helpers. loadImage preloads a URL into Glide's caches with no view and reports the
 * outcome through its callbacks. loadFileInto shows a local File in an ImageView, optionally
 * cross-fading, and calls one optional callback whether the load succeeds or fails.
 * loadFileInto$default fills omitted Kotlin arguments from a bitmask before delegating.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public abstract class ImageLoaderKt {
   public static final void loadImage(final Context context, String url, final Function0 onLoadingFinished, final Function1 onLoadError) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(onLoadingFinished, "onLoadingFinished");
      Intrinsics.checkNotNullParameter(onLoadError, "onLoadError");
      // Both handlers return false, so Glide still carries on with its usual handling of the
      // resource or error.
      final RequestListener listener = new RequestListener() {
         @Override
         public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            if (e == null) {
               // A failure without an exception throws here instead of reaching onLoadError.
               throw new IllegalStateException("GlideException is null");
            } else {
               onLoadError.invoke(e);
               return false;
            }
         }

         @Override
         public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            // Casts the untyped resource to Drawable, the type this request loads.
            return this.resourceReady((Drawable)resource, model, target, dataSource, isFirstResource);
         }

         public boolean resourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            // onLoadingFinished takes no arguments, while onLoadError receives the GlideException.
            onLoadingFinished.invoke();
            return false;
         }
      };
      // DATA caches only the unmodified source on disk, and dontAnimate turns off the transition.
      BaseRequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA).dontAnimate();
      Intrinsics.checkNotNullExpressionValue(options, "dontAnimate(...)");
      final RequestOptions requestOptions = (RequestOptions)options;
      Uri uri = Uri.parse(url);
      // No view is given. The outcome reaches the caller only through the two callbacks, which a
      // preload (unlike submit) runs on the main thread.
      Glide.with(context).load(uri).apply(requestOptions).listener(listener).preload();
   }

   public static final void loadFileInto(ImageView view, File file, boolean crossFade, final Function0 onLoaded) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(file, "file");
      // AUTOMATIC lets Glide pick the disk cache strategy from the data source.
      RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC);
      Intrinsics.checkNotNullExpressionValue(requestOptions, "diskCacheStrategyOf(...)");
      // Uses the application context, so the request is not tied to the hosting activity's
      // lifecycle.
      RequestBuilder requestBuilder = Glide.with(view.getContext().getApplicationContext()).load(file);
      Intrinsics.checkNotNullExpressionValue(requestBuilder, "load(...)");
      if (crossFade) {
         requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
      }

      requestBuilder.apply(requestOptions).listener(new RequestListener() {
         @Override
         public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
            // A failure runs the same callback as a success, so the caller learns only that
            // loading ended.
            Function0 callback = onLoaded;
            if (callback != null) {
               callback.invoke();
            }

            return false;
         }

         @Override
         public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            return this.resourceReady((Drawable)resource, model, target, dataSource, isFirstResource);
         }

         public boolean resourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            Function0 callback = onLoaded;
            if (callback != null) {
               callback.invoke();
            }

            return false;
         }
      }).into(view);
   }

   /**
    * Bit 2 marks an omitted crossFade, which defaults to true. Bit 4 marks an omitted onLoaded,
    * which becomes a no-op. A mask of 6 gives both defaults.
    */
   public static void loadFileInto$default(ImageView view, File file, boolean crossFade, Function0 onLoaded, int mask, Object marker) {
      if ((mask & 2) != 0) {
         crossFade = true;
      }

      if ((mask & 4) != 0) {
         onLoaded = () -> loadFileInto$lambda$0();
      }

      loadFileInto(view, file, crossFade, onLoaded);
   }

   /**
    * The default onLoaded body does nothing and returns Unit.
    */
   private static final Unit loadFileInto$lambda$0() {
      return Unit.INSTANCE;
   }
}
