/*
 * Declares a canvas contract on top of DrawingSurface, grouped by argument type: the stroke, fill
 * and clip calls take a Pen, the text and glyph-run calls take a Brush2, and the measuring calls
 * return a SizeF. The remaining setters and getters expose canvas state such as scale,
 * translation, stroke style, flags and options.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.engine.document.output.drawing.api.DrawingSurface;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.Brush2;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.Font;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.Image;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.PathBuilder;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.PointF;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.Rectangle;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.RectangleF;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.SizeF;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.StringFormat;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.geometry.GraphicsPath;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.geometry.Matrix;
import com.belvovio.signature.internal.engine.document.output.drawing.api.graphics.geometry.StrokeStyle;
import com.belvovio.signature.internal.content.writer.Pen;

/**
 * Abstract 2D drawing API (canvas)
 */
interface GraphicsCanvas extends DrawingSurface {

	RenderSettings getPen();

	FillStyle getFillStyle();

	/**
	 * Declares a checked Exception, so every caller must catch or rethrow it. createPath below
	 * does the same.
	 */
	void flush() throws Exception;

	PathBuilder createPath() throws Exception;

	void setFont(RectangleF size, String style);
	
	void drawPointAt(Pen pen, RectangleF rect, float x, float y);
	
	void drawBezier(Pen pen, float p1x, float p1y, float p2x, float p2y, float p3x, float p3y);

	void drawPolygon(Pen pen, PointF[] path);

	void drawPolylineWidth(Pen pen, PointF[] path, float width);

	/**
	 * Takes start and end indices into path plus a width. The contract states no inclusivity or
	 * bounds rule, so callers should keep both indices within the array.
	 */
	void drawPolygonSegment(Pen pen, PointF[] path, int startIndex, int endIndex, float width);

	void drawVertex(Pen pen, RectangleF path);

	void drawRect(Pen pen, float srcX, float srcY, float dstX, float dstY);

	void fillRectOf(Image image, float X, float Y, float Width, float Height);
	
	void drawShape(Image image, Rectangle rect, float x, float y, float width, float height,
			int mode);

	void drawLine(Image image, RectangleF dest, RectangleF source, int mode);

	void drawSegment(Pen pen, PointF path0, PointF path1);

	void fillRectangle(Pen pen, float srcX, float srcY, float dstX, float dstY);

	void fillPolygon(Pen pen, PointF[] points);

	void drawGlyphs(Pen pen, GraphicsPath path);

	void fillCurve(Pen pen, float pathPx, float pathPy, float srcX, float srcY,
			float dstX, float pathP3y);

	void clipPolygon(Pen pen, PointF[] points);

	void drawOutline(Pen pen, Rectangle rect);

	void setClipRect(Pen pen, int x, int y, int width, int height);

	void clipRect(Pen pen, float x, float y, float width, float height);

	/**
	 * The seven text overloads differ in how the position is given (PointF, RectangleF, Rectangle
	 * or two floats) and in whether a StringFormat is passed.
	 */
	void drawStringAt(String text, Font font, Brush2 brush, PointF origin);

	void drawStringAtPoint(String text, Font font, Brush2 brush, RectangleF origin);

	void drawStringInBox(String text, Font font, Brush2 brush, PointF origin, StringFormat format);

	void drawStringAtPointIn(String text, Font font, Brush2 brush, RectangleF origin, StringFormat format);

	void drawStringInShape(String text, Font font, Brush2 brush, Rectangle rect, StringFormat format);

	void drawStringXY(String text, Font font, Brush2 brush, float x, float y);

	void drawStringXYIn(String text, Font font, Brush2 brush, float x, float y, StringFormat format);

	/**
	 * The eight glyph-run calls take no text or Font. Each takes only a Brush2 and a geometry: a
	 * rectangle, a path, points, or a rectangle with start and sweep values.
	 */
	void drawGlyphRunAt(Brush2 brush, RectangleF rect);

	void drawGlyphRunRect(Brush2 brush, float x, float y, float width, float height);

	void drawGlyphRunOutlines(Brush2 brush, GraphicsPath path);

	void drawGlyphRunCurve(Brush2 brush, float x, float y, float width, float height,
			float start, float sweep);

	void drawGlyphRunPolygon(Brush2 brush, PointF[] points);

	void drawGlyphRunShape(Brush2 brush, Rectangle rect);

	void fillGlyphRunAt(Brush2 brush, RectangleF rect);

	void fillGlyphRunRect(Brush2 brush, float x, float y, float width, float height);

	/**
	 * The measuring calls return a SizeF. The overloads add an origin, a bounding size or an int
	 * length, each paired with a StringFormat.
	 */
	SizeF createText(String text, Font font);

	SizeF createTextAt(String text, Font font, PointF origin, StringFormat format);

	SizeF createTextFrom(String text, Font font, SizeF size, StringFormat format);

	SizeF createTextWithLength(String text, Font font, int length, StringFormat format);

	/**
	 * Both brush setters take a Matrix. The second adds an int mode whose values this interface
	 * leaves open.
	 */
	void setBrush(Matrix matrix);

	void setBrushWidth(Matrix matrix, int mode);

	void reset();

	/**
	 * setPenStyle and getStrokeStyle share the StrokeStyle type, so a style read through the
	 * getter can later be passed back to this setter.
	 */
	void setPenStyle(StrokeStyle style);

	void setLineWidth(float width);

	StrokeStyle getStrokeStyle();

	void setScale(float scaleX, float scaleY);

	/**
	 * The three positioning calls differ by argument: an integer Rectangle, a float RectangleF, or
	 * separate x and y offsets.
	 */
	void translateBy(Rectangle rect);

	void moveTo(RectangleF rect);

	void translate(float x, float y);
	
	/**
	 * getX and getY return floats, while getWidth and getHeight return ints, so callers that
	 * combine them must convert.
	 */
	RectangleF getCurrentPoint();

	float getX();

	float getY();

	int getWidth();

	void setFlags(int flags);

	int getHeight();

	/**
	 * setOption and toggleOption each pair an int mask with a boolean. Only the implementation
	 * defines what the boolean does.
	 */
	void setOption(int Options, boolean turnOffHintChecks);

	void toggleOption(int hintRequestMask, boolean toggle);
}
