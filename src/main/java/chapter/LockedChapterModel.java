package chapter;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;

import java.util.Objects;

import dalvezo.alex.bibleforchildren.R;

/**
 * A chapter not downloaded yet in the drawer list (layout item_chapter_locked): its name beside a
 * lock; a tap asks for it.
 */
public class LockedChapterModel extends EpoxyModel<View> {

    private String chapterName;
    private View.OnClickListener onClickListener;

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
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
        return R.layout.item_chapter_locked;
    }

    @Override
    public void bind(View view) {
        ((TextView) view.findViewById(R.id.chapter_name)).setText(chapterName);
        view.setOnClickListener(onClickListener);
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o) || !(o instanceof LockedChapterModel)) {
            return false;
        }
        LockedChapterModel other = (LockedChapterModel) o;
        return Objects.equals(chapterName, other.chapterName)
                && (onClickListener == null) == (other.onClickListener == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), chapterName, onClickListener == null);
    }
}
