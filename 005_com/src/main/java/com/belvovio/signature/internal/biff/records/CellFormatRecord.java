/*
 * Serializes the modified properties of a cell style into the body of record type 0x1FB as a list
 * of self-describing sub-records. buildFormatData checks each property group's modified bit and
 * asks the private create helpers for one byte array per property. It then sizes data from their
 * total and concatenates them after a six-byte prefix. Each sub-record starts with its two-byte
 * type, has a length at offset 2, and holds its value from offset 4 on. The subRecords list is
 * rebuilt on every call.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.shaded.office.cells.runtime.system.ByteConverter;
import com.belvovio.signature.internal.shaded.office.cells.runtime.system.collections.ListHelper;

import java.util.ArrayList;
import java.util.Iterator;

class CellFormatRecord extends RecordBase
{
    @SuppressWarnings("unchecked")
    CellFormatRecord()
    {
        recordType = 0x1FB;
    }

    /**
     * The six-byte prefix carries 0x80 in byte 1 for a cell format and the sub-record count in
     * bytes 4 and 5; bytes 0, 2 and 3 stay zero. For example, a style with only protection
     * modified yields two five-byte sub-records, so data is 16 bytes with a count of 2.
     */
    @SuppressWarnings("unchecked")
    void buildFormatData(CellStyle style, boolean isCellXF, RenderContext2 context)
    {
        subRecords = new ArrayList();

        int dataLen = 6;

        // Font sub-records are emitted only when the style has a font block and property 11 is
        // modified. Each property inside is then gated by its own modified bit.
        if (style.getFontBlock() != null && style.isModified(11)) {
            FontInfo fontInfo = style.getFontInfo();
            if (style.isModified(16)) {
                boolean[] isAutomatic = new boolean[1];
                int fontColor = fontInfo.getColorIndex(false, isAutomatic);
                // Font colour is written as a 12-byte colour sub-record of type 5, built from the
                // font's colour source and colour index.
                ListHelper.add(subRecords, createBorderRecord(5, fontInfo.getColorSource(), fontColor, false, context));
            }

            if (style.isModified(13) && fontInfo.getName() != null)
                ListHelper.add(subRecords, createStringRecord(24, fontInfo.getName()));
            if (style.isModified(17))
                ListHelper.add(subRecords, createStringRecord(25, fontInfo.getFontFamily()));
            if (style.isModified(19))
                ListHelper.add(subRecords, createShortRecord(26, ConvertHelper.underlineCode(fontInfo.getUnderline())));
            if (style.isModified(23))
                ListHelper.add(subRecords, createShortRecord(27, fontInfo.getScript()));
            // Sub-record 37 depends only on the font having a colour format, not on a modified
            // bit, but it still sits inside the font block check.
            if (style.getFontInfo().getColorFormat() != null)
                ListHelper.add(subRecords, createByteRecord(37, ConvertHelper.colorCode(style.getFontInfo().getColorFormat())));
            if (style.isModified(18)) {
                ListHelper.add(subRecords, createBoolRecord(28, fontInfo.isItalic()));
            }
            if (style.isModified(20)) {
                ListHelper.add(subRecords, createBoolRecord(29, fontInfo.isStrikeout()));
            }
            if (style.isModified(14)) {
                ListHelper.add(subRecords, createByteRecord(35, fontInfo.getCharset()));
            }
            if (style.isModified(12)) {
                ListHelper.add(subRecords, createIntRecord(36, fontInfo.getWeight()));
            }
        }

        // A modified pattern writes both its name, as string sub-record 38, and its index, as
        // short sub-record 41.
        if (style.isModified(24)) {
            int index = style.getPatternIndex();
            ListHelper.add(subRecords, createStringRecord(38, style.getPatternName()));
            ListHelper.add(subRecords, createShortRecord(41, index));
        }

        if (style.isModified(33) || style.isModified(34) ||
            style.isModified(35) || style.isGradient()) {

            // A gradient replaces the plain pattern fields with a 48-byte fill sub-record of type
            // 3, followed by one 22-byte type 4 sub-record per stop. stopColors is read at the
            // same index as stopPositions, so it must be at least as long.
            if (style.isGradient()) {
                GradientSettings gradient = StyleHelper.getStyleData(style).gradientSettings;
                ListHelper.add(subRecords, createFillRecord(3, gradient));
                if (gradient.stopPositions != null) {
                    for (int colorIndex = 0, cnt = gradient.stopPositions.length; colorIndex < cnt; colorIndex++)
                        ListHelper.add(subRecords, createDoubleRecord(4, gradient.stopPositions[colorIndex], gradient.stopColors[colorIndex], context));
                }
            } else {
                // A plain fill writes the pattern code (0), the foreground colour (1) and the
                // background colour (2), each only when its own bit is set.
                int pattern = ConvertHelper.patternCode(style.getPattern());
                if (style.isModified(33))
                    ListHelper.add(subRecords, createByteRecord(0, (byte) pattern));

                if (style.isModified(34)) {
                    ListHelper.add(subRecords, createBorderRecord(1, style.foregroundColor, style.getForegroundIndex(), false, context));
                }

                if (style.isModified(35)) {
                    ListHelper.add(subRecords, createBorderRecord(2, style.backgroundColor, style.getBackgroundIndex(), false, context));
                }
            }
        }

        if (style.isModified(31)) {
            ListHelper.add(subRecords, createByteRecord(15, (byte) ConvertHelper.horizontalAlignmentCode(style.getHorizontalAlignment())));
            ListHelper.add(subRecords, createByteRecord(16, (byte) ConvertHelper.verticalAlignmentCode(style.getVerticalAlignment())));
            // A negative rotation angle is turned into 90 minus the angle before it is stored in
            // one byte, so -45 becomes 135. Angles from 0 to 90 pass through unchanged.
            int rotation = style.getRotationAngle();
            if (rotation < 0)
                rotation = 90 - rotation;

            ListHelper.add(subRecords, createByteRecord(17, (byte) rotation));
            ListHelper.add(subRecords, createShortRecord(18, style.getIndentLevel()));
            // Sub-record 19 is added only for text direction 1 or 2; any other value leaves it
            // out.
            if (style.getTextDirection() == 1)
                ListHelper.add(subRecords, createByteRecord(19, (byte) 1));
            else
                if (style.getTextDirection() == 2)
                    ListHelper.add(subRecords, createByteRecord(19, (byte) 2));
            ListHelper.add(subRecords, createBoolRecord(20, style.isTextWrapped()));
            ListHelper.add(subRecords, createBoolRecord(22, style.getShrinkToFit()));
        }

        // Each side is fetched from the border set by its side value and written only if its own
        // modified bit is set. The side-to-sub-record pairs are 4 to 6, 8 to 7, 1 to 8, 2 to 9, 32
        // to 13 and 16 to 14, all 14 bytes long.
        if (style.isModified(1) && style.getBorders() != null) {
            BorderSet borders = style.getBorders();
            BorderLine2 borderLine = borders.getBorder(4);
            if (style.isModified(4))
                ListHelper.add(subRecords, createBorderSideRecord(6, 4, borderLine, style, false, context));

            borderLine = borders.getBorder(8);
            if (style.isModified(5))
                ListHelper.add(subRecords, createBorderSideRecord(7, 8, borderLine, style, false, context));

            borderLine = borders.getBorder(1);
            if (style.isModified(2))
                ListHelper.add(subRecords, createBorderSideRecord(8, 1, borderLine, style, false, context));

            borderLine = borders.getBorder(2);
            if (style.isModified(3))
                ListHelper.add(subRecords, createBorderSideRecord(9, 2, borderLine, style, false, context));

            borderLine = borders.getBorder(32);
            if (style.isModified(10))
                ListHelper.add(subRecords, createBorderSideRecord(13, 32, borderLine, style, false, context));

            borderLine = borders.getBorder(16);
            if (style.isModified(9))
                ListHelper.add(subRecords, createBorderSideRecord(14, 16, borderLine, style, false, context));
        }

        // Protection writes the locked flag (43) and the formula-hidden flag (44) together.
        if (style.isModified(36)) {
            ListHelper.add(subRecords, createBoolRecord(43, style.isLocked()));
            ListHelper.add(subRecords, createBoolRecord(44, style.isFormulaHidden()));
        }

        // The total size is the six-byte prefix plus the array length of every sub-record.
        for (Iterator eSubRecs = subRecords.iterator(); eSubRecs.hasNext();) {
            dataLen += ((byte[]) eSubRecs.next()).length;
        }

        // data is allocated only here, after all sub-records exist. The colour and border helpers
        // use the data field as scratch, so this allocation must stay after them.
        data = new byte[dataLen];
        if (isCellXF)
            data[1] = (byte) 0x80;
        int index = 2;
        index += 2;
        // The sub-record count goes into bytes 4 and 5, taken from the first two bytes of the
        // converted int.
        System.arraycopy(ByteConverter.getBytes(subRecords.size()), 0, data, index, 2);
        index += 2;
        for (Iterator eSubRecs = subRecords.iterator(); eSubRecs.hasNext();) {
            byte[] outData = (byte[]) eSubRecs.next();
            System.arraycopy(outData, 0, data, index, outData.length);
            index += outData.length;
        }
    }

    /**
     * Holds the byte arrays produced by the create helpers for the current buildFormatData call,
     * in the order they are emitted.
     */
    @SuppressWarnings("unchecked")
    private ArrayList subRecords;

    /**
     * Builds a 22-byte gradient stop, with the double passed as color at offset 6 and the stop
     * colour written from offset 14.
     */
    private byte[] createDoubleRecord(int subRecordType,
                                      double color,
                                      ColorSource2 stopColorId,
                                      RenderContext2 context)
    {
        byte[] rec = new byte[22];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, rec, 0, 2);
        rec[2] = 22;
        System.arraycopy(ByteConverter.getBytes(color), 0, rec, 6, 8);
        RecordBase.writeColor(rec, 14, stopColorId, 0x40, context);
        return rec;
    }


    /**
     * Builds the 48-byte gradient fill. It writes an int 1 at offset 4 for a path gradient (zero
     * otherwise) and the angle as a double at 8. Left, top, right and bottom follow as doubles at
     * 16, 24, 32 and 40.
     */
    private byte[] createFillRecord(int subRecordType,
                                    GradientSettings gradient)
    {
        byte[] rec = new byte[48];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, rec, 0, 2);
        rec[2] = 48;
        if ("path".equals(gradient.type)) {
            System.arraycopy(ByteConverter.getBytes(1), 0, rec, 4, 4);
        }
        System.arraycopy(ByteConverter.getBytes((double) gradient.angle), 0, rec, 8, 8);
        System.arraycopy(ByteConverter.getBytes(gradient.left), 0, rec, 16, 8);
        System.arraycopy(ByteConverter.getBytes(gradient.top), 0, rec, 24, 8);
        System.arraycopy(ByteConverter.getBytes(gradient.right), 0, rec, 32, 8);
        System.arraycopy(ByteConverter.getBytes(gradient.bottom), 0, rec, 40, 8);
        return rec;
    }

    /**
     * A boolean is stored as a five-byte sub-record holding 1 or 0.
     */
    private byte[] createBoolRecord(int subRecordType, boolean bValue)
    {
        return createByteRecord(subRecordType, (byte) (bValue ? 1 : 0));
    }

    /**
     * The layout is the type in bytes 0-1, the total length 5 in byte 2, a zero byte 3 and the
     * value in byte 4.
     */
    private byte[] createByteRecord(int subRecordType, byte bValue)
    {
        byte[] rec = new byte[5];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, rec, 0, 2);
        rec[2] = 5;
        rec[4] = bValue;
        return rec;
    }

    /**
     * Only the low two bytes of sValue are stored, at offset 4.
     */
    private byte[] createShortRecord(int subRecordType, int sValue)
    {
        byte[] rec = new byte[6];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, rec, 0, 2);
        rec[2] = 6;
        System.arraycopy(ByteConverter.getBytes(sValue), 0, rec, 4, 2);
        return rec;
    }

    /**
     * An int value takes four bytes at offset 4, making an 8-byte sub-record.
     */
    private byte[] createIntRecord(int subRecordType, int iValue)
    {
        byte[] rec = new byte[8];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, rec, 0, 2);
        rec[2] = 8;
        System.arraycopy(ByteConverter.getBytes(iValue), 0, rec, 4, 4);
        return rec;
    }

    /**
     * Returns the data field itself rather than a new local array. Every caller in this file
     * passes isAutomatic false, so the colour is written from offset 4. For a colour source whose
     * getKind() is 2, the low bit of byte 4 is then set and byte 5 becomes 0xFF.
     */
    private byte[] createBorderRecord(int subRecordType,
                                      ColorSource2 color,
                                      int colorIndex,
                                      boolean isAutomatic,
                                      RenderContext2 context)
    {
        data = new byte[12];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, data, 0, 2);
        data[2] = 12;
        if (isAutomatic) {
            data[4] = 4;
            return data;
        } else
            RecordBase.writeColor(data, 4, color, 0x40, context);

        if (color.getKind() == 2) {
            data[4] |= 0x1;
            data[5] = (byte) 0xFF;
        }
        return data;
    }

    /**
     * The size is six header bytes plus two per UTF-16 code unit. The two-byte total goes at
     * offset 2 and the character count at offset 4, so "Arial" gives a 16-byte sub-record. str
     * must not be null.
     */
    private byte[] createStringRecord(int subRecordType, String str)
    {
        byte[] rec = new byte[6 + str.length() * 2];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, rec, 0, 2);
        System.arraycopy(ByteConverter.getBytes(rec.length), 0, rec, 2, 2);
        System.arraycopy(ByteConverter.getBytes(str.length()), 0, rec, 4, 2);
        byte[] bytes = TextEncoding.getUtf16Le().encode5(str);
        System.arraycopy(bytes, 0, rec, 6, bytes.length);
        return rec;
    }

    /**
     * Like createBorderRecord, this fills and returns the data field. The colour comes from the
     * border line, and its line-style code fills bytes 12 and 13.
     */
    private byte[] createBorderSideRecord(int subRecordType,
                                          int type,
                                          BorderLine2 border,
                                          CellStyle style,
                                          boolean isAutomatic,
                                          RenderContext2 context)
    {
        data = new byte[14];
        System.arraycopy(ByteConverter.getBytes(subRecordType), 0, data, 0, 2);
        data[2] = 14;
        if (isAutomatic)
            data[4] = 4;
        else
            RecordBase.writeColor(data, 4, border.color, 0x40, context);

        System.arraycopy(ByteConverter.getBytes(ConvertHelper.lineStyleCode(border.getLineStyle())), 0, data, 12, 2);
        return data;
    }
}
