/*
 * Stores a single byte for an owner field. When a set changes the value and the owner is a
 * RefreshableOwner, it refreshes the owner's helper.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.support.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.support.propertystorage.ArrayHelper;

class ByteProperty extends AttributeBase
{
	private BookmarkField owner;
	private byte value;

	public ByteProperty(BookmarkField owner)
	{
		this.owner = owner;
	}

	public final byte getValue()
	{
		return value;
	}

	public final void setValue(byte value)
	{
		// Setting an unchanged value returns early, so repeated sets trigger no refresh.
		if (!ArrayHelper.floatEquals(this.value, value))
		{
			this.value = value;
			notifyOwner();
		}
	}

	private void notifyOwner()
	{
		if (TypeHelper.isInstance(owner, RefreshableOwner.class))
		{
			RefreshableOwner propertiesHelperHolder = (RefreshableOwner)owner;
			propertiesHelperHolder.getHelper().refresh();
		}
	}
}
