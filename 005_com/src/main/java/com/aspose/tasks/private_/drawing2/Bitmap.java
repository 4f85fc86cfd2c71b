package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.buffers.BufferedImageFactory;
import com.aspose.tasks.private_.codecs.ImageCodec;
import com.aspose.tasks.private_.codecs.ImageCropper;
import com.aspose.tasks.private_.colors.ColorMapping;
import com.aspose.tasks.private_.colors.ColorSpaces;
import com.aspose.tasks.private_.colorspace.ICCColorSpace;
import com.aspose.tasks.private_.copying.ImageCopier;
import com.aspose.tasks.private_.decoding.CodecException;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging.FrameDimension;
import com.aspose.tasks.private_.imaging.ImageFormat;
import com.aspose.tasks.private_.imaging.ImageStreamUtils;
import com.aspose.tasks.private_.imaging.MetafileImage;
import com.aspose.tasks.private_.imaging.NativeImage;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.locking.BitmapLocker;
import com.aspose.tasks.private_.palette.PaletteSource;
import com.aspose.tasks.private_.transform.ImageTransformer;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.io.InputStream;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

/**
 * Raster image whose pixels live in the current frame's BufferedImage. pixelFormat stays 0 when a
 * decoded image carries no format property.
 */
public final class Bitmap extends BaseImage {

    /**
     * Pixel format given at construction or read from the decoded image.
     */
    protected int pixelFormat = 0;

    private static final Argb defaultFormat = Argb.empty().copy();

    /**
     * Color model built from the band masks of the pixel format.
     */
    private ColorModel colorModel = null;

    /**
     * Utility class to lock Bitmap.
     */
    private BitmapLocker regionLock = new BitmapLocker(this);

    Bitmap(NativeImage nativeImage) {
        setFrame(nativeImage, false);
    }
    /**
     * Initializes a new instance of the Bitmap class from the specified
     * image.
     *
     * @param original Image to create the Bitmap from
     */
    public Bitmap(BaseImage original) {
        this(original, original.getSize());
    }

    /**
     * Initializes a new instance of the Bitmap class from the specified
     * BaseImage, scaled to size
     *
     * @param original Image from which to extract parameters
     * @param size     Bitmap size. The size parameter specifies the size
     *                 of the bitmap to be created.
     */
    public Bitmap(BaseImage original, Size size) {
        this(original, size.getWidth(), size.getHeight());
    }

    /**
     * Initializes a new instance of the Bitmap class from the specified
     * existing image, with the specified size.
     *
     * @param original     Image from which to extract parameters
     * @param newWidth  Specifies the width for the Bitmap
     * @param newHeight Specifies the height for the Bitmap
     */
    public Bitmap(BaseImage original, int newWidth, int newHeight) {
        // resize always returns a new 32bpp ARGB buffer, so the original's pixels are never
        // shared.
        super(resize(original, newWidth, newHeight), ImageFormat.memoryBmp());
    }

    /**
     * Initializes a new instance of the Bitmap class.
     *
     * @param image  Image from which to extract parameters
     * @param format Format of the new bitmap
     */
    Bitmap(Image image, ImageFormat format) {
        super(image, format);
    }

    /**
     * Initializes a new instance of the Bitmap class with the specified size.
     *
     * @param width  Specifies the width for the Bitmap
     * @param height Specifies the height for the Bitmap
     */
    public Bitmap(int width, int height) {
        this(width, height, 2498570); // Format32bppArgb
    }

    /**
     * Initializes a new instance of the Bitmap class with transparency and the specified size.
     *
     * @param width  Specifies the width for the Bitmap
     * @param height Specifies the height for the Bitmap
     */
    Bitmap(int width, int height, boolean supportTransparency) {
        // Transparent 32bpp ARGB variant, used for brush tiles and render targets.
        this(width, height, 2498570, supportTransparency); // Format32bppArgb
    }

    /**
     * Initializes a new instance of the Bitmap class with the specified size
     * and pixel format.
     *
     * @param width  Specifies the width for the Bitmap
     * @param height Specifies the height for the Bitmap
     * @param format Pixel format for the bitmap
     */
    public Bitmap(int width, int height, int format) {
        this(width, height, format, false);
    }

    /**
     * Initializes a new instance of the Bitmap class with the specified size
     * and pixel format.
     *
     * @param width  Specifies the width for the Bitmap
     * @param height Specifies the height for the Bitmap
     * @param format Pixel format for the bitmap
     */
    private Bitmap(int width, int height, int format, boolean supportTransparency) {
        super(createBuffer(width, height, format, supportTransparency), ImageFormat.memoryBmp());

        this.pixelFormat = format;
        // Missing masks become 0; with only three masks the color model has no alpha.
        int[] bandMasks = ColorMapping.getBandMasks(format);
        this.colorModel = new DirectColorModel(BaseImage.getPixelFormatSize(format),
                bandMasks[0], (bandMasks.length > 1) ? bandMasks[1] : 0,
                (bandMasks.length > 2) ? bandMasks[2] : 0,
                (bandMasks.length > 3) ? bandMasks[3] : 0);
    }

    /**
     * Initializes a new instance of the Bitmap class from the specified
     * data stream.
     */
    public Bitmap(Stream stream) {
        this(checkStream(stream), false, null);
    }

    /**
     * Initializes a new instance of the Bitmap class from the specified
     * data stream.
     */
    public Bitmap(Stream stream, boolean testMode) {
        this(checkStream(stream), testMode, null);
    }

    private static Stream checkStream(Stream stream) {
        if (stream == null) {
            throw new ArgumentException2("Value of null is not valid for 'stream'");
        }

        // Rewinds so decoding starts at the first byte, whatever was read before.
        stream.setPosition(0L);
        return stream;
    }

    static Bitmap copyBitmap(Bitmap source) {
        // The identity transform leaves the geometry unchanged; the result keeps the source's raw
        // format.
        ImageTransformer imop = new ImageTransformer(new AffineTransform(),
                AffineTransformOp.TYPE_BILINEAR);

        BufferedImage filteredImage = imop.filter(
                imageOf(source), null);

        Bitmap clonedBitmap = new Bitmap(filteredImage, source.getRawFormat());

        return clonedBitmap;
    }

    private static BufferedImage createBuffer(int width, int height, int format, boolean supportTransparency) {
        return BufferedImageFactory.create(width, height, format, supportTransparency);
    }

    /**
     * Initializes a new instance of the Bitmap class from the specified
     * data stream.
     */
    Bitmap(Stream stream, boolean testMode, ImageFormat imageFormat) {
        InputStream is = ImageStreamUtils.normalizeStream(stream).toInputStream();

        MemoryCacheImageInputStream mcis = new MemoryCacheImageInputStream(is);
        loadImage(mcis, imageFormat);
    }

    private void loadImage(MemoryCacheImageInputStream mcis, ImageFormat imageFormat) {
        ImageCodec ijg = null;
        // Without an explicit format the codec is found by sniffing the stream; with one, only
        // that format's codec is used.
        if (imageFormat == null)
            ijg = ImageCodec.findCodec(mcis);
        else
            ijg = ImageCodec.forFormat(imageFormat);
        // Raw metafile loading is tried only when no format was forced and no codec matched. If
        // that fails too, the format is reported as unsupported.
        if (ijg == null && imageFormat == null) {
            if (tryLoadRaw(mcis))
                return;
            else
                throw new ArgumentException2("Error loading file: Unsupported file format", "input");
        }

        // Check if codec was not found
        if (ijg == null)
            throw new ArgumentNullException2(
                    "ImageCodec was not found for format: "
                            + imageFormat.toString());

        // Read in our image
        try {
            // The codec is disposed in the finally block on success and on failure alike.
            ijg.read(mcis);
            // For icons read without a forced format, every frame is walked but only the last one
            // is kept.
            if (ijg.getFormat().equals(ImageFormat.icon())
                    && imageFormat == null) {
                NativeImage apiImage = ijg.firstFrame();
                // get last image from running
                NativeImage lastImage = apiImage;
                while (apiImage != null) {
                    lastImage = apiImage;
                    apiImage = ijg.nextFrame();
                }

                // With no frames, lastImage is null; readPixelFormat tolerates that.
                readPixelFormat(lastImage);

                setFrame(lastImage, false);
            } else {
                NativeImage apiImage = ijg.firstFrame();

                readPixelFormat(apiImage);

                // The first frame replaces the content, and later frames are appended.
                setFrame(apiImage, false);

                apiImage = ijg.nextFrame();
                while (apiImage != null) {
                    setFrame(apiImage, true);
                    apiImage = ijg.nextFrame();
                }

            }

            // Mark the image as read-only with a real pixel size
            imageFlags |= 0x12000;
        } catch (CodecException ce) {
            // Rethrow the same exception.
            throw ce;
        } finally {
            // Release any native structures
            if (ijg != null)
                ijg.dispose();
        }
    }

    private boolean tryLoadRaw(MemoryCacheImageInputStream mcis) {
        try {
            // Reads the rest of the stream as a metafile. Any exception means it is not one, and
            // the caller then reports an unsupported format.
            MetafileImage mf = new MetafileImage(Stream.wrap(readAll((ImageInputStream) mcis)));

            int w = mf.getWidth();
            int h = mf.getHeight();

            BufferedImage bi = BufferedImageFactory.create(w, h, 2498570);

            NativeImage img = new NativeImage(bi, null, ImageFormat.memoryBmp(), ColorSpaces.getHorizontal(), ColorSpaces.getVertical(), FrameDimension.page());
            // The frame must be set before Graphics.fromImage, so drawing goes into the new
            // buffer.
            setFrame(img, false);

            Graphics g = Graphics.fromImage(this);
            g.drawImage(mf, 0, 0, w, h);
            return true;
        } catch (Exception ex) {
            return false;
        }

    }

    private void readPixelFormat(NativeImage apiImage) {
        if(null != apiImage && apiImage.getProperty("pixelFormat") != null) {
            // Without the property the earlier value is kept, which is 0 for a fresh Bitmap.
            this.pixelFormat = (Integer) apiImage.getProperty("pixelFormat");
        }
    }

    /**
     * Returns if this point is within the Bitmap coordinates
     *
     * @return true if the coordinates are within the Bitmap width/height
     */
    private boolean isInside(int x, int y) {
        return inBounds(x, y, getWidth(), getHeight());
    }

    /**
     * @param x      Point x coordinate
     * @param y      Point y coordinate
     * @param width  Width of region
     * @param height Height of region
     * @return true if the Point[x,y] is within the region specifies by
     *         (0,0,width,height)
     */
    private boolean inBounds(int x, int y, int width,
                             int height) {
        return (x >= 0 && x < width && y >= 0 && y < height);
    }

    /**
     * Utility method to resize an image
     */
    private static Image resize(BaseImage original, int newWidth,
                                            int newHeight) {
        if (original == null)
            throw new ArgumentNullException2("original");

        // Both branches return a new 32bpp ARGB buffer; when the sizes are equal the current frame
        // is just drawn onto it at the origin.
        boolean needResize = original.getWidth() != newWidth
                || original.getHeight() != newHeight;

        if (needResize) {
            BufferedImage resizedImage = BufferedImageFactory.create(newWidth, newHeight, 2498570);

            ImageCopier copier = new ImageCopier(
                    (BufferedImage) original.getCurrentFrame().getImage(), resizedImage);
            copier.copy();

            return resizedImage;
        } else {
            BufferedImage image = BufferedImageFactory.create(newWidth, newHeight, 2498570);
            Graphics2D g = image.createGraphics();
            g.drawImage(original.getCurrentFrame().getImage(), 0, 0, null);
            g.dispose();
            return image;
        }
    }

    /**
     * Returns argb pixel at given coordinates
     * @param x Point x coordinate
     * @param y Point y coordinate
     */
    protected Argb getArgbPixel(int x, int y) {
        return Argb.fromArgb(getBufferedImage().getRGB(x, y));
    }

    /**
     * Gets the color of the specified pixel in this Bitmap.
     *
     * @return The Color structure that represents the color of the specified
     *         pixel
     */
    public Argb getPixel(int x, int y) {
        // Bounds and lock checks run before any pixel access, so a locked bitmap cannot be read.
        if (!isInside(x, y))
            throw new ArgumentOutOfRangeException("x/y (" + x + ", " + y
                    + ") must be non-negative and less than width/height("
                    + getWidth() + "," + getHeight() + ")");

        if (isLocked())
            throw new InvalidOperationException2("Bitmap region is already locked");

        int format = this.getPixelFormat();

        if (format == 397319) { // Format16bppArgb1555
            return Argb.fromArgb(ColorMapping.argb1555ToArgb(((short[]) getBufferedImage()
                    .getRaster().getDataElements(x, y, null))[0] & 0xFFFF));
        } else if (format == 135173) { // Format16bppRgb555
            return Argb.fromArgb(ColorMapping.rgb555ToArgb(((short[]) getBufferedImage()
                    .getRaster().getDataElements(x, y, null))[0] & 0xFFFF));
        } else if (format == 135174) { // Format16bppRgb565
            return Argb.fromArgb(ColorMapping.rgb565ToArgb(((short[]) getBufferedImage()
                    .getRaster().getDataElements(x, y, null))[0] & 0xFFFF));
        } else if (format == 925707) { // Format32bppPArgb
            // Locks and unlocks this single pixel to read it in this format.
            PixelBuffer pixelData = lockPixel(x, y, this.getPixelFormat());

            // Bytes are read as blue, green, red and alpha at indices 0 to 3.
            byte[] dstArray = (byte[]) pixelData.getData().getBuffer().getArray();

            int alpha = dstArray[3] & 0xFF;

            // Undoes premultiplication: alpha 128 and stored blue 64 give 64 * 255 / 128 = 127.5,
            // kept as 127. With alpha 0 the factor is infinity, and a zero channel comes out as 0
            // because infinity times 0 is NaN, which casts to 0.
            float scaleFactor = 255f / alpha;
            int argb = (alpha << 24) | (((int) (scaleFactor * (dstArray[2] & 0xFF))) << 16)
                    | (((int) (scaleFactor * (dstArray[1] & 0xFF))) << 8)
                    | ((int) (scaleFactor * (dstArray[0] & 0xFF)));

            return Argb.fromArgb(argb);
        } else if (format == 139273) { // Format32bppRgb
            // Alpha is forced to opaque: a value of 0x00123456 becomes 0xFF123456.
            return Argb.fromArgb((int)(0xFF000000L | getArgbPixel(x, y).getValue()));
        } else if (BaseImage.isIndexedPixelFormat(format) && format == 198659) { // Format8bppIndexed
            return getArgbPixel(x, y);
        } else if (format == 197634) { // Format4bppIndexed
            return Argb.fromArgb((int) (0xFF000000L | getArgbPixel(x, y).getValue()));
        }

        return getArgbPixel(x, y);

    }

    /**
     * Sets the color of the specified pixel in this Bitmap.
     *
     * @param color The Color structure that represents the color to assign
     *              to the specified pixel
     */
    public void setPixel(int x, int y, Argb color) {
        // Indexed formats are rejected before the bounds check.
        if (BaseImage.isIndexedPixelFormat(this.getPixelFormat()))
            throw new InvalidOperationException2(
                    "SetPixel is not supported for images with indexed pixel formats.");

        if (!isInside(x, y))
            throw new ArgumentOutOfRangeException(
                    "x/y must be non-negative and less than width/height");

        // throw exception if image is locked
        if (isLocked())
            throw new InvalidOperationException2("Bitmap region is already locked");

        int format = this.getPixelFormat();
        BufferedImage image = getBufferedImage();
        int argb = color.toArgb();
        // For int RGB buffers the value is written raw through the raster, and the 16-bit formats
        // are packed into one short each.
        if (image.getType() == BufferedImage.TYPE_INT_RGB) {
            // Int RGB buffers take the pixel value directly
            image.getRaster().setDataElements(x, y, new int[]{argb});
        } else if (format == 397319) { // Format16bppArgb1555
            image.getRaster().setDataElements(
                    x,
                    y,
                    new short[]{(short) ColorMapping.argbToArgb1555(argb)});
        }else if (format == 135173) { // Format16bppRgb555
            image.getRaster().setDataElements(
                    x,
                    y,
                    new short[]{(short) ColorMapping.argbToRgb555(argb)});
        } else if (format == 135174) { // Format16bppRgb565
            image.getRaster().setDataElements(
                    x,
                    y,
                    new short[]{(short) ColorMapping.argbToRgb565(argb)});
        } else {
            image.setRGB(x, y, argb);
        }
    }

    /**
     * Creates a copy of an image.
     */
    @Override
    public Object copy() {
        // Copies all frames at full size, keeping the pixel format.
        IntRectangle destination = new IntRectangle(0, 0, getWidth(), getHeight());

        return cloneRegion(destination);
    }

    /**
     * Returns clone of a specified part of an image with pixel format
     * of source image
     *
     * @param region The Rectangle structure that represents the portion of
     *               this image to copy.
     */
    public Bitmap cloneRegion(IntRectangle region) {
        return cropRegion(region, getPixelFormat());
    }

    /**
     * Returns clone of a specified part of an image with the given pixel format
     *
     * @param region      The Rectangle structure that represents the portion of
     *                    this image to copy.
     * @param pixelFormat pixel format for returned image
     */
    public Bitmap cropRegion(IntRectangle region, int pixelFormat) {
        RectangleF destination = new RectangleF(region.getX(), region.getY(),
                region.getWidth(), region.getHeight());
        return extractRegion(destination, pixelFormat);
    }

    public static BufferedImage imageOf(Bitmap source) {
        if (source == null) {
            return null;
        } else {
            return source.getBufferedImage();
        }
    }

    /**
     * Returns new image containing image data from the specified part of
     * given image
     *
     * @param region      region to copy
     * @param pixelFormat pixel format for returned image
     * @return image containing data from the specified part of given image
     */
    public Bitmap extractRegion(RectangleF region, int pixelFormat) {
        Bitmap image = null;
        // With the same format, each frame is cropped directly and its frame data cloned.
        // Otherwise the pixels pass through a lock in the requested format.
        boolean pixelFMatch = getPixelFormat() == pixelFormat; // pixel formats are identical

        for (NativeImage apiImg : getFrames()) {
            NativeImage frame;
            if (pixelFMatch) {
                // Copy the subimage
                frame = cropTile(region, apiImg);
            } else {
                Bitmap source = new Bitmap(apiImg);

                // copy the color data
                PixelBuffer pixelData = source.lockRegion(IntRectangle.fromFloatRectangleTruncated(region), 1, pixelFormat);

                // Region values are truncated, not rounded: 2.9 becomes 2.
                int w = (int)region.getWidth();
                int h = (int)region.getHeight();
                Bitmap img = new Bitmap(w, h, pixelFormat);
                img.lockRegion(new IntRectangle(0, 0, w, h), 1, pixelFormat);

                // copy color data
                img.unlock(pixelData);

                frame = img.getFrames().getCurrent();
            }

            // The first frame creates the result and later frames are appended. With no frames the
            // method returns null.
            if (image == null) {
                image = new Bitmap(frame);
            } else {
                image.setFrame(frame, true);
            }
        }

        return image;
    }

    private NativeImage cropTile(RectangleF region, NativeImage apiImg) {
        BufferedImage bi = (BufferedImage) (apiImg.getImage()),
                subImage = ImageCropper.crop(bi, (int) region.getX(), (int) region.getY(),
                (int) region.getWidth(), (int) region.getHeight());
        NativeImage tile = apiImg.cloneFrame(false);

        tile.setImage(subImage);
        return tile;
    }

    /**
     * Locks a rectangular portion of this image for reading or writing.
     *
     * @param rect        The rectangle that is locked
     * @param flags       Flags
     * @param pixelFormat Pixel format
     */
    public synchronized PixelBuffer lockRegion(IntRectangle rect,
                                            int flags, int pixelFormat) {
        // Synchronized. While a region is locked, getPixel and setPixel throw.
        return lockRegionInternal(rect, flags, pixelFormat, false);
    }

    /**
     * Locks a rectangular portion of this image for reading or writing.
     */
    protected synchronized PixelBuffer lockRegionInternal(IntRectangle rect,
                                                       int flags, int pixelFormat,
                                                       boolean attached) {
        return regionLock.lockPixels(rect, flags, pixelFormat, attached);
    }

    private PixelBuffer lockPixel(int x, int y, int pixelFormat) {
        IntRectangle r1x1 = new IntRectangle(x, y, 1, 1);

        PixelBuffer pixelData = lockRegion(r1x1,
                1, pixelFormat);

        // The lock is released before returning, so the buffer holds that pixel as it was when
        // locked.
        unlock(pixelData);
        return pixelData;
    }

    private boolean isLocked() {
        return regionLock.isLocked();
    }

    /**
     * Unlocks this image from memory.
     *
     * @param pixeldata Pixel data struct
     */
    public synchronized void unlock(PixelBuffer pixeldata) {
        regionLock.unlockPixels(pixeldata);
    }

    public BufferedImage getBufferedImage() {
        return (BufferedImage) getFrames().getCurrent().getImage();
    }

    /**
     * Obtains pixel format of this image.
     *
     * @return PixelFormat
     */
    @Override
    protected int computePixelFormat() {
        ColorModel cmdl = ((BufferedImage) getCurrentFrame().getImage()).getColorModel();

        int bpp = cmdl.getPixelSize();

        // Palette checks come first. GIF palettes under 8 bits count as 8 bits and go on to the
        // generic mapping. PNG uses the header bit depth of 1, 4 or 8 and falls through for any
        // other depth. Other 8-bit palette images are reported as 8bpp indexed.
        if (cmdl instanceof IndexColorModel) {
            if (getRawFormat().equals(ImageFormat.gif()) && bpp < 8) {
                bpp = 8;
            } else
                if (getRawFormat().equals(ImageFormat.png())) {
                    NativeImage apiImage = getCurrentFrame();

                    if (apiImage.getSource() instanceof PaletteSource) {
                        PaletteSource wmdpi = (PaletteSource) apiImage.getSource();

                        int bitDepth = wmdpi.getHeader().getBitDepth();

                        if (bitDepth == 1) {
                            return 196865; // Format1bppIndexed
                        } else if (bitDepth == 4) {
                            return 197634; // Format4bppIndexed
                        } else if (bitDepth == 8) {
                            return 198659; // Format8bppIndexed
                        }
                    }
                } else if (bpp == 8) {
                    return 198659; // Format8bppIndexed
                }
        }
        // Any ICC color space is reported as CMYK.
        if (cmdl.getColorSpace() instanceof ICCColorSpace) {
            return 8207; // Format32bppCmyk
        }

        int format = toPixelFormat(getBufferedImage().getType(), bpp);
        // A stored format the Java image type cannot express wins over the computed one: anything
        // above 32 bits, ARGB 1555, or 32bpp RGB without alpha.
        if (BaseImage.getPixelFormatSize(pixelFormat) > 32) {
            return pixelFormat;
        }
        if (pixelFormat == 397319) { // Format16bppArgb1555
            return pixelFormat;
        }
        if (pixelFormat == 139273) { // Format32bppRgb
            return pixelFormat;
        }

        // When there is no direct mapping, PNG is reported as 32bpp ARGB. sRGB images are classed
        // by channel count, 16-bit channels and premultiplication, and anything else returns 0.
        if (format == 0) {
            if(getRawFormat().equals(ImageFormat.png())) {
                return 2498570; // Format32bppArgb
            }

            if (cmdl.getColorSpace().isCS_sRGB()) {
                int[] bitsPerChannel = cmdl.getComponentSize();

                if (cmdl.getNumComponents() == 3) {
                    // Format48bppRgb : Format24bppRgb
                    return (bitsPerChannel[0] == 16) ?
                            1060876 : 137224;
                } else if (cmdl.getNumComponents() == 4) {
                    if (bitsPerChannel[0] == 16) {
                        // Format64bppArgb : Format64bppPArgb
                        return !cmdl.isAlphaPremultiplied() ?
                                3424269 : 1851406;
                    } else {
                        // Format32bppArgb : Format32bppPArgb
                        return !cmdl.isAlphaPremultiplied() ?
                                2498570 : 925707;
                    }
                }
            }
        }
        return format;
    }
}
