/*
 * Turns a shape group's laid-out text into path entries, each a list of closed contours with the
 * format of its glyph. All work happens in the constructor: it shrinks the frame by the group's
 * margin settings, then takes paths from a TextPathBuilder when the group has text, or else walks
 * the PathBuilder tree of lines, blocks, runs and glyphs and converts each glyph path itself. When
 * the settings carry a shape definition, the collected entries are replaced by the warped ones it
 * builds.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.adapted.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.adapted.shared.collections.Generic.GenericSource;
import com.belvovio.signature.internal.animation.exceptions.ApplicationException;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.common.adapted.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.adapted.shared.ms.System.SystemArray;

/**
 * Helper class for extracting the path geometry
 */
final class PathGeometryCollector {
	private final GenericList<PathEntry> entries;
	private final double scale;
	private final ShapeGroup source;
	private final ShapeFrame localFrame;
	private final ShapeFrame frame;

	public PathGeometryCollector(ShapeGroup source, ShapeFrame frame, double scale) {
		this.source = source;
		this.frame = frame;
		// The local frame moves the origin in by the left and top margins and shrinks the size by
		// both margins per axis; frame (10, 20) sized 200 by 100 with margins left 5, top 4, right
		// 6, bottom 3 gives (15, 24) sized 189 by 93.
		this.localFrame = new ShapeFrame(new Point2(frame.getPosition().getX() + source.getSettings().getLeft(), 
				frame.getPosition().getY() + source.getSettings().getTop()), 
				new Point2D2(frame.getSize().posX() - source.getSettings().getLeft() - source.getSettings().getRight(), 
						frame.getSize().posY() - source.getSettings().getTop() - source.getSettings().getBottom()));
		this.scale = scale;
		this.entries = new GenericList<PathEntry>();
		this.collectEntries();
	}

	public final PathEntry[] getEntries() {
		return entries.toArray(new PathEntry[0]);
	}

	private void collectFromGroup(double x, double y, LabelBase group) {
		GeometryStage[] runs = group.getChildren();
		for (GeometryStage link : runs) {
			TextRunLayout run = (TextRunLayout) link;
			GeometryStage[] glyphs = run.getChildren();
			for (GeometryStage childLink : glyphs) {
				GlyphShape glyph = (GlyphShape) childLink;
				collectPath(x + group.getPosition().getX() + run.getPosition().getX(), 
						y + group.getPosition().getY() + run.getPosition().getY(), glyph);
			}
		}
	}

	/**
	 * An empty path still adds an entry with no contours, so each call adds exactly one entry;
	 * collectEntries relies on this when it pairs the last entry with its glyph's rectangle.
	 */
	private void addPath(GraphicsPath path, TextFormat style) {
		if (path.getPointCount() == 0) {
			PresetList contour = new PresetList();
			this.entries.addItem(new PathEntry(contour, style));
			return;
		}
		// The glyph path, already at its place inside the local frame, is moved again by the local
		// frame's origin.
		path.setTranslation(this.localFrame.getPosition().getX(), 
				this.localFrame.getPosition().getY(), false);
		path.applyTransform();
		PresetList outContour = applyEffects(path);
		this.entries.addItem(new PathEntry(outContour, style));
	}

	private void collectPath(double x, double y, GlyphShape glyph) {
		GraphicsPath itemPath = glyph.getPath();
		Disposable matrix = new Matrix();
		try {
			// The path is reset before the offset is set and the transform applied, so addPath
			// receives points already shifted by x and y.
			itemPath.resetState();
			itemPath.setTranslation(x, y, false);
			itemPath.applyTransform();
			addPath(itemPath, glyph.getStyle());
		} finally {
			if (matrix != null) {
				matrix.dispose();
			}
		}
	}

	private void collectEntries() {
		TextFormat defaultStyle = new TextFormat();
		// This flag decides both whether glyph rectangles are gathered and whether warping runs;
		// groups is only created when it is true, and each use is guarded by it.
		boolean hasShapeDefinitions = (source.getSettings().getShapeDefinition() != null);

		if (source.getText() != null) {
			TextPathBuilder builder = new TextPathBuilder(this.source, this.localFrame, defaultStyle);
			PathEntry[] elementPaths = builder.getPaths();
			this.entries.addAll(SystemArray.asGenericList(elementPaths));
			if (hasShapeDefinitions) {
				applyWarp(SystemArray.asGenericList(builder.getGlyphs()));
			}
		} else {
			GeometryStage[] lines = new PathBuilder(source, this.localFrame, defaultStyle).getChildren();
			GenericList<PathEntryBounds> groups = hasShapeDefinitions ? new GenericList<PathEntryBounds>() : null;
			for (GeometryStage secondaryLink : lines) {
				CompositeShape grp = (CompositeShape) secondaryLink;
				GeometryStage[] blocks = grp.getChildren();
				for (GeometryStage blockLink : blocks) {
					LayoutBlock block = (LayoutBlock) blockLink;
					double x = grp.getPosition().getX() + block.getPosition().getX();
					double y = grp.getPosition().getY() + block.getPosition().getY();
					// A block's next item is collected before the block's own runs, so its entries
					// come first.
					if (null != block.getNextItem()) {
						collectFromGroup(x, y, block.getNextItem());
					}
					GeometryStage[] runs = block.getChildren();
					for (GeometryStage link : runs) {
						TextRunLayout run = (TextRunLayout) link;
						GeometryStage[] glyphs = run.getChildren();
						for (GeometryStage childLink : glyphs) {
							GlyphShape glyph = (GlyphShape) childLink;
							collectPath(x + run.getPosition().getX(), 
									y + run.getPosition().getY(), glyph);
							if (hasShapeDefinitions) {
								// The start point adds the local frame origin so the rectangle
								// lies in the same space as the translated glyph path.
								PointD glyphStart = new PointD(x + run.getPosition().getX() + glyph.getPosition().getX() + this.localFrame.getPosition().getX(), 
										y + run.getPosition().getY() + glyph.getPosition().getY() + this.localFrame.getPosition().getY());
								// The right edge is start x plus the glyph bounds' X and the
								// fourth coordinate is start y minus the bounds' Y; start (100,
								// 50) with bounds (20, 30) gives (100, 50, 120, 20).
								Rectangle2D2 glyphRect = new Rectangle2D2(glyphStart.getXCoord(), 
										glyphStart.getYCoord(), 
										glyphStart.getXCoord() + glyph.getBounds().getXCoord(), 
										glyphStart.getYCoord() - glyph.getBounds().getYCoord());
								// The last entry is the one collectPath just added for this glyph.
								groups.addItem(new PathEntryBounds(this.entries.get_Item((entries.size() - 1)), 
										glyphRect.copy()));
							}
						}
					}
				}
			}
			if (hasShapeDefinitions) {
				applyWarp(groups);
			}
		}
	}

	private void applyWarp(GenericSource<PathEntryBounds> groups) {
		ShapeDefinition warp = source.getSettings().getShapeDefinition();
		if (warp != null) {
			// The warp is given the full frame, not the margin-reduced local frame.
			warp.setTransform(this.frame);
			PathEntry[] warpedEntries = warp.buildSegments(groups, source);
			// The warped entries replace every collected entry.
			entries.clear();
			entries.addAll(SystemArray.asGenericList(warpedEntries));
		}
	}

	/**
	 * Splits the point stream into contours, each running from its start point to the point whose
	 * type has 0x80, inclusive; types 0, 1, 1, 129 give one four-point contour. Points after the
	 * last closing point form no contour and are dropped.
	 */
	public static PresetList applyEffects(GraphicsPath input) {
		PresetList outputData = new PresetList();
		int figureBegin = -1;
		boolean outputOpen;
		PointF[] inputPoints = input.getPoints();
		int[] inputTypes = input.getPointTypes();
		int currType;

		for (int i = 0; i < inputTypes.length; i++) {
			currType = inputTypes[i];
			// a point without bit 1 starts a new figure
			if ((currType & 1) != 1) {
				figureBegin = i;
				outputOpen = false;
				continue;
			}

			// bit 0x80 marks the point that closes a figure
			if ((currType & 0x80) != 0x80) {
				// figure not closing yet - only these point types are accepted
				if (1 == currType || 161 == currType) {
					continue;
				}
				// Any other open point type, such as 3, aborts the whole conversion.
				throw new ApplicationException();
			}

			// figure closed just convert it as it is
			int fgLength = ((i - figureBegin) + 1);
			PathPointCollection contour = new PathPointCollection(0);
			for (int j = 0; j < fgLength; ++j) {
				PointF p = inputPoints[figureBegin + j].copy();
				contour.addPoint(new PointD(p.getX(), p.getY()));
			}
			contour.finish();
			outputData.add(contour);
			outputOpen = true;
			// Resetting to -1 marks that no figure is open until the next start point.
			figureBegin = -1;
		}
		return outputData;
	}
}
