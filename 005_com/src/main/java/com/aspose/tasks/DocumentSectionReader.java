/*
 * Decodes one binary section laid out at fixed byte offsets into the shared helper object. Each
 * override reads fields at set positions and stores them through getHelper(), either as single
 * settings or appended to its lists. Style lookups go through getCache(), keyed by a one-byte
 * style id. When that id is missing, an entry is either built without the cached formatting or
 * returned as null and removed. Item and sub-item tables are handed to an ItemTableReader held in
 * a field. readNumberFormats, readSharedStrings and readStyles each build their entries through a
 * per-entry reader that is also overridden here.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.ValueFilter;
import com.aspose.tasks.private_.drawing2.FormatData;
import com.aspose.tasks.private_.drawing2.FormatWrapper;

class DocumentSectionReader extends BaseRecordReader2 {

    /**
     * Used by both setSecondMask and setThirdMask. It is built as an ItemTableReader, so sub-items
     * pass through its active-record filter.
     */
    private final ItemDecoder itemReader = new ItemTableReader();

    public DocumentSectionReader(byte[] headerData, byte[] dataBlock, IDictionaryBase<Integer, byte[]> headers) {
        super(headerData, dataBlock, headers);
    }

    @Override
    protected void initDefaults() {
        super.initDefaults();
        // Calling super first keeps the inherited defaults and then adds one more block id.
        registerBlock(574619656);
    }

    @Override
    protected void setFirstMask(byte[] data) {
        // The record count is the 16-bit value at offset 8. Records begin after a 16-byte header,
        // and each record's length is the 16-bit value 4 bytes into it.
        int recordCount = NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, 8)), 8);
        int headerSize = 16;
        RecordParser tableParser = new TableRecordReader(this.getHelper().getProject());
        for (int k2 = 0; k2 < recordCount; ++k2) {
            int recordLength = NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, headerSize + 4)), 8);
            // A zero length would leave headerSize unchanged and reread the same record on every
            // pass, so it ends the walk, even if fewer than recordCount records were read.
            if (recordLength == 0) {
                break;
            }
            // Each record's payload starts 12 bytes into the record.
            ExprNode tableNode = tableParser.parseRecord(data, headerSize + 12, -1);
            if (tableNode != null) {
                FilterItem filterItem = new FilterItem();
                // Uids are 1-based record positions, not a count of kept items. If record 2 yields
                // null, the next kept item still gets uid 3.
                filterItem.setUid(k2 + 1);
                filterItem.setOwner(tableNode);
                this.getHelper().getFilterList().addItem(filterItem);
            }
            // The walk advances by each record's own length, so records may differ in size.
            // Lengths 40 then 60 put records at offsets 16, 56 and 116.
            headerSize += recordLength;
        }
    }

    @Override
    protected void setSecondMask(byte[] data) {
        // This replaces the helper's item list with whatever parseItems returns. When the count
        // byte at 2243 is zero, that is the decoder's existing list.
        this.getHelper().setItems(this.itemReader.parseItems(data));
    }

    @Override
    protected void setThirdMask(byte[] data) {
        // Sub-items arrive already reduced to active records by ItemTableReader.parseSubItems.
        this.getHelper().setSubItems(this.itemReader.parseSubItems(data));
    }

    @Override
    protected void readNumberFormats(byte[] data) {
        // Thirteen entries sit in consecutive 30-byte slots from 667 to 1027. The type codes are
        // not in slot order, so each call pairs its offset with its type explicitly.
        this.getHelper().getFormatList().append(this.readCellStyle(data, 667, 3));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 697, 4));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 727, 7));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 757, 8));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 787, 1));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 817, 2));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 847, 0));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 877, 9));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 907, 13));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 937, 14));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 967, 10));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 997, 11));
        this.getHelper().getFormatList().append(this.readCellStyle(data, 1027, 12));
    }

    @Override
    protected Format2 readCellStyle(byte[] data, int offset, int formatType) {
        // Each slot holds a readColor field at +0, three one-byte values at +13, +14 and +15, and
        // a second readColor field at +16. The slot at 667 therefore reads its three values from
        // bytes 680 to 682.
        Format2 format = new Format2();
        format.setType(formatType);
        format.setLabel(ByteReader.readColor(data, offset).toColor());
        format.setFirstValue(NumericConverter.toInt32(Byte.valueOf(data[offset + 13]), 6));
        format.setSecondValue(NumericConverter.toInt32(Byte.valueOf(data[offset + 14]), 6));
        format.setThirdValue(NumericConverter.toInt32(Byte.valueOf(data[offset + 15]), 6));
        format.setDescription(ByteReader.readColor(data, offset + 16).toColor());
        return format;
    }

    @Override
    protected void readDocumentSettings(byte[] data) {
        // Base settings are read first. The date fields below are written into the object returned
        // by getDateSettings, not into a new one.
        super.readDocumentSettings(data);
        DateFieldSettings dateSettings = this.getHelper().getDateSettings();
        // Four pairs follow, each a readColor field and the byte 12 positions after it: 92/104,
        // 105/117, 118/130 and 131/143.
        dateSettings.setDateSource(ByteReader.readColor(data, 92).toColor());
        dateSettings.setYear(NumericConverter.toInt32(Byte.valueOf(data[104]), 6));
        dateSettings.setDateFormat(ByteReader.readColor(data, 105).toColor());
        dateSettings.setHour(NumericConverter.toInt32(Byte.valueOf(data[117]), 6));
        dateSettings.setMonthText(ByteReader.readColor(data, 118).toColor());
        dateSettings.setMonth(NumericConverter.toInt32(Byte.valueOf(data[130]), 6));
        dateSettings.setDayText(ByteReader.readColor(data, 131).toColor());
        dateSettings.setDay(NumericConverter.toInt32(Byte.valueOf(data[143]), 6));
        // The entry count sits at offset 50, ahead of the fixed fields, while the entries
        // themselves start at 144, just past the last fixed byte.
        int entryCount = NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, 50)), 8);
        if (entryCount > 0) {
            int offset = 144;
            // The loop stops at entryCount or at the end of data, whichever comes first, and steps
            // 2 bytes per entry. Five entries use offsets 144 through 152.
            for (int k2 = 0; k2 < entryCount && offset < data.length; ++k2, offset += 2) {
                dateSettings.getSettingsList().append(ByteReader.readDate(data, offset, this.getHelper().getProject()).toDate());
            }
        }
    }

    @Override
    protected SizedLabel readExtendedFormat(byte[] data, int offset) {
        SizedLabel sizedLabel;
        // Each 44-byte entry holds an int id at +0, an int position at +4, a style id byte at +8,
        // a flag byte at +11, readColor fields at +12 and +24, and a 16-bit value at +36.
        int id = ByteReader.readInt32At(data, offset);
        int positionOffset = ByteReader.readInt32At(data, offset + 4);
        // A position of -1 is stored as 0.
        if (positionOffset == -1) {
            positionOffset = 0;
        }
        int styleId = NumericConverter.toInt32(Byte.valueOf(data[offset + 8]), 6);
        // With a cached style, the label also gets the readColor field at +12. It takes font name,
        // tracking and size from a FormatData built from the cached entry and the masked flag byte
        // at +11. Without a cached style, only id and offset are set before the fields shared by
        // both branches.
        if (this.getCache().containsKey(styleId)) {
            sizedLabel = new SizedLabel(id, this.getCache().get(styleId));
            sizedLabel.setOffset(positionOffset);
            FormatData wrapper = new FormatData(this.getCache().get(styleId), ByteReader.maskFlags(data[offset + 11]));
            sizedLabel.setLabel(ByteReader.readColor(data, offset + 12).toColor());
            sizedLabel.setFormat(wrapper.getFontName());
            sizedLabel.setTracking(wrapper.getTracking());
            sizedLabel.setFontSize(wrapper.getFontSize());
        } else {
            sizedLabel = new SizedLabel(id);
            sizedLabel.setOffset(positionOffset);
        }
        // The description and font weight are read in both branches.
        sizedLabel.setDescription(ByteReader.readColor(data, offset + 24).toColor());
        sizedLabel.setFontWeight(NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, offset + 36)), 8));
        return sizedLabel;
    }

    @Override
    protected void readSharedStrings(byte[] data) {
        // Integer division ignores a trailing partial entry, so 100 bytes give 2 entries and the
        // last 12 bytes are unread.
        int entryCount = data.length / 44;
        int offset = 0;
        for (int k2 = 0; k2 < entryCount; ++k2) {
            this.getHelper().getSizedLabels().append(this.readExtendedFormat(data, offset));
            offset += 44;
        }
    }

    @Override
    protected FontSettings readBorderStyle(byte[] data, int offset, int flag) {
        // Each 32-byte block holds a style id byte at +0, a flag byte at +3, readColor fields at
        // +4 and +16, and a 16-bit value at +28.
        FontSettings settings = new FontSettings();
        settings.setKerning(flag);
        // An unknown style id returns null instead of a partly filled object, and readStyles
        // relies on that null.
        if (!this.getCache().containsKey(NumericConverter.toInt32(Byte.valueOf(data[offset]), 6))) {
            return null;
        }
        FormatData wrapper = this.getCache().get(NumericConverter.toInt32(Byte.valueOf(data[offset]), 6));
        // Only font id and size come from the cached FormatData. Tracking comes from this block's
        // own flag byte at +3.
        settings.setFont(new FormatWrapper(wrapper.getFontId()));
        settings.setFontSize(wrapper.getFontSize());
        settings.setTracking(ByteReader.maskFlags(data[offset + 3]));
        settings.setFontName(ByteReader.readColor(data, offset + 4).toColor());
        settings.setFontFamily(ByteReader.readColor(data, offset + 16).toColor());
        settings.setFontWeight(NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, offset + 28)), 8));
        return settings;
    }

    @Override
    protected void readStyles(byte[] data) {
        // Seventeen blocks sit at a 32-byte stride from 26 to 538. The second argument is stored
        // as kerning and does not follow offset order.
        this.getHelper().getFontList().append(this.readBorderStyle(data, 26, 12));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 58, 0));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 90, 2));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 122, 1));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 154, 5));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 186, 3));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 218, 9));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 250, 8));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 282, 15));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 314, 16));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 346, 17));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 378, 13));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 410, 14));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 442, 18));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 474, 19));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 506, 20));
        this.getHelper().getFontList().append(this.readBorderStyle(data, 538, 7));
        // Entries whose style id was not found come back as null and are dropped.
        this.getHelper().getFontList().removeWhere(new ValueFilter<FontSettings>() {

            @Override
            public boolean test(FontSettings item) {
                return item == null;
            }
        });
    }

    @Override
    protected void setSheetNames(byte[] data) {
        // One flag byte feeds two displays: bits 1 and 8 go to the first, and bits 2 and 16 go to
        // the second.
        byte flags = data[1086];
        DisplaySettings displaySettings = new DisplaySettings();
        displaySettings.setShowGrid((NumericConverter.toInt32(Byte.valueOf(flags), 6) & 1) != 0);
        displaySettings.setHighlighted((NumericConverter.toInt32(Byte.valueOf(flags), 6) & 8) != 0);
        displaySettings.setUnit(NumericConverter.toInt32(Byte.valueOf(data[1152]), 6));
        displaySettings.setCount(NumericConverter.toInt32(Byte.valueOf(data[1156]), 6));
        displaySettings.setSpacing(NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, 1160)), 8));
        displaySettings.setAlignment(this.clampIndex(NumericConverter.toInt32(Byte.valueOf(data[1166]), 6)));
        // The three displays go through three different helper calls: addDisplay here, setDisplay
        // for the second and appendDisplay for the optional third.
        this.getHelper().addDisplay(displaySettings);
        displaySettings = new DisplaySettings();
        displaySettings.setShowGrid((NumericConverter.toInt32(Byte.valueOf(flags), 6) & 2) != 0);
        displaySettings.setHighlighted((NumericConverter.toInt32(Byte.valueOf(flags), 6) & 16) != 0);
        // The second display reads unit, count and spacing two bytes after the first one's (1154,
        // 1158, 1162), but its alignment two bytes before (1164 against 1166).
        displaySettings.setUnit(NumericConverter.toInt32(Byte.valueOf(data[1154]), 6));
        displaySettings.setCount(NumericConverter.toInt32(Byte.valueOf(data[1158]), 6));
        displaySettings.setSpacing(NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, 1162)), 8));
        displaySettings.setAlignment(this.clampIndex(NumericConverter.toInt32(Byte.valueOf(data[1164]), 6)));
        this.getHelper().setDisplay(displaySettings);
        // The third display is read only when index 41361, the highest one read below, exists.
        // Shorter sections skip it without indexing past the end.
        if (data.length > 41361) {
            displaySettings = new DisplaySettings();
            displaySettings.setShowGrid(data[41349] != 0);
            displaySettings.setHighlighted((data[41361] & 1) != 0);
            displaySettings.setUnit(data[41311]);
            displaySettings.setCount(data[41313]);
            displaySettings.setSpacing(ByteReader.readShort(data, 41315));
            displaySettings.setAlignment(this.clampIndex(NumericConverter.toInt32(Byte.valueOf(data[41317]), 6)));
            this.getHelper().appendDisplay(displaySettings);
        }
    }

    @Override
    protected void readTheme(byte[] data) {
        // Five on/off options are each a non-zero test of one byte, at 2237, 2239, 2241, 2251 and
        // 2253. Mode and project name are read from 2244 and 2223.
        this.getHelper().setOptionOne(NumericConverter.toInt32(Byte.valueOf(data[2237]), 6) != 0);
        this.getHelper().setOptionTwo(NumericConverter.toInt32(Byte.valueOf(data[2239]), 6) != 0);
        this.getHelper().setOptionThree(NumericConverter.toInt32(Byte.valueOf(data[2241]), 6) != 0);
        this.getHelper().setOptionFour(NumericConverter.toInt32(Byte.valueOf(data[2251]), 6) != 0);
        this.getHelper().setOptionFive(NumericConverter.toInt32(Byte.valueOf(data[2253]), 6) != 0);
        this.getHelper().setMode(NumericConverter.toInt32(Byte.valueOf(data[2244]), 6));
        this.getHelper().setProjectName(ByteReader.readColor(data, 2223).toColor());
    }
}
