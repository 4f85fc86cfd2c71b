package com.aspose.email;

/**
 * <p>Represents query builder for contact.</p>
 */

public final class ContactQueryBuilder extends MailQueryBuilder
{
	private ExchangeQueryBuilder exchangeQueryBuilder;
	private DateComparisonField creationTime;
	private StringComparisonField displayName;
	private DateComparisonField contactCreationTime;
	private StringComparisonField contactDisplayName;
	ContactQueryBuilder(ExchangeQueryBuilder parent)
	{
		this.exchangeQueryBuilder = parent;
		this.creationTime = new DateComparisonField(zbnx.a(new byte[]{}), parent);
		this.displayName = new StringComparisonField(zbnx.a(new byte[]{}), parent);
	}
	/**
	 * <p>Initializes a new instance of the  class.</p>
	 */
	/**
	 * @deprecated Method is obsolete.
	 */
	@Deprecated
	public ContactQueryBuilder()
	{
		this.contactCreationTime = new DateComparisonField(zbnx.a(new byte[]{}), this);
		this.contactDisplayName = new StringComparisonField(zbnx.a(new byte[]{}), this);
	}

	/**
	 * <p>Gets a query field to filter by contact creation date.</p>
	 */
	/// Creation time of contact
	public final DateComparisonField getCreationTime()
	{
		return this.creationTime;
	}

	/**
	 * <p>Gets a query field to filter by contact&#39;s display name.</p>
	 */
	/// Display name
	public final StringComparisonField getDisplayName()
	{
		return this.displayName;
	}

	/**
	 * <p>Gets a query field to filter by contact creation date.</p>
	 */
	/**
	 * @deprecated Method is obsolete.
	 */
	///Gets scope for search contact creation time
	@Deprecated
	public DateComparisonField getContactCreationTime()
	{
		return this.contactCreationTime;
	}

	/**
	 * <p>Gets a query field to filter by contact&#39;s display name.</p>
	 */
	/**
	 * @deprecated Method is obsolete.
	 */
	///Gets scope for search contact display name
	@Deprecated
	public StringComparisonField getContactDisplayName()
	{
		return this.contactDisplayName;
	}
}
