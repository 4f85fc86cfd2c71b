/*
 * Deletes messages through a large set of overloads, most of which fill in defaults and forward to
 * a few full overloads. Range deletes, by unique-id strings or by sequence numbers, end in a
 * method that builds an ImapDeleteMessagesCommand, starts it with beginExecute and returns its
 * IAsyncResult. Set deletes, by ImapMessageInfo or by uid strings, first gather the ids and reject
 * an empty set, then build the command the same way. A null connection builds the command on this
 * client; a non-null one binds the command to that connection. The deleteMessage overloads pass
 * each begin call's result straight to endDeleteMessage, which gives a synchronous form of the
 * asynchronous calls.
 */
package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;

/**
 * Apart from three methods that build commands and two that collect ids, these public final
 * overloads only supply null for connection, callback or state, 0 for the modification sequence,
 * or false for commitNow.
 */
public final class ImapClient extends EmailClient
{
	/**
	 * The IAsyncResult from the begin call goes straight to endDeleteMessage, so this method
	 * returns only when endDeleteMessage returns.
	 */
	public final void deleteMessage(IConnection connection, String uniqueId, long modificationSequence)
	{
		IAsyncResult result = beginDeleteMessage(connection, uniqueId, modificationSequence);
		endDeleteMessage(result);
	}

	/**
	 * Same begin-then-end pairing, with the message addressed by sequence number instead of unique
	 * id and no connection argument.
	 */
	public final void deleteMessage(int sequenceNumber, long modificationSequence)
	{
		IAsyncResult result = beginDeleteMessage(sequenceNumber, modificationSequence);
		endDeleteMessage(result);
	}

	/**
	 * No connection is passed here; uniqueId and the modification sequence go unchanged to the
	 * matching begin overload.
	 */
	public final void deleteMessage(String uniqueId, long modificationSequence)
	{
		IAsyncResult result = beginDeleteMessage(uniqueId, modificationSequence);
		endDeleteMessage(result);
	}

	/**
	 * Variant with commitNow and no modification sequence; both arguments are forwarded unchanged.
	 */
	public final void deleteMessage(String uniqueId, boolean commitNow)
	{
		IAsyncResult result = beginDeleteMessage(uniqueId, commitNow);
		endDeleteMessage(result);
	}

	public final void deleteMessage(IConnection connection, String uniqueId, boolean commitNow)
	{
		IAsyncResult result = beginDeleteMessage(connection, uniqueId, commitNow);
		endDeleteMessage(result);
	}

	/**
	 * Passes the modification sequence and commitNow together to the begin overload, then waits on
	 * endDeleteMessage for that same result.
	 */
	public final void deleteMessage(String uniqueId, long modificationSequence, boolean commitNow) {
		IAsyncResult result = beginDeleteMessage(uniqueId, modificationSequence, commitNow);
		endDeleteMessage(result);
	}

	public final void deleteMessage(IConnection connection, String uniqueId, long modificationSequence,
			boolean commitNow) {
		// Callback and state are null because endDeleteMessage consumes the result at once.
		IAsyncResult result = beginDeleteMessage(connection, uniqueId, modificationSequence, commitNow, null, null);
		endDeleteMessage(result);
	}

	/**
	 * Uid range with no connection, modification sequence 0 and no callback or state; ends in the
	 * full uid-range overload that builds the command.
	 */
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow)
	{
		return beginDeleteMessages((IConnection)null, startUid, endUid, 0, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow,
			AsyncCallback callback) {
		return beginDeleteMessages((IConnection) null, startUid, endUid, 0, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow,
			AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection) null, startUid, endUid, 0, commitNow, callback, state);
	}

	/**
	 * With a connection and commitNow but no modification sequence, 0 is supplied and the call
	 * reaches the full uid-range overload.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid,
			boolean commitNow) {
		return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid,
			boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid,
			boolean commitNow, AsyncCallback callback, Object state) {
		return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, callback, state);
	}

	/**
	 * Connection-less uid range with an explicit modification sequence; null is passed as the
	 * connection.
	 */
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, 
			long modificationSequence, boolean commitNow)
	{
		return beginDeleteMessages((IConnection)null, startUid, endUid, 
			modificationSequence, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid,
			long modificationSequence, boolean commitNow, AsyncCallback callback)
	{
		return beginDeleteMessages((IConnection)null, startUid, endUid, 
			modificationSequence, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid,
			long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
	{
		return beginDeleteMessages((IConnection)null, startUid, endUid, 
			modificationSequence, commitNow, callback, state);
	}

	/**
	 * Same as the connection-less form, but the given connection is kept, so the command is bound
	 * to it.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, 
			long modificationSequence, boolean commitNow)
	{
		return beginDeleteMessages(connection, startUid, endUid, 
			modificationSequence, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid,
			long modificationSequence, boolean commitNow, AsyncCallback callback)
	{
		return beginDeleteMessages(connection, startUid, endUid, 
			modificationSequence, commitNow, callback, null);
	}

	/**
	 * Full uid-range overload; every uid-range overload above that takes commitNow ends here. The
	 * range bounds, modification sequence and commitNow reach the command as given, and this
	 * method does not check the bounds. beginExecute starts the command, and its IAsyncResult is
	 * returned for endDeleteMessage or the callback.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid,
			long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
	{
		// The two constructors differ only in their first argument, this client or the connection,
		// and only the null test on connection chooses between them.
		ImapDeleteMessagesCommand command = (connection == null) 
			? new ImapDeleteMessagesCommand(this, startUid, endUid, modificationSequence, commitNow) 
			: new ImapDeleteMessagesCommand(connection, startUid, endUid, modificationSequence, commitNow);
		return command.beginExecute(callback, state);
	}

	/**
	 * Uid range without commitNow: this chain passes through the callback and state overloads to
	 * the one that sets commitNow to false.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, 
		long modificationSequence)
	{
		return beginDeleteMessages(connection, startUid, endUid, 
			modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid,
			long modificationSequence, AsyncCallback callback)
	{
		return beginDeleteMessages(connection, startUid, endUid, 
			modificationSequence, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid,
		long modificationSequence, AsyncCallback callback, Object state)
	{
		// Supplies false for commitNow. For example, beginDeleteMessages(conn, "5", "9", 0L)
		// arrives here with null callback and state and reaches the full uid-range overload as
		// (conn, "5", "9", 0, false, null, null).
		return beginDeleteMessages(connection, startUid, endUid, 
			modificationSequence, false, callback, state);
	}

	/**
	 * Sequence-number range with a modification sequence; forwards with null callback and state.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequenceNumber, 
		int endSequenceNumber, long modificationSequence) {
		return beginDeleteMessages(connection, startSequenceNumber, endSequenceNumber, 
			modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequenceNumber,
		int endSequenceNumber, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(connection, startSequenceNumber, endSequenceNumber, 
			modificationSequence, callback, null);
	}

	/**
	 * Sequence-number counterpart of the full uid-range overload. It has no commitNow parameter,
	 * and both constructors receive false; a null connection again selects this client.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequenceNumber,
		int endSequenceNumber, long modificationSequence, AsyncCallback callback, Object state) {
		ImapDeleteMessagesCommand command = (connection == null) 
			? new ImapDeleteMessagesCommand(this, 
				startSequenceNumber, endSequenceNumber, modificationSequence, false) 
			: new ImapDeleteMessagesCommand(connection, startSequenceNumber, endSequenceNumber, 
				modificationSequence, false);
		return command.beginExecute(callback, state);
	}

	/**
	 * Connection-less uid range: passes through the callback and state forms, then to the
	 * connection form with null, then to the overload that adds commitNow false.
	 */
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence) {
		return beginDeleteMessages(startUid, endUid, modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid,
			long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(startUid, endUid, modificationSequence, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid,
		long modificationSequence, AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection) null, startUid, endUid, 
			modificationSequence, callback, state);
	}

	/**
	 * Connection-less sequence range: reaches the full sequence overload with a null connection.
	 */
	public final IAsyncResult beginDeleteMessages(int startSequenceNumber, 
		int endSequenceNumber, long modificationSequence) {
		return beginDeleteMessages(startSequenceNumber, endSequenceNumber, modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessages(int startSequenceNumber, 
		int endSequenceNumber, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(startSequenceNumber, endSequenceNumber, modificationSequence, callback, null);
	}

	/**
	 * Passes null explicitly as the connection, selecting the overload whose command is built on
	 * this client.
	 */
	public final IAsyncResult beginDeleteMessages(int startSequenceNumber, 
		int endSequenceNumber, long modificationSequence, AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection) null, startSequenceNumber, endSequenceNumber, 
			modificationSequence, callback, state);
	}

	/**
	 * Uid range with neither modification sequence nor commitNow. For example, (conn, "1", "3")
	 * becomes (conn, "1", "3", 0, null, null), then gains commitNow false, then builds the
	 * command.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		String startUid, String endUid) {
		return beginDeleteMessages(connection, startUid, endUid, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		String startUid, String endUid, AsyncCallback callback) {
		return beginDeleteMessages(connection, startUid, endUid, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		String startUid, String endUid, AsyncCallback callback, Object state) {
		// The literal 0 is an int widened to long, which selects the modification-sequence
		// overload.
		return beginDeleteMessages(connection, startUid, endUid, 0, callback, state);
	}

	/**
	 * Sequence range without a modification sequence: 0 is supplied further down, and the call
	 * reaches the full sequence overload.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber) {
		return beginDeleteMessages(connection, startSequenceNumber, endSequenceNumber, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, AsyncCallback callback) {
		return beginDeleteMessages(connection, startSequenceNumber, endSequenceNumber, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, AsyncCallback callback, Object state) {
		// 0 widens to long here and selects the sequence overload that builds the command.
		return beginDeleteMessages(connection, startSequenceNumber, endSequenceNumber, 0, callback, state);
	}

	/**
	 * The three connection-less uid-range forms pass null to the connection form, which then adds
	 * modification sequence 0 and commitNow false.
	 */
	public final IAsyncResult beginDeleteMessages(String startUid, String endUid) {
		return beginDeleteMessages((IConnection) null, startUid, endUid, null, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, AsyncCallback callback) {
		return beginDeleteMessages((IConnection) null, startUid, endUid, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(String startUid, String endUid, 
		AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection)null, startUid, endUid, callback, state);
	}

	/**
	 Deletes messages with sequence numbers from the specified range.
	 
	 @param startSequenceNumber First sequence number in the range.
	 @param endSequenceNumber Last sequence number in the range.
	*/
	public final IAsyncResult beginDeleteMessages(int startSequenceNumber, int endSequenceNumber) {
		// Forwards with null connection, callback and state; the chain adds modification sequence
		// 0 and ends in the full sequence overload, which passes commitNow false.
		return beginDeleteMessages((IConnection) null, startSequenceNumber, endSequenceNumber, null, null);
	}

	public final IAsyncResult beginDeleteMessages(int startSequenceNumber, 
		int endSequenceNumber, AsyncCallback callback) {
		return beginDeleteMessages((IConnection)null, startSequenceNumber, endSequenceNumber, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(int startSequenceNumber, 
		int endSequenceNumber, AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection)null, startSequenceNumber, endSequenceNumber, callback, state);
	}

	/**
	 * Message-info set with a modification sequence: passes connection-less through the callback
	 * and state forms to the one that adds commitNow false.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence) {
		return beginDeleteMessages(messageInfoSet, modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet,
		long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(messageInfoSet, modificationSequence, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet,
		long modificationSequence, AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, modificationSequence, 
			callback, state);
	}

	/**
	 * Message-info set alone: modification sequence 0 and commitNow false are added further down
	 * the chain.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet) {
		return beginDeleteMessages((IConnection) null, messageInfoSet, null, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback) {
		return beginDeleteMessages((IConnection) null, messageInfoSet, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, 
	 	AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, callback, state);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet) {
		return beginDeleteMessages(connection, messageInfoSet, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback) {
		return beginDeleteMessages(connection, messageInfoSet, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback, Object state) {
		// 0 selects the long modification-sequence overload, which then supplies commitNow false.
		return beginDeleteMessages(connection, messageInfoSet, 0, callback, state);
	}

	/**
	 * Message-info set with commitNow but no modification sequence: 0 is supplied directly, and
	 * the full message-info overload is called.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, 0, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet,
		boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, 0, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet,
		boolean commitNow, AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, 0, commitNow, callback, state);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow) {
		return beginDeleteMessages(connection, messageInfoSet, 0, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages(connection, messageInfoSet, 0, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow,
		AsyncCallback callback, Object state) {
		return beginDeleteMessages(connection, messageInfoSet, 0, commitNow, callback, state);
	}

	/**
	 * Connection-less form of the full message-info overload; every argument except the connection
	 * is forwarded.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet,
		long modificationSequence, boolean commitNow) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, modificationSequence, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet,
		long modificationSequence, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, modificationSequence, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet,
		long modificationSequence, boolean commitNow, AsyncCallback callback, Object state) {
		return beginDeleteMessages((IConnection)null, messageInfoSet, modificationSequence, 
			commitNow, callback, state);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence, boolean commitNow) {
		return beginDeleteMessages(connection, messageInfoSet, modificationSequence, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
		boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessages(connection, messageInfoSet, modificationSequence, 
			commitNow, callback, null);
	}

	/**
	 * Full message-info overload. Each ImapMessageInfo adds its getUniqueId value in iteration
	 * order, and duplicates are kept. A null element throws NullPointerException at getUniqueId.
	 * Infos with ids "4" and "7", for example, give the list ["4", "7"], which is passed on as a
	 * uid set.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
		boolean commitNow, AsyncCallback callback, Object state) {
		List<String> uidSet = new List<String>();

		// Null is treated as an empty set, so it reaches the same exception below instead of
		// failing in the loop.
		if (messageInfoSet != null)
		{
			for (ImapMessageInfo msgInfo : messageInfoSet) {
				uidSet.addItem(msgInfo.getUniqueId());
			}
		}

		// This check runs before any command is created, so a null or empty set throws an argument
		// exception directly to the caller of this begin method.
		if(uidSet.size() == 0)
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));

		// The collected List becomes the uid set, and the uid-set overload checks it for emptiness
		// again.
		return beginDeleteMessagesByUids(connection, uidSet, 
			modificationSequence, commitNow, callback, state);
	}

	public final IAsyncResult beginDeleteMessages(
		IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence) {
		return beginDeleteMessages(connection, messageInfoSet, modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessages(connection, messageInfoSet, modificationSequence, callback, null);
	}

	/**
	 * Message-info set without commitNow: false is supplied here.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet,
		long modificationSequence, AsyncCallback callback, Object state) {
		return beginDeleteMessages(connection, messageInfoSet, modificationSequence, false, callback, state);
	}

	/**
	 Deletes messages with the specified unique identifiers.
	 
	 @param uidSet Set of message unique ids of messages to delete.
	*/
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow) {
		// Uid set with commitNow only: a null connection and modification sequence 0 are supplied,
		// and the call goes straight to the full uid-set overload.
		return beginDeleteMessagesByUids((IConnection)null, uidSet, 0, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow,
		AsyncCallback callback) {
		return beginDeleteMessagesByUids((IConnection)null, uidSet, 0, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow,
		AsyncCallback callback, Object state) {
		return beginDeleteMessagesByUids((IConnection)null, uidSet, 0, commitNow, callback, state);
	}

	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
		boolean commitNow) {
		return beginDeleteMessagesByUids(connection, uidSet, 0, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
		boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessagesByUids(connection, uidSet, 0, commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
		boolean commitNow, AsyncCallback callback, Object state) {
		return beginDeleteMessagesByUids(connection, uidSet, 0, commitNow, callback, state);
	}

	/**
	 * Connection-less uid set with a modification sequence and commitNow; null is passed as the
	 * connection.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet,
		long modificationSequence, boolean commitNow) {
		return beginDeleteMessagesByUids((IConnection)null, uidSet, modificationSequence, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet,
		long modificationSequence, boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessagesByUids((IConnection)null, uidSet, modificationSequence, 
			commitNow, callback, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet,
		long modificationSequence, boolean commitNow, AsyncCallback callback, Object state) {
		return beginDeleteMessagesByUids((IConnection)null, uidSet, modificationSequence, 
			commitNow, callback, state);
	}

	/**
	 * Uid set on a given connection; null callback and state are added before the full overload.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
			long modificationSequence, boolean commitNow) {
		return beginDeleteMessagesByUids(connection, uidSet, 
			modificationSequence, commitNow, null, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, 
		Iterable<String> uidSet, long modificationSequence,
		boolean commitNow, AsyncCallback callback) {
		return beginDeleteMessagesByUids(connection, uidSet, 
			modificationSequence, commitNow, callback, null);
	}

	/**
	 * Full uid-set overload. The strings are copied into uidArray only to count them, and a null
	 * or empty uidSet throws an argument exception before a command exists. The command receives
	 * the caller's uidSet, not the copy, along with the modification sequence, commitNow and a
	 * trailing true.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
		long modificationSequence, boolean commitNow, AsyncCallback callback, Object state) {
		List<String> uidArray = new List<String>();

		// Null yields an empty list and therefore the exception below.
		if (uidSet != null) {

			for (String uid : uidSet) {
				uidArray.add(uid);
			}
		}

		if (uidArray.size() == 0)
			throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
		
		// As in the range overloads, the null test on connection chooses between building the
		// command on this client and binding it to the given connection.
		ImapDeleteMessagesCommand command = (connection == null)
			? new ImapDeleteMessagesCommand(this, uidSet, modificationSequence, commitNow, true)
			: new ImapDeleteMessagesCommand(connection, uidSet, modificationSequence, commitNow, true);

		return command.beginExecute(callback, state);
	}

	/**
	 * Uid set without commitNow: passes through the callback and state forms to the one that
	 * supplies false.
	 */
	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
		long modificationSequence) {
		return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
		long modificationSequence, AsyncCallback callback) {
		return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, callback, null);
	}

	public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
		long modificationSequence, AsyncCallback callback, Object state) {
		// Sets commitNow to false for uid-set calls that omit it.
		return beginDeleteMessagesByUids(connection, uidSet, 
			modificationSequence, false, callback, state);
	}

	/**
	 Deletes messages with the specified sequence numbers.
	 
	 @param sequenceSet Set of sequence numbers of messages to delete.
	*/
	public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, 
		Iterable<Integer> sequenceSet, long modificationSequence) {
		// Sequence-number set: forwards with null callback and state to the callback overload.
		return beginDeleteMessagesBySequences(connection, sequenceSet, 
			modificationSequence, null, null);
	}

	public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, 
		Iterable<Integer> sequenceSet, long modificationSequence, AsyncCallback callback) {
		// Forwards with null state to the overload that also takes a state object.
		return beginDeleteMessagesBySequences(connection, sequenceSet, 
			modificationSequence, callback, null);
	}

}
