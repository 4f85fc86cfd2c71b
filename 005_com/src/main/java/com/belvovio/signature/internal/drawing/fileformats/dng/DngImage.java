/*
 * Decodes camera raw files into 32-bit ARGB pixels for the drawing layer, and accepts a file only
 * when its parsed metadata carries a DNG version. detectRaw reads the first 32 bytes, picks a
 * header parser by signature, normalises the manufacturer and, for DNG data, checks the geometry,
 * chooses an unpacker and fills in missing header fields. The static methods share a
 * DecoderSession, a DngDecoderInfo and a FrameContext, each passed as a one-element array. Later
 * steps read what earlier ones left: decodeRaw needs the unpacker that detectRaw stored, and
 * fillPixels reads the per-channel histogram rows that readImage makes sure exist. The instance
 * keeps its own references to the same three objects, set by init and dropped on release.
 */
package com.belvovio.signature.internal.drawing.fileformats.dng;

import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtil;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecodeException;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecoderParams;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecoderUtils;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DngTileSource;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.ColorMatrix;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.DecodeBuffers;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.DecoderSession;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.DngColorProcessor;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.DngTagParser;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.DngUnpackers;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.Demosaic;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.Fixup;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.FrameContext;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.GenericDecoder;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.ImageDimensions;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.ImageInfo;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.ImageInfo2;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.ImageSettings;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.Refiltering;
import com.belvovio.signature.internal.c.a.i.internal.decodestate.TileDecoder;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortMatrix;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortVector;
import com.belvovio.signature.internal.c.a.i.internal.source.ImageSource;
import com.belvovio.signature.internal.c.a.i.internal.source.StreamSource;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.drawing.fileformats.dng.decoder.ExposureSettings;
import com.belvovio.signature.internal.drawing.fileformats.dng.decoder.RawMetadata;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.imageloadoptions.ImageSizeLoadOptions;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Raster image whose size and bit depth come from the decoder state; saving is rejected and the
 * pixel work runs through the static helpers and the instance methods readImage and fillPixels.
 */
public class DngImage extends RasterImage2 {

    /**
     * Holds metadata, dimensions, color tables and the decoded pixel matrix; the width and height
     * getters below read it, so it must be set through init or setDecoder first.
     */
    private DngDecoderInfo decoder;
    /**
     * Session with the input source, cache, limits and info shared by every decoding step;
     * readImage allocates the histogram rows through this field rather than through its parameter.
     */
    private DecoderSession context;
    private FrameContext state;

    /**
     * Stored by setRaw and setStrict and returned unchanged by releaseResources and
     * clearDataHolder; no other member of this class reads them.
     */
    private boolean raw, strict;
    /**
     * Used by detectRaw to normalise the manufacturer: if the lowercased parsed name contains a
     * listed entry, it is replaced by that entry's spelling. The loop visits every entry, so when
     * two entries match, the later one in the array wins.
     */
    private static String[] knownManufacturers = { "AgfaPhoto", "Canon", "Casio", "Epson", "Fujifilm", "Mamiya", "Minolta", "Motorola", "Kodak", "Konica", "Leica", "Nikon", "Nokia", "Olympus", "Pentax", "Phase One", "Ricoh", "Samsung", "Sigma", "Sinar", "Sony" };

    /**
     * Probes a stream without throwing on format errors: it builds fresh throwaway state, runs
     * detection with warnings off and rewinds the base stream to 0 so the caller can read from the
     * start. The render state is not used.
     */
    public static boolean canDecode(OffsetStream baseStream, RenderState renderState) {
        StreamSource imageSource = new StreamSource(baseStream.getBaseStream());

        DecoderSession context = new DecoderSession();
        context.getCore().setStream(imageSource);

        DngDecoderInfo decoder = new DngDecoderInfo();
        FrameContext state = new FrameContext();
        boolean result = detectRaw(new DecoderSession[] { context }, new DngDecoderInfo[] { decoder }, new FrameContext[] { state }, false);

        // reset stream
        baseStream.getBaseStream().seek(0L, 0);
        return result;
    }
    
    /**
     * Runs detection in throwing mode and prepares the shared state for decodeRaw; the caller
     * supplies the three arrays, so their contents remain available after this returns.
     */
    public static boolean loadDng(OffsetStream stream, RenderState renderState, DecoderSession[] context, DngDecoderInfo[] decoder, FrameContext[] state) {
        StreamSource imageSource = new StreamSource(stream.getBaseStream());
        context[0].getCore().setStream(imageSource);

        // reset stream
        stream.getBaseStream().seek(0L, 0);
        // The return value is not checked here; detection failures that throw surface as
        // DecodeException, and the rawCount test below rejects paths that zeroed the count.
        detectRaw(context, decoder, state, true);

        // A non-zero embedded profile length means the file carries a color profile, which this
        // decoder refuses.
        if (decoder[0].getColorMatrix().getProfileLength() > 0) {
            throw new DecodeException("Profiles are not supported");
        }

        if (decoder[0].getRawMetadata().getRawCount() < 1) {
            throw new DecodeException("Format not supported");
        }

        // The raw size starts equal to the visible size; decodeRaw reads rawHeight as its row
        // count.
        ImageDimensions newHeader = decoder[0].getImageDimensions();
        newHeader.setRawHeight(newHeader.getHeight());
        newHeader.setRawWidth(newHeader.getWidth());

        // The decode buffers keep references to the same tables, header, metadata and info
        // objects, so the unpackers reach all of them through one object.
        DecodeBuffers decodeBuffers = decoder[0].getDecodeBuffers();
        decodeBuffers.setTables(decoder[0].getColorMatrix());
        decodeBuffers.setHeader(newHeader);
        decodeBuffers.setMetadata(decoder[0].getRawMetadata());
        decodeBuffers.setInfo(context[0].getInfo());
        // Masking with 0xFFFF treats the dimensions as unsigned 16-bit, so a stored -1 becomes
        // 65535.
        decoder[0].setWidth(newHeader.getWidth() & 0xFFFF);
        decoder[0].setHeight(newHeader.getHeight() & 0xFFFF);
        return true;
    }
    
    /**
     * Unpacks the raw samples into buffers sized for the layout. It needs the unpacker chosen by
     * detectRaw, throws if there is none, and expects loadDng to have set up the header. Previous
     * pixel data is dropped first, so a repeated call does not keep old arrays alive.
     */
    public static void decodeRaw(DecoderSession[] context, DngDecoderInfo[] decoder, FrameContext[] state) {
        if (state[0].getState() == null) {
            throw new DecodeException("Can not decode image");
        }

        if (decoder[0].getPixelMatrix() != null) {
            // clean bytes of pixel data 
            decoder[0].setPixelMatrix(null);
        }
        DecodeBuffers decodeBuffers = decoder[0].getDecodeBuffers();
        if (decodeBuffers.getSamples() != null) {
            // clean bytes of pixel data
            decodeBuffers.setSamples(null);
        }

        ImageDimensions newHeader = decoder[0].getImageDimensions();
        // Width is the visible width, while the row count comes from rawHeight, which loadDng set
        // to the visible height.
        int width = newHeader.getWidth() & 0xFFFF;
        int height = newHeader.getRawHeight() & 0xFFFF;

        // copy information for dng
        int rawWidthCopy = context[0].getInfo().getWidth() & 0xFFFF;
        // The right and bottom edges serve as the row stride and the row count of the sample
        // buffer.
        int left = newHeader.getRight() & 0xFFFF;
        int top = newHeader.getBottom() & 0xFFFF;

        // When the low 16 bits of the data offset are zero, stride and rows are widened to at
        // least the visible size plus margin. For example, width 4000, right margin 32 and right
        // edge 3990 give a stride of 4032.
        if ((context[0].getInfo().getDataOffset() & 0xFFFF) == 0) {
            if (left < width + (newHeader.getMarginRight() & 0xFFFF)) {
                left = width + (newHeader.getMarginRight() & 0xFFFF);
            }
            if (top < (newHeader.getHeight() & 0xFFFF) + (newHeader.getMarginBottom() & 0xFFFF)) {
                top = (newHeader.getHeight() & 0xFFFF) + (newHeader.getMarginBottom() & 0xFFFF);
            }
        }

        // Set only in the full-color branch, so that its scratch vector is released right after
        // unpacking.
        boolean cleansdraw = false;
        // clear rows data
        decodeBuffers.setSampleVector(null);
        decodeBuffers.setRowsB(null);
        decodeBuffers.setRowsA(null);
        // Make samples
        if (decoder[0].getRawMetadata().getFilters() > 0 || decoder[0].getRawMetadata().getColorsCount() == 1) {
            // Get buffer of data
            short[] samplesData = ArrayAllocator.newShortArray(checkedSize((long) left * (top + 8) * 2));
            // Mosaic or single-channel data get one flat plane of left*(top+8)*2 shorts;
            // checkedSize throws rather than letting the int conversion wrap. Stride 4032 and 3000
            // rows give 4032*3008*2 = 24,256,512 entries.
            decodeBuffers.setSamples(samplesData);
            decodeBuffers.setSampleVector(new ShortVector(samplesData));
            // With no row size from the header, each row is two bytes per sample across the whole
            // stride.
            if (newHeader.getBytesPerRow() == 0) {
                newHeader.setBytesPerRow((left & 0xFFFFL) * 2L);
            }
        } else {
            // Full-color data use four shorts per pixel, so 4000 by 3000 needs 48,000,000 entries.
            int sampleCount = checkedSize((long) height * width * 4);
            newHeader.setRawWidth(width);
            newHeader.setRawHeight(newHeader.getHeight());
            // The info width is zeroed during unpacking and restored from rawWidthCopy afterwards.
            context[0].getInfo().setWidth(0);
            // Eight bytes per pixel matches four 16-bit channels.
            newHeader.setBytesPerRow((long) (width * 8));
            decodeBuffers.setSamples(null);
            decoder[0].setPixelMatrix(new ShortMatrix(height * width, 4));
            cleansdraw = true;
            short[] samplesData = ArrayAllocator.newShortArray(sampleCount);
            decodeBuffers.setSampleVector(new ShortVector(samplesData));
        }
        // Unpacking starts at the row offset recorded during detection.
        context[0].getCore().getImageSource().seek(context[0].getSource().getRowOffset(), 0);
        // The curve length is read before unpacking; for the raw-data unpacker with a model string
        // that is not equal, ignoring case, to the literal compared here, the curve length is set
        // to 65535 after unpacking. In every other case the value left by the unpacker stands.
        long oldmax0 = decoder[0].getColorMatrix().getCurveLength();

        if (state[0].getState().equals(DngUnpackers.rawDataUnpacker) && !StringHelper.equalsIgnoreCase(StringHelper.toLower(decoder[0].getRawMetadata().getModel()), "nikon")) {
            oldmax0 = 65535L;
        }


        state[0].getState().unpackHuffman(context, decoder, state);
        if (cleansdraw) {
            decodeBuffers.setSampleVector(null);
        }
        if (state[0].getState().equals(DngUnpackers.rawDataUnpacker) && !StringHelper.equalsIgnoreCase(StringHelper.toLower(decoder[0].getRawMetadata().getModel()), "nikon")) {
            decoder[0].getColorMatrix().setCurveLength(oldmax0);
        }

        // Fixups run only when the decode buffers hold a table.
        if (decoder[0].getDecodeBuffers().getTable() != null) {
            DecoderUtils.applyFixups(context, decoder, state);
        }

        // These restore the raw size and info width captured at the start, undoing the full-color
        // branch's temporary values.
        newHeader.setRawWidth(width & 0xFFFF);
        newHeader.setRawHeight(height & 0xFFFF);
        context[0].getInfo().setWidth(rawWidthCopy & 0xFFFF);

        // Subtract the smallest white balance value from all four channels
        ColorMatrix cMatrix = decoder[0].getColorMatrix();
        // The minimum compares only the low 16 bits of each white balance value, while the
        // subtraction uses the full value masked to 32 bits. For example, {500, 300, 400, 350}
        // becomes {200, 0, 100, 50}.
        long mc = cMatrix.getWhiteBalance()[3];
        for (int c = 0; c < 3; c++) {
            mc = ((((mc) & 0xFFFFL) > ((cMatrix.getWhiteBalance()[c]) & 0xFFFFL)) ? (cMatrix.getWhiteBalance()[c]) : mc);
        }
        for (int c = 0; c < 4; c++) {
            cMatrix.getWhiteBalance()[c] = (cMatrix.getWhiteBalance()[c] - mc) & 0xFFFFFFFFL;
        }

        // The updated tables and header are published again for the later pipeline steps.
        decodeBuffers.setTables(cMatrix);
        decodeBuffers.setHeader(newHeader);
        decodeBuffers.setMetadata(decoder[0].getRawMetadata());
        decodeBuffers.setInfo(context[0].getInfo());
    }

    /**
     * Detects the container and fills the shared state. With ThrowParseWarnings true, most
     * rejections throw DecodeException, and parse exceptions are rethrown with their message; with
     * it false they return false. A few paths return false in both modes, including an
     * unrecognised header and an early geometry failure. Only data with a DNG version can return
     * true.
     */
    private static boolean detectRaw(DecoderSession[] context, DngDecoderInfo[] decoder, FrameContext[] state, boolean ThrowParseWarnings) {
        ImageSource input = context[0].getCore().getImageSource();
        long length = input.getLength();

        // Files shorter than 200 bytes are rejected before anything is read or reset.
        if (length < 200) {
            if (ThrowParseWarnings) {
                throw new DecodeException("Not raw");
            }
            return false;
        }

        // A fixed length of 1 passed to the block decoder and to the manufacturer correction.
        long save = 1;
        // The cache size and the header flags both start at 2147483647, which works as an "unset"
        // marker. The last steps of the DNG path replace unset flags with the cache size and then
        // with 0, so flags end at 0 unless parsing changed one of them.
        context[0].getCache().setMaxSize(2147483647);
        ImageDimensions newHeader = decoder[0].getImageDimensions();
        newHeader.setFlags(2147483647);
        RawMetadata decoderMetadata = decoder[0].getRawMetadata();
        // All bits set means no filter pattern has been parsed yet; for DNG data this value is
        // turned into 0 further down.
        decoderMetadata.setFilters(4294967295L);
        newHeader.setAspectRatio(1.0);
        // The raw count starts at 1; every rejecting path below sets it to 0.
        decoderMetadata.setRawCount(1);
        context[0].getInfo().setFileSize(1);
        ColorMatrix table = decoder[0].getColorMatrix();
        float[] cameraNeutral = table.getCameraNeutral();
        float[] cameraNeutralScale = table.getCameraNeutralScale();
        float[][] colorMatrix1 = table.getColorMatrix1();
        float[][] colorMatrix2 = table.getColorMatrix2();
        // Defaults before parsing: camera neutral {0, 1, 0, 0}, neutral scale {1, 1, 1, 0},
        // colorMatrix1 all zero and colorMatrix2 an identity in its first three columns.
        for (int i = 0; i < 4; i++) {
            cameraNeutral[i] = (float) (i == 1 ? 1.0 : 0.0);
            cameraNeutralScale[i] = (float) (i < 3 ? 1.0 : 0.0);
            for (int c = 0; c < 3; c++) {
                colorMatrix1[c][i] = 0;
                colorMatrix2[c][i] = (float) (c == i ? 1.0 : 0.0);
            }
        }
        decoderMetadata.setColorsCount(3);
        // An identity table with 65536 entries maps each 16-bit sample to itself until a curve
        // replaces it; fillPixels reads samples through this table.
        int[] maxv = new int[65536];
        table.setLookupTable(maxv);
        for (int i = 0; i < maxv.length; i++) {
            maxv[i] = i;
        }
        DecoderParams source = context[0].getSource();
        // The first value read is kept in the bit-depth slot and later tested against the two TIFF
        // byte-order values, so here it acts as the byte-order marker.
        source.setBitDepth((short) (int) DecoderUtils.readOffset(context));
        // The second value is used as the row offset and block start in the HEAPCCDR branch.
        long dataOffset = DecoderUtils.readValue(context);
        byte[] machine = new byte[32];
        // Rereads the first 32 bytes from the start; input.read fills through a one-element array
        // wrapper.
        input.seek(0L, 0L);
        {
            byte[][] tmpArray = {machine};
            input.read(tmpArray, 1, machine.length);
            machine = tmpArray[0];
        }
        // Seeks to the end of the input; each parser positions the source itself.
        input.seek(0L, 2L);
        int off;
        try {
            int[] tmpRef = {-1};
            // Four repeated byte-order letters anywhere in the header mark a tiled layout; their
            // position goes to readTiles before the IFD and TIFF parsing.
            if (findSignature(machine, 0, AsciiEncoding.getEncoder().getBytes("MMMM"), tmpRef)
                    || findSignature(machine, 0, AsciiEncoding.getEncoder().getBytes("IIII"), tmpRef)) {
                off = tmpRef[0];
                TileDecoder.readTiles(off, context, decoder, state);
                if (DngTagParser.readIfd(context, decoder, state, 0) > 0) {
                    DngTagParser.parseTiff(context, decoder, state);
                }
            } else {
                ImageSettings imageSettings = decoder[0].getImageSettings();
                short imgKind = source.getBitDepth();
                ImageInfo2 settings = imageSettings.getImageInfo();
                // A plain TIFF byte-order marker: the eight bytes at offset 6 select the HEAPCCDR
                // block decoder, and anything else is parsed as a TIFF IFD at offset 0.
                if (imgKind == 0x4D4D || imgKind == 0x4949) {
                    byte[] signature = new byte[8];
                    System.arraycopy(machine, 6, signature, 0, 8);
                    byte[] template = AsciiEncoding.getEncoder().getBytes("HEAPCCDR");

                    if (ArrayUtil.arraysEqual(signature, template)) {
                        // for CIFF file extension
                        DecoderParams param = context[0].getSource();
                        param.setRowOffset(dataOffset);
                        settings.setBitsPerSample(99);
                        settings.setWidth(99);
                        GenericDecoder.decodeBlock(context, decoder, state, dataOffset, save - dataOffset, 0);
                        // The unpacker set here applies when no DNG version is found, but the
                        // compression switch below overrides it for DNG data.
                        state[0].setState(DngUnpackers.canonUnpacker);
                    } else {
                        if (DngTagParser.readIfd(context, decoder, state, 0) > 0) {
                            DngTagParser.parseTiff(context, decoder, state);
                        }
                    }
                } else {
                    int[] tmpRef3 = {-1};
                    boolean tmpRef4;
                    // A JPEG start-of-image followed by an APP1 marker, with the Exif tag found
                    // from index 6, marks an Exif container.
                    tmpRef4 = machine[0] == (byte) 0xFF && machine[1] == (byte) 0xD8 && machine[2] == (byte) 0xFF && machine[3] == (byte) 0xE1 && findSignature(machine, 6, AsciiEncoding.getEncoder().getBytes("Exif"), tmpRef3);
                    off = tmpRef3[0];
                    if (tmpRef4) {
                        input.seek(4L, 0L);
                        // The value read at offset 4, plus 4, is taken as the row offset.
                        long numlen = DecoderUtils.readOffset(context) + 4L;
                        source.setRowOffset(numlen);
                        input.seek(source.getRowOffset(), 0L);
                        // A 0xFF byte at that position starts another JPEG marker, so no IFD is
                        // read there; otherwise the IFD is read with base 12.
                        if (input.readByte() != 255) {
                            DngTagParser.readIfd(context, decoder, state, 12);
                        }
                        context[0].getCore().setOffset(0);
                    } else {
                        int[] tmpRef11 = {-1};
                        boolean tmpRef12;
                        // The signature is searched from byte 0x19; on a match, the fields below
                        // are read from fixed offsets.
                        tmpRef12 = findSignature(machine, 0x19, AsciiEncoding.getEncoder().getBytes("ARECOYK"), tmpRef11);
                        off = tmpRef11[0];
                        if (tmpRef12) {
                            RawMetadata decoderMetadata2 = decoder[0].getRawMetadata();
                            // Contax N Digital
                            decoderMetadata2.setCameraManufacturer("Contax");
                            decoderMetadata2.setModel("N Digital");
                            input.seek(0x21L, 0L);
                            DecoderUtils.readFlag(1, context, decoder);
                            input.seek(0x34L, 0L);
                            ExposureSettings exposureSettings = decoder[0].getExposureSettings();
                            // Codes 7 to 19 map to ISO 25 to 400 in third-stop steps, for example
                            // 13 to 100; any other code leaves the ISO unchanged.
                            switch ((int) (DecoderUtils.readValue(context))) {
                                case 7:
                                    exposureSettings.setIso(25);
                                    break;
                                case 8:
                                    exposureSettings.setIso(32);
                                    break;
                                case 9:
                                    exposureSettings.setIso(40);
                                    break;
                                case 10:
                                    exposureSettings.setIso(50);
                                    break;
                                case 11:
                                    exposureSettings.setIso(64);
                                    break;
                                case 12:
                                    exposureSettings.setIso(80);
                                    break;
                                case 13:
                                    exposureSettings.setIso(100);
                                    break;
                                case 14:
                                    exposureSettings.setIso(125);
                                    break;
                                case 15:
                                    exposureSettings.setIso(160);
                                    break;
                                case 16:
                                    exposureSettings.setIso(200);
                                    break;
                                case 17:
                                    exposureSettings.setIso(250);
                                    break;
                                case 18:
                                    exposureSettings.setIso(320);
                                    break;
                                case 19:
                                    exposureSettings.setIso(400);
                                    break;
                            }
                            exposureSettings.setAperture(DecoderUtils.power(2, DecoderUtils.readValue(context) / 8.0F) / 16000);
                            for (int c = 0; c < 4; c++) {
                                // c ^ (c >> 1) maps indices 0, 1, 2, 3 to 0, 1, 3, 2, so the third
                                // and fourth values read are stored in swapped slots.
                                cameraNeutral[c ^ (c >> 1)] = DecoderUtils.readValue(context);
                            }
                            input.seek(0x58L, 0L);
                            exposureSettings.setFocalLength(DecoderUtils.power(2, DecoderUtils.readValue(context)) / 16);
                            input.seek(0x70L, 0L);
                            exposureSettings.setShutterSpeed(DecoderUtils.readValue(context));
                            input.seek(0x68L, 0L);
                            settings.setTint(DecoderUtils.power(2, DecoderUtils.readValue(context) / 16.0f));
                            input.seek(0x7cL, 0L);
                            byte[] format = new byte[32];
                            byte[][] tmpRef17 = {format};
                            // A fixed 32-byte field at 0x7c is decoded as ASCII into the format
                            // string.
                            input.read(tmpRef17, 1, 32);
                            format = tmpRef17[0];
                            settings.setFormat(AsciiEncoding.getDecoder().getString(format, 0, format.length));
                            settings.setBitsPerSample(21);
                            if (settings.getFormat().length() > 0) {
                                settings.setWidth(21);
                            }
                        } else {
                            int[] tmpRef20 = {-1};
                            boolean tmpRef21;
                            tmpRef21 = findSignature(machine, 0, AsciiEncoding.getEncoder().getBytes("PXN"), tmpRef20);
                            off = tmpRef20[0];
                            // Unrecognised headers end here with false in both modes, with no
                            // DecodeException.
                            if (!tmpRef21) {
                                return false;
                            }
                            // Fotoman Pixtura
                            RawMetadata decoderMetadata2 = decoder[0].getRawMetadata();
                            decoderMetadata2.setCameraManufacturer("Logitech");
                            decoderMetadata2.setModel("Fotoman Pixtura");
                        }
                    }
                }
                // An empty manufacturer, or one starting with a NUL character, triggers the
                // correction at offset 0.
                if (decoder[0].getRawMetadata().getCameraManufacturer().length() == 0 || decoder[0].getRawMetadata().getCameraManufacturer().charAt(0) == '\0') {
                    Fixup.applyCorrection(0, save, context, decoder, state);
                }
                // If the manufacturer is still empty, a second correction runs, then a size test
                // checks that the file reaches a fixed length and that a seek there succeeds.
                if (decoderMetadata.getCameraManufacturer().length() == 0 || (decoderMetadata.getCameraManufacturer().charAt(0)) == '\0') {
                    long imageOffset = 0;
                    Fixup.applyCorrectionAtOffset(imageOffset, context, decoder, state);
                    context[0].getCore().getImageSource().seek(0L, 2L);	// Find file size
                    long len = context[0].getCore().getImageSource().getPosition();
                    long maxLen = 0x61B800;
                    // Stays 0 when the file is shorter than the threshold or the seek result is
                    // not 0; a 0 here rejects the file below.
                    int tmpMatch = 0;

                    if (len >= maxLen) {
                        tmpMatch = context[0].getCore().getImageSource().seek(maxLen, 0L) == 0 ? 1 : 0;
                    }
                    {
                        byte[][] tmpArray = {machine};
                        // Overwrites the header buffer with 32 bytes from the current position for
                        // the signature test below.
                        context[0].getCore().getImageSource().read(tmpArray, 1, machine.length);
                        machine = tmpArray[0];
                    }
                    int[] tmpRef22 = {-1};
                    boolean tmpRef23;
                    // A short file, a failed seek or the signature found in those bytes sets the
                    // raw count to 0, which later produces "Not raw".
                    tmpRef23 = StringHelper.equalsIgnoreCase(StringHelper.substring(decoderMetadata.getModel(), 0, 2), "ov") && StringHelper.equalsIgnoreCase(StringHelper.substring(decoderMetadata.getModel(), 0, 4), "RP_OV") || tmpMatch == 0 || findSignature(machine, 0, AsciiEncoding.getEncoder().getBytes("BRCMn"), tmpRef22);
                    off = tmpRef22[0];
                    if (tmpRef23) {
                        decoderMetadata.setRawCount(0);
                    }
                }
            }
        } catch (RuntimeException ex) {
            if (ThrowParseWarnings) {
                throw new DecodeException(ex.getMessage());
            }
            return false;
        }

        if (decoderMetadata.getRawCount() == 0L) {
            if (ThrowParseWarnings) {
                throw new DecodeException("Not raw");
            }
            return false;
        }

        // Without a manufacturer string the file counts as not raw, even when the raw count is
        // still 1.
        if (StringHelper.isNullOrEmpty(decoderMetadata.getCameraManufacturer())) {
            if (ThrowParseWarnings) {
                throw new DecodeException("Not raw");
            }
            return false;
        }

        for (int i = 0; i < knownManufacturers.length; i++) {
            if (StringHelper.indexOf(StringHelper.toLower(decoderMetadata.getCameraManufacturer()), StringHelper.toLower(knownManufacturers[i])) != -1) {
                decoderMetadata.setCameraManufacturer(knownManufacturers[i]);
            }
        }

        // Trimming runs after normalisation, so a matched entry is stored without surrounding
        // spaces.
        decoderMetadata.setCameraManufacturer(StringHelper.trim(decoderMetadata.getCameraManufacturer()));
        decoderMetadata.setModel(StringHelper.trim(decoderMetadata.getModel()));
        // A missing visible height or width falls back to the bottom or right edge.
        if (newHeader.getHeight() == 0) {
            newHeader.setHeight(newHeader.getBottom());
        }
        if (TypeHelper.toInt(newHeader.getWidth(), 8) == 0) {
            newHeader.setWidth(newHeader.getRight());
        }

        // Only data with a DNG version continue; all other containers return false at the end.
        if (TypeHelper.toLong(decoderMetadata.getDngVersion(), 0xA) > 0) {
            // A filter pattern still at the "unset" value becomes 0, meaning no mosaic; the tile
            // height then feeds the raw count for mosaic data and the color count otherwise.
            if (TypeHelper.toLong(decoderMetadata.getFilters(), 0xA) == 4294967295L) {
                decoderMetadata.setFilters(0);
            }
            if (TypeHelper.toLong(decoderMetadata.getFilters(), 0xA) > 0) {
                decoderMetadata.setRawCount(source.getTileHeight());
            } else {
                decoderMetadata.setColorsCount(TypeHelper.toUInt(source.getTileHeight(), 0xA));
            }
            // Compression 0 or 1 selects the uncompressed unpacker, 7 the lossless one and 34892
            // the lossy one; any other code leaves no unpacker, which decodeRaw later refuses.
            switch ((int) (source.getCompression())) {
                case 0:
                case 1:
                    state[0].setState(DngUnpackers.uncompressedUnpacker);
                    break;
                case 7:
                    state[0].setState(DngUnpackers.losslessUnpacker);
                    break;
                case 34892:
                    state[0].setState(DngUnpackers.lossyUnpacker);
                    break;
                default:
                    state[0].setState(null);
                    break;
            }
            // A width under 22, a pitch over 16, a tile height over 4 or a color count outside 1
            // to 4 each set the raw count to 0 and return false in both modes.
            if (state[0].getState() == null && TypeHelper.toInt(newHeader.getHeight(), 8) < 0x16
                    || TypeHelper.toInt(newHeader.getWidth(), 8) < 0x16
                    || TypeHelper.toLong(source.getPitch(), 0xA) > 0x10
                    || TypeHelper.toLong(source.getTileHeight(), 0xA) > 4
                    || decoderMetadata.getColorsCount() > 4
                    || decoderMetadata.getColorsCount() < 1) {
                decoderMetadata.setRawCount(0);
                return false;
            }
            // System.arraycopy on a float[][] copies row references, so afterwards colorMatrix2
            // shares its row arrays with colorMatrix1; the info file size goes from 1 to 0.
            if (colorMatrix1[0][0] > 0.125) {
                System.arraycopy(colorMatrix1, 0, colorMatrix2, 0, colorMatrix1.length);
                context[0].getInfo().setFileSize(0);
            }

            // A positive rotation applies camera profile mode 0; otherwise mode 1 applies only
            // while the camera matrix still has a near-zero first entry.
            if (context[0].getInfo().getRotation() > 0) {
                DngColorProcessor.applyCameraSpecificProfile(decoderMetadata.getCameraManufacturer(), decoderMetadata.getModel(), 0, context, decoder, state);
            } else if (table.getCameraMatrix()[0][0] < 0.01) {
                DngColorProcessor.applyCameraSpecificProfile(decoderMetadata.getCameraManufacturer(), decoderMetadata.getModel(), 1, context, decoder, state);
            }
            // With a positive data offset the geometry is rebuilt. Width 1000, height 800, sample
            // count 0 and data offset 5 give info height 500, the odd-offset filter pattern, width
            // 805 and height 804.
            if (TypeHelper.toInt(context[0].getInfo().getDataOffset(), 8) > 0) {
                context[0].getInfo().setHeight(
                        TypeHelper.toInt(TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(newHeader.getWidth(), 8), 0xA)
                                >> (TypeHelper.toLong(source.getSampleCount(), 0xA) > 0 ? 0 : 1), 0xA), 0xA)
                );
                decoderMetadata.setFilters((TypeHelper.toUInt(context[0].getInfo().getDataOffset(), 8) & 1) > 0 ? 0x94949494L : 0x49494949L);
                newHeader.setWidth(TypeHelper.toInt(
                                ((TypeHelper.toInt(newHeader.getHeight(), 8) >> TypeHelper.toUInt(source.getSampleCount(), 0xA))
                                        + TypeHelper.toUInt(context[0].getInfo().getDataOffset(), 8)), 9));
                newHeader.setHeight(TypeHelper.toInt(TypeHelper.toUInt(newHeader.getWidth(), 8) - 1, 9));
                newHeader.setAspectRatio(1.0);
            } else {
                // Otherwise the bottom and right edges grow to at least the visible height and
                // width.
                if (TypeHelper.toInt(newHeader.getBottom(), 8) < TypeHelper.toInt(newHeader.getHeight(), 8)) {
                    newHeader.setBottom(newHeader.getHeight());
                }
                if (TypeHelper.toInt(newHeader.getRight(), 8) < TypeHelper.toInt(newHeader.getWidth(), 8)) {
                    newHeader.setRight(newHeader.getWidth());
                }
            }
            // A missing pitch defaults to 12, and a missing curve length becomes (1 << pitch) - 1,
            // so 12 gives 4095.
            if (TypeHelper.toLong(source.getPitch(), 0xA) == 0) {
                source.setPitch(12);
            }
            if (TypeHelper.toLong(table.getCurveLength(), 0xA) == 0) {
                table.setCurveLength(
                        TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(1 << (TypeHelper.toUInt(source.getPitch(), 0xA)), 9), 0xA) - 1, 0xA)
                );
            }
            // A later check, with a tile-height limit of 6, only zeroes the raw count, so
            // detection still returns true and loadDng then rejects the file through its raw-count
            // test.
            if (state[0].getState() == null || TypeHelper.toInt(newHeader.getHeight(), 8) < 0x16
                    || TypeHelper.toInt(newHeader.getWidth(), 8) < 0x16
                    || TypeHelper.toLong(source.getPitch(), 0xA) > 0x10 || TypeHelper.toLong(source.getTileHeight(), 0xA) > 6
                    || decoderMetadata.getColorsCount() > 4) {
                decoderMetadata.setRawCount(0);
            }
            // Lossy compression is detected but always zeroed here, so loadDng rejects such files.
            if (state[0].getState() != null && state[0].getState().equals(DngUnpackers.lossyUnpacker)) {
                decoderMetadata.setRawCount(0);
            }
            // The defaults below run only when no description was parsed: "RGBG" for three colors,
            // otherwise "GMCY".
            if (StringHelper.isNullOrEmpty(decoderMetadata.getDescription())) {
                decoderMetadata.setDescription(decoderMetadata.getColorsCount() == 3 ? "RGBG" : "GMCY");
                if (TypeHelper.toInt(newHeader.getBottom(), 8) == 0) {
                    newHeader.setBottom(newHeader.getHeight());
                }
                if (TypeHelper.toInt(newHeader.getRight(), 8) == 0) {
                    newHeader.setRight(newHeader.getWidth());
                }
                // For a pattern above 999 with three colors, f becomes f | ((((f >> 2) &
                // 0x22222222) | ((f << 2) & 0x88888888)) & (f << 1)). For example, 0x66666666
                // becomes 0xEEEEEEEE.
                if (TypeHelper.toLong(decoderMetadata.getFilters(), 0xA) > 0x3E7
                        && decoderMetadata.getColorsCount() == 3) {
                    decoderMetadata.setFilters(TypeHelper.toLong(TypeHelper.toLong(decoderMetadata.getFilters(), 0xA)
                                    | TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(decoderMetadata.getFilters(), 0xA) >> 2, 0xA)
                                            & 0x22222222L, 0xA) | TypeHelper.toLong(TypeHelper.toLong(TypeHelper.toLong(decoderMetadata.getFilters(), 0xA) << 2, 0xA)
                                            & 0x88888888L, 0xA), 0xA)
                                    & TypeHelper.toLong(TypeHelper.toLong(decoderMetadata.getFilters(), 0xA) << 1, 0xA), 0xA), 0xA));
                }
                if (newHeader.getFlags() == 2147483647) {
                    newHeader.setFlags(context[0].getCache().getMaxSize());
                }
                if (newHeader.getFlags() == 2147483647) {
                    newHeader.setFlags(0);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Guards the int conversion of buffer sizes: 70000 by 70000 is about 4.9 billion, which
     * exceeds Integer.MAX_VALUE and throws DecodeException.
     */
    private static int checkedSize(long size) {
        if (size < 0 || size > Integer.MAX_VALUE) {
            throw new DecodeException("Image dimensions are too large");
        }
        return (int) size;
    }

    /**
     * Returns whether the signature occurs at or after startIndex and stores the first matching
     * position in index[0], or -1 when none is found. Start positions run up to bytes.length -
     * signature.length - 1, so in a 32-byte header a 4-byte signature is tried at positions 0 to
     * 27.
     */
    private static boolean findSignature(byte[] bytes, int startIndex, byte[] signature, int[] index) {
        int sigLength = signature.length;
        index[0] = -1;
        for (int i = startIndex; i < bytes.length - signature.length; i++) {
            byte[] data = new byte[sigLength];
            System.arraycopy(bytes, i, data, 0, sigLength);
            if (ArrayUtil.arraysEqual(data, signature)) {
                index[0] = i;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Eight bits per color channel, so three colors report 24.
     */
    @Override
    public int getBitsPerPixel() {
        return decoder.getRawMetadata().getColorsCount() * 8;
    }

    @Override
    public int getHeight() {
        return decoder.getHeight();
    }

    @Override
    public int getWidth() {
        return decoder.getWidth();
    }

    @Override
    public long getFileFormat() {
        return 65536L;
    }
    
    public DngDecoderInfo getDecoder() {
        return decoder;
    }

    public void setDecoder(DngDecoderInfo decoder) {
        this.decoder = decoder;
    }

    public DecoderSession getContext() {
        return context;
    }

    public void setContext(DecoderSession context) {
        this.context = context;
    }

    public FrameContext getState() {
        return state;
    }

    public void setState(FrameContext state) {
        this.state = state;
    }

    public boolean releaseResources() {
        return raw;
    }
    
    public void setRaw(boolean raw) {
        this.raw = raw;
    }

    public boolean clearDataHolder() {
        return strict;
    }
    
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    /**
     * Stores the three shared state objects for the instance methods and records the raw data
     * source as the image tag.
     */
    public void init(DecoderSession context, DngDecoderInfo decoder, FrameContext state, ImageDataSource rawDataSource) {
        this.context = context;
        this.decoder = decoder;
        this.state = state;
        
        setTag(rawDataSource);
    }

    /**
     * Builds a tone curve from the per-channel histograms, then converts the pixel matrix to
     * opaque ARGB ints in a new array of bounds width by bounds height, stored in pixels[0]. It
     * requires the histogram rows that readImage allocates and rejects data with more than three
     * colors.
     */
    public void fillPixels(DecoderSession[] context, DngDecoderInfo[] decoder, FrameContext[] state, Rectangle2 bounds, int[][] pixels) {
        int gammatab = 0x2000;
        float linebr = 0.01f;
        int pmax = 0;
        DngDecoderInfo info = decoder[0];
        ImageDimensions header = info.getImageDimensions();
        // One percent of the visible pixels: 4000 by 3000 gives 120000.
        int onpix = TypeHelper.toUInt((header.getWidth() & 0xFFFF) * (header.getHeight() & 0xFFFF) * linebr, 13);
        int colorCount = decoder[0].getRawMetadata().getColorsCount();
        int[][] rows = context[0].getLimits().getRowsA();

        for (int i = 0; i < colorCount; i++) {
            int[] chist = rows[i];
            int e = gammatab;
            // walk down from the top bin until 1% of the pixels are covered
            int histvalue = 0;
            // Starts from bin 8191 and adds bins downward until the running total exceeds the
            // one-percent count, stopping at bin 32 at the lowest; the bin where it stops is that
            // channel's level.
            while (--e > 32 && (histvalue += chist[e]) <= onpix) {
                // nothing up there, just do nothing
            }
            // The highest level over all channels, shifted left by 3, is passed to the tone curve
            // builder; for example, 6000 becomes 48000.
            if (pmax < e) {
                pmax = e;
            }
        }

        DngColorProcessor.buildToneCurveTable(info.getCurveParams().getCurveValues()[0], info.getCurveParams().getCurveValues()[1], 2, pmax << 3, decoder);

        // Raw size is reset to the visible size before the pixel offsets are computed.
        header.setRawHeight(header.getHeight());
        header.setRawWidth(header.getWidth());

        int rawWidth = header.getWidth() & 0xFFFF;
        // Flag bit 4 swaps width and height; rawWidth keeps the width from before the swap, and
        // the loop uses it as the source row length.
        if ((header.getFlags() & 4) == 4) {
            long tmpVal = rawWidth & 0xFFFFFFFFL;
            header.setWidth((int) ((header.getHeight() & 0xFFFFFFFFL) & 0xFFFF));
            header.setHeight((int) (tmpVal & 0xFFFF));
        }
        // Offsets come from pixelOffset, so any layout it encodes is followed. For a layout where
        // pixelOffset(r, c) equals r*rawWidth + c, step is 1 and nextRowOffset is 0.
        int pixelIndex = DecoderUtils.pixelOffset(0, 0, info);
        int nextRowOffset = DecoderUtils.pixelOffset(1, 0, info) - DecoderUtils.pixelOffset(0, rawWidth, info);
        int step = DecoderUtils.pixelOffset(0, 1, info) - pixelIndex;

        int outHeight = bounds.getHeight();
        int[] pixData = ArrayAllocator.allocateIntsSafely(bounds.getWidth() * outHeight);
        pixels[0] = pixData;
        int pixelSize = decoder[0].getRawMetadata().getColorsCount();
        if (pixelSize > 3) {
            throw new DecodeException("Can not process 4 component color dng images");
        }
        int outWidth = bounds.getWidth();
        int inWidth = rawWidth;
        bounds.getLeft();

        byte[] data = new byte[pixelSize];
        // The lookup table maps each 16-bit sample before it is cut to 8 bits.
        int[] maxv = decoder[0].getColorMatrix().getLookupTable();
        ShortMatrix bytes = decoder[0].getPixelMatrix();

        for (int yPixel = 0; yPixel < outHeight; yPixel++) {
            int index = yPixel * outWidth;
            int xPixel;
            for (xPixel = 0; xPixel < outWidth; xPixel++) {
                {

                    for (int color = 0; color < pixelSize; color++) {
                        // Only the high byte of the mapped value is kept, so a table value of
                        // 0xABCD becomes 0xAB.
                        data[color] = (byte) ((maxv[bytes.get(pixelIndex, color)] & 0xFFFF) >> 8);
                    }
                    if (pixelSize == 3) {
                        // Alpha is always 0xFF; a single channel is copied into red, green and
                        // blue for gray output.
                        pixData[index] = (0xff << 24) | (data[0] & 0xFF) << 16 | (data[1] & 0xFF) << 8 | data[2] & 0xFF;
                    } else if (pixelSize == 1) {
                        pixData[index] = (0xff << 24) | (data[0] & 0xFF) << 16 | (data[0] & 0xFF) << 8 | data[0] & 0xFF;
                    }

                }
                index++;
                pixelIndex += step;
            }
            // When the output is narrower than the source row, the remaining source columns are
            // skipped; for example, 800 of 1000 columns skips 200 steps.
            if (xPixel < inWidth) {
                pixelIndex += (inWidth - xPixel) * step;
            }

            pixelIndex += nextRowOffset;
        }

    }

    /**
     * Clears the decoder's data holder and drops all three state references before the base class
     * releases its own resources.
     */
    @Override
    protected void releaseManagedResources() {

        if (decoder != null) {
            decoder.clearDataHolder();
            decoder = null;
        }
        state = null;
        context = null;

        super.releaseManagedResources();
    }

    /**
     * Runs the post-unpack pipeline in a fixed order: refilter, decoder fixups, white balance
     * normalisation, RGB conversion, optional FBDD refiltering, interpolation, then the color
     * profile. The raw data source must be a DngTileSource, otherwise the cast throws
     * ClassCastException.
     */
    public void readImage(DecoderSession[] context, DngDecoderInfo[] decoder, FrameContext[] state, Rectangle2 bounds) {
        
        ImageSizeLoadOptions loadOptions = ((DngTileSource) getRawDataSource()).getLoadOptions();
        int fbdd = 0;
        if (loadOptions != null) {
            fbdd = loadOptions.getFbdd();
        }

        ImageInfo newInfo = DecoderUtils.readImageInfo(context, decoder, state);

        RawMetadata decoderMetadata = decoder[0].getRawMetadata();
        int colors = decoderMetadata.getColorsCount();

        // Evaluates to true when filters are non-zero or there is exactly one color.
        boolean refilter = !((decoderMetadata.getFilters() & 0xFFFFFFFFL) <= 0 && colors != 1);

        // Ends at 2, or 3 when the low 16 bits of the data offset are zero. For mosaic data with
        // up to three colors, 3 leads to demosaic and 2 to NotSupportedException; four colors go
        // to rejectGradients.
        int offset = 2;
        if ((context[0].getInfo().getDataOffset() & 0xFFFF) == 0) {
            offset++;
        }
        if (refilter || (decoder[0].getColorMatrix().getFlags() & 0xFFFFFFFFL) == 0L) {
            Refiltering.refilter(context, decoder, state);
        }
        // Decoder fixups are skipped when info flag 0x100 is set.
        if ((newInfo.getFlags() & 0xFFFFFFFFL & 0x100L & 0xFFFFFFFFL) == 0L) {
            DecoderUtils.fixupDecoder(context, decoder, state);
        }
        DngColorProcessor.normalizeWhiteBalance(context, decoder, state);
        Demosaic.convertToRgb(context, decoder, state);
        // FBDD runs only for mosaic data with three colors and a positive fbdd level from the load
        // options.
        if ((decoderMetadata.getFilters() & 0xFFFFFFFFL) > 0) {
            if (fbdd > 0 && colors == 3) {
                Refiltering.refilterWithFbdd(fbdd, context, decoder, state);
            }

            if (offset == 0) {
                Refiltering.refilterDefault(context, decoder, state);
            } else if (offset != 1 && colors <= 3) {
                if (offset != 3) {
                    throw new NotSupportedException(StringHelper.join(new String[]{"Not implemented refiltering for presented quality - ", NumberFormatter.format(offset)}));
                }
                Demosaic.demosaic(context, decoder, state);
            } else {
                rejectGradients(context, decoder, state);
            }
        }
        // Ensures four histogram rows of 8192 bins exist, matching the top bin that fillPixels
        // starts from.
        if (this.context.getLimits().getRowsA() == null) {
            this.context.getLimits().setRowsA(new int[4][8192]);
        }
        DngColorProcessor.applyColorProfile(context, decoder, state);
        // Four-color data is reported as three colors once a curve is present.
        if (colors == 4) {
            if (decoder[0].getCurveParams().getCurveCount() > 0) {
                decoderMetadata.setColorsCount(3);
            }
        }
    }
    
    /**
     * Keeps the header dimensions and the decoder's size in step, masked to 16 bits, so 70000 is
     * stored as 4464.
     */
    @Override
    protected void updateDimensions(int newWidth, int newHeight) {
        decoder.getImageDimensions().setWidth(newWidth & 0xffff);
        decoder.getImageDimensions().setHeight(newHeight & 0xffff);

        decoder.setWidth(newWidth & 0xffff);
        decoder.setHeight(newHeight & 0xffff);
    }
    
    /**
     * Writing is not supported; any save attempt throws NotSupportedException.
     */
    @Override
    protected void writeContent(ByteStream stream) {
        throw new NotSupportedException("Save not supported");
    }   

    /**
     * Always throws NotSupportedException; readImage reaches it for mosaic data with more than
     * three colors.
     */
    private void rejectGradients(DecoderSession[] context, DngDecoderInfo[] decoders, FrameContext[] state) {
        throw new NotSupportedException("variable number of gradients is not already implemented");
    }

}
