package com.aspose.email;

import com.aspose.email.internal.io.FileOpener;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamWriter;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 Represents an IMAP client. The class provides a set of methods to retrieve/save messages, folders and PST files from/to IMAP server. 
 */
public final class ImapClient extends EmailClient
{
	// - Restore begin/end methods -
    /** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param connection IMAP connection.
	 @param inputStream instance of InputStream containing the PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. The IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.
	 @return IAsyncResult The operation state.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(final IConnection connection,
		final InputStream inputStream,
		final ImapFolderInfoCollection folderList,
		int options, AsyncCallback callback, Object state) {
		return this.restoreStreamOnConnection(connection, Stream.fromJava(inputStream), folderList,
			options, callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param connection IMAP connection.
	 @param inputStream stream containing the PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. The IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.
	 @return IAsyncResult The operation state.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	IAsyncResult restoreStreamOnConnection(final IConnection connection,
		Stream inputStream, ImapFolderInfoCollection folderList, int options,
		AsyncCallback callback, Object state)
	{
		if (inputStream == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (!inputStream.canRead())
		{
			throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
		}

		PersonalStorage pst = PersonalStorage.openStream(inputStream, false);
		ImapRestoreSettings settings = ImapRestoreSettings.to_RestoreSettings(options);
		settings.setFolders(folderList);

		ImapRestoreCommand command = (connection == null) ? new ImapRestoreCommand(this, pst, true, settings) : 
			new ImapRestoreCommand(connection, pst, true, settings);
		return command.start(callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param connection IMAP connection.
	 @param pst instance of PersonalStorage class representing a PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst,
		ImapFolderInfoCollection folderList, int options){
		
    	return this.beginRestore(connection, pst, folderList, options, null, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param connection IMAP connection.
	 @param pst instance of PersonalStorage class representing a PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst,
		ImapFolderInfoCollection folderList, int options, com.aspose.email.system.AsyncCallback callback) {
		
    	return this.beginRestore(connection, pst, folderList, options, callback, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param connection IMAP connection.
	 @param pst instance of PersonalStorage class representing a PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback, Object state){

		if (pst == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (folderList == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		ImapRestoreSettings settings = ImapRestoreSettings.to_RestoreSettings(options);
		settings.setFolders(folderList);

		ImapRestoreCommand command = (connection == null) ? new ImapRestoreCommand(this, pst, false, settings) : 
			new ImapRestoreCommand(connection, pst, false, settings);
		return command.start(callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param fileName the name of PST file stored on disk.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(String fileName, int options)
	{
		return this.beginRestore((IConnection)null, fileName, (ImapFolderInfoCollection)null, options, null, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param fileName the name of PST file stored on disk.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(String fileName, int options,
		com.aspose.email.system.AsyncCallback callback)
	{
		return this.beginRestore((IConnection)null, fileName, (ImapFolderInfoCollection)null, options, callback, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param fileName the name of PST file stored on disk.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(String fileName, int options,
		com.aspose.email.system.AsyncCallback callback, Object state)
	{
		return this.beginRestore((IConnection)null, fileName, (ImapFolderInfoCollection)null, options, callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param inputStream instance of InputStream containing the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(InputStream inputStream, int options)
	{
		return this.restoreFromStream(Stream.fromJava(inputStream), options);
	}

	@Deprecated
	IAsyncResult restoreFromStream(Stream inputStream, int options)
	{
		return this.restoreStreamOnConnection((IConnection)null, inputStream,
			(ImapFolderInfoCollection)null, options, null, null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream inputStream, int options,
		com.aspose.email.system.AsyncCallback callback)
	{
		return this.restoreFromStreamWithCallback(Stream.fromJava(inputStream), options, callback);
	}

	@Deprecated
	IAsyncResult restoreFromStreamWithCallback(Stream inputStream, int options,
		com.aspose.email.system.AsyncCallback callback)
	{
		return this.restoreStreamOnConnection((IConnection)null, inputStream,
			(ImapFolderInfoCollection)null, options, callback, null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream inputStream, int options,
		com.aspose.email.system.AsyncCallback callback, Object state)
	{
		return this.restoreFromStreamWithState(Stream.fromJava(inputStream), options, callback, state);
	}

	@Deprecated
	IAsyncResult restoreFromStreamWithState(Stream inputStream, int options,
		com.aspose.email.system.AsyncCallback callback, Object state)
	{
		return this.restoreStreamOnConnection((IConnection)null, inputStream,
			(ImapFolderInfoCollection)null, options, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst,
		int options){
		
    	return this.beginRestore((IConnection)null, pst, (ImapFolderInfoCollection)null, options, null, null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst,
		int options, com.aspose.email.system.AsyncCallback callback){
		
    	return this.beginRestore((IConnection)null, pst, (ImapFolderInfoCollection)null, options, callback, null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst,
		int options, com.aspose.email.system.AsyncCallback callback, Object state){
		
    	return this.beginRestore((IConnection)null, pst, (ImapFolderInfoCollection)null, options, callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param fileName the name of PST file stored on disk.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(String fileName,
		ImapFolderInfoCollection folderList, int options)
	{
		return this.beginRestore((IConnection)null, fileName, folderList, options, null, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param fileName the name of PST file stored on disk.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(String fileName,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback)
	{
		return this.beginRestore((IConnection)null, fileName, folderList, options, callback, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param fileName the name of PST file stored on disk.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(String fileName,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback, Object state)
	{
		return this.beginRestore((IConnection)null, fileName, folderList, options, callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param inputStream instance of InputStream containing the PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. The IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(InputStream inputStream,
		ImapFolderInfoCollection folderList, int options)
	{
		return this.restoreFromStreamWithFolders(Stream.fromJava(inputStream), folderList, options);
	}

	@Deprecated
	IAsyncResult restoreFromStreamWithFolders(Stream inputStream,
		ImapFolderInfoCollection folderList, int options)
	{
		return this.restoreStreamOnConnection((IConnection)null, inputStream, folderList, options, null, null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream inputStream,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback)
	{
		return this.restoreFromStreamWithFoldersCallback(Stream.fromJava(inputStream), folderList, options, callback);
	}

	@Deprecated
	IAsyncResult restoreFromStreamWithFoldersCallback(Stream inputStream,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback)
	{
		return this.restoreStreamOnConnection((IConnection)null, inputStream, folderList, options, callback, null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(InputStream inputStream,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback, Object state)
	{
		return this.restoreFromStreamWithFoldersState(Stream.fromJava(inputStream), folderList, options, callback, state);
	}

	@Deprecated
	IAsyncResult restoreFromStreamWithFoldersState(Stream inputStream,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback, Object state)
	{
		return this.restoreStreamOnConnection((IConnection)null, inputStream, folderList, options, callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param pst instance of PersonalStorage class representing a PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst,
		ImapFolderInfoCollection folderList, int options){
		
    	return this.beginRestore((IConnection)null, pst, folderList, options, null, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param pst instance of PersonalStorage class representing a PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback){
		
    	return this.beginRestore((IConnection)null, pst, folderList, options, callback, null);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param pst instance of PersonalStorage class representing a PST file.
	 @param folderList object whose properties contain IMAP folders to restore emails. IMAP folders have the same structure as they are stored in the PST file.
	 @param options IMAP options that are used to store PST to IMAP. Combination of {@link com.aspose.email.ImapRestoreOption}.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	@Deprecated
	public final IAsyncResult beginRestore(PersonalStorage pst,
		ImapFolderInfoCollection folderList, int options,
		com.aspose.email.system.AsyncCallback callback, Object state){
		
    	return this.beginRestore((IConnection)null, pst, folderList, options, callback, state);
	}

	/** 
	 Starts an asynchronous operation of restoring messages from a PST file (a personal store file) to the specified IMAP server folders.
	 
	 @param pst instance of PersonalStorage class representing a PST file.
	 @param options IMAP restore settings that are used to store PST to IMAP.

	 See also:
	 * com.aspose.email.ImapClient.endRestore
	 */
	public final IAsyncResult beginRestore(PersonalStorage pst,
		ImapRestoreSettingsAsync options) {
		
		if (pst == null) {
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		ImapRestoreSettingsAsync settings = options;
		if (settings == null) {
			settings = new ImapRestoreSettingsAsync();
		}

		ImapRestoreCommand command = (settings.getConnection() == null) ? new ImapRestoreCommand(this, pst, false, settings) : 
			new ImapRestoreCommand(settings.getConnection(), pst, false, settings);
		return command.start(settings.getCallback(), settings.getState());
	}
	
	/**
	Ends the asynchronous operation started with beginRestore.
	
	Parameters:
	asyncResult The output of the beginRestore.
	*/
	public final void endRestore(IAsyncResult asyncResult) {
		this.endAsyncOperation(asyncResult);
	}
	
	/**
     Restore PST file messages to the specified IMAP server folders. 
     
     @param pst instance of PersonalStorage class representing a PST file.
     @param options IMAP restore settings that are used to store PST to IMAP.
     */
    public final void restore(PersonalStorage pst, ImapRestoreSettings options) {
        this.endRestore(this.beginRestore(pst, new ImapRestoreSettingsAsync(options)));
    }
    
	// - End restore region -

	// - Save message begin/end methods -
	/** 
	 Starts an asynchronous operation of saving message to stream by its unique identifier (UID).
	 
	 @param connection IMAP connection.
	 @param uniqueId message UID.
	 @param resultStream Output stream where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(
			final IConnection connection,
			final String uniqueId, OutputStream resultStream) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageOnConnection(connection, uniqueId, stream);
			}
		});
		return result[0];
	}

	/** 
	 Starts an asynchronous operation of saving message to stream by its unique identifier (UID).
	 
	 @param connection IMAP connection.
	 @param uniqueId message UID.
	 @param resultStream Output stream where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	IAsyncResult saveMessageOnConnection(final IConnection connection,
		String uniqueId, Stream resultStream)
	{
		return saveMessageOnConnectionWithState(connection, uniqueId, resultStream, null, null);
	}
	
	
	public final IAsyncResult beginSaveMessage(
		final IConnection connection,
		final String uniqueId, OutputStream resultStream,
		final AsyncCallback callback) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageOnConnectionWithCallback(connection, uniqueId, stream, callback);
			}
		});
		return result[0];
	}

	
	IAsyncResult saveMessageOnConnectionWithCallback(IConnection connection,
			String uniqueId, Stream resultStream,
			AsyncCallback callback)
		{
			return saveMessageOnConnectionWithState(connection, uniqueId, resultStream, callback, null);
		}
		
		
	public final IAsyncResult beginSaveMessage(
		final IConnection connection,
		final String uniqueId, OutputStream resultStream,
		final AsyncCallback callback, final Object state) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageOnConnectionWithState(connection, uniqueId, stream, callback, state);
			}
		});
		return result[0];
	}

		
	IAsyncResult saveMessageOnConnectionWithState(IConnection connection,
			String uniqueId, Stream resultStream,
			AsyncCallback callback, Object state)
		{
			if (resultStream == null)
			{
				throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
			}

			if (StringHelper.isNullOrEmpty(uniqueId))
			{
				throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
			}

			ImapFetchStreamCommand command = (connection == null) ? new ImapFetchStreamCommand(this, resultStream, false, uniqueId) : 
				new ImapFetchStreamCommand(connection, resultStream, false, uniqueId);
			return command.start(callback, state);
		}
		
		
	public final IAsyncResult beginSaveMessage(final IConnection connection,
		final int sequenceNumber, OutputStream resultStream) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageBySequenceOnConnection(connection, sequenceNumber, stream);
			}
		});
		return result[0];
	}

	
	IAsyncResult saveMessageBySequenceOnConnection(
		final IConnection connection,
		int sequenceNumber, Stream resultStream)
	{
		return saveMessageBySequenceWithState(connection, sequenceNumber, resultStream, null, null);
	}
	

	public final IAsyncResult beginSaveMessage(
		final IConnection connection,
		final int sequenceNumber,
		OutputStream resultStream, final AsyncCallback callback) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageBySequenceWithCallback(connection, sequenceNumber, stream, callback);
			}
		});
		return result[0];
	}

	
	IAsyncResult saveMessageBySequenceWithCallback(
		final IConnection connection,
		int sequenceNumber, Stream resultStream,
		AsyncCallback callback)
	{
		return saveMessageBySequenceWithState(connection, sequenceNumber, resultStream, callback, null);
	}
	

	public final IAsyncResult beginSaveMessage(
		final IConnection connection,
		final int sequenceNumber,
		OutputStream resultStream, final AsyncCallback callback,
		final Object state) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageBySequenceWithState(connection, sequenceNumber, stream, callback, state);
			}
		});
		return result[0];
	}

	
	IAsyncResult saveMessageBySequenceWithState(
		final IConnection connection,
		int sequenceNumber, Stream resultStream,
		AsyncCallback callback, Object state)
	{
		if (resultStream == null)
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (sequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}

		ImapFetchStreamCommand command = (connection == null) ? new ImapFetchStreamCommand(this, resultStream, false, sequenceNumber) : 
			new ImapFetchStreamCommand(connection, resultStream, false, sequenceNumber);
		return command.start(callback, state);
	}
	
	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its unique identifier (UID).
	 
	 @param connection IMAP connection.
	 @param uniqueId message UID.
	 @param fileName Name of the file where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(IConnection connection,
		String uniqueId, String fileName)
	{
		return beginSaveMessage(connection, uniqueId, fileName, null, null);
	}

	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its unique identifier (UID).
	 
	 @param connection IMAP connection.
	 @param uniqueId message UID.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(IConnection connection,
		String uniqueId, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage(connection, uniqueId, fileName, callback, null);
	}

	
	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its unique identifier (UID).
	 
	 @param connection IMAP connection.
	 @param uniqueId message UID.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(IConnection connection,
		String uniqueId, String fileName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (StringHelper.isNullOrEmpty(uniqueId))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		FileStream resultStream = FileOpener.open(fileName);
		ImapFetchStreamCommand command = (connection == null) ? new ImapFetchStreamCommand(this, resultStream, true, uniqueId) : 
			new ImapFetchStreamCommand(connection, resultStream, true, uniqueId);
		return command.start(callback, state);
	}


	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its message sequence number.
	 
	 @param connection IMAP connection.
	 @param sequenceNumber message sequence number.
	 @param fileName Name of the file where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(IConnection connection,
		int sequenceNumber, String fileName)
	{
		return this.beginSaveMessage(connection, sequenceNumber, fileName, null, null);
	}

	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its message sequence number.
	 
	 @param connection IMAP connection.
	 @param sequenceNumber message sequence number.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(IConnection connection,
		int sequenceNumber, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage(connection, sequenceNumber, fileName, callback, null);
	}

	
	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its message sequence number.
	 
	 @param connection IMAP connection.
	 @param sequenceNumber message sequence number.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(IConnection connection,
		int sequenceNumber, String fileName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (sequenceNumber < 0)
		{
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}));
		}

		FileStream resultStream = FileOpener.open(fileName);
		ImapFetchStreamCommand command = (connection == null) ? new ImapFetchStreamCommand(this, resultStream, true, sequenceNumber) : 
			new ImapFetchStreamCommand(connection, resultStream, true, sequenceNumber);
		return command.start(callback, state);
	}

	/** 
	 Starts an asynchronous operation of saving message to stream by its unique identifier (UID) using default IMAP connection.
	 
	 @param uniqueId message UID.
	 @param resultStream Output stream where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(final String uniqueId,
		OutputStream resultStream) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageToStream(uniqueId, stream);
			}
		});
		return result[0];
	}

	/** 
	 Starts an asynchronous operation of saving message to stream by its unique identifier (UID) using default IMAP connection.
	 
	 @param uniqueId message UID.
	 @param resultStream Output stream where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	IAsyncResult saveMessageToStream(String uniqueId, Stream resultStream)
	{
		return saveMessageOnConnectionWithState((IConnection)null, uniqueId, resultStream, null, null);
	}
	
	
	public final IAsyncResult beginSaveMessage(final String uniqueId,
		OutputStream resultStream, final AsyncCallback callback) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageToStreamWithCallback(uniqueId, stream, callback);
			}
		});
		return result[0];
	}
	
	
	IAsyncResult saveMessageToStreamWithCallback(String uniqueId,
		Stream resultStream, AsyncCallback callback)
	{
		return saveMessageOnConnectionWithState((IConnection)null, uniqueId, resultStream, callback, null);
	}
	
	
	public final IAsyncResult beginSaveMessage(final String uniqueId,
		OutputStream resultStream, final AsyncCallback callback,
		final Object state) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageToStreamWithState(uniqueId, stream, callback, state);
			}
		});
		return result[0];
	}

	
	IAsyncResult saveMessageToStreamWithState(String uniqueId,
		Stream resultStream, AsyncCallback callback, Object state)
	{
		return saveMessageOnConnectionWithState((IConnection)null, uniqueId, resultStream, callback, state);
	}

	/** 
	 Starts an asynchronous operation of saving message to stream by its message sequence number using default IMAP connection.
	 
	 @param sequenceNumber message sequence number.
	 @param resultStream Output stream where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(final int sequenceNumber,
		OutputStream resultStream) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageBySequenceToStream(sequenceNumber, stream);
			}
		});
		return result[0];
	}

	/** 
	 Starts an asynchronous operation of saving message to stream by its message sequence number using default IMAP connection.
	 
	 @param sequenceNumber message sequence number.
	 @param resultStream Output stream where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	IAsyncResult saveMessageBySequenceToStream(int sequenceNumber,
		Stream resultStream)
	{
		return saveMessageBySequenceWithState((IConnection)null, sequenceNumber, resultStream, null, null);
	}
	
	
	public final IAsyncResult beginSaveMessage(final int sequenceNumber,
		OutputStream resultStream, final AsyncCallback callback) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageBySequenceToStreamWithCallback(sequenceNumber, stream, callback);
			}
		});
		return result[0];
	}

	
	IAsyncResult saveMessageBySequenceToStreamWithCallback(int sequenceNumber,
		Stream resultStream, AsyncCallback callback)
	{
		return saveMessageBySequenceWithState((IConnection)null, sequenceNumber, resultStream, callback, null);
	}
	

	public final IAsyncResult beginSaveMessage(final int sequenceNumber,
		OutputStream resultStream, final AsyncCallback callback,
		final Object state) {
		
		final IAsyncResult[] result = new IAsyncResult[1];
		StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				result[0] = ImapClient.this.saveMessageBySequenceToStreamWithState(sequenceNumber, stream, callback, state);
			}
		});
		return result[0];
	}

	
	IAsyncResult saveMessageBySequenceToStreamWithState(int sequenceNumber,
		Stream resultStream, AsyncCallback callback, Object state)
	{
		return saveMessageBySequenceWithState((IConnection)null, sequenceNumber, resultStream, callback, state);
	}

	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its unique identifier (UID) using default IMAP connection.
	 
	 @param uniqueId message UID.
	 @param fileName Name of the file where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(String uniqueId, String fileName)
	{
		return beginSaveMessage((IConnection)null, uniqueId, fileName, null, null);
	}

	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its unique identifier (UID) using default IMAP connection.
	 
	 @param uniqueId message UID.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(String uniqueId, String fileName,
		AsyncCallback callback)
	{
		return beginSaveMessage((IConnection)null, uniqueId, fileName, callback, null);
	}

	
	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its unique identifier (UID) using default IMAP connection.
	 
	 @param uniqueId message UID.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(String uniqueId, String fileName,
		AsyncCallback callback, Object state)
	{
		return beginSaveMessage((IConnection)null, uniqueId, fileName, callback, state);
	}


	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its message sequence number using default IMAP connection.
	 
	 @param sequenceNumber message sequence number.
	 @param fileName Name of the file where the message should be saved to.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName)
	{
		return this.beginSaveMessage((IConnection)null, sequenceNumber, fileName, null, null);
	}

	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its message sequence number using default IMAP connection.
	 
	 @param sequenceNumber message sequence number.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName,
		AsyncCallback callback)
	{
		return beginSaveMessage((IConnection)null, sequenceNumber, fileName, callback, null);
	}

	
	/** 
	 Starts an asynchronous operation of saving message to the specified fileName by its message sequence number using default IMAP connection.
	 
	 @param sequenceNumber message sequence number.
	 @param fileName Name of the file where the message should be saved to.
	 @param callback The delegate that points to the method to be called when the asynchronous write operation is complete.
	 @param state User-provided object that distinguishes this particular asynchronous write request from other requests.

	 See also:
	 * com.aspose.email.ImapClient.endSaveMessage
	 */
	public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName,
		AsyncCallback callback, Object state)
	{
		return beginSaveMessage((IConnection)null, sequenceNumber, fileName, callback, state);
	}
	
	// - Save message begin/end region -

	public final void endSaveMessage(IAsyncResult asyncResult) {
		this.endAsyncOperation(asyncResult);
	}
	
	/**
     Save message to the specified stream by message sequence number. 
     
     @param connection IMAP connection.
     @param sequenceNumber message sequence number.
     @param resultStream Output stream where the message should be saved to.
     */
    public final void saveMessage(
			final IConnection connection,
			final int sequenceNumber, OutputStream resultStream) {
    	
    	StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				ImapClient.this.writeMessageBySequence(connection, sequenceNumber, stream);
			}
		});		
    }
    

	void writeMessageBySequence(IConnection connection, int sequenceNumber,
			Stream resultStream) {
		endSaveMessage(saveMessageBySequenceWithState(connection, sequenceNumber, resultStream, null, null));
		
	}
	

    /**
     Save message to the specified stream by unique identifier (UID).
     
     @param connection IMAP connection.
     @param uniqueId message UID.
     @param resultStream Output stream where the message should be saved to.
     */
    public final void saveMessage(
			final IConnection connection,
			final String uniqueId, OutputStream resultStream) {
    	StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				ImapClient.this.writeMessageByUniqueId(connection, uniqueId, stream);
			}
		});
    }
    

    void writeMessageByUniqueId(IConnection connection, String uniqueId,
			Stream resultStream) {
		endSaveMessage(saveMessageOnConnectionWithState(connection, uniqueId, resultStream, null, null));
		
	}

	/**
     Save message to the specified file by unique identifier (UID).
     
     @param connection IMAP connection.
     @param uniqueId message UID.
     @param fileName Name of the file where the message should be saved to.
     */
    public final void saveMessage(IConnection connection, String uniqueId, String fileName) {
    	endSaveMessage(this.beginSaveMessage(connection, uniqueId, fileName, null, null));
    }
    
    /**
     Save message to the specified file by message sequence number.
     
     @param connection IMAP connection.
     @param sequenceNumber message sequence number.
     @param fileName Name of the file where the message should be saved to.
     */
    public final void saveMessage(IConnection connection, int sequenceNumber, String fileName) {
    	endSaveMessage(this.beginSaveMessage(connection, sequenceNumber, fileName, null, null));
    }
    
    
    /**
     Save message to the specified stream by message sequence number using default IMAP connection.
      
     @param sequenceNumber message sequence number.
     @param resultStream Output stream where the message should be saved to.
     */
    public final void saveMessage(final int sequenceNumber, OutputStream resultStream) {
    	
    	StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				ImapClient.this.writeMessageBySequenceDefault(sequenceNumber, stream);
			}
		});
    }
    

	void writeMessageBySequenceDefault(int sequenceNumber, Stream resultStream) {
		writeMessageBySequence((IConnection)null, sequenceNumber, resultStream);
		
	}
    
	
	/**
     Save message to the specified stream by unique identifier (UID) using default IMAP connection.
     
     @param uniqueId message UID.
     @param resultStream Output stream where the message should be saved to.
     */
    public final void saveMessage(final String uniqueId, OutputStream resultStream) {
    	StreamWriter.run(new StreamAction(resultStream) {
			@Override
			public void writeTo(Stream stream) {
				ImapClient.this.writeMessageByUniqueIdDefault(uniqueId, stream);
			}
		});
    }
    

    void writeMessageByUniqueIdDefault(String uniqueId, Stream resultStream) {
		writeMessageByUniqueId((IConnection)null, uniqueId, resultStream);
		
	}

	/**
     Save message to the specified file by unique identifier (UID) using default IMAP connection.
     
     @param uniqueId message UID.
     @param fileName Name of the file where the message should be saved to.
     */
    public final void saveMessage(String uniqueId, String fileName) {
    	this.saveMessage((IConnection)null, uniqueId, fileName);
    }
    
	// - Save message begin/end region -
}
