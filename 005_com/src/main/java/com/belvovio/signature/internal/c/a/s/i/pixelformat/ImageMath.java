/*
 * Numeric and geometry helpers for rendering: tolerance comparisons, conversion between unit codes
 * by way of inches, lazily cached screen and renderer defaults, scale transforms, a
 * neighbour-averaging image smoother, gamma correction, and reduction of four-corner paths to
 * rectangles. Screen size, dpi, headless state, base line width and base miter limit are computed
 * on first use and kept in static fields, so later calls see the first result. Conversions that
 * take no dpi use getBaseMiterLimit() as both dpi values, so they depend on that cache too.
 */
package com.belvovio.signature.internal.c.a.s.i.pixelformat;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.runtime.system.drawing.codec.CompositeGlyph;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.geom.PointMath;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class ImageMath {

	/**
	 * Tolerances for compareDouble and compareFloat: differences strictly smaller than these count
	 * as equal.
	 */
	private static final float COMPARE_LIMIT_D = 0.005f;
	private static final float COMPARE_LIMIT_F = 0.03f;
	private static float baseLineWidth = 0f;
	private static float baseMiterLimit = 0f;
	private static int screenDpi = 0;
	private static Dimension screenSize = null;
	/**
	 * Headless cache: 0 means not yet checked, 1 means a display is available, 2 means headless.
	 * Read it only through isHeadless().
	 */
	private static int headless = 0;

	/**
	 * True for codes 0, 1 and 2, the codes that convertUnits scales by dpi instead of by a fixed
	 * factor.
	 */
	public static boolean isKnownUnit(int unit) {
		return unit == 1 || unit == 2 || unit == 0;
	}
	
	public static int compareFloat(float x, float y) {
		return compareWithTolerance(x, y, COMPARE_LIMIT_F);
	}
	
	public static int compareDouble(double x, double y) {
		return compareWithTolerance(x, y, COMPARE_LIMIT_D);
	}

	/**
	 * Returns 0 when |x - y| is below limit, otherwise the sign of x - y. For example,
	 * compareFloat(1.0f, 1.02f) is 0 but compareFloat(1.0f, 1.05f) is -1. A NaN difference fails
	 * the test and its signum casts to 0, so NaN also compares as equal.
	 */
	public static int compareWithTolerance(double x, double y, float limit) {
		final double delta = x - y;

		return Math.abs(delta) < limit ? 0 : (int) Math.signum(delta);
	}
	
	public static int getScreenDpi() {
		// 0 marks the value as not yet read. A headless run is fixed at 96 dpi instead of asking
		// the toolkit.
		if (screenDpi == 0) {
			screenDpi = isHeadless() ? 96 : Toolkit.getDefaultToolkit().getScreenResolution();
		}

		return screenDpi;
	}

	public static Dimension getScreenSize() {
		if (screenSize == null) {
			// Headless runs get a fixed 800 by 600 size.
			screenSize = isHeadless() ? new Dimension(800, 600) : Toolkit.getDefaultToolkit().getScreenSize();
		}

		return screenSize;
	}

	public static boolean isHeadless() {
		if (headless == 0) {
			boolean isHeadless = GraphicsEnvironment.isHeadless();
			if (!isHeadless) {
				try {
					Toolkit.getDefaultToolkit();
				} catch (BaseException ignored) {
					isHeadless = true;
				}
			}

			headless = isHeadless ? 2 : 1;
		}

		return headless > 1;
	}

	// Unit codes: 3 point, 4 inch, 5 document (1/300 inch), 6 millimeter; 0, 1 and 2 scale by dpi.
	public static double convertUnits(final int fromUnit, final int toUnit, double length, float fromDpi, float toDpi) {
		// Between dpi-based codes at the same dpi the length is unchanged; for example, code 0 to
		// code 2 at 96 dpi.
		if (isKnownUnit(fromUnit) && isKnownUnit(toUnit) && fromDpi == toDpi) {
			return length;
		}

		// Each source unit is first turned into inches and then scaled to the target. For example,
		// 72 points (code 3) to millimetres (code 6) gives 1 inch and then 25.4. Likewise, 150
		// units of code 0 at 300 dpi to inches (code 4) gives 0.5.
		double baseInInches;
		switch (fromUnit) {
			case 0:
			case 2:
				baseInInches = length / fromDpi;
				break;
			case 1:
				baseInInches = length / fromDpi;
				break;
			case 3:
				baseInInches = length / 72;
				break;
			case 4:
				baseInInches = length;
				break;
			case 5:
				baseInInches = length / 300;
				break;
			case 6:
				baseInInches = length / 25.4f;
				break;
			// Codes outside 0 to 6 throw in either switch.
			default:
				throw new ArgumentException2("Invalid GraphicsUnit");
		}

		double result;
		switch (toUnit) {
			case 0:
			case 2:
				result = baseInInches * toDpi;
				break;
			case 1:
				result = baseInInches * toDpi;
				break;
			case 3:
				result = baseInInches * 72;
				break;
			case 4:
				result = baseInInches;
				break;
			case 5:
				result = baseInInches * 300;
				break;
			case 6:
				result = baseInInches * 25.4f;
				break;
			default:
				throw new ArgumentException2("Invalid GraphicsUnit");
		}

		return result;
	}

	public static double convertUnit(int from, int to, double length) {
		// Both dpi arguments are getBaseMiterLimit(). Conversions among codes 0, 1 and 2 therefore
		// return the length unchanged, and all others use that value as their dpi.
		return convertUnits(from, to, length, getBaseMiterLimit(), getBaseMiterLimit());
	}

	public static FloatRectangle convertRectangle(final int fromUnit, final int toUnit, FloatRectangle rect) {
		return new FloatRectangle(
			(float) convertUnit(fromUnit, toUnit, rect.getX()),
			(float) convertUnit(fromUnit, toUnit, rect.getY()),
			(float) convertUnit(fromUnit, toUnit, rect.getWidth()),
			(float) convertUnit(fromUnit, toUnit, rect.getHeight()));
	}

	public static float convertLength(int fromUnit, int toUnit, float length) {
		// Starts at 1, which is also the result when neither branch applies: code 2 on both sides,
		// a pair of codes 1 and 2, or the same code with a length equal to the base miter limit.
		double result = 1;
		if (fromUnit == toUnit && length != getBaseMiterLimit() && toUnit != 2) {
			// With the same unit on both sides, the length is expressed as a multiple of the base
			// miter limit.
			result = length / getBaseMiterLimit();
		} else if (fromUnit != toUnit && !(fromUnit == 1 && toUnit == 2) && !(toUnit == 1 && fromUnit == 2))
		{
			// With different units, the result is inches per one source unit times length,
			// whatever the target code. For example, 144 points (code 3) gives 1/72 * 144 = 2.
			result = convertUnit(fromUnit, 4, result) * length;
		}
		return (float) result;
	}
	
	public static float getBaseLineWidth() {
		// Both base values come from a fresh 1 by 1 renderer and are filled together. A result of
		// 0 is recomputed on the next call.
		if (baseLineWidth == 0f) {
			GraphicsRenderer g = GraphicsRenderer.create(new CompositeGlyph(1, 1));
			baseLineWidth = g.getLineWidth();
			baseMiterLimit = g.getMiterLimit();
		}

		return baseLineWidth;
	}
	
	public static float getBaseMiterLimit() {
		// Keyed on the miter-limit cache instead of the line width, so either getter fills both
		// fields.
		if (baseMiterLimit == 0f) {
			GraphicsRenderer g = GraphicsRenderer.create(new CompositeGlyph(1, 1));
			baseLineWidth = g.getLineWidth();
			baseMiterLimit = g.getMiterLimit();
		}

		return baseMiterLimit;
	}

	public static AffineTransform prependScale(final AffineTransform old, final int compositeMode, final float dpiX) {
		final float dpi = dpiX;

		AffineTransform trns = null;

		// Mode 1 never scales, and a factor within Float.MIN_VALUE of 1 is skipped. In both cases
		// old itself is returned.
		if (compositeMode != 1) {
			final double s = convertUnit(compositeMode, 2, dpi);
			if (Math.abs(s - 1.0) > Float.MIN_VALUE) {
				trns = AffineTransform.getScaleInstance(s, s);
			}
		}

		if (trns != null) {
			// concatenate applies old before the scale, so points are mapped by old and then
			// scaled. old itself is not modified.
			trns.concatenate(old);
		} else {
			trns = old;
		}

		return trns;
	}
	
	public static CompositeGlyph smoothCompositeGlyph(CompositeGlyph src) {
		CompositeGlyph srcWithoutAlpha = null;
		CompositeGlyph result;
		// Images whose format has alpha are drawn onto a new glyph of a fixed pixel format, which
		// then receives the output. Other images are deep-cloned, so src is never written.
		if (ImageSaver.hasAlphaFormat(src.getPixelFormat())) {
			srcWithoutAlpha = new CompositeGlyph(src.getWidth(), src.getHeight(), 2498570);
			GraphicsRenderer.create(srcWithoutAlpha).drawGlyph(src, new PointInt(0, 0));
			result = srcWithoutAlpha;
		} else {
			result = (CompositeGlyph) src.deepClone();
		}
		int width = src.getWidth();
		int height = src.getHeight();
		// Channels are cached from src as [x][y][A,R,G,B], so every average reads original pixels
		// and never smoothed ones.
		int[][][] xysHex = new int[width][height][4];
		for (int x = 0; x < width; ++x) {
			for (int y = 0; y < height; ++y) {
				ArgbColor clr = src.getPixel(x, y);
				xysHex[x][y][0] = (clr.getAlpha() & 0xFF);
				xysHex[x][y][1] = (clr.getRed() & 0xFF);
				xysHex[x][y][2] = (clr.getGreen() & 0xFF);
				xysHex[x][y][3] = (clr.getBlue() & 0xFF);

			}
		}

		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				int a = 0;
				int r = 0;
				int g = 0;
				int b = 0;
				a += xysHex[x][y][0];
				r += xysHex[x][y][1];
				g += xysHex[x][y][2];
				b += xysHex[x][y][3];
				// Neighbour indices are clamped to the image, so on an edge or corner the centre
				// pixel stands in for each missing neighbour and is counted again.
				int prevX = Math.max(0, x - 1);
				int nextX = Math.min(width - 1, x + 1);
				int prevY = Math.max(0, y - 1);
				int nextY = Math.min(height -1, y + 1);

				a += xysHex[prevX][y][0];
				r += xysHex[prevX][y][1];
				g += xysHex[prevX][y][2];
				b += xysHex[prevX][y][3];

				a += xysHex[x][nextY][0];
				r += xysHex[x][nextY][1];
				g += xysHex[x][nextY][2];
				b += xysHex[x][nextY][3];

				a += xysHex[x][prevY][0];
				r += xysHex[x][prevY][1];
				g += xysHex[x][prevY][2];
				b += xysHex[x][prevY][3];

				a += xysHex[nextX][y][0];
				r += xysHex[nextX][y][1];
				g += xysHex[nextX][y][2];
				b += xysHex[nextX][y][3];

				// Takes the mean of the five-pixel cross and averages it again with the centre,
				// which weights the centre at 0.6. For example, a centre of 200 with four
				// neighbours of 100 gives (600 / 5 + 200) / 2 = 160. Integer division truncates.
				int powerA = (a / 5 + xysHex[x][y][0]) / 2;
				int powerR = (r / 5 + xysHex[x][y][1]) / 2;
				int powerG = (g / 5 + xysHex[x][y][2]) / 2;
				int powerB = (b / 5 + xysHex[x][y][3]) / 2;
				ArgbColor gpColor = ArgbColor.fromArgbParts(powerA, powerR, powerG, powerB);
				result.setPixel(x, y, gpColor);
			}
		}


		return result;
	}
	
	public static int gammaChannel(final byte channel, final double gamma) {
		// Maps the unsigned channel to 0..1, raises it to gamma, then scales back to 0..255 with
		// rounding. For example, 128 with gamma 2.2 gives 56.
		return (int) (Math.round(255.0 * Math.pow(((double) (channel & 0xFF)) / 255.0, gamma)) & 0xFF);
	}

	public static int applyDefaultGamma(final int colorARGB) {
		return applyGamma(colorARGB, -1.0);
	}

	public static int applyGamma(final int colorARGB, double g) {
		// -1.0 selects the default gamma of 2.2. The same curve is applied to alpha as well as to
		// the colour channels.
		if (g == -1.0) { g = 2.2; }
		final int a = gammaChannel((byte) ((0xFF000000 & colorARGB) >> 24), g);
		final int r = gammaChannel((byte) ((0x00FF0000 & colorARGB) >> 16), g);
		final int _g = gammaChannel((byte) ((0x0000FF00 & colorARGB) >> 8), g);
		final int b = gammaChannel((byte) ((0x000000FF & colorARGB) >> 0), g);
		return b | (_g << 8) | (r << 16) | (a << 24);
	}

	public static AffineTransform createScaleTransform(GraphicsRenderer g) {
		// Base factor: one unit of the renderer's mode expressed in code 1 at the base dpi, then
		// multiplied by the renderer alpha unless the mode is 1.
		float scale = (float)convertUnit(g.getCompositeMode(), 1, 1);
		if (g.getCompositeMode() != 1) {
			scale *= g.getAlpha();
		}

		float scaleX = scale;
		float scaleY = scale;
		
		// For modes other than 0, 1 and 2, a line width or miter limit that differs from the base
		// values stretches x and y separately by their ratios to those bases.
		if (!isKnownUnit(g.getCompositeMode()) &&
			(g.getLineWidth() != getBaseLineWidth() || g.getMiterLimit() != getBaseMiterLimit())) {
			scaleX *= (float)g.getLineWidth() / getBaseLineWidth();
			scaleY *= (float)g.getMiterLimit() / getBaseMiterLimit();
		}

		return AffineTransform.getScaleInstance(scaleX, scaleY);
	}

	public static Shape simplifyRectangle(Shape shape) {
		if (shape == null)
			return null;
		
		boolean notRectFlag = false;
		// Holds the first four MOVETO or LINETO points. Any later point must repeat points[0],
		// because paramIndex stays at 4 and 4 % 4 is 0.
		Point2D.Double[] points = new Point2D.Double[4];
		int paramIndex = 0;
		PathIterator pathIterator = shape.getPathIterator(null);
		if (pathIterator.isDone()) {
			return shape;
		}

		while (!pathIterator.isDone()) {
			double[] points2D = new double[6];
			int type = (byte) pathIterator.currentSegment(points2D);
			switch (type) {
				case PathIterator.SEG_MOVETO:
				case PathIterator.SEG_LINETO:
					if (paramIndex < 4) {
						points[paramIndex] = new Point2D.Double(points2D[0], points2D[1]);
						paramIndex++;
					} else {
						Point2D.Double point2D = new Point2D.Double(points2D[0], points2D[1]);
						if (!point2D.equals(points[paramIndex % points.length]))
							notRectFlag = true;
					}
					break;
				case PathIterator.SEG_QUADTO:
				case PathIterator.SEG_CUBICTO:
					// Any curve segment means the path is not a polygon, so it is returned
					// unchanged.
					notRectFlag = true;
					break;
				case PathIterator.SEG_CLOSE:
					// Closing the path before four points rules out a rectangle.
					if (paramIndex < 4)
						notRectFlag = true;
					break;
				default:
					break;
			}
			if (notRectFlag) {
				return shape;
			} else {
				pathIterator.next();
			}
		}
		// An open path with fewer than four points cannot be a rectangle
		if (paramIndex < 4) {
			return shape;
		}
		double finalX, finalY, finalW = 0, finalH = 0;
		finalX = points[0].getX();
		finalY = points[0].getY();
		// Walks the corners, moving to one that is not more than 1e-7 beyond the current pick in
		// both x and y. For an axis-aligned rectangle this ends on the corner with the smallest x
		// and y.
		for (int i = 0; i < 4; i++) {
			if (points[i].getX() - finalX > 0.0000001 || points[i].getY() - finalY > 0.0000001)
				continue;
			finalX = points[i].getX();
			finalY = points[i].getY();
		}
		// Width and height take the larger offset of points[1] from its two neighbours, since one
		// edge at a corner has zero extent in that axis.
		double width = Math.max(Math.abs(points[1].getX() - points[0].getX()),
			Math.abs(points[1].getX() - points[2].getX()));
		finalW = width;
		double height = Math.max(Math.abs(points[1].getY() - points[0].getY()),
			Math.abs(points[1].getY() - points[2].getY()));
		finalH = height;
		double length1 = PointMath.distance(points[0].getX(), points[0].getY(),
			points[2].getX(), points[2].getY());
		double length2 = PointMath.distance(points[1].getX(), points[1].getY(),
			points[3].getX(), points[3].getY());
		// Equal diagonals that share a midpoint make the four points a rectangle. The tests use
		// exact floating-point equality, so small rounding differences keep the original shape.
		if (length1 != length2
			|| points[0].getX() + points[2].getX() != points[1].getX() + points[3].getX()
			|| points[0].getY() + points[2].getY() != points[1].getY() + points[3].getY())
			return shape;
		// Only a rectangle whose first edge is horizontal or vertical becomes a Rectangle2D. For
		// example, (0,0), (10,0), (10,5), (0,5) gives x 0, y 0, width 10, height 5.
		if (points[0].getX() == points[1].getX() || points[0].getY() == points[1].getY()) {
			return new Rectangle2D.Double(finalX, finalY, finalW, finalH);
		} else {
			return shape;
		}
	}
	
	public static Shape simplifyTransformed(Shape sh, AffineTransform transform) {
		return simplifyRectangle(transform.createTransformedShape(sh));
	}
	
	public static Shape simplifyShape(Shape src) {
		if (src == null)
			return null;

		Shape result = simplifyRectangle(src);
		if (result instanceof Rectangle2D) {
			// An integer java.awt.Rectangle is returned without rounding.
			if (result instanceof Rectangle) {
				return result;
			}

			final Rectangle2D r = result.getBounds2D();
			// Edges, not sizes, are rounded to hundredths, and width and height are the gaps
			// between the rounded edges. For example, x 1.234 with width 2 gives x 1.23 and width
			// 2.0.
			final float x = Math.round(r.getX() * 100) / 100.0f;
			final float y = Math.round(r.getY() * 100) / 100.0f;
			final float width = Math.round((r.getX() + r.getWidth()) * 100) / 100.0f - x;
			final float height = Math.round((r.getY() + r.getHeight()) * 100) / 100.0f - y;
			return new Rectangle2D.Float(x, y, width, height);
		}

		final DrawingPath p = DrawingPath.fromShape(src);
		// Non-rectangular paths keep their point types and have each coordinate rounded to
		// hundredths. An empty path returns src unchanged.
		if (!src.getPathIterator(null).isDone()) {
			final PointF[] points = p.getPoints();
			final byte[] pointTypes = p.getPointTypes();
			final PointF[] finalPoints = new PointF[points.length];
			for (int index = 0; index < points.length; index++) {
				float x = Math.round(points[index].getX() * 100) / 100.0f;
				float y = Math.round(points[index].getY() * 100) / 100.0f;
				finalPoints[index] = new PointF(x, y);
			}
			return new DrawingPath(finalPoints, pointTypes).getShapePath();
		}

		return src;
	}

}
