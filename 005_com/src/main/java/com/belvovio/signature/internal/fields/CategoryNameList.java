/*
 * Holds name strings on a SlotIndex node; deep clones get their own copy of the array.
 */
package com.belvovio.signature.internal.fields;

final class CategoryNameList extends SlotIndex
{
	private String[] names;

	final String[] getNames()
	{
		return this.names;
	}

	final void setNames(String[] value)
	{
		this.names = value;
	}

	@Override
	final CloneableNode cloneDeep()
	{
		CategoryNameList result = (CategoryNameList)super.cloneDeep();
		if (this.names != null)
		{
			// A fresh array keeps changes to the clone's elements from reaching the original.
			result.names = new String[this.names.length];
			for (int i = 0; i < names.length; i++)
			{
				result.names[i] = this.names[i];
			}
		}

		return result;
	}
}
