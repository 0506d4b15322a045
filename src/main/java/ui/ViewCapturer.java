/*
 * Captures a View's drawing cache as a Bitmap inside a Single, crops it to the given screen bounds
 * minus a 6 px border, and delivers it on the main thread.
 */
package ui;

import android.graphics.Bitmap;
import android.view.View;

import app.geometry.Rect;
import app.schedule.MainThreadScheduler;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public class ViewCapturer
{

	private Bitmap cropBitmap(Bitmap srcBitmap, int x, int y, int width, int height) {
		return Bitmap.createBitmap(srcBitmap,x,y,width,height);
	}

	// cuts a 6 px border off every side
	private Bitmap cropInset(int viewLeft, int viewTop, int viewWidth, int viewHeight, Bitmap bitmap) {
		// Bounds of 0, 0, 100 by 80 crop to x 6, y 6, 88 by 68. A width or height of 12 or less,
		// or a region past the bitmap, makes createBitmap throw.
		int insetPixels = 6;
		return cropBitmap(bitmap, viewLeft + insetPixels, viewTop + insetPixels, viewWidth - 2 * insetPixels, viewHeight - 2 * insetPixels);
	}

	public Single captureView(final Rect screenBounds, final View view) {

		final int viewLeft = screenBounds.getLeft();
		final int viewTop = screenBounds.getTop();
		final int viewWidth = screenBounds.getWidth();
		final int viewHeight = screenBounds.getHeight();

		Single source = new Single() {
			@Override
			protected void subscribeActual(SingleObserver observer) {
				try {
					view.setDrawingCacheEnabled(true);
					// The copy survives turning the cache off. A null cache throws here and
					// reaches onError.
					Bitmap screenShot = Bitmap.createBitmap(view.getDrawingCache());
					view.setDrawingCacheEnabled(false);
					observer.onSuccess(screenShot);
				}catch (Exception e) {
					observer.onError(e);
				}
			}
		};

		source = source.map(bitmap -> cropInset(viewLeft, viewTop, viewWidth, viewHeight, (Bitmap) bitmap));
		// There is no subscribeOn, so capture and cropping run on the subscribing thread.
		source = source.observeOn(MainThreadScheduler.mainThread());
		return source;
	}
}
