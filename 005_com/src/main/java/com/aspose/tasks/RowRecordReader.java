/*
 * Reads a counted table of 71-byte style entries from the parser's data and appends each entry as
 * a CellStyle to the result's record list. Each entry's FormatData combines two parts. One is a
 * base format looked up by a one-byte style id, falling back to id 0 when that id is absent. The
 * other is the bold, italic and underline bits from the entry's flag byte.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.drawing2.FormatData;

class RowRecordReader extends FixedSizeRecordParser {

    @Override
    protected void readEntries() {
        int entryCount = NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(this.getData(), 10)), 8);
        int offset = 12;
        // The count is at offset 10 and entries start at 12. The loop also stops once a whole
        // entry no longer fits: 150 bytes of data hold only the entry at 12, since 83+70 is not
        // below 150.
        for (int k2 = 0; k2 < entryCount && offset + 70 < this.getData().length; ++k2, offset += 71) {
            CellStyle style = new CellStyle();
            style.setIndex(ByteReader.readInt32At(this.getData(), offset));
            style.setLocked(NumericConverter.toInt32(Byte.valueOf(this.getData()[offset + 4]), 6) != 0);
            int styleId = NumericConverter.toInt32(Byte.valueOf(this.getData()[offset + 6]), 6);
            FormatData baseFormat = this.getStyleMap().containsKey(styleId) ? this.getStyleMap().get(styleId) : this.getStyleMap().get(0);
            byte styleFlags = this.getData()[offset + 9];
            boolean isBold = (NumericConverter.toInt32(Byte.valueOf(styleFlags), 6) & 1) != 0;
            boolean isItalic = (NumericConverter.toInt32(Byte.valueOf(styleFlags), 6) & 2) != 0;
            boolean isUnderline = (NumericConverter.toInt32(Byte.valueOf(styleFlags), 6) & 4) != 0;
            // Only the low three bits of the flag byte are kept, so its other bits never reach
            // FormatData.
            int flagMask = 0;
            if (isBold) {
                flagMask |= 1;
            }
            if (isItalic) {
                flagMask |= 2;
            }
            if (isUnderline) {
                flagMask |= 4;
            }
            style.setFormatData(new FormatData(baseFormat, flagMask));
            style.setName(ByteReader.readColor(this.getData(), offset + 10).toColor());
            style.setDescription(ByteReader.readColor(this.getData(), offset + 22).toColor());
            // Only the low four bits of the byte at +34 become the pattern, so 0x3A gives 10.
            int patternValue = NumericConverter.toInt32(Byte.valueOf(NumericConverter.toByte(Integer.valueOf(NumericConverter.toInt32(Byte.valueOf(this.getData()[offset + 34]), 6) & 15), 9)), 6);
            style.setPattern(patternValue);
            style.setLevel(NumericConverter.toInt32(Byte.valueOf(this.getData()[offset + 38]), 6));
            // Passes this entry's offset plus the in-entry positions 47 and 63 to the shared value
            // reader.
            this.readEntryValues(style, offset, 47, 63);
            this.getResult().getRecordList().appendStyle(style);
        }
    }
}
