/*
 * Builds a Book of 74 chapters and a flat page list from a string-array resource of chapter
 * titles. Each title carries its first page number between its first "." and its first space.
 * These numbers are parsed once, on first use, and consecutive numbers bound each chapter's pages.
 * The last chapter instead gets pages 237 to 239. Chapter names are the title text from its first
 * space on.
 */
package ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.content.Context;

import app.model.Book;
import app.model.BookChapter;
import app.model.BookPage;
import app.repository.ImageUrlProvider;

import res.ArrayResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ChapterRepository {
   public static final ChapterRepository.Companion Companion = new ChapterRepository.Companion((DefaultConstructorMarker)null);
   /**
    * buildChapterList reads the parsed number at index i + 1 for i up to 72, so the titles array
    * needs at least 74 entries.
    */
   private static final int chapterCount = 74;
   private final String[] chapterTitles;
   private final Lazy chapters;
   private final ImageUrlProvider imageFilesManager;
   private static String cachedString;

   public ChapterRepository(Context context, ImageUrlProvider imageFilesManager) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageFilesManager, "imageFilesManager");
      this.imageFilesManager = imageFilesManager;
      String[] titles = context.getResources().getStringArray(ArrayResources.chapterTitles);
      Intrinsics.checkNotNullExpressionValue(titles, "getStringArray(...)");
      this.chapterTitles = titles;
      // first page of each chapter: the number between "." and " " in its title
      this.chapters = LazyKt.lazy(() -> {
            String[] chapterTitles = this.chapterTitles;
            List titleList = Arrays.asList(Arrays.copyOf(chapterTitles, chapterTitles.length));
            ArrayList startPages = new ArrayList();
            int size = titleList.size();

            for(int index = 0; index < size; ++index) {
               Object title = titleList.get(index);
               Intrinsics.checkNotNullExpressionValue(title, "get(...)");
               String titleText = (String)title;
               Object titleForDot = titleList.get(index);
               Intrinsics.checkNotNullExpressionValue(titleForDot, "get(...)");
               // For "1.12 Creation" the dot is at 1 and the space at 4, so substring(2, 4) yields
               // "12". A title without a space throws StringIndexOutOfBoundsException, and a
               // non-numeric slice throws NumberFormatException.
               int numberStart = StringsKt.indexOf((CharSequence)titleForDot, ".", 0, false);
               ++numberStart;

               Object titleForSpace = titleList.get(index);
               Intrinsics.checkNotNullExpressionValue(titleForSpace, "get(...)");
               String number = titleText.substring(numberStart, StringsKt.indexOf((CharSequence)titleForSpace, " ", 0, false));
               Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
               startPages.add(Integer.parseInt(number));
            }

            return startPages;
      });
   }

   private final ArrayList getChapters() {
      // The first call runs the parsing lambda; later calls return the same list.
      return (ArrayList)this.chapters.getValue();
   }

   /**
    * Keeps the leading space, so "1.12 Creation" gives " Creation".
    */
   private final String getChapterName(int index) {
      String title = this.chapterTitles[index];
      int nameStart = StringsKt.indexOf((CharSequence)title, " ", 0, false);
      String name = title.substring(nameStart);
      Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
      return name;
   }

   public final Book buildChapterList() {
      ArrayList chapterNumbers = this.getChapters();
      ArrayList chapterList = new ArrayList();
      ArrayList pageList = new ArrayList();
      int i = 0;

      for(int count = chapterCount; i < count; ++i) {
         // The first chapter is always marked available; later ones are marked available only when
         // the bundled assets are.
         boolean allImagesAvailable = this.imageFilesManager.isBundledAssetAvailable() || i < 1;
         boolean isFirst;
         int pageNumber;
         if (i == chapterCount - 1) {
            // IntRange is inclusive, so the last chapter gets pages 237, 238 and 239 whatever
            // number its title holds.
            for(Iterator lastPages = (new IntRange(237, 239)).iterator(); lastPages.hasNext(); pageList.add(new BookPage(pageNumber, i + 1, allImagesAvailable, this.getChapterName(i)))) {
               pageNumber = ((IntIterator)lastPages).nextInt();
            }
         } else {
            Object boundary = chapterNumbers.get(i);
            Intrinsics.checkNotNullExpressionValue(boundary, "get(...)");
            int first = ((Number)boundary).intValue();
            boundary = chapterNumbers.get(i + 1);
            Intrinsics.checkNotNullExpressionValue(boundary, "get(...)");
            int nextFirst = ((Number)boundary).intValue();
            // The range is half-open: starts of 12 and 15 give pages 12, 13 and 14. A next start
            // that is not above the current one gives no pages.
            Iterator pages = RangesKt.until(first, nextFirst).iterator();

            while(pages.hasNext()) {
               pageNumber = ((IntIterator)pages).nextInt();
               pageList.add(new BookPage(pageNumber, i + 1, allImagesAvailable, this.getChapterName(i)));
            }
         }

         BookChapter chapter;
         // Only the first chapter is flagged as first.
         if (i == 0) {
            isFirst = true;
         } else {
            isFirst = false;
         }

         // Chapter numbers are 1-based, matching the chapter number stored in each BookPage.
         chapter = new BookChapter(i + 1, this.getChapterName(i), allImagesAvailable, isFirst);
         chapterList.add(chapter);
      }

      return new Book(chapterList, pageList);
   }

   public static final class Companion {
      private Companion() {
      }

      public final String getCachedString() {
         return ChapterRepository.cachedString;
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
