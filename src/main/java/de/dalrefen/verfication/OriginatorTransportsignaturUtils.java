/*
 * Helpers for originator and transport signature checks. A bundled issuer keystore is loaded once
 * when the class initialises. A certificate is matched to a mailbox kind by finding a keystore
 * issuer whose subject equals the certificate's issuer and whose key verifies its signature; the
 * alias of that entry then selects the enum constant. A separate method sends one certificate to
 * an online verification server.
 */
package de.dalrefen.verfication;

import de.dalrefen.ci.asn1.ParseException;
import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.observable_server.ServiceData;
import de.dalrefen.server.VerificationServer;
import de.dalrefen.vii.VIIResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class OriginatorTransportsignaturUtils {

    private final static Logger LOG = LogManager.getLogger(
            OriginatorTransportsignaturUtils.class);

    /**
     * Stays null when "/vhn_issuer.p12" is not on the classpath or cannot be loaded; the path is
     * absolute, so the class used for the lookup does not affect which resource is found.
     */
    private static KeyStore vhn = getIssuerKeyStore();

    public OriginatorTransportsignaturUtils() {
    }

    public static KeyStore getKeyStore() {
        return vhn;
    }

    public static CustomResultBlock getBCustomResultBlock(X509Certificate cert) {
        // Names are compared as RFC 2253 strings, so issuer and subject must have matching
        // attribute order and encoding.
        String certIssuerName = cert.getIssuerX500Principal().getName("RFC2253");

        KeyStore keystore = getKeyStore();
        try {
            Enumeration<String> aliases = keystore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate issuerCert = keystore.getCertificate(alias);
                String issuerName = ((X509Certificate) issuerCert).getSubjectX500Principal().getName("RFC2253");
                if (certIssuerName.equals(issuerName)) {
                    try {
                        // Several entries may share a subject name, so a key that fails to verify
                        // only skips that alias. The first alias that verifies decides the result,
                        // even when it maps to no constant.
                        cert.verify(issuerCert.getPublicKey());
                        return getCustomResultBlock(alias);
                    } catch (Exception e) {
                        continue;
                    }
                }

            }
            return null;
        } catch (Exception ex) {
            LOG.error("", ex);
            return null;
        }
    }

    /**
     * Matching is exact and case-sensitive on lowercase aliases; "BEA" or an unknown alias gives
     * null.
     */
    public static CustomResultBlock getCustomResultBlock(String alias) {
        if ("bebpo".equals(alias)) {
            return CustomResultBlock.Behoerdenpostfach;
        }
        if ("bea".equals(alias)) {
            return CustomResultBlock.Anwaltspostfach;
        }
        if ("justiz".equals(alias)) {
            return CustomResultBlock.Justiz;
        }
        if ("demail".equals(alias)) {
            return CustomResultBlock.DE_MAIL;
        }
        if ("notar".equals(alias)) {
            return CustomResultBlock.Notarpostfach;
        }
        return null;
    }


    public static VIIResponse checkCertificate(VerificationServer server, de.dalrefen.ci.asn1.x509.Certificate cert,
            Date date, File tempFolder) {
        if (server == null) {
            return null;
        }
        LOG.info("online check");
        // Only the server's first service is read, and it is used only for the logged URL; the
        // actual call goes through the Verification singleton.
        final ServiceData comm = server.getServices().get(0);
        LOG.info("veriserver.url: " + comm.getURI().toString());
        // The single certificate is wrapped in a set because process takes a collection; the
        // result is validated as of the given date, using the given temp folder.
        final Collection<FlatCertificate> certificates = new HashSet<>();
        certificates.add(cert);

        try {
            return Verification.getInstance().process(tempFolder, server, certificates, date);
        } catch (ParseException ex) {
            LOG.error("", ex);
            return null;
        }
    }

    private static KeyStore getIssuerKeyStore() {
        InputStream in = DefaultVIIController.class.getResourceAsStream("/vhn_issuer.p12");
        if (in != null) {
            try {
                KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
                keyStore.load(in, "123456".toCharArray());
                return keyStore;
            } catch (Exception ex) {
                LOG.error("", ex);
            } finally {
                try {
                    in.close();
                } catch (IOException ex) {
                    LOG.debug("");
                }
            }
        }
        return null;
    }

}
