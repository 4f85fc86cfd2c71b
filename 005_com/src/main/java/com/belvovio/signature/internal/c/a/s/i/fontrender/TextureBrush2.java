package com.belvovio.signature.internal.c.a.s.i.fontrender;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ExternalException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.IImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.BufferPointer;
import com.belvovio.signature.internal.imaging.codec.DisposableArray;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging.PropertyIdentifier;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.matrix.BinaryElement;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.ImageData;
import com.belvovio.signature.internal.c.a.s.i.interop.BufferCopy;
import com.belvovio.signature.internal.c.a.s.i.numeric.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.runtime.Operators;
import com.belvovio.signature.internal.bitmap.transform.Bounds;
import com.belvovio.signature.internal.bitmap.transform.CodecLookup;
import com.belvovio.signature.internal.bitmap.transform.ImageBinarizer;
import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.Discard;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.UniqueId;

/// <summary>
/// Represents a <see cref="Brush"/> object that uses an image to fill the interior of a shape.
/// </summary>
public class TextureBrush2 implements Disposable
{
    /// <summary>
    /// Resolves to a function that creates a buffer for image data based on the <paramref name="data"/> image data metadata.
    ///
    /// </summary>
    /// <param name="data">MetaData about the image.</param>
    /// <returns>Returns a buffer sized from the given metadata.</returns>
    public static abstract class BufferFactory extends Delegate
    {
        public abstract byte[] createBuffer(BitmapData data);
    }

    /// <summary>
    /// Resolves to a function that creates a mask for an image based on the <paramref name="data"/> image data metadata.
    ///
    /// </summary>
    /// <param name="data">MetaData about the image.</param>
    /// <param name="hasAlpha">Flag to indicate whether the image is transparent.</param>
    /// <returns>Returns a mask buffer sized from the given metadata.</returns>
    public static abstract class MaskFactory extends Delegate
    {
        public abstract byte[] createMask(BitmapData data, boolean hasAlpha);
    }

    protected boolean pendingCopy = false;
    private boolean disposed = false;

    protected RasterBitmap pixels;
    protected int pixelFormat;

    /**
     * These factories are public and non-final; toBitmapData reads them on every call.
     */
    public static BufferFactory rgbBufferFactory = new BufferFactory() {
        @Override
        public byte[] createBuffer(BitmapData d)
        {
            return new byte[TextureBrush2.rgbBufferSize(d)];
        }
    };
    public static BufferFactory alphaBufferFactory = new BufferFactory() {
        @Override
        public byte[] createBuffer(BitmapData d)
        {
            return new byte[TextureBrush2.alphaBufferSize(d)];
        }
    };
    public static BufferFactory paddedBufferFactory = new BufferFactory() {
        @Override
        public byte[] createBuffer(BitmapData d)
        {
            return new byte[TextureBrush2.paddedBufferSize(d)];
        }
    };
    public static MaskFactory maskFactory = new MaskFactory() {
        @Override
        public byte[] createMask(BitmapData d, boolean hasAlpha)
        {
            return new byte[TextureBrush2.maskBufferSize(d, hasAlpha)];
        }
    };

    /// <summary>
    /// Initializes a new instance of the <see cref="TextureBrush"/> class.
    ///
    /// </summary>
    /// <param name="width">The width of the image used by this <see cref="TextureBrush"/> object.</param>
    /// <param name="height">The height of the image used by this <see cref="TextureBrush"/> object.</param>
    public TextureBrush2(int width, int height)
    {
        // Default resolution is 96 dpi on both axes.
        this(width, height, 96.0f, 96.0f);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextureBrush"/> class.
    ///
    /// </summary>
    /// <param name="width">The width of the image used by this <see cref="TextureBrush"/> object.</param>
    /// <param name="height">The height of the image used by this <see cref="TextureBrush"/> object.</param>
    /// <param name="horizontalResolution">The horizontal resolution of the image.</param>
    /// <param name="verticalResolution">The vertical resolution of the image.</param>
    public TextureBrush2(int width, int height, float horizontalResolution, float verticalResolution)
    {
        // The default format is the same one that replaces indexed formats in the next
        // constructor.
        this(width, height, horizontalResolution, verticalResolution, 2498570);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextureBrush"/> class.
    ///
    /// </summary>
    /// <param name="width">The width of the image used by this <see cref="TextureBrush"/> object.</param>
    /// <param name="height">The height of the image used by this <see cref="TextureBrush"/> object.</param>
    /// <param name="horizontalResolution">The horizontal resolution of the image.</param>
    /// <param name="verticalResolution">The vertical resolution of the image.</param>
    /// <param name="pixelFormat">The pixel format in which the texture is to be created.</param>
    public TextureBrush2(int width, int height, float horizontalResolution, float verticalResolution, int pixelFormat)
    {
        // Indexed formats are replaced by a direct-color format.
        if (colorSpaceOf(pixelFormat) == 1)
        {
            pixelFormat = 2498570;
        }

        // A size below 1 on either axis resets both axes to 1, so 0 by 50 becomes 1 by 1, not 1 by
        // 50.
        if (width < 1 || height < 1)
        {
            height = 1;
            width = 1;
        }

        // An unlisted pixelFormat has already thrown in colorSpaceOf, so the bitmap is only built
        // from a listed format.
        RasterBitmap image = new RasterBitmap(width, height, pixelFormat);
        image.setResolution(horizontalResolution, verticalResolution);
        setPixels(image);
    }


    public TextureBrush2(byte[] buffer)
    {
        setPixels(loadPixels(buffer));
        // pendingCopy comes from the image header. While it is set, resolutions read as 96 and the
        // first save replaces the pixels with a copy.
        pendingCopy = ImageHeaderReader.readImageInfo(buffer).getLabel();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextureBrush"/> class.
    ///
    /// </summary>
    /// <param name="brush">Texture brush to copy details from.</param>
    public TextureBrush2(BinaryElement brush)
    {
        // Only brushes of kind 2 are accepted; any other kind throws ArgumentException2 before
        // conversion.
        if (brush.getKind() != 2)
        {
            throw new ArgumentException2("Texture brush is expected.");
        }

        com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2 textureBrush = (com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2) BrushConverter.convertBrush(brush);
        try
        {
            setPixels((RasterBitmap) textureBrush.getImage());

            // Vector sources also defer to a copy before saving.
            pendingCopy = ImageHeaderReader.readImageInfo(brush.getData()).getLabel() || ImageHeaderReader.isVector(brush.getData());
        }
        finally
        {
            // The converted brush is disposed even if reading the header throws.
            if (textureBrush != null)
                textureBrush.dispose();
        }
    }

    protected TextureBrush2()
    {
    }

    protected final void setPixels(RasterBitmap value)
    {
        this.pixels = value;
        // This field holds the container code from pixelFormatOf, not the bitmap's pixel layout.
        // getPixelFormat returns this code, while getColorSpace reads pixels.getPixelFormat().
        this.pixelFormat = pixelFormatOf(this.pixels.getImageFormat());
    }

    /// <summary>
    /// Releases all resources used by the <see cref="TextureBrush"/> object.
    ///
    /// </summary>
    @Override
    public final void dispose()
    {
        disposeInternal(true);

        Discard.discard(this);
    }

    protected void disposeInternal(boolean disposing)
    {
        // Repeated dispose calls do nothing.
        if (disposed)
            return;
        releasePixels();
        disposed = true;
    }

    /// <summary>
    /// Releases the pixel buffer referenced from this TextureBrush.
    /// The texture instance can not be used after this operation.
    ///
    /// </summary>
    public final void releasePixels()
    {
        // Once pixels is null, getWidth, getHeight, getBounds and similar accessors throw
        // NullPointerException. Releasing twice does nothing.
        if (pixels != null)
        {
            pixels.dispose();
            pixels = null;
        }
    }

    /// <summary>
    /// Gets the width of the image.
    ///
    /// </summary>
    public final int getWidth()
    {
        return pixels.getWidth();
    }

    /// <summary>
    /// Gets the height of the brush.
    ///
    /// </summary>
    public final int getHeight()
    {
        return pixels.getHeight();
    }

    /// <summary>
    /// Gets the horizontal resolution in the image.
    ///
    /// </summary>
    public float getHorizontalResolution()
    {
        // While pendingCopy is set, both resolutions read as 96, matching the 96 dpi given to the
        // copy that ensureWritable makes.
        if (pendingCopy) return 96;
        return pixels.getDpiX();
    }

    /// <summary>
    /// Gets the vertical resolution in the image.
    ///
    /// </summary>
    public float getVerticalResolution()
    {
        if (pendingCopy) return 96;
        return pixels.getDpiY();
    }

    /// <summary>
    /// Returns the pixel format of the image.
    ///
    /// </summary>
    public final int getPixelFormat()
    {
        return pixelFormat;
    }

    /// <summary>
    /// Identifies the color space of the pixel format.
    ///
    /// </summary>
    public final int getColorSpace()
    {
        // Normalizing first means unlisted formats report color space 0 instead of throwing.
        return colorSpaceOf(normalizePixelFormat(pixels.getPixelFormat()));
    }

    /// <summary>
    /// Gets the pixel buffer referenced from this TextureBrush.
    ///
    /// </summary>
    public final RasterBitmap getPixels()
    {
        return pixels;
    }

    /// <summary>
    /// Sets the color of a single pixel in the image.
    ///
    /// </summary>
    /// <param name="x">The x-coordinate of the pixel.</param>
    /// <param name="y">The y-coordinate of the pixel.</param>
    /// <param name="color">The color to assign to the pixel.</param>
    public final void setPixel(int x, int y, Color2 color)
    {
        pixels.setPixel(x, y, color.toNative().copyOf());
    }

    /// <summary>
    /// Draws contents of current image into a destination image.
    ///
    /// </summary>
    /// <param name="sourceRect">Boundaries of a source image.</param>
    /// <param name="target">The destination image.</param>
    /// <param name="destRect">Boundaries of the destination image.</param>
    public final void drawInto(IntRectangle sourceRect, TextureBrush2 target, IntRectangle destRect)
    {
        // Draws onto target's bitmap, so target must still hold its pixels. The renderer is
        // disposed even if drawing fails.
        GraphicsRenderer g = GraphicsRenderer.create(target.pixels);
        try
        {
            g.setInterpolation(7);
            g.drawBitmap(pixels, destRect.copy(), sourceRect.copy(), 2);
        }
        finally
        {
            if (g != null)
                g.dispose();
        }
    }

    /// <summary>
    /// Retrieves a subset of this texture brush, specified by region.
    ///
    /// </summary>
    /// <param name="region">The region of an image.</param>
    /// <returns>A rectangular subset of this texture.</returns>
    public final TextureBrush2 extractRegion(IntRectangle region)
    {
        // The caller owns the returned brush and must dispose it. The region is drawn into the new
        // brush's full bounds, using this brush's reported resolution.
        TextureBrush2 trg = new TextureBrush2(region.getWidth(), region.getHeight(), getHorizontalResolution(), getVerticalResolution(), pixels.getPixelFormat());
        drawInto(region.copy(), trg, trg.getBounds().copy());
        return trg;
    }

    /// <summary>
    /// Gets the associated color table.
    /// </summary>
    public final Color2[] getColorArray()
    {
        // One color per palette entry; an empty palette yields an empty array.
        ArgbColor[] pbgra = pixels.getPalette().getEntries();

        Color2[] clrArray = new Color2[pbgra.length];

        for (int i = 0; i < pbgra.length; ++i)
        {
            clrArray[i] = Color2.fromNative(pbgra[i].copyOf());
        }
        return clrArray;
    }

    public final IntRectangle getBounds()
    {
        return new IntRectangle(0, 0, pixels.getWidth(), pixels.getHeight());
    }

    /// <summary>
    /// Saves the image to a specified stream in a specified format.
    ///
    /// </summary>
    /// <param name="stream">The stream where the image will be saved.</param>
    /// <param name="format">The identifier of the image format.</param>
    public final void save(RandomAccessStream stream, int format)
    {
        // These codes match those returned by pixelFormatOf.
        switch (format)
        {
            case 4:
                // JPEG is always written at quality 80 through this path.
                saveJpeg(stream, 80);
                break;
            case 5:
                saveWithResolution(stream);
                break;
            case 6:
                saveLossless(stream);
                break;
            case 8:
                saveCompressed(stream, 5);
                break;
            default:
                throw new InvalidOperationException2("Cannot save in this image format.");
        }
    }

    /// <summary>
    /// Saves the image to a specified stream as JPEG file with the given quality.
    ///
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <param name="quality">The encoder quality.</param>
    public void saveJpeg(RandomAccessStream stream, int quality)
    {
        // Pixels in format 8207 are converted before JPEG encoding, and the conversion replaces
        // this brush's pixels.
        ensureWritable();
        if (pixels.getPixelFormat() == 8207)
            convertToRgb24();
        encodeWithQuality(pixels, stream, quality);
    }

    /// <summary>
    /// Saves the image to a specified stream as PNG file.
    ///
    /// </summary>
    /// <param name="stream">The stream.</param>
    public void saveWithResolution(RandomAccessStream stream)
    {
        ensureWritable();
        encodeWithResolution(pixels, stream, getHorizontalResolution(), getVerticalResolution());
    }

    /// <summary>
    /// Saves the image to a specified stream as Windows BMP file.
    ///
    /// </summary>
    /// <param name="stream">The stream.</param>
    public void saveLossless(RandomAccessStream stream)
    {
        ensureWritable();
        encodeAlternate(pixels, stream);
    }

    /// <summary>
    /// Saves the image to a specified stream as TIFF file.
    ///
    /// </summary>
    /// <param name="stream">The stream.</param>
    /// <param name="quality">The encoder quality value.</param>
    public void saveCompressed(RandomAccessStream stream, int quality)
    {
        ensureWritable();
        FontApplier enc = new FontApplier();
        try
        {
            // Encoding happens inside initialize; the encoder is disposed even if it throws.
            enc.initialize(pixels, stream, quality, false);
        }
        finally
        {
            if (enc != null) enc.dispose();
        }
    }

    protected static void encodeWithQuality(IImageSaver target, RandomAccessStream stream, int quality)
    {
        ImageInfo encoder = CodecLookup.findCodec(ImageFormat.jpeg());
        DisposableArray params = new DisposableArray();

        // Slot 0 carries the quality value handed to the JPEG codec.
        params.getSlots()[0] = new BufferPointer(PropertyIdentifier.PRESET_ID_5, quality);
        try
        {
            target.encode(stream, encoder, params);
        }
        catch (ExternalException ex)
        {
            // Retry the encoding through a copy of the image.
            stream.setPosition(0);
            // Only ExternalException triggers the retry; any other exception, or a second failure,
            // propagates to the caller.
            RasterBitmap bmp = new RasterBitmap(target);
            try
            {
                bmp.encode(stream, encoder, params);
            }
            finally
            {
                if (bmp != null) bmp.dispose();
            }
        }
    }

    protected static void encodeWithResolution(IImageSaver target, RandomAccessStream stream, float dpiX, float dpiY)
    {
        encodeDefault(target, stream);
    }

    protected static void encodeDefault(IImageSaver target, RandomAccessStream stream)
    {
        target.encode(stream, CodecLookup.findCodec(ImageFormat.png()), null);
    }

    protected static void encodeAlternate(IImageSaver target, RandomAccessStream stream)
    {
        target.encode(stream, CodecLookup.findCodec(ImageFormat.bmp()), null);
    }


    /**
     * Must run before any encoding. The copy is built before the old pixels are disposed, and once
     * pendingCopy is cleared the brush reports the copy's real resolution.
     */
    private void ensureWritable()
    {
        if (pendingCopy)
        {
            RasterBitmap copy = createWritableCopy();
            pixels.dispose();
            pixels = copy;
            pendingCopy = false;
        }
    }

    protected final RasterBitmap createWritableCopy()
    {
        RasterBitmap copy = toRgbWithAlpha(pixels);
        copy.setResolution(96, 96);
        return copy;
    }

    public static boolean isValidImage(RasterBitmap image)
    {
        // Non-canonical formats return early. Otherwise the whole image is decoded through
        // toBitmapData just to read isFlipped, so the cost grows with image size.
        return IImageSaver.isCanonicalFormat(image.getPixelFormat()) && toBitmapData(image, false, false).isFlipped();
    }

    public static RasterBitmap loadPixels(byte[] buffer)
    {
        MemoryStream stream = new MemoryStream(buffer);
        try
        {
            RasterBitmap image;
            try
            {
                image = new RasterBitmap(stream, true);
            }
            catch (RuntimeException e)
            {
                // Any RuntimeException while decoding yields a 1 by 1 bitmap instead of an error,
                // so callers cannot tell a bad buffer from a tiny image.
                image = new RasterBitmap(1, 1);
            }

            if (image.getPixelFormat() == 8207)
            {
                RasterBitmap copy = new RasterBitmap(image);
                image.dispose();
                return copy;
            }
            return image;
        }
        finally
        {
            if (stream != null) stream.dispose();
        }
    }

    public static ImageData toBitmapData(RasterBitmap bmp, boolean binaryMode, boolean bitmapStyleTransparentBackground)
    {
        // Uses the public static factories, so reassigning any of them changes buffer allocation
        // for every caller.
        return toBitmapDataWithFactories(bmp, binaryMode, bitmapStyleTransparentBackground, rgbBufferFactory, alphaBufferFactory, paddedBufferFactory, maskFactory);
    }

    public static int rgbBufferSize(BitmapData d)
    {
        // Three bytes per pixel, so a 4 by 2 image needs 24.
        return d.getHeight() * d.getWidth() * 3;
    }

    public static int alphaBufferSize(BitmapData d)
    {
        // Same alpha-bit test as decodeArgb, so the buffer is zero-length when no alpha byte will
        // be written.
        return (((d.getStride() & 0x40000) != 0)) ? d.getHeight() * d.getWidth() : 0;
    }

    public static int paddedBufferSize(BitmapData d)
    {
        int bitsPerPixel = bitsPerPixel(d);
        int rowBytes = rowBytes(d, bitsPerPixel);
        // Must match decodeIndexed, which copies rowBytes bytes for each of getWidth() passes; a
        // smaller buffer would overflow there.
        return rowBytes * d.getWidth();
    }

    public static int maskBufferSize(BitmapData d, boolean hasAlpha)
    {
        return (hasAlpha) ? d.getHeight() * d.getWidth() : 0;
    }

    public static ImageData toBitmapDataWithFactories(RasterBitmap bmp, boolean binaryMode, boolean bitmapStyleTransparentBackground, BufferFactory rgbBufferFactory, BufferFactory alphaBufferFactory, BufferFactory padBufferFactory, MaskFactory maskFactory)
    {
        // Binary mode never locks the bitmap and never reports a transparent background.
        if (binaryMode)
        {
            ImageBinarizer binarizer = new ImageBinarizer();
            byte[] data = binarizer.toBytes(bmp);
            boolean hasTransparentBackground = false;
            return new ImageData(data, null, hasTransparentBackground, 2, 1);
        }
        else
        {
            BitmapData destData = null;
            try
            {
                // Unlisted formats are mapped to 2498570 instead of throwing. Every value this can
                // return falls in color space 0 or 1.
                int pixelFormat = normalizePixelFormat(bmp.getPixelFormat());
                destData = bmp.lockRegion(new IntRectangle(0, 0, bmp.getWidth(), bmp.getHeight()), 1, pixelFormat);

                switch (colorSpaceOf(pixelFormat))
                {
                    case 0:
                        return decodeArgb(destData, bitmapStyleTransparentBackground, rgbBufferFactory, alphaBufferFactory);
                    case 1:
                        return decodeIndexed(destData, (bmp.getPalette().getFlags() & 0x01) == 1, padBufferFactory, maskFactory);
                    case 2:
                        throw new InvalidOperationException2("Have not seen any gray scale images yet.");
                    default:
                        throw new InvalidOperationException2("Unknown color space.");
                }
            }
            finally
            {
                // The region is unlocked even when decoding throws. If lockRegion itself fails,
                // destData stays null and no unlock is attempted.
                if (destData != null)
                    bmp.unlockRegion(destData);
            }
        }
    }

    /**
     * Maps any pixel format onto the small set the decoders accept; an unlisted format falls back
     * to the default rather than failing.
     */
    private static int normalizePixelFormat(int pixelFormat)
    {
        int format;
        switch (pixelFormat)
        {
            case 135173:
            case 135174:
            case 1060876:
                format = 137224;
                break;
            case 137224:
            case 139273:
            case 196865:
            case 197634:
            case 198659:
            case 925707:
            case 2498570:
                format = pixelFormat;
                break;
            case 1052676:
                format = 137224;
                break;
            default:
                format = 2498570;
                break;
        }
        return format;
    }


    /**
     * Throws InvalidOperationException2 for any value not listed, so a caller passing a raw,
     * unnormalized format can fail here.
     */
    private static int colorSpaceOf(int normalizedPixelFormat)
    {
        switch (normalizedPixelFormat)
        {
            case 135173:
            case 135174:
            case 137224:
            case 139273:
            case 397319:
            case 925707:
            case 1060876:
            case 1851406:
            case 2498570:
            case 3424269:
                return 0;
            case 196865:
            case 197634:
            case 198659:
                return 1;
            case 1052676:
                return 2;
            default:
                throw new InvalidOperationException2("Unknown pixel format.");
        }
    }


    private static ImageData decodeArgb(BitmapData d, boolean combineAlphaWithRgb,
                                        BufferFactory rgbBufferFactory,
                                        BufferFactory alphaBufferFactory)
    {
        // The accepted values are the color-space-0 results that normalizePixelFormat can return;
        // any other value is refused.
        switch (d.getStride())
        {
            case 137224:
            case 139273:
            case 925707:
            case 2498570:
                {
                    // Checked before the block buffer is sized from getDepth(), because a negative
                    // size would make new byte[] throw NegativeArraySizeException.
                    if (d.getDepth() < 0)
                    {
                        throw new InvalidOperationException2("A bitmap has a negative stride and this is not yet supported.");
                    }

                    byte[] data = rgbBufferFactory.createBuffer(d);
                    byte[] alphaData = alphaBufferFactory.createBuffer(d);
                    boolean hasAlpha = false;
                    boolean hasRgb = false;
                    int writePtr = 0;
                    int writeAlphaPtr = 0;
                    byte[] pixels32Buffer = new byte[d.getDepth()];
                    long readBaseOffset = d.getLockedData().getLength();
                    // This format carries an unused fourth byte per pixel
                    boolean skipPaddingByte = d.getStride() == 139273;
                    // Bit 0x40000 of the format value decides whether a fourth byte is read as
                    // alpha. alphaBufferSize applies the same test, so alphaData is zero-length
                    // exactly when no alpha byte is written.
                    boolean hasAlphaChannel = (d.getStride() & 0x40000) != 0;

                    // The outer loop runs getWidth() times and copies getDepth() bytes per pass.
                    // The inner loop then reads getHeight() pixels of 3 or 4 bytes each from that
                    // block.
                    for (int i = 0; i < d.getWidth(); i++)
                    {
                        BufferCopy.copyBytesFromBuffer(new UniqueId(readBaseOffset), pixels32Buffer, 0, pixels32Buffer.length);

                        int readPtr = 0;
                        for (int j = 0; j < d.getHeight(); j++)
                        {
                            // The source holds b, g, r in that order and the output stores r, g,
                            // b. Each pixel adds exactly 3 bytes to data, which is the size
                            // rgbBufferSize assumes.
                            byte b = pixels32Buffer[readPtr++];
                            byte g = pixels32Buffer[readPtr++];
                            byte r = pixels32Buffer[readPtr++];
                            // Store the three color bytes in reversed order
                            data[writePtr + 2] = b;
                            data[writePtr + 1] = g;
                            data[writePtr + 0] = r;
                            writePtr += 3;
                            // Check if r/g/b contain any non zero values
                            if ((int) (b & 0xFF) > 0 || (int) (g & 0xFF) > 0 || (int) (r & 0xFF) > 0)
                            {
                                hasRgb = true;
                            }
                            if (hasAlphaChannel)
                            {
                                byte a = pixels32Buffer[readPtr++];
                                if ((int) (a & 0xFF) < 255)
                                {
                                    hasAlpha = true;
                                }

                                alphaData[writeAlphaPtr++] = a;
                            }
                            else if (skipPaddingByte)
                            {
                                readPtr++;
                            }
                        }

                        readBaseOffset += d.getDepth();
                    }

                    // Alpha is turned into gray RGB only when some pixel is below full opacity and
                    // every pixel's RGB is zero. This keeps the shape of an image drawn purely
                    // through transparency. The alpha array is then dropped and hasAlpha is
                    // reported false.
                    if (combineAlphaWithRgb && hasAlpha && !hasRgb)
                    {
                        // Replicate the inverted alpha channel into the 3 RGB channels
                        for (int i = 0; i < alphaData.length; i++)
                        {
                            // Java binds & tighter than ^, so this is the unsigned alpha inverted:
                            // alpha 64 becomes 191, and a fully transparent 0 becomes 255.
                            byte value = (byte) (alphaData[i] & 0xFF ^ 0xFF);
                            data[i * 3] = value;
                            data[i * 3 + 1] = value;
                            data[i * 3 + 2] = value;
                        }
                        alphaData = CodecUtils.EMPTY_BYTES;
                        Operators.toBoolean(0);
                        hasAlpha = false;
                    }

                    return new ImageData(data, alphaData, hasAlpha, 0, 8);
                }
            default:
                throw new InvalidOperationException2("Cannot parse this pixel format.");
        }
    }


    private static int bitsPerPixel(BitmapData d)
    {
        int bitsPerPixel;
        switch (d.getStride())
        {
            case 196865:
                bitsPerPixel = 1;
                break;

            case 197634:
                bitsPerPixel = 4;
                break;

            case 198659:
                bitsPerPixel = 8;
                break;

            default:
                throw new InvalidOperationException2("Cannot parse this pixel format.");
        }
        return bitsPerPixel;
    }


    private static int rowBytes(BitmapData d, int bitsPerPixel) {
        if (d.getDepth() < 0) {
            throw new InvalidOperationException2("A bitmap has a negative stride and this is not yet supported.");
        }

        // Example: getHeight() 10 at 4 bits per pixel gives ceiling(40 / 8) = 5 bytes before
        // alignToBoundary is applied.
        return TypeHelper.alignToBoundary(MathUtils.ceiling((float) d.getHeight() * bitsPerPixel / 8f /*BitsPerByte*/), 14);
    }

    private static ImageData decodeIndexed(BitmapData d, boolean combineAlphaWithRgb, BufferFactory bufAlloc, MaskFactory maskAlloc)
    {
        int bitsPerPixel = bitsPerPixel(d);
        int rowBytes = rowBytes(d, bitsPerPixel);
        byte[] data = bufAlloc.createBuffer(d);
        // The mask length is getHeight() * getWidth() when bit 0 of the palette flags is set,
        // otherwise zero.
        byte[] mask = maskAlloc.createMask(d, combineAlphaWithRgb);

        int writePtr = 0;
        long readBaseOffset = d.getLockedData().getLength();

        for (int i = 0; i < d.getWidth(); i++)
        {
            BufferCopy.copyBytesFromBuffer(new UniqueId(readBaseOffset), data, writePtr, rowBytes);
            writePtr += rowBytes;
            readBaseOffset += d.getDepth();
        }
        return new ImageData(data, mask, false, 1, bitsPerPixel);
    }


    /**
     * The replacement is built before the old bitmap is disposed, so a failure while copying
     * leaves this brush unchanged.
     */
    private void convertToRgb24()
    {
        RasterBitmap image = createRgb24Copy();
        pixels.dispose();
        pixels = image;
    }

    protected final RasterBitmap createRgb24Copy()
    {
        // Size, resolution and format 137224 define the target, and drawInto fills it from the
        // whole source.
        TextureBrush2 rgb24 = new TextureBrush2(getWidth(), getHeight(), getHorizontalResolution(), getVerticalResolution(), 137224);

        IntRectangle rect = getBounds().copy();
        drawInto(rect.copy(), rgb24, rect.copy());

        // The bitmap is detached from the temporary brush so that disposing that brush cannot free
        // it; ownership passes to the caller.
        RasterBitmap image = rgb24.pixels;
        rgb24.pixels = null;
        return image;
    }

    /// <summary>
    /// Converts the image to two colors depending on whether each pixel color matches the given bounds.
    ///
    /// </summary>
    /// <param name="bounds">The bounds.</param>
    public final void replaceColors(Bounds bounds)
    {
        ArgbColor matchColor = ArgbColor.fromArgbParts(0, 0, 0, 0).copyOf();
        ArgbColor otherColor = ArgbColor.knownColor35().copyOf();

        TextureBrush2 update = new TextureBrush2(getWidth(), getHeight(), getHorizontalResolution(), getVerticalResolution(), 2498570);

        for (int i = 0; i < pixels.getWidth();  ++i)
        for (int j = 0; j < pixels.getHeight();++j)
        {
            Color2 c = Color2.fromNative(pixels.getPixel(i, j).copyOf());
            // Every pixel becomes one of two colors: the all-zero-parts color inside bounds, the
            // other color outside. The result always uses format 2498570, whatever the source
            // format was.
            if (bounds.contains(c))
            {
                update.pixels.setPixel(i, j, matchColor.copyOf());
            }
            else
            {
                update.pixels.setPixel(i, j, otherColor.copyOf());
            }
        }

        pixels.dispose();
        // Same handoff as createRgb24Copy: the new bitmap moves to this brush and the temporary
        // brush keeps no reference.
        pixels = update.pixels;
        update.pixels = null;
    }


    /**
     * Codes 4, 5, 6 and 8 are the ones save accepts, so save(stream, getPixelFormat()) works for
     * JPEG, PNG, BMP and TIFF sources. EMF, WMF, GIF and unknown (0) make save throw.
     */
    private static int pixelFormatOf(ImageFormat imageFormat)
    {
        if (imageFormat.equals(ImageFormat.jpeg()))
        {
            return 4;
        }

        if (imageFormat.equals(ImageFormat.png()))
        {
            return 5;
        }

        if (imageFormat.equals(ImageFormat.emf()))
        {
            return 1;
        }

        if (imageFormat.equals(ImageFormat.wmf()))
        {
            return 2;
        }

        if (imageFormat.equals(ImageFormat.bmp()) || imageFormat.equals(ImageFormat.memoryBmp()))
        {
            return 6;
        }

        if (imageFormat.equals(ImageFormat.gif()))
        {
            return 7;
        }

        if (imageFormat.equals(ImageFormat.tiff()))
        {
            return 8;
        }

        return 0;
    }

    /// <summary>
    /// Replaces the pixels of the transparency color with the given RGB values.
    ///
    /// </summary>
    /// <param name="color">The color.</param>
    public final void replaceTransparentColor(Color2 color)
    {
        // Images that fail isValidImage are left untouched without any error.
        if (!isValidImage(getPixels()))
            return;

        byte transparentR = (byte) color.getRed();
        byte transparentG = (byte) color.getGreen();
        byte transparentB = (byte) color.getBlue();
        BitmapData bmpData = null;
        try
        {
            int bufferFlags = 3;
            bmpData = pixels.lockRegion(new IntRectangle(0, 0, pixels.getWidth(), pixels.getHeight()), bufferFlags, pixels.getPixelFormat());
            // Only color space 0 is edited; for other formats the region is locked and unlocked
            // with no change.
            if (colorSpaceOf(pixels.getPixelFormat()) == 0)
            {
                byte[] pixels32Buffer = new byte[bmpData.getDepth()];
                long readBaseOffset = bmpData.getLockedData().getLength();

                for (int x = 0; x < bmpData.getWidth(); x++)
                {
                    BufferCopy.copyBytesFromBuffer(new UniqueId(readBaseOffset), pixels32Buffer, 0, pixels32Buffer.length);
                    int readPtr = 0;

                    for (int y = 0; y < bmpData.getHeight(); y++)
                    {
                        byte b = pixels32Buffer[readPtr];
                        byte g = pixels32Buffer[readPtr + 1];
                        byte r = pixels32Buffer[readPtr + 2];
                        byte a = pixels32Buffer[readPtr + 3];

                        // Every pixel is taken as 4 bytes with alpha last, whatever the exact
                        // color-space-0 format is.
                        readPtr += 4;

                        // Only fully transparent pixels are recolored
                        if ((int) (a & 0xFF) == 0)
                        {
                            if ((int) (r & 0xFF) != (int) (transparentR & 0xFF))
                            {
                                // readPtr has already moved past this pixel, so readPtr-2, -3 and
                                // -4 are the r, g and b bytes read above at offsets 2, 1 and 0.
                                pixels32Buffer[readPtr - 2] = transparentR;
                            }

                            if ((int) (g & 0xFF) != (int) (transparentG & 0xFF))
                            {
                                pixels32Buffer[readPtr - 3] = transparentG;
                            }

                            if ((int) (b & 0xFF) != (int) (transparentB & 0xFF))
                            {
                                pixels32Buffer[readPtr - 4] = transparentB;
                            }
                        }
                    }

                    // The whole block is written back to the offset it was read from, even when no
                    // pixel in it changed.
                    BufferCopy.copyBytesToBuffer(pixels32Buffer, 0, new UniqueId(readBaseOffset), pixels32Buffer.length);
                    readBaseOffset += bmpData.getDepth();
                }
            }
        }
        finally
        {
            if (bmpData != null)
                pixels.unlockRegion(bmpData);
        }
    }


    /**
     * Bitmaps outside color space 0 are copied with the RasterBitmap constructor. colorSpaceOf
     * throws first for unlisted formats.
     */
    private static RasterBitmap toRgbWithAlpha(RasterBitmap source) {
        if (colorSpaceOf(source.getPixelFormat()) != 0) {
            return new RasterBitmap(source);
        }

        RasterBitmap bmp = new RasterBitmap(source.getWidth(), source.getHeight(), source.getPixelFormat());
        BitmapData bmpData = null;
        BitmapData dstData = null;
        try {
            bmpData = source.lockRegion(new IntRectangle(0, 0, source.getWidth(), source.getHeight()), 1, source.getPixelFormat());
            dstData = bmp.lockRegion(new IntRectangle(0, 0, bmp.getWidth(), bmp.getHeight()), 2, bmp.getPixelFormat());

            byte[] pixels32Buffer = new byte[bmpData.getDepth()];
            long readBaseOffset = bmpData.getLockedData().getLength();
            long dstBaseOffset = dstData.getLockedData().getLength();
            // The destination has the source's size and format, so one getDepth() step serves both
            // offsets.
            int incrementSize = bmpData.getDepth();

            // Copy the source rows one by one into the destination
            for (int x = 0; x < bmpData.getWidth(); x++) {
                BufferCopy.copyBytesFromBuffer(new UniqueId(readBaseOffset), pixels32Buffer, 0, incrementSize);
                BufferCopy.copyBytesToBuffer(pixels32Buffer, 0, new UniqueId(dstBaseOffset), incrementSize);
                readBaseOffset += incrementSize;
                dstBaseOffset += incrementSize;
            }
        } finally {
            if (bmpData != null) source.unlockRegion(bmpData);
            if (dstData != null) bmp.unlockRegion(dstData);
        }
        return bmp;
    }
}
