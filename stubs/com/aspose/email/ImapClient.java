/*
 * Stand-in for the outside mail library's ImapClient (com.aspose.email, served by no reachable
 * registry): the constructor that email.code.teste calls; the work is in EmailClient, over Jakarta Mail.
 */
package com.aspose.email;

public class ImapClient extends EmailClient {

	public ImapClient(String host, int port, String username, String password) {
		super(host, port, username, password);
	}

	@Override
	String protocol(boolean tls) {
		return tls ? "imaps" : "imap";
	}
}
