/*
 * Describes one Epoxy image row for a saved screenshot. Setters store the id, the file name and
 * the click listener. bind hands the file to Glide and wraps the listener, and unbind cancels the
 * load and drops the click handler.
 */
package gallery;

import android.os.Environment;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Objects;

import dalvezo.alex.bibleforchildren.R;

/**
 * One saved screenshot in a gallery carousel (layout item_screenshot), loaded from the app's
 * pictures folder by its file name.
 */
public class ScreenshotModel extends EpoxyModel<ImageView> {

    private String photoFileName;
    private OnModelClickListener<ScreenshotModel, ImageView> onClickListener;

    public void setId(String id) {
        id(id);
    }

    public void setPhotoFileName(String photoFileName) {
        this.photoFileName = photoFileName;
    }

    /** The listener gets this model, the image, the clicked view and the adapter position. */
    public void setOnClickListener(OnModelClickListener<ScreenshotModel, ImageView> onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_screenshot;
    }

    @Override
    public void bind(ImageView view) {
        // Example: photoFileName "a.png" resolves to a.png inside the app's external Pictures
        // directory, which is looked up again on each bind.
        File picturesDir = view.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Glide.with(view).load(new File(picturesDir, photoFileName)).into(view);
        // The wrapper turns a view click into the model callback, with this model and its adapter
        // position; a null listener leaves no click handler.
        view.setOnClickListener(onClickListener == null ? null
                : new WrappedEpoxyModelClickListener<>(onClickListener));
    }

    @Override
    public void unbind(ImageView view) {
        // Clearing the Glide request stops a slow load from landing in a view that Epoxy has
        // recycled for another screenshot.
        Glide.with(view).clear(view);
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        // Two rows are equal when Epoxy's base fields and the file name match. Only whether a
        // listener is set counts, so a new listener object alone does not trigger a rebind.
        if (!super.equals(o) || !(o instanceof ScreenshotModel)) {
            return false;
        }
        ScreenshotModel other = (ScreenshotModel) o;
        return Objects.equals(photoFileName, other.photoFileName)
                && (onClickListener == null) == (other.onClickListener == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, keeping the hashes of equal models equal.
        return Objects.hash(super.hashCode(), photoFileName, onClickListener == null);
    }
}
