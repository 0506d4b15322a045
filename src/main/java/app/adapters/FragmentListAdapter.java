package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import dalvezo.alex.bibleforchildren.view.fragments.ZoomImageFragment;

/**
 * Holds the caller's list as given, so every element must be a Fragment or getItem throws
 * ClassCastException.
 */
public final class FragmentListAdapter extends FragmentStatePagerAdapter {
    private List fragments;

    public FragmentListAdapter(List fragments, FragmentManager manager) {
        super(manager, 1);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public int getItemPosition(Object fragment) {
        // -1 keeps a ZoomImageFragment page in place. -2 marks every other page as gone, so it is
        // rebuilt after setPages.
        return fragment instanceof ZoomImageFragment ? -1 : -2;
    }

    public final void setPages(List pages) {
        // The list is held, not copied. Later changes to it need another notifyDataSetChanged.
        this.fragments = pages;
        notifyDataSetChanged();
    }
}
