/*
 * Holds display flags and a font index, all cleared on construction, which RecordWriter appends
 * after other properties.
 */
package com.belvovio.signature.internal.fields;

final class RecordFlags
{
	boolean shadowed;
	boolean outlined;
	boolean hidden;
	int fontIndex;

	RecordFlags() 
	{
		this.shadowed = false;
		this.outlined = false;
		this.hidden = false;
		this.fontIndex = 0;
	}

	final boolean isAnySet()
	{
		return this.shadowed || this.outlined;
	}
}
