/*
 * Walks the marker segments of a JPEG stream from its start-of-image bytes up to the first
 * start-of-scan marker and collects the frame size, colour type, JFIF header, EXIF-derived tags,
 * colour profile and comment into a JpegInfo. parseJpeg builds a ReaderContext around the stream,
 * reads one marker byte at a time and dispatches on it as a signed byte, so -64 stands for 0xC0.
 * readJpegImage turns the result into an ImageOptions that the frame decoder writes its output
 * into. Segment bodies are consumed through the context's scanner, and readExif and skipSegment
 * both rely on it being placed just after the marker byte.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff;

import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.text.Encodings;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.InvalidImageException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiff.TiffIfd;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.reading.ReaderContext;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.color.ColorOptions;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.common.StreamContainer;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.common.DecodeState;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.common.DefaultSettings;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.common.FormatProvider;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.common.ImageBase;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.common.LoadOptions;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.exif.ExifData;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.exif.ExifOptions;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.util.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.options.StreamOptions;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.system.io.MemoryStream;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.jpeg.AssignmentList;
import com.belvovio.signature.internal.ext.vendor.cad.internal.imaging.core.jpeg.ComponentEntry;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.IccProfileWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.ImageOptions;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.JpegContext;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.JpegFrameDecoder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.StreamReader;

public class JpegReader {
    /**
     * Reads one APP1 segment body and returns its tags, or null when the body does not start with
     * "Exif" or cannot be decoded.
     */
    public static TiffIfd readExif(StreamReader stream) {
        int[] length0 = new int[1];
        stream.readUShort(length0);
        int length = length0[0];
        // The two-byte length counts itself, so any value under 2 is malformed.
        if (length < 2) {
            throw new ImagingException("Cannot parse file.", new InvalidImageException("Invalid segment length."));
        }
        length -= 2;
        MemoryStream data = new MemoryStream();
        // Reads until the whole payload is copied. For example, a length field of 18 gives 16
        // payload bytes; if the first read returns 10, the loop runs again for the remaining 6. It
        // throws once the source has no more data.
        for (int readedLength = length; readedLength > 0; ) {
            byte[] buf = new byte[length];
            if (stream.hasMore()) {
                int readed = stream.read(buf, readedLength);
                data.write(buf, 0, readed);
                readedLength -= readed;
            } else {
                throw new ImagingException("Cannot parse file.", new InvalidImageException("Not enough data in stream."));
            }
        }
        // Rewinds the copy and reads its first six bytes for the prefix check, which leaves the
        // stream positioned after them when it is passed to the EXIF reader.
        data.seek(0, 0);
        byte[] buf = new byte[6];
        data.read(buf, 0, buf.length);
        String exifString = Encodings.getAscii().getString(buf, 0, buf.length);
        TiffIfd tagSet = null;
        if (StringUtil.startsWith(exifString, "Exif")) {
            try {
                ExifData exif = TiffImageLoader.readExif(data);
                tagSet = TiffImageLoader.readThumbnail(exif);
                tagSet.setOptions(MathUtil.hasOption(exif, ExifOptions.class));
            } catch (RuntimeException exc) {
                // Any failure while decoding the EXIF data gives null rather than an exception, so
                // the caller can try a later APP1 segment.
                return null;
            }
        }
        return tagSet;
    }

    /**
     * Consumes two bytes from the current position and accepts only 0xFF followed by 0xD8; callers
     * must seek to the start first.
     */
    public static boolean isJpegSignature(StreamContainer stream) {
        int n1 = stream.readUnsignedByte();
        int n2 = stream.readUnsignedByte();

        return (n1 == 0xff) && (n2 == 0xd8);
    }

    public static ImageOptions readJpegImage(StreamContainer stream, LoadOptions loadOptions) {
        JpegInfo jpeg = parseJpeg(stream, loadOptions);
        ImageOptions ret = new ImageOptions(jpeg.getWidth(), jpeg.getHeight()
                , jpeg.getColorType(), jpeg.getFrame());
        ret.setExifBlock(jpeg.getExifBlock());
        ret.setXmpBlock(jpeg.getXmpBlock());
        // Links the frame decoder to the options object it is returned inside, so decoding writes
        // into that object.
        jpeg.getFrame().setOutput(ret);
        ret.setQuantizationTable(jpeg.getQuantizationTable());
        ret.setMetadata(jpeg.getMetadata());
        ret.setComment(jpeg.getComment());
        return ret;
    }

    /**
     * The loop stops at start-of-scan without reading that segment's length, so the scanner is
     * left just past the start-of-scan marker for the frame decoder.
     */
    public static JpegInfo parseJpeg(StreamContainer rawStream, LoadOptions loadOptions) {
        JpegInfo jpegInfo = new JpegInfo();
        IccProfileWriter iccProfileWriter = new IccProfileWriter();
        rawStream.seek(0, 0);
        if (!isJpegSignature(rawStream)) {
            throw new ImagingException("Cannot parse file.", new InvalidImageException("Not a jpeg data."));
        }
        ReaderContext readerContext = new ReaderContext();
        readerContext.setJpegContext(new JpegContext(rawStream));
        if (MathUtil.hasOption(loadOptions, ColorOptions.class)) {
            readerContext.getJpegContext().setColorOptions(MathUtil.getOption(loadOptions, ColorOptions.class));
        }
        // The profile writer's data is handed to the context before the loop; APP2 segments met
        // later are fed to the same writer.
        readerContext.getJpegContext().setMetadata(iccProfileWriter.getProfileData());
        readerContext.setReader(rawStream.getReader());

        TiffIfd jfifMetadata = null;
        JfifHeader jfifHeader = null;
        AssignmentList assignmentList = null;
        // metaRead, jfifRead and endRead keep only the first usable EXIF and JFIF segments and end
        // the loop.
        boolean metaRead = false;
        boolean jfifRead = false;
        boolean endRead = false;
        char[] comments = null;
        while (!endRead) {
            byte marker = readerContext.getJpegContext().getScanner().readByte();
            switch (marker) {
                // Frame header case. -62 (0xC2) is kept as the progressive frame type, and -64 and
                // -63 are both read as type 0xC0.
                case -62: // Progressive
                case -64:
                case -63:
                    byte frameType = marker == -62 ? (byte) 0xc2 : (byte) 0xc0;
                    ComponentEntry componentEntry = ComponentEntry.read(readerContext.getJpegContext().getScanner(), frameType);
                    jpegInfo.setScanHeader(componentEntry);
                    int colorType;
                    // A caller-supplied colour type is mapped as 0→0, 1→3, 2→4, 3→5 and 4→2, with
                    // anything else giving 1. Otherwise the type is inferred from the component
                    // count and the APP0 and APP14 data read so far, so such segments after the
                    // frame header do not affect it.
                    if (MathUtil.hasOption(loadOptions, ColorOptions.class)) {
                        switch (MathUtil.getOption(loadOptions, ColorOptions.class).getColorType()) {
                            case 0:
                                colorType = 0;
                                break;
                            case 1:
                                colorType = 3;
                                break;
                            case 2:
                                colorType = 4;
                                break;
                            case 3:
                                colorType = 5;
                                break;
                            case 4:
                                colorType = 2;
                                break;
                            default:
                                colorType = 1;
                                break;
                        }
                    } else {
                        colorType = resolveColorSpace(componentEntry, assignmentList, jfifHeader);
                    }

                    FormatProvider format = null;
                    switch (colorType) {
                        case 0:
                            format = FormatProvider.getGrayscale();
                            break;
                        case 1:
                        // RGB is folded into colour type 1, so the stored type never equals 2.
                        case 2: // RGB
                            format = FormatProvider.getRgb();
                            colorType = 1;
                            break;
                        case 3:
                            format = FormatProvider.getYCbCr();
                            break;
                        case 4:
                            format = FormatProvider.getCmyk();
                            break;
                        case 5:
                            format = FormatProvider.getYcck();
                            break;
                        default:
                            throw new ArgumentOutOfRangeException2();
                    }

                    jpegInfo.setColorType(colorType);
                    readerContext.setComponentCount(colorType);
                    readerContext.setState(new DecodeState());
                    // Frame state is reset before the new frame is described, so nothing from
                    // earlier state carries over.
                    readerContext.getFrameState().setTileData(null);
                    readerContext.getFrameState().setPlaneCount(0);
                    readerContext.getFrameState().setAssignment(null);
                    // Stride is precision × component count × width, each masked to unsigned; for
                    // example 8 × 3 × 100 gives 2400.
                    readerContext.getFrameState().setStride((componentEntry.getPrecision() & 0xff) * componentEntry.getEntries().length * (componentEntry.getWidth() & 0xffff));
                    readerContext.getFrameState().setFormat(format);
                    readerContext.getJpegContext().setHuffmanTables(componentEntry);
                    jpegInfo.setWidth(componentEntry.getWidth() & 0xffff);
                    jpegInfo.setHeight(componentEntry.getHeight() & 0xffff);
                    JpegFrameDecoder frame = new JpegFrameDecoder(readerContext);
                    jpegInfo.setFrame(frame);
                    // The colour-space stream is exposed only when it is non-empty, and it is
                    // rewound first so consumers read it from its start.
                    if (readerContext.getJpegContext().getColorSpace().getLength() > 0) {
                        readerContext.getJpegContext().getColorSpace().seek(0, 0);
                        jpegInfo.setExifBlock(new StreamOptions(readerContext.getJpegContext().getColorSpace()));
                        jpegInfo.setXmpBlock(DefaultSettings.createDefault());
                    }
                    break;
                // Only the first APP0 segment is parsed as a JFIF header; later ones are skipped
                // by length.
                case -32: // Application specific. Ignore apart app0 that contains jfif information.
                    if (!jfifRead) {
                        jfifHeader = JfifHeader.read(readerContext.getJpegContext().getScanner());
                        jfifRead = true;
                    } else {
                        skipSegment(readerContext.getJpegContext().getScanner());
                    }
                    break;
                // An exception from this branch is swallowed.
                case -31: // EXIF metadata.
                    try {
                        if (!metaRead) {
                            jfifMetadata = readExif(readerContext.getJpegContext().getScanner());
                        } else {
                            skipSegment(readerContext.getJpegContext().getScanner());
                        }
                    } catch (RuntimeException ex) {
                        // an unreadable EXIF segment is ignored
                    } finally {
                        // The flag is set only after a non-null result, so a failed or non-Exif
                        // APP1 segment lets the next APP1 segment be tried.
                        metaRead = (jfifMetadata != null);
                    }
                    break;
                case -30: // Application specific. Color profile.
                    iccProfileWriter.readProfile(readerContext.getJpegContext().getScanner());
                    break;
                // These frame markers are rejected with the marker's signed value in the message.
                case -51: // Progressive.
                case -49:
                case -59:
                case -57:
                case -58:
                case -55:
                case -54:
                case -53:
                case -50:
                case -61:
                    throw new NotSupportedException(StringUtil.format("Format {0} is not supported", marker));
                // A later APP14 segment replaces an earlier one, so the last one seen before the
                // frame header decides the colour type.
                case -18: // APP14 segment.
                    assignmentList = AssignmentList.read(readerContext.getJpegContext().getScanner());
                    break;
                // Reaching end-of-image before any start-of-scan marker means there is no image
                // data to decode.
                case -39: // EndOfImage
                    throw new ImagingException("Cannot parse file.", new InvalidImageException("Not enough data in stream."));
                case -38: // StartOfScan
                    endRead = true;
                    break;
                // Reads the length, then makes one readChar call for each payload byte the length
                // counts.
                case -2: // Comment
                    int[] length = new int[1];
                    readerContext.getJpegContext().getScanner().readUShort(length);
                    int lengthMeta = length[0];
                    if (lengthMeta < 2) {
                        throw new ImagingException("Cannot parse file.", new InvalidImageException("Invalid segment length."));
                    }
                    lengthMeta -= 2;
                    comments = new char[lengthMeta];
                    for (int i = 0; i < lengthMeta; i++) {
                        int[] c = new int[1];
                        readerContext.getJpegContext().getScanner().readChar(c);
                        comments[i] = (char) c[0];
                    }
                    break;
                // Markers not handled above are skipped by their length field.
                case -1: // Unused.
                default:
                    skipSegment(readerContext.getJpegContext().getScanner());
                    break;
            }
        }

        // The JFIF header, EXIF tags and comment are stored only after the loop, so each keeps
        // whichever value the rules above left last.
        jpegInfo.setQuantizationTable(jfifHeader);
        jpegInfo.setMetadata(jfifMetadata);
        jpegInfo.setComment(StringUtil.fromChars(comments));
        return jpegInfo;
    }

    /**
     * Skips a segment body; for example, a length field of 16 skips the 14 bytes after it.
     */
    public static void skipSegment(StreamReader stream) {
        int[] length0 = new int[1];
        stream.readUShort(length0);
        int length = length0[0];
        if (length < 2) {
            throw new ImagingException("Cannot parse file.", new InvalidImageException("Invalid segment length."));
        }
        stream.skip(length - 2);
    }

    /**
     * Instance entry point that delegates to the static readJpegImage.
     */
    public ImageBase readImage(StreamContainer stream, LoadOptions loadOptions) {
        return readJpegImage(stream, loadOptions);
    }

    /**
     * Infers the colour type from the frame's component count: 1 gives 0, 3 gives 1, 2 or 3, and 4
     * gives 4 or 5. Any other count throws NotSupportedException.
     */
    private static int resolveColorSpace(ComponentEntry info, AssignmentList assignmentList, JfifHeader header) {
        switch (info.getEntries().length) {
            case 1:
                return 0;
            case 3: {
                // A JFIF header takes precedence over APP14 data and the component values.
                if (header != null) {
                    return 3; // a JFIF header was read
                } else if (assignmentList != null) {
                    // An APP14 transform of 0 gives 1; any other transform gives 3.
                    return ((assignmentList.getTransform() & 0xff) == 0) ? 1 : 3;
                } else {
                    // Without JFIF or APP14 data, the type is 2 only when the three entries'
                    // values are 82, 71 and 66 in that order; otherwise it is 3.
                    byte frameType = info.getEntries()[0].getValue();
                    byte compChoice = info.getEntries()[1].getValue();
                    byte huffChoice = info.getEntries()[2].getValue();

                    if (((frameType & 0xff) == 82) && ((compChoice & 0xff) == 71) && ((huffChoice & 0xff) == 66)) {
                        return 2;
                    } else {
                        return 3;
                    }

                }
            }
            case 4:
                // With APP14 data, transform 0 gives 4 and any other transform gives 5; without
                // APP14 data the type is 4.
                if (assignmentList != null) {
                    switch (assignmentList.getTransform()) {
                        case 0:
                            return 4;
                        case 1:
                        case 2:
                            return 5;
                        default:
                            return 5;
                    }
                }
                return 4;
            default:
                break;
        }
        throw new NotSupportedException("Following jpeg colorspace is not supported yet.");
    }
}
