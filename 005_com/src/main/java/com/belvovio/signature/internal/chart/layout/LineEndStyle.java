/*
 * Defines line end styles as named constants backed by Byte, registered with EnumBase on class
 * load, from NotDefined at -1 and None at 0 up to Open at 5; the private constructor prevents
 * instances.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.EnumBase;

/**
 * <p>Represents representation "the end of the line" or "the edge".</p>
 */
public final class LineEndStyle extends EnumBase
{
	static {
		EnumBase.register(new EnumBase.EnumDescriptor(LineEndStyle.class,
				Byte.class) {
			{
				addConstant("NotDefined", -1L);
				addConstant("None", 0L);
				addConstant("Triangle", 1L);
				addConstant("Stealth", 2L);
				addConstant("Diamond", 3L);
				addConstant("Oval", 4L);
				addConstant("Open", 5L);
			}
		});
	}
	
	private LineEndStyle() {}
}
