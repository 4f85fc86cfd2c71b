/*
 * Registers the stock brush, pen, font and palette names with their codes in the EnumBase
 * registry. It uses the same static-initializer pattern and Integer value type as the other
 * constant tables.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.emf.consts;

import com.belvovio.signature.internal.runtime.system.EnumBase;

/**
 * The STOCK_OBJECT enumeration specifies stock logical pens, fonts, brushes, and palettes which can be selected into a device context.
 */
public final class StockObject extends EnumBase
{
	static
    {
      register(new SingleEnumInfo(StockObject.class, Integer.class)        
	    {
        	{
		        // Each value is a 32-bit code sign-extended to long. For example,
		        // 0xFFFFFFFF80000000L equals (long)(int)0x80000000, which is -2147483648, so the
		        // low 32 bits hold the code and the upper 32 bits are all ones.
		        addConstant("WHITE_BRUSH", 0xFFFFFFFF80000000L);
		        addConstant("LTGRAY_BRUSH", 0xFFFFFFFF80000001L);
		        addConstant("GRAY_BRUSH", 0xFFFFFFFF80000002L);
		        addConstant("DKGRAY_BRUSH", 0xFFFFFFFF80000003L);
		        addConstant("BLACK_BRUSH", 0xFFFFFFFF80000004L);
		        addConstant("NULL_BRUSH", 0xFFFFFFFF80000005L);
		        addConstant("WHITE_PEN", 0xFFFFFFFF80000006L);
		        addConstant("BLACK_PEN", 0xFFFFFFFF80000007L);
		        addConstant("NULL_PEN", 0xFFFFFFFF80000008L);
		        // Code 0x80000009 is skipped, so no name is registered for it.
		        addConstant("OEM_FIXED_FONT", 0xFFFFFFFF8000000AL);
		        addConstant("ANSI_FIXED_FONT", 0xFFFFFFFF8000000BL);
		        addConstant("ANSI_VAR_FONT", 0xFFFFFFFF8000000CL);
		        addConstant("SYSTEM_FONT", 0xFFFFFFFF8000000DL);
		        addConstant("DEVICE_DEFAULT_FONT", 0xFFFFFFFF8000000EL);
		        addConstant("DEFAULT_PALETTE", 0xFFFFFFFF8000000FL);
		        addConstant("SYSTEM_FIXED_FONT", 0xFFFFFFFF80000010L);
		        addConstant("DEFAULT_GUI_FONT", 0xFFFFFFFF80000011L);
		        addConstant("DC_BRUSH", 0xFFFFFFFF80000012L);
		        addConstant("DC_PEN", 0xFFFFFFFF80000013L);
			}
		});
    }
				
	private StockObject()
	{
    }
}
