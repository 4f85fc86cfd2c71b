/*
 * Reads a StringFormat field by field in a fixed order. It starts with a payload from
 * OperandFactory, then reads flags, language, alignment, line alignment, digit substitution and
 * digit language, then tab offset, hotkey prefix, margins, tracking, trimming and the tab stop and
 * range counts. The format object itself, partly filled, is then handed to ArrayRecordReader for
 * the trailing TabStopRanges.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.brush.TabStopRanges;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.drawing.constants.StringCodec;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * ExtendedHeaderFactory is responsible for parsing and constructing a 
 * `StringFormat` object based on the data read from the provided 
 * `BinaryReader`.
 */
public class ExtendedHeaderFactory extends RecordParser {

    /**
     * Parses the binary data from the given reader and constructs
     * a `StringFormat` object with the extracted values.
     *
     * @param reader the `BinaryReader` used to read the binary data
     * @return a fully populated `StringFormat` object
     */
    public GraphicsElement parse(BinaryReader reader) {
        StringFormat format = new StringFormat();

        format.setStringFormatData(OperandFactory.createPayload(reader));
        // The 0xFFFFFFFFL mask keeps these 32-bit values in the unsigned range as longs; for
        // example, an int of -2 becomes 4294967294.
        format.setStringFormatFlags(reader.readUInt32() & 0xFFFFFFFFL);
        // Both language fields pass through StringCodec.toLanguageId and are not stored as the raw
        // int.
        format.setLanguage(StringCodec.toLanguageId(reader.readInt32()));
        format.setStringAlignment(reader.readInt32() & 0xFFFFFFFFL);
        format.setLineAlign(reader.readUInt32() & 0xFFFFFFFFL);
        format.setDigitSubstitution(reader.readUInt32() & 0xFFFFFFFFL);
        format.setDigitLanguage(StringCodec.toLanguageId(reader.readInt32()));
        format.setFirstTabOffset(reader.readSingle());
        format.setHotkeyPrefix(reader.readInt32());
        format.setLeadingMargin(reader.readSingle());
        format.setTrailingMargin(reader.readSingle());
        format.setTracking(reader.readSingle());
        format.setTrimming(reader.readInt32());
        format.setTabstopCount(reader.readInt32());
        // Both counts are set before the format is passed to ArrayRecordReader on the next line,
        // so they are already on the object it receives.
        format.setRangeCount(reader.readInt32());
        format.setTabStopRanges((TabStopRanges) new ArrayRecordReader(format).parse(reader));

        return format;
    }
}
