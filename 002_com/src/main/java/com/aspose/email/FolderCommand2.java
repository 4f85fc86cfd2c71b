/*
 * Asks for the status of the given folder name and stores the resulting folder information as this
 * command's result. The three constructors differ only in whether a connection, a client or a
 * session is passed to ImapCommand.
 */
package com.aspose.email;

class FolderCommand2 extends ImapCommand
{
	private final String folderName;
	
	public FolderCommand2(IConnection connection, String folderName)
	{
		super(TextDecoder.decode(new byte[]{}),  connection);
		this.folderName = folderName;
	}
	
	public FolderCommand2(EmailClient client, String folderName)
	{
		super(TextDecoder.decode(new byte[]{}),  client);
		this.folderName = folderName;
	}
	
	public FolderCommand2(ImapSession2 session, String folderName)
	{
		super(TextDecoder.decode(new byte[]{}),  session);
		this.folderName =folderName;
	}
	
	@Override
	void execute()
	{
		FolderStatusCommand fsCommand = new FolderStatusCommand(this, this.folderName);
		fsCommand.process();
		setResult(fsCommand.getFolderInfo());
	}
}
