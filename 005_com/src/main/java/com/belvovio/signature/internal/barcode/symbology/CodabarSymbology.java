/*
 * Holds the Codabar recognition settings as one shared instance built in the constructor. Two
 * sample sets are registered and then each is built for the CODABAR style. startStopCodes gets
 * four seven-value samples for A to D. dataSource gets twenty eight-value samples covering the
 * digits, A to D and six punctuation characters. Both lookup tables cover only A to D, and each
 * getter returns a fixed constant.
 */
package com.belvovio.signature.internal.barcode.symbology;

/**
 *  Recognition settings for "Codabar" symbology.
 */
class CodabarSymbology extends RecognitionSettings2
{
	/**
	 * CodabarScanner.getSettings returns this instance, so every scanner reads the same settings
	 * object.
	 */
	public static final CodabarSymbology INSTANCE = new CodabarSymbology();

	protected CodabarSymbology()
	{
		// defaultStyle is set first because both build calls below read it.
		defaultStyle = com.belvovio.signature.internal.barcode2.CodeConstants.CODABAR;
		startStopCodes = new SampleClusterer();
		startStopCodes.addSample(new int[] {1, 1, 3, 3, 1, 3, 1}, 'A');
		startStopCodes.addSample(new int[] {1, 3, 1, 3, 1, 1, 3}, 'B');
		startStopCodes.addSample(new int[] {1, 1, 1, 3, 1, 3, 3}, 'C');
		startStopCodes.addSample(new int[] {1, 1, 1, 3, 3, 3, 1}, 'D');
		// build is called once per clusterer, after every sample for it has been added.
		startStopCodes.build(defaultStyle);

		dataSource = new SampleClusterer();
		dataSource.addSample(new int[] {1, 1, 1, 3, 3, 1, 3, 1}, 'A');
		dataSource.addSample(new int[] {1, 1, 3, 1, 3, 1, 1, 3}, 'B');
		dataSource.addSample(new int[] {1, 1, 1, 1, 3, 1, 3, 3}, 'C');
		dataSource.addSample(new int[] {1, 1, 1, 1, 3, 3, 3, 1}, 'D');
		// Each array is paired with the character it yields; data samples are one value longer
		// than the start and stop samples above.
		dataSource.addSample(new int[] {1, 1, 1, 1, 1, 1, 3, 3}, '0');
		dataSource.addSample(new int[] {1, 1, 1, 1, 1, 3, 3, 1}, '1');
		dataSource.addSample(new int[] {1, 1, 1, 1, 3, 1, 1, 3}, '2');
		dataSource.addSample(new int[] {1, 3, 3, 1, 1, 1, 1, 1}, '3');
		dataSource.addSample(new int[] {1, 1, 1, 3, 1, 1, 3, 1}, '4');
		dataSource.addSample(new int[] {1, 3, 1, 1, 1, 1, 3, 1}, '5');
		dataSource.addSample(new int[] {1, 1, 3, 1, 1, 1, 1, 3}, '6');
		dataSource.addSample(new int[] {1, 1, 3, 1, 1, 3, 1, 1}, '7');
		dataSource.addSample(new int[] {1, 1, 3, 3, 1, 1, 1, 1}, '8');
		dataSource.addSample(new int[] {1, 3, 1, 1, 3, 1, 1, 1}, '9');
		dataSource.addSample(new int[] {1, 1, 1, 1, 3, 3, 1, 1}, '-');
		dataSource.addSample(new int[] {1, 1, 1, 3, 3, 1, 1, 1}, '$');
		dataSource.addSample(new int[] {1, 3, 1, 1, 1, 3, 1, 3}, ':');
		dataSource.addSample(new int[] {1, 3, 1, 3, 1, 1, 1, 3}, '/');
		dataSource.addSample(new int[] {1, 3, 1, 3, 1, 3, 1, 1}, '.');
		dataSource.addSample(new int[] {1, 1, 1, 3, 1, 3, 1, 3}, '+');
		dataSource.build(defaultStyle);

		// Both tables are built from the same four letters that the start and stop samples yield.
		lookupTable = toIdentityMap(new int[] {'A', 'B', 'C', 'D'});
		wrapMap = toIdentityMap(new int[] {'A', 'B', 'C', 'D'});
	}

	@Override
	public float getScaleFactor()
	{
		return 1.5f;
	}

	@Override
	public float getThreshold()
	{
		return 0.7f;
	}

	@Override
	public float getMinContrast()
	{
		return 0.45f;
	}

	@Override
	public float getMaxContrast()
	{
		return 0.6f;
	}

	@Override
	public boolean isInverted()
	{
		return true;
	}

	@Override
	public int getQuietZone()
	{
		return 10;
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	@Override
	public int getMinModules()
	{
		return 2;
	}

	@Override
	public int getMinRows()
	{
		return 0;
	}

	@Override
	public int getMaxRows()
	{
		return 2;
	}
}
