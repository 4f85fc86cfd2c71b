/*
 * Fills shapes by tiling a cropped region of an image, exposed as a java.awt TexturePaint. The
 * constructor checks that the source rectangle lies inside the image and keeps a raster copy of
 * just that region, from either a Bitmap or a metafile frame. getNativeObject rebuilds the
 * TexturePaint on each call. Before building it, the crop is expanded into a mirrored tile when
 * the wrap mode asks for flipping, and an optional color matrix then scales and offsets channels.
 * createContext gives wrap mode 4 its own path, which renders the transformed image into a new
 * bitmap. Most accessors throw once dispose has run, and a save/restore pair keeps five graphics
 * settings in fields between calls.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.InsufficientMemoryException;
import com.belvovio.signature.internal.thirdparty.dotnet.ms.system.componentmodel.InvalidEnumArgumentException;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.WrapMode;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ColorMatrix;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.FrameDimension;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageAttributes;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageFormat;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageFrame;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.MetafileImage;
import com.belvovio.signature.internal.thirdparty.dotnet.ms.core.graphics.raster.ImageResampler;
import com.belvovio.signature.internal.thirdparty.dotnet.ms.core.graphics.raster.copying.BufferedImageCopier;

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

/**
 * Encapsulates a brush that uses an image to fill the interior of a shape. This class cannot be inherited.
 */
public final class TextureBrush2 extends TransformedPaint
{
    /**
     * Replaced with a new TexturePaint on every getNativeObject and refreshPaint call, and cleared
     * by dispose.
     */
    TexturePaint paint;

    /**
     * Gets the native Java <see cref="TexturePaint"/> object.
     */
    @Override
    public Paint getNativeObject()
    {
        // Checked before rebuilding because dispose nulls the image that updatePaint reads.
        checkNotDisposed();
        updatePaint();
        return paint;
    }

    /**
     * The source rectangle of the texture within the original image
     */
    private final RectangleF bounds = new RectangleF();

    /**
     * Gets the source rectangle of the texture within the original image
     */
    RectangleF getBounds()
    {
        // Returns the field itself, not a copy, so a caller that changes it also changes the size
        // updatePaint passes to createWrappedImage.
        return bounds;
    }

    /**
     * the wrapped original image. this may either be a clone of the original image or a cropped clone
     */

    private FormatProvider image = null;

    /**
     * The rectangle always starts at 0,0. For a metafile the size is read from the native AWT
     * image of its frame instead of from the provider's own width and height.
     */
    private static RectangleF getImageBounds(FormatProvider image)
    {
        if (image == null)
        {
            throw new ArgumentNullException2("image");
        }

        if (image instanceof MetafileImage)
        {
            final MetafileImage m = (MetafileImage) image;
            java.awt.Image nativeImage = m.getFrame().getNativeImage();
            return new RectangleF(
                    0,
                    0,
                    nativeImage.getWidth(null),
                    nativeImage.getHeight(null)
            );
        }

        return new RectangleF(
                0,
                0,
                image.getWidth(),
                image.getHeight());
    }

    public TextureBrush2(FormatProvider image, int wrapMode)
    {
        // Uses the whole image as the source rectangle, so the containment check in the private
        // constructor passes for it.
        this(image, wrapMode, getImageBounds(image));
    }

    public TextureBrush2(FormatProvider image, IntRect rect)
    {
        // Wrap mode 0 makes updatePaint tile the cropped image directly, with no mirrored copies.
        this(image, 0, rect.copy());
    }

    public TextureBrush2(FormatProvider image, int wrapMode, IntRect rect)
    {
        this(image, wrapMode, new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()));
    }

    public TextureBrush2(FormatProvider image, int wrapMode, RectangleF rect)
    {
        this(image, wrapMode, rect, null);
    }

    /**
     * Validated against WrapMode in the constructor. 0 tiles the crop as is, 1 to 3 add mirrored
     * copies in createWrappedImage, and 4 takes the separate path in createContext.
     */
    private int wrapMode;

    @Override
	public Object deepClone()
    {
        checkNotDisposed();
        // The copy then gets its own deep clone of the image instead of the reference held by this
        // brush.
        TextureBrush2 brush = (TextureBrush2) copyWithTransform();
        if (this.image != null)
            brush.image = (FormatProvider) this.image.deepClone();
        return brush;
    }

    /**
     * This is the only place colorTransform is assigned, and every public constructor passes null
     * for it.
     */
    private TextureBrush2(FormatProvider image, int wrapMode, RectangleF rect, ImageAttributes colorTransform)
    {
        if (image == null)
        {
            throw new ArgumentNullException2("image");
        }

        if (rect == null)
        {
            throw new ArgumentNullException2("image");
        }

        // Containment is tested against getImageBounds. For example, a 10x5 rectangle at 95,0 on a
        // 100-pixel-wide image is rejected, as is any zero-area rectangle.
        if (rect.isEmpty() || !getImageBounds(image).contains(rect))
        {
            throw new InsufficientMemoryException("Out of memory");
        }

        if (!EnumBase.isDefined(WrapMode.class, wrapMode))
        {
            throw new InvalidEnumArgumentException("wrapMode");
        }

        // The bounds keep the float rectangle, while the crop below uses the rounded one.
        // createWrappedImage later truncates these bounds, so the tile size can differ from the
        // crop size for fractional rectangles.
        rect.copyTo(this.bounds);

        // Only the selected region is kept, so later widths and heights refer to the crop, not to
        // the original image.
        if (image instanceof Bitmap)
        {
            this.image = ((Bitmap) image).cloneRegion(IntRect.fromRectFRounded(rect));
        }
        else if (image instanceof MetafileImage)
        {
            this.image = cropImage((MetafileImage) image, IntRect.fromRectFRounded(rect));
        }
        else
        {
            throw new IllegalArgumentException("Image neither Bitmap nor Metafile");
        }
        this.wrapMode = wrapMode;
        this.colorTransform = colorTransform;
    }

    private void updatePaint()
    {
        FormatProvider tempBrushImage = null;
        FormatProvider providerImage = image;
        // Modes other than 0 tile the result of createWrappedImage instead. For mode 4 and unknown
        // values that result is the same image.
        if (wrapMode != 0)
        {
            tempBrushImage = createWrappedImage(providerImage, wrapMode, bounds);
            providerImage = tempBrushImage;
        }
        // The anchor rectangle sits at the origin and matches the image size, so one tile is
        // exactly the (possibly doubled) image, without scaling.
        paint = new TexturePaint((java.awt.image.BufferedImage) providerImage.getStateStack().getFrame().getNativeImage(),
                new Rectangle2D.Double(0, 0, providerImage.getWidth(), providerImage.getHeight()));
        // Must run after the paint is built, because it reads and rewrites the paint's own image.
        applyColorTransform();
    }

    private void refreshPaint()
    {
        this.image = com.belvovio.signature.internal.c.a.ms.a.drawing.Bitmap.copyBitmap((Bitmap) this.image);
        updatePaint();
    }

    void applyColorTransform()
    {
        // Does nothing unless a color transform, its settings and a color matrix all exist.
        if (this.colorTransform != null)
        {
            if (paint != null && paint.getImage() != null)
            {
                ImageAttributes.AdjustSettings settings;
                if ((settings = this.colorTransform.getSettings(1)) == null)
                {
                    return;
                }
                ColorMatrix colorMatrix;
                if ((colorMatrix = settings.colorMatrix) == null)
                {
                    return;
                }
                java.awt.image.BufferedImage bufferedImage = (java.awt.image.BufferedImage) paint.getImage();
                for (int i = 0; i < bufferedImage.getWidth(); i++)
                {
                    for (int j = 0; j < bufferedImage.getHeight(); j++)
                    {
                        int rgb = (this.paint.getImage()).getRGB(i, j);
                        int a = (rgb >> 24) & 0xFF;
                        int r = (rgb >> 16) & 0xFF;
                        int g = (rgb >> 8) & 0xFF;
                        int b = (rgb >> 0) & 0xFF;
                        float n = 1;
                        // Each channel is multiplied by the absolute value of its diagonal entry
                        // and capped at 255. For example, red 200 with entry 1.5 gives 255, and
                        // red 100 with 0.5 gives 50. A negative entry acts like its positive
                        // value, and n being 1 leaves the factors unchanged.
                        r = (int) (Math.abs(colorMatrix.getMatrix00() * n) * r > 255 ? 255 : r * Math.abs(colorMatrix.getMatrix00() * n));
                        g = (int) (Math.abs(colorMatrix.getMatrix11() * n) * g > 255 ? 255 : g * Math.abs(colorMatrix.getMatrix11() * n));
                        b = (int) (Math.abs(colorMatrix.getMatrix22() * n) * b > 255 ? 255 : b * Math.abs(colorMatrix.getMatrix22() * n));
                        a = (int) (Math.abs(colorMatrix.getMatrix33() * n) * a > 255 ? 255 : a * Math.abs(colorMatrix.getMatrix33() * n));
                        // The absolute bottom-row entry is then added in 0–255 units and capped,
                        // and the int cast truncates. For example, red 50 with an entry of 0.2
                        // stays 50.
                        r = (int) (Math.abs(colorMatrix.getMatrix40() * n) + r > 255 ? 255 : r + Math.abs(colorMatrix.getMatrix40() * n));
                        g = (int) (Math.abs(colorMatrix.getMatrix41() * n) + g > 255 ? 255 : g + Math.abs(colorMatrix.getMatrix41() * n));
                        b = (int) (Math.abs(colorMatrix.getMatrix42() * n) + b > 255 ? 255 : b + Math.abs(colorMatrix.getMatrix42() * n));
                        a = (int) (Math.abs(colorMatrix.getMatrix43() * n) + a > 255 ? 255 : a + Math.abs(colorMatrix.getMatrix43() * n));
                        (this.paint.getImage()).setRGB(i, j, (a & 0xFF) << 24 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF) << 0);
                    }
                }
            }
        }
    }

    /**
     * The output size comes from truncating rect, not from the image, so the mirrored copies meet
     * edge to edge only when rect matches the image size.
     */
    public static FormatProvider createWrappedImage(FormatProvider image, int wrapMode, RectangleF rect)
    {
        FormatProvider wrappedBitmap = null;
        Bitmap bitmapImage = null;

        int w = (int) rect.getWidth();
        int h = (int) rect.getHeight();

        switch (wrapMode)
        {
            case 1:
                // A one-pixel-wide image mirrors onto itself, so the width is not doubled and no
                // mirrored copy is drawn.
                if (w != 1)
                {
                    w *= 2;
                }
                bitmapImage = new Bitmap(w, h);
                BaseGraphics graphics = BaseGraphics.create(bitmapImage);
                graphics.drawImageMatrix(image, new Matrix());
                // The matrix maps x to w - x. With w doubled from 10 to 20, source column 0 lands
                // at 20 and column 10 at 10, which fills the right half with the mirror image.
                if (w != 1)
                {
                    ((Graphics) graphics).drawImageMatrixOpt(image, new Matrix(-1, 0, 0, 1, w, 0), true);
                }
                wrappedBitmap = bitmapImage;
                break;
            case 2:
                // Mirrors vertically: the matrix (1,0,0,-1,0,h) maps y to h - y and fills the
                // bottom half once h is doubled.
                if (h != 1)
                {
                    h *= 2;
                }
                bitmapImage = new Bitmap(w, h);
                BaseGraphics flipYGraphics = BaseGraphics.create(bitmapImage);
                flipYGraphics.drawImageMatrix(image, new Matrix());
                if (h != 1)
                {
                    ((Graphics) flipYGraphics).drawImageMatrixOpt(image, new Matrix(1, 0, 0, -1, 0, h), true);
                }
                wrappedBitmap = bitmapImage;
                break;
            // Both axes are mirrored, giving a 2x2 grid. The original sits top left, the
            // horizontal mirror top right, the vertical mirror bottom left and the double mirror
            // bottom right. For example, a 10x8 source gives a 20x16 tile.
            case 3:
                if (w != 1)
                {
                    w *= 2;
                }
                if (h != 1)
                {
                    h *= 2;
                }
                bitmapImage = new Bitmap(w, h);
                BaseGraphics flipXYGraphics = BaseGraphics.create(bitmapImage);
                ((Graphics) flipXYGraphics).drawImageMatrix(image, new Matrix());
                if (w != 1)
                {
                    ((Graphics) flipXYGraphics).drawImageMatrixOpt(image, new Matrix(-1, 0, 0, 1, w, 0), true);
                }
                if (h != 1)
                {
                    ((Graphics) flipXYGraphics).drawImageMatrixOpt(image, new Matrix(1, 0, 0, -1, 0, h), true);
                }
                // The fourth quadrant exists only when both dimensions were doubled. Otherwise the
                // earlier copies already cover the tile.
                if ((w != 1) && (h != 1))
                {
                    ((Graphics) flipXYGraphics).drawImageMatrixOpt(image, new Matrix(-1, 0, 0, -1, w, h), true);
                }
                wrappedBitmap = bitmapImage;
                break;
            // Mode 4 and every unlisted value return the input itself rather than a new bitmap.
            case 4:
                wrappedBitmap = image;
                break;

            default:
                wrappedBitmap = image;
                break;
        }
        return wrappedBitmap;
    }

    @Override
    public PaintContext createContext(ColorModel cm, java.awt.Rectangle deviceBounds, java.awt.geom.Rectangle2D userBounds, java.awt.geom.AffineTransform xform, java.awt.RenderingHints hints)  {
        if(getWrapMode() == 4) {
            if(getTransform().isInvertible()){
                // A non-invertible brush transform is skipped, so xform alone positions the image.
                Matrix.multiply(xform, getTransform().getNativeObject(), 1);
            }
            // The bitmap reaches from the origin to the far corner of userBounds, rounded up. For
            // example, maxX 99.2 and maxY 40 give a 100x40 bitmap.
            Bitmap bitmap = new Bitmap((int)Math.ceil(userBounds.getMaxX()), (int)Math.ceil(userBounds.getMaxY()));
            BaseGraphics graphics = BaseGraphics.create(bitmap);
            graphics.drawImageMatrix(getImage(), Matrix.wrap(xform));

            // The new brush takes the whole bitmap as its source, with mode 4, so its paint tiles
            // the bitmap unchanged.
            java.awt.Paint p = new TextureBrush2(bitmap, getWrapMode()).getNativeObject();
            // An identity transform is passed because xform is already drawn into the bitmap
            // pixels; passing xform again would apply it twice.
            return p.createContext(cm, deviceBounds, userBounds, new java.awt.geom.AffineTransform(), hints);
        }
        // For the other modes, the held image is replaced through Bitmap.copyBitmap and the paint
        // is rebuilt before the inherited context is created.
        refreshPaint();
        return super.createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    /**
     * Gets a copy of the image used by this {@link TextureBrush2}.
     * @return {@link FormatProvider}
     */
    public FormatProvider getImage()
    {
        checkNotDisposed();
        // Each call returns the result of deepClone, not the held image.
        return (FormatProvider) (this.image.deepClone());
    }

    /**
     * Gets or sets the transformation for this {@link TextureBrush2}.
     * @return {@link Matrix}
     */
    public Matrix getTransform2()
    {
        checkNotDisposed();
        return getTransform();
    }

    public void setTransform2(Matrix value)
    {
        checkNotDisposed();
        multiplyTransform(value);
    }

    /**
     * Gets the wrap mode for this {@link TextureBrush2}.
     * @return the {@link WrapMode} value
     */
    public int getWrapMode()
    {
        checkNotDisposed();
        return wrapMode;
    }


    /**
     * Checks whether brush has been disposed of.
     */
    private void checkNotDisposed()
    {
        // getNativeObject, deepClone, getImage, both transform accessors and getWrapMode go
        // through this check. createContext reaches it through getWrapMode.
        if (isDisposed())
        {
            throw new ArgumentException2("TextureBrush object already disposed.");
        }
    }

    /**
     * Read only by applyColorTransform.
     */
    private ImageAttributes colorTransform = null;

    @Override
	public void dispose()
    {
        // Clears the references before marking the brush disposed. Nothing guards a second call,
        // which simply repeats these steps.
        paint = null;
        image = null;
        setDisposed();
    }

    /**
     * The initial values equal the ones saveGraphicsState forces, so a restore without a prior
     * save writes those same values.
     */
    private int savedSmoothingMode = 3;
    private int savedTextRenderingHint = 0;
    private int savedCompositingQuality = 0;
    private int savedCompositingMode = 0;
    private int savedInterpolationMode = 0;

    /**
     * Only one saved set exists per brush, so a second save before a restore overwrites the first
     * state. Calls must pair one save with one restore.
     */
    public void saveGraphicsState(BaseGraphics graphics)
    {
        savedSmoothingMode = graphics.getSmoothingMode();
        savedTextRenderingHint = graphics.getTextRenderingHint();
        savedCompositingQuality = graphics.getCompositingQuality();
        savedCompositingMode = graphics.getCompositingMode();
        savedInterpolationMode = graphics.getInterpolationMode();

        graphics.setSmoothingMode(3);
        graphics.setTextRenderingHint(0);
        graphics.setCompositingQuality(0);
        graphics.setCompositingMode(0);
        graphics.setInterpolationMode(0);

    }

    public void restoreGraphicsState(BaseGraphics graphics)
    {
        graphics.setSmoothingMode(savedSmoothingMode);
        graphics.setTextRenderingHint(savedTextRenderingHint);
        graphics.setCompositingQuality(savedCompositingQuality);
        graphics.setCompositingMode(savedCompositingMode);
        graphics.setInterpolationMode(savedInterpolationMode);
    }

    private Bitmap cropImage(MetafileImage image, IntRect rect)
    {
        // Copies only the crop rectangle out of the metafile frame's image, so the brush ends up
        // holding a raster Bitmap for either kind of image.
        BufferedImage cropBI = BufferedImageCopier.cloneImage(
                (java.awt.image.BufferedImage) image.getFrame()
                        .getNativeImage(),
                rect.getX(),
                rect.getY(),
                rect.getWidth(),
                rect.getHeight());

        // The new frame is tagged with the in-memory bitmap format and the default screen
        // resolution on both axes.
        ImageFrame cropIF = new ImageFrame(cropBI,
                null,
                ImageFormat.memoryBmp(),
                ImageResampler.getDefaultScreenResolution(),
                ImageResampler.getDefaultScreenResolution(),
                FrameDimension.page()
        );
        return new Bitmap(cropIF);
    }
}
