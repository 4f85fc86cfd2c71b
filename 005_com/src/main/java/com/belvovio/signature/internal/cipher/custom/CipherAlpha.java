/*
 * Builds a key-specific variant of BaseCipher. The constructor derives tables A and B from the key
 * bytes and the CipherConstants rows, and the charFromTable methods then turn a position into a
 * character. Table B reads the finished table A, so the two loops must run in this order.
 */
package com.belvovio.signature.internal.cipher.custom;

import com.belvovio.signature.internal.core.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.core.platform.ms.types.TypeConverter;

public class CipherAlpha extends BaseCipher {
	public CipherAlpha(String key) {
		super(key);
		// Fill the tables from the key bytes and the constant tables.
		byte[] array = Encodings.getDefault().getBytes(key);
		// The loop runs to table A's length, so the key must encode to at least that many bytes or
		// array[i] throws. Precedence makes the value (row0 & key) | row1.
		for (int i = 0; i < getTableA().length; i++) {
			getTableA()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					& TypeConverter.castToInt32(array[i], 6)
					| TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6));
		}

		for (int i = 0; i < getTableB().length; i++) {
			getTableB()[i] = (byte) (TypeConverter.castToInt32(getTableA()[i], 6)
					^ (TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6)
					| TypeConverter.castToInt32(array[i], 6)));
		}
	}

	@Override
	public char charFromTableA(String offset, int part) {
		// Additive operators bind tighter than ^, so this is A ^ (offset char + B - C); with A=3,
		// 'A'=65, B=2 and C=1 it gives 3 ^ 66 = 65.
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
		return new CipherAlpha(key);
	}
}
