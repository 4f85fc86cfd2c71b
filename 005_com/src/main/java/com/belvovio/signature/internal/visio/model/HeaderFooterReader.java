/*
 * Fills a PrintSettings object from the child records of a command group. A record with code 205
 * gives paper width, paper height and the header font, each read from fixed byte offsets. A record
 * with code 204 gives six header and footer strings stored back to back. Each record's bytes are
 * fetched once and passed to the small read methods, which write straight into info.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Reads print settings, headers and footers from the commands group.
 */
class HeaderFooterReader extends StreamElementParser {
    private PrintSettings info;

    public HeaderFooterReader(PrintSettings info, ElementNode group) throws Exception {
        super(info.getContext(), group);
        this.info = info;
    }

    @Override
    protected void parseContent() throws Exception {
        // Parse properties stored in child records
        for (ElementNode command : (Iterable<ElementNode>) getStream().getChildren()) {
            byte[] bytes = command.getData().getBytes();

            // These reads use fixed offsets up to byte 168, where the face name starts.
            if (command.getCode() == 205)
            {
                readPaperWidth(bytes);
                readPaperHeight(bytes);
                readHeaderFont(bytes);
            }

            if (command.getCode() == 204)
            {
                // The strings begin after two leading bytes. Each next offset comes from the
                // decoded length of the string before it, so the reads must keep this order. For
                // example, a left header of Page is 4 characters and takes 10 bytes with its
                // terminator, so the centre header starts at byte 12.
                int offset = 2;

                readHeaderLeft(bytes, offset);
                offset += ((info.getHeaderLeft().length() + 1) * 2); // String + terminating zero
                readHeaderCenter(bytes, offset);
                offset += ((info.getHeaderCenter().length() + 1) * 2); // String + terminating zero
                readHeaderRight(bytes, offset);
                offset += ((info.getHeaderRight().length() + 1) * 2); // String + terminating zero
                readFooterLeft(bytes, offset);
                offset += ((info.getFooterLeft().length() + 1) * 2); // String + terminating zero
                readFooterCenter(bytes, offset);
                offset += ((info.getFooterCenter().length() + 1) * 2); // String + terminating zero
                readFooterRight(bytes, offset);
            }
        }
    }


    /**
     * The unit byte sits directly before the 8-byte width value.
     */
    private void readPaperWidth(byte[] bytes) throws Exception {
        info.paperWidth.setValue(BinaryReader.readDouble(bytes, 123));
        info.paperWidth.setUnit((int) bytes[122] & 0xFF);
    }

    /**
     * Same layout as the width, nine bytes later: the unit is at 131 and the value at 132.
     */
    private void readPaperHeight(byte[] bytes) throws Exception {
        info.paperHeight.setValue(BinaryReader.readDouble(bytes, 132));
        info.paperHeight.setUnit((int) bytes[131] & 0xFF);
    }

    private void readHeaderLeft(byte[] bytes, int offset) {
        info.setHeaderLeft(BinaryReader.decodeUnicodeStringAt(bytes, offset));
    }

    private void readHeaderCenter(byte[] bytes, int offset) {
        info.setHeaderCenter(BinaryReader.decodeUnicodeStringAt(bytes, offset));
    }

    private void readHeaderRight(byte[] bytes, int offset) {
        info.setHeaderRight(BinaryReader.decodeUnicodeStringAt(bytes, offset));
    }

    private void readFooterLeft(byte[] bytes, int offset) {
        info.setFooterLeft(BinaryReader.decodeUnicodeStringAt(bytes, offset));
    }

    private void readFooterCenter(byte[] bytes, int offset) {
        info.setFooterCenter(BinaryReader.decodeUnicodeStringAt(bytes, offset));
    }

    private void readFooterRight(byte[] bytes, int offset) {
        info.setFooterRight(BinaryReader.decodeUnicodeStringAt(bytes, offset));
    }

    /**
     * Five 32-bit values at bytes 140 to 156 are followed by eight single-byte fields at 160 to
     * 167 and the face name at 168.
     */
    private void readHeaderFont(byte[] bytes) {
        FontSettings font = info.getFont();

        font.setHeight(BinaryReader.readInt32(bytes, 140));
        font.setWidth(BinaryReader.readInt32(bytes, 144));
        font.setEscapement(BinaryReader.readInt32(bytes, 148));
        font.setOrientation(BinaryReader.readInt32(bytes, 152));
        font.setWeight(BinaryReader.readInt32(bytes, 156));
        // Italic, underline and strike-out map a zero byte to 1 and any other byte to 2.
        font.setItalic(bytes[160] == 0 ? 1 : 2);
        font.setUnderline(bytes[161] == 0 ? 1 : 2);
        font.setStrikeOut(bytes[162] == 0 ? 1 : 2);
        font.setCharSet(bytes[163]);
        font.setOutPrecision(bytes[164]);
        font.setClipPrecision(bytes[165]);
        font.setQuality(bytes[166]);
        font.setPitchAndFamily(bytes[167]);
        font.setFaceName(BinaryReader.decodeUnicodeStringAt(bytes, 168));
    }
}
