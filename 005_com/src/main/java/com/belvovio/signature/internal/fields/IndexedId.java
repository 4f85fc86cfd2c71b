/*
 * Mutable pair of an int record id and an int index, both zero until set.
 */
package com.belvovio.signature.internal.fields;

final class IndexedId
{
	/// 
	/// Record ID.
	/// 
	private int recordId;

	final int getId()
	{
		return this.recordId;
	}

	final void setId(int value)
	{
		this.recordId = value;
	}

	/// 
	/// Index.
	/// 
	private int index;

	final int getIndex()
	{
		return this.index;
	}

	final void setIndex(int value)
	{
		this.index = value;
	}
}
