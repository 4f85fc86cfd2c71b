/*
 * Reads a JPEG stream's marker segments up to the start-of-scan marker and builds a JpegImage
 * whose pixels are decoded later. It collects frame geometry, colour handling, EXIF, XMP and JFIF
 * metadata, and the comment text, and wraps a scan converter in a RawImageRenderer to produce the
 * pixels. loadImage calls parseSegments, which rewinds the stream under its sync root, checks the
 * first two bytes and then dispatches on each marker code. Each frame marker hands its header to
 * one of three decode helpers, which choose a colour space and pixel format and configure the
 * matching converter. The start position of every marker is recorded by code, and loadImage
 * publishes that map into a static field shared by all instances under a private lock. JFIF, Adobe
 * and profile data affect a frame only if their segments come before its frame marker.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageloaders;

import com.belvovio.signature.internal.drawing.ColorType;
import com.belvovio.signature.internal.drawing.ImageLoader;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.imaging.engine.core.ditherMatrix;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreFormatException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageReasonException;
import com.belvovio.signature.internal.exif.ExifWriter;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JfifHeader;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegArithmeticParams;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegImage;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffByteOrder;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataReader;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableIntArray;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SourcePair;
import com.belvovio.signature.internal.jpeg.encoding.BaselineScanConverter;
import com.belvovio.signature.internal.jpeg.encoding.ImageDataDecoder;
import com.belvovio.signature.internal.jpeg.encoding.ProgressiveScanConverter;
import com.belvovio.signature.internal.imaging.engine.core.internal.diagnostics.Check;
import com.belvovio.signature.internal.imaging.engine.core.internal.encoding.AsciiEncoding;
import com.belvovio.signature.internal.imaging.engine.core.internal.encoding.Utf8Encoding;
import com.belvovio.signature.internal.icc.profile.IccProfileReader;
import com.belvovio.signature.internal.imaging.engine.core.internal.markers.JpegMarkerType;
import com.belvovio.signature.internal.imaging.engine.core.internal.options.ColorTransformOption;
import com.belvovio.signature.internal.imaging.internal.rendering.AdobeMarker;
import com.belvovio.signature.internal.imaging.internal.rendering.DecoderState;
import com.belvovio.signature.internal.imaging.internal.rendering.FrameHeader;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegBitReader;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegHeaderReader;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegScanHeader;
import com.belvovio.signature.internal.imaging.internal.rendering.RawImageRenderer;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.imaging.engine.core.internal.strings.StringHelper;
import com.belvovio.signature.internal.imaging.engine.core.internal.textio.TextDecoder;
import com.belvovio.signature.internal.imaging.engine.core.internal.types.TypeHelper;
import com.belvovio.signature.internal.imaging.engine.core.internal.xmpparsing.XmpDocumentParser;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Stateless apart from the static marker map, so a single instance can serve as the ImageLoader
 * for any number of loads.
 */
public class JpegLoader implements ImageLoader {
    /**
     * Holds the marker map of the most recent loadImage call, keyed by marker code, with the start
     * positions of that marker in order. It is replaced, not merged, on every load, so all
     * instances see only the last image's map.
     */
    private static Dictionary2<Byte, GrowableIntArray> componentMap = new Dictionary2<>();

    /**
     * Returns the shared map as it is at call time. A concurrent load can replace it right after
     * this returns.
     */
    public Dictionary2<Byte, GrowableIntArray> getComponents() {
        return componentMap;
    }

    /**
     * Finds the next marker in a raw stream by scanning to a 0xFF byte, skipping any run of 0xFF
     * fill bytes, and returning the byte that follows. The result is (byte)0xFF, that is -1, on
     * end of stream or when the byte is not a defined JpegMarkerType. For example, bytes 00 FF FF
     * D8 are consumed entirely and D8 is returned if it is defined.
     */
    public static byte readMarker(OffsetStream dataReader) {
        // read next byte
        byte[] b1OutPara0 = new byte[1];
        // The one-element arrays act as out parameters: readByteOrEof reports end of stream
        // through its return value and the byte through the array.
        boolean b1Result0 = readByteOrEof(dataReader, b1OutPara0);
        byte b1 = b1OutPara0[0];
        if (!b1Result0) {
            // (byte)(0xff & -1) evaluates to (byte)0xFF, which is -1, and serves as the "no
            // marker" result throughout.
            return (byte) (0xff & -1);
        }

        // advance to next 0Xff byte
        while ((b1 & 0xff) != 0xff) {
            byte[] b1OutPara1 = new byte[1];
            b1OutPara1[0] = b1;
            boolean b1Result1 = readByteOrEof(dataReader, b1OutPara1);
            b1 = b1OutPara1[0];
            if (!b1Result1) {
                return (byte) (0xff & -1);
            }
        }

        // skip 0Xff padding bytes
        do {
            byte[] b1OutPara2 = new byte[1];
            b1OutPara2[0] = b1;
            boolean b1Result2 = readByteOrEof(dataReader, b1OutPara2);
            b1 = b1OutPara2[0];
            if (!b1Result2) {
                return (byte) (0xff & -1);
            }
        } while ((b1 & 0xff) == 0xff);

        // After the do-while, b1 holds the first byte that is not 0xFF, i.e. the candidate marker
        // code, and only codes the enum defines are returned.
        if (EnumBase.isDefined(TypeHelper.getType(JpegMarkerType.class), TypeHelper.box(Byte.valueOf(b1)))) {
            return (byte) (0xff & TypeHelper.convertToByte(Byte.valueOf(b1), 6));
        }
        return (byte) (0xff & -1);
    }

    /**
     * Reads an APP1 segment body into memory and passes it to parseMetadata, which fills whichever
     * of the two one-element arrays matches the payload's signature. The slot that does not match
     * keeps the value the caller put in.
     */
    public static void parseApp1Segment(JpegBitReader headerReader, ExifWriter[] exifData, XmpMetadata[] xmpData)
    {
        int[] arr12 = new int[1];
        headerReader.readUInt16(arr12);
        int tmp = arr12[0];
        // The 16-bit length counts its own two bytes, so a value of 2 means an empty body and a
        // value below 2 is rejected.
        int len = tmp;
        len -= 2;//length marker
        if (len < 0)
        {
            throw new CoreBaseException("Cannot parse file.",
                    new CoreFormatException("Invalid segment length."));
        }

        MemoryStream ms = new MemoryStream();
        int totalReadBytes = 0;
        // read may return fewer bytes than asked, so the loop repeats until the whole body is
        // copied. For example, a body of 500 bytes read as 300 and then 200 leaves len at 0.
        while (len > 0)
        {
            // A fresh buffer sized to the remaining length is allocated on every pass, and only
            // readBytes of it are copied into ms.
            byte[] buffer = new byte[len];
            if (!headerReader.canRead())
            {
                throw new CoreBaseException("Cannot parse file.",
                        new CoreFormatException("Not enough data in stream."));
            }

            int readBytes = headerReader.read(buffer, 0, len);
            // A read of zero or fewer bytes would otherwise loop forever, so it is treated as
            // truncated data.
            if (readBytes <= 0)
            {
                throw new CoreBaseException("Cannot parse file.",
                        new CoreFormatException("Not enough data in stream."));
            }
            ms.write(buffer, 0, readBytes);
            totalReadBytes += readBytes;
            len -= readBytes;
        }
        parseMetadata(ms, exifData, xmpData);
    }

    /**
     * Consumes two bytes from the current position and compares them with FF D8. Callers must
     * position the stream first; parseSegments seeks to 0 before calling this.
     */
    public static boolean isJpegHeader(OffsetStream offsetStream)
    {
        // Each file begins with byte 0xFF.
        int b1 = offsetStream.readByte();

        // Second byte is an "SOI" type. Each JPEG file must begin from this marker.
        int b2 = offsetStream.readByte();
        return b1 == 0xff && b2 == 0xD8;
    }

    /**
     * Parses headers and metadata only; no scan data is decoded here. The returned image gets its
     * pixels through the renderer that the decode helpers stored as the colour model.
     */
    public static JpegImage loadImage(OffsetStream offsetStream, RenderState loadOptions) {
        // parseSegments must have met a frame marker before SOS, because the state's width, height
        // and colour model are set only by the frame cases.
        ImageDecodeState state = parseSegments(offsetStream, loadOptions);

        // Create jpeg image instance and fill in its properties.
        JpegImage image = JpegImage.create(
                state.getWidth(),
                state.getHeight(),
                state.getBitDepth(),
                state.getColorModel());

        // The adapter lets the renderer fetch the image's stream sources and flag without holding
        // the image type directly.
        JpegSourceAdapter adapter = new JpegSourceAdapter(image);

        state.getColorModel().setSourcePair(adapter);
        // Only the write is guarded; getComponents reads the field without taking this lock.
        synchronized (lock) {
            componentMap = state.getPaletteEntries();
        }

        image.setPrimarySource(state.getPrimarySource());
        image.setSecondarySource(state.getSecondarySource());
        image.setXmpData(state.getXmpData());
        image.setJfifData(state.getJpegData());
        image.setExifData(state.getExifData());
        image.setComment(state.getText());

        // The tag is copied only when options are given and carry one, so a null loadOptions is
        // accepted here.
        if (loadOptions != null && loadOptions.getTag() != null) {
            image.setTag(loadOptions.getTag());
        }

        return image;
    }

    /**
     * Forwards source requests from the renderer to the wrapped JpegImage, so later changes to the
     * image's sources are seen through the adapter.
     */
    private static class JpegSourceAdapter implements SourcePair
    {
        private JpegImage jpegImage;

        public JpegSourceAdapter(JpegImage jpegImage1)
        {
            jpegImage = jpegImage1;
        }

        @Override
        public StreamSource getSecondSource()
        {
            return jpegImage.getSecondSource();
        }

        @Override
        public boolean hasData()
        {
            // Reports the image's ignore-embedded-profile flag as this pair's data flag.
            return jpegImage.getIgnoreEmbeddedColorProfile();
        }

        @Override
        public StreamSource getFirstSource()
        {
            return jpegImage.getFirstSource();
        }
    }

    /**
     * Walks the markers from the stream start until SOS and returns a state filled from the
     * segments seen. The stream is left just after the SOS marker, or after the scan header for a
     * -9 frame, which is where scan data begins. The whole walk runs under the stream's sync root,
     * so other users of the same OffsetStream cannot move its position midway.
     */
    public static ImageDecodeState parseSegments(OffsetStream range, RenderState loadOptions)
    {
        // This local map shadows the static field; loadImage copies it into the field only after
        // parsing succeeds.
        Dictionary2<Byte, GrowableIntArray> componentMap = new Dictionary2<Byte, GrowableIntArray>();

        ImageDecodeState state = new ImageDecodeState();
        JpegHeaderReader headerReader = new JpegHeaderReader();

        synchronized (range.getSyncRoot())
        {
            range.seek(0L, 0);

            if (!isJpegHeader(range))
            {
                throw new CoreBaseException("Cannot parse file.", new CoreFormatException("Not a jpeg data."));
            }

            //read metadata
            JpegBitReader bitReader = new JpegBitReader(range);
            // The DecoderState shares bitReader with the switch below, so every segment read
            // advances the position that the later scan decoding starts from.
            DecoderState d = new DecoderState(bitReader);
            if (TypeHelper.isInstance(loadOptions, ColorTransformOption.class))
            {
                d.setColorTransform(TypeHelper.asInstance(loadOptions, ColorTransformOption.class));
            }

            // The decoder holds the header reader's profile stream from the start, so whatever
            // that stream contains when a frame marker arrives is what the decode helpers test and
            // attach.
            d.setStream(headerReader.getProfileStream());

            boolean done = false;
            // Unused by the loop below; positions are taken from the decoder's reader instead.
            long startPosition = range.getPosition();

            ExifWriter exifData = null;
            XmpMetadata xmpData = null;
            JfifHeader jpegData = null;
            AdobeMarker adobeMarker = null;
            boolean exifDataAttempt = false;
            boolean xmpDataAttempt = false;
            boolean parseStarted = false;
            byte[] comment = null;

            while (!done)
            {
                // The position is captured before the marker code is read, so it points at the
                // marker itself.
                int sectionStart = d.getReader().getPosition();
                byte m = d.getReader().readMarkerCode();

                // Every marker is recorded, including SOS and markers that later throw.
                recordComponent(componentMap, m, sectionStart);
                switch (m)
                {
                    case -64: // SOF0
                    case -63: // SOF1
                    {
                        // SOF0 and SOF1 are both read with the SOF0 code and decoded on the
                        // baseline path.
                        FrameHeader hdr = FrameHeader.read(bitReader, (byte) -64);
                        d.setHeader(hdr);

                        decodeBaseline(state, loadOptions, d, adobeMarker, jpegData);
                        break;
                    }

                    case -62: // SOF2
                    {
                        FrameHeader hdr = FrameHeader.read(bitReader, (byte) -62);
                        d.setHeader(hdr);

                        decodeProgressive(state, loadOptions, d, adobeMarker, jpegData);
                        break;
                    }

                    case -61: // SOF3
                    {
                        FrameHeader hdr = FrameHeader.read(bitReader, (byte) -61);
                        d.setHeader(hdr);

                        // SOF3 goes through the same progressive path as SOF2 and differs only in
                        // the code stored in the header.
                        decodeProgressive(state, loadOptions, d, adobeMarker, jpegData);
                        break;
                    }

                    case -59:
                    case -58:
                    case -57:
                    case -55:
                    case -54:
                    case -53:
                    case -51:
                    case -50:
                    case -49:
                    {
                        // These frame codes reject the file immediately, even if earlier segments
                        // were valid.
                        throw new CoreBaseException(StringHelper.format("Format {0} is not supported",
                                new Object[]{TypeHelper.box(Byte.valueOf(m))}), new NotSupportedDetail());
                    }

                    case -39: // EOI before any image data
                    {
                        ImageReasonException reasonEx = new ImageReasonException("Not enough data in stream.", 1);
                        // This needs a frame header to have been set; the component list is
                        // attached to the exception for callers.
                        reasonEx.setEntries(d.getHeader().getComponents());
                        throw new CoreBaseException("Cannot parse file.", reasonEx);
                    }

                    case -38: // SOS
                    {
                        // -9 is the code used by the SOF55 case below, so only frames read there
                        // take their scan header from here.
                        if (d.getHeader().getMarker() == -9)
                        {
                            // this frame type has its own scan header placed before image data
                            d.setScanHeader(JpegScanHeader.readScanHeader(bitReader, d.getHeader()));
                        }
                        done = true;
                        break;
                    }

                    case -32: // APP0
                    {
                        // Only the first APP0 is parsed as JFIF; later APP0 segments are skipped
                        // using their length field.
                        if (!parseStarted)
                        {
                            jpegData = JfifHeader.read(bitReader);
                            parseStarted = true;
                        }
                        else
                        {
                            skipSegment(bitReader);
                        }
                        break;
                    }

                    case -31: // APP1
                    {
                        try
                        {
                            // APP1 segments are skipped only once both EXIF and XMP are held.
                            // Until then each APP1 is parsed, and a later one of the same kind
                            // replaces the earlier result.
                            if (exifDataAttempt && xmpDataAttempt)
                            {
                                skipSegment(bitReader);
                            }
                            else
                            {

                                // The current values go in so parseApp1Segment can leave untouched
                                // the slot that does not match, and both are read back afterwards.
                                ExifWriter[] arr1 = new ExifWriter[1];
                                arr1[0] = exifData;
                                XmpMetadata[] arr2 = new XmpMetadata[1];
                                arr2[0] = xmpData;
                                parseApp1Segment(bitReader, arr1, arr2);
                                exifData = arr1[0];
                                xmpData = arr2[0];
                            }
                        }
                        catch (RuntimeException e)
                        {
                            // a broken metadata segment does not stop loading
                        }
                        finally
                        {
                            // The flags are recomputed even after a failure, so a segment that
                            // threw leaves them reflecting only the values already held.
                            exifDataAttempt = exifData != null;
                            xmpDataAttempt = xmpData != null;
                        }
                        break;
                    }

                    case -30: // APP2
                    {
                        headerReader.readApp2Segment(bitReader);
                        break;
                    }

                    case -18: // APP14
                    {
                        // Only the last APP14 before a frame marker reaches the decode helpers,
                        // because the marker is passed by value when the frame is handled.
                        adobeMarker = AdobeMarker.read(bitReader);
                        break;
                    }

                    case -9: // SOF55
                    {
                        FrameHeader hdr = FrameHeader.read(bitReader, (byte) -9);
                        d.setHeader(hdr);

                        decodeArithmetic(state, loadOptions, d, adobeMarker, jpegData);
                        break;
                    }

                    case -8: // LSE
                    {
                        // Two bytes are skipped before the type byte, and only type 1 is accepted.
                        // The five 16-bit parameters that follow are stored on the decoder for
                        // later scan decoding.
                        bitReader.skip(2);
                        int[] aTypeInt = new int[1];
                        bitReader.readByte(aTypeInt);
                        int aType = aTypeInt[0];
                        if (aType != 1)
                        {
                            String errorMsg = StringHelper.concat(new String[]{"Unknown/unsupported LSE type ",
                                    NumberFormatter.format(aType), " encountered. Only X'01' is supported."});
                            throw new CoreBaseException(errorMsg);
                        }

                        d.setArithmeticParams(readArithmeticParams(bitReader));
                        break;
                    }

                    case -2: // COM
                    {
                        int[] arr2 = new int[1];
                        bitReader.readUInt16(arr2);
                        int tmp2 = arr2[0];
                        int len = tmp2;
                        // The length includes its own two bytes. For example, a length of 7 gives
                        // a 5-byte comment, read one byte at a time.
                        len -= 2;
                        if (len < 0)
                        {
                            throw new CoreBaseException("Cannot parse file.",
                                    new CoreFormatException("Invalid segment length."));
                        }
                        // A later COM segment replaces the earlier one, so only the last comment
                        // before SOS is kept.
                        comment = new byte[len];
                        for (int i = 0; i < len; i++)
                        {
                            int[] arr13 = new int[1];
                            bitReader.readByte(arr13);
                            int tmp13 = arr13[0];
                            comment[i] = (byte)tmp13;
                        }
                        break;
                    }

                    default:
                    {
                        // Any other marker is assumed to carry a 16-bit length and is skipped past
                        // its body.
                        skipSegment(bitReader);
                        break;
                    }
                }
            }

            state.setPaletteEntries(componentMap);
            state.setJpegData(jpegData);
            state.setExifData(exifData);
            state.setXmpData(xmpData);
            // The comment bytes are decoded as UTF-8; with no COM segment the state's text is left
            // unset.
            if (comment != null)
            {
                state.setText(Utf8Encoding.getInstance().getString(comment, 0, comment.length));
            }

            return state;
        }
    }

    /**
     * Fills the state for a baseline frame: dimensions, colour space, pixel format and a
     * BaselineScanConverter wrapped in a RawImageRenderer. It also attaches the profile stream
     * when it is non-empty.
     */
    private static void decodeBaseline(ImageDecodeState state, RenderState loadOptions, DecoderState decoder, AdobeMarker adobeMarker, JfifHeader jpegData)
    {
        // Masking with 0xffff keeps the low 16 bits, so the frame dimension is treated as
        // unsigned, from 0 to 65535.
        state.setWidth(decoder.getHeader().getFrameWidth() & 0xffff);
        state.setHeight(decoder.getHeader().getFrameHeight() & 0xffff);

        int colorSpace;
        byte b;
        PixelFormat pixelFormat;
        // A ColorTransformOption in the load options overrides colour detection. Its colour space
        // goes through mapColorSpace instead of being inferred from the header, the markers and
        // the profile.
        ColorTransformOption colorTransform = TypeHelper.asInstance(loadOptions, ColorTransformOption.class);
        if (colorTransform != null)
        {
            colorSpace = mapColorSpace(colorTransform.getColorSpace());
        }
        else
        {
            colorSpace = resolveColorSpace(decoder.getHeader(), adobeMarker, jpegData, decoder.getStream());
        }

        b = decoder.getHeader().getPrecision();
        switch (colorSpace)
        {
            case 0:
            {
                pixelFormat = PixelFormat.forGrayscale(b & 0xff);
                break;
            }
            // Code 2, the RGB-by-component-id result from resolveColorSpace or mapColorSpace input
            // 4, is folded into 1, so the converter and the stored bit depth only ever see 1 for
            // RGB.
            case 2:
            {
                colorSpace = 1;
                pixelFormat = PixelFormat.forRgb(b & 0xff);
                break;
            }
            case 1:
            {
                pixelFormat = PixelFormat.forRgb(b & 0xff);
                break;
            }

            case 3:
            {
                pixelFormat = PixelFormat.forYCbCr(b & 0xff);
                break;
            }

            case 4:
            {
                pixelFormat = PixelFormat.forCmyk(b & 0xff);
                break;
            }

            case 5:
            {
                pixelFormat = PixelFormat.forYcck(b & 0xff);
                break;
            }

            default:
            {
                throw new ArgumentException();
            }
        }

        BaselineScanConverter scanConverter = new BaselineScanConverter();
        scanConverter.setDecoder(decoder);
        scanConverter.setColorSpace(colorSpace);
        scanConverter.setRawDataSettings(new RawDataSettings());
        scanConverter.getRawDataSettings().setDitheringData(null);
        scanConverter.getRawDataSettings().setDitheringMethod(0);
        scanConverter.getRawDataSettings().setDitherMatrix((ditherMatrix)null);
        // Bytes per row, rounded up: (precision × components × width + 7) / 8. For example, 8-bit,
        // 3 components and width 100 give 2407 / 8 = 300, and 12-bit, 1 component and width 5 give
        // 67 / 8 = 8.
        scanConverter.getRawDataSettings().setLineSize(((b & 0xff) * decoder.getHeader().getComponents().length *
                (decoder.getHeader().getFrameWidth() & 0xffff) + 7) / 8);
        scanConverter.getRawDataSettings().setPixelFormat(pixelFormat);

        state.setColorModel(new RawImageRenderer(scanConverter, colorTransform));
        state.setBitDepth(colorSpace);

        // With an empty profile stream no sources are set. Otherwise the stream is rewound so the
        // source reads it from byte 0, and the sRGB profile becomes the secondary source.
        if (decoder.getStream().getLength() > 0L)
        {
            decoder.getStream().seek(0L, 0);
            state.setPrimarySource(new StreamSource(decoder.getStream()));
            state.setSecondarySource(IccProfiles.getSrgbProfile());
        }
    }

    /**
     * Same setup as decodeBaseline but with a ProgressiveScanConverter. Unsupported colour codes
     * also name the colour type in the exception message.
     */
    private static void decodeProgressive(ImageDecodeState state, RenderState loadOptions, DecoderState decoder, AdobeMarker adobeMarker, JfifHeader jpegData)
    {
        state.setWidth(decoder.getHeader().getFrameWidth() & 0xffff);
        state.setHeight(decoder.getHeader().getFrameHeight() & 0xffff);

        int colorSpace;
        byte b;
        PixelFormat pixelFormat;
        ColorTransformOption colorTransform = TypeHelper.asInstance(loadOptions, ColorTransformOption.class);
        if (colorTransform != null)
        {
            colorSpace = mapColorSpace(colorTransform.getColorSpace());
        }
        else
        {
            colorSpace = resolveColorSpace(decoder.getHeader(), adobeMarker, jpegData, decoder.getStream());
        }

        b = decoder.getHeader().getPrecision();
        switch (colorSpace)
        {
            case 0:
            {
                pixelFormat = PixelFormat.forGrayscale(b& 0xff);
                break;
            }
            case 2:
            {
                colorSpace = 1;
                pixelFormat = PixelFormat.forRgb(b& 0xff);
                break;
            }
            case 1:
            {
                pixelFormat = PixelFormat.forRgb(b& 0xff);
                break;
            }

            case 3:
            {
                pixelFormat = PixelFormat.forYCbCr(b& 0xff);
                break;
            }

            case 4:
            {
                pixelFormat = PixelFormat.forCmyk(b& 0xff);
                break;
            }

            case 5:
            {
                pixelFormat = PixelFormat.forYcck(b& 0xff);
                break;
            }

            default:
            {
                // The message is built from the ColorType enum name of the unmatched code.
                throw new ArgumentException(StringHelper.concat(new String[]{EnumBase.getName(ColorType.class, colorSpace),
                        " color format is not supported yet."}));
            }
        }

        ProgressiveScanConverter scanConverter = new ProgressiveScanConverter();
        scanConverter.setDecoder(decoder);
        scanConverter.setColorSpace(colorSpace);
        scanConverter.setRawDataSettings(new RawDataSettings());
        scanConverter.getRawDataSettings().setDitheringData(null);
        scanConverter.getRawDataSettings().setDitheringMethod(0);
        scanConverter.getRawDataSettings().setDitherMatrix((ditherMatrix)null);
        // No division by 8 here, so the row size is precision × components × width. For example,
        // 8-bit, 3 components and width 100 give 2400, against 300 on the baseline path.
        scanConverter.getRawDataSettings().setLineSize((decoder.getHeader().getPrecision()& 0xff) * decoder.getHeader().getComponents().length *
                (decoder.getHeader().getFrameWidth() & 0xffff));
        scanConverter.getRawDataSettings().setPixelFormat(pixelFormat);

        RawImageRenderer renderer = new RawImageRenderer(scanConverter, colorTransform);
        state.setColorModel(renderer);
        state.setBitDepth(colorSpace);

        if (decoder.getStream().getLength() > 0L)
        {
            decoder.getStream().seek(0L, 0);
            state.setPrimarySource(new StreamSource(decoder.getStream()));
            state.setSecondarySource(IccProfiles.getSrgbProfile());
        }
    }

    /**
     * Same setup again for frames read in the -9 case, using an ImageDataDecoder. Arithmetic
     * parameters from an LSE segment reach it only through the shared DecoderState.
     */
    private static void decodeArithmetic(ImageDecodeState state, RenderState loadOptions, DecoderState decoder, AdobeMarker adobeMarker, JfifHeader jpegData)
    {
        state.setWidth(decoder.getHeader().getFrameWidth() & 0xffff);
        state.setHeight(decoder.getHeader().getFrameHeight() & 0xffff);

        int colorSpace;
        byte b;
        PixelFormat pixelFormat;
        ColorTransformOption colorTransform = TypeHelper.asInstance(loadOptions, ColorTransformOption.class);
        if (colorTransform != null)
        {
            colorSpace = mapColorSpace(colorTransform.getColorSpace());
        }
        else
        {
            colorSpace = resolveColorSpace(decoder.getHeader(), adobeMarker, jpegData, decoder.getStream());
        }

        b = decoder.getHeader().getPrecision();
        switch (colorSpace)
        {
            case 0:
            {
                pixelFormat = PixelFormat.forGrayscale(b & 0xff);
                break;
            }
            case 2:
            {
                colorSpace = 1;
                pixelFormat = PixelFormat.forRgb(b & 0xff);
                break;
            }
            case 1:
            {
                pixelFormat = PixelFormat.forRgb(b & 0xff);
                break;
            }

            case 3:
            {
                pixelFormat = PixelFormat.forYCbCr(b & 0xff);
                break;
            }

            case 4:
            {
                pixelFormat = PixelFormat.forCmyk(b & 0xff);
                break;
            }

            case 5:
            {
                pixelFormat = PixelFormat.forYcck(b & 0xff);
                break;
            }

            default:
            {
                throw new ArgumentException();
            }
        }

        ImageDataDecoder scanConverter = new ImageDataDecoder();
        scanConverter.setDecoder(decoder);
        scanConverter.setColorSpace(colorSpace);
        scanConverter.setRawDataSettings(new RawDataSettings());

        scanConverter.getRawDataSettings().setDitheringData(null);
        scanConverter.getRawDataSettings().setDitheringMethod(0);
        scanConverter.getRawDataSettings().setDitherMatrix((ditherMatrix)null);

        // Computed like the progressive path, without rounding to bytes: 8-bit, 1 component and
        // width 640 give 5120.
        scanConverter.getRawDataSettings().setLineSize((decoder.getHeader().getPrecision()& 0xff) * decoder.getHeader().getComponents().length *
                (decoder.getHeader().getFrameWidth() & 0xffff));

        scanConverter.getRawDataSettings().setPixelFormat(pixelFormat);

        state.setColorModel(new RawImageRenderer(scanConverter, colorTransform));
        state.setBitDepth(colorSpace);

        if (decoder.getStream().getLength() > 0L)
        {
            decoder.getStream().seek(0L, 0);
            state.setPrimarySource(new StreamSource(decoder.getStream()));
            state.setSecondarySource(IccProfiles.getSrgbProfile());
        }
    }

    /**
     * Reads five consecutive 16-bit values in a fixed order: maximum sample value, the three
     * thresholds, then the reset value. The caller must have consumed the segment prefix and type
     * byte first.
     */
    private static JpegArithmeticParams readArithmeticParams(JpegBitReader headerReader) {
        JpegArithmeticParams a = new JpegArithmeticParams();

        int[] b0 = new int[1];
        headerReader.readUInt16(b0);
        int tmp0 = b0[0];
        a.setMaximumSampleValue(tmp0);

        b0[0] = tmp0;
        headerReader.readUInt16(b0);
        tmp0 = b0[0];
        a.setThreshold1(tmp0);

        b0[0] = tmp0;
        headerReader.readUInt16(b0);
        tmp0 = b0[0];
        a.setThreshold2(tmp0);

        b0[0] = tmp0;
        headerReader.readUInt16(b0);
        tmp0 = b0[0];
        a.setThreshold3(tmp0);

        b0[0] = tmp0;
        headerReader.readUInt16(b0);
        tmp0 = b0[0];
        a.setResetValue(tmp0);

        return a;
    }

    /**
     * Translates a ColorTransformOption colour-space id into the codes the decode helpers switch
     * on. 0 gives grayscale, 1 gives 3 (YCbCr format), 2 gives 4 (CMYK), 3 gives 5 (YCCK), and 4
     * gives 2, which the helpers fold into RGB.
     */
    private static int mapColorSpace(int colorSpaceId) {
        switch (colorSpaceId) {
            case 0:
                return 0;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 2;
        }
        // Any other id, including negative ones, falls back to 1, the RGB code.
        return 1; // assume RGB
    }

    /**
     * Identifies an APP1 payload by its leading ASCII signature. It parses a TIFF structure after
     * "Exif" plus two padding bytes, or XMP text after the XMP namespace string plus its
     * terminating byte. Payloads matching neither signature leave both slots unchanged.
     */
    private static void parseMetadata(MemoryStream dataStream, ExifWriter[] exifData, XmpMetadata[] xmpData)
    {
        dataStream.seek(0L, 0);
        String exifSignature = "Exif";
        int exifSignatureLength = exifSignature.length() + 2; //Ascii code of 0 char is equals to 0 => we add 2 to the string length to get terminating zeros
        String xmpSignature = "http://ns.adobe.com/xap/1.0/";
        int xmpSignatureLength = xmpSignature.length() + 1;

        // The 29-byte XMP prefix is read only if the payload is longer than that; otherwise 6
        // bytes are read. For example, a 20-byte payload is tested on its first 6 bytes, and a
        // long EXIF payload still matches because "Exif" is a prefix of the 29 bytes read.
        int bufLength = (int) dataStream.getLength() > xmpSignatureLength ? xmpSignatureLength : exifSignatureLength;
        byte[] tmpBuf = new byte[bufLength];

        dataStream.read(tmpBuf, 0, bufLength);
        String s = AsciiEncoding.getInstance().getString(tmpBuf, 0, tmpBuf.length);
        if (StringHelper.startsWith(s, exifSignature))
        {
            try
            {
                // The whole payload is passed with the offset 6, so TIFF offsets are taken
                // relative to the byte after the EXIF signature and padding.
                TiffDataReader tiffDataReader = TiffReader2.createReader(dataStream.toArray(), exifSignatureLength);
                exifData[0] = TiffReader2.readExifData(tiffDataReader);
                if (exifData[0] != null)
                {
                    // The byte order is recorded from the reader's runtime type: a TiffByteOrder
                    // reader marks the EXIF data as big-endian.
                    exifData[0].setBigEndian(TypeHelper.isInstance(tiffDataReader, TiffByteOrder.class));
                }
            }
            catch (RuntimeException re)
            {
                // EXIF failures are only logged, so the slot keeps whatever readExifData had
                // already stored, or its earlier value.
                Check.debug(StringHelper.concat(new String[]{"Exception on JpegLoader.GetMetadata: ", re.toString()}));
            }
        }
        else if (StringHelper.startsWith(s, xmpSignature))
        {
            TextDecoder textDecoder = new TextDecoder(AsciiEncoding.getInstance());
            // Everything after the 29-byte prefix is read as ASCII and parsed. This branch has no
            // local catch; runtime exceptions reach the try in parseSegments.
            dataStream.seek(xmpSignatureLength, 0);
            String xmpString = textDecoder.readString(dataStream, (int) dataStream.getLength() - xmpSignatureLength);
            XmpDocumentParser xmpDocumentParser = new XmpDocumentParser(xmpString);
            xmpData[0] = xmpDocumentParser.parse();
        }
    }

    /**
     * Reads a 16-bit segment length and skips the body. For example, a length of 16 skips 14
     * bytes, and a length below 2 is rejected.
     */
    private static void skipSegment(JpegBitReader headerReader) {
        int[] a = new int[1];
        headerReader.readUInt16(a);

        int tmp0 = a[0];
        int size = tmp0;
        size -= 2;
        if (size < 0)
        {
            throw new CoreBaseException("Cannot parse file.",
                    new CoreFormatException("Invalid segment length."));
        }
        headerReader.skip(size);
    }

    /**
     * Walks markers from the current position and returns true at the first code -38, which
     * parseSegments treats as SOS. Other segments are passed over by their length. The stream is
     * left just after that marker code, or the walk throws if data runs out.
     */
    public static boolean containsSoiMarker(OffsetStream stream2)
    {
        boolean containsSoiMarker = false;
        while (stream2.getPosition() < stream2.getLength())
        {
            if (readMarker(stream2) == (byte) -38)
            {
                containsSoiMarker = true;
                break;
            }
            else
            {
                // When readMarker hit end of stream it returns -1, so the position check here
                // turns that case into a format error instead of reading past the end.
                if (stream2.getPosition() < stream2.getLength())
                {
                    int b1 = stream2.readByte();
                    int b2 = stream2.readByte();
                    // The length is assembled high byte first. For example, bytes 00 10 give 16 -
                    // 2 = 14 bytes of body to pass over.
                    int segLen = (b1 << 8| b2) - 2;//2 bytes are already read and seglength includes this 2 bytes
                    // readByte returns -1 at end of stream, so a negative byte means the length
                    // itself was cut off.
                    if (b1 < 0 || b2 < 0 || segLen < 0)
                    {
                        throw new InvalidFormatException("Incorrect file format");
                    }
                    // The stream is moved by segLen using origin 1, while rewinds elsewhere in
                    // this file use origin 0 with offset 0.
                    stream2.seek(segLen, 1);
                }
                else
                {
                    throw new InvalidFormatException("Incorrect file format");
                }
            }
        }
        return containsSoiMarker;
    }

    @Override
    public RasterImage load(OffsetStream offsetStream, RenderState loadOptions) {
        return loadImage(offsetStream, loadOptions);
    }

    /**
     * Looks up the start positions recorded for one marker code. The slot is pre-set to null, so a
     * missing code yields null unless tryGetValue writes something else.
     */
    public static GrowableIntArray getComponent(byte x, Dictionary2<Byte, GrowableIntArray> entries) {
        GrowableIntArray[] arr0 = new GrowableIntArray[1];
        arr0[0] = null;
        entries.tryGetValue(x, arr0);
        return arr0[0];
    }

    /**
     * Normalises end of stream: -1 from readByte gives false and a 0 byte. Any other value is
     * narrowed to a byte, so 0xFF is stored as -1 but still returns true.
     */
    private static boolean readByteOrEof(OffsetStream dataReader, byte[] val)
    {
        int b = dataReader.readByte();
        if (b == -1)
        {
            val[0] = 0;
            return false;
        }
        val[0] = (byte)b;
        return true;
    }

    /**
     * Infers the colour-space code from the frame and its segments, in priority order. First a
     * non-empty profile stream whose ICC profile reports an RGB colour space, which gives 3. Then
     * the component count, refined for three components by JFIF, Adobe or the component ids, and
     * for four components by Adobe.
     */
    private static int resolveColorSpace(FrameHeader frameHeader, AdobeMarker adobeMarker, JfifHeader jfifData, ByteStream xmpDataStream) {
        int colorSpace;

        if (xmpDataStream != null && xmpDataStream.getLength() > 0L)
        {
            try
            {
                IccProfileReader iccProfileReader = new IccProfileReader();
                iccProfileReader.load(xmpDataStream);
                if (iccProfileReader.isRgbColorSpace())
                {
                    colorSpace = 3;
                    return colorSpace;
                }
            }
            catch (RuntimeException exc)
            {
                // profile is absent or incorrect
            }
        }

        switch (frameHeader.getComponents().length)
        {
            case 1:
                colorSpace = 0;
                break;

            case 3:
                // With JFIF present, three components always give 3 (YCbCr format), before Adobe
                // or component ids are checked.
                if (jfifData != null)
                {
                    colorSpace = 3;
                }
                else if (adobeMarker != null)
                {
                    // An Adobe transform of 0 means RGB (1); any other transform value gives 3.
                    switch (adobeMarker.getTransform() & 0xFF)
                    {
                        case 0:
                            colorSpace = 1;
                            break;
                        default:
                            colorSpace = 3;
                            break;
                    }
                }
                else
                {
                    // component ids 'R', 'G', 'B'
                    if ((frameHeader.getComponents()[0].getId() & 0xFF) == (byte)'R'
                            && (frameHeader.getComponents()[1].getId() & 0xFF) == (byte)'G'
                            && (frameHeader.getComponents()[2].getId() & 0xFF) == (byte)'B')
                    {
                        // Ids 'R', 'G', 'B' in that order give 2, which the decode helpers fold
                        // into RGB. Any other ids give 3.
                        colorSpace = 2;
                    }
                    else
                    {
                        colorSpace = 3;
                    }
                }
                break;

            case 4:
                if (adobeMarker != null)
                {
                    // With an Adobe marker, a transform of 0 gives 4 (CMYK) and any other value
                    // gives 5 (YCCK). Without one, four components default to CMYK.
                    switch (adobeMarker.getTransform())
                    {
                        case 0:
                            colorSpace = 4;
                            break;
                        default:
                        case 2:
                            colorSpace = 5;
                            break;
                    }
                }
                else
                {
                    colorSpace = 4;
                }

                break;
            default:
                // Only 1, 3 and 4 components are accepted; a 2-component frame, for example,
                // throws here.
                throw new CoreBaseException("Following jpeg colorspace is not supported yet.", new NotSupportedDetail());
        }

        return colorSpace;
    }

    /**
     * Appends a marker's start position to that code's list, creating the list the first time the
     * code is seen. Positions keep their reading order. For example, two markers with the same
     * code at positions 20 and 89 give a list of [20, 89].
     */
    private static void recordComponent(Dictionary2<Byte, GrowableIntArray> entries, byte headerKey, int startPos) {
        GrowableIntArray componentMap;

        GrowableIntArray[] arr0 = new GrowableIntArray[1];
        arr0[0] = null;
        if (!entries.tryGetValue(Byte.valueOf(headerKey), arr0))
        {
            componentMap = new GrowableIntArray();
            entries.addItem(Byte.valueOf(headerKey), componentMap);
        }
        else
        {
            componentMap = arr0[0];
        }
        componentMap.add(startPos);
    }

    /**
     * Guards only the replacement of the static map in loadImage.
     */
    private static final Object lock = new Object();
}
