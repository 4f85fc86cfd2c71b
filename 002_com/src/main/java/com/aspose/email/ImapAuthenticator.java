/*
 * Declares an authenticator that checks a network credential and creates a session result from a
 * string, a credential and a URI object. It also exposes context, settings, enabled state and
 * mechanism.
 */
package com.aspose.email;

import com.aspose.email.system.NetworkCredential;

interface ImapAuthenticator {

	boolean authenticate(NetworkCredential credential);

	AuthResult createSession(String value, NetworkCredential credential, Object uri);

	void setContext(Object value);

	ItemFlag getSettings();

	boolean isEnabled();

	void setMechanism(String value);

}
