/*
 * Sets up the single shared settings object for plain Code 39. The constructor fills one clusterer
 * with a nine-width start sample and another with 44 ten-width character samples. It groups both
 * by the CODE39 encoding and builds the start and stop maps from '*'. Every other method returns a
 * fixed tuning constant. INSTANCE is the object BarcodeSymbologyFactory.getSettings returns, so
 * any change to its tables reaches every matcher that uses it.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;

class Code39Symbology extends RecognitionSettings2 {
	
	/**
	 * The constructor is protected, so code in this package and subclasses can still create
	 * further instances.
	 */
	public static final Code39Symbology INSTANCE = new Code39Symbology();
    protected Code39Symbology() {
    	baseEncoding = CodeConstants.CODE39;
    	startTable = new SampleClusterer();
        // Every width in both tables is either 1 or 3.
        startTable.addSample(new int[] {1, 3, 1, 1, 3, 1, 3, 1, 1}, '*');
        startTable.groupByLength(baseEncoding);
        patterns = new SampleClusterer();
        // Each character sample begins with a 1 and has exactly three 3s among its other nine
        // widths; for example, '0' is 1,1,1,1,3,3,1,3,1,1. The '*' entry is the nine-width start
        // sample with a leading 1 added.
        patterns.addSample(new int[] { 1, 1, 3, 1, 1, 3, 1, 3, 1, 1 }, '*');
        patterns.addSample(new int[] { 1, 1, 1, 1, 3, 3, 1, 3, 1, 1 }, '0');
        patterns.addSample(new int[] { 1, 3, 1, 1, 3, 1, 1, 1, 1, 3 }, '1');
        patterns.addSample(new int[] { 1, 1, 1, 3, 3, 1, 1, 1, 1, 3 }, '2');
        patterns.addSample(new int[] { 1, 3, 1, 3, 3, 1, 1, 1, 1, 1 }, '3');
        patterns.addSample(new int[] { 1, 1, 1, 1, 3, 3, 1, 1, 1, 3 }, '4');
        patterns.addSample(new int[] { 1, 3, 1, 1, 3, 3, 1, 1, 1, 1 }, '5');
        patterns.addSample(new int[] { 1, 1, 1, 3, 3, 3, 1, 1, 1, 1 }, '6');
        patterns.addSample(new int[] { 1, 1, 1, 1, 3, 1, 1, 3, 1, 3 }, '7');
        patterns.addSample(new int[] { 1, 3, 1, 1, 3, 1, 1, 3, 1, 1 }, '8');
        patterns.addSample(new int[] { 1, 1, 1, 3, 3, 1, 1, 3, 1, 1 }, '9');
        patterns.addSample(new int[] { 1, 3, 1, 1, 1, 1, 3, 1, 1, 3 }, 'A');
        patterns.addSample(new int[] { 1, 1, 1, 3, 1, 1, 3, 1, 1, 3 }, 'B');
        patterns.addSample(new int[] { 1, 3, 1, 3, 1, 1, 3, 1, 1, 1 }, 'C');
        patterns.addSample(new int[] { 1, 1, 1, 1, 1, 3, 3, 1, 1, 3 }, 'D');
        patterns.addSample(new int[] { 1, 3, 1, 1, 1, 3, 3, 1, 1, 1 }, 'E');
        patterns.addSample(new int[] { 1, 1, 1, 3, 1, 3, 3, 1, 1, 1 }, 'F');
        patterns.addSample(new int[] { 1, 1, 1, 1, 1, 1, 3, 3, 1, 3 }, 'G');
        patterns.addSample(new int[] { 1, 3, 1, 1, 1, 1, 3, 3, 1, 1 }, 'H');
        patterns.addSample(new int[] { 1, 1, 1, 3, 1, 1, 3, 3, 1, 1 }, 'I');
        patterns.addSample(new int[] { 1, 1, 1, 1, 1, 3, 3, 3, 1, 1 }, 'J');
        patterns.addSample(new int[] { 1, 3, 1, 1, 1, 1, 1, 1, 3, 3 }, 'K');
        patterns.addSample(new int[] { 1, 1, 1, 3, 1, 1, 1, 1, 3, 3 }, 'L');
        patterns.addSample(new int[] { 1, 3, 1, 3, 1, 1, 1, 1, 3, 1 }, 'M');
        patterns.addSample(new int[] { 1, 1, 1, 1, 1, 3, 1, 1, 3, 3 }, 'N');
        patterns.addSample(new int[] { 1, 3, 1, 1, 1, 3, 1, 1, 3, 1 }, 'O');
        patterns.addSample(new int[] { 1, 1, 1, 3, 1, 3, 1, 1, 3, 1 }, 'P');
        patterns.addSample(new int[] { 1, 1, 1, 1, 1, 1, 1, 3, 3, 3 }, 'Q');
        patterns.addSample(new int[] { 1, 3, 1, 1, 1, 1, 1, 3, 3, 1 }, 'R');
        patterns.addSample(new int[] { 1, 1, 1, 3, 1, 1, 1, 3, 3, 1 }, 'S');
        patterns.addSample(new int[] { 1, 1, 1, 1, 1, 3, 1, 3, 3, 1 }, 'T');
        patterns.addSample(new int[] { 1, 3, 3, 1, 1, 1, 1, 1, 1, 3 }, 'U');
        patterns.addSample(new int[] { 1, 1, 3, 3, 1, 1, 1, 1, 1, 3 }, 'V');
        patterns.addSample(new int[] { 1, 3, 3, 3, 1, 1, 1, 1, 1, 1 }, 'W');
        patterns.addSample(new int[] { 1, 1, 3, 1, 1, 3, 1, 1, 1, 3 }, 'X');
        patterns.addSample(new int[] { 1, 3, 3, 1, 1, 3, 1, 1, 1, 1 }, 'Y');
        patterns.addSample(new int[] { 1, 1, 3, 3, 1, 3, 1, 1, 1, 1 }, 'Z');
        patterns.addSample(new int[] { 1, 1, 3, 1, 1, 1, 1, 3, 1, 3 }, '-');
        patterns.addSample(new int[] { 1, 3, 3, 1, 1, 1, 1, 3, 1, 1 }, '.');
        patterns.addSample(new int[] { 1, 1, 3, 3, 1, 1, 1, 3, 1, 1 }, ' ');
        patterns.addSample(new int[] { 1, 1, 3, 1, 3, 1, 3, 1, 1, 1 }, '$');
        patterns.addSample(new int[] { 1, 1, 3, 1, 3, 1, 1, 1, 3, 1 }, '/');
        patterns.addSample(new int[] { 1, 1, 3, 1, 1, 1, 3, 1, 3, 1 }, '+');
        patterns.addSample(new int[] { 1, 1, 1, 1, 3, 1, 3, 1, 3, 1 }, '%');
        patterns.groupByLength(baseEncoding);
        // Both maps are built from the one code of '*', so start and stop use the same character.
        startBars = toIdentityMap(new int[] {(int)'*'});
        stopBars = toIdentityMap(new int[] { (int)'*' });
    }
    /**
     * The getters below take no input and return constants, so changing one retunes Code 39 for
     * every user of INSTANCE at once.
     */
    @Override
    public float getScaleFactor() {
        return 1.5f;
    }
    @Override
    public float getThreshold() {
        return 0.65f;
    }
    @Override
    public float getMinContrast() {
        return 0.45f;
    }
    @Override
    public float getMaxSpan() {
        return 6.0f;
    }
    @Override
    public int getMinModules() {
        return 2;
    }
    @Override
    public boolean isEnabled() {
        return true;
    }
    @Override
    public int getQuietZone() {
        return 12;
    }
    @Override
    public boolean isCheckDigitRequired() {
        return true;
    }
    @Override
    public int getErrorLevel() {
        return 42;
    }
    @Override
    public boolean isStrictMode() {
        return false;
    }
    @Override
    public int getMinRows() {
        return 2;
    }
    @Override
    public int getMaxRows() {
        return 3;
    }
    @Override
    public float getAspectRatio() {
        return 0.72f;
    }
    @Override
    public float getMaxContrast() {
        return 0.6f;
    }
    @Override
    public boolean isInverted() {
        return true;
    }
}
