/*
 * Registers the compound line formats with the shared enum registry as named constants backed by
 * Byte values. NotDefined is -1, and the other formats run from 0 to 4.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

/**
 * Defines compound line formats.
 */
public final class CompoundLineType extends Enum
{
    static
    {
        register(new PlainEnumInfo(CompoundLineType.class, Byte.class){{
                addConstant("NotDefined", -1);
                addConstant("Single", 0);
                addConstant("ThinThin", 1);
                addConstant("ThickThin", 2);
                addConstant("ThinThick", 3);
                addConstant("ThickBetweenThin", 4);
        }});
    }

	/**
	 * The private constructor means the class is never instantiated and only carries the
	 * registered constants.
	 */
	private CompoundLineType() {	}
}
