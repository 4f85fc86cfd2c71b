/*
 * Holds an image as a collection of frames and answers size, resolution, pixel-format and palette
 * queries from the collection's current frame. Streams are opened through a header check, and
 * images are encoded through a codec writer chosen by class identifier. For multi-frame output,
 * encode with save flag 18 keeps the writer, output stream and target in fields. Later calls to
 * saveWithParams or setEncoderParametersFrom then append frames, and a saveWithParams call
 * carrying flag 20 ends the sequence and releases them. Static helpers convert between the
 * image-type codes and the native pixel-format codes, and copy an ImageInputStream into memory.
 */
package com.belvovio.signature.internal.core.api.runtime.imaging.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ExternalException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.api.runtime.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;
import com.belvovio.signature.internal.core.api.runtime.dotnet.System.ClassIdentifier;
import com.belvovio.signature.internal.core.api.runtime.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.api.runtime.dotnet.System.DeepCloneable;
import com.belvovio.signature.internal.core.api.runtime.dotnet.System.SystemArray;
import com.belvovio.signature.internal.imageio.ImageCodec;
import com.belvovio.signature.internal.imageio.ImageHeaderReader;
import com.belvovio.signature.internal.imageio.colormodel.BufferedImageFactory;
import com.belvovio.signature.internal.imaging.codec.ColorPalette;
import com.belvovio.signature.internal.imaging.codec.DisposableArray;
import com.belvovio.signature.internal.imaging.codec.BufferPointer;
import com.belvovio.signature.internal.imaging.codec.FrameDimension;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.imaging.codec.ImageFrame;
import com.belvovio.signature.internal.imaging.codec.ImageFrameCollection;
import com.belvovio.signature.internal.imaging.codec.ImageInfo;
import com.belvovio.signature.internal.imaging.codec.PixelFormat;
import com.belvovio.signature.internal.imaging.codec.PresetFormatId;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public abstract class Glyph implements Disposable, DeepCloneable {
    /**
     * Owned by this glyph and never replaced; dispose empties it and addFrame may clear it, so
     * every getter that reads the current frame depends on it holding at least one frame.
     */
    private final ImageFrameCollection frames = new ImageFrameCollection();
    /**
     * Bit field; setResolution sets bit 0x1000 and leaves the other bits as they are.
     */
    protected int flags = 0;
    /**
     * Non-null only between a multi-frame encode and the saveWithParams call carrying the
     * last-frame flag, which disposes it and sets it back to null.
     */
    private ImageCodec encoderState = null;
    private ImageOutputStream outputStream = null;
    private RandomAccessStream outputTarget = null;
    /**
     * Set by each encode call from its parameters and read by saveWithParams and
     * setEncoderParametersFrom, which throw InvalidOperationException2 while it is false.
     */
    protected boolean multiFrame = false;

    @Override
    public void dispose() {
        // Only the frames are released; a writer kept open by a multi-frame encode is left as it
        // is.
        frames.clear();
    }

    protected Glyph() {
    }

    protected Glyph(Image image, ImageFormat format) {
        // Replaces any existing frames with a single page frame whose resolution comes from the
        // image's own dpiX and dpiY properties.
        addFrame(new ImageFrame(image, null, format, readDpi(image, "dpiX"), readDpi(image, "dpiY"), FrameDimension.getPage()), false);
    }

    /**
     * Returns the property only when the image reports a Float; null, Image.UndefinedProperty and
     * values of any other type all give the default resolution from ImageMath.
     */
    private float readDpi(Image image, String property) {
        Object value = image.getProperty(property, null);
        if (value != null && !Image.UndefinedProperty.equals(value)) {
            if (value instanceof Float)
                return ((Float) value);
        }
        return ImageMath.getDefaultResolution();
    }

    /**
     * With keepFrames false the collection is cleared first, so the new frame becomes the only
     * one.
     */
    protected void addFrame(ImageFrame frame, boolean keepFrames) {
        if (!keepFrames) {
            getFrames().clear();
        }
        getFrames().addFrame(frame);
    }

    public ImageFrameCollection getFrames() {
        return frames;
    }

    protected ImageFrame getCurrentFrame() {
        return getFrames().getCurrentFrame();
    }

    @Override
    public abstract Object deepClone();

    public static Glyph open(RandomAccessStream stream) {
        return open(stream, false);
    }

    public static Glyph open(RandomAccessStream stream, boolean shouldClose) {
        return create(stream, shouldClose, true);
    }

    /**
     * A stream whose header ImageHeaderReader recognizes becomes a StreamImage; any other stream
     * is read as a RasterBitmap, and shouldClose is passed on only in that case.
     */
    public static Glyph create(RandomAccessStream stream, boolean shouldClose, boolean tryLoadAsUnknown) {
        if (!ImageHeaderReader.isRecognized(stream)) {
            RasterBitmap rBitmap = new RasterBitmap(stream, shouldClose);
            return rBitmap;
        } else {
            StreamImage sImage = new StreamImage(stream);
            return sImage;
        }
    }

    /**
     * Bits 8 to 15 hold the bit depth, so 0x10800 gives 8, and a code with no bits set in that
     * byte gives 0.
     */
    public static int getBitsPerPixel(int format) {
        return (((format & 0xFF00) > 0) ? (format >> 8) & 0xFF : 0);
    }

    /**
     * Tests bit 16, so 0x10800 has alpha while 0x0800 does not.
     */
    public static boolean hasAlphaFormat(int format) {
        return ((format & 0x10000) != 0);
    }

    public static boolean isCanonicalFormat(int format) {
        return ((format & 0x40000) != 0);
    }

    /**
     * The caller must pass an array of at least one element, into which the unit code 2 is
     * written; the rectangle always starts at the origin and spans the current frame's width and
     * height.
     */
    public FloatRectangle getBounds(int[] units) {
        units[0] = 2;
        return new FloatRectangle(0, 0, getWidth(), getHeight());
    }

    /**
     * The dimension is only checked against those the format supports, so for an icon the page,
     * time and resolution dimensions all return the same total count.
     */
    public int getFrameCount(FrameDimension frameDimension) {
        checkCodecSupported(frameDimension);
        return getFrames().getCount();
    }

    protected abstract void writeImage(ImageOutputStream outputStream, RandomAccessStream outputTarget, ImageCodec encoder, DisposableArray encParams);

    /**
     * Flag 18 among the parameters switches the codec into sequence mode, and the subclass's
     * writeImage writes the first image through a memory-cached stream over the target. Both
     * streams are flushed before the writer state is kept, and the codec is disposed in finally
     * unless it must stay open for later frames. IOException from the write or flush is rethrown
     * as IOException2.
     */
    public void encode(RandomAccessStream stream, ImageInfo encoder, DisposableArray encParams) {
        if (encoder == null) throw new ArgumentNullException2("encoder", "Value cannot be null.");

        multiFrame = hasMultiFrame(encParams);
        ImageCodec codec = ImageCodec.createWriter(encoder.getGuid().getClassId());
        codec.setSequenceMode(multiFrame);
        try {
            MemoryCacheImageOutputStream outputStream;
            outputStream = new MemoryCacheImageOutputStream(stream.toOutputStream());
            writeImage(outputStream, stream, codec, encParams);
            outputStream.flush();
            stream.flush();
            if (multiFrame) {
                // the writer stays open so that further frames can be appended
                this.outputStream = outputStream;
                this.outputTarget = stream;
                this.encoderState = codec;
            }
        } catch (IOException e) {
            throw new IOException2(e.getMessage(), e);
        } finally {
            if (!multiFrame) {
                codec.dispose();
            }
        }
    }

    public void save(RandomAccessStream stream, ImageFormat format) {
        encodeTo(stream, format, true);
    }

    /**
     * If this image is not an icon but icon output is requested, the format is swapped for PNG. A
     * writer found under the format's class identifier must report that same identifier, or an
     * ArgumentNullException2 naming the writer is thrown.
     */
    private void encodeTo(RandomAccessStream stream, ImageFormat format, boolean checkEncoderAvailable) {
        ImageFormat nativeFormat = format;
        if (!this.getImageFormat().getFormatId().equals(ImageFormat.icon().getFormatId())
                && ImageFormat.icon().getFormatId().equals(nativeFormat.getFormatId())) {
            // an image that is not an icon is written as PNG when icon output is requested
            nativeFormat = ImageFormat.png();
        }
        ImageInfo encoder = ImageCodec.getWriterInfo(ImageCodec.getGuid(nativeFormat).getClassId());
        if (checkEncoderAvailable) {
            if (encoder != null) {
                if (!encoder.getGuid().equals(ImageCodec.getGuid(nativeFormat).getClassId())) {
                    throw new ArgumentNullException2("codec not found (" + nativeFormat.getFormatId().toString()
                            + ") codec=" + encoder.getName() + ":" + encoder.getFormatDescription());
                }
            }
        }
        // Parameters are passed as null, so hasMultiFrame returns false and the codec is always
        // disposed after this single write.
        encode(stream, encoder, null);
    }

    /**
     * NaN fails both the <= 0 tests, because comparisons with NaN are false, so it needs its own
     * check; without it NaN would reach the frame.
     */
    public void setResolution(float offsetX, float offsetY) {
        if (offsetX <= 0 || offsetY <= 0 || Float.valueOf(offsetX).isNaN() || Float.valueOf(offsetY).isNaN())
            throw new ArgumentException2("Parameter is not valid");
        getCurrentFrame().setOffsetX(offsetX);
        getCurrentFrame().setOffsetY(offsetY);
        // Marks that a resolution was set explicitly while keeping the other flag bits.
        flags |= 0x1000;
    }

    public void saveWithParams(DisposableArray encoderParams) {
        if (encoderParams == null) {
            throw new ArgumentException2("Parameter is not valid.", "encoderParams");
        }
        // Needs an earlier encode carrying flag 18; otherwise no writer is open and
        // InvalidOperationException2 is thrown.
        if (multiFrame) {
            // Flag 20 ends the sequence instead of writing the current frame.
            boolean last = hasLastFrameFlag(encoderParams);
            try {
                if (last) {
                    encoderState.endSequence();
                } else {
                    // The flag a frame needs depends on the open codec: TIFF needs 23, GIF 21 and
                    // icon 22, and any other codec type rejects every parameter set.
                    if (hasParamForCodec(encoderState, encoderParams)) {
                        ImageFrame currentFrame = this.getCurrentFrame();
                        writeFrameProperties(encoderParams, currentFrame);
                        encoderState.writeSequenceFrame(currentFrame);
                    } else {
                        throw new ArgumentException2("Parameter is not valid.", "encoderParams");
                    }
                }
            } finally {
                // Cleanup runs in finally, so the codec is released and nulled even when
                // endSequence throws; the multiFrame field is not changed here.
                if (last) {
                    encoderState.setSequenceMode(false);
                    encoderState.dispose();
                    encoderState = null;

                    // Errors from flushing or closing the stream and target are swallowed so the
                    // remaining cleanup still runs.
                    if (outputStream != null) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                            outputStream = null;
                        } catch (IOException ignored) {
                            // do nothing
                        }
                        try {
                            outputTarget.flush();
                            outputTarget = null;
                        } catch (IOException2 ignored) {
                            // do nothing
                        }
                    }
                }
            }
        } else {
            throw new InvalidOperationException2("Save method should be called before");
        }
    }

    /**
     * Appends the other image's current frame to this glyph's open sequence, under the same flag
     * rules as saveWithParams.
     */
    public void setEncoderParametersFrom(Glyph image, DisposableArray encoderParams) {
        if (image == null) {
            throw new ArgumentNullException2("image");
        }
        if (encoderParams == null) {
            throw new ArgumentException2("Parameter is not valid." /* Wrong encoder params */, "encoderParams");
        }
        if (multiFrame) {
            if (hasParamForCodec(encoderState, encoderParams)) {
                ImageFrameCollection imageFrameCollection = image.getFrames();

                // When the other image has no frames nothing is written and no error is raised.
                if (imageFrameCollection != null && imageFrameCollection.getCount() > 0) {
                    ImageFrame frame = imageFrameCollection.getCurrentFrame();
                    // The pixel format and resolution written into the frame come from this glyph,
                    // not from the image the frame belongs to.
                    writeFrameProperties(encoderParams, frame);

                    encoderState.writeSequenceFrame(frame);
                }
            } else {
                throw new ArgumentException2("Parameter is not valid." /* Wrong encoder params */, "encoderParams");
            }
        } else {
            throw new InvalidOperationException2("Save method should be called before");
        }
    }

    private boolean hasMultiFrame(DisposableArray encodeParams) {
        return hasEncoderParam(encodeParams, 18);
    }

    private boolean hasParamForCodec(ImageCodec encoderState, DisposableArray encoderParams) {
        if (encoderState.getCodecType().equals(ImageFormat.tiff())) {
            return hasFrameAddFlag(encoderParams);
        } else if (encoderState.getCodecType().equals(ImageFormat.gif())) {
            return hasBeginFrameFlag(encoderParams);
        } else if (encoderState.getCodecType().equals(ImageFormat.icon())) {
            return hasEndFrameFlag(encoderParams);
        }
        return false;
    }

    private boolean hasLastFrameFlag(DisposableArray encodeParams) {
        return hasEncoderParam(encodeParams, 20);
    }

    private boolean hasFrameAddFlag(DisposableArray encodeParams) {
        return hasEncoderParam(encodeParams, 23);
    }

    private boolean hasBeginFrameFlag(DisposableArray encodeParams) {
        return hasEncoderParam(encodeParams, 21);
    }

    private boolean hasEndFrameFlag(DisposableArray encodeParams) {
        return hasEncoderParam(encodeParams, 22);
    }

    /**
     * Scans every slot without stopping at a match, so a null slot anywhere throws even after a
     * match has been found. A slot matches when its owner is PresetFormatId.SAVE_FLAG and its
     * length equals the wanted flag; null parameters or null slots give false.
     */
    private boolean hasEncoderParam(DisposableArray encodeParams, int value) {
        boolean result = false;
        if (encodeParams != null && encodeParams.getSlots() != null) {
            for (BufferPointer p : encodeParams.getSlots()) {
                if (p == null)
                    throw new ArgumentNullException2("param can't be null");
                if (p.getOwner().equals(PresetFormatId.SAVE_FLAG) && p.getLength() == value) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Records the pixel format, its bit depth and the resolution as frame properties for the
     * writer. Each parameter slot becomes a four-element array of owner format id, length, entry
     * size and version, stored in slot order under "encoderParameters".
     */
    protected void writeFrameProperties(DisposableArray encParams, ImageFrame frame) {
        int pixelFormat = getPixelFormat();
        frame.setProperty("pixelFormat", pixelFormat);
        frame.setProperty("bitspPixel", getBitsPerPixel(pixelFormat));
        frame.setProperty("dpiX", getDpiX());
        frame.setProperty("dpiY", getDpiY());
        if (encParams != null) {
            BufferPointer[] slots = encParams.getSlots();
            Object[] tmp = new Object[slots.length];
            int index = 0;
            for (BufferPointer p : slots) {
                Object[] encParam = new Object[4];
                encParam[0] = p.getOwner().getFormatId();
                encParam[1] = p.getLength();
                encParam[2] = p.getEntrySize();
                encParam[3] = p.getVersion();
                tmp[index++] = encParam;
            }
            frame.setProperty("encoderParameters", tmp);
        }
    }

    /**
     * Always a single entry: the dimension of the current frame only.
     */
    public ClassIdentifier[] getFrameDimensionsList() {
        return new ClassIdentifier[]{getCurrentFrame().getFrameDimension().getGuid()};
    }

    protected abstract int getNativePixelFormat();

    // maps an image type and its bit depth to a pixel format code
    protected static int toNativeFormat(int pixelFormat, int bitsPerPixel) {
        switch (pixelFormat) {
            case 1:
                return 139273;

            case 2:
            case 6:
                return 2498570;

            case 3:
            case 7:
                return 925707;

            case 5:
                return 137224;

            case 8:
                return 135174;

            case 9:
                return 135173;

            case 10:
            case 13:
                return 198659;

            case 11:
                return 1052676;

            case 12:
            {
                switch (bitsPerPixel) {
                    case 1:
                        return 196865;

                    case 8:
                        return 198659;

                    default:
                        return 197634;
                }
            }

            default:
                return 0;
        }
    }

    /**
     * Not an exact inverse of toNativeFormat: 2498570 returns 6 although types 2 and 6 both
     * produce it, and 198659 returns 13 although types 10, 13 and 12 at 8 bits produce it. Any
     * unlisted code, including the 0 that toNativeFormat returns for unknown types, maps to 2.
     */
    public static int fromNativeFormat(int nativeFormat) {
        switch (nativeFormat) {
            case 135173:
                return 9;

            case 135174:
                return 8;

            case 137224:
                return 5;

            case 139273:
                return 1;

            case 196865:
            case 197634:
                return 12;

            case 198659:
                return 13;

            case 925707:
                return 7;

            case 1052676:
                return 11;

            case 2498570:
                return 6;

            default:
                return 2;
        }
    }

    public int getPixelFormat() {
        return getNativePixelFormat();
    }

    public ImageFormat getImageFormat() {
        return getCurrentFrame().getFormat();
    }

    public Size getSize() {
        return new Size(this.getWidth(), this.getHeight());
    }

    /**
     * An offset of 1 or below, such as 0.5, counts as unset and gives the default resolution
     * instead.
     */
    public float getDpiX() {
        if (getCurrentFrame().getOffsetX() <= 1) {
            return ImageMath.getDefaultResolution();
        }
        return getCurrentFrame().getOffsetX();
    }

    public float getDpiY() {
        if (getCurrentFrame().getOffsetY() <= 1) {
            return ImageMath.getDefaultResolution();
        }
        return getCurrentFrame().getOffsetY();
    }

    /**
     * Width and height are read from the current frame's image with no observer, so they return
     * whatever Image.getWidth and getHeight report at that moment.
     */
    public int getWidth() {
        return getCurrentFrame().getImage().getWidth(null);
    }

    public int getHeight() {
        return getCurrentFrame().getImage().getHeight(null);
    }

    /**
     * An IndexColorModel yields a palette built from its own entries. Otherwise 198659 gives a
     * 256-entry grayscale palette and every other format the fixed palette.
     */
    public ColorPalette getPalette() {
        if (!(getCurrentFrame().getImage() instanceof BufferedImage)) {
            throw new NotImplementedException("Only raster formats are supported");
        }
        ColorModel cm = ((BufferedImage) getCurrentFrame().getImage()).getColorModel();
        if (cm instanceof IndexColorModel) {
            return createPalette((IndexColorModel) cm);
        }
        if (getPixelFormat() == 198659) {
            return ColorPalette.createGrayscale(256);
        }
        return ColorPalette.createFixed();
    }

    /**
     * A 196865 PNG image gets flags 0. Otherwise bit 1 needs an alpha-capable color model and bit
     * 0x40000 in the format, bit 2 marks 196865, and bit 4 marks any format other than 196865 and
     * 197634; for example 197634 without alpha gives 0.
     */
    private ColorPalette createPalette(IndexColorModel cm) {
        int nativeFormat = getPixelFormat();
        if (nativeFormat == 196865 && ImageFormat.png().equals(getCurrentFrame().getFormat())) {
            return ColorPalette.create(0, createColorTable(cm));
        }
        int flags = 0;
        if (cm.hasAlpha() && PixelFormat.hasFlag(nativeFormat, 262144)) {
            flags |= 1;
        }
        if (nativeFormat == 196865) {
            flags |= 2;
        }
        if (nativeFormat != 196865 && nativeFormat != 197634) {
            flags |= 4;
        }
        return ColorPalette.create(flags, createColorTable(cm));
    }

    private ArgbColor[] createColorTable(IndexColorModel icm) {
        // The array has one slot per color-model entry, and entry i is built from that entry's
        // packed ARGB value.
        ArgbColor[] toarray = (ArgbColor[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(ArgbColor.class), icm.getMapSize()));
        for (int i = 0; i < toarray.length; i++) {
            toarray[i] = ArgbColor.fromInt(icm.getRGB(i));
        }
        return toarray;
    }

    /**
     * A BufferedImage is wrapped as it is; any other image is drawn at the origin into a new
     * buffer of the requested type with the same size, and the graphics context is disposed before
     * wrapping.
     */
    static Glyph createFromImage(Image image, ImageFormat format, int imageType) {
        if (image instanceof BufferedImage) {
            return new RasterBitmap(image, format);
        }
        BufferedImage i = BufferedImageFactory.createBufferedImage(image.getWidth(null), image.getHeight(null), imageType);
        Graphics2D g2d = i.createGraphics();

        g2d.drawImage(image, 0, 0, null);
        g2d.dispose();

        return new RasterBitmap(i, format);
    }

    /**
     * Reads in 10240-byte chunks until read returns a negative count, so the whole remaining
     * stream is held in memory and the source is left at its end; an empty stream gives an empty
     * result.
     */
    public static InputStream toInputStream(ImageInputStream imageStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte data[] = new byte[10240];

        int i = 0;
        while ((i = imageStream.read(data)) >= 0) {
            outStream.write(data, 0, i);
        }
        outStream.close();
        byte[] byteArray = outStream.toByteArray();
        data = null;
        outStream = null;

        return (new ByteArrayInputStream(byteArray));
    }

    /**
     * Returns as soon as one supported dimension's identifier matches; otherwise it throws
     * ExternalException.
     */
    private void checkCodecSupported(FrameDimension frameDimension) {
        for (FrameDimension dim : getSupportedCodecs()) {
            if (ClassIdentifier.matches(frameDimension.getGuid(), dim.getGuid())) {
                return;
            }
        }
        throw new ExternalException("A generic error occurred in GDI+.");
    }

    /**
     * TIFF supports only page and GIF only time. Icon supports page, time and resolution, and
     * every other format falls back to page alone.
     */
    private FrameDimension[] getSupportedCodecs() {
        ImageFormat format = getImageFormat();
        if (format.equals(ImageFormat.tiff())) {
            return new FrameDimension[]{FrameDimension.getPage()};
        }
        if (format.equals(ImageFormat.gif())) {
            return new FrameDimension[]{FrameDimension.getTime()};
        }
        if (format.equals(ImageFormat.icon())) {
            return new FrameDimension[]{FrameDimension.getPage(), FrameDimension.getTime(), FrameDimension.getResolution()};
        }
        return new FrameDimension[]{FrameDimension.getPage()};
    }
}
