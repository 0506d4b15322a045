/*
 * Builds the gallery screen from a list of screenshot files: for each chapter id it adds a section
 * title and then a horizontal carousel of that chapter's screenshots. Titles come from the first
 * screenshot kept for each distinct chapter name; those are grouped by chapter id in first-seen
 * order and their names are joined with "/". The carousel for a group is filled by a second pass
 * over the full input, so it holds every screenshot with that chapter id. Clicks reach the
 * listener field, which is read at click time and may be null.
 */
package dalvezo.alex.bibleforchildren.view.epoxy;

import android.os.Build;
import android.view.View;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.TypedEpoxyController;

import gallery.ScreenshotModel;
import gallery.SectionTitleModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.ScreenShotFile;

import ui.DimensionUtils;

public final class GalleryFragmentController extends TypedEpoxyController<List<ScreenShotFile>> {
    /**
     * Same text as the prefix buildModels puts in front of section title ids; the carousel prefix
     * below matches the carousel ids.
     */
    public static final String TITLE_ID = "title_";

    public static final String CAROUSEL_ID = "carousel_";
    private ScreenshotClickListener listener;
    public static final Companion Companion = new Companion(null);

    public final ScreenshotClickListener getListener() {
        return this.listener;
    }

    public final void setListener(ScreenshotClickListener listener) {
        this.listener = listener;
    }

    protected void buildModels(List<ScreenShotFile> screenshots) {

        // Keep one screenshot per chapter name, then group them by chapter id
        final ArrayList chapterIDsList = new ArrayList();
        // HashSet.add returns false for a name already seen, so only the first file of each
        // chapter name reaches chapterIDsList.
        final HashSet chapterNamesList = new HashSet();

        for (ScreenShotFile file: screenshots){
            if (chapterNamesList.add(file.getChapterName())){
                chapterIDsList.add(file);
            }
        }

        // LinkedHashMap keeps chapter ids in order of first appearance, e.g. files (1,
        // "Creation"), (2, "Flood"), (1, "Eden") give {1: [Creation, Eden], 2: [Flood]}, so the
        // sections appear in that order.
        final Map groupedByChapterId = new LinkedHashMap();
        for (Object element : chapterIDsList){
            Integer chapterId = ((ScreenShotFile) element).getChapterId();
            Object list = groupedByChapterId.get(chapterId);
            if (list == null) {
                list = new ArrayList();
                groupedByChapterId.put(chapterId, list);
            }

            ((List) list).add(element);
        }


        Iterator iterator = groupedByChapterId.entrySet().iterator();
        while (iterator.hasNext()){
            final Map.Entry entry = (Map.Entry)iterator.next();
            // Separator "/", empty prefix and postfix, and limit -1 means no truncation, so "..."
            // is never added; the example groups give "Creation/Eden" and "Flood".
            final String title = CollectionsKt.joinToString(
                    (Iterable) entry.getValue(),
                    "/",
                    "",
                    "",
                    -1,
                    "...",
                    file -> ((ScreenShotFile) file).getChapterName()
            );

            SectionTitleModel model = new SectionTitleModel();
            model.setId("title_" + title);
            model.setTitle(title);
            add(model);

            // Scans the full input again rather than the deduplicated list, so screenshots that
            // share a chapter name still appear in the carousel.
            ArrayList namesList = new ArrayList();
            Iterator i = screenshots.iterator();
            while (i.hasNext()){
                Object element = i.next();
                if (((ScreenShotFile)element).getChapterId() == ((Number) entry.getKey()).intValue()){
                    namesList.add(element);
                }
            }

            // Presized to the number of matching files, since there is one model per file.
            ArrayList screenshotModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(namesList, 10));
            Iterator namesIterator = namesList.iterator();

            while(namesIterator.hasNext()) {
                final ScreenShotFile it = (ScreenShotFile) namesIterator.next();

                ScreenshotModel screenshotModel = new ScreenshotModel();
                // The file name is the model id; with duplicate filtering on, a later model with
                // the same id is dropped.
                screenshotModel.setId(it.getName());
                screenshotModel.setPhotoFileName(it.getName());
                screenshotModel.setOnClickListener((model1, parentView, clickedView, position) -> {
                    View transitionView;
                    // On API 21 and up the clicked view gets the file name as its transition name,
                    // which GalleryFragment reuses as the shared element name; on older versions a
                    // null view is passed.
                    if (Build.VERSION.SDK_INT >= 21) {
                        clickedView.setTransitionName(it.getName());
                        transitionView = clickedView;
                    } else {
                        transitionView = null;
                    }

                    ScreenshotClickListener clickListener = GalleryFragmentController.this.listener;
                    if (clickListener != null) {
                        clickListener.onScreenshotClicked(
                                transitionView,
                                it.getName(),
                                ((Number)entry.getKey()).intValue(),
                                title
                        );
                    }

                });
                screenshotModels.add(screenshotModel);
            }

            List models = (List)screenshotModels;
            CarouselModel_ carouselModel = new CarouselModel_();
            carouselModel.id("carousel_" + title);
            carouselModel.models(models);
            // Sizes items so a bit more than three fit across the screen, leaving part of the next
            // one visible.
            carouselModel.numViewsToShowOnScreen(3.11F);
            // 16 dp of padding around the carousel and 10 dp of spacing between items, converted
            // to pixels.
            carouselModel.padding(new Carousel.Padding(DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(10)));
            add(carouselModel);

        }

    }

    public GalleryFragmentController(ScreenshotClickListener listener) {
        this.listener = listener;
        // Makes Epoxy drop models whose id repeats one already added in the same build.
        setFilterDuplicates(true);
        // This and the exception handler below are static settings, so they apply to every Epoxy
        // controller in the process, not only this one.
        EpoxyController.setGlobalDebugLoggingEnabled(true);
        // Errors raised while building models are ignored
        EpoxyController.setGlobalExceptionHandler((controller, exception) -> exception.getMessage());
    }

    /**
     * Has no members; the public constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
