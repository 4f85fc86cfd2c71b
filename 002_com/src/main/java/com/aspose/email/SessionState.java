package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Internal class to hold the current session state
 * information
 */
class SessionState 
{
	/**
	 * Collection of header values
	 */
	private com.aspose.email.system.collections.specialized.StringDictionary headers = new com.aspose.email.system.collections.specialized.StringDictionary();
	public final void setHeader(String name, String value)
	{
		headers.set_Item(name, value);
	}

	/**
	 * When the session state was created
	 */
	private com.aspose.email.system.DateTime created = com.aspose.email.system.DateTime.getNow().Clone();
	public final void setCreated(com.aspose.email.system.DateTime value)
	{
		value.CloneTo(created);
	}

	/**
	 * When that session state was last modified
	 */
	private com.aspose.email.system.DateTime modified = com.aspose.email.system.DateTime.getNow().Clone();
	public final void setModified(com.aspose.email.system.DateTime value)
	{
		value.CloneTo(modified);
	}

	/**
	 * The last time the session was accessed
	 */
	private com.aspose.email.system.DateTime accessed = com.aspose.email.system.DateTime.getNow().Clone();
	public final void setAccessed(com.aspose.email.system.DateTime value)
	{
		value.CloneTo(accessed);
	}

	/**
	 * Sets the time the session expires by
	 */
	private com.aspose.email.system.DateTime expires = com.aspose.email.system.DateTime.getNow().Clone();
	public final void setExpires(com.aspose.email.system.DateTime value)
	{
		value.CloneTo(expires);
	}

	/**
	 * Reset all details of the session state.
	 */
	public final void reset()
	{
		this.headers.clear();
		DateTime.getNow().CloneTo(created);
		DateTime.getNow().CloneTo(modified);
		DateTime.getNow().CloneTo(accessed);
		DateTime.getNow().CloneTo(expires);
	}

}
