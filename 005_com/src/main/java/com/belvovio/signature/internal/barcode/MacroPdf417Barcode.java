/*
 * Builds the macro control codewords for a PDF417 symbol from the file ID, segment ID and segment
 * count in the builder settings. buildMacroBlock emits 928, then the segment ID as five
 * zero-padded digits compacted by Pdf417DataEncoder. Next comes the file ID split into three-digit
 * groups, each taken as one codeword. Then 923 and 1 precede the compacted segment count, and 922
 * ends the block. isValid accepts a non-negative file ID and a segment ID from 0 to 99998.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.internal.collections.GenericEnumerable;
import com.belvovio.signature.internal.barcode.internal.collections.ObjectList;
import com.belvovio.signature.internal.barcode.internal.pdf417.Pdf417Base;
import com.belvovio.signature.internal.barcode.internal.pdf417.Pdf417DataEncoder;
import com.belvovio.signature.internal.barcode.internal.primitives.IntList;
import com.belvovio.signature.internal.barcode.internal.system.IntegerUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

import java.util.Iterator;

class MacroPdf417Barcode extends Pdf417Base {
    private int getMacroPdf417FileID2() {
        return getSettings().getMacroPdf417FileID();
    }

    private int getMacroPdf417SegmentID2() {
        return getSettings().getMacroPdf417SegmentID();
    }

    private int getMacroPdf417SegmentsCount2() {
        return getSettings().getMacroPdf417SegmentsCount();
    }

    public MacroPdf417Barcode(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    protected boolean isValid() {
        // A segment ID of 99999 or a file ID of -1 makes this false.
        return this.getMacroPdf417FileID2() >= 0 && this.getMacroPdf417SegmentID2() >= 0 && this.getMacroPdf417SegmentID2() <= 99998;
    }

    @Override
    protected IntList buildMacroBlock() {
        IntList codewords = new IntList();
        codewords.add(928);
        // Segment ID 7 becomes "00007" before compaction, so the encoder sees five characters for
        // every ID isValid allows.
        GenericEnumerable segmentID = compactText(StringUtils.padLeft(IntegerUtils.toString(this.getMacroPdf417SegmentID2()), 5, '0'));
        codewords.addRange(segmentID);
        GenericEnumerable fileId = toBase900(IntegerUtils.toString(this.getMacroPdf417FileID2()));
        // toBase900 returns digit strings; each is parsed back to an int and added as its own
        // codeword.
        Iterator iterator = fileId.iterator();

        while (iterator.hasNext()) {
            String s = (String) iterator.next();
            codewords.addItem(IntegerUtils.parse(s));
        }

        GenericEnumerable count = compactText(IntegerUtils.toString(this.getMacroPdf417SegmentsCount2()));
        // Unlike the segment ID, the segment count is compacted without zero padding.
        codewords.addItem(923);
        codewords.addItem(1);
        codewords.addRange(count);
        codewords.addItem(922);
        return codewords;
    }

    private static GenericEnumerable<Integer> compactText(String textForCompaction) {
        Pdf417DataEncoder compTextEncoder = new Pdf417DataEncoder(textForCompaction, 2);
        IntList segmentIDCodes = compTextEncoder.encode();
        // Only a leading 902 codeword from the encoder is dropped, leaving the compacted values
        // alone; an empty result is returned as is.
        if (segmentIDCodes.size() > 0 && segmentIDCodes.getItem(0).intValue() == 902) {
            segmentIDCodes.removeAt(0);
        }

        return segmentIDCodes;
    }

    private static GenericEnumerable<String> toBase900(String s) {
        ObjectList list = new ObjectList<>();
        // Left padding gives a multiple of three digits: "1234" becomes "001234", then splits into
        // "001" and "234".
        if (s.length() % 3 > 0) {
            s = StringUtils.padLeft(s, s.length() + (3 - s.length() % 3), '0');
        }

        // Split into zero-padded groups of three digits.
        while (s.length() > 0) {
            list.addItem(StringUtils.padLeft(StringUtils.substring(s, 0, 3), 3, '0'));
            s = StringUtils.remove(s, 0, 3);
        }

        for (int i = 0; i < list.size(); ++i) {
            int value = IntegerUtils.parse((String) list.getItem(i));
            // A group of 899 or more becomes 899 with the remainder inserted after it, so "999"
            // turns into "899" then "100". The extra increment skips the inserted entry so it is
            // not examined again.
            if (value >= 899 && value >= 899) {
                list.setItem(i, IntegerUtils.toString(899));
                list.insertItem(i + 1, IntegerUtils.toString(value - 899));
                ++i;
            }
        }

        return list;
    }
}
