/*
 * Declares the drawing surface that page rendering targets. It draws text with or without a
 * hyperlink URL, images from bytes with an optional hyperlink, and an ImageBase placed with two
 * bounds. It also fills rectangles and draws lines and rectangles in a colour, and it supplies
 * text measurement and a FontResolver context.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.Brush;
import com.aspose.note.internal.drawing.Color;
import com.aspose.note.internal.drawing.ImageBase;
import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;

interface PageCanvas
{
	FontResolver getContext();

	void drawHyperlinkText(String text, TextStyle2 font, Brush brush, PointF position, SizeF size, String url);

	void drawText(String text, TextStyle2 font, Brush brush, PointF position, SizeF size);

	void drawImage(byte[] bytes, Bounds bounds, String hyperlink);

	void drawAttachment(ImageBase shape, Bounds shapeBounds, Bounds imageBounds);

	void fillRect(Color color, float x, float y, float width, float height);

	void drawLine(Color color, float x1, float y1, float x2, float y2);

	void drawRect(Color color, float x1, float y1, float x2, float y2);

	/**
	 * PageDrawingVisitor uses the measured width to advance its x cursor along a line.
	 */
	SizeF measureText(String text, TextStyle2 font);

}
