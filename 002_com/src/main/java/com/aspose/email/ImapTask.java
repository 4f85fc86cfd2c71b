/*
 * A base for tasks that run against an IMAP connection. It narrows the generic context and
 * connection-manager getters to IMAP types by casting. The overrides route getContext() through
 * getResponse() and getConnectionManager() through getImapClient(), and both of those read from
 * the superclass.
 */
package com.aspose.email;

abstract class ImapTask extends ImapSession2
{
	public ImapTask(String command, ClientContext protocol)
	{
		super(command, protocol);
	}

	public ImapTask(String command, IConnection connection)
	{
		super(command, connection);
	}

	public ImapTask(String command, ImapClientContext response)
	{
		super(command, response);
	}

	public ImapTask(String command, EmailClient client)
	{
		super(command, client);
	}

	public ImapTask(String command, ImapSession2 ancestorTask)
	{
		super(command, ancestorTask);
	}

	public ImapClientContext getResponse()
	{
		// The cast fails with ClassCastException if the stored context is not an
		// ImapClientContext.
		return (ImapClientContext)super.getContext();
	}

	public void setResponse(ImapClientContext value)
	{
		super.setContext(value);
	}

	public ImapSession getImapClient()
	{
		// This calls super.getConnectionManager() directly. Calling the overridden method here
		// would loop back into itself.
		return (ImapSession)super.getConnectionManager();
	}

	@Override
	public ConnectionManager getConnectionManager()
	{
		return getImapClient();
	}

	@Override
	public ClientContext getContext()
	{
		return getResponse();
	}
}
