/*
 * Adds to MailQueryBuilder a single BoolComparisonField, built with this builder and returned by
 * isRead.
 */
package com.aspose.email;

public final class GraphQueryBuilder extends MailQueryBuilder
{
	private final BoolComparisonField readFilter = new BoolComparisonField(zbnx.a(new byte[] {}),
		this);

	/**
	 * Returns the same field instance on every call.
	 */
	public BoolComparisonField isRead()
	{
		return readFilter;
	}
}
