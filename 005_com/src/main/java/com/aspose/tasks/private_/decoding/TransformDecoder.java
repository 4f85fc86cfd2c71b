/*
 * Turns one block of 64 quantized coefficients into 64 clamped byte samples for one channel.
 * decode first dequantizes each coefficient with the multiplier table inherited from
 * AbstractDecoder. A fixed-point column pass then fills an int work array, and a row pass
 * descales, adds 128 and clamps each value through the shared limit table from ProgressiveDecoder.
 * Both passes take a shortcut when only the first entry of a column or row is non-zero. The
 * channel argument is the key into the tables the constructor built.
 */
package com.aspose.tasks.private_.decoding;

import com.aspose.tasks.private_.dct.BlockSize;
import com.aspose.tasks.private_.dct.MathUtil;
import com.aspose.tasks.private_.jpeg.DecoderState;
import com.aspose.tasks.private_.jpeg2.ProgressiveDecoder;

public class TransformDecoder extends AbstractDecoder {
	public TransformDecoder(DecoderState source) {
		super(source);
	}

	@Override
	public byte[] decode(short[] buffer, int channel) {		
		byte[] result = new byte[BlockSize.LENGTH];

		int p0;

		int p1;

		int p2;

		int p3;

		int p4;

		int p5;

		int p6;

		int p7;

		int t0;

		int t1;

		int t2;

		int t3;

		int t4;

		int t5;

		int t6;

		int t7;

		int s73;

		int s71;

		int s51;

		int s53;

		int w2;

		int w6;

		int w71;

		int w51;

		int w73;

		int w53;

		int z2;

		int z3;

		int z1;

		int z4;

		int z5;

		// All three offsets advance together and equal the current column index throughout the
		// column pass. acToDcOffset is later reused as the start of each row in the row pass.
		int acToDcOffset = 0;

		int acToDestinationOffset = 0;

		int dcToDestinationOffset = 0;

		int[] destination = new int[BlockSize.LENGTH];

		// Column pass: each iteration handles one column, reading buffer at stride 8 and writing
		// the result into destination at the same positions.
		for (int i = 8; i > 0; i--) {
			// column has only a DC term

			if (buffer[acToDcOffset + 8] == 0 && buffer[acToDcOffset + 16] == 0 && buffer[acToDcOffset + 24] == 0 && buffer[acToDcOffset + 32] == 0 && buffer[acToDcOffset + 40] == 0 && buffer[acToDcOffset + 48] == 0 && buffer[acToDcOffset + 56] == 0) {

				// With no AC terms, the general path gives (dc << 13) descaled by 11 bits, and
				// shifting by 2 reaches that scale directly. For example, a dequantized DC of 10
				// becomes 40 in all eight rows.
				p0 = scale(buffer[acToDcOffset + 0], blocks.get(channel).coefficients[acToDestinationOffset + 0]) << 2;

				destination[dcToDestinationOffset + 0] = p0;

				destination[dcToDestinationOffset + 8] = p0;

				destination[dcToDestinationOffset + 16] = p0;

				destination[dcToDestinationOffset + 24] = p0;

				destination[dcToDestinationOffset + 32] = p0;

				destination[dcToDestinationOffset + 40] = p0;

				destination[dcToDestinationOffset + 48] = p0;

				destination[dcToDestinationOffset + 56] = p0;

				acToDcOffset++;

				acToDestinationOffset++;

				dcToDestinationOffset++;
			} else {
				w2 = scale(buffer[acToDcOffset + 16], blocks.get(channel).coefficients[acToDestinationOffset + 16]);

				w6 = scale(buffer[acToDcOffset + 48], blocks.get(channel).coefficients[acToDestinationOffset + 48]);

				z1 = (w2 + w6) * 4433;

				t2 = z1 + w6 * -15137;

				t3 = z1 + w2 * 6270;

				w2 = scale(buffer[acToDcOffset + 0], blocks.get(channel).coefficients[acToDestinationOffset + 0]);

				w6 = scale(buffer[acToDcOffset + 32], blocks.get(channel).coefficients[acToDestinationOffset + 32]);

				// Shift binds looser than +, so this is (w2 + w6) << 13. That puts the even terms
				// on the same fixed-point scale as the products with the constants.
				t0 = w2 + w6 << 13;

				t1 = w2 - w6 << 13;

				p0 = t0 + t3;

				p3 = t0 - t3;

				p1 = t1 + t2;

				p2 = t1 - t2;

				w71 = scale(buffer[acToDcOffset + 56], blocks.get(channel).coefficients[acToDestinationOffset + 56]);

				w53 = scale(buffer[acToDcOffset + 40], blocks.get(channel).coefficients[acToDestinationOffset + 40]);

				w73 = scale(buffer[acToDcOffset + 24], blocks.get(channel).coefficients[acToDestinationOffset + 24]);

				w51 = scale(buffer[acToDcOffset + 8], blocks.get(channel).coefficients[acToDestinationOffset + 8]);

				s71 = w71 + w51;

				s53 = w53 + w73;

				s73 = w71 + w73;

				s51 = w53 + w51;

				// Odd part: the four odd-row inputs are mixed through shared sums, so each output
				// pair below needs only one of t4–t7.
				z2 = (s73 + s51) * 9633;

				t4 = w71 * 2446;

				t5 = w53 * 16819;

				t6 = w73 * 25172;

				t7 = w51 * 12299;

				s71 = s71 * -7373;

				s53 = s53 * -20995;

				s73 = s73 * -16069;

				s51 = s51 * -3196;

				s73 = s73 + z2;

				s51 = s51 + z2;

				t4 = t4 + s71 + s73;

				t5 = t5 + s53 + s51;

				t6 = t6 + s53 + s73;

				t7 = t7 + s71 + s51;

				// Outputs pair up symmetrically: rows 0 and 7 share p0 and differ only in the sign
				// of t7. Descaling by 11 of the 13 bits leaves two extra bits of precision for the
				// row pass.
				destination[dcToDestinationOffset + 0] = MathUtil.descale(p0 + t7, 11);

				destination[dcToDestinationOffset + 56] = MathUtil.descale(p0 - t7, 11);

				destination[dcToDestinationOffset + 8] = MathUtil.descale(p1 + t6, 11);

				destination[dcToDestinationOffset + 48] = MathUtil.descale(p1 - t6, 11);

				destination[dcToDestinationOffset + 16] = MathUtil.descale(p2 + t5, 11);

				destination[dcToDestinationOffset + 40] = MathUtil.descale(p2 - t5, 11);

				destination[dcToDestinationOffset + 24] = MathUtil.descale(p3 + t4, 11);

				destination[dcToDestinationOffset + 32] = MathUtil.descale(p3 - t4, 11);

				acToDcOffset++;

				acToDestinationOffset++;

				dcToDestinationOffset++;
			}
		}

		// Each lookup index is range + 128 + value masked to the low 10 bits, so it always falls
		// in 0–1023. The 128 shifts a result centred on zero up by 128.
		final byte[] clamp = ProgressiveDecoder.getSharedTable().getLimitTable();

		final int range = ProgressiveDecoder.getSharedTable().getOffset();

		acToDcOffset = 0;
		// Row pass: row i of destination is transformed, and its eight outputs are written down
		// column i of result. As a result, result is transposed relative to the rows of
		// destination.
		for (int i = 0; i < 8; i++) {
			int resultOffset = i;
			// row has only a DC term

			if (destination[acToDcOffset + 1] == 0 && destination[acToDcOffset + 2] == 0 && destination[acToDcOffset + 3] == 0 && destination[acToDcOffset + 4] == 0 && destination[acToDcOffset + 5] == 0 && destination[acToDcOffset + 6] == 0 && destination[acToDcOffset + 7] == 0) {
				// By precedence this reads clamp[(range + 128 + descale(dc, 5)) & 0x3ff]. Five
				// bits match the general path, where a 13-bit shift followed by an 18-bit descale
				// nets 5. The column value 40 from the earlier example descales to about 1, giving
				// index range + 129.
				byte value = clamp[range + 128 + MathUtil.descale(destination[acToDcOffset + 0], 5) & 0x3ff];

				result[resultOffset + 0] = value;

				result[resultOffset + 8] = value;

				result[resultOffset + 16] = value;

				result[resultOffset + 24] = value;

				result[resultOffset + 32] = value;

				result[resultOffset + 40] = value;

				result[resultOffset + 48] = value;

				result[resultOffset + 56] = value;

				acToDcOffset += 8;
			} else {
				z2 = destination[acToDcOffset + 2];

				z3 = destination[acToDcOffset + 6];

				z1 = (z2 + z3) * 4433;

				t2 = z1 + z3 * -15137;

				t3 = z1 + z2 * 6270;

				// As in the column pass, the even sum and difference are shifted 13 bits before
				// they are combined.
				t0 = destination[acToDcOffset + 0] + destination[acToDcOffset + 4] << 13;

				t1 = destination[acToDcOffset + 0] - destination[acToDcOffset + 4] << 13;

				p0 = t0 + t3;

				p3 = t0 - t3;

				p1 = t1 + t2;

				p2 = t1 - t2;

				// t0–t3 are reused here for the odd inputs at positions 7, 5, 3 and 1, because
				// their even-part values already live in p0–p3.
				t0 = destination[acToDcOffset + 7];

				t1 = destination[acToDcOffset + 5];

				t2 = destination[acToDcOffset + 3];

				t3 = destination[acToDcOffset + 1];

				z1 = t0 + t3;

				z2 = t1 + t2;

				z3 = t0 + t2;

				z4 = t1 + t3;

				z5 = (z3 + z4) * 9633;

				t0 = t0 * 2446;

				t1 = t1 * 16819;

				t2 = t2 * 25172;

				t3 = t3 * 12299;

				z1 = z1 * -7373;

				z2 = z2 * -20995;

				z3 = z3 * -16069;

				z4 = z4 * -3196;

				z3 = z3 + z5;

				z4 = z4 + z5;

				t0 = t0 + z1 + z3;

				t1 = t1 + z2 + z4;

				t2 = t2 + z2 + z3;

				t3 = t3 + z1 + z4;

				// The 18 bits cover the 13-bit constant scale plus the same 5 bits the DC-only
				// branch removes.
				result[resultOffset + 0] = clamp[range + 128 + MathUtil.descale(p0 + t3, 18) & 0x3ff];

				result[resultOffset + 56] = clamp[range + 128 + MathUtil.descale(p0 - t3, 18) & 0x3ff];

				result[resultOffset + 8] = clamp[range + 128 + MathUtil.descale(p1 + t2, 18) & 0x3ff];

				result[resultOffset + 48] = clamp[range + 128 + MathUtil.descale(p1 - t2, 18) & 0x3ff];

				result[resultOffset + 16] = clamp[range + 128 + MathUtil.descale(p2 + t1, 18) & 0x3ff];

				result[resultOffset + 40] = clamp[range + 128 + MathUtil.descale(p2 - t1, 18) & 0x3ff];

				result[resultOffset + 24] = clamp[range + 128 + MathUtil.descale(p3 + t0, 18) & 0x3ff];

				result[resultOffset + 32] = clamp[range + 128 + MathUtil.descale(p3 - t0, 18) & 0x3ff];

				acToDcOffset += 8;
			}
		}
		return result;
	}
}
