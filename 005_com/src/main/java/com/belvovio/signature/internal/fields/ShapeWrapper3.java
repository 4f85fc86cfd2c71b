/*
 * Splits a path shape into a list of shapes to draw: an optional fill-only copy comes first,
 * followed by the stroke. The stroke may be cut into line-style pieces, transformed for extrusion
 * or shadow, and positioned by a subclass's arrange. When the pieces must be rewrapped, they are
 * grouped by edge crossing or containment and merged into one closed path filled with the pen's
 * brush. The wrapped flag set during layout stays on the instance for subclasses.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Collections;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.common.LineSegment;
import com.belvovio.signature.internal.common.LineStylePathTransformer;
import com.belvovio.signature.internal.common.LineStyleSplitter;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.common.ShapeTransformer;
import com.belvovio.signature.internal.common.SolidBrush;

abstract class ShapeWrapper3 {
	private EmfPlusPathData source;
	protected ShapeEffects layoutOptions;
	protected boolean wrapped;
	/**
	 * Lets layoutShapes rewrap split line-style pieces even without a shadow. An alpha of 128 sets
	 * it, while 0 or 255 leaves it false.
	 */
	private boolean clipEnabled;

	protected ShapeWrapper3(EmfPlusPathData shape, ShapeEffects layoutOptions) {
		source = shape;
		this.layoutOptions = layoutOptions;

		// the pen's brush is semi-transparent
		SolidBrush shapebrush = source.getPen() != null && source.getPen().getBrush() != null
				? Adapters.tryCast(source.getPen().getBrush(), SolidBrush.class) : null;
		clipEnabled = shapebrush != null && shapebrush.getColor().getAlpha() < 255
				&& shapebrush.getColor().getAlpha() > 0;
	}

	final ArrayList layoutShapes() throws Exception {
		ArrayList zfilledgroups = null;
		// Without extrusion or shadow, fill and stroke are handled apart: the stroke copy loses
		// its brush and the fill gets its own copy.
		boolean isgroupshape = !layoutOptions.isExtruded() && !layoutOptions.isShadowed();

		EmfPlusPathData zfilledshape = null;

		EmfPlusPathData largeshape = null;

		if (source.getPen() != null || source.getBrush() != null) {
			largeshape = (EmfPlusPathData) source.deepClone();

			largeshape.setPen(source.getPen());

			if (isgroupshape) {
				largeshape.setBrush(null);
			}

			// No fill copy is made when the brush is a solid brush equal to Brush2.EMPTY.
			if (isgroupshape && source.getBrush() != null
					&& (!(source.getBrush() instanceof SolidBrush)
							|| !Brush2.areEqual(((SolidBrush) source.getBrush()).getColor(), Brush2.EMPTY))) {
				zfilledshape = (EmfPlusPathData) source.deepClone();

				zfilledshape.setPen(null);
				zfilledshape.setBrush(source.getBrush());
			}

			// With no pen and the brush removed nothing is stroked, so the result holds only the
			// fill copy, or is null when no fill copy was made.
			if (largeshape.getPen() != null || largeshape.getBrush() != null) {
				int topgroupcount = 0;
				zfilledgroups = new ArrayList();

				if (layoutOptions.hasLineStyleSet()) {
					LineStyleSplitter.split(zfilledgroups, largeshape, layoutOptions.getShape());
				}

				// topgroupcount is the number of pieces the splitter added; it is zero when no
				// line style is set.
				topgroupcount = zfilledgroups.size();


				if (topgroupcount != 0 || layoutOptions.isExtruded() || layoutOptions.isShadowed()) {
					largeshape = transformShape(largeshape);
				}


				if (topgroupcount != 0) {
					largeshape = layoutOptions.hasLineStyleSet()
							? LineStylePathTransformer.transform(largeshape, layoutOptions.getShape()) : largeshape;
				}


				if (layoutOptions.isExtruded()
						|| topgroupcount != 0 && (layoutOptions.isShadowed() || clipEnabled)) {
					// wrapped is decided only for extrusion, or for split pieces with a shadow or
					// a semi-transparent pen; otherwise it keeps its prior value.
					wrapped = needsRewrap(largeshape);
				}

				arrange(zfilledgroups, largeshape);


				if (topgroupcount != 0) {
					if (wrapped) {
						// Rewrapped pieces collapse into a single path filled with the pen brush,
						// and that path replaces the whole list.
						EmfPlusPathData shape = mergeGroups(
								groupPaths(zfilledgroups, topgroupcount));
						shape.setBrush(source.getPen().getBrush());
						zfilledgroups = new ArrayList(1);
						Adapters.addItem(zfilledgroups, shape);
					} else {
						// Entries past the first topgroupcount are the ones arrange appended, so
						// second counts them.
						int second = zfilledgroups.size() - topgroupcount;

						// restore the original order inside each of the two parts
						Collections.reverse(zfilledgroups);
						Adapters.reverseRange(zfilledgroups, 0, second);

						Adapters.reverseRange(zfilledgroups, second, topgroupcount);

					}
				}
			}
		} else {
			zfilledgroups = new ArrayList(1);
			Adapters.addItem(zfilledgroups, source);
		}

		ArrayList result = zfilledgroups;

		if (zfilledshape != null) {
			if (result == null) {
				result = new ArrayList(1);
			}

			// The fill copy goes at index 0, ahead of every stroke entry.
			result.add(0, zfilledshape);
		}
		zfilledgroups = result;

		return zfilledgroups;
	}

	protected abstract void arrange(ArrayList shapes, EmfPlusPathData bounds) throws Exception;

	/**
	 * Leaves from empty, so a caller that passes its accumulator as from gets all its entries back
	 * in to and starts that list over.
	 */
	protected ArrayList moveAll(ArrayList to, ArrayList from) {
		to.addAll(from);
		from.clear();

		return to;
	}

	protected EmfPlusPathData transformShape(EmfPlusPathData source) throws Exception {
		return ShapeTransformer.transform(source, layoutOptions.isFlatExtrusion());
	}

	protected boolean needsRewrap(EmfPlusPathData shape) {
		boolean wrappable = false;

		// Only an unfilled stroke of nonzero width qualifies. A closed figure rules it out unless
		// the shape is extruded and the source has no brush.
		if (shape.getPen() != null && shape.getPen().getWidth() != 0.0F && shape.getBrush() == null) {
			wrappable = true;

			for (int i = 0; i < shape.getCount(); i++) {
				if (((EmfPlusFigure) shape.getItem(i)).isClosed()) {

					if (!layoutOptions.isExtruded() || source.getBrush() != null) {
						wrappable = false;
						break;
					}
				}
			}

		}

		return wrappable;
	}

	// Groups each curve from realCount on with the leading curves it touches.
	private ArrayList groupPaths(ArrayList source, int realCount) {
		ArrayList groups = new ArrayList();

		// Tracks the leading indexes already grouped, so each leading curve joins at most one
		// group; those never used are appended alone at the end.
		FontRunList usedindexes = new FontRunList();
		for (int a = realCount; a < source.size(); a++) {
			PathCurve origcurve = pathAt(source, a);

			ArrayList curveGroup = new ArrayList();
			// overlapped is true when some leading curve contains origcurve's first point without
			// any of their edges crossing.
			boolean overlapped = hasPriorOverlap(source, realCount, origcurve);

			for (int b = 0; b < realCount; b++) {
				PathCurve curve = pathAt(source, b);

				if (overlaps(origcurve, curve) || intersects(origcurve, curve, false)) {
					if (!usedindexes.contains(b)) {
						Adapters.addItem(curveGroup, curve);
						usedindexes.add(b);
					}
				}
				if (!overlapped) {
					curveGroup.add(0, origcurve);

					break;
				}
			}

			// moveAll empties groups into curveGroup, so the combined result becomes the new
			// groups list.
			ArrayList newgroups = ShapeUtils.combine(moveAll(curveGroup, groups));

			if (newgroups != null) {
				groups.addAll(newgroups);
			}

		}

		for (int a = 0; a < realCount; a++) {
			if (!usedindexes.contains(a)) {
				Adapters.addItem(groups, pathAt(source, a));
			}
		}

		return groups;
	}

	private static EmfPlusPathData mergeGroups(ArrayList groups) {
		EmfPlusPathData finalshape = new EmfPlusPathData();

		// Each pass removes the first curve, plus its first overlapping partner if there is one,
		// so the loop ends. A null from combine adds nothing for that pass.
		while (groups.size() > 0) {
			PathCurve curve1 = (PathCurve) groups.get(0);
			PathCurve curve2 = null;

			for (int a = 1; a < groups.size(); a++) {
				if (overlaps(curve1, (PathCurve) groups.get(a))) {
					curve2 = (PathCurve) groups.get(a);
					break;
				}
			}

			ArrayList group = null;

			if (curve2 != null) {
				ArrayList curves = new ArrayList(2);
				Adapters.addItem(curves, curve1);
				Adapters.addItem(curves, curve2);

				group = ShapeUtils.combine(curves);

				groups.remove(curve2);
			} else {
				group = new ArrayList(1);
				Adapters.addItem(group, curve1);
			}

			groups.remove(curve1);

			if (group != null) {
				for (int a = 0; a < group.size(); a++) {
					EmfPlusFigure shape = new EmfPlusFigure();
					shape.setClosed(true);
					shape.addCurve((PathCurve) group.get(a));

					finalshape.addFigure(shape);
				}
			}

		}

		return finalshape;
	}

	// True when any edge of one closed curve crosses an edge of the other.
	private static boolean overlaps(PathCurve shape1, PathCurve shape2) {
		boolean result = false;

		// Curves with fewer than two points never overlap. Each curve's last edge closes back to
		// its first point, so three points give the edges 0-1, 1-2 and 2-0.
		if (shape1.getPoints().getCount() >= 2 && shape2.getPoints().getCount() >= 2) {
			LineSegment[] shape1lines = new LineSegment[shape1.getPoints().getCount()];

			for (int a = 0; a < shape1.getPoints().getCount(); a++) {
				long x1 = shape1.getPoints().get(a);
				long x2 = a == shape1.getPoints().getCount() - 1 ? shape1.getPoints().get(0)
						: shape1.getPoints().get(a + 1);

				shape1lines[a] = new LineSegment(x1, x2);
			}

			for (int a = 0; a < shape2.getPoints().getCount(); a++) {
				long y1 = shape2.getPoints().get(a);
				long y2 = a == shape2.getPoints().getCount() - 1 ? shape2.getPoints().get(0)
						: shape2.getPoints().get(a + 1);

				LineSegment shape2line = new LineSegment(y1, y2);

				for (int b = 0; b < shape1.getPoints().getCount(); b++) {
					long[] intersectpt = new long[1];

					if (LineSegment.intersect(shape1lines[b], shape2line, intersectpt, true)) {
						result = true;
						break;
					}
				}

				if (result) {
					break;
				}
			}

		}

		return result;
	}

	private static boolean intersects(PathCurve shape1, PathCurve shape2, boolean removeIntersectPts) {
		boolean result = false;

		// Containment is judged from shape1's first point only; an empty curve on either side
		// yields false.
		if (shape1.getPoints().getCount() != 0 && shape2.getPoints().getCount() != 0) {
			result = shape2.containsPoint(shape1.getPoints().get(0));
		}

		return result;
	}

	private static boolean hasPriorOverlap(ArrayList source, int count, PathCurve shape) {
		boolean result = false;

		for (int a = 0; a < count; a++) {
			PathCurve curve2 = pathAt(source, a);

			if (!overlaps(shape, curve2) && intersects(shape, curve2, false)) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Each entry is represented by the first curve of its first figure.
	 */
	private static PathCurve pathAt(ArrayList source, int index) {
		EmfPlusFigure figure = (EmfPlusFigure) ((EmfPlusPathData) source.get(index)).getItem(0);

		return (PathCurve) figure.getItem(0);
	}
}
