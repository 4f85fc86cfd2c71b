/*
 * Turns a 20-digit tracking code plus an optional 5, 9 or 11 digit routing code into a 65-bar
 * pattern string, and formats the same digits as spaced display text. buildEncodedText packs the
 * routing and tracking digits into a 13-byte big-endian integer using multiplyTrackingNumber and
 * addToTrackingNumber, and takes an 11-bit CRC of it with computeCrc11. It then splits the integer
 * into ten codeword indices by repeated division in clampIntUnits. Each index selects a 13-bit
 * pattern from tables built by buildCodeTable, CRC bits invert or offset those patterns, and the
 * static ascender and descender tables take one bit per bar. The instance fields hold this
 * per-call state and are overwritten on every call, so concurrent calls on one instance would
 * interfere.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.lib.barcode.generation.system.exceptions.ParseException;
import com.belvovio.signature.internal.lib.barcode.generation.system.filters.TextFilter;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.lib.barcode.generation.system.primitives.LongParser;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.lib.barcode.generation.system.text.TextBuilder;

public class IntelligentMailBarcode extends BarcodeGenerator
{
    /**
     * A 13-element big-endian integer, one byte per element. Division by clampIntUnits consumes
     * it, so after encoding it no longer holds the packed input.
     */
    private int[] trackingBytes;
    /**
     * Ten codewords; element [1] of each pair holds the 13-bit bar pattern that the ascender and
     * descender bits are read from.
     */
    private double[][] codewords;
    /**
     * One bit per bar for the 65 bars, taken from the codeword patterns through _ascenderTable and
     * _ascenderShiftTable.
     */
    private final int[] ascenders = new int[65];
    private final int[] descenders = new int[65];
    /**
     * The message used for every rejection in buildEncodedText.
     */
    public static String invalidCodetextMessage;
    /**
     * Ten [divisor, remainder] pairs. They are allocated once in the constructor and reset at the
     * start of each encode.
     */
    private final double[][] _positions;
    /**
     * For bar b, _ascenderTable[b] is a codeword index from 0 to 9 and _ascenderShiftTable[b] is a
     * bit position from 0 to 12 within that codeword; the descender tables work the same way.
     */
    private static final int[] _ascenderTable;
    private static final int[] _ascenderShiftTable;
    private static final int[] _descenderTable;
    private static final int[] _descenderShiftTable;
    
    public IntelligentMailBarcode(final BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
        this._positions = new double[10][];
        for (int i = 0; i < 10; ++i) {
            this._positions[i] = new double[2];
        }
    }
    
    @Override
    public void computeXDimension() {
        // The configured x-dimension is converted out of points, and any value below 0.015 is
        // replaced by 0.02. The result is converted back to points through unit code 4 and rounded
        // half up by adding 0.5 before truncation.
        final float n = UnitConverter.fromPoints(this.getSettings().getGraphicsUnit(), this.getSettings().getResolution().getDpiX(), this.getSettings().getxDimension());
        if (n < 0.015f) {
            this.getMeasures().setXDimension((int)(UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiX(), 0.019999999552965164) + 0.5));
        }
        else {
            this.getMeasures().setXDimension((int)(UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiX(), n) + 0.5));
        }
    }
    
    @Override
    public void computeYDimension() {
        // The bar height is scaled by a fixed factor before the minimum check. Below 0.125 the
        // fixed 0.145 is used, and the result is truncated, not rounded.
        final float n = UnitConverter.fromPoints(this.getSettings().getGraphicsUnit(), this.getSettings().getResolution().getDpiY(), this.getSettings().getBarHeight()) * 0.23214285f;
        if (n < 0.125f) {
            this.getMeasures().setYDimension((int)UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiY(), 0.14499999582767487));
        }
        else {
            this.getMeasures().setYDimension((int)UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiY(), n));
        }
        // The tracker height is 43/125 of the Y dimension, rounded. For example, Y = 100 gives
        // 34.4 + 0.5, which truncates to 34.
        this.getMeasures().setTrackerHeight((int)(0.5 + this.getMeasures().getYDimension() * 43.0f / 125.0f));
    }
    
    @Override
    public String encode(final String s) {
        // Returns the bar pattern string; setting the display text is a side effect of
        // buildEncodedText.
        return this.buildEncodedText(s);
    }
    
    private String buildEncodedText(final String anotherString) {
        this.codewords = new double[10][];
        for (int i = 0; i < 10; ++i) {
            this.codewords[i] = new double[2];
        }
        // The table sizes are exact counts: 1287 = C(13,5) for values with five bits set, and 78 =
        // C(13,2) for values with two bits set. Together they give 1365 code values.
        final int[] array = new int[1287];
        final int[] array2 = new int[78];
        buildCodeTable(array, 5, array.length);
        buildCodeTable(array2, 2, array2.length);
        try {
            final String filter = TextFilter.filter(anotherString, TextFilter.defaultChars);
            // Input after filtering must hold at least 20 characters. The first 20 are the
            // tracking digits and the remainder is the routing part.
            if (filter.length() < 20) {
                throw new BarcodeException(IntelligentMailBarcode.invalidCodetextMessage);
            }
            final String substring = StringUtils.substring(filter, 0, 20);
            final String substringFrom = StringUtils.substringFrom(filter, 20);
            // The digit at index 1 is limited to 0..4 because it is later folded in with a
            // multiplier of 5 instead of 10.
            if (CharStringUtils.parseInt(StringUtils.substring(substring, 1, 1)) > 4) {
                throw new BarcodeException(IntelligentMailBarcode.invalidCodetextMessage);
            }
            // Each routing length gets its own offset, so the ranges never overlap. An empty
            // routing part gives 0, "12345" gives 12346, and a 9-digit "000000000" gives 100001.
            long n = 0L;
            if (substringFrom.length() == 5) {
                n = LongParser.parse(substringFrom) + 1L;
            }
            else if (substringFrom.length() == 9) {
                n = LongParser.parse(substringFrom) + 100000L + 1L;
            }
            else if (substringFrom.length() == 11) {
                n = LongParser.parse(substringFrom) + 1000000000L + 100000L + 1L;
            }
            else if (substringFrom.length() > 0) {
                throw new BarcodeException(IntelligentMailBarcode.invalidCodetextMessage);
            }
            // The routing value is at most about 1.1e11, which fits in 40 bits, so bytes 8 to 12
            // hold all of it and bytes 0 to 7 start at zero.
            this.trackingBytes = new int[13];
            this.trackingBytes[12] = (int)(n & 0xFFL);
            this.trackingBytes[11] = (int)(n >> 8 & 0xFFL);
            this.trackingBytes[10] = (int)(n >> 16 & 0xFFL);
            this.trackingBytes[9] = (int)(n >> 24 & 0xFFL);
            this.trackingBytes[8] = (int)(n >> 32 & 0xFFL);
            // This is Horner evaluation: value×10 + digit 0, then ×5 + digit 1, then ×10 + digit
            // for each of the remaining 18 digits.
            multiplyTrackingNumber(this.trackingBytes, 10);
            addToTrackingNumber(this.trackingBytes, CharStringUtils.parseInt(StringUtils.substring(substring, 0, 1)));
            multiplyTrackingNumber(this.trackingBytes, 5);
            addToTrackingNumber(this.trackingBytes, CharStringUtils.parseInt(StringUtils.substring(substring, 1, 1)));
            for (int i = 2; i < 20; ++i) {
                multiplyTrackingNumber(this.trackingBytes, 10);
                addToTrackingNumber(this.trackingBytes, CharStringUtils.parseInt(StringUtils.substring(substring, i, 1)));
            }
            // The CRC must be taken here, because the division below overwrites trackingBytes.
            final int computeCrc11 = computeCrc11(this.trackingBytes);
            // Index 0 divides by 659, index 9 by 636, and every other index by 1365.
            for (int j = 0; j < 10; ++j) {
                this._positions[j][0] = 1365.0;
                this._positions[j][1] = 0.0;
            }
            this._positions[0][0] = 659.0;
            this._positions[9][0] = 636.0;
            // Division runs from index 9 down to 0, so index 9 receives the least significant
            // remainder and index 0 receives what remains at the end.
            if (!this.computeBarWidthReduction()) {
                throw new BarcodeException(IntelligentMailBarcode.invalidCodetextMessage);
            }
            if (this._positions[0][1] >= 659.0) {
                throw new BarcodeException(IntelligentMailBarcode.invalidCodetextMessage);
            }
            if (this._positions[9][1] >= 636.0) {
                throw new BarcodeException(IntelligentMailBarcode.invalidCodetextMessage);
            }
            // Doubling makes the index 9 value even, so 0..635 becomes 0..1270.
            final double[] array3 = this._positions[9];
            final int n2 = 1;
            array3[n2] *= 2.0;
            // When CRC bit 10 is set, the index 0 value moves into the range 659..1317.
            if ((computeCrc11 & 0x400) != 0x0) {
                final double[] array4 = this._positions[0];
                final int n3 = 1;
                array4[n3] += 659.0;
            }
            // Values below 1287 index the five-bit table directly. Values from 1287 to 1364 index
            // the two-bit table at an offset, so 1290 selects array2[3].
            for (int k = 0; k < 10; ++k) {
                if (this._positions[k][1] >= 1365.0) {
                    throw new BarcodeException(IntelligentMailBarcode.invalidCodetextMessage);
                }
                if (this._positions[k][1] >= 1287.0) {
                    this.codewords[k][0] = 8192.0;
                    this.codewords[k][1] = array2[(int)(this._positions[k][1] - 1287.0)];
                }
                else {
                    this.codewords[k][0] = 8192.0;
                    this.codewords[k][1] = array[(int)this._positions[k][1]];
                }
            }
            // CRC bits 0 to 9 each invert the matching codeword within 13 bits. For example,
            // 0x001F becomes 0x1FE0.
            for (int l = 0; l < 10; ++l) {
                if ((computeCrc11 & 1 << l) != 0x0) {
                    final double[] array5 = this.codewords[l];
                    final int n4 = 1;
                    array5[n4] = (~(int)this.codewords[l][1] & 0x1FFF);
                }
            }
            for (int n5 = 0; n5 < 65; ++n5) {
                this.ascenders[n5] = ((int)this.codewords[IntelligentMailBarcode._ascenderTable[n5]][1] >> IntelligentMailBarcode._ascenderShiftTable[n5] & 0x1);
                this.descenders[n5] = ((int)this.codewords[IntelligentMailBarcode._descenderTable[n5]][1] >> IntelligentMailBarcode._descenderShiftTable[n5] & 0x1);
            }
            final TextBuilder builder = new TextBuilder();
            // Each bar is written as 'T' (neither bit set), 'D' (descender only), 'A' (ascender
            // only) or '1' (both). A '0' is written between bars, giving 129 characters.
            for (int n6 = 0; n6 < 65; ++n6) {
                if (this.ascenders[n6] == 0) {
                    if (this.descenders[n6] == 0) {
                        builder.appendChar('T');
                    }
                    else {
                        builder.appendChar('D');
                    }
                }
                else if (this.descenders[n6] == 0) {
                    builder.appendChar('A');
                }
                else {
                    builder.appendChar('1');
                }
                if (n6 < 64) {
                    builder.appendChar('0');
                }
            }
            // Spaces are inserted from the rightmost offset first so that earlier offsets stay
            // valid. A 31-digit input ends up grouped as 2, 3, 6, 9, 5, 4 and 2 digits.
            this.setEncodedText(substring);
            if (substringFrom.length() > 1) {
                this.setEncodedText(this.getEncodedTextWithChecksum() + substringFrom);
            }
            if (substringFrom.length() == 11) {
                this.setEncodedText(StringUtils.concat(new String[] { StringUtils.substring(this.getEncodedTextWithChecksum(), 0, 29), " ", StringUtils.substringFrom(this.getEncodedTextWithChecksum(), 29) }));
            }
            if (substringFrom.length() >= 9) {
                this.setEncodedText(StringUtils.concat(new String[] { StringUtils.substring(this.getEncodedTextWithChecksum(), 0, 25), " ", StringUtils.substringFrom(this.getEncodedTextWithChecksum(), 25) }));
            }
            if (substringFrom.length() >= 5) {
                this.setEncodedText(StringUtils.concat(new String[] { StringUtils.substring(this.getEncodedTextWithChecksum(), 0, 20), " ", StringUtils.substringFrom(this.getEncodedTextWithChecksum(), 20) }));
            }
            this.setEncodedText(StringUtils.concat(new String[] { StringUtils.substring(this.getEncodedTextWithChecksum(), 0, 11), " ", StringUtils.substringFrom(this.getEncodedTextWithChecksum(), 11) }));
            this.setEncodedText(StringUtils.concat(new String[] { StringUtils.substring(this.getEncodedTextWithChecksum(), 0, 5), " ", StringUtils.substringFrom(this.getEncodedTextWithChecksum(), 5) }));
            this.setEncodedText(StringUtils.concat(new String[] { StringUtils.substring(this.getEncodedTextWithChecksum(), 0, 2), " ", StringUtils.substringFrom(this.getEncodedTextWithChecksum(), 2) }));
            return builder.toString();
        }
        catch (ParseException ex) {
            // A ParseException raised inside the try block produces an empty pattern string
            // instead of propagating.
            return "";
        }
    }
    
    // Collects the 13-bit values with n set bits; a value and its bit-reversal are stored
    // as a pair from the front, self-symmetric values are stored from the back.
    private static void buildCodeTable(final int[] array, final int n, final int n2) {
        // The front index fills pairs and the back index fills self-symmetric values; the two meet
        // exactly when n2 equals the number of matching values.
        int n3 = 0;
        int n4 = n2 - 1;
        for (int i = 0; i < 8192; ++i) {
            int n5 = 0;
            for (int j = 0; j < 13; ++j) {
                if ((i & 1 << j) != 0x0) {
                    ++n5;
                }
            }
            if (n5 == n) {
                // reverseBits mirrors 16 bits, so shifting right by 3 leaves the 13-bit mirror.
                // The test n6 >= i stores each pair only once. With n = 2, value 3 is stored next
                // to its mirror 6144, while 4097 is its own mirror and goes to the back.
                final int n6 = reverseBits(i) >> 3;
                final boolean b = i == n6;
                if (n6 >= i) {
                    if (b) {
                        array[n4--] = i;
                    }
                    else {
                        array[n3++] = i;
                        array[n3++] = n6;
                    }
                }
            }
        }
    }
    
    /**
     * Reverses the low 16 bits and drops any higher bits; reverseBits(1) returns 0x8000.
     */
    private static int reverseBits(int n) {
        int n2 = 0;
        for (int i = 0; i < 16; ++i) {
            n2 = (n2 << 1 | (n & 0x1));
            n >>= 1;
        }
        return n2;
    }
    
    private boolean computeBarWidthReduction() {
        // Returns false as soon as any division reports a negative result, leaving the remaining
        // remainders unset.
        for (int i = 13, j = 9; j >= 0; --j) {
            final short clampIntUnits = this.clampIntUnits(13, (int)this._positions[j][0]);
            if (clampIntUnits < 0) {
                return false;
            }
            this._positions[j][1] = clampIntUnits;
        }
        return true;
    }
    
    // Divides the big-endian tracking bytes in place by n2 and returns the remainder.
    private short clampIntUnits(final int n, final int n2) {
        // Each guard returns -1, which callers treat as failure.
        if (this.trackingBytes == null) {
            return -1;
        }
        if (n < 2) {
            return -1;
        }
        if (n2 == 0) {
            return -1;
        }
        int n3 = 0;
        int n4;
        int unsignedRightBitShift;
        // With an odd byte count, byte 0 is divided alone first. For 13 bytes the pairs that
        // follow are (1,2) through (11,12), each carrying the previous remainder in above bit 16.
        if (n % 2 == 1) {
            n4 = this.trackingBytes[0];
            unsignedRightBitShift = n4 % n2;
            n4 = n4 / n2;
            this.trackingBytes[0] = (byte)n4 & 0xFF;
            ++n3;
        }
        else {
            n4 = 0;
            unsignedRightBitShift = 0;
        }
        while (n3 < n) {
            // Because the remainder is below the divisor, this value fits in an int and its
            // quotient fits in 16 bits.
            n4 = (unsignedRightBitShift << 16 | (this.trackingBytes[n3] << 8 | this.trackingBytes[n3 + 1]));
            unsignedRightBitShift = n4 % n2;
            n4 = n4 / n2;
            this.trackingBytes[n3] = n4 >> 8;
            this.trackingBytes[n3 + 1] = n4;
            n3 += 2;
        }
        return (short)unsignedRightBitShift;
    }
    
    /**
     * Uses generator 3893 (0xF35) and starting value 0x7FF, and returns an 11-bit result.
     * buildEncodedText uses bit 10 and bits 0 to 9 of that result separately.
     */
    public static int computeCrc11(final int[] array) {
        final int n = 3893;
        int n2 = 2047;
        // Shifting left by 5 moves bit 5 of byte 0 onto test bit 10, so the loop of six steps
        // reads only the low 6 bits of that byte.
        int n3 = array[0] << 5;
        for (int i = 2; i < 8; ++i) {
            n2 = ((((n2 ^ n3) & 0x400) != 0x0) ? (n2 << 1 ^ n) : (n2 << 1));
            n2 &= 0x7FF;
            n3 <<= 1;
        }
        // Shifting left by 3 moves bit 7 onto bit 10, so all 8 bits of bytes 1 to 12 are read, for
        // 102 bits in total.
        for (int j = 1; j < 13; ++j) {
            n3 = array[j] << 3;
            for (int k = 0; k < 8; ++k) {
                n2 = ((((n2 ^ n3) & 0x400) != 0x0) ? (n2 << 1 ^ n) : (n2 << 1));
                n2 &= 0x7FF;
                n3 <<= 1;
            }
        }
        return n2;
    }
    
    /**
     * Adds n into the value held in bytes 11 and 12, carrying into bytes 10 down to 1.
     */
    private static void addToTrackingNumber(final int[] array, final int n) {
        if (array == null) {
            return;
        }
        int i = 13;
        // With n a single digit, the low 16 bits plus n is at most 65544, so the carry is 0 or 1.
        // The loop stops once the carry is gone, and byte 0 never receives a carry.
        int n2 = (array[12] | array[11] << 8) + n;
        array[12] = (n2 & 0xFF);
        array[11] = (n2 >> 8 & 0xFF);
        int n3 = 10;
        n2 >>= 16;
        while (n2 == 1 && n3 > 0) {
            n2 += array[n3];
            array[n3] = (n2 & 0xFF);
            --n3;
            n2 >>= 8;
        }
    }
    
    /**
     * Multiplies the 13-byte big-endian value in place by n, working on 16-bit pairs from the
     * least significant end. Byte 0 is done last, and any overflow above its 8 bits is dropped.
     */
    private static void multiplyTrackingNumber(final int[] array, final int n) {
        if (array == null) {
            return;
        }
        int i = 13;
        int n2 = 0;
        int n3;
        // The index steps 12, 10, …, 2 and stops at 0, so the byte 0 step below always runs.
        for (n3 = 12; n3 > 0; n3 -= 2) {
            final int n4 = (array[n3] | array[n3 - 1] << 8) * n + n2;
            array[n3] = (n4 & 0xFF);
            array[n3 - 1] = (n4 >> 8 & 0xFF);
            n2 = n4 >> 16;
        }
        if (n3 == 0) {
            array[0] = (array[0] * n + n2 & 0xFF);
        }
    }
    
    static {
        IntelligentMailBarcode.invalidCodetextMessage = "Invalid codetext was specified. Expected codetext is 20, 25, 29 or 31 digits.";
        // Each of the four tables holds 65 entries, one per bar.
        _ascenderTable = new int[] { 4, 0, 2, 6, 3, 5, 1, 9, 8, 7, 1, 2, 0, 6, 4, 8, 2, 9, 5, 3, 0, 1, 3, 7, 4, 6, 8, 9, 2, 0, 5, 1, 9, 4, 3, 8, 6, 7, 1, 2, 4, 3, 9, 5, 7, 8, 3, 0, 2, 1, 4, 0, 9, 1, 7, 0, 2, 4, 6, 3, 7, 1, 9, 5, 8 };
        _ascenderShiftTable = new int[] { 3, 0, 8, 11, 1, 12, 8, 11, 10, 6, 4, 12, 2, 7, 9, 6, 7, 9, 2, 8, 4, 0, 12, 7, 10, 9, 0, 7, 10, 5, 7, 9, 6, 8, 2, 12, 1, 4, 2, 0, 1, 5, 4, 6, 12, 1, 0, 9, 4, 7, 5, 10, 2, 6, 9, 11, 2, 12, 6, 7, 5, 11, 0, 3, 2 };
        _descenderTable = new int[] { 7, 1, 9, 5, 8, 0, 2, 4, 6, 3, 5, 8, 9, 7, 3, 0, 6, 1, 7, 4, 6, 8, 9, 2, 5, 1, 7, 5, 4, 3, 8, 7, 6, 0, 2, 5, 4, 9, 3, 0, 1, 6, 8, 2, 0, 4, 5, 9, 6, 7, 5, 2, 6, 3, 8, 5, 1, 9, 8, 7, 4, 0, 2, 6, 3 };
        _descenderShiftTable = new int[] { 2, 10, 12, 5, 9, 1, 5, 4, 3, 9, 11, 5, 10, 1, 6, 3, 4, 1, 10, 0, 2, 11, 8, 6, 1, 12, 3, 8, 6, 4, 4, 11, 0, 6, 1, 9, 11, 5, 3, 7, 3, 10, 7, 11, 8, 2, 10, 3, 5, 8, 0, 3, 12, 11, 8, 4, 5, 1, 3, 0, 7, 12, 9, 8, 10 };
    }
}
