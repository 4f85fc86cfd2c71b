/*
 * Runs an ImapSelectFolderCommand for the stored folder name when executed, passing itself as the
 * session argument. The three constructors differ only in whether a connection, a client or a
 * session backs the operation.
 */
package com.aspose.email;

class ImapExamineFolderCommand extends ImapOperation
{
	private final String folderName;

	public ImapExamineFolderCommand(IConnection connection, String folderName)
	{
		super(StringDecoder.decode(new byte[] {}), connection);
		this.folderName = folderName;
	}

	public ImapExamineFolderCommand(EmailClient client, String folderName)
	{
		super(StringDecoder.decode(new byte[] {}), client);
		this.folderName = folderName;
	}

	public ImapExamineFolderCommand(ImapSession2 session, String folderName)
	{
		super(StringDecoder.decode(new byte[] {}), session);
		this.folderName = folderName;
	}

	@Override
	void executeCore()
	{
		new ImapSelectFolderCommand(this, folderName).execute();
	}
}
