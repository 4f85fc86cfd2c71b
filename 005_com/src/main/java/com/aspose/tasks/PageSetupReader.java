/*
 * Copies page setup values from a fixed-layout byte record into a PrintSettings object: print
 * options, flags, margins and header-footer width. load must run first, since it stores the array
 * and the target. Each reader uses its own offsets and setters, so their order within readAll does
 * not matter. Paper size and source are read only when the record is exactly getRecordSize bytes
 * long, a size that subclasses may override.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;

/**
 * Reader for page setup settings.
 * 页面设置读取器.
 */

class PageSetupReader {

    private byte[] data;
    private PrintSettings target;

    /**
     * Full record length. The last six bytes hold the paper size, as one byte at length minus 6,
     * and the paper source, as a 32-bit value at length minus 4.
     */
    protected int getRecordSize() {
        return 270;
    }


    public void load(byte[] data, PrintSettings settings) {
        this.data = data;
        this.target = settings;
        readAll();
    }

    private void readAll() {
        readPrintOptions();
        readFlags();
        readMargins();

        readWidthSettings();


    }

    private void readWidthSettings() {

        // The width is stored in thousandths: a stored 8500 becomes 8.5.
        target.getHeaderFooter().setWidth(ByteReader.readInt32At(data, 16) / 1000.0d);
        // Byte 24 is one-based, so a stored 1 gives start index 0.
        target.getHeaderFooter().setStartIndex(ArrayConverter.castToInt32(data[24], 6) - 1);

    }

    private void readMargins() {
        // The four margins are 32-bit values at offsets 0, 4, 8 and 12, each in thousandths like
        // the width.
        target.getMargins().setLeft(ByteReader.readInt32At(data, 0) / 1000.0d);
        target.getMargins().setRight(ByteReader.readInt32At(data, 4) / 1000.0d);
        target.getMargins().setTop(ByteReader.readInt32At(data, 8) / 1000.0d);
        target.getMargins().setBottom(ByteReader.readInt32At(data, 12) / 1000.0d);

        target.getMargins().setUnitType(ArrayConverter.castToInt32(data[25], 6));
    }

    private void readPrintOptions() {
        // Gridlines are on when bit 0 is set, while headings are on when bit 0 of the short at 27
        // is clear, the opposite sense.
        target.getPaper().setGridlines((ArrayConverter.castToInt32(ByteReader.readShort(data, 26), 8) & 1) == 1);
        target.getPaper().setHeadings((ArrayConverter.castToInt32(ByteReader.readShort(data, 27), 8) & 1) == 0);
        target.getPaper().setCopies(ArrayConverter.castToInt32(ByteReader.readShort(data, 34), 8));
        target.getPaper().setStartPage(ArrayConverter.castToInt32(ByteReader.readShort(data, 36), 8));
        target.getPaper().setPrintQuality(ArrayConverter.castToInt32(ByteReader.readShort(data, 38), 8));
        // paper size and source are only present in full-size records
        if (data.length == getRecordSize()) {
            target.getPaper().setPaperSize(ArrayConverter.castToInt32(data[getRecordSize() - 6], 6));
            target.getPaper().setPaperSource(ArrayConverter.castToInt64(ByteReader.readInt32At(data, getRecordSize() - 4), 9));
        }

    }

    private void readFlags() {
        // Only the top bit of byte 23 is used here, while bytes 28 to 31 each give one option
        // through their lowest bit.
        target.getFlags().setOptionHigh((ArrayConverter.castToInt32(data[23], 6) & 0x80) != 0);
        target.getFlags().setOptionA((ArrayConverter.castToInt32(data[28], 6) & 1) == 1);
        target.getFlags().setOptionB((ArrayConverter.castToInt32(data[29], 6) & 1) == 1);
        target.getFlags().setOptionC((ArrayConverter.castToInt32(data[30], 6) & 1) == 1);
        target.getFlags().setOptionD((ArrayConverter.castToInt32(data[31], 6) & 1) == 1);
        target.getFlags().setOptionValue(ArrayConverter.castToInt32(ByteReader.readShort(data, 32), 8));
    }
}
