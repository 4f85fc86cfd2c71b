package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.StrokeStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.StyleHolder;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;
import com.belvovio.signature.internal.c.a.s.i.geom.ShapeUtil;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.engine.runtime.imaging.logging.Log;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.c.a.s.i.metafile2.EmfMetafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafile2.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile2.WmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.core.engine.runtime.imaging.pixelformat.RenderHintKeys;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.TabWidthCalculator;
import com.belvovio.signature.internal.composite.CompositeController;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;
import com.belvovio.signature.internal.text.layout2.TextElement;
import com.belvovio.signature.internal.core.engine.runtime.imaging.util.Holder;
import com.belvovio.signature.internal.core.engine.runtime.ms.System.DoubleUtils;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A class that provides methods for drawing images, text and filling shapes.
 */
class ImageGraphics extends GraphicsRenderer {
    Graphics2D graphics;
    private int compositeMode = 0;
    private Integer interpolationState = 3;
    Integer interpolationMode = 3;
    private CompositeController stateSaver;
    private int antialiasing = 0;
    private int textQuality = 4;
    private int textRenderMode;
    ImageSaver image;
    private float resolutionX;
    private float resolutionY;
    Matrix currentMatrix;
    private int lineWidth = 1;
    private float pageScale = 1f;
    private AffineTransform userTransform = new AffineTransform();
    Rectangle imageBounds;
    private PointInt origin = new PointInt(0, 0);
    private StrokeStyle stateStack = null;
    @Deprecated
    private ShapeRenderer shapeRenderer = new ShapeRenderer(this);
    private PathDrawer pathRenderer = new PathDrawer(this);
    private ImageRenderer imageRenderer = new ImageRenderer(this);
    private static int unboundedSize = Integer.MAX_VALUE;

    ImageGraphics(ImageSaver image) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }
        if (image.hasAlphaFormat(image.getPixelFormat()))
            throw new RuntimeException("Cannot create graphic object from indexed image format");
        this.graphics = (Graphics2D) image.getFrames().getActiveFrame().getImage().getGraphics();
        this.image = image;

        setCurrentMatrix(new Matrix());
        getGraphics2().setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_QUALITY);

        setInterpolation(3);
        setTextRenderMode(0);
        setAntialiasing(3);
        setTextQuality(4);

        resolutionX = image.getDpiX();
        resolutionY = image.getDpiY();
        imageBounds = new Rectangle(this.image.getWidth8(), this.image.getHeight8());
        stateSaver = new CompositeController(this);

        graphics.setRenderingHint(RenderHintKeys.ownerHint, this);
        graphics.setRenderingHint(RenderHintKeys.resolutionXHint, resolutionX);
        graphics.setRenderingHint(RenderHintKeys.resolutionYHint, resolutionY);
    }

    Matrix getCurrentMatrix() {
        return currentMatrix;
    }

    private void setCurrentMatrix(Matrix matrix) {
        currentMatrix = matrix;
    }

    @Override
    public Graphics2D getGraphics2() {
        return graphics;
    }

    boolean isSupportedMode() {
        return getFillRule() != 4 && getFillRule() != 2;
    }

    @Override
    public void dispose() {
        getGraphics2().dispose();
    }


    @Override
    public void applyOptions(ArgbColor color) {
        int oldAlign = getTextAlign();

        try {
            if (ImageSaver.isCanonicalFormat(image.getNativePixelFormat())) {
                // need to calculate rgb value based on alpha channel
                if ((color.getAlpha() & 0xFF) < 0xFF) {
                    int alpha = color.getAlpha() & 0xFF;
                    double coeffcient = 255.0 / alpha;
                    color = ArgbColor.fromArgbParts(alpha,
                            (int) (Math.round((color.getRed() & 0xFF) / coeffcient) * coeffcient),
                            (int) (Math.round((color.getGreen() & 0xFF) / coeffcient) * coeffcient),
                            (int) (Math.round((color.getBlue() & 0xFF) / coeffcient) * coeffcient)
                    );
                    setTextAlign(1);
                }
            }

            Shape oldClip = getGraphics2().getClip();
            getGraphics2().setClip(null);
            Area fillArea = new Area(oldClip == null ? new Canvas().getArea() : oldClip);

            Paint oldPaint = getGraphics2().getPaint();
            try {
                getGraphics2().setPaint(color.toColor());
                getGraphics2().fill(fillArea);
            } finally {
                getGraphics2().setPaint(oldPaint);
                getGraphics2().setClip(oldClip);
            }
        } finally {
            setTextAlign(oldAlign);
        }
    }

    @Override
    public void drawCurve(Pen pen, FloatRectangle rectangle, float start, float sweep) {
        drawCurve(pen, rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), start, sweep);
    }

    @Override
    public void drawCurve(Pen pen, float leftPath, float topPath, float widthPath, float heightPath, float start,
                          float sweep) {
        DrawingPath path = new DrawingPath();
        path.appendArc(leftPath, topPath, widthPath, heightPath, start, sweep);
        drawPath(pen, path);
    }

    @Override
    public void drawPolygon(Pen pen, PointF[] points) {
        DrawingPath path = new DrawingPath();
        path.appendCubicPoints(points);
        drawPath(pen, path);
    }

    @Override
    public void drawPolygonAlpha(Pen pen, PointF[] points, float tension, int fillMode) {
        DrawingPath drawingPath = new DrawingPath(fillMode);
        drawingPath.appendSplinePoints(points, tension);
        drawPath(pen, drawingPath);
    }

    @Override
    public void drawLines(Pen pen, PointInt[] points) {
        drawLines(pen, points, 0.5f);
    }

    public void drawLines(Pen pen, PointInt[] points, float extent) {
        if (points == null) {
            throw new ArgumentNullException2("Value 'points' cannot be null");
        }
        drawLineSegments(pen, points, 0, points.length - 1, extent);
    }

    public void drawLineSegments(Pen pen, PointInt[] points, int startIndex, int endIndex, float extent) {
        DrawingPath drawingPath = new DrawingPath();
        drawingPath.appendSplineSegments(points, startIndex, endIndex, extent);

        drawPath(pen, drawingPath);
    }

    @Override
    public void drawPolygonScaled(Pen pen, PointF[] points, int startIndex, int endIndex, float extent) {
        DrawingPath drawingPath = new DrawingPath();
        drawingPath.appendSplineSegments(points, startIndex, endIndex, extent);
        drawPath(pen, drawingPath);
    }

    @Override
    public void drawEllipse(Pen pen, FloatRectangle rect) {
        drawEllipse(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void drawEllipse(Pen pen, float x, float y, float width, float height) {
        DrawingPath drawingPath = new DrawingPath();
        drawingPath.appendEllipse(x, y, width, height);
        pathRenderer.drawPath(pen, drawingPath);
    }

    @Override
    public void drawLineOnto(ImageSaver image, PointInt location) {
        imageRenderer.drawImageAt(image, location);
    }

    @Override
    public void drawPolygonOnto(ImageSaver image, PointF location) {
        imageRenderer.drawImageAtPoint(image, location);
    }

    @Override
    public void drawRectangleOnto(ImageSaver image, FloatRectangle location) {
        imageRenderer.drawImageInRect(image, location);
    }

    @Override
    public void drawPointOnto(ImageSaver image, int x, int y) {
        imageRenderer.drawImageAt(image, x, y);
    }

    @Override
    public void drawImageBetween(ImageSaver image, IntRectangle sourceRect, IntRectangle destRect, int wrapMode) {
        imageRenderer.drawImageBetween(image, sourceRect, destRect, wrapMode);
    }

    @Override
    public void drawImageBetween(ImageSaver image, FloatRectangle sourceRect, FloatRectangle destRect, int wrapMode) {
        imageRenderer.drawImageBetween(image, sourceRect, destRect, wrapMode);
    }

    @Override
    public void drawImageMapped(ImageSaver image, PointF[] destPoints, FloatRectangle srcRect, int sourceUnit) {
        imageRenderer.drawImageMapped(image, destPoints, srcRect, sourceUnit);
    }

    @Override
    public void drawImageInBounds(ImageSaver image, int x, int y, int width, int height) {
        imageRenderer.drawImageInBounds(image, x, y, width, height);
    }

    @Override
    public void drawImageMapped(ImageSaver image, PointF[] destPoints, FloatRectangle srcRect, int sourceUnit,
                                FrameData frameData) {
        imageRenderer.drawImageMapped(image, destPoints, srcRect, sourceUnit, frameData);
    }

    @Override
    public void drawImagePortion(ImageSaver image, IntRectangle destRect, int x1, int y1, int x2, int y2, int unit, FrameData frameData) {
        imageRenderer.drawImagePortion(image, destRect, x1, y1, x2, y2, unit, frameData);
    }

    @Override
    public void drawWithTransform(ImageSaver image, Matrix matrix) {
        imageRenderer.drawWithTransform(image, matrix, false);
    }

    @Override
    public void drawImageAt(ImageSaver image, int leftImage, int topImage) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }
        drawImageInBounds(image, leftImage, topImage, image.getWidth8(), image.getHeight8());
    }

    @Override
    public void drawLine(Pen pen, int x1, int y1, int x2, int y2) {
        drawLine(pen, (float) x1, (float) y1, (float) x2, (float) y2);
    }

    @Override
    public void drawLine(Pen pen, float x1, float y1, float x2, float y2) {
        if (x1 == x2 && y1 == y2) {
            return;
        }
        DrawingPath drawingPath = new DrawingPath();
        drawingPath.appendLine(x1, y1, x2, y2);
        drawPath(pen, drawingPath);
    }

    @Override
    public void drawPolyline(Pen pen, PointF[] points) {
        DrawingPath path = new DrawingPath();
        path.appendPolyline(points);
        pathRenderer.drawPath(pen, path);
    }

    Matrix getDeviceMatrix() {
        Matrix state = getMatrixState();
        if (Math.abs(ImageMath.scaleFloat(2, getCompositeMode(), getMiterLimit()) - 1) > 0.001
                && !ImageMath.isUnit(getCompositeMode())) {
            float widthCoeff = ImageMath.scaleFloat(2, getCompositeMode(), getLineWidth());
            float heightCoeff = ImageMath.scaleFloat(2, getCompositeMode(), getMiterLimit());
            Matrix drawMatrix = new Matrix(widthCoeff, 0, 0, heightCoeff, 0, 0);
            multiplyTransform(drawMatrix, 1);
        }

        return state;
    }

    @Override
    public void drawPath(Pen pen, DrawingPath path) {
        pathRenderer.drawPath(pen, path);
    }

    @Override
    public void drawPie(Pen pen, FloatRectangle rect, float startAngle, float sweepAngle) {
        drawPie(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    public void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        DrawingPath path = new DrawingPath();
        path.appendPie(x, y, width, height, startAngle, sweepAngle);
        drawPath(pen, path);
    }

    @Override
    public void drawRectangle(Pen pen, float x, float y, float width, float height) {
        DrawingPath drawingPath = new DrawingPath();
        drawingPath.appendRect(x, y, width, height);
        pathRenderer.drawPath(pen, drawingPath);
    }

    @Override
    public void drawRectangles(Pen pen, FloatRectangle[] rects) {
        for (FloatRectangle rect : rects) {
            drawRectangle(pen, rect.getLeft(), rect.getTop(), rect.getWidth(), rect.getHeight());
        }
    }

    @Override
    public void drawText(String string, FontSpec font, TransformedPaint brush, FloatRectangle rect) {
        drawText(string, font, brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), null);
    }

    @Override
    public void drawText(String string, FontSpec font, TransformedPaint brush, PointF point) {
        drawText(string, font, brush, point.getX(), point.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
    }

    @Override
    public void drawText(String string, FontSpec font, TransformedPaint brush, PointF point, StringFormat stringFormat) {
        drawText(string, font, brush, point.getX(), point.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, stringFormat);
    }

    @Override
    public void drawText(String string, FontSpec font, TransformedPaint brush, FloatRectangle layoutRect, StringFormat stringFormat) {
        drawText(string, font, brush, layoutRect.getX(), layoutRect.getY(), layoutRect.getWidth(), layoutRect.getHeight(), stringFormat);
    }

    @Override
    public void drawText(String string, FontSpec font, TransformedPaint brush, float x, float y, StringFormat stringFormat) {
        drawText(string, font, brush, x, y, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, stringFormat);
    }

    private void drawText(String string, FontSpec font, TransformedPaint brush, float x, float y, float width, float height, StringFormat stringFormat) {
        if (brush == null) {
            throw new ArgumentNullException2("brush");
        }
        if (font == null) {
            throw new ArgumentNullException2("font");
        }
        FontSpec origFont = font;
        if (stringFormat != null) {
            Holder<FontSpec> fontHolder = new Holder<FontSpec>(font);
            string = substituteDigits(string, stringFormat, fontHolder);
            font = fontHolder.value;
        }

        string = FontHelper.replaceEllipsis(font,
                FontHelper.encodeSymbolText(font.getName(), string));

        FontSpec fontToUse = FontHelper.findFallbackFont(font, string);

        String fontName = fontToUse.getName();
        // apply Times New Roman to all fonts with certain names
        fontToUse = mapToTimesNewRoman(fontToUse);

        // look for a fallback again if the mapped font has another name
        if (!fontName.equalsIgnoreCase(fontToUse.getName()))
            fontToUse = FontHelper.findFallbackFontFrom(fontToUse, string, 1);

        // remove null characters
        string = removeNulls(string);

        // collapse doubled combining marks
        string = stripCombiningMarks(string);

        FontSpec tabFont = TabWidthCalculator.resolveTabFont(fontToUse, stringFormat, getCapStyle());
        boolean needToRestoreArialAntialiasing = disableArialAntialiasing(tabFont, stringFormat, getCapStyle());

        if (string.contains("\t") && stringFormat == null) {
            stringFormat = (StringFormat) StringFormat.getGenericDefault().deepClone();
            stringFormat.setTabStops(0, TabWidthCalculator.computeTabWidth(this, tabFont));
        }
        drawTextRuns(string, tabFont, origFont, brush, x, y, width, height, stringFormat);

        if (needToRestoreArialAntialiasing) {
            setTextRenderMode(getCapStyle()); // restore antialiasing render
        }
    }

    private void drawTextRuns(String string, FontSpec font, FontSpec origFont, TransformedPaint brush, float x, float y, float width, float height, StringFormat stringFormat) {
        if (width == 0) {
            width = Float.POSITIVE_INFINITY;
        }
        float calcX = x;
        float calcY = y;
        float calcWidth = width;
        float calcHeight = height;

        if (stringFormat != null && stringFormat.getLineAlignment() != 0) {
            SizeF size = measureText(string, font, stringFormat,
                    stringFormat.isDirectionVertical() ? unboundedSize : width,
                    stringFormat.isDirectionVertical() ? height : unboundedSize, null);
            float layoutWidth = width;
            float layoutHeight = height;
            if (DoubleUtils.isInfinite(width)) {
                layoutWidth = layoutHeight = 0;
            }
            float emptyHeight = stringFormat.isDirectionVertical() ? layoutWidth - size.getWidth() : layoutHeight - size.getHeight();

            emptyHeight = stringFormat.getLineAlignment() == 1 ? emptyHeight / 2 : emptyHeight;
            if (stringFormat.isDirectionVertical()) {
                if (!stringFormat.isDirectionRightToLeft()
                        || stringFormat.getLineAlignment() != 2) {
                    x += emptyHeight;
                }
                if (!DoubleUtils.isInfinite(width)) {
                    width -= emptyHeight;
                }
            } else {
                y += emptyHeight;
                if (!DoubleUtils.isInfinite(height)) {
                    height -= emptyHeight;
                }
            }
        }

        Paint oldPaint = getGraphics2().getPaint();
        AffineTransform oldTransform = getGraphics2().getTransform();
        try {
            getGraphics2().setPaint(brush);
            getGraphics2().setTransform(getCurrentTransform());

            boolean localNoClip = DoubleUtils.isInfinite(width) || (stringFormat != null && stringFormat.isNoClip());
            Shape oldClip = null;
            if (!localNoClip && width != 0 && height != 0) {
                oldClip = getGraphics2().getClip();
                getGraphics2().clip(new Rectangle2D.Float(calcX, calcY, calcWidth, calcHeight));
            }

            try {
                FontSpec deviceFont = TabWidthCalculator.toDeviceFont(this, font);
                FontSpec deviceOrigFont = origFont == null ? origFont : TabWidthCalculator.toDeviceFont(this, origFont);
                TextBlockLayout block = new TextBlockLayout(this, string, deviceFont,
                        deviceOrigFont,
                        getGraphics2().getFontRenderContext(),
                        stringFormat, width, height, false);

                getGraphics2().transform(block.getTransform());

                TextElement element = block.nextElement();
                while (element != null) {
                    AffineTransform affineTransform = getGraphics2().getTransform();
                    Matrix mv = new Matrix();
                    mv.concatenate(Matrix.wrap(affineTransform));
                    final float deltaX;
                    float intoLeft = 0;
                    if (deviceFont.isItalic3() && FontSpec.toFont(deviceFont).getItalicAngle() == 0) {

                        // emulate italics by shearing
                        mv.toAffineTransform().concatenate(AffineTransform.getShearInstance(-0.17, 0.0));
                        getGraphics2().setTransform(mv.toAffineTransform());

                        DrawingPath path = new DrawingPath();
                        SizeF textSize = measureText(string, deviceFont, new PointF(x, y), stringFormat).copy();
                        path.appendRect(x, y, textSize.getWidth(), textSize.getHeight());
                        path.transform(Matrix.wrap(AffineTransform.getShearInstance(-0.17, 0.0)));

                        // shift back by the shear offset at the ascent
                        FontMetrics metrics = getGraphics2().getFontMetrics(FontSpec.toFont(deviceFont));
                        deltaX = path.getPointCount() > 0
                                ? x - (path.getPoints()[0].getX()
                                + (path.getCurrentPoint().getX() - path.getPoints()[0].getX())
                                * metrics.getAscent()
                                / metrics.getHeight())
                                : 0;
                    } else {
                        deltaX = intoLeft;
                    }

                    if (brush instanceof TextureBrush2) {
                        ((TextureBrush2) brush).saveState(this);
                        try {
                            element.draw(this, x + deltaX, y);
                        } finally {
                            ((TextureBrush2) brush).restoreState(this);
                        }
                    } else {
                        element.draw(this, x + deltaX, y);
                    }

                    getGraphics2().setTransform(affineTransform);
                    element = block.nextElement();
                }
            } finally {
                if (!localNoClip && width != 0 && height != 0) {
                    getGraphics2().setTransform(getCurrentTransform());
                    getGraphics2().setClip(oldClip);
                }
            }
        } finally {
            getGraphics2().setTransform(oldTransform);

            getGraphics2().setPaint(oldPaint);
        }
    }

    private void collectNumberMatches(String string, Holder<List<String>> numbers, Holder<List<Integer>> indexes) {
        Pattern p = Pattern.compile("((-|\\+:?)?[0-9]+((,|\\.:?)[0-9]+:?)?)",
                Pattern.UNIX_LINES | Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL
                        | Pattern.UNICODE_CASE | Pattern.CANON_EQ);
        Matcher matcher = p.matcher(string);
        matcher.reset();

        while (matcher.find()) {
            numbers.value.add(matcher.group(1));
            indexes.value.add(matcher.start(1));
        }
    }

    private String substituteDigits(String string, StringFormat stringFormat, Holder<FontSpec> font) {
        // substitute numbers if needed
        int lcid = stringFormat.getDigitSubstitution();
        String res = string;
        if (lcid > 0 && (stringFormat.getTrimming() == 3 || stringFormat.getTrimming() == 2)) {
            Culture ci = new Culture(lcid);
            if (ci.getName().endsWith("IN"))
                if (stringFormat.getTrimming() == 2)
                    ci = new Culture("en-IN");
                else
                    ci = new Culture("mr-IN");
            Holder<List<String>> matches = new Holder<List<String>>(new ArrayList<String>());
            Holder<List<Integer>> indexes = new Holder<List<Integer>>(new ArrayList<Integer>());
            collectNumberMatches(res, matches, indexes);
            // groups of numbers separated by whitespace only are substituted together
            List<int[]> squares = new ArrayList<int[]>();
            if (ci.getName().startsWith("ar")) {
                int begin = 0;
                int end = begin;
                for (int i = 0; i < indexes.value.size() - 1; i++) {
                    // separated by whitespaces characters only
                    String t = res.substring(indexes.value.get(i) + matches.value.get(i).length(), indexes.value.get(i + 1));
                    String[] parts = t.split("[\\s]+");
                    if (parts.length == 1 && parts[0].length() > 0 || parts.length > 1) {
                        squares.add(new int[]{begin, end});
                        begin = i + 1;
                    }
                    end = i + 1;
                }
                squares.add(new int[]{begin, end});
            }
            if (ci.getName().startsWith("ar")) {
                // NOTE it MUST go after language checking (locale swapping if needed)
                ci.getNumberFormat().setLcid(lcid);
                //substituting
                for (int[] sq : squares) {
                    String t = "";
                    for (int i = 0; i <= sq[1] - sq[0]; i++) {
                        String replacement = matches.value.get(sq[1] - i).replaceFirst("[\\.,]", ci.getNumberFormat().getDecimalSeparator());
                        // map the ASCII digits to the culture's digits
                        for (int j = 0; j < 10; j++)
                            replacement = replacement.replaceAll(new Integer(j).toString(), ci.getNumberFormat().getDigits()[j]);
                        // fix place of the sign character if found
                        if (sq[1] > sq[0]) {
                            if (replacement.startsWith("+") || replacement.startsWith("-"))
                                replacement = replacement.substring(1) + replacement.charAt(0);
                        }
                        // concat into buffer
                        t += replacement;
                        if (i < sq[1] - sq[0])
                            t += res.substring(indexes.value.get(sq[1] - i - 1) + matches.value.get(sq[1] - i - 1).length(), indexes.value.get(sq[1] - i));
                    }
                    // insert into result string
                    res = res.substring(0, indexes.value.get(sq[0])) + t + res.substring(indexes.value.get(sq[1]) + matches.value.get(sq[1]).length());
                }
            }
            else {
                // just do simple number substitution
                for (int i = 0; i < matches.value.size(); i++) {
                    String replacement = matches.value.get(i).replaceFirst("[\\.,]", ci.getNumberFormat().getDecimalSeparator());
                    for (int j = 0; j < 10; j++)
                        replacement = replacement.replaceAll(new Integer(j).toString(), ci.getNumberFormat().getDigits()[j]);
                    res = res.substring(0, indexes.value.get(i)) + replacement
                            + res.substring(indexes.value.get(i) + matches.value.get(i).length());
                }
            }

        }

        return res;
    }

    private String stripCombiningMarks(String string) {
        String res = string;
        String[] delete = {null, null, null, null};
        delete[0] = "\u0483\u0483";
        delete[1] = "\u0484\u0484";
        delete[2] = "\u0485\u0485";
        delete[3] = "\u0486\u0486";
        for (String s : delete) {
            do {
                String temp = res;
                res = temp.replaceAll(s, s.substring(1));
                if (res.length() == temp.length())
                    break;
            } while (true);
        }

        return res;
    }

    private boolean disableArialAntialiasing(final FontSpec font, final StringFormat stringFormat, final int textRenderMode) {
        if (font.getName().equalsIgnoreCase("Arial")
                && !(stringFormat != null && stringFormat.isGenericTypographicSet())) {
            switch (textRenderMode) {
                case 2: {
                    if (font.getStyle() != 0) {
                        final RenderingHints renderingHints = getGraphics2().getRenderingHints();
                        renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                        getGraphics2().setRenderingHints(renderingHints);
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    private void pushState(StrokeStyle state) {
        state.setParent(stateStack);
        stateStack = state;
    }

    private StrokeStyle popState() {
        StrokeStyle res = stateStack;
        stateStack = stateStack.getParent();
        return res;
    }

    private boolean containsState(StrokeStyle state) {
        StrokeStyle c = stateStack;
        while (c != null) {
            if (c == state) return true;
            c = c.getParent();
        }

        return false;
    }

    private static String removeNulls(String string) {
        return string.replaceAll("\u0000", "");
    }

    @Override
    public void restoreState(StyleHolder graphState) {
        if (graphState == null) {
            throw new ArgumentNullException2("Value of 'container' cannot be null");
        }
        restoreStateTo(graphState.getStyle());
    }

    @Override
    public StyleHolder getClipPath() {
        return new StyleHolder(pushNewState(Matrix.IDENTITY, true));
    }

    @Override
    public StyleHolder createState(FloatRectangle destRect, FloatRectangle srcRect, int srcUnit) {
        Matrix m = new Matrix(srcRect.copy(),
                new PointF[]{
                        new PointF(destRect.getX(), destRect.getY()),
                        new PointF(destRect.getX() + destRect.getWidth(), destRect.getY()),
                        new PointF(destRect.getX(), destRect.getY() + destRect.getHeight())
                });

        float scale = (float) ImageMath.scale(2, srcUnit, ImageMath.scale(getCompositeMode(), 2, 1.0));
        m.scale(scale, scale);
        return new StyleHolder(pushNewState(m, true));
    }

    private StrokeStyle pushNewState(Matrix matrix, boolean saveClipping) {
        StrokeStyle state = new StrokeStyle(this, matrix, saveClipping);
        pushState(state);
        return state;
    }



    @Override
    public StrokeStyle getRegionState() {
        return pushNewState(Matrix.IDENTITY, false);
    }

    @Override
    public void restoreStateTo(StrokeStyle state) {
        if (!containsState(state)) {
            return;
        }

        StrokeStyle c = popState();
        while (c != state) {
            c = popState();
        }
        state.copyTo(this);
    }

    @Override
    public void fillClosedCurve(TransformedPaint brush, PointF[] points, int fillMode, float tension) {
        DrawingPath drawingPath = new DrawingPath(fillMode);
        drawingPath.appendSplinePoints(points, tension);
        fillPath(brush, drawingPath);
    }

    @Override
    public void fillEllipse(TransformedPaint brush, FloatRectangle rect) {
        fillEllipse(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void fillEllipse(TransformedPaint brush, float x, float y, float width, float height) {
        Ellipse2D ellipse = new Ellipse2D.Float(x, y, width, height);
        shapeRenderer.paint(brush, ellipse);
    }

    @Override
    public void fillPath(TransformedPaint brush, DrawingPath path) {
        shapeRenderer.paintPath(brush, path);
    }

    @Override
    public void fillPie(TransformedPaint brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        DrawingPath drawingPath = new DrawingPath();
        drawingPath.appendPie(x, y, width, height, startAngle, sweepAngle);
        fillPath(brush, drawingPath);
    }

    @Override
    public void fillPolygon(TransformedPaint brush, PointF[] points) {
        fillPolygon(brush, points, 0);
    }

    public void fillPolygon(TransformedPaint brush, PointF[] points, int fillMode) {
        DrawingPath drawingPath = new DrawingPath(fillMode);
        drawingPath.appendPolyline(points);
        drawingPath.closeOpenSubpath();
        fillPath(brush, drawingPath);
    }

    @Override
    public void fillRectangle(TransformedPaint brush, FloatRectangle rect) {
        fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRectangle(TransformedPaint brush, IntRectangle rect) {
        fillRectangle(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void fillRectangle(TransformedPaint brush, int x, int y, int width, int height) {
        fillRectangle(brush, (float) x, (float) y, (float) width, (float) height);
    }

    @Override
    public void fillRectangle(TransformedPaint brush, float x, float y, float width, float height) {
        // a clamped texture brush gets its transform back after painting
        if (brush instanceof TextureBrush2 && ((TextureBrush2) brush).getWrapMode() == 4) {
            Matrix brushTransform = ((TextureBrush2) brush).getTransform();
            try {
                shapeRenderer.paint(brush, new Rectangle2D.Float(x, y, width, height));
            } finally {
                ((TextureBrush2) brush).setTransform(brushTransform);
            }
        } else {
            shapeRenderer.paint(brush, new Rectangle2D.Float(x, y, width, height));
        }
    }

    @Override
    public void fillRectangles(TransformedPaint brush, FloatRectangle[] rects) {
        if (rects == null) {
            throw new ArgumentNullException2("Value of 'rects' cannot be null");
        }
        if (rects.length == 0) {
            throw new ArgumentException2("Value of 'rects' cannot be empty");
        }
        for (FloatRectangle rect : rects) {
            DrawingPath path = new DrawingPath();
            path.appendRectInBounds(rect);
            shapeRenderer.paint(brush, path.getShapePath());
        }
    }

    @Override
    public void fillRegion(TransformedPaint brush, Canvas region) {
        shapeRenderer.paint(brush, region);
    }

    @Override
    public SizeF measureText(String string, FontSpec font) {
        return measureText(string, font, (StringFormat) null, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, (int[]) null);
    }

    @Override
    public SizeF measureText(String string, FontSpec font, SizeF layoutArea, StringFormat stringFormat) {
        return measureText(string, font, stringFormat, layoutArea.getWidth(), layoutArea.getHeight(), null);
    }

    @Override
    public SizeF measureText(String string, FontSpec font, int width, StringFormat stringFormat) {
        return measureText(string, font, stringFormat, width, unboundedSize, null);
    }

    @Override
    public SizeF measureText(String string, FontSpec font, PointF point, StringFormat stringFormat) {
        return measureText(string, font, stringFormat, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
    }

    private SizeF measureText(String string, FontSpec font, StringFormat stringFormat, float currentBoxWidth, float currentBoxHeight, int[] fittedLines) {
        // if string is empty or null returning empty Size
        if (string == null || string.isEmpty()) {
            return SizeF.EMPTY.copy();
        }
        if (font == null) {
            throw new ArgumentNullException2("font");
        }
        FontSpec origFont = font;

        if (currentBoxWidth <= 0) {
            currentBoxWidth = unboundedSize;
        }
        if (currentBoxHeight <= 0) {
            currentBoxHeight = unboundedSize;
        }

        if (fittedLines != null) {
            fittedLines[0] = 0;
            fittedLines[1] = 0;
        }

        int textRenderMode = getCapStyle();
        try {
            string = FontHelper.replaceEllipsis(font,
                    FontHelper.encodeSymbolText(font.getName(), string)
            );

            FontSpec intermediate = FontHelper.findFallbackFont(font, string);

            String fontName = intermediate.getName();
            // apply Times New Roman to all fonts with certain names
            intermediate = mapToTimesNewRoman(intermediate);

            // look for a fallback again if the mapped font has another name
            if (!fontName.equalsIgnoreCase(intermediate.getName()))
                intermediate = FontHelper.findFallbackFontFrom(intermediate, string, 1);

            // remove null characters
            string = removeNulls(string);

            // collapse doubled combining marks
            string = stripCombiningMarks(string);
            FontSpec deviceFont = TabWidthCalculator.toDeviceFont(this, intermediate);
            FontSpec deviceOrigFont = TabWidthCalculator.toDeviceFont(this, origFont);

            deviceFont = TabWidthCalculator.resolveTabFont(deviceFont, stringFormat, getCapStyle());

            TextBlockLayout metrics = new TextBlockLayout(this,
                    string,
                    deviceFont,
                    deviceOrigFont,
                    getGraphics2().getFontRenderContext(),
                    stringFormat,
                    currentBoxWidth, currentBoxHeight, true);

            int fittedChars = metrics.getSegmentIndex();
            float textWidth = metrics.getTotalWidth();
            float textHeight = metrics.getExtent();

            // vertical text swaps the extents
            if (stringFormat != null && stringFormat.isDirectionVertical()) {
                float swap = textHeight;
                textHeight = textWidth;
                textWidth = swap;
            }

            if (fittedLines != null) {
                fittedLines[0] = fittedChars;
                fittedLines[1] = metrics.getPosition();
            }

            if (stringFormat == null || !stringFormat.isNoClip()) {
                if (textWidth > currentBoxWidth) {
                    textWidth = currentBoxWidth;
                }
                if (textHeight > currentBoxHeight) {
                    textHeight = currentBoxHeight;
                }
            }

            return new SizeF(textWidth, textHeight);
        } finally {
            setTextRenderMode(textRenderMode);
        }
    }

    private static FontSpec mapToTimesNewRoman(final FontSpec font) {
        if (TabWidthCalculator.needsTimesNewRoman(font)) {
            final FontSpec newFont = new FontSpec("Times New Roman", font.getSize(), font.getStyle(), font.getUnit(),
                    font.getCharSet(), font.isVertical());
            return newFont;
        }
        return font;
    }


    @Override
    public void applyMatrix(Matrix transform) {
        multiplyTransform(transform, 0);
    }

    @Override
    public void multiplyTransform(Matrix matrix, int order) {
        if (matrix == null) {
            throw new ArgumentNullException2("Value of 'matrix' cannot be null");
        }
        if (!matrix.isInvertible()) {
            throw new ArgumentException2("Value of 'matrix' is invalid");
        }
        applyTransform(matrix.toAffineTransform(), order);
        // Applies transformation to axis
        userTransform = toAffine(getMatrixState());
    }

    @Override
    public void resetTransform() {
        userTransform = new AffineTransform();
        applyClip(null);
    }

    @Override
    public void resetMatrix() {
        getCurrentMatrix().setIdentity();
        userTransform = new AffineTransform();

    }

    @Override
    public void rotate(float angle, int order) {
        applyTransform(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
        // Applies transformation to axis
        userTransform = toAffine(getMatrixState());
    }

    @Override
    public void scale(float scaleX, float scaleY) {
        scaleOrdered(scaleX, scaleY, 0);
    }

    @Override
    public void scaleOrdered(float scaleX, float scaleY, int order) {
        if (scaleX == 0 || scaleY == 0) {
            throw new ArgumentException2("Value of 'sx' or 'sy' is invalid");
        }
        applyTransform(AffineTransform.getScaleInstance(scaleX, scaleY), order);
        // Applies transformation to axis
        userTransform = toAffine(getMatrixState());
    }

    @Override
    public void clipRect(FloatRectangle rect) {
        clipRect(rect.copy(), 0);
    }

    public void clipPath(final DrawingPath path) {
        clipPath(path, 0);
    }

    @Override
    public void clipRegion(Canvas region) {
        clipRegion(region, 0);
    }

    @Override
    public void clipRect(FloatRectangle rect, int combineMode) {
        applyClipArea(new Area(rect.getRectangle2D()), combineMode);
    }

    @Override
    public void clipRegion(Canvas region, int combine) {
        if (region == null) {
            throw new ArgumentNullException2("region");
        }
        if (region.isAttachedTo(this)) {
            applyClipRegion(region, combine);
        } else {
            applyClipArea((Area) region.getArea().clone(), combine);
        }
    }

    @Override
    public void clipPath(final DrawingPath path, int combineMode) {
        if (path == null) {
            throw new ArgumentNullException2("path");
        }
        applyClipArea(new Area(ShapeUtil.toAwtShape(path.getShapePath())), combineMode);
    }

    private void applyClipRegion(Canvas region, int combineMode) {
        Area clip = (Area) region.getArea().clone();
        Canvas oldClip = getRegion();
        boolean oldIsInfinite = oldClip.isAttachedTo(this);
        switch (combineMode) {
            case 0:
                applyClip(null);
                break;
            case 1:
                if (oldIsInfinite) {
                    applyClip(null);
                } else {
                    applyClipArea(clip, combineMode);
                }
                break;
            case 2:
                applyClip(null);
                break;
            case 3:
            case 4:
            case 5:
                applyClipArea(clip, combineMode);
                break;
            default:
                throw new ArgumentException2();
        }
    }

    private void applyClipArea(final Area initialArea, final int combineMode) {
        Area areaToAttach = initialArea;
        areaToAttach = ImageMath.transformArea(areaToAttach, getMatrixState().toAffineTransform());
        //apply additional transformation
        areaToAttach = ImageMath.transformArea(areaToAttach, buildDeviceTransform(this));
        Shape transformedArea = ImageMath.normalizeShape(areaToAttach);
        switch (combineMode) {
            case 0:
                userTransform = toAffine(getMatrixState());
                applyClip(transformedArea);
                break;
            default:
                Shape currentShape = getGraphics2().getClip();
                Shape normalizedClip = currentShape == null ? new Canvas().getArea() : currentShape;
                Area oldClip = new Area(ImageMath.normalizeShape(normalizedClip));
                //apply shape
                Area newClip = new Area(transformedArea);
                switch (combineMode) {
                    case 1:
                        oldClip.intersect(newClip);
                        applyClip(oldClip);
                        break;
                    case 2:
                        oldClip.add(newClip);
                        applyClip(oldClip);
                        break;
                    case 3:
                        oldClip.exclusiveOr(newClip);
                        applyClip(oldClip);
                        break;
                    case 4:
                        oldClip.subtract(newClip);
                        applyClip(oldClip);
                        break;
                    case 5:
                        newClip.subtract(oldClip);
                        applyClip(newClip);
                        userTransform = toAffine(getMatrixState());
                        break;
                    default:
                        throw new ArgumentException2();
                }
                break;
        }
    }

    // invert matrix for untransforming function
    static AffineTransform toAffine(Matrix matrix) {
        Matrix m = matrix.copy();
        m.invert();
        return m.toAffineTransform();
    }

    void applyClip(Shape area) {
        if (area == null) {
            getGraphics2().setClip(null);
        } else {
            // a rectangle covering the whole canvas means no clip
            Shape resultShape = ImageMath.simplifyShape(area);
            if (resultShape instanceof Rectangle2D.Double) {
                final Rectangle srcClipBounds = new Canvas().getBounds();
                final Rectangle2D.Double destClipBounds = (Rectangle2D.Double) resultShape;
                if (destClipBounds.getWidth() >= srcClipBounds.width
                        || destClipBounds.getHeight() >= srcClipBounds.height) {
                    getGraphics2().setClip(null);
                } else {
                    getGraphics2().setClip((Rectangle2D.Double) resultShape);
                }
            } else {
                getGraphics2().setClip(area);
            }
        }
    }

    static AffineTransform buildDeviceTransform(GraphicsRenderer graphics) {
        AffineTransform res = new AffineTransform();
        if (!ImageMath.isUnit(graphics.getCompositeMode())) {
            AffineTransform dpi = new AffineTransform();
            dpi.scale(graphics.getLineWidth() / ImageMath.getDefaultDpiX(), graphics.getMiterLimit() / ImageMath.getDefaultDpiY());
            res.concatenate(dpi);
        }

        if (graphics.getCompositeMode() != 1) {
            AffineTransform galigne = new AffineTransform();
            galigne.scale(graphics.getAlpha(), graphics.getAlpha());
            res.concatenate(galigne);
        }

        AffineTransform temp = new AffineTransform();
        double scale = ImageMath.scale(graphics.getCompositeMode(), 1, 1.0);
        temp.scale(scale, scale);
        res.concatenate(temp);

        return res;
    }

    static AffineTransform buildInverseDeviceTransform(GraphicsRenderer graphics) {
        AffineTransform deviceTransform = buildDeviceTransform(graphics);
        try {
            return deviceTransform.createInverse();
        } catch (NoninvertibleTransformException e) {
            Log.info(e.getMessage());
            return new AffineTransform();
        }
    }

    @Override
    public void translate(float offsetX, float offsetY) {
        translate(offsetX, offsetY, 0);
    }

    @Override
    public void translate(float offsetX, float offsetY, int order) {
        applyTransform(AffineTransform.getTranslateInstance(offsetX, offsetY), order);
        // Applies transformation to axis
        userTransform = toAffine(getMatrixState());
    }

    @Override
    public Canvas getRegion() {
        Shape clip = getGraphics2().getClip();
        if (clip == null) {
            return new Canvas();
        }
        Area a = new Area(clip);
        if (a.isEmpty()) {
            Canvas empty = new Canvas();
            empty.makeEmpty();
            return empty;
        }

        a = a.createTransformedArea(buildInverseDeviceTransform(this));
        a = a.createTransformedArea(userTransform);
        return toRegion(a);
    }

    private Canvas toRegion(Shape shape) {
        if (shape == null) {
            return null;
        }
        DrawingPath path = DrawingPath.fromShape(shape);
        return new Canvas(path);
    }

    @Override
    public FloatRectangle getFontState() {
        Shape clip = getGraphics2().getClip();
        Area a;
        if (clip == null) {
            a = new Canvas().getArea();
        } else {
            a = new Area(clip.getBounds2D());
        }
        a = a.createTransformedArea(buildInverseDeviceTransform(this));
        Area transformed = new Area(a);
        transformed = transformed.createTransformedArea(toAffine(getMatrixState()));
        Rectangle2D rectangle2D = transformed.getBounds2D();
        final double x = rectangle2D.getX();
        final double y = rectangle2D.getY();
        final double width = rectangle2D.getWidth();
        final double height = rectangle2D.getHeight();
        final float i = (float) x;
        final float j = (float) y;
        final float i2 = (float) width;
        final float j2 = (float) height;
        return new FloatRectangle(i, j, i2, j2);
    }

    @Override
    public int getTextAlign() {
        return stateSaver.getMode();
    }

    @Override
    public void setTextAlign(int textAlign) {
        stateSaver.setMode(textAlign);
    }

    @Override
    public int getClipMode() {
        return stateSaver.getGamma();
    }

    @Override
    public void setGamma(int gamma) {
        stateSaver.setGamma(gamma);

        // apply in awt
        RenderingHints hints = getGraphics2().getRenderingHints();
        switch (gamma) {
            case 0:
            case 1:
            case 4:
                hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
                break;
            case 2:
            case 3:
                hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
                break;
            default:
                break;
        }
        getGraphics2().setRenderingHints(hints);
    }

    @Override
    public float getLineWidth() {
        return resolutionX;
    }

    @Override
    public float getMiterLimit() {
        return resolutionY;
    }

    @Override
    public int getDashPhase() {
        RenderingHints hints = getGraphics2().getRenderingHints();
        if (hints.containsKey(RenderingHints.KEY_INTERPOLATION)) {
            Object o = hints.get(RenderingHints.KEY_INTERPOLATION);
            if (o == RenderingHints.VALUE_INTERPOLATION_BILINEAR) {
                if (interpolationState == 3
                        || interpolationState == 6
                        || interpolationState == 2) {
                    return interpolationState;
                } else {
                    interpolationState = 3;
                }
            } else if (o == RenderingHints.VALUE_INTERPOLATION_BICUBIC) {
                if (interpolationState == 4
                        || interpolationState == 7
                        || interpolationState == 1) {
                    return interpolationState;
                } else {
                    interpolationState = 4;
                }
            } else if (o == RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR) {
                interpolationState = 5;
            } else {
                interpolationState = 0;
            }
        } else {
            interpolationState = 0;
        }

        return interpolationState;
    }

    @Override
    public void setInterpolation(int interpolationMode) {
        RenderingHints hints = getGraphics2().getRenderingHints();
        switch (interpolationMode) {
            case -1:
                throw new ArgumentException2();
            case 5:
                this.interpolationMode = this.interpolationState = interpolationMode;
                hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                break;
            case 0:
            case 1:
            case 3:
            case 6:
                this.interpolationMode = interpolationMode;
                this.interpolationState = (interpolationMode == 1 || interpolationMode == 0
                        ? 3 : interpolationMode);
                hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                break;
            case 2:
            case 4:
            case 7:
                this.interpolationMode = interpolationMode;
                this.interpolationState = (interpolationMode == 2 ? 7 : interpolationMode);
                hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                break;
            default:
                throw new ArgumentException2();
        }
        getGraphics2().setRenderingHints(hints);
    }

    @Override
    public float getAlpha() {
        return pageScale;
    }

    @Override
    public void setPageScale(float scale) {
        if (scale <= 0f) {
            throw new ArgumentException2("PageScale property's value can not be less or equal to zero");
        }
        pageScale = scale;
    }

    @Override
    public int getCompositeMode() {
        return lineWidth;
    }

    @Override
    public void setCompositeMode(int compositingMode) {
        if (compositingMode == 0) {
            throw new ArgumentException2("Bad argument", "value");
        }
        lineWidth = compositingMode;
    }

    AffineTransform getCurrentTransform() {
        return ImageMath.buildTransform(getMatrixState().toAffineTransform(), getCompositeMode(), getAlpha());
    }

    @Override
    public int getFillRule() {
        return compositeMode;
    }

    @Override
    public void setFillRule(int fillMode) {
        compositeMode = fillMode;
    }

    @Override
    public PointInt getPenState() {
        return origin;
    }

    @Override
    public void setPenState(PointInt currentPosition) {
        if (currentPosition == null) {
            throw new ArgumentNullException2("Argument cannot be null");
        }
        origin = currentPosition;
    }

    int getAntialiasing() {
        return antialiasing;
    }

    @Override
    public int getInterpolation() {
        RenderingHints hints = getGraphics2().getRenderingHints();
        if (hints.containsKey(RenderingHints.KEY_ANTIALIASING)) {
            Object val = hints.get(RenderingHints.KEY_ANTIALIASING);
            if (val == RenderingHints.VALUE_ANTIALIAS_ON) {
                if (hints.containsKey(RenderingHints.KEY_RENDERING)) {
                    Object qualityVal = hints.get(RenderingHints.KEY_RENDERING);
                    if (qualityVal == RenderingHints.VALUE_RENDER_QUALITY) {
                        return 4;
                    } else if (qualityVal == RenderingHints.VALUE_RENDER_SPEED) {
                        return 3;
                    }
                }

                return 4;
            } else if (val == RenderingHints.VALUE_ANTIALIAS_DEFAULT) {
                return 3;
            }
        }

        return 3;
    }

    @Override
    public void setAntialiasing(int smoothingMode) {
        antialiasing = smoothingMode;
        RenderingHints hints = getGraphics2().getRenderingHints();

        switch (smoothingMode) {
            case 0:
            case 1:
            case 3:
                hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
                hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                break;
            case 2:
            case 4:
                hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                hints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                break;
            default:
                throw new ArgumentException2("Invalid parameter used.");
        }

        getGraphics2().setRenderingHints(hints);
    }

    @Override
    public int getMiterValue() {
        return textQuality;
    }

    @Override
    public void setTextQuality(int quality) {
        if (quality < 0 || quality > 12) {
            throw new ArgumentException2();
        }
        textQuality = quality;
    }

    @Override
    public int getCapStyle() {
        return textRenderMode;
    }

    @Override
    public void setTextRenderMode(int textRenderingHint) {
        textRenderMode = textRenderingHint;
        // apply in awt
        RenderingHints hints = getGraphics2().getRenderingHints();
        switch (textRenderingHint) {
            case 0:
                hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
                break;
            case 1:
                hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
                hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
                break;
            case 2:
                hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                break;
            case 3:
                hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);
                hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
                break;
            case 4:
                hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                break;
            case 5:
                hints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                hints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                break;
            default:
                break;
        }

        getGraphics2().setRenderingHints(hints);
    }

    @Override
    public Matrix getMatrixState() {
        return getCurrentMatrix().copy();
    }

    @Override
    public void setMatrixState(Matrix value) {
        if (value == null) {
            throw new NullPointerException("Value of 'value' cannot be null");
        }
        if (!value.isInvertible()) {
            throw new ArgumentException2("Value of 'value' is invalid");
        }
        value.copyTo(getCurrentMatrix());
        userTransform = toAffine(getMatrixState());
    }

    @Override
    public boolean equals(Object otherObject) {
        return equalsState(this, otherObject);
    }

    public static boolean equalsState(ImageGraphics imageGraphics, Object otherObject) {
        ImageGraphics imageGraphics1 = imageGraphics;
        if (imageGraphics1 == otherObject) {
            return true;
        }
        if (otherObject == null) {
            return false;
        }
        if (!(otherObject instanceof ImageGraphics)) {
            return false;
        }
        final ImageGraphics other = (ImageGraphics) otherObject;
        if (imageGraphics1.getGraphics2().getClip() == null) {
            if (other.getGraphics2().getClip() != null)
                return false;
        } else if (!imageGraphics1.getGraphics2().getClip().equals(other.getGraphics2().getClip())) {
            DrawingPath clip1 = DrawingPath.fromShape(imageGraphics1.getGraphics2().getClip());
            DrawingPath clip2 = DrawingPath.fromShape(other.getGraphics2().getClip());
            if (!Arrays.equals(clip1.getPoints(), clip2.getPoints()))
                return false;
        }
        if (imageGraphics1.getClipMode() != other.getClipMode())
            return false;

        if (imageGraphics1.interpolationState == null) {
            if (other.interpolationState != null)
                return false;
        } else if (!imageGraphics1.interpolationState.equals(other.interpolationState))
            return false;

        if (imageGraphics1.interpolationMode == null) {
            if (other.interpolationMode != null)
                return false;
        } else if (!imageGraphics1.interpolationMode.equals(other.interpolationMode))
            return false;
        if (imageGraphics1.graphics == null) {
            if (other.graphics != null)
                return false;
        } else if (!imageGraphics1.graphics.equals(other.graphics))
            return false;

        if (imageGraphics1.stateStack == null) {
            if (other.stateStack != null)
                return false;
        } else if (!imageGraphics1.stateStack.equals(other.stateStack))
            return false;

        if (Float.floatToIntBits(imageGraphics1.pageScale) != Float.floatToIntBits(other.pageScale))
            return false;
        if (imageGraphics1.lineWidth != other.lineWidth)
            return false;
        if (imageGraphics1.compositeMode != other.compositeMode)
            return false;
        if (imageGraphics1.origin == null) {
            if (other.origin != null)
                return false;
        } else if (!imageGraphics1.origin.equals(other.origin))
            return false;
        if (imageGraphics1.textQuality != other.textQuality)
            return false;
        if (imageGraphics1.textRenderMode != other.textRenderMode)
            return false;

        if (imageGraphics1.currentMatrix == null) {
            if (other.currentMatrix != null)
                return false;
        } else if (!imageGraphics1.currentMatrix.equals(other.currentMatrix))
            return false;
        if (imageGraphics1.imageBounds == null) {
            if (other.imageBounds != null)
                return false;
        } else if (!imageGraphics1.imageBounds.equals(other.imageBounds))
            return false;
        return true;
    }

    static RasterBitmap averageBitmap(RasterBitmap bmpIm,
                                      float scaleX, float scaleY) {
        float scaleW = Math.abs(scaleX);
        float scaleH = Math.abs(scaleY);
        // nothing to average unless at least one axis was downscaled
        if (scaleW >= 1f && scaleH >= 1f)
            return bmpIm;

        // size of the averaging window, capped at 6
        float a_x = Math.min(1 / scaleW, 6);
        float a_y = Math.min(1 / scaleH, 6);


        int w = (int) Math.floor(a_x * 1.5f / 1.25f);
        int h = (int) Math.floor(a_y * 1.5f / 1.25f);

        int alpha;
        int red;
        int green;
        int blue;

        RasterBitmap img = null;
        // images in such a format are first redrawn onto a new bitmap
        if (ImageSaver.hasAlphaFormat(bmpIm.getPixelFormat())) {
            img = new RasterBitmap(bmpIm.getWidth8(), bmpIm.getHeight8(),
                    2498570);
            GraphicsRenderer ig = GraphicsRenderer.create(img);
            ig.drawLineOnto(bmpIm, new PointInt(0, 0));
        } else {
            img = (RasterBitmap) bmpIm.deepClone();
        }

        final int width = bmpIm.getWidth8();
        final int height = bmpIm.getHeight8();
        int[][][] tmp = new int[width][height][4];
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++) {
                ArgbColor argb = bmpIm.getPixel(x, y);
                tmp[x][y][0] = argb.getAlpha() & 0xFF;
                tmp[x][y][1] = argb.getRed() & 0xFF;
                tmp[x][y][2] = argb.getGreen() & 0xFF;
                tmp[x][y][3] = argb.getBlue() & 0xFF;
            }

        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++) {
                alpha = 0; // reset
                red = 0;
                green = 0;
                blue = 0;

                int count = 0;
                for (int xi = Math.max(0, x - w); xi >= 0 && xi < width && xi < x + w; xi++)
                    for (int yi = Math.max(0, y - h); yi >= 0 && yi < height && yi < y + h; yi++) {
                        alpha += tmp[xi][yi][0];
                        red += tmp[xi][yi][1];
                        green += tmp[xi][yi][2];
                        blue += tmp[xi][yi][3];

                        count++;
                    }
                if (count > 0)
                    img.setPixel(x, y, ArgbColor.fromArgbParts(alpha / count, red / count,
                            green / count, blue / count));
            }

        return img;
    }

    private void applyTransform(AffineTransform transform, int order) {
        Matrix.multiply(getCurrentMatrix().toAffineTransform(), transform, order);
    }

    @Override
    public void drawMetafile(final StreamImage metafile, final PointF point, final RenderCallback animator) {
        drawMetafile(metafile, point, metafile.getBounds(new int[1]), getFillMode(metafile), animator);
    }

    public void drawMetafile(final StreamImage metafile, final PointF point, final FloatRectangle bounds,
                             final int fillMode, final RenderCallback animator) {
        final Rectangle2D.Float sourceBounds = metafile.getSource().getBoundsFloat();
        final float scaleMapX = (float) sourceBounds.getWidth() / metafile.getWidth8();
        final float scaleMapY = (float) sourceBounds.getHeight() / metafile.getHeight8();
        final float width = (float) ImageMath.scale(fillMode, 2, bounds.getWidth());
        final float height = (float) ImageMath.scale(fillMode, 2, bounds.getHeight());
        drawMetafile(metafile, new PointF[]{
                        point,
                        new PointF(point.getX() + width * scaleMapX, point.getY()),
                        new PointF(point.getX(), point.getY() + height * scaleMapY)}, bounds, fillMode,
                animator);
    }

    /**
     * Points represent the destination parallelogram. The first corner of the image is mapped onto the first point, the
     * second corner onto the
     * second point, and the third corner onto the third point. The fourth corner is mapped according to the other three
     * corners.
     */
    public void drawMetafile(final StreamImage metafile, final PointF[] destPoints, final FloatRectangle bounds, final int unit,
                             final RenderCallback animator) {
        final FloatRectangle srcRect = ImageMath.scaleRectangle(unit, 2, bounds);
        final Matrix matrix = new Matrix(srcRect, destPoints);
        if (!matrix.isInvertible() || Double.isNaN(matrix.toAffineTransform().getDeterminant())) {
            return;
        }
        final AffineTransform af = matrix.toAffineTransform();
        final AffineTransform scaleTransform = createScaleTransform(metafile, unit);
        if (scaleTransform != null) {
            af.concatenate(scaleTransform);
        }

        Canvas region = getRegion();
        DrawingPath clip = this.buildBezierPath(destPoints);
        clipPath(clip);
        playMetafile(metafile, animator, af);
        clipRegion(region);
    }

    private boolean isClipRequired(StreamImage metafile) {
        return (metafile.getFrameInfo().isFlagSet()) && (!((WmfRenderer) metafile.getSource()).usesNativeStrategy());
    }

    private int getFillMode(StreamImage metafile) {
        return isClipRequired(metafile) ? 2 : 3;
    }

    private void playMetafile(final StreamImage metafile, final RenderCallback animator, final AffineTransform af) {
        final AffineTransform oldTransform = getGraphics2().getTransform();
        float oldResX = resolutionX;
        float oldResY = resolutionY;
        try {
            af.preConcatenate(currentMatrix.toAffineTransform());
            if (oldTransform != null) {
                af.preConcatenate(oldTransform);
            }
            getGraphics2().setTransform(af);
            Metafile m = metafile.getSource();
            int metafileType = m.getMetafileType();
            if (metafileType == 4 || metafileType == 5) {
                resolutionX = (((EmfMetafile) m).getResolutionX());
                resolutionY = (((EmfMetafile) m).getResolutionY());
            }
            try {
                int count = 0;
                for (IEnumerator iterator = metafile.enumerateRecords(this); iterator.hasNext(); ) {
                    ++count;
                    MetafileRecord rec = (MetafileRecord) iterator.next();
                    animator.onRender(metafile, rec, this, null);
                }

            } finally {
                metafile.clearRecords(this);
            }
        } finally {
            resolutionX = (oldResX);
            resolutionY = (oldResY);
            getGraphics2().setTransform(oldTransform);
        }
    }

    private AffineTransform createScaleTransform(final StreamImage metafile, final int sourceUnit) {
        AffineTransform af = null;
        if (sourceUnit != 2) {
            af = new AffineTransform();
            double sx = getLineWidth() / metafile.getDpiX();
            double sy = getMiterLimit() / metafile.getDpiY();
            af.scale(sx, sy);
        }
        return af;
    }

    private DrawingPath buildBezierPath(final PointF[] destPoints) {
        final PointF helpPoint = new PointF((destPoints[1].getX() + destPoints[2].getX()) / 2,
                (destPoints[1].getY() + destPoints[2].getY()) / 2);
        return new DrawingPath(
                new PointF[]{
                        destPoints[0], destPoints[1],
                        new PointF(2 * helpPoint.getX() - destPoints[0].getX(),
                                2 * helpPoint.getY() - destPoints[0].getY()),
                        destPoints[2]
                },
                new byte[]{
                        0, 1, 1, 1
                });
    }
}
