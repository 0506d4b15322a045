/*
 * Draws soft shadow pieces: drawCorner fills an arc wedge with a radial gradient for a rounded
 * corner, and drawEdge fills a strip with a linear gradient, each placed by a caller-supplied
 * Matrix. Both use three alpha levels of one color set by setShadowColor, and getSolidPaint covers
 * the flat interior. Both draw methods change the RectF passed in.
 */
package drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

	/**
	 * gradient stops for corners
	 */
	private static final float[] radialStops = new float[] { 0, 0, 0.5f, 1 };
	/**
	 * Shared by every instance; drawCorner overwrites all four entries before each gradient is
	 * built.
	 */
	private static final int[] radialColors = new int[4];
	private int mediumColor;
	private int lightColor;
	private int clearColor;

	/**
	 * gradient stops for edges
	 */
	private static final float[] linearStops = new float[] { 0,0.5f,1};
	private static final int[] linearColors = new int[3];

	/**
	 * path to circle at the corner when we calculate it
	 */
	private final Path path = new Path();

	/**
	 * Paint of path
	 */
	private Paint pathPaint = new Paint();

	/**
	 * Main color of shadow
	 */
	private final Paint solidPaint = new Paint();

	/**
	 * corners paint
	 */
	private final Paint radialPaint;

	/**
	 * edges paint
	 */
	private final Paint linearPaint;

	public ShadowPainter() {
		this(Color.BLACK);
	}


	public ShadowPainter(int color) {
		setShadowColor(color);
		pathPaint.setColor(Color.TRANSPARENT);
		radialPaint = new Paint(Paint.DITHER_FLAG);
		radialPaint.setStyle(Paint.Style.FILL);
		linearPaint = new Paint(radialPaint);
	}


	public void drawCorner(Canvas canvas, Matrix transform, RectF ovalBounds, int shadow, float startAngle, float sweepAngle) {
		// A negative sweep darkens toward the oval's rim, inside the oval. Otherwise the shadow
		// grows outward from the corner arc.
		boolean drawInsideArc = sweepAngle < 0;
		Path p = path;
		if (drawInsideArc) {
			radialColors[0] = 0;
			radialColors[1] = clearColor;
			radialColors[2] = lightColor;
			radialColors[3] = mediumColor;
		} else {
			p.rewind();
			p.moveTo(ovalBounds.centerX(), ovalBounds.centerY());
			p.arcTo(ovalBounds, startAngle, sweepAngle);
			p.close();
			// Grows the caller's rect by shadow on each side, so a 12 px radius with shadow 8
			// becomes 20.
			ovalBounds.inset(-shadow, -shadow);
			radialColors[0] = 0;
			radialColors[1] = mediumColor;
			radialColors[2] = lightColor;
			radialColors[3] = clearColor;
		}

		float gradientRadius = ovalBounds.width() / 2;
		if (gradientRadius <= 0) {
			return;
		}

		// Puts the start of the fade at the original arc. In the outward case, 1 - 8/20 gives 0.6
		// and the middle stop is 0.8, so the color runs medium, then light, then clear over the
		// outer 8 px.
		float stop = 1 - ((float)shadow) / gradientRadius;
		radialStops[1] = stop;
		radialStops[2] = stop + (1-stop) / 2;

		RadialGradient radialGradient = new RadialGradient(ovalBounds.centerX(), ovalBounds.centerY(), gradientRadius, radialColors, radialStops, Shader.TileMode.CLAMP);

		radialPaint.setShader(radialGradient);
		canvas.save();
		canvas.concat(transform);
		float scale = ovalBounds.height() / ovalBounds.width();
		canvas.scale(1, scale);
		if (!drawInsideArc) {
			// Removes the original wedge, so only the outer ring of the gradient is painted.
			canvas.clipPath(p, Region.Op.DIFFERENCE);
			canvas.drawPath(p, pathPaint);
		}
		canvas.drawArc(ovalBounds, startAngle, sweepAngle, true, radialPaint);
		canvas.restore();
	}

	public void drawEdge(Canvas canvas,  Matrix transform,  RectF edgeBounds, int shadow) {
		// The net effect grows the rect upward by shadow: top 10, bottom 30 and shadow 8 give top
		// 2, bottom 30.
		edgeBounds.bottom = edgeBounds.bottom + shadow;
		edgeBounds.offset(0, -shadow);

		linearColors[0] = clearColor;
		linearColors[1] = lightColor;
		linearColors[2] = mediumColor;

		LinearGradient linearGradient = new LinearGradient(edgeBounds.left, edgeBounds.top, edgeBounds.left, edgeBounds.bottom,
				linearColors, linearStops, Shader.TileMode.CLAMP);
		linearPaint.setShader(linearGradient);
		canvas.save();
		canvas.concat(transform);
		canvas.drawRect(edgeBounds, linearPaint);
		canvas.restore();
	}

	/**
	 * Returns Paint with color of solid shadow part to draw
	 * @return solid part shadow paint
	 */
	public Paint getSolidPaint() {
		return solidPaint;
	}

	public void setShadowColor(int color) {
		// Alphas are out of 255: 68 for the solid part and the darkest gradient color, 20 for the
		// middle, and 0 for the faded end.
		mediumColor = ColorUtils.setAlphaComponent(color, 68);
		lightColor = ColorUtils.setAlphaComponent(color, 20);
		clearColor = ColorUtils.setAlphaComponent(color, 0);

		solidPaint.setColor(mediumColor);
	}

}
