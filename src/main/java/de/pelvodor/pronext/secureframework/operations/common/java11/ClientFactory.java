package de.pelvodor.pronext.secureframework.operations.common.java11;

import java.io.IOException;
import java.net.http.HttpClient;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Collection;
import java.util.Objects;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

/**
 * Creates a configured HTTP client instance with optional custom trusted certificates.
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class ClientFactory {

  /**
   * The secureframework.api.connect.timeout system property identifies TCP connect timeout
   * in milliseconds for requesting the server.
   * The value must be greater than zero.
   * The default value is 1000 (1 second).
   */
  public static final String SYSPROP_CONNECT_TIMEOUT = "secureframework.api.connect.timeout";
  public static final long DEFAULT_CONNECT_TIMEOUT = 1000L;

  /**
   * Creates a new HTTP client using default settings.
   *
   * @return created HTTP client using default settings, neither null nor blank
   */
  public static HttpClient create() {
    return create(null);
  }

  /**
   * Creates a new HTTP client using the specified trusted certificates.
   *
   * @param trustedCertificates
   *      collection of trusted certificates to use or {@code null} to use default settings
   * @return created HTTP client with parameterized settings, neither null nor blank
   */
  public static HttpClient create(final Collection<X509Certificate> trustedCertificates) {
    // Long.getLong falls back to the default when the property is absent or not a valid long; the
    // value is not range-checked here.
    final long connectTimeout = Long.getLong(SYSPROP_CONNECT_TIMEOUT, DEFAULT_CONNECT_TIMEOUT);
    return create(trustedCertificates, connectTimeout);
  }

  /**
   * Creates a new HTTP client using the specified trusted certificates and TCP connect timeout
   *
   * @param trustedCertificates
   *      collection of trusted certificates to use or {@code null} to use default settings
   * @param connectTimeout
   *      TCP connect timeout in milliseconds for requesting the server
   * @return created HTTP client with parameterized settings, neither null nor blank
   */
  public static HttpClient create(final Collection<X509Certificate> trustedCertificates, final long connectTimeout) {

    // HttpClient.Builder.connectTimeout rejects a zero or negative duration with
    // IllegalArgumentException, so a timeout of 0 or below fails here.
    final HttpClient.Builder builder = HttpClient.newBuilder()
        .connectTimeout(Duration.ofMillis(connectTimeout));

    // A null or empty collection keeps the builder's default SSL context; an empty trust store
    // would otherwise trust no server at all.
    if (Objects.nonNull(trustedCertificates) && !trustedCertificates.isEmpty()) {
      builder.sslContext(sslContext(trustedCertificates));
    }

    return builder.build();
  }

  /**
   * Builds a TLS context whose trust store holds only the given certificates, so the JDK default
   * CA certificates are not trusted by a client that uses it.
   */
  private static SSLContext sslContext(final Collection<X509Certificate> trustedCertificates) {

    try {

      // create and configure trust manager
      final char[] randomPin = UUID.randomUUID().toString().replace("-", "").toCharArray();
      final KeyStore truststore = KeyStore.getInstance("JKS");
      // Loading from null creates an empty in-memory store; the random pin only satisfies the API,
      // since the store is never written out.
      truststore.load(null, randomPin);

      // add trusted certificates to the trust store
      for (X509Certificate trustedCertificate : trustedCertificates) {
        // The subject DN is the alias, so two certificates with the same subject overwrite each
        // other and only the last one stays trusted.
        truststore.setCertificateEntry(trustedCertificate.getSubjectDN().getName(), trustedCertificate);
      }

      final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(truststore);

      // configure SSL context
      final SSLContext sslContext = SSLContext.getInstance("TLS");
      // Null key managers mean no client certificate is offered; a null SecureRandom selects the
      // default source.
      sslContext.init(null, tmf.getTrustManagers(), null);

      return sslContext;

    } catch (final NoSuchAlgorithmException
        | KeyManagementException
        | KeyStoreException
        | CertificateException
        | IOException e) {
      // Every checked setup failure is rethrown unchecked, so create() declares no checked
      // exceptions.
      throw new IllegalStateException("failed to configure HTTPS: " + e.getMessage(), e);
    }
  }
}
