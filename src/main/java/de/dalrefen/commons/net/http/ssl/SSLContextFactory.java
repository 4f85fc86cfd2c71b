/*
 * Builds an SSLContext from two in-memory JKS stores: one holds client keys and certificates, the
 * other holds trusted certificates. Both are filled from a TransportConfiguration's certificate
 * provider. The public constructor creates the empty stores, then loadCertificates merges entries
 * into them and clears any cached context. getSSLContext builds the context lazily through
 * createSSLContext, which turns each store into key or trust managers, with X509 trust managers
 * wrapped in AuthSSLX509TrustManager. Security failures while building surface as
 * AuthSSLInitializationError.
 */
package de.dalrefen.commons.net.http.ssl;

import de.dalrefen.commons.net.http.conf.TransportConfiguration;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Creates and configures an SSLContext from the client keys and trusted
 * certificates of a TransportConfiguration.
 */
public class SSLContextFactory {

	private static final Log LOG = LogFactory.getLog(SSLContextFactory.class);

	/**
	 * Password protecting the in-memory client and trust stores
	 */
	protected char[] keystorePassword = "123456".toCharArray();

	/**
	 * Both stores are created empty in the constructor and grow through addClientStore and
	 * addTrustStore.
	 */
	protected KeyStore clientStore = null;
	protected KeyStore trustStore = null;

	/**
	 * Cached context; null means the next getSSLContext call rebuilds it from the current stores.
	 */
	protected SSLContext sslcontext = null;

	protected final static Object mutex = new Object();

	/**
	 * Protocol passed to SSLContext.getInstance, kept unless the constructor receives a non-empty
	 * name.
	 */
	protected String protocolName = "SSL";

	protected SSLContextFactory(String sslContextProtocolName)
			throws GeneralSecurityException, IOException {
		// Loading with a null stream initialises an empty keystore, which must happen before any
		// entry can be set.
		clientStore = KeyStore.getInstance("JKS");
		clientStore.load(null, keystorePassword);
		trustStore = KeyStore.getInstance("JKS");
		trustStore.load(null, keystorePassword);
		// A null or empty name keeps the default "SSL".
		if (sslContextProtocolName != null
				&& sslContextProtocolName.length() > 0) {
			this.protocolName = sslContextProtocolName;
		}
	}

	/**
	 * Constructor for SSLContextFactory.
	 * 
	 * @param transportconfig
	 *            the configuration containing the certificates used for
	 *            authentication
	 * @throws IOException
	 * @throws GeneralSecurityException
	 */
	public SSLContextFactory(TransportConfiguration transportconfig)
			throws GeneralSecurityException, IOException {
		// The delegated constructor creates the stores first, so they exist when loadCertificates
		// merges into them.
		this(transportconfig.getSSLContextProtocolName());
		this.loadCertificates(transportconfig);
	}

	private static KeyManager[] createKeyManagers(final KeyStore keystore,
			final char[] password) throws KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		if (keystore == null) {
			throw new IllegalArgumentException("Keystore may not be null");
		}
		LOG.debug("Initializing key manager");
		KeyManagerFactory kmfactory = KeyManagerFactory
				.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		// Keys are recovered with the password passed in here, which createSSLContext gives as
		// keystorePassword, the same password addClientStore stores them under.
		kmfactory.init(keystore, password);
		return kmfactory.getKeyManagers();
	}

	private static TrustManager[] createTrustManagers(final KeyStore keystore)
			throws KeyStoreException, NoSuchAlgorithmException {
		if (keystore == null) {
			throw new IllegalArgumentException("Keystore may not be null");
		}
		LOG.debug("Initializing trust manager factory");
		TrustManagerFactory tmfactory = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmfactory.init(keystore);
		TrustManager[] tmRegCerts = tmfactory.getTrustManagers();
		LOG.debug("Initializing SSL trust managers for " + tmRegCerts.length
				+ " certificates");
		// Entries are replaced in place, so managers that are not X509TrustManager stay unchanged
		// and the array order is kept.
		for (int i = 0; i < tmRegCerts.length; i++) {
			if (tmRegCerts[i] instanceof X509TrustManager) {
				// wrap the default trust manager
				tmRegCerts[i] = new AuthSSLX509TrustManager(
						(X509TrustManager) tmRegCerts[i]);
			}
		}
		LOG.debug("Trust managers initialized.");
		return tmRegCerts;
	}

	protected SSLContext createSSLContext() {
		try {
			// A null array for either side makes SSLContext.init use the installed providers'
			// default managers for that side.
			KeyManager[] keymanagers = null;
			TrustManager[] trustmanagers = null;
			if (clientStore != null) {
				// Debug dump of each client alias's certificate chain; aliases without a chain,
				// such as plain certificate entries, fail the null check and are skipped.
				if (LOG.isDebugEnabled()) {
					Enumeration<String> aliases = clientStore.aliases();
					while (aliases.hasMoreElements()) {
						String alias = aliases.nextElement();
						Certificate[] certs = clientStore
								.getCertificateChain(alias);
						if (certs != null) {
							X509Certificate cert;
							LOG.debug("Certificate chain '" + alias + "':");
							for (int c = 0; c < certs.length; c++) {
								if (certs[c] instanceof X509Certificate) {
									cert = (X509Certificate) certs[c];
									LOG.debug(" Certificate " + (c + 1) + ":");
									LOG.debug("  Subject DN: "
											+ cert.getSubjectDN());
									LOG.debug("  Signature Algorithm: "
											+ cert.getSigAlgName());
									LOG.debug("  Valid from: "
											+ cert.getNotBefore());
									LOG.debug("  Valid until: "
											+ cert.getNotAfter());
									LOG.debug("  Issuer: "
											+ cert.getIssuerDN());
								}
							}
						}
					}
				}

				keymanagers = createKeyManagers(clientStore, keystorePassword);
			}
			if (trustStore != null) {
				// Each trusted certificate is logged on one semicolon-separated line, after its
				// alias.
				if (LOG.isDebugEnabled()) {
					Enumeration<String> aliases = trustStore.aliases();
					while (aliases.hasMoreElements()) {
						String alias = aliases.nextElement();
						LOG.debug("Trusted certificate '" + alias + "':");
						Certificate trustedcert = trustStore
								.getCertificate(alias);
						if (trustedcert != null
								&& trustedcert instanceof X509Certificate) {
							X509Certificate cert = (X509Certificate) trustedcert;

							String sep = ";";
							StringBuffer b = new StringBuffer();
							b.append("Subject DN: ").append(cert.getSubjectDN())
									.append(sep);
							b.append("signature Algorithm: ")
									.append(cert.getSigAlgName()).append(sep);
							b.append("valid from: ").append(cert.getNotBefore())
									.append(sep);
							b.append("valid until: ")
									.append(cert.getNotAfter()).append(sep);
							b.append("issuer: ").append(cert.getIssuerDN());
							LOG.debug(b.toString());
						}
					}
				}
				trustmanagers = createTrustManagers(trustStore);
			}
			SSLContext _sslcontext = SSLContext.getInstance(this.protocolName);
			// A null SecureRandom leaves the choice of randomness to the default implementation.
			_sslcontext.init(keymanagers, trustmanagers, null);
			return _sslcontext;

		} catch (NoSuchAlgorithmException e) {
			LOG.error(e.getMessage(), e);
			throw new AuthSSLInitializationError(
					"Unsupported algorithm exception: " + e.getMessage());
		} catch (KeyStoreException e) {
			LOG.error(e.getMessage(), e);
			throw new AuthSSLInitializationError("Keystore exception: "
					+ e.getMessage());
		} catch (GeneralSecurityException e) {
			LOG.error(e.getMessage(), e);
			throw new AuthSSLInitializationError("Key management exception: "
					+ e.getMessage());
		}
	}

	/**
	 * @return the current SSLContext object
	 */
	public SSLContext getSSLContext() {
		// The context is built on the first call and reused until resetSSLContext clears it.
		if (this.sslcontext == null) {
			this.sslcontext = createSSLContext();
		}
		return this.sslcontext;
	}
	
	/** 
	 * Reset the SSLContext, so it will be recreated with the current SSL Configuration
	 * at next use
	 */
	protected void resetSSLContext() {
		this.sslcontext = null;
	}
	
	/**
	 * Adds the trust certificates of _trustStore to the current trust store
	 * @param _trustStore
	 * @throws KeyStoreException 
	 */
	protected void addTrustStore(KeyStore _trustStore) throws KeyStoreException {
	   // A null store is ignored, so a configuration without a trust store leaves the current
	   // entries as they are.
	   if(_trustStore == null) {
            return;
        }
        Enumeration<String> aliases = _trustStore.aliases();
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            // Only certificate entries are copied, and an alias already present is kept, so
            // loading the same alias twice keeps the first certificate.
            if (_trustStore.isCertificateEntry(alias) &&
                !trustStore.containsAlias(alias)) {
                LOG.debug("Adding new Certificate for alias " + alias);
                trustStore.setCertificateEntry(alias, _trustStore.getCertificate(alias));
            } 
       }
	}
	
	/**
	 * Adds the certificates and keys of _clientStore to the current client store
	 * @param _clientStore
	 * @throws KeyStoreException
	 */
	protected void addClientStore(KeyStore _clientStore, char[] _keyPassword) throws KeyStoreException {
	    if(_clientStore == null) {
            return;
        }
        Enumeration<String> aliases = _clientStore.aliases();
        while (aliases.hasMoreElements()) {
            String alias = aliases.nextElement();
            // As in addTrustStore, an alias already in the client store is not overwritten.
            if (!clientStore.containsAlias(alias)) {
                if (_clientStore.isKeyEntry(alias)) {
                    LOG.debug("Adding new Key for alias " + alias);
                    try {
                        // The key is read with the source store's password but stored under
                        // keystorePassword, which createKeyManagers later uses to unlock it.
                        clientStore.setKeyEntry(alias,
                                _clientStore.getKey(alias, _keyPassword),
                                this.keystorePassword,
                                _clientStore.getCertificateChain(alias));
                    } catch (GeneralSecurityException e) {
                        // A key that cannot be read, for example because the password is wrong, is
                        // logged and skipped so the remaining aliases still load.
                        LOG.error("Cannot add SSL client key with alias "
                                + alias, e);
                        continue;
                    }
                } else if (_clientStore.isCertificateEntry(alias)) {
                    LOG.debug("Adding new Certificate for alias " + alias);
                    clientStore.setCertificateEntry(alias,
                            _clientStore.getCertificate(alias));
                } 
            }
       }
	}
	
	/**
	 * Returns the trust store for initialisation.
	 * 
	 * @return the trust store
	 */
	public KeyStore getTrustStore() {
		return this.trustStore;
	}
	
	/**
	 * Loads the given TransportConfiguration
	 * @param transportconfig
	 */
	public void loadCertificates(TransportConfiguration transportconfig) throws KeyStoreException {
        // Each call merges more entries without removing earlier ones. The cached context is then
        // dropped so that the next getSSLContext includes the new entries.
        addClientStore(
            transportconfig.getSslCertificateProvider().getSslClientStore(),
            transportconfig.getSslCertificateProvider().getSslClientStorePass());
        addTrustStore(transportconfig.getSslCertificateProvider().getSslTrustStore());
        resetSSLContext();
	}

}
