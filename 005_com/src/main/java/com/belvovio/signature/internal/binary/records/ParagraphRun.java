/*
 * Pairs a 32-bit sequence number and a 16-bit text length with a ParagraphFormat, and reads,
 * writes and sizes them as one record: six header bytes followed by the format's own bytes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

public class ParagraphRun {
    private long sequence;
    private int textLength = 0;
    private ParagraphFormat paragraphFormat = new ParagraphFormat();

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long value) {
        sequence = value;
    }

    public int getTextLength() {
        return textLength;
    }

    public void setTextLength(int value) {
        // Values whose low 16 bits exceed 4 are replaced by 4; e.g. 10 becomes 4 while 3 is kept.
        this.textLength = value;
        if ((textLength & 0xFFFF) > 4)
            textLength = 4;
    }

    public ParagraphFormat getParagraphFormat() {
        return paragraphFormat;
    }

    void read(BinaryReader binaryReader) {
        sequence = binaryReader.readUInt32();
        textLength = binaryReader.readUInt16();
        // A fresh ParagraphFormat replaces the old one on each read, so a reference obtained
        // earlier through getParagraphFormat no longer reflects this run.
        paragraphFormat = new ParagraphFormat();
        paragraphFormat.read(binaryReader);
    }

    void write(BinaryWriter binaryWriter) {
        // The check runs before anything is written, so a rejected run leaves the stream
        // untouched.
        if (paragraphFormat.hasRulerFields()) {
            throw new BaseException("Wrong serialized data!!!\nTextPFException within TextPFRun can't have LeftMargin, Indent, DefaultTabSize or TabStops!!!");
        }
        binaryWriter.writeUInt32(sequence);
        binaryWriter.writeUInt16(ArrayHelper.intToUnsigned(textLength));
        paragraphFormat.write(binaryWriter);
    }

    int getSize() {
        // 6 covers the UInt32 sequence and UInt16 length that write emits first.
        return 6 + paragraphFormat.getSize();
    }

    boolean isSameAs(ParagraphRun paraRun)
    {
        // The sequence number takes no part; only the converted text lengths and the formats are
        // compared.
        return ((TypeHelper.convertTo(Integer.valueOf(textLength), 8)) == (TypeHelper.convertTo(Integer.valueOf(paraRun.textLength), 8)) && (paragraphFormat.isEqualTo(paraRun.paragraphFormat)));
    }
}
