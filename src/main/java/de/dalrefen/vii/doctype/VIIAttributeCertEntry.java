package de.dalrefen.vii.doctype;

import de.dalrefen.ci.asn1.x509.AttributeCertificate;

/**
 * An attribute certificate of a signature, such as a professional attribute of its author.
 */
public class VIIAttributeCertEntry extends VIIEntry {

    private final AttributeCertificate certificate;
    private VIICertEntry attributeOwner;

    public VIIAttributeCertEntry(VIIEntry parent, AttributeCertificate certificate) {
        super(parent);
        this.certificate = certificate;
    }

    public AttributeCertificate getCertificate() {
        return certificate;
    }

    public void setAttributeOwner(VIICertEntry attributeOwner) {
        this.attributeOwner = attributeOwner;
    }
}
