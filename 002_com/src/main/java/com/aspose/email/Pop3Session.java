/*
 * A pooled POP3 connection that keeps the cached message listing under its own lock. It reconnects
 * by running Pop3ConnectOperation and restarts itself when the pool resets it.
 */
package com.aspose.email;

class Pop3Session extends ProtocolClient {
	private MessageIdIndex messageInfos;
	private final Object messageInfosLock = new Object();

	Pop3Session(ConnectionManager connectionPool, ImapAuthenticator[] handles, int connectionId, int retryCount) {
		super(connectionPool, handles, connectionId, retryCount);
		// Replaces the request queue with a reader thread bound to this session.
		this.requestQueue = new ResponseReaderThread(this);
	}

	@Override
	protected String getProtocolName() {
		return DiagnosticsHelper.getCaption(new byte[] {});
	}

	final void clearMessageInfos() {
		setMessageInfos((MessageIdIndex)null);
	}

	final MessageIdIndex getMessageInfos() {
		synchronized (messageInfosLock) {
			return messageInfos;
		}
	}

	final void setMessageInfos(MessageIdIndex value) {
		synchronized (messageInfosLock) {
			messageInfos = value;
		}
	}

	@Override
	public void handleEvent(ImapSession2 session) {
		// Reuses the calling operation's context when one is given; otherwise it connects on its
		// own. A cancellation is rethrown as a Pop3Exception.
		try {
			(session == null ? new Pop3ConnectOperation(this) : new Pop3ConnectOperation(
					(Pop3Operation)session)).run();
		} catch (OperationCanceledException e) {
			throw new Pop3Exception("Unable connect to the server.");
		}
	}

	@Override
	public void onReset() {
		// Runtime failures while disposing or restarting are swallowed, so they do not reach the
		// pool that called the reset.
		try {
			getEventRouter().dispose();
			ConnectionWorker connectionWorker = new ConnectionWorker(new SessionStarter(this));
			connectionWorker.run();
		} catch (RuntimeException e) {
		}
	}
}
