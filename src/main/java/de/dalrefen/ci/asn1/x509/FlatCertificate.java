package de.dalrefen.ci.asn1.x509;

import de.dalrefen.ci.BSource;
import de.dalrefen.ci.Source;
import de.dalrefen.ci.asn1.ANY;
import de.dalrefen.ci.asn1.INTEGER;
import de.dalrefen.ci.asn1.ParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bouncycastle.asn1.x509.TBSCertificate;

/**
 * An X.509 certificate with its names, validity, serial number and extensions.
 */
public class FlatCertificate extends ANY {

    protected final X509Certificate delegate;
    private final Name subject;
    private final Name issuer;
    private final INTEGER serialNumber;
    private final Extensions extensions;

    protected FlatCertificate(X509Certificate cert) throws CertificateEncodingException, ParseException {
        super(cert.getEncoded());
        this.delegate = cert;
        TBSCertificate tbs = org.bouncycastle.asn1.x509.Certificate.getInstance(encoded).getTBSCertificate();
        this.subject = new Name(tbs.getSubject());
        this.issuer = new Name(tbs.getIssuer());
        this.serialNumber = new INTEGER(cert.getSerialNumber());
        this.extensions = new Extensions(tbs.getExtensions());
    }

    public Name getSubject() {
        return subject;
    }

    public Name getIssuer() {
        return issuer;
    }

    public INTEGER getSerialNumber() {
        return serialNumber;
    }

    public Date getNotBefore() {
        return delegate.getNotBefore();
    }

    public Date getNotAfter() {
        return delegate.getNotAfter();
    }

    public Extensions getExtensions() {
        return extensions;
    }

    public String getSubjectCommonName() {
        String cn = subject.getCommonName();
        return cn != null ? cn : subject.getDisplayName();
    }

    public X509Certificate getDelegate() {
        return delegate;
    }

    @Override
    public String toString() {
        return subject.getDisplayName();
    }

    public static class Factory {

        private static final Pattern PEM = Pattern.compile(
                "-----BEGIN CERTIFICATE-----([A-Za-z0-9+/=\\s]+)-----END CERTIFICATE-----");
        private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/=\\s]+");

        public static boolean isPEMEncoded(Source source) throws IOException {
            return PEM.matcher(text(source)).find();
        }

        public static Source decodePEM(Source source) throws IOException {
            Matcher m = PEM.matcher(text(source));
            if (!m.find()) {
                throw new IOException("no PEM certificate");
            }
            return new BSource(Base64.getMimeDecoder().decode(m.group(1)));
        }

        /**
         * True when the bytes hold only Base64 characters and blanks.
         */
        public static boolean isBase64Encoded(Source source) throws IOException {
            return BASE64.matcher(text(source)).matches();
        }

        public static Source decodeBase64(Source source) throws IOException {
            return new BSource(Base64.getMimeDecoder().decode(text(source).trim()));
        }

        public static FlatCertificate generate(Source source) throws IOException, ParseException {
            try {
                X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(source.getBytes()));
                return Certificate.forX509(x509);
            } catch (CertificateException e) {
                throw new ParseException("not an X.509 certificate", e);
            }
        }

        public static FlatCertificate forX509(X509Certificate cert) throws CertificateEncodingException, ParseException {
            return Certificate.forX509(cert);
        }

        private static String text(Source source) throws IOException {
            return new String(source.getBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
