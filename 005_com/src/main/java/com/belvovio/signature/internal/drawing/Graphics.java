/*
 * Records drawing commands against one raster image and renders them. Each public draw method
 * checks its arguments, packs them into an operation object and passes it to execute. Unless
 * deferred mode is on, execute copies the current rendering state onto the operation and runs it
 * over the whole image bounds, then flushes the image. The transform starts null, and the clip
 * starts as the full image rectangle. The static measureString needs no instance: it lays text out
 * on a scratch bitmap to get its size.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.bridge.FontConverter;
import com.belvovio.signature.internal.drawing.internal.operations.DrawImageOperation;
import com.belvovio.signature.internal.drawing.internal.operations.DrawParallelogramOperation;
import com.belvovio.signature.internal.drawing.internal.operations.DrawPathOperation;
import com.belvovio.signature.internal.drawing.internal.operations.DrawStringFormattedOperation;
import com.belvovio.signature.internal.drawing.internal.operations.DrawStringOperation;
import com.belvovio.signature.internal.drawing.internal.operations.FillPathOperation;
import com.belvovio.signature.internal.drawing.internal.operations.FillShapeOperation;
import com.belvovio.signature.internal.c.a.i.internal.bytes.EffectPipeline;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ShapeState;
import com.belvovio.signature.internal.drawing.internal.render.FontHandle;
import com.belvovio.signature.internal.drawing.internal.render.ImageSizeFactory;
import com.belvovio.signature.internal.drawing.internal.render.RasterBitmap;
import com.belvovio.signature.internal.drawing.internal.render.RenderContext;
import com.belvovio.signature.internal.drawing.internal.render.TextFormatOptions;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Toolkit;

public final class Graphics {
    private int compositingMode = 0;
    private int compositingQuality = 0;
    /**
     * Operations collect here instead of being rendered while isDeferred is true.
     */
    private final ObjectList<ShapeState> pendingOperations = new ObjectList();
    /**
     * When true, execute queues each operation without copying any state onto it, so the state
     * current at queue time is not recorded.
     */
    private boolean isDeferred;
    private int interpolationMode = 0;
    /**
     * Starts null. While it is null, multiplyTransform and scaleTransform do nothing, and execute
     * hands null to each operation.
     */
    private Matrix transform;
    private final RasterImage sourceImage;
    private int textRenderingHint = 0;
    private Region clip;
    /**
     * Defaults are page unit 3 and page scale 1; the setters store any value without checks.
     */
    private int pageUnit = 3;
    private float pageScale = 1.0f;

    /**
     * A null image is rejected. The clip covers the whole image, so a 200×100 image gives a clip
     * at (0,0) of size 200×100.
     */
    public Graphics(RasterImage sourceImage) {
        if (sourceImage == null) {
            throw new ArgumentNullException2("sourceImage");
        }
        this.sourceImage = sourceImage;
        clip = new Region(new Rectangle2(0, 0, this.sourceImage.getWidth(), this.sourceImage.getHeight()));
    }

    /**
     * Converts the font with mode 2 and measures s on a throwaway 10×10 bitmap, because only the
     * resulting size is used. The nested finally blocks dispose the size factory, then the bitmap,
     * then the font handle, even when measuring throws.
     */
    public static SizeF measureString(FontDetails font, String s) {
        FontHandle fontHandle = FontConverter.toFont(font, 2);
        try {
            RasterBitmap fakeBitmap = new RasterBitmap(10, 10);
            try {
                ImageSizeFactory sizeFactory = ImageSizeFactory.forBitmap(fakeBitmap);
                try {
                    sizeFactory.setHorizontalScale(2);
                    sizeFactory.setVerticalScale(2);
                    sizeFactory.setSmoothing(2);
                    TextFormatOptions fontInfo = new TextFormatOptions(TextFormatOptions.defaultOptions());
                    // Sets bit 0x800 on top of the flags the default options carry.
                    fontInfo.setFlags(fontInfo.getFlags() | 0x800);
                    RenderContext gdi = sizeFactory.measure(s, fontHandle, RenderContext.DEFAULT_CONTEXT.createDefault(), fontInfo);
                    SizeF result = new SizeF(gdi.getWidth(), gdi.getHeight());
                    // The style adjustments only widen the result and compound: a 100-wide italic
                    // bold string becomes 100×1.3×1.05 = 136.5 wide, and its height is unchanged.
                    if (font.getItalic()) {
                        result.setWidth(result.getWidth() * 1.3f);
                    }
                    if (font.getBold()) {
                        result.setWidth(result.getWidth() * 1.05f);
                    }
                    return result;
                } finally {
                    sizeFactory.dispose();
                }
            } finally {
                fakeBitmap.dispose();
            }
        } finally {
            fontHandle.dispose();
        }
    }

    /**
     * Asks the AWT toolkit only when a display is present. A headless environment, or a
     * HeadlessException thrown despite the check, keeps the default.
     */
    public float getDpiX() {
        // return in default 96.0f DPI when DPI is not found
        float dpiX = 96.0f;
        try {
            if (Toolkit.getDefaultToolkit() != null && !GraphicsEnvironment.isHeadless())
                dpiX = Toolkit.getDefaultToolkit().getScreenResolution();
        } catch (HeadlessException e) {

        }
        return dpiX;
    }

    /**
     * Same lookup as getDpiX; the toolkit gives a single screen resolution, so both methods return
     * the same value.
     */
    public float getDpiY() {
        // return in default 96.0f DPI when DPI is not found
        float dpiY = 96.0f;
        try {
            if (Toolkit.getDefaultToolkit() != null && !GraphicsEnvironment.isHeadless())
                dpiY = Toolkit.getDefaultToolkit().getScreenResolution();
        } catch (HeadlessException e) {

        }
        return dpiY;
    }

    public int getPageUnit() {
        return pageUnit;
    }

    public void setPageUnit(int value) {
        pageUnit = value;
    }

    public float getPageScale() {
        return pageScale;
    }

    public void setPageScale(float value) {
        pageScale = value;
    }

    public Region getClip() {
        return clip;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setClip(Region value) {
        clip = value;
    }

    public Matrix getTransform() {
        return transform;
    }

    /**
     * The matrix is stored by reference and passed to every later operation, and multiplyTransform
     * and scaleTransform act on this same object.
     */
    public void setTransform(Matrix value) {
        transform = value;
    }

    public RasterImage getSourceImage() {
        return sourceImage;
    }

    public void setTextRenderingHint(int textRenderingHint) {
        this.textRenderingHint = textRenderingHint;
    }

    /**
     * Ignored while no transform is set; otherwise the matrix is combined into the current one in
     * the given order.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        if (transform == null)
            return;
        transform.multiply(matrix, order);
    }

    public void scaleTransform(float sx, float sy) {
        if (transform == null)
            return;
        transform.scale(sx, sy);
    }

    /**
     * Passes only a color to the operation, which execute then runs over the full image bounds.
     */
    public void fillShape(Color2 color) {
        FillShapeOperation fillOperation = new FillShapeOperation();
        fillOperation.setColor(color);
        execute(fillOperation);
    }

    /**
     * Draws the entire source image into destinationArea with attribute mode 2 and no image
     * effects.
     */
    public void drawImage(RasterImage sourceImage, RectangleF destinationArea) {
        drawImageWithAttributes(sourceImage, destinationArea, 2, null);
    }

    /**
     * Every rectangle-based image draw ends here. Only the image is checked for null; the
     * rectangles and effects are passed on as given.
     */
    public void drawImageRegion(RasterImage sourceImage, RectangleF sourceArea, RectangleF destinationArea, int attrs, ImageEffects imageEffects) {
        if (sourceImage == null)
            throw new ArgumentNullException2("sourceImage");
        DrawImageOperation imageOperation = new DrawImageOperation();
        imageOperation.setImage(sourceImage);
        imageOperation.setDestRect(destinationArea);
        imageOperation.setSourceRect(sourceArea);
        imageOperation.setMode(attrs);
        imageOperation.setAttributes(imageEffects);
        execute(imageOperation);
    }

    /**
     * The source rectangle becomes the whole image, so a 64×32 image gives (0,0,64,32).
     */
    public void drawImageWithAttributes(RasterImage sourceImage, RectangleF destinationArea, int attrs, ImageEffects imageEffects) {
        if (sourceImage == null)
            throw new ArgumentNullException2("sourceImage");
        drawImageRegion(sourceImage, new RectangleF(0.0f, 0.0f, sourceImage.getWidth(), sourceImage.getHeight()), destinationArea, attrs, imageEffects);
    }

    /**
     * Needs exactly three points, the upper-left, upper-right and lower-left corners; the fourth
     * corner follows from these, and any other count throws.
     */
    public void drawImageParallelogram(RasterImage image, PointF[] destPoints, RectangleF sourceArea, int attrs, ImageEffects imageEffects) {
        if (image == null)
            throw new ArgumentNullException2("image");
        if (destPoints == null)
            throw new ArgumentNullException2("destPoints");
        if (destPoints.length != 3)
            throw new ArgumentException2("destPoints", "The array must contain exactly 3 points and represent the upper-left, upper-right, and lower-left corners of the parallelogram.");
        DrawParallelogramOperation parallelogramOperation = new DrawParallelogramOperation();
        parallelogramOperation.setImage(image);
        parallelogramOperation.setDestPoints(destPoints);
        parallelogramOperation.setSourceRect(sourceArea);
        parallelogramOperation.setMode(attrs);
        parallelogramOperation.setAttributes(imageEffects);
        execute(parallelogramOperation);
    }

    /**
     * Keeps the image's own size at the given location: a 50×20 image at (10,5) is drawn into
     * (10,5,50,20).
     */
    public void drawImageAt(RasterImage sourceImage, Point2 location) {
        if (sourceImage == null) {
            throw new ArgumentNullException2("sourceImage");
        }
        drawImage(sourceImage, new RectangleF(Point2.toPointF(location), Size.toSizeF(sourceImage.getSize())));
    }

    /**
     * Integer coordinates are widened to float and passed to drawImage.
     */
    public void drawImageRect(RasterImage image, int x, int y, int width, int height) {
        drawImage(image, new RectangleF(x, y, width, height));
    }

    /**
     * The zero-size rectangle only carries the anchor point (x,y). This path uses the plain
     * DrawStringOperation.
     */
    public void drawString(String s, FontDetails font, AbstractStream brush, float x, float y, StringFormat format) {
        drawStringInRect(s, font, brush, new RectangleF(x, y, 0.0f, 0.0f), format);
    }

    public void drawStringInRect(String s, FontDetails font, AbstractStream brush, RectangleF rectangleF, StringFormat format) {
        drawStringInternal(s, font, brush, rectangleF, format, false);
    }

    public void drawPath(Pen pen, GraphicsPath path) {
        if (path == null)
            throw new ArgumentNullException2("path");
        if (pen == null)
            throw new ArgumentNullException2("pen");
        DrawPathOperation drawPathOperation = new DrawPathOperation();
        drawPathOperation.setPath(path);
        drawPathOperation.setPen(pen);
        execute(drawPathOperation);
    }

    public void fillPath(AbstractStream brush, GraphicsPath path) {
        if (path == null)
            throw new ArgumentNullException2("path");
        if (brush == null)
            throw new ArgumentNullException2("brush");
        FillPathOperation fillPathOperation = new FillPathOperation();
        fillPathOperation.setPath(path);
        fillPathOperation.setBrush(brush);
        execute(fillPathOperation);
    }

    /**
     * Same checks as drawString, but uses DrawStringFormattedOperation with the given layout
     * rectangle.
     */
    public void drawStringFormatted(String s, FontDetails font, AbstractStream brush, RectangleF layoutRectangle, StringFormat format) {
        drawStringInternal(s, font, brush, layoutRectangle, format, true);
    }

    /**
     * Unlike drawString, this uses the formatted operation, with a zero-size rectangle at (x,y)
     * and a null format.
     */
    public void drawStringAt(String s, FontDetails font, AbstractStream brush, float x, float y) {
        drawStringFormatted(s, font, brush, new RectangleF(x, y, 0.0f, 0.0f), null);
    }

    /**
     * Either queues the operation or renders it at once. In both branches the image is then
     * flushed with flushToDataStream(true), so a queued operation also triggers a flush.
     */
    private void execute(ShapeState shape) {
        if (isDeferred) {
            pendingOperations.addItem(shape);
        } else {
            // State reaches the operation through setLeft, setTop, setRight, setStyle and
            // setDepth, in this pairing with compositing mode, compositing quality, text hint,
            // transform and interpolation mode.
            shape.setLeft(compositingMode);
            shape.setTop(compositingQuality);
            shape.setRight(textRenderingHint);
            shape.setStyle(transform);
            shape.setDepth(interpolationMode);
            // The pipeline holds only this one operation, applied to the source image viewed as
            // RasterImage3.
            EffectPipeline pipeline = new EffectPipeline(TypeHelper.asType(getSourceImage(), RasterImage3.class), new ShapeState[]{shape});
            // The area processed is always the full image bounds; the clip is not consulted here.
            RegionTiler.processArea(sourceImage.getBounds(), pipeline);
        }
        sourceImage.flushToDataStream(true);
    }

    /**
     * s, font and brush must be non-null. format may be null, as drawStringAt passes. The flag
     * only chooses which operation class carries the same five values.
     */
    private void drawStringInternal(String s, FontDetails font, AbstractStream brush, RectangleF layoutRectangle, StringFormat format, boolean useLayoutRectangle) {
        if (s == null)
            throw new ArgumentNullException2("s");
        if (font == null)
            throw new ArgumentNullException2("font");
        if (brush == null)
            throw new ArgumentNullException2("brush");
        DrawStringOperation strOp = null;
        if (useLayoutRectangle) {
            strOp = new DrawStringFormattedOperation();
        } else {
            strOp = new DrawStringOperation();
        }
        strOp.setBrush(brush);
        strOp.setRectangle(layoutRectangle);
        strOp.setFormat(format);
        strOp.setFont(font);
        strOp.setText(s);
        execute(strOp);
    }
}
