/*
 * Derives style parts for style numbers 1 to 48. Each number splits into a group, (style-1)/8 in 0
 * to 5, which picks the mode, point size, extra format and default entry, and a slot, (style-1)%8
 * in 0 to 7, which picks the index and value arrays. For example style 19 is group 2, slot 2:
 * indices {4}, null values, 5 pixels and mode 2. Style 41 swaps in the low tables, and styles 33
 * to 40 get dedicated entries in getSpecialEntry.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class StyleTable
{
	/**
	 * Slot 1 aliases altIndices; slots 2 to 7 each hold the single index 4 to 9.
	 */
	private static Object[] indexArrays = new Object[] { 
		/*{ 0 }*/ 		StyleDefaults.zeroIndices,
		/*{ 1 }*/ 		StyleDefaults.sourceIndices, 
		/*{ 2 }*/ 		new int[]{ 4 },        
		/*{ 3 }*/ 		new int[]{ 5 },        
		/*{ 4 }*/ 		new int[]{ 6 },        
		/*{ 5 }*/ 		new int[]{ 7 },        
		/*{ 6 }*/ 		new int[]{ 8 },        
		/*{ 7 }*/ 		new int[]{ 9 }
	};
	
	/**
	 * Only slots 0 and 1 have values; the other slots return null arrays.
	 */
	private static Object[] valueArrays = new Object[]{ 
		/*{ 0 }*/ 		StyleDefaults.defaultPercents,
		/*{ 1 }*/ 		StyleDefaults.nullPoints, 
		/*{ 2 }*/ 		null,  
		/*{ 3 }*/ 		null,   
		/*{ 4 }*/ 		null,   
		/*{ 5 }*/ 		null,   
		/*{ 6 }*/ 		null,   
		/*{ 7 }*/ 		null
	};

	/**
	 * Each per-group array has six entries, one per group of eight styles.
	 */
	private static int[] defaultModes = new int[] { 0, 0, 2, 2, 0, 2 };
	private static int[] alternateModes = new int[] { 0, 0, 0, 0, 0, 0 };
	private static int[] pointSizes = new int[] { 3, 5, 5, 7, 5, 5 };
	private static FixedDataPointSpec[] extraFormats = new FixedDataPointSpec[] { null, new FixedDataPointSpec(0, 0, null), new FixedDataPointSpec(1, 0, null), new FixedDataPointSpec(2, 0, null), null, new FixedDataPointSpec(2, 0, null) };
	private static StyleEntry[] defaultEntries = new StyleEntry[] { 
		null, 
		new StyleEntry(0, 1, null), 
		null, 
		null, 
		null,
		null 
	};

	static StyleEntry buildWithWidth(int style)
	{
	    StyleTable.checkStyleRange(style);
	    int styleGroup = (style - 1) / 8;
	    int[] indices = StyleTable.getIndexArray(style);
	    RenderContext[] percents = StyleTable.getValueArray(style);
	    // Converts the group's pixel size to points and adjusts it, for example style 1 is group 0
	    // and uses 3 pixels.
	    float themedWidth = (float)Adapters.adjustPointValue(Adapters.pixelToPoint(StyleTable.pointSizes[styleGroup]));
	    return new StyleEntry(0, indices, percents, themedWidth);
	}
	
	static StyleParams createTypeStyle(int style, boolean addAlpha)
	{
	    StyleTable.checkStyleRange(style);
	    int styleGroup = (style - 1) / 8;
	    // alternateModes are all 0, so with addAlpha set every group gets mode 0.
	    int type = addAlpha ? StyleTable.alternateModes[styleGroup] : StyleTable.defaultModes[styleGroup];
	    int[] indices = StyleTable.getIndexArray(style);
	    RenderContext[] percents = StyleTable.getValueArray(style);
	    return new StyleParams(type, indices, percents);
	}

	static StyleEntry getSpecialEntry(int style, boolean darkenOrAlpha)
	{
	    StyleTable.checkStyleRange(style);
	    int styleGroup = (style - 1) / 8;
	    // Among the defaults only group 1, styles 9 to 16, has a non-null entry; the switch below
	    // replaces it for styles 33 to 40.
	    StyleEntry entry = StyleTable.defaultEntries[styleGroup];
	    switch (style)
	    {
	        case 33:
	            // Only style 33 reads the flag, choosing a 92.5 or a 50 percent ratio.
	            entry = darkenOrAlpha ? new StyleEntry(0, 0, StyleDefaults.createRatio(92.5)) : new StyleEntry(0, 0, StyleDefaults.createRatio(50.0));
	            break;
	        case 34:
	            // Uses altIndices, through the defaultIndices alias, with six 50 percent ratios.
	            entry = new StyleEntry(0, StyleDefaults.defaultIndices, StyleDefaults.fiftyPercents);
	            break;
	        case 35:
	            entry = new StyleEntry(0, 4, StyleDefaults.createRatio(50.0));
	            break;
	        case 36:
	            entry = new StyleEntry(0, 5, StyleDefaults.createRatio(50.0));
	            break;
	        case 37:
	            entry = new StyleEntry(0, 6, StyleDefaults.createRatio(50.0));
	            break;
	        case 38:
	            entry = new StyleEntry(0, 7, StyleDefaults.createRatio(50.0));
	            break;
	        case 39:
	            entry = new StyleEntry(0, 8, StyleDefaults.createRatio(50.0));
	            break;
	        case 40:
	            entry = new StyleEntry(0, 9, StyleDefaults.createRatio(50.0));
	    }
	    return entry;
	}

	static StyleEntry createBasicStyle(int style)
	{
	    StyleTable.checkStyleRange(style);
	    int[] indices = StyleTable.getIndexArray(style);
	    RenderContext[] percents = StyleTable.getValueArray(style);
	    return new StyleEntry(0, indices, percents);
	}

	static FixedDataPointSpec getExtraFormat(int style)
	{
	    StyleTable.checkStyleRange(style);
	    int styleGroup = (style - 1) / 8;
	    FixedDataPointSpec fixedFormat = StyleTable.extraFormats[styleGroup];
	    return fixedFormat;
	}

	private static void checkStyleRange(int style)
	{
	    if (style <= 0 || style > 48)
	    {
	        throw new IllegalArgumentException("Style value must be in range between 1 and 48 inclusively.");
	    }
	}

	private static int[] getIndexArray(int style)
	{
	    int mod = (style - 1) % 8;
	    int[] indices = (int[])StyleTable.indexArrays[mod];
	    // Style 41 falls in slot 0, whose indices already equal lowIndices, so in practice only
	    // its values change.
	    if (style == 41)
	    {
	        indices = StyleDefaults.lowIndices;
	    }
	    return indices;
	}

	private static RenderContext[] getValueArray(int style)
	{
	    int mod = (style - 1) % 8;
	    RenderContext[] percents = (RenderContext[])StyleTable.valueArrays[mod];
	    if (style == 41)
	    {
	        // Replaces slot 0's defaultPercents with lowPercents.
	        percents = StyleDefaults.lowPercents;
	    }
	    return percents;
	}
}
