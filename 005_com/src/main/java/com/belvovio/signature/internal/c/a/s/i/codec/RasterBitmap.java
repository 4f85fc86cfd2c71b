/*
 * Holds a multi-frame raster image backed by BufferedImage frames and provides pixel access,
 * cropping and format-changing clones, color-key clearing and encoding. Images are built from a
 * size and pixel format, from another image, or from a stream decoded frame by frame through an
 * ImageCodec, with a raw-image fallback when probing finds no codec. getPixel and setPixel convert
 * between ArgbColor and the stored format, and both refuse to run while any region is held through
 * lockRegion, whose state lives in the shared BitmapLocker. getNativePixelFormat infers a format
 * code from the current frame's color model, the image format and the recorded pixelFormat, and
 * writeImage picks the output stream and the frames to write by encoder type.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.bitmap.BitmapLocker;
import com.belvovio.signature.internal.imageio.colormodel.BufferedImageFactory;
import com.belvovio.signature.internal.colorspace.ProfileColorSpace;
import com.belvovio.signature.internal.core.runtime.support.imaging.copy.BufferedImageCopier;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.DisposableArray;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.imaging.codec.FrameDimension;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.ImageFrame;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.imageio.ImageCodec;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.PixelConverter;
import com.belvovio.signature.internal.core.runtime.support.imaging.png.PngMetadataAdapter;
import com.belvovio.signature.internal.chart.layout.render.imaging.transform.ImageFilter;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.io.InputStream;

import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public final class RasterBitmap extends ImageSaver {
    /**
     * Format code recorded by the format constructor or taken from a decoded frame's pixelFormat
     * property; it stays 0 when neither supplies one, and getNativePixelFormat lets it override
     * the inferred code for a few values.
     */
    protected int pixelFormat = 0;
    /**
     * Fallback color that fillBackground tests when the image has zero width or height and no
     * pixel can be read.
     */
    private static final ArgbColor emptyColor = ArgbColor.TRANSPARENT().copy();
    private ColorModel colorModel = null;

    // Tracks the regions locked through lockRegion.
    private BitmapLocker pixelLocker = new BitmapLocker(this);

    // "Creates a new Bitmap from the specified ImageFrame"
    RasterBitmap(ImageFrame image) {
        super.addFrame(image, false);
    }

    /**
     * Uses the source's own size, so createCanvas takes its same-size path and draws the source
     * instead of copying it.
     */
    public RasterBitmap(ImageSaver sizeSource) {
        this(sizeSource, sizeSource.getSize());
    }

    // "Creates a new image the size of the specified image."
    public RasterBitmap(ImageSaver sizeSource, Size size) {
        this(sizeSource, size.getWidth(), size.getHeight());
    }

    /**
     * createCanvas rejects a null source with ArgumentNullException2 before the superclass is
     * reached; the result is tagged with the in-memory bitmap format.
     */
    public RasterBitmap(ImageSaver sizeSource, int width, int height) {
        super(RasterBitmap.createCanvas(sizeSource, width, height), ImageFormat.memoryBmp());
    }

    RasterBitmap(Image image, ImageFormat fmt) {
        super(image, fmt);
    }

    /**
     * Uses pixel format 2498570, the same code the canvas and raw-load paths allocate.
     */
    public RasterBitmap(int width, int height) {
        this(width, height, 2498570);
    }

    // "Creates a new image with the specified size"
    RasterBitmap(int width, int height, boolean premult) {
        this(width, height, 2498570, premult);
    }

    public RasterBitmap(int width, int height, int format) {
        this(width, height, format, false);
    }

    // "Creates a new image with the specified pixel format"
    private RasterBitmap(int width, int height, int format, boolean premult) {
        super(RasterBitmap.createBuffered(width, height, format, premult), ImageFormat.memoryBmp());
        this.pixelFormat = format;
        int[] bitFields = PixelConverter.masksForFormat(format);
        colorModel = new DirectColorModel(
                ImageSaver.getBitsPerPixel(format),
                bitFields[0],
                bitFields.length > 1 ? bitFields[1] : 0,
                bitFields.length > 2 ? bitFields[2] : 0,
                bitFields.length > 3 ? bitFields[3] : 0);
    }

    public RasterBitmap(RandomAccessStream InStream) {
        this(RasterBitmap.requireStream(InStream), false, null);
    }

    public RasterBitmap(RandomAccessStream InStream, boolean premult) {
        this(RasterBitmap.requireStream(InStream), premult, null);
    }

    /**
     * Rejects null and rewinds to position 0, so decoding starts at the stream's beginning even if
     * the caller has already read from it.
     */
    private static RandomAccessStream requireStream(RandomAccessStream InStream) {
        if (InStream == null) {
            throw new ArgumentException2("Value of null is not valid for 'stream'");
        }

        InStream.setPosition(0);

        return InStream;
    }

    // "Creates a new RasterBitmap as a copy of the specified one."
    static RasterBitmap cloneBitmap(RasterBitmap source) {
        // Filters the first frame through an identity transform to get a new BufferedImage, so the
        // clone holds only that frame while keeping the source's image format.
        BufferedImage clonedBufferedImage = new ImageFilter(new AffineTransform(), 2).filter(toBufferedImage(source), null);
        return new RasterBitmap(clonedBufferedImage, source.getImageFormat());
    }

    // "Creates a buffered image with the specified width, height and pixel format."
    private static BufferedImage createBuffered(int width, int height, int format, boolean premult) {
        return BufferedImageFactory.createBufferedImageWithOption(width, height, format, premult);
    }

    RasterBitmap(RandomAccessStream InStream, boolean premult, ImageFormat formatImageOptional) {
        // MemoryCacheImageInputStream keeps the bytes it has read in memory, letting the codec
        // probe the header and then seek back over it.
        InputStream IS = InStream.toInputStream();

        final MemoryCacheImageInputStream cacheImageInputStream = new MemoryCacheImageInputStream(IS);

        loadFromStream(cacheImageInputStream, formatImageOptional);
    }

    /**
     * Picks a codec by probing the stream when no format is given, or by format otherwise, then
     * reads frames until readNextImage returns null; the first frame is added with false, later
     * ones with true, and the codec is disposed on success or failure.
     */
    private void loadFromStream(final MemoryCacheImageInputStream cacheImageInputStream, ImageFormat format) {
        ImageCodec decoder = null;

        if (format == null) {
            decoder = ImageCodec.openReader(cacheImageInputStream);
        } else {
            decoder = ImageCodec.createReader(format);
        }

        // Without a codec for an unspecified format, falls back to loading the stream as a raw image
        if (decoder == null && (format == null)) {
            if (tryLoadRaw(cacheImageInputStream)) return;
            // Reached only when probing found no codec and the raw fallback also failed.
            throw new ArgumentException2("Error loading file: Unsupported file format", "input");
        } else if (decoder == null) {
            // An explicit format with no registered reader is reported here, without trying the
            // raw fallback.
            throw new ArgumentNullException2("ImageCodec was not found for format: " + format.toString());
        }

        // Reads every frame of the image
        try {
            decoder.setInput(cacheImageInputStream);

            // Special case -- icons detected from the stream keep only their last frame
            if (decoder.getCodecType().equals(ImageFormat.icon()) && format == null) {
                ImageFrame IFrame, ImHolder;

                IFrame = decoder.readImage();
                ImHolder = IFrame;

                // Only worry about the last image
                while (IFrame != null) {
                    ImHolder = IFrame;
                    IFrame = decoder.readNextImage();
                }

                // Only the last decoded frame supplies the pixel format and becomes the image;
                // earlier icon frames are dropped.
                setPixelFormatFrom(ImHolder);
                super.addFrame(ImHolder, false);
            } else {
                ImageFrame IFrame = null;

                IFrame = decoder.readImage();

                // Only the first frame sets pixelFormat; later frames leave it as is.
                setPixelFormatFrom(IFrame);
                super.addFrame(IFrame, false);

                IFrame = decoder.readNextImage();

                while (IFrame != null) {
                    super.addFrame(IFrame, true);
                    IFrame = decoder.readNextImage();
                }
            }

            // These flag bits are set only after every frame is read; an exception skips this line
            // and leaves flags unchanged.
            flags = flags | 0x12000;
        } catch (IOException2 IOEx) {
            throw IOEx;
        } finally {
            if (decoder != null) {
                decoder.dispose();
            }
        }
    }

    // Loads the stream as a raw image when no codec recognised its format
    private boolean tryLoadRaw(final MemoryCacheImageInputStream cacheImageInputStream) {
        StreamImage streamImage;
        try {
            streamImage = new StreamImage(RandomAccessStream.fromInputStream(toInputStream(cacheImageInputStream)));

            int w = streamImage.getWidth8();
            int h = streamImage.getHeight8();

            BufferedImage bufferedImage = BufferedImageFactory.createBufferedImage(w, h, 2498570);
            addFrame(new ImageFrame(bufferedImage, null, ImageFormat.memoryBmp(), ImageMath.defaultResolutionX(), ImageMath.defaultResolutionY(), FrameDimension.getPage()), false);

            GraphicsRenderer.create(this).drawImage(streamImage, 0, 0, w, h);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Leaves pixelFormat unchanged when the frame is null or carries no pixelFormat property; a
     * present value is cast to Integer.
     */
    private void setPixelFormatFrom(ImageFrame image) {
        if ((image != null) && (image.getProperty("pixelFormat") != null)) {
            pixelFormat = (Integer) image.getProperty("pixelFormat");
        }
    }

    private boolean isInBounds(int x, int y) {
        return isInBoundsRaw(x, y, getWidth8(), getHeight8());
    }

    /**
     * Half-open check: for a 10x5 image x must be 0 to 9 and y 0 to 4, and any negative coordinate
     * fails.
     */
    private boolean isInBoundsRaw(int x, int y, int width, int height) {
        return ((x >= 0) && (x < width) && (y >= 0) && (y < height));
    }

    // "Saves the image to the specified stream in the specified format."
    @Override
    protected void writeImage(ImageOutputStream optimizedStream, RandomAccessStream originalStream, ImageCodec encoder, DisposableArray params) {

        ImageFrame frame = this.getCurrentFrame();

        // Flushes the cached data of the current frame's image.
        frame.getImage().flush();
        // Properties of the current frame only are written into params before the encoder gets its
        // output.
        writeFrameProperties(params, frame);

        // Sets up the stream to write
        if (encoder.getCodecType().equals(ImageFormat.gif()) ||
                encoder.getCodecType().equals(ImageFormat.tiff()) ||
                encoder.getCodecType().equals(ImageFormat.jpeg()) ||
                encoder.getCodecType().equals(ImageFormat.png())) {
            // GIF, TIFF, JPEG and PNG encoders write to the original stream; every other codec
            // type writes to the optimized ImageOutputStream.
            encoder.setInput(originalStream);
        } else {
            encoder.setInput(optimizedStream);
        }

        // For TIFF and GIF a multiFrame bitmap starts a sequence and writes only the current
        // frame; otherwise TIFF writes the current frame alone, while GIF and every other type
        // write the full frame list.
        if (encoder.getCodecType().equals(ImageFormat.tiff())) {
            if (multiFrame) {
                encoder.beginSequence();
                encoder.writeSequenceFrame(frame);
            } else {
                encoder.writeImage(frame);
            }
        } else if (encoder.getCodecType().equals(ImageFormat.gif())) {
            if (multiFrame) {
                encoder.beginSequence();
                encoder.writeSequenceFrame(frame);
            } else {
                encoder.writeFrames(getFrames());
            }
        } else {
            encoder.writeFrames(getFrames());
        }
    }

    // "Creates a canvas of the specified size."
    private static Image createCanvas(ImageSaver original, int width, int height) {
        // shouldResize is true when the requested width or height differs from the source's; the
        // null case is settled here but the next check throws first.
        final boolean shouldResize = ((original == null) ? true : (original.getWidth8() != width) || (original.getHeight8() != height));

        if (original == null) {
            throw new ArgumentNullException2("original");
        }

        if (shouldResize) {
            final BufferedImage cloneBuffImage = BufferedImageFactory.createBufferedImage(width, height, 2498570);
            // Different size: the current frame, which must be a BufferedImage on this path, is
            // copied into a new canvas of the requested size by BufferedImageCopier.
            new BufferedImageCopier((BufferedImage) original.getCurrentFrame().getImage(), cloneBuffImage).copy();
            return cloneBuffImage;
        }

        // Same size: the current frame is drawn at the origin onto a new canvas, which accepts any
        // Image type; the Graphics2D is disposed after the single draw.
        BufferedImage buffImage = BufferedImageFactory.createBufferedImage(width, height, 2498570);

        Graphics2D graphics = buffImage.createGraphics();
        graphics.drawImage(original.getCurrentFrame().getImage(), 0, 0, null);
        graphics.dispose();

        return buffImage;
    }

    // "Gets the color of the specified pixel in an ArgbColor structure." without validation
    protected ArgbColor getPixelRaw(int x, int y) {
        // Skips bounds and lock checks and reads the first frame through getRGB, which converts
        // from the image's color model, so callers must pass valid coordinates.
        return ArgbColor.fromInt(getBufferedImage().getRGB(x, y));
    }

    public ArgbColor getPixel(int x, int y) {
        // Bounds are tested before the lock state, so out-of-range coordinates are reported even
        // while a region is locked.
        if (!isInBounds(x, y)) {
            throw new ArgumentOutOfRangeException2("x/y (" + x + ", " + y + ") must be non-negative and less than width/height(" + getWidth8() + "," + getHeight8() + ")");
        }

        // The lock test takes no coordinates, so a lock anywhere in the image blocks this read.
        if (isRegionLocked()) {
            throw new InvalidOperationException2("Bitmap region is already locked");
        }

        ArgbColor result = null;
        final int objPixelFormat = this.getPixelFormat();
        short[] rgbaPixel;
        BitmapData data;
        byte[] decodedColorData;
        // These three 16-bit formats are read as one raw short data element and widened to 32-bit
        // ARGB by the matching PixelConverter routine; the & 0xFFFF stops sign extension, e.g.
        // short -1 becomes 65535.
        if (objPixelFormat == 397319) {
            rgbaPixel = (short[]) getBufferedImage().getRaster().getDataElements(x, y, null);
            result = ArgbColor.fromInt(PixelConverter.argb1555ToArgb8888((int) (rgbaPixel[0] & 0xFFFF)));
        } else if (objPixelFormat == 135173) {
            rgbaPixel = (short[]) getBufferedImage().getRaster().getDataElements(x, y, null);
            result = ArgbColor.fromInt(PixelConverter.rgb555ToArgb8888((int) (rgbaPixel[0] & 0xFFFF)));
        } else if (objPixelFormat == 135174) {
            rgbaPixel = (short[]) getBufferedImage().getRaster().getDataElements(x, y, null);
            result = ArgbColor.fromInt(PixelConverter.rgb565ToArgb8888((int) (rgbaPixel[0] & 0xFFFF)));
        } else if (objPixelFormat == 925707) { // color components are divided back by alpha
            // Locks and at once unlocks a 1x1 region converted to this format, then reads its four
            // bytes: byte 3 is alpha, and bytes 2, 1 and 0 become red, green and blue after
            // scaling by 255/alpha.
            data = readPixelData(x, y, objPixelFormat);
            decodedColorData = ((byte[]) data.getLockedData().getBuffer().getData());
            int val = decodedColorData[3] & 0xff;
            // Example: alpha 128 gives k = 1.9921875, so a stored byte of 64 becomes (int) 127.5 =
            // 127.
            float k = 255.0f / val;
            result = ArgbColor.fromInt((((val) << 24) |
                    ((int) (k * (decodedColorData[2] & 0xff)) << 16) |
                    ((int) (k * (decodedColorData[1] & 0xff)) << 8) |
                    ((int) (k * (decodedColorData[0] & 0xff)))));
        } else if (objPixelFormat == 139273) {
            // Keeps getRGB's RGB bits and forces alpha to 0xFF, e.g. 0x12345678 becomes
            // 0xFF345678; the 197634 branch below does the same.
            result = ArgbColor.fromInt((int) (0xff000000 | (0x00FFFFFF & getPixelRaw(x, y).getArgb())));
        } else if (ImageSaver.isIndexedFormat(objPixelFormat) && objPixelFormat == 198659) {
            result = getPixelRaw(x, y);
        } else if (objPixelFormat == 197634) {
            result = ArgbColor.fromInt((int) (0xff000000 | (0x00FFFFFF & getPixelRaw(x, y).getArgb())));
        } else {
            // Every remaining format, 198659 included, returns getRGB's value unchanged.
            result = getPixelRaw(x, y);
        }
        return result;
    }

    public void setPixel(int x, int y, ArgbColor color) {
        // Indexed formats are rejected before bounds or lock checks, so even valid coordinates
        // fail on them.
        if (ImageSaver.isIndexedFormat(getPixelFormat())) {
            throw new InvalidOperationException2("SetPixel is not supported for images with indexed pixel formats.");
        }

        if (!isInBounds(x, y)) {
            throw new ArgumentOutOfRangeException2("x/y must be non-negative and less than width/height");
        }

        if (isRegionLocked()) {
            throw new InvalidOperationException2("Bitmap region is already locked");
        }

        final int objPixelFormat = this.getPixelFormat();

        BufferedImage image = getBufferedImage();
        int intColor = color.toArgb();

        // Packed int RGB image
        if (image.getType() == BufferedImage.TYPE_INT_RGB) {
            // A TYPE_INT_RGB image takes this branch before any format code is tested, storing the
            // ARGB int as the pixel's single data element.
            image.getRaster().setDataElements(x, y, new int[]{intColor});
        }
        // 16-bit formats stored as shorts
        else if (objPixelFormat == 397319) {
            // The 16-bit formats pack the color into a short with the matching PixelConverter
            // routine; the cast keeps the low 16 bits.
            image.getRaster().setDataElements(x, y, new short[]{(short) PixelConverter.argbToArgb1555(intColor)});
        }
        else if (objPixelFormat == 135173) {
            image.getRaster().setDataElements(x, y, new short[]{(short) PixelConverter.argbToRgb555(intColor)});
        }
        else if (objPixelFormat == 135174) {
            image.getRaster().setDataElements(x, y, new short[]{(short) PixelConverter.argbToRgb565(intColor)});
        }
        // Other formats
        else {
            // setRGB converts from default ARGB into the image's own color model.
            image.setRGB(x, y, intColor);
        }
    }

    @Override
    public Object deepClone() {
        // A full-size region in the current format, so every frame is cropped to its whole extent.
        return cloneWithRegion(new IntRectangle(0, 0, getWidth8(), getHeight8()));
    }

    public RasterBitmap cloneWithRegion(IntRectangle rect) {
        return cloneWithRegionFormat(rect, this.getPixelFormat());
    }

    public RasterBitmap cloneWithRegionFormat(IntRectangle rect, int pixelFormat) {
        // Integer bounds are widened to floats here and truncated back by the casts in
        // cloneWithTransform and transformFrame.
        return cloneWithTransform(new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), pixelFormat);
    }

    /**
     * Builds one result frame per source frame: the first starts the new bitmap and the rest are
     * added with true, so the result is null when there are no frames. Float bounds are truncated
     * by casts, e.g. width 10.7 gives 10.
     */
    public RasterBitmap cloneWithTransform(FloatRectangle T_bounds, int format) {
        RasterBitmap bitmap = null;

        boolean equalFormats = getPixelFormat() == format;
        for (ImageFrame frame : getFrames()) {
            ImageFrame ImageFrame;

            if (equalFormats) {
                // Same format: the frame is only cropped.
                ImageFrame = transformFrame(T_bounds, frame);
            } else {
                RasterBitmap tmpBitmap = new RasterBitmap(frame);
                // Different format: the source frame's region is locked in the target format, a
                // new bitmap of the bounds' size in that format is locked whole, and unlocking
                // that new bitmap with the first lock's data yields the frame that is kept.
                BitmapData data = tmpBitmap.lockRegion(IntRectangle.fromFloatRectangle(T_bounds), 1, format);

                tmpBitmap = new RasterBitmap((int) T_bounds.getWidth(), (int) T_bounds.getHeight(), format);
                tmpBitmap.lockRegion(new IntRectangle(0, 0, tmpBitmap.getWidth8(), tmpBitmap.getHeight8()), 1, format);

                tmpBitmap.unlockRegion(data);
                ImageFrame = tmpBitmap.getFrames().first();
            }

            if (bitmap == null) {
                bitmap = new RasterBitmap(ImageFrame);
            } else {
                bitmap.addFrame(ImageFrame, true);
            }
        }

        return bitmap;
    }

    private ImageFrame transformFrame(FloatRectangle rectangle, ImageFrame frame) {
        // Crops the frame's BufferedImage to the truncated rectangle, then copies the frame with
        // false and swaps in the cropped image, so the source frame keeps its own image.
        BufferedImage image = ImageHeaderReader.cropImage((BufferedImage) frame.getImage(),
                (int) rectangle.getX(),
                (int) rectangle.getY(),
                (int) rectangle.getWidth(),
                (int) rectangle.getHeight());

        ImageFrame tmpFrame = frame.copyFrame(false);
        tmpFrame.setImage(image);

        return tmpFrame;
    }


    public synchronized BitmapData lockRegion(IntRectangle rect, int lockMode, int pixelFormat) {
        // Public locks always pass false for overlapping regions; only lockRegionInternal can pass
        // true.
        return lockRegionInternal(rect, lockMode, pixelFormat, false);
    }

    protected synchronized BitmapData lockRegionInternal(IntRectangle rect, int lockMode, int pixelFormat, boolean allowRegionsOverlay) {
        return pixelLocker.lockBits(rect, lockMode, pixelFormat, allowRegionsOverlay);
    }


    // Locks and unlocks a single pixel to read its data in the given format.
    private BitmapData readPixelData(int x, int y, int objPixelFormat) {
        // The lock is released before returning, so callers read the BitmapData after unlock and
        // no lock stays held.
        BitmapData data = lockRegion(new IntRectangle(x, y, 1, 1), 1, objPixelFormat);
        unlockRegion(data);
        return data;
    }

    // Uses the bottom-left pixel color, if opaque, as the color to make transparent.
    public void fillBackground() {
        // Zero width or height leaves emptyColor in place instead of reading a pixel.
        ArgbColor color = RasterBitmap.emptyColor;

        if ((getWidth8() > 0) && (getHeight8() > 0)) {
            color = getPixel(0, getHeight8() - 1);
        }

        // Any alpha below 255 stops here, so only a fully opaque corner color is cleared.
        if ((color.getAlpha() & 0xff) < 255) {
            return;
        }

        clear(color);
    }

    // Redraws the image with the specified color used as a color key.
    public void clear(ArgbColor color) {
        // Icon images are refused before any drawing starts.
        if (ImageFormat.icon().getFormatId().equals(getImageFormat().getFormatId())) {
            throw new InvalidOperationException2("The image format of the Bitmap is an icon format");
        }

        int w = getWidth8();
        int h = getHeight8();

        // The result is drawn into a new canvas of the same size in format 2498570 rather than
        // into this image.
        RasterBitmap tmpImage = new RasterBitmap(w, h, 2498570);

        // Nested try/finally blocks dispose params, then the renderer, then the temporary bitmap,
        // on success or on failure.
        try {
            GraphicsRenderer graphics = GraphicsRenderer.create(tmpImage);

            try {
                graphics.applyOptions(ArgbColor.defaultBackground());

                IntRectangle rect = new IntRectangle(0, 0, w, h);
                FrameData params = new FrameData();

                try {
                    // Low and high keys are both set to color, so only that exact color falls in
                    // the key range during the draw.
                    params.setColorKey(color, color);
                    graphics.drawImageRegion(this, rect, 0, 0, w, h, 2, params);
                } finally {
                    params.dispose();
                }
            } finally {
                graphics.dispose();
            }

            // The rendered frame is added with the same false flag used for a first loaded frame;
            // tmpImage is still disposed afterwards by the outer finally.
            this.addFrame(tmpImage.getCurrentFrame(), false);
        } finally {
            tmpImage.dispose();
        }
    }

    private boolean isRegionLocked() {
        return pixelLocker.isLocked();
    }

    public synchronized void unlockRegion(BitmapData data) {
        pixelLocker.unlockBits(data);
    }


    public BufferedImage getBufferedImage() {
        // Always the first frame, even when another frame is current; getNativePixelFormat reads
        // its color model from the current frame instead.
        return (BufferedImage) getFrames().first().getImage();
    }

    /**
     * Checks run in order: indexed color models by image format, a ProfileColorSpace (returns
     * 8207), the recorded pixelFormat for codes over 32 bits per pixel, 397319 and 139273, then
     * toNativeFormat, and last an sRGB component-based fallback when that gives 0.
     */
    @Override
    protected int getNativePixelFormat() {
        BufferedImage objBuffImage = (BufferedImage) this.getCurrentFrame().getImage();
        ColorModel colorModel = objBuffImage.getColorModel();
        int numBits = colorModel.getPixelSize();
        if (colorModel instanceof IndexColorModel) {
            // Example: a GIF whose IndexColorModel has 4 bits per pixel is raised to 8 here and
            // later passed to toNativeFormat as 8.
            if (getImageFormat().equals(ImageFormat.gif()) && (numBits < 8)) {
                numBits = 8; // Imposes the "8bpp" GIF rule.
            } else if (getImageFormat().equals(ImageFormat.png())) {
                PngMetadataAdapter adapter;
                final ImageFrame frame = this.getCurrentFrame();
                if (frame.getMetadata() instanceof PngMetadataAdapter) {
                    adapter = (PngMetadataAdapter) frame.getMetadata();
                    // Bit depths other than 1, 4 and 8, or PNG frames without this metadata, fall
                    // through to the general checks.
                    switch (adapter.getHeader().getBitDepth()) {
                        case 1:
                            return 196865; // 1-bit indexed image.

                        case 4:
                            return 197634; // 4-bit indexed image.

                        case 8:
                            return 198659; // 8-bit indexed image.

                        default:
                            break;
                    }
                }
            } else if (numBits == 8) {
                return 198659;
            }
        }

        if (colorModel.getColorSpace() instanceof ProfileColorSpace) {
            return 8207;
        }

        // Uses numBits as possibly raised above, but the image type of the first frame.
        int nativeFormatPf = ImageSaver.toNativeFormat(getBufferedImage().getType(), numBits);

        if (ImageSaver.getBitsPerPixel(this.pixelFormat) > 32) {
            return this.pixelFormat;
        }

        if (this.pixelFormat == 397319) {
            return this.pixelFormat;
        }

        if (this.pixelFormat == 139273) {
            return this.pixelFormat;
        }

        // Reached only when toNativeFormat found no match and pixelFormat did not override it.
        if (nativeFormatPf == 0) {
            // PNG falls back to the default ARGB format
            if (getImageFormat().equals(ImageFormat.png())) {
                return 2498570;
            }


            // Non-sRGB color spaces, and sRGB models with other than 3 or 4 components, return 0;
            // otherwise the first component's bit size picks the 16-bit or other code, and
            // premultiplication picks between the two 4-component codes.
            if (colorModel.getColorSpace().isCS_sRGB()) {

                int[] components = colorModel.getComponentSize();
                if (colorModel.getNumComponents() == 3) {
                    if (components[0] == 16) {
                        nativeFormatPf = 1060876;
                    } else {
                        nativeFormatPf = 137224;
                    }
                } else if (colorModel.getNumComponents() == 4) {
                    if (components[0] == 16) {
                        nativeFormatPf = (colorModel.isAlphaPremultiplied() ? 1851406 : 3424269);
                    } else {
                        nativeFormatPf = (colorModel.isAlphaPremultiplied() ? 925707 : 2498570);
                    }
                }
            }
        }

        return nativeFormatPf;
    }

    /**
     * Returns the BufferedImage backing the specified RasterBitmap.
     *
     * @param image The RasterBitmap.
     * @return The first frame's BufferedImage, or null if <code>image</code> is null.
     */
    public static BufferedImage toBufferedImage(RasterBitmap image) {
        if (image == null) {
            return null;
        }

        return image.getBufferedImage();
    }

    /**
     * Returns the specified BufferedImage as a new RasterBitmap.
     *
     * @param image The native Java BufferedImage.
     * @return A new RasterBitmap in BMP format, or null if <code>image</code> is null.
     */
    public static RasterBitmap fromBufferedImage(BufferedImage image) {
        if (image == null) {
            return null;
        }

        return new RasterBitmap(image, ImageFormat.bmp());
    }
}
