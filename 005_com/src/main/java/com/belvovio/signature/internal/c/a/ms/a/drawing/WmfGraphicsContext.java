/*
 * Records drawing calls as metafile records appended to a MetafileImage, rather than drawing
 * pixels. Most shape calls emit a pen or brush record, then a numbered save-state record, the
 * shape records and a matching restore-state record. Fills also set the background mode and color
 * around an outline drawn with the brush's outline pen. The class shares four pieces of state: a
 * save/restore depth counter, a local transform that mirrors the recorded translate and scale
 * records, the clip list and the current background color. Coordinates are truncated or rounded to
 * ints, and curves and paths are flattened into polylines; many settings throw or are fixed
 * no-ops.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageAttributes;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.MetafileImage;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.GraphicsState;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.ImageProvider;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.thirdparty.platform.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.thirdparty.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.ImageResampler;
import com.belvovio.signature.internal.ms.core.emf.LogFont;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.ClipRegion;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.TextRun;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.BackgroundColorRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.BackgroundModeRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.RasterOperationRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.TextFormatRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.TextColorRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.StretchImageRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.TextOutRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.ArcRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.BrushRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.CreateFontRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.PenRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.SelectClipRegionRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.RestoreStateRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.RectangleRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.LineToRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.MoveToRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.TranslateRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.ClipStateRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.PolygonRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.PolylineRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.PaintRectRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.ScaleRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.SaveStateRecord;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.DeviceBitmap;
import com.belvovio.signature.internal.thirdparty.platform.ms.core.imaging.graphics.metafile.records.SolidFill;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/// <summary>
/// Graphics class used to record image API drawing
/// </summary>
class WmfGraphicsContext extends BaseGraphics {
    /**
     * Receives every record in call order; its width and height also size the initial clip, the
     * clip set by resetClip and the background fill in setBrush.
     */
    private MetafileImage recorder;
    /**
     * Holds the last value accepted by setCompositingMode, 0 or 1; the initial 0 is set without
     * emitting any record.
     */
    private int compositingMode = 0;
    /**
     * translateTransform and resetTransform apply each operation here right after emitting the
     * matching record, so this matrix follows the recorded ones; getBrushObject exposes it.
     */
    private AffineTransform transform = new AffineTransform();
    /**
     * Starts at 2; drawImageRegionInt compares a source unit against it to decide whether
     * destination coordinates need unit conversion.
     */
    private int pageUnit = 2;
    /**
     * Starts as a single rectangle over the whole canvas; resetClip replaces the list with that
     * same rectangle and records it as the selected clip region.
     */
    private ArrayList2<IntRect> clipRegions = new ArrayList2<>();
    /**
     * saveState stamps the current value and then increments; restoreState decrements and then
     * stamps, so a balanced pair carries the same number. emitBrushRecord and resetClip each save
     * without restoring, leaving this one higher per call.
     */
    private int stateDepth = 0;
    /**
     * -1 until resetClip runs; after that, the depth at which the clip save was recorded.
     */
    private int clipStateId = -1;
    /**
     * Set by applyBrushColor and read by emitBrushRecord; resetBrush puts it back to white.
     */
    private Color brushColor = Color.WHITE;

    public WmfGraphicsContext(MetafileImage recorder) {
        this.recorder = recorder;
        // The initial clip spans from (0,0) to the recorder's width and height.
        clipRegions.add(new IntRect(0, 0, recorder.getWidth(), recorder.getHeight()));
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setBrush(Color2 brush) {
        // The fill starts one unit outside the canvas on the left and top; for a 200 by 100 canvas
        // the rectangle is x -1, y -1, width 201, height 101.
        drawTextRectInt(new SolidBrush2(brush), -1, -1, recorder.getWidth() + 1, recorder.getHeight() + 1);
    }

    @Override
    public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // Coordinates and angles are truncated to int before the arc end points are computed, so a
        // start angle of 44.9 becomes 44.
        drawArc(new PenRecord(pen), (int) x, (int) y, (int) width, (int) height, (int) startAngle, (int) sweepAngle);
    }

    @Override
    public void drawPolygons(Pen pen, IntPoint[] points) {
        // Goes through the curve path with tension 0.5, so the points end up as one flattened
        // polyline record, not a polygon record.
        drawCurve(pen, points, 0.5f);
    }

    @Override
    public void drawPolylines(Pen pen, FloatPoint[] points) {
        // Like drawPolygons, records a flattened curve with tension 0.5 under the pen.
        drawCurve(pen, points, 0.5f);
    }

    /**
     * Draws a curve through the given points.
     */
    public void drawCurve(Pen pen, FloatPoint[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException2("Value 'points' cannot be null");
        }
        // The curve spans every point, from index 0 to the last.
        drawCurve(pen, points, 0, points.length - 1, tension);
    }

    /**
     * Draws a curve through the given points.
     */
    public void drawCurve(Pen pen, IntPoint[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException2("Value 'points' cannot be null");
        }

        drawCurve(pen, points, 0, points.length - 1, tension);
    }

    /**
     * Builds a curve path over the points from startIndex to endIndex and hands it to drawPath,
     * which flattens it and records one polyline under the pen.
     */
    public void drawCurve(Pen pen, IntPoint[] points, int startIndex, int endIndex, float tension) {
        VectorPath path = new VectorPath();
        path.addCurveSegment(points, startIndex, endIndex, tension);
        drawPath(pen, path);
    }

    public void drawCurve(Pen pen, FloatPoint[] points, int startIndex, int endIndex, float tension) {
        VectorPath path = new VectorPath();
        path.addCurveSegmentPoints(points, startIndex, endIndex, tension);
        drawPath(pen, path);
    }


    @Override
    public void drawPath(Pen pen, IntRect rect) {
        drawRectangleInt(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawRectangles(Pen pen, RectangleF rect) {
        drawRectangleF(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void drawRectangleInt(Pen pen, int x, int y, int width, int height) {
        // Emits the pen record, a save, one RectangleRecord and the matching restore.
        drawRectangle(new PenRecord(pen), x, y, width, height);
    }

    public void drawRectangleF(Pen pen, float x, float y, float width, float height) {
        // Each value is truncated toward zero, so a width of 3.9 becomes 3.
        drawRectangleInt(pen, (int) x, (int) y, (int) width, (int) height);
    }

    @Override
    public void drawImageRegion(RasterImage image, IntPoint point) {
        drawImageAt(image, point.getX(), point.getY());
    }

    @Override
    public void drawImagePath(RasterImage image, IntRect rect) {
        drawImageRect(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImageAt(RasterImage image, int x, int y) {
        // The image's own width and height serve as the drawn size.
        drawImageRect(image, x, y, image.getWidth(), image.getHeight());
    }

    @Override
    public void drawImageOffset(RasterImage image, float x, float y) {
        // The offsets are truncated toward zero before delegating.
        drawImageAt(image, (int) x, (int) y);
    }

    /**
     * Converts both int rectangles to float ones, so the rounding, clamping and flip rules of the
     * float overload apply.
     */
    public void drawImageRegionInt(RasterImage image, IntRect srcRect, IntRect destRect, int srcUnit) {
        drawImageRegionInt(image, RectangleF.fromIntRect(srcRect), RectangleF.fromIntRect(destRect), srcUnit);
    }

    public void drawImageRegionInt(RasterImage image, RectangleF srcRect, RectangleF destRect, int srcUnit) {
        RectangleF destRectWithAppliedScale = destRect;

        // When the units match, destRect is used as is; otherwise each of x, y, width and height
        // is converted from srcUnit to the page unit.
        if (srcUnit == getPageUnit())
            destRectWithAppliedScale = destRect;
        else {
            destRectWithAppliedScale = new RectangleF(ImageResampler.unitConversion(srcUnit, getPageUnit(), destRect.getX()),
                    ImageResampler.unitConversion(srcUnit, getPageUnit(), destRect.getY()),
                    ImageResampler.unitConversion(srcUnit, getPageUnit(), destRect.getWidth()),
                    ImageResampler.unitConversion(srcUnit, getPageUnit(), destRect.getHeight())
            );
        }

        // Rounded to the nearest int, so 2.5 becomes 3 and 2.4 becomes 2.
        int x = Math.round(destRectWithAppliedScale.getX());
        int y = Math.round(destRectWithAppliedScale.getY());
        int width = Math.round(destRectWithAppliedScale.getWidth());
        int height = Math.round(destRectWithAppliedScale.getHeight());

        // Clamps against the image being drawn, not the canvas: x 80 and width 50 on an image 100
        // wide give width 20.
        if (x + width > image.getWidth())
            width = image.getWidth() - x;
        if (y + height > image.getHeight())
            height = image.getHeight() - y;
        // Turns a top-based y into a bottom-based one: for an image 100 high with y 10 and height
        // 30, y becomes 100 - 40 = 60.
        y = image.getHeight() - (y + height);

        // The first rectangle is the converted, clamped and flipped destination, and the second is
        // srcRect truncated to ints. The frame's native image is cast to BufferedImage, so a frame
        // backed by any other type fails the cast.
        StretchImageRecord img = new StretchImageRecord(
                new DeviceBitmap((java.awt.image.BufferedImage) (image.getFrame().getNativeImage()), true, null),
                new Rectangle(x, y, width, height),
                new Rectangle((int) srcRect.getX(), (int) srcRect.getY(), (int) srcRect.getWidth(), (int) srcRect.getHeight())
        );
        recorder.addRecord(img);
    }

    @Override
    public void drawImageRect(RasterImage image, int x, int y, int width, int height) {
        // The caller's rectangle goes in as srcRect and the full image bounds as destRect. In the
        // record, the destination therefore comes from the image size and the source is x, y,
        // width, height. Passing the page unit skips unit conversion.
        drawImageRegionInt(image,
                new IntRect(x, y, width, height),
                new IntRect(0, 0, image.getWidth(), image.getHeight()),
                getPageUnit());
    }

    @Override
    public void drawImagePathScaled(RasterImage image, IntRect destRect, int srcX, int srcY, int srcWidth, int srcHeight, int srcUnit, ImageAttributes imageAttr) {
        throw new NotImplementedException();
    }

    @Override
    public void drawBezierPoints(Pen pen, FloatPoint p1, FloatPoint p2) {
        // Goes through fillRect, which records only one straight segment from p1 to p2 through
        // drawRectInt; no curve is built.
        fillRect(pen, p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    @Override
    public void drawBezierRegions(Pen pen, IntPoint o1, IntPoint o2) {
        // Records the same single segment from o1 to o2 with int points.
        drawRectInt(pen, o1.getX(), o1.getY(), o2.getX(), o2.getY());
    }

    @Override
    public void drawRectInt(Pen pen, int x1, int y1, int x2, int y2) {
        // A two-point polyline: one MoveTo to (x1,y1) and one LineTo to (x2,y2), wrapped in the
        // pen record, a save and a restore.
        Point[] listPoints = {new Point(x1, y1), new Point(x2, y2)};
        drawPolyline(new PenRecord(pen), listPoints);
    }

    @Override
    public void fillRect(Pen pen, float x1, float y1, float x2, float y2) {
        // The floats are truncated toward zero before the segment is recorded.
        drawRectInt(pen, (int) x1, (int) y1, (int) x2, (int) y2);
    }

    @Override
    public void fillPolygons(Pen pen, FloatPoint[] points) {
        // Points are truncated and recorded as MoveTo and LineTo records under the pen; fewer than
        // two points makes drawPolyline throw ArgumentException2.
        drawPolyline(new PenRecord(pen), toPointArray(points));
    }

    @Override
    public void drawPath(Pen pen, VectorPath path) {
        drawPath(new PenRecord(pen), path);
    }

    @Override
    public void fillRegions(Pen pen, IntPoint[] points) {
        // Records only an outline polygon with the pen; no brush or background records are
        // emitted.
        drawPolygon(new PenRecord(pen), toPoints(points));
    }

    @Override
    public void drawString(String s, Font2 font, TransformedPaint brush, RectangleF layoutRect) {
        // With a null format, no TextFormatRecord is emitted.
        drawString(s, font, brush, layoutRect, null);
    }

    @Override
    public void drawString(String s, Font2 font, TransformedPaint brush, RectangleF layoutRectangle, StringFormat format) {
        // The font record is emitted before saveState, so it stays outside the save and restore
        // pair that wraps the color, format and text.
        LogFont logFont = new LogFont(font.getNativeObject());
        CreateFontRecord fontRecord = new CreateFontRecord(logFont);
        recorder.addRecord(fontRecord);
        saveState();
        // The text color is a solid brush's color, an image provider's color, or a fixed default
        // for any other paint.
        recorder.addRecord(new TextColorRecord(Color2.toNativeColor(resolveEntry(brush))));

        if (format != null)
            recorder.addRecord(new TextFormatRecord(format));
        // The layout rectangle is truncated to ints, and the text run takes the encoding that
        // Encodings resolves as the default.
        recorder.addRecord(new TextOutRecord(new TextRun(s, Encodings.resolve(Encodings.getDefault()), new Rectangle((int) layoutRectangle.getX(), (int) layoutRectangle.getY(), (int) layoutRectangle.getWidth(), (int) layoutRectangle.getHeight()))));
        restoreState();
    }

    @Override
    public GraphicsState getFontObject() {
        return null;
    }

    @Override
    public void setFontObject(GraphicsState fontObject) {
    }

    @Override
    public void fillTextRect(TransformedPaint brush, float x, float y, float width, float height) {
        // Truncated to ints before the fill.
        fillTextRectInt(brush, (int) x, (int) y, (int) width, (int) height);
    }

    public void fillTextRectInt(TransformedPaint brush, int x, int y, int width, int height) {
        // Here the rectangle is built from x, y, width and height in that order, which is not the
        // order drawTextRectInt uses.
        fillRectangle(BrushRecord.fromPaint(brush), x, y, width, height);
    }

    @Override
    public void drawTextPath(TransformedPaint brush, VectorPath path) {
        // Filled through fillPath, which closes the figure on a copy before drawing the outline.
        fillPath(BrushRecord.fromPaint(brush), path);
    }

    @Override
    public void drawTextPolygon(TransformedPaint brush, FloatPoint[] fPoints) {
        // Points are truncated to ints and filled as a polygon with the brush's outline pen.
        fillPolygon(BrushRecord.fromPaint(brush), toPointArray(fPoints));
    }

    @Override
    public void drawTextRectangle(TransformedPaint brush, RectangleF rectangle) {
        // x, y, width and height land in parameters named brWidth, brHeight, X and Y, in that
        // order, so position and size still reach the rectangle as position and size.
        drawTextRect(brush, rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    @Override
    public void drawTextPath(TransformedPaint brush, IntRect rect) {
        drawTextRectInt(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawTextRect(TransformedPaint brush, float brWidth, float brHeight, float X, float Y) {
        // Truncated to ints before delegating.
        drawTextRectInt(brush, (int) brWidth, (int) brHeight, (int) X, (int) Y);
    }

    @Override
    public void drawTextRectInt(TransformedPaint brush, int brWidth, int brHeight, int X, int Y) {
        // java.awt.Rectangle takes x, y, width, height, so brWidth and brHeight act as the
        // position and X and Y as the size.
        fillRectangles(BrushRecord.fromPaint(brush), new Rectangle[]{new Rectangle(brWidth, brHeight, X, Y)});
    }

    @Override
    public Region[] measureStrings(String text, Font2 font, RectangleF layoutRect, StringFormat stringFormat) {
        throw new NotSupportedException("Operation is not supported by WMF");
    }

    @Override
    public SizeF measureString(String text, Font2 font) {
        throw new NotSupportedException("Operation is not supported by WMF");
    }

    @Override
    public void resetClip() {
        // Replaces the list instead of clearing it, then records the full-canvas rectangle as the
        // selected clip.
        this.clipRegions = new ArrayList2<IntRect>();
        clipRegions.add(new IntRect(0, 0, recorder.getWidth(), recorder.getHeight()));
        recorder.addRecord(new SelectClipRegionRecord(new ClipRegion(toRectangles(clipRegions.toArray(new IntRect[0])))));
        // Captured before saveState increments the depth, so the ClipStateRecord carries the
        // number of the save just emitted; that save has no matching restore in this method.
        clipStateId = stateDepth;
        saveState();
        recorder.addRecord(new ClipStateRecord(clipStateId));
    }

    @Override
    public void resetTransform() {
        // Records the inverse translation, truncated to int, before applying the same translation
        // to the tracked transform; the scale step then reads the scale from that updated
        // transform.
        recorder.addRecord(new TranslateRecord((int) (-transform.getTranslateX()), (int) (-transform.getTranslateY())));
        transform.translate((int) (-transform.getTranslateX()), (int) (-transform.getTranslateY()));
        // Uses the reciprocal scale: scales of 2 and 4 give factors 0.5 and 0.25, recorded first
        // and then concatenated onto the tracked transform.
        recorder.addRecord(new ScaleRecord(1 / (float) transform.getScaleX(), 1 / (float) transform.getScaleY()));
        transform.scale(1 / (float) transform.getScaleX(), 1 / (float) transform.getScaleY());
    }

    @Override
    public void rotateTransform(float angle) {
        throw new NotSupportedException("Operation is not supported by WMF");
    }

    @Override
    public void setBackgroundBrush(VectorPath path) {
        throw new NotSupportedException("Operation is not supported by WMF. Try use setClip(Rectangle) instead");
    }

    @Override
    public void translateTransform(float dx, float dy) {
        // Uses unit 0, which passes the unit check in the overload.
        translateTransform(dx, dy, 0);
    }

    public void translateTransform(float dx, float dy, int unit) {
        // Unit 1 is rejected before any record is emitted; every other unit is treated the same
        // way.
        if (unit == 1)
            throw new NotImplementedException();
        // Offsets are truncated toward zero, so 2.7 becomes 2 and -2.7 becomes -2; the same values
        // go to the record and to the tracked transform.
        recorder.addRecord(new TranslateRecord((int) dx, (int) dy));
        transform.translate((int) dx, (int) dy);
    }

    @Override
    public int getCompositingMode() {
        return this.compositingMode;
    }

    @Override
    public void setCompositingMode(int value) {
        // Only 0 and 1 are accepted; anything else throws before state or records change.
        if (value < 0 || value > 1)
            throw new ArgumentException2("invalid compositing mode");
        compositingMode = value;
        // Mode 1 maps to raster operation 0x0d and mode 0 to 0x0f; the record is emitted on every
        // call, even when the value is unchanged.
        int mode = compositingMode == 1 ? 0x0d : 0x0f;
        recorder.addRecord(new RasterOperationRecord((short) mode));
    }

    @Override
    public int getCompositingQuality() {
        // Quality is not tracked: this returns 0 and the setter discards its value.
        return 0;
    }

    @Override
    public void setCompositingQuality(int value) {
    }

    @Override
    public float getDpiX() {
        // The resolution comes from the recorder, not from the transform or the page unit.
        return recorder.getHorizontalResolution();
    }

    @Override
    public float getDpiY() {
        return recorder.getVerticalResolution();
    }

    @Override
    public int getInterpolationMode() {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public void setInterpolationMode(int value) {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public float getPageScale() {
        // Page scale is not tracked: this returns 0 and the setter discards its value.
        return 0;
    }

    @Override
    public void setPageScale(float value) {
    }

    @Override
    public int getPageUnit() {
        return pageUnit;
    }

    @Override
    public void setPageUnit(int value) {
        // Only zero is rejected, so negative values are stored too. No record is emitted; the
        // value affects only later image unit conversions.
        if (value == 0)
            throw new ArgumentException2("Bad argument", "value");
        pageUnit = value;
    }

    @Override
    public int getPixelOffsetMode() {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public void setPixelOffsetMode(int value) {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public IntPoint getFormatObject() {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public void setFormatObject(IntPoint format) {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public int getSmoothingMode() {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public void setSmoothingMode(int value) {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public int getTextContrast() {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public void setTextContrast(int value) {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public int getTextRenderingHint() {
        return 0;
    }

    @Override
    public void setTextRenderingHint(int value) {
    }

    @Override
    public Matrix getBrushObject() {
        // Wraps the tracked transform, which holds the translations and scales applied through
        // translateTransform and resetTransform.
        return Matrix.wrap(transform);
    }

    @Override
    public void setMatrix(Matrix matrix) {
        throw new NotSupportedException("Operation is not supported by WMF.");
    }

    @Override
    public Graphics2D getNativeObject() {
        return null;
    }

    @Override
    public void drawImageMatrix(RasterImage image, Matrix transformMatrix) {
        throw new NotSupportedException();
    }

    @Override
    public java.awt.Shape getVisibleShape() {
        throw new NotImplementedException();
    }

    @Override
    public Region getClipRegion() {
        throw new NotImplementedException();
    }

    @Override
    public void setClipRegion(Region region) {
        throw new NotImplementedException();
    }

    @Override
    public void intersectScaledClipWithBase(java.awt.Shape shape) {
    }

    @Override
    public SizeF measureStringWidth(String s, Font2 font, int i, StringFormat stringFormat) {
        return null;
    }

    @Override
    public void fillPathWithPen(Pen pen, VectorPath path) {
    }

    /**
     * Emits the pen record, a save, an ArcRecord with the bounding rectangle and two end points,
     * and the matching restore.
     */
    private void drawArc(PenRecord pen, int p, int p2, int p3, int p4, int p5, int p6) {
        recorder.addRecord(pen);
        saveState();

        Rectangle bounds = new Rectangle(p, p2, p3, p4);
        // The end points lie on a circle whose radius is the smaller half-extent of the bounds.
        Point[] points = computeArcPoints(p, p2, p3, p4, p5, p6);
        recorder.addRecord(new ArcRecord(bounds, points[0], points[1]));

        restoreState();
    }

    private void drawRectangle(PenRecord pen, int x, int y, int width, int height) {
        recorder.addRecord(pen);
        saveState();

        recorder.addRecord(new RectangleRecord(new Rectangle(x, y, width, height)));

        restoreState();
    }

    /**
     * Emits the brush record and a save, then the background mode and color if set. The outline is
     * drawn with the brush's outline pen inside its own nested save and restore. The background is
     * reset, the outer save restored, and a brush record emitted, leaving the depth one higher.
     */
    private void fillRectangle(BrushRecord brush, int x, int y, int width, int height) {
        recorder.addRecord(brush);
        saveState();

        applyBrushColor(brush.getBkColor());

        drawRectangle(brush.getOutlinePen(), x, y, width, height);

        resetBrush();

        restoreState();
        // resetBrush has just set the color back to white, so the SolidFill emitted here is white.
        emitBrushRecord();
    }

    private void drawPath(PenRecord pen, VectorPath path) {
        // Flattening, with tolerance 25, works on a deep clone, not on the path object passed in.
        VectorPath clone = (VectorPath) path.deepClone();

        // If flattening fails, nothing is recorded, not even the pen.
        if (!clone.getPath().tryFlatten(null, 25f))
            return;

        recorder.addRecord(pen);
        saveState();

        FloatPoint[] points = clone.getPoints();
        Point[] location = new Point[points.length];
        // Each flattened point is truncated toward zero.
        for (int i = 0; i < points.length; i++)
            location[i] = new Point((int) points[i].getX(), (int) points[i].getY());

        // All flattened points go into one PolylineRecord.
        recorder.addRecord(new PolylineRecord(location));
        restoreState();
    }

    private void fillPath(BrushRecord brush, VectorPath path) {
        VectorPath clone = (VectorPath) path.deepClone();
        // closeFigure acts on the copy; drawPath then clones it again before flattening.
        clone.closeFigure();
        recorder.addRecord(brush);
        saveState();

        applyBrushColor(brush.getBkColor());

        // The closed clone is passed on, so the outline includes the closing edge.
        drawPath(brush.getOutlinePen(), clone);

        resetBrush();

        restoreState();
        emitBrushRecord();
    }

    private void drawPolygon(PenRecord pen, Point[] points) {
        recorder.addRecord(pen);
        saveState();

        recorder.addRecord(new PolygonRecord(points));

        restoreState();
    }


    /**
     * The same fill sequence as fillRectangle, with a polygon outline.
     */
    private void fillPolygon(BrushRecord pen, Point[] points) {
        recorder.addRecord(pen);
        saveState();

        applyBrushColor(pen.getBkColor());

        drawPolygon(pen.getOutlinePen(), points);

        resetBrush();
        restoreState();
        emitBrushRecord();
    }

    private void drawPolyline(PenRecord pen, Point[] points) {
        // At least two points are required; a null array fails when its length is read.
        if (points.length < 2) {
            throw new ArgumentException2("Need more points");
        }

        recorder.addRecord(pen);
        saveState();

        // Three points, for example, give one MoveTo and two LineTo records.
        recorder.addRecord(new MoveToRecord(points[0].x, points[0].y));

        for (int i = 1; i < points.length; i++) {
            recorder.addRecord(new LineToRecord(points[i].x, points[i].y));
        }

        restoreState();
    }

    private void drawRectangles(PenRecord pen, Rectangle[] rectangles) {
        recorder.addRecord(pen);
        saveState();

        // One PaintRectRecord per rectangle; an empty array records only the pen, the save and the
        // restore.
        for (int i = 0; i < rectangles.length; i++)
            recorder.addRecord(new PaintRectRecord(rectangles[i]));

        restoreState();
    }

    /**
     * The same fill sequence as fillRectangle, with the rectangles painted under the brush's
     * outline pen.
     */
    private void fillRectangles(BrushRecord pen, Rectangle[] rectangles) {
        recorder.addRecord(pen);
        saveState();

        applyBrushColor(pen.getBkColor());

        drawRectangles(pen.getOutlinePen(), rectangles);

        resetBrush();

        restoreState();
        emitBrushRecord();
    }

    private Rectangle[] toRectangles(IntRect[] intRects) {
        Rectangle[] result = new Rectangle[intRects.length];
        for (int i = 0; i < intRects.length; i++)
            result[i] = IntRect.toRectangle(intRects[i]);
        return result;
    }

    // End points of the arc on the circle inscribed in the bounds.
    private Point[] computeArcPoints(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        // Example: bounds 0, 0, 100, 50 give a center of (50,25) and radius 25, the smaller of the
        // two half-extents.
        float centerX = x + (width / 2);
        double centerY = y + (height / 2);
        double startAngleCorrected = startAngle;
        double endAngleCorrected = startAngleCorrected + sweepAngle;
        double xRadius = width / 2;
        double yRadius = height / 2;
        double r = Math.min(xRadius, yRadius);
        float startAngleReverseCorrected;
        float endAngleReverseCorrected;

        // A non-negative sweep swaps the angles, so the first point is at the end angle. With
        // start 0 and sweep 90 this gives (50,50) first and (75,25) second; a negative sweep keeps
        // the start angle first.
        if (sweepAngle < 0) {
            startAngleReverseCorrected = startAngle;
            endAngleReverseCorrected = (float) endAngleCorrected;
        } else {
            startAngleReverseCorrected = (float) endAngleCorrected;
            endAngleReverseCorrected = startAngle;
        }

        // Degrees become radians; y grows with the sine, and the int cast truncates each
        // coordinate.
        Point startPoint = new Point((int) (centerX + r * Math.cos(startAngleReverseCorrected * Math.PI / 180)), (int) (centerY + r * Math.sin(startAngleReverseCorrected * Math.PI / 180)));
        Point endPoint = new Point((int) (centerX + r * Math.cos(endAngleReverseCorrected * Math.PI / 180)), (int) (centerY + r * Math.sin(endAngleReverseCorrected * Math.PI / 180)));
        return new Point[]{startPoint, endPoint};
    }


    private Point[] toPoints(IntPoint[] p) {
        Point[] result = new Point[p.length];
        // Each point is converted through IntPoint.toAwtPoint.
        for (int i = 0; i < p.length; i++)
            result[i] = IntPoint.toAwtPoint(p[i]);
        return result;
    }

    private Point[] toPointArray(FloatPoint[] points) {
        Point[] result = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            // Truncation toward zero: (1.9, -1.9) becomes (1, -1).
            result[i] = new Point((int) points[i].getX(), (int) points[i].getY());
        }

        return result;
    }

    private void saveState() {
        // Post-increment: the record carries the depth before this save.
        recorder.addRecord(new SaveStateRecord(stateDepth++));
    }

    private void restoreState() {
        // Pre-decrement: the record carries the depth after unwinding, the same number as its
        // paired save.
        recorder.addRecord(new RestoreStateRecord(--stateDepth));
    }

    private void applyBrushColor(Color brushColor) {
        // A null color emits no records and leaves the stored color unchanged.
        if (brushColor != null) {
            // Background mode 2 is emitted before the color, and the color is also kept for
            // emitBrushRecord.
            recorder.addRecord(new BackgroundModeRecord((short) 2));
            recorder.addRecord(new BackgroundColorRecord(brushColor));
            this.brushColor = brushColor;
        }
    }

    private void resetBrush() {
        // Emits background mode 1 and sets the stored color back to white.
        recorder.addRecord(new BackgroundModeRecord((short) 1));
        brushColor = Color.WHITE;
    }

    private void emitBrushRecord() {
        // Emits a solid brush in the current color, then saves without restoring, which raises
        // stateDepth by one on each call.
        SolidFill brush = new SolidFill(brushColor);
        recorder.addRecord(new BrushRecord(brush));
        saveState();
    }


    // Color of a solid or image-based paint; other paints fall back to a default color.
    private Color2 resolveEntry(TransformedPaint brush) {
        // This fixed known color is kept for any other paint type, and for null, because
        // instanceof is false for null.
        Color2 result = Color2.getKnownColor35();
        if (brush instanceof SolidBrush2) {
            SolidBrush2 solidBrush = (SolidBrush2) brush;
            result = solidBrush.getBrush();
        } else if (brush instanceof ImageProvider) {
            ImageProvider texture = (ImageProvider) brush;
            result = texture.getColor();
        }

        return result;
    }
}
