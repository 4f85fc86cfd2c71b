package com.aspose.email;

/**
 * <p>Represents google contact group collection</p>
 */

public class ContactGroupCollection extends com.aspose.email.system.collections.objectmodel.Collection<GoogleContactGroup>
{
	/**
	 * <p>Replaces the element at the specified index.</p>
	 * 
	 * @param index The zero-based index of the element to replace.
	 * @param item The new value for the element at the specified index.
	 */


	@Override
	protected void setItem(int index, GoogleContactGroup item)
	{
		if (item == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		super.setItem(index, item);
	}

	/**
	 * <p>Inserts an element into the collection at the specified index.</p>
	 * 
	 * @param index The zero-based index at which the item should be inserted.
	 * @param item The object to insert.
	 */


	@Override
	public void insertItem(int index, GoogleContactGroup item)
	{
		if (item == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		}

		super.insertItem(index, item);
	}
}
