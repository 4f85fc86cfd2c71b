package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * The <c>ImapClient</c> class can be used to connect to an IMAP server.
 * 
 */
public final class ImapClient extends EmailClient{

	// beginDeleteMessagesBySequences

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(
			Iterable<Integer> sequenceSet, long unchangedSinceMod) {
		return beginDeleteMessagesBySequences(sequenceSet, unchangedSinceMod,
				(AsyncCallback)null, null);
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(
			Iterable<Integer> sequenceSet, long unchangedSinceMod,
			AsyncCallback callback) {
		return beginDeleteMessagesBySequences(sequenceSet, unchangedSinceMod,
				callback, null);
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(
			Iterable<Integer> sequenceSet, long unchangedSinceMod,
			AsyncCallback callback, Object state) {
		return beginDeleteMessagesBySequences(null, sequenceSet,
				unchangedSinceMod, callback, state);
	}

	// beginDeleteMessagesByUids

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet,
			long unchangedSinceMod) {
		return beginDeleteMessagesByUids(uidSet, unchangedSinceMod,
				(AsyncCallback)null, null);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet,
			long unchangedSinceMod, AsyncCallback callback) {
		return beginDeleteMessagesByUids(uidSet, unchangedSinceMod, callback,
				null);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet,
			long unchangedSinceMod, AsyncCallback callback, Object state) {
		return beginDeleteMessagesByUids(null, uidSet, unchangedSinceMod,
				callback, state);
	}

	/**
	 * Ends a task that will delete messages.
	 * 
	 * @param asyncResult
	 *            An IAsyncResult provided to the callback
	 */
	public final void endDeleteMessages(IAsyncResult asyncResult) {
		this.endAsyncOperation(asyncResult);
	}

	/**
	 * Delete a set of messages by IMAP sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP sequence numbers.
	 */
	public final void deleteMessagesBySequences(Iterable<Integer> sequenceSet) {
		this.endDeleteMessages(this.beginDeleteMessagesBySequences(sequenceSet));
	}

	/**
	 * Delete a set of messages by IMAP sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP sequence numbers.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessagesBySequences(Iterable<Integer> sequenceSet,
			long unchangedSinceMod) {
		this.endDeleteMessages(this.beginDeleteMessagesBySequences(sequenceSet,
				unchangedSinceMod));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 */
	public final void deleteMessagesByUids(Iterable<String> uidSet) {
		this.endDeleteMessages(this.beginDeleteMessagesByUids(uidSet));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessagesByUids(Iterable<String> uidSet,
			long unchangedSinceMod) {
		this.endDeleteMessages(this.beginDeleteMessagesByUids(uidSet,
				unchangedSinceMod));
	}

	/**
	 * Delete a set of messages by IMAP sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP sequence numbers.
	 * @param connection
	 *            The existing connection object.
	 */
	public final void deleteMessagesBySequences(IConnection connection,
			Iterable<Integer> sequenceSet) {
		this.endDeleteMessages(this.beginDeleteMessagesBySequences(connection,
				sequenceSet));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 */
	public final void deleteMessagesByUids(IConnection connection,
			Iterable<String> uidSet) {
		this.endDeleteMessages(this.beginDeleteMessagesByUids(connection,
				uidSet));
	}

	/**
	 * Delete a set of messages by IMAP sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceSet
	 *            The set of IMAP sequence numbers.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessagesBySequences(connection, sequenceSet, unchangedSinceMod, null, null));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet, long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessagesByUids(connection,uidSet,unchangedSinceMod));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessagesByUids(Iterable<String> uidSet, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessagesByUids(uidSet, commitNow));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, commitNow));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessagesByUids(Iterable<String> uidSet, long unchangedSinceMod, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessagesByUids(uidSet, unchangedSinceMod, commitNow));
	}

	/**
	 * Delete a set of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet, long unchangedSinceMod, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, unchangedSinceMod, commitNow, null, null));
	}

	/**
	 * Delete an interval of messages by IMAP sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param startSequence
	 *            The first message sequence number.
	 * @param endSequence
	 *            The last message sequence number.
	 */
	public final void deleteMessages(IConnection connection, int startSequence, int endSequence){
		this.endDeleteMessages(beginDeleteMessages(connection, startSequence, endSequence));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 */
	public final void deleteMessages(IConnection connection, String startUid, String endUid){
		this.endDeleteMessages(beginDeleteMessages(connection, startUid, endUid));
	}

	/**
	 * Delete an interval of messages by IMAP sequence number.
	 * 
	 * @param startSequence
	 *            The first message sequence number.
	 * @param endSequence
	 *            The last message sequence number.
	 */
	public final void deleteMessages(int startSequence, int endSequence){
		this.endDeleteMessages(beginDeleteMessages(startSequence, endSequence));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 */
	public final void deleteMessages(String startUid, String endUid){
		this.endDeleteMessages(beginDeleteMessages(startUid, endUid));
	}

	/**
	 * Delete an interval of messages by IMAP sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param startSequence
	 *            The first message sequence number.
	 * @param endSequence
	 *            The last message sequence number.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessages(IConnection connection, int startSequence, int endSequence,
			long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessages(connection, startSequence, endSequence, unchangedSinceMod, null, null));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessages(IConnection connection, String startUid, String endUid, long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, unchangedSinceMod));
	}

	/**
	 * Delete an interval of messages by IMAP sequence number.
	 * 
	 * @param startSequence
	 *            The first message sequence number.
	 * @param endSequence
	 *            The last message sequence number.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessages(int startSequence, int endSequence, long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessages(startSequence, endSequence, unchangedSinceMod));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessages(String startUid, String endUid, long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessages(startUid, endUid, unchangedSinceMod));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(String startUid, String endUid, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(startUid, endUid, commitNow));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, commitNow));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(String startUid, String endUid, long unchangedSinceMod, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(startUid, endUid, unchangedSinceMod, commitNow));
	}

	/**
	 * Delete an interval of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param startUid
	 *            The first unique id.
	 * @param endUid
	 *            The last unique id.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(IConnection connection, String startUid, String endUid, long unchangedSinceMod,
			boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, unchangedSinceMod, commitNow, null, null));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 */
	public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet){
		this.endDeleteMessages(beginDeleteMessages(connection, messageInfoSet));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 */
	public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet){
		this.endDeleteMessages(beginDeleteMessages(messageInfoSet));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, unchangedSinceMod));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 */
	public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long unchangedSinceMod){
		this.endDeleteMessages(beginDeleteMessages(messageInfoSet, unchangedSinceMod));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(messageInfoSet, commitNow));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, commitNow));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long unchangedSinceMod,
			boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(messageInfoSet, unchangedSinceMod, commitNow));
	}

	/**
	 * Delete a set of messages.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param messageInfoSet
	 *            The set of IMAP message information.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param commitNow
	 *            Whether the deletion is committed immediately.
	 */
	public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			long unchangedSinceMod, boolean commitNow){
		this.endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, unchangedSinceMod, commitNow, null, null));
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param unchangedSinceMod
	 *            The unchanged since modification mod-sequence.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
	                                                   long unchangedSinceMod, AsyncCallback callback, Object state) {
		java.util.List<Integer> sequenceList = new java.util.ArrayList<Integer>();
		if (sequenceSet != null) {
			for (int s : sequenceSet) {
				sequenceList.add(s);
			}
		}
		if (sequenceList.size() == 0) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		ImapDeleteMessagesCommand task = null;
		if (connection == null) {
			task = new ImapDeleteMessagesCommand(this, sequenceSet,
					unchangedSinceMod, false, 1);
		} else {
			task = new ImapDeleteMessagesCommand(connection, sequenceSet,
					unchangedSinceMod, false, 1);
		}
		return task.begin(callback, state);
	}

	// beginDeleteMessagesBySequences

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet) {
		return beginDeleteMessagesBySequences(connection, sequenceSet,
				(AsyncCallback)null, null);
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, AsyncCallback callback){
		return beginDeleteMessagesBySequences(connection, sequenceSet, callback, null);
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,AsyncCallback callback, Object state){
		return beginDeleteMessagesBySequences(connection, sequenceSet, 0, callback, state);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet) {
		return beginDeleteMessagesByUids(connection, uidSet, (AsyncCallback)null, null);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet, AsyncCallback callback){
		return beginDeleteMessagesByUids(connection, uidSet, callback, null);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,AsyncCallback callback, Object state){
		return beginDeleteMessagesByUids(connection, uidSet, 0, callback, state);
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet) {
		return beginDeleteMessagesBySequences(null, sequenceSet,
				(AsyncCallback)null, null);
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, AsyncCallback callback){
		return beginDeleteMessagesBySequences(null, sequenceSet, callback, null);
	}

	/**
	 * Starts a task that will delete a set of messages by message sequence number.
	 * 
	 * @param sequenceSet
	 *            The set of IMAP message sequence numbers.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, AsyncCallback callback, Object state){
		return beginDeleteMessagesBySequences(null, sequenceSet, callback, state);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet) {
		return beginDeleteMessagesByUids(null, uidSet,
				(AsyncCallback)null, null);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, AsyncCallback callback){
		return beginDeleteMessagesByUids(null, uidSet, callback, null);
	}

	/**
	 * Starts a task that will delete a set of messages by unique id.
	 * 
	 * @param uidSet
	 *            The set of IMAP unique ids.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, AsyncCallback callback,Object state){
		return beginDeleteMessagesByUids(null, uidSet, callback, state);
	}

	/**
	 * Ends a task that will determine if the folder with a given name exists on the remote server.
	 * 
	 * @param asyncResult
	 *            The IAsyncResult object for the active async operation.
	 * @return Returns true if the folder exists; otherwise false.
	 */
	public final boolean endExistFolder(IAsyncResult asyncResult) {
		return this.endExistFolder(asyncResult, new ImapFolderInfo[] { null });
	}

	/**
	 * Ends a task that will determine if the folder with a given name exists on the remote server.
	 * 
	 * @param asyncResult
	 *            The IAsyncResult object for the active async operation.
	 * @param folderInfo
	 *            The out parameter that will receive the folder information.
	 * @return Returns true if the folder exists; otherwise false.
	 */
	public final boolean endExistFolder(IAsyncResult asyncResult, ImapFolderInfo[] folderInfo) {
		boolean exist = false;
		try {
			folderInfo[0] = (ImapFolderInfo) this
					.endGetFolderInfo(asyncResult);
			exist = folderInfo[0] != null;
		} catch (AsposeException ae) {
			folderInfo[0] = null;
			exist = false;
		}
		return exist;
	}

	/**
	 * Starts a task to determine if the folder with a given name exists on the remote server.
	 * 
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginExistFolder(String folderName) {
		return this.beginExistFolder(null, folderName,
				(AsyncCallback)null, null);
	}

	/**
	 * Starts a task to determine if the folder with a given name exists on the remote server.
	 * 
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginExistFolder(String folderName, AsyncCallback callback){
		return beginExistFolder(null, folderName, callback, null);
	}

	/**
	 * Starts a task to determine if the folder with a given name exists on the remote server.
	 * 
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state object to associate with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginExistFolder(String folderName, AsyncCallback callback, Object state){
		return beginExistFolder(null, folderName, callback, state);
	}

	/**
	 * Determines if the folder with a given name exists on the remote server.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @return Returns true if the folder exists; otherwise false.
	 */
	public final boolean existFolder(IConnection connection, String folderName) {
		return this.existFolder(connection, folderName,
				new ImapFolderInfo[] { null });
	}

	/**
	 * Determines if the folder with a given name exists on the remote server.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @param folderInfo
	 *            The out parameter that will receive the folder information.
	 * @return Returns true if the folder exists; otherwise false.
	 */
	public final boolean existFolder(IConnection connection, String folderName, ImapFolderInfo[] folderInfo) {
		IAsyncResult task = this.beginExistFolder(connection, folderName,
				(AsyncCallback)null, null);
		return this.endExistFolder(task, folderInfo);
	}

	/**
	 * Starts a task to determine if the folder with a given name exists on the remote server.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @return Returns an IAsyncResult value that represents the asynchronous
	 *         operation.
	 */
	public final IAsyncResult beginExistFolder(IConnection connection, String folderName){
		return beginExistFolder(connection, folderName, (AsyncCallback)null, null);
	}

	/**
	 * Starts a task to determine if the folder with a given name exists on the remote server.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is
	 *            complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginExistFolder(IConnection connection, String folderName, AsyncCallback callback){
		return beginExistFolder(connection, folderName, callback, null);
	}

	/**
	 * Starts a task to determine if the folder with a given name exists on the remote server.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state object to associate with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginExistFolder(IConnection connection, String folderName, AsyncCallback callback,Object state){
		return beginGetFolderInfo(connection, folderName, callback, state);
	}

	/**
	 * Determines if the folder with a given name exists on the remote server.
	 * 
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @return The boolean value indicating if the folder exists.
	 */
	public final boolean existFolder(String folderName) {
		return this.existFolder(null, folderName);
	}

	/**
	 * Determines if the folder with a given name exists on the remote server.
	 * 
	 * @param folderName
	 *            The fully qualified folder name to verify.
	 * @param folderInfo
	 *            The out parameter that will receive the folder information.
	 * @return The boolean value indicating if the folder exists.
	 */
	public final boolean existFolder(String folderName, ImapFolderInfo[] folderInfo) {
		return this.existFolder(null, folderName, folderInfo);
	}

	/**
	 * Starts a task that will fetch an attachment of a message.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchAttachment(IConnection connection, int sequenceNumber, String attachmentName){
		return beginFetchAttachment(connection, sequenceNumber, attachmentName, null, null);
	}

	/**
	 * Starts a task that will fetch an attachment of a message.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchAttachment(IConnection connection, int sequenceNumber, String attachmentName,
			AsyncCallback callback){
		return beginFetchAttachment(connection, sequenceNumber, attachmentName, callback, null);
	}

	/**
	 * Starts a task that will fetch an attachment of a message.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchAttachment(IConnection connection, int sequenceNumber, String attachmentName,
			AsyncCallback callback, Object state){
		if (sequenceNumber < 0) {
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(attachmentName)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		ImapFetchAttachmentCommand task = null;
		if (connection == null) {
			task = new ImapFetchAttachmentCommand(this, sequenceNumber, attachmentName);
		} else {
			task = new ImapFetchAttachmentCommand(connection, sequenceNumber, attachmentName);
		}
		return task.begin(callback, state);
	}

	/**
	 * Starts a task that will fetch an attachment of a message.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchAttachment(int sequenceNumber, String attachmentName){
		return beginFetchAttachment(null, sequenceNumber, attachmentName, null, null);
	}

	/**
	 * Starts a task that will fetch an attachment of a message.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchAttachment(int sequenceNumber, String attachmentName, AsyncCallback callback){
		return beginFetchAttachment(null, sequenceNumber, attachmentName, callback, null);
	}

	/**
	 * Starts a task that will fetch an attachment of a message.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchAttachment(int sequenceNumber, String attachmentName, AsyncCallback callback,
			Object state){
		return beginFetchAttachment(null, sequenceNumber, attachmentName, callback, state);
	}

	/**
	 * Ends a task that will fetch an attachment of a message.
	 * 
	 * @param asyncResult
	 *            An IAsyncResult provided to the callback
	 * @return The fetched attachment.
	 */
	public final Attachment endFetchAttachment(IAsyncResult asyncResult){
		return (Attachment) this.endAsyncOperation(asyncResult);
	}

	private static void checkSequenceNumber(int sequenceNumber) {
		if (sequenceNumber < 0) {
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
	}

	/**
	 * Starts a task that will list the attachments of a message.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginListAttachments(int sequenceNumber, AsyncCallback callback, Object state){
		checkSequenceNumber(sequenceNumber);
		return new ImapListAttachmentsCommand(this, sequenceNumber).begin(callback, state);
	}

	/**
	 * Ends a task that will list the attachments of a message.
	 * 
	 * @param asyncResult
	 *            An IAsyncResult provided to the callback
	 * @return The collection of attachment information.
	 */
	public final ImapAttachmentInfoCollection endListAttachments(IAsyncResult asyncResult){
		return (ImapAttachmentInfoCollection) this.endAsyncOperation(asyncResult);
	}

	/**
	 * Fetches an attachment of a message.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @return The fetched attachment.
	 */
	public final Attachment fetchAttachment(IConnection connection, int sequenceNumber, String attachmentName){
		return this.endFetchAttachment(this.beginFetchAttachment(connection, sequenceNumber, attachmentName, null, null));
	}

	/**
	 * Fetches an attachment of a message.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param attachmentName
	 *            The name of the attachment.
	 * @return The fetched attachment.
	 */
	public final Attachment fetchAttachment(int sequenceNumber, String attachmentName){
		return this.fetchAttachment(null, sequenceNumber, attachmentName);
	}

	/**
	 * Lists the attachments of a message.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @return The collection of attachment information.
	 */
	public final ImapAttachmentInfoCollection listAttachments(int sequenceNumber){
		return this.endListAttachments(this.beginListAttachments(sequenceNumber, null, null));
	}

	/**
	 * Starts a task that will fetch a message by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uniqueId
	 *            The unique id of the message.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId){
		return beginFetchMessage(connection, uniqueId, null, null);
	}

	/**
	 * Starts a task that will fetch a message by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uniqueId
	 *            The unique id of the message.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback callback){
		return beginFetchMessage(connection, uniqueId, callback, null);
	}

	/**
	 * Starts a task that will fetch a message by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uniqueId
	 *            The unique id of the message.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback callback,
			Object state){
		if (StringHelper.isNullOrEmpty(uniqueId)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		ImapFetchMessageCommand task = null;
		if (connection == null) {
			task = new ImapFetchMessageCommand(this, uniqueId);
		} else {
			task = new ImapFetchMessageCommand(connection, uniqueId);
		}
		return task.begin(callback, state);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber){
		return beginFetchMessage(connection, sequenceNumber, false, null, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback callback){
		return beginFetchMessage(connection, sequenceNumber, false, callback, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback callback,
			Object state){
		return beginFetchMessage(connection, sequenceNumber, false, callback, state);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment){
		return beginFetchMessage(connection, sequenceNumber, ignoreAttachment, null, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment,
			AsyncCallback callback){
		return beginFetchMessage(connection, sequenceNumber, ignoreAttachment, callback, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment,
			AsyncCallback callback, Object state){
		if (sequenceNumber < 0) {
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}

		ImapFetchMessageCommand task = null;
		if (connection == null) {
			task = new ImapFetchMessageCommand(this, sequenceNumber, ignoreAttachment);
		} else {
			task = new ImapFetchMessageCommand(connection, sequenceNumber, ignoreAttachment);
		}
		return task.begin(callback, state);
	}

	/**
	 * Starts a task that will fetch a message by unique id.
	 * 
	 * @param uniqueId
	 *            The unique id of the message.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(String uniqueId){
		return beginFetchMessage(null, uniqueId, null, null);
	}

	/**
	 * Starts a task that will fetch a message by unique id.
	 * 
	 * @param uniqueId
	 *            The unique id of the message.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback callback){
		return beginFetchMessage(null, uniqueId, callback, null);
	}

	/**
	 * Starts a task that will fetch a message by unique id.
	 * 
	 * @param uniqueId
	 *            The unique id of the message.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback callback, Object state){
		return beginFetchMessage(null, uniqueId, callback, state);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(int sequenceNumber){
		return beginFetchMessage(null, sequenceNumber, false, null, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback callback){
		return beginFetchMessage(null, sequenceNumber, false, callback, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback callback, Object state){
		return beginFetchMessage(null, sequenceNumber, false, callback, state);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment){
		return beginFetchMessage(null, sequenceNumber, ignoreAttachment, null, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback){
		return beginFetchMessage(null, sequenceNumber, ignoreAttachment, callback, null);
	}

	/**
	 * Starts a task that will fetch a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @param callback
	 *            The callback to notify when the asynchronous operation is complete.
	 * @param state
	 *            The state associated with the asynchronous task.
	 * @return Returns an IAsyncResult value that represents the asynchronous operation.
	 */
	public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback,
			Object state){
		return beginFetchMessage(null, sequenceNumber, ignoreAttachment, callback, state);
	}

	/**
	 * Ends a task that will fetch a message.
	 * 
	 * @param asyncResult
	 *            An IAsyncResult provided to the callback
	 * @return The fetched message.
	 */
	public final MailMessage endFetchMessage(IAsyncResult asyncResult){
		return (MailMessage) this.endAsyncOperation(asyncResult);
	}

	/**
	 * Fetches a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @return The fetched message.
	 */
	public final MailMessage fetchMessage(IConnection connection, int sequenceNumber){
		return this.fetchMessage(connection, sequenceNumber, false);
	}

	/**
	 * Fetches a message by sequence number.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @return The fetched message.
	 */
	public final MailMessage fetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment){
		return this.endFetchMessage(this.beginFetchMessage(connection, sequenceNumber, ignoreAttachment, null, null));
	}

	/**
	 * Fetches a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @return The fetched message.
	 */
	public final MailMessage fetchMessage(int sequenceNumber){
		return this.fetchMessage(null, sequenceNumber, false);
	}

	/**
	 * Fetches a message by sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message sequence number.
	 * @param ignoreAttachment
	 *            Whether attachments are skipped.
	 * @return The fetched message.
	 */
	public final MailMessage fetchMessage(int sequenceNumber, boolean ignoreAttachment){
		return this.fetchMessage(null, sequenceNumber, ignoreAttachment);
	}

	/**
	 * Fetches a message by unique id.
	 * 
	 * @param connection
	 *            The existing connection object.
	 * @param uniqueId
	 *            The unique id of the message.
	 * @return The fetched message.
	 */
	public final MailMessage fetchMessage(IConnection connection, String uniqueId){
		return this.endFetchMessage(this.beginFetchMessage(connection, uniqueId, null, null));
	}

	/**
	 * Fetches a message by unique id.
	 * 
	 * @param uniqueId
	 *            The unique id of the message.
	 * @return The fetched message.
	 */
	public final MailMessage fetchMessage(String uniqueId){
		return this.endFetchMessage(this.beginFetchMessage(uniqueId, null, null));
	}

}
