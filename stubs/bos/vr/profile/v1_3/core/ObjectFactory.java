/*
 * Stand-in for the schema-bound class of this name of the BOS verification report profile (outside
 * code that no reachable registry serves): the members this code calls, bound with JAXB.
 */
package bos.vr.profile.v1_3.core;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final String NS = "urn:bos:vr:profile:v1.3:core";

    public DocumentType createDocumentType() {
        return new DocumentType();
    }

    public SignatureType createSignatureType() {
        return new SignatureType();
    }

    public CertificateType createCertificateType() {
        return new CertificateType();
    }

    @XmlElementDecl(namespace = NS, name = "Document")
    public JAXBElement<DocumentType> createDocument(DocumentType value) {
        return new JAXBElement<>(new QName(NS, "Document"), DocumentType.class, null, value);
    }
}
