package com.aspose.email;

import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import java.util.ArrayList;
import java.util.List;

public final class ImapClient extends EmailClient {
	/**
	 Begins an asynchronous request to move a message into the specified folder.
	 @param sequenceNumber Sequence number of the message to be moved.
	 @param folderName Name of the folder to move the message into.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName, boolean commitDeletions,
			AsyncCallback callback) {
		return beginMoveMessage(null, sequenceNumber, folderName, commitDeletions, callback, null);
	}

	/**
	 Asynchronously moves the message to the specified folder.
	 @param sequenceNumber Sequence number of the message to be moved.
	 @param folderName Name of the folder to move the message into.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName, boolean commitDeletions,
			AsyncCallback callback, Object state) {
		return beginMoveMessage(null, sequenceNumber, folderName, commitDeletions, callback, state);
	}

	/**
	 Retrieves the results of an asynchronous request to move a message into the specified folder.
	 @param asyncResult Reference to the pending asynchronous request to finish.
	 @return The result of the move.
	**/
	public final String endMoveMessage(IAsyncResult asyncResult) {
		return (String) endAsyncOperation(asyncResult);
	}

	/**
	 Moves the message into the specified folder.

	 @param connection Connection to use.
	 @param sequenceNumber Sequence number of the message to be moved.
	 @param folderName Destination folder name.
	 @param commitDeletions True to commit deletions.
	 @return The result of the move.
	**/
	public final String moveMessage(final IConnection connection, int sequenceNumber, String folderName,
			boolean commitDeletions) {
		return endMoveMessage(beginMoveMessage(connection, sequenceNumber, folderName, commitDeletions, null, null));
	}

	/**
	 Moves the message into the specified folder.

	 @param connection Connection to use.
	 @param uniqueId Unique id of the message to be moved.
	 @param folderName Destination folder name.
	 @param commitDeletions True to commit deletions.
	 @return The result of the move.
	**/
	public final String moveMessage(final IConnection connection, String uniqueId, String folderName, boolean
			commitDeletions) {
		return endMoveMessage(beginMoveMessage(connection, uniqueId, folderName, commitDeletions, null, null));
	}

	/**
	 Moves the message into the specified folder.

	 @param sequenceNumber Sequence number of the message to be moved.
	 @param folderName Destination folder name.
	 @param commitDeletions True to commit deletions.
	 @return The result of the move.
	**/

	public final String moveMessage(int sequenceNumber, String folderName, boolean commitDeletions) {
		return moveMessage(null, sequenceNumber, folderName, commitDeletions);
	}

	/**
	 Moves the message into the specified folder.

	 @param uniqueId Unique id of the message to be moved.
	 @param folderName Destination folder name.
	 @param commitDeletions True to commit deletions.
	 @return The result of the move.
	**/

	public final String moveMessage(String uniqueId, String folderName, boolean commitDeletions) {
		return moveMessage(null, uniqueId, folderName, commitDeletions);
	}

	/**
	 Moves the message into the specified folder.

	 @param connection Connection to use.
	 @param sequenceNumber Sequence number of the message to be moved.
	 @param folderName Destination folder name.
	 @return The result of the move.
	**/

	public final String moveMessage(final IConnection connection, int sequenceNumber, String folderName) {
		return moveMessage(connection, sequenceNumber, folderName, false);
	}

	/**
	 Moves the message into the specified folder.

	 @param connection Connection to use.
	 @param uniqueId Unique id of the message to be moved.
	 @param folderName Destination folder name.
	 @return The result of the move.
	**/

	public final String moveMessage(final IConnection connection, String uniqueId, String folderName) {
		return moveMessage(connection, uniqueId, folderName, false);
	}

	/**
	 Moves the message into the specified folder.

	 @param sequenceNumber Sequence number of the message to be moved.
	 @param folderName Destination folder name.
	 @return The result of the move.
	**/

	public final String moveMessage(int sequenceNumber, String folderName) {
		return moveMessage(null, sequenceNumber, folderName, false);
	}

	/**
	 Moves the message into the specified folder.

	 @param uniqueId Unique id of the message to be moved.
	 @param folderName Destination folder name.
	 @return The result of the move.
	**/

	public final String moveMessage(String uniqueId, String folderName) {
		return moveMessage(null, uniqueId, folderName, false);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.
	 @param connection Connection to use.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Name of the destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, int startSequence, int endSequence,
			String folderName) {
		return beginMoveMessages(connection, startSequence, endSequence, folderName, false, null, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.
	 @param connection Connection to use.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, int startSequence, int endSequence,
			String folderName, AsyncCallback callback) {
		return beginMoveMessages(connection, startSequence, endSequence, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, int startSequence, int endSequence,
			String folderName, AsyncCallback callback, Object state) {
		return beginMoveMessages(connection, startSequence, endSequence, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessages(int startSequence, int endSequence, String folderName)
		{
			return beginMoveMessages(null, startSequence, endSequence, folderName, false, null, null);
		}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(int startSequence, int endSequence, String folderName,
			AsyncCallback callback) {
		return beginMoveMessages(null, startSequence, endSequence, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(int startSequence, int endSequence, String folderName,
			AsyncCallback callback, Object state) {
		return beginMoveMessages(null, startSequence, endSequence, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, int startSequence, int endSequence,
			String folderName, boolean commitDeletions) {
		return beginMoveMessages(connection, startSequence, endSequence, folderName, commitDeletions, null, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, int startSequence, int endSequence,
			String folderName, boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessages(connection, startSequence, endSequence, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. When no connection is
	 given, the client's own connection is used.

	 @param connection Connection to use, or null.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, int startSequence, int endSequence,
			String folderName, boolean commitDeletions, AsyncCallback callback, Object state) {
		if (startSequence < 0) {
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (endSequence < 0) {
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		MessageFetchTask myMFT = connection == null ? new MessageFetchTask(this, folderName, startSequence,
				endSequence, commitDeletions) : new MessageFetchTask(connection, folderName, startSequence, endSequence, commitDeletions);
		return myMFT.beginInvoke(callback, state);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions)
		{
			return beginMoveMessages(null, startSequence, endSequence, folderName, commitDeletions, null, null);
		}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions,
			AsyncCallback callback) {
		return beginMoveMessages(null, startSequence, endSequence, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions,
			AsyncCallback callback, Object state) {
		return beginMoveMessages(null, startSequence, endSequence, folderName, commitDeletions, callback, state);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, String startUid, String endUid,
			String folderName) {
		return beginMoveMessages(connection, startUid, endUid, folderName, false, null, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, String startUid, String endUid,
			String folderName, AsyncCallback callback) {
		return beginMoveMessages(connection, startUid, endUid, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, String startUid, String endUid,
			String folderName, AsyncCallback callback, Object state) {
		return beginMoveMessages(connection, startUid, endUid, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessages(String startUid, String endUid, String folderName)
		{
			return beginMoveMessages(null, startUid, endUid, folderName, false, null, null);
		}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String folderName,
			AsyncCallback callback) {
		return beginMoveMessages(null, startUid, endUid, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String folderName,
			AsyncCallback callback, Object state) {
		return beginMoveMessages(null, startUid, endUid, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, String startUid, String endUid,
			String folderName, boolean commitDeletions) {
		return beginMoveMessages(connection, startUid, endUid, folderName, commitDeletions, null, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, String startUid, String endUid,
			String folderName, boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessages(connection, startUid, endUid, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. When no connection is
	 given, the client's own connection is used.

	 @param connection Connection to use, or null.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, String startUid, String endUid,
			String folderName, boolean commitDeletions, AsyncCallback callback, Object state) {
		if (StringHelper.isNullOrEmpty(startUid)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(endUid)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		MessageFetchTask myMFT = connection == null ? new MessageFetchTask(this, folderName, startUid,
				endUid, commitDeletions) : new MessageFetchTask(connection, folderName, startUid, endUid, commitDeletions);
		return myMFT.beginInvoke(callback, state);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.
	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessages(String startUid, String endUid, String folderName,
				boolean commitDeletions)
		{
			return beginMoveMessages(null, startUid, endUid, folderName, commitDeletions, null, null);
		}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String folderName,
			boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessages(null, startUid, endUid, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a range of messages into destination folder. Uses the client's own
	 connection.

	 @param startUid Unique id of first message to be moved.
	 @param endUid Unique id of last message to be moved.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(String startUid, String endUid, String folderName,
			boolean commitDeletions, AsyncCallback callback, Object state) {
		return beginMoveMessages(null, startUid, endUid, folderName, commitDeletions, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(final IConnection connection, Iterable<Integer> sequenceSet,
			String folderName) {
		return beginMoveMessagesBySequences(connection, sequenceSet, folderName, false, null, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(final IConnection connection, Iterable<Integer> sequenceSet,
			String folderName, AsyncCallback callback) {
		return beginMoveMessagesBySequences(connection, sequenceSet, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.
	 @param connection Connection to use.
	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(final IConnection connection, Iterable<Integer> sequenceSet,
			String folderName, AsyncCallback callback, Object state) {
		return beginMoveMessagesBySequences(connection, sequenceSet, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.
	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName)
		{
			return beginMoveMessagesBySequences(null, sequenceSet, folderName, false, null, null);
		}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName,
			AsyncCallback callback) {
		return beginMoveMessagesBySequences(null, sequenceSet, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName,
			AsyncCallback callback, Object state) {
		return beginMoveMessagesBySequences(null, sequenceSet, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(final IConnection connection, Iterable<Integer> sequenceSet,
			String folderName, boolean commitDeletions) {
		return beginMoveMessagesBySequences(connection, sequenceSet, folderName, commitDeletions, null, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(final IConnection connection, Iterable<Integer> sequenceSet,
			String folderName, boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessagesBySequences(connection, sequenceSet, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. When no connection is
	 given, the client's own connection is used.

	 @param connection Connection to use, or null.
	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(final IConnection connection, Iterable<Integer> sequenceSet,
			String folderName, boolean commitDeletions, AsyncCallback callback, Object state) {
		if (sequenceSet == null) {
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		MessageFetchTask myMFT = connection == null ? new MessageFetchTask(this, folderName, sequenceSet, commitDeletions,
				1) : new MessageFetchTask(connection, folderName, sequenceSet, commitDeletions, 1);
		return myMFT.beginInvoke(callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName,
				boolean commitDeletions)
		{
			return beginMoveMessagesBySequences(null, sequenceSet, folderName, commitDeletions, null, null);
		}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName,
			boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessagesBySequences(null, sequenceSet, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param sequenceSet Sequence numbers of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName,
			boolean commitDeletions, AsyncCallback callback, Object state) {
		return beginMoveMessagesBySequences(null, sequenceSet, folderName, commitDeletions, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(final IConnection connection, Iterable<String> uidSet,
			String folderName) {
		return beginMoveMessagesByUids(connection, uidSet, folderName, false, null, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(final IConnection connection, Iterable<String> uidSet,
			String folderName, AsyncCallback callback) {
		return beginMoveMessagesByUids(connection, uidSet, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.
	 @param connection Connection to use.
	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(final IConnection connection, Iterable<String> uidSet,
			String folderName, AsyncCallback callback, Object state) {
		return beginMoveMessagesByUids(connection, uidSet, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.
	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uidSet, String folderName)
		{
			return beginMoveMessagesByUids(null, uidSet, folderName, false, null, null);
		}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uidSet, String folderName,
			AsyncCallback callback) {
		return beginMoveMessagesByUids(null, uidSet, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uidSet, String folderName,
			AsyncCallback callback, Object state) {
		return beginMoveMessagesByUids(null, uidSet, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(final IConnection connection, Iterable<String> uidSet,
			String folderName, boolean commitDeletions) {
		return beginMoveMessagesByUids(connection, uidSet, folderName, commitDeletions, null, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(final IConnection connection, Iterable<String> uidSet,
			String folderName, boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessagesByUids(connection, uidSet, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. When no connection is
	 given, the client's own connection is used.

	 @param connection Connection to use, or null.
	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(final IConnection connection, Iterable<String> uidSet,
			String folderName, boolean commitDeletions, AsyncCallback callback, Object state) {
		if (uidSet == null) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		MessageFetchTask myMFT = connection == null ? new MessageFetchTask(this, folderName, uidSet, commitDeletions, true)
				: new MessageFetchTask(connection, folderName, uidSet, commitDeletions, true);
		return myMFT.beginInvoke(callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions)
		{
			return beginMoveMessagesByUids(null, uidSet, folderName, commitDeletions, null, null);
		}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions,
			AsyncCallback callback) {
		return beginMoveMessagesByUids(null, uidSet, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param uidSet Unique ids of the messages to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions,
			AsyncCallback callback, Object state) {
		return beginMoveMessagesByUids(null, uidSet, folderName, commitDeletions, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, Iterable<ImapMessageInfo>
			messageInfoSet, String folderName) {
		return beginMoveMessages(connection, messageInfoSet, folderName, false, null, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, Iterable<ImapMessageInfo>
			messageInfoSet, String folderName, AsyncCallback callback) {
		return beginMoveMessages(connection, messageInfoSet, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.
	 @param connection Connection to use.
	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, Iterable<ImapMessageInfo>
			messageInfoSet, String folderName, AsyncCallback callback, Object state) {
		return beginMoveMessages(connection, messageInfoSet, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.
	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName)
		{
			return beginMoveMessages(null, messageInfoSet, folderName, false, null, null);
		}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
			AsyncCallback callback) {
		return beginMoveMessages(null, messageInfoSet, folderName, false, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
			AsyncCallback callback, Object state) {
		return beginMoveMessages(null, messageInfoSet, folderName, false, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, Iterable<ImapMessageInfo>
			messageInfoSet, String folderName, boolean commitDeletions) {
		return beginMoveMessages(connection, messageInfoSet, folderName, commitDeletions, null, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the specified
	 connection.

	 @param connection Connection to use.
	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, Iterable<ImapMessageInfo>
			messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessages(connection, messageInfoSet, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. The messages are moved
	 by their unique ids.

	 @param connection Connection to use, or null.
	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(final IConnection connection, Iterable<ImapMessageInfo>
			messageInfoSet, String folderName, boolean commitDeletions, AsyncCallback callback, Object state) {
		if (messageInfoSet == null) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}
		List<String> uids = new ArrayList<String>();
		for (ImapMessageInfo message : messageInfoSet) {
			uids.add(message.getUniqueId());
		}

		if (StringHelper.isNullOrEmpty(folderName)) {
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		}

		return beginMoveMessagesByUids(connection, uids, folderName, commitDeletions, callback, state);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @return An object that can be used to reference to this asynchronous request.
	**/
		public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
				boolean commitDeletions)
		{
			return beginMoveMessages(null, messageInfoSet, folderName, commitDeletions, null, null);
		}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
			boolean commitDeletions, AsyncCallback callback) {
		return beginMoveMessages(null, messageInfoSet, folderName, commitDeletions, callback, null);
	}

	/**
	 Begins an asynchronous request to move a set of messages into destination folder. Uses the client's own
	 connection.

	 @param messageInfoSet ImapMessageInfo instances that specify which messages to move.
	 @param folderName Path to destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	 @param callback An optional callback to call when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about the request.
	 @return An object that can be used to reference to this asynchronous request.
	**/
	public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
			boolean commitDeletions, AsyncCallback callback, Object state) {
		return beginMoveMessages(null, messageInfoSet, folderName, commitDeletions, callback, state);
	}

	/**
	 Completes an asynchronous request to move messages into destination folder.
	 @param asyncResult Reference to the pending asynchronous request to finish.
	**/
	public final void endMoveMessages(IAsyncResult asyncResult) {
		endAsyncOperation(asyncResult);
	}

	/**
	 Moves a range of messages into destination folder.

	 @param connection Connection to use.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	**/
	public final void moveMessages(final IConnection connection, int startSequence, int endSequence, String folderName,
			boolean commitDeletions) {
		endMoveMessages(beginMoveMessages(connection, startSequence, endSequence, folderName, commitDeletions, null, null));
	}

	/**
	 Moves a range of messages into destination folder using the client's own connection.
	 @param startSequence Sequence number of first message to be moved.
	 @param endSequence Sequence number of last message to be moved.
	 @param folderName Name of the destination folder.
	 @param commitDeletions True to commit deletions, default - false.
	**/
		public final void moveMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions)
		{
			moveMessages(null, startSequence, endSequence, folderName, commitDeletions);
		}
}
