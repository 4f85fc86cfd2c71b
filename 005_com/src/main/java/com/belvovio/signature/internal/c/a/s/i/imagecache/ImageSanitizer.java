/*
 * Makes image bytes usable by checking the detected format and re-encoding anything that fails the
 * check. sanitize asks isValidImage, which switches on the type code from ImageHeaderReader: codes
 * 4, 5 and 8 go to a JPEG marker walk, a PNG chunk walk or a TIFF header check. Bytes that pass
 * are returned unchanged. Anything else is decoded into a TextureBrush2 and written out again by
 * rewriteImage, and if that throws, the placeholder from CodecUtils.getNoImageBytes is used
 * instead.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.bitmap.transform.ImageHeaderReader;
import com.belvovio.signature.internal.core.base.shared.impl.imageformat.TiffHeaderReader;
import com.belvovio.signature.internal.c.a.s.i.fontrender.TextureBrush2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.core.base.shared.ms.System.StringUtils;

public class ImageSanitizer {

    /**
     * Picks the save encoding from the pixel-format code. Code 7 is saved with code 5, codes 4, 5
     * and 8 are saved with their own code, and every other code becomes a JPEG at quality 100.
     */
    public static byte[] rewriteImage(TextureBrush2 bitmap) {
        MemoryStream stream = new MemoryStream();
        int format = bitmap.getPixelFormat();

        switch (format) {
            case 7:
                bitmap.save(stream, 5);
                break;
            case 4:
            case 5:
            case 8:
                bitmap.save(stream, bitmap.getPixelFormat());
                break;
            default:
                bitmap.saveJpeg(stream, 100);
                break;
        }

        return CodecUtils.readAllBytes(stream);
    }

    public static byte[] sanitize(byte[] rawData) {
        if (!isValidImage(rawData)) {
            // Only RuntimeException is caught, so a failure to decode or re-encode yields the
            // placeholder image rather than an error.
            try {
                TextureBrush2 brush = new TextureBrush2(rawData);
                try {
                    rawData = rewriteImage(brush);
                } finally {
                    // The finally disposes the brush even when rewriteImage throws.
                    if (brush != null) {
                        brush.dispose();
                    }
                }
            } catch (RuntimeException err) {
                rawData = CodecUtils.getNoImageBytes();
            }
        }
        return rawData;
    }

    private static boolean isValidImage(byte[] rawData) {
        int imageType;
        imageType = ImageHeaderReader.detectImageType(rawData);
        switch (imageType) {
            // Any type code other than 4, 5 or 8 returns false, so those images are always
            // re-encoded.
            case 4:
                return isJpeg(rawData);
            case 5:
                return isPng(rawData);
            case 8:
                return isTiff(rawData);
            default:
                return false;
        }
    }

    // Walks the marker segments: an APPn segment found before any start-of-frame marker counts as valid.
    public static boolean isJpeg(byte[] rawData) {
        MemoryStream stream;
        stream = new MemoryStream(rawData);
        try {
            long h;
            BinaryReader reader;
            int marker;
            reader = new BinaryReader(stream);
            // Discards the first two bytes, the JPEG start-of-image marker, without checking them.
            reader.readUInt16();
            marker = reader.readUInt16();
            // The loop has no exit of its own; it ends only through one of the returns.
            while (true) {
                // Carries on while the marker lies outside 0xFFC0–0xFFCF, or is 0xFFC4 or 0xFFCC
                // inside that range. Any other marker in the range is a start-of-frame and gives
                // false.
                if ((marker & 0xFFFF & 0xFFF0) != 0xFFC0 | (marker & 0xFFFF) == 0xFFC4 | (marker & 0xFFFF) == 0xFFCC) {
                    // Accepts APP0, APP1, APP2, APP13 and APP14; other markers fall through to
                    // skip their segment.
                    switch (marker) {
                        case 0xFFE0:
                        case 0xFFE1:
                        case 0xFFE2:
                        case 0xFFED:
                        case 0xFFEE:
                            return true;
                    }
                } else {
                    return false;
                }
                // The segment length counts its own two bytes, so skipping h - 2 lands on the next
                // marker.
                h = reader.readUInt16() & 0xFFFF;
                stream.seek(h - 2, 1);
                marker = reader.readUInt16();
            }
        } finally {
            if (stream != null)
                stream.dispose();
        }

    }

    public static boolean isPng(byte[] rawData) {
        MemoryStream stream;
        boolean retValue;
        String name;
        String last;
        BinaryReader reader;
        stream = new MemoryStream(rawData);
        try {
            reader = new BinaryReader(stream);
            // Skips the 8-byte PNG signature without checking it.
            stream.setPosition(8);
            name = StringUtils.Empty;
            last = StringUtils.Empty;
            boolean first = true;
            // Reads chunks only while at least 8 bytes, a length plus a type, remain.
            while (stream.getPosition() <= stream.getLength() - 8) {
                long size = reader.readInt32();
                String chunkName = StringUtils.fromCharArray(reader.readChars(4));
                if (first) {
                    first = false;
                    name = chunkName;
                }
                last = chunkName;
                // Skips the chunk data plus its 4-byte CRC, treating the length as unsigned
                // 32-bit.
                stream.seek((size & 0xFFFFFFFFL) + 4 & 0xFFFFFFFFL, 1);
            }
            // For chunks IHDR, IDAT, IEND this is true; if the data ends after IDAT, last is IDAT
            // and the result is false.
            retValue = ("IHDR".equals(name) && "IEND".equals(last));
        } finally {
            if (stream != null)
                stream.dispose();
        }
        return retValue;
    }

    public static boolean isTiff(byte[] rawData) {
        return new TiffHeaderReader(rawData).isValid();
    }

}
