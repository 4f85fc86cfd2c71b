/*
 * Holds PathGeometry items, an index and a StateSnapshot. copy gives the clone a new list of item
 * copies and a copied snapshot, while the shallow clone carries the index over.
 */
package com.belvovio.signature.internal.fields;

final class EffectList implements Cloneable
{
	private java.util.ArrayList items = new java.util.ArrayList();

	private int index;

	private StateSnapshot state = new StateSnapshot();

	final void add(PathGeometry value)
	{
		// Null values are dropped without error, so this method never adds null to items.
		if (value == null)
		{
			return;
		}

		com.belvovio.signature.internal.pdf.Adapters.addItem(items, value);
	}

	final EffectList copy()
	{
		EffectList clone = (EffectList)memberwiseClone();
		clone.state = state.copy();
		if (clone.items != null)
		{
			clone.items = new java.util.ArrayList();
			for (PathGeometry item : (java.util.ArrayList<PathGeometry>) items)
			{
				com.belvovio.signature.internal.pdf.Adapters.addItem(clone.items, item.copy());
			}
		}

		return clone;
	}

	///#region Properties
	final int getIndex()
	{
		return index;
	}
	final void setIndex(int value)
	{
		index = value;
	}

	final StateSnapshot getState()
	{
		return state;
	}

	final java.util.ArrayList getItems()
	{
		return items;
	}
	///#endregion

	private Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (java.lang.CloneNotSupportedException exception)
		{
			throw new java.lang.IllegalStateException(exception);
		}

	}
}
