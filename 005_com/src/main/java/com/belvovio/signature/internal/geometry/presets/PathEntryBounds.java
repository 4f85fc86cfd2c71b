/*
 * Tracks one path entry with a local rectangle and the actual bounding box of its contours. The
 * constructor and transform both end by recomputing the box, so bounds follows the current points,
 * or falls back to the local rectangle when no contour has points.
 */
package com.belvovio.signature.internal.geometry.presets;

/**
 * Data class for path bounds
 */
final class PathEntryBounds {
	private Rectangle2D2 bounds = new Rectangle2D2();
	private Rectangle2D2 localBounds = new Rectangle2D2();
	private PathEntry entry;

	public double getWidth() {
		return this.localBounds.getBottom() - this.localBounds.getTop();
	}

	public Rectangle2D2 getLocalBounds() {
		return this.localBounds;
	}

	public Rectangle2D2 getBounds() {
		return this.bounds;
	}

	public PathEntry getEntry() {
		return this.entry;
	}

	public PathEntryBounds(PathEntry entry, Rectangle2D2 localBounds) {
		this.entry = entry;
		// Fills this object's own rectangle from the argument instead of keeping the caller's
		// instance.
		localBounds.copyInto(this.localBounds);
		this.recalcBounds();
	}

	void transform(PointD center, double scale) {
		for (PathPointCollection contour : this.entry.getPath()) {
			int count = contour.getCount();
			for (int ir = 0; ir < count; ++ir) {
				// Each point becomes center plus its offset from center times scale; for example
				// center (10, 10), point (14, 10) and scale 0.5 give (12, 10).
				contour.setPoint(ir, Vector2.translate(center,
						Vector2.scale(PointD.difference(contour.getPoint(ir), 
								center).toVector(), scale)).copy());
			}
		}
		// The local rectangle is passed the same center and scale as the points, then the box is
		// recomputed from the moved points.
		this.localBounds.inset(center.copy(), scale).copyInto(this.localBounds);
		this.recalcBounds();
	}

	private void recalcBounds() {
		boolean atLeastOne = false;

		// With no contours at all no box is computed here and the fallback below supplies it.
		if (this.entry.getPath().size() > 0) {
			PathPointCollection[] contours = this.entry.getPath().toArray();
			// The starting values are extremes so the first non-empty contour sets all four edges;
			// contours with no points are skipped.
			double left = Double.MAX_VALUE;
			double right = -Double.MAX_VALUE;
			double top = Double.MAX_VALUE;
			double bottom = -Double.MAX_VALUE;

			if (contours.length > 0) {
				int c = 0;
				PathPointCollection pc;

				for (c = 0; c < contours.length; ++c) {
					pc = contours[c];
					if (pc.getCount() > 0) {
						if (!atLeastOne) {
							atLeastOne = true;
						}
						Rectangle2D2 contourBounds = pc.getBounds().copy();
						if (contourBounds.getLeft() < left) {
							left = contourBounds.getLeft();
						}
						if (contourBounds.getTop() < top) {
							top = contourBounds.getTop();
						}

						if (contourBounds.getRight() > right) {
							right = contourBounds.getRight();
						}
						if (contourBounds.getBottom() > bottom) {
							bottom = contourBounds.getBottom();
						}
					}
				}
			}

			this.bounds = new Rectangle2D2(left, top, right, bottom);
		}

		if (!atLeastOne) {
			// no parts found in text
			this.localBounds.copyInto(this.bounds);
		}
	}
}
