/*
 * Shared index arrays and percentage-based color transforms used by the preset and table styles.
 * createFraction and createRatio take a percent and pass it on as a fraction of one, so 85.0
 * becomes 0.85 and 50 becomes 0.5.
 */
package com.belvovio.signature.internal.fields;

final class StyleDefaults
{
    /**
     * These static arrays are shared by reference, and sourceIndices and defaultIndices alias this
     * same array, so writing into one changes every alias and every style built from them.
     */
    static int[] altIndices = new int[]{4, 5, 6, 7, 8, 9};
    static int[] zeroIndices = new int[]{0, 0, 0, 0, 0, 0};
    /**
     * Six entries, matching the six slots of the index arrays.
     */
    static RenderContext[] fiftyPercents = new RenderContext[] { StyleDefaults.createRatio(50), 
    															 StyleDefaults.createRatio(50), 
    															 StyleDefaults.createRatio(50), 
    															 StyleDefaults.createRatio(50), 
    															 StyleDefaults.createRatio(50), 
    															 StyleDefaults.createRatio(50)  };
    static RenderContext[] defaultPercents = new RenderContext[] { StyleDefaults.createFraction(88.5), 
    															   StyleDefaults.createFraction(55.0), 
    															   StyleDefaults.createFraction(78.0), 
    															   StyleDefaults.createFraction(92.5), 
    															   StyleDefaults.createFraction(70.0), 
    															   StyleDefaults.createFraction(30.0) };
    /**
     * Used by StyleTable for style 41 only, in place of defaultPercents.
     */
    static RenderContext[] lowPercents = new RenderContext[] {StyleDefaults.createFraction(5), 
    														  StyleDefaults.createFraction(55), 
    														  StyleDefaults.createFraction(78), 
    														  StyleDefaults.createFraction(15), 
    														  StyleDefaults.createFraction(70), 
    														  StyleDefaults.createFraction(30) };
    static RenderContext[] nullPoints = new RenderContext[] { null, null, null, null, null, null };
    
    static int[] sourceIndices = altIndices;
    static int[] defaultIndices = altIndices;
    /**
     * Alias of zeroIndices, so style 41 ends up with the same indices that slot 0 gives.
     */
    static int[] lowIndices = zeroIndices;
    
    static GammaFilter createFraction(double percent) {
    	return new GammaFilter(percent / 100);
    }

	static ShadeColorTransform createRatio(double percent)
	{
	    return new ShadeColorTransform(percent / 100);
	}
}
