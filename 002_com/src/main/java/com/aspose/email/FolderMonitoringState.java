/*
 * Holds, unchanged after construction, the message list and folder name that make up one folder's
 * monitoring state.
 */
package com.aspose.email;

class FolderMonitoringState implements IImapMonitoringState
{
	public FolderMonitoringState(ImapMessageInfoCollection messageInfos, String folderName)
	{
		messages = messageInfos;
		this.folderName = folderName;
	}

	private final ImapMessageInfoCollection messages;
	private final String folderName;

	public final ImapMessageInfoCollection getMessages()
	{
		return messages;
	}

	@Override
	public final String getFolderName()
	{
		return folderName;
	}
}
