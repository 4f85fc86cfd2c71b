/*
 * Turns the codewords read from a MicroPDF417 symbol into text. decode gets the number of
 * error-correction codewords for the symbol's rows and columns and runs Reed-Solomon correction,
 * falling back to the raw codewords if correction fails. It then keeps the data part and hands it
 * to the nested Decoder. Decoder walks the codewords once; codewords of 900 and above switch
 * between per-character text through four character tables, a digit mode that expands base-900
 * groups into decimal digits, and a byte mode. The mode state lives in fields that the loop copies
 * into one-element arrays, so the static update helpers can change it.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.barcode2.BarCodeException;
import com.belvovio.signature.internal.common.shared.barcode.engine.correction.GaloisField;
import com.belvovio.signature.internal.common.shared.barcode.engine.correction.ReedSolomonDecoder;
import com.belvovio.signature.internal.barcode.core.errorcorrection.SolverFactory;
import com.belvovio.signature.internal.barcode.core.errorcorrection.SolverImpl;
import com.belvovio.signature.internal.common.shared.barcode.engine.lists.IntList;
import com.belvovio.signature.internal.common.shared.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.common.shared.barcode.engine.text.TextBuilder;
import com.belvovio.signature.internal.common.shared.barcode.engine.math.BigInt;

/// <summary>
/// MicroPDF417 Decoding logic
/// </summary>
class MicroPdf417Decoder
{
    /**
     * All codewords of the symbol, with the data codewords first and the error-correction
     * codewords at the end.
     */
    private final IntList codewords;
    /**
     * Together with rows, this is the only input used to look up the error-correction count.
     */
    private final int columns;
    private final int rows;

    /**
     * Rows come before columns in the parameter list. Nothing is checked here, so a bad size only
     * shows up later, when decode returns null.
     */
    public MicroPdf417Decoder(final int rows, final int columns, final IntList codewords)
    {
        this.columns = columns;
        this.rows = rows;
        this.codewords = codewords;
    }

    /// <summary>
    /// Decodes text from the codewords.
    /// </summary>
    /// <returns>Decoded text</returns>
    public String decode()
    {
        // A negative count is treated by the next check as an unusable symbol size.
        int ecCount = ErrorCorrectionLevels.getErrorCorrectionCount(this.rows, this.columns);

        // At least one codeword must remain besides the correction codewords. For example, 10
        // codewords with ecCount 10 give null.
        if (ecCount < 0 || ecCount >= codewords.size())
            return null;

        // Correct errors if any
        IntList codewordsCorrected = correctCodewords(codewords, ecCount);

        // Remove error correction codewords
        codewordsCorrected = codewordsCorrected.getRange(0, codewordsCorrected.size() - ecCount - 1);
        // A null from getRange ends decoding. The range above is bounded by size - ecCount - 1;
        // for example, 20 codewords with 8 correction codewords give a bound of 11.
        if (codewordsCorrected == null)
            return null;

        // Decode codewords to text
        Decoder decoder = new Decoder(codewordsCorrected);
        // decodeText returns null for fewer than four data codewords, and that null is passed on
        // unchanged.
        String decoded = decoder.decodeText();
        return decoded;
    }

    /// <summary>
    /// Correct any errors using Reed-Solomon error correction.
    /// </summary>
    private static IntList correctCodewords(final IntList codewords, final int ecCodewords)
    {
        // When called from decode, this check always passes, because decode has already rejected
        // counts outside 0 to size - 1.
        if (ecCodewords < 0 || ecCodewords > codewords.size())
            return null;

        // Galois field from the factory
        GaloisField gf = SolverFactory.create();

        // Decoder working over the galois field
        ReedSolomonDecoder decoder = new SolverImpl(gf);
        // The Reed-Solomon decoder works on a plain int array, so the list is copied into one.
        int[] origCodewords = new int[codewords.size()];

        for (int i = 0; i < codewords.size(); i++)
        {
            origCodewords[i] = codewords.getItem(i);
        }

        // The whole array is passed along with the number of trailing correction codewords; a null
        // result means correction failed.
        int[] corrCodewords = decoder.decode(origCodewords, ecCodewords);

        // Falling back to the input means a failed correction never makes decode return null by
        // itself.
        if (corrCodewords == null)
        {
            // If error correction failed proceed with uncorrected code words
            return codewords;
        }

        // Only the first codewords.size() values of the corrected array are copied back, so that
        // array must be at least that long.
        IntList listCorrected = new IntList();
        for (int i = 0; i < codewords.size(); i++)
            listCorrected.add(corrCodewords[i]);
        return listCorrected;
    }

    /// <summary>
    /// Helper class to decode the list of codewords into text.
    /// </summary>
    private static class Decoder
    {
        /**
         * Data codewords only, with the correction codewords already removed.
         */
        private final IntList codewords;
        /**
         * The latch that was in effect before the most recent mode-switch codeword; only
         * updateMode writes it.
         */
        private int mode;
        /**
         * Selects the decoding path: 0 decodes each codeword as two table characters, 1 expands
         * digit groups, and 2 produces bytes.
         */
        private int latch;
        /**
         * Set to 1 by codewords 900, 901, 902 and 924, and to 0 by 913.
         */
        private int shift;
        /**
         * Shared by both helpers: updateLatch stores the previous subShift here before a table
         * switch, and updateMode stores the previous shift here.
         */
        private int subMode;
        /**
         * 0 means the next table character is a one-shot shift, after which the previous table
         * comes back; 1 means the current table stays.
         */
        private int subShift;
        /**
         * The table to return to after a one-shot shift.
         */
        private int savedMode;
        /**
         * Index of the character table currently used by lookup: 0 upper, 1 lower, 2 mixed, 3
         * punctuation.
         */
        private int savedLatch;

        /**
         * The four tables are built once for each Decoder and are only read afterwards.
         */
        private final UpperTable upperTable;
        private final LowerTable lowerTable;
        private final MixedTable mixedTable;
        private final PunctTable punctTable;

        /**
         * Accumulates digit-mode codewords as one base-900 number. textCount counts them, and the
         * number is flushed to digits when the count reaches 15.
         */
        private BigInt textState;
        private int textCount;
        /**
         * Accumulates byte-mode codewords as one base-900 number. byteCount counts them, up to a
         * group of five.
         */
        private BigInt byteState;
        private int byteCount;


        /// <summary>
        /// Constructs the decoder.
        /// </summary>
        /// <param name="codewords">List of the codewords</param>
        public Decoder(final IntList codewords)
        {
            this.codewords = codewords;
            // Starts in the upper table with no pending shift.
            resetShift();
            upperTable = new UpperTable();
            lowerTable = new LowerTable();
            mixedTable = new MixedTable();
            punctTable = new PunctTable();

            // Text compaction by default
            latch = 0;

            // No earlier latch exists yet, so the previous latch starts as text mode.
            mode = 0;

            shift = 1;
        }

        /// <summary>
        /// Decodes text from the codewords.
        /// </summary>
        /// <returns>Decoded text</returns>
        public String decodeText()
        {
            // Any list with fewer than four codewords is rejected before decoding starts.
            if (codewords.size() < 4)
            {
                // Error
                return null;
            }

            TextBuilder decodedText = new TextBuilder();
            int code = 0;
            String chars;

            // A single pass over the codewords. The compaction helpers advance i themselves when
            // they consume a run.
            for (int i = 0; i < codewords.size(); i++)
            {
                code = codewords.getItem(i);

                // The accumulators of the inactive modes are cleared before updateMode runs. That
                // way the iteration that reads a switch codeword leaves the new mode's accumulator
                // at zero.
                if (latch != 1)
                {
                    resetTextState();
                }

                if (latch != 2)
                {
                    resetByteState();
                }

                // One-element arrays act as out parameters for the static helper, and their values
                // are copied back into the fields right after the call.
                int modeRef[] = {this.mode};
                int latchRef[] = {this.latch};
                int subModeRef[] = {this.subMode};
                int shiftRef[] = {this.shift};
                boolean updateModeResult = updateMode(modeRef, latchRef, subModeRef, shiftRef, code);
                this.mode = modeRef[0];
                this.latch = latchRef[0];
                this.subMode = subModeRef[0];
                this.shift = shiftRef[0];

                // A recognized switch codeword produces no output. Codeword 900 also sends the
                // character tables back to upper.
                if (updateModeResult)
                {
                    if (code == 900)
                    {
                        resetShift();
                    }
                    continue;
                }
                else
                {
                    // Each codeword holds two base-30 values, high value first. For example, 95
                    // splits into 3 and 5, which the upper table turns into "D" and then "F".
                    // Unrecognized codewords of 900 or more also arrive here, because updateMode
                    // set latch to 0, and their high value is 30 or more.
                    if (latch == 0)
                    {
                        int code2 = (code % 30);
                        int code1 = (code / 30);
                        int codes[] = {code1, code2};

                        for (int j = 0; j < codes.length; j++)
                        {
                            // The same out-parameter copying as above, here for the table-switch
                            // state.
                            int savedModeRef[] = {this.savedMode};
                            int savedLatchRef[] = {this.savedLatch};
                            subModeRef = new int[] {this.subMode};
                            int subShiftRef[] = {this.subShift};
                            updateModeResult = updateLatch(savedModeRef, savedLatchRef, subModeRef, subShiftRef, codes[j]);
                            this.savedMode = savedModeRef[0];
                            this.savedLatch = savedLatchRef[0];
                            this.subMode = subModeRef[0];
                            this.subShift = subShiftRef[0];

                            // Values that do not switch tables are characters of the current
                            // table. A value the table lacks, such as 30, or 25 in the mixed
                            // table, adds nothing.
                            if (!updateModeResult)
                            {
                                chars = lookup(this.savedLatch, codes[j]);
                                if (chars != null)
                                {
                                    decodedText.append(chars);
                                }

                                // Ends a one-shot shift after one character. For example, in the
                                // upper table, 29 switches to punctuation with savedMode 0 and
                                // subShift 0. A following 5 gives "\", then savedLatch returns to
                                // 0 and subShift to the saved 1.
                                if (subShift == 0)
                                {
                                    this.savedLatch = savedMode;
                                    this.subShift = subMode;
                                }
                            }
                        }
                    }

                    // Only updateMode changes latch, so at most one of the three branches runs for
                    // each codeword.
                    if (latch == 1)
                    {
                        // The helper leaves i on the last codeword it consumed, or just before a
                        // switch codeword, so the loop's i++ then lands on that switch codeword.
                        int iRef[] = {i};
                        chars = decodeTextCompaction(iRef);
                        decodedText.append(chars);
                        i = iRef[0];
                    }

                    // Byte runs hand the index back to the loop in the same way as digit runs.
                    if (latch == 2)
                    {
                        int iRef[] = {i};
                        chars = decodeByteCompaction(iRef);
                        decodedText.append(chars);
                        i = iRef[0];
                    }
                }
            }

            return decodedText.toString();
        }

        /**
         * Returns to the upper table with no pending shift, and makes upper the table to restore
         * after a shift.
         */
        private void resetShift()
        {
            this.savedMode = 0;
            this.savedLatch = 0;
            this.subMode = 1;
            this.subShift = 1;
        }

        private void resetTextState()
        {
            textState = BigInt.ZERO;
            textCount = 0;
        }

        private void resetByteState()
        {
            byteState = BigInt.ZERO;
            byteCount = 0;
        }

        /// <summary>
        /// Helper method for switching between submodes. The values passed in wil be some function of the current modes.
        /// </summary>
        /// <param name="modeRef">The previous latch mode</param>
        /// <param name="latchRef">The latch mode</param>
        /// <param name="subModeRef">The previous shift</param>
        /// <param name="shiftRef">The shift</param>
        /// <param name="code">The new codeword</param>
        /// <returns>True if the mode has changed</returns>
        private static boolean updateMode(int[] modeRef, int[] latchRef, int[] subModeRef, int[] shiftRef, final int code)
        {
            // For each recognized switch codeword, the previous latch is stored in mode and the
            // previous shift in subMode before the new latch is set.
            switch (code)
            {
                // Switches to digit mode.
                case 902:
                    modeRef[0] = latchRef[0];
                    latchRef[0] = 1;
                    subModeRef[0] = shiftRef[0];
                    shiftRef[0] = 1;
                    return true;
                // Switches back to per-character text decoding.
                case 900:
                    modeRef[0] = latchRef[0];
                    latchRef[0] = 0;
                    subModeRef[0] = shiftRef[0];
                    shiftRef[0] = 1;
                    return true;
                // Codewords 901 and 924 both switch to byte mode.
                case 901:
                case 924:
                    modeRef[0] = latchRef[0];
                    latchRef[0] = 2;
                    subModeRef[0] = shiftRef[0];
                    shiftRef[0] = 1;
                    return true;
                // Switches to byte mode like 901, but sets shift to 0.
                case 913:
                    modeRef[0] = latchRef[0];
                    latchRef[0] = 2;
                    subModeRef[0] = shiftRef[0];
                    shiftRef[0] = 0;
                    return true;
                // Any other codeword of 900 or more still sets latch to 0. It returns false,
                // though, so the caller then decodes it in the per-character path. Codewords below
                // 900 change nothing.
                default:
                    if (code >= 900)
                    {
                        modeRef[0] = latchRef[0];
                        latchRef[0] = 0;
                        subModeRef[0] = shiftRef[0];
                        shiftRef[0] = 1;
                    }
                    return false;
            }
        }

        /// <summary>
        /// Helper method for Latch submode changes logic.
        /// </summary>
        /// <param name="savedModeRef">The saved mode</param>
        /// <param name="savedLatchRef">The saved latch</param>
        /// <param name="subModeRef">The submode</param>
        /// <param name="subShiftRef">The shift</param>
        /// <param name="code">The codeword</param>
        /// <returns>True if the latch changed</returns>
        private static boolean updateLatch(int[] savedModeRef, int[] savedLatchRef, int[] subModeRef, int[] subShiftRef, final int code)
        {
            // Table switches leave subShift at 1. One-shot shifts set subShift to 0 and keep the
            // prior table in savedMode and the prior subShift in subMode, so decodeText can
            // restore both after one character.
            switch (savedLatchRef[0])
            {
                // From the upper table, 27 switches to lower, 28 to mixed, and 29 shifts once to
                // punctuation.
                case 0: // UPPER
                    switch (code)
                    {
                        case 27: // Latch to LOWER
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 1;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 1;
                            return true;
                        case 28: // Latch to MIXED
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 2;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 1;
                            return true;
                        case 29: // Shift to PUNCT
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 3;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 0;
                            return true;
                    }
                    break;
                // From the lower table, 27 is a one-shot shift to upper rather than a lasting
                // switch.
                case 1: // LOWER
                    switch (code)
                    {
                        case 28: // Latch to MIXED
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 2;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 1;
                            return true;
                        case 27: // Shift to UPPER
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 0;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 0;
                            return true;
                        case 29: // Shift to PUNCT
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 3;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 0;
                            return true;
                    }
                    break;
                // The mixed table is the only one with two ways into punctuation: 25 switches
                // lastingly and 29 shifts once.
                case 2: // MIXED
                    switch (code)
                    {
                        case 28: // Latch to UPPER
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 0;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 1;
                            return true;
                        case 27: // Latch to LOWER
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 1;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 1;
                            return true;
                        case 29: // Shift to PUNCT
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 3;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 0;
                            return true;
                        case 25: // Latch to PUNCT
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 3;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 1;
                            return true;
                    }
                    break;
                // From the punctuation table, only 29 leads out, switching back to upper.
                case 3: // PUNCT
                    switch (code)
                    {
                        case 29: // Latch to UPPER
                            savedModeRef[0] = savedLatchRef[0];
                            savedLatchRef[0] = 0;
                            subModeRef[0] = subShiftRef[0];
                            subShiftRef[0] = 1;
                            return true;
                    }
                    break;
                // A table index outside 0 to 3 means the state is corrupt, so decoding stops with
                // an exception.
                default:
                    throw new BarCodeException("Unexpected Group value");
            }

            // Every value that is not a switch for the current table returns false, so decodeText
            // looks it up as a character.
            return false;
        }

        /// <summary>
        /// Looks up a value in the table of the given sub mode.
        /// </summary>
        /// <param name="mode">The sub mode</param>
        /// <param name="index">The value to look up</param>
        /// <returns>The character, or null if the table has none for the value</returns>
        private String lookup(final int mode, final int index)
        {
            // Dispatches on the table index that updateLatch keeps in savedLatch.
            switch (mode)
            {
                case 0:
                    return upperTable.lookup(index);
                case 1:
                    return lowerTable.lookup(index);
                case 2:
                    return mixedTable.lookup(index);
                case 3:
                    return punctTable.lookup(index);
                default:
                    throw new BarCodeException("MicroPDF417 - Unexpected group");
            }
        }

        /**
         * Consumes codewords from iRef[0] up to a switch codeword or the end of the list. Groups
         * of up to 15 codewords are combined into one base-900 number and written out as decimal
         * digits.
         */
        private String decodeTextCompaction(int[] iRef)
        {
            String s = "";
            int code;

            while (iRef[0] < codewords.size())
            {
                code = codewords.getItem(iRef[0]).intValue();
                // A switch codeword ends the run and is not added to the number.
                boolean done = (code >= 900);
                boolean lastCode = (iRef[0] == codewords.size() - 1);

                if (!done)
                {
                    // The new number is the old number times 900 plus the codeword. For example,
                    // codewords 1 and 334 give 1*900+334 = 1234.
                    textState = BigInt.add(BigInt.multiply(textState, BigInt.fromInt(900)),
                            BigInt.fromInt(code));
                    textCount++;
                }

                // The number is flushed after 15 codewords, at a switch codeword, or at the last
                // codeword of the list.
                if (textCount == 15 || done || lastCode)
                {
                    TextBuilder ch = new TextBuilder();

                    // Collects the digits least significant first. A zero number yields no digits
                    // at all.
                    while (BigInt.greaterThan(textState, BigInt.fromInt(0)))
                    {
                        ch.appendInt(BigInt.remainder(textState, BigInt.fromInt(10)).toInt());
                        textState = BigInt.divide(textState, BigInt.fromInt(10));
                    }

                    String s1 = ch.toString();
                    IntList rev = new IntList();
                    // Starting at length - 2 skips the last character of s1, which is the most
                    // significant digit. For example, 1234 gives s1 "4321" and output "234".
                    for(int i = s1.length() - 2; i > -1; i--)
                        rev.addItem(Integer.valueOf(s1.charAt(i)));
                    for(Object r : rev)
                        s += (char)((Integer) r).intValue();
                    resetTextState();
                }

                if (done)
                {
                    // Steps back so the caller's loop increment lands on the switch codeword.
                    iRef[0] = iRef[0] - 1; // Step back this character
                    break;
                }

                iRef[0]++;
            }

            return s;
        }

        /**
         * Consumes codewords from iRef[0] up to a switch codeword or the end of the list. Full
         * groups of five are unpacked from base 900 into bytes; other codewords are emitted as one
         * character each.
         */
        private String decodeByteCompaction(int[] iRef)
        {
            String s = "";
            int code;

            while (iRef[0] < codewords.size())
            {
                code = codewords.getItem(iRef[0]).intValue();
                // A switch codeword ends the run without being counted.
                boolean done = (code >= 900);
                boolean lastCode = (iRef[0] == codewords.size() - 1);

                if (!done)
                {
                    // The new number is the old number times 900 plus the codeword, as in digit
                    // mode.
                    byteState = BigInt.add(BigInt.multiply(byteState, BigInt.fromInt(900)),
                            BigInt.fromInt(code));
                    byteCount++;
                }

                // Five codewords in this run make a candidate group that may instead be emitted
                // codeword by codeword.
                boolean isGroup = (byteCount == 5);

                if (isGroup)
                {
                    // The candidate is dropped if any of the five codewords exceeds 255. Because
                    // byteState starts at zero for each run, these five all belong to this run.
                    for (int i = 0; i < 5; i++)
                    {
                        if (codewords.getItem(iRef[0] - i).intValue() > 255)
                        {
                            isGroup = false;
                            break;
                        }
                    }
                }

                // The candidate survives only when the current codeword is the last one or the
                // next is 900 or above.
                if (!lastCode && codewords.getItem(iRef[0] + 1).intValue() < 900 && isGroup)
                {
                    isGroup = false;
                }

                // Inside a run: a full group of five is unpacked, while fewer codewords stay
                // pending.
                if (!done && !lastCode && !isGroup)
                {
                    // A full group of five codewords is unpacked from base 900 into bytes
                    if (byteCount == 5)
                    {
                        IntList rev = new IntList();

                        // Emits only as many bytes as the number needs, most significant first.
                        // For example, codewords 0, 0, 0, 1, 2 give 902 = 3*256+134, which becomes
                        // the characters 3 and 134.
                        while (BigInt.greaterThan(byteState, BigInt.fromInt(0)))
                        {
                            rev.addItem(BigInt.remainder(byteState, BigInt.fromInt(256)).toInt());
                            byteState = BigInt.divide(byteState, BigInt.fromInt(256));
                        }

                        for(int i = rev.size() - 1; i >= 0; i--)
                            s += (char)rev.getItem(i).intValue();
                        resetByteState();
                    }
                }
                else
                {
                    // At the end of the list, at a switch codeword, or for a surviving group, each
                    // counted codeword becomes one character. With a switch codeword at index 10
                    // and byteCount 3, indices 7 to 9 are used; at the last index 10, indices 8 to
                    // 10 are used.
                    int offset = done ? 0 : 1;
                    IntList byteList = new IntList();
                    for(int i = byteCount; i > 0; i--)
                        byteList.addItem(codewords.getItem(iRef[0] - i + offset));
                    for(int i = 0; i < byteList.size(); i++)
                        s += (char)byteList.getItem(i).intValue();
                    resetByteState();
                }

                if (done)
                {
                    // Steps back so the caller's loop increment lands on the switch codeword.
                    iRef[0] = iRef[0] - 1;
                    break;
                }

                iRef[0]++;
            }

            return s;
        }

        /**
         * Pairs a table value with the string it decodes to.
         */
        private static class Token
        {
            public final int value;
            public final String character;

            public Token(final int value, final String character)
            {
                this.value = value;
                this.character = character;
            }
        }

        /**
         * Values 0 to 25 map to A to Z and 26 to a space. In this table, 27 to 29 are consumed as
         * switches before any lookup.
         */
        private static class UpperTable
        {
            private final ObjectList<Token> entries = new ObjectList<Token>();

            public UpperTable()
            {
                entries.addItem(new Token(0, "A"));
                entries.addItem(new Token(1, "B"));
                entries.addItem(new Token(2, "C"));
                entries.addItem(new Token(3, "D"));
                entries.addItem(new Token(4, "E"));
                entries.addItem(new Token(5, "F"));
                entries.addItem(new Token(6, "G"));
                entries.addItem(new Token(7, "H"));
                entries.addItem(new Token(8, "I"));
                entries.addItem(new Token(9, "J"));
                entries.addItem(new Token(10, "K"));
                entries.addItem(new Token(11, "L"));
                entries.addItem(new Token(12, "M"));
                entries.addItem(new Token(13, "N"));
                entries.addItem(new Token(14, "O"));
                entries.addItem(new Token(15, "P"));
                entries.addItem(new Token(16, "Q"));
                entries.addItem(new Token(17, "R"));
                entries.addItem(new Token(18, "S"));
                entries.addItem(new Token(19, "T"));
                entries.addItem(new Token(20, "U"));
                entries.addItem(new Token(21, "V"));
                entries.addItem(new Token(22, "W"));
                entries.addItem(new Token(23, "X"));
                entries.addItem(new Token(24, "Y"));
                entries.addItem(new Token(25, "Z"));
                entries.addItem(new Token(26, " "));
            }

            /**
             * A linear search that returns null for any value without an entry.
             */
            public String lookup(final int value)
            {
                for (Token cp : entries)
                {
                    if (cp.value == value)
                    {
                        return cp.character;
                    }
                }

                return null;
            }
        }

        /**
         * Values 0 to 25 map to a to z and 26 to a space; 27 to 29 are switches.
         */
        private static class LowerTable
        {
            private final ObjectList<Token> entries = new ObjectList<Token>();

            public LowerTable()
            {
                entries.addItem(new Token(0, "a"));
                entries.addItem(new Token(1, "b"));
                entries.addItem(new Token(2, "c"));
                entries.addItem(new Token(3, "d"));
                entries.addItem(new Token(4, "e"));
                entries.addItem(new Token(5, "f"));
                entries.addItem(new Token(6, "g"));
                entries.addItem(new Token(7, "h"));
                entries.addItem(new Token(8, "i"));
                entries.addItem(new Token(9, "j"));
                entries.addItem(new Token(10, "k"));
                entries.addItem(new Token(11, "l"));
                entries.addItem(new Token(12, "m"));
                entries.addItem(new Token(13, "n"));
                entries.addItem(new Token(14, "o"));
                entries.addItem(new Token(15, "p"));
                entries.addItem(new Token(16, "q"));
                entries.addItem(new Token(17, "r"));
                entries.addItem(new Token(18, "s"));
                entries.addItem(new Token(19, "t"));
                entries.addItem(new Token(20, "u"));
                entries.addItem(new Token(21, "v"));
                entries.addItem(new Token(22, "w"));
                entries.addItem(new Token(23, "x"));
                entries.addItem(new Token(24, "y"));
                entries.addItem(new Token(25, "z"));
                entries.addItem(new Token(26, " "));
            }

            /**
             * A linear search that returns null for missing values, such as 30 or more.
             */
            public String lookup(final int value)
            {
                for (Token cp : entries)
                {
                    if (cp.value == value)
                    {
                        return cp.character;
                    }
                }

                return null;
            }
        }

        /**
         * Has no entry for 25, which the mixed table uses as a switch to punctuation; 27 to 29 are
         * also switches.
         */
        private static class MixedTable
        {
            private final ObjectList<Token> entries = new ObjectList<Token>();

            public MixedTable()
            {
                entries.addItem(new Token(0, "0"));
                entries.addItem(new Token(1, "1"));
                entries.addItem(new Token(2, "2"));
                entries.addItem(new Token(3, "3"));
                entries.addItem(new Token(4, "4"));
                entries.addItem(new Token(5, "5"));
                entries.addItem(new Token(6, "6"));
                entries.addItem(new Token(7, "7"));
                entries.addItem(new Token(8, "8"));
                entries.addItem(new Token(9, "9"));
                entries.addItem(new Token(10, "&"));
                // Control characters are built with CharClass.fromChar instead of string literals.
                entries.addItem(new Token(11, CharClass.fromChar('\r')));
                entries.addItem(new Token(12, CharClass.fromChar('\t')));
                entries.addItem(new Token(13, ","));
                entries.addItem(new Token(14, ":"));
                entries.addItem(new Token(15, "#"));
                entries.addItem(new Token(16, "-"));
                entries.addItem(new Token(17, "."));
                entries.addItem(new Token(18, "$"));
                entries.addItem(new Token(19, "/"));
                entries.addItem(new Token(20, "+"));
                entries.addItem(new Token(21, "%"));
                entries.addItem(new Token(22, "*"));
                entries.addItem(new Token(23, "="));
                entries.addItem(new Token(24, "^"));
                entries.addItem(new Token(26, " "));
            }

            /**
             * A linear search that returns null for 25 and for values above 26.
             */
            public String lookup(final int value)
            {
                for (Token cp : entries)
                {
                    if (cp.value == value)
                    {
                        return cp.character;
                    }
                }

                return null;
            }
        }

        /**
         * Covers values 0 to 28; 29 switches back to upper.
         */
        private static class PunctTable
        {
            private final ObjectList<Token> entries = new ObjectList<Token>();

            public PunctTable()
            {
                entries.addItem(new Token(0, ";"));
                entries.addItem(new Token(1, "<"));
                entries.addItem(new Token(2, ">"));
                entries.addItem(new Token(3, "@"));
                entries.addItem(new Token(4, "["));
                entries.addItem(new Token(5, "\\"));
                entries.addItem(new Token(6, "]"));
                entries.addItem(new Token(7, "_"));
                entries.addItem(new Token(8, CharClass.fromChar('`')));
                entries.addItem(new Token(9, "~"));
                entries.addItem(new Token(10, "!"));
                entries.addItem(new Token(11, CharClass.fromChar('\r')));
                entries.addItem(new Token(12, CharClass.fromChar('\t')));
                entries.addItem(new Token(13, ","));
                entries.addItem(new Token(14, ":"));
                entries.addItem(new Token(15, CharClass.fromChar('\n')));
                entries.addItem(new Token(16, "-"));
                entries.addItem(new Token(17, "."));
                entries.addItem(new Token(18, "$"));
                entries.addItem(new Token(19, "/"));
                entries.addItem(new Token(20, "\""));
                entries.addItem(new Token(21, "|"));
                entries.addItem(new Token(22, "*"));
                entries.addItem(new Token(23, "("));
                entries.addItem(new Token(24, ")"));
                entries.addItem(new Token(25, "?"));
                entries.addItem(new Token(26, "{"));
                entries.addItem(new Token(27, "}"));
                entries.addItem(new Token(28, CharClass.fromChar('\'')));
            }

            /**
             * A linear search that returns null for values above 28.
             */
            public String lookup(final int value)
            {
                for (Token cp : entries)
                {
                    if (cp.value == value)
                    {
                        return cp.character;
                    }
                }

                return null;
            }
        }
    }
}
