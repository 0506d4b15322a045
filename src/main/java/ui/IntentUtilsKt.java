/*
 * Two Activity helpers. One pulls a chapter name out of the title resource. The other starts an
 * Activity and turns a missing handler into an optional callback.
 */
package ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import res.ArrayResources;

public abstract class IntentUtilsKt {
   /**
    * A null context gives "". chapterIndex is a 0-based index into the titles array; outside it, an
    * ArrayIndexOutOfBoundsException is thrown.
    */
   public static final String getChapterTitle(Context context, int chapterIndex) {
      Resources resources = context != null ? context.getResources() : null;
      if (resources != null) {
         String[] titles = resources.getStringArray(ArrayResources.chapterTitles);
         if (titles != null) {
            String title = titles[chapterIndex];
            // Follows the same rule as ChapterRepository.getChapterName: the text from the first
            // space on, space included. A title with no space throws
            // StringIndexOutOfBoundsException.
            int nameStart = StringsKt.indexOf((CharSequence)title, " ", 0, false);
            String name = title.substring(nameStart);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            if (name != null) {
               return name;
            }
         }
      }

      return "";
   }

   public static final void startActivitySafely(Activity activity, Intent intent, Function0 onFailure) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(intent, "intent");

      // Only ActivityNotFoundException is caught. With no onFailure it is swallowed silently, and
      // any other exception propagates.
      try {
         ContextCompat.startActivity(activity, intent, (Bundle)null);
      } catch (ActivityNotFoundException e) {
         if (onFailure != null) {
            onFailure.invoke();
         }

      }

   }

   /**
    * Bit 2 marks an omitted onFailure, which defaults to null.
    */
   public static void startActivitySafely$default(Activity activity, Intent intent, Function0 onFailure, int mask, Object marker) {
      if ((mask & 2) != 0) {
         onFailure = null;
      }

      startActivitySafely(activity, intent, onFailure);
   }
}
