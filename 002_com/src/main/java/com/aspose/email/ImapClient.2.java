package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ky.ActionRunner;
import com.aspose.email.internal.ky.StreamAction;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.util.Iterator;

public final class ImapClient extends EmailClient
{
	
	public final IAsyncResult beginAddMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return (connection == null ? new ImapStoreCommand(this, flags, 0, modificationSequence, sequenceNumber)
				: new ImapStoreCommand(connection, flags, 0, modificationSequence, sequenceNumber)).beginExecute(callback, state);
	}
	
	public final IAsyncResult beginAddMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return (connection == null ? new ImapStoreCommand(this, flags, 0, modificationSequence, uniqueId)
				: new ImapStoreCommand(connection, flags, 0, modificationSequence, uniqueId)).beginExecute(callback, state);
	}

	public final void endAddMessageFlags(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}
	
	public final void addMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, sequenceNumber, flags, 0, null, null));
	}
	
	public final void addMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, uniqueId, flags, 0, null, null));
	}
	
	public final void addMessageFlags(int sequenceNumber,
			ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(null, sequenceNumber, flags, 0, null, null));
	}
	
	public final void addMessageFlags(String uniqueId,
			ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, uniqueId, flags, 0, null, null));
	}
	
	public final void addMessageFlags(IConnection connection,
			int sequenceNumber, ImapMessageFlags flags,
			long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null));
	}
	
	public final void addMessageFlags(IConnection connection,
			String uniqueId, ImapMessageFlags flags,
			long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, uniqueId, flags, modificationSequence, null, null));
	}
	
	public final void addMessageFlags(int sequenceNumber,
			ImapMessageFlags flags, long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, null, null));
	}
	
	public final void addMessageFlags(String uniqueId,
			ImapMessageFlags flags, long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, uniqueId, flags, modificationSequence, null, null));
	}
	
	public final void addMessageFlags(String startUid, String endUid,
			ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(null, startUid, endUid, flags, 0, null, null));
	}
	
	public final void addMessageFlags(int startMessageSequenceNumber,
			int endMessageSequenceNumber, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(null, startMessageSequenceNumber, endMessageSequenceNumber, flags, 0, null, null));
	}
	
	public final void addMessageFlags(IConnection connection,
			String startUid, String endUid, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, startUid, endUid, flags, 0, null, null));
	}
	
	public final void addMessageFlags(IConnection connection,
			int startMessageSequenceNumber, int endMessageSequenceNumber,
			ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, startMessageSequenceNumber, endMessageSequenceNumber, flags, 0, null, null));
	}
	
	public final void addMessageFlags(String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(null, startUid, endUid, flags, modificationSequence, null, null));
	}
	
	public final void addMessageFlags(int startMessageSequenceNumber,
			int endMessageSequenceNumber, ImapMessageFlags flags,
			long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(null, startMessageSequenceNumber, endMessageSequenceNumber, flags, modificationSequence, null, null));
	}
	
	public final void addMessageFlags(IConnection connection,
			String startUid, String endUid, ImapMessageFlags flags,
			long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null));
	}
	
	public final void addMessageFlags(IConnection connection,
			int startMessageSequenceNumber, int endMessageSequenceNumber,
			ImapMessageFlags flags, long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, startMessageSequenceNumber, endMessageSequenceNumber, flags, modificationSequence, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param uids Message UIDs
	 * @param flags ImapMessageFlags to be added
	 */
	public final void addMessageFlagsByUids(Iterable<String> uids, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlagsByUids(null, uids, flags, 0, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param messageNumbers Message sequence numbers
	 * @param flags ImapMessageFlags to be added
	 */
	public final void addMessageFlagsBySequences(Iterable<Integer> messageNumbers, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlagsBySequences(null, messageNumbers, flags, 0, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param uids Message UIDs
	 * @param flags ImapMessageFlags to be added
	 */
	public final void addMessageFlagsByUids(IConnection connection,
			Iterable<String> uids, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlagsByUids(connection, uids, flags, 0, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param messageNumbers Message sequence numbers
	 * @param flags ImapMessageFlags to be added
	 */
	public final void addMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> messageNumbers, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlagsBySequences(connection, messageNumbers, flags, 0, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param uids Message UIDs
	 * @param flags ImapMessageFlags to be added
	 * @param modificationSequence The modification sequence value
	 */
	public final void addMessageFlagsByUids(Iterable<String> uids, ImapMessageFlags flags,
			long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlagsByUids(null, uids, flags, modificationSequence, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param messageNumbers Message sequence numbers
	 * @param flags ImapMessageFlags to be added
	 * @param modificationSequence The modification sequence value
	 */
	public final void addMessageFlagsBySequences(Iterable<Integer> messageNumbers, ImapMessageFlags flags,
			long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlagsBySequences(null, messageNumbers, flags, modificationSequence, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param uids Message UIDs
	 * @param flags ImapMessageFlags to be added
	 * @param modificationSequence The modification sequence value
	 */
	public final void addMessageFlagsByUids(IConnection connection,
			Iterable<String> uids, ImapMessageFlags flags, long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlagsByUids(connection, uids, flags, modificationSequence, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param messageNumbers Message sequence numbers
	 * @param flags ImapMessageFlags to be added
	 * @param modificationSequence The modification sequence value
	 */
	public final void addMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> messageNumbers, ImapMessageFlags flags, long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlagsBySequences(connection, messageNumbers, flags, modificationSequence, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param messages A collection of ImapMessageInfo to which the modifications will be applied
	 * @param flags ImapMessageFlags to be added
	 */
	public final void addMessageFlags(Iterable<ImapMessageInfo> messages,
			ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(null, messages, flags, 0, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param messages A collection of ImapMessageInfo to which the modifications will be applied
	 * @param flags ImapMessageFlags to be added
	 */
	public final void addMessageFlags(IConnection connection,
			Iterable<ImapMessageInfo> messages, ImapMessageFlags flags)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, messages, flags, 0, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param messages A collection of ImapMessageInfo to which the modifications will be applied
	 * @param flags ImapMessageFlags to be added
	 * @param modificationSequence The modification sequence value
	 */
	public final void addMessageFlags(Iterable<ImapMessageInfo> messages,
			ImapMessageFlags flags, long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(null, messages, flags, modificationSequence, null, null));
	}
	
	/**
	 * Stores modifications to message flags
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param messages A collection of ImapMessageInfo to which the modifications will be applied
	 * @param flags ImapMessageFlags to be added
	 * @param modificationSequence The modification sequence value
	 */
	public final void addMessageFlags(IConnection connection,
			Iterable<ImapMessageInfo> messages, ImapMessageFlags flags,
			long modificationSequence)
	{
		endAddMessageFlags(beginAddMessageFlags(connection, messages, flags, modificationSequence, null, null));
	}

	/**
	 * Begins append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param fileName The file name.
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection,
			String fileName)
	{
		return beginAppendMessage(connection, null, fileName, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection,
			String folderName, String fileName)
	{
		return beginAppendMessage(connection, folderName, fileName, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, 
			String fileName, AsyncCallback callback)
	{
		return beginAppendMessage(connection, folderName, fileName, callback, null);
	}
	
	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, 
			String fileName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentException("Parameter '{0}' is not specified",
					StringDecoder.decode(new byte[] {}));
		}

		com.aspose.email.system.collections.generic.List<String> files = new com.aspose.email.system.collections.generic.List<String>(); 
		files.add(fileName);

		return (connection == null ? new AppendOperation(this, folderName, files, true) 
								: new AppendOperation(connection, folderName, files, true)).beginExecute(callback, state); 
	}

	/**
	 * Begins append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param message The MailMessage instance.
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection,
			MailMessage message)
	{
		return beginAppendMessage(connection, null, message, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection,
			String folderName, MailMessage message)
	{
		return beginAppendMessage(connection, folderName, message, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, 
			MailMessage message, AsyncCallback callback)
	{
		return beginAppendMessage(connection, folderName, message, callback, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, 
			MailMessage message, AsyncCallback callback, Object state)
	{
		if (message == null)
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
					StringDecoder.decode(new byte[] {}));
		}

		com.aspose.email.system.collections.generic.List<MailMessage> messages = new com.aspose.email.system.collections.generic.List<MailMessage>(); 
		messages.add(message);

		return (connection == null ? new AppendOperation(this, folderName, messages, 1) 
								: new AppendOperation(connection, folderName, messages, 1)).beginExecute(callback, state); 
	}

	/**
	 * Begins append the MailMessage to the IMAP folder.
	 * 
	 * @param fileName The file name.
	 */
	public final IAsyncResult beginAppendMessage(String fileName)
	{
		return beginAppendMessage(null, null, fileName, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 */
	public final IAsyncResult beginAppendMessage(String folderName,
			String fileName)
	{
		return beginAppendMessage(null, folderName, fileName, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessage(String folderName, String fileName, 
			AsyncCallback callback)
	{
		return beginAppendMessage(null, folderName, fileName, callback, null);
	}
	
	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessage(String folderName, String fileName, 
			AsyncCallback callback, Object state)
	{
		return beginAppendMessage(null, folderName, fileName, callback, state);
	}

	/**
	 * Begins append the MailMessage to the IMAP folder.
	 * 
	 * @param message The MailMessage instance.
	 */
	public final IAsyncResult beginAppendMessage(MailMessage message)
	{
		return beginAppendMessage(null, null, message, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 */
	public final IAsyncResult beginAppendMessage(String folderName,
			MailMessage message)
	{
		return beginAppendMessage(null, folderName, message, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message, 
			AsyncCallback callback)
	{
		return beginAppendMessage(null, folderName, message, callback, null);
	}
	
	/**
	 * Begins the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message, 
			AsyncCallback callback, Object state)
	{
		return beginAppendMessage(null, folderName, message, callback, state);
	}

	/**
	 * Ends the operation to append the MailMessage to the IMAP folder.
	 * 
	 * @param asyncResult The async result to use.
	 */
	public final String endAppendMessage(IAsyncResult asyncResult)
	{
		AppendMessagesResult result = (AppendMessagesResult)this.endAsyncOperation(asyncResult);
		
		AppendMessagesFromMessageObjectResult messageObjResult = ObjectConverter.<AppendMessagesFromMessageObjectResult>tryCast(
				result, AppendMessagesFromMessageObjectResult.class);
		if (messageObjResult != null)
		{
			Iterator iterator = messageObjResult.getSucceeded().values().iterator();
			if (iterator.hasNext())
			{
				return (String)iterator.next();
			}
		}

		AppendMessagesFromFileResult fileResult = ObjectConverter.<AppendMessagesFromFileResult>tryCast(
				result, AppendMessagesFromFileResult.class);
		if (fileResult != null)
		{
			Iterator iterator = fileResult.getSucceeded().values().iterator();
			if (iterator.hasNext())
			{
				return (String)iterator.next();
			}
		}

		throw new ImapException("Unexpected value is discovered");
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param message The MailMessage instance.
	 */
	public final String appendMessage(IConnection connection,
			MailMessage message)
	{
		return this.endAppendMessage(beginAppendMessage(connection, message));
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 */
	public final String appendMessage(IConnection connection,
			String folderName, MailMessage message)
	{
		return this.endAppendMessage(beginAppendMessage(connection, folderName, message, null, null));
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param fileName The file name.
	 */
	public final String appendMessage(IConnection connection, String fileName)
	{
		return this.endAppendMessage(beginAppendMessage(connection, fileName));
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 */
	public final String appendMessage(IConnection connection,
			String folderName, String fileName)
	{
		return this.endAppendMessage(beginAppendMessage(connection, folderName, fileName, null, null));
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param message The MailMessage instance.
	 */
	public final String appendMessage(MailMessage message)
	{
		return this.endAppendMessage(beginAppendMessage(message));
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param message The MailMessage instance.
	 */
	public final String appendMessage(String folderName, MailMessage message)
	{
		return this.endAppendMessage(beginAppendMessage(folderName, message, null, null));
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param fileName The file name.
	 */
	public final String appendMessage(String fileName)
	{
		return this.endAppendMessage(beginAppendMessage(fileName));
	}

	/**
	 * Appends the MailMessage to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param fileName The file name.
	 */
	public final String appendMessage(String folderName, String fileName)
	{
		return this.endAppendMessage(beginAppendMessage(folderName, fileName, null, null));
	}

	/**
	 * Begins append the MailMessage list to the IMAP folder. 
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 */
	public final IAsyncResult beginAppendMessagesByName(IConnection connection,
			Iterable<String> files)
	{
		return beginAppendMessagesByName(connection, null, files, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 */
	public final IAsyncResult beginAppendMessagesByName(IConnection connection,
			String folderName, Iterable<String> files)
	{
		return beginAppendMessagesByName(connection, folderName, files, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessagesByName(IConnection connection, 
			String folderName, Iterable<String> files, AsyncCallback callback)
	{
		return beginAppendMessagesByName(connection, folderName, files, callback, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessagesByName(IConnection connection, 
			String folderName, Iterable<String> files, AsyncCallback callback, Object state)
	{
		if (files == null)
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
					StringDecoder.decode(new byte[] {}));
		}
		
		return (connection == null ? new AppendOperation(this, folderName, files, true) 
			: new AppendOperation(connection, folderName, files, true)).beginExecute(callback, state); 
	}
	
	/**
	 * Begins append the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param messages The Collection of MailMessage.
	 */
	public final IAsyncResult beginAppendMessages(IConnection connection,
			Iterable<MailMessage> messages)
	{
		return beginAppendMessages(connection, null, messages, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param messages The Collection of MailMessage.
	 */
	public final IAsyncResult beginAppendMessages(IConnection connection,
			String folderName, Iterable<MailMessage> messages)
	{
		return beginAppendMessages(connection, folderName, messages, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param messages The Collection of MailMessage.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessages(IConnection connection,
			String folderName, Iterable<MailMessage> messages, AsyncCallback callback)
	{
		return beginAppendMessages(connection, folderName, messages, callback, null);
	}
	
	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Store directory of a message.
	 * @param messages The Collection of MailMessage.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessages(IConnection connection,
			String folderName, Iterable<MailMessage> messages, AsyncCallback callback, Object state)
	{
		if (messages == null)
		{
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
					StringDecoder.decode(new byte[] {}));
		}
		
		return (connection == null ? new AppendOperation(this, folderName, messages, 1) 
			: new AppendOperation(connection, folderName, messages, 1)).beginExecute(callback, state); 
	}

	/**
	 * Begins append the MailMessage list to the IMAP folder.
	 * 
	 * @param files The list of files.
	 */
	public final IAsyncResult beginAppendMessagesByName(Iterable<String> files)
	{
		return beginAppendMessagesByName(null, null, files, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param files The list of files.
	 */
	public final IAsyncResult beginAppendMessagesByName(String folderName,
			Iterable<String> files)
	{
		return beginAppendMessagesByName(null, folderName, files, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param files The list of files.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessagesByName(String folderName, Iterable<String> files, 
			AsyncCallback callback)
	{
		return beginAppendMessagesByName(null, folderName, files, callback, null);
	}
	
	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param files The list of files.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessagesByName(String folderName, Iterable<String> files, 
			AsyncCallback callback, Object state)
	{
		return beginAppendMessagesByName(null, folderName, files, callback, state);
	}

	/**
	 * Begins append the MailMessage list to the IMAP folder.
	 * 
	 * @param messages The Collection of MailMessage.
	 */
	public final IAsyncResult beginAppendMessages(Iterable<MailMessage> messages)
	{
		return beginAppendMessages(null, null, messages, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param messages The Collection of MailMessage.
	 */
	public final IAsyncResult beginAppendMessages(String folderName,
			Iterable<MailMessage> messages)
	{
		return beginAppendMessages(null, folderName, messages, null, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param messages The Collection of MailMessage.
	 * @param callback the callback
	 */
	public final IAsyncResult beginAppendMessages(String folderName, Iterable<MailMessage> messages, 
			AsyncCallback callback)
	{
		return beginAppendMessages(null, folderName, messages, callback, null);
	}

	/**
	 * Begins the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param folderName Store directory of a message.
	 * @param messages The Collection of MailMessage.
	 * @param callback the callback
	 * @param state The state
	 */
	public final IAsyncResult beginAppendMessages(String folderName, Iterable<MailMessage> messages, 
			AsyncCallback callback, Object state)
	{
		return beginAppendMessages(null, folderName, messages, callback, state);
	}
	
	/**
	 * Ends the operation to append the MailMessage list to the IMAP folder.
	 * 
	 * @param asyncResult The async result to use.
	 */
	public final AppendMessagesResult endAppendMessages(IAsyncResult asyncResult)
	{
		return (AppendMessagesResult)this.endAsyncOperation(asyncResult);
	}

	/**
	 * Appends the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param messages The Collection of MailMessage.
	 */
	public final AppendMessagesResult appendMessages(IConnection connection,
			Iterable<MailMessage> messages)
	{
		return endAppendMessages(this.beginAppendMessages(connection, messages));
	}

	/**
	 * Appends the MailMessage list to the IMAP folder.
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 * @param folderName Storing path.
	 * @param messages The Collection of MailMessage.
	 */
	public final AppendMessagesResult appendMessages(IConnection connection,
			String folderName, Iterable<MailMessage> messages)
	{
		return endAppendMessages(this.beginAppendMessages(connection, folderName, messages, null, null));
	}

	/**
	 * Appends the MailMessage list to the IMAP folder.
	 * 
	 * @param messages The Collection of MailMessage.
	 */
	public final AppendMessagesResult appendMessages(
			Iterable<MailMessage> messages)
	{
		return endAppendMessages(this.beginAppendMessages(messages));
	}

	/**
	 * Appends the MailMessage list to the IMAP folder.
	 * 
	 * @param messages The Collection of MailMessage.
	 */
	public final AppendMessagesResult appendMessages(String folderName,
			Iterable<MailMessage> messages)
	{
		return endAppendMessages(this.beginAppendMessages(folderName, messages, null, null));
	}
	
	/**
	 * Starts the backup operation. Stores all the specified folders on specified Personal Storage File. 
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 */
	public final IAsyncResult beginBackup(IConnection connection
			, ImapFolderInfoCollection folders, String personalStorageFileName
			, BackupSettings backupSettings)
	{
		return this.beginBackup(connection, folders, personalStorageFileName, backupSettings, null, null);
	}
	
	/**
	 * Starts the backup operation. Stores all the specified folders on specified Personal Storage File. 
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 */
	public final IAsyncResult beginBackup(IConnection connection
			, ImapFolderInfoCollection folders, String personalStorageFileName
			, BackupSettings backupSettings, AsyncCallback callback)
	{
		return this.beginBackup(connection, folders, personalStorageFileName, backupSettings, callback, null);
	}
	
	/**
	 * Starts the backup operation. Stores all the specified folders on specified Personal Storage File. 
	 *
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 */
	public final IAsyncResult beginBackup(IConnection connection
			, ImapFolderInfoCollection folders, String personalStorageFileName
			, BackupSettings backupSettings, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(personalStorageFileName))
		{
            throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}	
		
		return (connection == null ? new BackupOperation(this, folders, PersonalStorage.create(personalStorageFileName, 0), true, backupSettings) 
				: new BackupOperation(connection, folders, PersonalStorage.create(personalStorageFileName, 0), true, backupSettings)).beginExecute(callback, state);
	}
	
	/**
	 * Starts the backup operation. Stores all the specified folders on specified Personal Storage Stream. 
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 */
	public final IAsyncResult beginBackup(final IConnection connection
			, final ImapFolderInfoCollection folders, java.io.OutputStream personalStorageStream
			, final BackupSettings backupSettings)
	{
		// The anonymous action stores its result here, since it cannot assign a local directly
		final IAsyncResult[] result = new IAsyncResult[1];

		ActionRunner.run(new StreamAction(personalStorageStream) {
			@Override
			public void execute(Stream target) {
				result[0] = startBackupToStream(connection, folders, target, backupSettings);
			}
		});
		
		return result[0];
	}

	IAsyncResult startBackupToStream(IConnection connection, ImapFolderInfoCollection folders, Stream personalStorageStream, BackupSettings backupSettings)
	{	
		return this.startBackupToStream(connection, folders, personalStorageStream, backupSettings, null, null);
	}
	
	/**
	 * Starts the backup operation. Stores all the specified folders on specified Personal Storage Stream. 
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 */
	public final IAsyncResult beginBackup(final IConnection connection
			, final ImapFolderInfoCollection folders, java.io.OutputStream personalStorageStream
			, final BackupSettings backupSettings, final AsyncCallback callback)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		ActionRunner.run(new StreamAction(personalStorageStream) {
			@Override
			public void execute(Stream target) {
				result[0] = startBackupToStream(connection, folders, target, backupSettings, callback);
			}
		});
		
		return result[0];
	}

	IAsyncResult startBackupToStream(IConnection connection, ImapFolderInfoCollection folders, Stream personalStorageStream, BackupSettings backupSettings, AsyncCallback callback)
	{	
		return this.startBackupToStream(connection, folders, personalStorageStream, backupSettings, callback, null);
	}
	
	/**
	 * Starts the backup operation. Stores all the specified folders on specified Personal Storage Stream. 
	 * 
	 * @param connection IConnection instance to be used for this operation. Passing null means using default connection.
	 */
	public final IAsyncResult beginBackup(final IConnection connection
			, final ImapFolderInfoCollection folders, java.io.OutputStream personalStorageStream
			, final BackupSettings backupSettings, final AsyncCallback callback, final Object state)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		ActionRunner.run(new StreamAction(personalStorageStream) {
			@Override
			public void execute(Stream target) {
				result[0] = startBackupToStream(connection, folders, target, backupSettings, callback, state);
			}
		});
		
		return result[0];
	}

	IAsyncResult startBackupToStream(IConnection connection, ImapFolderInfoCollection folders, Stream personalStorageStream, BackupSettings backupSettings, AsyncCallback callback, Object state)
	{	
		if (folders == null)
		{
	        throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (personalStorageStream == null)
		{
	        throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		
		if (!personalStorageStream.canWrite())
		{
	        throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		
		PersonalStorage pst = PersonalStorage.create(personalStorageStream, 0, true);
		
		return (connection == null ? new BackupOperation(this, folders, pst, true, backupSettings) 
				: new BackupOperation(connection, folders, pst, true, backupSettings)).beginExecute(callback, state);
	}
	
	/**
	 * Starts the backup operation. Stores all the specified folders on specified Personal Storage File. 
	 */
	public final IAsyncResult beginBackup(
			ImapFolderInfoCollection folders, String personalStorageFileName
			, BackupSettings backupSettings)
	{
		return this.beginBackup(folders, personalStorageFileName, backupSettings, null, null);
	}
	
}
