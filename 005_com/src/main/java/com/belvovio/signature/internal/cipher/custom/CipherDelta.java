/*
 * Builds a key-specific variant of BaseCipher whose constructor derives tables A and B
 * independently from the key bytes and the CipherConstants rows. The charFromTable methods map a
 * position to a character, and charFromTableC picks one of two formulas on table B by part % 3.
 */
package com.belvovio.signature.internal.cipher.custom;

import com.belvovio.signature.internal.core.platform.ms.convert.text.Encodings;
import com.belvovio.signature.internal.core.platform.ms.types.TypeConverter;

public class CipherDelta extends BaseCipher {
	public CipherDelta(String key) {
		super(key);
		// Fill the tables from the key bytes and the constant tables.
		byte[] array = Encodings.getDefault().getBytes(key);
		for (int i = 0; i < getTableA().length; i++) {
			// Parsed as row0 ^ (key - 15), since subtraction binds tighter than XOR.
			getTableA()[i] = (byte) (TypeConverter.castToInt32(CipherConstants.cipherTables[0][i], 6)
					^ TypeConverter.castToInt32(array[i], 6) - 15);
		}

		for (int i = 0; i < getTableB().length; i++) {
			// The mask 204 keeps only bits 7, 6, 3 and 2 of the sum, so each entry of table B is
			// some combination of those bits.
			getTableB()[i] = (byte) ((TypeConverter.castToInt32(CipherConstants.cipherTables[1][i], 6)
					+ TypeConverter.castToInt32(array[i], 6)) & 204);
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
		// Non-multiples of 3 take B - row1 + 61; multiples of 3 take B ^ (row1 - 50), because
		// subtraction binds tighter than XOR.
		if (part % 3 != 0) {
			result = (char) (TypeConverter.castToInt32(getTableB()[part], 6)
					- TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6) + 61);
		} else {
			result = (char) (TypeConverter.castToInt32(getTableB()[part], 6)
					^ TypeConverter.castToInt32(CipherConstants.cipherTables[1][part], 6) - 50);
		}
		return result;
	}

	@Override
	public BaseCipher createCipher(String key) {
		return new CipherDelta(key);
	}
}
