/*
 * Holds an id, a name and a Subscription2 list; the constructor creates the list, so a new Account
 * never returns a null list.
 */
package com.belvovio.signature.internal.licensing;

class Account
{
	private long id;
	public void setId(long value)
	{
		this.id = value;
	}

	private String name;
	public void setName(String value)
	{
		this.name = value;
	}

	private SubscriptionList2 subscriptions;
	public SubscriptionList2 getSubscriptions()
	{
		return this.subscriptions;
	}

	public Account()
	{
		this.subscriptions = new SubscriptionList2();
	}
}
