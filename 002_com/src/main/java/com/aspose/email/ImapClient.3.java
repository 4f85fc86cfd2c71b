package com.aspose.email;

import com.aspose.email.internal.io.StreamAction;
import com.aspose.email.internal.io.StreamActionRunner;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// The IMAP client.
/// <para>Provides standard IMAP based operations.</para>
public final class ImapClient extends EmailClient {

	/// Begins the backup operation.
	/// 
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @param callback An optional asynchronous callback, to be called when the backup operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
			BackupSettings options, AsyncCallback callback) {
		return beginBackup(folders, fileName, options, callback, null);
	}

	/// Begins the backup operation.
	/// 
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @param callback An optional asynchronous callback, to be called when the backup operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous backup operation from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
			BackupSettings options, AsyncCallback callback, Object state) {
		return beginBackup(null, folders, fileName, options, callback, state);
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginBackup(final ImapFolderInfoCollection folders, OutputStream stream, final BackupSettings options) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = beginBackupToStream(folders, wrappedStream, options); } });
		return results[0];
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream stream, BackupSettings options) {
		return beginBackupToStream(folders, stream, options, null, null);
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the backup operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginBackup(final ImapFolderInfoCollection folders, OutputStream stream, final BackupSettings options, final AsyncCallback callback) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = beginBackupToStream(folders, wrappedStream, options, callback); } });
		return results[0];
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the backup operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream stream, BackupSettings options, AsyncCallback callback) {
		return beginBackupToStream(folders, stream, options, callback, null);
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the backup
	///                        operation is complete.
	/// @param state A user-provided object that distinguishes this particular
	///                         asynchronous backup operation from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginBackup(final ImapFolderInfoCollection folders, OutputStream stream, final BackupSettings options, final AsyncCallback callback, final Object state) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = beginBackupToStream(folders, wrappedStream, options, callback, state); } });
		return results[0];
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the backup
	///                        operation is complete.
	/// @param state A user-provided object that distinguishes this particular
	///                         asynchronous backup operation from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	IAsyncResult beginBackupToStream(ImapFolderInfoCollection folders, Stream stream, BackupSettings options, AsyncCallback callback, Object state) {
		return startBackupToStream(null, folders, stream, options, callback, state);
	}

	/// Ends the async operation.
	/// 
	/// @param asyncResult The pending asynchronous request.
	public final void endBackup(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/// Backup the pst file from the current account in IMAP server.
	/// 
	/// @param connection Connection.
	/// @param folders The folder collection which must be backed up.
	/// @param fileName Pst file name to be recovered.
	/// @param options The options to recover pst file.
	public final void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, BackupSettings options) {
		if (StringHelper.isNullOrEmpty(fileName))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		PersonalStorage storage = PersonalStorage.create(fileName, 0);
		BackupOperation backupOperation = (connection == null) ? new BackupOperation(this, folders, storage, true, options) : new BackupOperation(connection, folders, storage, true, options);
		backupOperation.execute();
	}

	/// Backup the pst file from the current account in IMAP server to a file stream.
	/// 
	/// @param connection Connection.
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	public final void backup(IConnection connection, final ImapFolderInfoCollection folders, OutputStream stream, final BackupSettings options) {
		StreamActionRunner.run(new StreamAction(stream) {@Override public void process(Stream wrappedStream){ backupToStream(connection, folders, wrappedStream, options); } });
	}

	void backupToStream(IConnection connection, ImapFolderInfoCollection folders, Stream stream, BackupSettings options) {
		if (folders == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		if (stream == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
		if (!stream.canWrite())
			throw new NotSupportedException(StringDecoder.decode(new byte[]{}));

		BackupOperation backupOperation =
						(connection == null) ?
								new BackupOperation(this, folders, PersonalStorage.createStorage(stream, 0, true), true, options) :
								new BackupOperation(connection, folders, PersonalStorage.createStorage(stream, 0, true), true, options);
		backupOperation.execute();
	}

	/// Backup the pst file from the current account in IMAP server.
	/// 
	/// @param folders The folder collection which must be backed up.
	/// @param fileName Pst file name to be recovered.
	/// @param options The options to recover pst file.
	public final void backup(ImapFolderInfoCollection folders, String fileName, BackupSettings options) {
		this.backup(null, folders, fileName, options);
	}

	/// Backup the pst file from the current account in IMAP server to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	public final void backup(final ImapFolderInfoCollection folders, OutputStream stream, final BackupSettings options) {
		StreamActionRunner.run(new StreamAction(stream) {@Override public void process(Stream wrappedStream){ backupToStream(folders, wrappedStream, options); } });
	}

	void backupToStream(ImapFolderInfoCollection folders, Stream stream, BackupSettings options) {
		backupToStream(null, folders, stream, options);
	}

	/// Begins the backup operation.
	/// 
	/// @param connection Connection.
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int options) {
		return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(options), null, null);
	}

	/// Begins the backup operation.
	/// 
	/// @param connection Connection.
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	backup operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int options, AsyncCallback callback) {
		return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(options), callback, null);
	}

	/// Begins the backup operation.
	/// 
	/// @param connection Connection.
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	backup operation is complete.
	/// @param state A user-provided object that distinguishes this particular
	/// 	asynchronous backup operation from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int options, AsyncCallback callback, Object state) {
		if (StringHelper.isNullOrEmpty(fileName))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		IAsyncResult thisAsyncResult =
						((connection == null) ?
								new BackupOperation(this, folders, PersonalStorage.create(fileName, 0), true, BackupSettings.to_BackupSettings(options)) :
								new BackupOperation(connection, folders, PersonalStorage.create(fileName, 0), true, BackupSettings.to_BackupSettings(options))).beginExecute(callback, state);
		return thisAsyncResult;
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param connection Connection.
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginBackup(IConnection connection, final ImapFolderInfoCollection folders, OutputStream stream, final int options) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = startBackupToStream(connection, folders, wrappedStream, BackupSettings.to_BackupSettings(options)); } });
		return results[0];
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param connection Connection.
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	backup operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(IConnection connection, final ImapFolderInfoCollection folders, OutputStream stream, final int options, final AsyncCallback callback) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = startBackupToStream(connection, folders, wrappedStream, BackupSettings.to_BackupSettings(options), callback); } });
		return results[0];
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param connection Connection.
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	backup operation is complete.
	/// @param state A user-provided object that distinguishes this particular
	/// 	asynchronous backup operation from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(IConnection connection, final ImapFolderInfoCollection folders, OutputStream stream, final int options, final AsyncCallback callback, final Object state) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = startBackupToStream(connection, folders, wrappedStream, BackupSettings.to_BackupSettings(options), callback, state); } });
		return results[0];
	}

	/// Begins the backup operation.
	/// 
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options) {
		return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(options), null, null);
	}

	/// Begins the backup operation.
	/// 
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	backup operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options, AsyncCallback callback) {
		return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(options), callback, null);
	}

	/// Begins the backup operation.
	/// 
	/// @param folders The folder collection which must be backed up.
	/// @param fileName The pst file for recovering.
	/// @param options The options to recover pst file.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	backup operation is complete.
	/// @param state A user-provided object that distinguishes this particular
	/// 	asynchronous backup operation from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options, AsyncCallback callback, Object state) {
		return beginBackup(null, folders, fileName, BackupSettings.to_BackupSettings(options), callback, state);
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginBackup(final ImapFolderInfoCollection folders, OutputStream stream, final int options) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = beginBackupToStream(folders, wrappedStream, BackupSettings.to_BackupSettings(options)); } });
		return results[0];
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the backup
	/// 	operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(final ImapFolderInfoCollection folders, OutputStream stream, final int options, final AsyncCallback callback) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = beginBackupToStream(folders, wrappedStream, BackupSettings.to_BackupSettings(options), callback); } });
		return results[0];
	}

	/// Begins the backup operation to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	/// @param callback An optional asynchronous callback, to be called when the backup
	/// 	operation is complete.
	/// @param state A user-provided object that distinguishes this particular
	/// 	asynchronous backup operation from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of
	/// 	the asynchronous operation.
	public final IAsyncResult beginBackup(final ImapFolderInfoCollection folders, OutputStream stream, final int options, final AsyncCallback callback, final Object state) {
		final IAsyncResult[] results = new IAsyncResult[1];
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { results[0] = beginBackupToStream(folders, wrappedStream, BackupSettings.to_BackupSettings(options), callback, state); } });
		return results[0];
	}

	/// Backup the pst file from the current account in IMAP server.
	/// 
	/// @param connection Connection.
	/// @param folders The folder collection which must be backed up.
	/// @param fileName Pst file name to be recovered.
	/// @param options The options to recover pst file.
	public final void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int options) {
		if (StringHelper.isNullOrEmpty(fileName))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		PersonalStorage storage = PersonalStorage.create(fileName, 0);
		BackupOperation backupOperation =
						(connection == null) ?
								new BackupOperation(this, folders, storage, true, BackupSettings.to_BackupSettings(options)) :
								new BackupOperation(connection, folders, storage, true, BackupSettings.to_BackupSettings(options));
		backupOperation.execute();
	}

	/// Backup the pst file from the current account in IMAP server to a file stream.
	/// 
	/// @param connection Connection.
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	public final void backup(IConnection connection, final ImapFolderInfoCollection folders, OutputStream stream, final int options) {
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { backupToStream(connection, folders, wrappedStream, BackupSettings.to_BackupSettings(options)); } });
	}

	/// Backup the pst file from the current account in IMAP server.
	/// 
	/// @param folders The folder collection which must be backed up.
	/// @param fileName Pst file name to be recovered.
	/// @param options The options to recover pst file.
	public final void backup(ImapFolderInfoCollection folders, String fileName, int options) {
		this.backup(null, folders, fileName, BackupSettings.to_BackupSettings(options));
	}

	/// Backup the pst file from the current account in IMAP server to a file stream.
	/// 
	/// @param folders Folders to take backup.
	/// @param stream A file stream, not <see langword="Nothing"/>.
	/// @param options The options to recover pst file to file stream.
	public final void backup(final ImapFolderInfoCollection folders, OutputStream stream, final int options) {
		StreamActionRunner.run(new StreamAction(stream) { @Override public void process(Stream wrappedStream) { backupToStream(folders, wrappedStream, BackupSettings.to_BackupSettings(options)); } });
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence) {
		return beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the 
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
		com.aspose.email.system.collections.generic.List<String> uidSet = new com.aspose.email.system.collections.generic.List<String>();
		for (ImapMessageInfo messageInfo : messageInfoSet) {
			uidSet.addItem(messageInfo.getUniqueId());
		}

		ImapStoreCommand command =
						(connection == null) ?
								new ImapStoreCommand(this, flags, 2, modificationSequence, uidSet, true) :
								new ImapStoreCommand(connection, flags, 2, modificationSequence, uidSet, true);
		return command.beginExecute(callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence) {
		return beginChangeMessageFlags((IConnection)null, messageInfoSet, flags, modificationSequence, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the 
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginChangeMessageFlags((IConnection)null, messageInfoSet, flags, modificationSequence, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
		return beginChangeMessageFlags((IConnection)null, messageInfoSet, flags, modificationSequence, callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags) {
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the 
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback) {
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state) {
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags) {
		return beginChangeMessageFlags((IConnection)null, messageInfoSet, flags, 0, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the 
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback) {
		return beginChangeMessageFlags((IConnection)null, messageInfoSet, flags, 0, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param messageInfoSet Message info set.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object state) {
		return beginChangeMessageFlags((IConnection)null, messageInfoSet, flags, 0, callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence) {
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the 
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
		ImapStoreCommand command =
						(connection == null) ?
								new ImapStoreCommand(this, flags, 2, modificationSequence, uidSet, true) :
								new ImapStoreCommand(connection, flags, 2, modificationSequence, uidSet, true);
		return command.beginExecute(callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence) {
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
		ImapStoreCommand command =
						(connection == null) ?
								new ImapStoreCommand(this, flags, 2, modificationSequence, sequenceSet, 1) :
								new ImapStoreCommand(connection, flags, 2, modificationSequence, sequenceSet, 1);
		return command.beginExecute(callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence) {
		return beginChangeMessageFlagsByUids((IConnection)null, uidSet, flags, modificationSequence, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the 
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginChangeMessageFlagsByUids((IConnection)null, uidSet, flags, modificationSequence, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
		return beginChangeMessageFlagsByUids((IConnection)null, uidSet, flags, modificationSequence, callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence) {
		return beginChangeMessageFlagsBySequences((IConnection)null, sequenceSet, flags, modificationSequence, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
		return beginChangeMessageFlagsBySequences((IConnection)null, sequenceSet, flags, modificationSequence, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param modificationSequence Modification sequence number for changing flags for specified messages.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
		return beginChangeMessageFlagsBySequences((IConnection)null, sequenceSet, flags, modificationSequence, callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags) {
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the 
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback) {
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state) {
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags) {
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback) {
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param connection The connection to be used for executing this method. If a null connection is given, 
	/// 	default internal connection will be used.
	/// @param sequenceSet The array of message sequence numbers for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state) {
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, state);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags) {
		return beginChangeMessageFlagsByUids((IConnection)null, uidSet, flags, 0, null, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback) {
		return beginChangeMessageFlagsByUids((IConnection)null, uidSet, flags, 0, callback, null);
	}

	/// Begins an asynchronous request to change message flags for specified messages on IMAP server.
	/// 
	/// @param uidSet The array of message UID for changing specified flags.
	/// @param flags A set of message flags to be changed.
	/// @param callback An optional asynchronous callback, to be called when the
	/// 	<i>BeginChangeMessageFlags</i> operation is complete.
	/// @param state A user-provided object that distinguishes this particular asynchronous 
	/// 	<i>BeginChangeMessageFlags</i> request from other requests.
	/// @return An <see cref="IAsyncResult"/> instance that represents the status of the asynchronous operation.
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object state) {
		return beginChangeMessageFlagsByUids((IConnection)null, uidSet, flags, 0, callback, state);
	}

}
