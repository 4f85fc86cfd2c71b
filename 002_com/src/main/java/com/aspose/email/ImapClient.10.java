package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 *Provides the methods and the properties to access IMAP storage.
 */
public final class ImapClient extends EmailClient
{
	///#region BeginListFolders
	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param loadFullInfo True if load full information, false otherwise.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo)
	{
		return beginListFolders(connection, null, loadFullInfo, 0, 0, null, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(connection, null, loadFullInfo, 0, 0, callback, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @param asyncState The optional state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo, AsyncCallback callback, Object asyncState)
	{
		return beginListFolders(connection, null, loadFullInfo, 0, 0, callback, asyncState);
	}
	///#endregion

	///#region BeginListFolders
	/** 
	 Asynchronously lists all the folders and subfolders of specified parent folder.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder)
	{
		return beginListFolders(connection, parentFolder, false, 0, 0, null, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders of specified parent folder.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @param callback The optional asynchronous callback.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, AsyncCallback callback)
	{
		return beginListFolders(connection, parentFolder, false, 0, 0, callback, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders of specified parent folder.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @param callback The optional asynchronous callback.
	 @param asyncState The optional state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, AsyncCallback callback, Object asyncState)
	{
		return beginListFolders(connection, parentFolder, false, 0, 0, callback, asyncState);
	}
	///#endregion

	///#region BeginListFolders
	/** 
	 Asynchronously lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, null, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, callback, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @param asyncState The optional state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, AsyncCallback callback, Object asyncState)
	{
		return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, callback, asyncState);
	}
	///#endregion

	///#region BeginListFolders
	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders()
	{
		return beginListFolders(null, null, false, 0, 0, null, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param callback The optional asynchronous callback.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(AsyncCallback callback)
	{
		return beginListFolders(null, null, false, 0, 0, callback, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param callback The optional asynchronous callback.
	 @param asyncState The optional state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(AsyncCallback callback, Object asyncState)
	{
		return beginListFolders(null, null, false, 0, 0, callback, asyncState);
	}
	///#endregion

	///#region BeginListFolders
	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param loadFullInfo True if load full information, false otherwise.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(boolean loadFullInfo)
	{
		return beginListFolders(null, null, loadFullInfo, 0, 0, null, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(null, null, loadFullInfo, 0, 0, callback, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @param asyncState The optional state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(boolean loadFullInfo, AsyncCallback callback, Object asyncState)
	{
		return beginListFolders(null, null, loadFullInfo, 0, 0, callback, asyncState);
	}
	///#endregion

	///#region BeginListFolders
	/** 
	 Asynchronously lists all the folders and subfolders of specified parent folder.
	 
	 @param parentFolder Parent folder name.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(String parentFolder)
	{
		return beginListFolders(null, parentFolder, false, 0, 0, null, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders of specified parent folder.
	 
	 @param parentFolder Parent folder name.
	 @param callback The optional asynchronous callback.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(String parentFolder, AsyncCallback callback)
	{
		return beginListFolders(null, parentFolder, false, 0, 0, callback, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders of specified parent folder.
	 
	 @param parentFolder Parent folder name.
	 @param callback The optional asynchronous callback.
	 @param asyncState The optional state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(String parentFolder, AsyncCallback callback, Object asyncState)
	{
		return beginListFolders(null, parentFolder, false, 0, 0, callback, asyncState);
	}
	///#endregion

	///#region BeginListFolders
	/** 
	 Asynchronously lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo)
	{
		return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, null, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, AsyncCallback callback)
	{
		return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, callback, null);
	}

	/** 
	 Asynchronously lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param callback The optional asynchronous callback.
	 @param asyncState The optional state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, AsyncCallback callback, Object asyncState)
	{
		return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, callback, asyncState);
	}
	///#endregion

	///#region EndListFolders
	/** 
	 Completes the asynchronous <see cref="beginListFolders(IConnection, String, Boolean, AsyncCallback, Object)">List folders</see> task.
	 
	 @param asyncResult Asynchronous result of  task. See <see cref="beginListFolders(IConnection, String, Boolean, AsyncCallback, Object)"></see>
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection endListFolders(IAsyncResult asyncResult)
	{
		return (ImapFolderInfoCollection)endAsyncOperation(asyncResult);
	}
	///#endregion

	///#region ListFolders
	/** 
	 Lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(IConnection connection)
	{
		return listFolders(connection, null, false/*loadFullInfo*/, 0, 0);
	}
	///#endregion

	/** 
	 Lists all the folders and subfolders of specified parent folder.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder)
	{
		return listFolders(connection, parentFolder, false/*loadFullInfo*/, 0, 0);
	}

	/** 
	 Lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param loadFullInfo True if load full information, false otherwise.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(IConnection connection, boolean loadFullInfo)
	{
		return listFolders(connection, null, loadFullInfo, 0, 0);
	}

	///#region ListFolders				
	/** 
	 Lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders()
	{
		return listFolders(null, null, false/*loadFullInfo*/, 0, 0);
	}
	///#endregion

	///#region ListFolders 
	/** 
	 Lists all the folders and subfolders of specified parent folder.
	 
	 @param parentFolder Parent folder name.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(String parentFolder)
	{
		return listFolders(null, parentFolder, false/*loadFullInfo*/, 0, 0);
	}
	///#endregion

	///#region ListFolders
	/** 
	 Lists all the folders and subfolders in the root folder of IMAP storage.
	 
	 @param loadFullInfo True if load full information, false otherwise.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(boolean loadFullInfo)
	{
		return listFolders(null, null, loadFullInfo, 0, 0);
	}
	///#endregion

	///#region ListFolders
	/** 
	 Lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(String parentFolder, boolean loadFullInfo)
	{
		return listFolders(null, parentFolder, loadFullInfo, 0, 0);
	}
	///#endregion

	/** 
	 Lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder, boolean loadFullInfo)
	{
		return listFolders(connection, parentFolder, loadFullInfo, 0, 0);
	}

	/** 
	 Lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param options The set of flags.
	 @param returnOptions The set of options.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions)
	{
		return listFolders(null, parentFolder, loadFullInfo, options, returnOptions);
	}

	/** 
	 Lists all the folders and subfolders in the specified folder of IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param parentFolder Parent folder name.
	 @param loadFullInfo True if load full information, false otherwise.
	 @param options The query options.
	 @param returnOptions The set of options.
	 @return Returns ImapFolderInfoCollection instance.
	*/
	public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions)
	{
		IAsyncResult asyncResult = beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, null, null);
		return endListFolders(asyncResult);
	}

	///#region BeginListMessage
	public final IAsyncResult beginListMessage(int sequenceNumber)
	{
		return beginListMessage(null, sequenceNumber, null, null, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, AsyncCallback callback)
	{
		return beginListMessage(null, sequenceNumber, null, callback, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, AsyncCallback callback, Object state)
	{
		return beginListMessage(null, sequenceNumber, null, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber)
	{
		return beginListMessage(connection, sequenceNumber, null, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, AsyncCallback callback)
	{
		return beginListMessage(connection, sequenceNumber, null, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state)
	{
		return beginListMessage(connection, sequenceNumber, null, callback, state);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, Iterable<String> messageExtraFields)
	{
		return beginListMessage(null, sequenceNumber, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback)
	{
		return beginListMessage(null, sequenceNumber, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		return beginListMessage(null, sequenceNumber, messageExtraFields, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields)
	{
		return beginListMessage(connection, sequenceNumber, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback)
	{
		return beginListMessage(connection, sequenceNumber, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		if (sequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		return (connection == null ? (new ImapMessageListCommand(this, sequenceNumber, 0L, messageExtraFields, true)) : (new ImapMessageListCommand(connection, sequenceNumber, 0L, messageExtraFields, true))).beginExecute(callback, state);
	}
	///#endregion

	///#region BeginListMessage
	public final IAsyncResult beginListMessage(String uniqueId)
	{
		return beginListMessage(null, uniqueId, null, null, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, AsyncCallback callback)
	{
		return beginListMessage(null, uniqueId, null, callback, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, AsyncCallback callback, Object state)
	{
		return beginListMessage(null, uniqueId, null, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId)
	{
		return beginListMessage(connection, uniqueId, null, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, AsyncCallback callback)
	{
		return beginListMessage(connection, uniqueId, null, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
	{
		return beginListMessage(connection, uniqueId, null, callback, state);
	}

	public final IAsyncResult beginListMessage(String uniqueId, Iterable<String> messageExtraFields)
	{
		return beginListMessage(null, uniqueId, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback)
	{
		return beginListMessage(null, uniqueId, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		return beginListMessage(null, uniqueId, messageExtraFields, callback, state);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields)
	{
		return beginListMessage(connection, uniqueId, messageExtraFields, null, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback)
	{
		return beginListMessage(connection, uniqueId, messageExtraFields, callback, null);
	}

	public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(uniqueId))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		return (connection == null ? (new ImapMessageListCommand(this, uniqueId, 0L, messageExtraFields, true)) : (new ImapMessageListCommand(connection, uniqueId, 0L, messageExtraFields, true))).beginExecute(callback, state);
	}
	///#endregion

	///#region EndListMessage
	/** 
	 Ends asynchronous List Message call.
	 
	 @param asyncResult The asynchronous result
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo endListMessage(IAsyncResult asyncResult)
	{
		ImapMessageInfoCollection infoCollection = (ImapMessageInfoCollection)endAsyncOperation(asyncResult);

		if ((infoCollection == null) || (infoCollection.size() == 0))
		{
			return null;
		}
		else
		{
			return infoCollection.get_Item(0);
		}
	}
	///#endregion

	/** 
	 Lists the message.
	 
	 @param connection The connection to the mail server.
	 @param sequenceNumber The message sequence number.
	 @param messageExtraFields The headers set used when the SequenceNumber of MessageInfo is retrieved.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields)
	{
		IAsyncResult asyncResult = beginListMessage(connection, sequenceNumber, messageExtraFields, null, null);
		return endListMessage(asyncResult);
	}

	///#region ListMessage
	/** 
	 Lists the message.
	 
	 @param connection The connection to the mail server.
	 @param sequenceNumber The message sequence number.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(IConnection connection, int sequenceNumber)
	{
		return listMessage(connection, sequenceNumber, null);
	}
	///#endregion

	///#region ListMessage
	/** 
	 Lists the message.
	 
	 @param sequenceNumber The message sequence number.
	 @param messageExtraFields The headers set used when the SequenceNumber of MessageInfo is retrieved.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(int sequenceNumber, Iterable<String> messageExtraFields)
	{
		return listMessage(null, sequenceNumber, messageExtraFields);
	}
	///#endregion

	///#region ListMessage
	/** 
	 Lists the message.
	 
	 @param sequenceNumber The message sequence number.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(int sequenceNumber)
	{
		return listMessage(null, sequenceNumber, null);
	}
	///#endregion

	/** 
	 Lists the message.
	 
	 @param connection The connection to the mail server.
	 @param uniqueId The message UniqueId.
	 @param messageExtraFields The headers set used when the UniqueId of MessageInfo is set.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields)
	{
		IAsyncResult asyncResult = beginListMessage(connection, uniqueId, messageExtraFields, null, null);
		return endListMessage(asyncResult);
	}

	/** 
	 Lists the message.
	 
	 @param connection The connection to the mail server.
	 @param uniqueId The message UniqueId.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(IConnection connection, String uniqueId)
	{
		return listMessage(connection, uniqueId, null);
	}

	///#region ListMessage
	/** 
	 Lists the message.
	 
	 @param uniqueId The message UniqueId.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(String uniqueId)
	{
		return listMessage(null, uniqueId, null);
	}
	///#endregion

	///#region ListMessage
	/** 
	 Lists the message.
	 
	 @param uniqueId The message UniqueId.
	 @param messageExtraFields The headers set used when the UniqueId of MessageInfo is set.
	 @return The <see cref="ImapMessageInfo"></see> instance.
	*/
	public final ImapMessageInfo listMessage(String uniqueId, Iterable<String> messageExtraFields)
	{
		return listMessage(null, uniqueId, messageExtraFields);
	}
	///#endregion

	///#region BeginListMessagesByFields
	final IAsyncResult beginListMessagesByFields(IConnection connection, String folderName, int fieldsList, int maxNumberOfMessages)
	{
		return beginListMessagesByFields(connection, folderName, fieldsList, maxNumberOfMessages, null, null);
	}

	final IAsyncResult beginListMessagesByFields(IConnection connection, String folderName, int fieldsList, int maxNumberOfMessages, AsyncCallback callback, Object state)
	{
		return (connection == null ? (new ImapMessageListCommand(this, folderName, fieldsList, maxNumberOfMessages)) : (new ImapMessageListCommand(connection, folderName, fieldsList, maxNumberOfMessages))).beginExecute(callback, state);
	}
	///#endregion

	///#region BeginListMessagesByUids
	final IAsyncResult beginListMessagesByUids(IConnection connection, String folderName, Iterable<String> uniqueIdLst, AsyncCallback callback, Object state, boolean byUniqueIds)
	{
		return (connection == null ? (new ImapMessageListCommand(this, folderName, uniqueIdLst, true)) : (new ImapMessageListCommand(connection, folderName, uniqueIdLst, true))).beginExecute(callback, state);
	}
	///#endregion

	///#region BeginListMessagesBySequences
	final IAsyncResult beginListMessagesBySequences(IConnection connection, String folderName, Iterable<Integer> sequenceNumberLst, AsyncCallback callback, Object state, int option)
	{
		return (connection == null ? (new ImapMessageListCommand(this, folderName, sequenceNumberLst, 1)) : (new ImapMessageListCommand(connection, folderName, sequenceNumberLst, 1))).beginExecute(callback, state);
	}
	///#endregion

	///#region BeginListMessages
	/** 
	 Asynchronously lists messages from IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from IMAP storage.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages)
	{
		return beginListMessages(connection, maxNumberOfMessages, null, null);
	}

	/** 
	 Asynchronously lists messages from IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from IMAP storage.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages, AsyncCallback callback)
	{
		return beginListMessages(connection, maxNumberOfMessages, callback, null);
	}

	/** 
	 Asynchronously lists messages from IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from IMAP storage.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages, AsyncCallback callback, Object state)
	{
		return (connection == null ? (new ImapMessageListCommand(this, null, null, maxNumberOfMessages, 0L, null, true)) : (new ImapMessageListCommand(connection, null, null, maxNumberOfMessages, 0L, null, true))).beginExecute(callback, state);
	}
	///#endregion

	///#region BeginListMessages
	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param modificationSequence The min modification sequence.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(long modificationSequence)
	{
		return beginListMessages(null, null, modificationSequence, false, null, null, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param modificationSequence The min modification sequence.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(long modificationSequence, AsyncCallback callback)
	{
		return beginListMessages(null, null, modificationSequence, false, null, callback, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param modificationSequence The min modification sequence.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, null, modificationSequence, false, null, callback, state);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param modificationSequence The min modification sequence.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence)
	{
		return beginListMessages(connection, null, modificationSequence, false, null, null, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param modificationSequence The min modification sequence.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence, AsyncCallback callback)
	{
		return beginListMessages(connection, null, modificationSequence, false, null, callback, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param modificationSequence The min modification sequence.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginListMessages(connection, null, modificationSequence, false, null, callback, state);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages()
	{
		return beginListMessages(null, null, 0, false, null, null, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(AsyncCallback callback)
	{
		return beginListMessages(null, null, 0, false, null, callback, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(AsyncCallback callback, Object state)
	{
		return beginListMessages(null, null, 0, false, null, callback, state);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param folderName The IMAP folder name.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName)
	{
		return beginListMessages(null, folderName, 0, false, null, null, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param folderName The IMAP folder name.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName, AsyncCallback callback)
	{
		return beginListMessages(null, folderName, 0, false, null, callback, null);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param folderName The IMAP folder name.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, folderName, 0, false, null, callback, state);
	}

	/** 
	 Asynchronously lists the messages from IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param folderName The IMAP folder name.
	 @param modificationSequence The min modification sequence.
	 @param retrieveRecursively The retrieve messages recursive from all subfolders.
	 @param messageExtraFields The message fields list to retrieve.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, String folderName, long modificationSequence, boolean retrieveRecursively, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		return (connection == null ? (new ImapMessageListCommand(this, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true)) : (new ImapMessageListCommand(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true))).beginExecute(callback, state);
	}
	///#endregion

	///#region BeginListMessages By Query Args
	/** 
	 Asynchronously lists all the messages matching the specified MailQuery from the specified IMAP folder.
	 
	 @param folderName The name of the folder to search.
	 @param query The query.
	 @param callback The callback.
	 @param state The state object.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName, MailQuery query, AsyncCallback callback, Object state)
	{
		return beginListMessages(folderName, query, 0, callback, state);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from your mailbox.
	 
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from the IMAP storage. The default is 0.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(MailQuery query, int maxNumberOfMessages, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, query, maxNumberOfMessages, callback, state);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from the IMAP storage.
	 
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(MailQuery query, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, query, 0, callback, state);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from the IMAP storage.
	 
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(MailQuery query)
	{
		return beginListMessages(null, query, 0, null, null);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from your mailbox.
	 
	 @param folderName The name of the folder to search.
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName, MailQuery query)
	{
		return beginListMessages(folderName, query, 0, null, null);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from the IMAP storage.
	 
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from the IMAP storage. The default is 0.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(MailQuery query, int maxNumberOfMessages)
	{
		return beginListMessages(null, query, maxNumberOfMessages, null, null);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from the IMAP storage.
	 
	 @param folderName The name of the folder to search.
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from the IMAP storage. The default is 0.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages)
	{
		return beginListMessages(folderName, query, maxNumberOfMessages, null, null);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from the IMAP storage.
	 
	 @param folderName The name of the folder to search.
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from the IMAP storage. The default is 0.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages, AsyncCallback callback)
	{
		return beginListMessages(folderName, query, maxNumberOfMessages, callback, null);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from the IMAP storage.
	 
	 @param folderName The name of the folder to search.
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from the IMAP storage. The default is 0.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages, AsyncCallback callback, Object state)
	{
		return beginListMessages(null, folderName, query, maxNumberOfMessages, null, callback, state);
	}

	/** 
	 Asynchronously lists the messages matching the specified MailQuery from the IMAP storage.
	 
	 @param connection The connection to the mail server.
	 @param folderName The name of the folder to search.
	 @param query An object that specifies the messages to fetch. This is a combination of query expressions.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from the IMAP storage.
	 @param messageExtraFields The message fields list to retrieve.
	 @param callback The optional <see cref="AsyncCallback"></see> delegate.
	 @param state The optional state object pertaining to the asynchronous operation.
	 @return An object that references the asynchronous operation.
	*/
	public final IAsyncResult beginListMessages(IConnection connection, String folderName, MailQuery query, int maxNumberOfMessages, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
	{
		return (connection == null ? (new ImapMessageListCommand(this, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true)) : (new ImapMessageListCommand(connection, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true))).beginExecute(callback, state);
	}
	///#endregion

	///#region EndListMessages
	/** 
	 Completes the asynchronous <see cref="beginListMessages(IConnection, int, AsyncCallback, Object)">List Messages</see> operation.
	 
	 @param asyncResult Asynchronous result of  task. See <see cref="beginListMessages(IConnection, int, AsyncCallback, Object)"></see>
	 @return The <see cref="ImapMessageInfoCollection"></see> instance.
	*/
	public final ImapMessageInfoCollection endListMessages(IAsyncResult asyncResult)
	{
		return (ImapMessageInfoCollection)endAsyncOperation(asyncResult);
	}
	///#endregion

	///#region ListMessages
	/** 
	 Gets messages from your mailbox.
	 
	 @param folderName The name of the folder to search.
	 @param fieldsList The list of message data to fetch.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from your mailbox.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(String folderName, int fieldsList, int maxNumberOfMessages)
	{
		IAsyncResult asyncResult = beginListMessagesByFields(null, folderName, fieldsList, maxNumberOfMessages);
		return endListMessages(asyncResult);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param folderName The name of the folder to search.
	 @param fieldsList The list of message data to fetch.
	 @param maxNumberOfMessages The maximum number of messages that are fetched from your mailbox.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, int fieldsList, int maxNumberOfMessages)
	{
		IAsyncResult asyncResult = beginListMessagesByFields(connection, folderName, fieldsList, maxNumberOfMessages, null, null);
		return endListMessages(asyncResult);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param folderName The name of the folder to search.
	 @param uniqueIdLst Collection of message Unique IDs.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessagesByUids(String folderName, Iterable<String> uniqueIdLst)
	{
		IAsyncResult asyncResult = beginListMessagesByUids(null, folderName, uniqueIdLst, null, null, true);
		return endListMessages(asyncResult);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param folderName The name of the folder to search.
	 @param sequenceNumberLst Collection of message sequences.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessagesBySequences(String folderName, Iterable<Integer> sequenceNumberLst)
	{
		IAsyncResult asyncResult = beginListMessagesBySequences(null, folderName, sequenceNumberLst, null, null, 1);
		return endListMessages(asyncResult);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param folderName The name of the folder to search.
	 @param uniqueIdLst Collection of message Unique IDs.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessagesByUids(IConnection connection, String folderName, Iterable<String> uniqueIdLst)
	{
		IAsyncResult asyncResult = beginListMessagesByUids(connection, folderName, uniqueIdLst, null, null, true);
		return endListMessages(asyncResult);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param folderName The name of the folder to search.
	 @param sequenceNumberLst Collection of message sequences.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessagesBySequences(IConnection connection, String folderName, Iterable<Integer> sequenceNumberLst)
	{
		IAsyncResult asyncResult = beginListMessagesBySequences(connection, folderName, sequenceNumberLst, null, null, 1);
		return endListMessages(asyncResult);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param folderName The name of the folder to search.
	 @param modificationSequence The min modification sequence.
	 @param retrieveRecursively Retrieve messages from all subfolders.
	 @param messageExtraFields The message fields list to retrieve.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, long modificationSequence, boolean retrieveRecursively, Iterable<String> messageExtraFields)
	{
		IAsyncResult asyncResult = beginListMessages(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, null, null);
		return endListMessages(asyncResult);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(IConnection connection)
	{
		return listMessages(connection, null, 0, false, null);
	}

	///#region ListMessages
	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param folderName The name of the folder to search.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName)
	{
		return listMessages(connection, folderName, 0, false, null);
	}
	///#endregion

	///#region ListMessages
	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param retrieveRecursively Retrieve messages from all folders
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(IConnection connection, boolean retrieveRecursively)
	{
		return listMessages(connection, null, 0, retrieveRecursively, null);
	}
	///#endregion

	///#region ListMessages
	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param modificationSequence The min modification sequence.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(IConnection connection, long modificationSequence)
	{
		return listMessages(connection, null, modificationSequence, false, null);
	}
	///#endregion

	/** 
	 Gets messages from your mailbox.
	 
	 @param connection The connection to the mail server.
	 @param folderName The name of the folder to search.
	 @param retrieveRecursively Retrieve messages from all subfolders.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, boolean retrieveRecursively)
	{
		return listMessages(connection, folderName, 0L, retrieveRecursively, null);
	}

	///#region ListMessages
	/** 
	 Gets messages from your mailbox.
	 
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages()
	{
		return listMessages(null, null, 0, false, null);
	}
	///#endregion

	///#region ListMessages
	/** 
	 Gets messages from your mailbox.
	 
	 @param retrieveRecursively Retrieve messages from all folders
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(boolean retrieveRecursively)
	{
		return listMessages(null, null, 0, retrieveRecursively, null);
	}

	/** 
	 Gets messages from your mailbox.
	 
	 @param messageExtraFields The message fields list to retrieve.
	 @return The collection containing MessageInfo objects.
	*/
	public final ImapMessageInfoCollection listMessages(Iterable<String> messageExtraFields)
	{
		return listMessages(null, null, 0, false, messageExtraFields);
	}
	///#endregion

}
