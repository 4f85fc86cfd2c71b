package com.aspose.email;

class ParentedMapiProperty extends MapiProperty
{
	/** * Retrieves or sets Parent */
	PropertyOwner parent;

	/**
	 * 
	 * @param propertyName
	 * @param id
	 * @param type
	 * @param data
	 */
	public ParentedMapiProperty(String propertyName, long id, long type, byte[] data)
	{
		super(propertyName, id, type, data);
	}

	@Override
	public byte[] getData()
	{
		return new byte[0];
	}

	public PropertyOwner getParent()
	{
		return parent;
	}

	void setParent(PropertyOwner value)
	{
		parent = value;
	}
}
