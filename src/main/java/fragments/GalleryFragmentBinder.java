/*
 * Writes the screenshot repository straight into the gallery fragment's public galleryManager
 * field; nothing is checked or copied.
 */
package fragments;

import app.repository.ScreenShotRepository;

import dalvezo.alex.bibleforchildren.view.fragments.GalleryFragment;

public abstract class GalleryFragmentBinder {
    public static void setGalleryManager(GalleryFragment instance, ScreenShotRepository galleryManager) {
        instance.galleryManager = galleryManager;
    }
}
