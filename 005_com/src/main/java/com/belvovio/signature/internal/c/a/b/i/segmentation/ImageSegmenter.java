/*
 * Splits a matched image region into a row of cell images. segmentWithOptions smooths the match
 * context. estimateGrid then derives a cell pitch, a cell count and per-column peak marks from the
 * inverted column sums. buildSegments turns each marked column into a boundary, which is a pair of
 * top and bottom columns that may be slanted, and joins consecutive boundaries into quadrangles.
 * Each cell is then cropped or bilinearly warped out of the context. One warp flag, chosen once
 * per call, decides both how boundaries are searched (slanted or vertical only) and how cells are
 * extracted (warp or plain column crop).
 */
package com.belvovio.signature.internal.c.a.b.i.segmentation;

import com.belvovio.signature.internal.engine.vision.processing.core.raster.Bitmap;
import com.belvovio.signature.internal.engine.vision.processing.core.collections.ObjectList;
import com.belvovio.signature.internal.engine.vision.processing.core.geometry.Point2;
import com.belvovio.signature.internal.engine.vision.processing.core.geometry.Rect;
import com.belvovio.signature.internal.engine.vision.processing.core.geometry.Size;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.clustering.MatchResult;
import com.belvovio.signature.internal.clustering.Quadrangle;
import com.belvovio.signature.internal.engine.vision.processing.core.numeric.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Histogram;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.Bucket;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.IndexPair;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.IndexPairComparator;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.IndexRange;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.MatchSettings;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.Offset;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.ScoredIndex;
import com.belvovio.signature.internal.engine.vision.processing.core.pairs.WeightedIndexPair;

import java.util.Arrays;

public class ImageSegmenter {
	public static CellGrid segment(MatchResult match) {
		MatchSettings opts = new MatchSettings();
		return segmentWithOptions(match, opts);
	}

	/**
	 * The three warp tests run in order, and the last one overrides the other two. If the start
	 * and end quads' pointA lie 68 or more apart, warping is enabled even when the end quad is
	 * nearly rectangular or the image is short.
	 */
	public static CellGrid segmentWithOptions(MatchResult match, MatchSettings opts) {
		CellGrid result = new CellGrid();
		Bitmap smoothed = ImageSmoother.smooth(match.context);
		Bucket estimate = estimateGrid(smoothed, match.score, opts);
		boolean useWarp = true;
		// Warping is turned off when the smoothed image is shorter than the refined cell width
		// times opts.scale.
		if (smoothed.height() < estimate.score * opts.scale) {
			useWarp = false;
		}

		if (isNearQuad(match.end, 1.5)) {
			useWarp = false;
		}

		if (68.0 <= Geometry.distance(match.start.pointA, match.end.pointA)) {
			useWarp = true;
		}

		ObjectList<GridRow> segments = buildSegments(smoothed, match.context, estimate.values, estimate.score,
				estimate.count, useWarp, opts);
		result.segments = segments;
		result.cellSize = estimate.score;
		result.cellCount = estimate.count;
		// The outline is copied only when present, so otherwise CellGrid keeps its own default.
		if (null != match.outline) {
			result.outline = match.outline;
		}

		return result;
	}

	protected static boolean isInBounds(Point2 pt, Bitmap img) {
		// The non-short-circuit & evaluates all four comparisons, but the result is the same as
		// with &&.
		return 0 <= pt.x() & 0 <= pt.y() & pt.x() < img.width() & pt.y() < img.height();
	}

	/**
	 * Returns the fraction of pixels whose unsigned value equals color. Masking both sides with
	 * 255 makes byte -1 match pixel value 255. Both counts go through the same IntBits conversion
	 * before the division.
	 */
	protected static float matchRatio(Bitmap img, byte color) {
		int hit = 0;
		byte[] src = img.data();

		for (int i = 0; i < src.length; ++i) {
			if ((src[i] & 255) == (color & 255)) {
				++hit;
			}
		}

		float hitF = IntBits.fixedToFloat(hit, 9);
		float totalF = IntBits.fixedToFloat(src.length, 9);
		return (float) hitF / (float) totalF;
	}

	/**
	 * Samples the line from (col, top row) to (refCol, bottom row). If both endpoints lie outside
	 * the image, no line is drawn and the result is 1 when color equals refColor, else 0. Called
	 * with refColor 0 an off-image line gives 0; called with refColor -1 it gives 1.
	 */
	protected static float pixelMatch(Bitmap img, int col, int refCol, byte color, byte refColor) {
		Point2 top = new Point2(col, 0);
		Point2 bottom = new Point2(refCol, img.height() - 1);
		float match;
		if (!isInBounds(top.toIntPoint(), img) && !isInBounds(bottom.toIntPoint(), img)) {
			match = (color & 255) == (refColor & 255) ? 1.0F : 0.0F;
		} else {
			Bitmap line = LinePairs.extractLine(img, top.toIntPoint(), bottom.toIntPoint(), color);
			match = matchRatio(line, refColor);
		}

		return match;
	}

	/**
	 * Averages two values: the share of 0-valued pixels in column col and the share of 255-valued
	 * pixels in column col-1. For col 0 the previous column lies entirely at x = -1, so it is
	 * off-image and contributes 1.0.
	 */
	protected static boolean isEdgeColumn(Bitmap img, int col, MatchSettings opts) {
		float matchNow = pixelMatch(img, col, col, (byte) -1, (byte) 0);
		float matchPrev = pixelMatch(img, col - 1, col - 1, (byte) -1, (byte) -1);
		float avg = (matchNow + matchPrev) / 2.0F;
		return opts.threshold <= avg;
	}

	/**
	 * The span comes from the image height divided by tan(pi/2 - angleTolerance), plus 0.5 before
	 * conversion. dx is clamped to [minCount, maxDepth] and dy to [minSize, maxSteps]. The minimum
	 * is applied first, so if a maximum is below its minimum, the maximum wins.
	 */
	protected static Offset computeWindow(Bitmap img, MatchSettings opts) {
		double half = (Math.PI / 2D) - opts.angleTolerance;
		double tangent = MathHelper.tan(half);
		double rawSpan = img.height() / tangent + (double) 0.5F;
		int span = IntBits.scaleToInt(rawSpan, 14);
		Offset offset = new Offset();
		offset.dx = span;
		offset.dy = span;
		if (offset.dx < opts.minCount) {
			offset.dx = opts.minCount;
		}

		if (opts.maxDepth < offset.dx) {
			offset.dx = opts.maxDepth;
		}

		if (offset.dy < opts.minSize) {
			offset.dy = opts.minSize;
		}

		if (opts.maxSteps < offset.dy) {
			offset.dy = opts.maxSteps;
		}

		return offset;
	}

	/**
	 * Both ends are clamped into [0, width-1]. Each column is scored |0.5 - m|, so the best column
	 * has about half its pixels at 0, and strict < keeps the leftmost of equal scores. If even the
	 * best score is above lowRatio, the result is the midpoint of the unclamped inputs, floored at
	 * 0. For example, startCol -3 and endCol 5 give 1.
	 */
	protected static int findBestColumn(Bitmap img, int startCol, int endCol, MatchSettings opts) {
		int start = startCol;
		int end = endCol;
		if (startCol < 0) {
			start = 0;
		}

		if (img.width() <= start) {
			start = img.width() - 1;
		}

		if (endCol < 0) {
			end = 0;
		}

		if (img.width() <= end) {
			end = img.width() - 1;
		}

		ObjectList<ScoredIndex> scores = new ObjectList();

		int i;
		for (i = start; i <= end; ++i) {
			float m = pixelMatch(img, i, i, (byte) -1, (byte) 0);
			ScoredIndex entry = new ScoredIndex();
			entry.index = i;
			entry.score = MathHelper.abs(0.5F - m);
			scores.append(entry);
		}

		ScoredIndex best = (ScoredIndex) scores.get(0);

		for (i = 0; i < scores.size(); ++i) {
			if (((ScoredIndex) scores.get(i)).score < best.score) {
				best = (ScoredIndex) scores.get(i);
			}
		}

		int result = 0;
		if (best.score <= opts.lowRatio) {
			result = best.index;
		} else {
			result = (startCol + endCol) / 2;
			if (result < 0) {
				result = 0;
			}
		}

		return result;
	}

	/**
	 * Generalises isEdgeColumn to a slanted line from top column a to bottom column b. The weight
	 * averages the 0-valued share along a→b and the 255-valued share along the line one column to
	 * the left.
	 */
	protected static WeightedIndexPair createCandidate(Bitmap img, int a, int b, MatchSettings opts) {
		WeightedIndexPair candidate = new WeightedIndexPair();
		candidate.first = a;
		candidate.second = b;
		float matchA = pixelMatch(img, a, b, (byte) -1, (byte) 0);
		float matchB = pixelMatch(img, a - 1, b - 1, (byte) -1, (byte) -1);
		candidate.weight = (matchA + matchB) / 2.0F;
		return candidate;
	}

	/**
	 * Returns (middle, middle) straight away when that vertical column already passes the edge
	 * threshold. Otherwise it scores every vertical pair in the window. It then adds slanted pairs
	 * around the three columns next to the best half-split column.
	 */
	protected static IndexPair findBoundary(Bitmap img, int middle, MatchSettings opts) {
		IndexPair result = new IndexPair();
		result.first = middle;
		result.second = middle;
		if (isEdgeColumn(img, middle, opts)) {
			return result;
		} else {
			Offset window = computeWindow(img, opts);
			int primaryMid = findBestColumn(img, middle - window.dx, middle + window.dy, opts);
			// Half of the window asymmetry, but never below depthLimit. For example, dx = dy = 8
			// gives (0+1)/2 = 0, which is raised to depthLimit.
			int half = (MathHelper.abs(window.dy - window.dx) + 1) / 2;
			if (half < opts.depthLimit) {
				half = opts.depthLimit;
			}

			ObjectList<WeightedIndexPair> candidates = new ObjectList();

			int i;
			for (i = middle - window.dx; i <= middle + window.dy; ++i) {
				candidates.append(createCandidate(img, i, i, opts));
			}

			// Slanted candidates around the best vertical column
			for (i = -1; i <= 1; ++i) {
				int anchor = primaryMid + i;

				for (int step = 1; step <= half; ++step) {
					// For each step, the line is tilted both ways: top right with bottom left, and
					// top left with bottom right, about the same anchor.
					candidates.append(createCandidate(img, anchor + step, anchor - step, opts));
					candidates.append(createCandidate(img, anchor - step, anchor + step, opts));
				}
			}

			// Strict < keeps the first maximum, so vertical candidates, which are added first, win
			// ties against slanted ones.
			WeightedIndexPair bestCandidate = (WeightedIndexPair) candidates.get(0);

			for (i = 0; i < candidates.size(); ++i) {
				if (bestCandidate.weight < ((WeightedIndexPair) candidates.get(i)).weight) {
					bestCandidate = (WeightedIndexPair) candidates.get(i);
				}
			}

			return bestCandidate;
		}
	}

	/**
	 * Same as findBoundary but with no slanted candidates, so the returned pair always has equal
	 * top and bottom columns.
	 */
	protected static IndexPair findBoundaryFast(Bitmap img, int middle, MatchSettings opts) {
		IndexPair result = new IndexPair();
		result.first = middle;
		result.second = middle;
		if (isEdgeColumn(img, middle, opts)) {
			return result;
		} else {
			Offset window = computeWindow(img, opts);
			ObjectList<WeightedIndexPair> candidates = new ObjectList();

			int i;
			for (i = middle - window.dx; i <= middle + window.dy; ++i) {
				candidates.append(createCandidate(img, i, i, opts));
			}

			WeightedIndexPair bestCandidate = (WeightedIndexPair) candidates.get(0);

			for (i = 0; i < candidates.size(); ++i) {
				if (bestCandidate.weight < ((WeightedIndexPair) candidates.get(i)).weight) {
					bestCandidate = (WeightedIndexPair) candidates.get(i);
				}
			}

			return bestCandidate;
		}
	}

	/**
	 * The width is the larger of the A–C and B–D distances, and the height the larger of the A–B
	 * and C–D distances. In buildSegments' layout (A top-left, B bottom-left, C top-right, D
	 * bottom-right) these are the top and bottom edges and the left and right edges. For example,
	 * A(10,0) and C(29,0) give a width from 19 plus 0.5.
	 */
	protected static Size boundingSize(Quadrangle q) {
		Size bounds = new Size();
		double diag1MaxWidth = MathHelper.maxDouble(Geometry.distance(q.pointA, q.pointC),
				Geometry.distance(q.pointB, q.pointD));
		double diag2MaxWidth = MathHelper.maxDouble(Geometry.distance(q.pointA, q.pointB),
				Geometry.distance(q.pointC, q.pointD));
		bounds = new Size(IntBits.scaleToInt(Double.valueOf(diag1MaxWidth + 0.5), 14),
				IntBits.scaleToInt(Double.valueOf(diag2MaxWidth + 0.5), 14));
		return bounds;
	}

	protected static Rect boundingRect(Quadrangle q) {
		ObjectList<Point2> pts = new ObjectList();
		pts.add(q.pointA);
		pts.add(q.pointB);
		pts.add(q.pointC);
		pts.add(q.pointD);
		Hull hull = new Hull(pts);
		// Returns the axis-aligned bounds of the convex hull of the four corners.
		return hull.convexHull().boundingRect();
	}

	/**
	 * Returns the largest distance between each corner and its rectangle corner: A to top-left, B
	 * to bottom-left, C to top-right and D to bottom-right. It uses the inclusive last pixel (x +
	 * width - 1). The running maximum starts at 0, so the result is never negative.
	 */
	protected static double distanceToRect(Quadrangle q, Rect rect) {
		double distA = MathHelper.maxDouble(0.0,
				Geometry.distance(q.pointA, new Point2(rect.x(), rect.y())));
		double distB = MathHelper.maxDouble(distA, Geometry
				.distance(q.pointB, new Point2(rect.x(), rect.y() + rect.height() - 1)));
		double distC = MathHelper.maxDouble(distB,
				Geometry.distance(q.pointC, new Point2(rect.x() + rect.width() - 1, rect.y())));
		double distD = MathHelper.maxDouble(distC, Geometry.distance(q.pointD,
				new Point2(rect.x() + rect.width() - 1, rect.y() + rect.height() - 1)));
		return distD;
	}

	/**
	 * True when every corner lies within slack of the matching corner of its bounding rectangle,
	 * that is, when the quad is close to an axis-aligned rectangle.
	 */
	protected static boolean isNearQuad(Quadrangle q, double slack) {
		Rect bounds = boundingRect(q);
		bounds = bounds.normalize().normalize();
		double spread = distanceToRect(q, bounds);
		return spread <= slack;
	}

	protected static Bitmap cropToQuad(Bitmap src, Quadrangle q) {
		Rect bounds = boundingRect(q);
		bounds = bounds.normalize();
		// Bounds are clamped to the source before cropping, so a quad reaching past the image edge
		// gives a smaller crop.
		bounds = ImageCropper.clampRect(src, bounds);
		bounds = bounds.normalize();
		Bitmap result = ImageCropper.crop(src, bounds);
		return result;
	}

	/**
	 * The output is always endCol - startCol wide and filled with pad. Only columns that exist in
	 * src are copied. For example, src width 100 with columns 90 to 110 gives width 20, copies 10
	 * columns and leaves output columns 10–19 as pad. A copy width of zero or less returns the
	 * padded image unchanged.
	 */
	protected static Bitmap cropColumns(Bitmap src, int startCol, int endCol, byte pad) {
		Bitmap result = new Bitmap(endCol - startCol, src.height(), pad);
		int copyWidth = endCol - startCol;
		if (src.width() < copyWidth + startCol) {
			copyWidth = src.width() - startCol;
		}

		if (copyWidth <= 0) {
			return result;
		} else {
			byte[] srcData = src.data();
			byte[] destData = result.data();

			for (int row = 0; row < result.height(); ++row) {
				for (int col = 0; col < copyWidth; ++col) {
					destData[row * result.width() + col] = srcData[row * src.width() + col + startCol];
				}
			}

			return result;
		}
	}

	/**
	 * Each positive mark gives one boundary. After sorting, each boundary is paired with the next
	 * one to form a cell. The last boundary is extended to the right edge of the context.
	 */
	protected static ObjectList<GridRow> buildSegments(Bitmap binary, Bitmap context, int[] cellMarks, float cellSize,
			int cellCount, boolean warpCells, MatchSettings opts) {
		ObjectList<GridRow> segments = new ObjectList();
		ObjectList<IndexPair> centers = new ObjectList();

		int i;
		for (i = 0; i < cellMarks.length; ++i) {
			if (0 < cellMarks[i]) {
				IndexPair center;
				if (warpCells) {
					center = findBoundary(binary, i, opts);
				} else {
					center = findBoundaryFast(binary, i, opts);
				}

				centers.append(center);
			}
		}

		centers.sort(new IndexPairComparator());

		for (i = 0; i < centers.size(); ++i) {
			IndexPair first = (IndexPair) centers.get(i);
			IndexPair second;
			if (i < centers.size() - 1) {
				second = (IndexPair) centers.get(i + 1);
			} else {
				// For example, context width 200 and first = (180,184) give max(20,16) - 1 = 19,
				// so second = (199,203).
				int spanEnd = MathHelper.maxInt(context.width() - first.first,
						context.width() - first.second) - 1;
				second = new IndexPair();
				second.first = first.first + spanEnd;
				second.second = first.second + spanEnd;
			}

			double spanW = MathHelper.maxDouble(
					Geometry.distance(new Point2(first.first, 0), new Point2(second.first, 0)),
					Geometry.distance(new Point2(first.second, 0), new Point2(second.second, 0)));
			// Relative deviation, measured against the smaller of the two widths. For example,
			// cellSize 20 and span 30 give 10/20 = 0.5, which is compared with highRatio.
			double distFromNominal = MathHelper.abs(cellSize - spanW) / MathHelper.minDouble((double) cellSize, spanW);
			// Fall back to the nominal cell width when the measured span deviates too much
			if (opts.highRatio < distFromNominal) {
				second = new IndexPair();
				second.first = first.first + IntBits.scaleToInt(cellSize + (float) 0.5F, 13);
				second.second = first.second + IntBits.scaleToInt(cellSize + (float) 0.5F, 13);
			}

			Quadrangle segQuad = new Quadrangle();
			segQuad.pointA = new Point2(first.first, 0);
			segQuad.pointB = new Point2(first.second, binary.height() - 1);
			// C and D sit one column left of the next boundary, so adjacent cells do not share a
			// column.
			segQuad.pointC = new Point2(second.first - 1, 0);
			segQuad.pointD = new Point2(second.second - 1, binary.height() - 1);
			Size targetSize = boundingSize(segQuad).copy();
			// Only the width keeps the measured value; the height is set to the context height.
			targetSize.setHeight(context.height());
			// The slot index is the boundary's mean column divided by cellSize, with 0.5 added
			// before conversion. The integer /2 truncates first, so (11+12)/2 gives 11.
			int slotPos = IntBits.scaleToInt(
					IntBits.fixedToFloat((first.first + first.second) / 2, 9) / cellSize + (float) 0.5F,
					13);
			Bitmap probe;
			// On the warp path, near-rectangular quads are simply cropped. Other quads are warped
			// with corners passed in the order A, C, D, B (clockwise from top-left in this
			// layout), with -1 as the fill. The non-warp path crops columns first.first to
			// second.first and ignores the bottom columns.
			if (warpCells) {
				if (isNearQuad(segQuad, 1.5)) {
					probe = cropToQuad(context, segQuad);
				} else {
					probe = WarpOps.warpBilinearToPoints(context, targetSize.copy(), segQuad.pointA.toIntPoint(),
							segQuad.pointC.toIntPoint(), segQuad.pointD.toIntPoint(), segQuad.pointB.toIntPoint(),
							(byte) -1);
				}
			} else {
				probe = cropColumns(context, first.first, second.first, (byte) -1);
			}

			GridRow row = new GridRow();
			row.quad = segQuad;
			row.image = probe;
			row.width = targetSize.width();
			row.index = slotPos;
			segments.append(row);
		}

		return segments;
	}

	/**
	 * Column sums are inverted and turned into peaks, and peaks below opts.window are zeroed.
	 * Autocorrelation is limited to lags between 85% and 115% of cellSize. Its dominant lag, with
	 * cellSize as the fallback, gives a raw step. The count is width/step rounded, and refinedStep
	 * = width/count, so count steps tile the width exactly.
	 */
	protected static Bucket estimateGrid(Bitmap bin, float cellSize, MatchSettings opts) {
		Bucket result = new Bucket();
		int[] colSums = Histogram.columnSums(bin);
		int[] inverted = Histogram.invertHistogram(colSums);
		int[] peaks = detectPeaks(inverted, opts.populationSize, opts.retries, opts.angleStep);
		int[] thresholdA = thresholdArray(peaks, opts.window);
		int lagFrom = IntBits.scaleToInt(Double.valueOf(cellSize * 0.85), 14);
		int lagTo = IntBits.scaleToInt(Double.valueOf(cellSize * 1.15), 14);
		int[] lagCounts = autocorrelate(thresholdA, lagFrom, lagTo);
		int rawStep = dominantIndex(lagCounts, IntBits.scaleToInt(Float.valueOf(cellSize), 13));
		int cellCount = (int) (bin.width() / IntBits.fixedToFloat(rawStep, 9) + 0.5F);
		float refinedStep = (float) bin.width() / IntBits.fixedToFloat(cellCount, 9);
		// For example, refinedStep 40 gives a wide window of max(4, 10) = 10 and a narrow one of
		// max(2, 2) = 2. The narrow one is passed as microWin and searched first.
		float nearWin = MathHelper.maxFloat(4.0F, 0.25F * refinedStep);
		float farWin = MathHelper.maxFloat(2.0F, 0.05F * refinedStep);
		// normalizeProfile scales peaks to populationSize, so the floor asks for 70% of that
		// scale.
		int[] ticks = sampleMaxima(peaks, refinedStep, cellCount, nearWin, farWin, 0.7F * (float) opts.populationSize);
		result.values = ticks;
		result.score = refinedStep;
		result.count = cellCount;
		return result;
	}

	/**
	 * For each expected position i*estCell, the ±microWin window is searched first, and its
	 * maximum is accepted if it reaches floor. Otherwise the ±initWin window is searched and its
	 * maximum is accepted unconditionally. The result has the same length as peaks and is zero
	 * except at chosen indices. Strict < keeps the leftmost maximum, and two cells picking one
	 * index write the same value.
	 */
	protected static int[] sampleMaxima(int[] peaks, float estCell, int cells, float initWin, float microWin,
			float floor) {
		int[] result = new int[peaks.length];

		for (int i = 0; i < cells; ++i) {
			float expected = estCell * IntBits.fixedToFloat(i, 9);
			int winStart = IntBits.scaleToInt(expected - microWin + (float) 0.5F, 13);
			int winEnd = IntBits.scaleToInt(expected + microWin + (float) 0.5F, 13);
			if (winStart < 0) {
				winStart = 0;
			}

			if (peaks.length <= winEnd) {
				winEnd = peaks.length - 1;
			}

			int bestVal = peaks[winStart];
			int bestIdx = winStart;

			int k;
			for (k = winStart; k <= winEnd; ++k) {
				if (bestVal < peaks[k]) {
					bestVal = peaks[k];
					bestIdx = k;
				}
			}

			if (floor <= bestVal) {
				result[bestIdx] = bestVal;
			} else {
				// No strong peak nearby: search a wider window
				winStart = IntBits.scaleToInt(expected - initWin + (float) 0.5F, 13);
				winEnd = IntBits.scaleToInt(expected + initWin + (float) 0.5F, 13);
				if (winStart < 0) {
					winStart = 0;
				}

				if (peaks.length <= winEnd) {
					winEnd = peaks.length - 1;
				}

				bestVal = peaks[winStart];
				bestIdx = winStart;

				for (k = winStart; k <= winEnd; ++k) {
					if (bestVal < peaks[k]) {
						bestVal = peaks[k];
						bestIdx = k;
					}
				}

				result[bestIdx] = bestVal;
			}
		}

		return result;
	}

	/**
	 * Finds the tallest bin, then returns the integer weighted mean of the indices of all bins at
	 * least 75% of it. For example, [0,0,8,6,0] gives (2*8 + 3*6)/14 = 34/14 = 2. If every bin is
	 * zero, all weights are 0 and the fallback is returned.
	 */
	protected static int dominantIndex(int[] arr, int fallback) {
		int top = fallback;
		int tallest = 0;

		int sum;
		for (sum = 0; sum < arr.length; ++sum) {
			if (tallest < arr[sum]) {
				top = sum;
				tallest = arr[sum];
			}
		}

		sum = 0;
		int weight = 0;

		for (int i = 0; i < arr.length; ++i) {
			if (!((double) arr[i] < 0.75 * (double) tallest)) {
				sum += arr[i] * i;
				weight += arr[i];
			}
		}

		if (0 != weight) {
			top = sum / weight;
		}

		return top;
	}

	/**
	 * Works on a copy, so the caller's array is left unchanged.
	 */
	protected static int[] thresholdArray(int[] arr, int cut) {
		int[] result = Arrays.copyOf(arr, arr.length);

		for (int i = 0; i < result.length; ++i) {
			if (result[i] < cut) {
				result[i] = 0;
			}
		}

		return result;
	}

	/**
	 * Non-zero entries are stored as (position, value) in IndexRange's start and end. Every
	 * unordered pair, self-pairs included, adds its minimum value under its offset when the offset
	 * lies in [minLag, maxLag]. Each lag's average is multiplied by sqrt(1 + count), so lags
	 * shared by many pairs rank higher. Offsets are always below arr.length, so the arrays cannot
	 * be overrun.
	 */
	protected static int[] autocorrelate(int[] arr, int minLag, int maxLag) {
		ObjectList<IndexRange> ranges = new ObjectList();

		int i;
		for (i = 0; i < arr.length; ++i) {
			if (arr[i] != 0) {
				IndexRange r = new IndexRange();
				r.start = i;
				r.end = arr[i];
				ranges.append(r);
			}
		}

		int[] corrSum = new int[arr.length];
		int[] corrCount = new int[arr.length];

		int j;
		for (i = 0; i < ranges.size(); ++i) {
			for (j = i; j < ranges.size(); ++j) {
				IndexRange a = (IndexRange) ranges.get(i);
				IndexRange b = (IndexRange) ranges.get(j);
				int off = MathHelper.abs(a.start - b.start);
				int minEnd = MathHelper.minInt(a.end, b.end);
				if (minLag <= off && off <= maxLag) {
					++corrCount[off];
					corrSum[off] = corrSum[off] + minEnd;
				}
			}
		}

		int[] result = new int[arr.length];

		for (j = 0; j < arr.length; ++j) {
			if (corrCount[j] != 0) {
				double avg = (double) (IntBits.fixedToFloatWide(corrSum[j], 9)
						/ IntBits.fixedToFloatWide(corrCount[j], 9));
				double scale = MathHelper.sqrt(1 + corrCount[j]);
				result[j] = IntBits.scaleToInt(avg * scale + 0.5, 14);
			}
		}

		return result;
	}

	/**
	 * Rescales so the largest entry maps to scale, rounding each result. If the largest entry is
	 * 0, an all-zero array is returned.
	 */
	protected static int[] normalizeProfile(int[] peaks, int scale) {
		int[] result = new int[peaks.length];
		int bestVal = peaks[0];

		for (int i = 0; i < peaks.length; ++i) {
			if (bestVal < peaks[i]) {
				bestVal = peaks[i];
			}
		}

		if (0 == bestVal) {
			return result;
		} else {
			for (int i = 0; i < peaks.length; ++i) {
				float scaledVal = IntBits.fixedToFloat(peaks[i], 9) * IntBits.fixedToFloat(scale, 9);
				float normVal = scaledVal / IntBits.fixedToFloat(bestVal, 9);
				result[i] = IntBits.scaleToInt(normVal + (float) 0.5F, 13);
			}

			return result;
		}
	}

	/**
	 * Finds the first index from bestStart to peakEnd whose rise above offset reaches 75% of
	 * height, then measures the angle from Geometry.angleAtVertex over the points (bestStart,0),
	 * (bestStart,height) and (that index, its rise). The sooner the rise reaches 75%, the closer
	 * the third point stays to the vertical through bestStart. If no index qualifies, the third
	 * point equals the second.
	 */
	protected static double windowDistance(int[] normed, int offset, int height, int bestStart, int peakEnd) {
		double theta = (double) 0.0F;
		float cutoff = IntBits.fixedToFloat(height, 9) * 0.75F;
		int trailX = bestStart;
		int trailY = height;

		for (int i = bestStart; i <= peakEnd; ++i) {
			if (cutoff <= (float) (normed[i] - offset)) {
				trailX = i;
				trailY = normed[i] - offset;
				break;
			}
		}

		Point2 anchor = new Point2(bestStart, 0);
		Point2 baseline = new Point2(bestStart, height);
		Point2 slope = new Point2(trailX, trailY);
		return Geometry.angleAtVertex(anchor, baseline, slope);
	}

	/**
	 * Tracks one open rise at a time, with bestStart -1 meaning none is open. A step up of at
	 * least kernel opens a rise and records the previous value as the pedestal. The first downward
	 * step closes it, and the height (previous value minus pedestal) is stored at bestStart only
	 * if windowDistance is below slope. A rise still open at the end is recorded without the slope
	 * test.
	 */
	protected static int[] detectPeaks(int[] arr, int popSize, int kernel, double slope) {
		int[] normalized = normalizeProfile(arr, popSize);
		int[] result = new int[normalized.length];
		int bestStart = -1;
		int pedestal = 0;
		// A first value of at least kernel opens a rise at index 0 with pedestal 0.
		if (kernel <= normalized[0]) {
			bestStart = 0;
			pedestal = 0;
		}

		for (int i = 1; i < normalized.length; ++i) {
			int dy = normalized[i] - normalized[i - 1];
			// Because of the else, the iteration that opens a rise never closes it in the same
			// step.
			if (bestStart < 0 && kernel <= dy) {
				bestStart = i;
				pedestal = normalized[i - 1];
			} else {
				// A falling edge closes the current rise; keep it only if it is steep enough
				if (normalized[i] < normalized[i - 1] && 0 <= bestStart) {
					double angle = windowDistance(normalized, pedestal, normalized[i - 1] - pedestal, bestStart, i - 1);
					if (angle < slope) {
						result[bestStart] = normalized[i - 1] - pedestal;
					}

					bestStart = -1;
				}

				if (0 <= bestStart && i == normalized.length - 1) {
					result[bestStart] = normalized[i - 1] - pedestal;
				}
			}
		}

		// This overwrites the end-of-loop value with the last sample minus the pedestal. It runs
		// only for an open rise that started after index 0.
		if (0 < bestStart) {
			result[bestStart] = normalized[normalized.length - 1] - pedestal;
		}

		return result;
	}
}
