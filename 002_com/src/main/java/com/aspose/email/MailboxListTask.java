/*
 * Wraps an IMAP request as a client task: execute builds a StringListRequest over the given
 * strings, runs it on this task, and stores that request's result as its own.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;

class MailboxListTask extends ClientTask 
{
	private final IGenericEnumerable<String> items;
	
	public MailboxListTask(IConnection connection, IGenericEnumerable<String> items) 
	{
		super(zbnx.a(new byte[]{}), connection);
		this.items = items;
	}
	
	public MailboxListTask(EmailClient client, IGenericEnumerable<String> items) 
	{
		super(zbnx.a(new byte[]{}), client);
		this.items = items;
	}
	
	@Override
	void execute()
	{
		StringListRequest request = new StringListRequest(this, items);
		request.run();
		setResult(request.getResult());
	}
}
