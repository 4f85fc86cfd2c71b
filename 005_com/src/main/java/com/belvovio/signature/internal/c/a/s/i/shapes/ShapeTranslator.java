/*
 * Converts the drawing callbacks of a metafile renderer into a tree of styled elements. A static
 * load method builds a translator, lets the renderer play the metafile through it, and returns the
 * root, whose one child group scales the metafile bounds to the requested display size. Single
 * drawing calls become shapes that carry the device context's current pen, brush, fill mode, world
 * transform and mix mode. Between startGroup and a fill or stroke call, points are instead
 * gathered into figures of one path. New elements go into currentContainer, which clip changes
 * replace with a nested container and pushContainer/endRecord save and restore.
 */
package com.belvovio.signature.internal.c.a.s.i.shapes;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Copyable;
import com.belvovio.signature.internal.c.a.s.i.clipping.ClipPathBuilder;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.GroupElement;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.metafile.records2.DeviceContext;
import com.belvovio.signature.internal.metafile.records2.MetafileRenderer;
import com.belvovio.signature.internal.metafile.records2.MetafileVisitor;
import com.belvovio.signature.internal.c.a.s.i.playback.RectangleRegion;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/// <summary>
///     Translates vector instructions to shapes.
/// </summary>
public class ShapeTranslator extends MetafileVisitor {
	/**
	 * Renderer playing the metafile; its device context supplies the pen, brush, transforms and
	 * text state read by every callback.
	 */
	private final MetafileRenderer context;
	/**
	 * Containers saved by pushContainer and restored by endRecord.
	 */
	private final Copyable<StyledElement> containerStack = new Copyable<StyledElement>();
	private final StyledElement rootContainer;
	/**
	 * Start point of the last text output, used to detect text that should continue at the
	 * renderer's current position.
	 */
	private PointF penPosition = PointF.empty.copy();
	/**
	 * Figure under construction while grouping; created lazily and moved into currentGroup by
	 * flushGroup.
	 */
	private PathShape pendingGroup;
	private boolean grouping;
	/**
	 * Path collecting figures between startGroup and commitGroup or closeFigure; null outside that
	 * span.
	 */
	private TextLine currentGroup;
	/**
	 * Element that receives every new shape, image and text element.
	 */
	private StyledElement currentContainer;

	private ShapeTranslator(MetafileRenderer context, SizeF displaySize, FloatRectangle bounds) {
		this.context = context;
		rootContainer = new StyledElement();
		StyledElement rootGroup = new StyledElement();
		rootContainer.addChild(rootGroup);
		currentContainer = rootGroup;
		FloatRectangle sourceBounds = bounds.copy();
		float xScale = displaySize.getWidth() / sourceBounds.getWidth();
		float yScale = displaySize.getHeight() / sourceBounds.getHeight();
		// Maps source bounds to the display size, e.g. bounds 200 wide into a display 100 wide
		// gives xScale 0.5. Zero-size bounds give infinite or NaN float scales, not an exception.
		currentContainer.setTransform(new Matrix(xScale, 0f, 0f, yScale, 0f, 0f));
		currentContainer.getTransform().translate(-sourceBounds.getX(), -sourceBounds.getY(), 0);
	}

	/**
	 * Parses the bytes as a metafile and uses its own bounds record as the source rectangle.
	 */
	public static StyledElement loadFromBytes(byte[] data, SizeF displaySize, TranslationOptions options) {
		return loadFromStream(new MetafileImage(data), displaySize.copy(), options);
	}

	public static StyledElement loadFromStream(MetafileImage metafile, SizeF displaySize, TranslationOptions options) {
		return loadFromStreamWithBounds(metafile, displaySize.copy(), metafile.getBoundsRecord().copy(), options);
	}

	public static StyledElement loadFromStreamWithBounds(MetafileImage metafile, SizeF displaySize, FloatRectangle bounds, TranslationOptions options) {
		MetafileRenderer metafileRenderer = MetafileRenderer.create(metafile.getType());
		ShapeTranslator translator = new ShapeTranslator(metafileRenderer, displaySize.copy(), bounds.copy());
		// Rendering calls back into this translator's overrides, which fill the tree below
		// rootContainer.
		metafileRenderer.render(metafile, translator, options);
		return translator.getRootContainer();
	}

	@Override
	public void applyBaseTransform() {
		// Sets both the renderer and its device context to the frame size from the metafile
		// header.
		SizeF baseSize = context.getHeader().getFrameSize().copy();
		context.setSize(baseSize.copy());
		context.getDeviceContext().setSize(baseSize.copy());
	}

	@Override
	public void drawText(PointF textPoint, String text) {
		drawTextRuns(textPoint.copy(), text, null);
	}

	@Override
	public void drawTextWithOffsets(PointF textPoint, String text, short[] offsets) {
		drawTextRuns(textPoint.copy(), text, offsets);
	}

	private void drawTextRuns(PointF startPoint, String text, short[] offsets) {
		if (offsets != null) {
			// Offsets must give one advance per character.
			Log.assertCondition(offsets.length == text.length());
		}
		// bit 1 of the text alignment: text output moves the current position
		boolean recordMode = (context.getDeviceContext().getTextAlign() & 1) != 0;
		// When text updates the current position, a start point equal to the last one or to the
		// empty point means "continue", so the renderer's current position is used instead.
		if (recordMode && (PointF.areEqual(startPoint, penPosition) || PointF.areEqual(startPoint, PointF.empty))) {
			context.getCurrentPosition().copyTo(startPoint);
		}
		startPoint.copyTo(penPosition);
		SizeF totalSize = new SizeF();
		// Drawing per character is needed only when the supplied advances differ from measured
		// widths; otherwise the whole string is one text element.
		if (offsets != null && hasKerningMismatch(text, offsets)) {
			totalSize = new SizeF();
			for (int i = 0; i < text.length(); i++) {
				char character = text.charAt(i);
				SizeF characterSize = drawGlyph(startPoint.copy(), CharClass.toStringChar(character)).copy();
				SizeF.add(totalSize, characterSize).copyTo(totalSize);
				short offset = offsets[i];
				// Each character is placed at the running x plus its own advance from the offsets
				// array.
				startPoint.setX(startPoint.getX() + offset);
			}
		} else {
			totalSize = drawGlyph(startPoint.copy(), text).copy();
		}
		if (recordMode) {
			// Advances the renderer's current position by the measured width of what was drawn.
			context.moveTo(new PointF(startPoint.getX() + totalSize.getWidth(), startPoint.getY()));
		}
	}

	/**
	 * Reports a mismatch as soon as an advance equals neither the rounded-up nor the rounded-down
	 * measured width. For example, a width of 7.4 accepts 7 or 8, while 9 is a mismatch.
	 */
	private boolean hasKerningMismatch(String text, short[] characterOffsets) {
		Log.assertCondition(text.length() == characterOffsets.length);
		boolean hasMismatch = false;
		for (int i = 0; i < characterOffsets.length; i++) {
			char character = text.charAt(i);
			SizeF characterSize = context.getDeviceContext().measureString(CharClass.toStringChar(character)).copy();
			short precomputedOffset = characterOffsets[i];
			short roundedUp = TypeHelper.toShort(MathUtils.ceiling(characterSize.getWidth()), 14);
			short roundedDown = TypeHelper.toShort(MathUtils.floor(characterSize.getWidth()), 14);
			if (roundedUp != precomputedOffset && roundedDown != precomputedOffset) {
				hasMismatch = true;
				break;
			}
		}
		return hasMismatch;
	}

	private SizeF drawGlyph(PointF glyphPoint, String glyph) {
		DeviceContext deviceContext = context.getDeviceContext();
		SizeF glyphSize = deviceContext.measureString(glyph).copy();
		TextElement textElement = new TextElement(deviceContext.getFont(), deviceContext.getTextColor(), Color2.empty,
				glyphPoint.copy(), glyph, glyphSize.copy(), deviceContext.getBackgroundMode());
		// One-element array so computeTextTransform can receive the point; the location is read
		// back from it after the call.
		PointF[] points = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 1));
		glyphPoint.copyTo(points[0]);
		textElement.setStyle(deviceContext.computeTextTransform(points, glyphSize.copy(), textElement.getFont()));
		textElement.setLocation(points[0].copy());
		// The background box is added before the text, so it precedes the text among the
		// container's children.
		addTextBox(textElement);
		currentContainer.addChild(textElement);
		return glyphSize;
	}

	@Override
	public void drawWithBrush(PointF location, Color2 brushColor) {
		// A zero-length line at the location, stroked with a pen of the given color, so only a pen
		// is set.
		TextLine textElement = TextLine.createLine(location.copy(), location.copy());
		addShapeRecord(textElement, new Pen(brushColor), null);
	}

	@Override
	public void appendShape(PointF point) {
		// Inside a group the segment from the current position to the point joins the pending
		// figure; otherwise it becomes its own stroked line.
		if (grouping) {
			ensureGroup();
			PointF[] points = (PointF[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(PointF.class), 2));
			context.getCurrentPosition().copyTo(points[0]);
			point.copyTo(points[1]);
			pendingGroup.addPoints(points);
		} else {
			addShape(TextLine.createLine(context.getCurrentPosition().copy(), point.copy()), true, false);
		}
	}

	private void addShape(TextLine shape, boolean stroke, boolean fill) {
		addShapeWithFlags(shape, stroke, fill, false);
	}

	private void addShapeWithFlags(TextLine shape, boolean stroke, boolean fill, boolean solidFill) {
		DeviceContext deviceContext = context.getDeviceContext();
		// Stroke takes the device context pen and fill takes its brush. A false flag leaves that
		// part null.
		Pen shapePen = stroke ? deviceContext.getPen() : null;
		Brush2 shapeBrush = fill ? deviceContext.getBrush() : null;
		// solidFill swaps the brush for one in the background color, but only when filling was
		// requested.
		if (solidFill && shapeBrush != null) {
			shapeBrush = new SolidBrush2(deviceContext.getBackgroundColor());
		}
		addShapeRecord(shape, shapePen, shapeBrush);
	}

	private void addShapeRecord(TextLine shape, Pen pen, Brush2 solidBrush) {
		// A shape with neither pen nor brush would draw nothing, so it is not added.
		if (pen == null && solidBrush == null) {
			return;
		}
		shape.setPen(pen);
		shape.setBrush(solidBrush);
		DeviceContext deviceContext = context.getDeviceContext();
		shape.setFillMode(MetafileRenderer.toFillMode(deviceContext.getPolyFillMode()));
		// The world transform is copied so later changes to the device context do not move this
		// shape.
		shape.setTransform(deviceContext.getWorldTransform().copy());
		shape.setMixMode(deviceContext.getMixMode());
		currentContainer.addChild(shape);
	}

	@Override
	public void drawPolyline(PointF[] points) {
		// Empty point arrays add nothing.
		if (points.length > 0) {
			if (grouping) {
				ensureGroup();
				pendingGroup.addPoints(points);
			} else {
				addShape(PathBuilder.createPolyline(points, false), true, false);
			}
		}
	}

	@Override
	public void drawPolygon(PointF[] points) {
		if (points.length > 0) {
			if (grouping) {
				ensureGroup();
				pendingGroup.addCurves(points);
			} else {
				addShape(PathBuilder.createSpline(points), true, false);
			}
		}
	}

	@Override
	public void drawPolylines(PointF[][] polylines) {
		if (polylines.length >= 0) {
			if (grouping) {
				// Each polyline becomes a separate open figure of the current group.
				for (PointF[] points : polylines) {
					ensureGroup();
					pendingGroup.addPoints(points);
					flushGroup(false);
				}
			} else {
				addShape(PathBuilder.createPolylines(polylines, false), true, false);
			}
		}
	}

	@Override
	public void drawBezier(PointF[] points) {
		if (points.length > 0) {
			if (grouping) {
				ensureGroup();
				pendingGroup.addPoints(points);
				// Within a group the points are kept as given and the figure is closed straight
				// away.
				flushGroup(true);
			} else {
				addShape(PathBuilder.createPolyline(points, true), true, true);
			}
		}
	}

	@Override
	public void drawBeziers(PointF[][] polylines) {
		if (polylines.length > 0) {
			if (grouping) {
				for (PointF[] points : polylines) {
					ensureGroup();
					pendingGroup.addPoints(points);
					flushGroup(true);
				}
			} else {
				addShape(PathBuilder.createPolylines(polylines, true), true, true);
			}
		}
	}

	@Override
	public void drawArc(FloatRectangle boundingBox, PointF startAngle, PointF sweepAngle) {
		// Arcs are stroked only; pies, chords, ellipses and rounded rectangles below are stroked
		// and filled.
		addShape(PathBuilder.createCurve(boundingBox.copy(), startAngle.copy(), sweepAngle.copy()), true, false);
	}

	@Override
	public void drawPie(FloatRectangle boundingBox, PointF startAngle, PointF sweepAngle) {
		addShape(PathBuilder.createCurveWithHandle(boundingBox.copy(), startAngle.copy(), sweepAngle.copy()), true, true);
	}

	@Override
	public void drawChord(FloatRectangle boundingBox, PointF startAngle, PointF sweepAngle) {
		addShape(PathBuilder.createCurveWithHandles(boundingBox.copy(), startAngle.copy(), sweepAngle.copy()), true, true);
	}

	@Override
	public void drawEllipse(FloatRectangle bounds) {
		addShape(PathBuilder.createArc(bounds.copy()), true, true);
	}

	@Override
	public void drawEllipseSize(FloatRectangle rect, SizeF size) {
		addShape(PathBuilder.createRoundedRectangle(rect.copy(), size.copy()), true, true);
	}

	@Override
	public void drawImage(FloatRectangle clipBounds, FloatRectangle bounds, byte[] imageData) {
		StyledElement imageElement = new StyledElement();
		PointF location = new PointF(bounds.getLeft(), bounds.getTop());
		SizeF size = new SizeF(bounds.getWidth(), bounds.getHeight());
		byte[] imageBytes = imageData;
		// When the line cap is 1, the image is decoded, its background filled, and re-encoded as
		// PNG. If any step throws a RuntimeException, the original bytes are kept.
		if (context.getDeviceContext().getLineCap() == 1) {
			try {
				RasterBitmap bitmap = new RasterBitmap(new MemoryStream(imageData));
				try {
					bitmap.fillBackground();
					MemoryStream memoryStream = new MemoryStream();
					try {
						bitmap.save(memoryStream, ImageFormat.png());
						byte[] bytes = memoryStream.toArray();
						imageBytes = bytes;
					} finally {
						if (memoryStream != null) {
							memoryStream.dispose();
						}
					}
				} finally {
					if (bitmap != null) {
						bitmap.dispose();
					}
				}
			} catch (RuntimeException exception) {
			}
		}
		GraphicsPath graphicsPath = new GraphicsPath(location.copy(), size.copy(), imageBytes);
		// The line cap is stored on the image element as well.
		graphicsPath.setLineCap(context.getDeviceContext().getLineCap());
		imageElement.addChild(graphicsPath);
		imageElement.setTransform(context.getDeviceContext().getWorldTransform().copy());
		currentContainer.addChild(imageElement);
	}

	@Override
	public void drawImageWithTransform(FloatRectangle destRect, FloatRectangle srcRect, Matrix transform, Color2 backColor, int flags, byte[] imageData) {
		StyledElement container2d = new StyledElement();
		PointF location = new PointF(srcRect.getLeft(), srcRect.getTop());
		SizeF size = new SizeF(srcRect.getWidth(), srcRect.getHeight());
		GraphicsPath graphicsPath = new GraphicsPath(location.copy(), size.copy(), imageData);
		container2d.addChild(graphicsPath);
		container2d.setTransform(context.getDeviceContext().getWorldTransform().copy());
		// The world transform is combined with the record's own transform.
		container2d.getTransform().multiply(transform, 0);
		currentContainer.addChild(container2d);
	}

	@Override
	public void fillRect(FloatRectangle rect) {
		// Uses both the pen and the brush.
		addShape(TextLine.createRectangle(rect.copy()), true, true);
	}

	@Override
	public void strokeRect(FloatRectangle rect) {
		// Passes stroke false and fill true, so only the brush is used.
		addShape(TextLine.createRectangle(rect.copy()), false, true);
	}

	@Override
	public void fillAndStrokeRect(FloatRectangle rect) {
		// No pen; fills with a solid brush in the background color whenever the device context has
		// a brush.
		addShapeWithFlags(TextLine.createRectangle(rect.copy()), false, true, true);
	}

	@Override
	public void drawShapeGroup(RectangleRegion shapeGroup, Pen pen, Brush2 brush) {
		TextLine battleship = new TextLine();
		for (int i = 0; i < shapeGroup.getRectangles().size(); i++) {
			// Each rectangle of the region becomes one figure of a single path drawn with the
			// given pen and brush.
			battleship.addFigure(PathShape.ofRect(((FloatRectangle) shapeGroup.getRectangles().get_Item(i)).copy()));
		}
		addShapeRecord(battleship, pen, brush);
	}

	private void addTextBox(TextElement textElement) {
		// Box covering the text's location and padding, filled with the background color.
		TextLine textBlock = TextLine.createRectangle(new FloatRectangle(textElement.getLocation().copy(), textElement.getPadding().copy()).copy());
		textBlock.setBrush(new SolidBrush2(context.getDeviceContext().getBackgroundColor()));
		textBlock.setTransform(textElement.getStyle().copy());
		// Shares the text's transform, offset on y by minus the font ascent.
		textBlock.getTransform().translate(0f, -textElement.getFont().getAscent(), 0);
		currentContainer.addChild(textBlock);
	}

	@Override
	public void applyTextMode(int mode) {
		// Only while grouping, the group's fill mode is refreshed from the device context's
		// polygon fill mode.
		if (grouping) {
			currentGroup.setFillMode(MetafileRenderer.toFillMode(context.getDeviceContext().getPolyFillMode()));
		}
	}

	public final StyledElement getRootContainer() {
		return rootContainer;
	}

	private void ensureGroup() {
		if (pendingGroup == null) {
			pendingGroup = new PathShape();
		}
	}

	@Override
	public void closeCurrentPath() {
		flushGroup(true);
	}

	@Override
	public void startGroup() {
		// Starts a new path; the previous one is not committed here.
		grouping = true;
		currentGroup = new TextLine();
	}

	@Override
	public void endGroup() {
		// Leaves any pending figure open and records the world transform if none is set yet. The
		// group is not added to the tree until a fill or stroke call.
		flushGroup(false);
		ensureBaseStyle();
		grouping = false;
	}

	@Override
	public void flushPending() {
		ensureBaseStyle();
	}

	private void ensureBaseStyle() {
		// Only the first transform seen for a group is kept.
		if (grouping && currentGroup.getTransform() == null) {
			currentGroup.setTransform(context.getDeviceContext().getWorldTransform().copy());
		}
	}

	@Override
	public void flushGroup(boolean closed) {
		// Moves the pending figure into currentGroup with the given closed flag, so currentGroup
		// must be set whenever a figure is pending.
		if (pendingGroup == null) {
			return;
		}
		pendingGroup.setClosed(closed);
		currentGroup.addFigure(pendingGroup);
		pendingGroup = null;
	}

	@Override
	public void drawFilledPathBrush() {
		Brush2 brush = context.getDeviceContext().getBrush();
		// Without a group or a brush nothing is drawn and the group stays open.
		if (currentGroup == null || brush == null) {
			return;
		}
		// Fills close the last figure; strokePath below leaves it open.
		flushGroup(true);
		currentGroup.setBrush(brush);
		commitGroup();
	}

	@Override
	public void strokePath() {
		Pen pen = context.getDeviceContext().getPen();
		if (currentGroup == null || pen == null) {
			return;
		}
		flushGroup(false);
		currentGroup.setPen(pen);
		commitGroup();
	}

	@Override
	public void fillAndStrokePath() {
		Brush2 brush = context.getDeviceContext().getBrush();
		Pen pen = context.getDeviceContext().getPen();
		// Needs at least one of brush and pen; the other may be set to null on the group.
		if (currentGroup == null || brush == null && pen == null) {
			return;
		}
		flushGroup(false);
		currentGroup.setBrush(brush);
		currentGroup.setPen(pen);
		commitGroup();
	}

	private void commitGroup() {
		// Clears currentGroup afterwards, so a later path needs a new startGroup.
		currentContainer.addChild(currentGroup);
		currentGroup = null;
	}

	@Override
	public void closeFigure(int length) {
		// Instead of being drawn, the current group becomes the clip of the current container.
		if (currentGroup == null) {
			return;
		}
		flushGroup(true);
		appendShape(currentGroup);
		currentGroup = null;
	}

	@Override
	public void pushContainer() {
		// Later drawing goes into a new child until endRecord restores the saved container.
		containerStack.push(currentContainer);
		StyledElement subContainer = new StyledElement();
		currentContainer.addChild(subContainer);
		currentContainer = subContainer;
	}

	@Override
	public void addClipRegion(FloatRectangle rect) {
		// The pending clip is applied and a new container started before the device context clip
		// changes, so the old clip stays on earlier drawing.
		beginRecord();
		context.getDeviceContext().getClipRegion().addRectangle(rect.copy());
	}

	@Override
	public void setClipRegion(FloatRectangle rect) {
		beginRecord();
		context.getDeviceContext().getClipRegion().setRectangle(rect.copy());
	}

	@Override
	public void beginRecord() {
		flushPendingState();
		nestContainer();
	}

	@Override
	public void endRecord() {
		flushPendingState();
		// Restores the container saved by pushContainer.
		currentContainer = containerStack.pop();
	}

	private void appendShape(TextLine textLine) {
		// The transform is applied to the path's geometry and then cleared, so the clip no longer
		// carries a transform of its own.
		if (textLine.getTransform() != null) {
			textLine.applyEffect(textLine.getTransform());
			textLine.setTransform((Matrix) null);
		}
		currentContainer.setClip(textLine);
	}

	private void flushPendingState() {
		DeviceContext deviceContext = context.getDeviceContext();
		// The device clip is applied only when the container has no clip yet or an empty one; an
		// existing clip is never replaced.
		if (deviceContext.hasClip() && (currentContainer.getClip() == null || currentContainer.getClip().getFigureCount() == 0)) {
			appendShape(ClipPathBuilder.fromRegion(deviceContext.getClipRegion()));
		}
	}

	private void nestContainer() {
		StyledElement newContainer = new StyledElement();
		GroupElement parentGroup = (GroupElement) currentContainer.getParent();
		// The new container is given the current transform and added beside the current one under
		// the same parent, so later drawing lands in a fresh clip scope.
		newContainer.setTransform(currentContainer.getTransform());
		if (parentGroup != null) {
			parentGroup.addChild(newContainer);
		}
		currentContainer = newContainer;
	}
}
