/*
 * Builds a key-specific variant of BaseCipher whose constructor fills tables A, B and C in one
 * pass from the key bytes, the array2 bytes and the three CipherConstants rows. The charFromTable
 * methods then turn each position into a character.
 */
package com.belvovio.signature.internal.cipher.custom;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.core.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.core.platform.ms.types.TypeConverter;

public class CipherTheta extends BaseCipher {
	public CipherTheta(String key) {
		super(key);
		// Fill the tables from the key bytes and the constant tables.
		byte[] array = Encodings.getDefault().getBytes(key);
		byte[] array2 = Encodings.getDefault().getBytes(key);
		ArrayConverter.reverse(ArrayConverter.copy(array2), 0, array2.length);

		for (int i = 0; i < this.getTableA().length; i++) {
			getTableA()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					^ TypeConverter.castToInt32(array[i], 6));
			// Division binds tighter, so this is row1 + key2 / 2 with truncation: key2 = 7 adds 3,
			// and -7 adds -3.
			getTableB()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6)
					+ TypeConverter.castToInt32(array2[i], 6) / 2);
			getTableC()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[2][i], 6)
					- TypeConverter.castToInt32(array[i], 6) / 3);
		}
	}

	@Override
	public char charFromTableA(String offset, int part) {
		// Parsed as A ^ (offset char + 17).
		return (char) (TypeConverter.castToInt32(getTableA()[part], 6) ^ offset.charAt(part) + 17);
	}

	@Override
	public char charFromTableB(String offset, int part) {
		// Every bit of 204 is set in the mask before the XOR, so bits 7, 6, 3 and 2 of B are
		// always flipped.
		return (char) (TypeConverter.castToInt32(getTableB()[part], 6)
				^ (204 | TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6)));
	}

	@Override
	public char charFromTableC(String offset, int part) {
		char result;
		if (part % 3 != 0) {
			result = (char) ((TypeConverter.castToInt32(getTableC()[part], 6)
					* TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6)) / 12);
		} else {
			// If castToInt32 gives 0 for row 0 at this position, the integer division throws
			// ArithmeticException.
			result = (char) (TypeConverter.castToInt32(getTableC()[part], 6)
					/ TypeConverter.castToInt32(CipherConstants.cipherTables[0][part], 6));
		}
		return result;
	}

	@Override
	public BaseCipher createCipher(String key) {
		return new CipherTheta(key);
	}
}
