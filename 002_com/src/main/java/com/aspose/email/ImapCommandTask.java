/*
 * Runs one command as a task by handing itself to an ImapSimpleCommand and executing it. The
 * constructors differ only in the source of the connection.
 */
package com.aspose.email;

class ImapCommandTask extends ImapTask
{
	public ImapCommandTask(ImapClientContext res)
	{
		super(TextDecoder.decode(new byte[]{}), res);
		// The context passed in also becomes this task's response, so later getResponse() calls
		// return it.
		setResponse(res);
	}

	public ImapCommandTask(IConnection connection)
	{
		super(TextDecoder.decode(new byte[]{}), connection);
	}

	public ImapCommandTask(EmailClient client)
	{
		super(TextDecoder.decode(new byte[]{}), client);
	}

	public ImapCommandTask(ImapSession2 client)
	{
		super(TextDecoder.decode(new byte[]{}), client);
	}

	@Override
	void run()
	{
		ImapSimpleCommand imapCommand = new ImapSimpleCommand(this);
		imapCommand.execute();
	}
}
