/*
 * Turns a list of typed segments into a list of single-bit bytes for a QR or MicroQR symbol, and
 * picks the symbol version that can hold them. encode copies the segments and fills the byte
 * payloads of ECI and prefixed-text items. When no version is given, it climbs the encoding levels
 * 1-4 and 11-13 from the level that calculateBitLength returns, merging neighbouring segments at
 * each level until the estimated bit length fits. Each segment mode has a sizing method and a
 * writing method, and the two must agree because sizing and writing run separately. buildResult
 * then scans the version table for the version to report.
 */
package com.belvovio.signature.internal.qrcode.encoder;

import com.belvovio.signature.internal.barcode.BarcodeException;
import com.belvovio.signature.internal.barcode.BarcodeParseException;
import com.belvovio.signature.internal.barcode.common.arrays.ArrayHelper;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.common.arrays.NumberHelper;
import com.belvovio.signature.internal.barcode.common.arrays.StringHelper;
import com.belvovio.signature.internal.barcode.common.collections.ObjectList;
import com.belvovio.signature.internal.barcode.common.imaging.BitConverter;

/**
 * Encodes segments into the bit stream of QR and MicroQR symbols.
 */
class QrEncoder {
    /**
     * Gives a versionNumber of 0 for automatic sizing. 1-40 selects a fixed version and 101-104
     * select the levels that toEncodingLevel maps to 1-4. With a fixed version, no merging or fit
     * check is done and the bits are written at the level derived from the version. The returned
     * result carries the bit list in payload.
     */
    public static Assignment.Result encode(SegmentList segments, int fnc1Mode, int versionNumber, int eccLevel)
    {
        // prepareSegments and optimizeSegments write into this new list rather than into the
        // argument list.
        SegmentList segments2 = new SegmentList(segments);
        // This must run before any sizing or writing, because modes 5 and 8 read item.bytes, which
        // only this step fills.
        prepareSegments(segments2);

        // The value is used as the starting encoding level, not as a count of bits. It is only
        // read on the automatic path.
        int capabilityBits = calculateBitLength(segments2, fnc1Mode, eccLevel);
        int encodingLevel = toEncodingLevel(versionNumber);
        // Only the automatic path checks the fit. A fixed version is encoded even if its data is
        // larger than the symbol.
        if (versionNumber == 0)
            do {
                // Merges are made in place and carry over into later iterations. A merge that paid
                // off at a lower level is kept when the loop moves to a higher one.
                optimizeSegments(segments2, capabilityBits);
                encodingLevel = capabilityBits;
                // This is the count of the largest version in the current level (for example
                // version 40 for level 13), so passing this check means some version of the level
                // may fit.
                int codewordCountMax = getCodewordCount(capabilityBits, eccLevel);
                if (totalBitLength(segments2, capabilityBits) <= codewordCountMax)
                    break;

                // If level 13 still does not fit, nextEncodingLevel throws, which ends the loop.
                capabilityBits = nextEncodingLevel(capabilityBits);
            } while (true);

        // Each byte in the list holds one bit, so write.size() is the bit length that buildResult
        // compares against the table counts.
        ObjectList<Byte> write = buildBitStream(segments2, encodingLevel);

        Assignment.Result result = buildResult(encodingLevel, versionNumber, eccLevel, write.size());
        result.payload = write;
        return result;
    }

    /**
     * Groups explicit versions into the encoding levels that the size and encode methods switch
     * on. Versions 1-9 map to 11, versions 10-26 to 12 and versions 27-40 to 13, and 101-104 map
     * to 1-4.
     */
    protected static int toEncodingLevel(int versionNumber) {
        switch (versionNumber) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return 11;

            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return 12;

            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
                return 13;

            case 101:
                return 1;
            case 102:
                return 2;
            case 103:
                return 3;
            case 104:
                return 4;

            // Version 0 and any unlisted number land here. encode overwrites the result for 0 on
            // the automatic path.
            default:
                return 11;
        }
    }

    /**
     * Defines the order in which the automatic path tries levels: 1, 2, 3, 4, 11, 12, 13. A new
     * level must be linked into this chain or encode will never reach it.
     */
    protected static int nextEncodingLevel(int encodingLevel) {
        switch (encodingLevel) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                // Level 13 is the last level, so data that does not fit there cannot be encoded at
                // all.
                throw new BarcodeParseException("Impossible to encode current data to the QR 40");
            default:
                throw new BarcodeException("Unknown encoding level");
        }
    }

    /**
     * Receives the level that encode settled on and the bit count of the written stream, and
     * returns the version to report. On the automatic path, levels 1-4 each test a single table
     * entry with flag false. Levels 11-13 search the version range of the level with flag true,
     * from its top version down to its bottom version.
     */
    protected static Assignment.Result buildResult(int encodingLevel, int versionNumber, int eccLevel, int capacity) {
        final EncodingTables.VersionTable table = EncodingTables.VersionTable.getInstance();

        EncodingTables.VersionInfo versionInfo = null;
        // This stays true for levels 11-13 and for explicit versions below 101. It is cleared for
        // levels 1-4 and for versions 101 and above, and that value is what Assignment.Result
        // receives.
        boolean isMicro = true;
        int versionNo = 0;

        if (versionNumber == 0) {
            switch (encodingLevel) {
                case 1:
                    versionNo = findVersionWithFlag(1, 1, false, eccLevel, capacity);
                    isMicro = false;
                    break;
                case 2:
                    versionNo = findVersionWithFlag(2, 2, false, eccLevel, capacity);
                    isMicro = false;
                    break;
                case 3:
                    versionNo = findVersionWithFlag(3, 3, false, eccLevel, capacity);
                    isMicro = false;
                    break;
                case 4:
                    versionNo = findVersionWithFlag(4, 4, false, eccLevel, capacity);
                    isMicro = false;
                    break;
                case 11:
                    // Searches versions 9 down to 1. For example, if versions 9-4 hold the stream
                    // but 3 does not, the result is 4.
                    versionNo = findVersion(9, 1, eccLevel, capacity);
                    break;
                case 12:
                    versionNo = findVersion(26, 10, eccLevel, capacity);
                    break;
                case 13:
                    versionNo = findVersion(40, 27, eccLevel, capacity);
                    break;
                default:
                    throw new BarcodeException("Unknown capability bits");
            }
        }
        else if (versionNumber < 101) {
            versionNo = findVersion(versionNumber, versionNumber, eccLevel, capacity);
        }
        else {
            // Numbers above 104 match no case and leave versionNo at 0.
            switch (versionNumber) {
                case 101:
                    versionNo = findVersionWithFlag(1, 1, false, eccLevel, capacity);
                    break;
                case 102:
                    versionNo = findVersionWithFlag(2, 2, false, eccLevel, capacity);
                    break;
                case 103:
                    versionNo = findVersionWithFlag(3, 3, false, eccLevel, capacity);
                    break;
                case 104:
                    versionNo = findVersionWithFlag(4, 4, false, eccLevel, capacity);
                    break;
            }
            isMicro = false;
        }

        return new Assignment.Result(isMicro, versionNo, eccLevel);
    }

    /**
     * Fixes the table flag to true, as used for versions 1-40.
     */
    protected static int findVersion(int maxVersion, int minVersion, int eccLevel, int capacity) {
        int versionNo = findVersionWithFlag(maxVersion, minVersion, true, eccLevel, capacity);
        return versionNo;
    }

    /**
     * Walks from maxVersion down to minVersion and stops at the first version whose count is below
     * capacity. It returns the last version that fitted, which is the smallest fitting one when
     * counts grow with version. Example: with counts 400, 350 and 300 for versions 3, 2 and 1 and
     * a capacity of 320, version 3 fits, version 2 fits and version 1 breaks the loop, so 2 is
     * returned. The result is -1 when even maxVersion is too small.
     */
    protected static int findVersionWithFlag(int maxVersion, int minVersion, boolean isMicro, int eccLevel, int capacity) {
        final EncodingTables.VersionTable table = EncodingTables.VersionTable.getInstance();
        int versionNo = -1;
        for (int i = maxVersion; minVersion <= i; --i) {
            EncodingTables.VersionInfo versionInfo = table.lookup(isMicro, i, eccLevel);
            // Breaking on the first miss means versions below a gap are never examined.
            if (versionInfo.getCount() >= capacity) {
                versionNo = i;
            }
            else
                break;
        }

        return versionNo;
    }

    /**
     * Returns the count of the largest table entry for a level, which encode uses as the ceiling
     * for the whole level. Levels 1-4 read versions 1-4 with flag false, and levels 11-13 read
     * versions 9, 26 and 40 with flag true.
     */
    protected static int getCodewordCount(int capabilityBits, int eccLevel) {
        int codewordCountMax;
        final EncodingTables.VersionTable table = EncodingTables.VersionTable.getInstance();
        EncodingTables.VersionInfo versionInfo = null;
        switch (capabilityBits) {
            case 1:
                versionInfo = table.lookup(false, 1, eccLevel);
                break;
            case 2:
                versionInfo = table.lookup(false, 2, eccLevel);
                break;
            case 3:
                versionInfo = table.lookup(false, 3, eccLevel);
                break;
            case 4:
                versionInfo = table.lookup(false, 4, eccLevel);
                break;
            case 11:
                versionInfo = table.lookup(true, 9, eccLevel);
                break;
            case 12:
                versionInfo = table.lookup(true, 26, eccLevel);
                break;
            case 13:
                versionInfo = table.lookup(true, 40, eccLevel);
                break;
            default:
                throw new BarcodeException("Unknown capability bits");
        }

        codewordCountMax = versionInfo.getCount();
        return codewordCountMax;
    }

    /**
     * Folds one value per requirement into an accumulator that starts at 1. FNC1 mode 1, the
     * error-correction level and each segment mode contribute a level (2, 3, 4 or 11) through
     * gfMultiply. The result is the starting level for encode. Modes 1 and any unlisted mode add
     * nothing, so a list of only numeric segments at eccLevel 0 leaves the starting value of 1.
     */
    protected static int calculateBitLength(SegmentList segments, int fnc1Mode, int eccLevel) {
        int capacity = 1;
        if (fnc1Mode == 1) {
            capacity = gfMultiply(capacity, 11);
        }

        // Error-correction levels 1, 2 and 3 contribute 2, 4 and 11. Any other level contributes
        // nothing.
        switch (eccLevel) {
            case 1:
                capacity = gfMultiply(capacity, 2);
                break;
            case 2:
                capacity = gfMultiply(capacity, 4);
                break;
            case 3:
                capacity = gfMultiply(capacity, 11);
                break;
            default:
                break;
        }

        // Modes 2, 3, 4 and 8 contribute the lower levels. The ECI and FNC1 modes (5-7) contribute
        // 11, because their size methods throw for levels 1-4.
        for (int i = 0; i < segments.items.size(); i++) {
            int mode = segments.items.get(i).mode;
            switch (mode) {
                case 2:
                    capacity = gfMultiply(capacity, 2);
                    break;
                case 3:
                    capacity = gfMultiply(capacity, 3);
                    break;
                case 4:
                    capacity = gfMultiply(capacity, 3);
                    break;
                case 5:
                    capacity = gfMultiply(capacity, 11);
                    break;
                case 6:
                    capacity = gfMultiply(capacity, 11);
                    break;
                case 7:
                    capacity = gfMultiply(capacity, 11);
                    break;
                case 8:
                    capacity = gfMultiply(capacity, 3);
                    break;
                default:
                    break;
            }
        }

        return capacity;
    }

    /**
     * Both values are passed straight to MathHelper.maxInt; nothing else is done with them.
     */
    protected static int gfMultiply(int a, int b) {
        return MathHelper.maxInt(a, b);
    }

    /**
     * Joins neighbouring numeric, alphanumeric and text segments whenever one joined segment costs
     * no more bits than the two separate ones at this level. Ties are merged. The list shrinks in
     * place, and other modes act as barriers that are never merged across.
     */
    protected static void optimizeSegments(SegmentList segments, int capabilityBits) {
        // With an FNC1 item anywhere in the list, mode 3 is excluded from merging, so only modes 1
        // and 2 are joined.
        boolean fnc1Mode = hasFnc1(segments);
        int i = 0;
        while (i < segments.items.size() - 1) {
            SegmentList.FillFormat segmentA = segments.items.get(i);
            SegmentList.FillFormat segmentB = segments.items.get(i + 1);
            // Either segment being unmergeable moves the scan on by one, so a barrier is stepped
            // over one item at a time.
            if (!isMergeableMode(segmentA.mode, fnc1Mode) || !isMergeableMode(segmentB.mode, fnc1Mode)) {
                i++;
                continue;
            }

            // Each part is priced with its own mode header and count field, so the difference
            // reflects the extra header saved by merging against the cost of a mode that may take
            // more bits per character.
            int separateTotal = getModeSizeBits(capabilityBits, segmentA.mode, segmentA.data.length()) + getModeSizeBits(capabilityBits, segmentB.mode, segmentB.data.length());
            // The joined segment takes the result of MathHelper.maxInt over the two mode numbers,
            // and the joined text is sized with that mode.
            int mergedMode = MathHelper.maxInt(segmentA.mode, segmentB.mode);

            int mergedTotal = getModeSizeBits(capabilityBits, mergedMode, segmentA.data.length() + segmentB.data.length());
            // Merging is skipped only when it would grow the stream. Equal totals fall through and
            // merge.
            if (mergedTotal > separateTotal) {
                i++;
                continue;
            }

            // i is not advanced after a merge, so the grown segment is next compared with the
            // segment that followed the removed one. This lets a run of three or more combine.
            segmentA.mode = mergedMode;
            segmentA.data = StringHelper.concat(new String[] { segmentA.data, segmentB.data });
            segments.items.removeAt(i + 1);
        }
    }

    /**
     * Only modes 1-3 are priced here, which matches the modes that isMergeableMode accepts. It is
     * used only by optimizeSegments.
     */
    protected static int getModeSizeBits(int capabilityBits, int mode, int length) {
        int result;
        switch (mode) {
            case 1:
                result = getNumericBits(capabilityBits, length);
                break;

            case 2:
                result = getAlphanumericBits(capabilityBits, length);
                break;

            case 3:
                result = getByteBits(capabilityBits, length);
                break;

            default:
                throw new BarcodeException("Size of appended items cannot be detected");
        }

        return result;
    }

    /**
     * Sums the bit size of each segment at the given level. The split flag is worked out per
     * index, as buildBitStream does, so the estimate includes the extra ECI designators that the
     * writer will emit.
     */
    protected static int totalBitLength(SegmentList segments, int capabilityBits) {
        int sum = 0;
        for (int i = 0; i < segments.items.size(); i++) {
            boolean shouldSplit = shouldSplitAfter(segments, i);
            int segmentSize = getItemBitLength(capabilityBits, segments.items.get(i), shouldSplit);
            sum += segmentSize;
        }
        return sum;
    }

    /**
     * Concatenates the bits of each segment in list order. There is no terminator or padding, so
     * the list holds only the segment data.
     */
    protected static ObjectList<Byte> buildBitStream(SegmentList segments, int capabilityBits) {
        ObjectList<Byte> bitStream = new ObjectList<>();
        for (int i = 0; i < segments.items.size(); i++) {
            boolean shouldSplit = shouldSplitAfter(segments, i);
            ObjectList<Byte> segmentBits = encodeItem(capabilityBits, segments.items.get(i), shouldSplit);
            bitStream.addAll(segmentBits);
        } return bitStream;
    }

    /**
     * Must return exactly the number of bits that encodeItem writes for the same item, since the
     * fit check in encode relies on it. Modes 3 and 4 count characters of data, while modes 5 and
     * 8 count the prepared bytes.
     */
    protected static int getItemBitLength(int capabilityBits, SegmentList.FillFormat item, boolean shouldSplit) {
        int mode = item.mode;
        int bitLength;
        switch (mode) {
            case 1:
                bitLength = getNumericBits(capabilityBits, item.data.length());
                break;
            case 2:
                bitLength = getAlphanumericBits(capabilityBits, item.data.length());
                break;
            case 3:
                bitLength = getByteBits(capabilityBits, item.data.length());
                break;
            case 4:
                bitLength = getKanjiBits(capabilityBits, item.data.length());
                break;
            case 5:
                // An ECI item is sized from the length of its prepared bytes, not from its text,
                // because prepareItem has converted the text.
                bitLength = getEciSegmentBits(capabilityBits, item.value, item.bytes.size(), shouldSplit);
                break;
            case 6:
                bitLength = getFnc1FirstBits(capabilityBits);
                break;
            case 7:
                bitLength = getFnc1SecondBits(capabilityBits);
                break;
            case 8:
                // Mode 8 is sized as a plain byte segment over the prepared bytes, so the prefix
                // that prepareItem adds is counted.
                bitLength = getByteBits(capabilityBits, item.bytes.size());
                break;
            default:
                throw new BarcodeException("Imposible to get item size");
        }
        return bitLength;
    }

    /**
     * Dispatches on the same mode numbers as getItemBitLength. A mode added to one switch must be
     * added to the other, or sizing and writing will throw or disagree.
     */
    protected static ObjectList<Byte> encodeItem(int capabilityBits, SegmentList.FillFormat item, boolean shouldSplit) {
        final ObjectList<Byte> bits = new ObjectList<>();
        switch (item.mode) {
            case 1:
                bits.addAll(encodeNumeric(capabilityBits, item.data));
                break;
            case 2:
                bits.addAll(encodeAlphanumeric(capabilityBits, item.data));
                break;
            case 3:
                // Mode 3 writes the text one char per byte through stringToBytes, which matches
                // the char count used for sizing.
                bits.addAll(encodeByteMode(capabilityBits, item.data));
                break;
            case 4:
                bits.addAll(encodeKanji(capabilityBits, item.data));
                break;
            case 5:
                bits.addAll(encodeEciSegment(capabilityBits, item.value, item.bytes, shouldSplit));
                break;
            case 6:
                bits.addAll(encodeFnc1First(capabilityBits));
                break;
            case 7:
                bits.addAll(encodeFnc1Second(capabilityBits, item.data));
                break;
            case 8:
                bits.addAll(encodeByteData(capabilityBits, item.bytes));
                break;
            default:
                throw new BarcodeException("Imposible to incode item");
        }


        return bits;
    }

    /**
     * Fills the byte data of the segments that are written as bytes.
     */
    protected static void prepareSegments(SegmentList segments) {
        // Each item is prepared once here, before any level is tried, so the prepared bytes do not
        // depend on the level.
        for (int i = 0; i < segments.items.size(); i++) {
            prepareItem(segments.items.get(i));
        }
    }

    /**
     * Only modes 5 and 8 are changed. Every other mode keeps item.bytes as it was, and its sizing
     * and writing read data instead.
     */
    protected static void prepareItem(SegmentList.FillFormat item) {
        switch (item.mode) {
            case 5:
                // The ECI value and text go to EciEncoder, whose output becomes the byte payload
                // of the segment.
                item.bytes = EciEncoder.encode(item.value, item.data);
                break;
            case 8:
                // bytes of the text prefixed with a byte order mark
                item.bytes = new ObjectList<>();
                byte[] bytes = item.encoding.getBytes('\ufeff' + item.data);
                for (byte b : bytes) {
                    item.bytes.add(b);
                }

                break;
        }
    }

    /**
     * True only for an ECI item that has a successor and whose successor is not another ECI item.
     * The ECI segment then ends with a second designator of value 0 before the following segment.
     * Example: with modes 5, 5, 1, index 0 gives false and index 1 gives true.
     */
    protected static boolean shouldSplitAfter(SegmentList segments, int i) {
        if (segments.items.size() - 1 <= i)
            return false;

        if (segments.items.get(i).mode != 5)
            return false;

        if (segments.items.get(i + 1).mode == 5)
            return false;

        return true;
    }

    /**
     * Accepts modes 1, 2 and 3. Mode 3 is refused whenever FNC1 is in use.
     */
    protected static boolean isMergeableMode(int mode, boolean useFnc1) {
        boolean result = mode == 1 || mode == 2 || mode == 3;
        if (mode == 3 && useFnc1)
            result = false;

        return result;
    }

    /**
     * Looks for any FNC1 item (mode 6 or 7) in the list and returns at the first one.
     */
    protected static boolean hasFnc1(SegmentList segments) {
        for (int i = 0; i < segments.items.size(); i++) {
            SegmentList.FillFormat item = segments.items.get(i);
            if (item.mode == 6 || item.mode == 7)
                return true;
        }

        return false;
    }

    /**
     * Returns the number of bytes needed to write an ECI value, which must lie in 0-999999. Values
     * up to 127 take 1 byte, values up to 16383 take 2 and larger ones take 3. For example 26
     * gives 1, 899 gives 2 and 20000 gives 3.
     */
    protected static int getEciSize(int value) {
        if (value < 0)
            throw new BarcodeException(StringHelper.concat(new String[] { "Impossible ECI ID:", ArrayHelper.intToString(value) }));
        if (1000000 <= value)
            throw new BarcodeException(StringHelper.concat(new String[] { "Impossible ECI ID:", ArrayHelper.intToString(value) }));

        int count;
        if (value < 128)
            count = 1;
        else if (value < 16384)
            count = 2;
        else
            count = 3;

        return count;
    }

    /**
     * Adds a header to the data bits. For levels 1-4 the header is modeBits plus column 0 of
     * microCharCountBits, with row level-1. For levels 11-13 it is a 4-bit indicator plus column 0
     * of charCountBits, with row level-11.
     */
    protected static int getNumericBits(int capabilityBits, int length) {
        int encodingLevel = capabilityBits;
        int num3 = 0;
        int modeIndicatorBits;
        switch (encodingLevel) {
            case 1:
                modeIndicatorBits = 0;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][0];
                break;
            case 2:
                modeIndicatorBits = 1;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][0];
                break;
            case 3:
                modeIndicatorBits = 2;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][0];
                break;
            case 4:
                modeIndicatorBits = 3;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][0];
                break;
            case 11:
                modeIndicatorBits = 0;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][0];
                break;
            case 12:
                modeIndicatorBits = 1;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][0];
                break;
            case 13:
                modeIndicatorBits = 2;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][0];
                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        // Digits go in groups of three at 10 bits, with 7 bits for two leftover digits and 4 bits
        // for one. For example, 8 digits give 2 groups (20 bits) plus a remainder of 2 (7 bits),
        // so 27 bits follow the header.
        int num5 = length / 3;
        int num6 = length % 3;
        int num7 = 10;
        return num3 + num5 * num7 + (num6 == 1 ? 4 : 0) + (num6 == 2 ? 7 : 0);
    }

    /**
     * Writes the header and then the digit groups. The widths come from the same tables and rows
     * as getNumericBits, so a change of width there must be made here too.
     */
    protected static ObjectList<Byte> encodeNumeric(int encodingLevel, String data) {
        ObjectList<Byte> result = new ObjectList<>();
        byte[] bits;

        int modeIndicatorBits = 0;
        switch (encodingLevel) {
            // At level 1 only the count field is written, with no mode indicator before it.
            case 1:
                modeIndicatorBits = 0;
                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][0]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            // Levels 2-4 write indicator value 0 in a field of modeBits width, followed by the
            // count in the numeric column of microCharCountBits.
            case 2:
                modeIndicatorBits = 1;
                bits = BitConverter.toBits(0, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][0]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 3:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(0, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][0]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 4:
                modeIndicatorBits = 3;
                bits = BitConverter.toBits(0, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][0]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            // Levels 11-13 write indicator value 1 in 4 bits, followed by the count in the numeric
            // column of charCountBits.
            case 11:
                modeIndicatorBits = 0;
                bits = BitConverter.toBits(1, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][0]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 12:
                modeIndicatorBits = 1;
                bits = BitConverter.toBits(1, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][0]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 13:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(1, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][0]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        // Subtracting 48 turns the characters '0'-'9' into 0-9. The characters themselves are not
        // checked here.
        int d3 = 3;
        int num9 = 10;
        int length3Block = data.length() / d3;
        int remainderBits = data.length() % d3;
        for (int i = 0; i < length3Block; i++) {
            // Three digits form a value of at most 999, which fits in 10 bits. For example, "123"
            // is written as 123.
            bits = BitConverter.toBits((data.charAt(i * d3) - 48) * 100 + (data.charAt(i * d3 + 1) - 48) * 10 + (data.charAt(i * d3 + 2) - 48), num9);
            for (byte bit : bits) {
                result.add(bit);
            }
        }

        // Two leftover digits form a value of at most 99 (7 bits). For example, "12345" writes 123
        // in 10 bits and then 45 in 7 bits.
        if (remainderBits == 2) {
            bits = BitConverter.toBits((data.charAt(length3Block * d3) - 48) * 10 + (data.charAt(length3Block * d3 + 1) - 48), 7);
            for (byte bit : bits) {
                result.add(bit);
            }
        }

        if (remainderBits == 1) {
            bits = BitConverter.toBits(data.charAt(length3Block * d3) - 48, 4);
            for (byte bit : bits) {
                result.add(bit);
            }
        }

        return result;
    }

    /**
     * Prices alphanumeric text with column 1 of the count tables. Level 1 throws, so a level-1
     * stream cannot hold this mode. Pairs cost 11 bits and an odd final character costs 6; for
     * example 5 characters give 2 pairs (22 bits) plus 6, so 28 bits follow the header.
     */
    protected static int getAlphanumericBits(int capabilityBits, int length) {
        int encodingLevel = capabilityBits;
        int num3 = 0;
        int modeIndicatorBits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR1 as alphanumeric.");
            case 2:
                modeIndicatorBits = 1;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][1];
                break;
            case 3:
                modeIndicatorBits = 2;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][1];
                break;
            case 4:
                modeIndicatorBits = 3;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][1];
                break;
            case 11:
                modeIndicatorBits = 0;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][1];
                break;
            case 12:
                modeIndicatorBits = 1;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][1];
                break;
            case 13:
                modeIndicatorBits = 2;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][1];
                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        int alphanumericElementsToProcess = length / 2;
        int remainderCharacters = length % 2;
        int num7 = 11;
        return num3 + alphanumericElementsToProcess * num7 + (remainderCharacters == 1 ? 6 : 0);
    }

    /**
     * Writes the header and then the character pairs. It must stay in step with
     * getAlphanumericBits, including the refusal at level 1.
     */
    protected static ObjectList<Byte> encodeAlphanumeric(int encodingLevel, String data) {
        ObjectList<Byte> result = new ObjectList<Byte>();
        byte[] bits;

        int modeIndicatorBits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR1 as alphanumeric.");
            // Levels 2-4 write indicator value 1 in a field of modeBits width, followed by the
            // count in column 1 of microCharCountBits.
            case 2:
                modeIndicatorBits = 1;
                bits = BitConverter.toBits(1, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][1]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 3:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(1, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][1]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 4:
                modeIndicatorBits = 3;
                bits = BitConverter.toBits(1, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][1]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            // Levels 11-13 write indicator value 2 in 4 bits, followed by the count in column 1 of
            // charCountBits.
            case 11:
                modeIndicatorBits = 0;
                bits = BitConverter.toBits(2, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][1]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 12:
                modeIndicatorBits = 1;
                bits = BitConverter.toBits(2, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][1]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 13:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(2, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][1]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        int alphanumericValueSize = 45;
        int d2 = 2;
        int num9 = 11;
        int length11Block = data.length() / d2;
        int remainderBits = data.length() % d2;
        for (int i = 0; i < length11Block; i++) {
            // Each pair becomes first*45+second, with values taken from alphanumericValues indexed
            // by the char. For example, table values 3 and 7 give 3*45+7 = 142. Values up to 44
            // keep a pair below 2048, so it fits the 11 bits.
            bits = BitConverter.toBits(EncodingTables.alphanumericValues[data.charAt(i * d2)] * alphanumericValueSize + EncodingTables.alphanumericValues[data.charAt(i * d2 + 1)], num9);
            for (byte bit : bits) {
                result.add(bit);
            }
        }

        // An odd last character is written alone as its table value in 6 bits.
        if (remainderBits == 1) {
            bits = BitConverter.toBits(EncodingTables.alphanumericValues[data.charAt(length11Block * d2)], 6);
            for (byte bit : bits) {
                result.add(bit);
            }
        }

        return result;
    }

    /**
     * Prices a byte segment with column 2 of the count tables, at 8 bits per byte. Levels 1 and 2
     * throw, so mode 3, 5 and 8 items force at least level 3.
     */
    protected static int getByteBits(int capabilityBits, int length) {
        int encodingLevel = capabilityBits;
        int num3 = 0;

        int modeIndicatorBits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR1 as bytes.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR2 as bytes.");
            case 3:
                modeIndicatorBits = 2;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][2];
                break;
            case 4:
                modeIndicatorBits = 3;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][2];
                break;
            case 11:
                modeIndicatorBits = 0;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][2];
                break;
            case 12:
                modeIndicatorBits = 1;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][2];
                break;
            case 13:
                modeIndicatorBits = 2;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][2];
                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        int num6 = 8;
        return num3 + length * num6;
    }

    /**
     * Writes a byte-mode header whose count is the number of bytes, then each byte. It serves
     * modes 3 and 8 and the payload of ECI segments.
     */
    protected static ObjectList<Byte> encodeByteData(int capabilityBits, ObjectList<Byte> bytes) {
        ObjectList<Byte> result = new ObjectList<>(bytes.size() * 8);
        byte[] bits;
        int encodingLevel = capabilityBits;
        int modeIndicatorBits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR1 as bytes.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR2 as bytes.");
            // Levels 3-4 write indicator value 2 in a field of modeBits width, followed by the
            // count in column 2 of microCharCountBits.
            case 3:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(2, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(bytes.size(), EncodingTables.microCharCountBits[modeIndicatorBits][2]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 4:
                modeIndicatorBits = 3;
                bits = BitConverter.toBits(2, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(bytes.size(), EncodingTables.microCharCountBits[modeIndicatorBits][2]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            // Levels 11-13 write indicator value 4 in 4 bits, followed by the count in column 2 of
            // charCountBits.
            case 11:
                modeIndicatorBits = 0;
                bits = BitConverter.toBits(4, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(bytes.size(), EncodingTables.charCountBits[modeIndicatorBits][2]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 12:
                modeIndicatorBits = 1;
                bits = BitConverter.toBits(4, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(bytes.size(), EncodingTables.charCountBits[modeIndicatorBits][2]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 13:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(4, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(bytes.size(), EncodingTables.charCountBits[modeIndicatorBits][2]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        int requiredSize = 8;
        for (int i = 0; i < bytes.size(); i++) {
            // Masking with 255 turns Java's signed byte into 0-255 before conversion. For example,
            // byte -1 is written as 255, that is, eight 1 bits.
            bits = BitConverter.toBits(bytes.get(i) & 255, requiredSize);
            for (byte bit : bits) {
                result.add(bit);
            }
        }
        return result;
    }

    /**
     * Keeps only the low 8 bits of each char, so one byte is produced per char. A char of 0x0141
     * becomes 0x41.
     */
    protected static ObjectList<Byte> stringToBytes(String data) {
        ObjectList<Byte> bytes = new ObjectList<>(data.length());
        for (int i = 0; i < data.length(); i++) {
            bytes.add((byte)data.charAt(i));
        }
        return bytes;
    }

    /**
     * Used for mode 3, whose size is counted from data.length(), which matches the one byte per
     * char that stringToBytes produces.
     */
    protected static ObjectList<Byte> encodeByteMode(int capabilityBits, String data) {
        return encodeByteData(capabilityBits, stringToBytes(data));
    }

    /**
     * Prices Kanji text with column 3 of the count tables, at 13 bits per character. Levels 1 and
     * 2 throw.
     */
    protected static int getKanjiBits(int capabilityBits, int length) {
        int encodingLevel = capabilityBits;
        int num3 = 0;
        int modeIndicatorBits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR1 as Kanji.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR2 as Kanji.");
            case 3:
                modeIndicatorBits = 2;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][3];
                break;
            case 4:
                modeIndicatorBits = 3;
                num3 += EncodingTables.modeBits[modeIndicatorBits];
                num3 += EncodingTables.microCharCountBits[modeIndicatorBits][3];
                break;
            case 11:
                modeIndicatorBits = 0;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][3];
                break;
            case 12:
                modeIndicatorBits = 1;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][3];
                break;
            case 13:
                modeIndicatorBits = 2;
                num3 += 4;
                num3 += EncodingTables.charCountBits[modeIndicatorBits][3];
                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }
        int num6 = 13;
        return num3 + length * num6;
    }

    /**
     * Writes the Kanji header and then one 13-bit value per character. Any character outside both
     * ranges of the table throws, after the header bits have been collected.
     */
    protected static ObjectList<Byte> encodeKanji(int encodingLevel, String data) {
        ObjectList<Byte> result = new ObjectList<>(data.length() * 13);
        byte[] bits;
        int modeIndicatorBits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR2 as Kanji.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR2 as Kanji.");
            // Levels 3-4 write indicator value 3 in a field of modeBits width, followed by the
            // count in column 3 of microCharCountBits.
            case 3:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(3, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][3]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 4:
                modeIndicatorBits = 3;
                bits = BitConverter.toBits(3, EncodingTables.modeBits[modeIndicatorBits]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.microCharCountBits[modeIndicatorBits][3]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            // Levels 11-13 write indicator value 8 in 4 bits, followed by the count in column 3 of
            // charCountBits.
            case 11:
                modeIndicatorBits = 0;
                bits = BitConverter.toBits(8, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][3]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 12:
                modeIndicatorBits = 1;
                bits = BitConverter.toBits(8, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][3]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 13:
                modeIndicatorBits = 2;
                bits = BitConverter.toBits(8, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                bits = BitConverter.toBits(data.length(), EncodingTables.charCountBits[modeIndicatorBits][3]);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        int kanjiValueSize = 192;
        int num9 = 13;
        for (int i = 0; i < data.length(); i++) {
            char ch = (char)data.charAt(i);
            int value;
            // The character must fall inside kanjiRange1 or kanjiRange2, with both bounds
            // inclusive.
            if ((EncodingTables.kanjiRange1[0] > ch || ch > EncodingTables.kanjiRange1[1]) && (EncodingTables.kanjiRange2[0] > ch || ch > EncodingTables.kanjiRange2[1])) {
                throw new BarcodeException("Non Kanji Character");
            }

            // The first range subtracts 0x8140 (33088) and the second range subtracts 0xC140
            // (49472).
            if (EncodingTables.kanjiRange1[0] <= ch && ch <= EncodingTables.kanjiRange1[1]) {
                value = ch - 33088;
            } else {
                value = ch - 49472;
            }

            // The high byte of the difference is multiplied by 192 and added to the low byte. For
            // example, a char 0x935F in the first range gives 0x121F, and 18*192+31 = 3487 is
            // written in 13 bits.
            bits = BitConverter.toBits((value >> 8 & 255) * kanjiValueSize + (value & 255), num9);
            for (byte bit : bits) {
                result.add(bit);
            }
        }
        return result;
    }

    /**
     * Prices an ECI designator as a 4-bit indicator plus 1 to 3 bytes from getEciSize. For
     * example, value 899 costs 4+16 = 20 bits. Levels 1-4 throw, and getEciSize throws for
     * out-of-range values.
     */
    protected static int getEciBits(int capabilityBits, int value) {
        int encodingLevel = capabilityBits;
        int num3 = 0;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 3:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 4:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 11:
                num3 += 4;
                num3 += getEciSize(value) * 8;
                break;
            case 12:
                num3 += 4;
                num3 += getEciSize(value) * 8;
                break;
            case 13:
                num3 += 4;
                num3 += getEciSize(value) * 8;
                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        return num3;
    }

    /**
     * Writes indicator value 7 in 4 bits and then the designator value in as many bytes as
     * getEciSize returns. Levels 1-4 throw.
     */
    protected static ObjectList<Byte> encodeEci(int encodingLevel, int value) {
        ObjectList<Byte> result = new ObjectList<>();
        byte[] bits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 3:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 4:
                throw new BarcodeException("Impossible to Encode MicroQR as ECI designator.");
            case 11:
                bits = BitConverter.toBits(7, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 12:
                bits = BitConverter.toBits(7, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 13:
                bits = BitConverter.toBits(7, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        // getEciSize also checks the value lies in 0-999999 before any designator bits are formed.
        int blockSize = getEciSize(value);
        int requiredSigns = 8;
        int oneBlock = value;
        int bitsSign;
        // The leading bits of the designator tell its length: a 1-byte form starts with 0, a
        // 2-byte form with 10 and a 3-byte form with 110.
        switch (blockSize) {
            case 1:
                bitsSign = oneBlock & 0x7f;
                break;
            case 2:
                // For example, 899 (0x383) becomes 0x8383 = 33667 and is written in 16 bits.
                bitsSign = oneBlock & 0x3fff | 0x8000;
                break;
            case 3:
                // Masking to 21 bits keeps the value clear of the 0xC00000 prefix, so the first
                // byte starts with 110.
                bitsSign = oneBlock & 0x1fffff | 0xc00000;
                break;
            default:
                throw new BarcodeException("Unknown ECI Size");
        }

        // The width is the byte count times 8, so the prefix bits land at the top of the field.
        bits = BitConverter.toBits(bitsSign, blockSize * requiredSigns);
        for (byte bit : bits) {
            result.add(bit);
        }

        return result;
    }

    /**
     * Adds the designator, a full byte segment over the prepared bytes and, when split, a
     * designator of value 0. A split at level 11 therefore adds 4+8 = 12 bits.
     */
    protected static int getEciSegmentBits(int capabilityBits, int value, int length, boolean shouldSplit) {
        int num5 = 0 + getEciBits(capabilityBits, value) + getByteBits(capabilityBits, length);
        if (shouldSplit) {
            num5 += getEciBits(capabilityBits, 0);
        }

        return num5;
    }

    /**
     * Writes the same three parts that getEciSegmentBits prices, in the same order: designator,
     * byte segment, then the optional value-0 designator.
     */
    protected static ObjectList<Byte> encodeEciSegment(int capabilityBits, int value, ObjectList<Byte> data, boolean shouldSplit) {
        ObjectList<Byte> result = new ObjectList<>();
        result.addAll(encodeEci(capabilityBits, value));
        result.addAll(encodeByteData(capabilityBits, data));
        if (shouldSplit)
            result.addAll(encodeEci(capabilityBits, 0));

        return result;
    }

    /**
     * FNC1 first-position costs only its 4-bit indicator and carries no data. Levels 1-4 throw.
     */
    protected static int getFnc1FirstBits(int capabilityBits) {
        int encodingLevel = capabilityBits;
        int num3 = 0;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 3:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 4:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 11:
                num3 += 4;
                break;
            case 12:
                num3 += 4;
                break;
            case 13:
                num3 += 4;
                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        return num3;
    }

    /**
     * Writes indicator value 5 in 4 bits, and nothing follows it.
     */
    protected static ObjectList<Byte> encodeFnc1First(int encodingLevel) {
        ObjectList<Byte> result = new ObjectList<>();
        byte[] bits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 3:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 4:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 11:
                bits = BitConverter.toBits(5, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 12:
                bits = BitConverter.toBits(5, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            case 13:
                bits = BitConverter.toBits(5, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        return result;
    }

    /**
     * FNC1 second-position costs a 4-bit indicator plus one 8-bit value, which comes to 12. Levels
     * 1-4 throw.
     */
    protected static int getFnc1SecondBits(int capabilityBits) {
        int encodingLevel = capabilityBits;
        int num3 = 0;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 3:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 4:
                throw new BarcodeException("Impossible to Encode MicroQR as FNC1 First Position.");
            case 11:
                num3 += 12;
                break;
            case 12:
                num3 += 12;
                break;
            case 13:
                num3 += 12;
                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        return num3;
    }

    /**
     * Writes indicator value 9 in 4 bits and then one 8-bit value derived from data. The three
     * full-size levels run the same steps.
     */
    protected static ObjectList<Byte> encodeFnc1Second(int encodingLevel, String data) {
        ObjectList<Byte> result = new ObjectList<>();
        byte[] bits;
        switch (encodingLevel) {
            case 1:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 2:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 3:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 4:
                throw new BarcodeException("Impossible to Encode MicroQR as as FNC1 First Position.");
            case 11:
                bits = BitConverter.toBits(9, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                // Empty data is refused, since the value is read from data.charAt(0) below.
                if (data.length() < 1)
                    throw new BarcodeException("FNC1 data must be at least one symbol.");

                int valueNum = 0;
                // Checks for an ASCII letter: 97-122 are 'a'-'z' and 65-90 are 'A'-'Z'.
                boolean isAlphanumeric = (data.charAt(0) >= 97 && data.charAt(0) <= 122) || (data.charAt(0) >= 65 && data.charAt(0) <= 90);
                // A single letter is written as its char code plus 100. For example, 'A' becomes
                // 165 and 'a' becomes 197, both within 8 bits.
                if (isAlphanumeric && data.length() == 1) {
                    valueNum = data.charAt(0) + 100;
                } else {
                    // Anything else is parsed as a number and must not exceed 99. For example,
                    // "37" is written as 37.
                    valueNum = NumberHelper.parseInt(data);
                    int maxValud = 99;
                    if (maxValud < valueNum)
                        throw new BarcodeException("FNC1 numbers must be at less then 100.");
                }

                int requiredBits = 8;
                bits = BitConverter.toBits(valueNum, requiredBits);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            // Level 12 repeats the steps of level 11 with the same indicator, check and 8-bit
            // value.
            case 12:
                bits = BitConverter.toBits(9, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                if (data.length() < 1)
                    throw new BarcodeException("FNC1 data must be at least one symbol.");

                int num4 = 0;
                boolean boolean2 = (data.charAt(0) >= 97 && data.charAt(0) <= 122) || (data.charAt(0) >= 65 && data.charAt(0) <= 90);
                if (boolean2 && data.length() == 1) {
                    num4 = data.charAt(0) + 100;
                } else {
                    num4 = NumberHelper.parseInt(data);
                    int num5 = 99;
                    if (num5 < num4)
                        throw new BarcodeException("FNC1 numbers must be at less then 100.");
                }

                int num6 = 8;
                bits = BitConverter.toBits(num4, num6);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            // Level 13 repeats the steps of level 11 with the same indicator, check and 8-bit
            // value.
            case 13:
                bits = BitConverter.toBits(9, 4);
                for (byte bit : bits) {
                    result.add(bit);
                }

                if (data.length() < 1)
                    throw new BarcodeException("FNC1 data must be at least one symbol.");

                int num7 = 0;
                boolean boolean3 = (data.charAt(0) >= 97 && data.charAt(0) <= 122) || (data.charAt(0) >= 65 && data.charAt(0) <= 90);
                if (boolean3 && data.length() == 1) {
                    num7 = data.charAt(0) + 100;
                } else {
                    num7 = NumberHelper.parseInt(data);
                    int num8 = 99;
                    if (num8 < num7)
                        throw new BarcodeException("FNC1 numbers must be at less then 100.");
                }

                int num9 = 8;
                bits = BitConverter.toBits(num7, num9);
                for (byte bit : bits) {
                    result.add(bit);
                }

                break;
            default:
                throw new BarcodeException("Unknown encoding level");
        }

        return result;
    }
}
