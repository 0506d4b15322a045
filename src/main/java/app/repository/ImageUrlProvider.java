/*
 * Builds image URLs for book pages. By default it points into the bundled assets. When an asset
 * probe fails, pages numbered 6 and up switch to remote storage, organised by chapter. The file
 * prefix and page-number format depend on whether the current language is Russian.
 */
package app.repository;

import android.content.Context;

import locale.LocaleManager;

public final class ImageUrlProvider {
    private final Context context;

    public ImageUrlProvider(Context context) {
        this.context = context;
    }

    /**
     * Pads with exactly one zero below 100. For example, 5 becomes "05", 42 becomes "042" and 100
     * stays "100".
     */
    private String formatPageNumber(int n) {
        return (n < 100) ? "0" + n : String.valueOf(n);
    }

    private boolean isRussianLanguage() {
        return "ru".equals(LocaleManager.getInstance().getLanguage());
    }

    /**
     * Opens and closes one fixed asset file. Any exception counts as unavailable. getImageUrl
     * repeats this probe on every call.
     */
    public boolean isBundledAssetAvailable() {
        boolean available = false;
        try {
            context.getResources().getAssets().open("images_assets/bibpng_15.jpg").close();
            available = true;
        } catch (Exception e) {
        }
        return available;
    }

    public String getImageUrl(int pageNum, int chapterNumber) {
        String prefix = "file:///android_asset/images_assets/";
        String fileNamePrefix = isRussianLanguage() ? "bibpng_" : "bib_en_";
        String pageNumberText = isRussianLanguage() ? String.valueOf(pageNum) : formatPageNumber(pageNum);

        String url = prefix + fileNamePrefix + pageNumberText + ".webp";

        // The probe result decides everything below. If the asset is found, the local URL built
        // above is returned unchanged.
        boolean imagesExist = isBundledAssetAvailable();

        if (imagesExist) {
            //default url is right
        } else {
            // Pages below 6 keep the local asset URL even when the probe fails.
            if (pageNum >= 6) {
                url = getRemoteImageUrl(pageNum, chapterNumber);
            }
        }

        return url;
    }

    /**
     * Combines the chapter folder, the language prefix and the page text with a .jpeg extension.
     * For example, in English page 7 of chapter 2 ends in chapter_2/bib_en_07.jpeg, while in
     * Russian the page text stays unpadded, as in bibpng_7.
     */
    public String getRemoteImageUrl(int pageNum, int chapter) {
        String prefix = "https://storage.yandexcloud.net/bible/chapter_";
        prefix += chapter;
        String fileNamePrefix = isRussianLanguage() ? "bibpng_" : "bib_en_";
        String pageNumberText = isRussianLanguage() ? String.valueOf(pageNum) : formatPageNumber(pageNum);
        return prefix + "/" + fileNamePrefix + pageNumberText + ".jpeg";
    }
}
