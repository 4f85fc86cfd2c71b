/*
 * Turns one 8×8 block of quantized frequency coefficients into 64 sample bytes using a two-pass
 * integer inverse transform. The inherited TableDecoder constructor fills one coefficient table
 * per component. decode picks a table by its destinationRow argument and multiplies each input by
 * it before the first pass. A column pass writes scaled intermediates into an int buffer. A row
 * pass then turns them into bytes by lookup in the byte table from
 * JpegDecoder.getDefaultHuffmanTable().
 */
package com.belvovio.signature.internal.c.a.s.i.idct;

import com.belvovio.signature.internal.c.a.s.i.jpeg.DecoderContext;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;

/**
 * Computes the inverse transformation.
 */
public class InverseTransformDecoder extends TableDecoder {

    /**
     * Constructs a new instance.
     */
    public InverseTransformDecoder(DecoderContext context) {
        // The base constructor builds the per-component coefficient tables that decode later reads
        // by destinationRow.
        super(context);
    }

    /**
     * The block must hold at least 64 entries, since the column pass reads offsets up to 7 + 56 =
     * 63.
     */
    @Override
    public byte[] decode(short[] block, int destinationRow) {
        // temporary holds the column-pass output as ints with extra precision. Both buffers are
        // allocated per call, so decode keeps no state between calls.
        byte[] destination = new byte[JpegLimits.blockSize];
        int[] temporary = new int[JpegLimits.blockSize];
        int rowOffset = 0;
        // The TableDecoder constructor copied a quantization table's values into the entry for
        // each component id, so destinationRow is used here as one of those ids.
        int[] multiplier = tables.get_Item(destinationRow).coefficients;
        int multiplierRowOffset = 0;
        int temporaryRowOffset = 0;

        // Each iteration handles one column. rowOffset starts at 0 and rises by 1, and a column's
        // eight entries sit 8 apart, so offsets 0 to 56 cover rows 0 to 7.
        for (int count = 8; count > 0; count--) {
            // Check for all-zero AC coefficients
            if ((block[rowOffset + 8] == 0) &&
                    (block[rowOffset + 16] == 0) &&
                    (block[rowOffset + 24] == 0) &&
                    (block[rowOffset + 32] == 0) &&
                    (block[rowOffset + 40] == 0) &&
                    (block[rowOffset + 48] == 0) &&
                    (block[rowOffset + 56] == 0)) {
                // With rows 1 to 7 of the column zero, the full path reduces to E = value << 13
                // shifted right by 11, that is value << 2. For example, coefficient 10 with table
                // entry 16 gives 160 << 2 = 640 in all eight rows.
                int value = multiply(block[rowOffset + 0], multiplier[multiplierRowOffset + 0]) << 2;
                temporary[temporaryRowOffset + 0] = value;
                temporary[temporaryRowOffset + 8] = value;
                temporary[temporaryRowOffset + 16] = value;
                temporary[temporaryRowOffset + 24] = value;
                temporary[temporaryRowOffset + 32] = value;
                temporary[temporaryRowOffset + 40] = value;
                temporary[temporaryRowOffset + 48] = value;
                temporary[temporaryRowOffset + 56] = value;

                // The three offsets must advance here too, because continue skips the increments
                // at the bottom of the loop.
                rowOffset++;
                multiplierRowOffset++;
                temporaryRowOffset++;
                continue;
            }

            // Even part from rows 2 and 6, dequantized through multiply. These constant products
            // are later added to rows 0 and 4 shifted left by 13, so both sides share a scale of
            // 2^13.
            int coefficient26 = multiply(block[rowOffset + 16], multiplier[multiplierRowOffset + 16]);
            int coefficient46 = multiply(block[rowOffset + 48], multiplier[multiplierRowOffset + 48]);
            int coefficientA45a = (coefficient26 + coefficient46) * 4433;
            int coefficientC = coefficientA45a + (coefficient46 * -15137);
            int coefficientD = coefficientA45a + (coefficient26 * 6270);

            // coefficient26 and coefficient46 are reused to hold rows 0 and 4.
            coefficient26 = multiply(block[rowOffset + 0], multiplier[multiplierRowOffset + 0]);
            coefficient46 = multiply(block[rowOffset + 32], multiplier[multiplierRowOffset + 32]);
            int coefficientE = (coefficient26 + coefficient46) << 13;
            int coefficientF = (coefficient26 - coefficient46) << 13;

            // A, G, H and B are the even-part results for output row pairs 0/7, 1/6, 2/5 and 3/4,
            // as the writes below pair them.
            int coefficientA = coefficientE + coefficientD;
            int coefficientB = coefficientE - coefficientD;
            int coefficientG = coefficientF + coefficientC;
            int coefficientH = coefficientF - coefficientC;

            // Odd part: coefficient26, coefficient46, coefficient57 and coefficient17 now hold
            // rows 7, 5, 3 and 1.
            coefficient26 = multiply(block[rowOffset + 56], multiplier[multiplierRowOffset + 56]);
            coefficient46 = multiply(block[rowOffset + 40], multiplier[multiplierRowOffset + 40]);
            int coefficient57 = multiply(block[rowOffset + 24], multiplier[multiplierRowOffset + 24]);
            int coefficient17 = multiply(block[rowOffset + 8], multiplier[multiplierRowOffset + 8]);

            int coefficientP = coefficient26 + coefficient17;
            int coefficientQ = coefficient46 + coefficient57;
            int coefficientR = coefficient26 + coefficient57;
            int coefficientS = coefficient46 + coefficient17;

            int coefficientA15 = (coefficientR + coefficientS) * 9633;
            int coefficientE3 = coefficient26 * 2446;
            int coefficientE2 = coefficient46 * 16819;
            int coefficientE1 = coefficient57 * 25172;
            int coefficientE0 = coefficient17 * 12299;

            int coefficientE5 = coefficientP * -7373;
            int coefficientE6 = coefficientQ * -20995;
            int coefficientE7 = coefficientR * -16069;
            int coefficientE8 = coefficientS * -3196;

            coefficientP = coefficientE7 + coefficientA15;
            coefficientQ = coefficientE8 + coefficientA15;

            coefficientE3 += coefficientE5 + coefficientP;
            coefficientE2 += coefficientE6 + coefficientQ;
            coefficientE1 += coefficientE6 + coefficientP;
            coefficientE0 += coefficientE5 + coefficientQ;

            // Shifting by 11 rather than 13 keeps two extra bits in temporary. This is the same
            // factor of 4 that the zero shortcut applies with << 2, so both branches produce
            // values on one scale.
            temporary[temporaryRowOffset + 0] = BitMath.roundShiftRight((coefficientA + coefficientE0), 11);
            temporary[temporaryRowOffset + 56] = BitMath.roundShiftRight((coefficientA - coefficientE0), 11);
            temporary[temporaryRowOffset + 8] = BitMath.roundShiftRight((coefficientG + coefficientE1), 11);
            temporary[temporaryRowOffset + 48] = BitMath.roundShiftRight((coefficientG - coefficientE1), 11);
            temporary[temporaryRowOffset + 16] = BitMath.roundShiftRight((coefficientH + coefficientE2), 11);
            temporary[temporaryRowOffset + 40] = BitMath.roundShiftRight((coefficientH - coefficientE2), 11);
            temporary[temporaryRowOffset + 24] = BitMath.roundShiftRight((coefficientB + coefficientE3), 11);
            temporary[temporaryRowOffset + 32] = BitMath.roundShiftRight((coefficientB - coefficientE3), 11);

            rowOffset++;
            multiplierRowOffset++;
            temporaryRowOffset++;
        }

        // Second pass: rowOffset now steps by 8, so each iteration reads one row of temporary.
        rowOffset = 0;
        byte[] table = JpegDecoder.getDefaultHuffmanTable().getTable();
        // Each output index is tableOffset plus the scaled sample, masked with 0x3ff, so the index
        // stays within 0 to 1023 whatever the sum.
        int tableOffset = JpegDecoder.getDefaultHuffmanTable().getOffset() + 128;
        for (int i = 0; i < 8; i++) {
            // Results from temporary row i go down column i of destination (offsets i, i+8, up to
            // i+56), so element (i, j) of temporary lands at (j, i).
            int destinationOffset = i;
            // Check for all-zero AC coefficients
            if ((temporary[rowOffset + 1] == 0) &&
                    (temporary[rowOffset + 2] == 0) &&
                    (temporary[rowOffset + 3] == 0) &&
                    (temporary[rowOffset + 4] == 0) &&
                    (temporary[rowOffset + 5] == 0) &&
                    (temporary[rowOffset + 6] == 0) &&
                    (temporary[rowOffset + 7] == 0)) {
                // Only temp0 is nonzero, so a shift by 5 stands in for the full path's shift by 18
                // on a value scaled by 2^13. For example, 640 from the first-pass example gives
                // 640 / 32 = 20, read at index (tableOffset + 20) & 0x3ff.
                byte value = table[
                        (tableOffset +
                                BitMath.roundShiftRight(temporary[rowOffset + 0], 5)) &
                                0x3ff];

                destination[destinationOffset + 0] = value;
                destination[destinationOffset + 8] = value;
                destination[destinationOffset + 16] = value;
                destination[destinationOffset + 24] = value;
                destination[destinationOffset + 32] = value;
                destination[destinationOffset + 40] = value;
                destination[destinationOffset + 48] = value;
                destination[destinationOffset + 56] = value;

                // Advance to the next row here, because continue skips the increment at the end of
                // the loop.
                rowOffset += 8;
                continue;
            }

            // Same butterfly as the first pass, but on already dequantized intermediates, so
            // multiply is not applied again.
            int temp2 = temporary[rowOffset + 2];
            int temp6 = temporary[rowOffset + 6];
            int tempA45a = (temp2 + temp6) * 4433;
            int tempC = tempA45a + (temp6 * -15137);
            int tempD = tempA45a + (temp2 * 6270);

            temp2 = temporary[rowOffset + 0];
            temp6 = temporary[rowOffset + 4];
            int tempE = (temp2 + temp6) << 13;
            int tempF = (temp2 - temp6) << 13;

            int tempA = tempE + tempD;
            int tempB = tempE - tempD;
            int tempG = tempF + tempC;
            int tempH = tempF - tempC;

            int tempP;
            int tempQ;
            int tempR;
            int tempS;
            int tempE3;
            int tempE2;
            int tempE1;
            int tempE0;
            int tempE5;
            int tempE6;
            int tempE7;
            int tempE8;

            temp2 = temporary[rowOffset + 7];
            temp6 = temporary[rowOffset + 1];
            tempP = temp2 + temp6;

            temp2 = temporary[rowOffset + 5];
            temp6 = temporary[rowOffset + 3];
            tempQ = temp2 + temp6;

            temp2 = temporary[rowOffset + 7];
            temp6 = temporary[rowOffset + 3];
            tempR = temp2 + temp6;

            temp2 = temporary[rowOffset + 5];
            temp6 = temporary[rowOffset + 1];
            tempS = temp2 + temp6;

            int tempA15 = (tempR + tempS) * 9633;
            tempE3 = temporary[rowOffset + 7] * 2446;
            tempE2 = temporary[rowOffset + 5] * 16819;
            tempE1 = temporary[rowOffset + 3] * 25172;
            tempE0 = temporary[rowOffset + 1] * 12299;

            tempE5 = tempP * -7373;
            tempE6 = tempQ * -20995;
            tempE7 = tempR * -16069;
            tempE8 = tempS * -3196;

            tempP = tempE7 + tempA15;
            tempQ = tempE8 + tempA15;

            tempE3 += tempE5 + tempP;
            tempE2 += tempE6 + tempQ;
            tempE1 += tempE6 + tempP;
            tempE0 += tempE5 + tempQ;

            // The shift of 18 removes the 2^13 constant scale plus the 5 bits that the shortcut
            // also drops, so both paths index the table on the same scale.
            destination[destinationOffset + 0] = table[(tableOffset + (BitMath.roundShiftRight(tempA + tempE0, 18))) & 0x3ff];
            destination[destinationOffset + 56] = table[(tableOffset + (BitMath.roundShiftRight(tempA - tempE0, 18))) & 0x3ff];
            destination[destinationOffset + 8] = table[(tableOffset + (BitMath.roundShiftRight(tempG + tempE1, 18))) & 0x3ff];
            destination[destinationOffset + 48] = table[(tableOffset + (BitMath.roundShiftRight(tempG - tempE1, 18))) & 0x3ff];
            destination[destinationOffset + 16] = table[(tableOffset + (BitMath.roundShiftRight(tempH + tempE2, 18))) & 0x3ff];
            destination[destinationOffset + 40] = table[(tableOffset + (BitMath.roundShiftRight(tempH - tempE2, 18))) & 0x3ff];
            destination[destinationOffset + 24] = table[(tableOffset + (BitMath.roundShiftRight(tempB + tempE3, 18))) & 0x3ff];
            destination[destinationOffset + 32] = table[(tableOffset + (BitMath.roundShiftRight(tempB - tempE3, 18))) & 0x3ff];

            rowOffset += 8;
        }

        // The eight row iterations each write eight offsets i + 8k, so every one of the 64 bytes
        // has been set.
        return destination;
    }

}
