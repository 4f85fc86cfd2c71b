/*
 * Defines a symbology profile as one shared instance whose constructor fills fixed tables; all
 * except lookupTable are inherited from BitmapSymbologyBase. Two SampleClusterer tables are built
 * from six five-element ChecksumBlock patterns each and grouped by the default style. An integer
 * matrix, a row table of Entry segments and a map from keys 4 to 22 to index arrays follow. The
 * getters return fixed thresholds and a maximum of 22, computeDelta derives a value from a check
 * digit, and lookupIndices exposes the map as boxed arrays.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode.collections.CharCodeMap;
import com.belvovio.signature.internal.barcode.collections.ObjectList;
import com.belvovio.signature.internal.barcode.imaging.IntMatrix;

class ScanProfile extends BitmapSymbologyBase
{
	/**
	 * Row of the level table; computeWidth returns code times dotLength plus parity plus rowShift,
	 * e.g. code 3, dotLength 2, parity 1 and rowShift 4 give 11.
	 */
	static class Entry extends Segment
	{
		public Entry(int baseValue, int keyValue, int lowValue, int highValue, int uniqueValue, int countValue, int firstValue, int modulusValue, int widthValue, int sumValue, int tagValue)
		{
			super(baseValue, keyValue, lowValue, highValue, uniqueValue, countValue, firstValue, modulusValue, widthValue, sumValue, tagValue);
		}

		@Override
		public int computeWidth(int code, int parity) {
			return code * dotLength  + parity + rowShift;
		}

	}



	/**
	 * Built once when the class is initialized; the protected constructor leaves this as the
	 * instance used from outside subclasses.
	 */
	public static final ScanProfile INSTANCE = new ScanProfile();

	public SampleClusterer secondTable = null;

	protected ScanProfile()
	{
		// Assigned before the tables are built because both groupByHash calls take it as their
		// argument.
		defaultStyle = com.belvovio.signature.internal.barcode2.CodeConstants.DEFAULT_STYLE;

		// Every pattern in both lists sums to 15. Those in d1 end in 1, 1 and carry odd numbers 1
		// to 11, and those in d2 start with 1, 1 and carry even numbers 2 to 12.
		ObjectList<ChecksumBlock> d1 = new ObjectList<ChecksumBlock>();
		d1.addItem(new ChecksumBlock(new int[] { 1, 8, 4, 1, 1 }, 1));
		d1.addItem(new ChecksumBlock(new int[] { 3, 6, 4, 1, 1 }, 3));
		d1.addItem(new ChecksumBlock(new int[] { 3, 4, 6, 1, 1 }, 5));
		d1.addItem(new ChecksumBlock(new int[] { 3, 2, 8, 1, 1 }, 7));
		d1.addItem(new ChecksumBlock(new int[] { 2, 6, 5, 1, 1 }, 9));
		d1.addItem(new ChecksumBlock(new int[] { 2, 2, 9, 1, 1 }, 11));
		ObjectList<ChecksumBlock> d2 = new ObjectList<ChecksumBlock>();
		d2.addItem(new ChecksumBlock(new int[] { 1, 1, 4, 8, 1 }, 2));
		d2.addItem(new ChecksumBlock(new int[] { 1, 1, 4, 6, 3 }, 4));
		d2.addItem(new ChecksumBlock(new int[] { 1, 1, 6, 4, 3 }, 6));
		d2.addItem(new ChecksumBlock(new int[] { 1, 1, 8, 2, 3 }, 8));
		d2.addItem(new ChecksumBlock(new int[] { 1, 1, 5, 6, 2 }, 10));
		d2.addItem(new ChecksumBlock(new int[] { 1, 1, 9, 2, 2 }, 12));

		firstTable = new SampleClusterer();
		firstTable.addAll(d1);
		firstTable.groupByHash(defaultStyle);

		secondTable = new SampleClusterer();
		secondTable.addAll(d2);
		secondTable.groupByHash(defaultStyle);
		bitmap = buildMatrix();
		rowTable = buildLevelTable();
		lookupTable = this.buildLookupTable();
	}



	public float getLowThreshold()
	{
		return 0.7F;
	}

	public float getHighThreshold()
	{
		return 0.8F;
	}

	/**
	 * 22 equals the largest key in lookupTable.
	 */
	public float getMaxValue()
	{
		return 22;
	}

	/**
	 * Doubles the check digit and subtracts one when flag is set, e.g. 5 gives 10, or 9 with the
	 * flag.
	 */
	public int computeDelta(int checkDigit, boolean flag)
	{
		int kd = checkDigit * 2;
		if (flag)
		{
			kd--;
		}
		return kd;
	}

	/**
	 * Returns null for any key absent from lookupTable, which covers everything outside 4 to 22.
	 * Otherwise each call returns a new boxed array, so changing it leaves the table untouched.
	 */
	public Integer[] lookupIndices(int keyValue)
	{
		int[][] referencedArray = new int[][] { null };
		boolean result =lookupTable.tryGetValue(keyValue, referencedArray);
		int[] convertedArray = referencedArray[0];
		if(!result){
			return null;
		}

		Integer[] integerValues = new Integer[convertedArray.length];
        for (int i = 0; i < convertedArray.length; i++) {
            integerValues[i] = convertedArray[i];
        }
		return integerValues;
	}


	/**
	 * Set from buildLookupTable as the last step of the constructor; lookupIndices reads it.
	 */
	protected CharCodeMap<Integer, int[]> lookupTable = null;

	/**
	 * Keys come in pairs sharing the same array contents, 5 and 6 up to 21 and 22, with 4 on its
	 * own. Each array holds (key + 1) / 2 entries in integer division, so key 4 maps to 2 values
	 * and key 22 to 11.
	 */
	protected CharCodeMap<Integer, int[]> buildLookupTable()
	{
		CharCodeMap<Integer, int[]> map = new CharCodeMap<Integer, int[]>();
		map.addEntry(4, new int[] { 1, 2 });
		map.addEntry(5, new int[] { 1, 4, 3 });
		map.addEntry(6, new int[] { 1, 4, 3 });
		map.addEntry(7, new int[] { 1, 6, 3, 8 });
		map.addEntry(8, new int[] { 1, 6, 3, 8 });
		map.addEntry(9, new int[] { 1, 10, 3, 8, 5 });
		map.addEntry(10, new int[] { 1, 10, 3, 8, 5 });
		map.addEntry(11, new int[] { 1, 10, 3, 8, 7, 12 });
		map.addEntry(12, new int[] { 1, 10, 3, 8, 7, 12 });
		map.addEntry(13, new int[] { 1, 10, 3, 8, 9, 12, 11 });
		map.addEntry(14, new int[] { 1, 10, 3, 8, 9, 12, 11 });

		map.addEntry(15, new int[] { 1, 2, 3, 4, 5, 6, 7, 8 });
		map.addEntry(16, new int[] { 1, 2, 3, 4, 5, 6, 7, 8 });
		map.addEntry(17, new int[] { 1, 2, 3, 4, 5, 6, 7, 10, 9 });
		map.addEntry(18, new int[] { 1, 2, 3, 4, 5, 6, 7, 10, 9 });
		map.addEntry(19, new int[] { 1, 2, 3, 4, 5, 6, 7, 10, 11, 12 });
		map.addEntry(20, new int[] { 1, 2, 3, 4, 5, 6, 7, 10, 11, 12 });
		map.addEntry(21, new int[] { 1, 2, 3, 4, 5, 8, 7, 10, 9, 12, 11 });
		map.addEntry(22, new int[] { 1, 2, 3, 4, 5, 8, 7, 10, 9, 12, 11 });
		return map;
	}

	/**
	 * Five rows whose low and high arguments cover 0 to 4191 without gaps: 0 to 347, 348 to 1387,
	 * and so on up to 3988 to 4191. Each row's unique argument equals its low bound, and the keys
	 * run 1 to 5.
	 */
	protected RowTable buildLevelTable()
	{
		RowTable map = new RowTable();
		map.addRow(new Entry(17, 1, 0, 347, 0, 12, 5, 7, 2, 87, 4));
		map.addRow(new Entry(17, 2, 348, 1387, 348, 10, 7, 5, 4, 52, 20));
		map.addRow(new Entry(17, 3, 1388, 2947, 1388, 8, 9, 4, 5, 30, 52));
		map.addRow(new Entry(17, 4, 2948, 3987, 2948, 6, 11, 3, 6, 10, 104));
		map.addRow(new Entry(17, 5, 3988, 4191, 3988, 4, 13, 1, 8, 1, 204));
		return map;
	}

	/**
	 * Rows 1 to 24 each receive eight values through addDataRow, with row 1 all zeros.
	 */
	protected IntMatrix buildMatrix()
	{
		IntMatrix matrix = new IntMatrix(8, 24);
		this.addDataRow(1, matrix, new int[] { 0, 0, 0, 0, 0, 0, 0, 0 });
		this.addDataRow(2, matrix, new int[] { 1, 3, 9, 27, 81, 32, 96, 77 });
		this.addDataRow(3, matrix, new int[] { 20, 60, 180, 118, 143, 7, 21, 63 });
		this.addDataRow(4, matrix, new int[] { 189, 145, 13, 39, 117, 140, 209, 205 });
		this.addDataRow(5, matrix, new int[] { 193, 157, 49, 147, 19, 57, 171, 91 });
		this.addDataRow(6, matrix, new int[] { 62, 186, 136, 197, 169, 85, 44, 132 });
		this.addDataRow(7, matrix, new int[] { 185, 133, 188, 142, 4, 12, 36, 108 });
		this.addDataRow(8, matrix, new int[] { 113, 128, 173, 97, 80, 29, 87, 50 });
		this.addDataRow(9, matrix, new int[] { 150, 28, 84, 41, 123, 158, 52, 156 });
		this.addDataRow(10, matrix, new int[] { 46, 138, 203, 187, 139, 206, 196, 166 });
		this.addDataRow(11, matrix, new int[] { 76, 17, 51, 153, 37, 111, 122, 155 });
		this.addDataRow(12, matrix, new int[] { 43, 129, 176, 106, 107, 110, 119, 146 });
		this.addDataRow(13, matrix, new int[] { 16, 48, 144, 10, 30, 90, 59, 177 });
		this.addDataRow(14, matrix, new int[] { 109, 116, 137, 200, 178, 112, 125, 164 });
		this.addDataRow(15, matrix, new int[] { 70, 210, 208, 202, 184, 130, 179, 115 });
		this.addDataRow(16, matrix, new int[] { 134, 191, 151, 31, 93, 68, 204, 190 });
		this.addDataRow(17, matrix, new int[] { 148, 22, 66, 198, 172, 94, 71, 2 });
		this.addDataRow(18, matrix, new int[] { 6, 18, 54, 162, 64, 192, 154, 40 });
		this.addDataRow(19, matrix, new int[] { 120, 149, 25, 75, 14, 42, 126, 167 });
		this.addDataRow(20, matrix, new int[] { 79, 26, 78, 23, 69, 207, 199, 175 });
		this.addDataRow(21, matrix, new int[] { 103, 98, 83, 38, 114, 131, 182, 124 });
		this.addDataRow(22, matrix, new int[] { 161, 61, 183, 127, 170, 88, 53, 159 });
		this.addDataRow(23, matrix, new int[] { 55, 165, 73, 8, 24, 72, 5, 15 });
		this.addDataRow(24, matrix, new int[] { 45, 135, 194, 160, 58, 174, 100, 89 });
		return matrix;
	}
}
