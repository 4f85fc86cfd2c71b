/*
 * A mutable pair of an integer index and a visibility flag, both set at construction.
 */
package com.belvovio.signature.internal.fields;

final class IndexFlag
{

	int index;
	boolean visible;

	IndexFlag(int index, boolean visible)
	{
		this.index = index;
		this.visible = visible;
	}
}
