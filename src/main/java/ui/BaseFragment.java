/*
 * Base for fragments that fill their two repository fields through an inject() hook run from
 * onAttach; content() and pageLocator() just return what was stored there.
 */
package ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.repository.BookRepository;
import app.repository.ImageUrlProvider;

/**
 * A fragment of the book pages. Subclasses inject themselves when attached; the book and the page
 * locations are then set through BasePageFragmentBinder.
 */
public abstract class BaseFragment extends Fragment {
    public BookRepository bookManager;
    public ImageUrlProvider imageFilesManager;

    public abstract void inject();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the context is attached first; onAttach precedes onCreate,
        // so later lifecycle steps can use what inject() set.
        inject();
    }

    public final BookRepository content() {
        return bookManager;
    }

    public final ImageUrlProvider pageLocator() {
        return imageFilesManager;
    }
}
