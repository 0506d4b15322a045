/*
 * Shows saved screenshots in an Epoxy recycler, or a placeholder when there are none or when
 * access is restricted. onAttach injects galleryManager through the application's component, and
 * that must happen before getGalleryManager is called or it throws. onViewCreated calls
 * populateGallery, which builds the controller only if screenshots exist; each onResume then
 * updates visibility and data, creating the controller late if the gallery started empty.
 * Screenshot clicks come back through onScreenshotClicked and open GalleryActivity, with a shared
 * element transition when a view is supplied. onDestroyView detaches the adapter and drops the
 * controller and its listener.
 */
package dalvezo.alex.bibleforchildren.view.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import di.AppComponent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ScreenShotRepository;

import res.IdRes;
import res.LayoutRes;
import res.ResStrings;

import dalvezo.alex.bibleforchildren.MyApplication;
import dalvezo.alex.bibleforchildren.view.activity.GalleryActivity;
import dalvezo.alex.bibleforchildren.view.epoxy.GalleryFragmentController;
import dalvezo.alex.bibleforchildren.view.epoxy.ScreenshotClickListener;

import ui.ScreenshotSaver;

import app.util.PermissionUtils;

public final class GalleryFragment extends Fragment implements ScreenshotClickListener {
    /**
     * Filled by injectGalleryFragment; stays null when the application is not MyApplication or has
     * no component.
     */
    public ScreenShotRepository galleryManager;
    /**
     * Non-null only from the first populateGallery that finds screenshots until onDestroyView.
     */
    private GalleryFragmentController screenshotController;

    /**
     * Every step is null-checked, so without an activity or a MyApplication with a component the
     * injection is skipped without error.
     */
    private final void registerGalleryListener() {
        Activity activity = this.getActivity();
        Application application = activity != null ? activity.getApplication() : null;
        MyApplication myApplication = application instanceof MyApplication ? (MyApplication) application : null;
        if (myApplication != null) {
            AppComponent appComponent = myApplication.getAppComponent();
            if (appComponent != null) {
                appComponent.injectGalleryFragment(this);
            }
        }
    }

    /**
     * A controller is created only when screenshots exist. With an empty list,
     * screenshotController stays null until onResume finds some and calls this again.
     */
    private final void populateGallery() {
        List screenshots = this.getGalleryManager().getAll();
        if (!screenshots.isEmpty()) {
            View rootView = this.getView();
            if (rootView != null) {
                View noScreenshotsPlaceholder = (ConstraintLayout) rootView.findViewById(IdRes.noScreenshotsPlaceholder);
                if (noScreenshotsPlaceholder != null) {
                    noScreenshotsPlaceholder.setVisibility(View.GONE);
                }
            }

            rootView = this.getView();
            EpoxyRecyclerView galleryRecycler;
            if (rootView != null) {
                galleryRecycler = (EpoxyRecyclerView) rootView.findViewById(IdRes.galleryRecycler);
            } else {
                galleryRecycler = null;
            }

            if (galleryRecycler != null) {
                // Without an item animator, setData updates replace rows without change
                // animations.
                galleryRecycler.setItemAnimator(null);
            }

            // Orientation 1 is vertical and the layout is not reversed, so sections stack top to
            // bottom.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
            if (galleryRecycler != null) {
                galleryRecycler.setLayoutManager(layoutManager);
            }

            if (galleryRecycler != null) {
                galleryRecycler.setHasFixedSize(false);
            }

            // The fragment itself is the click listener, so clicks come back to
            // onScreenshotClicked.
            GalleryFragmentController controller = this.screenshotController = new GalleryFragmentController(this);
            if (galleryRecycler != null) {
                galleryRecycler.setController(controller);
            }

            GalleryFragmentController currentController = this.screenshotController;
            if (currentController != null) {
                // setData triggers buildModels on the controller just attached to the recycler.
                currentController.setData(screenshots);
            }
        } else {
            View rootView = this.getView();
            if (rootView != null) {
                View noScreenshotsPlaceholder = (ConstraintLayout) rootView.findViewById(IdRes.noScreenshotsPlaceholder);
                if (noScreenshotsPlaceholder != null) {
                    noScreenshotsPlaceholder.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Starts the intent through the host activity with request code 747, so any result goes to the
     * activity rather than to this fragment.
     */
    private static final void openLinkFromButton(GalleryFragment fragment, Intent browserLinkIntent, View view) {
        ActivityCompat.startActivityForResult(fragment.requireActivity(), browserLinkIntent, 747, null);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Injected here because onViewCreated and onResume read galleryManager later in the
        // lifecycle.
        this.registerGalleryListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(LayoutRes.fragmentGallery, container, false);
    }

    @Override
    public void onDestroyView() {
        View rootView;
        if ((rootView = this.getView()) != null) {
            EpoxyRecyclerView screenshotsRecyclerView = (EpoxyRecyclerView) rootView.findViewById(IdRes.galleryRecycler);
            if (screenshotsRecyclerView != null) {
                // Detaching the adapter releases the recycler's hold on the controller's adapter
                // when the view goes away.
                screenshotsRecyclerView.setAdapter(null);
            }
        }

        GalleryFragmentController controller;
        if ((controller = this.screenshotController) != null) {
            // Clearing the listener stops a controller that outlives the view from calling back
            // into this fragment.
            controller.setListener(null);
        }

        // Reset so the next onViewCreated builds a fresh controller for the new view.
        this.screenshotController = null;
        super.onDestroyView();
    }

    public final ScreenShotRepository getGalleryManager() {
        ScreenShotRepository manager = this.galleryManager;
        if (manager == null) {
            // This call throws, so a null manager is never returned.
            Intrinsics.throwUninitializedPropertyAccessException("galleryManager");
        }

        return manager;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When access is not restricted the gallery is shown or the empty placeholder; otherwise
        // the recycler is hidden and the placeholder shows a message and a link button.
        if (!PermissionUtils.isRestricted(this.requireContext())) {
            View rootView;
            List screenshots = this.getGalleryManager().getAll();
            if (screenshots.isEmpty()) {
                if ((rootView = this.getView()) != null) {
                    View placeholder = (ConstraintLayout) rootView.findViewById(IdRes.noScreenshotsPlaceholder);
                    if (placeholder != null) {
                        placeholder.setVisibility(View.VISIBLE);
                    }
                }

                if ((rootView = this.getView()) != null) {
                    View linkButton = (MaterialButton) rootView.findViewById(IdRes.linkButton);
                    if (linkButton != null) {
                        // The link button belongs to the restricted state, so it is hidden when
                        // the gallery is merely empty.
                        linkButton.setVisibility(View.GONE);
                    }
                }
            } else {
                if ((rootView = this.getView()) != null) {
                    View placeholder = (ConstraintLayout) rootView.findViewById(IdRes.noScreenshotsPlaceholder);
                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                }

                if ((rootView = this.getView()) != null) {
                    View galleryRecycler = (EpoxyRecyclerView) rootView.findViewById(IdRes.galleryRecycler);
                    if (galleryRecycler != null) {
                        // Shows the recycler again in case an earlier restricted resume hid it.
                        galleryRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }

            // This refreshes a controller that populateGallery created. If the gallery started
            // empty, populateGallery creates one for the new screenshots.
            GalleryFragmentController controller;
            if ((controller = this.screenshotController) != null) {
                controller.setData(screenshots);
            } else if (!screenshots.isEmpty()) {
                this.populateGallery();
            }
        } else {
            View rootView;
            if ((rootView = this.getView()) != null) {
                View noScreenshotsPlaceholder = (ConstraintLayout) rootView.findViewById(IdRes.noScreenshotsPlaceholder);
                if (noScreenshotsPlaceholder != null) {
                    noScreenshotsPlaceholder.setVisibility(View.VISIBLE);
                }
            }

            if ((rootView = this.getView()) != null) {
                View galleryRecycler = (EpoxyRecyclerView) rootView.findViewById(IdRes.galleryRecycler);
                if (galleryRecycler != null) {
                    galleryRecycler.setVisibility(View.GONE);
                }
            }

            if ((rootView = this.getView()) != null) {
                TextView placeholderText = (TextView) rootView.findViewById(IdRes.placeholderText);
                if (placeholderText != null) {
                    // The placeholder text is replaced only in the restricted case; other cases
                    // keep the layout's own text.
                    placeholderText.setText(ResStrings.placeholderMessage);
                }
            }

            // ACTION_VIEW with the BROWSABLE category limits handlers to apps that can open web
            // links.
            Intent browserLinkIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://project-site.example"));
            browserLinkIntent.addCategory("android.intent.category.BROWSABLE");
            if ((rootView = this.getView()) != null) {
                View linkButton = (MaterialButton) rootView.findViewById(IdRes.linkButton);
                if (linkButton != null) {
                    // A new click listener is set on each restricted resume, replacing the
                    // previous one.
                    linkButton.setOnClickListener((View.OnClickListener) (v) ->
                            openLinkFromButton(GalleryFragment.this, browserLinkIntent, v)
                    );
                }
            }
        }

    }

    /**
     * Opens GalleryActivity with the chosen screenshot from galleryRecycler
     * */
    @Override
    public void onScreenshotClicked(View clickedImageView, String photoFileName, int chapterId, String chapterName) {
        Intrinsics.checkNotNullParameter(photoFileName, "photoFileName");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        Intent intent = new Intent(this.getContext(), GalleryActivity.class);
        intent.putExtra(ScreenshotSaver.Companion.getPhotoFileNameKey(), photoFileName);
        intent.putExtra(ScreenshotSaver.Companion.getChapterIdKey(), chapterId);
        intent.putExtra(ScreenshotSaver.Companion.getChapterNameKey(), chapterName);
        ActivityOptionsCompat options = null;
        Bundle bundle = null;
        // The transition runs only on API 21 and up and only when the controller supplied a view;
        // photoFileName matches the transition name the controller set on that view.
        if (Build.VERSION.SDK_INT >= 21 && clickedImageView != null) {
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.requireActivity(), clickedImageView, photoFileName);
        }

        // Started through the host activity with GalleryActivity's request code, so the result
        // goes to the activity.
        ActivityCompat.startActivityForResult(this.requireActivity(), intent, GalleryActivity.Companion.getRequestCode(),
                options != null ? options.toBundle() : bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called here because populateGallery looks up views through getView, which is non-null
        // only after onCreateView has returned.
        this.populateGallery();
    }
}
