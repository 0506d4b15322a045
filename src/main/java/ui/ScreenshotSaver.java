/*
 * Saves a Bitmap as a PNG in the app's external Pictures directory. It returns a Single that does
 * the writing on the io scheduler and delivers the File, or an error, on the main thread. Nothing
 * is written until the Single is subscribed, and each subscription writes a new file.
 * getPictureFile resolves a name in the same directory, and three fixed key strings are exposed
 * both statically and through Companion.
 */
package ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import app.schedule.MainThreadScheduler;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class ScreenshotSaver {
   public static final ScreenshotSaver.Companion Companion = new ScreenshotSaver.Companion((DefaultConstructorMarker)null);
   private static final String photoFileNameKey = "photo_file_name";
   private static final String chapterIdKey = "book_chapter_id";
   private static final String chapterNameKey = "book_chapter_name";
   private final Context context;

   public ScreenshotSaver(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public final Single saveScreenshot(final Bitmap screenShot, final String chapterName) {
      Intrinsics.checkNotNullParameter(screenShot, "screenShot");
      Intrinsics.checkNotNullParameter(chapterName, "chapterName");

      Single source = (new Single(){
         @Override
         protected void subscribeActual(SingleObserver observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            Random rand = new Random();
            if (ScreenshotSaver.this.checkExternalStorage()) {
               FileOutputStream fOut = null;

               try {
                  // The name is chapterName, an underscore and a random non-negative int, so
                  // "Creation_4821" becomes Creation_4821.png.
                  String fileName = chapterName + "_" + rand.nextInt(Integer.MAX_VALUE);
                  File imageFile = new File(ScreenshotSaver.this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".png");
                  fOut = new FileOutputStream(imageFile);
                  // PNG is lossless, so the quality value 100 is ignored. A false return is turned
                  // into an IOException and reported through onError.
                  if (!screenShot.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                     throw new IOException("Нет возможности создать файл");
                  }
                  // onSuccess is signalled before the finally block flushes and closes the stream.
                  observer.onSuccess(imageFile);
               } catch (IOException ex) {
                  observer.onError(ex);
               } finally {
                  if (fOut != null) {
                     try {
                        fOut.flush();
                        fOut.close();
                     } catch (IOException ex) {
                        observer.onError(ex);
                     }
                  }
               }
            } else {
               // When storage is not mounted, the Single errors without touching the file system.
               observer.onError(new Throwable("Нет возможности создать файл"));
            }
         }
      }).subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.mainThread());
      Intrinsics.checkNotNullExpressionValue(source, "observeOn(...)");
      return source;
   }

   private final boolean checkExternalStorage() {
      // Compares with the literal value of Environment.MEDIA_MOUNTED; areEqual tolerates a null
      // state.
      return Intrinsics.areEqual("mounted", Environment.getExternalStorageState());
   }

   public final File getPictureFile(String fileName) {
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      File picturesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      // Returns null when the external files directory is unavailable. The file itself need not
      // exist.
      return picturesDir == null ? null : new File(picturesDir, fileName);
   }

   public static final String getPhotoFileNameKey() {
      return photoFileNameKey;
   }

   public static final String getChapterIdKey() {
      return chapterIdKey;
   }

   public static final String getChapterNameKey() {
      return chapterNameKey;
   }

   public static final class Companion {
      private Companion() {
      }

      public final String getPhotoFileNameKey() {
         return ScreenshotSaver.getPhotoFileNameKey();
      }

      public final String getChapterIdKey() {
         return ScreenshotSaver.getChapterIdKey();
      }

      public final String getChapterNameKey() {
         return ScreenshotSaver.getChapterNameKey();
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
