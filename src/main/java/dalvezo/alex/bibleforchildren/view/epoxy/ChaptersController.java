/*
 * Turns a list of chapters, each with its pages, into Epoxy list rows in list order. A downloaded
 * chapter becomes a ChapterModel row whose click reports the chapter name and the number of its
 * first page. Any other chapter becomes a LockedChapterModel row whose click reports only the
 * chapter number. Click handlers read the listener field when the click happens, so a later
 * setListener, including setting null, also applies to rows already built.
 */
package dalvezo.alex.bibleforchildren.view.epoxy;

import android.view.View;

import chapter.ChapterModel;
import chapter.LockedChapterModel;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.BookChapterWithPages;
import app.model.BookPage;

public final class ChaptersController extends TypedEpoxyController<List<BookChapterWithPages>> {
    public interface ChapterListener {
        void onChapterOpened(String chapterName, int pageNumberToStart);

        void onChapterChosen(int chapterNumber);
    }

    /**
     * May be null, and then row clicks do nothing.
     */
    private ChapterListener listener;

    public ChaptersController(ChapterListener listener) {
        this.listener = listener;
    }

    public final ChapterListener getListener() {
        return listener;
    }

    public final void setListener(ChapterListener listener) {
        this.listener = listener;
    }

    /**
     * Epoxy calls this after setData; pos is the 0-based index of the chapter in the given list,
     * and it is set on both kinds of row.
     */
    protected void buildModels(List<BookChapterWithPages> chapters) {
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        int index = 0;
        Iterator iterator = chapters.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int pos = index++;
            // Index overflow guard: after Integer.MAX_VALUE items the counter wraps negative and
            // this throws instead of passing a negative position.
            if (pos < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            final BookChapterWithPages bookChapterWithPages = (BookChapterWithPages) item;
            View.OnClickListener onClickListener;
            ChapterModel chapter;
            // The download flag alone picks the row type and which listener callback the click
            // reaches.
            if (bookChapterWithPages.getChapter().isDownloaded()) {
                onClickListener = (View it) -> {
                    ChapterListener currentListener = this.listener;
                    if (currentListener != null) {
                        // A downloaded chapter must have at least one page, because the first
                        // page's number is read here when the row is clicked.
                        currentListener.onChapterOpened(
                                bookChapterWithPages.getChapter().getName(),
                                ((BookPage) bookChapterWithPages.getPagesList().get(0)).getNumber()
                        );
                    }
                };
                chapter = new ChapterModel();
                chapter.setChapterName(bookChapterWithPages.getChapter().getName());
                // The title is the chapter number as text, for example 3 becomes "3"; locked rows
                // get no title.
                chapter.setTitle(String.valueOf(bookChapterWithPages.getChapter().getNumber()));
                chapter.setPosition(pos);
                chapter.setOnClickListener(onClickListener);
                add(chapter);
            } else {
                onClickListener = (it) -> {
                    ChapterListener currentListener = this.listener;
                    if (currentListener != null) {
                        currentListener.onChapterChosen(bookChapterWithPages.getChapter().getNumber());
                    }
                };
                LockedChapterModel chapterLocked = new LockedChapterModel();
                chapterLocked.setChapterName(bookChapterWithPages.getChapter().getName());
                chapterLocked.setPosition(pos);
                chapterLocked.setOnClickListener(onClickListener);
                add(chapterLocked);
            }
        }

    }
}
