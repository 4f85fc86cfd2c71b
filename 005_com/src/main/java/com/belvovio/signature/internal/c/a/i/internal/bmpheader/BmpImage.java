/*
 * Reads, validates, edits and writes the fixed headers at the start of a bitmap stream. The values
 * from the 14-byte file header live in a RasterState, and the variable-size info header lives in a
 * BitmapInfoHeader. Loading goes through loadStructure: it may skip a 14-byte array prefix, reads
 * the file header, peeks at the info-header size to pick a parser, and then runs validateHeaders.
 * canLoad uses the same path but turns errors into a null result. Changing width, height, bits per
 * pixel or pixel offset sets the dirty flag, and getFileSize and save then recompute the image and
 * file sizes through updateImageSize before those values are read or written.
 */
package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageException;
import com.belvovio.signature.internal.imaging.fileformats.bmp.BitmapInfoHeader;
import com.belvovio.signature.internal.imaging.fileformats.bmp.BitmapV4Header;
import com.belvovio.signature.internal.imaging.fileformats.bmp.BitmapV5Header;
import com.belvovio.signature.internal.imaging.fileformats.bmp.OS2BitmapHeader;
import com.belvovio.signature.internal.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.imaging.internal.environment.NumberText;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.imaging.internal.text.CharBuffer2;
import com.belvovio.signature.internal.imaging.internal.types.TypeHelper;

public class BmpImage
{
    /**
     * Its concrete type follows the declared header size, and load can replace it with a different
     * instance.
     */
    private BitmapInfoHeader infoHeader;
    /**
     * bitOffset takes the first 16-bit word, which validateHeaders checks against the type
     * signatures. dataLength is the file size and rowStride is the pixel-data offset. bitCount and
     * paddingBits are the two 16-bit words in between. getFileHeader hands out this same object.
     */
    private RasterState fileHeader = new RasterState();
    /**
     * Set when a value that feeds the size calculation changes; only updateImageSize clears it.
     */
    private boolean dirty;

    /**
     * Uses only the argument's header size to pick a fresh header of the matching kind; none of
     * the argument's other values are copied. A null argument or size 40 gives the default header,
     * 108 gives a default V4 header, and 124 gives a new V5 header.
     */
    public BmpImage(BitmapInfoHeader infoHeader)
    {
        if (infoHeader == null || (infoHeader.getHeaderSize() & 0xFFFFFFFFL) == 40)
        {
            this.infoHeader = BitmapInfoHeader.createDefault();
            return;
        }

        if ((infoHeader.getHeaderSize() & 0xFFFFFFFFL) == 108)
        {
            this.infoHeader = BitmapV4Header.createDefault2();
        }

        if ((infoHeader.getHeaderSize() & 0xFFFFFFFFL) == 124)
        {
            this.infoHeader = new BitmapV5Header();
        }
    }


    public BmpImage()
    {
        this.infoHeader = BitmapInfoHeader.createDefault();
    }

    /**
     * The info header object is taken from the source rather than duplicated. Both images then
     * refer to, and edit, the same header instance.
     */
    public BmpImage(BmpImage defaultImages)
    {
        fileHeader.rowStride = defaultImages.fileHeader.rowStride;
        fileHeader.dataLength = defaultImages.fileHeader.dataLength;
        fileHeader.bitCount = defaultImages.fileHeader.bitCount;
        fileHeader.paddingBits = defaultImages.fileHeader.paddingBits;
        fileHeader.bitOffset = defaultImages.fileHeader.bitOffset;

        this.infoHeader = defaultImages.getInfoHeader();

        // A source with no info header gets a fresh default one, and its dirty state is still
        // carried over.
        if (this.infoHeader == null)
        {
            this.infoHeader = BitmapInfoHeader.createDefault();
            dirty = defaultImages.dirty;
            return;
        }

        this.infoHeader.setBitmapColorsImportant(defaultImages.infoHeader.getBitmapColorsImportant());
        this.infoHeader.setBitmapColorsUsed(defaultImages.infoHeader.getBitmapColorsUsed());
        this.infoHeader.setBitmapCompression(defaultImages.infoHeader.getBitmapCompression());
        this.infoHeader.setBitmapHeight(defaultImages.infoHeader.getBitmapHeight());
        this.infoHeader.setBitmapImageSize(defaultImages.infoHeader.getBitmapImageSize());
        this.infoHeader.setBitmapPlanes(defaultImages.infoHeader.getBitmapPlanes());
        this.infoHeader.setBitmapWidth(defaultImages.infoHeader.getBitmapWidth());
        this.infoHeader.setBitmapXPelsPerMeter(defaultImages.infoHeader.getBitmapXPelsPerMeter());
        this.infoHeader.setBitmapYPelsPerMeter(defaultImages.infoHeader.getBitmapYPelsPerMeter());
        this.infoHeader.setBitsPerPixel(defaultImages.infoHeader.getBitsPerPixel());
        this.infoHeader.setHeaderSize(defaultImages.infoHeader.getHeaderSize());

        dirty = defaultImages.dirty;
    }


    /**
     * Rewinds the stream and runs the full parse and validation with exceptions suppressed, so any
     * failure shows as a null result. The stream is not rewound again afterwards; it stays
     * wherever parsing stopped.
     */
    public static boolean canLoad(OffsetStream stream)
    {
        stream.seekBegin();
        return loadStructure(stream, true) != null;
    }


    /**
     * With ignoreExceptions true, every failure returns null. With it false, every failure throws
     * ImageException instead, so such a call never returns null, and load relies on that.
     */
    private static BmpLoadResult loadStructure(OffsetStream stream, boolean ignoreExceptions)
    {
        // Constant null, returned as the failure result on every early exit.
        final BmpLoadResult result = null;
        boolean ok = true;

        final RasterState fileHeader = new RasterState();
        final byte[] magicHeaderBytes = new byte[2];
        int loaded = stream.read(magicHeaderBytes);
        // Fewer than two bytes means the stream cannot even hold the signature word.
        if (loaded != magicHeaderBytes.length)
        {
            if (ignoreExceptions) return result;
            final String errorMessage = StringHelper.format("Cannot deserialize structure from stream. There is not " +
                            "enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes",
                    TypeHelper.wrap(14),
                    TypeHelper.wrap(loaded));
            throw new ImageException(errorMessage);
        }

        // A bitmap array record ("BA") precedes the actual file header; skip it.
        int magicHeader = ByteConverter.readUInt16(magicHeaderBytes, 0);
        // The two signature bytes plus the 12 skipped bytes make a 14-byte prefix. setFlags(14)
        // records it so that validateHeaders adds it to the minimum pixel offset.
        if ((magicHeader & 0xFFFF) == 0x4142)
        {
            skipBitmapPadding(stream);
            fileHeader.setFlags(14);
        }
        else
        {
            // Otherwise steps back over the two bytes, so the 14-byte file header is read from its
            // own first byte, where those bytes form its signature word.
            stream.setPosition(stream.getPosition() - magicHeaderBytes.length);
        }

        final byte[] fileHeaderBytes = new byte[14];
        loaded = stream.read(fileHeaderBytes);
        // A short read clears ok, so every later step is skipped and null is returned.
        if (loaded != fileHeaderBytes.length)
        {
            if (ignoreExceptions)
            {
                ok = false;
            }
            else
            {
                final String errorMessage = StringHelper.format("Cannot deserialize structure from stream. There is not " +
                                "enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes",
                        TypeHelper.wrap(14),
                        TypeHelper.wrap(loaded));
                throw new ImageException(errorMessage);
            }
        }

        if (ok)
        {
            // Field offsets within the 14 bytes are 0 (16-bit), 2 (32-bit), 6 (16-bit), 8 (16-bit)
            // and 10 (32-bit).
            fileHeader.bitOffset = ByteConverter.readUInt16(fileHeaderBytes, 0);
            fileHeader.dataLength = ByteConverter.readUInt32(fileHeaderBytes, 2);
            fileHeader.bitCount = ByteConverter.readUInt16(fileHeaderBytes, 6);
            fileHeader.paddingBits = ByteConverter.readUInt16(fileHeaderBytes, 8);
            fileHeader.rowStride = ByteConverter.readUInt32(fileHeaderBytes, 10);
            BitmapInfoHeader infoHeader = null;

            // Peek the info header size without advancing the stream.
            final long position = stream.getPosition();
            int bytesToRead = 4;
            final byte[] headerSizeBuffer = new byte[bytesToRead];
            stream.read(headerSizeBuffer);
            final long headerSize = ByteConverter.readUInt32(headerSizeBuffer, 0);
            stream.setPosition(position);
            byte[] infoHeaderBytes;

            // The unsigned 32-bit size is narrowed to int for the switch, and any size not listed
            // falls back to a 40-byte buffer.
            int infoHeaderSize = (int) headerSize;
            switch (infoHeaderSize)
            {
                case 12:
                    infoHeaderBytes = new byte[12];
                    break;
                case 16:
                    infoHeaderBytes = new byte[16];
                    break;
                case 64:
                    infoHeaderBytes = new byte[64];
                    break;
                case 108:
                    infoHeaderBytes = new byte[108];
                    break;
                case 124:
                    infoHeaderBytes = new byte[124];
                    break;
                default:
                    infoHeaderBytes = new byte[40];
                    break;
            }

            loaded = stream.read(infoHeaderBytes);
            // The read is checked against the declared size, not the buffer length, so an unlisted
            // size fails here. For example, a declared size of 56 reads 40 bytes, and 40 != 56
            // gives null or an exception.
            if (loaded != (headerSize & 0xFFFFFFFFL))
            {
                if (ignoreExceptions)
                {
                    ok = false;
                }
                else
                {
                    final String errorMessage = StringHelper.format("Cannot deserialize structure from stream. There is not " +
                                    "enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes",
                            TypeHelper.wrap(40),
                            TypeHelper.wrap(loaded));
                    throw new ImageException(errorMessage);
                }
            }

            if (ok)
            {
                RasterState[] fileHeaderWrapper = null;

                // Sizes 16 and 64 share one parser. The default case parses the 40-byte layout and
                // then reads further bit masks from the stream, which moves the position past
                // them.
                switch (infoHeaderSize)
                {
                    case 12:
                        infoHeader = BitmapInfoHeader.parse(infoHeaderBytes);
                        break;
                    case 16:
                    case 64:
                        infoHeader = OS2BitmapHeader.parse3(infoHeaderBytes);
                        break;
                    case 108:
                        infoHeader = BitmapV4Header.parse2(infoHeaderBytes);
                        break;
                    case 124:
                        infoHeader = new BitmapV5Header(infoHeaderBytes);
                        break;
                    default:
                        infoHeader = BitmapInfoHeader.parse(infoHeaderBytes);
                        // The one-element array works as an out parameter: readExtraBitMasks may
                        // change or replace the element, and copying element 0 back brings that
                        // result into fileHeader.
                        fileHeaderWrapper = new RasterState[] {fileHeader};
                        BitmapInfoHeader.readExtraBitMasks(infoHeader, fileHeaderWrapper, stream);
                        fileHeaderWrapper[0].copyTo(fileHeader);
                        break;
                }


                if (validateHeaders(fileHeader.copyState(), infoHeader, ignoreExceptions))
                {
                    final BmpLoadResult result1 = new BmpLoadResult();
                    result1.copyFileHeaderTo(fileHeader.copyState());
                    result1.setInfoHeader(infoHeader);
                    return result1;
                }
            }
        }

        return result;
    }


    /**
     * Runs checks in a fixed order and stops at the first failure: non-negative width,
     * pixel-offset alignment, file size against offset, type signature, raw image size, then
     * header size. Each failure throws ImageException unless ignoreExceptions is set, in which
     * case the method returns false.
     */
    private static boolean validateHeaders(RasterState fileHeader, BitmapInfoHeader infoHeader, boolean ignoreExceptions)
    {

        boolean result = true;
        // Header sizes 12, 64 and 16 are exempt from the file-size check below.
        final boolean isOs2 = (infoHeader.getHeaderSize() & 0xFFFFFFFFL) == 12 ||
                (infoHeader.getHeaderSize() & 0xFFFFFFFFL) == 64 ||
                (infoHeader.getHeaderSize() & 0xFFFFFFFFL) == 16;
        if (infoHeader.getBitmapWidth() < 0)
        {
            if (!ignoreExceptions)
            {
                throw new ImageException("The width should be positive.");
            }

            result = false;
        }

        if (result)
        {
            // The minimum pixel offset is the 14-byte file header plus any prefix recorded in the
            // flags plus the info header. For a 40-byte header with no prefix, offset 54 gives
            // difference 0 and passes, 56 gives 2 and fails, and 50 is negative and fails.
            int variableBuffer = (int) (14 + fileHeader.getFlags() + (infoHeader.getHeaderSize() & 0xFFFFFFFFL));
            // An offset above Integer.MAX_VALUE turns negative in the int cast and therefore fails
            // this check.
            final int difference = (int) (fileHeader.rowStride & 0xFFFFFFFFL) - variableBuffer;
            if (difference % 4 != 0 || difference < 0)
            {
                if (!ignoreExceptions)
                {
                    final String errorMessage = StringHelper.format("The bitmap bits offset value is invalid. " +
                            "The difference is {0} bytes, and should be divisible by 4", TypeHelper.wrap((((fileHeader.rowStride & 0xFFFFFFFFL) - 14L) & 0xFFFFFFFFL) + 40L));
                    throw new ImageException(errorMessage);
                }

                result = false;
            }

            if (result)
            {
                // The file size must be at least the pixel offset, with both compared as unsigned
                // 32-bit values.
                if (!isOs2 && (fileHeader.dataLength & 0xFFFFFFFFL) < (fileHeader.rowStride & 0xFFFFFFFFL))
                {
                    if (!ignoreExceptions)
                    {
                        final String errorMessage = StringHelper.format("The bitmap file size value is less than bitmap bits offset value. The read bitmap file size value is {0} bytes, read bits offset value is {1} bytes.", TypeHelper.wrap(fileHeader.dataLength), TypeHelper.wrap(fileHeader.rowStride));
                        throw new ImageException(errorMessage);
                    }

                    result = false;
                }

                if (result)
                {
                    // Accepts only the six signature values named in the error text below,
                    // compared on the low 16 bits.
                    if ((fileHeader.bitOffset & 0xFFFF) != 0x4d42 &&
                            (fileHeader.bitOffset & 0xFFFF) != 0x4142 &&
                            (fileHeader.bitOffset & 0xFFFF) != 0x4943 &&
                            (fileHeader.bitOffset & 0xFFFF) != 0x5043 &&
                            (fileHeader.bitOffset & 0xFFFF) != 0x4349 &&
                            (fileHeader.bitOffset & 0xFFFF) != 0x5450)
                    {
                        if (!ignoreExceptions)
                        {
                            CharBuffer2 errorMessage = new CharBuffer2();
                            errorMessage.append(StringHelper.format("The bitmap type is invalid. The read value is {0}. " +
                                    "The supported values are: ", TypeHelper.wrap(fileHeader.bitOffset)));
                            errorMessage.append(StringHelper.format("Bitmap = {0} in decimal or 0x{0:X} in hex,", TypeHelper.wrap(0x4d42)));
                            errorMessage.append(StringHelper.format("Bitmap Array = {0} in decimal or 0x{0:X} in hex,", TypeHelper.wrap(0x4142)));
                            errorMessage.append(StringHelper.format("Color Icon = {0} in decimal or 0x{0:X} in hex,", TypeHelper.wrap(0x4943)));
                            errorMessage.append(StringHelper.format("Color Pointer = {0} in decimal or 0x{0:X} in hex,", TypeHelper.wrap(0x5043)));
                            errorMessage.append(StringHelper.format("Icon = {0} in decimal or 0x{0:X} in hex,", TypeHelper.wrap(0x4349)));
                            errorMessage.append(StringHelper.format("Pointer = {0} in decimal or 0x{0:X} in hex.", TypeHelper.wrap(0x5450)));
                            throw new ImageException(errorMessage.toString());
                        }

                        result = false;
                    }

                    if (result && result)
                    {
                        // The size check runs only when the header declares a non-zero image size;
                        // a zero size is not checked.
                        if ((infoHeader.getBitmapImageSize() & 0xFFFFFFFFL) > 0)
                        {
                            // A mismatch is tolerated when the declared size is a multiple of 4.
                            // Otherwise the size is rounded down to a multiple of 4 and must then
                            // equal the estimate. For example, width 3 at 24 bits with height 2
                            // estimates 12 * 2 = 24: declared 26 or 27 round to 24 and pass, 28
                            // passes as a multiple of 4, and 30 rounds to 28 and fails.
                            if (getRowStride(infoHeader) * MathUtils.toInt(infoHeader.getBitmapHeight()) != (infoHeader.getBitmapImageSize() & 0xFFFFFFFFL) &&
                                    (((infoHeader.getBitmapImageSize() & 0xFFFFFFFFL) % 4) & 0xFFFFFFFFL) != 0)
                            {
                                final long paddedSize = (infoHeader.getBitmapImageSize() & 0xFFFFFFFFL) - (((infoHeader.getBitmapImageSize() & 0xFFFFFFFFL) % 4) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                                if (getRowStride(infoHeader) * MathUtils.toInt(infoHeader.getBitmapHeight()) != (paddedSize & 0xFFFFFFFFL))
                                {
                                    if (!ignoreExceptions)
                                    {
                                        final String errorMessage = StringHelper.format("The estimated and read bitmap raw data size are different. The estimated value is {0} bytes, the read value is {1} bytes.", TypeHelper.wrap(getRowStride(infoHeader) * MathUtils.toInt(infoHeader.getBitmapHeight())), TypeHelper.wrap(infoHeader.getBitmapImageSize()));
                                        throw new ImageException(errorMessage);
                                    }

                                    result = false;
                                }
                            }
                        }

                        if (result)
                        {
                            // Only the six header sizes that loadStructure can parse pass this
                            // check.
                            if ((infoHeader.getHeaderSize() & 0xFFFFFFFFL) != 40 &&
                                    (infoHeader.getHeaderSize() & 0xFFFFFFFFL) != 108 &&
                                    (infoHeader.getHeaderSize() & 0xFFFFFFFFL) != 124 &&
                                    (infoHeader.getHeaderSize() & 0xFFFFFFFFL) != 12 &&
                                    (infoHeader.getHeaderSize() & 0xFFFFFFFFL) != 64  &&
                                    (infoHeader.getHeaderSize() & 0xFFFFFFFFL) != 16)
                            {
                                if (!ignoreExceptions)
                                {
                                    String errorMessage = StringHelper.format("The bitmap header size is invalid. " +
                                                    "Expected value equal to {0} bytes but read value equal to {1} bytes.",
                                            TypeHelper.wrap(40),
                                            TypeHelper.wrap(infoHeader.getHeaderSize()));
                                    throw new ImageException(errorMessage);
                                }

                                result = false;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Gives bytes per row padded to a 4-byte boundary by rounding the bits per row up to whole
     * 32-bit words. Width 3 at 24 bits is 72 bits, (72 + 31) / 32 = 3 words, so 12 bytes; width 10
     * at 1 bit gives 1 word, so 4 bytes. It uses int arithmetic, so very wide images overflow.
     */
    private static int getRowStride(BitmapInfoHeader infoHeader)
    {
        return 4 * ((infoHeader.getBitmapWidth() * (infoHeader.getBitsPerPixel() & 0xFFFF) + 31) / 32);
    }


    /**
     * Moves past the 12 bytes that follow the two-byte prefix signature without reading them.
     */
    private static void skipBitmapPadding(OffsetStream stream)
    {
        stream.setPosition(stream.getPosition() + 12);
    }


    /**
     * Returns the live object, not a copy, and edits made through it do not set dirty.
     */
    public RasterState getFileHeader()
    {
        return this.fileHeader;
    }


    public BitmapInfoHeader getInfoHeader()
    {
        return this.infoHeader;
    }


    /**
     * Writes the signature word that validateHeaders checks. It does not affect any size, so dirty
     * is left unchanged.
     */
    public void setType(int value)
    {
        this.fileHeader.bitOffset = value;
    }


    /**
     * Recomputes the sizes first when dirty, so the result reflects the current width, height, bit
     * depth and pixel offset.
     */
    public long getFileSize()
    {
        if (dirty)
        {
            updateImageSize();
        }

        return this.fileHeader.dataLength;
    }


    public long getPixelOffset()
    {
        return this.fileHeader.rowStride;
    }


    /**
     * Marks dirty because the file size is the image size plus this offset.
     */
    public void setPixelOffset(long value)
    {
        this.fileHeader.rowStride = value;
        this.dirty = true;
    }


    public int getWidth()
    {
        return this.infoHeader.getBitmapWidth();
    }


    /**
     * Only a real change sets dirty, so writing the same value keeps the cached sizes.
     */
    public void setWidth(int value)
    {
        if (this.infoHeader.getBitmapWidth() != value)
        {
            this.infoHeader.setBitmapWidth(value);
            this.dirty = true;
        }
    }


    public int getHeight()
    {
        return this.infoHeader.getBitmapHeight();
    }


    public void setHeight(int value)
    {
        if (this.infoHeader.getBitmapHeight() != value)
        {
            this.infoHeader.setBitmapHeight(value);
            this.dirty = true;
        }
    }

    public int getBitsPerPixel()
    {
        return this.infoHeader.getBitsPerPixel();
    }


    /**
     * Compares the low 16 bits of the old and new values to decide whether anything changed.
     */
    public void setBitsPerPixel(int value)
    {
        if ((this.infoHeader.getBitsPerPixel() & 0xFFFF) != (value & 0xFFFF))
        {
            this.infoHeader.setBitsPerPixel(value);
            this.dirty = true;
        }
    }


    public long getCompression()
    {
        return this.infoHeader.getBitmapCompression() & 0xFFFFFFFFL;
    }


    /**
     * This setter, like the resolution and color-count setters below it, leaves dirty alone
     * because updateImageSize does not read these values.
     */
    public void setCompression(long value)
    {
        this.infoHeader.setBitmapCompression(value);
    }


    public void setXPelsPerMeter(int value)
    {
        this.infoHeader.setBitmapXPelsPerMeter(value);
    }


    public void setYPelsPerMeter(int value)
    {
        this.infoHeader.setBitmapYPelsPerMeter(value);
    }


    public long getColorsUsed()
    {
        return this.infoHeader.getBitmapColorsUsed();
    }


    public void setColorsUsed(long value)
    {
        this.infoHeader.setBitmapColorsUsed(value);
    }


    public void setColorsImportant(long value)
    {
        this.infoHeader.setBitmapColorsImportant(value);
    }


    /**
     * Derived from the current width and bit depth on each call rather than cached.
     */
    public int getStride()
    {
        return getRowStride(this.infoHeader);
    }


    /**
     * Each supported depth maps to one format. A depth of 16 picks between two formats by the
     * color masks, and any other unlisted depth throws NotSupportedDetail.
     */
    public PixelFormat getPixelFormat()
    {
        PixelFormat result = null;

        switch (this.getBitsPerPixel())
        {
            case 1:
                result = PixelFormat.getIndexed1();
                break;
            case 2:
                result = PixelFormat.getIndexed2();
                break;
            case 4:
                result = PixelFormat.getIndexed4();
                break;
            case 8:
                result = PixelFormat.getIndexed8();
                break;
            case 16:
                result = hasRgb565Masks() ? PixelFormat.getRgb16_565() : PixelFormat.getRgb16_555();
                break;
            case 24:
                result = PixelFormat.getBgr24();
                break;
            case 32:
                result = PixelFormat.getRgb32();
                break;
            default:
                throw new NotSupportedDetail(StringHelper.concat("The ", NumberText.toText(this.getBitsPerPixel()), " is not supported."));
        }

        return result;
    }


    /**
     * && binds tighter than ||, so this is true for compression 2 with 4 bits per pixel or
     * compression 1 with 8 bits per pixel, and false for any other pairing.
     */
    public boolean isRle()
    {
        return this.getCompression() == 2l && (this.getBitsPerPixel() & 0xFFFF) == 4 ||
                this.getCompression() == 1l && (this.getBitsPerPixel() & 0xFFFF) == 8;
    }


    /**
     * Resets to an empty 32-bit image and recomputes the sizes. Width and height are zero, so the
     * file size ends up equal to the pixel offset.
     */
    public void setDefaults()
    {
        if (this.infoHeader == null)
        {
            this.infoHeader = BitmapInfoHeader.createDefault();
        }

        setType(0x4d42);
        // 54 is the 14-byte file header plus a 40-byte info header, which gives a zero difference
        // in the offset check when the info header is 40 bytes.
        this.fileHeader.rowStride = 54L;
        infoHeader.setBitmapWidth(0);
        infoHeader.setBitmapHeight(0);
        infoHeader.setBitsPerPixel(32);
        this.setCompression(0);
        infoHeader.setBitmapXPelsPerMeter(0);
        infoHeader.setBitmapYPelsPerMeter(0);
        infoHeader.setBitmapColorsImportant(0);
        infoHeader.setBitmapColorsUsed(0);
        infoHeader.setBitmapPlanes((short) 1);
        // These overwrite the zeros written a few lines above, so only these rounded values
        // remain.
        infoHeader.setBitmapXPelsPerMeter(TypeHelper.toInt32(MathUtils.roundValue(3779.527559055118)));
        infoHeader.setBitmapYPelsPerMeter(TypeHelper.toInt32(MathUtils.roundValue(3779.527559055118)));
        updateImageSize();
    }


    /**
     * Always parses from position 0 with exceptions enabled, so bad input throws ImageException
     * and the result is never null. The info header is replaced by the parsed instance, and dirty
     * is not touched.
     */
    public void load(OffsetStream newStream)
    {
        if (newStream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        newStream.setPosition(0);
        final BmpLoadResult loadResult = loadStructure(newStream, false);
        loadResult.getFileHeader().copyTo(this.fileHeader);
        this.infoHeader = loadResult.getInfoHeader();
    }


    public void save(OffsetStream saveStream)
    {
        if (saveStream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        // Sizes are brought up to date before validation so that the size checks see current
        // values.
        if (this.dirty)
        {
            updateImageSize();
        }

        // Validation throws before any byte is written, so an invalid header leaves the stream
        // unchanged.
        validateHeaders(this.fileHeader.copyState(), this.infoHeader, false);

        // Holding the stream's sync root keeps the seek and the write sequence together with
        // respect to other code that locks the same object.
        synchronized (saveStream.getSyncRoot())
        {
            // Writing always starts at position 0, with the five file-header values in the order
            // they were read, followed by the info header.
            saveStream.setPosition(0);
            saveStream.write(ByteConverter.toBytes(this.fileHeader.bitOffset));
            saveStream.write(ByteConverter.toBytes(this.fileHeader.dataLength));
            saveStream.write(ByteConverter.toBytes(this.fileHeader.bitCount));
            saveStream.write(ByteConverter.toBytes(this.fileHeader.paddingBits));
            saveStream.write(ByteConverter.toBytes(this.fileHeader.rowStride));
            BitmapInfoHeader.writeHeader(saveStream, this.infoHeader);
        }
    }


    public boolean hasRgb565Masks()
    {
        boolean result = false;
        // The masks are consulted only for compression values 3 and 6. Any other value returns
        // false, which getPixelFormat maps to the 555 format.
        if ((this.infoHeader.getBitmapCompression() & 0xFFFFFFFFL) == 0x3 || (this.infoHeader.getBitmapCompression() & 0xFFFFFFFFL) == 0x6)
        {
            final int redMask;
            final int greenMask;
            final int blueMask;
            // A header that is a BitmapV4Header supplies its own mask fields, and any other header
            // falls back to its extra bit-mask array.
            BitmapV4Header infoHeaderV4 = TypeHelper.asType(this.infoHeader, BitmapV4Header.class);


            if (infoHeaderV4 != null)
            {
                redMask = infoHeaderV4.getRedMask();
                greenMask = infoHeaderV4.getGreenMask();
                blueMask = infoHeaderV4.getBlueMask();
            }
            else
            {
                redMask = this.infoHeader.getExtraBitMasks()[0];
                greenMask = this.infoHeader.getExtraBitMasks()[1];
                blueMask = this.infoHeader.getExtraBitMasks()[2];
            }

            // Only these exact masks count: red in the top 5 of 16 bits, green in the middle 6 and
            // blue in the low 5.
            if ((redMask == 0xF800 && greenMask == 0x07E0 && blueMask == 0x1F))
            {
                result = true;
            }
        }

        return result;
    }


    /**
     * The image size is stride times height, and the file size is that plus the pixel offset, both
     * kept as unsigned 32-bit values. Width 3, 24 bits, height 2 and offset 54 give stride 12,
     * image size 24 and file size 78.
     */
    private void updateImageSize()
    {
        final int imageSize = MathUtils.toInt(getStride() * getHeight());
        this.fileHeader.dataLength = (imageSize & 0xFFFFFFFFL) + (getPixelOffset() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        infoHeader.setBitmapImageSize(imageSize & 0xFFFFFFFFL);
        dirty = false;
    }


    /**
     * Carries the two parsed headers from loadStructure back to load.
     */
    private static class BmpLoadResult
    {
        private RasterState fileHeader = new RasterState();
        private BitmapInfoHeader infoHeader;

        public RasterState getFileHeader()
        {
            return fileHeader;
        }


        public void copyFileHeaderTo(RasterState fileHeader)
        {
            fileHeader.copyTo(this.fileHeader);
        }


        public BitmapInfoHeader getInfoHeader()
        {
            return infoHeader;
        }


        public void setInfoHeader(BitmapInfoHeader infoHeader)
        {
            this.infoHeader = infoHeader;
        }
    }
}
