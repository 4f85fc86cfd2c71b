/*
 * Fills ARGB rasters for a linear gradient by mapping each device pixel to a parameter t, which is
 * 0 at the start point and 1 at the end point. The constructor builds a palette from the stops,
 * sized by the start-to-end distance after the points pass through the combined transform. It also
 * folds the inverse transform into three constants, so t is linear in device x and y. getRaster
 * walks each row adding dtdx per pixel, and colorAt folds t into range by the cycle method before
 * looking up the palette color.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient2;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.ColorStops;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.gradient.PaletteLookup;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;
import java.awt.image.SinglePixelPackedSampleModel;
import java.awt.image.WritableRaster;

public class LinearGradientPaintContext implements PaintContext {
	private final PaletteLookup colorTable;
	private final GradientTypes.CycleMethod cycleMethod;
	private final double dtdx; // used to transform a point to the parameter
	private final double dtdy; // used to transform a point to the parameter
	private final double tOrigin; // the parameter for the point (0, 0)
	/**
	 * Entries of the inverse of the combined transform, set once in the constructor. A transform
	 * that cannot be inverted leaves them at the identity.
	 */
	protected double inverseM00;
	protected double inverseM01;
	protected double inverseM10;
	protected double inverseM11;
	protected double inverseM02;
	protected double inverseM12;

	public LinearGradientPaintContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
			AffineTransform t, RenderingHints hints, Point2D start, Point2D end, float[] fractions,
			ArgbColor[] converted, GradientTypes.CycleMethod cycleMethod, boolean cyclic) {
		ColorStops stops = new ColorStops();
		stops.setFactors(fractions);
		stops.setColors(converted);

		PointF[] points = new PointF[] { new PointF((float) start.getX(), (float) start.getY()),
				new PointF((float) end.getX(), (float) end.getY()) };
		Matrix.wrap(t).transformPoints(points);
		double distance = GeometryUtil.pointDistance(points[0], points[1]);

		// The palette size is the transformed start-to-end length truncated to an int. For
		// example, points 300 units apart give a size of 300.
		this.colorTable = new PaletteLookup((int) distance, stops, cyclic);
		this.cycleMethod = cycleMethod;

		AffineTransform tInv;
		try {
			tInv = t.createInverse();
		} catch (NoninvertibleTransformException e) {
			// If the transform cannot be inverted, it falls back to the identity, so pixels map as
			// if device space and gradient space were the same.
			tInv = new AffineTransform();
		}
		double[] m = new double[6];
		tInv.getMatrix(m);
		// getMatrix returns the entries in the order m00, m10, m01, m11, m02, m12, which is why
		// the assignments are interleaved.
		inverseM00 = m[0];
		inverseM10 = m[1];
		inverseM01 = m[2];
		inverseM11 = m[3];
		inverseM02 = m[4];
		inverseM12 = m[5];
		// constant vector for slope of gradient
		double startX = start.getX();
		double startY = start.getY();
		double endX = end.getX();
		double endY = end.getY();
		double vx = endX - startX;
		double vy = endY - startY;

		// Scale the vector by the inverse of its squared length
		double len = vx * vx + vy * vy;
		// Dividing by the squared length makes the dot product of (p - start) with v equal 0 at
		// the start and 1 at the end. For example, start (0,0) and end (10,0) give v = (0.1, 0),
		// so x = 5 maps to 0.5.
		vx /= len;
		vy /= len;

		// Transform the scaled vector so that we can do a dot product in
		// device space
		dtdx = inverseM00 * vx + inverseM10 * vy;
		dtdy = inverseM01 * vx + inverseM11 * vy;

		// Now compute the t value corresponding to the origin of
		// the device space with respect to the start point and
		// put it in constant.
		tOrigin = (inverseM02 - startX) * vx + (inverseM12 - startY) * vy;
	}

	@Override
	public void dispose() {
	}

	@Override
	public ColorModel getColorModel() {
		return ColorModel.getRGBdefault();
	}

	@Override
	public Raster getRaster(int x, int y, int w, int h) {
		// The raster always uses the default RGB model, so the casts to DataBufferInt and
		// SinglePixelPackedSampleModel hold. The adjust argument is the scanline stride minus w,
		// which is the padding after each row.
		WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
		DataBufferInt rasterBuffer = (DataBufferInt) raster.getDataBuffer();
		fillPixels(rasterBuffer.getData(0), rasterBuffer.getOffset(),
				((SinglePixelPackedSampleModel) raster.getSampleModel()).getScanlineStride() - w, x, y, w, h);
		return raster;
	}

	/**
	 * Writes w*h ARGB ints row by row, starting at off. For row j, t starts at dtdx*x + dtdy*(y+j)
	 * + tOrigin and grows by dtdx per pixel, so no matrix multiply is done per pixel.
	 */
	private void fillPixels(int[] rgb, int off, int adjust, int x, int y, int w, int h) {
		double point = 0.0D;
		int max = off + w;

		double rowX = this.dtdx * x + this.tOrigin;
		for (int j = 0; j < h; j++) {
			point = rowX + this.dtdy * (y + j);
			while (off < max) {
				rgb[(off++)] = colorAt(point);
				point += this.dtdx;
			}
			// Skips the padding between the end of this row and the start of the next.
			off += adjust;
			max = off + w;
		}
	}

	protected int colorAt(double point) {
		point = applyCycle(point);
		return colorTable.lookupColor(point).toArgb();
	}

	/**
	 * Folds t into [0,1]. NO_CYCLE clamps, REPEAT keeps the fractional part, and any other mode
	 * (REFLECT) mirrors every odd period.
	 */
	private double applyCycle(double point) {
		if (this.cycleMethod == GradientTypes.CycleMethod.NO_CYCLE) {
			if (point > 1.0D)
				point = 1.0D;
			else if (point < 0.0D)
				point = 0.0D;

		} else if (this.cycleMethod == GradientTypes.CycleMethod.REPEAT) {
			// Values within 1e-5 of an integer map to 0, so each repeat seam takes the start
			// color. For example, 2.000001 gives 0.
			if (Math.abs(point - Math.round(point)) <= 1e-05D) {
				point = 0.0D;
			} else {
				// A negative t wraps forward. For example, -0.3 - 0 + 1 = 0.7, and -1.25 - (-1) +
				// 1 = 0.75.
				if (point < 0.0D)
					point = point - (int) point + 1.0D;
				else if (point > 1.0D) {
					point -= (int) point;
				}
			}
		} else {
			// Reflection is symmetric about 0, so the sign is dropped first.
			if (point < 0.0D) {
				point = -point;
			}

			int cnt = (int) point;
			point -= cnt;

			// Odd periods run backwards. For example, 1.3 gives cnt 1 and 1 - 0.3 = 0.7, while 2.3
			// gives 0.3.
			if ((cnt & 0x1) == 1) {
				point = 1.0D - point;
			}
		}
		return point;
	}

}
