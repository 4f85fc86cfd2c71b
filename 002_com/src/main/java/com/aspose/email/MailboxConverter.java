package com.aspose.email;

/** 
 MailboxConverter class that provides conversion of PersonalStorage mailboxes to MBOX format.
*/
public class MailboxConverter
{
	/** 
	 Converts a PST mailbox to MBOX format files, exporting each folder to a separate file.
	 
	 @param personalStorage The personal storage containing the mailbox.
	 @param storagePath The folder to write a file to where each file represents a separate PST mailbox folder.
	 @param acceptanceCallback The message acceptance functor.
	*/
	public static void convertPersonalStorageToMbox(PersonalStorage personalStorage, String storagePath, MessageAcceptanceCallback acceptanceCallback)
	{
		if (personalStorage == null)
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		if (storagePath == null)
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));

		exportFolderTreeToFiles(personalStorage, personalStorage.getRootFolder(), storagePath, acceptanceCallback);
	}

	/** 
	 Converts a PST mailbox to MBOX format, exporting all folders into one writer.
	 
	 @param personalStorage The personal storage containing the mailbox.
	 @param mboxStorageWriter The storage writer that writes the exported mailbox.
	 @param acceptanceCallback The message acceptance functor.
	*/
	public static void convertPersonalStorageToMbox(PersonalStorage personalStorage, MboxStorageWriter mboxStorageWriter, MessageAcceptanceCallback acceptanceCallback)
	{
		if (personalStorage == null)
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
		if (mboxStorageWriter == null)
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));

		exportFolderTree(personalStorage, personalStorage.getRootFolder(), mboxStorageWriter, acceptanceCallback);
	}

	// recursively goes through entire FolderInfo tree, exporting messages
	private static void exportFolderTree(PersonalStorage personalStorage, FolderInfo folderInfo, MboxStorageWriter mboxStorageWriter, MessageAcceptanceCallback acceptanceCallback)
	{
		exportFolderMessages(personalStorage, folderInfo, mboxStorageWriter, acceptanceCallback);

		for (FolderInfo subfolderInfo : folderInfo.getSubFolders())
		{
			exportFolderTree(personalStorage, subfolderInfo, mboxStorageWriter, acceptanceCallback);
		}
	}

	// recursively goes through entire FolderInfo tree, exporting messages to specified directory
	private static void exportFolderTreeToFiles(PersonalStorage personalStorage, FolderInfo folderInfo, String directory, MessageAcceptanceCallback acceptanceCallback)
	{
		// if there is no directory, create one!
		if (!com.aspose.email.internal.n.DirectoryUtil.exists(directory))
		{
			com.aspose.email.internal.n.DirectoryUtil.createDirectory(directory);
		}

		String fileName = com.aspose.email.internal.n.FileNameHelper.combine(directory,
				com.aspose.email.internal.b.StringHelper.isNullOrEmpty(folderInfo.getDisplayName()) ? zbnx.a(new byte[]{}) : folderInfo.getDisplayName());
		if (!isInsideDirectory(directory, fileName))
		{
			throw new IllegalArgumentException("Folder name resolves outside of the output directory: " + folderInfo.getDisplayName());
		}
		// subfolders are exported under a path derived from this folder's file name
		directory = com.aspose.email.internal.b.StringHelper.concatAll(new String[]{fileName, zbnx.a(new byte[]{})});
		MboxrdStorageWriter mboxStorageWriter = new MboxrdStorageWriter(com.aspose.email.internal.n.FileOpener.create(fileName), false);
		try 
		{
			exportFolderMessages(personalStorage, folderInfo, mboxStorageWriter, acceptanceCallback);
		}
		finally 
		{
			if (mboxStorageWriter != null)
				mboxStorageWriter.dispose();
		}
		for (FolderInfo subfolderInfo : folderInfo.getSubFolders())
		{
			exportFolderTreeToFiles(personalStorage, subfolderInfo, directory, acceptanceCallback);
		}
	}

	// checks that the file path lies within the given directory
	private static boolean isInsideDirectory(String directory, String fileName)
	{
		try
		{
			String base = new java.io.File(directory).getCanonicalPath();
			String target = new java.io.File(fileName).getCanonicalPath();
			if (!base.endsWith(java.io.File.separator))
			{
				base = base + java.io.File.separator;
			}
			return target.startsWith(base);
		}
		catch (java.io.IOException e)
		{
			return false;
		}
	}

	// exports each message in the specified folder
	private static void exportFolderMessages(PersonalStorage personalStorage, FolderInfo folderInfo, MboxStorageWriter mboxStorageWriter, MessageAcceptanceCallback acceptanceCallback)
	{
		for (MessageInfo messageInfo : folderInfo.getContents())
		{
			MapiMessage mapiMessage = personalStorage.extractMessage(messageInfo);
			if (acceptanceCallback != null && !acceptanceCallback.invoke(mapiMessage))
			{
				continue;
			}
			mboxStorageWriter.writeMessage(MessageConverterRegistry.getInstance().getHandler(mapiMessage.getMessageClass()).convert(mapiMessage));
		}
	}
}
