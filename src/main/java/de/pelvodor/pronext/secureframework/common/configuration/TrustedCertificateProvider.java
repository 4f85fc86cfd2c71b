package de.pelvodor.pronext.secureframework.common.configuration;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.io.Streams;

/**
 * Loads the maker's certificate that signs the checksum files, from the class path resource
 * {@link #RESOURCE}. The product ships it; without it nothing signed by the maker can be trusted.
 */
public class TrustedCertificateProvider {

    public static final String RESOURCE = "/de/pelvodor/pronext/secureframework/trusted.cer";

    public Certificate loadTrustedCertificate() {
        try (InputStream in = TrustedCertificateProvider.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IllegalStateException("trusted certificate not found: " + RESOURCE);
            }
            return Certificate.getInstance(Streams.readAll(in));
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
