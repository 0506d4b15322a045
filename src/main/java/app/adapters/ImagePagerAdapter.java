/*
 * Pages screenshot images: each page inflates an image layout, looks up the file for the
 * ScreenShotFile at that position through ScreenshotSaver, and loads it into the view along with
 * the callback. The object the pager tracks for a page is the inflated layout itself. The
 * imageView field is shared between instantiateItem and loadImage, so it holds the view of the
 * page created most recently, and loadImage must run after that field is set. Replacing the list
 * through setItems tells the pager to redraw.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.res.IdRes;
import app.res.LayoutRes;

import app.model.ScreenShotFile;

import ui.ApiCompatKt;
import ui.ImageLoaderKt;
import ui.ScreenshotSaver;

import java.io.File;
import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {

    private final ScreenshotSaver fileUtils;
    /**
     * Starts as an empty list, so getCount is 0 until setItems is called.
     */
    private List items;
    private ImageView imageView;
    private Function0 callback;

    public ImagePagerAdapter(ScreenshotSaver fileUtils, Function0 callback) {
        super();
        this.fileUtils = fileUtils;
        this.callback = callback;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View imageLayout = inflater.inflate(LayoutRes.item_image_pager, container, false);
        // Must be assigned before loadImage, which reads this field instead of taking the view as
        // an argument.
        this.imageView = imageLayout.findViewById(IdRes.image);
        loadImage(position);
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        return CollectionsKt.contains(this.items, object) ? CollectionsKt.indexOf(this.items, object) : POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((ScreenShotFile) this.items.get(position)).getName();
    }

    private final void loadImage(int position) {
        String stringImageName = ((ScreenShotFile) this.items.get(position)).getName();
        File file = this.fileUtils.getPictureFile(stringImageName);
        // The transition name is the file name, so a shared-element transition can match this page
        // to a view that carries the same name.
        ApiCompatKt.invokeIfLollipop(() -> applyTransitionName(ImagePagerAdapter.this, stringImageName));
        // If the file or the view is missing, the page stays blank and the callback is not handed
        // to the loader.
        if (file != null) {
            ImageView imageView = this.imageView;
            if (imageView != null) {
                ImageLoaderKt.loadFileInto(imageView, file, false, this.callback);
            }
        }

    }

    /**
     * Returns Unit.INSTANCE so it can serve as the body of the Kotlin Function0 passed to
     * invokeIfLollipop.
     */
    private static final Unit applyTransitionName(ImagePagerAdapter adapter, String name) {
        ImageView imageView = adapter.imageView;
        if (imageView != null) {
            imageView.setTransitionName(name);
        }

        return Unit.INSTANCE;
    }

    public final List getItems() {
        return this.items;
    }

    public final void setCallback(Function0 callback) {
        this.callback = callback;
    }

    public final void setItems(List value) {
        this.items = value;
        notifyDataSetChanged();
    }
}
