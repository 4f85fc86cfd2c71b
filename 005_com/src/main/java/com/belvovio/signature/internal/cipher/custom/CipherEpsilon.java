/*
 * Builds a key-specific variant of BaseCipher that fills all three tables in one pass: A from row
 * 0 and the key bytes, B from row 1 and the array2 bytes, and C from row 2 and the key bytes. The
 * charFromTable methods then derive characters from these tables by position.
 */
package com.belvovio.signature.internal.cipher.custom;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.core.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.core.platform.ms.types.TypeConverter;

public class CipherEpsilon extends BaseCipher {
	public CipherEpsilon(String key) {
		super(key);
		// Fill the tables from the key bytes and the constant tables.
		byte[] array = Encodings.getDefault().getBytes(key);
		byte[] array2 = Encodings.getDefault().getBytes(key);
		ArrayConverter.reverse(ArrayConverter.copy(array2), 0, array2.length);

		// A single loop bounded by table A's length also writes B and C, so both of those tables
		// and both key arrays must hold at least that many entries.
		for (int i = 0; i < this.getTableA().length; i++) {
			getTableA()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					& TypeConverter.castToInt32(array[i], 6));
			getTableB()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6)
					^ TypeConverter.castToInt32(array2[i], 6));
			getTableC()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[2][i], 6)
					| TypeConverter.castToInt32(array[i], 6));
		}
	}

	@Override
	public char charFromTableA(String offset, int part) {
		// Parsed as A ^ (offset char - 10); for example, A=1 and '0'=48 give 1 ^ 38 = 39.
		return (char) (TypeConverter.castToInt32(getTableA()[part], 6) ^ offset.charAt(part) - 10);
	}

	@Override
	public char charFromTableB(String offset, int part) {
		return (char) (TypeConverter.castToInt32(getTableB()[part], 6)
				| TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6) - 20);
	}

	@Override
	public char charFromTableC(String offset, int part) {
		char result;
		// Non-multiples of 3 mask C with row 1; multiples of 3, including part 0, XOR C with row
		// 0.
		if (part % 3 != 0) {
			result = (char) (TypeConverter.castToInt32(getTableC()[part], 6)
					& TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6));
		} else {
			result = (char) (TypeConverter.castToInt32(getTableC()[part], 6)
					^ TypeConverter.castToInt32(CipherConstants.cipherTables[0][part], 6));
		}
		return result;
	}

	@Override
	public BaseCipher createCipher(String key) {
		return new CipherEpsilon(key);
	}
}
