/*
 * Stand-in for the outside mail library's EmailClient (com.aspose.email, served by no reachable
 * registry): only the members that email.code.teste calls. The connection is made by Jakarta Mail.
 */
package com.aspose.email;

import java.util.Properties;

import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Store;

public abstract class EmailClient {

	private static boolean socketsLayerVersion2;
	private static boolean socketsLayerVersion2DisableSSLCertificateValidation;

	private final String host;
	private final int port;
	private final String username;
	private final String password;
	/**
	 * 0 is plain IMAP; the one caller passes 256 with port 993, where TLS starts with the
	 * connection, so every other value means that.
	 */
	private int securityOptions;
	private int timeout;
	private int connectionCheckupPeriod;

	EmailClient(String host, int port, String username, String password) {
		this.host = host;
		this.port = port;
		this.username = username;
		this.password = password;
	}

	abstract String protocol(boolean tls);

	public static void setSocketsLayerVersion2(boolean value) {
		socketsLayerVersion2 = value;
	}

	/**
	 * Takes effect only while the version 2 socket layer is on.
	 */
	public static void setSocketsLayerVersion2DisableSSLCertificateValidation(boolean value) {
		socketsLayerVersion2DisableSSLCertificateValidation = value;
	}

	public void setSecurityOptions(int value) {
		securityOptions = value;
	}

	/**
	 * Milliseconds of idleness after which the connection is checked with a NOOP before use.
	 */
	public void setConnectionCheckupPeriod(int value) {
		connectionCheckupPeriod = value;
	}

	/**
	 * Milliseconds for connecting and for each read; 0 waits for ever.
	 */
	public void setTimeout(int value) {
		timeout = value;
	}

	/**
	 * Connects and logs in; a refusal by the server comes back as an IllegalStateException
	 * holding the server's answer.
	 */
	public void createConnection() {
		String protocol = protocol(securityOptions != 0);
		String prefix = "mail." + protocol + ".";
		Properties props = new Properties();
		props.setProperty(prefix + "timeout", String.valueOf(timeout));
		props.setProperty(prefix + "connectiontimeout", String.valueOf(timeout));
		if (connectionCheckupPeriod > 0) {
			props.setProperty(prefix + "servertimeout", String.valueOf(connectionCheckupPeriod));
		}
		if (socketsLayerVersion2 && socketsLayerVersion2DisableSSLCertificateValidation) {
			props.setProperty(prefix + "ssl.trust", "*");
			props.setProperty(prefix + "ssl.checkserveridentity", "false");
		}
		try {
			Store store = Session.getInstance(props).getStore(protocol);
			store.connect(host, port, username, password);
		} catch (MessagingException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
