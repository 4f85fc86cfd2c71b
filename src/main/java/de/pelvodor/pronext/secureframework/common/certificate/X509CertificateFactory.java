/*
 * Parses X.509 certificates from Base64 text, raw bytes or a stream, each overload narrowing to
 * the stream form, and can return just a certificate's public key. Base64 goes through ByteUtils,
 * whose pattern check fails first. Parsing calls BouncyCastle's CertificateFactory engine directly
 * instead of looking up a JCA provider, and parse failures become IllegalParameterException
 * carrying the cause message.
 */
package de.pelvodor.pronext.secureframework.common.certificate;

import de.pelvodor.pronext.secureframework.client.exception.IllegalParameterException;
import de.pelvodor.pronext.secureframework.common.ByteUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.jcajce.provider.asymmetric.x509.CertificateFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class X509CertificateFactory {

    static {
        //instantiates the BouncyCastle provider without registering it
        new BouncyCastleProvider();
    }

    private final ByteUtils byteUtils;

    public X509CertificateFactory(ByteUtils byteUtils) {
        this.byteUtils = byteUtils;
    }

    public X509Certificate create(String b64Data) throws IllegalParameterException {
        final byte[] bytes = byteUtils.safeConvertBase64ToBytes(b64Data);

        return create(bytes);
    }

    public X509Certificate create(final byte[] data) throws IllegalParameterException {
        return create(new ByteArrayInputStream(data));
    }

    public X509Certificate create(final InputStream certificateStream) throws IllegalParameterException {
        // Try-with-resources closes the ASN1InputStream and with it the stream passed in, so a
        // caller's stream is consumed and closed after one call.
        try (final ASN1InputStream stream = new ASN1InputStream(certificateStream)) {
            return (X509Certificate) new CertificateFactory().engineGenerateCertificate(stream);
        } catch (CertificateException | IOException | IllegalArgumentException e) {
            // IllegalArgumentException is caught together with the checked parse errors because
            // malformed ASN.1 can surface as that unchecked type.
            throw new IllegalParameterException("failed to parse certificate structure: " + e.getMessage(), e);
        }
    }

    /**
     * Parses the whole certificate only to take its key; no validity period or trust check is
     * made.
     */
    public PublicKey findPublicKey(final byte[] data) throws IllegalParameterException {
        final X509Certificate certificate = create(data);

        return certificate.getPublicKey();
    }

}
