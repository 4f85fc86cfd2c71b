/*
 * Records drawing calls as WMF records appended to a MetafileImage instead of painting pixels.
 * Most primitives follow one pattern: add a pen or brush record, emit a select through pushState,
 * add the shape record, then emit the matching delete through popState. Fills nest a stroke inside
 * that pattern and then add an extra brush record with an unmatched select. The saveDepth counter
 * is shared by all of these and by the clip code, which keeps the clip as a list of rectangles and
 * re-emits it as a region after each change. Transform calls only emit window origin and scale
 * records and mirror them in an AffineTransform; many other Graphics settings are no-ops or throw
 * NotSupportedException, and dispose must come last because it saves the metafile.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.CompatibilitySettings.ImageData;
import com.aspose.tasks.private_.CompatibilitySettings.TextData;
import com.aspose.tasks.private_.drawing.ExtendedBitmapRecord;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.commands.ArcRecord;
import com.aspose.tasks.private_.commands.EllipseRecord;
import com.aspose.tasks.private_.commands.LineToRecord;
import com.aspose.tasks.private_.commands.PieRecord;
import com.aspose.tasks.private_.commands.PolygonRecord;
import com.aspose.tasks.private_.commands.PolylineRecord;
import com.aspose.tasks.private_.commands.RectangleRecord;
import com.aspose.tasks.private_.commands.SelectClipRegionRecord;
import com.aspose.tasks.private_.commands.TextOutRecord;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.metafile.LogFont;
import com.aspose.tasks.private_.metafile.ReferenceInfo;
import com.aspose.tasks.private_.metafile.WmfRegion;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.GraphicsPath;
import com.aspose.tasks.private_.gradient.GraphicsState;
import com.aspose.tasks.private_.gradient.LinearGradientBrush;
import com.aspose.tasks.private_.gradient.PathHolder;
import com.aspose.tasks.private_.imaging.MetafileImage;
import com.aspose.tasks.private_.imaging.MultiFrameData;
import com.aspose.tasks.private_.objects.BrushRecord;
import com.aspose.tasks.private_.objects.DeleteObjectRecord;
import com.aspose.tasks.private_.objects.FontRecord;
import com.aspose.tasks.private_.objects.PenRecord;
import com.aspose.tasks.private_.objects.RegionRecord;
import com.aspose.tasks.private_.objects.SelectObjectRecord;
import com.aspose.tasks.private_.states.BackgroundColorRecord;
import com.aspose.tasks.private_.states.BackgroundModeRecord;
import com.aspose.tasks.private_.states.MoveToRecord;
import com.aspose.tasks.private_.states.Rop2Record;
import com.aspose.tasks.private_.states.TextAlignRecord;
import com.aspose.tasks.private_.states.TextColorRecord;
import com.aspose.tasks.private_.states.WindowOriginRecord;
import com.aspose.tasks.private_.states.WindowScaleRecord;
import com.aspose.tasks.private_.units.ColorSpaces;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.Iterator;

class WmfGraphics extends Graphics
{
	/**
	 * Receives every record; its width and height also seed the initial and reset clip rectangle.
	 */
	private MetafileImage output;
	/**
	 * Holds only 0 or 1, which setCompositingMode enforces before emitting the matching Rop2
	 * record.
	 */
	private int compositingMode = 0;
	/**
	 * Mirrors translateTransform and scaleTransform so resetTransform can emit the inverse records
	 * and getTransform can report them; drawing coordinates are written as given, not mapped
	 * through it.
	 */
	private java.awt.geom.AffineTransform transform = new java.awt.geom.AffineTransform();
	/**
	 * Compared with the pageUnits argument in drawImage to decide whether the source rectangle
	 * needs converting; setMapMode rejects 0.
	 */
	private int mapMode = 2;

	/**
	 * The current clip as separate rectangles; combineClip rewrites this list and emits it as one
	 * WmfRegion.
	 */
	private ObjectList<IntRectangle> clipRegions = new ObjectList<IntRectangle>();
	/**
	 * Object index used by pushState and popState; a balanced push and pop refer to the same
	 * index, while calls that push without popping (fills, clip changes) leave it one higher each
	 * time.
	 */
	private int saveDepth = 0;
	/**
	 * Stays -1 until the first clip change, then holds the saveDepth value current when the region
	 * record was added.
	 */
	private int clipHandle = -1;
	/**
	 * Background color last set by setPenColor; emitBrushState reads it, and resetColorState puts
	 * it back to white.
	 */
	private Color penColor = java.awt.Color.WHITE;

	public WmfGraphics(MetafileImage output)
	{
		this.output = output;
		// The starting clip covers the whole output, from (0,0) to its width and height.
		this.clipRegions.add(new IntRectangle(0, 0, output.getWidth(), output.getHeight()));
	}

	@Override
	public void dispose()
	{
		// Saves the metafile, so all drawing must happen before this call.
		this.output.save();
	}

	@Override
	public void clear(GraphicsCanvas color)
	{
		// Fills a rectangle starting at (-1,-1) and one unit larger than the output on each axis;
		// for a 100x50 output that is (-1,-1,101,51).
		fillRectangle(new SolidBrush(color), -1, -1, this.output.getWidth() + 1, this.output.getHeight() + 1);
	}

	@Override
	public void drawArc(Pen h, RectangleF d, float f, float f1)
	{
		drawArc(h, d.getX(), d.getY(), d.getWidth(), d.getHeight(), f, f1);
	}

	@Override
	public void drawArc(Pen h, float f, float f1, float f2, float f3, float f4, float f5)
	{
		// Every argument is truncated to int; f4 and f5 become the start angle and sweep, in
		// degrees, that arcEndpoints turns into the arc's end points.
		drawArcRecord(new PenRecord(h), (int)f, (int)f1, (int)f2, (int)f3, (int)f4, (int)f5);
	}

	@Override
	public void drawPolygon(Pen h, FloatPoint[] fs)
	{
		// Routed through a path, so the polygon is flattened and written as a polyline by
		// drawPolyPath.
		GraphicsPath t = new GraphicsPath();
		t.addPolygon(fs);
		drawPath(h, t);
	}

	@Override
	public void drawClosedCurve(Pen h, FloatPoint[] fs, float f, int i)
	{
		// The int argument is passed to the GraphicsPath constructor as its fill mode.
		GraphicsPath t = new GraphicsPath(i);
		t.addClosedCurve(fs, f);
		drawPath(h, t);
	}

	@Override
	public void drawCurve(Pen h, IntPoint[] vps)
	{
		// Uses a fixed tension of 0.5.
		drawCurve(h, vps, 0.5f);
	}

	public void drawCurve(Pen h, IntPoint[] vps, float f)
	{
		if (vps == null)
		{
			throw new ArgumentNullException2("Value 'points' cannot be null");
		}
		// An empty array passes lastPointIndex -1 on to addCurve.
		strokePointRange(h, vps, 0, vps.length - 1, f);
	}

	public void strokePointRange(Pen h, IntPoint[] vps, int startPointIndex, int lastPointIndex, float f)
	{
		GraphicsPath t = new GraphicsPath();
		// Only points from startPointIndex to lastPointIndex shape the curve, which is then
		// stroked like any other path.
		t.addCurve(vps, startPointIndex, lastPointIndex, f);
		drawPath(h, t);
	}

	@Override
	public void drawCurve(Pen h, FloatPoint[] fs, int startPointIndex, int lastPointIndex, float f)
	{
		GraphicsPath k = new GraphicsPath();
		k.addCurve(fs, startPointIndex, lastPointIndex, f);
		drawPath(h, k);
	}

	@Override
	public void drawEllipse(Pen h, RectangleF d)
	{
		drawEllipse(h, d.getX(), d.getY(), d.getWidth(), d.getHeight());
	}

	public void drawEllipse(Pen h, int i, int i1, int i2, int i3)
	{
		// drawRectInt emits an EllipseRecord despite its name, so this writes an ellipse outline.
		drawRectInt(new PenRecord(h), i, i1, i2, i3);
	}

	public void drawEllipse(Pen h, float f, float f1, float f2, float f3)
	{
		// Casts truncate toward zero: 2.9 becomes 2 and -2.9 becomes -2.
		drawEllipse(h, (int) f, (int) f1, (int) f2, (int) f3);
	}

	@Override
	public void drawImage(BaseImage image, IntPoint p)
	{
		drawImage(image, p.getX(), p.getY());
	}

	@Override
	public void drawImage(BaseImage image, int i, int i1)
	{
		drawImage(image, i, i1, image.getWidth(), image.getHeight());
	}

	public void drawImageRegion(BaseImage image, IntRectangle r1, IntRectangle r2, int pageUnits)
	{
		// Only converts both integer rectangles to RectangleF; r1 is the destination and r2 the
		// source.
		drawImage(image, RectangleF.fromRectangle(r1), RectangleF.fromRectangle(r2), pageUnits);
	}

	@Override
	public void drawImage(BaseImage image, RectangleF d, RectangleF d1, int pageUnits)
	{
		// d1 is the source rectangle in pageUnits and d the destination; the source is converted
		// to the current map mode only when the units differ.
		RectangleF deviceRect = d1;
		if (pageUnits != getMapMode())
		{
			deviceRect = ColorSpaces.convert(pageUnits, getMapMode(), d1);
		}
		int srcX = Math.round(deviceRect.getX());
		int srcY = Math.round(deviceRect.getY());
		int width = Math.round(deviceRect.getWidth());
		int height = Math.round(deviceRect.getHeight());

		// Clamps the source so it ends at the image edge: with an image 100 wide, srcX 80 and
		// width 40, width becomes 20.
		if (srcX + width > image.getWidth())
		{
			width = image.getWidth() - srcX;
		}
		if (srcY + height > image.getHeight())
		{
			height = image.getHeight() - srcY;
		}

		// flip the source rectangle vertically
		int yFlipped = image.getHeight() - (srcY + height);

		// The source rectangle is rounded while the destination is truncated; the image source
		// must be a BufferedImage or the cast throws.
		ExtendedBitmapRecord record = new ExtendedBitmapRecord(
			new ImageData((BufferedImage) image.getSource().getImage(), true, null),
			new Rectangle(srcX, yFlipped, width, height),
			new Rectangle((int) d.getX(), (int) d.getY(), (int) d.getWidth(), (int) d.getHeight()));

		output.addRecord(record);
	}

	@Override
	public void drawImage(BaseImage image, FloatPoint[] fs, RectangleF d, int x)
	{
		throw new NotImplementedException();
	}

	@Override
	public void drawImage(BaseImage image, FloatPoint[] fs, RectangleF d, int x, MultiFrameData afs)
	{
		throw new NotImplementedException();
	}

	@Override
	public void drawImage(BaseImage image, int i, int i1, int i2, int i3)
	{
		// Uses the whole image as the source and passes the current map mode as pageUnits, so no
		// unit conversion happens.
		drawImageRegion(image, new IntRectangle(i, i1, i2, i3),
				new IntRectangle(0, 0, image.getWidth(), image.getHeight()),
				getMapMode());
	}

	@Override
	public void drawLine(Pen h, int i, int i1, int i2, int i3)
	{
		// A line is a two-point polyline, written as one MoveTo and one LineTo.
		java.awt.Point[] vps = new java.awt.Point[]{new java.awt.Point(i, i1), new java.awt.Point(i2, i3)};
		drawPolyline(new PenRecord(h), vps);
	}

	@Override
	public void drawLine(Pen h, float f, float f1, float f2, float f3)
	{
		drawLine(h, (int)f, (int)f1, (int)f2, (int)f3);
	}

	@Override
	public void drawLines(Pen h, FloatPoint[] fs)
	{
		// Points are truncated to int; fewer than two points makes drawPolyline throw.
		drawPolyline(new PenRecord(h), toPoints(fs));
	}

	@Override
	public void drawPath(Pen h, GraphicsPath path)
	{
		drawPolyPath(new PenRecord(h), path);
	}

	@Override
	public void drawPie(Pen h, RectangleF d, float f, float f1)
	{
		// Goes through drawArcFloat, which writes a PieRecord, whereas drawArc writes an
		// ArcRecord.
		drawArcF(h, d.getX(), d.getY(), d.getWidth(), d.getHeight(), f, f1);
	}

	public void drawArcF(Pen h, float f, float f1, float f2, float f3, float f4, float f5)
	{
		drawArcFloat(new PenRecord(h), f, f1, f2, f3, f4, f5);
	}

	@Override
	public void drawRectangle(Pen h, float f, float f1, float f2, float f3)
	{
		// Sent to the Pen overload of fillRectangle, which writes an outline RectangleRecord with
		// the pen and fills nothing.
		fillRectangle(h, (int) f, (int) f1, (int) f2, (int) f3);
	}

	public void fillRectangle(Pen h, int i, int i1, int i2, int i3)
	{
		drawRectangles(new PenRecord(h), new Rectangle[]{new Rectangle(i, i1, i2, i3)});
	}

	@Override
	public void drawRectangles(Pen h, RectangleF[] fs)
	{
		drawRectangles(new PenRecord(h), toRectanglesF(fs));
	}

	@Override
	public void drawString(String t, Font font, BaseBrush brush, RectangleF d)
	{
		drawString(t, font, brush, d, null);
	}

	@Override
	public void drawString(String t, Font font, BaseBrush brush, FloatPoint point)
	{
		drawTextAt(t, font, brush, point, null);
	}

	public void drawTextAt(String t, Font font, BaseBrush brush, FloatPoint point, StringFormat format)
	{
		// The font record is added before pushState, so the select emitted there and the delete
		// from popState use the same index and wrap only the text output.
		LogFont lf = new LogFont(font.getFontData());
		FontRecord operation = new FontRecord(lf);
		output.addRecord(operation);

		pushState();

		// Text color comes from the brush; brushes other than solid or linear gradient give the
		// empty color.
		output.addRecord(new TextColorRecord(GraphicsCanvas.toNative(getBrushColor(brush))));
		if (format != null)
		{
			output.addRecord(new TextAlignRecord(format));
		}

		// The text is tagged with the code page of the default encoding and positioned at the
		// truncated point.
		output.addRecord(new TextOutRecord(new TextData(
			t,
			EncodingProvider.getCodePage(EncodingProvider.getDefault()),
			new java.awt.Point((int) point.getX(), (int) point.getY()))));

		popState();
	}

	@Override
	public void drawString(String t, Font font, BaseBrush brush, RectangleF d, StringFormat format)
	{
		// Same sequence as drawTextAt, but the text is bound to a truncated rectangle instead of a
		// point.
		LogFont lf = new LogFont(font.getFontData());
		FontRecord operation = new FontRecord(lf);
		this.output.addRecord(operation);

		pushState();

		this.output.addRecord(new TextColorRecord(GraphicsCanvas.toNative(getBrushColor(brush))));
		if (format != null)
		{
			this.output.addRecord(new TextAlignRecord(format));
		}
		this.output.addRecord(new TextOutRecord(new TextData(
			t,
			EncodingProvider.getCodePage(EncodingProvider.getDefault()),
			new Rectangle((int)d.getX(), (int)d.getY(), (int)d.getWidth(), (int)d.getHeight()))));

		popState();
	}

	@Override
	public void endContainer(PathHolder v)
	{
		// ignored, not supported
	}

	/**
	 * Containers are unsupported; both overloads return null and endContainer ignores its
	 * argument.
	 */
	@Override
	public PathHolder beginContainer()
	{
		return null;
	}

	@Override
	public PathHolder beginContainer(RectangleF d, RectangleF d1, int i)
	{
		return null;
	}

	/**
	 * Returns null and restore ignores its argument, so no graphics state is saved or restored
	 * here.
	 */
	@Override
	public GraphicsState save()
	{
		return null;
	}

	@Override
	public void restore(GraphicsState q)
	{
	}

	@Override
	public void fillClosedCurve(BaseBrush brush, FloatPoint[] fs, int fillMode, float f)
	{
		// The int argument is the path's fill mode; the curve is filled through fillPath.
		GraphicsPath t = new GraphicsPath(fillMode);
		t.addClosedCurve(fs, f);
		fillPath(brush, t);
	}

	@Override
	public void fillEllipse(BaseBrush brush, RectangleF d)
	{
		// Reaches drawShapeRectInt through two truncating overloads and fills an ellipse.
		drawShapeF(brush, d.getX(), d.getY(), d.getWidth(), d.getHeight());
	}

	public void drawShapeF(BaseBrush brush, float f, float f1, float f2, float f3)
	{
		drawShapeRect(brush, (int) f, (int) f1, (int) f2, (int) f3);
	}

	public void drawShapeRect(BaseBrush brush, int i, int i1, int i2, int i3)
	{
		drawShapeRectInt(BrushRecord.fromBrush(brush), i, i1, i2, i3);
	}

	@Override
	public void fillPath(BaseBrush brush, GraphicsPath path)
	{
		// drawShapePolyPath closes every figure on a copy of the path before writing it.
		drawShapePolyPath(BrushRecord.fromBrush(brush), path);
	}

	@Override
	public void fillPie(BaseBrush brush, float f, float f1, float f2, float f3, float f4, float f5)
	{
		drawShapeArcFloat(BrushRecord.fromBrush(brush), f, f1, f2, f3, f4, f5);
	}

	@Override
	public void fillPolygon(BaseBrush brush, FloatPoint[] fs)
	{
		// Points are truncated and written as a single PolygonRecord.
		drawShapePoints(BrushRecord.fromBrush(brush), toPoints(fs));
	}

	@Override
	public void fillRectangle(BaseBrush brush, IntRectangle c1)
	{
		fillRectangle(brush, c1.getX(), c1.getY(), c1.getWidth(), c1.getHeight());
	}

	@Override
	public void fillRectangle(BaseBrush brush, int i, int i1, int i2, int i3)
	{
		// Writes a filled rectangle through drawShapeRectangles, which nests the brush's pen
		// outline inside the brush selection.
		drawShapeRectangles(BrushRecord.fromBrush(brush), new Rectangle[]{new Rectangle(i, i1, i2, i3)});
	}

	@Override
	public void fillRectangle(BaseBrush brush, float f, float f1, float f2, float f3)
	{
		fillRectangle(brush, (int) f, (int) f1, (int) f2, (int) f3);
	}

	@Override
	public void fillRectangles(BaseBrush brush, RectangleF[] fs)
	{
		drawShapeRectangles(BrushRecord.fromBrush(brush), toRectanglesF(fs));
	}

	@Override
	public void fillRegion(BaseBrush brush, NodeContainer graphicNodeCollection)
	{
		// ignored by wmf-implementation
	}

	@Override
	public SizeF measureString(String text, Font font, FloatPoint point, StringFormat format)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void multiplyTransform(AffineMatrix matrix)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void multiplyTransform(AffineMatrix matrix, int x)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void resetClip()
	{
		// Replaces the list with a single rectangle covering the whole output, then emits it
		// exactly as combineClip does.
		this.clipRegions = new ObjectList<IntRectangle>();
		this.clipRegions.add(new IntRectangle(0, 0, this.output.getWidth(), this.output.getHeight()));

		this.output.addRecord(new RegionRecord(new WmfRegion(toRectangles(this.clipRegions.toArray(new IntRectangle[0])))));
		// The clip handle is the depth at which pushState below selects the new region record; no
		// pop follows, so saveDepth stays one higher.
		this.clipHandle = this.saveDepth;

		pushState();
		this.output.addRecord(new SelectClipRegionRecord(this.clipHandle));
	}

	@Override
	public void resetTransform()
	{
		// Emits the negated translation as the window origin, then removes the same truncated
		// amount from the mirror; a translation of 2.5 leaves 0.5 behind.
		this.output.addRecord(new WindowOriginRecord((int)-this.transform.getTranslateX(), (int)-this.transform.getTranslateY()));
		this.transform.preConcatenate(AffineTransform.getTranslateInstance((int) -this.transform.getTranslateX(), (int) -this.transform.getTranslateY()));
		// Scale is undone after the translation; after scaleTransform(2,4) the record carries
		// (0.5,0.25) and the mirror returns to scale 1.
		this.output.addRecord(new WindowScaleRecord(1.0f / (float)this.transform.getScaleX(), 1.0f / (float)this.transform.getScaleY()));
		this.transform.scale(1.0f / (float)this.transform.getScaleX(), 1.0f / (float)this.transform.getScaleY());
	}

	@Override
	public void rotateTransform(float delta, int matrixOrder)
	{
		throw new NotSupportedException("Operation is not supported by WMF");
	}

	@Override
	public void scaleTransform(float s, float s1, int matrixOrder)
	{
		// Order 1 is not implemented; any other value appends the scale to the mirror with
		// AffineTransform.scale.
		if (matrixOrder == 1)
		{
			throw new NotImplementedException();
		}
		this.output.addRecord(new WindowScaleRecord(s, s1));
		this.transform.scale(s, s1);
	}

	/**
	 * Applies one of six set operations to the clip list and then always emits the new region,
	 * sets clipHandle to saveDepth and pushes without a pop; values outside 0..5 throw before
	 * anything is written.
	 */
	public void combineClip(IntRectangle c1, int combineMode)
	{
		switch (combineMode)
		{
			case 0:
				// replace
				this.clipRegions.clear();
				// Union and replace both append c1 unchanged, so in union the list may hold
				// overlapping rectangles.
				this.clipRegions.append(c1);
				break;

			case 1:
			{
				// intersect
				ObjectList<IntRectangle> intersected = new ObjectList<IntRectangle>();
				Iterator<IntRectangle> iterator = this.clipRegions.getEnumerator();
				while (iterator.hasNext())
				{
					IntRectangle cc = iterator.next();
					// Each stored rectangle is intersected in place and appended, even if the
					// result is empty.
					cc.intersect(c1);
					intersected.append(cc);
				}
				this.clipRegions = intersected;
				break;
			}

			case 2:
				// union
				this.clipRegions.append(c1);
				break;

			case 3:
			{
				// xor
				ObjectList<IntRectangle> remaining = subtractRegion(c1, this.clipRegions);
				ObjectList<IntRectangle> added = new ObjectList<IntRectangle>();
				added.append(c1);
				Iterator<IntRectangle> iterator = this.clipRegions.getEnumerator();
				while (iterator.hasNext())
				{
					added = subtractRegion(iterator.next(), added);
				}
				this.clipRegions = remaining;
				this.clipRegions.addRange(added);
				break;
			}

			case 4:
				// exclude
				this.clipRegions = subtractRegion(c1, this.clipRegions);
				break;

			case 5:
			{
				// complement
				ObjectList<IntRectangle> complement = new ObjectList<IntRectangle>();
				// Starts from c1 and removes each old rectangle in turn, leaving only the part of
				// c1 outside the old clip.
				complement.append(c1);
				Iterator<IntRectangle> iterator = this.clipRegions.getEnumerator();
				while (iterator.hasNext())
				{
					complement = subtractRegion(iterator.next(), complement);
				}
				this.clipRegions = complement;
				break;
			}

			default:
				throw new ArgumentOutOfRangeException2("combineMode");
		}

		this.output.addRecord(new RegionRecord(new WmfRegion(toRectangles(this.clipRegions.toArray(new IntRectangle[0])))));
		this.clipHandle = this.saveDepth;

		pushState();
		this.output.addRecord(new SelectClipRegionRecord(this.clipHandle));
	}

	@Override
	public void setClip(RectangleF d, int combineMode)
	{
		// Coordinates are truncated before the combine.
		combineClip(new IntRectangle((int) d.getX(), (int) d.getY(), (int) d.getWidth(), (int) d.getHeight()), combineMode);
	}

	@Override
	public void setClip(NodeContainer graphicNodeCollection, int combineMode)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
	}

	@Override
	public void setClip(GraphicsPath path, int combineMode)
	{
		throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle, int) instead.");
	}

	@Override
	public void translateTransform(float x, float y)
	{
		translateTransform(x, y, 0);
	}

	@Override
	public void translateTransform(float x, float y, int matrixOrder)
	{
		if (matrixOrder == 1)
		{
			throw new NotImplementedException();
		}
		this.output.addRecord(new WindowOriginRecord((int)x, (int)y));
		// Both the record and the mirror use truncated values, applied after any earlier
		// transform.
		this.transform.translate((int)x, (int)y);
	}

	@Override
	public NodeContainer getClip()
	{
		// Merges every stored clip rectangle into one container through union.
		NodeContainer clip = new NodeContainer();
		Iterator<IntRectangle> iterator = this.clipRegions.getEnumerator();
		while (iterator.hasNext())
		{
			clip.union(iterator.next());
		}
		return clip;
	}

	@Override
	public int getCompositingMode()
	{
		return this.compositingMode;
	}

	@Override
	public void setCompositingMode(int value)
	{
		// Only 0 and 1 are accepted; 1 maps to ROP2 code 13 and 0 to 15.
		if (value < 0 || value > 1)
		{
			throw new ArgumentException2("invalid compositing mode");
		}
		this.compositingMode = value;
		int mode = 0;
		if (this.compositingMode == 1)
		{
			mode = 13;
		}
		else
		{
			mode = 15;
		}
		this.output.addRecord(new Rop2Record((short)mode));
	}

	@Override
	public int getCompositingQuality()
	{
		return 0;
	}

	@Override
	public void setCompositingQuality(int quality)
	{
	}

	@Override
	public float getDpiX()
	{
		return this.output.getDpiX();
	}

	@Override
	public float getDpiY()
	{
		return this.output.getDpiY();
	}

	@Override
	public int getTextContrast()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setTextContrast(int textContrast)
	{
		throw  new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public float getPageScale()
	{
		// Page scale is not tracked: the getter returns 0 and the setter does nothing.
		return 0.0f;
	}

	@Override
	public void setPageScale(float value)
	{
	}

	@Override
	public int getMapMode()
	{
		return this.mapMode;
	}

	@Override
	public void setMapMode(int value)
	{
		// Only 0 is rejected; any other value is stored and later compared with pageUnits in
		// drawImage.
		if (value == 0)
		{
			throw new ArgumentException2("Bad argument", "value");
		}
		this.mapMode = value;
	}

	@Override
	public int getPixelOffsetMode()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setPixelOffsetMode(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public IntPoint getRenderingOrigin()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setRenderingOrigin(IntPoint value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public int getSmoothingMode()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setSmoothingMode(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public int getTextRenderingHint()
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public void setTextRenderingHint(int value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public int getInterpolationMode()
	{
		return 0;
	}

	@Override
	public void setInterpolationMode(int value)
	{
	}

	@Override
	public AffineMatrix getTransform()
	{
		// Reflects only the translations and scales that this class has recorded.
		return AffineMatrix.fromAffineTransform(this.transform);
	}

	@Override
	public void setTransform(AffineMatrix value)
	{
		throw new NotSupportedException("Operation is not supported by WMF.");
	}

	@Override
	public Graphics2D getNativeGraphics()
	{
		return null;
	}

	@Override
	public void drawImage(BaseImage image, AffineMatrix matrix)
	{
		throw new NotSupportedException();
	}

	@Override
	public SizeF measureString(String text, Font font, int width, StringFormat format)
	{
		return null;
	}

	private void drawArcRecord(PenRecord p, int i, int i1, int i2, int i3,
						 int i4, int i5)
	{
		// Pen, select, arc, delete; the int bounds are widened to float for arcEndpoints.
		this.output.addRecord(p);
			pushState();
				Rectangle rect = new Rectangle(i, i1, i2, i3);
				Point[] points = arcEndpoints(i,i1,i2,i3,i4,i5);

				this.output.addRecord(new ArcRecord(rect, points[0], points[1]));
			popState();
	}

	private void drawRectInt(PenRecord p, int i, int i1, int i2, int i3)
	{
		// Writes an EllipseRecord inside one select and delete pair on the pen.
		this.output.addRecord(p);
			pushState();
				this.output.addRecord(new EllipseRecord(new Rectangle(i, i1, i2, i3)));
			popState();
	}

	/**
	 * Depth trace from d: the brush is selected at d, the nested pen at d+1 and deleted back to
	 * d+1, the brush deleted back to d, then emitBrushState selects at d again, leaving d+1.
	 */
	private void drawShapeRectInt(BrushRecord shape, int i, int i1, int i2, int i3)
	{
		this.output.addRecord(shape);
			pushState();
				// A null brush color leaves the background mode and color untouched.
				setPenColor(shape.getColor());
				drawRectInt(shape.getPenRecord(), i, i1, i2, i3);
				resetColorState();
			popState();
			// penColor was reset to white just above, so this extra brush record carries white.
			emitBrushState();
	}

	private void drawPolyPath(PenRecord p, GraphicsPath path)
	{
		// Works on a copy because flattening changes the path, so the caller's path stays intact.
		GraphicsPath tieredPath = (GraphicsPath) path.copy();
		// If flatten returns false, nothing is written, not even the pen record.
		if (tieredPath.getFlattener().flatten(null, 25f))
		{
		 	this.output.addRecord(p);
				pushState();
					FloatPoint[] pts = tieredPath.getPathPoints(); Point[] points = new Point[pts.length];
					for (int i=0; i<pts.length; i++)
					{
						// Flattened coordinates are truncated to int.
						points[i] = new Point((int)pts[i].getX(), (int)pts[i].getY());
					}
					this.output.addRecord(new PolylineRecord(points));
				popState();
		}
	}

	private void drawShapePolyPath(BrushRecord shape, GraphicsPath path)
	{
		GraphicsPath tieredPath = (GraphicsPath) path.copy();
		// Closing each figure makes the polyline written by drawPolyPath return to its start
		// point.
		tieredPath.closeAllFigures();

		this.output.addRecord(shape);
				pushState();
					setPenColor(shape.getColor());
					drawPolyPath(shape.getPenRecord(), tieredPath);
					resetColorState();
				popState();
				emitBrushState();
	}

	private void drawArcFloat(PenRecord p, float f, float f1, float f2, float f3,
			float f4, float f5)
	{
		this.output.addRecord(p);
				pushState();
					// The bounding rectangle is truncated, while the end points are computed from
					// the unrounded floats.
					Rectangle rect = new Rectangle((int)f, (int)f1, (int)f2, (int)f3);
					Point[] points = arcEndpoints(f,f1,f2,f3,f4,f5);
					this.output.addRecord(new PieRecord(rect, points[0], points[1]));
				popState();
	}

	private void drawShapeArcFloat(BrushRecord shape, float f, float f1,
			float f2, float f3, float f4, float f5)
	{
		this.output.addRecord(shape);
				pushState();
					setPenColor(shape.getColor());
					// The outline is written as a PieRecord through the brush's pen, inside the
					// brush selection.
					drawArcFloat(shape.getPenRecord(),f,f1,f2,f3,f4,f5);
					resetColorState();
				popState();
				emitBrushState();
	}

	private void drawPoints(PenRecord p, Point[] points)
	{
		this.output.addRecord(p);
				pushState();
					// All points go into one PolygonRecord.
					this.output.addRecord(new PolygonRecord(points));
				popState();
	}

	private void drawShapePoints(BrushRecord shape, Point[] points)
	{
		this.output.addRecord(shape);
				pushState();
					setPenColor(shape.getColor());
					drawPoints(shape.getPenRecord(), points);
					resetColorState();
				popState();
				emitBrushState();
	}

	private void drawPolyline(PenRecord p, Point[] points)
	{
		// A null array throws NullPointerException here; one or zero points throws
		// ArgumentException2.
		if (points.length < 2)
		{
			throw new ArgumentException2("Need more points");
		}

		this.output.addRecord(p);
			pushState();
				Point p1 = points[0];
				// Three points produce one MoveTo and two LineTo records.
				this.output.addRecord(new MoveToRecord(p1.x, p1.y));
				for (int i = 1; i < points.length; i++)
				{
					p1 = points[i];
					this.output.addRecord(new LineToRecord(p1.x, p1.y));
				}
			popState();
	}

	private void drawRectangles(PenRecord p, Rectangle[] r)
	{
		this.output.addRecord(p);
			pushState();
				// One pen and one select cover every rectangle; an empty array writes only the
				// pen, select and delete.
				for (int i = 0; i < r.length; i++)
				{
					Rectangle r1 = r[i];
					this.output.addRecord(new RectangleRecord(r1));
				}
			popState();
	}
	private void drawShapeRectangles(BrushRecord shape, Rectangle[] r)
	{
		this.output.addRecord(shape);
				pushState();
					setPenColor(shape.getColor());
					// Same nesting as drawShapeRectInt, with one RectangleRecord per rectangle.
					drawRectangles(shape.getPenRecord(), r);
					resetColorState();
				popState();
				emitBrushState();
	}

	private Rectangle[] toRectangles(IntRectangle[] rect)
	{
		Rectangle[] r = new Rectangle[rect.length];
		for (int i = 0; i < rect.length; i++)
		{
			// Converts each clip rectangle to java.awt form for the region record.
			r[i] = IntRectangle.toAwtRectangle(rect[i]);
		}
		return r;
	}

	private Rectangle[] toRectanglesF(RectangleF[] rect)
	{
		Rectangle[] r = new Rectangle[rect.length];
		for (int i = 0; i < rect.length; i++)
		{
			// Each component is truncated on its own, so width and height are not rounded to match
			// the edges.
			r[i] = new Rectangle((int) rect[i].getX(), (int) rect[i].getY(), (int) rect[i].getWidth(), (int) rect[i].getHeight());
		}
		return r;
	}

	private java.awt.Point[] arcEndpoints(float f, float f1, float f2, float f3, float f4,
										  float f5)
	{
		// Calculate the center of the rectangle
		float centerX = f + f2 / 2.0f;
		double centerY = f1 + f3 / 2.0f;

		// Get the radius
		double radius = Math.min(f2 / 2.0f, f3 / 2.0f);

		// Calculate the start and end angles
		float start;
		float end;
		// A negative sweep keeps the start angle first; a positive one swaps them, so the larger
		// angle comes first.
		if (f5 < 0)
		{
			start = f4;
			end = f4 + f5;
		}
		else
		{
			start = f4 + f5;
			end = f4;
		}

		// Calculate the start and end points of the arc
		java.awt.Point p1 = new java.awt.Point((int)(centerX + radius * Math.cos(start * Math.PI / 180)),
				(int)(centerY + radius * Math.sin(start * Math.PI / 180)));
		java.awt.Point p2 = new java.awt.Point((int)(centerX + radius * Math.cos(end * Math.PI / 180)),
				(int)(centerY + radius * Math.sin(end * Math.PI / 180)));

		return new java.awt.Point[] {p1, p2};
	}

	private java.awt.Point[] toPoints(FloatPoint[] fs)
	{
		java.awt.Point[] vps = new java.awt.Point[fs.length];
		for (int i = 0; i < fs.length; i++)
		{
			FloatPoint fs1 = fs[i];
			// Truncates toward zero, like the other conversions in this class.
			vps[i] = new java.awt.Point((int) fs1.getX(), (int) fs1.getY());
		}
		return vps;
	}

	private void pushState()
	{
		// Selects the current index and then increments it; popState decrements first, so a
		// balanced pair uses the same index.
		this.output.addRecord(new SelectObjectRecord(this.saveDepth++));
	}
	private void popState()
	{
		this.output.addRecord(new DeleteObjectRecord(--this.saveDepth));
	}

	private void setPenColor(Color color)
	{
		// Mode 2 and the background color are emitted only for a non-null color.
		if (color != null)
		{
			this.output.addRecord(new BackgroundModeRecord((short)2));
			this.output.addRecord(new BackgroundColorRecord(color));
			penColor = color;
		}
	}

	private void resetColorState()
	{
		// Writes mode 1 and returns penColor to white, whether or not setPenColor changed
		// anything.
		this.output.addRecord(new BackgroundModeRecord((short)1));
		penColor = java.awt.Color.WHITE;
	}

	private void emitBrushState()
	{
		// Adds a brush with the current penColor and selects it without a matching delete.
		this.output.addRecord(new BrushRecord(new ReferenceInfo(penColor)));
		pushState();
	}

	private GraphicsCanvas getBrushColor(BaseBrush brush)
	{
		// Only SolidBrush and LinearGradientBrush yield a color; any other brush gives the empty
		// color.
		GraphicsCanvas canvas = GraphicsCanvas.getEmpty();
		if (brush instanceof SolidBrush)
		{
			canvas = ((SolidBrush) brush).getColor();
		}
		else if (brush instanceof LinearGradientBrush)
		{
			canvas = ((LinearGradientBrush) brush).getColor();
		}
		return canvas;
	}

	/**
	 * Removes region from each rectangle and keeps the leftovers; a rectangle that does not meet
	 * region is kept whole, and every kept piece goes through addNonOverlapping.
	 */
	private ObjectList<IntRectangle> subtractRegion(IntRectangle region, ObjectList<IntRectangle> regions)
	{
		ObjectList<IntRectangle> result = new ObjectList<IntRectangle>();
		Iterator<IntRectangle> iterator = regions.getEnumerator();
		while (iterator.hasNext())
		{
			IntRectangle rc = iterator.next();
			// Intersecting a copy keeps rc, which is still an element of the caller's list,
			// unchanged.
			IntRectangle intersect = rc.copy();
			intersect.intersect(region);
			if (!intersect.isEmpty())
			{
				IntRectangle[] subtracted = new IntRectangle[8];

				// Splits rc around the intersection into three pieces above, two beside and three
				// below; rc (0,0,10,10) minus (3,3,4,4) gives eight 3- or 4-unit pieces such as
				// (0,0,3,3) and (7,3,3,4).
				subtracted[0] = new IntRectangle(rc.getLeft(), rc.getTop(), intersect.getLeft() - rc.getLeft(), intersect.getTop() - rc.getTop());
				subtracted[1] = new IntRectangle(intersect.getLeft(), rc.getTop(), intersect.getWidth(), intersect.getTop() - rc.getTop());
				subtracted[2] = new IntRectangle(intersect.getRight(), rc.getTop(), rc.getRight() - intersect.getRight(), intersect.getTop() - rc.getTop());

				subtracted[3] = new IntRectangle(rc.getLeft(), intersect.getTop(), intersect.getLeft() - rc.getLeft(), intersect.getHeight());
				subtracted[4] = new IntRectangle(intersect.getRight(), intersect.getTop(), rc.getRight() - intersect.getRight(), intersect.getHeight());

				subtracted[5] = new IntRectangle(rc.getLeft(), intersect.getBottom(), intersect.getLeft() - rc.getLeft(), rc.getBottom() - intersect.getBottom());
				subtracted[6] = new IntRectangle(intersect.getLeft(), intersect.getBottom(), intersect.getWidth(), rc.getBottom() - intersect.getBottom());
				subtracted[7] = new IntRectangle(intersect.getRight(), intersect.getBottom(), rc.getRight() - intersect.getRight(), rc.getBottom() - intersect.getBottom());

				for (int i = 0; i < subtracted.length; i++)
				{
					// Pieces with zero or negative width or height are dropped.
					if (subtracted[i].getWidth() > 0 && subtracted[i].getHeight() > 0)
					{
						addNonOverlapping(result, subtracted[i]);
					}
				}
			}
			else
			{
				addNonOverlapping(result, rc);
			}
		}
		return result;
	}

	/**
	 * Scans the list linearly and appends rc only if no element already intersects it; an
	 * overlapping rectangle is dropped whole rather than trimmed.
	 */
	private static void addNonOverlapping(ObjectList<IntRectangle> filtered, IntRectangle rc)
	{
		boolean intersects = false;
		Iterator<IntRectangle> iterator = filtered.getEnumerator();
		while (iterator.hasNext())
		{
			if (iterator.next().intersects(rc))
			{
				intersects = true;
				break;
			}
		}
		if (!intersects)
		{
			filtered.append(rc);
		}
	}
}
