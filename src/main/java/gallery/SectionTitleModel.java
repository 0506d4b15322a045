/*
 * Describes a text-only Epoxy row. The string id and the title are set first, and bind copies the
 * title into the TextView. Equality covers Epoxy's base fields and the title, so a changed title
 * makes Epoxy rebind the row while an unchanged one is left alone.
 */
package gallery;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;

import java.util.Objects;

import dalvezo.alex.bibleforchildren.R;

/** A chapter's heading above its screenshots in the gallery (layout item_section_title). */
public class SectionTitleModel extends EpoxyModel<TextView> {

    private String title;

    public void setId(String id) {
        id(id);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_title;
    }

    @Override
    public void bind(TextView view) {
        view.setText(title);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof SectionTitleModel
                && Objects.equals(title, ((SectionTitleModel) o).title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), title);
    }
}
