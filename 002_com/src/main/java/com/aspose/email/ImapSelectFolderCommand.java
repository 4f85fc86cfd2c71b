/*
 * Sends a folder selection command on an IMAP session and, after the responses are processed, can
 * clear the session's selected folder. send writes the command name, the mailbox and the quoted
 * parameter as one line to the status response, then marks the command as sent.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

class ImapSelectFolderCommand extends ImapResponseCommand
{
	private volatile String folderName;

	public ImapSelectFolderCommand(ImapSession2 session, String folderName)
	{
		// The mailbox argument is the folder name after FolderNameCodec encoding, while folderName
		// keeps the raw name for the later comparison.
		super(StringDecoder.decode(new byte[] {}), session, FolderNameCodec.encodeFolderName(folderName));
		this.folderName = folderName;
	}

	public ImapSelectFolderCommand(String commandName, ImapSession2 session, String mailboxName)
	{
		super(commandName, session, mailboxName);
	}

	@Override
	public void send()
	{
		ByteWriter writer = new ByteWriter();
		writer.appendText(getCommandName());
		writer.append(' ');
		writer.appendText(getMailbox());
		writer.append(' ');
		writer.append('"');
		writer.appendText(getParameter());
		writer.append('"');
		writer.appendText(newLine);

		getStatusResponse().write(writer.toByteArray());

		setSent(true);
	}

	@Override
	public void processResponses()
	{
		super.processResponses();
		// When the session's selected folder has the same trimmed name as this command's folder,
		// the session's selected folder is reset to null.
		if(getSession().getSelectedFolder() != null && StringHelper.equalsWithComparison(StringHelper.trim(com.aspose.email.internal.kz.ObjectConverter.asString(getSession().getSelectedFolder().getName(), "")), StringHelper.trim(com.aspose.email.internal.kz.ObjectConverter.asString(folderName, "")), EncodingHelper.getDefaultCodePageIndex()))
		{
			getSession().setSelectedFolder((ImapFolderInfo) null);
		}
	}
}
