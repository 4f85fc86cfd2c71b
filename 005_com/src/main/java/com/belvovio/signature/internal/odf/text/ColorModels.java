/*
 * Maps colour model names to integer codes and back through a single StringIndexTable holding
 * "rgb" and "hsl".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class ColorModels
{
	private static final StringIndexTable MODELS = new StringIndexTable(1, 
        new String[] {
        "rgb", 
        "hsl" });

	public static int parseModel(String model)
	{
	    // A name missing from the table yields 0 rather than failing.
	    return MODELS.containsName(model) 
	        ? MODELS.indexOf(model) 
	        : 0;
	}

	public static String modelName(int model)
	{
		return MODELS.nameAt(model);
	}
}
