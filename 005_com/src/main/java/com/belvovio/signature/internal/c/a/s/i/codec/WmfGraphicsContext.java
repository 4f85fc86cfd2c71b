/*
 * Turns the renderer's drawing, text, clip and transform calls into records that it appends, one
 * by one, to a StreamImage through its getFrameCount method. Most shape calls write a pen or brush
 * record, then a numbered save record from pushState, then the shape records, then a matching
 * restore record from popState, so the running stateDepth ties them together. The clip is kept
 * locally as a list of integer rectangles and rewritten as a region record whenever it changes.
 * Translations and scales are written as records and mirrored in a local AffineTransform. Many
 * operations throw NotSupportedException or NotImplementedException instead of writing anything.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.EncodedImage;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.EncodedText;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.BrushStyle;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.FontRecord;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.StrokeStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.StyleHolder;
import com.belvovio.signature.internal.c.a.s.i.gradient.SymbolPaint;
import com.belvovio.signature.internal.shapes2.ArcShape;
import com.belvovio.signature.internal.shapes2.ChordShape;
import com.belvovio.signature.internal.shapes2.EllipseShape;
import com.belvovio.signature.internal.shapes2.ImageShape;
import com.belvovio.signature.internal.shapes2.PointShape;
import com.belvovio.signature.internal.shapes2.PolygonShape;
import com.belvovio.signature.internal.shapes2.PolylineShape;
import com.belvovio.signature.internal.shapes2.RectangleShape;
import com.belvovio.signature.internal.shapes2.TextShape;
import com.belvovio.signature.internal.wmf.shapes.RegionRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.BrushRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.ObjectRecordC;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.ObjectRecordG;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.PathDataRecord;
import com.belvovio.signature.internal.imaging.drawing.vector.metafiles.objects.PenRecord;
import com.belvovio.signature.internal.c.a.s.i.objects.RegionObjectRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.CharValueRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ColorRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.ColorRecordTwo;
import com.belvovio.signature.internal.c.a.s.i.wmf2.FlagsRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.FloatRectRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.PointIntRecord;
import com.belvovio.signature.internal.c.a.s.i.staterecords.PointRecord;
import com.belvovio.signature.internal.c.a.s.i.wmf2.VoidValueRecord;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Iterator;

class WmfGraphicsContext extends GraphicsRenderer
{
	/**
	 * Receives every record; its width and height also give the full-canvas clip rectangle.
	 */
	private StreamImage metafileWriter;
	/**
	 * Holds only 0 or 1, as set by setCompositingMode, and is what getTextAlign returns.
	 */
	private int compositingMode = 0;
	/**
	 * Mirrors the translations and scales already written as records; restoreState reads its
	 * translate and scale parts to undo them, and getMatrixState wraps it.
	 */
	private AffineTransform transform = new AffineTransform();
	/**
	 * Returned by getCompositeMode and compared by drawImageAt against the caller's mode; setUnits
	 * refuses 0.
	 */
	private int units = 2;
	/**
	 * The union of these rectangles is the current clip; it starts as the whole canvas, and
	 * getFontState reads item 0, so it needs at least one entry.
	 */
	private GenericList<IntRectangle> clipRegions = new GenericList<IntRectangle>();
	/**
	 * Counts pushState calls not yet matched by popState; each save and restore record carries
	 * this number.
	 */
	private int stateDepth = 0;
	/**
	 * Depth recorded at the most recent clip change and written into the ImageShape that follows
	 * the region record; -1 until a clip call is made.
	 */
	private int clipStateId = -1;
	/**
	 * Outline colour last set by setPenColor; resetPenColor puts it back to white and
	 * flushPenColor writes it as a brush.
	 */
	private Color penColor = Color.WHITE;

	public WmfGraphicsContext(StreamImage metafileWriter)
	{
		this.metafileWriter = metafileWriter;
		// Seeds the clip with the full canvas so getRegion and getFontState have a rectangle
		// before any clip call.
		clipRegions.add(new IntRectangle(0, 0, metafileWriter.getWidth8(), metafileWriter.getHeight8()));
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void applyOptions(ArgbColor color)
	{
		// The fill starts at -1,-1 and is one unit wider and taller than the canvas, so for a
		// width of 100 it covers x from -1 to 100 and reaches past the top-left edge.
		drawShapeRectArray(new SolidBrush2(color), -1, -1, metafileWriter.getWidth8() + 1,
				metafileWriter.getHeight8() + 1);
	}

	@Override
	public void drawImageAt(Pen pen, FloatRectangle bounds, float startAngle, float sweepAngle)
	{
		drawCurve(pen, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
	}

	@Override
	public void drawCurve(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// Each float is truncated toward zero by the int cast, so 10.9 becomes 10 and -0.5 becomes
		// 0, before drawArc writes an ArcShape.
		drawArc(new PenRecord(pen), (int) x, (int) y, (int) width, (int) height, (int) startAngle, (int) sweepAngle);
	}

	@Override
	public void drawPolygon(Pen pen, PointF[] points)
	{
		// The points become a path that drawPath flattens and writes as a single polyline.
		DrawingPath path = new DrawingPath();
		path.appendCubicPoints(points);
		drawPath(pen, path);
	}

	@Override
	public void drawPolygonAlpha(Pen pen, PointF[] points, float tension, int fillMode)
	{
		// The fill mode is given to the path and the points are joined as a spline with the given
		// tension, then drawn as a flattened polyline.
		DrawingPath path = new DrawingPath(fillMode);
		path.appendSplinePoints(points, tension);
		drawPath(pen, path);
	}

	@Override
	public void drawLines(Pen pen, PointInt[] points)
	{
		// Uses a fixed tension of 0.5 and every point in the array.
		drawCurve(pen, points, 0.5f);
	}

	public void drawCurve(Pen pen, PointInt[] points, float tension)
	{
		if (points == null)
		{
			throw new ArgumentNullException2("Value 'points' cannot be null");
		}

		// One segment per pair of neighbours, so four points give three segments starting at index
		// 0; an empty array gives -1, which is passed on unchanged.
		int count = points.length - 1;
		drawCurveSegment(pen, points, 0, count, tension);
	}

	public void drawCurveSegment(Pen pen, PointInt[] points, int offset, int numberOfSegments, float tension)
	{
		DrawingPath path = new DrawingPath();
		// Builds only the requested run of spline segments; drawPath then flattens the path and
		// writes it as a polyline.
		path.appendSplineSegments(points, offset, numberOfSegments, tension);

		drawPath(pen, path);
	}

	@Override
	public void drawPolygonScaled(Pen pen, PointF[] points, int numberOfSegments, int offset, float tension)
	{
		DrawingPath path = new DrawingPath();
		// Arguments are handed to appendSplineSegments in the order numberOfSegments, offset, as
		// received.
		path.appendSplineSegments(points, numberOfSegments, offset, tension);
		drawPath(pen, path);
	}

	@Override
	public void drawRectangle(Pen pen, FloatRectangle rect)
	{
		drawRectangleF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void drawRectangle(Pen pen, int x, int y, int width, int height)
	{
		// drawRect writes an EllipseShape bounded by this rectangle, after the pen record.
		drawRect(new PenRecord(pen), x, y, width, height);
	}

	public void drawRectangleF(Pen pen, float x, float y, float width, float height)
	{
		// Truncates each coordinate toward zero before drawing.
		drawRectangle(pen, (int) x, (int) y, (int) width, (int) height);
	}

	@Override
	public void drawLineOnto(ImageSaver image, PointInt line)
	{
		// Only the line's start point is used, as the place where the whole image is drawn.
		drawPointOnto(image, line.getX(), line.getY());
	}

	@Override
	public void drawPolygonOnto(ImageSaver image, PointF point)
	{
		drawImageAt(image, point.getX(), point.getY());
	}

	@Override
	public void drawRectangleOnto(ImageSaver image, FloatRectangle rect)
	{
		drawImageRect(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public void drawPointOnto(ImageSaver image, int x, int y)
	{
		// Uses the image's own width and height, so the rectangle at x,y has the image's natural
		// size.
		drawImageRectInts(image, x, y, image.getWidth8(), image.getHeight8());
	}

	public void drawImageAt(ImageSaver image, float x, float y)
	{
		// Truncates the float position toward zero.
		drawPointOnto(image, (int) x, (int) y);
	}

	@Override
	public void drawImageAt(ImageSaver image, IntRectangle sourceRect, IntRectangle destRect, int compositeMode)
	{
		// Converts both integer rectangles to floats and defers to the float overload.
		drawImageAt(image, FloatRectangle.fromIntRectangle(sourceRect), FloatRectangle.fromIntRectangle(destRect), compositeMode);
	}

	@Override
	public void drawImageAt(ImageSaver image, FloatRectangle sourceRect, FloatRectangle destRect, int compositeMode)
	{
		// When the caller's mode differs from this context's units, the destination is converted
		// by ImageMath.convertRegion before use.
		FloatRectangle newDestRect = destRect;
		if (compositeMode != getCompositeMode())
		{
			newDestRect = ImageMath.convertRegion(compositeMode, getCompositeMode(), destRect);
		}

		// Destination values are rounded to the nearest integer, while the source rectangle below
		// is truncated.
		int x = Math.round(newDestRect.getX());
		int y = Math.round(newDestRect.getY());
		int width = Math.round(newDestRect.getWidth());
		int height = Math.round(newDestRect.getHeight());

		// Clamps the size to the image's bounds: x of 90 and width of 20 on a 100-wide image gives
		// a width of 10.
		if (x + width > image.getWidth8())
		{
			width = image.getWidth8() - x;
		}
		if (y + height > image.getHeight8())
		{
			height = image.getHeight8() - y;
		}

		// Flips y so it is measured from the bottom: with an image height of 100, y of 10 and
		// height of 30, y becomes 60.
		y = image.getHeight8() - (y + height);

		// The current frame must hold a BufferedImage, or the cast throws ClassCastException.
		BufferedImage bufferedImage = (BufferedImage) image.getCurrentFrame().getImage();
		EncodedImage encodedImage = new EncodedImage(bufferedImage, true, null);
		Rectangle srcRect = new Rectangle((int) sourceRect.getX(), (int) sourceRect.getY(), (int) sourceRect.getWidth(), (int) sourceRect.getHeight());
		Rectangle dstRect = new Rectangle(x, y, width, height);
		// The encoded bitmap is written with the destination rectangle first and the source
		// rectangle second.
		RegionRecord bitsRecord = new RegionRecord(encodedImage, dstRect, srcRect);
		metafileWriter.getFrameCount(bitsRecord);
	}

	@Override
	public void drawPolygonFill(ImageSaver image, PointF[] vertices, FloatRectangle sourceRect, int threshold)
	{
		throw new NotImplementedException();
	}

	@Override
	public void drawPolygonFillEffect(ImageSaver image, PointF[] vertices, FloatRectangle sourceRect,
			int threshold, FrameData settings)
	{
		throw new NotImplementedException();
	}

	@Override
	public void drawImageRectInts(ImageSaver image, int x, int y, int width, int height)
	{
		// The given rectangle is used as the source and the whole image area, from 0,0, as the
		// destination, in this context's own mode, so no region conversion happens.
		drawImageAt(
				image,
				new IntRectangle(x, y, width, height),
				new IntRectangle(0, 0, image.getWidth8(), image.getHeight8()),
				getCompositeMode());

	}

	public void drawImageRect(ImageSaver image, float x, float y, float width, float height)
	{
		// Truncates each value toward zero.
		drawImageRectInts(image, (int) x, (int) y, (int) width, (int) height);
	}

	@Override
	public void drawImageWithEffects(ImageSaver image, IntRectangle sourceRect, int sourceOffset, int sourceSkip, int destOffset, int threshold, int fromIndex, FrameData settings)
	{
		throw new NotImplementedException();
	}

	@Override
	public void drawImageAtPosition(ImageSaver image, int x, int y)
	{
		// Draws the whole current frame at its natural size with its top-left corner at x,y.
		drawImageRegion(image, x, y, image.getWidth8(), image.getHeight8());
	}

	public void drawImageRegion(ImageSaver image, int x, int y, int w, int h)
	{
		// As in drawImageAt, the frame must hold a BufferedImage; no y flip or clamping is done
		// here.
		BufferedImage bufferedImage = (BufferedImage) image.getCurrentFrame().getImage();
		EncodedImage encodedImage = new EncodedImage(bufferedImage, true, null);
		Rectangle srcRect = new Rectangle(0, 0, image.getWidth8(), image.getHeight8());
		Rectangle dstRect = new Rectangle(x, y, w, h);
		RegionRecord bitsRecord = new RegionRecord(encodedImage, srcRect, dstRect);
		metafileWriter.getFrameCount(bitsRecord);
	}

	@Override
	public void drawLineInts(Pen pen, int x1, int y1, int x2, int y2)
	{
		// Two points meet drawPolyline's minimum, so a single line never throws for point count.
		Point[] polyPoints = new Point[] { new Point(x1, y1), new Point(x2, y2) };
		drawPolyline(new PenRecord(pen), polyPoints);
	}

	@Override
	public void drawLineFloats(Pen pen, float x1, float y1, float x2, float y2)
	{
		// Truncates the endpoints toward zero.
		drawLineInts(pen, (int) x1, (int) y1, (int) x2, (int) y2);
	}

	@Override
	public void drawPolylineF(Pen pen, PointF[] points2d)
	{
		// Coordinates are truncated to ints; fewer than two points makes drawPolyline throw before
		// anything is written.
		Point[] points = toPoints(points2d);
		drawPolyline(new PenRecord(pen), points);
	}

	@Override
	public void drawPath(Pen pen, DrawingPath path)
	{
		// Wraps the pen in a PenRecord, which drawPath writes before the flattened points.
		drawPath(new PenRecord(pen), path);
	}

	@Override
	public void drawArcInRect(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle)
	{
		drawArcP(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	public void drawArcP(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// drawArcFloat writes a ChordShape using the float values for the endpoints and truncated
		// ones for the box.
		drawArcFloat(new PenRecord(pen), x, y, width, height, startAngle, sweepAngle);
	}

	@Override
	public void drawRectangleArrayF(Pen pen, float x, float y, float width, float height)
	{
		drawRectangleArray(pen, (int)x, (int)y, (int)width, (int)height);
	}

	public void drawRectangleArray(Pen pen, int x, int y, int width, int height)
	{
		// Wraps the single rectangle in an array so it is written as one RectangleShape within one
		// save and restore pair.
		drawRectangles(
				new PenRecord(pen),
				new Rectangle[] { new Rectangle(x, y, width, height) });
	}

	@Override
	public void drawRectanglesF(Pen pen, FloatRectangle[] rects)
	{
        // Each rectangle is truncated to ints; all of them share one pen record and one save and
        // restore pair.
        Rectangle[] bounds = toRectanglesF(rects);
		drawRectangles(new PenRecord(pen), bounds);
	}

	@Override
	public void drawTextInRect(String s, FontSpec font, Brush brush, FloatRectangle layoutRect)
	{
		// Passes a null format, so no FlagsRecord is written.
		drawTextInRectFormat(s, font, brush, layoutRect, null);
	}

	@Override
	public void drawTextAt(String s, FontSpec font, Brush brush, PointF point)
	{
		// Passes a null format, so no FlagsRecord is written.
		drawTextAtFormat(s, font, brush, point, null);
	}

	@Override
	public void drawTextAtFormat(String s, FontSpec font, Brush brush, PointF point, StringFormat format)
	{
		// The font record is written before pushState, outside the saved state, while colour,
		// format and text are written inside it.
		FontRecord fontRec = new FontRecord(font.getFontData());
		PathDataRecord pathRec = new PathDataRecord(fontRec);
		metafileWriter.getFrameCount(pathRec);

		pushState();

		// Only solid and SymbolPaint brushes give a colour; any other brush gives the empty
		// colour, which is converted to a Color or null.
		ColorRecordTwo brushColor = new ColorRecordTwo(ArgbColor.toColorOrNull(resolveMatrix(brush)));
		metafileWriter.getFrameCount(brushColor);

		if (format != null)
		{
			FlagsRecord formatRecord = new FlagsRecord(format);
			metafileWriter.getFrameCount(formatRecord);
		}

		// Text is stored in little-endian Unicode at the point, truncated to ints.
		EncodedText textRecord = new EncodedText(s, Encoding.toCharset(Encoding.getLittleEndianUnicode()), new Point((int) point.getX(), (int) point.getY()));
		metafileWriter.getFrameCount(new TextShape(textRecord));

		popState();
	}

	@Override
	public void drawTextInRectFormat(String s, FontSpec font, Brush brush, FloatRectangle layoutRect, StringFormat format)
	{
		FontRecord fontRec = new FontRecord(font.getFontData());
		PathDataRecord pathRec = new PathDataRecord(fontRec);
		metafileWriter.getFrameCount(pathRec);

		pushState();

		ColorRecordTwo brushColor = new ColorRecordTwo(ArgbColor.toColorOrNull(resolveMatrix(brush)));
		metafileWriter.getFrameCount(brushColor);

		if (format != null)
		{
			FlagsRecord formatRecord = new FlagsRecord(format);
			metafileWriter.getFrameCount(formatRecord);
		}

		// Same sequence as drawTextAtFormat, but the text is placed in the truncated layout
		// rectangle instead of at a point.
		EncodedText textRecord = new EncodedText(s, Encoding.toCharset(Encoding.getLittleEndianUnicode()), new Rectangle((int) layoutRect.getX(), (int) layoutRect.getY(), (int) layoutRect.getWidth(), (int) layoutRect.getHeight()));
		metafileWriter.getFrameCount(new TextShape(textRecord));

		popState();
	}

	@Override
	public void drawTextAtXY(String s, FontSpec font, Brush brush, float x, float y, StringFormat format)
	{
		// Wraps x and y in a PointF and keeps the given format.
		drawTextAtFormat(s, font, brush, new PointF(x, y), format);
	}

	//-------------------------------------------------------------------------------------

	@Override
	public void setStyle(StyleHolder wpfStyle)
	{
		//Do nothing
	}

	@Override
	public StyleHolder getClipPath()
	{
		// Returns null no matter what clip is set; the rectangle clip lives only in clipRegions.
		return null;
	}

	@Override
	public StyleHolder getRegionPath(FloatRectangle rect, FloatRectangle bounds, int clipCombineMode)
	{
		return null;
	}

	@Override
	public StrokeStyle getRegionState()
	{
		return null;
	}

	@Override
	public void setRegionState(StrokeStyle data)
	{
		//Do nothing
	}

	//-------------------------------------------------------------------------------------

	@Override
	public void drawShapePath(Brush brush, PointF[] points, int fillModeValue, float tensionValue)
	{
		// The points become a spline path with the given fill mode and tension, then are filled
		// through drawPathWithPen.
		DrawingPath path = new DrawingPath(fillModeValue);
		path.appendSplinePoints(points, tensionValue);
		drawShapePath(brush, path);
	}

	@Override
	public void drawShapeRect(Brush brush, FloatRectangle rect)
	{
		// Goes through drawShapeRectInt, so the shape written is an EllipseShape bounded by the
		// truncated rectangle.
		drawShapeRect(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public void drawShapePath(Brush brush, DrawingPath path)
	{
		// Converts the brush into a BrushRecord, which supplies both the fill record and the
		// outline colour.
		drawPathWithPen(BrushRecord.fromBrush(brush), path);
	}

	@Override
	public void drawShapeRectArray(Brush brush, int x, int y, int width, int height)
	{
		// Writes a RectangleShape, not an ellipse, unlike drawShapeRect with four floats.
		drawRectanglesWithPen(BrushRecord.fromBrush(brush), new Rectangle[] {new Rectangle(x, y, width, height)});
	}

	@Override
	public void drawShapeArc(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// Filled arcs are written as a ChordShape between the two computed arc endpoints.
		drawArcWithPen(BrushRecord.fromBrush(brush), x, y, width, height, startAngle, sweepAngle);
	}

	@Override
	public void drawShapePoints(Brush brush, PointF[] points)
	{
		// The points are truncated to ints and written as one PolygonShape.
		drawPointsWithPen(BrushRecord.fromBrush(brush), toPoints(points));
	}

	//-------------------------------------------------------------------------------------

	@Override
	public void drawShapeRectF(Brush brush, FloatRectangle rect)
	{
		// Goes through drawShapeRectArray, so the result is a RectangleShape.
		drawShapeRectFloats(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public void drawShapeRect(Brush brush, IntRectangle rect)
	{
		// Uses the integer values unchanged.
		drawShapeRectArray(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	@Override
	public void drawShapeRectFloats(Brush brush, float x, float y, float width, float height)
	{
		// Truncates each value toward zero before writing a RectangleShape.
		drawShapeRectArray(brush, (int) x, (int) y, (int) width, (int) height);
	}

	@Override
	public void drawShapeRects(Brush brush, FloatRectangle[] rects)
	{
		// All rectangles share one brush record and one save and restore pair.
		drawRectanglesWithPen(BrushRecord.fromBrush(brush), toRectanglesF(rects));
	}

	public void drawShapeRectInt(Brush brush, int x, int y, int width, int height)
	{
		// Writes through drawRectWithPen, whose shape is an EllipseShape.
		drawRectWithPen(BrushRecord.fromBrush(brush), x, y, width, height);
	}

	public void drawShapeRect(Brush brush, float x, float y, float width, float height)
	{
		// Truncates each value toward zero.
		drawShapeRectInt(brush, (int) x, (int) y, (int) width, (int) height);
	}

	@Override
	public void drawShapeCanvas(Brush brush, Canvas region)
	{
	}


	
	@Override
	public SizeF measureText(String text, FontSpec f)
	{
		// This and the text-sizing overloads below always throw, so measuring text is not possible
		// here.
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public SizeF drawTextSized(String text, FontSpec f, SizeF unused, StringFormat format)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public SizeF drawTextInt(String text, FontSpec f, int fontEmSize, StringFormat format)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public SizeF drawTextPoint(String text, FontSpec f, PointF r2, StringFormat format)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void setTransformMatrix(Matrix value)
	{
		// The matrix cannot be set directly; only translate and scale change the transform.
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void concatenateTransform(Matrix value, int t2)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void resetClip()
	{
		// Puts back the single full-canvas rectangle that the constructor set.
		clipRegions = new GenericList<IntRectangle>();
		clipRegions.add(new IntRectangle(0, 0, metafileWriter.getWidth8(), metafileWriter.getHeight8()));

		WmfRegion region = new WmfRegion(toRectangles(clipRegions.toArray(new IntRectangle[] {})));
		RegionObjectRecord regionStateRecord = new RegionObjectRecord(region);
		metafileWriter.getFrameCount(regionStateRecord);
		// The push has no matching pop in this method, so each clip change leaves stateDepth one
		// higher: from depth 0, clipStateId becomes 0 and depth becomes 1.
		clipStateId = stateDepth;
		pushState();
		ImageShape clipRecord = new ImageShape(clipStateId);
		metafileWriter.getFrameCount(clipRecord);
	}

	@Override
	public void restoreState()
	{
		// Writes the negated current translation, truncated to ints, and applies the same offsets
		// to the local transform.
		PointIntRecord unoffsetRecord = new PointIntRecord((int) -transform.getTranslateX(), (int) -transform.getTranslateY());
		metafileWriter.getFrameCount(unoffsetRecord);
		transform.translate((int) -transform.getTranslateX(), (int) -transform.getTranslateY());
		// Writes and applies the reciprocal of the current scale, so a scale of 4 produces a 0.25
		// record and the local scale factor returns to 1.
		FloatRectRecord unscaleRecord = new FloatRectRecord((1 / (float) transform.getScaleX()), (1 / (float) transform.getScaleY()));
		metafileWriter.getFrameCount(unscaleRecord);
		transform.scale(1 / (float) transform.getScaleX(), 1 / (float) transform.getScaleY());
	}

	@Override
	public void setMiterValue(float width, int miterLimit)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void scale(float scaleX, float scaleY)
	{
		scaleOrdered(scaleX, scaleY, 0);
	}

	@Override
	public void scaleOrdered(float scaleX, float scaleY, int order)
	{
		// Only order 1 is refused; every other order value is treated like 0.
		if (order == 1)
		{
			throw new NotImplementedException();
		}

		// The record is written before the local transform is updated, and both use the same
		// factors.
		FloatRectRecord scaleRecord = new FloatRectRecord(scaleX, scaleY);
		metafileWriter.getFrameCount(scaleRecord);
		transform.scale(scaleX, scaleY);
	}

	@Override
	public void setClip(FloatRectangle rect)
	{
		// Truncates the rectangle to ints before replacing the clip.
		setClipRect(new IntRectangle((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight()));
	}

	public void setClipRect(IntRectangle rect)
	{
		// Replaces the clip with exactly this rectangle, then writes the same region, save and
		// clip-id records as resetClip.
		clipRegions = new GenericList<IntRectangle>();
		clipRegions.add(rect);

		WmfRegion regionPlus = new WmfRegion(toRectangles(clipRegions.toArray(new IntRectangle[] {})));
		RegionObjectRecord regionState = new RegionObjectRecord(regionPlus);
		metafileWriter.getFrameCount(regionState);

		clipStateId = stateDepth;
		pushState();
		ImageShape clipRecord = new ImageShape(clipStateId);
		metafileWriter.getFrameCount(clipRecord);
	}

	@Override
	public void setClipCanvas(Canvas region)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle) instead");
	}

	public void combineClip(IntRectangle rect, int combineMode)
	{
		switch (combineMode)
		{
			case 0: // replace
				// The clip becomes only rect.
				clipRegions.clear();
				clipRegions.addItem(rect);
				break;

			case 1: // intersect
			{
				// Intersects each stored rectangle with rect in place and keeps one result per
				// stored rectangle, even when it is empty.
				GenericList<IntRectangle> newRegions = new GenericList<IntRectangle>();
				Iterator<IntRectangle> iterator = clipRegions.getEnumerator();
				while (iterator.hasNext())
				{
					IntRectangle r = iterator.next();
					r.intersect(rect);
					newRegions.addItem(r);
				}
				clipRegions = newRegions;
				break;
			}

			case 2: // union
				// Appends rect without merging, so overlapping rectangles stay as separate
				// entries.
				clipRegions.addItem(rect);
				break;

			case 3: // xor
			{
				// outside is the old clip minus rect and inside is rect minus every old rectangle:
				// old (0,0,10,10) with rect (5,0,10,10) gives outside (0,0,5,10) and inside
				// (10,0,5,10).
				GenericList<IntRectangle> outside = subtractRect(rect, clipRegions);
				GenericList<IntRectangle> inside = new GenericList<IntRectangle>();
				inside.addItem(rect);
				Iterator<IntRectangle> iterator = clipRegions.getEnumerator();
				while (iterator.hasNext())
				{
					inside = subtractRect(iterator.next(), inside);
				}
				clipRegions = outside;
				clipRegions.addRange(inside);
				break;
			}

			case 4: // exclude
				// Removes rect from every stored rectangle, keeping the pieces that lie outside
				// it.
				clipRegions = subtractRect(rect, clipRegions);
				break;

			case 5: // complement
			{
				// Starts from rect and removes each old clip rectangle from it, leaving the parts
				// of rect that the old clip did not cover.
				GenericList<IntRectangle> remaining = new GenericList<IntRectangle>();
				remaining.addItem(rect);
				Iterator<IntRectangle> iterator = clipRegions.getEnumerator();
				while (iterator.hasNext())
				{
					remaining = subtractRect(iterator.next(), remaining);
				}
				clipRegions = remaining;
				break;
			}

			default:
				// Thrown before any record is written, so the clip list and the output stay
				// unchanged.
				throw new ArgumentOutOfRangeException2("combineMode");
		}

		// The new clip is written as a region record, then the depth before the push is written as
		// the clip id; the push has no matching pop here.
		WmfRegion regionPlus = new WmfRegion(toRectangles(clipRegions.toArray(new IntRectangle[] {})));
		RegionObjectRecord regionState = new RegionObjectRecord(regionPlus);
		metafileWriter.getFrameCount(regionState);

		clipStateId = stateDepth;
		pushState();
		ImageShape clipRecord = new ImageShape(clipStateId);
		metafileWriter.getFrameCount(clipRecord);
	}

	@Override
	public void combineClip(FloatRectangle rect, int combineMode)
	{
		// Truncates the rectangle to ints.
		combineClip(new IntRectangle((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(), (int) rect.getHeight()), combineMode);
	}

	@Override
	public void setClipCanvasMode(Canvas region, int combineMode)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
	}

	@Override
	public void setClipPath(DrawingPath path, int combineMode)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
	}

	@Override
	public void translate(float dx, float dy)
	{
		// Order 0 is used for plain translation.
		translateOrdered(dx, dy, 0);
	}

	@Override
	public void translateOrdered(float dx, float dy, int order)
	{
		if (order == 1)
		{
			throw new NotImplementedException();
		}

		// Offsets are truncated before both the record and the local transform see them, so 2.9
		// becomes 2 in each.
		PointIntRecord offsetRecord = new PointIntRecord((int) dx, (int) dy);
		metafileWriter.getFrameCount(offsetRecord);
		transform.translate((int) dx, (int) dy);
	}

	@Override
	public Canvas getRegion()
	{
		Canvas r = new Canvas();
		// Adds each clip rectangle in list order; the canvas holds the union with no merging.
		Iterator<IntRectangle> iterator = clipRegions.getEnumerator();
		while (iterator.hasNext())
		{
			r.add(iterator.next());
		}
		return r;
	}

	@Override
	public FloatRectangle getFontState()
	{
		// Returns the bounding box of all clip rectangles: (0,0,5,10) and (10,0,5,10) give
		// (0,0,15,10); it reads item 0, so the list must not be empty.
		FloatRectangle r = FloatRectangle.fromIntRectangle(clipRegions.get_Item(0));
		for (int i = 1; i < clipRegions.size(); i++)
		{
			IntRectangle current = clipRegions.get_Item(i);
			r = FloatRectangle.union(r, FloatRectangle.fromIntRectangle(current));
		}
		return r;
	}

	@Override
	public int getTextAlign()
	{
		// Returns the compositing mode, 0 or 1.
		return compositingMode;
	}

	@Override
	public void setCompositingMode(int alphaFraction)
	{
		// Only 0 and 1 are accepted; anything else throws before a record is written.
		if (alphaFraction < 0 || alphaFraction > 1)
		{
			throw new ArgumentException2("invalid compositing mode");
		}

		compositingMode = alphaFraction != 0 ? 1 : 0;
		// Mode 1 writes the value 0x0D and mode 0 writes 0x0F.
		int renderMode = compositingMode == 1 ? 0x0D : 0x0F;
		VoidValueRecord rasterControlRecord = new VoidValueRecord((short) renderMode);
		metafileWriter.getFrameCount(rasterControlRecord);
	}

	@Override
	public int getClipMode()
	{
		return 0;
	}

    @Override
    public void setTextAlign(int mode)
    {
    }

	@Override
	public float getLineWidth()
	{
		// Returns the writer's horizontal DPI.
		return metafileWriter.getDpiX();
	}

	@Override
	public float getMiterLimit()
	{
		// Returns the writer's vertical DPI.
		return metafileWriter.getDpiY();
	}

	@Override
	public int getDashPhase()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setDashArray(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public float getAlpha()
	{
		return 0.0f;
	}

	@Override
	public void setMiterLimit(float p0)
	{

	}

	@Override
	public int getCompositeMode()
	{
		// Returns the units value, which drawImageAt treats as this context's own mode.
		return units;
	}

	@Override
	public void setUnits(int value)
	{
		// Only 0 is refused; any other value, negatives included, is stored as given.
		if (value == 0)
		{
			throw new ArgumentException2("Bad argument", "value");
		}

		units = value;
		return;
	}

	@Override
	public int getFillRule()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setFillRule(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public PointInt getPenState()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setPosition(PointInt value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public int getInterpolation()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setInterpolation(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public int getMiterValue()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setCapStyle(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public int getCapStyle()
	{
		return 0;
	}

	@Override
	public void setClipMode(int value)
	{
	}

	@Override
	public Matrix getMatrixState()
	{
		// Wraps the local transform, which translate, scale and restoreState update.
		return Matrix.wrap(transform);
	}

	@Override
	public void setMatrixState(Matrix value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void drawWithCallback(StreamImage writer, PointF offset, RenderCallback callback)
	{
	}

	@Override
	public Graphics2D getGraphics2()
	{
		return null;
	}

	@Override
	public void drawMatrix(ImageSaver textRendererImage, Matrix matrix)
	{
		throw new NotSupportedException();
	}

	private void drawArc(PenRecord pen, int x, int y, int width, int height, int startAngle, int sweepAngle)
	{
		// The pen record comes before the push, so it is written outside the save and restore pair
		// that holds the arc.
		metafileWriter.getFrameCount(pen);
		pushState();

		Rectangle boundingBox = new Rectangle(x, y, width, height);
		// The box is built from the integer values, and the endpoints come from the same values
		// widened to float.
		Point[] arcEndPoints = arcEndpoints(x, y, width, height, startAngle, sweepAngle);
		ArcShape arcShape = new ArcShape(boundingBox, arcEndPoints[0], arcEndPoints[1]);
		metafileWriter.getFrameCount(arcShape);

		popState();
	}

	private void drawRect(PenRecord pen, int x, int y, int width, int height)
	{
		metafileWriter.getFrameCount(pen);
		pushState();

		// Bounded by the rectangle, the shape written is an ellipse.
		EllipseShape ellipseShape = new EllipseShape(new Rectangle(x, y, width, height));
		metafileWriter.getFrameCount(ellipseShape);

		popState();
	}

	private void drawRectWithPen(BrushRecord brush, int x, int y, int width, int height)
	{
		// The brush, an optional outline colour, the shape and a closing brush are written in that
		// order; stateDepth ends one higher than it started because flushPenColor pushes again.
		metafileWriter.getFrameCount(brush);
		pushState();
		setPenColor(brush.getOutlineColor());
		// The brush supplies its own PenRecord, so drawRect adds a further pen record and save and
		// restore pair inside this one.
		drawRect(brush.createBrushObject(), x, y, width, height);
		resetPenColor();
		popState();
		// resetPenColor has just set the colour to white, so the closing brush written here is
		// always white.
		flushPenColor();
	}

	private void drawPath(PenRecord pen, DrawingPath path)
	{
		// Flattening works on a deep clone so the caller's path is left untouched.
		DrawingPath flattenedPath = (DrawingPath) path.deepClone();
		// If flatten returns false, nothing at all is written, not even the pen record.
		if (flattenedPath.getFlattener().flatten(null, 25.0F))
		{
			metafileWriter.getFrameCount(pen);
			pushState();

			PointF[] pathPoints = flattenedPath.getPoints();
			Point[] points = new Point[pathPoints.length];
			for (int i = 0; i < pathPoints.length; i++)
			{
				// Flattened points are truncated to ints before being written as one polyline.
				points[i] = new Point((int) pathPoints[i].getX(), (int) pathPoints[i].getY());
			}
			PolylineShape polylineShape = new PolylineShape(points);
			metafileWriter.getFrameCount(polylineShape);

			popState();
		}
	}

	private void drawPathWithPen(BrushRecord brush, DrawingPath path)
	{
		// Closes the open subpath on a clone so the filled outline is closed without changing the
		// caller's path.
		DrawingPath clonedPath = (DrawingPath) path.deepClone();
		clonedPath.closeOpenSubpath();

		metafileWriter.getFrameCount(brush);
		pushState();
		setPenColor(brush.getOutlineColor());
		drawPath(brush.createBrushObject(), clonedPath);
		resetPenColor();
		popState();
		flushPenColor();
	}

	/**
	 * Same record order as drawArc, but it writes a ChordShape and computes the endpoints from the
	 * float values.
	 */
	private void drawArcFloat(PenRecord pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		metafileWriter.getFrameCount(pen);
		pushState();

		// Only the bounding box is truncated; the endpoints keep float precision until
		// arcEndpoints casts them.
		Rectangle boundingBox = new Rectangle((int) x, (int) y, (int) width, (int) height);
		Point[] arcEndPoints = arcEndpoints(x, y, width, height, startAngle, sweepAngle);
		ChordShape chordShape = new ChordShape(boundingBox, arcEndPoints[0], arcEndPoints[1]);
		metafileWriter.getFrameCount(chordShape);

		popState();
	}

	private void drawArcWithPen(BrushRecord brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		metafileWriter.getFrameCount(brush);
		pushState();
		setPenColor(brush.getOutlineColor());
		drawArcFloat(brush.createBrushObject(), x, y, width, height, startAngle, sweepAngle);
		resetPenColor();
		popState();
		flushPenColor();
	}

	private void drawPoints(PenRecord pen, Point[] points)
	{
		metafileWriter.getFrameCount(pen);
		pushState();

		// The points are written unchanged as one polygon.
		PolygonShape polygonShape = new PolygonShape(points);
		metafileWriter.getFrameCount(polygonShape);

		popState();
	}

	private void drawPointsWithPen(BrushRecord brush, Point[] points)
	{
		metafileWriter.getFrameCount(brush);
		pushState();
		setPenColor(brush.getOutlineColor());
		drawPoints(brush.createBrushObject(), points);
		resetPenColor();
		popState();
		flushPenColor();
	}

	private void drawPolyline(PenRecord pen, Point[] points)
	{
		// Checked before any record is written, so a short array leaves the output untouched.
		if (points.length < 2)
		{
			throw new ArgumentException2("Need more points");
		}

		metafileWriter.getFrameCount(pen);
		pushState();

		// The first point is written as a PointRecord and each later point as a PointShape, so
		// three points give one PointRecord and two PointShapes.
		PointRecord startRecord = new PointRecord(points[0].x, points[0].y);
		metafileWriter.getFrameCount(startRecord);
		for (int i = 1; i < points.length; i++)
		{
			PointShape shape = new PointShape(points[i].x, points[i].y);
			metafileWriter.getFrameCount(shape);
		}

		popState();
	}

	private void drawRectangles(PenRecord pen, Rectangle[] rects)
	{
		metafileWriter.getFrameCount(pen);
		pushState();

		// One pen record and one save and restore pair cover every rectangle; an empty array
		// writes only the pen, push and pop.
		for (int i = 0; i < rects.length; i++)
		{
			RectangleShape shape = new RectangleShape(rects[i]);
			metafileWriter.getFrameCount(shape);
		}

		popState();
	}

	private void drawRectanglesWithPen(BrushRecord brush, Rectangle[] rects)
	{
		metafileWriter.getFrameCount(brush);
		pushState();
		setPenColor(brush.getOutlineColor());
		drawRectangles(brush.createBrushObject(), rects);
		resetPenColor();
		popState();
		flushPenColor();
	}

	private Rectangle[] toRectangles(IntRectangle[] rects)
	{
		Rectangle[] rects2 = new Rectangle[rects.length];

		for (int i = 0; i < rects.length; i++)
		{
			// IntRectangle.toRectangle does the conversion for each entry, keeping the order.
			rects2[i] = IntRectangle.toRectangle(rects[i]);
		}

		return rects2;
	}

    private Rectangle[] toRectanglesF(FloatRectangle[] rects)
    {
        Rectangle[] rects2 = new Rectangle[rects.length];

        for (int i = 0; i < rects.length; i++)
        {
            // Each value is truncated toward zero.
            rects2[i] = new Rectangle((int)rects[i].getX(), (int)rects[i].getY(), (int)rects[i].getWidth(), (int)rects[i].getHeight());
        }

        return rects2;
    }

	private Point[] arcEndpoints(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		// Uses the centre of the box and the smaller half-dimension as radius, so both points lie
		// on a circle even for a non-square box.
		float cX = x + width / 2.0f;
		double cY = y + height / 2.0f;
		double r = Math.min(width / 2f, height / 2f);
		float angle1;
		float angle2;
		// Orders the angles so the first point is always at the larger angle: start 0 with sweep
		// 90 puts the first point at 90 degrees, and start 90 with sweep -90 does the same.
		if (sweepAngle < 0)
		{
			angle1 = startAngle;
			angle2 = startAngle + sweepAngle;
		}
		else
		{
			angle1 = startAngle + sweepAngle;
			angle2 = startAngle;
		}
		// Angles are in degrees: box (0,0,100,50), start 0 and sweep 90 give centre (50,25),
		// radius 25, first point (50,50) and second point (75,25), truncated to ints.
		Point firstPoint = new Point((int) (cX + r * Math.cos(angle1 * Math.PI / 180)), (int) (cY + r * Math.sin(angle1 * Math.PI / 180)));
		Point secondPoint = new Point((int) (cX + r * Math.cos(angle2 * Math.PI / 180)), (int) (cY + r * Math.sin(angle2 * Math.PI / 180)));
		return new Point[] { firstPoint, secondPoint };
	}

	private Point[] toPoints(PointF[] points2d)
	{
		Point[] pts = new Point[points2d.length];
		for (int i = 0; i < points2d.length; i++)
		{
			// Each coordinate is truncated toward zero.
			pts[i] = new Point((int) points2d[i].getX(), (int) points2d[i].getY());
		}
		return pts;
	}

	private void pushState()
	{
		// Writes the current depth and then increments it, so from depth 0 the record carries 0
		// and the depth becomes 1.
		ObjectRecordG stateRecord = new ObjectRecordG(stateDepth++);
		metafileWriter.getFrameCount(stateRecord);
	}

	private void popState()
	{
		// Decrements first, so the restore record carries the same number as the save record it
		// matches.
		stateDepth--;
		ObjectRecordC stateRecord = new ObjectRecordC(stateDepth);
		metafileWriter.getFrameCount(stateRecord);
	}

	private void setPenColor(Color color)
	{
		// A null colour writes nothing and leaves penColor unchanged.
		if (color != null)
		{
			// A value record of 2 comes first, then the colour.
			CharValueRecord penRecord = new CharValueRecord((short) 2);
			metafileWriter.getFrameCount(penRecord);
			ColorRecord colorRec = new ColorRecord(color);
			metafileWriter.getFrameCount(colorRec);
			penColor = color;
		}
	}

	private void resetPenColor()
	{
		// Always writes the value record 1, whether or not setPenColor wrote anything.
		CharValueRecord penRecord = new CharValueRecord((short) 1);
		metafileWriter.getFrameCount(penRecord);
		penColor = Color.WHITE;
	}

	private void flushPenColor()
	{
		// Writes the current outline colour as a brush, then pushes without a matching pop.
		BrushRecord outlineRecord = new BrushRecord(new BrushStyle(penColor));
		metafileWriter.getFrameCount(outlineRecord);

		pushState();
	}

	private ArgbColor resolveMatrix(Brush brush)
	{
		// Stays empty for any brush that is neither SolidBrush2 nor SymbolPaint.
		ArgbColor color = ArgbColor.getEmpty();
		if (brush instanceof SolidBrush2)
		{
			color = ((SolidBrush2) brush).getBrushData();
		}
		else if (brush instanceof SymbolPaint)
		{
			color = ((SymbolPaint) brush).getPrimaryPaint();
		}

		return color;
	}

	private GenericList<IntRectangle> subtractRect(IntRectangle clip, GenericList<IntRectangle> rectangles)
	{
		// Returns the parts of each listed rectangle that lie outside clip; a rectangle that
		// misses clip is kept whole.
		GenericList<IntRectangle> ans = new GenericList<IntRectangle>();
		Iterator<IntRectangle> iterator = rectangles.getEnumerator();
		while (iterator.hasNext())
		{
			IntRectangle r = iterator.next();
			IntRectangle c = r.copy();
			c.intersect(clip);
			if (!c.isEmpty())
			{
				// split r into the up to eight parts lying outside the intersection
				IntRectangle[] splitRects = new IntRectangle[8];
				// Taking r (0,0,10,10) and clip (3,3,4,4) gives the eight pieces (0,0,3,3),
				// (3,0,4,3), (7,0,3,3), (0,3,3,4), (7,3,3,4), (0,7,3,3), (3,7,4,3) and (7,7,3,3).
				splitRects[0] = new IntRectangle(r.getLeft(), r.getTop(), c.getLeft() - r.getLeft(), c.getTop() - r.getTop());
				splitRects[1] = new IntRectangle(c.getLeft(), r.getTop(), c.getWidth(), c.getTop() - r.getTop());
				splitRects[2] = new IntRectangle(c.getRight(), r.getTop(), r.getRight() - c.getRight(), c.getTop() - r.getTop());
				splitRects[3] = new IntRectangle(r.getLeft(), c.getTop(), c.getLeft() - r.getLeft(), c.getHeight());
				splitRects[4] = new IntRectangle(c.getRight(), c.getTop(), r.getRight() - c.getRight(), c.getHeight());
				splitRects[5] = new IntRectangle(r.getLeft(), c.getBottom(), c.getLeft() - r.getLeft(), r.getBottom() - c.getBottom());
				splitRects[6] = new IntRectangle(c.getLeft(), c.getBottom(), c.getWidth(), r.getBottom() - c.getBottom());
				splitRects[7] = new IntRectangle(c.getRight(), c.getBottom(), r.getRight() - c.getRight(), r.getBottom() - c.getBottom());
				for (int i = 0; i < splitRects.length; i++)
				{
					// Pieces with zero or negative width or height are skipped, for example when
					// clip touches an edge of r.
					if (splitRects[i].getWidth() > 0 && splitRects[i].getHeight() > 0)
					{
						addUnlessOverlapping(ans, splitRects[i]);
					}
				}
			}
			else
			{
				addUnlessOverlapping(ans, r);
			}
		}
		return ans;
	}

	private static void addUnlessOverlapping(GenericList<IntRectangle> rectList, IntRectangle rect)
	{
		// Appends rect only when overlaps is false for every entry already in the list; a rect
		// that overlaps one is dropped whole, not trimmed.
		boolean overlap = false;
		Iterator<IntRectangle> iterator = rectList.getEnumerator();
		while (iterator.hasNext())
		{
			if (iterator.next().overlaps(rect))
			{
				overlap = true;
				break;
			}
		}
		if (!overlap)
		{
			rectList.addItem(rect);
		}
	}
}
