/*
 * Turns a list of book pages into an Observable that counts pages as they finish loading, and
 * reports the chapter's outcome to a ChapterStateStore. load passes each page through flatMap into
 * a per-page Observable built by createPageObservable. That Observable fetches two images in
 * sequence through ImageLoaderKt.loadImage and emits the page only when both succeed. A scan turns
 * emitted pages into a running count, and side-effect hooks mark the chapter complete or failed,
 * using the chapter number of the first page in the list.
 */
package app.reader;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import kotlin.collections.CollectionsKt;

import app.model.BookPage;

import ui.ImageLoaderKt;

public final class ChapterPageLoader implements PageFetcher {
    private final Context context;
    /**
     * Receives the chapter-level outcome: fail on any page error, complete once every page has
     * emitted.
     */
    private final ChapterStateStore downloadingManager;

    public ChapterPageLoader(Context context, ChapterStateStore downloadingManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadingManager, "downloadingManager");
        this.context = context;
        this.downloadingManager = downloadingManager;
    }

    /**
     * Prepends a single zero for numbers below 100, so 7 gives "07", 42 gives "042", and 100 or
     * more stay as they are; the result is not a fixed width.
     */
    private final String formatPageNumber(int i) {
        if (i < 100) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    private static final ObservableSource observePage(ChapterPageLoader chapterPageLoader, BookPage bookPage) {
        Intrinsics.checkNotNullParameter(bookPage, "page");
        return chapterPageLoader.createPageObservable(bookPage);
    }

    private static final ObservableSource applyMapper(Function1 mapper, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (ObservableSource) mapper.invoke(obj);
    }

    /**
     * Ignores the page and adds one, so the scan counts emissions rather than reading page data.
     */
    private static final Integer incrementCount(Integer num, BookPage bookPage) {
        Intrinsics.checkNotNullParameter(num, "t1");
        Intrinsics.checkNotNullParameter(bookPage, "<unused var>");
        return num.intValue() + 1;
    }

    private static final Integer accumulate(Function2 accumulator, Integer num, Object obj) {
        Intrinsics.checkNotNullParameter(num, "p0");
        Intrinsics.checkNotNullParameter(obj, "p1");
        return (Integer) accumulator.invoke(num, obj);
    }

    /**
     * Reads the chapter from the first page in the list, so the list is expected to be non-empty
     * and to hold the pages of one chapter.
     */
    private static final Unit handleLoadError(ChapterPageLoader chapterPageLoader, List list, Throwable th) {
        chapterPageLoader.downloadingManager.fail(((BookPage) CollectionsKt.first(list)).getChapterNumber());
        return Unit.INSTANCE;
    }

    private static final void acceptItem(Function1 consumer, Object obj) {
        consumer.invoke(obj);
    }

    private static final void markChapterLoaded(ChapterPageLoader chapterPageLoader, List list) {
        chapterPageLoader.downloadingManager.complete(((BookPage) CollectionsKt.first(list)).getChapterNumber());
    }

    private final Observable createPageObservable(BookPage bookPage) {
        // Observable.create runs the lambda once per subscriber, so each subscription starts a
        // fresh download.
        Observable pageObservable = Observable.create(emitter -> downloadPage(bookPage, this, emitter));
        Intrinsics.checkNotNullExpressionValue(pageObservable, "create(...)");
        return pageObservable;
    }

    // Loads the primary image, then the padded-number image; the page is emitted once both have loaded.
    private static final void downloadPage(BookPage bookPage, ChapterPageLoader chapterPageLoader, ObservableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        String pageNumber = String.valueOf(bookPage.getNumber());
        // For page 7, the first file name uses "7" while the second uses the padded "07".
        String paddedPageNumber = chapterPageLoader.formatPageNumber(bookPage.getNumber());
        String primaryUrl = "https://storage.example/books/chapter_" + bookPage.getChapterNumber() + "/bibpng_" + pageNumber + ".jpeg";
        String secondaryUrl = "https://storage.example/books/chapter_" + bookPage.getChapterNumber() + "/bib_en_" + paddedPageNumber + ".jpeg";
        // The second image is requested only from the success callback of the first, so the two
        // loads for a page never overlap; a failure in the first stops the chain and errors the
        // stream.
        ImageLoaderKt.loadImage(chapterPageLoader.context, primaryUrl, () -> loadSecondaryImage(emitter, chapterPageLoader, secondaryUrl, bookPage), error -> emitError(emitter, (Throwable) error));
    }

    private static final Unit emitError(ObservableEmitter emitter, Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        if (!emitter.isDisposed()) {
            emitter.onError(th);
        }
        return Unit.INSTANCE;
    }

    private static final Unit loadSecondaryImage(ObservableEmitter emitter, ChapterPageLoader chapterPageLoader, String url, final BookPage bookPage) {
        // Skips the second request if the subscriber disposed while the first image was loading.
        if (!emitter.isDisposed()) {
            ImageLoaderKt.loadImage(chapterPageLoader.context, url, () -> emitPage(emitter, bookPage), error -> emitSecondaryError(emitter, (Throwable) error));
        }
        return Unit.INSTANCE;
    }

    private static final Unit emitPage(ObservableEmitter emitter, BookPage bookPage) {
        if (!emitter.isDisposed()) {
            // Emits exactly one item and then completes, so flatMap and the downstream count treat
            // each page as one unit.
            emitter.onNext(bookPage);
            emitter.onComplete();
        }
        return Unit.INSTANCE;
    }

    private static final Unit emitSecondaryError(ObservableEmitter emitter, Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        if (!emitter.isDisposed()) {
            emitter.onError(th);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Observable load(final List pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        Observable source = Observable.fromIterable(pages);
        final Function1 pageObserver = page -> observePage(this, (BookPage) page);
        // flatMap subscribes to every page at once with no concurrency limit, so images load in
        // parallel and pages arrive in completion order, not list order.
        Observable mapped = source.flatMap(item -> applyMapper(pageObserver, item));
        Integer initial = 0;
        final Function2 counter = (index, page) -> incrementCount((Integer) index, (BookPage) page);
        // scan emits the seed 0 first, then one more per finished page; for a three-page chapter
        // the stream yields 0, 1, 2, 3.
        Observable accumulated = mapped.scan(initial, (index, item) -> accumulate(counter, (Integer) index, item)).distinctUntilChanged();
        final Function1 errorHandler = error -> handleLoadError(this, pages, (Throwable) error);
        // Any page error ends the whole stream, so one failed image marks the chapter failed;
        // completion fires only after every per-page Observable has completed.
        Observable completed = accumulated.doOnError(item -> acceptItem(errorHandler, item)).doOnComplete(() -> markChapterLoaded(this, pages));
        Intrinsics.checkNotNullExpressionValue(completed, "doOnComplete(...)");
        return completed;
    }
}
