package com.belvovio.signature.internal.fields;

/// <summary>
/// Node that stores an integer index.
/// </summary>
class SlotIndex extends CloneableNode
{
	/// <summary>
	/// Gets or sets the index.
	/// </summary>
	/// <value>The index.</value>
	private int index;

	/// <summary>
	/// Gets the index.
	/// </summary>
	/// <value>The index.</value>
	final int getIndex()
	{
		// A plain int that is 0 until set; no range is enforced.
		return index;
	}
	/// <summary>
	/// Sets the index.
	/// </summary>
	final void setIndex(int value)
	{
		index = value;
	}
}
