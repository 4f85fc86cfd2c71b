/*
 * Wraps one or more frames of BufferedImage data as a bitmap, reading the image from the first
 * frame and the color model from the active frame. getPixel and setPixel convert between ARGB
 * colors and the raster's storage: the 16-bit formats go through Pixel16Converter, format 925707
 * is read through a one-pixel lock and un-premultiplied, and other formats use getRGB/setRGB. Both
 * refuse to run while lockBits holds a lock that unlockBits has not released. Cropping and
 * deepClone build new images frame by frame, and getFormatCode derives the reported pixel format
 * from the color model, the render provider and the stored pixelFormat.
 */
package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.decoding.IndexedImageSource;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.filters.AffineFilter;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.frames.Assignment;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.frames.BigDecimal2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.frames.NodeContainer;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.frames.RenderProvider;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.imageops.ImageCropper;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.images.BufferedImageFactory;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.images.ExtendedColorModel;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.locking.BitmapLocker;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.pixels.ImageSmoother;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.system.pixels.Pixel16Converter;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;

/**
 * A class which represent raster image (bitmap).
 */
public final class RasterImage extends BaseImage {
    /**
     * Requested format code; the sized constructors and cropToFormat set it, the other
     * constructors leave it 0. getFormatCode keeps it only for the cases it checks.
     */
    protected int pixelFormat = 0;
    private ColorModel colorModel = null;
    private BitmapLocker lockHelper = new BitmapLocker(this);

    RasterImage(Assignment frame) {
        super.addFrame(frame, false);
    }

    public RasterImage(BaseImage sourceImage, int width, int height) {
        super(scaleImage(sourceImage, width, height), RenderProvider.getDefault());
    }

    RasterImage(Image image, RenderProvider renderProvider) {
        super(image, renderProvider);
    }

    public RasterImage(int width, int height) {
        // 2498570 is the code getFormatCode reports for a non-premultiplied four-component sRGB
        // model with 8-bit components.
        this(width, height, 2498570);
    }

    public RasterImage(int width, int height, int pixelFormat) {
        super(createBufferedImage(width, height, pixelFormat), RenderProvider.getDefault());
        this.pixelFormat = pixelFormat;
        // Channel masks for the format; entries past the end of the array become 0 in the
        // DirectColorModel, so a one-mask format gets zero green, blue and alpha masks.
        int[] bits = NodeContainer.getChannelMasks(pixelFormat);

        this.colorModel = new DirectColorModel(
                BaseImage.getBitsPerPixel(pixelFormat),
                bits[0],
                bits.length > 1 ? bits[1] : 0,
                bits.length > 2 ? bits[2] : 0,
                bits.length > 3 ? bits[3] : 0
        );
    }

    static RasterImage copyOf(RasterImage source) {
        BufferedImage sourceImage = RasterImage.imageOf(source);

        // Copies by passing the pixels through an identity transform with bilinear interpolation
        // and no destination image.
        AffineFilter filteringOperation = new AffineFilter(new AffineTransform(), AffineTransformOp.TYPE_BILINEAR);
        BufferedImage copyImage = filteringOperation.filter(sourceImage, null);
        return new RasterImage(copyImage, source.getRenderProvider());
    }

    public static BufferedImage createBufferedImage(int width, int height, int pixelFormat) {
        return BufferedImageFactory.create(width, height, pixelFormat);
    }

    private boolean isValidCoordinate(int x, int y) {
        return isInRange(x, y, getWidth(), getHeight());
    }

    private boolean isInRange(int x, int y, int width, int height) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    private static Image scaleImage(BaseImage originalImage, int width, int height) {
        if (originalImage == null) {
            throw new ArgumentNullException2("original");
        }

        Image sourceImage = null;
        BufferedImage scaledImage = null;
        Graphics2D graphics = null;

        // Scale factors, e.g. 200x100 to 100x100 gives factorX 0.5 and factorY 1.0.
        double factorX = (double) width / originalImage.getWidth();
        double factorY = (double) height / originalImage.getHeight();

        boolean isNeedResize = (originalImage.getWidth() != width || originalImage.getHeight() != height);
        // Despite its name, this flag is true for indexed source formats, which take the filter
        // path below instead of getScaledInstance.
        boolean hasAlpha = BaseImage.isIndexed(originalImage.getPixelFormat());

        // Non-indexed sources are scaled by AWT with SCALE_SMOOTH and drawn into a 2498570 buffer
        // of the scaled size.
        if (isNeedResize && !hasAlpha) {
            sourceImage = originalImage.getActiveFrame().getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH);

            int imageType = 2498570;
            scaledImage = BufferedImageFactory.create(sourceImage.getWidth(null), sourceImage.getHeight(null), imageType);
            graphics = scaledImage.createGraphics();
        } else {
            // Otherwise the unscaled frame is drawn into a 2498570 buffer of the original size, so
            // even an image that needs no resizing is converted to that format.
            sourceImage = originalImage.getActiveFrame().getImage();
            scaledImage = BufferedImageFactory.create(originalImage.getWidth(), originalImage.getHeight(), 2498570);
            graphics = scaledImage.createGraphics();
        }

        try {
            graphics.drawImage(sourceImage, 0, 0, null);
        } finally {
            graphics.dispose();
        }

        // Indexed sources are resized after conversion with a bilinear scale; if either axis
        // shrinks, as in the 200x100 to 100x100 example, the result is also passed through
        // ImageSmoother.
        if (isNeedResize && hasAlpha) {
            AffineFilter filteringOperation = new AffineFilter(AffineTransform.getScaleInstance(factorX, factorY), AffineTransformOp.TYPE_BILINEAR);
            scaledImage = filteringOperation.filter(scaledImage, null);
            if (factorX < 1.0 || factorY < 1.0) {
                RasterImage image = new RasterImage(scaledImage, RenderProvider.getDefault());
                scaledImage = (BufferedImage) ImageSmoother.smooth(image).getActiveFrame().getImage();
            }

            return scaledImage;
        }

        return scaledImage;
    }

    /**
     * Returns getRGB's ARGB value for the pixel without any format-specific handling.
     */
    protected ShapeFactory getRawPixel(int x, int y) {
        return ShapeFactory.fromArgb(getImage().getRGB(x, y));
    }

    public ShapeFactory getPixel(int x, int y) {
        if (!isValidCoordinate(x, y)) {
            throw new ArgumentOutOfRangeException2("x/y (" + x + ", " + y + ") must be non-negative and less than width/height(" + getWidth() + "," + getHeight() + ")");
        }

        // A pixel cannot be read while a lockBits region is still held.
        if (isLocked()) {
            throw new InvalidOperationException2("Bitmap region is already locked");
        }

        int pixelFormat = getPixelFormat();

        if (pixelFormat == 397319)
        {
            // The 16-bit formats hold one short per pixel; masking with 0xFFFF undoes sign
            // extension, so a stored -32768 is unpacked as 32768.
            short[] pixel = (short[]) getImage().getRaster().getDataElements(x, y, null);
            return ShapeFactory.fromArgb(Pixel16Converter.unpackFormat397319(pixel[0] & 0xFFFF));
        } else if (pixelFormat == 135173)
        {
            short[] pixel = (short[]) getImage().getRaster().getDataElements(x, y, null);
            return ShapeFactory.fromArgb(Pixel16Converter.unpackFormat135173(pixel[0] & 0xFFFF));
        } else if (pixelFormat == 135174)
        {
            short[] pixel = (short[]) getImage().getRaster().getDataElements(x, y, null);
            return ShapeFactory.fromArgb(Pixel16Converter.unpackFormat135174(pixel[0] & 0xFFFF));
        } else if (pixelFormat == 925707)
        {
            // Premultiplied pixel read through a one-pixel lock; bytes are taken as blue, green,
            // red, alpha, and each color byte is multiplied by 255/alpha. Example: alpha 128 and
            // red byte 64 give coef 1.992 and red 127.
            BigDecimal2 bufferData = lockPixel(x, y, getPixelFormat());
            byte[] data = (byte[]) bufferData.getBuffer().getData().toArray();
            int alpha = data[3] & 0xFF;
            float coef = 255.0f / alpha;
            int intVal = alpha << 0x18;
            intVal |= ((int) (coef * (data[2] & 0xFF))) << 0x10;
            intVal |= ((int) (coef * (data[1] & 0xFF))) << 0x8;
            intVal |= ((int) (coef * (data[0] & 0xFF)));
            return ShapeFactory.fromArgb(intVal);
        } else if (pixelFormat == 139273)
        {
            // Forces alpha to 0xFF; the int constant is sign-extended to long before the OR and
            // the cast keeps the low 32 bits, giving 0xFF000000 | rgb.
            return ShapeFactory.fromArgb((int) (0xFF000000 | ((long) getRawPixel(x, y).getValue())));
        } else if (BaseImage.isIndexed(pixelFormat) && pixelFormat == 198659) {
            return getRawPixel(x, y);
        } else if (pixelFormat == 197634) {
            return ShapeFactory.fromArgb((int) (0xFF000000 | ((long) getRawPixel(x, y).getValue())));
        }

        return getRawPixel(x, y);
    }

    public void setPixel(int x, int y, ShapeFactory color) {
        // Checks run in this order: indexed formats first, then coordinates, then the lock.
        if (BaseImage.isIndexed(getPixelFormat())) {
            throw new InvalidOperationException2("SetPixel is not supported for images with indexed pixel formats.");
        }
        if (!isValidCoordinate(x, y)) {
            throw new ArgumentOutOfRangeException2("x/y must be non-negative and less than width/height");
        }
        if (isLocked()) {
            throw new InvalidOperationException2("Bitmap region is already locked");
        }

        int pixelFormat = getPixelFormat();

        BufferedImage image = getImage();
        int intColor = color.toArgb();
        // For TYPE_INT_RGB the packed int is written straight into the raster instead of through
        // setRGB.
        if (image.getType() == BufferedImage.TYPE_INT_RGB) {
            WritableRaster raster = image.getRaster();
            raster.setDataElements(x, y, new int[]{intColor});
        } else if (pixelFormat == 397319)
        {
            WritableRaster raster = image.getRaster();
            // The packed 16-bit value is cast to short, keeping its low 16 bits.
            raster.setDataElements(x, y, new short[]{(short) Pixel16Converter.packFormat397319(intColor)});
        } else if (pixelFormat == 135173)
        {
            WritableRaster raster = image.getRaster();
            raster.setDataElements(x, y, new short[]{(short) Pixel16Converter.packFormat135173(intColor)});
        } else if (pixelFormat == 135174)
        {
            WritableRaster raster = image.getRaster();
            raster.setDataElements(x, y, new short[]{(short) Pixel16Converter.packFormat135174(intColor)});
        } else {
            image.setRGB(x, y, intColor);
        }
    }

    /**
     * Creates a clone of this object.
     *
     * @return A clone of this object.
     */
    @Override
    public Object deepClone() {
        // Copies every frame by cropping to the full image in the current pixel format.
        return cropRegion(new Rect(0, 0, getWidth(), getHeight()));
    }

    public RasterImage cropRegion(Rect rectangle) {
        return cropRegion(rectangle, getPixelFormat());
    }

    public RasterImage cropRegion(Rect rectangle, int pixelFormat) {
        return cropToFormat(new RectPath(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight()), pixelFormat);
    }

    public RasterImage cropToFormat(RectPath rectangle, int pixelFormat) {
        RasterImage newImage = null;

        // Needs at least one frame: the first frame creates the new image and later ones are
        // appended with addFrame.
        for (Assignment srcFrame : getFrames()) {
            Assignment newFrame = cropFrame(rectangle, pixelFormat, srcFrame);
            if (newImage == null) {
                newImage = new RasterImage(newFrame);
            } else {
                newImage.addFrame(newFrame, true);
            }
        }

        // Set afterwards because the frame constructor leaves pixelFormat at 0.
        newImage.pixelFormat = pixelFormat;

        return newImage;
    }

    private Assignment cropFrame(RectPath rectangle, int pixelFormat, Assignment srcFrame) {
        BufferedImage frameImage = (BufferedImage) srcFrame.getImage();

        Graphics2D g2d = null;
        BufferedImage newImage;
        // Same format: ImageCropper cuts the region. Different format: a new image of that format
        // is created and the frame is drawn at (-x, -y). Example: a rectangle at (10,20) sized
        // 30x40 places source pixel (10,20) at (0,0), and drawing clips everything outside 30x40.
        if (getPixelFormat() == pixelFormat) {
            newImage = ImageCropper.crop(frameImage, (int) rectangle.getX(), (int) rectangle.getY(), (int) rectangle.getWidth(), (int) rectangle.getHeight());
        } else {
            newImage = BufferedImageFactory.create((int) rectangle.getWidth(), (int) rectangle.getHeight(), pixelFormat);
            g2d = (Graphics2D) newImage.createGraphics();
            try {
                g2d.drawImage(frameImage, -(int) rectangle.getX(), -(int) rectangle.getY(), null);
            } finally {
                g2d.dispose();
            }
        }

        // The frame copy keeps the source frame's other properties; only its image is replaced.
        Assignment newFrame = srcFrame.copy(false);
        newFrame.setImage(newImage);

        return newFrame;
    }


    public synchronized BigDecimal2 lockBits(Rect rect, int access, int bytesPerPixel) {
        return lockBits(rect, access, bytesPerPixel, false);
    }

    protected synchronized BigDecimal2 lockBits(Rect rect, int access, int bytesPerPixel, boolean asStream) {
        // Locking is delegated to the BitmapLocker created with this image; the synchronized
        // modifiers serialize lock and unlock calls on this instance.
        return lockHelper.lock(rect, access, bytesPerPixel, asStream);
    }

    // Locks a single pixel and releases the lock again, returning the copied pixel data
    private BigDecimal2 lockPixel(int x, int y, int bytesPerPixel) {
        BigDecimal2 bufferData = lockBits(new Rect(x, y, 1, 1), 1, bytesPerPixel);
        unlockBits(bufferData);
        return bufferData;
    }

    private boolean isLocked() {
        return lockHelper.isLocked();
    }

    public synchronized void unlockBits(BigDecimal2 bufferData) {
        lockHelper.unlock(bufferData);
    }

    public BufferedImage getImage() {
        // Always the first frame, while getFormatCode reads its color model from the active frame.
        return (BufferedImage) getFrames().first().getImage();
    }

    @Override
    protected int getFormatCode() {

        ColorModel imageModel = ((BufferedImage) getActiveFrame().getImage()).getColorModel();
        int bitsPerPixel = imageModel.getPixelSize();

        if (imageModel instanceof IndexColorModel) {
            // With the byte-indexed provider, fewer than 8 bits are counted as 8 and control falls
            // through, so the image type decides the code below.
            if (getRenderProvider().equals(RenderProvider.getByteIndexed()) && bitsPerPixel < 8) {
                bitsPerPixel = 8;
            } else if (getRenderProvider().equals(RenderProvider.getSourceBased())) {
                Assignment frame = getActiveFrame();
                if (frame.getSource() instanceof IndexedImageSource) {
                    // With the source-based provider, an IndexedImageSource's 1, 4 or 8 bits map
                    // directly to a code; other depths fall through.
                    switch (((IndexedImageSource) frame.getSource()).getColorInfo().getBitsPerPixel()) {
                        case 1:
                            return 196865;

                        case 4:
                            return 197634;

                        case 8:
                            return 198659;
                    }
                }
            } else if (bitsPerPixel == 8) {
                return 198659;
            }

        }

        if (imageModel instanceof ExtendedColorModel) {
            return 8207;
        }

        // Code derived from the first frame's image type and the bit count.
        int defaultFormat = BaseImage.fromImageType(getImage().getType(), bitsPerPixel);

        // A stored format above 32 bits per pixel, or 397319 or 139273, is returned as stored
        // rather than derived from the image.
        if (BaseImage.getBitsPerPixel(pixelFormat) > 32) {
            return pixelFormat;
        }

        if (pixelFormat == 397319)
        {
            return pixelFormat;
        }

        if (pixelFormat == 139273)
        {
            return pixelFormat;
        }


        if (defaultFormat != 0) {
            return defaultFormat;
        }

        if (getRenderProvider().equals(RenderProvider.getSourceBased())) {
            return 2498570;
        }

        // defaultFormat is 0 from here on, so every fallback below returns 0. Three components
        // give 1060876 for 16-bit and 137224 otherwise; four components also split on whether
        // alpha is premultiplied.
        if (imageModel.getColorSpace().isCS_sRGB()) {
            int[] sizeInfo = imageModel.getComponentSize();

            if (imageModel.getNumComponents() == 3) {
                if (sizeInfo[0] == 16) {
                    return 1060876;
                } else {
                    return 137224;
                }

            } else if (imageModel.getNumComponents() == 4) {
                if (sizeInfo[0] == 16) {
                    if (imageModel.isAlphaPremultiplied()) {
                        return 1851406;
                    } else {
                        return 3424269;
                    }
                } else {
                    if (imageModel.isAlphaPremultiplied()) {
                        return 925707;
                    } else {
                        return 2498570;
                    }
                }
            } else {
                return defaultFormat;
            }
        }

        return defaultFormat;
    }

    public static BufferedImage imageOf(RasterImage concreteImage) {
        // A null image yields null rather than an exception.
        if (concreteImage == null) {
            return null;
        }

        return concreteImage.getImage();
    }
}
