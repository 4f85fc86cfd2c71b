/*
 * Starts, finishes and blocks on two operations: committing deletions and copying messages to
 * another folder. Every begin overload passes its arguments on to one full form per argument
 * shape, filling in a null connection, a zero sleep value and a null callback and state where they
 * are absent. Each full form checks its arguments and builds an ImapCommand (commit) or an
 * ItemQueryRequest (copy). That object is bound to the given connection, or to this client when
 * the connection is null, and is started with beginExecute or beginProcess. The end methods pass
 * the IAsyncResult to endAsyncOperation, and each synchronous method is a begin call followed at
 * once by the matching end call.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * The members below use a begin/end pattern: a begin call returns an IAsyncResult, and the
 * matching end method takes that result back to finish the operation.
 */
public final class ImapClient extends EmailClient
{
    /**
     * Commit over a given connection with no callback or state; the int literal 0 steers the call
     * to the form that takes a sleep value.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection)
    {
        return beginCommitDeletes(connection, 0, null, null);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback asyncCallback)
    {
        return beginCommitDeletes(connection, 0, asyncCallback, null);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback asyncCallback,
                                                 Object state)
    {
        return beginCommitDeletes(connection, 0, asyncCallback, state);
    }


    /**
     * Full form for the sleep shape. A null connection binds the ImapCommand to this client,
     * otherwise to the supplied connection. sleep is passed on with no range check, so a negative
     * value reaches the command unchanged. The callback and state go untouched to beginExecute,
     * whose IAsyncResult is returned at once without waiting for the command.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, int sleep, AsyncCallback asyncCallback,
                                                 Object state)
    {
        ImapCommand imapCommand;
        if (connection == null)
        {
            imapCommand = new com.aspose.email.ImapCommand(this, sleep);
        }
        else
        {
            imapCommand = new ImapCommand(connection, sleep);
        }

        return imapCommand.beginExecute(asyncCallback, state);
    }

    /**
     * The null lands in the IConnection slot because the int second argument rules out the
     * uid-based overloads.
     */
    public final IAsyncResult beginCommitDeletes(int sleep)
    {
        return beginCommitDeletes(null, sleep, null, null);
    }

    /**
     * Same as beginCommitDeletes(null, 0, null, null): a command bound to this client with sleep 0
     * and no callback.
     */
    public final IAsyncResult beginCommitDeletes()
    {
        return beginCommitDeletes(null, 0, null, null);
    }

    public final IAsyncResult beginCommitDeletes(AsyncCallback asyncCallback)
    {
        return beginCommitDeletes(null, 0, asyncCallback, null);
    }

    public final IAsyncResult beginCommitDeletes(AsyncCallback asyncCallback, Object state)
    {
        return beginCommitDeletes(null, 0, asyncCallback, state);
    }


    /**
     * Connection-less form that still carries a sleep value, a callback and state.
     */
    public final IAsyncResult beginCommitDeletes(int sleep, AsyncCallback asyncCallback, Object state)
    {
        return beginCommitDeletes(null, sleep, asyncCallback, state);
    }

    /**
     * Commit limited to a set of uids; the Iterable second argument selects the
     * connection-and-uid-set overload.
     */
    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet)
    {
        return beginCommitDeletes(null, uidSet, null, null);
    }

    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback asyncCallback)
    {
        return beginCommitDeletes(null, uidSet, asyncCallback, null);
    }

    public final IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback asyncCallback, Object state)
    {
        return beginCommitDeletes(null, uidSet, asyncCallback, state);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet)
    {
        return beginCommitDeletes(connection, uidSet, null, null);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet,
                                                 AsyncCallback asyncCallback)
    {
        return beginCommitDeletes(connection, uidSet, asyncCallback, null);
    }

    /**
     * Same connection-or-this choice as the sleep form, but the ImapCommand is built from the uid
     * set with no sleep value; the set is not checked for null or emptiness before beginExecute.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet,
                                                 AsyncCallback asyncCallback, Object state)
    {
        ImapCommand imapCommand;
        if (connection == null)
        {
            imapCommand = new com.aspose.email.ImapCommand(this, uidSet);
        }
        else
        {
            imapCommand = new ImapCommand(connection, uidSet);
        }

        return imapCommand.beginExecute(asyncCallback, state);
    }

    /**
     * With five arguments and two Strings after the null, only the connection, startUid, endUid,
     * callback, state overload fits, so no casts are needed.
     */
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid)
    {
        return beginCommitDeletes(null, startUid, endUid, null, null);
    }

    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback asyncCallback)
    {
        return beginCommitDeletes(null, startUid, endUid, asyncCallback, null);
    }

    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback asyncCallback,
                                                 Object state)
    {
        return beginCommitDeletes(null, startUid, endUid, asyncCallback, state);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid)
    {
        return beginCommitDeletes(connection, startUid, endUid, null, null);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid,
                                                 AsyncCallback asyncCallback)
    {
        return beginCommitDeletes(connection, startUid, endUid, asyncCallback, null);
    }

    /**
     * The two uid bounds go to the ImapCommand as given. Unlike the copy range methods further
     * down, nothing here checks them for null, emptiness or order.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid,
                                                 AsyncCallback asyncCallback, Object state)
    {
        ImapCommand imapCommand;
        if (connection == null)
        {
            imapCommand = new com.aspose.email.ImapCommand(this, startUid, endUid);
        }
        else
        {
            imapCommand = new ImapCommand(connection, startUid, endUid);
        }

        return imapCommand.beginExecute(asyncCallback, state);
    }

    /**
     * Both casts are needed. With bare nulls, the call would also match the (startUid, endUid,
     * callback, state) overload and the (connection, startUid, endUid, callback) overload, and so
     * would be ambiguous. Typing the first null as IConnection and the third as AsyncCallback pins
     * it to the single-uid form.
     */
    public final IAsyncResult beginCommitDeletes(String uniqueId)
    {
        return beginCommitDeletes((IConnection) null, uniqueId, (AsyncCallback) null, null);
    }

    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback asyncCallback)
    {
        return beginCommitDeletes((IConnection) null, uniqueId, asyncCallback, null);
    }

    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback asyncCallback, Object state)
    {
        return beginCommitDeletes((IConnection) null, uniqueId, asyncCallback, state);
    }

    /**
     * Only the AsyncCallback cast is needed here, because connection already has the IConnection
     * type. The cast still keeps the call from matching the connection, startUid, endUid, callback
     * overload.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId)
    {
        return beginCommitDeletes(connection, uniqueId, (AsyncCallback) null, null);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId,
                                                 AsyncCallback asyncCallback)
    {
        return beginCommitDeletes(connection, uniqueId, asyncCallback, null);
    }

    /**
     * Single-uid full form with the same structure as the others: the ImapCommand is built from
     * uniqueId, which is not checked for null or emptiness here.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId, AsyncCallback asyncCallback,
                                                 Object state)
    {
        ImapCommand imapCommand;
        if (connection == null)
        {
            imapCommand = new com.aspose.email.ImapCommand(this, uniqueId);
        }
        else
        {
            imapCommand = new ImapCommand(connection, uniqueId);
        }

        return imapCommand.beginExecute(asyncCallback, state);
    }

    /**
     * Finishes any of the beginCommitDeletes calls; the value endAsyncOperation returns is
     * ignored, since committing hands back nothing.
     */
    public final void endCommitDeletes(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }

    /**
     * Blocking commit over a connection; delegates with sleep 0.
     */
    public final void commitDeletes(IConnection connection)
    {
        commitDeletes(connection, 0);
    }

    /**
     * Starts the command with no callback or state and passes the IAsyncResult straight to
     * endCommitDeletes, so this returns only after endAsyncOperation returns for that result.
     */
    public final void commitDeletes(IConnection connection, int sleep)
    {
        endCommitDeletes(beginCommitDeletes(connection, sleep, null, null));
    }

    /**
     * A null connection binds the command to this client; the int literal keeps the call off the
     * Iterable and String overloads.
     */
    public final void commitDeletes()
    {
        commitDeletes(null, 0);
    }

    public final void commitDeletes(int sleep)
    {
        commitDeletes(null, sleep);
    }

    /**
     * Resolves to the connection-and-Iterable form, which uses the two-argument begin overload
     * with a null callback and state.
     */
    public final void commitDeletes(Iterable<String> uidSet)
    {
        commitDeletes(null, uidSet);
    }

    /**
     * The cast is needed: a bare null with one String would match both (IConnection, String) and
     * (startUid, endUid).
     */
    public final void commitDeletes(String uniqueId)
    {
        commitDeletes((IConnection) null, uniqueId);
    }

    /**
     * Only one three-argument overload exists, so the bare null goes to the connection slot.
     */
    public final void commitDeletes(String startUid, String endUid)
    {
        commitDeletes(null, startUid, endUid);
    }

    public final void commitDeletes(IConnection connection, Iterable<String> uidSet)
    {
        // The two-argument begin overload fills in a null callback and state before the command
        // starts; this returns after endCommitDeletes does.
        endCommitDeletes(beginCommitDeletes(connection, uidSet));
    }

    public final void commitDeletes(IConnection connection, String uniqueId)
    {
        // The AsyncCallback cast keeps this call from matching the connection, startUid, endUid,
        // callback overload, as in the begin form above.
        endCommitDeletes(beginCommitDeletes(connection, uniqueId, (AsyncCallback) null, null));
    }

    public final void commitDeletes(IConnection connection, String startUid, String endUid)
    {
        endCommitDeletes(beginCommitDeletes(connection, startUid, endUid, null, null));
    }

    /**
     * Copy by unique id over a connection, with a null callback and state.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String destinationFolderName)
    {
        return beginCopyMessage(connection, uniqueId, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String destinationFolderName,
                                               AsyncCallback asyncCallback)
    {
        return beginCopyMessage(connection, uniqueId, destinationFolderName, asyncCallback, null);
    }

    /**
     * Checks run before any request is made. A null or empty uniqueId, then a null or empty
     * destinationFolderName, each raise AsposeArgumentException, so if both are bad the uid is the
     * one reported. The ItemQueryRequest takes the folder name before the id, the reverse of this
     * method's parameter order. The request is bound to this client when connection is null.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, String uniqueId, String destinationFolderName,
                                               AsyncCallback asyncCallback, Object state)
    {
        if (StringHelper.isNullOrEmpty(uniqueId))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ItemQueryRequest itemQueryRequest;
        if (connection == null)
        {
            itemQueryRequest = new ItemQueryRequest(this, destinationFolderName, uniqueId);
        }
        else
        {
            itemQueryRequest = new ItemQueryRequest(connection, destinationFolderName, uniqueId);
        }
        return itemQueryRequest.beginProcess(asyncCallback, state);
    }

    /**
     * Copy by sequence number; an int second argument selects this family over the uid one.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber,
                                               String destinationFolderName)
    {
        return beginCopyMessage(connection, sequenceNumber, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber,
                                               String destinationFolderName,
                                               AsyncCallback asyncCallback)
    {
        return beginCopyMessage(connection, sequenceNumber, destinationFolderName, asyncCallback, null);
    }

    /**
     * Negative numbers raise ArgumentOutOfRangeException, while 0 and any positive value pass: -1
     * is rejected and 0 reaches the request. The folder name is then checked as in the uid form,
     * and the request is started with beginProcess.
     */
    public final IAsyncResult beginCopyMessage(IConnection connection, int sequenceNumber,
                                               String destinationFolderName,
                                               AsyncCallback asyncCallback, Object state)
    {
        if (sequenceNumber < 0)
        {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ItemQueryRequest itemQueryRequest;
        if (connection == null)
        {
            itemQueryRequest = new ItemQueryRequest(this, destinationFolderName, sequenceNumber);
        }
        else
        {
            itemQueryRequest = new ItemQueryRequest(connection, destinationFolderName, sequenceNumber);
        }
        return itemQueryRequest.beginProcess(asyncCallback, state);
    }

    /**
     * The bare null goes to the IConnection slot: among the five-argument forms, only the uid one
     * accepts a String second argument.
     */
    public final IAsyncResult beginCopyMessage(String uniqueId, String destinationFolderName)
    {
        return beginCopyMessage(null, uniqueId, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessage(String uniqueId, String destinationFolderName,
                                               AsyncCallback asyncCallback)
    {
        return beginCopyMessage(null, uniqueId, destinationFolderName, asyncCallback, null);
    }

    public final IAsyncResult beginCopyMessage(String uniqueId, String destinationFolderName,
                                               AsyncCallback asyncCallback,
                                               Object state)
    {
        return beginCopyMessage(null, uniqueId, destinationFolderName, asyncCallback, state);
    }

    /**
     * Connection-less copy by sequence number; the int argument picks the sequence full form.
     */
    public final IAsyncResult beginCopyMessage(int sequenceNumber, String destinationFolderName)
    {
        return beginCopyMessage(null, sequenceNumber, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessage(int sequenceNumber, String destinationFolderName,
                                               AsyncCallback asyncCallback)
    {
        return beginCopyMessage(null, sequenceNumber, destinationFolderName, asyncCallback, null);
    }

    public final IAsyncResult beginCopyMessage(int sequenceNumber, String destinationFolderName,
                                               AsyncCallback asyncCallback, Object state)
    {
        return beginCopyMessage(null, sequenceNumber, destinationFolderName, asyncCallback, state);
    }

    /**
     * Finishes either copy-message form and casts the operation's result to String. A result of
     * any other type would raise ClassCastException here, and a null result comes back as null.
     */
    public final String endCopyMessage(IAsyncResult asyncResult)
    {
        return (String) endAsyncOperation(asyncResult);
    }

    /**
     * Blocking copy: begin and end run back to back on the calling thread, so the returned String
     * is whatever endCopyMessage yields once endAsyncOperation returns.
     */
    public final String copyMessage(IConnection connection, int sequenceNumber, String destinationFolderName)
    {
        return endCopyMessage(beginCopyMessage(connection, sequenceNumber, destinationFolderName, null, null));
    }

    /**
     * Blocking copy by unique id; the same argument checks as beginCopyMessage apply before any
     * request is started.
     */
    public final String copyMessage(IConnection connection, String uniqueId, String destinationFolderName)
    {
        return endCopyMessage(beginCopyMessage(connection, uniqueId, destinationFolderName, null, null));
    }

    public final String copyMessage(int sequenceNumber, String destinationFolderName)
    {
        return endCopyMessage(beginCopyMessage(null, sequenceNumber, destinationFolderName, null, null));
    }

    public final String copyMessage(String uniqueId, String destinationFolderName)
    {
        return endCopyMessage(beginCopyMessage(null, uniqueId, destinationFolderName, null, null));
    }

    /**
     * Copy of a range of sequence numbers; fills in a null callback and state.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence,
                                                String destinationFolderName)
    {
        return beginCopyMessages(connection, startSequence, endSequence, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence,
                                                String destinationFolderName, AsyncCallback asyncCallback)
    {
        return beginCopyMessages(connection, startSequence, endSequence, destinationFolderName, asyncCallback, null);
    }

    /**
     * Each bound is only checked for being non-negative, so start 5 and end 2 both pass and reach
     * the request in that order. Checks run start, then end, then folder name, and the first
     * failure is the one thrown. The request receives the folder name, then start, then end.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence,
                                                String destinationFolderName, AsyncCallback asyncCallback,
                                                Object state)
    {
        if (startSequence < 0)
        {
            throw new ArgumentOutOfRangeException(
                    StringDecoder.decode(new byte[]{}));
        }
        if (endSequence < 0)
        {
            throw new ArgumentOutOfRangeException(
                    StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ItemQueryRequest itemQueryRequest;
        if (connection == null)
        {
            itemQueryRequest = new ItemQueryRequest(this, destinationFolderName, startSequence, endSequence);
        }
        else
        {
            itemQueryRequest = new ItemQueryRequest(connection, destinationFolderName, startSequence, endSequence);
        }
        return itemQueryRequest.beginProcess(asyncCallback, state);
    }

    /**
     * Connection-less sequence range copy; the null connection binds the request to this client.
     */
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationFolderName)
    {
        return beginCopyMessages(null, startSequence, endSequence, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationFolderName,
                                                AsyncCallback asyncCallback)
    {
        return beginCopyMessages(null, startSequence, endSequence, destinationFolderName, asyncCallback, null);
    }

    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationFolderName,
                                                AsyncCallback asyncCallback,
                                                Object state)
    {
        return beginCopyMessages(null, startSequence, endSequence, destinationFolderName, asyncCallback, state);
    }

    /**
     * Copy of a range given by two uids; fills in a null callback and state.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid,
                                                String destinationFolderName)
    {
        return beginCopyMessages(connection, startUid, endUid, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid,
                                                String destinationFolderName, AsyncCallback asyncCallback)
    {
        return beginCopyMessages(connection, startUid, endUid, destinationFolderName, asyncCallback, null);
    }

    /**
     * startUid, endUid and destinationFolderName must each be non-null and non-empty, checked in
     * that order. The bounds stay strings and are neither compared nor parsed here.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid,
                                                String destinationFolderName, AsyncCallback asyncCallback,
                                                Object state)
    {
        if (StringHelper.isNullOrEmpty(startUid))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(endUid))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ItemQueryRequest itemQueryRequest;
        if (connection == null)
        {
            itemQueryRequest = new ItemQueryRequest(this, destinationFolderName, startUid, endUid);
        }
        else
        {
            itemQueryRequest = new ItemQueryRequest(connection, destinationFolderName, startUid, endUid);
        }
        return itemQueryRequest.beginProcess(asyncCallback, state);
    }

    /**
     * Connection-less uid range copy; three String arguments match only this family.
     */
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationFolderName)
    {
        return beginCopyMessages(null, startUid, endUid, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationFolderName,
                                                AsyncCallback asyncCallback)
    {
        return beginCopyMessages(null, startUid, endUid, destinationFolderName, asyncCallback, null);
    }

    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationFolderName,
                                                AsyncCallback asyncCallback,
                                                Object state)
    {
        return beginCopyMessages(null, startUid, endUid, destinationFolderName, asyncCallback, state);
    }

    /**
     * Copy of an explicit set of sequence numbers rather than a contiguous range.
     */
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                                                           String destinationFolderName)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                                                           String destinationFolderName, AsyncCallback asyncCallback)
    {
        return beginCopyMessagesBySequences(connection, sequenceSet, destinationFolderName, asyncCallback, null);
    }

    /**
     * A null sequenceSet is reported with ArgumentOutOfRangeException, while an empty set is
     * accepted and passed on; the folder name check follows.
     */
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                                                           String destinationFolderName, AsyncCallback asyncCallback,
                                                           Object state)
    {
        if (sequenceSet == null)
        {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // The trailing argument tells this constructor apart from the one taking a set of uids.
        ItemQueryRequest itemQueryRequest;
        if (connection == null)
        {
            itemQueryRequest = new ItemQueryRequest(this, destinationFolderName, sequenceSet, 1);
        }
        else
        {
            itemQueryRequest = new ItemQueryRequest(connection, destinationFolderName, sequenceSet, 1);
        }
        return itemQueryRequest.beginProcess(asyncCallback, state);
    }

    /**
     * Connection-less form; the request is bound to this client.
     */
    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                                                           String destinationFolderName)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                                                           String destinationFolderName,
                                                           AsyncCallback asyncCallback)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, destinationFolderName, asyncCallback, null);
    }

    public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                                                           String destinationFolderName,
                                                           AsyncCallback asyncCallback, Object state)
    {
        return beginCopyMessagesBySequences(null, sequenceSet, destinationFolderName, asyncCallback, state);
    }

    /**
     * Copy of an explicit set of uids; fills in a null callback and state.
     */
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet,
                                                      String destinationFolderName)
    {
        return beginCopyMessagesByUids(connection, uidSet, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet,
                                                      String destinationFolderName, AsyncCallback asyncCallback)
    {
        return beginCopyMessagesByUids(connection, uidSet, destinationFolderName, asyncCallback, null);
    }

    /**
     * A null uidSet raises AsposeArgumentException before the folder name is checked; an empty set
     * is accepted. The caller's Iterable object itself is handed to the request.
     */
    public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet,
                                                      String destinationFolderName,
                                                      AsyncCallback asyncCallback, Object state)
    {
        if (uidSet == null)
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolderName))
        {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // The trailing argument tells this constructor apart from the one taking sequence numbers.
        ItemQueryRequest itemQueryRequest;
        if (connection == null)
        {
            itemQueryRequest = new ItemQueryRequest(this, destinationFolderName, uidSet, true);
        }
        else
        {
            itemQueryRequest = new ItemQueryRequest(connection, destinationFolderName, uidSet, true);
        }
        return itemQueryRequest.beginProcess(asyncCallback, state);
    }

    /**
     * Connection-less uid set copy; the request is bound to this client.
     */
    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String destinationFolderName)
    {
        return beginCopyMessagesByUids(null, uidSet, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String destinationFolderName,
                                                      AsyncCallback asyncCallback)
    {
        return beginCopyMessagesByUids(null, uidSet, destinationFolderName, asyncCallback, null);
    }

    public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String destinationFolderName,
                                                      AsyncCallback asyncCallback, Object state)
    {
        return beginCopyMessagesByUids(null, uidSet, destinationFolderName, asyncCallback, state);
    }

    /**
     * Copy given message info objects; these are reduced to uids and go through the uid-set path.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                                                String destinationFolderName)
    {
        return beginCopyMessages(connection, messageInfoSet, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                                                String destinationFolderName, AsyncCallback asyncCallback)
    {
        return beginCopyMessages(connection, messageInfoSet, destinationFolderName, asyncCallback, null);
    }

    /**
     * Each ImapMessageInfo is reduced to its unique id, in iteration order and with duplicates
     * kept: ids 7, 9, 7 give the list 7, 9, 7. A null element throws NullPointerException at
     * getUniqueId, and a null id is added as is. Since the uids are gathered first, a bad
     * destinationFolderName is reported only after the whole set has been walked.
     */
    public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                                                String destinationFolderName, AsyncCallback asyncCallback,
                                                Object state)
    {
        if (messageInfoSet == null)
        {
            // Only a null set is rejected at this level, with the null-argument exception built
            // from a format string and a parameter-name argument.
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                                                  StringDecoder.decode(new byte[]{}));
        }
        else
        {
            // A new List is built on each call, so the request receives this list rather than the
            // caller's Iterable.
            List<String> uidSet = new List<String>();
            for (ImapMessageInfo messageInfo : messageInfoSet)
            {
                uidSet.addItem(messageInfo.getUniqueId());
            }
            return beginCopyMessagesByUids(connection, uidSet, destinationFolderName, asyncCallback, state);
        }
    }

    /**
     * Connection-less form of the message-info copy; the null connection passes through to
     * beginCopyMessagesByUids.
     */
    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                                                String destinationFolderName)
    {
        return beginCopyMessages(null, messageInfoSet, destinationFolderName, null, null);
    }

    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                                                String destinationFolderName,
                                                AsyncCallback asyncCallback)
    {
        return beginCopyMessages(null, messageInfoSet, destinationFolderName, asyncCallback, null);
    }

    public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                                                String destinationFolderName,
                                                AsyncCallback asyncCallback, Object state)
    {
        return beginCopyMessages(null, messageInfoSet, destinationFolderName, asyncCallback, state);
    }

    /**
     * Finishes any copy-messages begin call. Unlike endCopyMessage, it returns nothing and ignores
     * whatever endAsyncOperation returns.
     */
    public final void endCopyMessages(IAsyncResult asyncResult)
    {
        endAsyncOperation(asyncResult);
    }

    /**
     * Blocking copy of a sequence range. The range checks throw before a request is started;
     * otherwise this returns after endCopyMessages does.
     */
    public final void copyMessages(IConnection connection, int startSequence, int endSequence,
                                   String destinationFolderName)
    {
        endCopyMessages(beginCopyMessages(connection, startSequence, endSequence, destinationFolderName, null, null));
    }

}
