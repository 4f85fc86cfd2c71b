/*
 * Wraps a platform X509TrustManager and passes every trust decision on to it, logging each
 * presented certificate chain at debug level. Client checks go straight to the delegate. If a
 * server check throws CertificateException, it is retried once with the chain reordered by
 * CertificateChain.reorder, and a second failure propagates to the caller. SSLContextFactory
 * installs this wrapper around each X509TrustManager its trust manager factory returns.
 */
package de.dalrefen.commons.net.http.ssl;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AuthSSLX509TrustManager implements X509TrustManager {

    private X509TrustManager defaultTrustManager;
    private static final Log LOG = LogFactory.getLog(AuthSSLX509TrustManager.class);

    public AuthSSLX509TrustManager(final X509TrustManager _defaultTrustManager) {
        super();
        // Rejecting null here lets every later delegate call use the field without a check.
        if (_defaultTrustManager == null) {
            throw new IllegalArgumentException("Trust manager may not be null");
        }
        this.defaultTrustManager = _defaultTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certificates,
            String authType) throws CertificateException {
        LOG.debug("Checking SSL client certificates.");
        logCertChain(certificates);
        defaultTrustManager.checkClientTrusted(certificates, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates,
            String authType) throws CertificateException {
        LOG.debug("Checking trusted server certificates.");
        logCertChain(certificates);
        try {
            defaultTrustManager.checkServerTrusted(certificates, authType);
            LOG.debug("Checking of SSL server certificates suceeded.");
        } catch (CertificateException e) {
            // The retry handles servers that send their chain out of order. If reorder cannot link
            // a certificate, it throws IllegalStateException, and a CertificateException from the
            // second check leaves this method.
            LOG.warn("Checking of trusted certificates failed. Reordering and trying again");
            X509Certificate[] reordered = CertificateChain.reorder(certificates);
            logCertChain(reordered);
            defaultTrustManager.checkServerTrusted(reordered, authType);
            LOG.debug("Checking of reordered SSL server certificates suceeded.");
        }
    }

    private void logCertChain(X509Certificate[] certificates) {
        // The loop runs only when debug logging is enabled, so the string building costs nothing
        // otherwise. A null chain is tolerated only here; the delegate decides how to treat it.
        if (LOG.isDebugEnabled() && certificates != null) {
            X509Certificate cert;
            for (int c = 0; c < certificates.length; c++) {
                cert = certificates[c];
                String sep = ";";
                StringBuffer b = new StringBuffer();
                // Numbering starts at 1, so array element 0 is logged as certificate #1.
                b.append("Presented certificate #")
                	.append((c + 1)).append(" in chain: ")
                	.append(cert.getSubjectDN()).append(sep);
                b.append("subject DN: ").append(cert.getSubjectDN())
                	.append(sep);
                b.append("signature Algorithm: ")
                	.append(cert.getSigAlgName()).append(sep);
                b.append("valid from: ").append(cert.getNotBefore())
                    .append(sep);
                b.append("valid until: ").append(cert.getNotAfter())
                    .append(sep);
                b.append("issuer: ").append(cert.getIssuerDN());
                LOG.debug(b.toString());
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return this.defaultTrustManager.getAcceptedIssuers();
    }

}
