/*
 * Describes one Epoxy row for the chapter drawer. Setters fill its texts, its click listener and
 * its id; Epoxy then inflates the layout, calls bind to copy the values into the views, and later
 * calls unbind to drop the listener. Equality checks only whether a listener is set, not which
 * one. A fresh listener object on each rebuild therefore does not by itself make Epoxy rebind the
 * row.
 */
package chapter;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;

import java.util.Objects;

import dalvezo.alex.bibleforchildren.R;

/**
 * A downloaded chapter in the drawer list (layout item_chapter): its title and name; a tap opens
 * it.
 */
public class ChapterModel extends EpoxyModel<View> {

    private String chapterName;
    private String title;
    private View.OnClickListener onClickListener;

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The row's place in the list is also its Epoxy id: the list holds one row per place.
     */
    public void setPosition(int position) {
        id(position);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_chapter;
    }

    @Override
    public void bind(View view) {
        TextView titleView = view.findViewById(R.id.chapter_title);
        // The locked row's layout has no title.
        if (titleView != null) {
            titleView.setText(title);
        }
        ((TextView) view.findViewById(R.id.chapter_name)).setText(chapterName);
        view.setOnClickListener(onClickListener);
    }

    @Override
    public void unbind(View view) {
        // Clearing the listener on unbind keeps a recycled view from firing this row's click
        // before another row binds it.
        view.setOnClickListener(null);
    }

    /** Rows with the same texts are the same row, so Epoxy rebinds only changed ones. */
    @Override
    public boolean equals(Object o) {
        // super.equals compares Epoxy's own fields, such as the id, so rows at different places
        // never match even with equal texts.
        if (!super.equals(o) || !(o instanceof ChapterModel)) {
            return false;
        }
        ChapterModel other = (ChapterModel) o;
        return Objects.equals(chapterName, other.chapterName) && Objects.equals(title, other.title)
                && (onClickListener == null) == (other.onClickListener == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, keeping the hashes of equal models equal.
        return Objects.hash(super.hashCode(), chapterName, title, onClickListener == null);
    }
}
