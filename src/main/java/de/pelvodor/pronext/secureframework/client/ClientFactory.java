/*
 * Builds Jersey HTTP clients that read and write JSON through Jackson and carry connect and read
 * timeouts. The short overloads fill in what is missing and delegate to the three-argument create.
 * Passing no certificates leaves the platform's default trust in place, and the timeouts come from
 * system properties or the defaults. When certificates are given, createHttpsProperties loads them
 * into a throwaway in-memory truststore and builds a TLS context that trusts only those
 * certificates. That context is then attached to the client configuration.
 */
package de.pelvodor.pronext.secureframework.client;

import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.client.urlconnection.HTTPSProperties;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class ClientFactory {
  public static final String SYSPROP_CONNECT_TIMEOUT = "secureframework.api.connect.timeout";
  public static final String SYSPROP_READ_TIMEOUT = "secureframework.api.read.timeout";
  /**
   * Milliseconds, as Jersey's timeout setters expect, so 1000 gives a one-second connect timeout.
   */
  public static final int DEFAULT_CONNECT_TIMEOUT = 1000;
  public static final int DEFAULT_READ_TIMEOUT = 30000;

  public static Client create() {
    return create(null);
  }

  /**
   * Property values are parsed with Integer.valueOf, so a non-numeric setting such as "1s" fails
   * here with NumberFormatException instead of falling back to the default.
   */
  public static Client create(Collection<X509Certificate> trustedCertificates) {
    String connectTimeout = System.getProperty(SYSPROP_CONNECT_TIMEOUT, Integer.toString(DEFAULT_CONNECT_TIMEOUT));
    String readTimeout = System.getProperty(SYSPROP_READ_TIMEOUT, Integer.toString(DEFAULT_READ_TIMEOUT));
    return create(trustedCertificates, Integer.valueOf(connectTimeout), Integer.valueOf(readTimeout));
  }

  public static Client create(Collection<X509Certificate> trustedCertificates, Integer connectTimeout, Integer readTimeout) {
    DefaultClientConfig clientConfig = new DefaultClientConfig(JacksonJsonProvider.class);
    // With null or an empty collection no HTTPS properties are set, so the client keeps the
    // platform's default trust rather than trusting nothing.
    if (trustedCertificates != null && !trustedCertificates.isEmpty()) {
      HTTPSProperties httpsProperties = createHttpsProperties(trustedCertificates);
      clientConfig.getProperties().put("com.sun.jersey.client.impl.urlconnection.httpsProperties", httpsProperties);
    }
    Client client = Client.create(clientConfig);
    client.setConnectTimeout(connectTimeout);
    client.setReadTimeout(readTimeout);
    return client;
  }

  public static HTTPSProperties createHttpsProperties(Collection<X509Certificate> trustedCertificates) {
    try {
      // The truststore exists only in memory for this one call, so a fresh random password each
      // time is enough.
      char[] randomPin = UUID.randomUUID().toString().replace("-", "").toCharArray();

      KeyStore truststore = KeyStore.getInstance("JKS");
      truststore.load(null, randomPin);

      for (X509Certificate trustedCertificate : trustedCertificates) {
        // The subject DN is the alias, so two certificates with the same subject share one entry
        // and the later one replaces the earlier.
        truststore.setCertificateEntry(trustedCertificate.getSubjectDN().getName(), trustedCertificate);
      }

      // The factory is initialised from this store alone, so servers whose chains do not lead to
      // one of the given certificates are rejected.
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(truststore);

      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, tmf.getTrustManagers(), null);

      HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

      return new HTTPSProperties(hostnameVerifier, sslContext);
    } catch (NoSuchAlgorithmException | KeyManagementException | CertificateException | IOException | KeyStoreException e) {
      throw new IllegalStateException("failed to configure HTTPS: " + e.getMessage(), e);
    }
  }
}
