/*
 * Holds a certificate's XML metadata together with its optional parsed Bouncy Castle form, raw
 * bytes and certificate type, each of which may be absent. All fields are set once, in the
 * constructor.
 */
package de.pelvodor.pronext.secureframework.operations.smartcard.model;

import de.pelvodor.pronext.secureframework.client.model.CertificateType;
import de.pelvodor.pronext.secureframework.operations.smartcard.model.xml.Certificate;

import java.util.Optional;

public class CertificateInfo {
    private final Certificate metadata;
    /**
     * Fully qualified because the simple name Certificate already refers to the imported XML
     * metadata class.
     */
    private final Optional<org.bouncycastle.asn1.x509.Certificate> parsed;
    private final Optional<byte[]> binary;
    private final Optional<CertificateType> type;

    public CertificateInfo(Certificate metadata, Optional<org.bouncycastle.asn1.x509.Certificate> parsed,
            Optional<byte[]> binary, Optional<CertificateType> type) {
        this.metadata = metadata;
        this.parsed = parsed;
        this.binary = binary;
        this.type = type;
    }
    
    public Certificate getMetadata() {
        return metadata;
    }
    
    public Optional<org.bouncycastle.asn1.x509.Certificate> getParsed() {
        return parsed;
    }
    
    /**
     * Returns the Optional that was passed in, holding the same array, so a caller that changes
     * the bytes changes this object too.
     */
    public Optional<byte[]> getBinary() {
        return binary;
    }
    
    public Optional<CertificateType> getType() {
        return type;
    }
    
    
}
