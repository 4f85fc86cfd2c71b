/*
 * Holds up to 48 layouts by style number, and resolves a number to the nearest layout at or below
 * it.
 */
package com.belvovio.signature.internal.fields;

final class StyleRegistry2
{
    /**
     * Has 49 slots so that numbers 1 to 48 index directly; slot 0 is never read or written.
     */
    private ElementLayout[] styles = new ElementLayout[49];

    final ElementLayout findStyle(int style)
	{
    	checkRange(style);
	    ElementLayout layout = null;
	    // Walks down until it finds an entry; it returns null when nothing is set at or below the
	    // number.
	    for (int index = style; index > 0 && layout == null; index--)
	    {
	        layout = styles[index];
	    }
	    return layout;
	}
    
    final void setStyle(int style, ElementLayout entry)
	{
	    checkRange(style);
	    styles[style] = entry;
	}
	
    private static void checkRange(int style)
	{
	    if (style <= 0 || style > 48)
	    {
	        throw new IllegalArgumentException("Style must be in range between 1 and 48 inclusive.");
	    }
	}
}
