package com.aspose.email;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * Allows you to connect to and retrieve messages from Internet Message Access Protocol (IMAP) server.
 */
public final class ImapClient extends EmailClient
{
    /**
     * Begins an asynchronous operation that changes the flags of messages
     * 
     * 
     * @param sequenceSet Set of sequences in mailbox.
     * @param flags The message flags want to change.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        // Forwards with no connection and MODSEQ 0L, matching the other overloads that lack a
        // MODSEQ. Callback and state are null.
        return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0L, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages
     * 
     * 
     * @param sequenceSet Set of sequences in mailbox.
     * @param flags The message flags want to change.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback)
    {
        // Adds only the callback. The connection stays null and MODSEQ stays 0L.
        return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0L, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages
     * 
     * 
     * @param sequenceSet Set of sequences in mailbox.
     * @param flags The message flags want to change.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        // Fills the remaining defaults: no connection and MODSEQ 0L, with the caller's callback
        // and state passed unchanged.
        return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0L, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range via specified IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence)
    {
        // Only the callback and state are defaulted, both to null. The connection may itself be
        // null, which selects this client.
        return beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range via specified IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range via specified IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // A null connection builds the store command on this client itself. Otherwise the given
        // session runs it. Both branches pass the same 2 and the same arguments, so a change to
        // one branch must be made to the other.
        if(connection==null)
            return new ImapStoreCommand(this,flags,2, modificationSequence, startUid , endUid).beginExecute(callback, state);
        else
            return new ImapStoreCommand(connection,flags,2, modificationSequence, startUid , endUid).beginExecute(callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range via specified IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence)
    {
        // Defaults callback and state to null. A null connection is allowed and routes the command
        // to this client.
        return beginChangeMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range via specified IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range via specified IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // Same split as the UID-range form: null means the command is built on this client,
        // otherwise on the given connection. The constant 2 is shared by every store path in this
        // class.
        if(connection==null)
            return new ImapStoreCommand(this,flags,2, modificationSequence, startSequence , endSequence).beginExecute(callback, state);
        else
            return new ImapStoreCommand(connection,flags,2, modificationSequence, startSequence , endSequence).beginExecute(callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence)
    {
        // Only the seven-parameter range overloads take this many arguments. The two String bounds
        // select the UID form, with a null connection.
        return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range
     * 
     * 
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence)
    {
        // The int bounds select the sequence-range form. The null connection makes the command run
        // on this client.
        return beginChangeMessageFlags(null, startSequence, endSequence, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range
     * 
     * 
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginChangeMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range
     * 
     * 
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags)
    {
        // The int literal 0 widens to long and lands in the MODSEQ slot. Every overload without a
        // modificationSequence parameter sends 0 this way.
        return beginChangeMessageFlags(connection, startUid, endUid, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, startUid, endUid, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(connection, startUid, endUid, flags, 0, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags)
    {
        // Sends a MODSEQ of 0, as all the overloads without a MODSEQ do. Null callback and state
        // mean nothing is notified and no user object is attached.
        return beginChangeMessageFlags(connection, startSequence, endSequence, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, startSequence, endSequence, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(connection, startSequence, endSequence, flags, 0, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range.
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags)
    {
        // Goes through the seven-argument UID-range method with no connection, so the command is
        // built on this client. MODSEQ defaults to 0.
        return beginChangeMessageFlags(null, startUid, endUid, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range.
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginChangeMessageFlags(null, startUid, endUid, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by unique ID range.
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(null, startUid, endUid, flags, 0, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range.
     * 
     * 
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags)
    {
        // The two ints keep this on the sequence-range path, never the UID-range path. No
        // connection means this client runs the store.
        return beginChangeMessageFlags(null, startSequence, endSequence, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range.
     * 
     * 
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginChangeMessageFlags(null, startSequence, endSequence, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of messages by message sequence range.
     * 
     * 
     * @param startSequence Start sequence in mailbox.
     * @param endSequence End sequence in mailbox.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(null, startSequence, endSequence, flags, 0, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence)
    {
        // Defaults callback and state to null. uniqueId is passed unchanged to the single-UID
        // store.
        return beginChangeMessageFlags(connection, uniqueId, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, uniqueId, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // With a null connection the command runs on this client. Every shorter single-UID
        // overload funnels here, so this is the one place that builds the command for a single
        // UID.
        if(connection==null)
            return new ImapStoreCommand(this,flags,2, modificationSequence, uniqueId).beginExecute(callback, state);
        else
            return new ImapStoreCommand(connection,flags,2, modificationSequence, uniqueId).beginExecute(callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence)
    {
        // Defaults callback and state to null. The sequence number is forwarded unchanged.
        return beginChangeMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, sequenceNumber, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // All single-sequence-number overloads end here. A null connection selects this client,
        // and the 2 must match the other store constructions.
        if(connection==null)
            return new ImapStoreCommand(this,flags,2, modificationSequence, sequenceNumber).beginExecute(callback, state);
        else
            return new ImapStoreCommand(connection,flags,2, modificationSequence, sequenceNumber).beginExecute(callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox
     * 
     * 
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence)
    {
        // The cast is required. A bare null followed by a String would also fit the UID-range
        // overload (String startUid, String endUid, ImapMessageFlags, long, AsyncCallback,
        // Object), so the call would be ambiguous. Casting to IConnection selects the single-UID
        // form, with no connection and therefore this client's own session.
        return beginChangeMessageFlags((IConnection)null, uniqueId, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox
     * 
     * 
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        // The IConnection cast is needed here for the same reason as in the other single-UID
        // overloads: the range overload taking two Strings also accepts this argument list.
        return beginChangeMessageFlags((IConnection)null, uniqueId, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox
     * 
     * 
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // The cast settles the overload choice. Both the single-UID form with a connection and the
        // two-String UID-range form would otherwise match.
        return beginChangeMessageFlags((IConnection)null, uniqueId, flags, modificationSequence, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence)
    {
        // No cast is needed. null cannot bind to an int, so only the connection overload taking
        // one sequence number fits.
        return beginChangeMessageFlags(null, sequenceNumber, flags, modificationSequence, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginChangeMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags)
    {
        // No MODSEQ here, so 0 is sent. A null connection still falls back to this client.
        return beginChangeMessageFlags(connection, uniqueId, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, uniqueId, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(connection, uniqueId, flags, 0, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags)
    {
        // Sends MODSEQ 0 through the single-sequence path. Callback and state are null.
        return beginChangeMessageFlags(connection, sequenceNumber, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginChangeMessageFlags(connection, sequenceNumber, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox via specific IMAP session
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(connection, sequenceNumber, flags, 0, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String uniqueId, ImapMessageFlags flags)
    {
        // Same cast as the other single-UID overloads. Without it, null plus uniqueId also matches
        // the (startUid, endUid, ...) range overload. The literal 0 widens to long for the MODSEQ
        // slot.
        return beginChangeMessageFlags((IConnection)null, uniqueId, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String uniqueId, ImapMessageFlags flags, AsyncCallback callback)
    {
        // The cast keeps uniqueId a single UID. Without it, null and uniqueId would also fit the
        // start and end of the UID-range overload.
        return beginChangeMessageFlags((IConnection)null, uniqueId, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param uniqueId Unique ID of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(String uniqueId, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        // The cast picks the connection overload over the UID-range one. That range overload would
        // also accept a null start UID.
        return beginChangeMessageFlags((IConnection)null, uniqueId, flags, 0, callback, state);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags flags)
    {
        // null can only be the IConnection here because an int range overload cannot take null
        // first. The 0 widens to long and becomes the MODSEQ.
        return beginChangeMessageFlags(null, sequenceNumber, flags, 0, null, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginChangeMessageFlags(null, sequenceNumber, flags, 0, callback, null);
    }

    /**
     * Begins an asynchronous operation that changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Message flags to be set.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginChangeMessageFlags(int sequenceNumber, ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginChangeMessageFlags(null, sequenceNumber, flags, 0, callback, state);
    }

    
    /**
     * Ends an asynchronous operation that changes the flags of messages.
     * 
     * 
     * 
     * @param asyncResult Asynchronous operation state object.
     */
    public final void endChangeMessageFlags(IAsyncResult asyncResult)
    {
        // Every begin overload for flags is finished through this one method. It returns nothing,
        // since a store yields no value to the caller.
        endAsyncOperation(asyncResult);
    }

    /**
     * Changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param uniqueId Unique ID of message
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(String uniqueId, ImapMessageFlags flags)
    {
        // Begins with no callback or state and ends at once, so this method returns only after
        // endChangeMessageFlags returns. This holds for all the synchronous flag methods below.
        endChangeMessageFlags(beginChangeMessageFlags(uniqueId, flags, null, null));
    }

    /**
     * Changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(int sequenceNumber, ImapMessageFlags flags)
    {
        // Synchronous form: the async operation is started and ended in the same call. MODSEQ
        // defaults to 0 through the four-argument overload.
        endChangeMessageFlags(beginChangeMessageFlags(sequenceNumber, flags, null, null));
    }

    /**
     * Changes the flags of the specified message in the mailbox via specific IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags)
    {
        // Runs on the given connection, or on this client if it is null, then waits on the result
        // before returning.
        endChangeMessageFlags(beginChangeMessageFlags(connection, uniqueId, flags, null, null));
    }

    /**
     * Changes the flags of the specified message in the mailbox via specific IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags)
    {
        endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceNumber, flags, null, null));
    }

    /**
     * Changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param uniqueId Unique ID of message.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence)
    {
        // The caller's MODSEQ is forwarded as is. Begin and end run back to back.
        endChangeMessageFlags(beginChangeMessageFlags(uniqueId, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of the specified message in the mailbox.
     * 
     * 
     * @param sequenceNumber Sequence number of message.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlags(sequenceNumber, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of the specified message in the mailbox via specific IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uniqueId Unique ID of message.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence)
    {
        // The connection may be null. In that case the store command is built on this client.
        endChangeMessageFlags(beginChangeMessageFlags(connection, uniqueId, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of the specified message in the mailbox via specific IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceNumber Sequence number of message.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by unique ID range.
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     */
    public final void changeMessageFlags(String startUid, String endUid, ImapMessageFlags flags)
    {
        // Ends the UID-range operation in the same call. MODSEQ is 0 through the five-argument
        // overload.
        endChangeMessageFlags(beginChangeMessageFlags(startUid, endUid, flags, null, null));
    }

    /**
     * Changes the flags of messages by message sequence range.
     * 
     * 
     * @param startSequence Start sequence of message.
     * @param endSequence End sequence of message.
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags)
    {
        // The int bounds route to the sequence-range store, not the UID-range one. The call is
        // synchronous.
        endChangeMessageFlags(beginChangeMessageFlags(startSequence, endSequence, flags, null, null));
    }

    /**
     * Changes the flags of messages by unique ID range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     */
    public final void changeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags)
    {
        endChangeMessageFlags(beginChangeMessageFlags(connection, startUid, endUid, flags, null, null));
    }

    /**
     * Changes the flags of messages by message sequence range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence of message.
     * @param endSequence End sequence of message.
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags)
    {
        endChangeMessageFlags(beginChangeMessageFlags(connection, startSequence, endSequence, flags, null, null));
    }

    /**
     * Changes the flags of messages by unique ID range.
     * 
     * 
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlags(startUid, endUid, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by message sequence range.
     * 
     * 
     * @param startSequence Start sequence of message.
     * @param endSequence End sequence of message.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence)
    {
        // The caller's MODSEQ goes to the sequence-range store, and the result is ended before
        // returning.
        endChangeMessageFlags(beginChangeMessageFlags(startSequence, endSequence, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by unique ID range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startUid Start UID to change flag.
     * @param endUid End UID to change flag.
     * @param flags Message flags to be set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by message sequence range via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param startSequence Start sequence of message.
     * @param endSequence End sequence of message.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by unique ID set.
     * 
     * 
     * @param uidSet Set of unique IDs in mailbox.
     * @param flags Flags to set.
     */
    public final void changeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags)
    {
        // Each set-based method pairs its begin call with endChangeMessageFlags, the same end used
        // for single and range stores.
        endChangeMessageFlags(beginChangeMessageFlagsByUids(uidSet, flags, null, null));
    }

    /**
     * Changes the flags of messages by message sequence set.
     * 
     * 
     * @param sequenceSet Set of sequences in mailbox.
     * @param flags Flags to set.
     */
    public final void changeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        // Sequence-set variant with no callback or state, finished before returning.
        endChangeMessageFlags(beginChangeMessageFlagsBySequences(sequenceSet, flags, null, null));
    }

    /**
     * Changes the flags of messages by unique ID set via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uidSet Set of unique IDs in mailbox.
     * @param flags Flags to set.
     */
    public final void changeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags)
    {
        endChangeMessageFlags(beginChangeMessageFlagsByUids(connection, uidSet, flags, null, null));
    }

    /**
     * Changes the flags of messages by message sequence set via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceSet Set of sequences in mailbox.
     * @param flags Flags to set.
     */
    public final void changeMessageFlagsBySequences(IConnection connection,Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        endChangeMessageFlags(beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, null, null));
    }

    /**
     * Changes the flags of messages by unique ID set.
     * 
     * 
     * @param uidSet Set of unique IDs in mailbox.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence)
    {
        // The MODSEQ is passed through to the UID-set path, then the operation is ended
        // immediately.
        endChangeMessageFlags(beginChangeMessageFlagsByUids(uidSet, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by message sequence set.
     * 
     * 
     * @param sequenceSet Set of sequences in mailbox.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlagsBySequences(sequenceSet, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by unique ID set via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param uidSet Set of unique IDs in mailbox.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of messages by message sequence set via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param sequenceSet Set of sequences in mailbox.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of the given messages.
     * 
     * 
     * @param messageInfoSet ImapMessageInfo set.
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
    {
        // Works from ImapMessageInfo items rather than raw IDs. The same end method finishes it.
        endChangeMessageFlags(beginChangeMessageFlags(messageInfoSet, flags, null, null));
    }

    /**
     * Changes the flags of the given messages via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param messageInfoSet ImapMessageInfo set.
     * @param flags Flags to set.
     */
    public final void changeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
    {
        endChangeMessageFlags(beginChangeMessageFlags(connection, messageInfoSet, flags, null, null));
    }

    /**
     * Changes the flags of the given messages.
     * 
     * 
     * @param messageInfoSet ImapMessageInfo set.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence)
    {
        endChangeMessageFlags(beginChangeMessageFlags(messageInfoSet, flags, modificationSequence, null, null));
    }

    /**
     * Changes the flags of the given messages via specified IMAP session.
     * 
     * 
     * @param connection ImapClient connection object.
     * @param messageInfoSet ImapMessageInfo set.
     * @param flags Flags to set.
     * @param modificationSequence MODSEQ identifier.
     */
    public final void changeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence)
    {
        // The most specific set form: connection, info set and MODSEQ are all forwarded, then the
        // operation is ended.
        endChangeMessageFlags(beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null));
    }
    /**
     * Begins an asynchronous client capabilities operation.
     * 
     * 
     * @param capabilityNames Names of the client capabilities.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginClientCapabilities(String... capabilityNames)
    {
        // A varargs call with no names arrives as a zero-length array, not null. The casts pin the
        // four-argument overload.
        return beginClientCapabilities((IConnection)null, capabilityNames, (AsyncCallback)null, (Object)null);
    }

    /**
     * Begins an asynchronous client capabilities operation.
     * 
     * 
     * @param capabilityNames Names of the client capabilities.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginClientCapabilities(String[] capabilityNames, AsyncCallback callback)
    {
        // The connection is null, so the capabilities task is built on this client. State defaults
        // to null.
        return beginClientCapabilities((IConnection)null, capabilityNames, callback, (Object)null);
    }

    /**
     * Begins an asynchronous client capabilities operation.
     * 
     * 
     * @param capabilityNames Names of the client capabilities.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginClientCapabilities(String[] capabilityNames, AsyncCallback callback, Object state)
    {
        return beginClientCapabilities((IConnection)null, capabilityNames, callback,  state);
    }

    /**
     * Begins an asynchronous client capabilities operation via specified IMAP session.
     * 
     * 
     * @param connection IMAP connection object.
     * @param capabilityNames Names of the client capabilities.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginClientCapabilities(IConnection connection, String... capabilityNames)
    {
        // The casts keep this call on the full four-argument overload rather than either varargs
        // form.
        return beginClientCapabilities(connection, capabilityNames, (AsyncCallback)null, (Object)null);
    }

    /**
     * Begins an asynchronous client capabilities operation via specified IMAP session.
     * 
     * 
     * @param connection IMAP connection object.
     * @param capabilityNames Names of the client capabilities.
     * @param callback The async callback
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginClientCapabilities(IConnection connection, String[] capabilityNames, AsyncCallback callback)
    {
        return beginClientCapabilities(connection, capabilityNames, callback, (Object)null);
    }

    /**
     * Begins an asynchronous client capabilities operation via specified IMAP session.
     * 
     * 
     * @param connection IMAP connection object.
     * @param capabilityNames Names of the client capabilities.
     * @param callback The async callback
     * @param state User state object.
     * @return Asynchronous operation state object.
     */
    public final IAsyncResult beginClientCapabilities(IConnection connection, String[] capabilityNames, AsyncCallback callback, Object state)
    {     
        // A null connection builds the task on this client, otherwise on the given session. The
        // name array becomes a generic list before the task is created.
        if(connection==null)
            return new MailboxListTask(this,Array.toGenericList(capabilityNames)).beginExecute(callback, state);
        else
            return new MailboxListTask(connection,Array.toGenericList(capabilityNames)).beginExecute(callback, state);
    }

    /**
     * Ends an asynchronous client capabilities operation.
     * 
     * 
     * @param asyncResult Asynchronous operation state object.
     * @return Client capabilities.
     */
    public final String[] endClientCapabilities(IAsyncResult asyncResult)
    {
        // The operation result is untyped, so it is converted to String[] here. Whatever the task
        // produces must be convertible to that type.
        return ObjectConverter.convert(endAsyncOperation(asyncResult),String[].class);
    }

    /**
     * Performs the client capabilities operation.
     * 
     * 
     * @param capabilityNames Names of the client capabilities.
     * @return Client capabilities.
     */
    public final String[] clientCapabilities(String... capabilityNames)
    {
        // Synchronous form: the capabilities operation is begun and ended in one call, with no
        // connection, callback or state.
        return endClientCapabilities(beginClientCapabilities((IConnection)null, capabilityNames,(AsyncCallback)null, null));
    }
    /**
     * Performs the client capabilities operation via specified IMAP session.
     * 
     * 
     * @param connection IMAP connection object.
     * @param capabilityNames Names of the client capabilities.
     * @return Client capabilities.
     */
    public final String[] clientCapabilities(IConnection connection,String... capabilityNames)
    {
        // Same as the connection-less form, but the task is built on the given connection when it
        // is not null.
        return endClientCapabilities(beginClientCapabilities(connection, capabilityNames,(AsyncCallback)null, null));
    }
    /**
     * Forwards sleep unchanged and supplies null callback and state, the same defaults the other
     * short begin overloads use.
     */
    public final IAsyncResult beginCommitDeletes(IConnection connection, int sleep) {

        return beginCommitDeletes(connection, sleep, null, null);
        }
}
