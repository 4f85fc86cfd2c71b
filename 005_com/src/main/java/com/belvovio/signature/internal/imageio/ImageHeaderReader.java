/*
 * Reads just enough of an image stream to learn its format, size, bit depth and resolution, plus
 * frame count for some GIFs and comments for JPEG and PNM, and also holds unrelated static image
 * helpers. After setInput supplies an ImageInputStream, readHeader consumes two signature bytes
 * and hands the rest of the stream to one format parser, which reads fixed-offset fields into
 * instance state that the getters expose. Any IOException becomes a false result. getDimensions
 * runs that sequence on a caller's stream and puts the stream position back. The static side holds
 * lookup tables loaded lazily from resources, a 16-bit-to-8-bit component table built in the
 * static initializer, and BufferedImage crop, copy, flip and conversion routines.
 */
package com.belvovio.signature.internal.imageio;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.IOException2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.pak.resources.ResourcesLoader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferDouble;
import java.awt.image.DataBufferFloat;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferShort;
import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.imageio.stream.ImageInputStream;

/**
 * Image header reader class.
 */
public class ImageHeaderReader {
    /**
     * Extra tags array.
     */
    public final static String extraTags[] = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * MIME types array
     */
    public final static String mimeTypes[] = {"image/jpeg", "image/gif", "image/png", "image/bmp", "image/pcx", "image/iff", "image/ras", "image/x-portable-bitmap", "image/x-portable-graymap", "image/x-portable-pixmap", "image/psd", "application/x-shockwave-flash"};
    /**
     * Indicates image width header element value.
     */
    private int width;
    /**
     * Indicates image height header element value.
     */
    private int height;
    /**
     * Indicates bits per pixel image header element value.
     */
    private int bitsPerPixel;
    /**
     * Indicates image color type header element value.
     */
    private int colorType;
    /**
     * Indicates does image has an alpha channel.
     */
    private boolean hasAlpha;
    /**
     * Indicates image type image header element value.
     */
    private int imageType;
    /**
     * Indicates image input stream.
     */
    private ImageInputStream imageInput;
    /**
     * Indicates image stream start position.
     */
    private long streamStartPosition;
    /**
     * Indicates does image read comments.
     */
    private boolean readComments;
    /**
     * Indicates an array list of comments.
     */
    private List comments;
    /**
     * Indicates that image reads extensions.
     */
    private boolean readExtensions;
    /**
     * Indicates image frame count.
     */
    private int frameCount;
    /**
     * Indicates horizontal resolution image header element value.
     */
    private int dpiX;
    /**
     * Indicates vertical resolution image header element value.
     */
    private int dpiY;
    /**
     * Indicates image bit buffer.
     */
    private int bitBuffer;
    /**
     * Indicates image bit count.
     */
    private int bitCount;
    /**
     * Indicates image argb table.
     */
    private static int[] argbTable = null;
    /**
     * Indicates image argb lookup table.
     */
    private static HashMap<Long, Integer> argbLookup = null;
    /**
     * Indicates image byte lookup table.
     */
    private static final int[] byteLookup = {};

    /**
     * Initializes a new instance of the ImageHeaderReader class.
     */
    public ImageHeaderReader() {
        // Starts at -1 so it reads as unknown unless readPngHeader sets it. readHeader resets the
        // other header fields but never colorType or hasAlpha, so on a reused instance those two
        // keep values from an earlier call.
        this.colorType = -1;
        this.streamStartPosition = 0;
        // Comments are collected by default. readExtensions is left false, so readGifHeader
        // returns right after the screen descriptor and frameCount keeps the 1 set by readHeader.
        this.readComments = true;
    }

    /**
     * Adds a comment to the comment list.
     */
    private void addComment(String commentText) {
        // The list is created only when the first comment arrives, so comments stays null rather
        // than empty when a header has none; readHeader also resets it to null.
        if (this.comments == null) {
            this.comments = new ArrayList();
        }
        this.comments.add(commentText);
    }

    /**
     * Reads data from input image stream.
     *
     * @return read header status.
     */
    public boolean readHeader() {
        // Every field below is reset to its unknown value first, so a failed or partial parse
        // shows -1 rather than numbers from a previous call. frameCount starts at 1 because only
        // the GIF reader counts frames.
        this.imageType = -1;
        this.width = -1;
        this.height = -1;
        this.bitsPerPixel = -1;
        this.frameCount = 1;
        this.dpiX = -1;
        this.dpiY = -1;
        this.comments = null;
        try {
            // Both signature bytes are consumed here, so each format reader starts two bytes into
            // the file and its buffer offsets equal file offsets minus 2. Masking with 255 turns
            // the signed byte into 0..255.
            final int sig1 = this.readByte() & 255;
            final int sig2 = this.readByte() & 255;
            if (sig1 == 71 && sig2 == 73) {
                return this.readGifHeader();
            }
            if (sig1 == 137 && sig2 == 80) {
                return this.readPngHeader();
            }
            if (sig1 == 255 && sig2 == 216) {
                return this.readJpegHeader();
            }
            if (sig1 == 66 && sig2 == 77) {
                return this.readBmpHeader();
            }
            // This test is looser than the others: any second byte from 0 to 5 selects the PCX
            // reader.
            if (sig1 == 10 && sig2 < 6) {
                return this.readPcxHeader();
            }
            if (sig1 == 70 && sig2 == 79) {
                return this.readIffHeader();
            }
            if (sig1 == 89 && sig2 == 166) {
                return this.readRasHeader();
            }
            // Second bytes 49..54 give versions 1..6 by subtracting 48, e.g. 51 gives version 3.
            if (sig1 == 80 && sig2 >= 49 && sig2 <= 54) {
                return this.readPnmHeader(sig2 - 48);
            }
            if (sig1 == 56 && sig2 == 66) {
                return this.readPsdHeader();
            }
            if (sig1 == 70 && sig2 == 87) {
                return this.readFlashHeader();
            }
            // An unmatched pair returns false after reading only those two bytes, so the stream is
            // left two bytes past where it started.
            return false;
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * Reads the bitmap (BMP) header.
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readBmpHeader() throws IOException {
        // The 44 bytes cover file offsets 2..45, so width at buffer offset 16 is file offset 18,
        // and the resolution fields at 36 and 40 are the last ones read.
        final byte buf[] = new byte[44];
        if (this.readFully(buf) != buf.length) {
            return false;
        }
        this.width = this.readIntLittleEndian(buf, 16);
        this.height = this.readIntLittleEndian(buf, 20);
        // Because readIntLittleEndian is signed, a stored value with its top bit set comes back
        // negative and is rejected here along with zero sizes.
        if (this.width < 1 || this.height < 1) {
            return false;
        }
        this.bitsPerPixel = this.readUInt16LE(buf, 26);
        // Only the six listed depths pass; a header reporting, for example, 2 or 64 bits per pixel
        // fails with false.
        if (this.bitsPerPixel != 1 && this.bitsPerPixel != 4 && this.bitsPerPixel != 8 && this.bitsPerPixel != 16 && this.bitsPerPixel != 24 && this.bitsPerPixel != 32) {
            return false;
        }
        // Resolution is stored in pixels per metre; multiplying by 0.0254 metres per inch and
        // truncating gives dpi, e.g. 3780 × 0.0254 = 96.012 → 96. A result of zero or less leaves
        // dpiX at the -1 set by readHeader.
        final int xPixelsPerMeter = this.readIntLittleEndian(buf, 36);
        final double metersPerInch = 0.0254;
        final double xDpi = xPixelsPerMeter * metersPerInch;
        final int xDpi2 = (int) xDpi;
        if (xDpi2 > 0) {
            this.setDpiX(xDpi2);
        }
        final int yPixelsPerMeter = this.readIntLittleEndian(buf, 40);
        final double yDpi = yPixelsPerMeter * metersPerInch;
        final int yDpi2 = (int) yDpi;
        if (yDpi2 > 0) {
            this.setDpiY(yDpi2);
        }
        // imageType is an index into mimeTypes, so 3 selects "image/bmp"; every reader below
        // follows the same mapping.
        this.imageType = 3;
        return true;
    }

    /**
     * Reads the Graphics Interchange Format (GIF) header.
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readGifHeader() throws IOException {
        final byte ver1[] = {};
        final byte ver2[] = {};
        // The 11 bytes hold four version bytes, width and height as little-endian 16-bit values at
        // 4 and 6, and a flags byte at 8.
        final byte buf[] = new byte[11];
        if (this.readFully(buf) != buf.length) {
            return false;
        }
        if (!this.matchBytes(buf, 0, ver1, 0, 4) && !this.matchBytes(buf, 0, ver2, 0, 4)) {
            return false;
        }
        this.imageType = 1;
        this.width = this.readUInt16LE(buf, 4);
        this.height = this.readUInt16LE(buf, 6);
        // Bits 4..6 of the flags hold depth minus one, e.g. flags 247 → 247 >> 4 = 15, 15 & 7 = 7,
        // plus 1 = 8 bits. Bit 1 sets hasAlpha.
        final int flags = buf[8] & 255;
        this.bitsPerPixel = (flags >> 4 & 7) + 1;
        this.hasAlpha = (flags & 2) != 0;
        if (!this.readExtensions) {
            return true;
        }
        // When bit 7 is set, a table of 2^(n+1) three-byte entries follows, n being the low three
        // flag bits; e.g. n = 7 skips 256 × 3 = 768 bytes.
        if ((flags & 128) != 0) {
            this.skipFully((1 << (flags & 7) + 1) * 3);
        }
        // frameCount restarts at 0 and counts one per block that starts with byte 44. The loop
        // ends only on byte 59, which returns true, on any other unknown byte, which returns
        // false, or on an exception.
        this.frameCount = 0;
        for (; ; ) {
            final int ch = this.readByte();
            switch (ch) {
                // Byte 33 is followed by a subtype byte and then a chain of sub-blocks, each led
                // by its length byte and closed by a zero length.
                case 33: {
                    final int subtype = this.readByte();
                    if (this.readComments && subtype == 254) {
                        final StringBuilder comment = new StringBuilder();
                        int blockLen;
                        for (; ; ) {
                            blockLen = this.readByte();
                            if (blockLen == -1) {
                                return false;
                            }
                            if (blockLen <= 0) {
                                break;
                            }
                            for (int j = 0; j < blockLen; ++j) {
                                final int b = this.readByte();
                                if (b == -1) {
                                    return false;
                                }
                                comment.append((char) b);
                            }
                        }
                        break;
                    }
                    // Each length byte says how many bytes to skip; a non-positive length ends the
                    // chain, and skipFully throws if the data runs out first.
                    int blockLen;
                    do {
                        blockLen = this.readByte();
                        if (blockLen > 0) {
                            this.skipFully(blockLen);
                        } else if (blockLen == -1) {
                            return false;
                        }
                    } while (blockLen > 0);
                    break;
                }
                // Byte 44 starts a frame whose 9 descriptor bytes reuse buf, with the local flags
                // at offset 8. A deeper local table raises bitsPerPixel, so the final depth is the
                // largest seen over the screen and all frames.
                case 44: {
                    if (this.readFullyAt(buf, 0, 9) != 9) {
                        return false;
                    }
                    final int locFlags = buf[8] & 255;
                    final int localPixels = (locFlags & 7) + 1;
                    if (localPixels > this.bitsPerPixel) {
                        this.bitsPerPixel = localPixels;
                    }
                    // A local table of 2^localPixels three-byte entries is skipped, e.g. 8 bits
                    // skips 768 bytes, then one more byte before the frame's sub-blocks.
                    if ((locFlags & 128) != 0) {
                        this.skipFully((1 << localPixels) * 3);
                    }
                    this.skipFully(1);
                    int blockLen;
                    do {
                        blockLen = this.readByte();
                        if (blockLen > 0) {
                            this.skipFully(blockLen);
                        } else if (blockLen == -1) {
                            return false;
                        }
                    } while (blockLen > 0);
                    ++this.frameCount;
                    break;
                }
                // Byte 59 is the only way the walk returns true once extensions are read.
                case 59: {
                    return true;
                }
                default: {
                    return false;
                }
            }
        }
    }

    /**
     * Reads the Structure for data storage in the multimedia environment (IFF) header.
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readIffHeader() throws IOException {
        final byte vre1[] = {};
        final byte buf[] = new byte[10];
        // Ten bytes follow the signature; after the marker check, the big-endian form type at
        // buffer offset 6 must equal one of the two accepted codes, or the reader returns false.
        if (this.readFullyAt(buf, 0, 10) != 10) {
            return false;
        }
        if (!this.matchBytes(buf, 0, vre1, 0, 2)) {
            return false;
        }
        final int formType = this.readIntBigEndian(buf, 6);
        if (formType == 1229734477 || formType == 1346522400) {
            // Chunks are walked as 8-byte headers: a big-endian id and length. An odd length is
            // rounded up to even, e.g. 13 → 14, before the chunk is skipped. Since readFullyAt
            // throws instead of returning fewer bytes, the loop leaves only by return or by
            // EOFException.
            while (this.readFullyAt(buf, 0, 8) == 8) {
                final int chunkId = this.readIntBigEndian(buf, 0);
                int chunkLen = this.readIntBigEndian(buf, 4);
                if ((chunkLen & 1) == 1) {
                    ++chunkLen;
                }
                // Only the chunk with this id is parsed: its first 9 bytes give big-endian width
                // and height at 0 and 2 and the depth byte at 8. The result is true only for
                // positive sizes and a depth of 1..32.
                if (chunkId == 1112361028) {
                    if (this.readFullyAt(buf, 0, 9) != 9) {
                        return false;
                    }
                    this.imageType = 5;
                    this.width = this.readUInt16BE(buf, 0);
                    this.height = this.readUInt16BE(buf, 2);
                    this.bitsPerPixel = (buf[8] & 255);
                    return this.width > 0 && this.height > 0 && this.bitsPerPixel > 0 && this.bitsPerPixel < 33;
                }
                this.skipFully(chunkLen);
            }
            return false;
        }
        return false;
    }

    /**
     * Reads the Joint Photographic Experts Group (JPEG) header from image stream.
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readJpegHeader() throws IOException {
        final byte jfi[] = {};
        final byte buf[] = new byte[12];
        final boolean done = false;
        // Each pass reads a 4-byte segment header: a 16-bit code and a 16-bit length. The length
        // counts its own two bytes but not the code. The loop leaves only by return or by
        // EOFException at the end of the stream.
        while (this.readFullyAt(buf, 0, 4) == 4) {
            final int code = this.readUInt16BE(buf, 0);
            int len = this.readUInt16BE(buf, 2);
            // A code whose high byte is not 255 means the stream is not at a segment boundary, so
            // parsing stops with false.
            if ((code & 65280) != 65280) {
                return false;
            }
            // For this segment 12 payload bytes are read; with the 2 length bytes already counted,
            // len - 14 bytes remain to skip, and a len below 14 cannot hold them so it is
            // rejected.
            if (code == 65504) {
                if (len < 14) {
                    return false;
                }
                if (this.readFullyAt(buf, 0, 12) != 12) {
                    return false;
                }
                if (this.matchBytes(jfi, 0, buf, 0, 5)) {
                    // Units byte 1 gives dots per inch, used as is; units byte 2 gives dots per
                    // centimetre, scaled by 2.54 and truncated, e.g. 118 → 299.72 → 299. Other
                    // units leave dpi at -1.
                    if (buf[7] == 1) {
                        this.setDpiX(this.readUInt16BE(buf, 8));
                        this.setDpiY(this.readUInt16BE(buf, 10));
                    } else if (buf[7] == 2) {
                        final int dpiX = this.readUInt16BE(buf, 8);
                        final int dpiY = this.readUInt16BE(buf, 10);
                        final float cm2Inch = 2.54f;
                        this.setDpiX((int) (dpiX * cm2Inch));
                        this.setDpiY((int) (dpiY * cm2Inch));
                    }
                }
                this.skipFully(len - 14);
            } else if (this.readComments && len > 2 && code == 65534) {
                // The length includes its own two bytes, so len -= 2 leaves the text size, e.g. 20
                // → 18 bytes. ISO-8859-1 maps each byte to exactly one char, and the text is
                // trimmed before it is stored.
                final byte cbuf[] = new byte[len -= 2];
                if (this.readFullyAt(cbuf, 0, len) != len) {
                    return false;
                }
                this.addComment(new String(cbuf, "iso-8859-1").trim());
            } else if (code < 65472 || code > 65487 || code == 65476 || code == 65480) {
                this.skipFully(len - 2);
            } else {
                // Frame header payload: precision at 0, height at 1, width at 3, component count
                // at 5. Height comes before width here, so swapping the offsets would swap the
                // dimensions.
                if (this.readFullyAt(buf, 0, 6) != 6) {
                    return false;
                }
                this.imageType = 0;
                // Depth is precision × components, e.g. 8 × 3 = 24 for a three-component image, or
                // 8 × 1 = 8 for one component.
                this.bitsPerPixel = (buf[0] & 255) * (buf[5] & 255);
                // hasAlpha is set from the segment code alone, true for exactly these four codes
                // and false for the others.
                this.hasAlpha = (code == 65474 || code == 65478 || code == 65482 || code == 65486);
                this.width = this.readUInt16BE(buf, 3);
                this.height = this.readUInt16BE(buf, 1);
                return true;
            }
        }
        return done;
    }

    /**
     * Reads the PCX (PC Paintbrush, originally from ZSoft) header.
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readPcxHeader() throws IOException {
        // The 64 bytes start at file offset 2: buf[0] must be 1, buf[1] feeds the depth, the four
        // 16-bit little-endian bounds sit at 2..9, resolution at 10, and the plane count at 63.
        final byte buf[] = new byte[64];
        if (this.readFully(buf) != buf.length) {
            return false;
        }
        if (buf[0] != 1) {
            return false;
        }
        final int x1 = this.readUInt16LE(buf, 2);
        final int y1 = this.readUInt16LE(buf, 4);
        final int x2 = this.readUInt16LE(buf, 6);
        final int y2 = this.readUInt16LE(buf, 8);
        // readUInt16LE never returns a negative value, so what this test really checks is that
        // each pair of bounds is in order.
        if (x1 < 0 || x2 < x1 || y1 < 0 || y2 < y1) {
            return false;
        }
        // Bounds are inclusive, so x1 = 0 and x2 = 99 give a width of 100.
        this.width = x2 - x1 + 1;
        this.height = y2 - y1 + 1;
        final byte encoding = buf[1];
        final byte planes = buf[63];
        // One plane with depth 1, 2, 4 or 8 uses that depth directly; three planes of 8 bits
        // become 24 bits per pixel; any other combination is rejected.
        if (planes == 1 && (encoding == 1 || encoding == 2 || encoding == 4 || encoding == 8)) {
            this.bitsPerPixel = encoding;
        } else {
            if (planes != 3 || encoding != 8) {
                return false;
            }
            this.bitsPerPixel = 24;
        }
        this.setDpiX(this.readUInt16LE(buf, 10));
        this.setDpiY(this.readUInt16LE(buf, 10));
        this.imageType = 4;
        return true;
    }

    /**
     * Reads the Portable Network Graphics (PNG) header.
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readPngHeader() throws IOException {
        final byte mrk[] = {};
        // The 27 bytes cover file offsets 2..28: six marker bytes, big-endian width and height at
        // 14 and 18, bit depth at 22, colour type at 23, and the byte at 26 that sets hasAlpha.
        final byte buf[] = new byte[27];
        if (this.readFully(buf) != buf.length) {
            return false;
        }
        if (!this.matchBytes(buf, 0, mrk, 0, 6)) {
            return false;
        }
        this.imageType = 2;
        // Width and height are not range-checked, so a value with its top bit set comes back
        // negative while the method still returns true.
        this.width = this.readIntBigEndian(buf, 14);
        this.height = this.readIntBigEndian(buf, 18);
        this.bitsPerPixel = (buf[22] & 255);
        this.colorType = (buf[23] & 255);
        // Colour types 2 and 6 triple the per-sample depth, e.g. 8 → 24; every other type keeps
        // the sample depth unchanged.
        if (this.colorType == 2 || this.colorType == 6) {
            this.bitsPerPixel *= 3;
        }
        this.hasAlpha = ((buf[26] & 255) != 0);
        return true;
    }

    /**
     * Reads the Portable Anymap (PNM) header.
     *
     * @param version the version of PNM file.
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readPnmHeader(final int version) throws IOException {
        if (version < 1 || version > 6) {
            return false;
        }
        // Versions 1..6 fold onto three types with (version - 1) % 3: versions 1 and 4 → 7, 2 and
        // 5 → 8, 3 and 6 → 9, which are the mimeTypes indices for bitmap, graymap and pixmap.
        final int magicTypes[] = {7, 8, 9};
        this.imageType = magicTypes[(version - 1) % 3];
        boolean foundDimensions = false;
        // Lines come in a fixed order: any number of '#' comment lines, then the dimensions line,
        // then, except for type 7, a maximum-value line. Blank lines are skipped. Running out of
        // input throws EOFException, which readHeader turns into false.
        for (; ; ) {
            String line = this.readLine();
            if (line != null) {
                line = line.trim();
            }
            if (line == null || line.length() < 1) {
                continue;
            }
            if (line.charAt(0) == '#') {
                if (this.readComments && line.length() > 1) {
                    this.addComment(line.substring(1));
                }
            } else if (!foundDimensions) {
                // Width is the text before the first space and height the text after the last
                // space, so "640 480" gives 640 × 480 and a line with no space fails. Tabs are not
                // treated as separators.
                int index = line.indexOf(32);
                if (index == -1) {
                    return false;
                }
                final String widthStr = line.substring(0, index);
                index = line.lastIndexOf(32);
                if (index == -1) {
                    return false;
                }
                final String heightStr = line.substring(index + 1);
                try {
                    this.width = Integer.parseInt(widthStr);
                    this.height = Integer.parseInt(heightStr);
                } catch (final NumberFormatException e) {
                    return false;
                }
                if (this.width < 1 || this.height < 1) {
                    return false;
                }
                // Type 7 always has 1 bit per pixel and no maximum-value line, so parsing ends
                // right after the dimensions.
                if (this.imageType == 7) {
                    this.bitsPerPixel = 1;
                    break;
                }
                foundDimensions = true;
            } else {
                int value;
                try {
                    value = Integer.parseInt(line);
                } catch (final NumberFormatException e) {
                    return false;
                }
                if (value < 0) {
                    return false;
                }
                // bitsPerPixel becomes the smallest n with value < 2^n: 255 → 8, 256 → 9, 0 or 1 →
                // 1. A value of 2^25 or more leaves it at -1, and the check below then fails.
                for (int i = 0; i < 25; ++i) {
                    if (value < 1 << i + 1) {
                        this.bitsPerPixel = i + 1;
                        break;
                    }
                }
                if (this.bitsPerPixel < 1) {
                    return false;
                }
                // Pixmaps carry three samples per pixel, so 8 bits per sample becomes 24.
                if (this.imageType == 9) {
                    this.bitsPerPixel *= 3;
                }
                return true;
            }
        }
        // Reached only through the break taken for type 7, which has no maximum-value line.
        return true;
    }

    /**
     * Reads the Adobe Photoshop (PSD) header.
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readPsdHeader() throws IOException {
        final byte mrk[] = {};
        // The 24 bytes start at file offset 2: two marker bytes, then big-endian channel count at
        // 10, height at 12, width at 16 and depth at 20.
        final byte buf[] = new byte[24];
        if (this.readFully(buf) != buf.length) {
            return false;
        }
        if (!this.matchBytes(buf, 0, mrk, 0, 2)) {
            return false;
        }
        this.imageType = 10;
        this.width = this.readIntBigEndian(buf, 16);
        this.height = this.readIntBigEndian(buf, 12);
        // Depth is channels × bits per channel, e.g. 3 × 8 = 24; a result above 64, or a zero or
        // negative size, makes the method return false.
        this.bitsPerPixel = this.readUInt16BE(buf, 10) * this.readUInt16BE(buf, 20);
        return this.width > 0 && this.height > 0 && this.bitsPerPixel > 0 && this.bitsPerPixel <= 64;
    }

    /**
     * Reads the Sun Raster (RAS) header
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readRasHeader() throws IOException {
        final byte mrk[] = {};
        // The 14 bytes start at file offset 2: two marker bytes, then width, height and depth as
        // big-endian ints at 2, 6 and 10. The depth must be 1..24.
        final byte buf[] = new byte[14];
        if (this.readFully(buf) != buf.length) {
            return false;
        }
        if (!this.matchBytes(buf, 0, mrk, 0, 2)) {
            return false;
        }
        this.imageType = 6;
        this.width = this.readIntBigEndian(buf, 2);
        this.height = this.readIntBigEndian(buf, 6);
        this.bitsPerPixel = this.readIntBigEndian(buf, 10);
        return this.width > 0 && this.height > 0 && this.bitsPerPixel > 0 && this.bitsPerPixel <= 24;
    }

    /**
     * Reads the SWF (Small Web Format) movies ("animations") header
     *
     * @return status os this operation.
     * @throws IOException the IOException class.
     */
    private boolean readFlashHeader() throws IOException {
        // Six header bytes are skipped before the bit-packed rectangle. The rectangle opens with a
        // 5-bit field giving nbits, then four signed values each nbits wide.
        final byte swfTag[] = new byte[6];
        final int ddpi = 20;
        if (this.readFully(swfTag) != swfTag.length) {
            return false;
        }
        this.imageType = 11;
        final int nbits = (int) this.readBits(5);
        // xMin and yMin are read only to move the bit cursor past them; their values are not used.
        final int xMin = this.readSignedBits(nbits);
        final int xMax = this.readSignedBits(nbits);
        final int yMin = this.readSignedBits(nbits);
        final int yMax = this.readSignedBits(nbits);
        // Size is the maximum divided by 20, e.g. xMax = 11000 → width 550; both dpi values are 20
        // × 72 / 20 = 72.
        this.width = xMax / ddpi;
        this.height = yMax / ddpi;
        this.setDpiX(ddpi * 72 / 20);
        this.setDpiY(ddpi * 72 / 20);
        return this.width > 0 && this.height > 0;
    }

    /**
     * Peeks at the first 64 bytes of a RandomAccessStream. It returns true for an int of 1 at
     * offset 0 with EMF_SIG at offset 40, or for a short at offset 0 that is 1..8 or equals
     * WMF_SIG. The stream is always sought back to offset 0, not to where it was. A read or seek
     * exception returns false. Bytes past a short read stay zero.
     */
    public static boolean isRecognized(final RandomAccessStream input) {
        final byte abytes[] = new byte[64];
        try {
            input.read(abytes, 0, abytes.length);
            input.seek(0L, 0);
        } catch (final Exception e) {
            return false;
        }
        if (LittleEndianUtil.readInt32(abytes, 0) == 1) {
            if (LittleEndianUtil.readInt32(abytes, 40) == EMF_SIG) {
                return true;
            }
        }
        final short shortValue = LittleEndianUtil.readInt16(abytes, 0);
        return shortValue > 0 && shortValue <= 8 || shortValue == WMF_SIG;
    }

    /**
     * Compares tagLength bytes pair by pair and stops at the first difference. No bounds are
     * checked, so both arrays must hold tagLength bytes past their offsets.
     */
    private boolean matchBytes(final byte[] buf, int bufOffset, final byte[] tag, int tagOffset, int tagLength) {
        while (tagLength-- > 0) {
            if (buf[bufOffset++] != tag[tagOffset++]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Bytes 00 00 01 00 give 256. The result is signed, so a first byte of 128 or more gives a
     * negative int.
     */
    private int readIntBigEndian(final byte[] buf, final int offset) {
        final int w1 = (buf[offset + 0] & 255) << 24;
        final int w2 = (buf[offset + 1] & 255) << 16;
        final int w3 = (buf[offset + 2] & 255) << 8;
        final int w4 = buf[offset + 3] & 255;
        return w1 | w2 | w3 | w4;
    }

    /**
     * The same bytes read the other way round: 00 01 00 00 at offset 0 gives 256, and a fourth
     * byte of 128 or more gives a negative int.
     */
    private int readIntLittleEndian(final byte[] buf, final int offset) {
        final int w1 = (buf[offset + 3] & 255) << 24;
        final int w2 = (buf[offset + 2] & 255) << 16;
        final int w3 = (buf[offset + 1] & 255) << 8;
        final int w4 = buf[offset + 0] & 255;
        return w1 | w2 | w3 | w4;
    }

    /**
     * Returns -1 when the last readHeader found no usable resolution, or when readHeader has not
     * been called yet; the default 0 applies before any call.
     */
    public int getDpiX() {
        return this.dpiX;
    }

    public int getDpiY() {
        return this.dpiY;
    }

    /**
     * Bytes 01 02 give 258; the result is always 0..65535 because both bytes are masked.
     */
    private int readUInt16BE(final byte[] buf, final int offset) {
        final int msb = (buf[offset] & 255) << 8;
        final int lsb = buf[offset + 1] & 255;
        return msb | lsb;
    }

    /**
     * Bytes 01 02 give 513, the reverse of readUInt16BE; the result is always 0..65535.
     */
    private int readUInt16LE(final byte[] buf, final int offset) {
        final int lsb = buf[offset] & 255;
        final int msb = (buf[offset + 1] & 255) << 8;
        return msb | lsb;
    }

    /**
     * Returns a signed value in -128..127; callers mask with 255 where they need 0..255. At the
     * end of input ImageInputStream throws EOFException.
     */
    private int readByte() throws IOException {
        return this.imageInput.readByte();
    }

    /**
     * ImageInputStream.readFully either fills buf or throws EOFException, so the value returned is
     * always buf.length.
     */
    private int readFully(final byte[] buf) throws IOException {
        this.imageInput.readFully(buf);
        return buf.length;
    }

    /**
     * As with readFully, the result is always len; a short stream throws EOFException instead of
     * returning fewer bytes.
     */
    private int readFullyAt(final byte[] buf, final int off, final int len) throws IOException {
        this.imageInput.readFully(buf, off, len);
        return len;
    }

    private String readLine() throws IOException {
        return this.readLineInto(new StringBuilder());
    }

    /**
     * Collects bytes up to but not including byte 10, widening each byte to a char without charset
     * decoding. A carriage return before the line feed stays in the text until the caller trims
     * it.
     */
    private String readLineInto(final StringBuilder buf) throws IOException {
        boolean done;
        do {
            final int ch = this.readByte();
            done = (ch == -1 || ch == 10);
            if (!done) {
                buf.append((char) ch);
            }
        } while (!done);
        return buf.toString();
    }

    /**
     * Reads n bits, most significant first. bitBuffer holds the unread low bitCount bits of the
     * current byte; while more bits are needed, earlier chunks shift left by the bits still to
     * come and whole bytes are pulled in. The last chunk takes the top bits of the final byte, and
     * the leftovers stay for the next call, e.g. reading 5 then 3 bits uses exactly one byte.
     */
    private long readBits(final int n) throws IOException {
        if (n == 0) {
            return 0L;
        }
        int bitsLeft = n;
        long ret = 0L;
        if (this.bitCount == 0) {
            this.bitBuffer = this.imageInput.readByte();
            this.bitCount = 8;
        }
        int result;
        while ((result = bitsLeft - this.bitCount) > 0) {
            ret |= this.bitBuffer << result;
            bitsLeft -= this.bitCount;
            this.bitBuffer = this.imageInput.readByte();
            this.bitCount = 8;
        }
        ret |= this.bitBuffer >> -result;
        this.bitCount -= bitsLeft;
        this.bitBuffer &= 255 >> 8 - this.bitCount;
        return ret;
    }

    /**
     * Sign-extends when bit n-1 is set: n = 4 with raw value 14 becomes 14 | -16 = -2, while raw 6
     * stays 6.
     */
    private int readSignedBits(final int n) throws IOException {
        long ret = this.readBits(n);
        if ((ret & 1L << n - 1) != 0L) {
            ret |= -1L << n;
        }
        return (int) ret;
    }

    /**
     * Must be called before readHeader, which reads through imageInput. An IOException from
     * getStreamPosition is rethrown as IOException2, which is unchecked because setInput declares
     * no exceptions.
     */
    public void setInput(final ImageInputStream imageInput) {
        this.imageInput = imageInput;
        try {
            this.streamStartPosition = this.imageInput.getStreamPosition();
        } catch (final IOException e) {
            throw new IOException2("I/O error occurred", e);
        }
    }

    private void setDpiY(final int dpiY) {
        this.dpiY = dpiY;
    }

    private void setDpiX(final int dpiX) {
        this.dpiX = dpiX;
    }

    /**
     * skipBytes may skip fewer bytes than asked, so it loops until n reaches zero. A call that
     * makes no progress throws EOFException. A zero or negative n skips nothing.
     */
    private void skipFully(int n) throws IOException {
        while (n > 0) {
            final long amount = this.imageInput.skipBytes(n);
            if (amount <= 0L) {
                throw new EOFException();
            }
            n -= (int) amount;
        }
    }

    /**
     * Saves the caller's bit offset and position, rereads from the flushed position, and restores
     * both afterwards. The result is {dpiY, dpiX}, with Y first, and either value can be -1 when
     * the header has no resolution. Any failure gives an empty array.
     */
    public static float[] getDimensions(final ImageInputStream input) {
        float[] result;
        try {
            final int currentBitOffset = input.getBitOffset();
            final long currentPos = input.getStreamPosition();
            input.setBitOffset(0);
            input.seek(input.getFlushedPosition());
            final ImageHeaderReader headerReader = new ImageHeaderReader();
            headerReader.setInput(input);
            if (headerReader.readHeader()) {
                result = new float[]{headerReader.getDpiY(), headerReader.getDpiX()};
            } else {
                result = new float[0];
            }
            input.setBitOffset(currentBitOffset);
            input.seek(currentPos);
        } catch (final IOException ioe) {
            result = new float[0];
        }
        return result;
    }

    /**
     * Loaded on first call and kept in a static field. Each entry is one 16-bit value, so a
     * 512-byte resource gives 256 entries.
     */
    public static int[] getArgbTable() {
        if (ImageHeaderReader.argbTable == null) {
            final RandomAccessStream stream = ResourcesLoader.loadResource("System.Drawing.Imaging", "");
            ImageHeaderReader.argbTable = new int[(int) (stream.getLength() / 2L)];
            final BinaryReader argbReader = new BinaryReader(stream);
            for (int i = 0; i < ImageHeaderReader.argbTable.length; ++i) {
                ImageHeaderReader.argbTable[i] = argbReader.readInt16();
            }
            argbReader.close();
        }
        return ImageHeaderReader.argbTable;
    }

    /**
     * Each record is 6 bytes, a 4-byte unsigned key and a 2-byte unsigned value, so a 600-byte
     * resource gives 100 entries. A repeated key keeps the later value.
     */
    private static HashMap<Long, Integer> getArgbLookup() {
        if (ImageHeaderReader.argbLookup == null) {
            final RandomAccessStream stream = ResourcesLoader.loadResource("System.Drawing.Imaging", "");
            final int size = (int) (stream.getLength() / 6L);
            ImageHeaderReader.argbLookup = new HashMap<Long, Integer>(size);
            final BinaryReader argbReader = new BinaryReader(stream);
            for (int i = 0; i < size; ++i) {
                final long key = argbReader.readUInt32();
                final int value = argbReader.readUInt16();
                ImageHeaderReader.argbLookup.put(key, value);
            }
            argbReader.close();
        }
        return ImageHeaderReader.argbLookup;
    }

    /**
     * Throws IllegalStateException when the key is not in the table; it never returns a default.
     */
    public static int lookupArgb(final long bytes64PArgb) {
        final Integer argb = getArgbLookup().get(bytes64PArgb);
        if (argb == null) {
            throw new IllegalStateException("Unknown 64PArgb bytes");
        }
        return argb;
    }

    /**
     * Masking with 255 maps signed bytes onto 0..255, e.g. (byte) -1 reads index 255.
     */
    public static int lookupByteValue(final byte index) {
        return ImageHeaderReader.byteLookup[index & 255];
    }

    /**
     * Inputs 0..8192 go through componentLookup, e.g. 10 → 4 and 3 → 1. Inputs 8193..32767 give
     * -1, which is 255 as an unsigned byte. Anything larger gives 0, and a negative input throws.
     */
    public static byte componentTo8Bit(final int ccitt16bit) {
        if (ccitt16bit < 0) {
            throw new IllegalArgumentException("colorComponent16bit must be not negative");
        }
        if (ccitt16bit <= 8192) {
            return (byte) ImageHeaderReader.componentLookup[ccitt16bit];
        }
        if (ccitt16bit <= Short.MAX_VALUE) {
            return -1;
        }
        return 0;
    }

    /**
     * getSubimage shares pixel data with im, so the region is copied into a new compatible raster
     * to make the result independent. A full-image request with a standard buffer takes the faster
     * array copy instead.
     */
    public static BufferedImage cropImage(final BufferedImage im, final int startX, final int startY, final int width, final int height) {
        if (isFullImage(im, startX, startY, width, height)) {
            return copyImage(im);
        }
        final BufferedImage croppedImage = im.getSubimage(startX, startY, width, height);
        final WritableRaster srcRaster = croppedImage.getRaster();
        final WritableRaster newRaster = srcRaster.createCompatibleWritableRaster();
        newRaster.setDataElements(0, 0, srcRaster);
        return new BufferedImage(croppedImage.getColorModel(), newRaster, croppedImage.getColorModel().isAlphaPremultiplied(), null);
    }

    /**
     * Requires a primitive buffer as well as full bounds, because copyBuffer handles only those
     * types.
     */
    private static boolean isFullImage(final BufferedImage im, final int startX, final int startY, final int width, final int height) {
        return startX == 0 && startY == 0 && width == im.getWidth() && height == im.getHeight() && hasStandardBuffer(im);
    }

    private static boolean hasStandardBuffer(final BufferedImage img) {
        return isPrimitiveBuffer(img.getRaster().getDataBuffer());
    }

    private static boolean isPrimitiveBuffer(final DataBuffer buffer) {
        return buffer instanceof DataBufferByte || buffer instanceof DataBufferShort || buffer instanceof DataBufferUShort || buffer instanceof DataBufferInt || buffer instanceof DataBufferFloat || buffer instanceof DataBufferDouble;
    }

    /**
     * createCompatibleWritableRaster gives a raster of the same size and buffer type, which lets
     * copyBuffer cast the target to the source's class.
     */
    private static BufferedImage copyImage(final BufferedImage src) {
        final WritableRaster srcRaster = src.getRaster();
        final WritableRaster newRaster = srcRaster.createCompatibleWritableRaster();
        copyBuffer(srcRaster.getDataBuffer(), newRaster.getDataBuffer());
        return new BufferedImage(src.getColorModel(), newRaster, src.getColorModel().isAlphaPremultiplied(), null);
    }

    /**
     * Each branch copies the source's primary data array in one System.arraycopy. Any buffer type
     * not listed throws ArgumentOutOfRangeException2.
     */
    private static void copyBuffer(final DataBuffer from, final DataBuffer to) {
        if (from instanceof DataBufferByte) {
            final DataBufferByte fromCast = (DataBufferByte) from;
            final DataBufferByte toCast = (DataBufferByte) to;
            System.arraycopy(fromCast.getData(), 0, toCast.getData(), 0, fromCast.getData().length);
        } else if (from instanceof DataBufferShort) {
            final DataBufferShort fromCast2 = (DataBufferShort) from;
            final DataBufferShort toCast2 = (DataBufferShort) to;
            System.arraycopy(fromCast2.getData(), 0, toCast2.getData(), 0, fromCast2.getData().length);
        } else if (from instanceof DataBufferUShort) {
            final DataBufferUShort fromCast3 = (DataBufferUShort) from;
            final DataBufferUShort toCast3 = (DataBufferUShort) to;
            System.arraycopy(fromCast3.getData(), 0, toCast3.getData(), 0, fromCast3.getData().length);
        } else if (from instanceof DataBufferInt) {
            final DataBufferInt fromCast4 = (DataBufferInt) from;
            final DataBufferInt toCast4 = (DataBufferInt) to;
            System.arraycopy(fromCast4.getData(), 0, toCast4.getData(), 0, fromCast4.getData().length);
        } else if (from instanceof DataBufferFloat) {
            final DataBufferFloat fromCast5 = (DataBufferFloat) from;
            final DataBufferFloat toCast5 = (DataBufferFloat) to;
            System.arraycopy(fromCast5.getData(), 0, toCast5.getData(), 0, fromCast5.getData().length);
        } else {
            if (!(from instanceof DataBufferDouble)) {
                throw new ArgumentOutOfRangeException2("Unexpected type of DataBuffer: " + from.getClass().getName());
            }
            final DataBufferDouble fromCast6 = (DataBufferDouble) from;
            final DataBufferDouble toCast6 = (DataBufferDouble) to;
            System.arraycopy(fromCast6.getData(), 0, toCast6.getData(), 0, fromCast6.getData().length);
        }
    }

    /**
     * Row i of the result takes source row height - 1 - i, e.g. with height 4, row 0 ← 3 and row 1
     * ← 2. The line array is reused across rows to avoid a new allocation per row.
     */
    public static BufferedImage flipVertically(final BufferedImage image) {
        final WritableRaster raster = image.getRaster();
        final WritableRaster flippedRaster = raster.createCompatibleWritableRaster();
        final BufferedImage flippedImage = new BufferedImage(image.getColorModel(), flippedRaster, image.isAlphaPremultiplied(), null);
        final int width = image.getWidth();
        final int height = image.getHeight();
        Object line = null;
        for (int i = 0; i < height; ++i) {
            line = raster.getDataElements(0, height - i - 1, width, 1, line);
            flippedRaster.setDataElements(0, i, width, 1, line);
        }
        return flippedImage;
    }

    /**
     * Type 2 is BufferedImage.TYPE_INT_ARGB; pixels are converted through copyPixels.
     */
    public static BufferedImage toArgb(final BufferedImage source) {
        final BufferedImage newImage = new BufferedImage(source.getWidth(), source.getHeight(), 2);
        copyPixels(source, newImage);
        return newImage;
    }

    /**
     * Type 6 is BufferedImage.TYPE_4BYTE_ABGR; pixels are converted through copyPixels.
     */
    public static BufferedImage toAbgr(final BufferedImage source) {
        final BufferedImage newImage = new BufferedImage(source.getWidth(), source.getHeight(), 6);
        copyPixels(source, newImage);
        return newImage;
    }

    /**
     * getRGB converts to default ARGB ints and setRGB converts back to dst's model. The whole
     * image sits in one int array, e.g. 1000 × 1000 needs 4 MB, and dst must be at least src's
     * size.
     */
    public static void copyPixels(final BufferedImage src, final BufferedImage dst) {
        final int width = src.getWidth();
        final int height = src.getHeight();
        final int[] pixels = src.getRGB(0, 0, width, height, null, 0, width);
        dst.setRGB(0, 0, width, height, pixels, 0, width);
    }

    /**
     * Returns true off Windows, false for any of the listed Windows flags, and true for any other
     * Windows version.
     */
    public static boolean isEnvironmentAllowed() {
        if (!com.belvovio.signature.internal.system.util.SystemProperties.isWindows) {
            return true;
        }
        if (com.belvovio.signature.internal.system.util.SystemProperties.isWindows95 || com.belvovio.signature.internal.system.util.SystemProperties.isWindows98 || com.belvovio.signature.internal.system.util.SystemProperties.isWindowsMe || com.belvovio.signature.internal.system.util.SystemProperties.isWindowsCe || com.belvovio.signature.internal.system.util.SystemProperties.isWindowsNt || com.belvovio.signature.internal.system.util.SystemProperties.isWindowsXp || com.belvovio.signature.internal.system.util.SystemProperties.isWindowsVista || com.belvovio.signature.internal.system.util.SystemProperties.isWindows2000 || com.belvovio.signature.internal.system.util.SystemProperties.isWindows2003 || com.belvovio.signature.internal.system.util.SystemProperties.isWindowsServer2008) {
            return false;
        }
        return true;
    }

    /**
     * Reads from the current position in 10240-byte blocks until read returns -1, then wraps the
     * bytes in a MemoryStream. The whole rest of the stream is held in memory.
     */
    public static RandomAccessStream readStreamToBytes(final ImageInputStream input) throws IOException {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final byte[] block = new byte[10240];
        int nRead = 0;
        while ((nRead = input.read(block)) >= 0) {
            buffer.write(block, 0, nRead);
        }
        buffer.close();
        return new MemoryStream(buffer.toByteArray());
    }

    static {
        (ImageHeaderReader.linearToCodeMap = new TreeMap<Integer, Integer>()).put(0, 0);
        // Keys rise from 0 to 8192 and values from 0 to 255, one entry per 8-bit code; key 0 must
        // stay present because the loop below reads index i - 1 only when a key is missing.
        ImageHeaderReader.linearToCodeMap.put(2, 1);
        ImageHeaderReader.linearToCodeMap.put(5, 2);
        ImageHeaderReader.linearToCodeMap.put(7, 3);
        ImageHeaderReader.linearToCodeMap.put(10, 4);
        ImageHeaderReader.linearToCodeMap.put(12, 5);
        ImageHeaderReader.linearToCodeMap.put(15, 6);
        ImageHeaderReader.linearToCodeMap.put(17, 7);
        ImageHeaderReader.linearToCodeMap.put(20, 8);
        ImageHeaderReader.linearToCodeMap.put(22, 9);
        ImageHeaderReader.linearToCodeMap.put(25, 10);
        ImageHeaderReader.linearToCodeMap.put(27, 11);
        ImageHeaderReader.linearToCodeMap.put(30, 12);
        ImageHeaderReader.linearToCodeMap.put(33, 13);
        ImageHeaderReader.linearToCodeMap.put(36, 14);
        ImageHeaderReader.linearToCodeMap.put(39, 15);
        ImageHeaderReader.linearToCodeMap.put(42, 16);
        ImageHeaderReader.linearToCodeMap.put(46, 17);
        ImageHeaderReader.linearToCodeMap.put(50, 18);
        ImageHeaderReader.linearToCodeMap.put(53, 19);
        ImageHeaderReader.linearToCodeMap.put(57, 20);
        ImageHeaderReader.linearToCodeMap.put(61, 21);
        ImageHeaderReader.linearToCodeMap.put(66, 22);
        ImageHeaderReader.linearToCodeMap.put(70, 23);
        ImageHeaderReader.linearToCodeMap.put(75, 24);
        ImageHeaderReader.linearToCodeMap.put(80, 25);
        ImageHeaderReader.linearToCodeMap.put(85, 26);
        ImageHeaderReader.linearToCodeMap.put(90, 27);
        ImageHeaderReader.linearToCodeMap.put(95, 28);
        ImageHeaderReader.linearToCodeMap.put(101, 29);
        ImageHeaderReader.linearToCodeMap.put(106, 30);
        ImageHeaderReader.linearToCodeMap.put(112, 31);
        ImageHeaderReader.linearToCodeMap.put(118, 32);
        ImageHeaderReader.linearToCodeMap.put(125, 33);
        ImageHeaderReader.linearToCodeMap.put(131, 34);
        ImageHeaderReader.linearToCodeMap.put(138, 35);
        ImageHeaderReader.linearToCodeMap.put(145, 36);
        ImageHeaderReader.linearToCodeMap.put(152, 37);
        ImageHeaderReader.linearToCodeMap.put(159, 38);
        ImageHeaderReader.linearToCodeMap.put(166, 39);
        ImageHeaderReader.linearToCodeMap.put(174, 40);
        ImageHeaderReader.linearToCodeMap.put(182, 41);
        ImageHeaderReader.linearToCodeMap.put(190, 42);
        ImageHeaderReader.linearToCodeMap.put(198, 43);
        ImageHeaderReader.linearToCodeMap.put(206, 44);
        ImageHeaderReader.linearToCodeMap.put(215, 45);
        ImageHeaderReader.linearToCodeMap.put(224, 46);
        ImageHeaderReader.linearToCodeMap.put(233, 47);
        ImageHeaderReader.linearToCodeMap.put(242, 48);
        ImageHeaderReader.linearToCodeMap.put(252, 49);
        ImageHeaderReader.linearToCodeMap.put(261, 50);
        ImageHeaderReader.linearToCodeMap.put(271, 51);
        ImageHeaderReader.linearToCodeMap.put(281, 52);
        ImageHeaderReader.linearToCodeMap.put(292, 53);
        ImageHeaderReader.linearToCodeMap.put(302, 54);
        ImageHeaderReader.linearToCodeMap.put(313, 55);
        ImageHeaderReader.linearToCodeMap.put(324, 56);
        ImageHeaderReader.linearToCodeMap.put(335, 57);
        ImageHeaderReader.linearToCodeMap.put(347, 58);
        ImageHeaderReader.linearToCodeMap.put(358, 59);
        ImageHeaderReader.linearToCodeMap.put(370, 60);
        ImageHeaderReader.linearToCodeMap.put(382, 61);
        ImageHeaderReader.linearToCodeMap.put(395, 62);
        ImageHeaderReader.linearToCodeMap.put(407, 63);
        ImageHeaderReader.linearToCodeMap.put(420, 64);
        ImageHeaderReader.linearToCodeMap.put(433, 65);
        ImageHeaderReader.linearToCodeMap.put(446, 66);
        ImageHeaderReader.linearToCodeMap.put(460, 67);
        ImageHeaderReader.linearToCodeMap.put(474, 68);
        ImageHeaderReader.linearToCodeMap.put(488, 69);
        ImageHeaderReader.linearToCodeMap.put(502, 70);
        ImageHeaderReader.linearToCodeMap.put(516, 71);
        ImageHeaderReader.linearToCodeMap.put(531, 72);
        ImageHeaderReader.linearToCodeMap.put(546, 73);
        ImageHeaderReader.linearToCodeMap.put(561, 74);
        ImageHeaderReader.linearToCodeMap.put(576, 75);
        ImageHeaderReader.linearToCodeMap.put(592, 76);
        ImageHeaderReader.linearToCodeMap.put(608, 77);
        ImageHeaderReader.linearToCodeMap.put(624, 78);
        ImageHeaderReader.linearToCodeMap.put(641, 79);
        ImageHeaderReader.linearToCodeMap.put(657, 80);
        ImageHeaderReader.linearToCodeMap.put(674, 81);
        ImageHeaderReader.linearToCodeMap.put(691, 82);
        ImageHeaderReader.linearToCodeMap.put(709, 83);
        ImageHeaderReader.linearToCodeMap.put(726, 84);
        ImageHeaderReader.linearToCodeMap.put(744, 85);
        ImageHeaderReader.linearToCodeMap.put(762, 86);
        ImageHeaderReader.linearToCodeMap.put(781, 87);
        ImageHeaderReader.linearToCodeMap.put(799, 88);
        ImageHeaderReader.linearToCodeMap.put(818, 89);
        ImageHeaderReader.linearToCodeMap.put(838, 90);
        ImageHeaderReader.linearToCodeMap.put(857, 91);
        ImageHeaderReader.linearToCodeMap.put(877, 92);
        ImageHeaderReader.linearToCodeMap.put(897, 93);
        ImageHeaderReader.linearToCodeMap.put(917, 94);
        ImageHeaderReader.linearToCodeMap.put(937, 95);
        ImageHeaderReader.linearToCodeMap.put(958, 96);
        ImageHeaderReader.linearToCodeMap.put(979, 97);
        ImageHeaderReader.linearToCodeMap.put(1001, 98);
        ImageHeaderReader.linearToCodeMap.put(1022, 99);
        ImageHeaderReader.linearToCodeMap.put(1044, 100);
        ImageHeaderReader.linearToCodeMap.put(1066, 101);
        ImageHeaderReader.linearToCodeMap.put(1088, 102);
        ImageHeaderReader.linearToCodeMap.put(1111, 103);
        ImageHeaderReader.linearToCodeMap.put(1134, 104);
        ImageHeaderReader.linearToCodeMap.put(1157, 105);
        ImageHeaderReader.linearToCodeMap.put(1181, 106);
        ImageHeaderReader.linearToCodeMap.put(1204, 107);
        ImageHeaderReader.linearToCodeMap.put(1228, 108);
        ImageHeaderReader.linearToCodeMap.put(1253, 109);
        ImageHeaderReader.linearToCodeMap.put(1277, 110);
        ImageHeaderReader.linearToCodeMap.put(1302, 111);
        ImageHeaderReader.linearToCodeMap.put(1327, 112);
        ImageHeaderReader.linearToCodeMap.put(1353, 113);
        ImageHeaderReader.linearToCodeMap.put(1378, 114);
        ImageHeaderReader.linearToCodeMap.put(1404, 115);
        ImageHeaderReader.linearToCodeMap.put(1431, 116);
        ImageHeaderReader.linearToCodeMap.put(1457, 117);
        ImageHeaderReader.linearToCodeMap.put(1484, 118);
        ImageHeaderReader.linearToCodeMap.put(1511, 119);
        ImageHeaderReader.linearToCodeMap.put(1539, 120);
        ImageHeaderReader.linearToCodeMap.put(1566, 121);
        ImageHeaderReader.linearToCodeMap.put(1594, 122);
        ImageHeaderReader.linearToCodeMap.put(1623, 123);
        ImageHeaderReader.linearToCodeMap.put(1651, 124);
        ImageHeaderReader.linearToCodeMap.put(1680, 125);
        ImageHeaderReader.linearToCodeMap.put(1709, 126);
        ImageHeaderReader.linearToCodeMap.put(1739, 127);
        ImageHeaderReader.linearToCodeMap.put(1768, 128);
        ImageHeaderReader.linearToCodeMap.put(1798, 129);
        ImageHeaderReader.linearToCodeMap.put(1829, 130);
        ImageHeaderReader.linearToCodeMap.put(1859, 131);
        ImageHeaderReader.linearToCodeMap.put(1890, 132);
        ImageHeaderReader.linearToCodeMap.put(1921, 133);
        ImageHeaderReader.linearToCodeMap.put(1953, 134);
        ImageHeaderReader.linearToCodeMap.put(1985, 135);
        ImageHeaderReader.linearToCodeMap.put(2017, 136);
        ImageHeaderReader.linearToCodeMap.put(2049, 137);
        ImageHeaderReader.linearToCodeMap.put(2082, 138);
        ImageHeaderReader.linearToCodeMap.put(2115, 139);
        ImageHeaderReader.linearToCodeMap.put(2148, 140);
        ImageHeaderReader.linearToCodeMap.put(2182, 141);
        ImageHeaderReader.linearToCodeMap.put(2216, 142);
        ImageHeaderReader.linearToCodeMap.put(2250, 143);
        ImageHeaderReader.linearToCodeMap.put(2285, 144);
        ImageHeaderReader.linearToCodeMap.put(2320, 145);
        ImageHeaderReader.linearToCodeMap.put(2355, 146);
        ImageHeaderReader.linearToCodeMap.put(2390, 147);
        ImageHeaderReader.linearToCodeMap.put(2426, 148);
        ImageHeaderReader.linearToCodeMap.put(2462, 149);
        ImageHeaderReader.linearToCodeMap.put(2498, 150);
        ImageHeaderReader.linearToCodeMap.put(2535, 151);
        ImageHeaderReader.linearToCodeMap.put(2572, 152);
        ImageHeaderReader.linearToCodeMap.put(2610, 153);
        ImageHeaderReader.linearToCodeMap.put(2647, 154);
        ImageHeaderReader.linearToCodeMap.put(2685, 155);
        ImageHeaderReader.linearToCodeMap.put(2723, 156);
        ImageHeaderReader.linearToCodeMap.put(2762, 157);
        ImageHeaderReader.linearToCodeMap.put(2801, 158);
        ImageHeaderReader.linearToCodeMap.put(2840, 159);
        ImageHeaderReader.linearToCodeMap.put(2880, 160);
        ImageHeaderReader.linearToCodeMap.put(2920, 161);
        ImageHeaderReader.linearToCodeMap.put(2960, 162);
        ImageHeaderReader.linearToCodeMap.put(3000, 163);
        ImageHeaderReader.linearToCodeMap.put(3041, 164);
        ImageHeaderReader.linearToCodeMap.put(3082, 165);
        ImageHeaderReader.linearToCodeMap.put(3124, 166);
        ImageHeaderReader.linearToCodeMap.put(3166, 167);
        ImageHeaderReader.linearToCodeMap.put(3208, 168);
        ImageHeaderReader.linearToCodeMap.put(3250, 169);
        ImageHeaderReader.linearToCodeMap.put(3293, 170);
        ImageHeaderReader.linearToCodeMap.put(3336, 171);
        ImageHeaderReader.linearToCodeMap.put(3380, 172);
        ImageHeaderReader.linearToCodeMap.put(3423, 173);
        ImageHeaderReader.linearToCodeMap.put(3467, 174);
        ImageHeaderReader.linearToCodeMap.put(3512, 175);
        ImageHeaderReader.linearToCodeMap.put(3557, 176);
        ImageHeaderReader.linearToCodeMap.put(3602, 177);
        ImageHeaderReader.linearToCodeMap.put(3647, 178);
        ImageHeaderReader.linearToCodeMap.put(3693, 179);
        ImageHeaderReader.linearToCodeMap.put(3739, 180);
        ImageHeaderReader.linearToCodeMap.put(3785, 181);
        ImageHeaderReader.linearToCodeMap.put(3832, 182);
        ImageHeaderReader.linearToCodeMap.put(3879, 183);
        ImageHeaderReader.linearToCodeMap.put(3927, 184);
        ImageHeaderReader.linearToCodeMap.put(3974, 185);
        ImageHeaderReader.linearToCodeMap.put(4022, 186);
        ImageHeaderReader.linearToCodeMap.put(4071, 187);
        ImageHeaderReader.linearToCodeMap.put(4120, 188);
        ImageHeaderReader.linearToCodeMap.put(4169, 189);
        ImageHeaderReader.linearToCodeMap.put(4218, 190);
        ImageHeaderReader.linearToCodeMap.put(4268, 191);
        ImageHeaderReader.linearToCodeMap.put(4318, 192);
        ImageHeaderReader.linearToCodeMap.put(4369, 193);
        ImageHeaderReader.linearToCodeMap.put(4419, 194);
        ImageHeaderReader.linearToCodeMap.put(4471, 195);
        ImageHeaderReader.linearToCodeMap.put(4522, 196);
        ImageHeaderReader.linearToCodeMap.put(4574, 197);
        ImageHeaderReader.linearToCodeMap.put(4626, 198);
        ImageHeaderReader.linearToCodeMap.put(4679, 199);
        ImageHeaderReader.linearToCodeMap.put(4732, 200);
        ImageHeaderReader.linearToCodeMap.put(4785, 201);
        ImageHeaderReader.linearToCodeMap.put(4838, 202);
        ImageHeaderReader.linearToCodeMap.put(4892, 203);
        ImageHeaderReader.linearToCodeMap.put(4947, 204);
        ImageHeaderReader.linearToCodeMap.put(5001, 205);
        ImageHeaderReader.linearToCodeMap.put(5056, 206);
        ImageHeaderReader.linearToCodeMap.put(5111, 207);
        ImageHeaderReader.linearToCodeMap.put(5167, 208);
        ImageHeaderReader.linearToCodeMap.put(5223, 209);
        ImageHeaderReader.linearToCodeMap.put(5280, 210);
        ImageHeaderReader.linearToCodeMap.put(5336, 211);
        ImageHeaderReader.linearToCodeMap.put(5393, 212);
        ImageHeaderReader.linearToCodeMap.put(5451, 213);
        ImageHeaderReader.linearToCodeMap.put(5509, 214);
        ImageHeaderReader.linearToCodeMap.put(5567, 215);
        ImageHeaderReader.linearToCodeMap.put(5625, 216);
        ImageHeaderReader.linearToCodeMap.put(5684, 217);
        ImageHeaderReader.linearToCodeMap.put(5743, 218);
        ImageHeaderReader.linearToCodeMap.put(5803, 219);
        ImageHeaderReader.linearToCodeMap.put(5863, 220);
        ImageHeaderReader.linearToCodeMap.put(5923, 221);
        ImageHeaderReader.linearToCodeMap.put(5984, 222);
        ImageHeaderReader.linearToCodeMap.put(6045, 223);
        ImageHeaderReader.linearToCodeMap.put(6106, 224);
        ImageHeaderReader.linearToCodeMap.put(6168, 225);
        ImageHeaderReader.linearToCodeMap.put(6230, 226);
        ImageHeaderReader.linearToCodeMap.put(6293, 227);
        ImageHeaderReader.linearToCodeMap.put(6356, 228);
        ImageHeaderReader.linearToCodeMap.put(6419, 229);
        ImageHeaderReader.linearToCodeMap.put(6482, 230);
        ImageHeaderReader.linearToCodeMap.put(6546, 231);
        ImageHeaderReader.linearToCodeMap.put(6611, 232);
        ImageHeaderReader.linearToCodeMap.put(6675, 233);
        ImageHeaderReader.linearToCodeMap.put(6740, 234);
        ImageHeaderReader.linearToCodeMap.put(6806, 235);
        ImageHeaderReader.linearToCodeMap.put(6871, 236);
        ImageHeaderReader.linearToCodeMap.put(6938, 237);
        ImageHeaderReader.linearToCodeMap.put(7004, 238);
        ImageHeaderReader.linearToCodeMap.put(7071, 239);
        ImageHeaderReader.linearToCodeMap.put(7138, 240);
        ImageHeaderReader.linearToCodeMap.put(7206, 241);
        ImageHeaderReader.linearToCodeMap.put(7274, 242);
        ImageHeaderReader.linearToCodeMap.put(7342, 243);
        ImageHeaderReader.linearToCodeMap.put(7411, 244);
        ImageHeaderReader.linearToCodeMap.put(7480, 245);
        ImageHeaderReader.linearToCodeMap.put(7550, 246);
        ImageHeaderReader.linearToCodeMap.put(7619, 247);
        ImageHeaderReader.linearToCodeMap.put(7690, 248);
        ImageHeaderReader.linearToCodeMap.put(7760, 249);
        ImageHeaderReader.linearToCodeMap.put(7831, 250);
        ImageHeaderReader.linearToCodeMap.put(7903, 251);
        ImageHeaderReader.linearToCodeMap.put(7974, 252);
        ImageHeaderReader.linearToCodeMap.put(8047, 253);
        ImageHeaderReader.linearToCodeMap.put(8119, 254);
        ImageHeaderReader.linearToCodeMap.put(8192, 255);
        // Expands the sparse map into 8193 entries, one per input 0..8192: each index without its
        // own key copies the one before. So each entry holds the code of the largest key at or
        // below it, e.g. indices 2..4 → 1 and 8191 → 254.
        ImageHeaderReader.componentLookup = new int[8193];
        for (int i = 0; i < ImageHeaderReader.componentLookup.length; ++i) {
            final Integer cmp = ImageHeaderReader.linearToCodeMap.get(i);
            if (cmp != null) {
                ImageHeaderReader.componentLookup[i] = cmp;
            } else {
                ImageHeaderReader.componentLookup[i] = ImageHeaderReader.componentLookup[i - 1];
            }
        }
    }

    /**
     * Both values are compile-time constants, so isRecognized can use them even though they are
     * declared after the static block.
     */
    private static final int EMF_SIG = 1179469088;
    private static final short WMF_SIG = -12841;
    /**
     * Has no initializer. Static initializers run in text order, so one added here would run after
     * the static block above and replace the table it filled.
     */
    static SortedMap<Integer, Integer> linearToCodeMap;
    /**
     * Same rule as linearToCodeMap: the static block assigns it, and an initializer on this line
     * would overwrite that table.
     */
    private static int[] componentLookup;
}
