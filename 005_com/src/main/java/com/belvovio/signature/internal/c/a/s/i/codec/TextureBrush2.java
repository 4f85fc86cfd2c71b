package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.WrapMode;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.core.runtime.shared.ms.System.Enum;

import java.awt.Image;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

/// <summary>
/// Encapsulates a <see cref="Brush" /> that paints a region with an image.
/// </summary>
public final class TextureBrush2 extends TransformedPaint {
    /**
     * This holds the destination rectangle, and its size drives the mirrored tile size.
     */
    private final FloatRectangle bounds = new FloatRectangle();
    private ImageSaver image;
    private int wrapMode;
    private com.belvovio.signature.internal.imaging.codec.FrameData colorAdjust;
    private int alpha;
    private int savedInterpolation, savedCapStyle, savedClipMode, savedTextAlign, savedDashPhase;
    /**
     * This is rebuilt on every getBasePaint call.
     */
    TexturePaint texturePaint;


    @Override
    public final Paint getBasePaint() {
        checkNotDisposed();
        rebuildPaint();
        return texturePaint;
    }

    private static FloatRectangle boundsOf(ImageSaver image) {
        if (image == null)
            throw new ArgumentNullException2("image");

        // A StreamImage is measured from its current frame's image. Other images are measured with
        // getWidth8 and getHeight8.
        if (image instanceof com.belvovio.signature.internal.imaging.codec.StreamImage) {
            com.belvovio.signature.internal.imaging.codec.ImageFrame imageFrame = ((com.belvovio.signature.internal.imaging.codec.StreamImage)image).getCurrentFrame();
            Image img = imageFrame.getImage();

            return new FloatRectangle(0.0f, 0.0f, img.getWidth(null), img.getHeight(null));
        }

        return new FloatRectangle(0.0f, 0.0f, (float) image.getWidth8(), image.getHeight8());
    }

    public TextureBrush2(ImageSaver image) {
        this(image, 0);
    }

    public TextureBrush2(ImageSaver image, int wrapMode) {
        this(image, wrapMode, boundsOf(image));
    }

    private TextureBrush2(ImageSaver image, int wrapMode, boolean cloneImage) {
        this(image, wrapMode, boundsOf(image), cloneImage);
    }

    public TextureBrush2(ImageSaver image, FloatRectangle dstRect, com.belvovio.signature.internal.imaging.codec.FrameData colorAdjust) {
        // Supplying colour adjustments selects wrap mode 4, the single-draw path in createContext.
        // Without them, mode 0 is used.
        this(image, (colorAdjust != null) ? 4 : 0, dstRect.copy(), colorAdjust, true);
    }

    public TextureBrush2(ImageSaver image, int wrapMode, IntRectangle dstRect) {
        this(image, wrapMode, new FloatRectangle(dstRect.getX(), dstRect.getY(), dstRect.getWidth(), dstRect.getHeight()));
    }

    public TextureBrush2(ImageSaver image, int wrapMode, FloatRectangle dstRect) {
        this(image, wrapMode, dstRect, null, true);
    }

    private TextureBrush2(ImageSaver image, int wrapMode, FloatRectangle dstRect, boolean cloneImage) {
        this(image, wrapMode, dstRect, null, cloneImage);
    }

    private TextureBrush2(ImageSaver image, int wrapMode, FloatRectangle dstRect, com.belvovio.signature.internal.imaging.codec.FrameData colorAdjust, boolean cloneImage) {
        // These defaults match the values saveState installs, so restoreState without a prior
        // saveState resets the renderer to them.
        savedInterpolation = 3;
        savedCapStyle = 0;
        savedClipMode = 0;
        savedTextAlign = 0;
        savedDashPhase = 0;
        if (image == null) {
            throw new ArgumentNullException2("image");
        }
        if (dstRect == null) {
            throw new ArgumentNullException2("image");
        }
        // The destination rectangle must be non-empty and lie inside the source image bounds.
        // Otherwise InsufficientMemoryException is thrown.
        if (dstRect.isEmpty() || !boundsOf(image).contains(dstRect)) {
            throw new InsufficientMemoryException("Out of memory");
        }
        if (!Enum.isDefined(WrapMode.class, wrapMode)) {
            throw new InvalidEnumArgumentException("wrapMode");
        }
        alpha = 0;
        dstRect.copyTo(bounds);
        // A RasterBitmap is cropped to dstRect only when cloneImage is true, and is kept as given
        // otherwise. A StreamImage is always cropped into a new RasterBitmap. Any other type is
        // rejected only after all other checks have passed.
        if (image instanceof RasterBitmap) {
            RasterBitmap rasterBitmap = (RasterBitmap) image;
            this.image = cloneImage ? rasterBitmap.cloneWithRegion(IntRectangle.fromFloatRectangle(dstRect)) : image;
        } else if (image instanceof com.belvovio.signature.internal.imaging.codec.StreamImage) {
            this.image = renderToImage((com.belvovio.signature.internal.imaging.codec.StreamImage) image, IntRectangle.fromFloatRectangle(dstRect));
        } else {
            throw new IllegalArgumentException("Image neither Bitmap nor Metafile");
        }
        this.wrapMode = wrapMode;
        this.colorAdjust = colorAdjust;
    }

    private void rebuildPaint() {
        ImageSaver img = null;
        // Any non-zero wrap mode goes through mirrorImage, which mirrors only for modes 1 to 3.
        if (wrapMode != 0)
            img = mirrorImage(image, wrapMode, bounds);
        else
            img = image;

        // The tile is anchored at the origin with the tile image's own size. The active frame's
        // image must be a BufferedImage.
        texturePaint = new TexturePaint((java.awt.image.BufferedImage) img.getFrames().getActiveFrame().getImage(), new Rectangle2D.Double(0.0, 0.0, img.getWidth8(), img.getHeight8()));

        // This must run after texturePaint is replaced, since it reads the new paint's pixels. It
        // returns early while texturePaint is null.
        applyColorAdjust();
    }

    private void reloadImage() {
        image = RasterBitmap.cloneBitmap((RasterBitmap) image);
        rebuildPaint();
    }

    void applyColorAdjust() {
        if(colorAdjust == null || texturePaint == null || texturePaint.getImage() == null)
            return;
        
        // Only slot 1 is consulted. A missing slot or colour matrix leaves the pixels unchanged.
        com.belvovio.signature.internal.imaging.codec.FrameData.FrameSlot slot = colorAdjust.getSlot(1);
        if(slot == null)
            return;

        com.belvovio.signature.internal.imaging.codec.ColorMatrix colorMatrix = slot.colorMatrix;

        if(colorMatrix == null)
            return;
        
        // Pixels are rewritten in a copy of the image held by texturePaint, and texturePaint is then
        // replaced with a paint over that copy.
        java.awt.image.BufferedImage sourceImage = (java.awt.image.BufferedImage) texturePaint.getImage();
        java.awt.image.BufferedImage bufferedImage = new java.awt.image.BufferedImage(sourceImage.getColorModel(), sourceImage.copyData(sourceImage.getRaster().createCompatibleWritableRaster()), sourceImage.isAlphaPremultiplied(), null);
        for(int i = 0; i < bufferedImage.getWidth(); i++)
        {
            for(int j = 0; j < bufferedImage.getHeight(); j++)
            {
                int rgb = bufferedImage.getRGB(i, j); //Format: (a<<24) | (r<<16) | (g<<8) | b

                // The >> shift is arithmetic, so the mask is what keeps alpha in 0..255 when the
                // top bit is set.
                int a = (rgb >> 24) & 0xff;
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = (rgb >> 0) & 0xff;

                // Each channel is first scaled by the absolute diagonal entry and clamped to 255,
                // then the absolute fourth-row entry is added and clamped again. For example,
                // r=200 with M00=1.5 gives 300, clamped to 255; g=100 with M11=0.5 and M41=10
                // gives 50, then 60. The offsets are added as raw values, not scaled by 255.
                float alphaOffset = a * Math.abs(colorMatrix.getM33());
                int propertyAlpha = (int) ((alphaOffset > 255) ? 255 : alphaOffset);

                float redOffset = r * Math.abs(colorMatrix.getM00());
                int propertyRed = (int) ((redOffset > 255) ? 255 : redOffset);

                float greenOffset = g * Math.abs(colorMatrix.getM11());
                int propertyGreen = (int) ((greenOffset > 255) ? 255 : greenOffset);

                float blueOffset = b * Math.abs(colorMatrix.getM22());
                int propertyBlue = (int) ((blueOffset > 255) ? 255 : blueOffset);

                float transparencyOffset = propertyAlpha + Math.abs(colorMatrix.getM43());
                propertyAlpha = (int) ((transparencyOffset > 255) ? 255 : transparencyOffset);

                float redOffset2 = propertyRed + Math.abs(colorMatrix.getM40());
                propertyRed = (int) ((redOffset2 > 255) ? 255 : redOffset2);

                float greenOffset2 = propertyGreen + Math.abs(colorMatrix.getM41());
                propertyGreen = (int) ((greenOffset2 > 255) ? 255 : greenOffset2);

                float blueOffset2 = propertyBlue + Math.abs(colorMatrix.getM42());
                propertyBlue = (int) ((blueOffset2 > 255) ? 255 : blueOffset2);

                // Because of Math.abs and the clamps, every channel stays within 0..255 here, so
                // the 0xff masks never change a value.
                rgb = ((propertyAlpha & 0xff) << 24 |
                        (propertyRed & 0xff) << 16 |
                        (propertyGreen & 0xff) << 8 |
                        (propertyBlue & 0xff) << 0);
                
                bufferedImage.setRGB(i, j, rgb);
            }
        }
        texturePaint = new TexturePaint(bufferedImage, texturePaint.getAnchorRect());
    }

    public static ImageSaver mirrorImage(ImageSaver image, int wrapMode, FloatRectangle dstBounds) {
        RasterBitmap clone = null;
        ImageSaver img = null;
        // The tile size comes from the destination bounds truncated to int, not from the image
        // size. A width of 10.7 gives 10.
        int width2 = (int) dstBounds.getWidth();
        int height2 = (int) dstBounds.getHeight();

        // Wrap mode 3 builds a tile twice the size on both axes. It holds the original at the top
        // left, a horizontal flip at the top right, a vertical flip at the bottom left and both
        // flips at the bottom right. For 10x6 bounds the tile is 20x12, and matrix (-1,0,0,1,20,0)
        // maps x in 0..10 onto 20..10.
        switch (wrapMode) {
            default:
                img = image;
                break;
            case 3:
                // A dimension of 1 is neither doubled nor flipped, because a single row or column
                // mirrored onto itself adds nothing.
                if (width2 != 1)
                    width2 *= 2;
                if (height2 != 1)
                    height2 *= 2;

                clone = new RasterBitmap(width2, height2, true);
                GraphicsRenderer gr = GraphicsRenderer.create(clone);
                gr.drawPointOnto(image, 0, 0);
                if (width2 != 1)
                    gr.drawImageTransformed(image, new Matrix(-1f, 0f, 0f, 1f, (float) width2, 0f));
                if (height2 != 1)
                    gr.drawImageTransformed(image, new Matrix(1f, 0f, 0f, -1f, 0f, (float) height2));
                if (width2 != 1 && height2 != 1)
                    gr.drawImageTransformed(image, new Matrix(-1f, 0f, 0f, -1f, (float) width2, (float) height2));
                img = clone;
                break;
            // Mode 1 mirrors horizontally only and mode 2 vertically only. Any other value,
            // including 4, returns the source image unchanged.
            case 1:
                if (width2 != 1)
                    width2 *= 2;

                clone = new RasterBitmap(width2, height2, true);
                GraphicsRenderer gr0 = GraphicsRenderer.create(clone);
                gr0.drawPointOnto(image, 0, 0);
                if (width2 != 1)
                    gr0.drawImageTransformed(image, new Matrix(-1f, 0f, 0f, 1f, (float) width2, 0f));
                img = clone;
                break;
            case 2:
                if (height2 != 1)
                    height2 *= 2;

                clone = new RasterBitmap(width2, height2, true);
                GraphicsRenderer gr1 = GraphicsRenderer.create(clone);
                gr1.drawPointOnto(image, 0, 0);
                if (height2 != 1)
                    gr1.drawImageTransformed(image, new Matrix(1f, 0f, 0f, -1f, 0f, (float) height2));
                img = clone;
                break;
        }

        return img;
    }

    @Override
    public PaintContext createContext(ColorModel model, Rectangle deviceBounds, Rectangle2D userBounds,
                                      AffineTransform transform, RenderingHints hints) {
        // Wrap mode 4 draws the transformed image once onto a canvas that covers the user bounds
        if (getWrapMode() == 4) {
            if (getMatrix().isInvertible()) {
                Matrix.multiply(transform, getMatrix().getAffineTransform(), 1);
            }
            // The canvas spans from the origin to the rounded-up user maximum. A maxX of 99.2
            // gives a width of 100.
            RasterBitmap canvas = new RasterBitmap((int) Math.ceil(userBounds.getMaxX()), (int) Math.ceil(userBounds.getMaxY()), true);
            GraphicsRenderer renderer = GraphicsRenderer.create(canvas);
            // Only an alpha of 4 is passed on to the renderer. Any other value keeps the
            // renderer's default mode.
            if (getAlpha() == 4) {
                renderer.setRenderingMode(getAlpha());
            }
            // A colour adjustment is held only in the paint's copy of the pixels, so that copy is
            // drawn instead of the stored image.
            new TransformedImageDrawer((DrawingSurface) renderer).drawImage(colorAdjust != null ? new RasterBitmap(((TexturePaint) getBasePaint()).getImage(), image.getImageFormat()) : getImage(), Matrix.fromAffineTransform(transform), true);
            // The canvas already carries the full transform, so it is wrapped without cropping and
            // painted with an identity transform. Its own bounds always pass the containment
            // check.
            return new TextureBrush2(canvas, getWrapMode(), false).getBasePaint()
                    .createContext(model, deviceBounds, userBounds, new AffineTransform(), hints);
        }
        // Every other mode rebuilds the paint from a fresh clone before delegating. The cast
        // expects the stored image to be a RasterBitmap.
        reloadImage();
        return super.createContext(model, deviceBounds, userBounds, transform, hints);
    }

    /// <summary>
    /// Gets the <see cref="Image" /> object associated with this
    /// <see cref="TextureBrush" /> object.
    /// </summary>
    /// <value>
    /// The <see cref="Image" /> object associated with this <see cref="TextureBrush" /> object.
    /// </value>
    public ImageSaver getImage() {
        checkNotDisposed();
        // The caller receives a deep clone, so changes to it do not reach this brush's bitmap.
        return (ImageSaver) image.deepClone();
    }

    /// <summary>
    /// Gets or sets the <see cref="Matrix2D" /> object that defines a local geometric transform for this
    /// <see cref="TextureBrush" /> object.
    /// </summary>
    /// <value>
    /// The <see cref="Matrix2D" /> object that defines a geometric transform that applies only to
    /// fills drawn by using this <see cref="TextureBrush" /> object.
    /// </value>
    public Matrix getTransform() {
        checkNotDisposed();
        return getMatrix();
    }

    public void setTransform5(Matrix value) {
        checkNotDisposed();
        setMatrix(value);
    }

    /// <summary>
    /// Gets or sets a <see cref="WrapMode" /> enumeration that indicates the
    /// wrap mode for this <see cref="TextureBrush" /> object.
    /// </summary>
    /// <value>
    /// A <see cref="WrapMode" />
    /// enumeration that indicates the wrap mode for this <see cref="TextureBrush" />
    /// object.
    /// </value>
    public int getWrapMode() {
        checkNotDisposed();
        return wrapMode;
    }

    public void setWrapMode(int value) {
        checkNotDisposed();
        // This is the same check the constructor makes. The new mode takes effect at the next
        // paint rebuild.
        if (!Enum.isDefined(WrapMode.class, value)) {
            throw new InvalidEnumArgumentException("wrapMode");
        }
        wrapMode = value;
    }

    /**
     * Disposal is tracked by the frozen flag. After dispose, every member that calls this check
     * throws ArgumentException2.
     */
    private void checkNotDisposed() {
        if (isFrozen()) {
            throw new ArgumentException2("TextureBrush object already disposed.");
        }
    }

    /// <summary>
    /// Creates a copy of this <see cref="TextureBrush" /> object.
    /// </summary>
    /// <returns>
    /// This method returns a <see cref="TextureBrush" /> object identical to this <see cref="TextureBrush" /> object.
    /// </returns>
    @Override
    public Object deepClone() {
        checkNotDisposed();
        // The image is replaced with a deep clone, so the copy does not share the bitmap.
        TextureBrush2 brush2 = (TextureBrush2) cloneWithMatrix();
        if (image != null) {
            brush2.image = (ImageSaver) image.deepClone();
        }
        return brush2;
    }

    /// <summary>
    /// Updates this <see cref="TextureBrush" /> object's transform matrix with
    /// the product of itself and another matrix.
    /// </summary>
    /// <param name="matrix">The <see cref="Matrix2D" /> object by which to multiply this <see cref="TextureBrush2" /> object's transformation matrix.</param>
    public void multiplyTransform(Matrix matrix) {
        checkNotDisposed();
        super.concatenate3(matrix);
    }

    /// <summary>
    /// Updates this <see cref="TextureBrush" /> object's transform matrix with
    /// the product of itself and another matrix. To specify the order for the matrix multiplication, use
    /// the <i>order</i> parameter.
    /// </summary>
    /// <param name="matrix">The <see cref="Matrix2D" /> object by which to multiply this <see cref="TextureBrush2" /> object's transformation matrix.</param>
    /// <param name="order">A <see cref="MatrixOrder" /> enumeration member that specifies the order in which to multiply the two matrices.</param>
    public void multiplyTransformOrder(Matrix matrix, int order) {
        checkNotDisposed();
        super.concatenateOrdered(matrix, order);
    }

    /// <summary>
    /// Rotates the local geometric transform for this <see cref="TextureBrush" /> object
    /// by the specified angle in the specified order.
    /// </summary>
    /// <param name="angle">Angle of rotation.</param>
    /// <param name="order">The order in which to apply the rotation.</param>
    public void rotate(float angle, int order) {
        checkNotDisposed();
        super.scale(angle, order);
    }

    /// <summary>
    /// Translates the local geometric transform for this <see cref="TextureBrush" /> object
    /// by the specified dimensions.
    /// </summary>
    /// <param name="dx">The dimension by which to translate the transform.</param>
    /// <param name="dy">The dimension by which to translate the transform.</param>
    public void translate3(float dx, float dy) {
        checkNotDisposed();
        super.scaleXY(dx, dy);
    }

    /// <summary>
    /// Translates the local geometric transform for this <see cref="TextureBrush" /> object
    /// by the specified dimensions in the specified order.
    /// </summary>
    /// <param name="dx">The dimension by which to translate the transform.</param>
    /// <param name="dy">The dimension by which to translate the transform.</param>
    /// <param name="order">
    /// The order (prepend or append) in which to apply the
    /// translation.
    /// </param>
    public void translateOrder(float dx, float dy, int order) {
        checkNotDisposed();
        super.scaleXYOrdered(dx, dy, order);
    }

    /// <summary>
    /// Scales the local geometric transform for this <see cref="TextureBrush" /> object
    /// by the specified amounts.
    /// </summary>
    /// <param name="sx">Amount by which to scale the transform in the x-axis direction.</param>
    /// <param name="sy">Amount by which to scale the transform in the y-axis direction.</param>
    public void scale(float sx, float sy) {
        checkNotDisposed();
        super.translate(sx, sy);
    }


    /// <summary>
    /// Scales the local geometric transform for this <see cref="TextureBrush" /> object
    /// by the specified amounts in the specified order.
    /// </summary>
    /// <param name="sx">Amount by which to scale the transform in the x-axis direction.</param>
    /// <param name="sy">Amount by which to scale the transform in the y-axis direction.</param>
    /// <param name="order">
    /// The order (prepend or append) in which to apply the
    /// scale.
    /// </param>
    public void scaleOrder(float sx, float sy, int order) {
        checkNotDisposed();
        super.translateOrdered(sx, sy, order);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    private int getAlpha() {
        return alpha;
    }

    @Override
    public void dispose() {
        // setAlpha, saveState and restoreState do not check for disposal and still work after
        // this.
        texturePaint = null;
        image = null;
        freeze();
    }

    /**
     * This saves five renderer settings and then forces fixed values. Calling it twice before
     * restoreState overwrites the saved values with those fixed ones.
     */
    public void saveState(GraphicsRenderer renderer) {
        savedInterpolation = renderer.getInterpolation();
        savedCapStyle = renderer.getCapStyle();
        savedClipMode = renderer.getClipMode();
        savedTextAlign = renderer.getTextAlign();
        savedDashPhase = renderer.getDashPhase();

        renderer.setInterpolation(3);
        renderer.setCapStyle(0);
        renderer.setClipMode(0);
        renderer.setTextAlign(0);
        renderer.setDashPhase(0);
    }

    public void restoreState(GraphicsRenderer renderer) {
        renderer.setInterpolation(savedInterpolation);
        renderer.setCapStyle(savedCapStyle);
        renderer.setClipMode(savedClipMode);
        renderer.setTextAlign(savedTextAlign);
        renderer.setDashPhase(savedDashPhase);
    }

    /**
     * Only the current frame is used. It is cropped to the bounds and wrapped as a memory bitmap
     * frame at the default resolution.
     */
    private RasterBitmap renderToImage(com.belvovio.signature.internal.imaging.codec.StreamImage img,
                                       IntRectangle bounds) {
        com.belvovio.signature.internal.imaging.codec.ImageFrame imageFrame = img.getCurrentFrame();
        java.awt.image.BufferedImage bfImage = (java.awt.image.BufferedImage)imageFrame.getImage();
        bfImage = ImageHeaderReader.cropImage(bfImage, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        com.belvovio.signature.internal.imaging.codec.ImageFrame newFrame =
                new com.belvovio.signature.internal.imaging.codec.ImageFrame(bfImage, null, com.belvovio.signature.internal.imaging.codec.ImageFormat.memoryBmp(),
                ImageMath.getDefaultResolution(), ImageMath.getDefaultResolution(),
                com.belvovio.signature.internal.imaging.codec.FrameDimension.getPage());
        return new RasterBitmap(newFrame);
    }
}
