/*
 * Base for POP3 operations that narrows the inherited session and connection-manager accessors to
 * Pop3Session and Pop3ConnectionPool. The overrides route back through the same casts, so running
 * one of these operations on a non-POP3 session or manager fails with a ClassCastException.
 */
package com.aspose.email;

abstract class Pop3Operation extends ImapSession2 {

	public Pop3Operation(String methodName, ProtocolClient session) {
		super(methodName, session);
	}

	public Pop3Operation(String methodName, IConnection connectionProvider) {
		super(methodName, connectionProvider);
	}

	public Pop3Operation(String methodName, EmailClient imapClient) {
		super(methodName, imapClient);
	}

	public Pop3Operation(String methodName, Pop3Operation session) {
		super(methodName, session);
	}

	@Override
	public ConnectionManager getConnectionManager() {
		return getPop3Client();
	}

	@Override
	public ProtocolClient getProtocolClient() {
		return getSession();
	}

	public Pop3Session getSession() {
		return (Pop3Session)super.getProtocolClient();
	}

	public Pop3ConnectionPool getPop3Client() {
		return (Pop3ConnectionPool)super.getConnectionManager();
	}
}
