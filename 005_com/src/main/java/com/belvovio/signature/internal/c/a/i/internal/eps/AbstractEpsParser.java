/*
 * Reads the header comment lines of an EPS file into an EpsDocument and collects an embedded
 * Photoshop image-resource block written as hex comment lines. read resets state, rewinds the
 * stream to position 0, checks the subclass signature and then hands the stream to parseStream,
 * whose lines are expected to go through parseHeaderLine. parseHeaderLine offers each line to the
 * Photoshop handling first, where BeginPhotoshop records the expected size, single-percent lines
 * add decoded bytes to photoshopBuffer, and EndPhotoshop checks the size and extracts the
 * thumbnail. Only then does it look at the standard comment fields. The four fields below carry
 * state across calls, so an instance handles one document at a time, and each error the class
 * raises itself clears that state before throwing. buildPhotoshopLines works the other way,
 * turning a preview image into the same kind of hex comment block.
 */
package com.belvovio.signature.internal.c.a.i.internal.eps;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.c.a.i.fileformats.eps.EpsDocument;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegImage;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidDateException;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.environment.AssignmentList;
import com.belvovio.signature.internal.c.a.i.internal.environment.ByteFormatter;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableByteArray;
import com.belvovio.signature.internal.photoshop.PhotoshopImageResource;
import com.belvovio.signature.internal.photoshop.PhotoshopThumbnail;
import com.belvovio.signature.internal.c.a.i.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.text.CharBuffer2;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.text.DateFormat;
import java.text.ParseException;

import static com.belvovio.signature.internal.c.a.i.internal.environment.AssignmentList.fromDate;
import static com.belvovio.signature.internal.environment.BooleanUtil.parseRadix;
import static com.belvovio.signature.internal.environment.NumberFormatter.formatInt;
import static com.belvovio.signature.internal.environment.NumberFormatter.parseInt;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.ORDINAL;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.concat;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.cut;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.format;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.isNullOrEmpty;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.split;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.startsWith;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.substring;
import static com.belvovio.signature.internal.c.a.i.internal.environment.StringHelper.trim;
import static com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper.cast;
import static com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper.toObject;

public abstract class AbstractEpsParser {
    /**
     * Bytes decoded from the hex lines between BeginPhotoshop and EndPhotoshop; its size is
     * compared with expectedPhotoshopSize when the block ends.
     */
    private final GrowableByteArray photoshopBuffer = new GrowableByteArray();
    /**
     * Set by the first BeginPhotoshop and never cleared except by reset, so a second
     * BeginPhotoshop is rejected even after the block has closed.
     */
    private boolean inPhotoshop = false;
    /**
     * Set when EndPhotoshop is handled; afterwards hex lines are no longer collected and a second
     * EndPhotoshop is rejected.
     */
    private boolean photoshopClosed = false;
    /**
     * Byte count taken from the BeginPhotoshop line.
     */
    private int expectedPhotoshopSize = 0;

    public abstract byte[] getSignature();

    /**
     * Clears all Photoshop block state so that a new document can be parsed.
     */
    public void reset() {
        clearState();
    }

    /**
     * Compares the signature bytes with the bytes at the current position and restores that
     * position whether or not they match. When fewer bytes remain than the signature holds, it
     * returns false without reading.
     */
    public boolean matchesSignature(ByteStream stream) {
        long current = stream.getPosition();
        byte[] signature = getSignature();
        int length = signature.length;
        if (stream.getPosition() + length > stream.getLength())
            return false;
        for (int i = 0; i < length; i++) {
            // Masking turns the signed signature byte into 0..255 before comparing it with
            // readByte, so for example (byte) 0xC5 compares as 197.
            if ((signature[i] & 0xff) != stream.readByte()) {
                stream.setPosition(current);
                return false;
            }
        }
        stream.setPosition(current);
        return true;
    }

    /**
     * Returns null when the signature does not match. Parsing always starts from position 0,
     * whatever position the stream had before.
     */
    public EpsDocument read(ByteStream stream) {
        reset();

        stream.setPosition(0);

        EpsDocument result = null;

        if (matchesSignature(stream)) {
            result = parseStream(stream);
        }

        return result;
    }

    /**
     * Always returns true, so a caller looping while this returns true reads to the end of its
     * input. Each standard field is taken only from the first matching line while it is still
     * empty. A value of "(atend)" is skipped, which leaves the field empty so that a later line
     * can fill it.
     */
    public boolean parseHeaderLine(String line, EpsDocument document) {
        if (parsePhotoshopLine(line, document)) {
            return true;
        }
        if (isNullOrEmpty(document.getPostScriptVersion()) && startsWith(line, "%!")) {
            String version = trim(cut(line, "%!", ORDINAL));
            if (!isAtEnd(version)) {
                document.setPostScriptVersion(version);
            }
        } else if (isNullOrEmpty(document.getCreationDateString()) && startsWith(line, "%%CreationDate:")) {
            String creationDate = trim(cut(line, "%%CreationDate:", ORDINAL));
            if (!isAtEnd(creationDate)) {
                // The raw string is stored before parsing and is overwritten below when parsing
                // fails.
                document.setCreationDateString(creationDate);
                creationDate = cut(cut(creationDate, "(", ORDINAL), ")", ORDINAL);
                // Fallback used when the date text cannot be parsed; both the date and its string
                // then hold this minimum value.
                AssignmentList now = AssignmentList.getMinValue();
                try {
                    // DateFormat.getDateInstance() uses the default locale and the MEDIUM style,
                    // so the accepted text depends on the platform locale.
                    document.setCreationDate(fromDate(DateFormat.getDateInstance().parse(creationDate)));
                } catch (InvalidDateException | ParseException e) {
                    document.setCreationDate(now);
                    document.setCreationDateString(now.toString());
                }
            }
        } else if (isNullOrEmpty(document.getTitle()) && startsWith(line, "%%Title:")) {
            String title = trim(cut(line, "%%Title:", ORDINAL));
            if (!isAtEnd(title)) {
                document.setTitle(title);
            }
        } else if (isNullOrEmpty(document.getCreator()) && startsWith(line, "%%Creator:")) {
            String creator = trim(cut(line, "%%Creator:", ORDINAL));
            if (!isAtEnd(creator)) {
                document.setCreator(creator);
            }
        } else if (document.getPagesCount() == null && startsWith(line, "%%Pages:")) {
            String pages = trim(cut(line, "%%Pages:", ORDINAL));
            if (!isAtEnd(pages)) {
                document.setPagesCount(parseInt(pages));
            }
        } else if (document.getBoundingBoxMin().isEmpty() && document.getBoundingBoxMax().isEmpty() && startsWith(line, "%%BoundingBox:")) {
            parseBoundingBox(line, document);
        }
        return true;
    }

    protected abstract EpsDocument parseBinary(byte[] bytes);

    protected abstract EpsDocument parseStream(ByteStream stream);

    /**
     * Joins the Photoshop comment lines with "\n" and ASCII-encodes them. When the document has no
     * preview image, no lines are added.
     */
    protected byte[] encodeComments(EpsDocument document) {
        CharBuffer2 stringBuilder = new CharBuffer2();
        String[] lines = buildPhotoshopLines(document);
        for (String val : lines) {
            stringBuilder.append(val);
            stringBuilder.append("\n");
        }
        return AsciiEncoding.getInstance().getBytes(stringBuilder.toString());
    }

    /**
     * Wraps the preview image as a thumbnail resource with id 1036 (0x040C, one of the two ids
     * that applyPhotoshopResources accepts). It emits a BeginPhotoshop line with the byte count,
     * then hex data lines, then EndPhotoshop. For example, a 70-byte resource gives
     * "%BeginPhotoshop: 70" followed by data lines of 32, 32 and 6 bytes.
     */
    protected String[] buildPhotoshopLines(EpsDocument document) {
        ObjectList<String> lines = new ObjectList<String>();
        if (document.getPreviewImage() != null) {
            PhotoshopThumbnail thumbnail = new PhotoshopThumbnail(document.getPreviewImage());
            PhotoshopImageResource info = new PhotoshopImageResource((short) 1036, thumbnail.toBytes());
            byte[] data = info.toBytes();

            int length = data.length;
            lines.addItem(concat(new String[]{
                    "%BeginPhotoshop:"
                    , " "
                    , formatInt(length)}));

            String line;
            // Index of the data line currently being filled. The header line already sits at index
            // 0, so the first increment makes it 1, which is the position of the line just added.
            int unusedParameter = 0;
            // Hex dump of the resource block, 32 bytes per comment line
            for (int i = 0; i < length; i++) {
                line = ByteFormatter.format(data[i], "X2");

                // Every 32nd byte (i = 0, 32, 64, ...) starts a new "% " line; the other bytes are
                // appended to the line at unusedParameter.
                if ((i % 32) == 0) {
                    lines.addItem(concat(new String[]{"% ", line}));
                    unusedParameter++;
                } else {
                    lines.set_Item(unusedParameter, lines.get_Item(unusedParameter) + line);
                }
            }

            lines.addItem("%EndPhotoshop");
        }

        return lines.toArray(new String[0]);
    }

    /**
     * Unlike the other fields, "(atend)" here is an error. Splitting is on single spaces and empty
     * pieces are skipped, so "%%BoundingBox: 0  0 612 792" gives min (0, 0) and max (612, 792).
     */
    private void parseBoundingBox(String line, EpsDocument document) {
        String boundingBoxStr = trim(cut(line, "%%BoundingBox:", ORDINAL));
        if (isAtEnd(boundingBoxStr)) {
            reset();
            throw new InvalidValueException(concat(new String[]{
                    "BoundingBox arguments are not valid. BoundingBox line: ",
                    line}));
        }

        document.setBoundingBoxString(boundingBoxStr);

        String[] args = split(boundingBoxStr, ' ');

        String[] nonEmpty = new String[4];
        int index = 0;

        for (String arg : args) {
            if (!isNullOrEmpty(arg)) {
                nonEmpty[index++] = arg;
            }
        }

        // Fewer than four non-empty values is an error, and state is cleared before throwing.
        if (index < 4) {
            reset();
            throw new InvalidValueException(concat(new String[]{
                    "BoundingBox arguments are not valid. BoundingBox line: ",
                    line}));
        }

        document.setBoundingBoxMin(new Point2(parseInt(nonEmpty[0]), parseInt(nonEmpty[1])));
        document.setBoundingBoxMax(new Point2(parseInt(nonEmpty[2]), parseInt(nonEmpty[3])));
    }

    private boolean isAtEnd(String value) {
        // Exact, case-sensitive match with no surrounding whitespace allowed.
        return "(atend)".equals(value);
    }

    /**
     * Returns true when the line was used by the Photoshop block handling, and false to let
     * parseHeaderLine check the standard comment fields.
     */
    private boolean parsePhotoshopLine(String line, EpsDocument document) {
        if (startsWith(line, "%BeginPhotoshop:")) {
            return beginPhotoshop(line);
        }

        if (startsWith(line, "%EndPhotoshop")) {
            if (!inPhotoshop) {
                reset();
                throw new InvalidValueException("EndPhotoshop DSC comment appeared, but BeginPhotoshop hadn't");
            }
            if (photoshopClosed) {
                reset();
                throw new InvalidValueException("EndPhotoshop DSC comment appears more than once");
            }

            photoshopClosed = true;

            // A block with no hex bytes at all is rejected.
            if (photoshopBuffer == null || photoshopBuffer.getSize() == 0) {
                reset();
                throw new InvalidValueException("Begin(End)Photoshop DSC comments appeared, but Image resource block is invalid");
            } else {
                applyPhotoshopResources(document);
            }
            return true;
        }

        // Only single-percent lines count as hex data, and only while the block is open; "%%" and
        // "%!" lines inside the block still go on to the normal field parsing.
        if (inPhotoshop && !photoshopClosed && startsWith(line, "%") && !startsWith(line, "%!") && !startsWith(line, "%%")) {
            return parseHexLine(line, document);
        }

        return false;
    }

    private void clearState() {
        expectedPhotoshopSize = 0;
        inPhotoshop = false;
        photoshopClosed = false;
        photoshopBuffer.clear();
    }

    private boolean beginPhotoshop(String line) {
        // Because inPhotoshop stays set after EndPhotoshop, any second BeginPhotoshop in the same
        // document throws.
        if (inPhotoshop) {
            reset();
            throw new InvalidValueException("BeginPhotoshop DSC comment appears more than once");
        }

        String tail = trim(cut(line, "%BeginPhotoshop:", ORDINAL));
        expectedPhotoshopSize = parseInt(tail);
        // Clears bytes left from any earlier block before collecting new ones.
        photoshopBuffer.clear();
        inPhotoshop = true;
        return true;
    }

    private boolean parseHexLine(String line, EpsDocument document) {
        String hex = trim(cut(line, "%", ORDINAL));

        int len = hex.length();

        // Limits one line to 255 characters, which holds up to 127 full byte pairs; the
        // 64-character lines written by buildPhotoshopLines fit within it.
        if (len > 255) {
            reset();
            throw new ArgumentException2(concat(new String[]{"Hex string length max value is 255, actual is ", formatInt(len)}));
        }

        // Each step reads two characters as one base-16 byte.
        for (int i = 0; i < len; i += 2) {
            photoshopBuffer.appendByte(parseRadix(substring(hex, i, 2), 16));
        }

        return true;
    }

    private void applyPhotoshopResources(EpsDocument document) {
        // The byte count must match the BeginPhotoshop value exactly; 100 declared but 96
        // collected throws.
        if (photoshopBuffer.getSize() != expectedPhotoshopSize) {
            reset();
            throw new InvalidValueException(format("BeginPhotoshop metadata size argument was {0}, but actual size is {1}"
                    , new Object[]{toObject(expectedPhotoshopSize)
                    , toObject(photoshopBuffer.getSize())}));
        }

        ObjectList<PhotoshopImageResource> resources = PhotoshopImageResource.parseResources(photoshopBuffer.toArray());

        int size = resources.size();
        PhotoshopImageResource resource;
        for (int i = 0; i < size; i++) {
            resource = resources.get_Item(i);
            // Photoshop thumbnail resources
            if (resource.getResourceId() == 0x0409 || resource.getResourceId() == 0x040C) {
                PhotoshopThumbnail thumbnail = PhotoshopThumbnail.parse(resource.getData());
                document.setPhotoshopThumbnail(thumbnail);
                // The thumbnail's JPEG bytes are loaded as a raster image and cast to JpegImage.
                document.setJpegImage(cast(RasterImage.loadDefault(new MemoryStream(thumbnail.getJpegData())), JpegImage.class));
                // The comment block is encoded again from the document as updated above.
                document.setEncodedComments(encodeComments(document));
                break;
            }
        }
    }
}
