/*
 * Parses the marker segments of a JPEG stream up to the first start-of-scan marker and builds a
 * JpegImage whose pixels are decoded later by a JpegImageDecoder. parseJpeg checks the SOI bytes
 * and then reads markers in a loop. APP0, APP1, APP2, APP14 and COM segments are collected, listed
 * unsupported frame types throw, and other segments are skipped by their length. A SOF0, SOF1 or
 * SOF2 frame header fixes the size, the pixel format and the ICC data. The frame header uses the
 * JFIF, Adobe and ICC data gathered so far, so segments that come after it don't affect those
 * choices. readImageInfo and readJpegImage copy the collected state onto the image.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecodec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.contracts.ChannelConverter;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.adapted.shared.graphics.encoding.EncodingHelper;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ValidationException;
import com.belvovio.signature.internal.core.adapted.shared.graphics.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ImageBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.jpeg.AdobeMarker;
import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpeg.FrameHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.IccProfileChunks;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImageDecoder;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegScanReader;
import com.belvovio.signature.internal.c.a.s.i.layout2.PngEncoder;
import com.belvovio.signature.internal.c.a.s.i.frames.FrameData;
import com.belvovio.signature.internal.c.a.s.i.tiff.BigEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;
import com.belvovio.signature.internal.core.adapted.shared.ms.System.StringUtils;

public class JpegParser {
    public JpegParser() {
    }

    /**
     * Reads one APP1 segment body and parses it as EXIF data when its first six bytes decode to
     * text starting with "Exif". It returns null for any other APP1 payload or when parsing
     * throws, which lets the caller try a later APP1 segment. The reader must sit on the segment's
     * length field, just after the marker.
     */
    public static PngEncoder readExifSegment(JpegScanReader reader) {
        int[] lengthHolder = new int[]{0};
        reader.readUInt16(lengthHolder);
        int length = lengthHolder[0];
        // A length below 2 can't even cover its own field, so the segment is rejected.
        if (length < 2) {
            throw new SignatureException("Cannot parse file.", new ValidationException("Invalid segment length."));
        }
        // The segment length includes its own two length bytes.
        int dataLength = length -= 2;
        int bytesRead = 0;
        MemoryStream stream = new MemoryStream();
        byte[] buffer = new byte[length];

        // readBytes may return fewer bytes than asked, so the loop repeats until the whole body is
        // buffered; a length field of 100 copies 98 bytes over one or more passes.
        for(int remaining = dataLength; remaining > 0; remaining -= bytesRead) {
            if (!reader.hasData()) {
                throw new SignatureException("Cannot parse file.", new ValidationException("Not enough data in stream."));
            }

            bytesRead = reader.readBytes(buffer, remaining);
            stream.write(buffer, 0, bytesRead);
        }

        // Rewinds so that the header check and the EXIF reader both start at the body's first
        // byte.
        stream.seek(0L, 0);
        byte[] header = new byte[6];
        stream.read(header, 0, header.length);
        String headerText = Encoding.getUTF8().getString(header, 0, header.length);
        PngEncoder exif = null;
        if (StringUtils.startsWith(headerText, "Exif")) {
            try {
                LittleEndianReader exifReader = TiffExifReader.readExif(stream);
                exif = TiffExifReader.readExifData(exifReader);
                if (exif != null) {
                    // Enabled is set true only when the returned reader is a BigEndianReader.
                    exif.setEnabled(TypeHelper.isInstance(exifReader, BigEndianReader.class));
                }
            } catch (RuntimeException e) {
                return null;
            }
        }

        return exif;
    }

    /**
     * Reads two bytes from the current position, so the caller must first place the stream at its
     * start; the stream ends up two bytes further on.
     */
    public static boolean isJpeg(OffsetStream stream) {
        int first = stream.readByte();
        int second = stream.readByte();
        // A JPEG stream starts with the SOI marker 0xFF 0xD8.
        return first == 255 && second == TypeHelper.toUnsigned((byte)216, 6);
    }

    /**
     * Runs parseJpeg and moves its results onto a new JpegImage; the exif profile slot receives
     * the state's background, which parseJpeg sets to the system profile only when ICC data was
     * found.
     */
    public static JpegImage readImageInfo(OffsetStream stream, BackgroundInfo options) {
        PngState state = parseJpeg(stream, options);
        JpegImage image = new JpegImage(state.getWidth(), state.getHeight(), state.getBitDepth(), state.getPixels());
        image.setIccProfile(state.getForeground());
        image.setExifProfile(state.getBackground());
        // Links the pixel decoder back to the image it belongs to.
        state.getPixels().setParent(image);
        image.setColorSpace(state.getColorSpace());
        image.setColorModel(state.getColorModel());
        image.setName(state.getText());
        return image;
    }

    /**
     * Reads markers from the start of the stream until SOS and returns the collected state. It
     * throws SignatureException when the SOI bytes are missing, when EOI comes first, when a
     * segment length is below 2, or when the frame type is unsupported.
     */
    public static PngState parseJpeg(OffsetStream stream, BackgroundInfo options) {
        PngState state = new PngState();
        IccProfileChunks iccChunks = new IccProfileChunks();
        // Always restarts at offset 0, so isJpeg sees the SOI bytes whatever position the caller
        // left.
        stream.seekTo(0L, 0);
        if (!isJpeg(stream)) {
            throw new SignatureException("Cannot parse file.", new ValidationException("Not a jpeg data."));
        } else {
            JpegDecoder decoder = new JpegDecoder();
            decoder.setFrame(new DecoderContext(stream));
            if (TypeHelper.isInstance(options, FrameData.class)) {
                decoder.getFrame().setFrameData(TypeHelper.cast(options, FrameData.class));
            }

            // APP2 chunks read by iccChunks land in this stream, and the frame header case later
            // checks its length.
            decoder.getFrame().setOutputStream(iccChunks.getIcc());
            // Receives the stream position just after the two SOI bytes.
            decoder.setRestartInterval(stream.getPosition());
            PngEncoder exif = null;
            JfifHeader jfif = null;
            AdobeMarker adobe = null;
            boolean jfifRead = false;
            boolean exifRead = false;
            boolean scanReached = false;
            byte[] comment = null;

            while(!scanReached) {
                // Markers come back as signed bytes, so 0xC0 reads as -64, 0xD9 as -39 and 0xFE as
                // -2.
                byte marker = decoder.getFrame().getReader().readMarker();

                int colorMode;
                FrameHeader frameHeader;
                PixelFormat pixelFormat;
                switch(marker) {
                    // SOF0, SOF1 and SOF2 frame headers
                    case -64:
                    case -63:
                    case -62:
                        int frameMarker;
                        // SOF2 keeps its own marker, while SOF0 and SOF1 are both read as SOF0.
                        if (marker == -62) {
                            frameMarker = -62;
                        } else {
                            frameMarker = -64;
                        }

                        frameHeader = FrameHeader.readFrame(decoder.getFrame().getReader(), (byte)frameMarker);
                        // A FrameData option overrides detection and its frame count picks the
                        // color mode: count 2 gives mode 4 (CMYK), and any count above 4 gives
                        // mode 1 (RGB).
                        if (TypeHelper.isInstance(options, FrameData.class)) {
                            switch(TypeHelper.cast(options, FrameData.class).getFrameCount()) {
                                case 0:
                                    colorMode = 0;
                                    break;
                                case 1:
                                    colorMode = 3;
                                    break;
                                case 2:
                                    colorMode = 4;
                                    break;
                                case 3:
                                    colorMode = 5;
                                    break;
                                case 4:
                                    colorMode = 2;
                                    break;
                                default:
                                    colorMode = 1;
                            }
                        } else {
                            // Without that option, the mode comes from the component count and
                            // from the JFIF and Adobe headers seen before this frame.
                            colorMode = resolveColorMode(frameHeader, adobe, jfif);
                        }

                        switch(colorMode) {
                            case 0:
                                pixelFormat = PixelFormat.createGrayscale();
                                break;
                            case 1:
                            case 2:
                                // Mode 2 (RGB detected from component ids) is folded into mode 1,
                                // so later code sees a single RGB value.
                                colorMode = 1;
                                pixelFormat = PixelFormat.createRgb24BppAlt();
                                break;
                            case 3:
                                pixelFormat = PixelFormat.createYCbCr();
                                break;
                            case 4:
                                pixelFormat = PixelFormat.createCmyk();
                                break;
                            case 5:
                                pixelFormat = PixelFormat.createYcck();
                                break;
                            default:
                                throw new ArgumentOutOfRangeException2();
                        }

                        state.setBitDepth(colorMode);
                        decoder.setHeight(colorMode);
                        decoder.setOutputMapper(new RawDataSettings());
                        decoder.getOutputMapper().setSourceKind(null);
                        decoder.getOutputMapper().setBitsPerSample(0);
                        decoder.getOutputMapper().setSourceDescriptor((ChannelConverter)null);
                        // Product of precision, component count and width; an 8-bit, 3-component,
                        // 640-wide frame gives 8 × 3 × 640 = 15360.
                        decoder.getOutputMapper().setHeight(TypeHelper.toUnsigned(frameHeader.getPrecision(), 6)
                                * frameHeader.getComponents().length * TypeHelper.toUnsigned(frameHeader.getTableCount(), 8));
                        decoder.getOutputMapper().setPixelFormat(pixelFormat);
                        decoder.getFrame().setColorSpace(frameHeader);
                        // Width and height are read unsigned from the frame header fields.
                        state.setWidth(TypeHelper.toUnsigned(frameHeader.getTableCount(), 8));
                        state.setHeight(TypeHelper.toUnsigned(frameHeader.getScanCount(), 8));
                        state.setPixels(new JpegImageDecoder(decoder));
                        // Only ICC chunks that came before the frame header are attached; an empty
                        // stream leaves foreground and background unset.
                        if (decoder.getFrame().getOutputStream().getLength() > 0L) {
                            // Rewound so that whoever reads the profile starts at its first byte.
                            decoder.getFrame().getOutputStream().seek(0L, 0);
                            state.setForeground(new ObjectWrapper(decoder.getFrame().getOutputStream()));
                            state.setBackground(IccProfiles.getSystemProfile());
                        }
                        break;
                    // These SOF markers (0xC3, 0xC5–0xC7, 0xC9–0xCB, 0xCD–0xCF) are rejected, and
                    // the marker value goes into the message.
                    case -61:
                    case -59:
                    case -58:
                    case -57:
                    case -55:
                    case -54:
                    case -53:
                    case -51:
                    case -50:
                    case -49:
                        throw new SignatureException(StringUtils.format("Format {0} is not supported", TypeHelper.wrapUnsigned(marker)), new NotSupportedException());
                    // EOI before any scan
                    case -39:
                        throw new SignatureException("Cannot parse file.", new ValidationException("Not enough data in stream."));
                    // SOS: header parsing ends here
                    case -38:
                        // Ends the loop without reading any SOS segment body.
                        scanReached = true;
                        break;
                    // APP0: only the first one is read as JFIF
                    case -32:
                        // Only the first APP0 is parsed; any later APP0 is skipped by its length.
                        if (!jfifRead) {
                            jfif = JfifHeader.read(decoder.getFrame().getReader());
                            jfifRead = true;
                        } else {
                            skipSegment(decoder.getFrame().getReader());
                        }
                        break;
                    // APP1: EXIF is read until one segment yields data
                    case -31:
                        try {
                            // Once an APP1 segment has yielded EXIF data, later APP1 segments are
                            // skipped.
                            if (!exifRead) {
                                exif = readExifSegment(decoder.getFrame().getReader());
                            } else {
                                skipSegment(decoder.getFrame().getReader());
                            }
                        } catch (RuntimeException ignored) {
                        } finally {
                            // Set in finally, so a null result or an exception leaves exifRead
                            // false and the next APP1 is still tried.
                            exifRead = exif != null;
                        }
                        break;
                    // APP2: ICC profile chunk
                    case -30:
                        // Chunks accumulate across APP2 segments in the stream set up before the
                        // loop.
                        iccChunks.readIccProfile(decoder.getFrame().getReader());
                        break;
                    // APP14: Adobe marker
                    case -18:
                        // A later APP14 segment replaces an earlier one.
                        adobe = AdobeMarker.readAdobe(decoder.getFrame().getReader());
                        break;
                    // APP15 segments are skipped by their length.
                    case -17:
                        skipSegment(decoder.getFrame().getReader());
                        break;
                    // COM: comment text
                    case -2:
                        // Reads the comment body byte by byte; a later COM segment replaces an
                        // earlier one, so only the last is kept, and a length of 2 gives an empty
                        // array.
                        int[] lengthHolder = new int[]{0};
                        decoder.getFrame().getReader().readUInt16(lengthHolder);
                        int commentLength = lengthHolder[0];
                        if (commentLength < 2) {
                            throw new SignatureException("Cannot parse file.", new ValidationException("Invalid segment length."));
                        }
                        commentLength -= 2;
                        comment = new byte[commentLength];

                        for(int index = 0; index < commentLength; ++index) {
                            int[] valueHolder = new int[]{0};
                            decoder.getFrame().getReader().readUInt8(valueHolder);
                            comment[index] = (byte)valueHolder[0];
                        }
                        break;
                    case -1:
                        skipSegment(decoder.getFrame().getReader());
                        break;
                    default:
                        skipSegment(decoder.getFrame().getReader());
                        break;
                }
            }

            // Both headers are passed after the loop, including as null when that segment never
            // appeared.
            state.setColorModel(jfif);
            state.setColorModel(exif);
            if (comment != null) {
                // The comment bytes are decoded as UTF-8 only when a COM segment was seen.
                state.setText(EncodingHelper.getUTF8().getString(comment, 0, comment.length));
            }

            return state;
        }
    }

    /**
     * Skips one segment using its length field, which counts itself: a value of 16 skips the 14
     * bytes after it, and values below 2 throw.
     */
    public static void skipSegment(JpegScanReader reader) {
        int[] lengthHolder = new int[]{0};
        reader.readUInt16(lengthHolder);
        if (lengthHolder[0] < 2) {
            throw new SignatureException("Cannot parse file.", new ValidationException("Invalid segment length."));
        }
        reader.skipBytes(lengthHolder[0] - 2);
    }

    /**
     * Instance entry point that delegates to the static readImageInfo.
     */
    public ImageBase readJpegImage(OffsetStream stream, BackgroundInfo options) {
        return readImageInfo(stream, options);
    }

    /**
     * Picks the color mode from the component count. One component gives 0 (grayscale). Three
     * components give 3 (YCbCr), except 1 (RGB) when there is no JFIF header and an Adobe
     * transform of 0, or 2 when there is neither header and the ids are R, G, B. Four components
     * give 4 (CMYK), or 5 (YCCK) when an Adobe marker has a nonzero transform. Any other count
     * throws.
     */
    private static int resolveColorMode(FrameHeader frame, AdobeMarker adobe, JfifHeader jfif) {
        int colorMode;

        switch (frame.getComponents().length) {
            case 1:
                colorMode = 0;
                break;
            case 3:
                // JFIF takes precedence over the Adobe marker and over the component ids.
                if (jfif != null) {
                    return 3;
                }
                if (adobe != null) {
                    return TypeHelper.toUnsigned(adobe.getTransform(), 6) == 0 ? 1 : 3;
                }
                // Component ids 'R', 'G', 'B'
                if (TypeHelper.toUnsigned(frame.getComponents()[0].getId(), 6) == 82
                        && TypeHelper.toUnsigned(frame.getComponents()[1].getId(), 6) == 71
                        && TypeHelper.toUnsigned(frame.getComponents()[2].getId(), 6) == 66) {
                    return 2;
                }
                colorMode = 3;
                break;
            case 4:
                if (adobe != null) {
                    switch (adobe.getTransform()) {
                        case 0:
                            return 4;
                        case 2:
                            return 5;
                        default:
                            return 5;
                    }
                }
                colorMode = 4;
                break;
            default:
                throw new SignatureException("Following jpeg colorspace is not supported yet.",
                        new NotSupportedException());
        }

        return colorMode;

    }

}
