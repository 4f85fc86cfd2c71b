/*
 * Handles the binary EPS container, whose header holds offsets and lengths for a PostScript, a WMF
 * and a TIFF section plus a 16-bit checksum. parseStream loads the whole stream into memory and
 * passes it to parseBinary. parseBinary checks the header, copies each section, and parses the
 * PostScript text with parseLines, which sends each line through the inherited parseHeaderLine. It
 * then stores a PostScript text rebuilt from the parsed fields by toPostScriptString, together
 * with the raw WMF and TIFF bytes.
 */
package com.belvovio.signature.internal.c.a.i.internal.eps;

import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsDocument;
import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsTextDocument;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.c.a.i.internal.io.StringLineReader;
import com.belvovio.signature.internal.c.a.i.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.text.CharBuffer2;
import com.belvovio.signature.internal.system.io.ByteStream;

import static com.belvovio.signature.internal.environment.ByteConverter.readUnsignedInt;
import static com.belvovio.signature.internal.environment.ByteConverter.readUnsignedShort;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.concat;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.format;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.isNullOrEmpty;
import static com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper.toObject;
import static java.lang.System.arraycopy;

public class BinaryEpsParser extends AbstractEpsParser {
    /**
     * Compared by matchesSignature with the first four bytes, since read moves the stream to
     * position 0 first.
     */
    public static final byte[] signature = new byte[]{(byte) 0xC5, (byte) 0xD0, (byte) 0xD3, (byte) 0xC6};

    @Override
    public byte[] getSignature() {
        return signature;
    }

    /**
     * Sends each line to parseHeaderLine until the input ends. It returns null when no "%!"
     * version line was found, and parseBinary takes that as no document. The reader is disposed in
     * finally, so it is also disposed when parsing throws.
     */
    public EpsTextDocument parseLines(String epsString, EpsTextDocument document) {
        StringLineReader reader = new StringLineReader(epsString);

        String line;

        try {
            while ((line = reader.readLine()) != null && parseHeaderLine(line, document)) {
            }

            return isNullOrEmpty(document.getPostScriptVersion()) ? null : document;
        } finally {
            reader.dispose();
        }
    }

    /**
     * Writes only the fields that are set, followed by a fixed run of structural comments. The
     * bounding box text is rebuilt from the two corners and replaces any stored string; for
     * example, min (0, 0) and max (612, 792) give "0 0 612 792".
     */
    public String toPostScriptString(EpsTextDocument document) {
        if (document == null) {
            reset();
            throw new ArgumentNullException2("Can't get PostScript string from null EPS binary object");
        }

        CharBuffer2 ps = new CharBuffer2();

        if (!isNullOrEmpty(document.getPostScriptVersion()))
            ps.append(concat(new String[]{"%!", document.getPostScriptVersion()}));

        if (!isNullOrEmpty(document.getTitle()))
            ps.append(concat(new String[]{"%%Title:", " ", document.getTitle()}));

        if (!isNullOrEmpty(document.getCreator()))
            ps.append(concat(new String[]{"%%Creator:", " ", document.getCreator()}));

        if (!isNullOrEmpty(document.getCreationDateString()))
            ps.append(concat(new String[]{"%%CreationDate:", " ", document.getCreationDateString()}));

        if (document.getBoundingBoxMax() != null && document.getBoundingBoxMin() != null) {
            document.setBoundingBoxString(format("{0} {1} {2} {3}"
                    , new Object[]{toObject(document.getBoundingBoxMin().getX())
                    , toObject(document.getBoundingBoxMin().getY())
                    , toObject(document.getBoundingBoxMax().getX())
                    , toObject(document.getBoundingBoxMax().getY())}));
            ps.append(concat(new String[]{"%%BoundingBox:", " ", document.getBoundingBoxString()}));
        }

        if (document.getPagesCount() != null)
            ps.append(concat(new Object[]{"%%Pages:", " ", toObject(document.getPagesCount())}));

        {
            ps.append("%%EndComments");
            ps.append("%%BeginProlog");
            ps.append("%%EndProlog");
            ps.append("%%BeginSetup");
            ps.append("%%EndSetup");
        }

        if (document.getPageNumber() != null)
            ps.append(concat(new Object[]{"%%Page:", " ", toObject(document.getPageNumber())}));

        return ps.toString();
    }

    @Override
    protected EpsDocument parseBinary(byte[] bytes) {
        reset();

        EpsTextDocument document;

        long psOffset = readPsOffset(bytes);

        // The PostScript section must start at or after byte 32, the end of the header; masking
        // keeps each 32-bit field unsigned.
        if ((psOffset & 0xFFFFFFFFL) < 32L)
            throw new InvalidValueException("EPS Binary PostScript offset is less than header size");

        long psLength = readPsLength(bytes);

        // Each section must lie within the array. For example, with 1000 bytes, offset 32 and
        // length 968 passes, while length 969 throws.
        if (bytes.length < ((psOffset & 0xFFFFFFFFL) + (psLength & 0xFFFFFFFFL)))
            throw new InvalidValueException("EPS Binary byte array size is less than needed for passed PostScript section size and offset");

        long wmfOffset = readWmfOffset(bytes);
        long wmfLength = readWmfLength(bytes);

        if (bytes.length < ((wmfOffset & 0xFFFFFFFFL) + (wmfLength & 0xFFFFFFFFL)))
            throw new InvalidValueException("EPS Binary byte array size is less than needed for passed WMF section size and offset");

        long tiffOffset = readTiffOffset(bytes);
        long tiffLength = readTiffLength(bytes);

        if (bytes.length < ((tiffOffset & 0xFFFFFFFFL) + (tiffLength & 0xFFFFFFFFL)))
            throw new InvalidValueException("EPS Binary byte array size is less than needed for passed TIFF section size and offset");

        int checksumCalc = computeChecksum(bytes);
        int checksum = readChecksum(bytes);

        // A stored checksum of 0xFFFF or 0x0000 is accepted without comparison; any other value
        // must equal the computed one.
        if ((checksum & 0xFFFF) != (checksumCalc & 0xFFFF)
                && (checksum & 0xFFFF) != 0xFFFF
                && (checksum & 0xFFFF) != 0x0000)
            throw new InvalidValueException("EPS Binary header checksum is invalid");

        // These int casts cannot overflow, because each length has already been checked to fit
        // inside bytes.length.
        byte[] psSection = new byte[(int) (psLength & 0xFFFFFFFFL)];
        byte[] wmfSection = new byte[(int) (wmfLength & 0xFFFFFFFFL)];
        byte[] tiffSection = new byte[(int) (tiffLength & 0xFFFFFFFFL)];

        if ((psLength & 0xFFFFFFFFL) > 0) {
            arraycopy(bytes, BooleanUtil.toInt(psOffset), psSection, 0, BooleanUtil.toInt(psLength));
            // The PostScript section is decoded as ASCII and parsed into a fresh document.
            document = parseLines(AsciiEncoding.getInstance().getString(psSection, 0, psSection.length), EpsTextDocument.create(false));

            if (document == null) {
                return null;
            }
            document.normalize();
        } else {
            document = null;
        }

        // A zero-length section is not copied and stays an empty array.
        if ((wmfLength & 0xFFFFFFFFL) > 0)
            arraycopy(bytes, BooleanUtil.toInt(wmfOffset), wmfSection, 0, BooleanUtil.toInt(wmfLength));

        if ((tiffLength & 0xFFFFFFFFL) > 0)
            arraycopy(bytes, BooleanUtil.toInt(tiffOffset), tiffSection, 0, BooleanUtil.toInt(tiffLength));

        if (document == null) {
            document = EpsTextDocument.create(true);
        }

        // The stored PostScript is the text rebuilt from the parsed fields, not the original
        // section bytes.
        document.setData(toPostScriptString(document), wmfSection, tiffSection);

        return document;
    }

    @Override
    protected EpsDocument parseStream(ByteStream stream) {
        // The whole stream is read into one array from its current position, which read has
        // already set to 0.
        byte[] bytes = new byte[(int) stream.getLength()];
        stream.read(bytes, 0, bytes.length);
        return parseBinary(bytes);
    }

    private long readPsOffset(byte[] bytes) {
        return readUnsignedInt(bytes, 0x04);
    }

    private long readPsLength(byte[] bytes) {
        return readUnsignedInt(bytes, 0x08);
    }

    private long readWmfOffset(byte[] bytes) {
        return readUnsignedInt(bytes, 0x0C);
    }

    private long readWmfLength(byte[] bytes) {
        return readUnsignedInt(bytes, 0x10);
    }

    private long readTiffOffset(byte[] bytes) {
        return readUnsignedInt(bytes, 0x14);
    }

    private long readTiffLength(byte[] bytes) {
        return readUnsignedInt(bytes, 0x18);
    }

    private int readChecksum(byte[] bytes) {
        return readUnsignedShort(bytes, 0x1C);
    }

    // XOR of the 16-bit words at header offsets 0 to 26
    private int computeChecksum(byte[] bytes) {
        int offset;
        int checksum = 0;
        // Covers fourteen words, bytes 0 through 27.
        for (offset = 0; offset < 0x1C; offset += 2) {
            // The checksum stored at 0x1C is not included, so the result can be compared with it
            // directly. For example, words 0x0001 and 0x0003 XOR to 0x0002.
            checksum = (checksum & 0xFFFF) ^ (readUnsignedShort(bytes, offset) & 0xFFFF);
            checksum = checksum & 0xFFFF;
        }
        return checksum;
    }
}
