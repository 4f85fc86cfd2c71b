package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.engine.runtime.impl.helpers.TypeHelper;

/**
 * Represents a font description an internal data container for fonts
 * 
 */
public class FontDescriptor {

	/**
	 * Gets or sets the source file of the font
	 */
	PointListHolderFactory getSourceFile() {
		return sourceFile;
	}

	/**
	 * Only the metrics are marked for reload; a cached fontData and cached minX or maxX values are
	 * kept.
	 */
	void setSourceFile(PointListHolderFactory value) {
		sourceFile = value;
		metricsLoaded = false;
	}

	private PointListHolderFactory sourceFile;

	/**
	 * Gets or sets the source of the font
	 */
	final FontSource getSource() {
		return source;
	}

	final void setSource(FontSource value) {
		source = value;
	}

	/**
	 * Defaults to the shared EMPTY source, so getSource is non-null until null is set explicitly.
	 */
	private FontSource source = FontSource.EMPTY;

	/**
	 * Gets or sets the font information set flags
	 */
	public final int getFlags() {
		return flags;
	}

	public final void setFlags(int value) {
		flags = value;
	}

	private int flags;

	/**
	 * A set of points for metrics
	 */
	PointListHolder metrics;

	/**
	 * Gets a set of points for metrics, loading them from the source file
	 * on first access
	 */
	public PointListHolder getMetrics() {
		// If metrics were not loaded initially
		if (getSourceFile() != null && !metricsLoaded) {
			// The flag is checked again under the lock so that concurrent first callers create the
			// holder once.
			synchronized (metricsLock) {
				if (!metricsLoaded) {
					// Load them
					metrics = sourceFile.createHolder();
					// Set only after metrics is assigned, so the holder is created once per source
					// file.
					metricsLoaded = true;
				}
			}
		}

		// With no source file, this is the empty holder made in the constructor or the last loaded
		// one.
		return metrics;
	}

	private boolean metricsLoaded = false;
	private Object metricsLock = new Object();

	/**
	 * Gets or sets the minimum x-coordinate of characters in a font
	 */
	public final double getGlyphCount() {
		// minX is filled in lazily from the bounding box while it still holds the
		// -Double.MAX_VALUE sentinel from the constructor; setMinX(-Double.MAX_VALUE) brings back
		// lazy filling.
		if (minX == -Double.MAX_VALUE) {
			synchronized (minXLock) {
				if (minX == -Double.MAX_VALUE) {
					minX = getFontData().xMin;
				}
			}
		}
		return minX;
	}

	public final void setMinX(double value) {
		minX = value;
	}

	private double minX;
	private Object minXLock = new Object();

	/**
	 * Gets or sets the maximum x-coordinate of characters in a font
	 */
	public final double getMaxX() {
		// Uses the same -Double.MAX_VALUE sentinel and lazy fill as the minimum x getter.
		if (maxX == -Double.MAX_VALUE) {
			synchronized (maxXLock) {
				if (maxX == -Double.MAX_VALUE) {
					maxX = getFontData().xMax;
				}
			}
		}
		return maxX;
	}

	public final void setMaxX(double value) {
		maxX = value;
	}

	private double maxX;
	private Object maxXLock = new Object();

	/**
	 * Gets or sets the minimum y-coordinate of characters in a font
	 */
	public final double getMinY() {
		return minY;
	}

	public final void setMinY(double value) {
		minY = value;
	}

	private double minY;

	/**
	 * Gets or sets the maximum y-coordinate of characters in a font
	 */
	public final double getMaxY() {
		return maxY;
	}

	public final void setMaxY(double value) {
		maxY = value;
	}

	private double maxY;

	/**
	 * Gets or sets the glyph count
	 */
	public final int getByteCount() {
		return glyphCount;
	}

	public final void setGlyphCount(int value) {
		glyphCount = value;
	}

	private int glyphCount;

	/**
	 * The font bounding box.
	 */
	private volatile BoundingBox fontData;

	/**
	 * Gets the font bounding box, computing it from the metrics on first
	 * access
	 * 
	 * @return the fontData
	 */
	public final BoundingBox getFontData() {
		// The box is computed from the metrics on first access; after setFontData(null) it is
		// computed again on the next call.
		if (fontData == null) {
			synchronized (boxLock) {
				if (fontData == null) {
					BoundingBox box = new BoundingBox();
					computeBounds(box);
					fontData = box;
				}
			}
		}

		return fontData;
	}

	/**
	 * 
	 * @param value
	 *            the font bounding box
	 */
	public final void setFontData(BoundingBox value) {
		this.fontData = value;
	}

	private Object boxLock = new Object();

	/**
	 * Initializes a new instance of the FontDescriptor class
	 */
	public FontDescriptor() {
		// Initialize fields
		minX = maxX = -Double.MAX_VALUE;
		// Both x sentinels must be set here; the zero default would be taken as a real value and
		// never filled in.
		setFlags(0);

		// Create objects
		glyphTable = new GlyphListCollection();
		// An empty holder gives computeBounds and the point loops something to read when no source
		// file is set.
		metrics = new PointListHolder();
	}

	/**
	 * The glyph table.
	 */
	private GlyphListCollection glyphTable;

	final GlyphListCollection getGlyphTable() {
		return glyphTable;
	}

	/**
	 * Represents source of font
	 */
	static class FontSource {
		/**
		 * Initializes a new instance of the FontSource class
		 */
		public FontSource(FontTreeNode fontInfo,
				AbstractObjectReference directory, byte[] data) {
			// Initialize fields
			this.data = data;
			this.fontInfo = fontInfo;
			fontTypeInfo = directory;
		}

		/**
		 * Gets a FontNode object for current font
		 */
		private FontTreeNode fontInfo;

		public final FontTreeNode getFontInfo() {
			return fontInfo;
		}

		/**
		 * Gets the font type reference for current font
		 */
		private AbstractObjectReference fontTypeInfo;

		public final AbstractObjectReference getFontTypeInfo() {
			return fontTypeInfo;
		}

		/**
		 * Gets the font source data
		 */
		private byte[] data;

		public final byte[] getData() {
			return data;
		}

		/**
		 * Represents empty FontSource object
		 */
		public static FontSource EMPTY = new FontSource(null, Int32Holder.Zero,
				null);
	}

	/**
	 * Computes the font bounding box
	 * 
	 * @param bbox
	 *            The destination font bbox
	 */
	final void computeBounds(BoundingBox bbox) {
		// A null destination is ignored.
		if (bbox != null) {
			// Allocate variables to store bounds
			double minX, maxX, minY, maxY;

			// If there are no points in the metrics
			if (getMetrics().getPoints().size() == 0) {
				// Empty metrics give a zero box instead of the infinite start values below.
				minX = minY = maxX = maxY = 0;
			} else {
				// These start values let the first handled point set all four bounds.
				maxX = maxY = -Double.MAX_VALUE;
				minX = minY = Double.MAX_VALUE;

				// For each point in metric
				for (PointTransform glyphPoint : getMetrics().getPoints()) {
					// Allocate temporary X, Y
					double x = 0x80000000, y = 0x80000000;

					// Get a point with X and Y
					Point2 p__1;
					// x and y start at 0x80000000, an int literal that widens to -2147483648.0;
					// points of other types, GenericPoint included, keep it and are skipped.
					if ((p__1 = TypeHelper.As(glyphPoint, Point2.class)) != null) {
						x = p__1.getX();
						y = p__1.getY();
					} else {
						PathPoint p_;
						if ((p_ = TypeHelper.As(glyphPoint, PathPoint.class)) != null) {
							x = p_.getX();
							y = p_.getY();
						} else {
							BezierSegment b;
							if ((b = TypeHelper.As(glyphPoint, BezierSegment.class)) != null) {
								// Only the end point of a curve counts; its control points do not
								// widen the box.
								x = b.getEndX();
								y = b.getEndY();
							}
						}
					}
					// If point was defined
					if (x != 0x80000000 && y != 0x80000000) {
						// Search for the maximum and minimum X, Y
						if (x < minX)
							minX = x;
						if (x > maxX)
							maxX = x;
						if (y < minY)
							minY = y;
						if (y > maxY)
							maxY = y;
					}
				}
			}

			// Assign bbox bounds
			bbox.xMin = minX;
			// If every point was skipped, xMin stays Double.MAX_VALUE and xMax -Double.MAX_VALUE,
			// so each min exceeds its max.
			bbox.xMax = maxX;
			bbox.yMin = minY;
			bbox.yMax = maxY;
		}
	}

	/**
	 * Shifts all metrics points by specified values along X and Y
	 * 
	 * @param shiftX
	 *            a value to be added to all x-coordinates
	 * @param shiftY
	 *            a value to be added to all y-coordinates
	 */
	public final void shiftPosition(double shiftX, double shiftY) {
		// For each point in metrics
		for (PointTransform glyphPoint : getMetrics().getPoints()) {
			// Get a point in an array
			Point2 p__2;
			// Points are changed in place; a box already cached by getFontData is not recomputed.
			if ((p__2 = TypeHelper.As(glyphPoint, Point2.class)) != null) {
				p__2.setX(p__2.getX() + shiftX);
				p__2.setY(p__2.getY() + shiftY);
			} else {
				PathPoint p_2;
				if ((p_2 = TypeHelper.As(glyphPoint, PathPoint.class)) != null) {
					p_2.setX(p_2.getX() + shiftX);
					p_2.setY(p_2.getY() + shiftY);
				} else {
					BezierSegment b;
					if ((b = TypeHelper.As(glyphPoint, BezierSegment.class)) != null) {
						b.setCtrl1X(b.getCtrl1X() + shiftX);
						b.setCtrl1Y(b.getCtrl1Y() + shiftY);
						b.setCtrl2X(b.getCtrl2X() + shiftX);
						b.setCtrl2Y(b.getCtrl2Y() + shiftY);
						b.setEndX(b.getEndX() + shiftX);
						b.setEndY(b.getEndY() + shiftY);
					} else {
						GenericPoint g;
						if ((g = TypeHelper.As(glyphPoint, GenericPoint.class)) != null) {
							g.setX(g.getX() + shiftX);
							g.setY(g.getY() + shiftY);
						}
					}
				}
			}
		}
	}

	/**
	 * Performs transformation of the points in the metrics according to the
	 * specified transformation matrix
	 * 
	 * @param m
	 *            An AffineMatrix
	 */
	public final void transform(AffineMatrix m) {
		// For each point in metrics
		for (PointTransform glyphPoint : getMetrics().getPoints()) {
			// Allocate temporary X, Y
			double x = 0, y = 0;

			// Only the linear part of the matrix is applied; there is no translation term.
			Point2 p__3;
			if ((p__3 = TypeHelper.As(glyphPoint, Point2.class)) != null) {
				// Transform coordinates
				double[] xOut = new double[] { x };
				double[] yOut = new double[] { y };
				transformCoordinates(p__3.getX(), p__3.getY(), m, xOut, yOut);
				x = xOut[0];
				y = yOut[0];

				// Set coordinates back
				p__3.setX(x);
				p__3.setY(y);
			} else {
				PathPoint p_3;
				if ((p_3 = TypeHelper.As(glyphPoint, PathPoint.class)) != null) {
					// Transform coordinates
					double[] xOut = new double[] { x };
					double[] yOut = new double[] { y };
					transformCoordinates(p_3.getX(), p_3.getY(), m, xOut, yOut);
					x = xOut[0];
					y = yOut[0];

					// Set coordinates back
					p_3.setX(x);
					p_3.setY(y);
				} else {
					BezierSegment b;
					// Both control points and the end point are mapped one by one with the same
					// matrix.
					if ((b = TypeHelper.As(glyphPoint, BezierSegment.class)) != null) {
						// Transform all the three points
						double[] xOut = new double[] { x };
						double[] yOut = new double[] { y };
						transformCoordinates(b.getCtrl1X(), b.getCtrl1Y(), m,
								xOut, yOut);
						x = xOut[0];
						y = yOut[0];
						b.setCtrl1X(x);
						b.setCtrl1Y(y);

						xOut[0] = x;
						yOut[0] = y;
						transformCoordinates(b.getCtrl2X(), b.getCtrl2Y(), m,
								xOut, yOut);
						x = xOut[0];
						y = yOut[0];
						b.setCtrl2X(x);
						b.setCtrl2Y(y);

						xOut[0] = x;
						yOut[0] = y;
						transformCoordinates(b.getEndX(), b.getEndY(), m, xOut,
								yOut);
						x = xOut[0];
						y = yOut[0];
						b.setEndX(x);
						b.setEndY(y);
					} else {
						GenericPoint g;
						if ((g = TypeHelper.As(glyphPoint, GenericPoint.class)) != null) {
							// Transform coordinates
							double[] xOut = new double[] { x };
							double[] yOut = new double[] { y };
							transformCoordinates(g.getX(), g.getY(), m, xOut,
									yOut);
							x = xOut[0];
							y = yOut[0];

							// Set coordinates back
							g.setX(x);
							g.setY(y);
						}
					}
				}
			}
		}
	}

	/**
	 * Transforms coordinates according to the specified matrix
	 * 
	 * @param x
	 *            A x-coordinate to transform
	 * @param y
	 *            A y-coordinate to transform
	 * @param m
	 *            A transform matrix
	 * @param retX
	 *            A variable to receive a transformed point x-coordinate
	 * @param retY
	 *            A variable to receive a transformed point y-coordinate
	 */
	private static void transformCoordinates(double x, double y,
			AffineMatrix m, double[] retX, double[] retY) {

		// x' = x*a + y*b and y' = x*c + y*d; e.g. a=1, b=2, c=0, d=1 maps (3, 4) to (11, 4).
		retX[0] = x * m.getA() + y * m.getB();
		retY[0] = x * m.getC() + y * m.getD();

	}

}
