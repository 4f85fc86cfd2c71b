/*
 * Rebuilds padded glyph outline data and its offset table from three packed streams: a glyph
 * stream of counts, coordinates and component records, a stream of push values, and a stream of
 * instruction bytes. compile first calls readGlyphs, which decodes every glyph by advancing the
 * three readers together and then requires each stream to be used up exactly. It then picks 16- or
 * 32-bit offsets from the total padded size and serializes each glyph padded to four bytes. It
 * writes one offset per glyph plus an end offset, and folds bounds, instruction lengths and side
 * bearings from HmtxTable into a GlyphTable.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.common.ByteListConverter;
import com.belvovio.signature.internal.thirdparty.lib.core.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.thirdparty.lib.core.impl.types.TypeHelper;
import com.belvovio.signature.internal.thirdparty.lib.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.lib.core.ms.System.ArrayCopy;
import com.belvovio.signature.internal.thirdparty.lib.core.ms.System.ObjectExtensions;
import com.belvovio.signature.internal.thirdparty.lib.core.ms.System.SystemArray;

public class GlyphTableBuilder
{
    /**
     * Cursors shared by every read method; each call moves them forward, so glyphs and their
     * pushes and instructions must be read in stream order.
     */
    private BigEndianReader glyphReader;
    private BigEndianReader pushReader;
    private BigEndianReader instructionReader;

    /**
     * Raw arrays kept beside the readers: readCompositeGlyph copies spans out of glyphData and
     * decodePushes peeks at pushData without moving the cursor.
     */
    private byte[] glyphData;
    private byte[] pushData;
    private byte[] instructionData;

    public GlyphTableBuilder(byte[] glyphData, byte[] pushData, byte[] instructionData)
    {
        this.glyphData = glyphData;
        this.pushData = pushData;
        this.instructionData = instructionData;

        glyphReader = new BigEndianReader(glyphData);
        pushReader = new BigEndianReader(pushData);
        instructionReader = new BigEndianReader(instructionData);
    }

    /**
     * glyphCount must match the glyph stream and be at least one, since buildTable seeds its
     * totals from glyph 0. Short offsets hold half the byte offset in 16 bits, so long offsets are
     * chosen once the padded total halved exceeds 0xFFFF: a total of 131070 bytes stays short
     * (65535), while 131072 needs long (65536).
     */
    public final GlyphTable compile(int glyphCount, HmtxTable mtx)
    {
        GlyphBase[] glyphs = readGlyphs(glyphCount);

        long loca = 0;
        boolean needLong = false;

        for (int i = 0; i < glyphCount; i++)
        {
            // Testing before adding lets the loop stop as soon as the limit is passed; the check
            // after the loop covers the sum that includes the last glyph.
            if (loca / 2 > 0xFFFF)
            {
                needLong = true;
                break;
            }
            // Rounds each size up to a multiple of four, as serializeGlyphs pads it: 13 becomes
            // 16, 16 stays 16 and 0 stays 0.
            loca += (glyphs[i].getSize() + 4 - 1) & ~3;
        }
        if (loca / 2 > 0xFFFF)
            needLong = true;

        return buildTable(glyphs, needLong, mtx);
    }

    /**
     * Glyph 0 seeds every bound and metric, then the loop widens them with each later glyph,
     * reading side bearing and advance width for the same index from mtx.
     */
    private GlyphTable buildTable(GlyphBase[] glyphs, boolean needLong, HmtxTable mtx)
    {
        GlyphBase zeroGlyph = glyphs[0];
        GlyphTable table = new GlyphTable();
        table.glyphBytes = serializeGlyphs(glyphs);
        table.longOffsets = needLong;
        table.locaBytes = buildLocaTable(needLong, glyphs);
        table.xMax = zeroGlyph.xMax;
        table.yMax = zeroGlyph.yMax;
        table.xMin = zeroGlyph.xMin;
        table.yMin = zeroGlyph.yMin;
        table.maxInstructionLength = (zeroGlyph.instructions.length) & 0xFFFF;
        CompositeGlyph compGlyf = TypeHelper.safeCast(zeroGlyph, CompositeGlyph.class);
        if (compGlyf != null)
            table.componentCount = compGlyf.componentCount;

        // Right side bearing is advance minus left bearing minus ink width, and the extent is left
        // bearing plus ink width; for advance 600, lsb 50, xMin 50 and xMax 500 this gives rsb 100
        // and extent 500.
        short lsb = mtx.getLeftSideBearing(0);
        int w = mtx.getAdvanceWidth(0);
        short rsb = (short)((w & 0xFFFF) - (lsb) - (zeroGlyph.xMax - zeroGlyph.xMin));
        short rse = (short)(lsb + (zeroGlyph.xMax - zeroGlyph.xMin));
        table.minLeftSideBearing = lsb;
        table.maxAdvanceWidth = w;
        table.minRightSideBearing = rsb;
        table.maxRightSideBearing = rse;

        for (int i = 1; i < glyphs.length; i++)
        {
            GlyphBase g = glyphs[i];
            if (g.xMax > table.xMax)
                table.xMax = g.xMax;
            if (g.yMax > table.yMax)
                table.yMax = g.yMax;
            if (g.xMin < table.xMin)
                table.xMin = g.xMin;
            if (g.yMin < table.yMin)
                table.yMin = g.yMin;
            // Instruction lengths are compared as unsigned 16-bit values, the same width they are
            // written with.
            if ((table.maxInstructionLength & 0xFFFF) < g.instructions.length)
                table.maxInstructionLength = (g.instructions.length & 0xFFFF);
            // componentCount is overwritten by each composite glyph met, so it ends as the last
            // one's count.
            if (TypeHelper.isInstance(g, CompositeGlyph.class))
                table.componentCount = ((CompositeGlyph)g).componentCount;

            lsb = mtx.getLeftSideBearing(i);
            w = mtx.getAdvanceWidth(i);
            rsb = ((short)((w & 0xFFFF) - lsb - (g.xMax - g.xMin)));
            rse = ((short)(lsb + (g.xMax - g.xMin)));
            if (lsb < table.minLeftSideBearing)
                table.minLeftSideBearing = lsb;
            if (rsb < table.minRightSideBearing)
                table.minRightSideBearing = rsb;
            if ((w & 0xFFFF) > (table.maxAdvanceWidth & 0xFFFF))
                table.maxAdvanceWidth = w;
            if (rse > table.maxRightSideBearing)
                table.maxRightSideBearing = rse;
        }

        return table;
    }

    /**
     * A first pass sums the padded sizes so the buffer is exactly large enough; padding is skipped
     * by moving the writer's position, leaving the zero bytes of the fresh array in place.
     */
    private static byte[] serializeGlyphs(GlyphBase[] glyphs)
    {
        int size = 0;
        for (GlyphBase g : glyphs)
            size += ((g.getSize() + 4 - 1) & ~3);
        byte[] data = new byte[size];
        BigEndianWriter bew = new BigEndianWriter(data);
        for (GlyphBase g : glyphs)
        {
            g.writeTo(bew);
            int pad = ((g.getSize() + 4 - 1) & ~3) - g.getSize();
            bew.setPosition(bew.getPosition() + pad);
        }

        return data;
    }

    /**
     * Writes glyphs.length + 1 entries, the last marking the end of the data, so each glyph's
     * length is the gap to the next entry. Padded sizes are multiples of four, so halving for
     * short entries loses nothing: sizes 13 and 0 give offsets 0, 16, 16, written short as 0, 8,
     * 8.
     */
    private static byte[] buildLocaTable(boolean needLong, GlyphBase[] glyphs)
    {
        byte[] data = new byte[(glyphs.length + 1) * (needLong ? 4 : 2)];
        BigEndianWriter bew = new BigEndianWriter(data);
        long offs = 0;
        for (int i = 0; i <= glyphs.length; i++)
        {
            if (needLong)
                bew.writeUInt32(offs);
            else
                bew.writeUShort((int)((((offs)/2) & 0xFFFF) & 0xFFFF));
            offs += (i < glyphs.length ? ((glyphs[i].getSize() + 4 - 1) & ~3) : 0);
        }

        return data;
    }

    /**
     * Each glyph starts with a signed 16-bit contour count: negative means a composite glyph,
     * otherwise a simple one, where Short.MAX_VALUE asks readSimpleGlyph to read the real count
     * and bounds from the stream.
     */
    private GlyphBase[] readGlyphs(int glyphCount)
    {
        GlyphBase[] result = new GlyphBase[glyphCount];

        for (int i = 0; i < glyphCount; i++)
        {
            short numContours = glyphReader.readInt16();
            result[i] = numContours < 0 ? (GlyphBase)readCompositeGlyph() : (GlyphBase)readSimpleGlyph(numContours);
        }

        // Every stream must be consumed exactly; bytes left over in any of them make the read
        // fail.
        if (glyphReader.getPosition() != glyphReader.getLength())
            throw new InvalidOperationException2("Invalid length of glyph data array");
        if (pushReader.getPosition() != pushReader.getLength())
            throw new InvalidOperationException2("Invalid length of glyph push data array");
        if (instructionReader.getPosition() != instructionReader.getLength())
            throw new InvalidOperationException2("Invalid length of glyph instructions array");

        // Rewinding leaves all three readers at the start, so a later call reads the streams again
        // from their first byte.
        glyphReader.setPosition(0);
        pushReader.setPosition(0);
        instructionReader.setPosition(0);

        return result;
    }

    private CompositeGlyph readCompositeGlyph()
    {
        CompositeGlyph result = new CompositeGlyph();

        result.xMin = glyphReader.readInt16();
        result.yMin = glyphReader.readInt16();
        result.xMax = glyphReader.readInt16();
        result.yMax = glyphReader.readInt16();

        // The span from here to the end of the last record becomes glyphBody; the bounds read
        // above are kept in fields instead.
        int start = glyphReader.getPosition();
        int flags;
        // Records are walked, not decoded, only to count them and find where they end; bit 0x20
        // marks that another follows. Example: flags 0x0001 with no scale bits span 2 + 2 + 4 = 8
        // bytes and end the list.
        do
        {
            result.componentCount++;
            flags = glyphReader.readUInt16();
            // skip the component glyph index
            glyphReader.setPosition(glyphReader.getPosition() + 2);

            // arguments are words or bytes
            if ((flags & 0xFFFF & 0x1) == 0x1)
                glyphReader.setPosition(glyphReader.getPosition() + 4);
            else
                glyphReader.setPosition(glyphReader.getPosition() + 2);

            // optional scale: one value, x and y, or a 2x2 matrix
            if ((flags & 0xFFFF & 0x8) == 0x8)
                glyphReader.setPosition(glyphReader.getPosition() + 2);
            else if ((flags & 0xFFFF & 0x40) == 0x40)
                glyphReader.setPosition(glyphReader.getPosition() + 4);
            else if ((flags & 0xFFFF & 0x80) == 0x80)
                glyphReader.setPosition(glyphReader.getPosition() + 8);
        }
        while ((flags & 0xFFFF & 0x20) == 0x20);

        result.glyphBody = new byte[glyphReader.getPosition() - start];
        ArrayCopy.copy(
            SystemArray.wrap(glyphData), start,
            SystemArray.wrap(result.glyphBody), 0, result.glyphBody.length);

        // Only the last record's flags are tested: bit 0x100 there means instructions follow in
        // the streams.
        if ((flags & 0xFFFF & 0x100) == 0x100)
            readInstructions(result);

        return result;
    }

    /**
     * Contour count Short.MAX_VALUE marks a glyph whose real count and bounds are stored
     * explicitly; any other count means the bounds are computed from the decoded points, starting
     * inverted at the short extremes so the first point replaces both corners.
     */
    private SimpleGlyph readSimpleGlyph(short numberOfContours)
    {
        GlyphPoint lowerLeft = new GlyphPoint();
        lowerLeft.x = Short.MAX_VALUE;
        lowerLeft.y = Short.MAX_VALUE;
        GlyphPoint upperRight = new GlyphPoint();
        upperRight.x = Short.MIN_VALUE;
        upperRight.y = Short.MIN_VALUE;
        int bboxReadFromData = 0;

        if (numberOfContours == Short.MAX_VALUE)
        {
            // Read from data
            numberOfContours = glyphReader.readInt16();
            if (numberOfContours < 0)
                throw new InvalidOperationException2("Invalid number of contours in glyph data");
            lowerLeft.x = glyphReader.readInt16();
            lowerLeft.y = glyphReader.readInt16();
            upperRight.x = glyphReader.readInt16();
            upperRight.y = glyphReader.readInt16();
            bboxReadFromData = 1;
        }

        SimpleGlyph simple = new SimpleGlyph();
        simple.numberOfContours = numberOfContours;
        simple.endPoints = new int[numberOfContours];

        int numPoints = 0;
        // Each count read is added to the running total, which becomes that contour's end point
        // index; totals wrap at 16 bits. Counts 3 and 4 give endPoints {3, 7}.
        for (int i = 0; i < numberOfContours; i++)
        {
            numPoints = (numPoints & 0xFFFF) + (readCount(glyphReader) & 0xFFFF) & 0xFFFF;
            simple.endPoints[i] = numPoints;
        }

        // The last end index is turned into a point count: endPoints {3, 7} means 8 points. With
        // no contours and a zero total the glyph has no points, flags or coordinates.
        if ((numPoints & 0xFFFF) > 0 || numberOfContours > 0)
            numPoints++;

        simple.glyphBody = new byte[numPoints & 0xFFFF];
        simple.xCoords = new short[numPoints & 0xFFFF];
        simple.yCoords = new short[numPoints & 0xFFFF];

        // All flag bytes precede the coordinate bytes in the stream, so every flag must be read
        // before any coordinate is decoded.
        byte[] flags = new byte[numPoints & 0xFFFF];
        for (int i = 0; i < (numPoints & 0xFFFF); i++)
            flags[i] = glyphReader.readByte();

        GlyphPoint relPoint = new GlyphPoint();
        byte[] flag = new byte[] { 0 };
        for (int i = 0; i < (numPoints & 0xFFFF); i++)
        {
            // Stored coordinates stay as deltas; relPoint sums them into absolute positions for
            // the bounds, and glyphBody keeps only the on-curve bit for each point.
            GlyphPoint coord = decodeCoordinates(flags[i], flag).copy();
            simple.glyphBody[i] = flag[0];
            simple.xCoords[i] = coord.x;
            simple.yCoords[i] = coord.y;

            relPoint.x += coord.x;
            relPoint.y += coord.y;

            if (bboxReadFromData == 0)
            {
                if (lowerLeft.x > relPoint.x) lowerLeft.x = relPoint.x;
                if (lowerLeft.y > relPoint.y) lowerLeft.y = relPoint.y;
                if (upperRight.x < relPoint.x) upperRight.x = relPoint.x;
                if (upperRight.y < relPoint.y) upperRight.y = relPoint.y;
            }
        }

        simple.xMin = lowerLeft.x;
        simple.yMin = lowerLeft.y;
        simple.xMax = upperRight.x;
        simple.yMax = upperRight.y;

        // Only glyphs with contours read instruction counts; an empty glyph keeps the shared empty
        // instructions array.
        if (numberOfContours > 0)
            readInstructions((GlyphBase)simple);

        return simple;
    }

    /**
     * Both counts come from the glyph stream; push values come from the push stream and the other
     * bytes from the instruction stream. numInstructions excludes the pushes, so with pushes the
     * array is the encoded pushes followed by numInstructions bytes.
     */
    private void readInstructions(GlyphBase glyf)
    {
        int numPush = readCount(glyphReader);
        int numInstructions = readCount(glyphReader);
        byte[] instructions = null;
        if ((numPush & 0xFFFF) > 0)
        {
            // Push values are stored separately and re-encoded as push instructions
            short[] pushValues = decodePushes(numPush & 0xFFFF);
            byte[] encodedPushes = encodePushes(pushValues);

            instructions = new byte[encodedPushes.length + (numInstructions & 0xFFFF)];

            // Write the pushes
            int i = 0; // index in instructions
            for (i = 0; i < encodedPushes.length; i++)
                instructions[i] = encodedPushes[i];

            // Write the remaining instructions
            for (; i < instructions.length; i++)
                instructions[i] = instructionReader.readByte();
        }
        else
        {
            instructions = new byte[numInstructions & 0xFFFF];
            for (int i = 0; i < (numInstructions & 0xFFFF); i++)
                instructions[i] = instructionReader.readByte();
        }
        glyf.instructions = instructions;
    }

    /**
     * Splits pushValues into runs and joins their encodings; encodePushRun advances the index
     * through the one-element array i_ref, so each loop pass starts where the last run stopped.
     */
    private byte[] encodePushes(short[] pushValues)
    {
        GenericList<Byte> allPushes = new GenericList<Byte>();

        for (int i = 0; i < pushValues.length; )
        {
            int[] i_ref = new int[] { i };
            allPushes.addRange(SystemArray.toGenericList(SystemArray.wrap(encodePushRun(i_ref, pushValues))));
            i = i_ref[0];
        }

        return ByteListConverter.toByteArray(allPushes);
    }

    /**
     * Encodes one run of values starting at i[0] and advances i[0] past the values it uses. Values
     * in 0..255 are written as bytes. Any other value starts a word run, which ends at the next
     * byte-sized value; a byte run ends at the first value out of range. A run holds at most 255
     * values.
     */
    private byte[] encodePushRun(int[] i, short[] pushValues)
    {
        // For one to eight values the opcode itself carries the count as base + count - 1; longer
        // runs use the other opcode followed by a count byte. Example: 3 byte values start with
        // 0xB2, 10 byte values start with 64 then 10.
        int npushB = 0xB0;
        int npushW = 0xB8;
        int pushB = 64; // 0x40
        int pushW = 65; // 0x41
        boolean opW = false;
        int start = i[0];

        GenericList<Byte> bytes = new GenericList<Byte>(pushValues.length * 2);

        // Capping a run at 255 values keeps its count within the single count byte.
        while (i[0] < pushValues.length && i[0] - start < 255)
        {
            if (!opW)
            {
                if (pushValues[i[0]] < 0 || pushValues[i[0]] > 0xFF)
                {
                    // A word-sized value ends a byte run that already holds values; only at a
                    // run's start does it switch the run to words.
                    if (start != i[0])
                        break;

                    // switch to word push
                    opW = true;
                    writeWord(bytes, pushValues[i[0]]);
                }
                else
                {
                    // byte push
                    writeByte(bytes, ((byte)(pushValues[i[0]])));
                }
            }
            else
            {
                // A byte-sized value ends a word run, so the next run can push it as a byte.
                if (pushValues[i[0]] >= 0 && pushValues[i[0]] <= 0xFF)
                    break;

                writeWord(bytes, pushValues[i[0]]);
            }
            i[0]++;
        }

        // Example: values [1, 2, 300] give two runs, 0xB1 01 02 from the bytes and 0xB8 01 2C for
        // 300 as a word.
        byte npushCount = (byte)(i[0] - start);
        byte opcode;
        if (opW)
        {
            opcode = (npushCount & 0xFF) <= 8 ? (byte)(npushW + (npushCount & 0xFF) - 1) : (byte)pushW;
        }
        else
        {
            opcode = (npushCount & 0xFF) <= 8 ? (byte)(npushB + (npushCount & 0xFF) - 1) : (byte)pushB;
        }
        bytes.insertItem(0, opcode);
        if ((npushCount & 0xFF) > 8)
        {
            bytes.insertItem(1, (byte)npushCount);
        }

        return ByteListConverter.toByteArray(bytes);
    }

    private static void writeByte(GenericList<Byte> bytes, byte v)
    {
        bytes.addItem(v);
    }

    private static void writeWord(GenericList<Byte> bytes, short v)
    {
        // big endian
        bytes.addItem((byte)((v >> 8) & 0xFF));
        bytes.addItem((byte)(v & 0xFF));
    }

    /**
     * Decodes numPush values, expanding two repeat markers. Example: after 7 and 9, marker 0xFB
     * followed by the value 5 yields 7, 5, 7, giving 7, 9, 7, 5, 7; 0xFC with 5 and 6 would give
     * 7, 5, 7, 6, 7.
     */
    private short[] decodePushes(int numPush)
    {
        short[] pushValues = new short[numPush];
        int i = 0;
        while (i < numPush)
        {
            // The next byte is peeked straight from pushData without moving the cursor, so it is
            // bounds-checked first.
            if (pushReader.getPosition() < 0 || pushReader.getPosition() >= pushData.length)
                throw new InvalidOperationException2("Invalid length of glyph push data array");
            byte cmd = pushData[pushReader.getPosition()];

            if (cmd == (byte)0xFB) // repeat the value two back around one read value
            {
                // A repeat needs two earlier values to copy and room for every value it writes.
                if (i < 2 || numPush - i < 3)
                    throw new InvalidOperationException2("Invalid glyph push data");
                short p = pushValues[i - 2];
                pushReader.setPosition(pushReader.getPosition() + 1);
                pushValues[i++] = p;
                pushValues[i++] = readSignedWord(pushReader);
                pushValues[i++] = p;
            }
            else if (cmd == (byte)0xFC) // repeat the value two back around two read values
            {
                if (i < 2 || numPush - i < 5)
                    throw new InvalidOperationException2("Invalid glyph push data");
                short p = pushValues[i - 2];
                pushReader.setPosition(pushReader.getPosition() + 1);
                pushValues[i++] = p;
                pushValues[i++] = readSignedWord(pushReader);
                pushValues[i++] = p;
                pushValues[i++] = readSignedWord(pushReader);
                pushValues[i++] = p;
            }
            else
            {
                // Not a marker: readSignedWord consumes the peeked byte itself as the value's
                // first byte.
                pushValues[i++] = readSignedWord(pushReader);
            }
        }

        return pushValues;
    }

    /**
     * Bit 0x80 clear in the point flag sets bit 0 of the output flag; the low seven bits pick an
     * EncodingTable entry whose byte count includes the flag byte, so one fewer data bytes are
     * read big-endian. The x field is the top xBits of those bits, the y field the yBits just
     * below; each then gets its offset and optional sign.
     */
    private GlyphPoint decodeCoordinates(byte flags, byte[] flag)
    {
        flag[0] = 0;
        if ((flags & 0xFF & 0x80) == 0)
            flag[0] |= 1; // reused that bit to indicate onCurve flag

        EncodingTable.Entry encoding = EncodingTable.getEntry((flags & 0xFF & 0x7F)).copy();
        byte numOfBytes = (byte)((encoding.byteCount & 0xFF) - 1);
        int value = 0;
        for (int i = 0; i < (numOfBytes & 0xFF); i++)
            value = (value << 8) | (glyphReader.readByte() & 0xFF);

        // Example with an entry of byte count 2, xBits 4, yBits 4, xOffset 1 and xNegative set:
        // data byte 0x3A gives x = -(3 + 1) = -4 and y = 10 plus yOffset.
        int xVal = ((value >> ((numOfBytes & 0xFF) * 8 - (encoding.xBits & 0xFF))) & ((1 << (encoding.xBits & 0xFF)) - 1));
        int yVal = ((value >> ((numOfBytes & 0xFF) * 8 - (encoding.xBits & 0xFF) - (encoding.yBits & 0xFF))) & ((1 << (encoding.yBits & 0xFF)) - 1));

        xVal += (encoding.xOffset & 0xFFFF);
        yVal += (encoding.yOffset & 0xFFFF);

        if (encoding.xNegative)
            xVal = -xVal;
        if (encoding.yNegative)
            yVal = -yVal;

        return new GlyphPoint((short)(xVal), (short)(yVal));
    }


    // 0xFD: a word follows; 0xFF and 0xFE: a byte plus an offset follows; else the byte itself
    private static int readCount(BigEndianReader reader)
    {
        // Examples: FD 01 02 gives 258, FF 05 gives 5 + 253 = 258, FE 00 gives 506 and 0x20 alone
        // gives 32.
        int count = 0;
        byte v1 = reader.readByte();

        if (v1 == (byte)0xFD)
            count = ((((reader.readByte() & 0xFF & 0xFFFF) << 8) & 0xFFFF & 0xFFFF) | (reader.readByte() & 0xFF));
        else
        if (v1 == (byte)0xFF)
            count = (reader.readByte() & 0xFF) + 253;
        else
        if (v1 == (byte)0xFE)
            count = (reader.readByte() & 0xFF) + 506;
        else
            count = v1 & 0xFF;

        return count;
    }

    // like readCount, with 0xFA as a minus sign before the short forms
    private static short readSignedWord(BigEndianReader reader)
    {
        // Examples: FD FF 38 reads as a signed word, -200; FA FF 10 gives -(16 + 250) = -266; FE
        // 03 gives 503.
        byte v1 = reader.readByte();

        short count = 0;
        if (v1 == (byte)0xFD)
            count = (short)((((reader.readByte() & 0xFF & 0xFFFF) << 8) & 0xFFFF & 0xFFFF) | (reader.readByte() & 0xFF));
        else
        {
            short signMult = 1;
            if (v1 == ((byte)0xFA))
            {
                signMult = -1;
                v1 = reader.readByte();
            }

            if (v1 == (byte)0xFF)
                count = (short)((reader.readByte() & 0xFF) + 250);
            else
            if (v1 == (byte)0xFE)
                count = (short)((reader.readByte() & 0xFF) + 500);
            else
                count = (short)(v1 & 0xFF);

            count *= signMult;
        }

        return count;
    }

    /**
     * Result of compile: padded glyph bytes, the offset table with its width flag, the union of
     * glyph bounds, the longest instruction array, a component count and the extremes of advance
     * width and side bearings over all glyphs.
     */
    public static class GlyphTable
    {
        public byte[] glyphBytes;
        public byte[] locaBytes;
        public boolean longOffsets;
        public int maxInstructionLength;
        public int componentCount;
        public short xMin;
        public short xMax;
        public short yMin;
        public short yMax;

        public int maxAdvanceWidth;
        public short minLeftSideBearing;
        public short minRightSideBearing;
        public short maxRightSideBearing;
    }

    /**
     * Decoded glyph that reports its serialized size and writes itself; getSize must equal what
     * writeTo emits, since offsets and the buffer size come from it. The base size is ten bytes
     * for the count and four bounds and two for the instruction length, plus body and
     * instructions.
     */
    private abstract static class GlyphBase
    {
        public short numberOfContours;
        public short xMin;
        public short xMax;
        public short yMin;
        public short yMax;

        public byte[] glyphBody;
        /**
         * Defaults to one shared empty array so getSize and writeTo work for glyphs given no
         * instructions.
         */
        public byte[] instructions = GlyphBase.emptyInstructions;
        private static byte[] emptyInstructions = new byte[0];

        public int getSize() { return 10 + glyphBody.length + 2 + instructions.length; }

        protected GlyphBase()
        {
        }

        public abstract void writeTo(BigEndianWriter writer);
    }

    /**
     * Simple glyph whose glyphBody holds one flag byte per point and whose coordinate arrays hold
     * per-point deltas.
     */
    private static class SimpleGlyph extends GlyphBase
    {
        public int[] endPoints;
        public short[] xCoords;
        public short[] yCoords;

        @Override
        public int getSize()
        {
            // A glyph without contours takes no space and writes nothing, so its offset entry
            // equals the next one.
            return numberOfContours > 0 ? 10 + endPoints.length * 2 + 2 + instructions.length + glyphBody.length + xCoords.length * 2 + yCoords.length * 2 : 0;
        }

        @Override
        public void writeTo(BigEndianWriter writer)
        {
            if (numberOfContours > 0)
            {
                writer.writeShort(numberOfContours); // num contours
                writer.writeShort(xMin);
                writer.writeShort(yMin);
                writer.writeShort(xMax);
                writer.writeShort(yMax);

                for (int i = 0; i < endPoints.length; i++)
                    writer.writeUShort(endPoints[i]);

                // instructions
                writer.writeUShort(instructions.length & 0xFFFF);
                for (int i = 0; i < instructions.length; i++)
                    writer.writeByte(instructions[i]);

                for (int i = 0; i < glyphBody.length; i++)
                    writer.writeByte(glyphBody[i]);

                for (int i = 0; i < xCoords.length; i++)
                    writer.writeShort(xCoords[i]);

                for (int i = 0; i < yCoords.length; i++)
                    writer.writeShort(yCoords[i]);
            }
        }
    }

    /**
     * Composite glyph whose glyphBody holds the raw component records; componentCount is how many
     * were walked.
     */
    private static class CompositeGlyph extends GlyphBase
    {
        public int componentCount;

        public CompositeGlyph()
        {
            numberOfContours = (short)0xFFFF;
        }

        @Override
        public void writeTo(BigEndianWriter writer)
        {
            // Unlike SimpleGlyph, the instruction length and bytes follow the component records,
            // and they are written even when empty, matching the base getSize.
            writer.writeShort(numberOfContours); // num contours
            writer.writeShort(xMin);
            writer.writeShort(yMin);
            writer.writeShort(xMax);
            writer.writeShort(yMax);

            for (int i = 0; i < glyphBody.length; i++)
                writer.writeByte(glyphBody[i]);

            // instructions
            writer.writeUShort(instructions.length & 0xFFFF);
            for (int i = 0; i < instructions.length; i++)
                writer.writeByte(instructions[i]);
        }

    }

    /**
     * Mutable coordinate pair; copy, clone and Clone each return a new point with the same x and
     * y, and equals compares those two values.
     */
    private static class GlyphPoint extends ArrayEnumeratorBase
    {
        public short x;
        public short y;

        public GlyphPoint()
        {
        }

        public GlyphPoint(short px, short py)
        {
            x = px;
            y = py;
        }

        public void copyTo(GlyphPoint target)
        {
            target.x = x;
            target.y = y;
        }
        
        public GlyphPoint copy()
        {
            GlyphPoint ret = new GlyphPoint();
            copyTo(ret);
            return ret;
        }

        @Override
        public Object clone()
        {
            return (Object)copy();
        }

        private boolean equalsPoint(GlyphPoint other)
        {
            return (other.x == x && other.y == y);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ObjectExtensions.referenceEquals(null, obj)) return false;
            if (ObjectExtensions.referenceEquals(this, obj)) return true;
            if (!(obj instanceof GlyphPoint))
                return false;

            return equalsPoint((GlyphPoint)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }
    }
}
