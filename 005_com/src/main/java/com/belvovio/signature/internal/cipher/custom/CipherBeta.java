/*
 * Builds a key-specific variant of BaseCipher. Table B is filled first from the array2 key bytes
 * and the CipherConstants rows, and table A is then derived from table B, so the loop order
 * matters. The charFromTable methods read these tables by position to produce characters.
 */
package com.belvovio.signature.internal.cipher.custom;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.core.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.core.platform.ms.types.TypeConverter;

public class CipherBeta extends BaseCipher {
	public CipherBeta(String key) {
		super(key);
		// Fill the tables from the key bytes and the constant tables.
		byte[] array = Encodings.getDefault().getBytes(key);
		byte[] array2 = Encodings.getDefault().getBytes(key);
		ArrayConverter.reverse(ArrayConverter.copy(array2), 0, array2.length);

		for (int i = 0; i < getTableA().length; i++) {
			// Precedence gives (row0 & key2) ^ row1, and the cast keeps the low 8 bits, so 300
			// would become 44.
			getTableB()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					& TypeConverter.castToInt32(array2[i], 6)
					^ TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6));
		}

		for (int i = 0; i < getTableB().length; i++) {
			// Division binds tightest, so this is B ^ ((row1 / key) | key2). If castToInt32 gives
			// 0 for a key byte, the integer division throws ArithmeticException.
			getTableA()[i] = (byte) (TypeConverter.castToInt32(getTableB()[i], 6)
					^ (TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6)
					/ TypeConverter.castToInt32(array[i], 6)
					| TypeConverter.castToInt32(array2[i], 6)));
		}
	}

	@Override
	public char charFromTableA(String offset, int part) {
		// This parses as A ^ (offset char + B - C); offset must have more than part characters or
		// charAt throws.
		return (char) (TypeConverter.castToInt32(getTableA()[part], 6) ^ offset.charAt(part)
				+ TypeConverter.castToInt32(getTableB()[part], 6)
				- TypeConverter.castToInt32(getTableC()[part], 6));
	}

	@Override
	public char charFromTableB(String offset, int part) {
		return (char) (TypeConverter.castToInt32(getTableB()[part], 6)
				| TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6));
	}

	@Override
	public char charFromTableC(String offset, int part) {
		char result;
		if (part % 3 != 0) {
			result = (char) (TypeConverter.castToInt32(getTableB()[part], 6)
					| TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6));
		} else {
			result = (char) (TypeConverter.castToInt32(getTableB()[part], 6)
					| TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6));
		}
		return result;
	}

	@Override
	public BaseCipher createCipher(String key) {
		return new CipherBeta(key);
	}
}
