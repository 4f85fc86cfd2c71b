/*
 * Maps the integer codes 0 to 16 to Argb colors and back. forwardTable is built from the Argb
 * color-code getters, each normalized, and fromByte and fromCode look codes up in it. Both return
 * Argb.defaultColor for code 16 and for any code not in the table. reverseTable keys each
 * normalized color by a packed long from computeKey, so a color can find its code; code 16 has no
 * entry there. Both tables are static and are built during class initialization in declaration
 * order.
 */
package com.aspose.tasks;

class FontCodeMap
{

	/**
	 * Seventeen entries, one per code from 0 to 16; code 16 is stored with the same color as code
	 * 0.
	 */
	private static final com.aspose.tasks.private_.collections2.HashIntMap<Integer,
		com.aspose.tasks.private_.drawing2.Argb> forwardTable = buildForwardTable();

	/**
	 * Sixteen entries, leaving out code 16. Because 16 shares code 0's color, its key would be the
	 * same as code 0's key.
	 */
	private static final com.aspose.tasks.private_.collections2.HashIntMap<Long, Integer> reverseTable =
		buildReverseTable();

	/**
	 * Takes an int. A caller passing a signed byte, as RecordTableParser does, sends a negative
	 * value for bytes above 127; that is not a key, so the result is defaultColor.
	 */
	public static com.aspose.tasks.private_.drawing2.Argb fromByte(int code)
	{
		if (code == 16)
		{
			return com.aspose.tasks.private_.drawing2.Argb.defaultColor;
		}
		return fromCode(code);
	}

	public static com.aspose.tasks.private_.drawing2.Argb fromCode(int code)
	{
		if (code == 16)
		{
			return com.aspose.tasks.private_.drawing2.Argb.defaultColor;
		}
		// Codes outside the table, e.g. 17 or -1, fall back to defaultColor rather than yielding
		// null.
		if (!forwardTable.containsKey(code))
		{
			return com.aspose.tasks.private_.drawing2.Argb.defaultColor;
		}
		else
		{
			return forwardTable.get(code);
		}
	}

	/**
	 * Widens each channel with widenByte and packs them with alpha shifted by 24, red by 16, green
	 * by 8 and blue unshifted. The packed value is rotated left by 9 and shifted right by 10, then
	 * masked with 4294967295L shifted right by 10, all through ArrayConverter helpers. Only key
	 * equality matters to reverseTable.
	 */
	private static long computeKey(com.aspose.tasks.private_.drawing2.Argb color)
	{
		byte a = color.getAlpha();
		byte r = color.getRed();

		byte g = color.getGreen();
		byte b = color.getBlue();

		return (com.aspose.tasks.private_.NumericConverter.ArrayConverter.shiftRight(
				com.aspose.tasks.private_.NumericConverter.ArrayConverter.rotateLeft(
						com.aspose.tasks.private_.NumericConverter.ArrayConverter
								.widenByte(r, 6) << 16
								| com.aspose.tasks.private_.NumericConverter.ArrayConverter.widenByte(g, 6) << 8
								| com.aspose.tasks.private_.NumericConverter.ArrayConverter
										.widenByte(b, 6)
								| com.aspose.tasks.private_.NumericConverter.ArrayConverter
										.widenByte(a, 6) << 24,
						9),
				10)
				& com.aspose.tasks.private_.NumericConverter.ArrayConverter.shiftRight(4294967295L, 10));
	}

	private static com.aspose.tasks.private_.collections2.HashIntMap<Integer,
		com.aspose.tasks.private_.drawing2.Argb> buildForwardTable()
	{
		// Each color is normalized before it is stored, so fromCode returns normalized instances;
		// RecordTableParser normalizes the result again after lookup.
		com.aspose.tasks.private_.collections2.HashIntMap<Integer, com.aspose.tasks.private_.drawing2.Argb> fontCodeMap =
			new com.aspose.tasks.private_.collections2.HashIntMap<Integer, com.aspose.tasks.private_.drawing2.Argb>(
				16);
		fontCodeMap.put(Integer.valueOf(4), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode4().normalize());
		fontCodeMap.put(Integer.valueOf(0), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode0().normalize());
		fontCodeMap.put(Integer.valueOf(5), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode5().normalize());
		fontCodeMap.put(Integer.valueOf(16), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode0().normalize());
		fontCodeMap.put(Integer.valueOf(6), com.aspose.tasks.private_.drawing2.Argb.getColorCode6()
				.normalize());
		fontCodeMap.put(Integer.valueOf(14), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode14().normalize());
		fontCodeMap.put(Integer.valueOf(9), com.aspose.tasks.private_.drawing2.Argb.getColorCode9()
				.normalize());
		fontCodeMap.put(Integer.valueOf(3), com.aspose.tasks.private_.drawing2.Argb.getColorCode3()
				.normalize());
		fontCodeMap.put(Integer.valueOf(8), com.aspose.tasks.private_.drawing2.Argb.getColorCode8()
				.normalize());
		fontCodeMap.put(Integer.valueOf(11), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode11().normalize());
		fontCodeMap.put(Integer.valueOf(10), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode10().normalize());
		fontCodeMap.put(Integer.valueOf(12), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode12().normalize());
		fontCodeMap.put(Integer.valueOf(1), com.aspose.tasks.private_.drawing2.Argb.getColorCode1()
				.normalize());
		fontCodeMap.put(Integer.valueOf(15), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode15().normalize());
		fontCodeMap.put(Integer.valueOf(13), com.aspose.tasks.private_.drawing2.Argb
				.getColorCode13().normalize());
		fontCodeMap.put(Integer.valueOf(7), com.aspose.tasks.private_.drawing2.Argb.getColorCode7()
				.normalize());
		fontCodeMap.put(Integer.valueOf(2), com.aspose.tasks.private_.drawing2.Argb.getColorCode2()
				.normalize());
		return fontCodeMap;
	}

	private static com.aspose.tasks.private_.collections2.HashIntMap<Long,
		Integer> buildReverseTable()
	{
		// Keys come from the same normalized colors as the forward table, so a color must be
		// normalized before computeKey for its lookup to match.
		com.aspose.tasks.private_.collections2.HashIntMap<Long, Integer> fontCodeMap =
			new com.aspose.tasks.private_.collections2.HashIntMap<Long, Integer>(16);
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb.getColorCode4()
						.normalize()),
				Integer.valueOf(4));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb.getColorCode0()
						.normalize()),
				Integer.valueOf(0));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode5().normalize()),
				Integer.valueOf(5));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode6().normalize()),
				Integer.valueOf(6));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode14().normalize()),
				Integer.valueOf(14));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode9().normalize()),
				Integer.valueOf(9));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode3().normalize()),
				Integer.valueOf(3));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode8().normalize()),
				Integer.valueOf(8));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode11().normalize()),
				Integer.valueOf(11));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode10().normalize()),
				Integer.valueOf(10));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode12().normalize()),
				Integer.valueOf(12));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode1().normalize()),
				Integer.valueOf(1));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode15().normalize()),
				Integer.valueOf(15));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode13().normalize()),
				Integer.valueOf(13));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode7().normalize()),
				Integer.valueOf(7));
		fontCodeMap.put(
				computeKey(com.aspose.tasks.private_.drawing2.Argb
						.getColorCode2().normalize()),
				Integer.valueOf(2));
		return fontCodeMap;
	}
}
