/*
 * Parses one style record into a fresh Context. The header array gives the id, name and type, the
 * optional info array gives the default flag, and the body is a block looked up in a shared
 * dictionary under the id that each subclass returns from getBlockId. parse must run first,
 * because it resets the Context and stores the arrays and maps that readHeader, readEntries and
 * readEntryValues then read. When a body exists, each 48-byte entry becomes a CellStyle appended
 * to the Context's style list, with its fill color taken from the shared color map plus an alpha
 * byte.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.drawing2.ColorValue;

/**
 * Abstract base for style record readers.
 * 抽象样式记录读取基类.
 */
abstract class BinaryRecordReader {
    private byte[] header;
    private byte[] info;
    private HashIntMap<Integer, ColorValue> styleMap;
    private Context result;
    private IDictionaryBase<Integer, byte[]> blocks;
    /**
     * Block fetched in readHeader under getBlockId; null when the dictionary lacks that id, and
     * then no entries are read.
     */
    private byte[] body;

    protected HashIntMap<Integer, ColorValue> getStyleMap() {
        return styleMap;
    }

    protected Context getResult() {
        return result;
    }

    protected byte[] getBody() {
        return body;
    }


    abstract protected int getBlockId();


    /**
     * Each call replaces every field and the Context, so an instance holds one record's state at a
     * time. header is cloned without a null check, while a null info is allowed and makes the
     * default flag false; the block and color maps are kept by reference.
     */
    public Context parse(byte[] info, byte[] header, IDictionaryBase<Integer, byte[]> blocks, HashIntMap<Integer, ColorValue> styleMap) {
        this.result = new Context();
        this.info = info == null ? null : (byte[]) info.clone();
        this.header = (byte[]) header.clone();
        this.blocks = blocks;
        this.styleMap = styleMap;
        readHeader();
        return getResult();
    }

    protected void readEntries() {
        // The entry count is the short at body offset 6; bytes 4 and 5 are the hidden and locked
        // flags read in readHeader, and entries begin at offset 8.
        int count = ArrayConverter.castToInt32(ByteReader.readShort(getBody(), 6), 8);

        int i = 0;
        // The loop stops early when a whole entry no longer fits: for a 100-byte body the entry at
        // 8 is read (8 + 47 = 55 < 100), but the one at 56 is not (103 is not below 100), whatever
        // the count says.
        int offset = 8;

        // each entry is 48 bytes long
        while (i < count && (offset + 47) < getBody().length) {
            CellStyle style = new CellStyle();
            style.setKey(ByteReader.readInt32At(getBody(), offset));
            style.setEnabled(ArrayConverter.castToInt32(getBody()[offset + 4], 6) != 0);

            int themeColorIndex = ArrayConverter.castToInt32(getBody()[offset + 8], 6);
            // Byte 8 of the entry selects a base color from the shared map, and byte 9, passed
            // through maskFlags, supplies the alpha combined with it.
            ColorValue themeColor = getStyleMap().get(themeColorIndex);

            final byte alphaByte = getBody()[offset + 9];
            int alpha = ByteReader.maskFlags(alphaByte);
            ColorValue colorWithTransparency = new ColorValue(themeColor, alpha);
            style.setFillColor(colorWithTransparency);

            // Bytes 10 and 12 are codes that FontCodeMap turns into colors; byte 11 is not read.
            style.setBackColor(FontCodeMap.fromByte(ArrayConverter.castToInt32(getBody()[offset + 10], 6)).getColor());
            style.setForeColor(FontCodeMap.fromByte(ArrayConverter.castToInt32(getBody()[offset + 12], 6)).getColor());

            // Only the low four bits of byte 13 form the pattern, so it ranges from 0 to 15; for
            // example 0x3A gives 10.
            int pts = ArrayConverter.castToInt32(getBody()[offset + 13], 6) & 15;

            style.setPattern(ArrayConverter.castToInt32(ArrayConverter.castToByte(pts, 9), 6));

            style.setSpacing(ArrayConverter.castToInt32(getBody()[offset + 14], 6));

            // The range values sit at entry offsets 24 and 40, 16 bytes apart, which leaves room
            // for an 8-byte double at each.
            readEntryValues(style, offset, 24, 40);

            getResult().getStyles().addItem(style);

            offset += 48;
            i++;
        }
    }

    /**
     * Decodes the bounds at base plus each offset according to the type code of the style's field.
     * Code 8 reads two 32-bit ints, codes 3, 5, 6 and 17 two doubles, and code 2 two date-times
     * resolved against the context's project. Code 4 reads one short that means true only when it
     * equals 1, and it leaves the maximum unset; any other code leaves both bounds untouched.
     */
    protected void readEntryValues(CellStyle style, int base, int valueOffset, int valueOffset2) {

        switch (FieldTypeMap.getTypeCode(style.getField())) {
            case 8:
                style.setMinimum(ArrayConverter.boxing(ByteReader.readInt32At(getBody(), base + valueOffset)));
                style.setMaximum(ArrayConverter.boxing(ByteReader.readInt32At(getBody(), base + valueOffset2)));
                break;
            case 5:
            case 6:
            case 3:
            case 17:

                style.setMinimum(ArrayConverter.boxing(ByteReader.readDouble(getBody(), base + valueOffset)));
                style.setMaximum(ArrayConverter.boxing(ByteReader.readDouble(getBody(), base + valueOffset2)));
                break;
            case 4:
                style.setMinimum(ArrayConverter.boxing(ArrayConverter.castToInt16(ByteReader.readShort(getBody(), base + valueOffset), 8) == 1));

                break;
            case 2: {


                style.setMinimum(ArrayConverter.boxing(ByteReader.readDateTime(getBody(), base + valueOffset, getResult().getProject())));
                style.setMaximum(ArrayConverter.boxing(ByteReader.readDateTime(getBody(), base + valueOffset2, getResult().getProject())));
                break;
            }
        }
    }

    private void readHeader() {
        getResult().setId(ByteReader.readInt32At(header, 0));
        getResult().setName(ByteReader.decodeAnsiFrom(header, 4));
        // A header byte 108 equal to 1 gives style type 1; any other value gives 0.
        getResult().setStyleType(ArrayConverter.castToInt32(header[108], 6) == 1 ? 1 : 0);
        // Bit 0x08 of info byte 8 marks the record as the default style.
        getResult().setDefaultStyle(info != null && (ArrayConverter.castToInt32(info[8], 6) & 8) != 0);

        body = blocks.get(getBlockId());
        // Without a body the Context keeps only the header values, and hidden and locked are never
        // set.
        if (body == null) return;

        getResult().setHidden(ArrayConverter.castToInt32(getBody()[4], 6) != 0);
        getResult().setLocked(ArrayConverter.castToInt32(getBody()[5], 6) != 0);

        readEntries();
    }
}
