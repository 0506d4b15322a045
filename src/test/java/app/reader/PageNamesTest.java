/*
 * Tests page image addressing and chapter downloading as AppProvidersModule and AppModule build
 * them. The first test checks that ImageUrlProvider names pages after the current LocaleManager
 * language, serving low page numbers from bundled assets and higher ones from chapter folders. The
 * second swaps Glide's network loading for ServedPages, which records each requested URL and
 * answers with a tiny PNG, then runs the PageFetcher over one page and checks the progress values,
 * the names tried and the final ChapterState. Glide is torn down after each test so the prepended
 * loader does not carry into the next.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import app.model.BookPage;
import app.repository.ImageUrlProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import di2.AppModule;
import di2.AppProvidersModule;

import io.reactivex.observers.TestObserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import locale.LocaleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets Bitmap.compress produce real PNG bytes that Glide can decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageNamesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down drops the registry change made in the
        // second test.
        Glide.tearDown();
    }

    @Test
    public void pageNamesFollowTheLanguageAndLowPagesStayInTheAssets() {
        LocaleManager.init(app, "en");
        ImageUrlProvider urls = new AppProvidersModule().createImageFilesManager(app);
        // Page 5 resolves to an android_asset URL, while pages 7 and 123 end in chapter_N folders,
        // so the cut between asset and downloaded pages lies between 5 and 7; English names pad
        // page numbers to two digits (05, 07) but keep 123 as is, and assets are webp while
        // downloads are jpeg.
        assertEquals("file:///android_asset/images_assets/bib_en_05.webp", urls.getImageUrl(5, 1));
        assertTrue(urls.getImageUrl(7, 2).endsWith("/chapter_2/bib_en_07.jpeg"));
        assertTrue(urls.getImageUrl(123, 30).endsWith("/chapter_30/bib_en_123.jpeg"));

        // The same provider now returns other names, so it reads the language on each call rather
        // than at creation; Russian uses bibpng_ with no padding.
        LocaleManager.getInstance().setLocale(app, "ru");
        assertEquals("file:///android_asset/images_assets/bibpng_5.webp", urls.getImageUrl(5, 1));
        assertTrue(urls.getImageUrl(7, 2).endsWith("/chapter_2/bibpng_7.jpeg"));
    }

    @Test
    public void chapterLoaderAsksForBothNamesOfEachPageThenCompletesTheChapter() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        // Prepending puts ServedPages ahead of Glide's default Uri-to-InputStream loaders, so
        // https page URLs are answered here instead of over the network.
        Glide.get(app).getRegistry().prepend(Uri.class, InputStream.class, new ServedPages(asked));
        ChapterStateStore states = new ChapterStateStore();
        // The fetcher reports into the same ChapterStateStore the test reads at the end.
        PageFetcher loader = new AppModule().createCloudManager(app, states);

        TestObserver<Object> progress = new TestObserver<>();
        // Page 7 of chapter 2 lies above the asset range, so it has to be fetched.
        loader.load(Collections.singletonList(new BookPage(7, 2, false, "The Fall"))).subscribe(progress);
        // Polls up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // because Glide delivers results there.
        for (int i = 0; i < 500 && !progress.isTerminated(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Progress starts at 0 and reaches 1 once the single page is in, then the stream
        // completes.
        progress.assertValues(0, 1).assertComplete();
        // Both names of page 7 are requested, the bibpng_ name before the bib_en_ one, under the
        // base URL the module builds.
        assertEquals(Arrays.asList("https://storage.example/books/chapter_2/bibpng_7.jpeg",
                "https://storage.example/books/chapter_2/bib_en_07.jpeg"), asked);
        // Once the chapter's pages are in, the store holds Complete(2) for the page's chapter.
        assertEquals(new ChapterState.Complete(2), states.observeState().blockingFirst());
    }

    /** Answers every https page request with a small PNG, in place of the network. */
    private static final class ServedPages implements ModelLoaderFactory<Uri, InputStream>, ModelLoader<Uri, InputStream> {
        /**
         * Appended from Glide's worker threads and read by the test thread, hence a
         * CopyOnWriteArrayList.
         */
        private final List<String> asked;
        private final byte[] png;

        ServedPages(List<String> asked) {
            this.asked = asked;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank 4 by 4 bitmap is encoded once, so every request is answered with the same
            // decodable bytes.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            this.png = out.toByteArray();
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            // The same object serves as factory and loader, so all requests share one asked list.
            return this;
        }

        @Override
        public void teardown() {
        }

        @Override
        public boolean handles(Uri uri) {
            return "https".equals(uri.getScheme());
        }

        @Override
        public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
            // Keyed by the URI, so Glide's caches tell each page URL apart.
            return new LoadData<>(new ObjectKey(uri), new DataFetcher<InputStream>() {
                @Override
                public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                    asked.add(uri.toString());
                    // A new stream over the shared bytes on every request, since a stream can be
                    // read only once.
                    callback.onDataReady(new ByteArrayInputStream(png));
                }

                @Override
                public void cleanup() {
                }

                @Override
                public void cancel() {
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public DataSource getDataSource() {
                    // REMOTE tells Glide the data came from the network, which it uses when
                    // choosing what to cache on disk.
                    return DataSource.REMOTE;
                }
            });
        }
    }
}
