/*
 * Data holder for one subscription line: ids, a Decimal quantity, descriptive strings and an
 * accumulation flag. SubscriptionItemCollection.toXml reads all of them.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.dotnet.System.Decimal;

class SubscriptionItem
{

	private long subscriptionId;

	public final long getSubscriptionId()
	{
		return subscriptionId;
	}
	public final void setSubscriptionId(long value)
	{
		subscriptionId = value;
	}

	private long productItemId;

	public final long getProductItemId()
	{
		return productItemId;
	}
	public final void setProductItemId(long value)
	{
		productItemId = value;
	}

	/**
	 * Created with the item, so getQuantity never returns null; the getter hands out the stored
	 * instance itself.
	 */
	private Decimal quantity = new Decimal();

	public final Decimal getQuantity()
	{
		return quantity;
	}
	/**
	 * Calls copyTo on the argument with this item's quantity as the target, so the stored Decimal
	 * object is kept rather than replaced.
	 */
	public final void copyQuantityTo(Decimal value)
	{
		value.copyTo(this.quantity);
	}

	/**
	 * This string and the two below have getters only; toXml leaves out an element when its string
	 * is null.
	 */
	private String updateDescription;

	public final String getUpdateDescription()
	{
		return updateDescription;
	}

	private String name;

	public final String getName()
	{
		return name;
	}

	private String unitName;

	public final String getUnitName()
	{
		return unitName;
	}

	private boolean quantityAccumulated;

	public final boolean isQuantityAccumulated()
	{
		return quantityAccumulated;
	}
	public final void setQuantityAccumulated(boolean value)
	{
		quantityAccumulated = value;
	}
}
