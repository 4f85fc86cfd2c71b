package de.dalrefen.commons.net.http.conf;

/**
 * The settings of an HttpTransportFactory: the TLS protocol of its SSLContext and the keys and
 * trusted certificates it is built from.
 */
public class TransportConfiguration {

	private final String sslContextProtocolName;
	private final SslCertificateProvider sslCertificateProvider;

	/**
	 * @param sslContextProtocolName e.g. "TLS"; null keeps the SSLContextFactory's default
	 */
	public TransportConfiguration(String sslContextProtocolName, SslCertificateProvider sslCertificateProvider) {
		this.sslContextProtocolName = sslContextProtocolName;
		this.sslCertificateProvider = sslCertificateProvider;
	}

	public String getSSLContextProtocolName() {
		return sslContextProtocolName;
	}

	public SslCertificateProvider getSslCertificateProvider() {
		return sslCertificateProvider;
	}
}
