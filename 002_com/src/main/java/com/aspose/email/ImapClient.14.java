/*
 * Removes flags from messages, renames folders, requests checkpoints and restores mail from a
 * personal storage file, stream or open storage. Each operation has a begin method that builds a
 * command object and starts it with the caller's callback and state, and an end method that hands
 * the returned IAsyncResult to endAsyncOperation. A blocking form calls begin and then end at
 * once. Overloads without a connection pass null, and a null connection makes the command run on
 * the client itself instead of on the given IConnection. Overloads without a modification sequence
 * pass 0L, and those without a callback or state pass null.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

public final class ImapClient extends EmailClient {

    /**
     * Forwards with a null callback and null state, so nothing is notified on completion. The
     * caller must keep the returned IAsyncResult and pass it to endRemoveMessageFlags to finish
     * the operation.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
        return beginRemoveMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
        return beginRemoveMessageFlags(connection, sequenceNumber, flags, modificationSequence, callback, null);
    }

    /**
     * Every sequence-number begin overload ends here. For example, beginRemoveMessageFlags(7,
     * flags) arrives as (null, 7, flags, 0L, null, null), so an ImapStoreCommand is built on this
     * client with mode 1, modification sequence 0 and message 7, and then started.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
        // 1 selects the removal of the given flags
        ImapStoreCommand command = (connection == null ? new ImapStoreCommand(this, flags, 1, modificationSequence, sequenceNumber) : new ImapStoreCommand(connection, flags, 1, modificationSequence, sequenceNumber));
        // The callback and state go to beginExecute unchanged. The handle it returns is the one
        // endRemoveMessageFlags needs later.
        return command.beginExecute(callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence) {
        return beginRemoveMessageFlags(connection, uniqueId, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
        return beginRemoveMessageFlags(connection, uniqueId, flags, modificationSequence, callback, null);
    }

    /**
     * Same steps as the sequence-number form, but the message is picked by its unique id string.
     * The String-taking ImapStoreCommand constructor is chosen, again with mode 1.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
        ImapStoreCommand command = (connection == null ? new ImapStoreCommand(this, flags, 1, modificationSequence, uniqueId) : new ImapStoreCommand(connection, flags, 1, modificationSequence, uniqueId));
        return command.beginExecute(callback, state);
    }

    /**
     * A bare null is enough here because the int second argument leaves only the
     * connection-and-sequence-number overload as a match.
     */
    public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
        return beginRemoveMessageFlags(null, sequenceNumber, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
        return beginRemoveMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
        return beginRemoveMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, state);
    }

    /**
     * The (IConnection) cast fixes the type of the first argument. The call then resolves to the
     * connection-and-unique-id overload and not to any other overload whose first parameter could
     * also accept null.
     */
    public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence) {
        return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback) {
        return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state) {
        return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, modificationSequence, callback, state);
    }

    /**
     * This form and the others without a modification sequence pass 0L in its place. Apart from
     * that they behave exactly like the forms that take one.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags) {
        return beginRemoveMessageFlags(connection, sequenceNumber, flags, 0L, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback) {
        return beginRemoveMessageFlags(connection, sequenceNumber, flags, 0L, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback, Object state) {
        return beginRemoveMessageFlags(connection, sequenceNumber, flags, 0L, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags) {
        return beginRemoveMessageFlags(connection, uniqueId, flags, 0L, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, AsyncCallback callback) {
        return beginRemoveMessageFlags(connection, uniqueId, flags, 0L, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, AsyncCallback callback, Object state) {
        return beginRemoveMessageFlags(connection, uniqueId, flags, 0L, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber, ImapMessageFlags flags) {
        return beginRemoveMessageFlags(null, sequenceNumber, flags, 0L, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback) {
        return beginRemoveMessageFlags(null, sequenceNumber, flags, 0L, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback, Object state) {
        return beginRemoveMessageFlags(null, sequenceNumber, flags, 0L, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags flags) {
        return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, 0L, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags flags, AsyncCallback callback) {
        return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, 0L, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags flags, AsyncCallback callback, Object state) {
        return beginRemoveMessageFlags((IConnection) null, uniqueId, flags, 0L, callback, state);
    }

    /**
     * Finishes any beginRemoveMessageFlags call, including the range, set and message-info forms
     * that the blocking methods below start. Pass it the handle that the begin call returned.
     */
    public final void endRemoveMessageFlags(IAsyncResult asyncResult) {
        endAsyncOperation(asyncResult);
    }

    /**
     * Each blocking form ends in a method that calls begin and then end at once, so the call
     * returns only when endRemoveMessageFlags returns.
     */
    public final void removeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags) {
        removeMessageFlags(connection, sequenceNumber, flags, 0L);
    }

    public final void removeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags) {
        removeMessageFlags(connection, uniqueId, flags, 0L);
    }

    public final void removeMessageFlags(int sequenceNumber, ImapMessageFlags flags) {
        removeMessageFlags(null, sequenceNumber, flags, 0L);
    }

    public final void removeMessageFlags(String uniqueId, ImapMessageFlags flags) {
        // This goes through the String-and-long overload instead of straight to the connection
        // form. Both paths reach the same connection-taking method with a null connection and 0L.
        removeMessageFlags(uniqueId, flags, 0L);
    }

    /**
     * For example, removeMessageFlags(5, flags) arrives as (null, 5, flags, 0L). It starts the
     * store command with no callback and then waits on the handle through endRemoveMessageFlags.
     */
    public final void removeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
        IAsyncResult asyncResult = beginRemoveMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null);
        endRemoveMessageFlags(asyncResult);
    }

    /**
     * Same begin-then-end pair as the sequence-number form, with the message picked by its unique
     * id.
     */
    public final void removeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence) {
        IAsyncResult asyncResult = beginRemoveMessageFlags(connection, uniqueId, flags, modificationSequence, null, null);
        endRemoveMessageFlags(asyncResult);
    }

    public final void removeMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
        removeMessageFlags(null, sequenceNumber, flags, modificationSequence);
    }

    public final void removeMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence) {
        removeMessageFlags((IConnection) null, uniqueId, flags, modificationSequence);
    }

    /**
     * The range forms take the first and last message, either as UID strings or as sequence
     * numbers. Both ends go unchanged to the range begin overload, with 0L as the modification
     * sequence when none is given.
     */
    public final void removeMessageFlags(String startUid, String endUid, ImapMessageFlags flags) {
        removeMessageFlags(null, startUid, endUid, flags, 0L);
    }

    public final void removeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags) {
        removeMessageFlags(null, startSequence, endSequence, flags, 0L);
    }

    public final void removeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags) {
        removeMessageFlags(connection, startUid, endUid, flags, 0L);
    }

    public final void removeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags) {
        removeMessageFlags(connection, startSequence, endSequence, flags, 0L);
    }

    public final void removeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence) {
        removeMessageFlags(null, startUid, endUid, flags, modificationSequence);
    }

    public final void removeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence) {
        removeMessageFlags(null, startSequence, endSequence, flags, modificationSequence);
    }

    /**
     * Starts the UID-range removal and completes it at once. The range forms therefore share their
     * end method with the single-message forms.
     */
    public final void removeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence) {
        IAsyncResult asyncResult = beginRemoveMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null);
        endRemoveMessageFlags(asyncResult);
    }

    /**
     * Sequence-range counterpart of the method above; the same begin-then-end pair applies.
     */
    public final void removeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence) {
        IAsyncResult asyncResult = beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null);
        endRemoveMessageFlags(asyncResult);
    }

    /**
     * The set forms carry the element type in the method name. Iterable<String> and
     * Iterable<Integer> erase to the same type, so two overloads that differed only in the element
     * type would clash.
     */
    public final void removeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags) {
        removeMessageFlagsByUids(null, uidSet, flags, 0L);
    }

    public final void removeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags) {
        removeMessageFlagsBySequences(null, sequenceSet, flags, 0L);
    }

    public final void removeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags) {
        removeMessageFlagsByUids(connection, uidSet, flags, 0L);
    }

    public final void removeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags) {
        removeMessageFlagsBySequences(connection, sequenceSet, flags, 0L);
    }

    public final void removeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence) {
        removeMessageFlagsByUids(null, uidSet, flags, modificationSequence);
    }

    public final void removeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence) {
        removeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence);
    }

    /**
     * A null or empty UID set throws ArgumentException before any command is created. The check
     * calls iterator() only to test hasNext and reads no element; the whole set is then passed on
     * to beginRemoveMessageFlagsByUids.
     */
    public final void removeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence) {
        if (uidSet == null || !uidSet.iterator().hasNext()) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        IAsyncResult asyncResult = beginRemoveMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null);
        endRemoveMessageFlags(asyncResult);
    }

    /**
     * Same guard as the UID set form: a null set or a set whose first iterator has no element
     * throws ArgumentException, and nothing is started.
     */
    public final void removeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence) {
        if (sequenceSet == null || !sequenceSet.iterator().hasNext()) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        IAsyncResult asyncResult = beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null);
        endRemoveMessageFlags(asyncResult);
    }

    /**
     * Takes ImapMessageInfo objects instead of raw ids. Unlike the UID and sequence set forms,
     * these methods do no emptiness check of their own before calling begin.
     */
    public final void removeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags) {
        removeMessageFlags(null, messageInfoSet, flags, 0L);
    }

    public final void removeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags) {
        removeMessageFlags(connection, messageInfoSet, flags, 0L);
    }

    public final void removeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence) {
        removeMessageFlags(null, messageInfoSet, flags, modificationSequence);
    }

    /**
     * Begin and end on the message-info set, with null callback and null state.
     */
    public final void removeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence) {
        IAsyncResult asyncResult = beginRemoveMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null);
        endRemoveMessageFlags(asyncResult);
    }

    public final IAsyncResult beginRenameFolder(IConnection connection, String folderName, String newFolderName) {
        return beginRenameFolder(connection, folderName, newFolderName, null, null);
    }

    public final IAsyncResult beginRenameFolder(IConnection connection, String folderName, String newFolderName, AsyncCallback callback) {
        return beginRenameFolder(connection, folderName, newFolderName, callback, null);
    }

    /**
     * Both names are checked on the caller's thread before the command is built. A null or an
     * empty name throws AsposeArgumentNullException, so an empty string is reported with the same
     * exception type as null. After that, a FolderCommandTask is built on this client when the
     * connection is null, or on the given connection otherwise.
     */
    public final IAsyncResult beginRenameFolder(IConnection connection, String folderName, String newFolderName, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(folderName)) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(newFolderName)) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        // The old name comes before the new name in both constructor calls. Swapping them would
        // rename in the opposite direction.
        FolderCommandTask command = (connection == null ? new FolderCommandTask(this, folderName, newFolderName) : new FolderCommandTask(connection, folderName, newFolderName));
        return command.beginExecute(callback, state);
    }

    public final IAsyncResult beginRenameFolder(String folderName, String newFolderName) {
        return beginRenameFolder(null, folderName, newFolderName, null, null);
    }

    public final IAsyncResult beginRenameFolder(String folderName, String newFolderName, AsyncCallback callback) {
        return beginRenameFolder(null, folderName, newFolderName, callback, null);
    }

    public final IAsyncResult beginRenameFolder(String folderName, String newFolderName, AsyncCallback callback, Object state) {
        return beginRenameFolder(null, folderName, newFolderName, callback, state);
    }

    /**
     * Finishes a rename started by any beginRenameFolder overload.
     */
    public final void endRenameFolder(IAsyncResult asyncResult) {
        endAsyncOperation(asyncResult);
    }

    /**
     * The name checks run inside beginRenameFolder, so a bad name throws before endRenameFolder is
     * reached and before anything waits.
     */
    public final void renameFolder(IConnection connection, String folderName, String newFolderName) {
        IAsyncResult asyncResult = beginRenameFolder(connection, folderName, newFolderName, null, null);
        endRenameFolder(asyncResult);
    }

    public final void renameFolder(String folderName, String newFolderName) {
        renameFolder(null, folderName, newFolderName);
    }

    public final IAsyncResult beginRequestCheckpoint(IConnection connection) {
        return beginRequestCheckpoint(connection, null, null);
    }

    public final IAsyncResult beginRequestCheckpoint(IConnection connection, AsyncCallback callback) {
        return beginRequestCheckpoint(connection, callback, null);
    }

    /**
     * An ActionTask takes only the client or the connection. The checkpoint overloads therefore
     * differ only in which connection they use and in their callback and state.
     */
    public final IAsyncResult beginRequestCheckpoint(IConnection connection, AsyncCallback callback, Object state) {
        ActionTask command = (connection == null ? new ActionTask(this) : new ActionTask(connection));
        return command.beginExecute(callback, state);
    }

    public final IAsyncResult beginRequestCheckpoint() {
        return beginRequestCheckpoint(null, null, null);
    }

    public final IAsyncResult beginRequestCheckpoint(AsyncCallback callback) {
        return beginRequestCheckpoint(null, callback, null);
    }

    public final IAsyncResult beginRequestCheckpoint(AsyncCallback callback, Object state) {
        return beginRequestCheckpoint(null, callback, state);
    }

    /**
     * Completes a checkpoint request through the same endAsyncOperation used by the other end
     * methods.
     */
    public final void endRequestCheckpoint(IAsyncResult asyncResult) {
        endAsyncOperation(asyncResult);
    }

    /**
     * Blocking checkpoint: starts the task and waits on it at once. A null connection means this
     * client runs it.
     */
    public final void requestCheckpoint(IConnection connection) {
        IAsyncResult asyncResult = beginRequestCheckpoint(connection, null, null);
        endRequestCheckpoint(asyncResult);
    }

    public final void requestCheckpoint() {
        requestCheckpoint(null);
    }

    /**
     * The file-name forms without a folder collection pass null for folders. That null reaches
     * setFolders in the full file-name form unchanged.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, String fileName, int options) {
        return beginRestore(connection, fileName, null, options, null, null);
    }

    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, String fileName, int options, AsyncCallback callback) {
        return beginRestore(connection, fileName, null, options, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, String fileName, int options, AsyncCallback callback, Object state) {
        return beginRestore(connection, fileName, null, options, callback, state);
    }

    /**
     * Wraps the java.io.InputStream with Stream.fromJava, then continues in the package-private
     * overloads, which work on the library's own Stream type.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, int options) {
        return restoreStreamOnConnection(connection, Stream.fromJava(stream), options);
    }

    /**
     * The package-private Stream forms fill the missing folders, callback and state with null
     * before reaching the full Stream overload.
     */
    @Deprecated
    IAsyncResult restoreStreamOnConnection(IConnection connection, Stream stream, int options) {
        return restoreStreamOnConnection(connection, stream, null, options, null, null);
    }

    /**
     * Same wrapping as above, with the callback carried along and the state left null.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, int options, AsyncCallback callback) {
        return restoreStreamOnConnection(connection, Stream.fromJava(stream), options, callback);
    }

    @Deprecated
    IAsyncResult restoreStreamOnConnection(IConnection connection, Stream stream, int options, AsyncCallback callback) {
        return restoreStreamOnConnection(connection, stream, null, options, callback, null);
    }

    /**
     * Wraps the stream and forwards the callback and state. Folders are null on this path.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, int options, AsyncCallback callback, Object state) {
        return restoreStreamOnConnection(connection, Stream.fromJava(stream), options, callback, state);
    }

    @Deprecated
    IAsyncResult restoreStreamOnConnection(IConnection connection, Stream stream, int options, AsyncCallback callback, Object state) {
        return restoreStreamOnConnection(connection, stream, null, options, callback, state);
    }

    /**
     * Restores from a PersonalStorage the caller has already opened. It forwards with null folders
     * to the storage overload that takes a folder collection.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, int options) {
        return beginRestore(connection, pst, null, options, null, null);
    }

    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, int options, AsyncCallback callback) {
        return beginRestore(connection, pst, null, options, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, int options, AsyncCallback callback, Object state) {
        return beginRestore(connection, pst, null, options, callback, state);
    }

    /**
     * The file-name form with folders but no callback: null callback and state are forwarded to
     * the full overload below.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection folders, int options) {
        return beginRestore(connection, fileName, folders, options, null, null);
    }

    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback) {
        return beginRestore(connection, fileName, folders, options, callback, null);
    }

    /**
     * A null or empty file name throws AsposeArgumentException before any file is opened.
     * Otherwise the steps run in order: open the storage, turn the int options into
     * ImapRestoreSettings, set the folders on those settings, and only then build the
     * ImapRestoreCommand, so that it receives finished settings.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Any exception PersonalStorage.fromFile throws is raised here on the calling thread,
        // before beginExecute is reached.
        PersonalStorage pst = PersonalStorage.fromFile(fileName, false);
        ImapRestoreSettings restoreSettings = ImapRestoreSettings.to_RestoreSettings(options);
        // The folders can only be set once to_RestoreSettings has created the settings object.
        // Null folders from the shorter overloads go in as they are.
        restoreSettings.setFolders(folders);
        // The command runs on this client for a null connection, otherwise on the given
        // connection. It is started with the caller's callback and state.
        ImapRestoreCommand command = (connection == null ? new ImapRestoreCommand(this, pst, true, restoreSettings) : new ImapRestoreCommand(connection, pst, true, restoreSettings));
        return command.beginExecute(callback, state);
    }

    /**
     * Stream counterpart of the file-name form with folders: the InputStream is wrapped with
     * Stream.fromJava and the folder collection is kept.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options) {
        return restoreStreamOnConnection(connection, Stream.fromJava(stream), folders, options);
    }

    /**
     * Fills null callback and null state, and passes the folders through.
     */
    @Deprecated
    IAsyncResult restoreStreamOnConnection(IConnection connection, Stream stream, ImapFolderInfoCollection folders, int options) {
        return restoreStreamOnConnection(connection, stream, folders, options, null, null);
    }

    /**
     * Wraps the stream and forwards the folders and the callback. The state is filled with null by
     * the next overload.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback) {
        return restoreStreamOnConnection(connection, Stream.fromJava(stream), folders, options, callback);
    }

    /**
     * Adds a null state and reaches the full Stream overload with the folders, options and
     * callback unchanged.
     */
    @Deprecated
    IAsyncResult restoreStreamOnConnection(IConnection connection, Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback) {
        return restoreStreamOnConnection(connection, stream, folders, options, callback, null);
    }

}
