package de.dalrefen.vii.doctype.x509;

import de.dalrefen.ci.asn1.x509.FlatCertificate;
import de.dalrefen.vii.doctype.SourceDocument;

/**
 * A certificate to check, read already or still in its file.
 */
public class X509Document extends SourceDocument {

    public FlatCertificate cert;

    public X509Document(FlatCertificate cert) {
        super(null);
        this.cert = cert;
    }
}
