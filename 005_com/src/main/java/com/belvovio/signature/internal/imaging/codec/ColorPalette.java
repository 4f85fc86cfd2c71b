package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

/**
 * Provides access to the array of colors in a palette. This class cannot be 
 * inherited.
 */
public final class ColorPalette
{
	//#region Members

	private int size;
	/**
	 * Only createFixed clears this flag.
	 */
	private boolean mutable = true;
	/**
	 * A palette made by the no-argument constructor starts with zero entries.
	 */
	private ArgbColor[] entries = new ArgbColor[0];

	//#endregion

	//#region Members

	/**
	 * A basic palette for a 4bit image.
	 */
	public static final int [] BASE_PALETTE =
	{
		-16777216, -8388608, -16744448, -8355840, -16777088, -8388480,
		-16744320, -8355712, -4144960, -65536, -16711936, -256, -16776961,
		-65281, -16711681, -1
	};

	/**
	 * The extended palette for a 8bit image.
	 */
	public static final int [] EXTENDED_PALETTE =
	{
		-16777216, -8388608, -16744448, -8355840, -16777088, -8388480,
		-16744320, -8355712, -4144960, -65536, -16711936, -256, -16776961,
		-65281, -16711681, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, -16777216, -16777165, -16777114, -16777063,
		-16777012, -16776961, -16764160, -16764109, -16764058, -16764007,
		-16763956, -16763905, -16751104, -16751053, -16751002, -16750951,
		-16750900, -16750849, -16738048, -16737997, -16737946, -16737895,
		-16737844, -16737793, -16724992, -16724941, -16724890, -16724839,
		-16724788, -16724737, -16711936, -16711885, -16711834, -16711783,
		-16711732, -16711681, -13434880, -13434829, -13434778, -13434727,
		-13434676, -13434625, -13421824, -13421773, -13421722, -13421671,
		-13421620, -13421569, -13408768, -13408717, -13408666, -13408615,
		-13408564, -13408513, -13395712, -13395661, -13395610, -13395559,
		-13395508, -13395457, -13382656, -13382605, -13382554, -13382503,
		-13382452, -13382401, -13369600, -13369549, -13369498, -13369447,
		-13369396, -13369345, -10092544, -10092493, -10092442, -10092391,
		-10092340, -10092289, -10079488, -10079437, -10079386, -10079335,
		-10079284, -10079233, -10066432, -10066381, -10066330, -10066279,
		-10066228, -10066177, -10053376, -10053325, -10053274, -10053223,
		-10053172, -10053121, -10040320, -10040269, -10040218, -10040167,
		-10040116, -10040065, -10027264, -10027213, -10027162, -10027111,
		-10027060, -10027009, -6750208, -6750157, -6750106, -6750055, -6750004,
		-6749953, -6737152, -6737101, -6737050, -6736999, -6736948, -6736897,
		-6724096, -6724045, -6723994, -6723943, -6723892, -6723841, -6711040,
		-6710989, -6710938, -6710887, -6710836, -6710785, -6697984, -6697933,
		-6697882, -6697831, -6697780, -6697729, -6684928, -6684877, -6684826,
		-6684775, -6684724, -6684673, -3407872, -3407821, -3407770, -3407719,
		-3407668, -3407617, -3394816, -3394765, -3394714, -3394663, -3394612,
		-3394561, -3381760, -3381709, -3381658, -3381607, -3381556, -3381505,
		-3368704, -3368653, -3368602, -3368551, -3368500, -3368449, -3355648,
		-3355597, -3355546, -3355495, -3355444, -3355393, -3342592, -3342541,
		-3342490, -3342439, -3342388, -3342337, -65536, -65485, -65434, -65383,
		-65332, -65281, -52480, -52429, -52378, -52327, -52276, -52225, -39424,
		-39373, -39322, -39271, -39220, -39169, -26368, -26317, -26266, -26215,
		-26164, -26113, -13312, -13261, -13210, -13159, -13108, -13057, -256,
		-205, -154, -103, -52, -1,
	};

	//#endregion

	//#region Methods

	/**
	 * Creates grayscale palette with n colors.
	 * 
	 * @param n - The number of colors.
	 * 
	 * @return An instance of ColorPalette class.
	 */
	public static ColorPalette createGrayscale(int n)
	{
		ColorPalette colorPalette = new ColorPalette();
		int num = 0;
		// num is 0, so n must be 0 to 256. Any other n returns null. n equal to 0 yields an empty
		// entry array.
		if (n >= num && n <= 256)
		{
			colorPalette.entries = new ArgbColor[n];
			if (colorPalette.entries == null)
			{
				return null;
			}

			colorPalette.size = num;
			// For 256 colours the index is used directly as the grey level. This matches the
			// general formula, since j*255/255 = j.
			if (n == 256)
			{
				for (int i = num; i < 256; i++)
				{
					colorPalette.entries[i] = ArgbColor.fromArgbParts(255, i, i, i);
				}

				return colorPalette;
			}

			for (int j = num; j < n; j++)
			{
				// Integer division spreads the levels from 0 to 255. For example, n = 3 gives 0,
				// 127 and 255, and n = 4 gives 0, 85, 170 and 255. n = 1 divides by zero and
				// throws ArithmeticException.
				int val = j * 255 / (n - 1);
				colorPalette.entries[j] = ArgbColor.fromArgbParts(255, val, val, val);
			}

			return colorPalette;
		}

		return null;
	}

	/**
	 * Creates fixed palette.
	 * 
	 * @return An instance of ColorPalette class.
	 */
	public static ColorPalette createFixed()
	{
		ColorPalette colorPalette = new ColorPalette();
		// The result has no entries and size 0.
		colorPalette.mutable = false;

		return colorPalette;
	}

	/**
	 * Creates fixed palette based on the specified entries.
	 * 
	 * @param size - The size.
	 * @param entries - The entries.
	 * 
	 * @return An instance of ColorPalette class.
	 */
	public static ColorPalette create(int size, ArgbColor[] entries)
	{
		return new ColorPalette(size, entries);
	}

	/**
	 * Initializes a new instance of the ColorPalette class.
	 */
	private ColorPalette()
	{
	}

	/**
	 * Initializes a new instance of the ColorPalette class.
	 * 
	 * @param size - The size.
	 * @param entries - The entries.
	 */
	private ColorPalette(int size, ArgbColor[] entries)
	{
		// size is taken as given and not compared with entries.length. The array is stored as
		// passed.
		this.size = size;
		this.entries = entries;
	}

	/**
	 * Gets the Color objects that make up the palette.
	 * 
	 * @return An array of Color objects.
	 */
	public ArgbColor[] getEntries()
	{
		// Returns the internal array, so writes into it change the palette.
		return this.entries;
	}

	/**
	 * Gets the size.
	 * 
	 * @return A value indicating the size of the palette.
	 */
	public int getSize()
	{
		return this.size;
	}

	//#endregion
}
