/*
 * Renders barcode drawing calls as SVG markup written through an XML writer onto a byte stream.
 * The constructor writes the document header, opens the svg root and an outer group, and every
 * drawing call then appends one element inside whatever groups are open. Each non-identity
 * transform call opens one more nested group, counted in groupDepth, and close ends those groups,
 * then the outer group and the root, then flushes. Coordinates pass through formatNumber, and text
 * is emitted as glyph outline paths using a font scaled from 96 dpi to the builder's resolution.
 * Draw only after construction and before close, and close only once.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.imaging.barcode.system.diagnostics.Assert;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.Color;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.Font;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.Point2;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.PointF;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.Rect;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.RectangleF;
import com.belvovio.signature.internal.engine.imaging.barcode.system.drawing.Size;
import com.belvovio.signature.internal.engine.imaging.barcode.system.exceptions.DetectionException;
import com.belvovio.signature.internal.engine.imaging.barcode.system.globalization.CultureInfo2;
import com.belvovio.signature.internal.engine.imaging.barcode.system.io.ByteStream;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.Releasable;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.imaging.barcode.system.runtime.IntBits;
import com.belvovio.signature.internal.engine.imaging.barcode.system.text.Encodings;
import com.belvovio.signature.internal.engine.imaging.barcode.system.text.TextBuilder;
import com.belvovio.signature.internal.engine.imaging.barcode.system.xml.XmlTextWriter;

class SvgCanvas implements Renderer, Releasable {

    // Offsets the value by half a unit before formatting it
    private static String formatNumber(float value) {
        // Every coordinate and size shifts by half a unit here; for example, 10 becomes 10.5
        // before NumberFormatter turns it into text.
        float rounded = IntBits.castToFloat(Double.valueOf(value + 0.5), 14);
        return NumberFormatter.formatNumber(rounded);
    }

    /**
     * Resolution that fonts are assumed to be sized for; scaleForDpi scales only when the canvas
     * resolution differs from it.
     */
    private static final float FONT_DPI = 96;

    // Static Methods
    private static String formatPoints(Point2[] points) {
        // Produces x,y pairs, each followed by a space, with both values passed through
        // formatNumber, ready for a polygon points attribute.
        TextBuilder pb = new TextBuilder();
        for (int i = 0; i < points.length; i++) {
            pb.appendFormat(CultureInfo2.getInvariantCulture(), "{0},{1} ", formatNumber(points[i].getX()),
                    formatNumber(points[i].getY()));
        }
        return pb.toString();
    }

    // Fields
    private final XmlTextWriter svgWriter;
    private Size canvasSize = new Size();

    /**
     * Taken from the builder's resolution; in this class they are used only when scaling fonts.
     */
    private final float dpiX, dpiY;

    @Override
    public void dispose() {
        // Closes only when not yet closed, so calling dispose after close does not hit close's
        // repeated-close exception.
        if (!closed) {
            close();
        }
    }
    /**
     * These hold only the most recent translation and are not summed with earlier ones.
     */
    private float offsetX, offsetY;
    private final int imageQuality;

    @Override
    public void translateTransform(float tx, float ty) {
        // Each call replaces transform rather than composing with it, and writeTransform nests a
        // new group inside any open ones. SVG applies nested translations cumulatively, so
        // translating by (5,0) twice moves later drawing by 10 in total while offsetX holds 5.
        offsetX = tx;
        offsetY = ty;

        transform = SvgTransform.translation(tx, ty);
        writeTransform();
    }
    private SvgTransform transform;

    @Override
    public void rotateTransform(float angle) {
        // Rotates about the origin (0,0), opening another nested group just as a translation does.
        transform = SvgTransform.rotation(angle, 0f, 0f);
        writeTransform();
    }

    @Override
    public float getOffsetY() {
        return offsetY;
    }
    /**
     * Number of transform groups still open; close ends this many elements before ending the outer
     * group and the root.
     */
    private int groupDepth = 0;

    // Properties
    public Size getCanvasSize() {
        return canvasSize;
    }

    @Override
    public int getImageQuality() {
        return imageQuality;
    }
    private boolean closed;

    public SvgCanvas(int w, int h, ByteStream stream, BarCodeBuilder builder) {
        // A builder is required because the resolution and image quality are read from it.
        Assert.isTrue(builder != null);

        dpiX = builder.getResolution().getDpiX();
        dpiY = builder.getResolution().getDpiY();

        // The canvas starts with no transform, so no group is opened until a transform call
        // arrives.
        transform = SvgTransform.identity();
        imageQuality = builder.getImageQuality();
        canvasSize = new Size(w, h);

        svgWriter = new XmlTextWriter(stream, Encodings.getUTF8());
        svgWriter.setFormatting(1);
        svgWriter.writeStartDocument(true);
        svgWriter.writeDocType("svg",
                "-//W3C//DTD SVG 1.1//EN",
                "http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd",
                null);

        // The root svg element and the group below it remain open until close, so every drawn
        // element is written inside them.
        svgWriter.writeStartElement("svg");
        svgWriter.writeAttributeString("xmlns", "http://www.w3.org/2000/svg");
        svgWriter.writeAttributeString("xmlns:xlink", "http://www.w3.org/1999/xlink");
        svgWriter.writeAttributeString("class", "barcode-canvas");
        svgWriter.writeAttributeString("version", "1.1");
        svgWriter.writeAttributeString("style", "shape-rendering:crispEdges;");
        svgWriter.writeStartElement("g");
        svgWriter.writeAttributeString("text-rendering", "geometricPrecision");
    }

    /**
     * A line gets stroke attributes from its style and fill="none", because applyStyle always
     * receives a null brush from this method.
     */
    private void drawLine(float x1, float y1, float x2, float y2, DashedStroke style) {
        svgWriter.writeStartElement("line");
        svgWriter.writeAttributeString("x1", formatNumber(x1));
        svgWriter.writeAttributeString("y1", formatNumber(y1));
        svgWriter.writeAttributeString("x2", formatNumber(x2));
        svgWriter.writeAttributeString("y2", formatNumber(y2));
        applyStyle(style, null);
        svgWriter.writeEndElement();
    }

    private void drawRect(float x, float y, float w, float h, DashedStroke style) {
        drawStyledRect(x, y, w, h, style, null);
    }

    private void drawFilledRect(float x, float y, float w, float h, SvgBrush brush) {
        drawStyledRect(x, y, w, h, null, brush);
    }

    /**
     * Callers supply either a style or a brush. A stroked rectangle gets fill="none" so it is not
     * filled with SVG's default black. A filled rectangle gets no stroke attributes at all.
     */
    private void drawStyledRect(float x, float y, float w, float h, DashedStroke style, SvgBrush brush) {
        svgWriter.writeStartElement("rect");
        svgWriter.writeAttributeString("x", formatNumber(x));
        svgWriter.writeAttributeString("y", formatNumber(y));
        svgWriter.writeAttributeString("width", formatNumber(w));
        svgWriter.writeAttributeString("height", formatNumber(h));
        applyStyle(style, brush);
        svgWriter.writeEndElement();
    }

    private void drawPath(String text, RectangleF bounds, Font font, SvgBrush brush, RenderSettings settings) {
        // Null or empty text writes nothing, not even an empty path element.
        if (StringUtils.isNullOrEmpty(text))
            return;

        Font scaledFont = scaleForDpi(font);
        GlyphPathBuilder glyphPathBuilder = new GlyphPathBuilder(scaledFont, settings);
        // The path is built with the scaled font; when the path comes back empty the element is
        // still written, but without a d attribute.
        String path = glyphPathBuilder.glyphToPath(text, bounds.copy());

        svgWriter.writeStartElement("path");
        if (path.length() > 0) {
            svgWriter.writeAttributeString("d", path);
        }
        svgWriter.writeAttributeString("fill", brush.getColor().getValue());
        if (brush.getColor().hasOpacity()) {
            svgWriter.writeAttributeString("fill-opacity", brush.getColor().getOpacity());
        }
        // Overrides the crispEdges set on the root so that curved glyph outlines are smoothed.
        svgWriter.writeAttributeString("shape-rendering", "geometricPrecision");
        svgWriter.writeEndElement();

        // Only a font created by scaleForDpi is disposed. The caller's font is returned unchanged
        // when no scaling is needed and must stay usable.
        if (font != scaledFont) {
            scaledFont.dispose();
        }
    }

    /**
     * Converts the bounding box to a center and radii: x=0 and w=10 give cx=5 and rx=5, which
     * formatNumber then writes as 5.5.
     */
    private void drawEllipse(float x, float y, float w, float h, SvgBrush brush) {
        svgWriter.writeStartElement("ellipse");
        svgWriter.writeAttributeString("cx", formatNumber(x + w / 2f));
        svgWriter.writeAttributeString("cy", formatNumber(y + h / 2f));
        svgWriter.writeAttributeString("rx", formatNumber(w / 2f));
        svgWriter.writeAttributeString("ry", formatNumber(h / 2f));
        applyStyle(null, brush);
        svgWriter.writeEndElement();
    }

    private void drawPolygon(SvgBrush brush, Point2[] points) {
        svgWriter.writeStartElement("polygon");
        // An empty point array yields a polygon element with no points attribute.
        if (points.length > 0) {
            svgWriter.writeAttributeString("points", formatPoints(points));
        }
        svgWriter.writeAttributeString("fill", brush.getColor().getValue());
        if (brush.getColor().hasOpacity()) {
            svgWriter.writeAttributeString("fill-opacity", brush.getColor().getOpacity());
        }
        svgWriter.writeEndElement();
    }

    private Font scaleForDpi(Font font) {
        // Uses exact float equality with 96 on both axes; any other pair of values produces a new
        // Font.
        boolean no_scaling_needed = (SvgCanvas.FONT_DPI == dpiX && SvgCanvas.FONT_DPI == dpiY);

        if (no_scaling_needed)
            return font;
        else
            return new Font(font.getFontFamily(), font.getSize() * (dpiX / FONT_DPI), font.getStyle(),
                    font.getUnit());
    }

    private void applyStyle(DashedStroke style, SvgBrush brush) {
        if (style != null) {
            // A width of zero, or smaller in magnitude than Float.MIN_VALUE, is treated as 1 so
            // the stroke still appears and the dash lengths are not all zero.
            float width = (MathHelper.abs(style.getWidth()) <= Float.MIN_VALUE) ? 1 : style.getWidth();
            float[] pattern = style.getDashPattern();
            if (pattern != null && pattern.length > 0) {
                // Dash lengths scale with the stroke width: a pattern of [3,1] at width 2 gives
                // "6,2". No dasharray is written for a null or empty pattern.
                TextBuilder dashesBuilder = new TextBuilder(NumberFormatter.formatNumber(pattern[0] * width));
                for (int i = 1; i < pattern.length; i++) {
                    dashesBuilder.append(StringUtils.concat(new Object[]{IntBits.box(Character.valueOf(',')),
                            NumberFormatter.formatNumber(pattern[i] * width)}));
                }
                svgWriter.writeAttributeString("stroke-dasharray", dashesBuilder.toString());
            }

            svgWriter.writeAttributeString("stroke-width", NumberFormatter.formatNumber(width));
            applyPaint(style.getColor(), "stroke", "stroke-opacity");
        }

        // Fill is always written, as "none" when there is no brush, so shapes drawn with only a
        // stroke stay unfilled.
        applyPaint((brush == null) ? null : brush.getColor(), "fill", "fill-opacity");
    }

    private void applyPaint(ColorFormatter color, String colorTag, String opacityTag) {
        if (color == null) {
            svgWriter.writeAttributeString(colorTag, "none");
        } else {
            svgWriter.writeAttributeString(colorTag, color.getValue());
            // Opacity is written only when the color reports it, leaving fully opaque colors with
            // just the color attribute.
            if (color.hasOpacity()) {
                svgWriter.writeAttributeString(opacityTag, color.getOpacity());
            }
        }
    }

    private void writeTransform() {
        // An identity transform opens no group and leaves groupDepth unchanged, so close ends
        // exactly the groups that were opened.
        if (transform.isIdentity())
            return;

        svgWriter.writeStartElement("g");
        svgWriter.writeAttributeString("transform", transform.toSvg());
        groupDepth++;
    }

    @Override
    public void clear(Color drawColor) {
        // Fills a rectangle covering the whole canvas size from (0,0). Because it is written
        // inside the currently open groups, any earlier translation or rotation applies to it too.
        SvgBrush pen = IntBits.tryCast(createBrush(drawColor.copy()),
                SvgBrush.class);
        drawFilledRect(0, 0, getCanvasSize().getWidth(), getCanvasSize().getHeight(), pen);
    }

    @Override
    public Brush createBrush(Color color) {
        // The fill and draw methods cast brushes and pens back to SvgBrush and DashedStroke, so
        // they expect objects made by this method and by createPen.
        return new SvgBrush(color.copy());
    }

    @Override
    public Pen createPen(Color drawColor, float lineWeight) {
        return new DashedStroke(drawColor, lineWeight);
    }

    @Override
    public void fillPolygon(Brush colorPen, Point2[] points) {
        drawPolygon(IntBits.tryCast(colorPen, SvgBrush.class), points);
    }

    @Override
    public void fillRectangle(Brush colorPen, RectangleF rectangle) {
        SvgBrush pen = IntBits.tryCast(colorPen, SvgBrush.class);
        drawFilledRect(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                rectangle.getHeight(), pen);
    }

    @Override
    public void fillRectangle(Brush colorPen, Rect rectangle) {
        SvgBrush pen = IntBits.tryCast(colorPen, SvgBrush.class);
        drawFilledRect(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                rectangle.getHeight(), pen);
    }

    @Override
    public void drawRectangle(Pen pen, RectangleF rectangle) {
        DashedStroke stroke = IntBits.tryCast(pen, DashedStroke.class);
        drawRect(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                rectangle.getHeight(), stroke);
    }

    @Override
    public void drawRectangle(Pen pen, Rect rectangle) {
        DashedStroke stroke = IntBits.tryCast(pen, DashedStroke.class);
        drawRect(rectangle.getX(), rectangle.getY(), rectangle.getWidth(),
                rectangle.getHeight(), stroke);
    }

    @Override
    public void fillEllipse(Brush colorPen, RectangleF rectangle) {
        SvgBrush pen = IntBits.tryCast(colorPen, SvgBrush.class);
        drawEllipse(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), pen);
    }

    @Override
    public void drawLine(Pen pen, PointF point1, PointF point2) {
        DashedStroke stroke = IntBits.tryCast(pen, DashedStroke.class);
        drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY(), stroke);
    }

    @Override
    public void drawLine(Pen pen, Point2 point1, Point2 point2) {
        DashedStroke stroke = IntBits.tryCast(pen, DashedStroke.class);
        drawLine(point1.getX(), point1.getY(), point2.getX(), point2.getY(), stroke);
    }

    @Override
    public void drawString(String text, Font drawFont, Brush drawBrush, PointF point) {
        drawString(text, drawFont, drawBrush, point.getX(), point.getY());
    }

    @Override
    public void drawString(String text, Font drawFont, Brush drawBrush, float x, float y) {
        // Text drawn at a point is laid out in a 10000 by 10000 box starting at (x,y), which
        // leaves the text practically unbounded.
        drawString(text, drawFont, drawBrush,
                new RectangleF(x, y, 10000, 10000).copy(), new RenderSettings());
    }

    @Override
    public void drawString(String text, Font drawFont, Brush drawBrush, RectangleF rectangle) {
        drawString(text, drawFont, drawBrush, rectangle.copy(), new RenderSettings());
    }

    public void drawString(String text, Font drawFont, Brush drawBrush, RectangleF bounds, RenderSettings settings) {
        SvgBrush pen = IntBits.tryCast(drawBrush, SvgBrush.class);
        drawPath(text, bounds.copy(), drawFont, pen, settings);
    }

    public void close() {
        if (closed) {
            // A second close throws; use dispose for a cleanup that may run after an explicit
            // close.
            throw new DetectionException("Svg canvas is already closed");
        }

        // Set before any writing, so if a write below fails, a later dispose will not try to close
        // again.
        closed = true;

        // Nested transform groups are ended first, then the outer group and the svg root,
        // reversing the order in which they were opened.
        for (int i = 0; i < groupDepth; i++) {
            svgWriter.writeEndElement();
        }

        svgWriter.writeEndElement();
        svgWriter.writeEndElement();
        // Only flushes; the stream itself is left open for its owner.
        svgWriter.flush();
    }
}
