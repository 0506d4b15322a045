/*
 * Writes the book repository and the image URL provider straight into public fields of
 * BaseFragment, so any subclass gets both through these two setters.
 */
package pages;

import app.repository.BookRepository;
import app.repository.ImageUrlProvider;

import ui.BaseFragment;

public abstract class BasePageFragmentBinder {
    public static void setBookManager(BaseFragment instance, BookRepository bookManager) {
        instance.bookManager = bookManager;
    }

    public static void setImageFilesManager(BaseFragment instance, ImageUrlProvider imageFilesManager) {
        instance.imageFilesManager = imageFilesManager;
    }
}
