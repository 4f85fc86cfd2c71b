/*
 * Fetches a batch of POP3 messages, chosen by sequence number or by unique id, and stores them as
 * a list of MailMessage results. The constructors copy the caller's ids. execute resolves each id
 * into a sequence-number-to-unique-id map, using the session's cached message listing or a fresh
 * UIDL listing, and then picks a path. The sequential path retrieves each message over this
 * operation's own session. The concurrent path borrows extra pool connections and runs one
 * single-message fetch per connection, handing connections back through a shared ready list and a
 * reset event.
 */
package com.aspose.email;

import com.aspose.email.internal.ah.ManualResetEvent;
import com.aspose.email.internal.ah.ResourceAction;
import com.aspose.email.internal.ah.ResourceGuard;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.kz.ObjectExtensions;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class Pop3BatchFetchOperation extends Pop3Operation {
	private List<Integer> numbers;
	private List<String> uniqueIds;
	/**
	 * Filled by execute with only the ids found in the server listing; both retrieval paths
	 * iterate it, so ids missing from the listing are dropped without an error.
	 */
	private Dictionary<Integer, String> numberToUniqueId = new Dictionary<Integer, String>();
	/**
	 * Set in execute and read by retrieveConcurrently to reach the pool; it is null until execute
	 * runs.
	 */
	private Pop3Session session;

	/**
	 * Builds a new list so that later changes to the caller's sequence do not affect this
	 * operation.
	 */
	private List<Integer> copyNumbers(Iterable<Integer> sequenceNumbers) {
		List<Integer> result = new List<Integer>();
		for (Integer i : sequenceNumbers) {
			result.add(i);
		}
		return result;
	}

	private List<String> copyUniqueIds(Iterable<String> uniqueIds) {
		List<String> result = new List<String>();
		for (String i : uniqueIds) {
			result.add(i);
		}
		return result;
	}

	/**
	 * Each constructor sets exactly one of numbers or uniqueIds; execute uses numbers whenever it
	 * is non-null.
	 */
	public Pop3BatchFetchOperation(IConnection connectionProvider, Iterable<Integer> sequenceNumbers, int contentType) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), connectionProvider);
		if (sequenceNumbers == null) {
			throw new AsposeException("Parameter '{0}' can not be null", DiagnosticsHelper.getCaption(new byte[] {}));
		}
		this.numbers = copyNumbers(sequenceNumbers);
	}

	public Pop3BatchFetchOperation(EmailClient imapClient, Iterable<Integer> sequenceNumbers, int contentType) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), imapClient);
		if (sequenceNumbers == null) {
			throw new AsposeException("Parameter '{0}' can not be null", DiagnosticsHelper.getCaption(new byte[] {}));
		}
		this.numbers = copyNumbers(sequenceNumbers);
	}

	public Pop3BatchFetchOperation(IConnection connectionProvider, Iterable<String> uniqueIds, boolean isBatch) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), connectionProvider);
		if (uniqueIds == null) {
			throw new AsposeException("Parameter '{0}' can not be null", DiagnosticsHelper.getCaption(new byte[] {}));
		}
		this.uniqueIds = copyUniqueIds(uniqueIds);
	}

	public Pop3BatchFetchOperation(EmailClient imapClient, Iterable<String> uniqueIds, boolean isBatch) {
		super(DiagnosticsHelper.getCaption(new byte[] {}), imapClient);
		if (uniqueIds == null) {
			throw new AsposeException("Parameter '{0}' can not be null", DiagnosticsHelper.getCaption(new byte[] {}));
		}
		this.uniqueIds = copyUniqueIds(uniqueIds);
	}

	@Override
	void execute() {
		List ids = numbers == null ? uniqueIds : numbers;
		// An empty or null id list returns without setting any result.
		if (ids == null || ids.size() == 0) {
			return;
		}

		session = getSession();

		Pop3ConnectionPool pool = (Pop3ConnectionPool)session.getPool();
		// A null support flag is treated as unsupported, so the batch fails instead of continuing.
		if (pool.isSupported() == null || !pool.isSupported()) {
			throw new Pop3Exception("Operation failed.");
		}

		// Uses the session's cached listing when there is one; otherwise it runs UIDL once and
		// builds the entries from its map, without storing that map back on the session.
		Iterable<Pop3MessageInfo> entries = MessageIdIndex.toPop3Collection(session.getMessageInfos());

		if (entries == null) {
			Pop3UidlCommand uidlCommand = new Pop3UidlCommand(this);
			uidlCommand.run();
			entries = MessageIdIndex.toPop3Collection(uidlCommand.getUidlMap());
		}

		for (Object id : ids) {
			// Each id is matched by a linear scan, and the first entry with an equal sequence
			// number or unique id is used.
			if (ObjectExtensions.isInstance(id, Integer.class)) {
				int sNumber = ObjectExtensions.unbox(id, int.class).intValue();
				for (Pop3MessageInfo entry : entries) {
					if (entry.getSequenceNumber() == sNumber) {
						numberToUniqueId.addItem(entry.getSequenceNumber(), entry.getUniqueId());
						break;
					}
				}
			} else {
				String uid = (String)id;
				for (Pop3MessageInfo entry : entries) {
					if (StringExtensions.areEqual(entry.getUniqueId(), uid)) {
						numberToUniqueId.addItem(entry.getSequenceNumber(), entry.getUniqueId());
						break;
					}
				}
			}
		}

		// Example: one id, or an execution mode other than 0, takes the sequential path, while
		// three ids in mode 0 go concurrent. The count is of requested ids, not of ids found.
		if (ids.size() <= 1 || getExecutionMode() != 0) {
			retrieveSequentially();
		} else {
			retrieveConcurrently();
		}
	}

	private void retrieveConcurrently() {
		// Uses the smaller of the found-message count and the pool's retry count; for example, 5
		// messages with a retry count of 3 open 3 connections.
		int poolCount = numberToUniqueId.size() < session.getPool().getRetryCount() ? numberToUniqueId.size() : session
				.getPool().getRetryCount();
		final Dictionary<Integer, Pop3Session> connections = new Dictionary<Integer, Pop3Session>();
		final List<Integer> ready = new List<Integer>();
		final ManualResetEvent signal = new ManualResetEvent(false);
		final List<MailMessage> results = new List<MailMessage>();
		// Messages are added as fetches complete, so the result order follows completion order
		// rather than the map.
		setResult(results);
		try {
			for (int i = 0; i < poolCount; i++) {
				// Each acquired connection's id goes into ready. An id of 0 would be read below as
				// no free connection, so connection ids are expected to be nonzero.
				Pop3Session s = ObjectExtensions.safeCast(session.getPool().acquireConnection(false, null), Pop3Session.class);
				connections.addItem(s.getConnectionId(), s);
				ready.addItem(s.getConnectionId());
			}
			for (KeyValuePair<Integer, String> pair : (Iterable<KeyValuePair<Integer, String>>)numberToUniqueId) {
				int connectionId = 0;
				// Wait for a free connection
				while (connectionId == 0) {
					synchronized (ready) {
						if (ready.size() > 0) {
							connectionId = ((int)ready.get_Item(0));
							ready.removeAt(0);
						}
					}
					if (connectionId == 0) {
						signal.reset();
						if (!signal.waitOne(getWaitTimeout())) {
							throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
									getOperationName(), getTimeout());
						}
					}
				}
				// Fetches by unique id on the borrowed connection. The connection id travels as
				// async state so the callback can return it to ready.
				Pop3Session con = (Pop3Session)connections.get_Item(connectionId);
				Pop3FetchMessageOperation fetchOperation = new Pop3FetchMessageOperation(con.getConnection(), pair.getValue());
				fetchOperation.setExecutionMode(1);
				fetchOperation.beginExecute(new AsyncCallback() {
					@Override
					public void invoke(IAsyncResult operation) {
						// Runs when a fetch finishes: it stores the message, then returns the
						// connection and sets the event under the ready lock so a waiting loop can
						// pick it up.
						MailMessage message = (MailMessage)((Pop3FetchMessageOperation)operation).getResult();
						synchronized (results) {
							results.addItem(message);
						}
						int conId = ObjectExtensions.unbox(operation.getAsyncState(), int.class).intValue();
						synchronized (ready) {
							ready.addItem(conId);
							signal.set();
						}
					}
				}, connectionId);
			}
			// Wait until every connection is free again
			while (true) {
				synchronized (ready) {
					// Resetting inside the lock, before the check, means a set made by a callback
					// after the check is still there for the wait below.
					signal.reset();
					if (ready.size() == connections.size()) {
						break;
					}
				}
				if (!signal.waitOne(getWaitTimeout())) {
					throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
							getOperationName(), getTimeout());
				}
			}
		} catch (RuntimeException e) {
			// Library exceptions such as the timeouts pass through unchanged; any other runtime
			// failure is wrapped in a Pop3Exception.
			if (ObjectExtensions.isInstance(e, AsposeException.class)) {
				throw e;
			}
			throw new Pop3Exception("Operation failed.", e);
		} finally {
			// Every borrowed connection is removed from the pool rather than returned, even on
			// success. A failure to remove one connection does not stop the others from being
			// removed.
			ResourceGuard.execute(new ResourceAction() {
				@Override
				public void invoke(Object resource) {
					signal.close();
					for (Pop3Session pool : connections.getValues()) {
						try {
							session.getPool().removeConnections(new int[] { pool.getConnectionId() });
						} catch (RuntimeException e) {
						}
					}
				}
			});
		}
	}

	/**
	 * Retrieves each found message by sequence number on this operation's session, one after
	 * another, into a fresh result list.
	 */
	private void retrieveSequentially() {
		List<MailMessage> results = new List<MailMessage>();
		setResult(results);
		for (KeyValuePair<Integer, String> pair : (Iterable<KeyValuePair<Integer, String>>)numberToUniqueId) {
			MemoryStream stream = new MemoryStream();
			Pop3RetrieveCommand retrieveCommand = new Pop3RetrieveCommand(this, pair.getKey(), stream);
			retrieveCommand.run();
			// Rewinds the stream, which the write left at its end, so that parsing starts from the
			// first byte.
			stream.seek(0L, 0);

			results.addItem(MailMessage.loadFromStream(stream));
		}
	}
}
