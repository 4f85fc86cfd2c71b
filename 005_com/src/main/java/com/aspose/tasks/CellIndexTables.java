/*
 * Maps level positions 0..10 to cell indices and maps indices back to levels, returning -1 for any
 * value outside the covered ranges.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.MathHelper;

class CellIndexTables {

	/**
	 * Indices step by 6 from 17, so position 3 gives 17 + 2*6 = 29; secondLevelBase gives one less
	 * for the same position.
	 */
	static int firstLevelBase(int pos) {
		int cellPosition = -1;
		if (pos == 0) {
			cellPosition = 5;
		}
		else if (pos >= 1 && pos <= 10) {
			cellPosition = 17 + (pos - 1) * 6;
		}
		return cellPosition;
	}

	static int secondLevelBase(int pos) {
		int cellPosition = -1;
		if (pos == 0) {
			cellPosition = 4;
		}
		else if (pos >= 1 && pos <= 10) {
			cellPosition = 16 + (pos - 1) * 6;
		}
		return cellPosition;
	}

	static int oddLevelIndex(int pos) {

		if (pos == 5 || pos == 8 || pos == 10) {
			return 0;
		}

		if (pos > 75 || pos < 16 || ((pos - 1) % 2) != 0) {
			return -1;
		}
		int[] remainder = new int[]{0};
		// Odd indices 17..75 map back by quotient, so 29 gives (29-17)/6 + 1 = 3, matching
		// firstLevelBase(3).
		int div = MathHelper.divRem(pos - 17, 6, remainder);
		int rem = remainder[0];
		return div + 1;
	}

	static int evenLevelIndex(int pos) {

		if (pos == 4 || pos == 7 || pos == 9) {
			return 0;
		}

		if (pos > 75 || pos < 16 || (pos % 2) != 0) {
			return -1;
		}
		int[] remainder = new int[]{0};
		int result = MathHelper.divRem(pos - 16, 6, remainder) + 1;
		int rem = remainder[0];
		return result;
	}
}
