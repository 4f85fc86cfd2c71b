/*
 * Plain holder of a numeric id and a name; SubscriptionManager selects items by name and submits
 * their ids.
 */
package com.belvovio.signature.internal.licensing;

class LineItem
{
	private long id;
	public long getId()
	{
		return this.id;
	}
	public void setId(long value)
	{
		this.id = value;
	}
	private String name;
	public String getName()
	{
		return this.name;
	}
	public void setName(String value)
	{
		this.name = value;
	}
}
