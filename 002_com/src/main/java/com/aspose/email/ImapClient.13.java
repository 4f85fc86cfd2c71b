/*
 * Provides an IMAP client's blocking move calls and its asynchronous no-op and flag-removal entry
 * points. They are written as many overloads that fill in defaults and lead into a few core
 * methods. Each blocking method calls the matching begin method with no callback or state and
 * passes the result straight to the end method, so it returns only after that end call returns.
 * Each core begin method builds a command task and returns the IAsyncResult from beginExecute. The
 * task targets this client when the connection is null and the given connection otherwise. Flag
 * removal accepts message infos, UID sets or ranges, and sequence sets or ranges, with a
 * modifiedSince value that is zero when omitted.
 */
package com.aspose.email;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;

/**
 * Extends EmailClient; noop and handleResponse are overrides, so base-class code can reach the
 * IMAP command tasks built here.
 */
public final class ImapClient extends EmailClient
{
    /**
     * Sequence-range move with commitDeletions fixed to false; both bounds are forwarded
     * unchanged, so the caller must supply valid sequence numbers.
     */
    public final void moveMessages(IConnection connection, int startSequence, int endSequence, String folderName)
    {
        moveMessages(connection, startSequence, endSequence, folderName, false);
    }

    /**
     * Passes null as the connection, the same convention the begin methods here use to mean this
     * client itself.
     */
    public final void moveMessages(int startSequence, int endSequence, String folderName)
    {
        moveMessages(null, startSequence, endSequence, folderName, false);
    }

    /**
     * Core blocking move by a set of sequence numbers: the begin call gets no callback and no
     * state, and its result goes straight to endMoveMessages, so this returns only after the move
     * has been ended. The set is forwarded as given.
     */
    public final void moveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        endMoveMessages(beginMoveMessagesBySequences (connection, sequenceSet, folderName, commitDeletions, null, null));
    }

    /**
     * Same as the core set overload but on no explicit connection.
     */
    public final void moveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        moveMessagesBySequences(null, sequenceSet, folderName, commitDeletions);
    }

    /**
     * Defaults commitDeletions to false while keeping the caller's connection.
     */
    public final void moveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName)
    {
        moveMessagesBySequences(connection, sequenceSet, folderName, false);
    }

    /**
     * Both defaults applied at once: null connection and commitDeletions false.
     */
    public final void moveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName)
    {
        moveMessagesBySequences(null, sequenceSet, folderName, false);
    }

    /**
     * Core blocking move for a UID range; the start and end UIDs travel as strings, unchanged, to
     * beginMoveMessages, and the result is ended immediately.
     */
    public final void moveMessages(IConnection connection, String startUid, String endUid, String folderName, boolean commitDeletions)
    {
        endMoveMessages(beginMoveMessages(connection, startUid, endUid, folderName, commitDeletions, null, null));
    }

    /**
     * UID-range move on no explicit connection, with the caller choosing commitDeletions.
     */
    public final void moveMessages(String startUid, String endUid, String folderName, boolean commitDeletions)
    {
        moveMessages(null, startUid, endUid, folderName, commitDeletions);
    }

    /**
     * UID-range move on the given connection, with commitDeletions false.
     */
    public final void moveMessages(IConnection connection, String startUid, String endUid, String folderName)
    {
        moveMessages(connection, startUid, endUid, folderName, false);
    }

    /**
     * UID-range move with every default: null connection and commitDeletions false.
     */
    public final void moveMessages(String startUid, String endUid, String folderName)
    {
        moveMessages(null, startUid, endUid, folderName, false);
    }

    /**
     * Core blocking move for an explicit set of UIDs, paired begin and end in one call like the
     * other core move methods.
     */
    public final void moveMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName, boolean commitDeletions)
    {
        endMoveMessages(beginMoveMessagesByUids(connection, uidSet, folderName, commitDeletions, null, null));
    }

    /**
     * UID-set move on no explicit connection.
     */
    public final void moveMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions)
    {
        moveMessagesByUids(null, uidSet, folderName, commitDeletions);
    }

    /**
     * UID-set move with commitDeletions false.
     */
    public final void moveMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName)
    {
        moveMessagesByUids(connection, uidSet, folderName, false);
    }

    /**
     * UID-set move with null connection and commitDeletions false.
     */
    public final void moveMessagesByUids(Iterable<String> uidSet, String folderName)
    {
        moveMessagesByUids(null, uidSet, folderName, false);
    }

    /**
     * Core blocking move for message infos; the whole iterable goes to beginMoveMessages without
     * being read here.
     */
    public final void moveMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions)
    {
        endMoveMessages(beginMoveMessages(connection, messageInfoSet, folderName, commitDeletions, null, null));
    }

    /**
     * Message-info move on no explicit connection.
     */
    public final void moveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions)
    {
        moveMessages(null, messageInfoSet, folderName, commitDeletions);
    }

    /**
     * Message-info move with commitDeletions false.
     */
    public final void moveMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName)
    {
        moveMessages(connection, messageInfoSet, folderName, false);
    }

    /**
     * Message-info move with both defaults.
     */
    public final void moveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName)
    {
        moveMessages(null, messageInfoSet, folderName, false);
    }

	/**
	 * The cast fixes the callback argument's type; without a callback, completion is observed by
	 * passing the returned result to endNoop, as noop does.
	 */
	public final IAsyncResult beginNoop(IConnection connection)
    {
        return beginNoop(connection, (AsyncCallback) null, null);
    }

    /**
     * Adds a callback but no state object.
     */
    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback)
    {
        return beginNoop(connection, callback, null);
    }

    /**
     * Core no-op starter. The task is built with nothing but its target, unlike in handleResponse,
     * which also sets a response code before running the task.
     */
    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback, Object asyncState)
    {
        // Create the task and execute it asynchronously
        ImapCommandTask task = connection == null ? new ImapCommandTask(this): new ImapCommandTask (connection);
        // callback and asyncState pass through unchanged to beginExecute, whose IAsyncResult is
        // what endNoop later receives.
        return task.beginExecute(callback, asyncState);
    }

    /**
     * No connection, callback or state: the task runs against this client.
     */
    public final IAsyncResult beginNoop()
    {
        return beginNoop(null, (AsyncCallback) null, null);
    }

    /**
     * Runs against this client with a callback and no state.
     */
    public final IAsyncResult beginNoop(AsyncCallback callback)
    {
        return beginNoop(null, callback, null);
    }

    /**
     * Runs against this client with both callback and state.
     */
    public final IAsyncResult beginNoop(AsyncCallback callback, Object asyncState)
    {
        return beginNoop(null, callback, asyncState);
    }

    /**
     * Completion is handed entirely to the inherited endAsyncOperation; nothing is returned
     * because the operation yields no value.
     */
    public final void endNoop(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }

    /**
     * Blocking override: begins the no-op and ends it in the same call, so it returns only after
     * endNoop does.
     */
    @Override
    public void noop(IConnection connection)
    {
        endNoop(beginNoop(connection, (AsyncCallback) null, null));
    }

    @Override
    public void noop()
    {
        // The cast pins the call to noop(IConnection), and the null it carries is later mapped to
        // this client by the core begin method.
        noop((IConnection) null);
    }

    /**
     * Runs one command task to completion after giving it a response type. A null client targets
     * this client. Any other client is cast to ImapClientContext, so a ProtocolClient of another
     * type fails with ClassCastException.
     */
    @Override
    void handleResponse(ProtocolClient client, int responseType)
    {
        ImapCommandTask task = client == null ? new ImapCommandTask(this): new ImapCommandTask((ImapClientContext) client);
        // Set before beginExecute, so the value is already in place when execution begins.
        task.setResponseCode(responseType);
        // Ended through endNoop, so this method does not return until that end call returns.
        endNoop(task.beginExecute((AsyncCallback) null, null));
    }

    /**
     * Message-info flag removal with an explicit modifiedSince and no callback or state.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modifiedSince, null, null);
    }

    /**
     * Adds a callback; asyncState stays null.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modifiedSince, callback, null);
    }

    /**
     * Core message-info path: turns the infos into a UID list, then issues the same store command
     * as the UID-set overload.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        // Create uid set
        List<String> uidSet = new List<String>();
        // Reads the iterable once in order and keeps duplicates; an empty input gives an empty
        // list, and a null input throws NullPointerException at the for-each.
        for (ImapMessageInfo item : messageInfoSet)
        {
            // Only the unique id of each info is kept; a null element throws NullPointerException
            // here.
            uidSet.addItem(item.getUniqueId());
        }

        // Create the task and execute it asynchronously
        ImapStoreCommand task = connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSince, uidSet, true): new ImapStoreCommand( connection, flags, 1, modifiedSince, uidSet, true);
        // The store command gets the flags, the constant 1, modifiedSince, the UID list and true.
        // beginRemoveMessageFlagsByUids uses the same argument pattern, so both entry points build
        // the same command for the same UIDs.
        return task.beginExecute(callback, asyncState);
    }


    /**
     * Message-info removal on no explicit connection.
     */
    public final IAsyncResult beginRemoveMessageFlags(  Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSince, null, null);
    }

    /**
     * Message-info removal on no explicit connection, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags( Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSince, callback, null);
    }

    /**
     * Message-info removal on no explicit connection, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags( Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modifiedSince, callback, asyncState);
    }

    /**
     * modifiedSince defaults to 0L here; the next overloads pass int 0, which widens to the same
     * long value, so both spellings behave the same.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags )
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0L, null, null);
    }

    /**
     * Default modifiedSince with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
    }

    /**
     * Default modifiedSince with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  Iterable<ImapMessageInfo> messageInfoSet,  ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, asyncState);
    }

    /**
     * Message-info removal with every default: null connection, modifiedSince 0, no callback or
     * state.
     */
    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags )
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0L, null, null);
    }

    /**
     * All defaults except the callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, null);
    }

    /**
     * All defaults except callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, asyncState);
    }

    /**
     * UID-set removal with explicit modifiedSince and no callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection,  Iterable<String> uidSet,  ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modifiedSince, null, null);
    }

    /**
     * UID-set removal with a callback and no state.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modifiedSince, callback, null);
    }

    /**
     * Core UID-set path: the set is handed straight to the store command constructor, and a null
     * connection binds the command to this client.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection,  Iterable<String> uidSet, ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        ImapStoreCommand task = connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSince, uidSet, true): new ImapStoreCommand(connection, flags, 1, modifiedSince, uidSet, true);
        return task.beginExecute(callback, asyncState);
    }

    /**
     * Sequence-set removal with explicit modifiedSince and no callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection,  Iterable<Integer> sequenceSet,  ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modifiedSince, null, null);
    }

    /**
     * Sequence-set removal with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modifiedSince, callback, null);
    }

    /**
     * Core sequence path: an Integer set with a trailing int 1, instead of boolean true, selects
     * the sequence-set constructor of ImapStoreCommand by argument type. The second argument is
     * the same constant 1 as on the other removal paths.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection,  Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        ImapStoreCommand task = connection == null ? new ImapStoreCommand(this, flags, 1, modifiedSince, sequenceSet, 1): new ImapStoreCommand( connection, flags, 1, modifiedSince, sequenceSet, 1);
        return task.beginExecute(callback, asyncState);
    }

    /**
     * UID-set removal on no explicit connection.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(  Iterable<String> uidSet,  ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSince, null, null);
    }

    /**
     * UID-set removal on no explicit connection, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids( Iterable<String> uidSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSince, callback, null);
    }

    /**
     * UID-set removal on no explicit connection, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids( Iterable<String> uidSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modifiedSince, callback, asyncState);
    }

    /**
     * Sequence-set removal on no explicit connection.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(  Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSince, null, null);
    }

    /**
     * Sequence-set removal on no explicit connection, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences( Iterable<Integer> sequenceSet,  ImapMessageFlags flags,long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSince, callback, null);
    }

    /**
     * Sequence-set removal on no explicit connection, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences( Iterable<Integer> sequenceSet,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modifiedSince, callback, asyncState);
    }

    /**
     * UID-set removal with modifiedSince defaulted to 0L.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags )
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0L, null, null);
    }

    /**
     * Default modifiedSince, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,  ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0L, callback, null);
    }

    /**
     * Default modifiedSince, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection,  Iterable<String> uidSet,  ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0L, callback, asyncState);
    }

    /**
     * Sequence-set removal with modifiedSince defaulted to 0L.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection,  Iterable<Integer> sequenceSet,  ImapMessageFlags flags )
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0L, null, null);
    }

    /**
     * Default modifiedSince, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection,  Iterable<Integer> sequenceSet,  ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0L, callback, null);
    }

    /**
     * Default modifiedSince, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection,  Iterable<Integer> sequenceSet,  ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0L, callback, asyncState);
    }

    /**
     * UID-set removal with every default.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(  Iterable<String> uidSet, ImapMessageFlags flags )
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0L, null, null);
    }

    /**
     * Every default except the callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids( Iterable<String> uidSet,  ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0L, callback, null);
    }

    /**
     * Every default except callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids( Iterable<String> uidSet, ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0L, callback, asyncState);
    }

    /**
     * Sequence-set removal with every default.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences(  Iterable<Integer> sequenceSet,  ImapMessageFlags flags )
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0L, null, null);
    }

    /**
     * Every default except the callback.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences( Iterable<Integer> sequenceSet,  ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0L, callback, null);
    }

    /**
     * Every default except callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlagsBySequences( Iterable<Integer> sequenceSet,  ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0L, callback, asyncState);
    }


    /**
     * UID-range removal with explicit modifiedSince and no callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  String startUid,  String endUid,  ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modifiedSince, null, null);
    }

    /**
     * UID-range removal with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  String startUid,  String endUid,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modifiedSince, callback, null);
    }

    /**
     * Core UID-range path: the two bounds go to the constructor as strings. Nothing here checks
     * that they are non-null or in order.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  String startUid,  String endUid,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        ImapStoreCommand task = connection == null ? new ImapStoreCommand(  this, flags, 1,  modifiedSince, startUid, endUid): new ImapStoreCommand( connection, flags, 1,  modifiedSince,   startUid,  endUid);
        return task.beginExecute(callback, asyncState);
    }

    /**
     * Sequence-range removal with explicit modifiedSince and no callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  int startSequence,  int endSequence,  ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modifiedSince, null, null);
    }

    /**
     * Sequence-range removal with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  int startSequence,  int endSequence,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modifiedSince, callback, null);
    }

    /**
     * Core sequence-range path: two ints pick the numeric range constructor. Through the short
     * overloads, a call with 3 and 7 arrives here as 3, 7 and modifiedSince 0.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence,int endSequence, ImapMessageFlags flags,long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        ImapStoreCommand task = connection == null ? new ImapStoreCommand( this, flags, 1, modifiedSince, startSequence, endSequence): new ImapStoreCommand( connection, flags, 1, modifiedSince,startSequence, endSequence);
        return task.beginExecute(callback, asyncState);
    }

    /**
     * UID-range removal on no explicit connection.
     */
    public final IAsyncResult beginRemoveMessageFlags( String startUid,  String endUid,  ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSince, null, null);
    }

    /**
     * UID-range removal on no explicit connection, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags( String startUid,  String endUid, ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSince, callback, null);
    }

    /**
     * UID-range removal on no explicit connection, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags( String startUid,  String endUid,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modifiedSince, callback, asyncState);
    }

    /**
     * Sequence-range removal on no explicit connection.
     */
    public final IAsyncResult beginRemoveMessageFlags( int startSequence,  int endSequence, ImapMessageFlags flags, long modifiedSince )
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSince, null, null);
    }

    /**
     * Sequence-range removal on no explicit connection, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags( int startSequence, int endSequence,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSince, callback, null);
    }

    /**
     * Sequence-range removal on no explicit connection, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags( int startSequence,  int endSequence,  ImapMessageFlags flags, long modifiedSince, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modifiedSince, callback, asyncState);
    }

    /**
     * UID-range removal with modifiedSince 0L; the int 0 passed by the neighbouring overloads
     * widens to the same value.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  String startUid,  String endUid,  ImapMessageFlags flags  )
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0L, null, null);
    }

    /**
     * Default modifiedSince, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0, callback, null);
    }

    /**
     * Default modifiedSince, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0, callback, asyncState);
    }

    /**
     * Sequence-range removal with modifiedSince 0 and no callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, 0, null, null);
    }

    /**
     * Default modifiedSince, with a callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection,  int startSequence,  int endSequence,  ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, 0, callback, null);
    }

    /**
     * Default modifiedSince, with callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, 0, callback, asyncState);
    }


    /**
     * UID-range removal with every default.
     */
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags )
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, 0, null, null);
    }

    /**
     * Every default except the callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, 0, callback, null);
    }

    /**
     * Every default except callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback, Object asyncState )
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, 0, callback, asyncState);
    }

    /**
     * Sequence-range removal with every default.
     */
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, 0, null, null);
    }

    /**
     * Every default except the callback.
     */
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback )
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, 0, callback, null);
    }

    /**
     * Every default except callback and state.
     */
    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback , Object asyncState)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, 0, callback, asyncState);
    }
}
