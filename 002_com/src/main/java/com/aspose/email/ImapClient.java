package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Final client whose add-flag overloads each fill in defaults and forward to one full overload per
 * way of naming messages. The full overloads cover ImapMessageInfo items, a UID iterable, a
 * sequence iterable, a UID range, a sequence range and single UIDs or sequence numbers. Omitted
 * values become a null connection, a modification sequence of 0, and a null callback and state.
 * Only the full overloads build an ImapStoreCommand and start it.
 */
public final class ImapClient extends EmailClient
{
	/**
	 * Begins an asynchronous operation to add message flags
	 * 
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags)
	{
		// The int literal 0 widens to the long modificationSequence, so this lands on the
		// six-argument overload with no connection, sequence 0, and null callback and state.
		return this.beginAddMessageFlags(null, messageInfoSet, messageFlags, 0, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * 
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		// Same defaults as the overload above, except the callback is forwarded; state stays null.
		return this.beginAddMessageFlags(null, messageInfoSet, messageFlags, 0, callback, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * 
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		// Forwards callback and state; only the connection and the modification sequence are
		// defaulted.
		return this.beginAddMessageFlags(null, messageInfoSet, messageFlags, 0, callback, state);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * 
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, long modificationSequence)
	{
		// The caller's modification sequence is forwarded unchanged, including 0 or a negative
		// value; callback and state are null.
		return this.beginAddMessageFlags(null, messageInfoSet, messageFlags, modificationSequence, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * 
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
	{
		// Forwards the modification sequence and callback; state is null.
		return this.beginAddMessageFlags(null, messageInfoSet, messageFlags, modificationSequence, callback, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * 
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Only the connection is defaulted. null makes the full overload build the command on this
		// client.
		return this.beginAddMessageFlags(null, messageInfoSet, messageFlags, modificationSequence, callback, state);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags)
	{
		// The connection is forwarded as given, so null here behaves like the overloads without a
		// connection.
		return this.beginAddMessageFlags(connection, messageInfoSet, messageFlags, 0, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		// Forwards connection and callback with modification sequence 0 and null state.
		return this.beginAddMessageFlags(connection, messageInfoSet, messageFlags, 0, callback, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		// Forwards everything except the modification sequence, which becomes 0.
		return this.beginAddMessageFlags(connection, messageInfoSet, messageFlags, 0, callback, state);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlags( IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, long modificationSequence)
	{
		// Callback and state are null, so there is nothing to notify when the operation finishes.
		return this.beginAddMessageFlags(connection, messageInfoSet, messageFlags, modificationSequence, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
    public final IAsyncResult beginAddMessageFlags( IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
	{
		// Forwards everything except state, which becomes null.
		return this.beginAddMessageFlags(connection, messageInfoSet, messageFlags, modificationSequence, callback, null);
	}
    
    /**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageInfoSet Set of messages info to specify messages 
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
    public final IAsyncResult beginAddMessageFlags( IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
    {
    	// The UIDs are copied into a new list on the calling thread before any command is built.
    	// messageInfoSet is therefore walked exactly once, here, and later changes to it do not
    	// alter the messages the command names. Order follows iteration order and duplicates are
    	// kept. An empty iterable still produces a command with an empty list; there is no early
    	// return.
    	List<String> uniqueIdSet = new ArrayList<String>();
    	
    	// A null messageInfoSet throws NullPointerException here, before any command exists or any
    	// callback can run.
    	for(ImapMessageInfo messageInfo : messageInfoSet)
    	{
    		// A null element throws NullPointerException on this call. A null UID returned by an
    		// element is added as is, since ArrayList accepts nulls.
    		uniqueIdSet.add(messageInfo.getUniqueId());
    	}
    	
    	ImapStoreCommand storeCommand;
    	// A null connection means the command is built on this client itself. A non-null
    	// connection is handed to the command instead and is not checked here.
    	if (connection == null)
    	{
    		// Every add overload passes the same 0 as the third argument, whatever the caller
    		// supplies. Only the caller's flags and modification sequence vary.
    		storeCommand = new ImapStoreCommand(this, messageFlags, 0, modificationSequence, uniqueIdSet, true);    		
    	}
    	else
    	{
    		storeCommand = new ImapStoreCommand(connection, messageFlags, 0, modificationSequence, uniqueIdSet, true);
    	}
    	// callback and state reach beginExecute unchanged. The IAsyncResult is returned as soon as
    	// beginExecute returns; nothing here waits for the command or inspects its outcome.
    	IAsyncResult result = storeCommand.beginExecute(callback, state);
		return result;
    }
    
    /**
	 * Begins an asynchronous operation to add message flags
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags)
	{
		// Defaults to no connection, modification sequence 0, and null callback and state. The UID
		// iterable is passed through untouched.
		return this.beginAddMessageFlagsByUids(null, messageUidSet, messageFlags, 0, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		// Forwards the callback; connection, modification sequence and state take their defaults.
		return this.beginAddMessageFlagsByUids(null, messageUidSet, messageFlags, 0, callback, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		// Forwards callback and state; the modification sequence becomes 0.
		return this.beginAddMessageFlagsByUids(null, messageUidSet, messageFlags, 0, callback, state);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, long modificationSequence)
	{
		// The modification sequence is forwarded as given; the other optional values are null.
		return this.beginAddMessageFlagsByUids(null, messageUidSet, messageFlags, modificationSequence, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
	{
		// Forwards the modification sequence and callback; state is null.
		return this.beginAddMessageFlagsByUids(null, messageUidSet, messageFlags, modificationSequence, callback, null);
	}	
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
	{
		// Only the connection is defaulted, to null, which selects this client.
		return this.beginAddMessageFlagsByUids(null, messageUidSet, messageFlags, modificationSequence, callback, state);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( IConnection connection, Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags)
	{
		// The connection is forwarded as given; modification sequence 0, and null callback and
		// state.
		return this.beginAddMessageFlagsByUids(connection, messageUidSet, messageFlags, 0, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( IConnection connection, Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		// Forwards connection and callback; modification sequence 0 and state null.
		return this.beginAddMessageFlagsByUids(connection, messageUidSet, messageFlags, 0, callback , null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( IConnection connection, Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		// Forwards everything except the modification sequence, which becomes 0.
		return this.beginAddMessageFlagsByUids(connection, messageUidSet, messageFlags, 0, callback, state);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @return Object that refers to the asynchronous operation
	 */
	public final IAsyncResult beginAddMessageFlagsByUids( IConnection connection, Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, long modificationSequence)
	{
		// Forwards connection and modification sequence; callback and state are null.
		return this.beginAddMessageFlagsByUids(connection, messageUidSet, messageFlags, modificationSequence, null, null);
	}
	
	/**
	 * Begins an asynchronous operation to add message flags
	 * @param connection Network connection object
	 * @param messageUidSet Set of UIDs to specify messages
	 * @param messageFlags Set of new flags to add to the messages
	 * @param modificationSequence The client has an option to perform the indicated modifications 
	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
	 * @param callback Callback to be called when the operation is finished
	 * @return Object that refers to the asynchronous operation
	 */
    public final IAsyncResult beginAddMessageFlagsByUids( IConnection connection, Iterable<String> messageUidSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
    {
    	// Forwards everything except state, which becomes null.
    	return this.beginAddMessageFlagsByUids( connection, messageUidSet, messageFlags, modificationSequence,callback, null);
    }
    
    /**
   	 * Begins an asynchronous operation to add message flags
   	 * @param connection Network connection object
   	 * @param messageUidSet Set of UIDs to specify messages
   	 * @param messageFlags Set of new flags to add to the messages
   	 * @param modificationSequence The client has an option to perform the indicated modifications 
   	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
   	 * @param callback Callback to be called when the operation is finished
   	 * @return Object that refers to the asynchronous operation
   	 */
       public final IAsyncResult beginAddMessageFlagsByUids( IConnection connection, Iterable<String> messageUidSet, 
   				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
    {
    	ImapStoreCommand storeCommand;
    	// As in the other full overloads, null selects this client and any other connection is
    	// used as supplied.
    	if (connection == null)
    	{
    		// Unlike the ImapMessageInfo overload, this passes the caller's iterable itself to the
    		// command. No list is built and no element is read in this method, so a null or empty
    		// messageUidSet reaches ImapStoreCommand as given.
    		storeCommand = new ImapStoreCommand(this, messageFlags, 0, modificationSequence, messageUidSet, true);    		
    	}
    	else
    	{
    		storeCommand = new ImapStoreCommand(connection, messageFlags, 0, modificationSequence, messageUidSet, true);
    	}
    	// callback and state go to beginExecute unchanged, and its result is returned directly.
    	IAsyncResult result = storeCommand.beginExecute(callback, state);
		return result;
    }
       
       /**
    	 * Begins an asynchronous operation to add message flags
    	 * @param messageSequenceSet Set of sequences to specify messages
    	 * @param messageFlags Set of new flags to add to the messages
    	 * @return Object that refers to the asynchronous operation
    	 */
    	public final IAsyncResult beginAddMessageFlagsBySequences( Iterable<Integer> messageSequenceSet, 
    				ImapMessageFlags messageFlags)
    	{
    		// Defaults to no connection, modification sequence 0, and null callback and state. The
    		// sequence iterable is passed through untouched.
    		return this.beginAddMessageFlagsBySequences(null, messageSequenceSet, messageFlags, 0, null, null);
    	}
    	
    	/**
    	 * Begins an asynchronous operation to add message flags
    	 * @param messageSequenceSet Set of sequences to specify messages
    	 * @param messageFlags Set of new flags to add to the messages
    	 * @param callback Callback to be called when the operation is finished
    	 * @return Object that refers to the asynchronous operation
    	 */
    	public final IAsyncResult beginAddMessageFlagsBySequences( Iterable<Integer> messageSequenceSet, 
    				ImapMessageFlags messageFlags, AsyncCallback callback)
    	{
    		// Forwards the callback; the other optional values take their defaults.
    		return this.beginAddMessageFlagsBySequences(null, messageSequenceSet, messageFlags, 0, callback, null);
    	}
    	
    	/**
    	 * Begins an asynchronous operation to add message flags
    	 * @param messageSequenceSet Set of sequences to specify messages
    	 * @param messageFlags Set of new flags to add to the messages
    	 * @param callback Callback to be called when the operation is finished
    	 * @return Object that refers to the asynchronous operation
    	 */
    	public final IAsyncResult beginAddMessageFlagsBySequences( Iterable<Integer> messageSequenceSet, 
    				ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
    	{
    		// Forwards callback and state; the modification sequence becomes 0.
    		return this.beginAddMessageFlagsBySequences(null, messageSequenceSet, messageFlags, 0, callback, state);
    	}
    	
    	/**
    	 * Begins an asynchronous operation to add message flags
    	 * @param messageSequenceSet Set of sequences to specify messages
    	 * @param messageFlags Set of new flags to add to the messages
    	 * @param modificationSequence The client has an option to perform the indicated modifications 
    	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
    	 * @return Object that refers to the asynchronous operation
    	 */
    	public final IAsyncResult beginAddMessageFlagsBySequences( Iterable<Integer> messageSequenceSet, 
    				ImapMessageFlags messageFlags, long modificationSequence)
    	{
    		// The modification sequence is forwarded as given; callback and state are null.
    		return this.beginAddMessageFlagsBySequences(null, messageSequenceSet, messageFlags, modificationSequence, null, null);
    	}
    	
    	/**
    	 * Begins an asynchronous operation to add message flags
    	 * @param messageSequenceSet Set of sequences to specify messages
    	 * @param messageFlags Set of new flags to add to the messages
    	 * @param modificationSequence The client has an option to perform the indicated modifications 
    	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
    	 * @param callback Callback to be called when the operation is finished
    	 * @return Object that refers to the asynchronous operation
    	 */
    	public final IAsyncResult beginAddMessageFlagsBySequences( Iterable<Integer> messageSequenceSet, 
    				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
    	{
    		// Forwards the modification sequence and callback; state is null.
    		return this.beginAddMessageFlagsBySequences(null, messageSequenceSet, messageFlags, modificationSequence, callback, null);
    	}	
    	
    	/**
    	 * Begins an asynchronous operation to add message flags
    	 * @param messageSequenceSet Set of sequences to specify messages
    	 * @param messageFlags Set of new flags to add to the messages
    	 * @param modificationSequence The client has an option to perform the indicated modifications 
    	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
    	 * @param callback Callback to be called when the operation is finished
    	 * @return Object that refers to the asynchronous operation
    	 */
       public final IAsyncResult beginAddMessageFlagsBySequences( Iterable<Integer> messageSequenceSet, 
				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
       {
    	   // Only the connection is defaulted, to null, which builds the command on this client.
    	   return this.beginAddMessageFlagsBySequences(null, messageSequenceSet, messageFlags, modificationSequence, callback, state);
       }
       
       /**
      	 * Begins an asynchronous operation to add message flags
      	 * @param connection Network connection object
      	 * @param messageSequenceSet Set of sequences to specify messages
      	 * @param messageFlags Set of new flags to add to the messages
      	 * @return Object that refers to the asynchronous operation
      	 */
      	public final IAsyncResult beginAddMessageFlagsBySequences( IConnection connection, Iterable<Integer> messageSequenceSet, 
      				ImapMessageFlags messageFlags)
      	{
      		// The connection is forwarded as given; modification sequence 0, and null callback and
      		// state.
      		return this.beginAddMessageFlagsBySequences(connection, messageSequenceSet, messageFlags, 0, null, null);
      	}
      	
      	/**
      	 * Begins an asynchronous operation to add message flags
      	 * @param connection Network connection object
      	 * @param messageSequenceSet Set of sequences to specify messages
      	 * @param messageFlags Set of new flags to add to the messages
      	 * @param callback Callback to be called when the operation is finished
      	 * @return Object that refers to the asynchronous operation
      	 */
      	public final IAsyncResult beginAddMessageFlagsBySequences( IConnection connection, Iterable<Integer> messageSequenceSet, 
      				ImapMessageFlags messageFlags, AsyncCallback callback)
      	{
      		// Forwards connection and callback; modification sequence 0 and state null.
      		return this.beginAddMessageFlagsBySequences(connection, messageSequenceSet, messageFlags, 0, callback, null);
      	}
      	
      	/**
      	 * Begins an asynchronous operation to add message flags
      	 * @param connection Network connection object
      	 * @param messageSequenceSet Set of sequences to specify messages
      	 * @param messageFlags Set of new flags to add to the messages
      	 * @param callback Callback to be called when the operation is finished
      	 * @return Object that refers to the asynchronous operation
      	 */
      	public final IAsyncResult beginAddMessageFlagsBySequences( IConnection connection, Iterable<Integer> messageSequenceSet, 
      				ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
      	{
      		// Forwards everything except the modification sequence, which becomes 0.
      		return this.beginAddMessageFlagsBySequences(connection, messageSequenceSet, messageFlags, 0, callback, state);
      	}
      	
      	/**
      	 * Begins an asynchronous operation to add message flags
      	 * @param connection Network connection object
      	 * @param messageSequenceSet Set of sequences to specify messages
      	 * @param messageFlags Set of new flags to add to the messages
      	 * @param modificationSequence The client has an option to perform the indicated modifications 
      	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
      	 * @return Object that refers to the asynchronous operation
      	 */
      	public final IAsyncResult beginAddMessageFlagsBySequences( IConnection connection, Iterable<Integer> messageSequenceSet, 
      				ImapMessageFlags messageFlags, long modificationSequence)
      	{
      		// Forwards connection and modification sequence; callback and state are null.
      		return this.beginAddMessageFlagsBySequences(connection, messageSequenceSet, messageFlags, modificationSequence, null, null);
      	}
      	
      	/**
      	 * Begins an asynchronous operation to add message flags
      	 * @param connection Network connection object
      	 * @param messageSequenceSet Set of sequences to specify messages
      	 * @param messageFlags Set of new flags to add to the messages
      	 * @param modificationSequence The client has an option to perform the indicated modifications 
      	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
      	 * @param callback Callback to be called when the operation is finished
      	 * @return Object that refers to the asynchronous operation
      	 */
      	public final IAsyncResult beginAddMessageFlagsBySequences( IConnection connection, Iterable<Integer> messageSequenceSet, 
      				ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
      	{
      		// Forwards everything except state, which becomes null.
      		return this.beginAddMessageFlagsBySequences(connection, messageSequenceSet, messageFlags, modificationSequence, callback, null);
      	}	
      	
      	/**
      	 * Begins an asynchronous operation to add message flags
      	 * @param connection Network connection object
      	 * @param messageSequenceSet Set of sequences to specify messages
      	 * @param messageFlags Set of new flags to add to the messages
      	 * @param modificationSequence The client has an option to perform the indicated modifications 
      	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
      	 * @param callback Callback to be called when the operation is finished
      	 * @return Object that refers to the asynchronous operation
      	 */
      	public final IAsyncResult beginAddMessageFlagsBySequences( IConnection connection, Iterable<Integer> messageSequenceSet, 
      			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
      	{
           ImapStoreCommand storeCommand;
           // A null connection builds the command on this client; a given connection is passed
           // through unchecked.
           if (connection == null)
           {
        	   // The trailing 1 is an int, while the UID overloads pass the boolean true. That
        	   // difference in type makes overload resolution pick a different ImapStoreCommand
        	   // constructor, because the ids arrive as an Iterable in both cases. Changing its
        	   // type changes which constructor runs.
        	   storeCommand = new ImapStoreCommand(this, messageFlags, 0, 
	            		modificationSequence, messageSequenceSet, 1);       	            	
           }
           else
           {
        	   // The caller's sequence iterable is passed as is; its elements are not read or
        	   // validated in this method.
        	   storeCommand = new ImapStoreCommand(connection, messageFlags, 0, 
	            		modificationSequence, messageSequenceSet, 1);       	               	
           }
           
    	   // start the command in the background
           IAsyncResult result = storeCommand.beginExecute(callback, state);
           return result;
      	}
      	
      	 /**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( String startUid, String endUid, 
       			ImapMessageFlags messageFlags)
       	{
       		// Seven arguments with String bounds match only the connection-plus-UID-range
       		// overload, so a bare null needs no cast here.
       		return this.beginAddMessageFlags(null, startUid, endUid, messageFlags, 0, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( String startUid, String endUid, 
       			ImapMessageFlags messageFlags, AsyncCallback callback)
       	{
       		// Forwards the callback; connection, modification sequence and state take their
       		// defaults.
       		return this.beginAddMessageFlags(null, startUid, endUid, messageFlags, 0, callback, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( String startUid, String endUid, 
       			ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
       	{
       		// Forwards callback and state; the modification sequence becomes 0.
       		return this.beginAddMessageFlags(null, startUid, endUid, messageFlags, 0, callback, state);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( String startUid, String endUid, 
       			ImapMessageFlags messageFlags, long modificationSequence)
       	{
       		// The modification sequence is forwarded as given; callback and state are null.
       		return this.beginAddMessageFlags(null, startUid, endUid, messageFlags, modificationSequence, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( String startUid, String endUid, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
       	{
       		// Forwards the modification sequence and callback; state is null.
       		return this.beginAddMessageFlags(null, startUid, endUid, messageFlags, modificationSequence, callback, null);
       	}	
       	
       	/**
    	 * Begins an asynchronous operation to add message flags
    	 * @param startUid Start UID of the range
    	 * @param endUid End UID of the range
    	 * @param messageFlags Set of new flags to add to the messages
    	 * @param modificationSequence The client has an option to perform the indicated modifications 
    	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
    	 * @param callback Callback to be called when the operation is finished
    	 * @return Object that refers to the asynchronous operation
    	 */
       	public final IAsyncResult beginAddMessageFlags( String startUid, String endUid, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
       	{
       		// Only the connection is defaulted, to null, which selects this client.
       		return this.beginAddMessageFlags(null, startUid, endUid, messageFlags, modificationSequence, callback, state);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, String startUid, String endUid, 
       			ImapMessageFlags messageFlags)
       	{
       		// The connection is forwarded as given; modification sequence 0, and null callback and
       		// state.
       		return this.beginAddMessageFlags(connection, startUid, endUid, messageFlags, 0, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, String startUid, String endUid, 
       			ImapMessageFlags messageFlags, AsyncCallback callback)
       	{
       		// Forwards connection and callback; modification sequence 0 and state null.
       		return this.beginAddMessageFlags(connection, startUid, endUid, messageFlags, 0, callback, null);
       	} 
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, String startUid, String endUid, 
       			ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
       	{
       		// Forwards everything except the modification sequence, which becomes 0.
       		return this.beginAddMessageFlags(connection, startUid, endUid, messageFlags, 0, callback, state);
       	} 
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, String startUid, String endUid, 
       			ImapMessageFlags messageFlags, long modificationSequence)
       	{
       		// Forwards connection and modification sequence; callback and state are null.
       		return this.beginAddMessageFlags(connection, startUid, endUid, messageFlags, modificationSequence, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startUid Start UID of the range
       	 * @param endUid End UID of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, String startUid, String endUid, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
       	{
       		// Forwards everything except state, which becomes null.
       		return this.beginAddMessageFlags(connection, startUid, endUid, messageFlags, modificationSequence, callback, null);
       	}
       	
       	/**
           * Begins an asynchronous operation to add message flags
           * @param connection Network connection object
           * @param startUid Start UID of the range
           * @param endUid End UID of the range
           * @param messageFlags Set of flags to add to the messages
           * @param modificationSequence The client has an option to perform the indicated modifications 
           * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
           * @param callback Callback to be called when the operation is finished
           * @return Object that refers to the asynchronous operation
           */
          public final IAsyncResult beginAddMessageFlags( IConnection connection, String startUid, String endUid, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
          {
               ImapStoreCommand storeCommand;
        	// A null connection builds the command on this client; otherwise the given connection
        	// is used.
        	if (connection == null)
        	{
        		// startUid and endUid are passed as strings with no parsing or ordering check
        		// here. A null, empty or reversed bound reaches ImapStoreCommand as given.
        		storeCommand = new ImapStoreCommand(this, messageFlags, 0, modificationSequence, startUid, endUid);    		
        	}
        	else
        	{
        		storeCommand = new ImapStoreCommand(connection, messageFlags, 0, modificationSequence, startUid, endUid);
        	}
        	// The result is returned without waiting; completion is seen through it or through the
        	// callback.
        	IAsyncResult result = storeCommand.beginExecute(callback, state);
    		return result;
          }
          
          /**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags)
       	{
       		// Two int bounds rule out the String range overload, so the bare null resolves to the
       		// IConnection parameter.
       		return this.beginAddMessageFlags(null, startSequence, endSequence, messageFlags, 0, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, AsyncCallback callback)
       	{
       		// Forwards the callback; connection, modification sequence and state take their
       		// defaults.
       		return this.beginAddMessageFlags(null, startSequence, endSequence, messageFlags, 0, callback, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
       	{
       		// Forwards callback and state; the modification sequence becomes 0.
       		return this.beginAddMessageFlags(null, startSequence, endSequence, messageFlags, 0, callback, state);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, long modificationSequence)
       	{
       		// The modification sequence is forwarded as given; callback and state are null.
       		return this.beginAddMessageFlags(null, startSequence, endSequence, messageFlags, modificationSequence, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
       	{
       		// Forwards the modification sequence and callback; state is null.
       		return this.beginAddMessageFlags(null, startSequence, endSequence, messageFlags, modificationSequence, callback, null);
       	}	
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
       	{
       		// Only the connection is defaulted, to null, which builds the command on this client.
       		return this.beginAddMessageFlags(null, startSequence, endSequence, messageFlags, modificationSequence, callback, state);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags)
       	{
       		// The connection is forwarded as given; modification sequence 0, and null callback and
       		// state.
       		return this.beginAddMessageFlags(connection, startSequence, endSequence, messageFlags, 0, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, AsyncCallback callback)
       	{
       		// Forwards connection and callback; modification sequence 0 and state null.
       		return this.beginAddMessageFlags(connection, startSequence, endSequence, messageFlags, 0, callback, null);
       	} 
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
       	{
       		// Forwards everything except the modification sequence, which becomes 0.
       		return this.beginAddMessageFlags(connection, startSequence, endSequence, messageFlags, 0, callback, state);
       	} 
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, long modificationSequence)
       	{
       		// Forwards connection and modification sequence; callback and state are null.
       		return this.beginAddMessageFlags(connection, startSequence, endSequence, messageFlags, modificationSequence, null, null);
       	}
       	
       	/**
       	 * Begins an asynchronous operation to add message flags
       	 * @param connection Network connection object
       	 * @param startSequence Start sequence of the range
       	 * @param endSequence End sequence of the range
       	 * @param messageFlags Set of new flags to add to the messages
       	 * @param modificationSequence The client has an option to perform the indicated modifications 
       	 * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
       	 * @param callback Callback to be called when the operation is finished
       	 * @return Object that refers to the asynchronous operation
       	 */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback)
       	{
       		// Forwards everything except state, which becomes null.
       		return this.beginAddMessageFlags(connection, startSequence, endSequence, messageFlags, modificationSequence, callback, null);
       	}
       	
       	/**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param startSequence Start sequence of the range
        * @param endSequence End sequence of the range
        * @param messageFlags Set of flags to add to the messages
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       	public final IAsyncResult beginAddMessageFlags( IConnection connection, int startSequence, int endSequence, 
       			ImapMessageFlags messageFlags, long modificationSequence, AsyncCallback callback, Object state)
       	{
       		  ImapStoreCommand storeCommand;
           	// A null connection builds the command on this client; otherwise the given connection
           	// is used.
           	if (connection == null)
           	{
           		// The range bounds are not checked here. A start of 0, a negative value or a start
           		// above the end reaches ImapStoreCommand unchanged.
           		storeCommand = new ImapStoreCommand(this, messageFlags, 0, modificationSequence, startSequence, endSequence);    		
           	}
           	else
           	{
           		storeCommand = new ImapStoreCommand(connection, messageFlags, 0, modificationSequence, startSequence, endSequence);
           	}
           	// The result is returned without waiting; completion is seen through it or through the
           	// callback.
           	IAsyncResult result = storeCommand.beginExecute(callback, state);
       		return result;
       	}
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( String uniqueId, ImapMessageFlags flags)
       {
    	   // The (IConnection) cast is required. A bare null would fit both the overload taking a
    	   // connection and one UID and the overload taking a start and end UID, because null
    	   // matches IConnection and String alike and the other argument types are the same. The
    	   // compiler would reject the call as ambiguous. With the cast, only the single-UID
    	   // overload applies.
    	   return this.beginAddMessageFlags((IConnection) null, uniqueId, flags, 0, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( String uniqueId, ImapMessageFlags flags, 
    		   long modificationSequence)
       {
    	   // Keeps the cast for the same reason as the shorter overload; a bare null would also
    	   // fit the start and end UID overload.
    	   return this.beginAddMessageFlags((IConnection) null, uniqueId, flags, modificationSequence, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( String uniqueId, ImapMessageFlags flags, 
    		   long modificationSequence, AsyncCallback callback)
       {
    	   // The cast again excludes the UID range overload; state is null.
    	   return this.beginAddMessageFlags((IConnection) null, uniqueId, flags, modificationSequence, callback, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( String uniqueId, ImapMessageFlags flags, 
    		   long modificationSequence, AsyncCallback callback, Object state)
       {
    	   // The cast again excludes the UID range overload; only the connection is defaulted.
    	   return this.beginAddMessageFlags((IConnection) null, uniqueId, flags, modificationSequence, callback, state);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( String uniqueId, ImapMessageFlags flags, 
				AsyncCallback callback)
       {
    	   // The int 0 widens to the long modification sequence. The cast is still needed to keep
    	   // the call off the UID range overload.
    	   return this.beginAddMessageFlags((IConnection) null, uniqueId, flags, 0, callback, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( String uniqueId, ImapMessageFlags flags, 
				AsyncCallback callback, Object state)
       {
    	   // The cast excludes the UID range overload; the modification sequence becomes 0.
    	   return this.beginAddMessageFlags((IConnection) null, uniqueId, flags, 0, callback, state);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, String uniqueId, ImapMessageFlags flags)
       {
    	   // A typed connection variable needs no cast. A caller passing a literal null to this
    	   // three-argument overload would collide with the three-argument UID range overload.
    	   return this.beginAddMessageFlags(connection, uniqueId, flags, 0, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, String uniqueId, 
    		   ImapMessageFlags flags, long modificationSequence)
       {
    	   // Forwards connection and modification sequence; callback and state are null.
    	   return this.beginAddMessageFlags(connection, uniqueId, flags, modificationSequence, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, String uniqueId, 
    		   ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
       {
    	   // Forwards everything except state, which becomes null.
    	   return this.beginAddMessageFlags(connection, uniqueId, flags, modificationSequence, callback, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, String uniqueId,
    		   ImapMessageFlags flags, AsyncCallback callback)
       {
    	   // Forwards connection and callback; modification sequence 0 and state null.
    	   return this.beginAddMessageFlags(connection, uniqueId, flags, 0, callback, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param uniqueId UID of the message to add flags 
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, String uniqueId,
    		   ImapMessageFlags flags, AsyncCallback callback, Object state)
       {
    	   // Forwards everything except the modification sequence, which becomes 0.
    	   return this.beginAddMessageFlags(connection, uniqueId, flags, 0, callback, state);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( int sequenceNumber, ImapMessageFlags flags)
       {
    	   // Unlike the single-UID overloads, this call needs no cast. An int second argument
    	   // cannot match a String or Iterable parameter, and null cannot bind to the int first
    	   // parameter of the sequence range overload. That leaves only the overload taking a
    	   // connection and one sequence number.
    	   return this.beginAddMessageFlags(null, sequenceNumber, flags, 0, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( int sequenceNumber, ImapMessageFlags flags, 
    		   long modificationSequence)
       {
    	   // The modification sequence is forwarded as given; connection, callback and state are
    	   // null.
    	   return this.beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( int sequenceNumber, ImapMessageFlags flags, 
    		   long modificationSequence, AsyncCallback callback)
       {
    	   // Forwards the modification sequence and callback; state is null.
    	   return this.beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( int sequenceNumber, ImapMessageFlags flags, 
    		   long modificationSequence, AsyncCallback callback, Object state)
       {
    	   // Only the connection is defaulted, to null, which selects this client.
    	   return this.beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, state);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( int sequenceNumber, ImapMessageFlags flags, 
				AsyncCallback callback)
       {
    	   // Forwards the callback; modification sequence 0 and state null.
    	   return this.beginAddMessageFlags(null, sequenceNumber, flags, 0, callback, null);
       }   
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( int sequenceNumber, ImapMessageFlags flags, 
				AsyncCallback callback, Object state)
       {
    	   // Forwards callback and state; the modification sequence becomes 0.
    	   return this.beginAddMessageFlags(null, sequenceNumber, flags, 0, callback, state);
       }   
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, int sequenceNumber, 
    		   ImapMessageFlags flags)
       {
    	   // The connection is forwarded as given; modification sequence 0, and null callback and
    	   // state.
    	   return this.beginAddMessageFlags(connection, sequenceNumber, flags, 0, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, int sequenceNumber, 
    		   ImapMessageFlags flags, long modificationSequence)
       {
    	   // Forwards connection and modification sequence; callback and state are null.
    	   return this.beginAddMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param modificationSequence The client has an option to perform the indicated modifications 
        * ONLY if the modification sequence value on the server (corresponding to that message) is equal to or less than the specified modification sequence. 
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, int sequenceNumber, 
    		   ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
       {
    	   // Forwards everything except state, which becomes null.
    	   return this.beginAddMessageFlags(connection, sequenceNumber, flags, modificationSequence, callback, null);
       }
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, int sequenceNumber,
    		   ImapMessageFlags flags, AsyncCallback callback)
       {
    	   // Forwards connection and callback; modification sequence 0 and state null.
    	   return this.beginAddMessageFlags(connection, sequenceNumber, flags, 0, callback, null);
       } 
       
       /**
        * Begins an asynchronous operation to add message flags
        * @param connection Network connection object
        * @param sequenceNumber Sequence number of the message
        * @param flags Set of new flags to add to the message
        * @param callback Callback to be called when the operation is finished
        * @return Object that refers to the asynchronous operation
        */
       public final IAsyncResult beginAddMessageFlags( IConnection connection, int sequenceNumber,
    		   ImapMessageFlags flags, AsyncCallback callback, Object state)
       {
    	   // Forwards everything except the modification sequence, which becomes 0.
    	   return this.beginAddMessageFlags(connection, sequenceNumber, flags, 0, callback, state);
       } 
}
