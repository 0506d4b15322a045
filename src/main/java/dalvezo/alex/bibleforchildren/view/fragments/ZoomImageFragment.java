/*
 * Shows one image, given by a URL in the fragment's arguments, in a zoomable view. newInstance
 * stores the URL; onViewCreated reads it, starts the load, sets zoom limits and forwards image
 * clicks. URLs containing "/android_asset/" are decoded from the app's assets and shown with a
 * blurred copy as background; any other URL is loaded through Glide into the zoom view. The host
 * context must implement ImageClickListener: onAttach stores it and onDetach clears it. onResume
 * fades the image in over 400 ms.
 */
package dalvezo.alex.bibleforchildren.view.fragments;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import res.IdRes;
import res.LayoutRes;

import ui.SubsamplingImageTarget;

public final class ZoomImageFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private static final String ARG_IMAGE_URL = "image_url";
    /**
     * Holds the host context from onAttach until onDetach; null otherwise.
     */
    private ImageClickListener imageClickListener;

    public static final String getARG_IMAGE_URL() {
        return ARG_IMAGE_URL;
    }

    /**
     * Returns null when the asset cannot be opened; decodeStream can also return null for data it
     * cannot decode.
     */
    private final Bitmap loadAssetBitmap(Context context, String imageUrl) {
        AssetManager assets = context.getAssets();
        try {
            return BitmapFactory.decodeStream(assets.open(StringsKt.substringAfter(imageUrl, "/android_asset/", imageUrl)));
        } catch (IOException e) {
            return null;
        }
    }

    private final void loadImage(String imageUrl) {
        SubsamplingScaleImageView imageView = null;
        // Case-sensitive match, since ignoreCase is false.
        if (StringsKt.contains(imageUrl, "/android_asset/", false)) {
            Bitmap bitmap = loadAssetBitmap(requireContext(), imageUrl);
            // A null bitmap leaves the view empty with no error shown.
            if (bitmap != null) {
                showBitmap(bitmap);
            }
        } else {
            RequestBuilder request = Glide.with(requireContext()).asBitmap().load(imageUrl);
            View rootView = getView();
            if (rootView != null) {
                imageView = (SubsamplingScaleImageView) rootView.findViewById(IdRes.zoomImage);
            }
            // Throws if the zoom view is missing; this runs from onViewCreated, where the root
            // view already exists.
            Intrinsics.checkNotNull(imageView);
            // into starts the asynchronous load; the loaded bitmap goes to the target that wraps
            // the zoom view.
            request.into(new SubsamplingImageTarget(imageView));
        }
    }

    private final void setupImage() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String imageUrl = arguments.getString(ARG_IMAGE_URL);
            // A missing argument becomes "", which does not contain the asset prefix and so goes
            // through Glide.
            loadImage(imageUrl == null ? "" : imageUrl);
            View rootView = getView();
            SubsamplingScaleImageView imageView;
            if (rootView != null) {
                imageView = (SubsamplingScaleImageView) rootView.findViewById(IdRes.zoomImage);
            } else {
                imageView = null;
            }
            if (imageView != null) {
                // Lower dpi allows deeper zoom: maximum scale stops where the image reaches 50 dpi
                // on screen, and a double tap zooms to 100 dpi.
                imageView.setMinimumDpi(50);
                imageView.setDoubleTapZoomDpi(100);
                imageView.setOnClickListener(view -> {
                    // The listener is read at click time, so clicks after it is cleared in onDetach are
                    // ignored.
                    ImageClickListener listener = this.imageClickListener;
                    if (listener != null) {
                        listener.onImageClick();
                    }
                });
            }
        }
    }

    private final void showBitmap(Bitmap bitmap) {
        View rootView = getView();
        SubsamplingScaleImageView imageView;
        if (rootView != null) {
            imageView = (SubsamplingScaleImageView) rootView.findViewById(IdRes.zoomImage);
        } else {
            imageView = null;
        }
        if (imageView != null) {
            imageView.setImage(ImageSource.bitmap(bitmap));
        }
        // A blurred copy of the image fills the background
        if (Build.VERSION.SDK_INT >= 17) {
            Bitmap blurred = BlurHelper.INSTANCE.blurBitmap(requireContext(), bitmap);
            if (imageView != null) {
                // The blurred bitmap is a tenth of the original size, and as a background drawable
                // it is stretched to the view's bounds.
                imageView.setBackground(new BitmapDrawable(getResources(), blurred));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement ImageClickListener.
        imageClickListener = (ImageClickListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragmentZoomImage, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        imageClickListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        View rootView = getView();
        if (rootView != null) {
            View imageView = rootView.findViewById(IdRes.zoomImage);
            if (imageView != null) {
                ViewPropertyAnimator animator = imageView.animate();
                if (animator != null) {
                    // Animates alpha to fully opaque over 400 ms; ViewPropertyAnimator starts on
                    // its own without an explicit start call.
                    ViewPropertyAnimator fadeIn = animator.alpha(1.0F);
                    if (fadeIn != null) {
                        fadeIn.setDuration(400L);
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupImage();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The URL goes into the arguments bundle, so it is still available when the system
         * recreates the fragment.
         */
        public final ZoomImageFragment newInstance(String uri) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            ZoomImageFragment fragment = new ZoomImageFragment();
            Bundle arguments = new Bundle();
            arguments.putString(ZoomImageFragment.getARG_IMAGE_URL(), uri);
            fragment.setArguments(arguments);
            return fragment;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public interface ImageClickListener {
        void onImageClick();
    }

    public static final class BlurHelper {
        public static final BlurHelper INSTANCE = new BlurHelper();

        // Downscales the image to a tenth and blurs it
        public final Bitmap blurBitmap(Context context, Bitmap image) {
            Intrinsics.checkNotNullParameter(image, "image");
            // Below API 17 the input is returned unblurred, since the RenderScript blur intrinsic
            // needs API 17.
            if (Build.VERSION.SDK_INT < 17) {
                return image;
            } else {
                // Scales each side to a tenth with rounding and no filtering, e.g. 1080x1920
                // becomes 108x192; a side under 5 pixels rounds to 0, which createScaledBitmap
                // rejects.
                Bitmap inputBitmap = Bitmap.createScaledBitmap(image, Math.round((float)image.getWidth() * 0.1F), Math.round((float)image.getHeight() * 0.1F), false);
                Intrinsics.checkNotNullExpressionValue(inputBitmap, "createScaledBitmap(...)");
                Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
                Intrinsics.checkNotNullExpressionValue(outputBitmap, "createBitmap(...)");
                RenderScript rs = RenderScript.create(context);
                // U8_4 is four 8-bit channels per pixel, the layout of ARGB_8888 bitmaps.
                ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation inputAllocation = Allocation.createFromBitmap(rs, inputBitmap);
                Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);
                // Radius 11 applies to the tenth-size bitmap, so the blur is much wider once
                // stretched back over the view.
                blurScript.setRadius(11.0F);
                blurScript.setInput(inputAllocation);
                blurScript.forEach(outputAllocation);
                outputAllocation.copyTo(outputBitmap);
                // A new RenderScript context is created on each call and released here.
                rs.destroy();
                return outputBitmap;
            }
        }

        private BlurHelper() {
        }
    }
}
