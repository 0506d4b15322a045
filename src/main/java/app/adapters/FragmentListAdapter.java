package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Holds the caller's list as given, so every element must be a Fragment or getItem throws
 * ClassCastException.
 */
public final class FragmentListAdapter extends FragmentStatePagerAdapter {
    private List fragments;

    public FragmentListAdapter(List fragments, FragmentManager manager) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
        // POSITION_NONE marks every page as gone, so it is rebuilt after setPages: buildPages gives
        // new fragments, and a page may have moved in the new list (an earlier chapter downloaded).
        return POSITION_NONE;
    }

    public final void setPages(List pages) {
        // The list is held, not copied. Later changes to it need another notifyDataSetChanged.
        this.fragments = pages;
        notifyDataSetChanged();
    }
}
