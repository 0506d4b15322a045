/*
 * A dialog that previews the captured bitmap and lets the user save or share it. The
 * ActivityPresenter is injected from the application component in onAttach, before onCreateView
 * reads the bitmap from it. Both buttons call the presenter and then close the dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.presenter.ActivityPresenter;

import dalvezo.alex.bibleforchildren.MyApplication;
import dalvezo.alex.bibleforchildren.R;

/**
 * Shows the area just captured from the book screen, with Save and Share.
 */
public final class PopupDialogFragment extends DialogFragment {
    public ActivityPresenter presenter;

    public static PopupDialogFragment newInstance() {
        return new PopupDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        // The component injects presenter right after this call, before onCreateView dereferences
        // it.
        super.onAttach(context);
        ((MyApplication) context.getApplicationContext()).getAppComponent().injectTarget(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_screenshot, container, false);
        ((ImageView) view.findViewById(R.id.screenshot_image)).setImageBitmap(presenter.getScreenshotBitmap());
        // dismiss runs only after saveScreenshot returns, so the dialog stays up while the save
        // call runs.
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            presenter.saveScreenshot();
            dismiss();
        });
        view.findViewById(R.id.btn_share).setOnClickListener(v -> {
            presenter.shareScreenshot();
            dismiss();
        });
        return view;
    }
}
