/*
 * Builds a key-specific variant of BaseCipher whose constructor derives tables A and B from
 * CipherConstants row 0 and the key bytes, leaving table C as BaseCipher provides it. The
 * charFromTable methods read these tables by position.
 */
package com.belvovio.signature.internal.cipher.custom;

import com.belvovio.signature.internal.core.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.core.platform.ms.types.TypeConverter;

public class CipherGamma extends BaseCipher {
	public CipherGamma(String key) {
		super(key);
		// Fill the tables from the key bytes and the constant tables.
		byte[] array = Encodings.getDefault().getBytes(key);
		for (int i = 0; i < this.getTableA().length; i++) {
			getTableA()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					^ TypeConverter.castToInt32(array[i], 6));
		}

		for (int i = 0; i < this.getTableB().length; i++) {
			// Parsed as (row0 & key) | 12, so bits 2 and 3 are set in every entry of table B.
			getTableB()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					& TypeConverter.castToInt32(array[i], 6) | 12);
		}
	}

	@Override
	public char charFromTableA(String offset, int part) {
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
		// Unlike the sibling ciphers, here the first branch is taken for multiples of 3, including
		// part 0.
		if (part % 3 == 0) {
			// Parsed as B | (row1 << 2).
			result = (char) (TypeConverter.castToInt32(getTableB()[part], 6)
					| TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6) << 2);
		} else {
			// Parsed as C | (row0 % 2); Java's % keeps the sign, so a negative odd row value
			// contributes -1, which sets every bit.
			result = (char) (TypeConverter.castToInt32(getTableC()[part], 6)
					| TypeConverter.castToInt32(CipherConstants.cipherTables[0][part], 6) % 2);
		}
		return result;
	}

	@Override
	public BaseCipher createCipher(String key) {
		return new CipherGamma(key);
	}
}
