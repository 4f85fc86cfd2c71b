/*
 * Static helpers that encode and decode the parts of these record bodies: 16-byte cell ranges,
 * range lists with a 4-byte count, UTF-16LE strings with a 4- or 2-byte char count, dates and font
 * runs. Writers fill a caller-sized buffer at a given offset and never grow it. Readers return
 * null for negative or oversized string counts.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.cells.biff.records.common.util.ByteConverter;
import com.belvovio.signature.internal.cells.biff.records.common.util.collections.ListHelper;

import java.util.ArrayList;
import java.util.HashMap;

// Reads and writes non-scalar data types in BIFF records.
class RecordHelper {
    /**
     * Reads a paragraph of text with font runs: a flag byte whose bit 0 means runs follow, the
     * string, a 4-byte run count, then 4-byte entries of a 16-bit start and a 16-bit font number.
     * Each run ends where the next begins and the last at the text end; e.g. "Hello" with starts 0
     * and 3 yields portions (0, 3) and (3, 2).
     */
    static void applyFontRuns(Workbook workbook, HashMap indexMap, TextParagraph paragraph, byte[] data, int startIndex) throws Exception {
        boolean followingByte = (data[startIndex] & 0xff & 1) != 0;
        boolean continuedByte = (data[startIndex] & 0xff & 2) != 0;
        startIndex = startIndex + 1;
        int[] startIndexArg = {startIndex};
        paragraph.text = readString(data, startIndexArg);
        startIndex = startIndexArg[0];

        if (followingByte) {
            int runs = ByteConverter.toInt32(data, startIndex);
            startIndex = startIndex + 4;
            int pos = 0;
            int length2 = 0;
            int font = 0;
            int runIndex = startIndex;
            for (int index = 0; index < runs; index++) {
                // A truncated entry ends the loop and keeps the portions already added.
                if (runIndex + 4 > data.length) break;
                pos = ByteConverter.toUInt16(data, runIndex) & 0xffff;

                // The run ends where the next one starts, or at the end of the text
                if (index + 1 < runs && runIndex + 6 <= data.length) {
                    length2 = ByteConverter.toUInt16(data, runIndex + 4) & 0xffff;
                } else {
                    length2 = paragraph.getText().length();
                }

                TextPortion portion = paragraph.appendElement(pos, length2 - pos);

                // font chars are zero-based indexes
                font = ByteConverter.toUInt16(data, runIndex + 2) & 0xffff;
                // Ignore the font run if it refers to an unknown font record.
                if (font < indexMap.size()) {
                    // apply discovered font properties
                    int fontIndex = (Integer) indexMap.get(font);
                    // indexMap translates the run's font number into the workbook's font index.
                    portion.getStyle().applyFont(workbook.getFontByIndex(fontIndex), null);
                }
                runIndex = runIndex + 4;
            }
        }
    }

    // Reads a cell range
    static CellRange readRange(byte[] data, int index) {
        // Reads the 16 bytes in the same order writeRange and CellRangeRecord write them.
        CellRange range = new CellRange();
        range.StartRow = ByteConverter.toInt32(data, index);
        range.EndRow = ByteConverter.toInt32(data, index + 4);
        range.StartColumn = ByteConverter.toInt32(data, index + 8);
        range.EndColumn = ByteConverter.toInt32(data, index + 12);

        return range;
    }

    // Reads a list of ranges in the BIFF cache format where the number of ranges is followed by
    // the ranges.
    static ArrayList readRanges(byte[] data, int index) {
        // A negative count, such as the -1 writeRanges emits for an empty list, yields an empty
        // list rather than null.
        int cnt = ByteConverter.toInt32(data, index);
        ArrayList ranges = new ArrayList();
        index = index + 4;
        for (int i = 0; i < cnt; i++) {
            // Stops once fewer than 16 bytes remain, so a count larger than the buffer returns
            // only the complete entries.
            if ((index > data.length - 16)) break;
            CellRange tempVar = new CellRange();
            tempVar.StartRow = ByteConverter.toInt32(data, index);
            tempVar.EndRow = ByteConverter.toInt32(data, index + 4);
            tempVar.StartColumn = ByteConverter.toInt32(data, index + 8);
            tempVar.EndColumn = ByteConverter.toInt32(data, index + 12);
            ListHelper.add(ranges, tempVar);
            index = index + 16;
        }
        return ranges;
    }

    // Writes a list of ranges in the BIFF cache format.
    static void writeRanges(ArrayList ranges, byte[] data, int index) {
        // Null and empty lists are both written as a -1 count with no entries; otherwise the
        // buffer needs 4 + 16 * size bytes from index, e.g. 36 for two ranges.
        if (ranges == null || ranges.size() == 0) {
            System.arraycopy(ByteConverter.getBytes((-1)), 0, data, index, 4);
            return;
        }
        System.arraycopy(ByteConverter.getBytes(ranges.size()), 0, data, index, 4);
        index = index + 4;
        for (int i = 0; i < ranges.size(); i++) {
            CellRange range = (CellRange) ranges.get(i);
            System.arraycopy(ByteConverter.getBytes(range.StartRow), 0, data, index, 4);
            System.arraycopy(ByteConverter.getBytes(range.EndRow), 0, data, index + 4, 4);
            System.arraycopy(ByteConverter.getBytes(range.StartColumn), 0, data, index + 8, 4);
            System.arraycopy(ByteConverter.getBytes(range.EndColumn), 0, data, index + 12, 4);

            index = index + 16;
        }
    }

    // Write a cell range to a BIFF record.
    static void writeRange(CellRange range, byte[] data, int index) {
        System.arraycopy(ByteConverter.getBytes(range.StartRow), 0, data, index, 4);
        System.arraycopy(ByteConverter.getBytes(range.EndRow), 0, data, index + 4, 4);
        System.arraycopy(ByteConverter.getBytes(range.StartColumn), 0, data, index + 8, 4);
        System.arraycopy(ByteConverter.getBytes(range.EndColumn), 0, data, index + 12, 4);
    }

    // Reads an unformatted string in the 16 bit Unicode variant
    static String readString(byte[] data, int[] index) throws Exception {
        // The one-element array hands the advanced offset back to the caller; with fewer than 4
        // bytes left it returns null and leaves the offset unchanged.
        if ((index[0] > data.length - 4)) return null;
        int length = ByteConverter.toInt32(data, index[0]);
        index[0] += 4;
        // The four 0xff bytes that writeString writes for null read as -1 here, after the offset
        // has already moved past the count.
        if (length < 0) return null;
        if (length == 0) return "";
        // Integer division caps the count at whole chars, e.g. 7 bytes left allow 3; an oversized
        // count returns null with the offset past the prefix only.
        if (length > (data.length - index[0]) / 2) return null;
        String retval = TextEncoding.getUtf16Le().getString(data, index[0], 2 * length);
        index[0] += 2 * length;
        return retval;
    }

    // Reads a date: year, month and either nothing more or day and time
    static DateTimeSource readDate(byte[] data, int index) throws Exception {
        int year = ByteConverter.toUInt16(data, index + 0) & 0xffff;
        int month = ByteConverter.toUInt16(data, index + 2) & 0xffff;
        byte dayFlag = data[index + 4];
        int startYear = 1900;
        int startDay = 1;
        DateTimeSource startDate = new DateTimeSource(startYear, 1, startDay);
        // A nonzero byte 4 is itself passed on as the day, with bytes 5 to 7 as the last three
        // fields.
        if (dayFlag == 0x00) {

            // whole month
            return new DateTimeSource(year, month, startDay);
        } else {
            // specific date
            return new DateTimeSource(year, month, data[index + 4] & 0xff, data[index + 5] & 0xff, data[index + 6] & 0xff, data[index + 7] & 0xff);
        }
    }

    // Writes an unformatted string in the 16 bit Unicode variant.
    static int writeString(byte[] data, int index, String text) throws Exception {
        // Returns the offset after the written bytes; the caller must have reserved 4 + 2 * length
        // bytes, since the buffer is never grown.
        if (text == null) {
            for (int i = 0; i < 4; i++) {
                data[index++] = (byte) 0xff;
            }
            return index;
        }
        if (text.length() == 0) {
            for (int i = 0; i < 4; i++) {
                data[index++] = 0;
            }
            return index;
        }
        // The count is in chars, so a surrogate pair counts as two, matching its two UTF-16 code
        // units.
        System.arraycopy(ByteConverter.getBytes(text.length()), 0, data, index, 4);
        index = index + 4;
        byte[] textBytes = TextEncoding.getUtf16Le().getBytes(text);
        System.arraycopy(textBytes, 0, data, index, textBytes.length);
        index += textBytes.length;
        return index;
    }

    /**
     * Same decoding as readString, but at a fixed offset that is not reported back, and without a
     * check for a short buffer before the count.
     */
    static String readStringWithLength(byte[] data, int index) throws Exception {
        int length = ByteConverter.toInt32(data, index);
        index = index + 4;
        if (length < 0) return null;
        if (length == 0) return "";
        if (length > (data.length - index) / 2) return null;
        return TextEncoding.getUtf16Le().getString(data, index, 2 * length);
    }

    /**
     * With checkLength false the caller must ensure 2 * length bytes follow the count.
     */
    static String readStringChecked(byte[] data, int index, boolean checkLength) {
        int length = ByteConverter.toInt32(data, index);
        index = index + 4;
        if (length < 0) return null;
        if (length == 0) return "";
        if (checkLength && (length > (data.length - index) / 2)) return null;
        return TextEncoding.getUtf16Le().getString(data, index, 2 * length);
    }

    static String readShortString(byte[] data, int index) throws Exception {
        // The count is a signed 16-bit value, so a count above 32767 reads as negative and yields
        // null.
        short length = ByteConverter.toInt16(data, index);
        index = index + 2;
        if (length < 0) return null;
        if (length == 0) return "";
        if (length > (data.length - index) / 2) return null;
        String retval = TextEncoding.getUtf16Le().getString(data, index, 2 * length);
        return retval;
    }
}
