/*
 * Registers the marker symbol kinds with the shared enum registry as named constants backed by
 * Integer values. NotDefined is -1, which is also the initial value of MarkerFormat.symbol, and
 * the other kinds run from 0 to 10.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

/**
 * Represents enumeration of possible marker types.
 */
public final class MarkerStyle extends Enum
{
	static
	{
		register(new PlainEnumInfo(MarkerStyle.class, Integer.class){{
            addConstant("NotDefined", -1);
			addConstant("Circle", 0);
			addConstant("Dash", 1);
			addConstant("Diamond", 2);
			addConstant("Dot", 3);
			addConstant("None", 4);
			addConstant("Picture", 5);
			addConstant("Plus", 6);
			addConstant("Square", 7);
			addConstant("Star", 8);
			addConstant("Triangle", 9);
			addConstant("X", 10);
		}});
	}

	/**
	 * The private constructor means the class only carries the registered constants.
	 */
	private MarkerStyle() { }
}
