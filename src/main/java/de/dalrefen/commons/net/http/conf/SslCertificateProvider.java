package de.dalrefen.commons.net.http.conf;

import java.security.KeyStore;

/**
 * The keys and certificates of TLS connections: the client's own keys (for client
 * authentication) and the certificates it trusts. Either store may be null.
 */
public class SslCertificateProvider {

	private final KeyStore sslClientStore;
	private final char[] sslClientStorePass;
	private final KeyStore sslTrustStore;

	public SslCertificateProvider(KeyStore sslClientStore, char[] sslClientStorePass, KeyStore sslTrustStore) {
		this.sslClientStore = sslClientStore;
		this.sslClientStorePass = sslClientStorePass;
		this.sslTrustStore = sslTrustStore;
	}

	public KeyStore getSslClientStore() {
		return sslClientStore;
	}

	public char[] getSslClientStorePass() {
		return sslClientStorePass;
	}

	public KeyStore getSslTrustStore() {
		return sslTrustStore;
	}
}
