/*
 * Turns EMF drawing calls into a tree of vector nodes under rootGroup. Shapes, text runs and
 * bitmaps are wrapped in EmfRecord groups that carry pen, brush and fill-mode properties plus the
 * current combined transform, and are added to currentGroup. Between beginPath and endPath, line,
 * poly and arc calls collect figures into currentPath; each figure is moved into pathGroup, and
 * fillPath, strokePath, fillAndStrokePath or selectClipPath later consume it. pushState and
 * popState keep the drawing state, the object table and the current group in step. Clip changes
 * start a new sibling group, so a clip only affects drawing made after it.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfrender;

import com.belvovio.signature.internal.core.api.imaging.Color;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.core.api.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.fileformats.emf.objects.RegionData;
import com.belvovio.signature.internal.fileformats.emf.records.BlendFunction;
import com.belvovio.signature.internal.fileformats.tiff.TiffFrame;
import com.belvovio.signature.internal.fileformats.tiff.TiffImage;
import com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.geometry.ArcAngles;
import com.belvovio.signature.internal.core.api.imaging.internal.brushes.ImageBrushSource;
import com.belvovio.signature.internal.core.api.imaging.internal.collections.ElementStack;
import com.belvovio.signature.internal.core.api.imaging.internal.conversion.ImageStreams;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.BrushSource;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.FontMetrics;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.PenSource;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.TextFill;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.TextFillSource;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.TransformMatrix;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.BrushFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.emfconvert.CombineModeConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.FontFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.PenFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RectConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.RegionDataConverter;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.WmfImageConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.core.api.imaging.internal.geometry.Cell;
import com.belvovio.signature.internal.core.api.imaging.internal.geometry.ClipRegion;
import com.belvovio.signature.internal.core.api.imaging.internal.geometry.DataLabels;
import com.belvovio.signature.internal.core.api.imaging.internal.geometry.PointCollection;
import com.belvovio.signature.internal.core.api.imaging.internal.geometry.PointF;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.core.api.imaging.internal.pixels.PixelProcessor;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;
import com.belvovio.signature.internal.core.api.imaging.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.drawing.support.ShapeRegions;
import com.belvovio.signature.internal.c.a.i.internal.emfplayer.RecordDispatcher;
import com.belvovio.signature.internal.core.api.imaging.internal.state.StateEvents;
import com.belvovio.signature.internal.c.a.i.internal.emfplayer.TransformHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.vector.ArcElement;
import com.belvovio.signature.internal.core.api.imaging.internal.vector.ContainerElement;
import com.belvovio.signature.internal.drawing2.Element2;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.core.api.imaging.internal.vector.GlyphRun;
import com.belvovio.signature.internal.core.api.imaging.internal.vector.PathSegment;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.SvgNode;

/**
 * Represents helper for EMF rendering to vector drawing.
 */
public class EmfDrawingRecorder
{
	/**
	 * EMF source given to the constructor; the drawing state is built from the same object.
	 */
	private final EmfRecordBase emfContext;

	/**
	 * Pushed together with stateStack in pushState and popped together in popState, so both stacks
	 * keep the same depth.
	 */
	private final ElementStack<SvgNode> groupStack = new ElementStack<SvgNode>();
	private final ElementStack<DrawingState> stateStack = new ElementStack<DrawingState>();

	/**
	 * Current drawing state; pushState replaces it with the result of copyState, and popState puts
	 * back the saved object.
	 */
	private DrawingState state;

	/**
	 * Holds the selected pen, brush and font that getPen, getBrush and layoutText read; its
	 * saveState and restoreState calls follow pushState and popState.
	 */
	private ObjectTable emfObjects;

	protected SvgNode rootGroup;
	/**
	 * Node that receives new drawing; pushState nests a child below it and startNewGroup replaces
	 * it with a sibling under the same parent.
	 */
	protected SvgNode currentGroup;

	/**
	 * True from beginPath until endPath or abortPath; while true, the line, poly and arc calls add
	 * to currentPath instead of drawing.
	 */
	private boolean inPath = false;
	/**
	 * Collects finished figures until fill, stroke or clip-path use; null outside a path bracket
	 * and after it is consumed.
	 */
	private EmfRecord pathGroup = null;
	/**
	 * Open figure, created lazily by ensurePath and set back to null each time it is flushed into
	 * pathGroup.
	 */
	private PixelUtils currentPath = null;

	/**
	 * Extra advance added to each glyph by layoutText; a nonzero value alone turns on per-glyph
	 * placement.
	 */
	private int charSpacing = 0;

	/**
	 * Represents helper for EMF rendering to vector drawing.
	 *
	 * @param emf   The EMF image.
	 */
	public EmfDrawingRecorder(EmfRecordBase emf)
	{
		this.emfContext = emf;

		this.emfObjects = new ObjectTable();

		// Whenever the state reports a change, the figure still being collected is moved into
		// pathGroup as an open figure, using the combined transform at that moment.
		this.state = new DrawingState(emf, new StateEvents.StateOwner()
		{
			@Override
			public void notifyChanged()
			{
				flushPendingPath();
			}
		});

		// The first current group is a child of rootGroup because startNewGroup needs the current
		// group to have a parent.
		this.currentGroup = new SvgNode();

		rootGroup = new SvgNode();
		rootGroup.addChild(currentGroup);
	}

	/**
	 * Gets the graphics state.
	 *
	 * @return The graphics state.
	 */
	public DrawingState getState()
	{
		return state;
	}

	/**
	 * Gets the table of EMF objects.
	 *
	 * @return The table of EMF objects.
	 */
	public ObjectTable getEmfObjects()
	{
		return emfObjects;
	}

	public boolean isInPath()
	{
		return inPath;
	}

	public PixelUtils getCurrentPath()
	{
		return currentPath;
	}

	public EmfRecord getPathGroup()
	{
		return pathGroup;
	}

	public void setPathGroup(EmfRecord value)
	{
		this.pathGroup = value;
	}

	/**
	 * Builds a box of the run's size at its origin, filled with the given brush and using a copy
	 * of the run's transform moved by minus the font ascent on y; layoutText uses it to paint an
	 * opaque text background.
	 */
	public static EmfRecord buildTextPath(GlyphRun text, TextFill brush)
	{
		EmfRecord g = EmfRecord.fromRectangle(new PointCollection(text.getOrigin().copy(), text.getBox().getSize()).toRectangle());
		g.addProperty(new TextFillSource(brush));
		g.setTransform(text.getTransform().copy());
		g.getTransform().translate(0.0f, -text.getMetrics().getAscent(), 0);
		return g;
	}

	/**
	 * In a path bracket only the end point is appended, so the line continues the open figure;
	 * otherwise a pen-stroked line runs from the current position.
	 */
	public void addLineTo(BezierPoint to)
	{
		if (inPath)
		{
			this.ensurePath();
			this.currentPath.addPoints(new BezierPoint[] { to });
		}
		else
		{
			appendPathWithPen(PixelUtils.line(state.getCurrentPosition().copy(), to.copy()));
		}
	}

	/**
	 * Adds line from start to end.
	 *
	 * @param start Start point.
	 * @param end   End point.
	 */
	public void lineBetween(BezierPoint start, BezierPoint end)
	{
		// In a path bracket both points are appended to the open figure; otherwise the segment is
		// drawn alone with the current pen.
		if (inPath)
		{
			this.ensurePath();
			this.currentPath.addPoints(new BezierPoint[] { start, end });
		}
		else
		{
			appendPathWithPen(PixelUtils.line(start.copy(), end.copy()));
		}
	}

	public void addRectangle(PointCollection bounds)
	{
		// Filled with the current brush and outlined with the clip pen, whose line style is forced
		// to 1.
		appendWithBrushPath(PixelUtils.rect(bounds.toRectangle()));
	}

	public void strokeRectangle(PointCollection bounds)
	{
		// Carries only the current brush, no pen; bitBlt uses it when no bitmap can be drawn.
		appendPath(PixelUtils.rect(bounds.toRectangle()));
	}
	/// <summary>
	/// Adds a rectangle with rounded corners.
	/// </summary>
	/// <param name="bounds">The rectangle to draw.</param>
	/// <param name="arcSize">The size of arc.</param>

	public void addInsetRectangle(PointCollection bounds, Cell arcSize)
	{
		// One corner box of arcSize is moved to each corner in turn; for bounds (0,0,100,50) and
		// arcSize 20x10 the boxes start at x 0, then x 80, then y 40, then x 0 again.
		PointCollection arcBounds = new PointCollection(bounds.getLocation().copy(), arcSize.getSize());

		EmfRecord r = new EmfRecord();
		// When arcSize.hasFill() is false, no corners are rounded and a plain rectangle is drawn
		// with pen and brush.
		if (!arcSize.hasFill())
		{
			r.addChild(PixelUtils.rect(bounds.toRectangle()));
			appendWithBrush(r);
			return;
		}

		PixelUtils g = new PixelUtils();

		// Top Left
		g.addArc(new ArcElement(arcBounds, 180.0, 90.0));
		// Top Right
		arcBounds.setX(bounds.getRight() - arcSize.getWidth());
		g.addArc(new ArcElement(arcBounds, 270.0, 90.0));
		// Bottom Right
		arcBounds.setY(bounds.getBottom() - arcSize.getHeight());
		g.addArc(new ArcElement(arcBounds, 0.0, 90.0));
		// Bottom Left
		arcBounds.setX(bounds.getLeft());
		g.addArc(new ArcElement(arcBounds, 90.0, 90.0));
		// Closing the figure joins each quarter arc to the next and the last back to the first,
		// giving the straight edges.
		g.setClosed(true);

		r.addChild(g);
		appendWithBrush(r);
	}

	/**
	 * When the two points are equal, start and sweep angles come from ArcAngles using the current
	 * arc direction; otherwise the whole ellipse of the bounds is drawn. The result is stroked
	 * with the current pen.
	 */
	public void addArcSegment(DataLabels r, PointF startPoint, PointF endPoint)
	{
		PixelUtils path = new PixelUtils();

		if (PointF.isEqualTo(startPoint, endPoint))
		{
			float startAngle = 0, sweepAngle = 0;
			// One-element arrays serve as out parameters for computeArcAngles; their values are
			// read back just after.
			float[] startAngleRef = new float[] { startAngle };
			float[] sweepAngleRef = new float[] { sweepAngle };
			ArcAngles.computeArcAngles(r.getBounds(), startPoint.getPoint(), endPoint.getPoint(), state.getArcDirection(), startAngleRef, sweepAngleRef);
			startAngle = startAngleRef[0];
			sweepAngle = sweepAngleRef[0];

			path.addArc(new ArcElement(PointCollection.fromDataLabels(r).toRectangle(), startAngle, sweepAngle));
		}
		else
		{
			path.addArc(new ArcElement(PointCollection.fromDataLabels(r).toRectangle()));
		}

		appendPathWithPen(path);
	}

	/**
	 * Angles are passed to ArcElement as given; in a path bracket the arc joins the open figure,
	 * otherwise it is stroked alone.
	 */
	public void addArc(PointCollection bounds, float startAngle, float sweepAngle)
	{
		if (inPath)
		{
			this.ensurePath();
			ArcElement arc = new ArcElement(bounds, startAngle, sweepAngle);

			this.currentPath.addArc(arc);
		}
		else
		{
			PixelUtils g = new PixelUtils();
			g.addArc(new ArcElement(bounds, startAngle, sweepAngle));

			appendPathWithPen(g);
		}
	}

	/**
	 * Draws the full ellipse of the bounds, filled with the brush and outlined with the clip pen.
	 */
	public void addOutline(PointCollection bounds)
	{
		PixelUtils g = new PixelUtils();
		g.addArc(new ArcElement(bounds.toRectangle()));

		appendWithBrushPath(g);
	}

	/**
	 * Uses the same angle rule as addArcSegment, but in the equal-points case the arc is closed
	 * into a chord, and the result is filled with the brush and outlined with the clip pen.
	 */
	public void strokeArcSegment(DataLabels r, PointF startPoint, PointF endPoint)
	{
		PixelUtils path = new PixelUtils();

		if (PointF.isEqualTo(startPoint, endPoint))
		{
			float startAngle = 0, sweepAngle = 0;
			float[] startAngleRef = new float[] { startAngle };
			float[] sweepAngleRef = new float[] { sweepAngle };
			ArcAngles.computeArcAngles(r.getBounds(), startPoint.getPoint(), endPoint.getPoint(), state.getArcDirection(), startAngleRef, sweepAngleRef);
			startAngle = startAngleRef[0];
			sweepAngle = sweepAngleRef[0];

			path.addArc(new ArcElement(PointCollection.fromDataLabels(r).toRectangle(), startAngle, sweepAngle));
			path.setClosed(true);
		}
		else
		{
			path.addArc(new ArcElement(PointCollection.fromDataLabels(r).toRectangle()));
		}

		appendWithBrushPath(path);
	}

	/**
	 * Equal points give a pie wedge through addEllipticArc; other points give the whole ellipse,
	 * filled and outlined with the clip pen.
	 */
	public void addArcSegmentNoClose(DataLabels r, PointF startPoint, PointF endPoint)
	{
		PixelUtils path = new PixelUtils();

		if (PointF.isEqualTo(startPoint, endPoint))
		{
			float startAngle = 0, sweepAngle = 0;
			float[] startAngleRef = new float[] { startAngle };
			float[] sweepAngleRef = new float[] { sweepAngle };
			ArcAngles.computeArcAngles(r.getBounds(), startPoint.getPoint(), endPoint.getPoint(), state.getArcDirection(), startAngleRef, sweepAngleRef);
			startAngle = startAngleRef[0];
			sweepAngle = sweepAngleRef[0];

			PointCollection rc = PointCollection.fromDataLabels(r);

			addEllipticArc(rc, startAngle, sweepAngle);
		}
		else
		{
			path.addArc(new ArcElement(PointCollection.fromDataLabels(r).toRectangle()));
			appendWithBrushPath(path);
		}
	}

	/**
	 * Builds a pie wedge: an arc plus a line from the ellipse centre to the arc's start point,
	 * then closed so the end joins back to the centre. For bounds (0,0,100,60) the centre is
	 * (50,30).
	 */
	public void addEllipticArc(PointCollection bounds, float startAngle, float sweepAngle)
	{
		PixelUtils g = new PixelUtils();

		float cx = bounds.getX() + bounds.getWidth() / 2f;
		float cy = bounds.getY() + bounds.getHeight() / 2f;

		g.addArc(new ArcElement(bounds, startAngle, sweepAngle));
		// When the arc produced no element, the closing line ends at a copy of BezierPoint.EMPTY
		// instead.
		BezierPoint tpath = g.getCount() > 0 ? ((PathSegment) g.getAt(0)).getElement().getStartPoint() : BezierPoint.EMPTY.copy();

		// Closes the arc into a pie wedge through the center.
		g.addLine(new BezierPoint(cx, cy), tpath.copy());
		g.setClosed(true);

		appendWithBrushPath(g);
	}

	/**
	 * In a path bracket the points become their own closed figure, wrapped with the fill mode;
	 * outside, a closed polyline gets pen, brush and fill mode.
	 */
	public void addPolygon(BezierPoint[] points)
	{
		if (inPath)
		{
			ensurePath();
			currentPath.addPoints(points);
			flushPathWithState(true);
		}
		else
		{
			appendWithBrushPenOutline(PixelUtils.polyline(points, true));
		}
	}

	/**
	 * In a path bracket the points stay in the open figure without a flush, so later calls extend
	 * the same figure.
	 */
	public void addPolyline(BezierPoint[] points)
	{
		if (inPath)
		{
			ensurePath();
			currentPath.addPoints(points);
		}
		else
		{
			appendPathWithPen(PixelUtils.polyline(points, false));
		}
	}

	/**
	 * In a path bracket each polyline is flushed as its own open figure; outside, all polylines
	 * share one record and one pen.
	 */
	public void addPolylines(BezierPoint[][] points)
	{
		if (inPath)
		{
			for (int i = 0; i < points.length; i++)
			{
				ensurePath();
				currentPath.addPoints(points[i]);
				flushPath(false);
			}
		}
		else
		{
			EmfRecord g = new EmfRecord();
			for (int i = 0; i < points.length; i++)
			{
				g.addChild(PixelUtils.polyline(points[i], false));
			}

			appendWithPen(g);
		}
	}

	/**
	 * In a path bracket each polygon is flushed as a closed figure carrying the fill mode;
	 * outside, all polygons share one record, so pen, brush and fill rule apply to them together.
	 */
	public void addPolygons(BezierPoint[][] points)
	{
		if (inPath)
		{
			for (int i = 0; i < points.length; i++)
			{
				ensurePath();
				currentPath.addPoints(points[i]);
				flushPathWithState(true);
			}
		}
		else
		{
			EmfRecord g = new EmfRecord();
			for (int i = 0; i < points.length; i++)
			{
				g.addChild(PixelUtils.polyline(points[i], true));
			}

			appendWithBrushPen(g);
		}
	}

	/**
	 * The points go to addBezier as given; unlike addPathPoints, the current position is not put
	 * in front of them.
	 */
	public void addPolyBezier(BezierPoint[] points)
	{
		PixelUtils g = new PixelUtils();

		if (inPath)
		{
			ensurePath();
			currentPath.addBezier(points);
		}
		else
		{
			g.addBezier(points);
			appendPathWithPen(g);
		}
	}

	/**
	 * Walks the type bytes alongside the points, drawing into the open figure in a path bracket or
	 * into a new path that is stroked afterwards. For types {6,2,4,4,4} it moves to p0, draws a
	 * line to p1, then a Bezier from p1 through p2, p3 and p4, and leaves the current position at
	 * p4.
	 */
	public void addPathPoints(BezierPoint[] points, byte[] types)
	{
		PixelUtils g;

		if (inPath)
		{
			ensurePath();
			g = currentPath;
		}
		else
		{
			g = new PixelUtils();
		}

		// Working copy of the current position; it tracks each segment's end and is written back
		// to the state after the loop.
		BezierPoint cpc = state.getCurrentPosition().copy();
		for (int i = 0; i < types.length; i++)
		{
			byte t = types[i];
			// The move test must come first, because a move value has both the 2 and 4 bits set
			// and would otherwise match the line test.
			if ((t & 6) == 6)
			{
				// Move to.
				points[i].copyTo(cpc);
			}
			else if ((t & 2) == 2)
			{
				// Line to; bit 1 closes the figure and stops processing.
				g.addLine(cpc.copy(), points[i].copy());
				points[i].copyTo(cpc);

				if ((t & 1) == 1)
					break;
			}
			else if ((t & 4) == 4)
			{
				// Bezier to; needs three consecutive bezier points.
				boolean is3 = (i + 2 < types.length && types[i + 1] == 4 && types[i + 2] == 4);
				if (!is3)
					throw new ImageLibException("Invalid EmfPointEnum value, PT_BEZIERTO expected.");

				g.addBezier(new BezierPoint[] {
					cpc,
					points[i],
					points[i + 1],
					points[i + 2]
				});

				points[i + 2].copyTo(cpc);

				// Together with the loop increment, this skips the two control points already
				// used, moving i forward by three in total.
				i += 2;

				if ((t & 1) == 1)
					break;
			}
		}

		// The current position is updated in path mode too, so a later addLineTo outside the
		// bracket starts at the last point reached.
		state.setCurrentPosition(cpc.copy());

		if (!inPath)
		{
			appendPathWithPen(g);
		}
	}

	/**
	 * The region is converted with the combined transform already applied, so the record is added
	 * directly instead of through appendCommand, which would set that transform a second time.
	 */
	public void addPolyPolygon(RegionData rgnData, int brushIndex)
	{
		PixelUtils path = new PixelUtils();
		EmfRecord g = ShapeRegions.toRegion(RegionDataConverter.toRegionFromData(rgnData, state.getCombinedTransform()));
		g.addProperty(this.getBrushAt(brushIndex));
		currentGroup.addChild(g);
	}

	/**
	 * Each rectangle gives eight points: its four corners, then four corners pushed outward by the
	 * frame size. For r = (10,10)-(30,20) with frame 2 by 3, the outer corners are (8,7), (32,7),
	 * (32,23) and (8,23).
	 */
	public void addPolyPolygon(int frameWidth, int frameHeight, RegionData rgnData, int brushIndex)
	{
		BrushSource brush = getBrushAt(brushIndex);

		EmfRecord g = new EmfRecord();
		g.addProperty(brush);

		PixelUtils p = new PixelUtils();

		for (Rectangle2 r : rgnData.getRects())
		{
			// Array of eight points from ArrayFactory; its elements are set in place below.
			BezierPoint[] points = (BezierPoint[]) ArrayFactory.unbox(ArrayFactory.create(TypeHelper.typeOf(BezierPoint.class), 8));

			points[0].setX(r.getLeft());
			points[0].setY(r.getTop());
			points[1].setX(r.getRight());
			points[1].setY(r.getTop());
			points[2].setX(r.getRight());
			points[2].setY(r.getBottom());
			points[3].setX(r.getLeft());
			points[3].setY(r.getBottom());

			points[4].setX(r.getLeft() - frameWidth);
			points[4].setY(r.getTop() - frameHeight);
			points[5].setX(r.getRight() + frameWidth);
			points[5].setY(r.getTop() - frameHeight);
			points[6].setX(r.getRight() + frameWidth);
			points[6].setY(r.getBottom() + frameHeight);
			points[7].setX(r.getLeft() - frameWidth);
			points[7].setY(r.getBottom() + frameHeight);

			p.addPoints(points);
		}

		g.addChild(p);

		appendCommand(g);
	}

	/// <summary>
	/// Fills the rectangles of the region using the current brush.
	/// </summary>
	/// <param name="data">The region data.</param>

	public void addPolyPolygonFill(RegionData data)
	{
		EmfRecord g = new EmfRecord();
		g.addProperty(getBrush());

		PixelUtils p = new PixelUtils();
		Rectangle2[] rects = data.getRects();
		for (Rectangle2 r : rects)
		{
			p.addRect(PointCollection.fromDataLabels(RectConverter.toRectangle(r.copy())).toRectangle());
		}

		g.addChild(p);

		this.appendCommand(g);
	}

	/**
	 * Builds the source image from the DIB, blends it into a blank TIFF the size of destRect, and
	 * appends the result as a bitmap.
	 */
	public void alphaBlend(DibBitmapData dib, DataLabels destRect, DataLabels srcRect, Color backgroundColor, BlendFunction blendFunction, int colorUsage)
	{
		RasterImage source = null;
		RasterImage target = null;
		try
		{
			DataLabels[] srcRectRef = { srcRect };
			// The converter may replace the source rectangle through the array; the copy after the
			// call writes that value into the caller's srcRect object.
			source = WmfImageConverter.createImage(dib, destRect, srcRectRef, backgroundColor, colorUsage, state.getStretchMode());
			srcRectRef[0].copyTo(srcRect);
			target = createTiffImage(destRect);
			if (source != null && target != null)
			{
				AlphaBlendProcessor processor = new AlphaBlendProcessor(target, blendFunction);
				// Only the srcRect width and height are used, starting at pixel (0,0) of the
				// source image.
				PixelProcessor.process(source, new Rectangle2(0, 0, srcRect.getWidth(), srcRect.getHeight()), processor);
				appendBitmap(destRect, target);
			}
		}
		finally
		{
			// Both images are disposed even on failure; appendBitmap has already encoded the
			// target to bytes, so disposing it here does not affect the output.
			if (source != null)
			{
				source.dispose();
			}
			if (target != null)
			{
				target.dispose();
			}
		}
	}

	/**
	 * Only two raster operations draw anything; every other code is ignored. When the image is
	 * built it is disposed afterwards; if createImage throws, there is nothing to dispose.
	 */
	public void bitBlt(DibBitmapData dib, int x, int y, int width, int height, int rasterOperation, int srcX, int srcY, Color backgroundColor, int colorUsage, int bitmapOffset)
	{
		DataLabels destRect = new DataLabels(x, y, width, height);
		DataLabels srcRect = new DataLabels(srcX, srcY, width, height);
		DataLabels[] srcRectRef = { srcRect };
		RasterImage image = WmfImageConverter.createImage(dib, destRect.getBounds(), srcRectRef, backgroundColor, colorUsage, state.getStretchMode());
		srcRectRef[0].copyTo(srcRect);
		try
		{
			switch (rasterOperation)
			{
				// SRCCOPY
				case 13369376:
					// When no image can be built from the DIB, a rectangle with the current brush
					// is drawn over destRect instead.
					if (image == null)
					{
						strokeRectangle(PointCollection.fromDataLabels(destRect).toRectangle());
						break;
					}
					appendBitmap(destRect.getBounds(), image);
					break;
				// PATCOPY
				case 15728673:
					strokeRectangle(PointCollection.fromDataLabels(destRect).toRectangle());
					break;
				default:
					break;
			}
		}
		finally
		{
			if (image != null)
			{
				image.dispose();
			}
		}
	}

	public void drawDibPattern(DibBitmapData dib, BezierPoint x, Cell size, int colorUsage)
	{
		// The DIB is turned into bytes and placed at x with the given size, inside a node that
		// carries the combined transform.
		byte[] dibData = WmfImageConverter.wmfToBytes(dib);
		RasterElement rasterElement = new RasterElement(x.copy(), size.getSize(), dibData);
		SvgNode g = new SvgNode();
		g.addChild(rasterElement);
		g.setTransform(state.getCombinedTransform());
		this.currentGroup.addChild(g);
	}

	public void drawDibPatternBrush(DibBitmapData dib, BezierPoint x, Cell size, int colorUsage)
	{
		// Builds the same kind of node as drawDibPattern: DIB bytes at x with the given size,
		// under the combined transform.
		byte[] dibData = WmfImageConverter.wmfToBytes(dib);
		RasterElement rasterElement = new RasterElement(x.copy(), size.getSize(), dibData);
		SvgNode g = new SvgNode();
		g.addChild(rasterElement);
		g.setTransform(state.getCombinedTransform());
		this.currentGroup.addChild(g);
	}

	public void drawText(EmrTextObject entry, int mode, float x, float y)
	{
		// Draws the text and discards the bounds result, which is null when getBounds is false.
		layoutText(entry, mode, x, y, false);
	}

	/**
	 * Places text either as one run or glyph by glyph, and either appends the runs or returns
	 * their rounded bounds. Bounds are returned only when getBounds is true; otherwise the result
	 * is null.
	 */
	public Rectangle2[] layoutText(EmrTextObject entry, int mode, float x, float y, boolean getBounds)
	{
		BezierPoint cpc = new BezierPoint();

		// When text-align bit 1 is set, drawing starts at the current position and the final
		// cursor is written back; otherwise it starts at the record's reference point.
		boolean updateCurrentPosition = ((state.getTextAlign() & 1) == 1);
		if (updateCurrentPosition)
		{
			state.getCurrentPosition().copyTo(cpc);
		}
		else
		{
			PointF.fromPoint(PointConverter.toGraphicsPoint(entry.getReference())).copyTo(cpc);
		}

		FontObject font = emfObjects.getSelectedFont();
		FontMetrics fxText = FontFactory.createFont(font);

		TextFill txFill = new TextFill(state.getTextColor());
		// When TypeHelper.bitsOf(underline, 6) is positive, the text fill is also used as the
		// run's second fill; otherwise that fill is TextFill.EMPTY.
		TextFill txBkFill = (TypeHelper.bitsOf(font.getUnderline(), 6)) > 0 ? txFill : TextFill.EMPTY;

		BezierPoint cursor = cpc.copy();

		int[] dxBuffer = entry.getDxBuffer();
		// Per-glyph placement needs a nonempty dx buffer or nonzero charSpacing, an orientation of
		// 0, and text align 0 or 25. In every other case the whole string is drawn as one run, and
		// the loop stops after its first pass.
		boolean useCharacterDistanceOffset = ((dxBuffer != null && dxBuffer.length > 0) || (charSpacing != 0))
		&& font.getOrientation() == 0
		&& (state.getTextAlign() == 0 || state.getTextAlign() == 25);

		int glyphIndex = 0;
		int direction = 1;
		int lastCharDx = 0;
		int boundsPointer = 0;
		String text = entry.getStringBuffer();
		int count = text.length();
		Rectangle2[] bounds = getBounds ? ((Rectangle2[]) ArrayFactory.unbox(ArrayFactory.create(TypeHelper.typeOf(Rectangle2.class), count))) : null;
		for (int i = 0; i < count; i++)
		{
			char c = text.charAt(i);

			// The last glyph keeps the previous advance. For dxBuffer {10,12,9} and charSpacing 1,
			// the three glyphs get advances 11, 13 and 13.
			if (useCharacterDistanceOffset && glyphIndex < count - 1)
			{
				if (dxBuffer != null && dxBuffer.length > 0)
				{
					lastCharDx = dxBuffer[glyphIndex];
				}

				lastCharDx += charSpacing;
			}

			String drawText = useCharacterDistanceOffset ? CharUtil.charToString(c) : text;

			Cell measuredSize = fxText.measure(drawText).getSize();
			// The box is at least as wide as the requested advance, so a glyph narrower than its
			// dx still moves the cursor by the dx.
			measuredSize.setWidth(measuredSize.getWidth() < lastCharDx ? lastCharDx : measuredSize.getWidth());

			GlyphRun tc = new GlyphRun(fxText, txFill, txBkFill, cursor, drawText, measuredSize, lastCharDx);

			BezierPoint[] points = (BezierPoint[]) ArrayFactory.unbox(ArrayFactory.create(TypeHelper.typeOf(BezierPoint.class), 1));

			// direction is 1 on the first pass; after it, it is the product of the signs of the
			// cursor x and the origin x, so it is -1 when computeTextTransform negated x, and
			// later cursor values are flipped to match.
			cursor.setX(cursor.getX() * direction);
			cursor.copyTo(points[0]);

			// computeTextTransform may rewrite points[0] with sign-normalised coordinates, and
			// that point becomes the run origin.
			tc.setTransform(computeTextTransform(points, measuredSize.getSize(), tc.getMetrics()));
			tc.setOrigin(points[0].copy());

			switch (state.getBackgroundMode())
			{
				// Opaque background: fill the text box with the background color.
				case 2:
				{
					EmfRecord textPath = buildTextPath(tc, new TextFill(state.getBackgroundColor()));
					this.currentGroup.addChild(textPath);
					break;
				}
				default:
					break;
			}

			if (!getBounds)
			{
				currentGroup.addChild(tc);
			}
			else
			{
				// In whole-string mode only bounds[0] is set; the other slots stay as ArrayFactory
				// created them.
				bounds[boundsPointer++] = new Rectangle2(HalfEvenRounding.roundHalfEvenToInt(tc.getBounds().getX()), HalfEvenRounding.roundHalfEvenToInt(tc.getBounds().getY()),
				HalfEvenRounding.roundHalfEvenToInt(tc.getBounds().getWidth()), HalfEvenRounding.roundHalfEvenToInt(tc.getBounds().getHeight()));
			}

			if (glyphIndex == 0)
			{
				direction = MathUtils.sign(cursor.getX()) * MathUtils.sign(tc.getOrigin().getX());
			}

			// Next glyph starts at the origin plus the box width, less half a unit.
			cursor.setX(tc.getOrigin().getX() + measuredSize.getWidth() - 0.5f);

			if (!useCharacterDistanceOffset)
				break;

			glyphIndex++;
		}

		if (updateCurrentPosition)
		{
			state.setCurrentPosition(cursor.copy());
		}

		return bounds;
	}

	/// <summary>
	/// Fills the current path with current brush.
	/// </summary>

	public void fillPath()
	{
		// Needs both a gathered path and a selected brush; if either is missing, the gathered
		// figures stay in pathGroup.
		BrushSource brush = getBrush();
		if (pathGroup == null || brush == null)
			return;

		// Closes the open figure before the brush and fill mode are attached; flushPathGroup then
		// moves the group into currentGroup and clears pathGroup, so a second fill finds nothing.
		this.flushPath(true);

		pathGroup.addProperty(brush);
		pathGroup.addProperty(this.state.getFillMode());
		this.flushPathGroup();
	}

	public void strokePath()
	{
		PenSource pen = getPen();
		if (pathGroup == null || pen == null)
			return;

		// The open figure is left unclosed because only a stroke is applied.
		this.flushPath(false);

		pathGroup.addProperty(pen);
		this.flushPathGroup();
	}

	public void fillAndStrokePath()
	{
		PenSource pen = getPen();
		BrushSource brush = getBrush();
		// Unlike fillPath and strokePath, only a missing pathGroup stops it; the pen and brush are
		// attached as returned.
		if (pathGroup == null)
			return;

		this.flushPath(true);

		pathGroup.addProperty(pen);
		pathGroup.addProperty(brush);
		pathGroup.addProperty(this.state.getFillMode());
		this.flushPathGroup();
	}

	public void setCharSpacing(int charSpacing)
	{
		this.charSpacing = charSpacing;
	}

	public void moveTo(PointF point)
	{
		state.setCurrentPosition(PointF.fromPoint(point).copy());
	}

	public void abortPath()
	{
		// Drops all figures gathered since beginPath without drawing them.
		this.inPath = false;
		this.pathGroup = null;
		this.currentPath = null;
	}

	public void beginPath()
	{
		this.inPath = true;
		// Starts an empty collection; figures from an earlier bracket that were never filled,
		// stroked or clipped are dropped.
		this.pathGroup = new EmfRecord();
		this.currentPath = null;
	}

	public void endPath()
	{
		// The open figure is flushed unclosed, and pathGroup stays in place for a later fill,
		// stroke or clip-path call.
		this.flushPath(false);
		this.inPath = false;
	}

	public void closeFigure()
	{
		// The next path call starts a new figure, because flushPath sets currentPath to null.
		this.flushPath(true);
	}

	public void excludeClipRect(DataLabels r)
	{
		// prepareDraw fixes the clip on the group already drawn and starts a new sibling, so the
		// changed clip reaches only later drawing.
		this.prepareDraw();
		// The rectangle is mapped through the combined transform before it reaches the state, so
		// clips are kept in transformed coordinates.
		PointCollection rc = RectConverter.transformRect(r.getBounds(), state.getCombinedTransform()).toRectangle();
		RecordDispatcher.dispatchValue(state, 4, rc.toRectangle());
	}

	public void intersectClipRect(DataLabels r)
	{
		this.prepareDraw();
		PointCollection rc = RectConverter.transformRect(r.getBounds(), state.getCombinedTransform()).toRectangle();
		// Same steps as excludeClipRect, with code 1 instead of 4.
		RecordDispatcher.dispatchValue(state, 1, rc.toRectangle());
	}

	public void offsetClipRegion(int dx, int dy)
	{
		// Without a region nothing changes. Offsets are scaled by the transform's scale factors
		// only; for example dx 10 with scaleX 2 moves the region by 20.
		ClipRegion region = state.getRegion();

		if (region != null)
		{
			this.prepareDraw();
			TransformMatrix transform = state.getCombinedTransform();
			region.translate(dx * transform.getScaleX(), dy * transform.getScaleY());

			state.setRegion(region);
		}
	}

	public void selectClipRegion(int mode, RegionData d)
	{
		this.prepareDraw();
		// The region is built in transformed coordinates and merged into the state's clip
		// according to the mode code.
		ClipRegion clipRegion = RegionDataConverter.toRegionFromData(d, state.getCombinedTransform());
		RecordDispatcher.dispatchState(state, CombineModeConverter.fromCode(mode), clipRegion);
	}

	public void selectClipPath(int mode)
	{
		// Needs a gathered path. The open figure is closed, and pathGroup is taken away so it
		// cannot also be filled or stroked.
		if (this.pathGroup == null)
			return;

		this.flushPath(true);
		EmfRecord path = this.pathGroup;
		this.pathGroup = null;
		this.prepareDraw();
		RecordDispatcher.dispatchState(state, CombineModeConverter.fromCode(mode), path);
	}

	/// <summary>
	/// Disables clipping by setting the clip region to an infinite region.
	/// </summary>

	public void clearClipRegion()
	{
		state.setRegion((ClipRegion)null);
	}

	public void pushState()
	{
		// The old state goes on the stack and drawing goes on with the copy, so popState can put
		// the earlier values back.
		this.stateStack.push(state);
		state = state.copyState();

		emfObjects.saveState();

		// A new child group is nested so drawing after the push goes inside it, and popState
		// returns to the outer group.
		this.groupStack.push(currentGroup);
		SvgNode g = new SvgNode();
		this.currentGroup.addChild(g);
		this.currentGroup = g;
	}

	public void popState(int count)
	{
		// count holds minus the number of levels to restore: -1 restores one level and -3 restores
		// three; zero or a positive value raises ArgumentException2.
		if (count >= 0)
			throw new ArgumentException2("This value must be negative.");

		// Clip from the state is fixed on the group being left before the outer group becomes
		// current again.
		ensureState();

		do
		{
			currentGroup = groupStack.pop();
			state = stateStack.pop();

			emfObjects.restoreState();
		}
		while (++count < 0);
	}

	public RasterImage createTiffImage(DataLabels bounds)
	{
		// Blank TIFF sized as the bounds; the caller owns it and must dispose it.
		TiffOptions options = new TiffOptions(15);
		return new TiffImage(new TiffFrame(options, bounds.getWidth(), bounds.getHeight()));
	}

	public void appendGroup(SvgNode group)
	{
		currentGroup.addChild(group);
	}

	/// <summary>
	/// Gets the destination drawing to draw on, without empty top-level containers.
	/// </summary>
	/// <returns>Returns the drawing group nodes</returns>
	public SvgNode getRootGroup()
	{
		// Only direct children of rootGroup are checked. With children [empty A, B with 3 nodes,
		// empty C], only B remains.
		this.ensureState();

		int count = rootGroup.count();
		for (int i = 0; i < count; i++)
		{
			Element2 st = rootGroup.childAt(i);

			ContainerElement cn = TypeHelper.castTo(st, ContainerElement.class);
			if (cn != null && cn.count() == 0)
			{
				rootGroup.removeChild(st);
				// After a removal, the next child moves into slot i, so i and count both go down
				// to check that slot again.
				count--;
				i--;
			}
		}

		return rootGroup;
	}

	private void appendCommand(EmfRecord g)
	{
		// Every shape goes through here, so geometry stays in logical units and the combined
		// transform in force when it was drawn is attached to its record.
		g.setTransform(this.state.getCombinedTransform());
		this.currentGroup.addChild(g);
	}

	protected void appendWithPen(EmfRecord g)
	{
		g.addProperty(getPen());
		this.appendCommand(g);
	}

	private void appendWithBrush(EmfRecord g)
	{
		// Adds pen and brush but no fill mode, unlike appendWithBrushPen.
		g.addProperty(getPen());
		g.addProperty(getBrush());
		this.appendCommand(g);
	}

	private void appendWithBrushPen(EmfRecord g)
	{
		g.addProperty(getPen());
		g.addProperty(getBrush());
		g.addProperty(this.state.getFillMode());
		this.appendCommand(g);
	}

	protected void appendPathWithPen(PixelUtils g)
	{
		EmfRecord group = new EmfRecord();
		group.addProperty(getPen());
		group.addChild(g);
		this.appendCommand(group);
	}

	private void appendPath(PixelUtils g)
	{
		EmfRecord group = new EmfRecord();
		group.addProperty(getBrush());
		group.addChild(g);
		this.appendCommand(group);
	}

	private void appendWithBrushPath(PixelUtils g)
	{
		EmfRecord group = new EmfRecord();
		group.addProperty(getClipPen());
		group.addProperty(getBrush());
		group.addChild(g);
		this.appendCommand(group);
	}

	private void appendWithBrushPenOutline(PixelUtils g)
	{
		EmfRecord group = new EmfRecord();
		group.addProperty(getPen());
		group.addProperty(getBrush());
		group.addProperty(this.state.getFillMode());
		group.addChild(g);
		this.appendCommand(group);
	}

	private void appendBitmap(DataLabels destRect, RasterImage image)
	{
		// The image is encoded to bytes here, so the caller may dispose it right after this call.
		byte[] data = ImageStreams.saveToStream(image).toArray();
		RasterElement rasterElement = new RasterElement(new BezierPoint(destRect.getX(), destRect.getY()), new Cell(destRect.getWidth(), destRect.getHeight()), data);
		EmfRecord g = new EmfRecord();
		g.setTransform(state.getCombinedTransform());
		g.addChild(rasterElement);
		this.currentGroup.addChild(g);
	}

	protected void ensurePath()
	{
		if (currentPath == null)
		{
			currentPath = new PixelUtils();
		}
	}

	/**
	 * A figure with a non-identity combined transform carries that transform itself; identity
	 * leaves it without one. pathGroup must be non-null whenever currentPath is non-null, which
	 * beginPath ensures.
	 */
	private void flushPath(boolean isClosed)
	{
		if (currentPath == null)
			return;

		currentPath.setClosed(isClosed);
		TransformMatrix transform = state.getCombinedTransform();

		if (!transform.isIdentity())
		{
			currentPath.setTransform(transform);
		}

		pathGroup.addChild(currentPath);

		currentPath = null;
	}

	/**
	 * Same as flushPath, but the figure is wrapped in a group carrying the fill mode, so each
	 * polygon keeps its own fill rule.
	 */
	private void flushPathWithState(boolean isClosed)
	{
		if (currentPath == null)
			return;

		currentPath.setClosed(isClosed);

		if (!state.getCombinedTransform().isIdentity())
		{
			currentPath.setTransform(state.getCombinedTransform());
		}

		EmfRecord group = new EmfRecord();
		group.addProperty(this.state.getFillMode());
		group.addChild(currentPath);
		pathGroup.addChild(group);

		currentPath = null;
	}

	/**
	 * Pen width and brush are adjusted by the combined transform, since pathGroup itself gets no
	 * transform. Callers check that pathGroup is non-null, and it is cleared after it is added.
	 */
	protected void flushPathGroup()
	{
		if (pathGroup.getPen() != null)
		{
			PenFactory.scalePen(pathGroup.getPen(), state.getCombinedTransform());
		}

		if (pathGroup.getBrush() != null)
		{
			BrushFactory.applyTransform(pathGroup.getBrush(), this.state.getCombinedTransform());
		}

		currentGroup.addChild(pathGroup);
		pathGroup = null;
	}

	private void flushPendingPath()
	{
		this.flushPath(false);
	}

	private void prepareDraw()
	{
		ensureState();
		startNewGroup();
	}

	/**
	 * A group's clip is set only once: if it already has a non-empty clip path, the state is not
	 * consulted again; otherwise the state's clip path is copied when it has a region or a clip
	 * path.
	 */
	private void ensureState()
	{
		if (this.currentGroup.getClipPath() != null && this.currentGroup.getClipPath().count() != 0)
			return;

		if (!state.hasNoRegion() || !state.hasNoClipPath())
		{
			currentGroup.setClipPath(state.getClipPath());
		}
	}

	/**
	 * New group is a sibling with the same transform; Check fails if the current group has no
	 * parent.
	 */
	private void startNewGroup()
	{
		SvgNode newGroup = new SvgNode();
		newGroup.setTransform(currentGroup.getTransform());

		ContainerElement parent = (ContainerElement)currentGroup.getParent();
		Check.check(parent != null, "Parent must be not null.");

		parent.addChild(newGroup);
		currentGroup = newGroup;
	}

	/**
	 * Builds the matrix for one text run from the combined transform, moved by the alignment
	 * offsets. Negative scale factors are made positive, and the point's coordinates are negated
	 * instead. For elements {-2,0,0,1,-100,0} and point x 10, the matrix becomes {2,0,0,1,100,0}
	 * and x becomes -10. The result is then rotated by the font escapement.
	 */
	protected TransformMatrix computeTextTransform(BezierPoint[] points, Cell textExtent, FontMetrics fontInfo)
	{
		TransformMatrix transform = state.getCombinedTransform();

		transform.translate(-this.horizontalAlignOffset(textExtent.getSize()), MathUtils.sign(transform.getScaleY()) * this.verticalAlignOffset(fontInfo), 0);

		float[] elements = transform.getElements();
		float[] normalized = new float[] {
			MathUtils.sign(elements[0]),
			MathUtils.sign(elements[3]),
			MathUtils.sign(elements[4]),
			MathUtils.sign(elements[5])
		};

		// Translation keeps its sign from the element only when the matching scale was negative,
		// so -100 turns into 100 and a positive value stays positive; otherwise the multiplier is
		// 1.
		normalized[2] = (normalized[0] < 0f) ? normalized[2] : 1f;
		normalized[3] = (normalized[1] < 0f) ? normalized[3] : 1f;

		points[0] = new BezierPoint(normalized[0] * points[0].getX(), normalized[1] * points[0].getY());
		TransformMatrix matrix = new TransformMatrix(normalized[0] * elements[0], elements[1], elements[2], normalized[1] * elements[3], normalized[2] * elements[4], normalized[3] * elements[5]);

		// Escapement is given in tenths of a degree.
		matrix.rotate(-emfObjects.getSelectedFont().getEscapement() * MathUtils.sign(points[0].getY()) / 10, new BezierPoint(points[0].getX(), points[0].getY() - this.verticalAlignOffset(fontInfo)), 0);
		return matrix;
	}

	private float horizontalAlignOffset(Cell textExtent)
	{
		// Mask 6 picks the horizontal bits: for width 80, value 2 gives 80, value 6 gives 40, and
		// any other value gives 0.
		switch (6 & state.getTextAlign())
		{
			case 2:
				return textExtent.getWidth();
			case 6:
				return textExtent.getWidth() / 2f;
			default:
				return 0;
		}
	}

	private float verticalAlignOffset(FontMetrics font)
	{
		// Mask 0x18 picks the vertical bits: 0 gives the ascent, 8 gives minus the descent, and
		// 0x10 or 0x18 give 0.
		switch (0x18 & state.getTextAlign())
		{
			case 0:
				return font.getAscent();
			case 8:
				return -font.getDescent();
			default:
				return 0;
		}
	}

	protected PenSource getPen()
	{
		// Built afresh on each call from the selected pen and the background colour, so a pen
		// selected later applies to later drawing.
		return PenFactory.createPen(emfObjects.getSelectedPen(), state.getBackgroundColor());
	}

	private PenSource getClipPen()
	{
		PenSource pen = PenFactory.createPen(emfObjects.getSelectedPen(), state.getBackgroundColor());
		if (pen != null)
		{
			// Same pen as getPen, but with line style forced to 1 for the outlines drawn by
			// appendWithBrushPath.
			pen.setLineStyle(1);
		}

		return pen;
	}

	/**
	 * Returns null when nothing is selected or the object is neither a BrushObject nor an
	 * ImageBrushSource.
	 */
	protected BrushSource getBrush()
	{
		EmfRecordBase obj = emfObjects.getSelectedBrush();
		if (obj == null)
			return null;

		BrushObject bo = TypeHelper.castTo(obj, BrushObject.class);
		if (bo != null)
		{
			return BrushFactory.createBrush(bo, state.getBackgroundColor(), state.getTextColor());
		}

		ImageBrushSource tb;
		if ((tb = TypeHelper.castTo(obj, ImageBrushSource.class)) != null)
		{
			// Image brushes get the inverse scale of the combined transform, which the record
			// holding them later receives through appendCommand.
			return BrushFactory.createImageBrush(tb, TransformHelper.inverseScaleMatrix(state.getCombinedTransform()));
		}

		return null;
	}

	private BrushSource getBrushAt(int brushIndex)
	{
		// The object at the index is cast to BrushObject, so an object of another type raises
		// ClassCastException.
		return BrushFactory.createBrush((BrushObject)emfObjects.getObject(brushIndex), state.getBackgroundColor(), state.getTextColor());
	}
}
