/*
 * Collects what a wrap polygon should follow, which is EMF+ paths, an image with its bounds, a
 * clip group, or a bare rectangle, and records the kind in mode. getWrapPolygon builds geometry
 * according to mode, converts it to a PointChain and caches it. If building throws, it falls back
 * to the content's bounding rectangle and reports a warning.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

import java.util.ArrayList;

final class DmlPathBuilder {
	private ArrayList paths = new ArrayList();
	private byte[] imageData;
	private EmfPlusPoint bounds = EmfPlusPoint.Empty;
	private ClipGroup canvas;
	private int mode;
	private ShapeGroup geometry;
	private PointChain wrapPolygon;
	private ErrorHandler listener;

	DmlPathBuilder(ErrorHandler errorHandler) {
		this.listener = errorHandler;
	}

	final void setPath(EmfPlusPathData pathData) {
		if (pathData == null) {
			throw new NullPointerException("path");
		}

		// Repeated calls in mode 0 keep adding paths; arriving from another mode first drops the
		// earlier paths and image data.
		if (this.mode != 0) {
			this.paths.clear();
			this.imageData = null;
			this.mode = 0;
		}

		this.addPath(pathData);
	}

	/**
	 * Paths are not cleared here, so paths set earlier stay, and the image case in getWrapPolygon
	 * tries them before tracing the bitmap. An empty bounds value is rejected with
	 * NullPointerException.
	 */
	final void setImage(byte[] imageBytes, EmfPlusPoint emfPlusPoint) {
		if (imageBytes == null) {
			throw new NullPointerException("imageBytes");
		} else if (emfPlusPoint.isEmpty()) {
			throw new NullPointerException("imageBounds");
		} else {
			this.mode = 1;
			this.imageData = imageBytes;
			this.bounds = emfPlusPoint;
		}
	}

	final void setAlternatePath(EmfPlusPathData pathData) {
		if (pathData == null) {
			throw new NullPointerException("path");
		}
		if (this.mode != 2) {
			this.paths.clear();
			this.imageData = null;
			this.mode = 2;
		}
		this.addPath(pathData);
	}

	final void setCanvas(ClipGroup clipGroup, EmfPlusPoint emfPlusPoint) {
		if (clipGroup == null) {
			throw new NullPointerException("canvas");
		}
		this.paths.clear();
		this.imageData = null;
		this.mode = 3;
		this.canvas = clipGroup;
		this.bounds = emfPlusPoint;
	}

	final void setBounds(EmfPlusPoint emfPlusPoint) {
		this.paths.clear();
		this.imageData = null;
		this.canvas = null;
		this.mode = 4;
		this.bounds = emfPlusPoint;
	}

	/**
	 * The polygon is built on the first call only; later calls return the cached one.
	 */
	final PointChain getWrapPolygon() throws Exception {
		if (this.wrapPolygon == null) {
			ClipGroup clipElements;
			try {
				// mode: 0 path, 1 image, 2 alternate path, 3 canvas, 4 bounds
				switch (this.mode) {
				case 3:
					this.geometry = ContentBuilder.buildShapeGroup(this.canvas, this.bounds);
					break;
				case 4:
					this.geometry = new ShapeGroup(new PointChain(this.bounds));
					break;
				case 1:
					if (this.paths.size() != 0) {
						this.buildGeometry();
						if (this.geometry != null && this.geometry.size() != 0) {
							break;
						}
					}
					// Reached when there are no paths or they give no shapes. If tracing also
					// finds nothing, the polygon is the bounds rectangle with corners in the order
					// left-top, right-top, right-bottom, left-bottom.
					this.geometry = BitmapPathTracer.traceBitmap(this.imageData, this.bounds);
					if (this.geometry.size() == 0) {
						this.geometry = new ShapeGroup(new PointChain(new long[] {
								Metrics.makePoint(this.bounds.getLeft(), this.bounds.getTop()),
								Metrics.makePoint(this.bounds.getRight(), this.bounds.getTop()),
								Metrics.makePoint(this.bounds.getRight(), this.bounds.getBottom()),
								Metrics.makePoint(this.bounds.getLeft(), this.bounds.getBottom()) }));
					}
					break;
				case 0:
				case 2:
					this.buildGeometry();
					break;
				default:
					// This is thrown inside the try, so the catch below sees it, reaches its own
					// default and throws IllegalArgumentException again.
					throw new IllegalArgumentException("Parameter name: WhatToWrap");
				}

				if (this.geometry == null) {
					this.geometry = new ShapeGroup();
				}

				this.wrapPolygon = ShapeUtils.toPointChain(this.geometry);
				// Simplification is skipped whenever image data is held, so traced bitmap outlines
				// stay as traced.
				if (this.imageData == null) {
					PathSimplifier.simplify(this.wrapPolygon);
				}
			} catch (Exception e) {
				// Fall back to the bounding rectangle of the wrapped content
				switch (this.mode) {
				case 1:
					clipElements = new ClipGroup();
					clipElements.addElement(new ImageElement(Metrics.makePoint(this.bounds.getLeft(), this.bounds.getTop()),
							PageSizeUtil.makeSize(this.bounds.getWidth(), this.bounds.getHeight()), this.imageData));
					break;
				case 3:
					clipElements = this.canvas;
					break;
				case 0:
				case 2:
					clipElements = new ClipGroup();
					clipElements.addPaths(this.paths);
					break;
				// Mode 4 has no fallback here, so a failure while building its rectangle also ends
				// in IllegalArgumentException.
				default:
					throw new IllegalArgumentException("Parameter name: WhatToWrap");
				}

				// The fallback polygon is the bounding rectangle of whichever clip elements the
				// mode produced.
				this.wrapPolygon = new PointChain(new BoundsCalculator().calculateBounds(clipElements));
				if (this.listener != null) {
					this.listener.addWarning(new WarningSources(65536, 4, "Tight wrapping error. Using square instead."));
				}
			}
		}

		return this.wrapPolygon;
	}

	final boolean hasContent() {
		// Returns true once any input is set; bounds starts Empty, so a fresh builder reports
		// false.
		return this.paths.size() > 0 || this.imageData != null || this.canvas != null || !this.bounds.isEmpty();
	}

	private void addPath(EmfPlusPathData pathData) {
		Adapters.add(this.paths, pathData);
	}

	/**
	 * Outlines each stored path and merges it into geometry, creating the group from the first
	 * outline. With no paths geometry is left as it was, and getWrapPolygon replaces null with an
	 * empty group.
	 */
	private void buildGeometry() throws Exception {
		for (Object path : paths) {
			ShapeGroup shape = PathOutliner.buildOutline((EmfPlusPathData) path);
			if (this.geometry == null) {
				this.geometry = new ShapeGroup(shape);
			} else {
				this.geometry.mergeShapes(shape);
			}
		}
	}
}
