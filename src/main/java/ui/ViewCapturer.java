package ui;

import android.graphics.Bitmap;
import android.view.View;

import app.geometry.ScreenBounds;

import q2.i_2;
import q2.k_2;

public class ViewCapturer
{

	private Bitmap cropBitmap(Bitmap srcBitmap, int x, int y, int width, int height) {
		return Bitmap.createBitmap(srcBitmap,x,y,width,height);
	}

	// cuts a 6 px border off every side
	private Bitmap cropInset(int viewLeft, int viewTop, int viewWidth, int viewHeight, Bitmap bitmap) {
		int insetPixels = 6;
		// Example: at 0,0 a 100x50 view gives a 6,6 crop of 88x38. Width and height must exceed 12
		// and the rect must fit the bitmap, or createBitmap throws.
		return cropBitmap(bitmap, viewLeft + insetPixels, viewTop + insetPixels, viewWidth - 2 * insetPixels, viewHeight - 2 * insetPixels);
	}

	public i_2 captureView(final ScreenBounds screenBounds, final View view) {

		final int viewLeft = screenBounds.getLeft();
		final int viewTop = screenBounds.getTop();
		final int viewWidth = screenBounds.getWidth();
		final int viewHeight = screenBounds.getHeight();

		i_2 source = new i_2() {
			@Override
			protected void h(k_2 observer) {
				try {
					view.setDrawingCacheEnabled(true);
					// Copied before the cache is disabled, which may discard it. A null cache
					// makes createBitmap throw, and the catch below reports it.
					Bitmap screenShot = Bitmap.createBitmap(view.getDrawingCache());
					view.setDrawingCacheEnabled(false);
					observer.b(screenShot);
				}catch (Exception e) {
					observer.a(e);
				}
			}
		};

		source = source.f(bitmap -> cropInset(viewLeft, viewTop, viewWidth, viewHeight, (Bitmap) bitmap));
		source = source.g(t2.a_2.a());
		return source;
	}
}
