package com.belvovio.signature.internal.bitmap.transform;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.core.MetafileBase;
import com.belvovio.signature.internal.c.a.s.i.metafile4.Metafile;
import com.belvovio.signature.internal.metafile.model.EmfHeader;
import com.belvovio.signature.internal.metafile.model.MetafileImage;
import com.belvovio.signature.internal.metafile.model.WmfHeader;
import com.belvovio.signature.internal.c.a.s.i.common.BigEndianReader;
import com.belvovio.signature.internal.c.a.s.i.common.ByteOrderUtils;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.k2.NameTable;
import com.belvovio.signature.internal.c.a.s.i.k2.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ImageHeaderReader {
    /**
     * readPngInfo matches chunk names by their position in this table (11 IHDR, 12 pHYs, 13 IEND),
     * so entries must not be reordered or inserted before those three.
     */
    private static final NameTable formatKeys = new NameTable("bmp", "emf", "jpg", "jpeg", "png", "wmf", "pict", "pct", "gif", "tif", "tiff", "IHDR", "pHYs", "IEND");

    //region Image type detection

    /**
     * Detects the type of image.
     * <p>
     * Detection can be incorrect.
     *
     * @param bytes Array of bytes
     * @return Image type: 0 unknown, 1 EMF, 2 WMF, 3 PICT, 4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF
     */
    public static int detectImageType(byte[] bytes) {
        // Null and empty input return 0 without any reader being created.
        if (null == bytes || bytes.length == 0)
            return 0;

        // Order matters: the first matching check wins. If a check throws, for example by reading
        // past a short buffer, later formats are not tried and the result is 0.
        try {
            if (isWmf(bytes)) return 2;
            if (isAldusWmf(bytes)) return 2;
            if (isEmf(bytes)) return 1;
            if (isJpeg(bytes)) return 4;
            if (isPng(bytes)) return 5;
            if (isBmp(bytes)) return 6;
            if (isPict(bytes)) return 3;
            if (isGif(bytes)) return 7;
            if (isTiff(bytes)) return 8;
        } catch (RuntimeException ex) {
            return 0;
        }

        return 0;
    }
    //endregion

    /**
     * Converts image type to string
     *
     * @param type Type of image
     * @return Resulting string
     */
    public static String imageTypeName(int type) {
        switch (type) {
            case 1:
                return "emf";
            case 2:
                return "wmf";
            case 3:
                return "pict";
            case 4:
                return "jpeg";
            case 5:
                return "png";
            case 6:
                return "bmp";
            case 7:
                return "gif";
            case 8:
                return "tif";
            default:
                // Codes must stay in sync with detectImageType. 0 (unknown) throws rather than
                // returning a name.
                throw new InvalidOperationException2("Cannot convert image type to string.");
        }
    }

    /**
     * Gets an information about image
     *
     * @param bytes Array of bytes
     * @return Information about image.
     */
    public static ScaledRectangle readImageInfo(byte[] bytes) {
        return readImageInfoOfType(bytes, detectImageType(bytes));
    }

    /**
     * Gets an information about image of specified type
     *
     * @param bytes Image data
     * @param type Type of image
     * @return Information about image.
     */
    public static ScaledRectangle readImageInfoOfType(byte[] bytes, int type) {
        switch (type) {
            case 1:
                return readEmfInfo(bytes);
            case 2:
                return readWmfInfo(bytes);
            case 3:
                return readPictInfo(bytes);
            case 4:
                return readJpegInfo(bytes);
            case 5:
                return readPngInfo(bytes);
            case 6:
                return readBmpInfo(bytes);
            case 7:
                return readGifInfo(bytes);
            case 8:
                return readTiffInfo(bytes);
            default:
                // Unknown types are not an error: a 100×100 placeholder at 96 DPI is returned.
                return ScaledRectangle.OfSize(100, 100, 96.0, 96.0);
        }
    }

    /**
     * Returns true if image bytes contain to TIFF data
     * <p>
     * Detection can be incorrect.
     *
     * @param bytes Image data
     * @return Whether the data represent TIFF image
     */
    public static boolean isTiff(byte[] bytes) {
        return TiffReader.isValid(bytes);
    }

    /**
     * Returns true if image bytes contain to JPEG data
     * <p>
     * Detection can be incorrect.
     *
     * @param bytes Image data
     * @return Whether the data represent JPEG image
     */
    public static boolean isJpeg(byte[] bytes) {
        MemoryStream memoryStream = new MemoryStream(bytes);
        try {
            BinaryReader binaryReader = new BinaryReader(memoryStream);
            // BinaryReader reads little-endian, so the SOI bytes FF D8 compare as 0xD8FF; likewise
            // "BM" reads as 0x4D42.
            if (((long) binaryReader.readUInt16() & 0xFFFF & 0xFFFFFFFFL) != 0xD8FF) return false;
        } finally {
            memoryStream.dispose();
        }
        return true;
    }

    /**
     * Returns true if image bytes contain to PNG data
     * <p>
     * Detection can be incorrect.
     *
     * @param bytes Image data
     * @return Whether the data represent PNG image
     */
    public static boolean isPng(byte[] bytes) {
        MemoryStream memoryStream = new MemoryStream(bytes);
        try {
            BinaryReader binaryReader = new BinaryReader(memoryStream);
            // The 8-byte PNG signature is read as two little-endian words.
            if ((binaryReader.readUInt32() & 0xFFFFFFFFL) != 0x474e5089) return false;
            if ((binaryReader.readUInt32() & 0xFFFFFFFFL) != 0x0a1a0a0d) return false;
        } finally {
            memoryStream.dispose();
        }
        return true;
    }

    /**
     * Returns true if image bytes contain to BMP data
     * <p>
     * Detection can be incorrect.
     *
     * @param bytes Image data
     * @return Whether the data represent BMP image
     */
    public static boolean isBmp(byte[] bytes) {
        MemoryStream memoryStream = new MemoryStream(bytes);
        try {
            // check the "BM" signature first since it's the least expensive check
            BinaryReader binaryReader = new BinaryReader(memoryStream);
            if ((binaryReader.readUInt16() & 0xFFFF & 0xFFFFFFFFL) != 0x4d42) return false;

            //check the file size
            long stated_len = binaryReader.readUInt32();
            // Skips the two reserved 16-bit fields of the file header.
            binaryReader.readUInt32();
            long startOfBmpOffset = binaryReader.readUInt32();
            // A stated size of 0 is accepted; only a non-zero size is checked against the
            // pixel-data offset.
            if ((stated_len & 0xFFFFFFFFL) != 0 && (startOfBmpOffset & 0xFFFFFFFFL) > (stated_len & 0xFFFFFFFFL)) return false;

            //check the DIB header size and type
            long header_size = binaryReader.readUInt32();
            // A 12-byte header is the old core header with 16-bit width and height, so one 4-byte
            // read skips both.
            boolean isOldHeader = (header_size == 12);
            if (!isOldHeader && (header_size & 0xFFFFFFFFL) < 16) return false;

            //next comes width and height
            if (isOldHeader) {
                binaryReader.readUInt32();
            } else {
                binaryReader.readInt32(); // width
                binaryReader.readInt32(); // height
            }

            //next two-bytes are number of color planes, always 1
            if ((binaryReader.readUInt16() & 0xFFFF & 0xFFFFFFFFL) != 1) return false;

            //next two-bytes are color depth, 1, 4, 8, 16, 24, or 32-bits
            long bitsPerPixel = binaryReader.readUInt16() & 0xFFFF;
            if ((bitsPerPixel & 0xFFFFFFFFL) != 1 && (bitsPerPixel & 0xFFFFFFFFL) != 4 && (bitsPerPixel & 0xFFFFFFFFL) != 8 &&
                    (bitsPerPixel & 0xFFFFFFFFL) != 16 && (bitsPerPixel & 0xFFFFFFFFL) != 24 && (bitsPerPixel & 0xFFFFFFFFL) != 32)
                return false;
        } finally {
            memoryStream.dispose();
        }

        return true;
    }

    public static boolean isGif(byte[] bytes) {
        MemoryStream ms = new MemoryStream(bytes);
        try {
            BinaryReader binaryReader = new BinaryReader(ms);
            int bytesToCompare = binaryReader.readInt32();
            // Needs at least 4 bytes. Only the low three bytes, the "GIF" prefix, are compared, so
            // any version is accepted.
            return (bytesToCompare & 0x00FFFFFF) == 0x00464947;
        } finally {
            ms.dispose();
        }
    }

    /**
     * Returns true if image bytes contain to PICT data
     * <p>
     * Detection can be incorrect.
     *
     * @param bytes Image data
     * @return Whether the data represent PICT image
     */
    public static boolean isPict(byte[] bytes) {
        MemoryStream ms = new MemoryStream(bytes);
        try {
            BinaryReader br = new BinaryReader(ms);
            br.readUInt16(); //size
            br.readUInt16(); //y1
            br.readUInt16(); //x1
            br.readUInt16(); //y2
            br.readUInt16(); //x2
            // PICT fields are big-endian, so each little-endian read is byte-swapped. Data must
            // start at the picture size field, with no leading preamble.
            int version = ByteOrderUtils.reverseUInt16(br.readUInt16()) & 0xFFFF;
            if (version == 0x0111) return true;
            // Version 0x0011 counts only when the next word is 0x02FF.
            if (version == 0x0011 && ((ByteOrderUtils.reverseUInt16(br.readUInt16()) & 0xFFFF) == 0x02FF)) return true;
            return false;
        } finally {
            ms.dispose();
        }
    }
    //endregion

    //region WMF/EMF image specific
    public static boolean isWmf(byte[] bytes) {
        MemoryStream ms = new MemoryStream(bytes);
        try {
            BinaryReader br = new BinaryReader(ms);
            short inMemory = br.readInt16();
            // First word is the metafile type (0 or 1), then a header size of 9 words.
            if (inMemory != 0x0000 && inMemory != 0x0001) {
                return false;
            }

            inMemory = br.readInt16();
            if (inMemory != 0x0009) {
                return false;
            }

            // Skips version, file size, object count and largest record size. The member count
            // read next must be 0.
            br.readInt16();
            br.readInt32();
            br.readInt16();
            br.readInt32();
            inMemory = br.readInt16();

            if (inMemory != 0x0000) {
                return false;
            }

            return true;
        } finally {
            ms.dispose();
        }
    }

    public static boolean isAldusWmf(byte[] bytes) {
        MemoryStream ms = new MemoryStream(bytes);
        try {
            BinaryReader br = new BinaryReader(ms);
            // Placeable header key, followed by a handle word that must be zero.
            long key = br.readUInt32() & 0xFFFFFFFFL;    // Aldus file marker: 0x9AC6CDD7
            if (key != 0x9AC6CDD7L) {
                return false;
            }

            // Metafile handle: 0x0000
            if (br.readInt16() != 0) {
                return false;
            }

            return true;
        } finally {
            ms.dispose();
        }
    }

    public static boolean isEmf(byte[] bytes) {
        MemoryStream memoryStream = new MemoryStream(bytes);
        try {
            BinaryReader binaryReader = new BinaryReader(memoryStream);
            if ((binaryReader.readUInt32() & 0xFFFFFFFFL) != 0x00000001) return false; // The first record type is EMR_HEADER(1)
            // Needs at least 44 bytes: the signature sits at offset 40 of the header record.
            binaryReader.getBaseStream().setPosition(40);
            if ((binaryReader.readUInt32() & 0xFFFFFFFFL) != 0x464D4520) return false; //The signature: ENHMETA_SIGNATURE (" EMF" signature)
        } finally {
            memoryStream.dispose();
        }
        return true;
    }

    /**
     * Uses detectImageType codes (1 EMF, 2 WMF), not the detectVectorType codes.
     */
    public static boolean isVectorType(int type) {
        return type == 2 || type == 1;
    }

    public static boolean isVector(byte[] imageBytes) {
        return isVectorType(detectImageType(imageBytes));
    }
    //endregion

    //region detect EMF+ image

    /**
     * @return 0 if not EMF, 3 for plain EMF, 4 for EMF+, 5 for EMF+ with the first header flag bit set
     */
    public static int detectEmfPlusType(byte[] emfBytes) {
        if (!isEmf(emfBytes)) return 0;

        MemoryStream ms = new MemoryStream(emfBytes);
        try {
            BinaryReader reader = new BinaryReader(ms);

            // EMF header
            reader.readUInt32(); // record type
            long headerSize = reader.readUInt32();
            // The header record's size field gives the offset of the next record, whatever header
            // extensions are present.
            reader.getBaseStream().setPosition(headerSize & 0xFFFFFFFFL);

            // record following the header must be a comment (0x46)
            long recordType = reader.readUInt32() & 0xFFFFFFFFL;
            if (recordType != 0x00000046)
                return 3;

            // Skip the comment record's size and data-size fields to reach the comment identifier.
            reader.readInt32();
            reader.readInt32();
            int emfPlusSignature = reader.readInt32(); // Comment identifier
            if (emfPlusSignature != 0x2B464D45)
                return 3;

            // EMF+ header
            int commentData1 = reader.readUInt16() & 0xFFFF;
            if (commentData1 != 0x4001)
                return 3;

            // Only bit 0 of the EMF+ header flags is examined; it selects 5 over 4.
            int headerFlags = reader.readUInt16() & 0xFFFF & 1;
            if (headerFlags == 1)
                return 5;
            else
                return 4;
        } finally {
            ms.dispose();
        }
    }

    /**
     * Return codes differ from detectImageType: here 1 is standard WMF and 2 is placeable (Aldus)
     * WMF, while 0, 3, 4 and 5 come from detectEmfPlusType.
     */
    public static int detectVectorType(byte[] imageBytes) {
        if (isWmf(imageBytes))
            return 1;
        else if (isAldusWmf(imageBytes))
            return 2;
        else
            return detectEmfPlusType(imageBytes); // might return 0, 3, 4 or 5
    }

    public static int detectTypeFromStream(RandomAccessStream stream) {
        stream.setPosition(0);
        // Detection sees only the first 512 bytes, after rewinding the stream to 0.
        byte[] headerBytes = CodecUtils.peekBytes(stream, 512);
        return detectVectorType(headerBytes);
    }
    //endregion

    //region helper methods

    public static byte[] toBmpBytes(BinaryReader binaryReader, int imageSize) {
        int pos = (int) binaryReader.getBaseStream().getPosition();

        // DIB header
        GlyphMetrics gm = new GlyphMetrics();
        gm.readFrom(binaryReader);
        // Rewind after parsing so the DIB header and palette are copied into the output along with
        // the pixels. imageSize must therefore cover header, palette and pixel data.
        binaryReader.getBaseStream().setPosition(pos);

        // BMP header
        byte[] buff = new byte[14 + imageSize];
        MemoryStream memoryStream = new MemoryStream(buff);
        try {
            BinaryWriter writer = new BinaryWriter(memoryStream);
            BitmapFileHeader bmpHeader = new BitmapFileHeader();
            bmpHeader.fileSize  = (14 + imageSize) & 0xFFFFFFFFL;           // file size
            // File header 14 + info header 40 + palette bytes. Example: a 1024-byte palette puts
            // the pixel data at offset 1078.
            bmpHeader.dataOffset = (14 + 40 + gm.getSize()) & 0xFFFFFFFFL;  // offset to pixel data

            // Write BMP header
            bmpHeader.writeTo(writer);
            writer.flush();
            binaryReader.readInto(buff, 14, imageSize);
            return buff;
        } finally {
            memoryStream.dispose();
        }
    }

    /**
     * If monochrome image, return empty array
     */
    public static byte[] toBmpBytesWithPalette(BinaryReader binaryReader, int imageStartPosition, int imageSize) {
        int pos = (int) binaryReader.getBaseStream().getPosition();

        // DIB header
        GlyphMetrics gm = new GlyphMetrics();
        gm.readFrom(binaryReader);
        boolean isMonochrome = gm.hasFlag;
        int dibHeaderSize = 40 + gm.getSize();
        byte[] palette = binaryReader.readBytes(gm.getSize());
        // imageStartPosition is relative to the start of the DIB header, and imageSize here counts
        // only pixel bytes.
        binaryReader.getBaseStream().setPosition(pos + imageStartPosition);

        // BMP header
        byte[] buff = new byte[14 + dibHeaderSize + imageSize];
        MemoryStream memoryStream = new MemoryStream(buff);
        try {
            BinaryWriter writer = new BinaryWriter(memoryStream);
            BitmapFileHeader bmpHeader = new BitmapFileHeader();
            bmpHeader.fileSize  = (14 + dibHeaderSize + imageSize) & 0xFFFFFFFFL; // file size
            bmpHeader.dataOffset = (14 + dibHeaderSize) & 0xFFFFFFFFL; // offset to pixel data

            // Write BMP header
            bmpHeader.writeTo(writer);
            gm.writeTo(writer);
            writer.write(palette);
            writer.flush();
            binaryReader.readInto(buff, 14 + dibHeaderSize, imageSize);
            // The whole buffer is built even when the flag is set; in that case the result is an
            // empty array.
            return isMonochrome ? new byte[0] : buff;
        } finally {
            memoryStream.dispose();
        }
    }

    public static ScaledRectangle readBmpInfo(byte[] bytes) {
        MemoryStream memoryStream = new MemoryStream(bytes);
        try {
            // Skip the 14-byte file header to reach the DIB header.
            memoryStream.setPosition(14);

            BinaryReader binaryReader = new BinaryReader(memoryStream);

            GlyphMetrics gm = new GlyphMetrics();
            gm.readFrom(binaryReader);

            // Height is negative for top-down bitmaps, hence the absolute value. Resolutions are
            // stored per metre.
            return ScaledRectangle.OfSize(gm.width, MathUtils.abs(gm.height),
                    convertUnitsToInches(gm.xOffset), convertUnitsToInches(gm.yOffset));
        } finally {
            memoryStream.dispose();
        }
    }

    public static ScaledRectangle readGifInfo(byte[] bytes) {
        MemoryStream memoryStream = new MemoryStream(bytes);
        try {
            memoryStream.setPosition(6);

            BinaryReader binaryReader = new BinaryReader(memoryStream);

            int width = binaryReader.readUInt16() & 0xFFFF;
            int height = binaryReader.readUInt16() & 0xFFFF;

            // GIF carries no resolution here. Zero scales make renderToFit fall back to 96 DPI.
            return ScaledRectangle.OfSize(width, height, 0.0, 0.0);
        } finally {
            memoryStream.dispose();
        }
    }

    public static ScaledRectangle readPngInfo(byte[] bytes) {
        MemoryStream memoryStream = new MemoryStream(bytes);
        try {
            BigEndianReader binaryReader = new BigEndianReader(memoryStream);

            // Skip the PNG image header
            memoryStream.setPosition(8);

            boolean completed = false;
            int width = 0;
            int height = 0;
            double xDensity = 0;
            double yDensity = 0;

            while (!completed && memoryStream.getPosition() < memoryStream.getLength()) {
                // Getting the constant marker size of the data
                long dataSize = binaryReader.readUInt32();

                // Getting constant marker type
                char[] code = binaryReader.readChars(4);

                switch (formatKeys.indexOf(StringUtils.fromCharArray(code))) {
                    // Found key "IHDR"
                    case 11:
                        width = binaryReader.readInt32();
                        height = binaryReader.readInt32();
                        // Step back over the 8 bytes just read so the shared skip below, data size
                        // plus 4 CRC bytes, lands exactly on the next chunk.
                        memoryStream.seek(-8, 1);
                        break;

                    // Found key "pHYs"
                    case 12:
                        int unitsX = (int) binaryReader.readUInt32();
                        int unitsY = (int) binaryReader.readUInt32();
                        short resolutionUnit = (short) (binaryReader.readByte() & 0xFF);

                        // Unit 1 means pixels per metre. Any other unit leaves the density at 0,
                        // which renderToFit later treats as unknown.
                        if (resolutionUnit == 1) {
                            xDensity = convertUnitsToInches(unitsX);
                            yDensity = convertUnitsToInches(unitsY);
                        }
                        completed = true;
                        break;

                    // Found key "IEND"
                    case 13:
                        completed = true;
                        break;
                }

                // Move forward at the position equal to 4 byte CRC CheckSum
                memoryStream.seek((dataSize & 0xFFFFFFFFL) + 4 & 0xFFFFFFFFL, 1);
            }

            return ScaledRectangle.OfSize(width, height, xDensity, yDensity);
        } finally {
            memoryStream.dispose();
        }
    }

    public static ScaledRectangle readJpegInfo(byte[] bytes) {
        MemoryStream ms = new MemoryStream(bytes);
        try {
            BigEndianReader br = new BigEndianReader(ms);

            // SOI marker (0xFFD8)
            br.readUInt16();

            int marker = br.readUInt16();
            PointF dpi = PointF.empty.copy();

            // SOF marker mask (0xFFF0)
            while ((marker & 0xFFFF & 0xFFF0) != 0xFFC0 || (marker & 0xFFFF) == 0xFFC4 || (marker & 0xFFFF) == 0xFFCC) {
                // Read App Header
                PointF[] dpiRef = { dpi };

                boolean isAppSegment = readAppSegment(marker, br, dpiRef);
                // resulting dpi is assigned into out parameter
                dpiRef[0].copyTo(dpi);
                if (!isAppSegment) {
                    // In the rest of cases just skip this block
                    ms.seek((br.readUInt16() & 0xFFFF) - 2, 1);
                }
                marker = br.readUInt16();
            }

            // Skip the length and precision
            ms.seek(3, 1);
            int y = br.readUInt16() & 0xFFFF;
            int x = br.readUInt16() & 0xFFFF;

            return ScaledRectangle.OfSize(x, y, dpi.getX(), dpi.getY());
        } finally {
            ms.dispose();
        }
    }

    private static boolean readAppSegment(int marker, BigEndianReader br, PointF[] dpi) {

        // APP0 marker (JFIF file) 0xFFE0
        if ((marker & 0xFFFF) == 0xFFE0) {
            readJfifDensity(br, dpi);
            return true;
        }
        // APP1 marker (EXIF file) 0xFFE1
        else if ((marker & 0xFFFF) == 0xFFE1) {
            readExifDensity(br, dpi);
            return true;
        }
        // Other markers: the caller skips the block
        return false;
    }

    private static void readJfifDensity(BigEndianReader br, PointF[] dpi) {
        // Length of the JFIF segment part
        int length = br.readUInt16();

        // Skip the JFIF identifier and version to get the density units
        br.getStream().seek(7, 1);
        short densityUnit = (short) (br.readByte() & 0xFF);

        // Load the number of Horizontal (X) and Vertical (Y) pixel units on an inch or centimeter
        int unitsX = br.readUInt16();
        int unitsY = br.readUInt16();

        switch (densityUnit) {
            case 1:
                dpi[0] = new PointF(unitsX & 0xFFFF, unitsY & 0xFFFF);
                break;

            // Convert cm to inches density
            case 2: {
                // Unit 2 is dots per centimetre. Multiplying by 2.54 gives dots per inch, e.g. 118
                // becomes about 299.7. Unit 0 leaves dpi unchanged.
                double cmPerInch = 2.54;
                dpi[0] = new PointF((float) ((unitsX & 0xFFFF) * cmPerInch), (float) ((unitsY & 0xFFFF) * cmPerInch));
                break;
            }
        }

        // Skip the rest of the segment.
        br.getStream().seek((length & 0xFFFF) - 14, 1);
    }

    private static void readExifDensity(BigEndianReader br, PointF[] dpi) {
        // APP1 segment contains EXIF data, in EXIF there are TIFF tags, we can try to load a density
        // Length of the APP1 segment
        long startPos = br.getStream().getPosition();

        int length = br.readUInt16();
        String exifStr = StringUtils.fromCharArray(br.readChars(6));
        if (StringUtils.startsWith(exifStr, "Exif")) {
            TiffReader reader = new TiffReader(br);
            // Density is replaced only when both axes are positive, so a half-filled EXIF block
            // keeps the JFIF or default value.
            if (reader.getXDensity() > 0 && reader.getYDensity() > 0)
                dpi[0] = new PointF((float) reader.getXDensity(), (float) reader.getYDensity());
        }

        // Move to the end of the segment, because EXIF reader could read not all segment data
        br.getStream().setPosition(startPos + (length & 0xFFFF));
    }

    public static ScaledRectangle readTiffInfo(byte[] bytes) {
        TiffReader reader = new TiffReader(bytes);
        return ScaledRectangle.OfSize(reader.getWidth(), reader.getHeight(), reader.getXDensity(), reader.getYDensity());
    }

    public static ScaledRectangle readWmfInfo(byte[] imageBytes) {
        // try reading WMF w/standard header
        if (isWmf(imageBytes))
            return readWmfInfoFallback(imageBytes);

        if (isAldusWmf(imageBytes)) {
            MemoryStream stream = new MemoryStream(imageBytes);
            try {
                BinaryReader reader = new BinaryReader(stream);
                WmfHeader header = new WmfHeader();
                header.read(reader);
                FloatRectangle r = header.getBounds().copy();
                ScaledRectangle result = ScaledRectangle.OfBounds(
                    TypeHelper.toInt(r.getLeft(), 13),
                    TypeHelper.toInt(r.getTop(), 13),
                    TypeHelper.toInt(r.getRight(), 13),
                    TypeHelper.toInt(r.getBottom(), 13),
                    header.getUnitsPerInch(),
                    header.getUnitsPerInch());
                // Bounds are used if either side is non-zero; a fully empty frame falls back to
                // MetafileImage.
                if (result.getWidth() > 0 || result.getHeight() > 0)
                    return result;

                return readWmfInfoFallback(imageBytes);
            } finally {
                stream.dispose();
            }
        }

        // Only called for WMF data; any other input throws.
        throw new InvalidOperationException2("Unexpected image type.");
    }

    private static ScaledRectangle readWmfInfoFallback(byte[] imageBytes) {
        MetafileImage image = new MetafileImage(imageBytes);
        return ScaledRectangle.OfSize(
                TypeHelper.toInt(image.getSizeInches().getWidth(), 13),
                TypeHelper.toInt(image.getSizeInches().getHeight(), 13),
                image.getWidthInches(),
                image.getHeightInches());
    }

    public static ScaledRectangle readEmfInfo(byte[] imageBytes) {
        MemoryStream ms = new MemoryStream(imageBytes);
        try {
            Metafile metafileImage = TypeHelper.cast(MetafileBase.readMetafile(ms), Metafile.class);
            if (metafileImage != null && metafileImage.getVersion() == 4) {
                return ScaledRectangle.OfBounds(metafileImage.getXOffset(), metafileImage.getYOffset(),
                    metafileImage.getBitsPerPixel(), metafileImage.getPlaneCount(),
                    metafileImage.getWidthInches(), metafileImage.getHeightInches());
            }

            // readMetafile may have moved the stream, so rewind before parsing the header
            // directly.
            ms.seek(0, 0);

            BinaryReader reader = new BinaryReader(ms);
            EmfHeader header = new EmfHeader();
            header.read(reader);
            IntRectangle paletteSize = header.getPalette().copy();
            return ScaledRectangle.OfBounds(paletteSize.getLeft(), paletteSize.getTop(),
                paletteSize.getRight(), paletteSize.getBottom(),
                header.getWidthInches(), header.getHeightInches());
        } finally {
            ms.dispose();
        }
    }

    public static ScaledRectangle readPictInfo(byte[] bytes) {
        MemoryStream ms = new MemoryStream(bytes);
        try {
            BinaryReader br = new BinaryReader(ms);
            br.readUInt16(); //size
            // Same big-endian layout as isPict: the frame follows the 2-byte size field, top and
            // left first.
            int y1 = ByteOrderUtils.reverseUInt16(br.readUInt16()) & 0xFFFF;
            int x1 = ByteOrderUtils.reverseUInt16(br.readUInt16()) & 0xFFFF;
            int y2 = ByteOrderUtils.reverseUInt16(br.readUInt16()) & 0xFFFF;
            int x2 = ByteOrderUtils.reverseUInt16(br.readUInt16()) & 0xFFFF;
            return ScaledRectangle.OfScaled((int) x1, (int) y1, (int) x2, (int) y2,
                UnitConverter.toEmu(x2 - x1), UnitConverter.toEmu(y2 - y1));
        } finally {
            ms.dispose();
        }
    }
    //endregion

    //region helper methods
    public static byte[] renderToFit(byte[] imageBytes) {
        ScaledRectangle info = readImageInfo(imageBytes);

        // Use the known scale for a missing axis, or default 96 DPI if neither is known
        SizeF size = new SizeF((float) info.getScaleX(), (float) info.getScaleY());
        if (size.getHeight() == 0 && size.getWidth() != 0)
            size = new SizeF(size.getWidth(), size.getWidth());
        else if (size.getHeight() != 0 && size.getWidth() == 0)
            size = new SizeF(size.getHeight(), size.getHeight());
        else if (size.getHeight() == 0 && size.getWidth() == 0)
            size = new SizeF(96, 96);

        return rasterizeToPng(imageBytes, size.copy());
    }

    public static byte[] rasterizeToPng(byte[] imageBytes, SizeF size) {
        ImageSaver metafileImage = ImageSaver.open(new MemoryStream(imageBytes));
        try {
            // Start at 300 DPI and halve it until the image fits the pixel limit.
            int dpi = 300;
            int imageWidth;
            int imageHeight;

            while (true) {
                //check size
                float scaleFactorY = dpi / size.getHeight();
                float scaleFactorX = dpi / size.getWidth();
                imageWidth = TypeHelper.toInt(metafileImage.getSize().getWidth() * scaleFactorX, 13);
                imageHeight = TypeHelper.toInt(metafileImage.getSize().getHeight() * scaleFactorY, 13);

                if (!exceedsPixelLimit(imageWidth, imageHeight))
                    break;

                dpi /= 2;
            }

            RasterBitmap bitmap = new RasterBitmap(imageWidth, imageHeight);
            try {
                // Use same DPI for both X and Y.
                bitmap.setSize(dpi, dpi);

                GraphicsRenderer graphic = createRenderer(bitmap);
                try {
                    graphic.setInterpolation(7);

                    // Render the metafile on the surface.
                    graphic.drawPointOnto(metafileImage, 0, 0);
                } finally {
                    if (graphic != null) {
                        graphic.dispose();
                    }
                }

                MemoryStream stream = new MemoryStream();
                try {
                    // The stream is read back after saving; the PNG bytes come from
                    // CodecUtils.readAllBytes.
                    bitmap.save(stream, ImageFormat.png());
                    return CodecUtils.readAllBytes(stream);
                } finally {
                    stream.dispose();
                }
            } finally {
                bitmap.dispose();
            }
        } finally {
            if (metafileImage != null) {
                metafileImage.dispose();
            }
        }
    }

    /**
     * Creates a graphics renderer for the specified image.
     */
    public static GraphicsRenderer createRenderer(ImageSaver image) {
        return GraphicsRenderer.from(image);
    }

    public static boolean exceedsPixelLimit(int imageWidth, int imageHeight) {
        final int max20MegaPixels = 20 * 1024 * 1024;
        // Widen to long before multiplying: 50000 × 50000 would overflow int. The limit is
        // 20,971,520 pixels.
        return (long) imageWidth * imageHeight > max20MegaPixels;
    }

    public static double convertUnitsToInches(int units) {
        // Converts a per-metre density to per-inch: 3780 pixels per metre gives about 96.01 DPI.
        return units / 39.37007874015748; // inches per meter
    }
}
