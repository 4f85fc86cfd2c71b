/*
 * Builds a key-specific variant of BaseCipher whose constructor fills tables A, B and C in one
 * pass. A divides row 0 by each key value, B XORs row 1 with the array2 values, and C ORs row 2
 * with the key. The charFromTable methods then give one character per position.
 */
package com.belvovio.signature.internal.cipher.custom;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.core.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.core.platform.ms.types.TypeConverter;

public class CipherZeta extends BaseCipher {
	public CipherZeta(String key) {
		super(key);
		// Fill the tables from the key bytes and the constant tables.
		byte[] array = Encodings.getDefault().getBytes(key);
		byte[] array2 = Encodings.getDefault().getBytes(key);
		ArrayConverter.reverse(ArrayConverter.copy(array2), 0, array2.length);

		for (int i = 0; i < this.getTableA().length; i++) {
			// Integer division truncates toward zero, and a key byte that castToInt32 turns into 0
			// throws ArithmeticException here.
			getTableA()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					/ TypeConverter.castToInt32(array[i], 6));
			getTableB()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6)
					^ TypeConverter.castToInt32(array2[i], 6));
			getTableC()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[2][i], 6)
					| TypeConverter.castToInt32(array[i], 6));
		}
	}

	@Override
	public char charFromTableA(String offset, int part) {
		// offset must have more than part characters or charAt throws
		// StringIndexOutOfBoundsException.
		return (char) (TypeConverter.castToInt32(getTableA()[part], 6) ^ offset.charAt(part));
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
			// & binds tighter than |, so this is C | (row1 & 26), and multiples of 3 below use C |
			// (row0 & 100).
			result = (char) (TypeConverter.castToInt32(getTableC()[part], 6)
					| TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6) & 26);
		} else {
			result = (char) (TypeConverter.castToInt32(getTableC()[part], 6)
					| TypeConverter.castToInt32(CipherConstants.cipherTables[0][part], 6) & 100);
		}
		return result;
	}

	@Override
	public BaseCipher createCipher(String key) {
		return new CipherZeta(key);
	}
}
