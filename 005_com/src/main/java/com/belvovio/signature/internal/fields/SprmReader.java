/*
 * Walks a byte sequence of property modifiers, hands each one to a RangeCheck and counts those it
 * rejects. read copies the bytes into an internal buffer stream. For each entry it reads a
 * one-byte Word 6.0 code or a two-byte code, derives the operand type and length, and calls
 * isInRange positioned at the operand. Two special codes instead carry a 32-bit offset into the
 * table stream, and the record found there is parsed by a lazily created nested reader that shares
 * the handler and the table stream. The count is kept in a field and accumulates across calls.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;

final class SprmReader {
    private BinaryReader dataStream;
    private BinaryReader tableStream;
    private RangeCheck sprmHandler;
    private boolean processNested = true;
    private int unhandledCount = 0;
    private SprmReader nestedReader;
    private int wordVersion;
    private static byte[] operandSizes = new byte[]{1, 1, 2, 4, 2, 2, 0, 3};
    private static boolean flag = false;

    SprmReader(RangeCheck sprmFilter, BinaryReader tableStream, int wordVersion) throws Exception {
        ByteSource bs = new ByteSource();
        bs.setLength(1024L);
        this.dataStream = new BinaryReader(bs);
        this.sprmHandler = sprmFilter;
        this.tableStream = tableStream;
        this.wordVersion = wordVersion;
    }

    final int read(byte[] data) throws Exception {
        if (data != null && data.length != 0) {
            PageSource ps = this.dataStream.getBaseStream();
            ps.setPosition(0L);
            ps.write(data, 0, data.length);
            ps.setPosition(0L);

            int sprmIndex;
            // sprmIndex counts the entries already parsed, so 26182 is recognised only as the
            // first entry; the loop stops once the position reaches or passes the data length.
            for(sprmIndex = 0; ps.getPosition() < (long)data.length; ++sprmIndex) {
                ps.getPosition();
                int sprmType = 0;
                int sprm;
                if (BinaryDocument.isWord60Format(this.wordVersion)) {
                    // Word 6.0 stores one-byte sprm codes that are mapped to their current equivalents
                    sprm = this.dataStream.readByte() & 255;
                    sprmType = SprmTable.classifyOperand(sprm);
                    sprm = SprmTable.getSprmCode(sprm);
                } else {
                    sprm = this.dataStream.readInt16() & '\uffff';
                    // Bits 10 to 12 of the code give the operand type.
                    sprmType = (sprm & 7168) >> 10;
                }

                int operandLength;
                if (sprm == 0) {
                    // Code 0 has no operand in the Word 6.0 format and a one-byte operand
                    // otherwise.
                    operandLength = BinaryDocument.isWord60Format(this.wordVersion) ? 0 : 1;
                } else {
                    int b;
                    if (BinaryDocument.isWord60Format(this.wordVersion) && SprmTable.isWord60Sprm(sprm)) {
                        switch(sprm) {
                        case 23:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 93:
                        case 110:
                            b = 2;
                            break;
                        case 64:
                        case 68:
                        case 73:
                        case 74:
                        case 79:
                        case 111:
                        case 113:
                        case 116:
                        case 133:
                        case 179:
                        case 191:
                            b = 0;
                            break;
                        case 197:
                            b = 12;
                            break;
                        // Any Word 6.0 code outside the listed cases stops parsing with an
                        // exception.
                        default:
                            throw new IllegalStateException(StringHelper.format("Unexpected Word60 sprm {0}.", Integer.valueOf(sprm)));
                        }
                    } else {
                        // The top three bits of the code index operandSizes.
                        b = operandSizes[(sprm & 57344) >> 13] & 255;
                    }

                    // A zero size means the operand length is stored in front of the operand
                    if (b == 0) {
                        switch(sprm) {
                        case 50709:
                            b = this.dataStream.readByte() & 255;
                            // A stored length of 255 is rejected instead of being parsed.
                            if (b == 255) {
                                throw new IllegalStateException("Complex custom tab stops with tolerance encountered.");
                            }
                            break;
                        case 54790:
                        case 54792:
                            // These two codes store a two-byte length, which is reduced by one to
                            // give the operand size.
                            b = (this.dataStream.readInt16() & '\uffff') - 1;
                            break;
                        default:
                            b = this.dataStream.readByte() & 255;
                        }
                    }

                    operandLength = b;
                }

                int b = operandLength;
                // For these entries the computed operand length is not used, and the only operand
                // read is a four-byte offset; a negative offset is ignored.
                if (sprm == 26182 && sprmIndex == 0 || sprm == 25707 && this.processNested) {
                    int hex = this.dataStream.readInt32();
                    if (hex >= 0) {
                        DataRecord record = PropertyRecord.readAt(this.tableStream, hex);
                        if (this.nestedReader == null) {
                            this.nestedReader = new SprmReader(this.sprmHandler, this.tableStream, this.wordVersion);
                        }

                        // The nested reader is reused across entries and calls, so its
                        // processNested setting is refreshed from this reader each time.
                        this.nestedReader.processNested = this.processNested;
                        int unhandeld;
                        // The nested count is cumulative, so zero means no nested entry has been
                        // rejected so far, and the rest of this data is then skipped by jumping to
                        // its end.
                        if ((unhandeld = this.nestedReader.read(record.getData())) == 0) {
                            ps.setPosition((long)data.length);
                        }
                    }
                } else {
                    int operandStart = (int)ps.getPosition();
                    int needPos = operandStart + b;
                    if (!this.sprmHandler.isInRange(sprm, sprmType, b, this.dataStream)) {
                        ++this.unhandledCount;
                    }

                    // If the handler consumed nothing, the operand is skipped; a partial or excess
                    // read throws, except for four codes whose size mismatch is tolerated.
                    if (ps.getPosition() != needPos) {
                        if (ps.getPosition() == operandStart) {
                            ps.setPosition(needPos);
                        } else if (sprm != 54802 && sprm != 54896 && sprm != 50701 && sprm != 51825) {
                            throw new IllegalStateException(StringHelper.format("Incorrectly read SPRM:{0:X}. Expected {1}, but read {2} bytes.", Integer.valueOf(sprm), Integer.valueOf(b), Long.valueOf(ps.getPosition() - operandStart)));
                        }
                    }
                }
            }

            // unhandledCount is never reset, so a reused reader returns a running total over all
            // its read calls.
            return this.unhandledCount;
        } else {
            // Null or empty input returns 0 instead of the running total.
            return 0;
        }
    }

    final void setProcessNested(boolean processNested) {
        this.processNested = processNested;
    }
}
