/*
 * Injects a ScreenShotRepository into a GalleryActivity by assigning its galleryManager field
 * directly, with no checks.
 */
package activities;

import app.repository.ScreenShotRepository;

import dalvezo.alex.bibleforchildren.view.activity.GalleryActivity;

public abstract class GalleryActivityBinder {
    public static void setGalleryManager(GalleryActivity instance, ScreenShotRepository galleryManager) {
        instance.galleryManager = galleryManager;
    }
}
