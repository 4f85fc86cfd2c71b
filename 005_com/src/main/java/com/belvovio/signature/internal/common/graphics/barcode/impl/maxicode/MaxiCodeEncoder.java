/*
 * Turns text into the string form of a MaxiCode symbol and sizes its modules. encode checks the
 * mode and builds the data codewords: modes 4 to 6 use a mode codeword plus codeset-encoded text,
 * and modes 2 and 3 use a 60-bit primary message of postcode, country and service followed by
 * secondary text. It pads them and then adds Reed-Solomon check words in two blocks. The 6-bit
 * codewords are flattened into bits and placed through PositionTable into rows of module
 * characters. The layout overrides store a rotation angle, a default X dimension and a quiet zone
 * on the shared measures and settings.
 */
package com.belvovio.signature.internal.common.graphics.barcode.impl.maxicode;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.BarcodeException;
import com.belvovio.signature.internal.barcode.BarcodeGenerator;
import com.belvovio.signature.internal.barcode.BarcodeText;
import com.belvovio.signature.internal.barcode.UnitConverter;
import com.belvovio.signature.internal.common.graphics.barcode.impl.bits.BitUtils;
import com.belvovio.signature.internal.common.graphics.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.common.graphics.barcode.impl.conversion.IntBits;
import com.belvovio.signature.internal.common.graphics.barcode.impl.reedsolomon.GaloisField;
import com.belvovio.signature.internal.common.graphics.barcode.impl.reedsolomon.ReedSolomon;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.common.graphics.barcode.impl.tables.PositionTable;
import com.belvovio.signature.internal.common.graphics.barcode.impl.text.TextBuilder;

public class MaxiCodeEncoder extends BarcodeGenerator {

    /**
     * Read once from the builder; encode accepts only 2 to 6, and mode 5 shrinks the data area in
     * padMessage and computeSecondaryEcc.
     */
    private final int encodeMode;

    public MaxiCodeEncoder(BarCodeBuilder builder) {
        super(builder);
        this.encodeMode = builder.getMaxiCodeEncodeMode();
    }

    @Override
    public String encode(String text) {

        if (encodeMode < 2 || encodeMode > 6) {
            throw new BarcodeException("Incorrect mode. MaxiCode encode mode must be from 2 to 6.");
        }

        ObjectList<Integer> data = new ObjectList<Integer>();
        // Modes 4 to 6 put the mode number itself first, so it lands in the first of the 10
        // codewords protected by computeFirstEcc.
        if (encodeMode >= 4 && encodeMode <= 6) {
            data.add(this.encodeMode);
            int lastMode = encodeWithModeSwitches(text, data);
            padMessage(data, lastMode);
        } else if (encodeMode == 2 || encodeMode == 3) {
            data = buildStructuredCodewords(text);
        }

        //---- calculation of checkwords
        ReedSolomon rs = new ReedSolomon(GaloisField.getMaxiCodeField());

        // Both blocks read the same padded list of 94 codewords, or 78 in mode 5: the first 10 go
        // to the first block and the rest to the second.
        Integer[] ecc1 = computeFirstEcc(data, rs);
        int[] ecc2 = computeSecondaryEcc(data, rs);

        // The result is 20 words from the first block followed by 124 from the second, 144
        // codewords that toBitBytes turns into 864 bits.
        ObjectList<Integer> allcodewords = new ObjectList<Integer>();
        for (int value : ecc1) {
            allcodewords.add(value);
        }

        for (int value : ecc2) {
            allcodewords.add(value);
        }

        // ---- convert codewords to symbol string which will be used to render symbol
        byte[] bits = toBitBytes(allcodewords);
        String symbolString = buildSymbolString(bits);
        return symbolString;
    }

    /**
     * Splits structured input into primary fields and secondary text. If the text starts with the
     * header, its first nine characters (the seven-character header plus the next two) are set
     * aside and later put back in front of the secondary text. Postcode and country code each end
     * at the next group separator, and service ends at the next one or at the end of the text.
     * Example: 12345<GS>840<GS>001<GS>rest gives postcode 12345, country 840, service 001 and
     * secondary text rest.
     */
    private ObjectList<Integer> buildStructuredCodewords(String text) {
        //structured mode
        //[)>[RS]01[GS][postcode][GS][countrycode][GS][service]
        int lastMode;
        ObjectList<Integer> data;
        String primaryMessageHeader = "[)>\u001e01\u001d";

        String postcode;
        String countrycode;
        String service;

        char[] chars = StringUtils.toCharArray(text);
        String prefix = "";
        int startIndex = 0;

        if (StringUtils.startsWith(text, primaryMessageHeader)) {
            startIndex = 9;
            prefix = StringUtils.fromChars(chars, 0, startIndex);
        }

        int index = StringUtils.indexOf(text, (char) 0x1d, startIndex);

        postcode = StringUtils.fromChars(chars, startIndex, index - startIndex);
        startIndex = index + 1;
        index = StringUtils.indexOf(text, (char) 0x1d, startIndex);
        countrycode = StringUtils.fromChars(chars, startIndex, index - startIndex);
        startIndex = index + 1;
        index = StringUtils.indexOf(text, (char) 0x1d, startIndex);
        if (index < 0) {
            index = chars.length;
        }
        service = StringUtils.fromChars(chars, startIndex, index - startIndex);
        // Clamping keeps startIndex inside the text when the service ran to the end, so the
        // secondary text is then only the prefix.
        startIndex = Math.min(index + 1, chars.length);

        byte[] primary = buildPrimaryMessage(postcode, countrycode, service);
        text = StringUtils.fromChars(chars, startIndex, chars.length - startIndex);
        text = StringUtils.concatAll(new String[]{prefix, text});

        ObjectList<Integer> secondary = new ObjectList<Integer>();
        lastMode = encodeWithModeSwitches(text, secondary);

        // The 60 primary bits become 10 six-bit codewords ahead of the secondary ones, exactly the
        // block covered by computeFirstEcc.
        data = BitUtils.splitBits(primary, 6);
        data.addRange(secondary);
        padMessage(data, lastMode);
        return data;
    }

    /**
     * Runs a state machine over the text: mode 0 encodes with codeset A, 1 with codeset B, and 2,
     * 3 or 4 go to switchMode, each call advancing the shared position through a one-element
     * array. Because the mode 1 branch is a plain if, a codeset A run that returns 1 continues
     * into codeset B in the same pass. The returned mode lets padMessage decide on codeword 58;
     * empty text returns 0.
     */
    private int encodeWithModeSwitches(String text, ObjectList<Integer> data) {

        int origValueBackup = 0;
        int textPosition = 0;
        int mode = 0;
        // Each codeset routine advances the text position and returns the mode to continue with.
        while (textPosition < text.length()) {
            if (mode == 0) {
                int[] position = {textPosition};
                mode = CodesetEncoder.encodeCodesetA(text, data, position);
                textPosition = position[0];
            }
            if (mode == 1) {
                int[] position = {textPosition};
                mode = CodesetEncoder.encodeCodesetB(text, data, position);
                textPosition = position[0];
            }
            // Modes 2, 3 and 4 go through the mode switch handling,
            // which also reports the mode to return to.
            else if (mode == 2 || mode == 3 || mode == 4) {
                int[] position = {textPosition};
                // nextMode is seeded from origValueBackup, which stays 0, and switchMode writes
                // the mode to resume into it.
                int[] nextMode = {origValueBackup};
                boolean restoreMode = CodesetEncoder.switchMode(text, mode, data, position, nextMode);
                textPosition = position[0];
                // When switchMode reports no return, encoding stops here and returns the current
                // mode without looking at any text left.
                if (!restoreMode) {
                    return mode;
                }
                mode = nextMode[0];
            }
        }
        return mode;
    }

    /**
     * Packs postcode, country code and service into 60 bits. Service and country are each limited
     * to three characters and become 10-bit fields. Mode 2 takes up to 9 digits, stored as a 6-bit
     * length then a 30-bit value; mode 3 pads up to 6 codeset A characters with spaces and encodes
     * them with codeset A.
     */
    private byte[] buildPrimaryMessage(String postcode, String countrycode, String service) {

        byte[] serviceBits;
        byte[] countryCodeBits;
        byte[] postCodeBits = new byte[36];


        // Build the Service field
        if (service.length() > 3) {
            throw new BarcodeException("Incorrect data for the primary message.");
        }
        serviceBits = BitUtils.toBits(CharStringUtils.toCodes(service), 10);

        // Build the Country Code field
        if (countrycode.length() > 3) {
            throw new BarcodeException("Incorrect data for the primary message.");
        }
        countryCodeBits = BitUtils.toBits(CharStringUtils.toCodes(countrycode), 10);

        // Build the Postcode field
        if (this.encodeMode == 2) {
            if (postcode.length() > 9 || !BarcodeText.isNumeric(postcode)) {
                throw new BarcodeException("Incorrect data for the primary message: postal code for mode 2 must be 9 digits.");
            }

            byte[] postCodeBits2 = BitUtils.toBits(CharStringUtils.toCodes(postcode), 30);
            // Bits 0 to 5 hold the digit count, so a short code such as 12345 keeps its length,
            // and bits 6 to 35 hold the value.
            System.arraycopy(BitUtils.toBits(postcode.length(), 6), 0, postCodeBits, 0, 6);
            System.arraycopy(postCodeBits2, 0, postCodeBits, 6, 30);
        } else if (this.encodeMode == 3) {
            if (postcode.length() > 6 || !CodesetEncoder.isValidCodesetA(postcode)) {
                throw new BarcodeException("Incorrect data for the primary message: postal code for mode 3 must be up to 6 symbols A..Z, 1..9 and punctuation (from codeset A).");
            }
            if (postcode.length() < 6) {
                postcode = StringUtils.concat(postcode, StringUtils.repeatChar(' ', (6 - postcode.length())));
            }
            ObjectList<Integer> data = new ObjectList<Integer>();
            CodesetEncoder.encodeCodesetA(postcode, data, new int[]{0});
            postCodeBits = toBitBytes(data);
        }

        byte[] message1BASEBits = BitUtils.toBits(encodeMode, 6);
        byte[] fullPrimaryMessage = new byte[60];

        // Assemble the primary message:
        System.arraycopy(message1BASEBits, 2, fullPrimaryMessage, 2, 4);
        System.arraycopy(serviceBits, 0, fullPrimaryMessage, 54, 6);
        System.arraycopy(serviceBits, 6, fullPrimaryMessage, 48, 4);
        System.arraycopy(countryCodeBits, 0, fullPrimaryMessage, 52, 2);
        System.arraycopy(countryCodeBits, 2, fullPrimaryMessage, 42, 6);
        System.arraycopy(countryCodeBits, 8, fullPrimaryMessage, 36, 2);
        System.arraycopy(postCodeBits, 0, fullPrimaryMessage, 38, 4);
        System.arraycopy(postCodeBits, 4, fullPrimaryMessage, 30, 6);
        System.arraycopy(postCodeBits, 10, fullPrimaryMessage, 24, 6);
        System.arraycopy(postCodeBits, 16, fullPrimaryMessage, 18, 6);
        System.arraycopy(postCodeBits, 22, fullPrimaryMessage, 12, 6);
        System.arraycopy(postCodeBits, 28, fullPrimaryMessage, 6, 6);
        System.arraycopy(postCodeBits, 34, fullPrimaryMessage, 0, 2);
        return fullPrimaryMessage;
    }

    /**
     * Renders the bits as text, one character per PositionTable cell, row by row. Positive entries
     * are 1-based indexes into bits; the two marker values give a fixed one or zero module, and
     * any other entry gives the not-used character. Odd rows start with a colon and every row ends
     * with a semicolon.
     */
    private static String buildSymbolString(byte[] bits) {
        int columns;
        int rows;
        TextBuilder symbolString;
        int not_used = 0xffff; // Represents a character not used
        int none = 0x002c; // Represents a module with value of zero
        int one = 0x005e; // Represents a module with value of one


        columns = PositionTable.positions[0].length;
        rows = PositionTable.positions.length;

        symbolString = new TextBuilder(rows * columns + rows);

        int ch;

        int px = 0;
        int py = 0;
        int position;

        for (py = 0; py < rows; py++) {
            if (py % 2 == 1) {
                symbolString.append(":");
            }

            for (px = 0; px < columns; px++) {
                position = PositionTable.positions[py][px];

                if (position > 0) {
                    ch = ((bits[position - 1] & 0xFF) == 1) ? one : none;
                } else if (position == PositionTable.upperMarker) {
                    ch = one;
                } else if (position == PositionTable.lowerMarker) {
                    ch = none;
                } else {
                    ch = not_used;
                }

                // This cell is always overwritten with 0x0040, whatever its table entry holds.
                if (py == 16 && px == 14) {
                    ch = 0x0040;  // Fixed marker at row 16, column 14
                }

                symbolString.append((char) (ch));
            }
            symbolString.append(";");
        }
        return symbolString.toString();
    }

    /**
     * Flattens codewords into one byte per bit, six bits each, so n codewords give 6n entries; for
     * example 144 give 864.
     */
    public static byte[] toBitBytes(ObjectList<Integer> input) {
        ObjectList<Byte> bits = new ObjectList<Byte>(input.size() * 6);

        for (int i = 0; i < input.size(); i++) {
            byte[] newBits = BitUtils.toBits(input.getItem(i), 6);
            for (byte aByte : newBits) {
                bits.add(aByte);
            }
        }

        byte[] bitArray = new byte[bits.size()];
        for (int i = 0; i < bitArray.length; i++) {
            bitArray[i] = bits.get(i);
        }
        return bitArray;
    }

    // Error correction for the first 10 codewords
    private static Integer[] computeFirstEcc(ObjectList<Integer> allCodeWords, ReedSolomon rs) {
        // Holds the first 10 codewords followed by 10 free slots; rs.encode is given the count 10
        // and the whole 20-word array is returned.
        Integer[] ecc1 = new Integer[20];
        allCodeWords.copyTo(0, ecc1, 0, 10);
        rs.encode(ecc1, 10);
        return ecc1;
    }

    // Error correction for the secondary message, computed separately for even and odd codewords
    private int[] computeSecondaryEcc(ObjectList<Integer> allDataWords, ReedSolomon rs) {
        int i;
        Integer[] dataWords = new Integer[124];
        Integer[] even = new Integer[62];
        Integer[] odd = new Integer[62];


        // m is the number of secondary data words, 84 or 68 in mode 5, matching padMessage's 94 or
        // 78 minus the 10 primary words; k is 40 or 56 check words, so data plus checks fill all
        // 124 words.
        int m = 84;
        if (encodeMode == 5) {
            m = 68;
        }

        int k = dataWords.length - m;

        allDataWords.copyTo(10, dataWords, 0, m);

        // Interleaves the words: word 0 goes to even[0], word 1 to odd[0], word 2 to even[1], so
        // each half holds m/2 data words (42, or 34 in mode 5).
        for (i = 0; i < dataWords.length / 2; i++) {
            even[i] = dataWords[2 * i];
            odd[i] = dataWords[2 * i + 1];
        }

        // Each half gets k/2 check words (20, or 28 in mode 5), read back from index m/2 of its
        // array.
        rs.encode(even, k / 2);
        rs.encode(odd, k / 2);

        // Check words go back in after the data, even then odd; with m = 84, even[42] goes to 84
        // and odd[42] to 85. This fills every slot, so the unboxing below meets no null.
        for (i = 0; i < k / 2; i++) {
            dataWords[m + 2 * i] = even[m / 2 + i];
            dataWords[m + 2 * i + 1] = odd[m / 2 + i];
        }

        int[] allcodewords = new int[dataWords.length];
        for (i = 0; i < allcodewords.length; i++) {
            allcodewords[i] = dataWords[i];
        }

        return allcodewords;
    }

    // Pads the data up to the maximum size for the current mode
    private void padMessage(ObjectList<Integer> data, int lastMode) {
        int maxDataWidth = 94;
        int padByteValue = 33;

        if (encodeMode == 5) {
            maxDataWidth = 78;
        }

        // Ending in mode 2, 3 or 4 adds codeword 58 before the padding
        if (data.size() < maxDataWidth && (lastMode == 2
                || lastMode == 3
                || lastMode == 4)) {
            data.addItem(58);
        }

        while (data.size() < maxDataWidth) {
            data.addItem(padByteValue);
        }

        if (data.size() > maxDataWidth) {
            throw new BarcodeException("The input string is too long. Maximum data size is 93 alphabetic or 138 numeric characters");
        }
    }

    @Override
    protected void computeLayout() {

        // computeYDimension reads this angle back as its divisor.
        getMeasures().setRotationAngle(1.1547f);
        super.computeLayout();
    }

    @Override
    public void computeXDimension() {

        final float defaultXDimension = 5.0F;
        // Without an explicit X dimension, a default of 5 goes through UnitConverter.toInches with
        // the graphics unit and the horizontal DPI before the base calculation.
        if (!getSettings().isOverridedDimensionX()) {
            getSettings().setxDimension(UnitConverter.toInches(getSettings().getGraphicsUnit(), getSettings().getRenderContext().getDpiX(), defaultXDimension));
        }
        super.computeXDimension();
    }

    @Override
    public void computeYDimension() {

        // Divides the module size by the stored rotation angle and adds 0.5 before roundToFixed.
        // The result is stored as the quiet zone, not as a Y dimension.
        int yDimension = IntBits.roundToFixed(0.5f + 1.0f * getMeasures().getModuleSize() / getMeasures().getRotationAngle(), 13);
        getMeasures().setQuietZone(yDimension);
    }
}
