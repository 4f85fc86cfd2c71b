package com.aspose.note;

import com.aspose.note.internal.core.IntegerHelper;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.Brush;
import com.aspose.note.internal.drawing.Graphics;
import com.aspose.note.internal.drawing.Image;
import com.aspose.note.internal.runtime.TypeHelper;
import com.aspose.note.system.drawing.ImageFormat;

/**

 Records drawing commands into page elements.
*/
class DrawingRecorder implements PageCanvas {
	private static final float strokeWidth = 0.25F;
	private com.aspose.note.internal.elements.ElementContainer sink;
	private int idCounter;
	private final FontResolver context;

	/**

	 Initializes a new instance of the DrawingRecorder class.
	 
	 @param sink The page elements sink.
	 @param context The font resolver.
	*/
	public DrawingRecorder(com.aspose.note.internal.elements.ElementContainer sink, FontResolver context) {
		this.sink = sink;
		this.context = context;
	}

	/**

	 Gets the font resolver.
	*/
	@Override
	public final FontResolver getContext() {
		return this.context;
	}

	/**

	 Draws a text fragment hyperlinked to the destination referenced by the hyperlink data.
	 
	 @param text A text fragment.
	 @param style A text style.
	 @param owner A text owner.
	 @param origin An origin of the text fragment.
	 @param measure The measurement of the text fragment.
	 @param hyperlinkData The serialized hyperlink data.
	*/
	@Override
	public void drawHyperlinkText(String text, TextStyle2 style, com.aspose.note.internal.drawing.TextOwner owner, com.aspose.note.internal.drawing.PointF origin, com.aspose.note.internal.drawing.SizeF measure, String hyperlinkData) {
		com.aspose.note.internal.elements.TextElement textElement = this.createTextElement(text, style, owner, origin.copy(), measure.copy());
		Bounds hyperlinkBounds = new Bounds(origin.getX(), origin.getY() - (style.getMetrics().getLeftRatio()), measure.getWidth(), measure.getHeight());
		com.aspose.note.internal.elements.Annotation link = new com.aspose.note.internal.elements.Annotation(hyperlinkBounds, hyperlinkData);
		textElement.addAnnotation(link);
	}

	/**

	 Draws a text fragment.
	 
	 @param text A text fragment.
	 @param style A text style.
	 @param owner A text owner.
	 @param origin An origin of the text fragment.
	 @param measure The measurement of the text fragment.
	*/
	@Override
	public void drawText(String text, TextStyle2 style, com.aspose.note.internal.drawing.TextOwner owner, com.aspose.note.internal.drawing.PointF origin, com.aspose.note.internal.drawing.SizeF measure) {
		this.createTextElement(text, style, owner, origin.copy(), measure.copy());
	}

	/**

	 Draws an image.
	 
	 @param imageData The image data.
	 @param dimensions The image bounds.
	 @param altText The text attached to the image.
	*/
	@Override
	public void drawImage(byte[] imageData, Bounds dimensions, String altText) {
		if (Bounds.notEquals(dimensions, Bounds.EMPTY)) {
			com.aspose.note.internal.elements.ImageElement image = new com.aspose.note.internal.elements.ImageElement(dimensions.getLocation(), dimensions.getSize(), imageData);
			image.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
			if (!StringHelper.isNullOrEmpty(altText)) {
				com.aspose.note.internal.elements.Annotation link = new com.aspose.note.internal.elements.Annotation(dimensions.copy(), altText);
				image.addAnnotation(link);
			}
			this.sink.add(image);
		}
	}

	/**

	 Draws an attachment.
	 
	 @param file The attachment image.
	 @param dimensions The placement of the rendered image.
	 @param sourceDimensions The area of the attachment image that is rendered.
	*/
	@Override
	public void drawAttachment(Image file, Bounds dimensions, Bounds sourceDimensions) {
		if (Bounds.notEquals(sourceDimensions, Bounds.EMPTY)) {
			com.aspose.note.internal.drawing.Bitmap fileBmp = new com.aspose.note.internal.drawing.Bitmap(TypeHelper.castToInt(Float.valueOf(sourceDimensions.getWidth()), 13), TypeHelper.castToInt(Float.valueOf(sourceDimensions.getHeight()), 13), file.getPixelFormat());
			try {
				Graphics fileGraphics = Graphics.fromImage(fileBmp);
				try {
					com.aspose.note.internal.io.MemoryStream ms = new com.aspose.note.internal.io.MemoryStream();
					try {
						Bounds b = new Bounds( 0.0F, 0.0F, sourceDimensions.getWidth(), sourceDimensions.getHeight());
						fileGraphics.drawImage(file, b, sourceDimensions.copy(), 2);
						fileBmp.save(ms, ImageFormat.getPng());
						byte[] bytes = ms.toArray();
						com.aspose.note.internal.elements.ImageElement image = new com.aspose.note.internal.elements.ImageElement(dimensions.getLocation(), dimensions.getSize(), bytes);
						image.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
						this.sink.add(image);
					} finally {
						if (ms != null) {
							ms.dispose();
						}
					}
				} finally {
					if (fileGraphics != null) {
						fileGraphics.dispose();
					}
				}
			} finally {
				if (fileBmp != null) {
					fileBmp.dispose();
				}
			}
		}
	}

	/**

	 Fills a rectangle.
	 
	 @param brush A brush.
	 @param x The x-coordinate.
	 @param y The y-coordinate.
	 @param width The width of the rectangle.
	 @param height The height of the rectangle.
	*/
	@Override
	public void fillRect(Brush brush, float x, float y, float width, float height) {
		com.aspose.note.internal.elements.ShapeElement fillGeo = new com.aspose.note.internal.elements.ShapeElement();
		fillGeo.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		com.aspose.note.internal.media.SolidColorBrush fillBrush = new com.aspose.note.internal.media.SolidColorBrush(new com.aspose.note.internal.media.Color(brush.getColor()));
		fillGeo.setFill(fillBrush);
		this.sink.add(fillGeo);
		com.aspose.note.internal.elements.PathElement fillShape = new com.aspose.note.internal.elements.PathElement();
		fillShape.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		float[] points = new float[] { x, y, x + width, y, x + width, y + height, x, y + height };
		com.aspose.note.internal.elements.PolylineElement polygon = new com.aspose.note.internal.elements.PolylineElement(points);
		fillShape.addFigure(polygon);
		fillGeo.addPath(fillShape);
	}

	/**

	 Draws the outline of a rectangle as four line segments.
	 
	 @param brush A brush.
	 @param x The x-coordinate.
	 @param y The y-coordinate.
	 @param width The width of the rectangle.
	 @param height The height of the rectangle.
	*/
	@Override
	public void drawLine(Brush brush, float x, float y, float width, float height) {
		com.aspose.note.internal.media.SolidColorBrush drawBrush = new com.aspose.note.internal.media.SolidColorBrush(new com.aspose.note.internal.media.Color(brush.getColor()));
		com.aspose.note.internal.media.Pen drawPen = new com.aspose.note.internal.media.Pen(drawBrush, strokeWidth);
		com.aspose.note.internal.elements.ShapeElement geoTop = new com.aspose.note.internal.elements.ShapeElement();
		geoTop.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		com.aspose.note.internal.media.SolidColorBrush fillBrush = new com.aspose.note.internal.media.SolidColorBrush(new com.aspose.note.internal.media.Color(brush.getColor()));
		geoTop.setFill(fillBrush);
		geoTop.setStroke(drawPen);
		this.sink.add(geoTop);
		com.aspose.note.internal.elements.PathElement segTop = new com.aspose.note.internal.elements.PathElement();
		segTop.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		segTop.addLine(new com.aspose.note.internal.drawing.PointF(x, y), new com.aspose.note.internal.drawing.PointF((x + width), y));
		geoTop.addPath(segTop);
		com.aspose.note.internal.elements.ShapeElement geoRight = new com.aspose.note.internal.elements.ShapeElement();
		geoRight.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		com.aspose.note.internal.media.SolidColorBrush fillBrush1 = new com.aspose.note.internal.media.SolidColorBrush(new com.aspose.note.internal.media.Color(brush.getColor()));
		geoRight.setFill(fillBrush1);
		geoRight.setStroke(drawPen);
		this.sink.add(geoRight);
		com.aspose.note.internal.elements.PathElement segRight = new com.aspose.note.internal.elements.PathElement();
		segRight.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		segRight.addLine(new com.aspose.note.internal.drawing.PointF((x + width), y), new com.aspose.note.internal.drawing.PointF((x + width), (y + height)));
		geoRight.addPath(segRight);
		com.aspose.note.internal.elements.ShapeElement geoBottom = new com.aspose.note.internal.elements.ShapeElement();
		geoBottom.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		com.aspose.note.internal.media.SolidColorBrush fillBrush2 = new com.aspose.note.internal.media.SolidColorBrush(new com.aspose.note.internal.media.Color(brush.getColor()));
		geoBottom.setFill(fillBrush2);
		geoBottom.setStroke(drawPen);
		this.sink.add(geoBottom);
		com.aspose.note.internal.elements.PathElement segBottom = new com.aspose.note.internal.elements.PathElement();
		segBottom.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		segBottom.addLine(new com.aspose.note.internal.drawing.PointF((x + width), (y + height)), new com.aspose.note.internal.drawing.PointF(x, (y + height)));
		geoBottom.addPath(segBottom);
		com.aspose.note.internal.elements.ShapeElement geoLeft = new com.aspose.note.internal.elements.ShapeElement();
		geoLeft.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		com.aspose.note.internal.media.SolidColorBrush fillBrush3 = new com.aspose.note.internal.media.SolidColorBrush(new com.aspose.note.internal.media.Color(brush.getColor()));
		geoLeft.setFill(fillBrush3);
		geoLeft.setStroke(drawPen);
		this.sink.add(geoLeft);
		com.aspose.note.internal.elements.PathElement segLeft = new com.aspose.note.internal.elements.PathElement();
		segLeft.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		segLeft.addLine(new com.aspose.note.internal.drawing.PointF(x, (y + height)), new com.aspose.note.internal.drawing.PointF(x, y));
		geoLeft.addPath(segLeft);
	}

	/**

	 Draws a line segment between two points.
	 
	 @param brush A brush.
	 @param x1 The x-coordinate of the first point.
	 @param y1 The y-coordinate of the first point.
	 @param x2 The x-coordinate of the second point.
	 @param y2 The y-coordinate of the second point.
	*/
	@Override
	public void drawRect(Brush brush, float x1, float y1, float x2, float y2) {
		com.aspose.note.internal.media.SolidColorBrush penBrush = new com.aspose.note.internal.media.SolidColorBrush(new com.aspose.note.internal.media.Color(brush.getColor()));
		com.aspose.note.internal.elements.ShapeElement geo = new com.aspose.note.internal.elements.ShapeElement();
		geo.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		geo.setFill(penBrush);
		com.aspose.note.internal.media.Pen pen = new com.aspose.note.internal.media.Pen(penBrush, strokeWidth);
		geo.setStroke(pen);
		this.sink.add(geo);
		com.aspose.note.internal.elements.PathElement seg = new com.aspose.note.internal.elements.PathElement();
		seg.setId(IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture()));
		seg.addLine(new com.aspose.note.internal.drawing.PointF(x1, y1), new com.aspose.note.internal.drawing.PointF(x2, y2));
		geo.addPath(seg);
	}

	/**

	 Measures the specified text.
	 
	 @param text A text fragment.
	 @param style A text style.
	 @returns The measurement of the text fragment.
	*/
	@Override
	public com.aspose.note.internal.drawing.SizeF measureText(String text, TextStyle2 style) {
		return TextLayout.measureText(text, style);
	}

	private String newId() {
		return IntegerHelper.format(this.idCounter++, com.aspose.note.internal.globalization.CultureInfo.getInvariantCulture());
	}

	private com.aspose.note.internal.elements.TextElement createTextElement(String text, TextStyle2 style, com.aspose.note.internal.drawing.TextOwner owner, com.aspose.note.internal.drawing.PointF origin, com.aspose.note.internal.drawing.SizeF measure) {
		com.aspose.note.internal.media.Color fore = com.aspose.note.internal.media.Color.DEFAULT_FOREGROUND;
		com.aspose.note.internal.drawing.TextRun run = TypeHelper.asType(owner, com.aspose.note.internal.drawing.TextRun.class);
		if (run != null) {
			fore = new com.aspose.note.internal.media.Color(run.getForeground().getColor());
		}

		// underline (4) and strikeout (8) are drawn as separate lines
		int ws = style.getStyle() & ~0xc;
		com.aspose.note.internal.fonts.FontFamily fam = this.getContext().resolveFontFamily(style.getFontFamily(), ws);
		com.aspose.note.internal.media.Typeface fnt = new com.aspose.note.internal.media.Typeface(style.getScaledSize(), ws, fam);
		com.aspose.note.internal.elements.TextElement t = new com.aspose.note.internal.elements.TextElement(fnt, fore, com.aspose.note.internal.media.Color.DEFAULT_BACKGROUND, origin.copy(), text, measure.copy(), 0.0F);
		t.setId(this.newId());
		this.sink.add(t);
		if ((style.getStyle() & 4) == 4) {
			this.drawDecorationLine(origin.copy(), measure, fore, style.getMetrics().getFontPair().getUnderlinePosition(), style.getMetrics().getFontPair().getUnderlineThickness());
		}

		if ((style.getStyle() & 8) == 8) {
			this.drawDecorationLine(origin.copy(), measure, fore, style.getMetrics().getFontPair().getStrikeoutPosition(), style.getMetrics().getFontPair().getStrikeoutThickness());
		}

		return t;
	}

	private void drawDecorationLine(com.aspose.note.internal.drawing.PointF origin, com.aspose.note.internal.drawing.SizeF measure, com.aspose.note.internal.media.Color foreColor, float lineOffset, float unit) {
		float y = origin.getY() - lineOffset;
		com.aspose.note.internal.media.SolidColorBrush fillFore = new com.aspose.note.internal.media.SolidColorBrush(foreColor);
		com.aspose.note.internal.elements.ShapeElement decoration = new com.aspose.note.internal.elements.ShapeElement();
		decoration.setFill(fillFore);
		com.aspose.note.internal.media.Pen pen = new com.aspose.note.internal.media.Pen(fillFore, unit);
		decoration.setStroke(pen);
		decoration.setId(this.newId());
		this.sink.add(decoration);
		com.aspose.note.internal.elements.PathElement seg = new com.aspose.note.internal.elements.PathElement();
		seg.setId(this.newId());
		float[] points = new float[] { origin.getX(), y, origin.getX() + measure.getWidth(), y };
		com.aspose.note.internal.elements.PolylineElement polyline = new com.aspose.note.internal.elements.PolylineElement(points);
		polyline.setId(this.newId());
		seg.addFigure(polyline);
		decoration.addPath(seg);
	}
}
