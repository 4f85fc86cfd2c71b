package com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.emf.consts;

import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * The DIB_COLOR_USAGE enumeration specifies whether the bmiColors member of the BITMAPINFO structure contains explicit RGB values
 * or palette indices.
 */
public final class DibColorUsage extends EnumBase
{
	/**
	 * Registered with Integer as the underlying type; the three values 0, 1 and 2 are fixed by the
	 * EMF format.
	 */
	static
    {
      register(new SingleEnumInfo(DibColorUsage.class, Integer.class)        
	    {
        	{
            	addConstant("DIB_RGB_COLORS", 0x00000000L);
            	addConstant("DIB_PAL_COLORS", 0x00000001L);
            	addConstant("DIB_PAL_INDICES", 0x00000002L);
        	}
		});
    }
				
	private DibColorUsage()
	{
    }
}
